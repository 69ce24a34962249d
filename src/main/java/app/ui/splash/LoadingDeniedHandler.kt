package app.ui.splash

import app.ads.manager.AdManager
import com.melvolor.eightythree.ui.splash.AppLoadingFragment

class LoadingDeniedHandler(val fragment: AppLoadingFragment):(Boolean) -> Unit {
    /**
     * No fragment.isAdded check here; true navigates on, false retries with an interstitial load.
     */
    override fun invoke(status: Boolean) {
        if(status) {
            fragment.adFinished = true
            AppLoadingFragment.navigateNext(fragment)
        } else AdManager.loadInterstitial(fragment.requireContext(), LoadingRetryHandler(fragment))
    }
}
