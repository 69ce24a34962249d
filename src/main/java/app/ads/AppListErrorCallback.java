/*
 * Volley error listener that marks the app-list load state as ERROR on MainActivity; the error
 * details are not kept and appList is left as it was.
 */
package app.ads;

import com.melvolor.eightythree.MainActivity;

import app.net.LoadState;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class AppListErrorCallback implements Response.ErrorListener {
    public final MainActivity activity;

    public AppListErrorCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        activity.appListState.setValue(LoadState.ERROR);
    }
}
