/*
 * Holds final references to the views of one detail layout so callers reach the action button,
 * image button, container, list and two text views by field. Every field is assigned once in the
 * constructor with no null checks, so a null argument stays null.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

public final class DetailBinding {
    public final AppCompatButton actionButton;
    public final ImageButton button;
    public final FrameLayout container;
    public final RecyclerView recyclerView;
    public final FrameLayout root;
    public final TextView titleText;
    public final TextView descText;

    public DetailBinding(FrameLayout root, ImageButton button, FrameLayout container, RecyclerView recyclerView, ImageView imageView, AppCompatButton actionButton, LinearLayout linearLayout, TextView titleText, TextView descText) {
        this.root = root;
        this.button = button;
        this.container = container;
        this.recyclerView = recyclerView;
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.descText = descText;
    }
}
