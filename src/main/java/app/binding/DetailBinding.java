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

    /**
     * The first FrameLayout is root, the second container; the first TextView is the title, the
     * second the description. The ImageView and LinearLayout are not stored.
     */
    public DetailBinding(FrameLayout frameLayout, ImageButton imageButton, FrameLayout frameLayout2, RecyclerView recyclerView2, ImageView imageView, AppCompatButton appCompatButton, LinearLayout linearLayout, TextView textView, TextView textView2) {
        this.root = frameLayout;
        this.button = imageButton;
        this.container = frameLayout2;
        this.recyclerView = recyclerView2;
        this.actionButton = appCompatButton;
        this.titleText = textView;
        this.descText = textView2;
    }
}
