/*
 * Starts the site server and sets up MainActivity under Robolectric. Waits until the mods list has
 * an adapter and a row, then prints the visible view tree; the finally block always stops the
 * server.
 */
package com.melvolor.eightythree;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;

import net.mcpemods.kawaiimap.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start (README): runs MainActivity under Robolectric against stubs/site and prints each
 * visible view once the library is up. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void run() throws Exception {
        HttpServer server = SiteServer.start();
        try {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            RecyclerView mods = activity.findViewById(R.id.mods);
            // The null check comes first so getAdapter is never called on a missing view.
            MainActivityTest.waitFor(() -> mods != null && mods.getAdapter() != null);
            MainActivityTest.waitFor(() -> mods.getChildCount() > 0);
            print(activity.getWindow().getDecorView(), "");
        } finally {
            server.stop(0);
        }
    }

    private static void print(View view, String indent) {
        // An invisible or gone view is skipped along with all its children.
        if (view.getVisibility() != View.VISIBLE) return;
        // Each line shows class name, #id entry name if set, quoted TextView text, and two spaces
        // of indent per level.
        String id = view.getId() == View.NO_ID ? "" : " #" + view.getResources().getResourceEntryName(view.getId());
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
