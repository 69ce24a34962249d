/* Stand-in for the ad SDK (not the real service): loads answer on the main looper, filled unless MobileAds.noFill is set. */
package k.c.b.c.a.u;

import android.app.Activity;

import k.c.b.c.a.FullScreenAd;
import k.c.b.c.a.l_2;
import k.c.b.c.a.m_2;

/** An app open ad. */
public final class a extends FullScreenAd {
    public void a(l_2 callback) {
        setCallback(callback);
    }

    public void b(Activity activity) {
        show(activity);
    }

    /** App open ad load callback: a() failed, b() loaded. */
    public abstract static class a_2 {
        public abstract void a(m_2 error);

        public abstract void b(Object ad);
    }
}
