/* Stand-in for the ad SDK (not the real service): loads answer on the main looper, filled unless MobileAds.noFill is set. */
package k.c.b.c.e.a;

import android.content.Context;

/** Converts request data for the loader. */
public final class iq {
    public static final iq a = new iq();

    public st a(Context context, st data) {
        return data;
    }
}
