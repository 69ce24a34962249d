/* Stand-in for the ad SDK (not the real service): loads answer on the main looper, filled unless MobileAds.noFill is set. */
package k.c.b.c.a;

import android.content.Context;

/** The banner ad view. */
public final class i_2 extends k_2 {
    public i_2(Context context) {
        super(context);
    }
}
