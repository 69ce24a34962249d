package app.binding;

import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

public final class PageBinding {
    public final AppCompatButton actionButton;
    public final ImageButton button;
    public final FrameLayout panel;
    public final ProgressBar progressBar;
    public final RadioGroup radioGroup;
    public final FrameLayout root;
    public final TextView subtitleText;
    public final TextView titleText;

    /**
     * Order matters for same-typed views: the first FrameLayout is root, the second panel; the
     * first TextView is title, the second subtitle. The ImageView and LinearLayout are not stored.
     */
    public PageBinding(FrameLayout frameLayout, ImageButton imageButton, RadioGroup radioGroup2, FrameLayout frameLayout2, ImageView imageView, AppCompatButton appCompatButton, TextView textView, LinearLayout linearLayout, ProgressBar progressBar2, TextView textView2) {
        this.root = frameLayout;
        this.button = imageButton;
        this.radioGroup = radioGroup2;
        this.panel = frameLayout2;
        this.actionButton = appCompatButton;
        this.titleText = textView;
        this.progressBar = progressBar2;
        this.subtitleText = textView2;
    }
}
