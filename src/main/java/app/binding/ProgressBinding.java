package app.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

public final class ProgressBinding {
    public final FrameLayout container;
    public final ImageView icon;
    public final ProgressBar progressBar;

    /**
     * All three views are kept, mapped to fields in argument order.
     */
    public ProgressBinding(FrameLayout frameLayout, ImageView imageView, ProgressBar progressBar2) {
        this.container = frameLayout;
        this.icon = imageView;
        this.progressBar = progressBar2;
    }
}
