/*
 * Opens the install screen with the shown mod under the "mod" key, the same key that the library
 * uses to open this screen.
 */
package com.melvolor.eightythree.ui.singlemod

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import net.mcpemods.kawaiimap.R

/**
 * Opens the install screen for the shown mod.
 */
class InstallClickListener(val fragment: SingleModFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        val args = Bundle()
        args.putSerializable("mod", fragment.mod)
        NavHostFragment.findNavController(fragment).navigate(R.id.installFragment, args)
    }
}
