package app.ui.splash

import app.ads.manager.AdManager
import com.melvolor.eightythree.ui.splash.AppLoadingFragment

class LoadingAbortHandler(val fragment: AppLoadingFragment):(Boolean) -> Unit {
    /**
     * No fragment.isAdded check here; true navigates on, false falls back to showStartAppAd.
     */
    override fun invoke(status: Boolean) {
        if(status) {
            fragment.adFinished = true
            AppLoadingFragment.navigateNext(fragment)
        } else AdManager.showStartAppAd(fragment.requireActivity(),LoadingCompleteHandler(fragment))
    }
}
