/*
 * Sizes and starts a banner ad view once the host fragment has been laid out. On the first global
 * layout pass it sets the ad unit id, works out a width in dp from the banner frame, derives a
 * height bounded by the screen height, applies the size and hands the view a request from
 * AdManager.buildAdRequest. The fragment's bannerInitialized flag is the shared state that keeps
 * later layout passes from repeating this work.
 */
package app.banner;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import app.ads.manager.AdManager;

import k.c.b.c.a.i_2;

import net.mcpemods.kawaiimap.R;

public final class BannerLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final BaseFragment fragment;
    public final i_2 adView;
    public final FrameLayout frameForBanner;

    public BannerLayoutListener(BaseFragment fragment, i_2 adView, FrameLayout frameForBanner) {
        this.fragment = fragment;
        this.adView = adView;
        this.frameForBanner = frameForBanner;
    }

    @Override
    public final void onGlobalLayout() {
        // The banner is set up only once, on the first layout pass
        if (!fragment.bannerInitialized) {
            // Set first, so every later call for this fragment skips the block, even if a step
            // below throws.
            fragment.bannerInitialized = true;
            adView.setAdUnitId(fragment.getString(R.string.admob_banner_key));
            Display defaultDisplay = fragment.requireActivity().getWindowManager().getDefaultDisplay();
            DisplayMetrics metrics = new DisplayMetrics();
            defaultDisplay.getMetrics(metrics);
            float adWidthPixels = frameForBanner.getWidth();
            // A frame width of 0 falls back to the full display width; pixels are then divided by
            // density, e.g. 1080 px at density 3.0 gives adWidth 360.
            if (adWidthPixels == 0.0F) {
                adWidthPixels = metrics.widthPixels;
            }
            int adWidth = (int) (adWidthPixels / metrics.density);
            Context context = fragment.requireContext();
            // Anchored adaptive banner size for the current orientation
            Resources resources = (context.getApplicationContext() != null ? context.getApplicationContext() : context)
                    .getResources();
            int screenHeight;
            if (resources != null) {
                DisplayMetrics displayMetrics = resources.getDisplayMetrics();
                if (displayMetrics != null) {
                    Configuration configuration = resources.getConfiguration();
                    if (configuration != null) {
                        int orientation = configuration.orientation;
                        if (orientation == orientation) {
                            screenHeight = Math.round(displayMetrics.heightPixels / displayMetrics.density);
                        } else {
                            screenHeight = Math.round(displayMetrics.widthPixels / displayMetrics.density);
                        }
                    } else {
                        screenHeight = -1;
                    }
                } else {
                    screenHeight = -1;
                }
            } else {
                screenHeight = -1;
            }
            k.c.b.c.a.g adSize;
            // -1 marks that resources, display metrics or configuration were null, in which case
            // the fixed size g.i is used instead of a computed one.
            if (screenHeight == -1) {
                adSize = k.c.b.c.a.g.i;
            } else {
                // Height follows width by band, is capped at 90 and at 15% of screenHeight, and
                // never drops below 50; e.g. adWidth 360 takes round(360/320*50)=56, the cap is
                // min(90, round(640*0.15)=96)=90, so height is 56.
                int maxHeight = Math.min(90, Math.round(screenHeight * 0.15F));
                int height = Math.max(Math.min(adWidth > 655 ? Math.round(adWidth / 728.0F * 90.0F)
                        : adWidth > 632 ? 81
                        : adWidth > 526 ? Math.round(adWidth / 468.0F * 60.0F)
                        : adWidth > 432 ? 68 : Math.round(adWidth / 320.0F * 50.0F),
                        maxHeight), 50);
                adSize = new k.c.b.c.a.g(adWidth, height);
            }
            adSize.n = true;
            adView.setAdSize(adSize);
            adView.a(AdManager.buildAdRequest());
        }
    }
}
