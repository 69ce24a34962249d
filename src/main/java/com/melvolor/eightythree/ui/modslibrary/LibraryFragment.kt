/*
 * Builds the library screen: a lazily inflated layout is bound to a ListBinding, and onCreateView
 * wires a click listener and the banner, then starts observing the host activity's mod list and
 * app list states with observers that receive this fragment. The host activity must be a
 * MainActivity, since both observers are registered through a cast to it.
 */
package com.melvolor.eightythree.ui.modslibrary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.melvolor.eightythree.MainActivity
import app.binding.ListBinding
import app.banner.BaseFragment
import net.mcpemods.kawaiimap.R

class LibraryFragment : BaseFragment() {
    /**
     * Inflated once per fragment instance; because the delegate is lazy, every later onCreateView
     * call returns this same root view.
     */
    val binding: ListBinding by lazy {
        val rootLayout = layoutInflater.inflate(R.layout.fragment_library, null, false)
        // Looks up every view of the layout and fails on the first one that is missing
        var id = R.id.aboutBtn
        run {
            val aboutBtn = rootLayout.findViewById<ImageButton>(id) ?: return@run
            id = R.id.adsApp
            val adsApp = rootLayout.findViewById<RecyclerView>(id) ?: return@run
            id = R.id.adsBadge
            val adsBadge = rootLayout.findViewById<ImageView>(id) ?: return@run
            id = R.id.frameForBanner
            val frameForBanner = rootLayout.findViewById<FrameLayout>(id) ?: return@run
            id = R.id.mods
            val mods = rootLayout.findViewById<RecyclerView>(id) ?: return@run
            id = R.id.textView2
            val textView2 = rootLayout.findViewById<TextView>(id) ?: return@run
            return@lazy ListBinding(
                rootLayout as ConstraintLayout, aboutBtn, adsApp, adsBadge, frameForBanner, mods, textView2
            )
        }
        throw NullPointerException("Missing required view with ID: " + rootLayout.resources.getResourceName(id))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Observers registered below use viewLifecycleOwner, so their updates stop when this
        // fragment's view is destroyed.
        binding.backButton.setOnClickListener(AboutClickListener(this))
        setupBanner(binding.container)

        (requireActivity() as MainActivity).modListState.observe(viewLifecycleOwner, ModsStateObserver(this))
        (requireActivity() as MainActivity).appListState.observe(viewLifecycleOwner, AdsStateObserver(this))
        return binding.root
    }
}
