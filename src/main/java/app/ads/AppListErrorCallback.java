package app.ads;

import com.melvolor.eightythree.MainActivity;

import app.net.LoadState;

import k.a.b.q_2;
import k.a.b.u;

/**
 * Failure path for the app list; reports ERROR exactly as an empty result does.
 */
public final class AppListErrorCallback implements q_2.a {
    public final MainActivity activity;

    public AppListErrorCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void a(u error) {
        activity.appListState.i(LoadState.ERROR);
    }
}
