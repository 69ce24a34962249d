/*
 * Binds the library grid. Each mod_item shows the mod's rendered title and its tag. It shows the
 * added mark when the mod is flagged added or its id is in the activity's addedModIds. A tap asks
 * AdManager for an interstitial and then navigates to the single mod screen, with the mod under
 * the key "mod".
 */
package com.melvolor.eightythree.ui.modslibrary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.ads.manager.AdManager
import com.melvolor.eightythree.MainActivity
import com.melvolor.eightythree.remote.data.Mod
import net.mcpemods.kawaiimap.R

/**
 * Mod items: title, tag and the added mark; a tap opens the mod's screen.
 */
class ModsAdapter(val fragment: LibraryFragment, val items: List<Mod>) : RecyclerView.Adapter<ModsAdapter.ModViewHolder>() {
    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ModViewHolder {
        return ModViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.mod_item, parent, false))
    }

    override fun onBindViewHolder(holder: ModViewHolder, position: Int) {
        val mod = items[position]
        holder.title.text = mod.title.rendered
        // A null tag leaves the tag text empty.
        holder.tag.text = mod.tag
        // Mods installed since the list arrived are marked too.
        val added = mod.added || (fragment.requireActivity() as MainActivity).addedModIds.contains(mod.id)
        holder.added.visibility = if (added) View.VISIBLE else View.GONE
        holder.itemView.setOnClickListener(ModClickListener(fragment, mod))
    }

    class ModViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The !! makes a missing id in mod_item fail when the holder is created rather than when
         * it is bound.
         */
        val title: TextView = view.findViewById(R.id.modTitle)!!
        val tag: TextView = view.findViewById(R.id.modTag)!!
        val added: View = view.findViewById(R.id.modAdded)!!
    }

    class ModClickListener(val fragment: LibraryFragment, val mod: Mod) : View.OnClickListener {
        override fun onClick(view: View) {
            AdManager.showInterstitialOrRetry(fragment.requireActivity())
            val args = Bundle()
            // Mod and its nested types are Serializable, so the whole mod, download files
            // included, goes into the arguments.
            args.putSerializable("mod", mod)
            NavHostFragment.findNavController(fragment).navigate(R.id.singleModFragment, args)
        }
    }
}
