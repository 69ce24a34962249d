/* Stand-in for the ad SDK (not the real service): loads answer on the main looper, filled unless MobileAds.noFill is set. */
package k.c.b.c.e.a;

import k.c.b.c.a.MobileAds;
import k.c.b.c.a.m_2;

/** The app open ad loader: D() requests the ad and answers the wrapped callback. */
public final class cs {
    private qk listener;

    public void m2(pq orientation) {
    }

    public void s1(qk listener) {
        this.listener = listener;
    }

    public void D(st request) {
        qk answer = listener;
        MobileAds.post(() -> {
            if (MobileAds.noFill) {
                answer.callback.a(new m_2("No fill."));
            } else {
                answer.callback.b(new k.c.b.c.a.u.a());
            }
        });
    }
}
