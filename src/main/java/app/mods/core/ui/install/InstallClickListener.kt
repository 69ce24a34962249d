/*
 * Downloads the mod file chosen on the install screen and records the mod as added. downloadedFile
 * names the target in the app's files directory from the URL at fragment.fileIndex.
 * OpenClickListener calls it again to find the same file, so fileIndex must not change between the
 * download and the open. The click copies the URL's stream on an IO coroutine, then on the main
 * thread re-enables the button, saves the mod id once and passes installMod whether the game
 * package is present.
 */
package app.mods.core.ui.install

import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.view.View
import android.widget.Toast
import com.melvolor.eightythree.MainActivity
import com.melvolor.eightythree.ui.install.InstallFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.mcpemods.kawaiimap.R
import java.io.File
import java.io.IOException
import java.net.URL

const val GAME_PACKAGE = "com.mojang.minecraftpe"

/**
 * The file that the chosen download is saved to, in the app's files.
 */
fun downloadedFile(fragment: InstallFragment): File {
    val url = fragment.mod.meta_box.download_files[fragment.fileIndex].url
    // A URL ending in /files/castle-night.mcworld gives castle-night.mcworld; a URL with no last
    // segment gives mod_ plus the id, for example mod_7.
    return File(fragment.requireContext().filesDir, Uri.parse(url).lastPathSegment ?: "mod_${fragment.mod.id}")
}

fun isGameInstalled(context: Context): Boolean = try {
    context.packageManager.getPackageInfo(GAME_PACKAGE, 0)
    true
} catch (e: PackageManager.NameNotFoundException) {
    false
}

/**
 * Downloads the chosen file, marks the mod as added and runs the install count.
 */
class InstallClickListener(val fragment: InstallFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        val activity = fragment.requireActivity() as MainActivity
        val url = fragment.mod.meta_box.download_files[fragment.fileIndex].url
        val file = downloadedFile(fragment)
        // Disabling the button blocks a second download until this one reports back, whether it
        // succeeded or failed.
        view.isEnabled = false
        fragment.downloadJob = CoroutineScope(Dispatchers.IO).launch {
            val saved = try {
                URL(url).openStream().use { input -> file.outputStream().use { input.copyTo(it) } }
                true
            } catch (e: IOException) {
                false
            }
            withContext(Dispatchers.Main) {
                view.isEnabled = true
                if (!saved) {
                    Toast.makeText(activity, R.string.download_error, Toast.LENGTH_LONG).show()
                    return@withContext
                }
                if (!activity.addedModIds.contains(fragment.mod.id)) {
                    activity.addedModIds.add(fragment.mod.id)
                    activity.saveAddedModIds()
                }
                fragment.installMod(isGameInstalled(activity))
            }
        }
    }
}
