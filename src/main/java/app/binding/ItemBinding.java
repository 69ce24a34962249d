/*
 * Holds final references to one item layout's root, close button, check box and container,
 * assigned once in the constructor and stored as given, including null.
 */
package app.binding;

import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ItemBinding {
    public final ImageButton closeButton;
    public final CheckBox checkBox;
    public final FrameLayout container;
    public final ConstraintLayout root;

    public ItemBinding(ConstraintLayout root, ImageButton closeButton, CheckBox checkBox, FrameLayout container, ImageView imageView, TextView textView) {
        this.root = root;
        this.closeButton = closeButton;
        this.checkBox = checkBox;
        this.container = container;
    }
}
