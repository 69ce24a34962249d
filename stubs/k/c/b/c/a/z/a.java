/* Stand-in for the ad SDK (not the real service): loads answer on the main looper, filled unless MobileAds.noFill is set. */
package k.c.b.c.a.z;

import android.app.Activity;
import android.content.Context;

import k.c.b.c.a.FullScreenAd;
import k.c.b.c.a.MobileAds;
import k.c.b.c.a.f_2;
import k.c.b.c.a.l_2;
import k.c.b.c.a.m_2;

/** An interstitial ad. */
public final class a extends FullScreenAd {
    public static void a(Context context, String adUnitId, f_2 request, b callback) {
        MobileAds.post(() -> {
            if (MobileAds.noFill) {
                callback.a(new m_2("No fill."));
            } else {
                callback.b(new a());
            }
        });
    }

    public void b(l_2 callback) {
        setCallback(callback);
    }

    public void d(Activity activity) {
        show(activity);
    }
}
