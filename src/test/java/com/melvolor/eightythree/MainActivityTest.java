/*
 * End-to-end Robolectric tests that run MainActivity against a local site server and walk the
 * screens. They cover splash to library, the mod and app lists, the about screen, the mod screen
 * with its gallery, and the install screen with and without the game. Setup starts the server and
 * clears noFill. Teardown destroys the activity, stops the server and clears noFill again. The
 * static helpers are shared with AdsTest: waitFor polls a condition while advancing the main
 * looper, and item binds one adapter position without relying on on-screen layout.
 */
package com.melvolor.eightythree;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.melvolor.eightythree.remote.data.AdsAppList;
import com.melvolor.eightythree.remote.data.ModList;
import com.sun.net.httpserver.HttpServer;

import net.mcpemods.kawaiimap.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import app.ads.AppListCallback;
import app.ads.ModListCallback;
import app.ui.gallery.GalleryAdapter;
import app.net.LoadState;
import app.net.SyncState;
import k.c.b.c.a.MobileAds;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private HttpServer server;
    private ActivityController<MainActivity> controller;

    @Before
    public void serveSite() throws Exception {
        // The app's list and file requests go to this server.
        // siteDownLeavesModsEmptyAndAppRowHidden stops it to make them fail.
        server = SiteServer.start();
        MobileAds.noFill = false;
    }

    @After
    public void stop() {
        // controller is only set by start, so a test that failed before start skips the activity
        // teardown.
        if (controller != null) controller.pause().stop().destroy();
        server.stop(0);
        MobileAds.noFill = false;
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Each of up to 200 rounds advances the main looper by 100 ms and sleeps 20 ms of real
        // time so that background work can deliver. That comes to at most 20 s of looper time and
        // about 4 s of waiting before the final assert fails.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertTrue("condition not reached", condition.getAsBoolean());
    }

    /** Runs what the main looper has due within a second, such as the stand-in's ad callbacks. */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    MainActivity start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        return controller.get();
    }

    static NavController nav(MainActivity activity) {
        // The same lookup by the navHost container id that MainActivity.onBackPressed uses.
        return ((NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.navHost)).getNavController();
    }

    static int destination(MainActivity activity) {
        return nav(activity).getCurrentDestination().getId();
    }

    /** Binds the adapter's item at position into a new holder, as the list does on screen. */
    static View item(RecyclerView list, int position) {
        // The view type comes from the adapter for this position. Binding into a fresh holder
        // reads the item even when the list has not laid out that child.
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(position));
        list.getAdapter().bindViewHolder(holder, position);
        return holder.itemView;
    }

    MainActivity startsOnLibraryWithMods() throws Exception {
        MainActivity activity = start();
        // Waits in turn for the library with its mods list, for a mod adapter holding the 2 site
        // mods, and for a visible app row with 2 apps. Most tests here build on this state.
        waitFor(() -> destination(activity) == R.id.libraryFragment && activity.findViewById(R.id.mods) != null);
        RecyclerView mods = activity.findViewById(R.id.mods);
        waitFor(() -> mods.getAdapter() != null && mods.getAdapter().getItemCount() == 2);
        RecyclerView apps = activity.findViewById(R.id.adsApp);
        waitFor(() -> apps.getVisibility() == View.VISIBLE && apps.getAdapter().getItemCount() == 2);
        return activity;
    }

    @Test
    public void startShowsLibraryWithModsAndApps() throws Exception {
        startsOnLibraryWithMods();
    }

    @Test
    public void splashReachesLibraryWhenNoAdFills() throws Exception {
        // With noFill set the splash must still reach the library. The popUpTo in navigateNext
        // leaves no previous back stack entry.
        MobileAds.noFill = true;
        MainActivity activity = startsOnLibraryWithMods();
        idle();
        assertEquals(R.id.libraryFragment, destination(activity));
        assertNull(nav(activity).getPreviousBackStackEntry());
    }

    @Test
    public void modListTagsEachModAndMarksAddedOnes() throws Exception {
        // The saved ids are written before start so that onCreate restores them. Only the item at
        // position 1 may show the added mark, which ties id 102 to the second site mod.
        RuntimeEnvironment.getApplication().getSharedPreferences(MainActivity.PREFS, Context.MODE_PRIVATE)
                .edit().putString(MainActivity.ADDED_MOD_IDS, "[102]").commit();
        MainActivity activity = startsOnLibraryWithMods();
        RecyclerView mods = activity.findViewById(R.id.mods);
        String[] tags = activity.getResources().getStringArray(R.array.tags);
        String[] titles = {"Kawaii Castle", "Candy Island"};
        for (int i = 0; i < 2; i++) {
            View item = item(mods, i);
            assertEquals(titles[i], ((TextView) item.findViewById(R.id.modTitle)).getText().toString());
            // The tag only has to be one of the tags array that MainActivity hands to
            // ModListCallback, so membership is checked rather than a fixed tag.
            assertTrue(Arrays.asList(tags).contains(((TextView) item.findViewById(R.id.modTag)).getText().toString()));
            assertEquals(i == 1 ? View.VISIBLE : View.GONE, item.findViewById(R.id.modAdded).getVisibility());
        }
    }

    @Test
    public void appTapOpensItsLink() throws Exception {
        MainActivity activity = startsOnLibraryWithMods();
        // Position 1 is the second app, whose link comes from the site's app list.
        item(activity.findViewById(R.id.adsApp), 1).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.skins", intent.getDataString());
    }

    @Test
    public void siteDownLeavesModsEmptyAndAppRowHidden() throws Exception {
        // With the server stopped before start, both list requests fail. Both states become ERROR
        // while the splash still moves on to the library.
        server.stop(0);
        MainActivity activity = start();
        waitFor(() -> activity.modListState.getValue() == SyncState.ERROR
                && activity.appListState.getValue() == LoadState.ERROR
                && destination(activity) == R.id.libraryFragment);
        idle();
        // Without a FINISHED state no adapter is ever set on the grid, and the app row and badge
        // stay GONE.
        assertNull(((RecyclerView) activity.findViewById(R.id.mods)).getAdapter());
        assertEquals(View.GONE, activity.findViewById(R.id.adsApp).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.adsBadge).getVisibility());
    }

    @Test
    public void emptyListsReportErrorAndKeepTheLastOnes() throws Exception {
        MainActivity activity = startsOnLibraryWithMods();
        // Empty lists count as errors: each callback posts ERROR, and the two mods loaded earlier
        // stay in modList.
        new ModListCallback(activity, new String[0]).onResponse(new ModList());
        new AppListCallback(activity).onResponse(new AdsAppList());
        assertEquals(SyncState.ERROR, activity.modListState.getValue());
        assertEquals(LoadState.ERROR, activity.appListState.getValue());
        assertEquals(2, activity.modList.size());
        idle();
        // After idle the app-row observer has seen ERROR and hidden the row that was visible.
        assertEquals(View.GONE, activity.findViewById(R.id.adsApp).getVisibility());
    }

    @Test
    public void aboutOpensSetsTheAdsOptionAndGoesBack() throws Exception {
        MainActivity activity = startsOnLibraryWithMods();
        activity.findViewById(R.id.aboutBtn).performClick();
        waitFor(() -> destination(activity) == R.id.aboutFragment && activity.findViewById(R.id.checkBox) != null);
        CheckBox checkBox = activity.findViewById(R.id.checkBox);
        // The checkbox starts from adsOptionChecked, and a click writes its new state back to the
        // activity.
        assertEquals(activity.adsOptionChecked, checkBox.isChecked());
        checkBox.performClick();
        assertEquals(checkBox.isChecked(), activity.adsOptionChecked);
        activity.findViewById(R.id.backBtn).performClick();
        waitFor(() -> destination(activity) == R.id.libraryFragment);
    }

    private MainActivity openModScreen() throws Exception {
        MainActivity activity = startsOnLibraryWithMods();
        // Clicking the first mod goes through ModClickListener, which asks for an interstitial
        // before it navigates.
        item(activity.findViewById(R.id.mods), 0).performClick();
        waitFor(() -> destination(activity) == R.id.singleModFragment && activity.findViewById(R.id.gallery) != null);
        return activity;
    }

    @Test
    public void modScreenShowsTitleDescriptionAndGallery() throws Exception {
        MainActivity activity = openModScreen();
        assertEquals("Kawaii Castle", ((TextView) activity.findViewById(R.id.modTitle)).getText().toString());
        // trim drops the whitespace around the rendered description.
        assertEquals("A pink castle with towers", ((TextView) activity.findViewById(R.id.modDescription)).getText().toString().trim());
        RecyclerView gallery = activity.findViewById(R.id.gallery);
        assertEquals(2, gallery.getAdapter().getItemCount());
        // Both gallery items must be laid out with their loading indicators hidden before the
        // first image is checked for a drawable.
        waitFor(() -> gallery.getChildCount() == 2
                && gallery.getChildAt(0).findViewById(R.id.loading).getVisibility() == View.GONE
                && gallery.getChildAt(1).findViewById(R.id.loading).getVisibility() == View.GONE);
        assertNotNull(((ImageView) gallery.getChildAt(0).findViewById(R.id.imageView)).getDrawable());
        // A new adapter over two empty entries must leave the first image without a drawable.
        gallery.swapAdapter(new GalleryAdapter(activity, Arrays.asList("", "")), false);
        idle();
        assertNull(((ImageView) gallery.getChildAt(0).findViewById(R.id.imageView)).getDrawable());
        activity.findViewById(R.id.backBtn).performClick();
        waitFor(() -> destination(activity) == R.id.libraryFragment);
    }

    /** Opens the first mod's install screen, picks its second file and installs it. */
    private TextView installSecondFile(MainActivity activity) throws Exception {
        activity.findViewById(R.id.installBtn).performClick();
        waitFor(() -> destination(activity) == R.id.installFragment && activity.findViewById(R.id.filesGroup) != null);
        RadioGroup files = activity.findViewById(R.id.filesGroup);
        assertEquals(2, files.getChildCount());
        // Clicking the second radio button sets fileIndex to 1 through FileCheckedListener, so the
        // second download file is fetched.
        files.getChildAt(1).performClick();
        TextView button = activity.findViewById(R.id.installBtn);
        button.performClick();
        // The download and the count are done once the button is enabled again and no longer shows
        // the install label.
        waitFor(() -> button.isEnabled() && !button.getText().toString().equals(activity.getString(R.string.install_btn)));
        // The count ends at 100. The saved file is named from the URL's last segment and must
        // match the site's castle-night.mcworld byte for byte.
        assertEquals("100", ((TextView) activity.findViewById(R.id.progressText)).getText().toString());
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/site/files/castle-night.mcworld")),
                Files.readAllBytes(new File(activity.getFilesDir(), "castle-night.mcworld").toPath()));
        return button;
    }

    @Test
    public void installWithoutTheGameOffersTheStoreAndMarksTheMod() throws Exception {
        MainActivity activity = openModScreen();
        TextView button = installSecondFile(activity);
        // Without the game package the button offers the store, and its click opens the market
        // page for that package.
        assertEquals(activity.getString(R.string.check_btn), button.getText().toString());
        button.performClick();
        assertEquals("market://details?id=com.mojang.minecraftpe", shadowOf(activity).getNextStartedActivity().getDataString());
        activity.findViewById(R.id.backBtn).performClick();
        waitFor(() -> destination(activity) == R.id.singleModFragment && activity.findViewById(R.id.gallery) != null);
        activity.findViewById(R.id.backBtn).performClick();
        waitFor(() -> destination(activity) == R.id.libraryFragment && activity.findViewById(R.id.mods) != null);
        // Back on the library, the first mod now shows the added mark, which comes from
        // addedModIds because the list itself was not reloaded.
        assertEquals(View.VISIBLE, item(activity.findViewById(R.id.mods), 0).findViewById(R.id.modAdded).getVisibility());
    }

    @Test
    public void installWithTheGameOpensTheFile() throws Exception {
        MainActivity activity = openModScreen();
        // Registering a package under the game's name makes isGameInstalled return true, so the
        // button offers to open the file.
        PackageInfo game = new PackageInfo();
        game.packageName = "com.mojang.minecraftpe";
        shadowOf(activity.getPackageManager()).installPackage(game);
        TextView button = installSecondFile(activity);
        assertEquals(activity.getString(R.string.open_btn), button.getText().toString());
        button.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("com.mojang.minecraftpe", intent.getPackage());
        // Both the authority and the last segment come from OpenClickListener: the app's package
        // plus .fileprovider, and the downloaded file's name.
        assertEquals("net.mcpemods.kawaiimap.fileprovider", intent.getData().getAuthority());
        assertEquals("castle-night.mcworld", intent.getData().getLastPathSegment());
    }

    @Test
    public void installScreenLeftDuringTheCountComesBackWhole() throws Exception {
        MainActivity activity = openModScreen();
        activity.findViewById(R.id.installBtn).performClick();
        waitFor(() -> destination(activity) == R.id.installFragment && activity.findViewById(R.id.filesGroup) != null);
        TextView button = activity.findViewById(R.id.installBtn);
        button.performClick();
        // The test leaves for the about screen while the count runs and pops back. The install
        // view is rebuilt and must show both files, an enabled button and a hidden progress bar.
        waitFor(() -> activity.findViewById(R.id.progressBar).getVisibility() == View.VISIBLE);
        nav(activity).navigate(R.id.aboutFragment);
        waitFor(() -> activity.findViewById(R.id.checkBox) != null);
        nav(activity).popBackStack();
        waitFor(() -> activity.findViewById(R.id.filesGroup) != null);
        assertEquals(2, ((RadioGroup) activity.findViewById(R.id.filesGroup)).getChildCount());
        assertTrue(button.isEnabled());
        assertEquals(View.GONE, activity.findViewById(R.id.progressBar).getVisibility());
    }

    @Test
    public void modScreensWithoutModToastAndReturnToLibrary() throws Exception {
        MainActivity activity = startsOnLibraryWithMods();
        // A null mod argument on either mod screen must show error_navigate_to_mod and return to
        // the library. The toast count grows by one for each screen.
        int[] screens = {R.id.singleModFragment, R.id.installFragment};
        for (int i = 0; i < screens.length; i++) {
            Bundle args = new Bundle();
            args.putSerializable("mod", null);
            nav(activity).navigate(screens[i], args);
            waitFor(() -> destination(activity) == R.id.libraryFragment);
            assertEquals(i + 1, ShadowToast.shownToastCount());
            assertEquals(activity.getString(R.string.error_navigate_to_mod), ShadowToast.getTextOfLatestToast());
        }
    }
}
