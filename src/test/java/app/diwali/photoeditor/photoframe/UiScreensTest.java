/*
 * Robolectric tests that open the menu, gallery and saved-photo screens, each built from an
 * explicit intent by open, which drives the activity through setup and drains the main looper
 * before any view is read. Before each test a LocalServer serving the stub data under project.dir
 * is started, FrameConstants.domainUrl points at it and an api key pref is stored; after each test
 * it is stopped. One test swaps domainUrl for an in-process HttpServer that answers with an empty
 * body. Checks that depend on background loading go through waitFor from FrameFlowTest.
 */
package app.diwali.photoeditor.photoframe;

import static app.diwali.photoeditor.photoframe.FrameFlowTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicInteger;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.diwali.photoeditor.photoframe.ui.activity.MenuActivity;
import app.diwali.photoeditor.photoframe.ui.activity.PhotoGalleryActivity;
import app.diwali.photoeditor.photoframe.ui.activity.SavedPhotoActivity;
import app.layout.AppPaths;
import app.layout.FrameConstants;
import prefs.PrefsHelper;
import stubserver.LocalServer;

/** The ui/ screens that came into the build, each opened from an explicit intent. */
@RunWith(RobolectricTestRunner.class)
public class UiScreensTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private LocalServer server;

    @Before
    public void startServer() throws Exception {
        // The stub data is read from stubs/server/data under the project.dir system property, so
        // the test run must set that property.
        server = LocalServer.start(new File(System.getProperty("project.dir"), "stubs/server/data"), 0);
        // What the splash sets up from the served config.
        FrameConstants.domainUrl = server.baseUrl();
        PrefsHelper.putString("api_key", "local-test-key");
    }

    @After
    public void stopServer() {
        // Stopping here means each test starts its own server, with nothing left from the one
        // before.
        server.stop();
    }

    /**
     * setClass replaces any component already on the intent, so callers pass only extras. Idling
     * the main looper runs tasks posted during setup, so the first callbacks have run when the
     * activity is returned.
     */
    private <T extends Activity> T open(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent.setClass(context, screen)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Writes a 30 by 40 ARGB bitmap as a JPEG at quality 90; mkdirs creates the folder when it is
     * absent and its result is ignored when it already exists.
     */
    private static File photo(File dir, String name) throws Exception {
        dir.mkdirs();
        File file = new File(dir, name);
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(30, 40, android.graphics.Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    @Test
    public void menuListsTheServedFrameCategories() throws Exception {
        MenuActivity menu = open(MenuActivity.class, new Intent());
        RecyclerView list = menu.findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // Without a measure and layout pass the RecyclerView has no child views, so getChildAt(0)
        // would be null; an exact 720 by 1280 pass builds the first row.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        TextView title = list.getChildAt(0).findViewById(R.id.txt_recy);
        assertTrue(title.getText().length() > 0);
    }

    @Test
    public void menuClosesItsLoadingDialogWhenTheServerAnswersNothing() throws Exception {
        AtomicInteger asked = new AtomicInteger();
        // Port 0 takes a free ephemeral port on loopback and backlog 0 uses the system default.
        HttpServer empty = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        empty.createContext("/", exchange -> {
            asked.incrementAndGet();
            // A length of -1 sends a 200 with no body at all.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        empty.start();
        try {
            // The stub server from startServer keeps running but is no longer asked, since the
            // menu now reads from this address.
            FrameConstants.domainUrl = "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + empty.getAddress().getPort();
            open(MenuActivity.class, new Intent());
            Dialog loading = ShadowDialog.getLatestDialog();
            assertTrue(loading instanceof ProgressDialog);
            // Requires exactly one request and the dialog dismissed afterwards, so the empty
            // answer must still end the loading state.
            waitFor(() -> asked.get() == 1 && !loading.isShowing());
        } finally {
            empty.stop(0);
        }
    }

    @Test
    public void galleryShowsTheSavedCreations() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE");
        // A single file in the creation folder is why the grid is expected to hold exactly one
        // item.
        photo(new File(AppPaths.creationDirectory), "Picture1.jpg");
        PhotoGalleryActivity gallery = open(PhotoGalleryActivity.class, new Intent());
        assertEquals("My Creation", ((TextView) gallery.findViewById(R.id.text_action_bar_title)).getText().toString());
        RecyclerView grid = gallery.findViewById(R.id.grid_gallery_photo);
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 1);
        // Back waits for the interstitial; with no ad the screen closes.
        gallery.onBackPressed();
        assertTrue(gallery.isFinishing());
    }

    @Test
    public void savedPhotoShowsThePhotoAndItsPath() throws Exception {
        File saved = photo(context.getExternalFilesDir(null), "Picture2.jpg");
        // The path goes in as an extra, and the screen shows it after a Saved at: prefix.
        SavedPhotoActivity screen = open(SavedPhotoActivity.class, new Intent().putExtra("BUNDLE_KEY_PHOTO_SAVED_PATH", saved.getPath()));
        TextView path = screen.findViewById(R.id.text_save_path);
        assertEquals("Saved at: " + saved.getPath(), path.getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.image_photo_saved).getVisibility());
    }
}
