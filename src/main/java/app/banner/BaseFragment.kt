package app.banner

import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import k.c.b.c.a.i_2

/**
 * Base of the screens that show a banner.
 */
open class BaseFragment : Fragment() {
    @JvmField
    var bannerInitialized = false

    /**
     * Adds the banner view to the frame; it is sized and loaded on the frame's first layout pass.
     */
    fun setupBanner(frame: FrameLayout) {
        val adView = i_2(requireContext())
        frame.addView(adView)
        frame.viewTreeObserver.addOnGlobalLayoutListener(BannerLayoutListener(this, adView, frame))
    }
}
