/*
 * Feeds the horizontal app row. Each item inflates app_item as one ImageView that serves as both
 * the root and the icon of the binding. Glide loads the app's icon URL into it, and a tap starts a
 * view intent for the app's link.
 */
package com.melvolor.eightythree.ui.modslibrary

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.binding.PreviewBinding
import com.bumptech.glide.Glide
import com.melvolor.eightythree.remote.data.AdsApp
import net.mcpemods.kawaiimap.R

/**
 * App items: the icon; a tap opens the app's link.
 */
class AppsAdapter(val items: List<AdsApp>) : RecyclerView.Adapter<AppsAdapter.AppViewHolder>() {
    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.app_item, parent, false) as ImageView
        // The same ImageView is passed as root and as icon, so app_item must have an ImageView as
        // its root or the cast above fails.
        return AppViewHolder(PreviewBinding(view, view))
    }

    override fun onBindViewHolder(holder: AppViewHolder, position: Int) {
        val app = items[position]
        Glide.with(holder.binding.icon).load(app.icon).into(holder.binding.icon)
        holder.binding.icon.setOnClickListener(AppClickListener(app))
    }

    class AppViewHolder(val binding: PreviewBinding) : RecyclerView.ViewHolder(binding.icon)

    class AppClickListener(val app: AdsApp) : View.OnClickListener {
        override fun onClick(view: View) {
            view.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(app.link)))
        }
    }
}
