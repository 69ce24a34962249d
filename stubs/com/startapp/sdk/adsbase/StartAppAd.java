/* Stand-in for the StartApp ad SDK (not the real service): showAd shows nothing. */
package com.startapp.sdk.adsbase;

import android.content.Context;

public final class StartAppAd {
    private StartAppAd() {
    }

    public static void showAd(Context context) {
    }
}
