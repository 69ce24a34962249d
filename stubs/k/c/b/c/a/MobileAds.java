/* Stand-in for the ad SDK (not the real service): loads answer on the main looper, filled unless MobileAds.noFill is set. */
package k.c.b.c.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class MobileAds {
    /** When set, every ad load answers with a no-fill error. */
    public static volatile boolean noFill = false;

    private MobileAds() {
    }

    public static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public static void initialize(Context context, k.c.b.c.a.x.c listener) {
        post(() -> listener.a(new k.c.b.c.a.x.b()));
    }
}
