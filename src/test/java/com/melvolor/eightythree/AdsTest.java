/*
 * Robolectric tests of the ad flow. Each one starts MainActivity with noFill cleared and waits for
 * the library screen and its banner frame. They check four things: the frame holds a sized banner
 * after layout, only the second of three unforced interstitial calls reports, one load lets the
 * open ad be shown twice, and back on the library finishes the activity.
 */
package com.melvolor.eightythree;

import static com.melvolor.eightythree.MainActivityTest.destination;
import static com.melvolor.eightythree.MainActivityTest.idle;
import static com.melvolor.eightythree.MainActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;
import android.widget.TextView;

import net.mcpemods.kawaiimap.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import app.ads.manager.AdManager;
import k.c.b.c.a.MobileAds;
import k.c.b.c.a.i_2;
import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private final List<Boolean> results = new ArrayList<>();

    @Before
    public void startOnLibrary() throws Exception {
        // noFill is static and outlives a test, so each test clears it before it builds the
        // activity.
        MobileAds.noFill = false;
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        waitFor(() -> destination(activity) == R.id.libraryFragment && activity.findViewById(R.id.frameForBanner) != null);
    }

    @After
    public void stop() {
        controller.pause().stop().destroy();
    }

    /**
     * Returns Unit so that the method reference fits the Kotlin callbacks that AdManager takes.
     */
    private Unit record(Boolean result) {
        results.add(result);
        return Unit.INSTANCE;
    }

    @Test
    public void bannerFrameHoldsTheSizedBannerAfterLayout() throws Exception {
        FrameLayout frame = activity.findViewById(R.id.frameForBanner);
        // setupBanner adds the banner at once but sizes and loads it on the frame's first layout
        // pass, so the test waits until it holds one child.
        waitFor(() -> frame.getChildAt(0) instanceof i_2 && ((i_2) frame.getChildAt(0)).getChildCount() == 1);
        TextView block = (TextView) ((i_2) frame.getChildAt(0)).getChildAt(0);
        assertEquals("Ad", block.getText().toString());
        // A positive width and height show that the banner was sized from the frame.
        assertTrue(block.getLayoutParams().width > 0 && block.getLayoutParams().height > 0);
    }

    @Test
    public void unforcedInterstitialSkipsEveryOtherCall() throws Exception {
        // Both calls report a result. The list is then cleared so that only showInterstitial calls
        // are counted.
        AdManager.INSTANCE.showStartAppAd(activity, this::record);
        AdManager.INSTANCE.loadInterstitial(activity, this::record);
        waitFor(() -> results.size() == 2);
        results.clear();
        AdManager.INSTANCE.showInterstitial(activity, false, this::record);
        // idle runs the main-looper callbacks that are due, so an empty list means the first call
        // reported nothing.
        idle();
        assertTrue(results.isEmpty());
        AdManager.INSTANCE.showInterstitial(activity, false, this::record);
        waitFor(() -> results.size() == 1);
        assertTrue(results.get(0));
        // The third call reports nothing again, leaving the single true from the second call.
        AdManager.INSTANCE.showInterstitial(activity, false, this::record);
        idle();
        assertEquals(1, results.size());
    }

    @Test
    public void openAdLoadsANewOneAfterShowing() throws Exception {
        // One load followed by two shows must report true three times, so the first show must not
        // leave the open ad missing for the second.
        AdManager.INSTANCE.loadOpenAd(activity, this::record);
        waitFor(() -> results.size() == 1);
        AdManager.INSTANCE.showOpenAd(activity, this::record);
        waitFor(() -> results.size() == 2);
        AdManager.INSTANCE.showOpenAd(activity, this::record);
        waitFor(() -> results.size() == 3);
        assertEquals(List.of(true, true, true), results);
    }

    @Test
    public void backOnTheLibraryLeavesTheApp() {
        // Back on the library must finish the activity whether or not an interstitial appears.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
