/* Stand-in for the ad SDK (not the real service): loads answer on the main looper, filled unless MobileAds.noFill is set. */
package k.c.b.c.e.a;

/** Holds the shared client factory. */
public final class hr {
    public static final hr a = new hr();
    public final fr c = new fr();
}
