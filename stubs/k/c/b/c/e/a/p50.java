/* Stand-in for the ad SDK (not the real service): loads answer on the main looper, filled unless MobileAds.noFill is set. */
package k.c.b.c.e.a;

/** Adapter source. */
public final class p50 {
}
