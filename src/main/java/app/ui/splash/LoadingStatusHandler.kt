/*
 * Handles the first ad status on the splash screen. Success shows the open ad. Failure loads an
 * interstitial whose result goes to LoadingRetryHandler.
 */
package app.ui.splash

import app.ads.manager.AdManager
import com.melvolor.eightythree.ui.splash.AppLoadingFragment

class LoadingStatusHandler(val fragment: AppLoadingFragment):(Boolean) -> Unit {
    override fun invoke(status: Boolean) {
        if(!fragment.isAdded) return
        // An ad that has already finished means navigating on without another ad.
        if(fragment.adFinished) AppLoadingFragment.navigateNext(fragment)
        else if(status) {
            fragment.adShowing = true
            AdManager.showOpenAd(fragment.requireActivity(),LoadingDeniedHandler(fragment))
        } else {
            AdManager.loadInterstitial(fragment.requireContext(), LoadingRetryHandler(fragment))
        }
    }
}
