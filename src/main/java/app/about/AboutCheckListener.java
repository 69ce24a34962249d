/*
 * Checked-change handler that first calls AdManager.refresh with the host activity, then records
 * the new checked state in MainActivity.adsOptionChecked.
 */
package app.about;

import android.widget.CompoundButton;

import com.melvolor.eightythree.MainActivity;
import com.melvolor.eightythree.ui.about.AboutFragment;

import app.ads.manager.AdManager;

public final class AboutCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final AboutFragment fragment;

    public AboutCheckListener(AboutFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // requireActivity throws if the fragment is detached, and the cast below fails unless the
        // host is a MainActivity.
        AdManager.refresh(fragment.requireActivity());
        ((MainActivity) fragment.requireActivity()).adsOptionChecked = isChecked;
    }
}
