/* Stand-in for the ad SDK (not the real service): loads answer on the main looper, filled unless MobileAds.noFill is set. */
package k.c.b.c.e.a;

/** Orientation spec. */
public final class pq {
    public final int orientation;

    public pq(int orientation) {
        this.orientation = orientation;
    }
}
