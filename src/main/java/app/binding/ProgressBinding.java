/*
 * Holds final references to a container frame, an icon image and a progress bar, each stored once
 * by the constructor exactly as passed.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

public final class ProgressBinding {
    public final FrameLayout container;
    public final ImageView icon;
    public final ProgressBar progressBar;

    public ProgressBinding(FrameLayout container, ImageView icon, ProgressBar progressBar) {
        this.container = container;
        this.icon = icon;
        this.progressBar = progressBar;
    }
}
