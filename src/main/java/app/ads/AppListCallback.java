/*
 * Volley success listener for the app list: a non-empty list is stored on MainActivity and the
 * load state set to FINISHED, otherwise the state becomes ERROR.
 */
package app.ads;

import com.melvolor.eightythree.MainActivity;
import com.melvolor.eightythree.remote.data.AdsAppList;

import app.net.LoadState;

import com.android.volley.Response;

public final class AppListCallback implements Response.Listener<AdsAppList> {
    public final MainActivity activity;

    public AppListCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(AdsAppList list) {
        // A null or empty response leaves the previously stored appList unchanged.
        if (list != null && !list.isEmpty()) {
            activity.appList = list;
            activity.appListState.setValue(LoadState.FINISHED);
        } else {
            activity.appListState.setValue(LoadState.ERROR);
        }
    }
}
