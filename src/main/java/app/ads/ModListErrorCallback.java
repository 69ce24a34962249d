package app.ads;

import com.melvolor.eightythree.MainActivity;

import app.net.SyncState;

import k.a.b.q_2;
import k.a.b.u;

/**
 * Failure path for the mod list; reports ERROR exactly as an empty result does.
 */
public final class ModListErrorCallback implements q_2.a {
    public final MainActivity activity;

    public ModListErrorCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void a(u error) {
        activity.modListState.i(SyncState.ERROR);
    }
}
