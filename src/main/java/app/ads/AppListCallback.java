package app.ads;

import com.melvolor.eightythree.MainActivity;
import com.melvolor.eightythree.remote.data.AdsAppList;

import app.net.LoadState;

import k.a.b.q_2;

public final class AppListCallback implements q_2.b {
    public final MainActivity activity;

    public AppListCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void a(Object obj) {
        MainActivity activity = this.activity;
        AdsAppList list = (AdsAppList) obj;
        // A null or empty list counts as failure, so appList is replaced only by a non-empty
        // result.
        if (list != null && !list.isEmpty()) {
            activity.appList = list;
            activity.appListState.i(LoadState.FINISHED);
        } else {
            activity.appListState.i(LoadState.ERROR);
        }
    }
}
