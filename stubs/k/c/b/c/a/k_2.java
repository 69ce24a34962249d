/* Stand-in for the ad SDK (not the real service): loads answer on the main looper, filled unless MobileAds.noFill is set. */
package k.c.b.c.a;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/** A banner view: a load shows a solid block of the asked size with the word "Ad". */
public class k_2 extends FrameLayout {
    private String adUnitId;
    private g adSize = g.i;

    public k_2(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(g adSize) {
        this.adSize = adSize;
    }

    public void a(f_2 request) {
        MobileAds.post(() -> {
            if (MobileAds.noFill || adUnitId == null) {
                return;
            }
            float density = getResources().getDisplayMetrics().density;
            TextView block = new TextView(getContext());
            block.setText("Ad");
            block.setGravity(Gravity.CENTER);
            block.setTextColor(Color.WHITE);
            block.setBackgroundColor(Color.rgb(0x5C, 0x6B, 0xC0));
            removeAllViews();
            addView(block, new LayoutParams(Math.round(adSize.width * density), Math.round(adSize.height * density)));
        });
    }
}
