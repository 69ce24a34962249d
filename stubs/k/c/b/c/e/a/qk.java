/* Stand-in for the ad SDK (not the real service): loads answer on the main looper, filled unless MobileAds.noFill is set. */
package k.c.b.c.e.a;

import k.c.b.c.a.u.a;

/** Wraps an app open load callback with its ad unit. */
public final class qk {
    public final a.a_2 callback;
    public final String adUnitId;

    public qk(a.a_2 callback, String adUnitId) {
        this.callback = callback;
        this.adUnitId = adUnitId;
    }
}
