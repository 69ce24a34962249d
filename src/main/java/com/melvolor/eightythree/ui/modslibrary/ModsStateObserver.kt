package com.melvolor.eightythree.ui.modslibrary

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import app.net.SyncState
import com.melvolor.eightythree.MainActivity

/**
 * Fills the mod grid once the mod list has arrived; on ERROR the grid keeps what it shows.
 */
class ModsStateObserver(val fragment: LibraryFragment) : Observer<SyncState> {
    override fun onChanged(state: SyncState?) {
        if (state != SyncState.FINISHED) return
        val activity = fragment.requireActivity() as MainActivity
        fragment.binding.gridView.layoutManager = GridLayoutManager(activity, 2)
        fragment.binding.gridView.adapter = ModsAdapter(fragment, activity.modList)
    }
}
