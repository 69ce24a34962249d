/*
 * Sends the downloaded mod file to the game package in a view intent and grants it read access
 * through the app's file provider.
 */
package app.mods.core.ui.install

import android.content.Intent
import android.view.View
import androidx.core.content.FileProvider
import com.melvolor.eightythree.ui.install.InstallFragment

/**
 * Opens the downloaded file in the game.
 */
class OpenClickListener(val fragment: InstallFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        val context = fragment.requireContext()
        // The authority is the package name plus .fileprovider, which gives
        // net.mcpemods.kawaiimap.fileprovider in the tests.
        val uri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", downloadedFile(fragment))
        val intent = Intent(Intent.ACTION_VIEW)
            .setDataAndType(uri, context.contentResolver.getType(uri))
            .setPackage(GAME_PACKAGE)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        fragment.startActivity(intent)
    }
}
