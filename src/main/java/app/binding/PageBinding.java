/*
 * Holds final references to a page layout's views: root, button, radio group, panel, action
 * button, title and subtitle text, and a progress bar. All are set once in the constructor and
 * stored as passed.
 */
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
     * Arguments are positional: titleText comes seventh and subtitleText last, with progressBar
     * between them, so swapping these mixes up the two text views.
     */
    public PageBinding(FrameLayout root, ImageButton button, RadioGroup radioGroup, FrameLayout panel, ImageView imageView, AppCompatButton actionButton, TextView titleText, LinearLayout linearLayout, ProgressBar progressBar, TextView subtitleText) {
        this.root = root;
        this.button = button;
        this.radioGroup = radioGroup;
        this.panel = panel;
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.progressBar = progressBar;
        this.subtitleText = subtitleText;
    }
}
