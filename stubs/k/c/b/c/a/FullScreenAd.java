/* Stand-in for the ad SDK (not the real service): loads answer on the main looper, filled unless MobileAds.noFill is set. */
package k.c.b.c.a;

import android.app.Activity;

/** Shared show logic of the full-screen ads: shown, then dismissed. */
public abstract class FullScreenAd {
    private l_2 callback;

    protected void setCallback(l_2 callback) {
        this.callback = callback;
    }

    protected void show(Activity activity) {
        l_2 shown = callback;
        if (shown != null) {
            MobileAds.post(() -> {
                shown.c();
                shown.a();
            });
        }
    }
}
