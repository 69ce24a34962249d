/*
 * Volley error listener for the mod list: any request failure sets MainActivity.modListState to
 * SyncState.ERROR, the same state ModListCallback sets for a null or empty list.
 */
package app.ads;

import com.melvolor.eightythree.MainActivity;

import app.net.SyncState;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class ModListErrorCallback implements Response.ErrorListener {
    public final MainActivity activity;

    public ModListErrorCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        activity.modListState.setValue(SyncState.ERROR);
    }
}
