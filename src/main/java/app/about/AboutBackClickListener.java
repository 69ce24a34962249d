/*
 * Click handler that hands a tap to the hosting activity's back handling, so the about view closes
 * as if the system back key were pressed.
 */
package app.about;

import android.view.View;

import com.melvolor.eightythree.ui.about.AboutFragment;

public final class AboutBackClickListener implements View.OnClickListener {
    public final AboutFragment fragment;

    public AboutBackClickListener(AboutFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.requireActivity().onBackPressed();
    }
}
