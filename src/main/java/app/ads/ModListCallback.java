package app.ads;

import com.melvolor.eightythree.MainActivity;
import com.melvolor.eightythree.remote.data.Mod;
import com.melvolor.eightythree.remote.data.ModList;

import java.util.NoSuchElementException;

import app.net.SyncState;

import com.android.volley.Response;

public final class ModListCallback implements Response.Listener<ModList> {
    public final MainActivity activity;
    public final String[] tagArray;

    public ModListCallback(MainActivity activity, String[] tagArray) {
        this.activity = activity;
        this.tagArray = tagArray;
    }

    @Override
    public final void onResponse(ModList mods) {
        // Null or empty results pass ERROR and leave the current modList as it was.
        if (mods != null && !mods.isEmpty()) {
            for (Mod mod : mods) {
                // Each mod gets a random tag and is marked when already added
                // Because this check sits inside the loop, an empty tag array throws only when at
                // least one mod arrived.
                if (tagArray.length == 0) {
                    throw new NoSuchElementException("Array is empty.");
                }
                String tag = tagArray[kotlin.random.Random.Default.nextInt(tagArray.length)];
                mod.setTag(tag);
                if (activity.addedModIds.contains(mod.getId())) {
                    mod.setAdded(true);
                }
            }
            // Every mod has its tag and added flag set before the list is published.
            activity.modList = mods;
            activity.modListState.setValue(SyncState.FINISHED);
        } else {
            activity.modListState.setValue(SyncState.ERROR);
        }
    }
}
