/*
 * A RecyclerView adapter that shows one image per URL string. Each row is inflated from
 * gallery_item and wrapped in a ProgressBinding of its frame, image view and progress bar. Binding
 * a row has Glide load the URL into the image. GalleryImageListener then hides the row's progress
 * bar once the load ends, whether it failed or succeeded. Rows with an empty string get their
 * image cleared instead.
 */
package app.ui.gallery

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import app.binding.ProgressBinding
import com.bumptech.glide.Glide
import net.mcpemods.kawaiimap.R

class GalleryAdapter(val context: Context,val items:List<String>) : RecyclerView.Adapter<GalleryAdapter.ImageViewHolder>() {
    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        val url = items[position]
        // Empty strings skip loading, so no listener runs for them and the progress bar keeps
        // whatever visibility it had.
        if (url.isNotEmpty()) {
            Glide.with(context).load(url).listener(GalleryImageListener(holder)).into(holder.binding.icon)
        } else {
            // A recycled row drops the picture of the item that it showed before.
            Glide.with(context).clear(holder.binding.icon)
        }
    }

    override fun onCreateViewHolder(parent:  ViewGroup, viewType: Int): ImageViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view: View = inflater.inflate(R.layout.gallery_item, parent, false)
        // Id of the first required child view that could not be found
        var missingId = R.id.imageView
        val imageView = view.findViewById<ImageView>(R.id.imageView)
        if (imageView != null) {
            // The image view was found, so a failure from here on is blamed on the progress bar.
            missingId = R.id.loading
            val loading = view.findViewById<ProgressBar>(R.id.loading)
            if (loading != null) {
                // The cast requires the layout root to be a FrameLayout.
                return ImageViewHolder(ProgressBinding(view as FrameLayout, imageView, loading))
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    class ImageViewHolder(internal val binding:ProgressBinding): RecyclerView.ViewHolder(binding.container)
}
