/* Stand-in for the ad SDK (not the real service): loads answer on the main looper, filled unless MobileAds.noFill is set. */
package k.c.b.c.e.a;

import android.content.Context;

/** Builds the app open ad loader. */
public final class yq {
    public yq(fr factory, Context context, jq size, String adUnitId, p50 adapters) {
    }

    public Object d(Context context, boolean flag) {
        return new cs();
    }
}
