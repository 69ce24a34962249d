/*
 * Holds final references to a list layout's views: root, back button, image, container and two
 * RecyclerViews, listView and gridView. Each is assigned once by the constructor, which stores
 * arguments as given.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ListBinding {
    public final ImageButton backButton;
    public final FrameLayout container;
    public final RecyclerView gridView;
    public final ImageView image;
    public final RecyclerView listView;
    public final ConstraintLayout root;

    /**
     * Argument order is root, back button, listView, image, container, gridView, so callers must
     * pass the two RecyclerViews in those positions.
     */
    public ListBinding(ConstraintLayout root, ImageButton backButton, RecyclerView listView, ImageView image, FrameLayout container, RecyclerView gridView, TextView textView) {
        this.root = root;
        this.backButton = backButton;
        this.listView = listView;
        this.image = image;
        this.container = container;
        this.gridView = gridView;
    }
}
