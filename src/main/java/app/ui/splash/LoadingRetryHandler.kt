/*
 * Decides the next splash step after loadInterstitial reports whether it succeeded. Nothing
 * happens once the fragment is detached.
 */
package app.ui.splash

import app.ads.manager.AdManager
import com.melvolor.eightythree.ui.splash.AppLoadingFragment

class LoadingRetryHandler(val fragment: AppLoadingFragment):(Boolean) -> Unit {
    override fun invoke(status: Boolean) {
        if(!fragment.isAdded) return
        // A finished ad wins over the status, so navigation happens without showing another ad.
        if(fragment.adFinished) AppLoadingFragment.navigateNext(fragment)
        else if(status) {
            fragment.adShowing = true
            AdManager.showInterstitial(fragment.requireActivity(),true,LoadingAbortHandler(fragment))
        } else {
            AdManager.showStartAppAd(fragment.requireActivity(),LoadingCompleteHandler(fragment))
        }
    }
}
