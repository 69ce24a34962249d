package app.mods.core.ui.install

import android.view.View
import androidx.fragment.app.Fragment

/**
 * Leaves the screen as a back press does.
 */
class BackClickListener(val fragment: Fragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.requireActivity().onBackPressed()
    }
}
