/* Stand-in for the ad SDK (not the real service): loads answer on the main looper, filled unless MobileAds.noFill is set. */
package k.c.b.c.e.a;

/** Ad size spec of an app open ad. */
public final class jq {
    public static jq f() {
        return new jq();
    }
}
