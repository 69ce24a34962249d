/* Stand-in for the ad SDK (not the real service): loads answer on the main looper, filled unless MobileAds.noFill is set. */
package k.c.b.c.a;

/** A load error. */
public class m_2 extends a {
    public m_2(String message) {
        super(message);
    }
}
