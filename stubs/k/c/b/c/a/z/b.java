/* Stand-in for the ad SDK (not the real service): loads answer on the main looper, filled unless MobileAds.noFill is set. */
package k.c.b.c.a.z;

import k.c.b.c.a.m_2;

/** Interstitial load callback: a() failed, b() loaded. */
public abstract class b {
    public abstract void a(m_2 error);

    public abstract void b(Object ad);
}
