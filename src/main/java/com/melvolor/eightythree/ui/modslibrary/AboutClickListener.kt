/*
 * Opens the about screen by navigating the library fragment's nav controller to the aboutFragment
 * destination.
 */
package com.melvolor.eightythree.ui.modslibrary

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import net.mcpemods.kawaiimap.R

class AboutClickListener(val fragment: LibraryFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        NavHostFragment.findNavController(fragment).navigate(R.id.aboutFragment)
    }
}
