/*
 * Holds a final reference to one ImageView, the icon, set once at construction.
 */
package app.binding;

import android.widget.ImageView;

public final class PreviewBinding {
    public final ImageView icon;

    public PreviewBinding(ImageView icon, ImageView imageView) {
        this.icon = icon;
    }
}
