/* Stand-in for the ad SDK (not the real service): loads answer on the main looper, filled unless MobileAds.noFill is set. */
package k.c.b.c.b.l;

import android.util.Log;

/** Client logging. */
public final class d {
    public static void N2(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
