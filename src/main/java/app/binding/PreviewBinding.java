package app.binding;

import android.widget.ImageView;

public final class PreviewBinding {
    public final ImageView icon;

    /**
     * The second ImageView is accepted but not kept; only icon is stored.
     */
    public PreviewBinding(ImageView imageView, ImageView imageView2) {
        this.icon = imageView;
    }
}
