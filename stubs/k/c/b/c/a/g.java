/* Stand-in for the ad SDK (not the real service): loads answer on the main looper, filled unless MobileAds.noFill is set. */
package k.c.b.c.a;

/** An ad size in dp. */
public final class g {
    public static final g i = new g(320, 50);
    public final int width;
    public final int height;
    public boolean n;

    public g(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
