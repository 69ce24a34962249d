/* Stand-in for the ad SDK (not the real service): loads answer on the main looper, filled unless MobileAds.noFill is set. */
package k.c.b.c.a;

import k.c.b.c.e.a.st;

/** An ad request, built from its builder. */
public final class f_2 {
    public final st a;

    public f_2(f_2.a builder) {
        this.a = builder.data;
    }

    public static final class a {
        final st data = new st();
    }
}
