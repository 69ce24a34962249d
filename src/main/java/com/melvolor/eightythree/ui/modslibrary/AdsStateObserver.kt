/*
 * Keeps the app row and its image in step with the app list's load state. Once loading has
 * finished, it builds a horizontal adapter over the activity's app list.
 */
package com.melvolor.eightythree.ui.modslibrary

import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.net.LoadState
import com.melvolor.eightythree.MainActivity

/**
 * Shows the app row once the app list has arrived; on ERROR the row stays hidden.
 */
class AdsStateObserver(val fragment: LibraryFragment) : Observer<LoadState> {
    override fun onChanged(state: LoadState?) {
        val visibility = if (state == LoadState.FINISHED) View.VISIBLE else View.GONE
        fragment.binding.listView.visibility = visibility
        fragment.binding.image.visibility = visibility
        // Any state other than FINISHED, null included, hides both views and returns here, so the
        // adapter is only built for a loaded list.
        if (state != LoadState.FINISHED) return
        val activity = fragment.requireActivity() as MainActivity
        fragment.binding.listView.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        fragment.binding.listView.adapter = AppsAdapter(activity.appList)
    }
}
