/* Stand-in for the ad SDK (not the real service): loads answer on the main looper, filled unless MobileAds.noFill is set. */
package k.c.b.c.a.x;

/** Initialization listener. */
public interface c {
    void a(b status);
}
