package app.ui.splash

import com.melvolor.eightythree.ui.splash.AppLoadingFragment

class LoadingCompleteHandler(val fragment: AppLoadingFragment):(Boolean) -> Unit {
    override fun invoke(status:Boolean) {
        if(!fragment.E()) return
        // Status is ignored; any result marks ads done and navigates on.
        fragment.adFinished = true
        AppLoadingFragment.navigateNext(fragment)
    }
}
