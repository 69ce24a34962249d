/*
 * Ignores the status. If the fragment is still added, it marks the ad finished and navigates to
 * the next screen.
 */
package app.ui.splash

import com.melvolor.eightythree.ui.splash.AppLoadingFragment

class LoadingCompleteHandler(val fragment: AppLoadingFragment):(Boolean) -> Unit {
    override fun invoke(status:Boolean) {
        if(!fragment.isAdded) return
        fragment.adFinished = true
        AppLoadingFragment.navigateNext(fragment)
    }
}
