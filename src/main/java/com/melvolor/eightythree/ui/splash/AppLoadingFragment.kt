/*
 * Shows the splash layout and starts loading the open ad at once, giving a LoadingStatusHandler
 * for this fragment. navigateNext then moves on to the library.
 */
package com.melvolor.eightythree.ui.splash

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import app.ads.manager.AdManager
import app.ui.splash.LoadingStatusHandler
import net.mcpemods.kawaiimap.R

/**
 * The splash: runs the ad chain, then goes on to the library.
 */
class AppLoadingFragment : Fragment() {
    var adFinished = false
    var adShowing = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        AdManager.loadOpenAd(requireContext(), LoadingStatusHandler(this))
        return inflater.inflate(R.layout.fragment_loading, container, false)
    }

    companion object {
        /**
         * Goes to the library once, leaving the splash off the back stack.
         */
        @JvmStatic
        fun navigateNext(fragment: AppLoadingFragment) {
            // A detached fragment has no nav host to look up, so the call returns without
            // navigating.
            if (!fragment.isAdded) return
            val navController = NavHostFragment.findNavController(fragment)
            // Navigating only while the splash is the current destination makes any later call do
            // nothing. popUpTo with inclusive removes the splash, which leaves the library with no
            // previous entry, as the no-fill test checks.
            if (navController.currentDestination?.id == R.id.appLoadingFragment) {
                navController.navigate(R.id.libraryFragment, null,
                    NavOptions.Builder().setPopUpTo(R.id.appLoadingFragment, true).build())
            }
        }
    }
}
