/* Stand-in for the ad SDK (not the real service): loads answer on the main looper, filled unless MobileAds.noFill is set. */
package k.c.b.c.a;

/** Full-screen content callback: a() dismissed, b() failed to show, c() shown. */
public class l_2 {
    public void a() {
    }

    public void b(a error) {
    }

    public void c() {
    }
}
