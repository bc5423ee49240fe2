/*
 * Drives the app with Robolectric from its launcher intent to the main screen, then checks each of
 * the four tabs, the settings privacy link, the exit dialog, the update prompt, and what happens
 * when the server is stopped or answers the wrong content. Before each test a LocalServer is
 * started over the stub data folder, and its config URL is stored in prefs before any activity is
 * built; the server is stopped after each test. launchSplash and startMain are chained: the splash
 * must show its start button before it is tapped, and the main screen is then built from the
 * intent the splash fired. installStoreApp and viewedLink let store-link clicks resolve and be
 * read back.
 */
package app.diwali.photoeditor.photoframe;

import static app.diwali.photoeditor.photoframe.FrameFlowTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import app.diwali.photoeditor.photoframe.activities.MainActivity;
import app.diwali.photoeditor.photoframe.activities.SettingsActivity;
import app.diwali.photoeditor.photoframe.activities.SplashActivity;
import app.diwali.photoeditor.photoframe.activities.WebViewActivity;
import app.layout.AppPaths;
import app.layout.FrameConstants;
import prefs.PrefsHelper;
import stubserver.LocalServer;

/** Issue 3: from the splash to the main screen and its four tabs, with the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MainScreenTest {

    /**
     * Started fresh for every test; tests that compare loaded URLs read its base URL from here.
     */
    private LocalServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the server take any free port, so tests never clash on a fixed one; the data
        // root comes from the project.dir system property, which the test run must set.
        server = LocalServer.start(new File(System.getProperty("project.dir"), "stubs/server/data"), 0);
        // Stored before any activity exists, so the app finds this config URL whenever it reads
        // it.
        PrefsHelper.putString("config_url", server.configUrl());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Launches the app from its launcher intent and waits for the splash's start button. */
    private static SplashActivity launchSplash() throws InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        // The app's own launcher intent, so the splash starts with the same action and category as
        // a launch from the home screen.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // setup() takes the splash through create, start and resume, so its startup work begins
        // here.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // The start button appearing is the sign that the splash has finished its startup work;
        // tapping earlier would test a half-ready screen.
        waitFor(() -> splash.startButtonLayout.getVisibility() == View.VISIBLE);
        return splash;
    }

    /** Taps Start on the splash and starts the screen it opens. */
    private static MainActivity startMain() throws InterruptedException {
        SplashActivity splash = launchSplash();
        splash.startButtonLayout.performClick();
        // Runs the work queued by the click, including the startActivity call, before the started
        // intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Robolectric only records started activities; getNextStartedActivity takes the recorded
        // intent off the queue, and the main screen is then built from that same intent below.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("isFromSplash", false));
        assertTrue(splash.isFinishing());
        // Building from the splash's intent keeps its extras, such as isFromSplash, on the main
        // screen.
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }

    @Test
    public void startButtonOpensMainScreenWithHomeTab() throws Exception {
        MainActivity main = startMain();
        // No tab was tapped, so the home tab must be the one shown by default.
        assertTrue(main.homeFragment.isVisible());
        assertEquals(View.VISIBLE, main.imgHomeLine.getVisibility());
    }

    @Test
    public void homeTabListsServedCategoriesWithFrameThumbnails() throws Exception {
        MainActivity main = startMain();
        RecyclerView list = main.homeFragment.recyclerView;
        // The stub data serves two categories; the wait ends once both rows are bound and laid
        // out.
        waitFor(() -> list.getAdapter() != null && list.getChildCount() == 2);
        String[] titles = {"Diya Frames", "Rangoli Frames"};
        for (int i = 0; i < 2; i++) {
            View row = list.getChildAt(i);
            assertEquals(titles[i], ((TextView) row.findViewById(R.id.txt_recy)).getText().toString());
            RecyclerView frames = row.findViewById(R.id.recyclerView_frame);
            assertEquals(3, frames.getAdapter().getItemCount());
            // Each row must hold three frame cells, and the wait goes on until the third cell's
            // image has loaded, so thumbnails come from the server rather than from empty
            // placeholders.
            waitFor(() -> frames.getChildCount() == 3 && ((ImageView) frames.getChildAt(2).findViewById(R.id.image_sticker)).getDrawable() != null);
        }
        // The spinner is hidden once the served list is shown.
        assertEquals(View.GONE, main.homeFragment.progressBar.getVisibility());
    }

    @Test
    public void toolsTabShowsItsTiles() throws Exception {
        MainActivity main = startMain();
        main.relativeTools.performClick();
        // Idling commits the fragment switch; without it both visibility checks would still see
        // the home tab.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.toolsFragment.isVisible());
        assertFalse(main.homeFragment.isVisible());
        View[] tiles = {main.toolsFragment.collageLayout, main.toolsFragment.editorLayout, main.toolsFragment.pixLabLayout,
                main.toolsFragment.dripLayout, main.toolsFragment.splashSqLayout, main.toolsFragment.neonLayout,
                main.toolsFragment.wingLayout, main.toolsFragment.artLayout};
        // isShown() is true only if the tile and every ancestor are visible, so this also proves
        // the tools fragment itself is on screen.
        for (View tile : tiles) {
            assertTrue(tile.isShown());
        }
    }

    /** A device with a store app that opens market:// links. */
    private static void installStoreApp() {
        // Registers an activity with a VIEW filter for market: links, so an intent for such a link
        // resolves to a handler on this device.
        ComponentName store = new ComponentName("com.example.store", "com.example.store.Details");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(store);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("market");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(store, filter);
    }

    /** The link the last click started with ACTION_VIEW. */
    private static String viewedLink(Activity activity) {
        // Each call takes one intent off the queue, so two clicks followed by two calls read the
        // two starts in order.
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        return view.getDataString();
    }

    @Test
    public void moreAppsTabListsTheStoresServedApps() throws Exception {
        // Installed before the screen is built, so the store links can resolve when the rows are
        // tapped.
        installStoreApp();
        MainActivity main = startMain();
        main.relativeMoreApps.performClick();
        RecyclerView apps = main.moreAppsFragment.appsList;
        waitFor(() -> apps.getAdapter() != null && apps.getChildCount() == 2);
        assertEquals(2, apps.getAdapter().getItemCount());
        // The served app list is also cached in prefs under more_app_data; the exit dialog relies
        // on it later.
        assertTrue(PrefsHelper.getString("more_app_data", "").contains("Rangoli Designs"));
        assertEquals(View.GONE, main.moreAppsFragment.progressBar.getVisibility());
        apps.getChildAt(0).performClick();
        // Rows follow the served order: the first row opens the first app's store page and the
        // second row the second app's.
        assertEquals("market://details?id=com.example.festive.cards", viewedLink(main));
        apps.getChildAt(1).performClick();
        assertEquals("market://details?id=com.example.rangoli.designs", viewedLink(main));
    }

    @Test
    public void creationsTabListsSavedImagesOrSaysThereAreNone() throws Exception {
        // Granting READ_MEDIA_IMAGES lets the creations tab read the folder instead of stopping at
        // a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        File folder = new File(AppPaths.creationDirectory);
        folder.mkdirs();
        // The folder is emptied first because other tests save their results into the same
        // creations folder.
        for (File old : folder.listFiles()) {
            old.delete();
        }
        // This first screen sees an empty folder, so only the no-photo layout should show.
        MainActivity empty = startMain();
        empty.relativeMyCreation.performClick();
        waitFor(() -> empty.myCreationFragment.noPhotoLayout.isShown());
        assertEquals(View.GONE, empty.myCreationFragment.galleryRecycler.getVisibility());

        // All three files hold PNG data, yet only two cells are expected below: two.jpg is listed
        // and notes.txt is not, so the listing goes by file name and not by content.
        for (String name : new String[] {"one.png", "two.jpg", "notes.txt"}) {
            try (FileOutputStream out = new FileOutputStream(new File(folder, name))) {
                Bitmap.createBitmap(20, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        // A second main screen is built so that the tab lists the folder again after the files
        // were written.
        MainActivity main = startMain();
        main.relativeMyCreation.performClick();
        RecyclerView grid = main.myCreationFragment.galleryRecycler;
        waitFor(() -> grid.getAdapter() != null && grid.getChildCount() == 2);
        assertEquals(View.GONE, main.myCreationFragment.noPhotoLayout.getVisibility());
    }

    @Test
    public void settingsPrivacyRowOpensTheConfiguredPolicyPage() throws Exception {
        MainActivity main = startMain();
        // The settings icon starts SettingsActivity, whose intent is read and built below.
        main.imgSetting.performClick();
        Intent settingsIntent = shadowOf(main).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), settingsIntent.getComponent().getClassName());
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, settingsIntent).setup().get();
        settings.privacyLayout.performClick();
        Intent web = shadowOf(settings).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, web).setup().get();
        // The policy page is loaded from the served base URL, so its address comes from the served
        // config and not from a fixed host.
        assertEquals(server.baseUrl() + "/privacy.html", shadowOf(page.webView).getLastLoadedUrl());
    }

    @Test
    public void backOnMainScreenShowsTheExitDialog() throws Exception {
        MainActivity main = startMain();
        // The more-apps tab loads with the screen; the dialog promotes the first app it stored.
        waitFor(() -> !PrefsHelper.getString("more_app_data", "").isEmpty());
        // The first back press only opens the dialog; the screen stays open.
        main.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Festive Cards", ((TextView) dialog.findViewById(R.id.txtAdTitle)).getText().toString());
        assertFalse(main.isFinishing());
        // The store app is installed only now, just before Try Now is tapped, so the market link
        // can resolve.
        installStoreApp();
        dialog.findViewById(R.id.txtTryNow).performClick();
        // Try Now closes the dialog and opens the store page of the first stored app.
        assertFalse(dialog.isShowing());
        assertEquals("market://details?id=com.example.festive.cards", viewedLink(main));
        // A second back press opens a new dialog, and this time Exit finishes the screen.
        main.onBackPressed();
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.txtExit).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void withTheServerStoppedTheStoredConfigIsUsedAndHomeSaysNoData() throws Exception {
        // This first launch runs while the server is up, so the served config is fetched and
        // stored.
        launchSplash();
        String served = server.baseUrl();
        // Cleared so that the check below can pass only if the launch without a server brings the
        // domain back from the config stored on the first launch.
        PrefsHelper.putString("domain_url", "");
        server.stop();
        MainActivity main = startMain();
        assertEquals(served, PrefsHelper.getString("domain_url", ""));
        // The home tab's request fails too: it says there is nothing to show.
        waitFor(() -> main.homeFragment.txtNoDataFound.isShown());
        assertEquals(View.GONE, main.homeFragment.progressBar.getVisibility());
    }

    @Test
    public void servedVersionNewerThan27AsksForTheUpdateBeforeStart() throws Exception {
        SplashActivity splash = launchSplash();
        // Hidden first, so seeing it visible again after Cancel proves that dismissing the prompt
        // is what lets the start go ahead.
        splash.startButtonLayout.setVisibility(View.GONE);
        // The update_app value is itself a JSON string, hence the double escaping; the version
        // served is 28.
        splash.applyRemoteConfig("{\"update_app\":\"{\\\"version\\\":28,\\\"update_message\\\":\\\"Please update\\\",\\\"redirect_link\\\":\\\"https://example.org/app\\\"}\"}");
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        assertEquals("Please update", shadowOf(dialog).getMessage().toString());
        assertEquals(View.GONE, splash.startButtonLayout.getVisibility());
        // The negative button dismisses the prompt without leaving, and the start button is then
        // shown.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, splash.startButtonLayout.getVisibility());
    }

    @Test
    public void homeTabSaysNoDataWhenTheServerAnswersAPageInsteadOfFrames() throws Exception {
        launchSplash();
        // The frame list is asked at <domain>/api/frame: with this domain the server answers its HTML privacy page.
        FrameConstants.domainUrl = server.baseUrl() + "/privacy.html?path=";
        // Built without the splash intent, so there is no isFromSplash extra; the home tab still
        // makes its frame request.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> main.homeFragment.txtNoDataFound.isShown());
        assertEquals(View.GONE, main.homeFragment.progressBar.getVisibility());
        // A failed load never sets an adapter, so the empty list keeps a null adapter.
        assertEquals(null, main.homeFragment.recyclerView.getAdapter());
    }

    @Test
    public void recreatedMainScreenHoldsFourTabsWithOnlyOneShown() throws Exception {
        launchSplash();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // recreate() destroys the screen and builds it again with saved state; the fragment
        // manager restores the tabs itself, so a screen that also adds its own tabs would end up
        // with more than four.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        int tabs = 0, shown = 0;
        for (Fragment tab : controller.get().getSupportFragmentManager().getFragments()) {
            // Only fragments in the tab container are counted, so other fragments held by the
            // manager do not change the totals.
            if (tab.getId() == R.id.fragment_container) {
                tabs++;
                shown += tab.isVisible() ? 1 : 0;
            }
        }
        assertEquals(4, tabs);
        assertEquals(1, shown);
        assertTrue(controller.get().homeFragment.isVisible());
    }
}
