package app.mods.core.ui.install

import android.content.Intent
import android.net.Uri
import android.view.View
import com.melvolor.eightythree.ui.install.InstallFragment

/**
 * Opens the game's store page, so that the user can get the game.
 */
class CheckClickListener(val fragment: InstallFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$GAME_PACKAGE")))
    }
}
