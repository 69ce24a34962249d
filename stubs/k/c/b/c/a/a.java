/* Stand-in for the ad SDK (not the real service): loads answer on the main looper, filled unless MobileAds.noFill is set. */
package k.c.b.c.a;

/** An ad error. */
public class a {
    public final String message;

    public a(String message) {
        this.message = message;
    }
}
