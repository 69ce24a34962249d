/*
 * A Glide listener bound to one gallery row that hides the row's progress bar when the image load
 * fails or succeeds.
 */
package app.ui.gallery

import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class GalleryImageListener(val holder: GalleryAdapter.ImageViewHolder) : RequestListener<Drawable> {
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
        holder.binding.progressBar.visibility = View.GONE
        // Returning false lets Glide go on to handle the failure on the target as usual.
        return false
    }

    override fun onResourceReady(drawable: Drawable?, model: Any?, target: Target<Drawable>, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
        holder.binding.progressBar.visibility = View.GONE
        // Returning false lets Glide put the drawable into the image view itself.
        return false
    }
}
