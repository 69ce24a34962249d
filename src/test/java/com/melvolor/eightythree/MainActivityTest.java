package com.melvolor.eightythree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;

import net.mcpemods.kawaiimap.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import k.c.b.c.a.MobileAds;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private HttpServer server;
    private ActivityController<MainActivity> controller;

    @Before
    public void serveSite() throws Exception {
        server = SiteServer.start();
        MobileAds.noFill = false;
    }

    @After
    public void stop() {
        if (controller != null) controller.pause().stop().destroy();
        server.stop(0);
        MobileAds.noFill = false;
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        assertTrue("condition not reached", condition.getAsBoolean());
    }

    private MainActivity start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        return controller.get();
    }

    private static int destination(MainActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.navHost);
        return host.getNavController().getCurrentDestination().getId();
    }

    private void startsOnLibraryWithMods() throws Exception {
        MainActivity activity = start();
        waitFor(() -> destination(activity) == R.id.libraryFragment);
        RecyclerView mods = activity.findViewById(R.id.mods);
        waitFor(() -> mods.getAdapter() != null && mods.getAdapter().getItemCount() == 2);
        RecyclerView apps = activity.findViewById(R.id.adsApp);
        waitFor(() -> apps.getVisibility() == View.VISIBLE && apps.getAdapter().getItemCount() == 2);
    }

    @Test
    public void startShowsLibraryWithModsAndApps() throws Exception {
        startsOnLibraryWithMods();
    }

    @Test
    public void splashReachesLibraryWhenNoAdFills() throws Exception {
        MobileAds.noFill = true;
        startsOnLibraryWithMods();
        assertEquals(R.id.libraryFragment, destination(controller.get()));
    }
}
