/*
 * Robolectric tests for the frame path: home categories loaded from a local server, a category's
 * frame list, and downloading a missing frame. They also cover opening the frame editor with a
 * picked photo, flipping, rotating and zooming, saving as JPEG, and sharing. The static helpers
 * startLikeSplash, waitFor, press, grid and cell are shared with other tests, which import
 * waitFor. openCategory builds the home screen once and stores it and its frames request in
 * fields. Later result replays go back to that same home screen and request. save clears earlier
 * started activities before pressing save, so the next started activity it reads is the share
 * screen.
 */
package app.diwali.photoeditor.photoframe;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

import app.diwali.photoeditor.photoframe.activities.MainActivity;
import app.diwali.photoeditor.photoframe.activities.PhotoShareActivity;
import app.diwali.photoeditor.photoframe.adapters.FrameListAdapter;
import app.diwali.photoeditor.photoframe.frame.CollageItemContainer;
import app.diwali.photoeditor.photoframe.frame.DownloadFrameActivity;
import app.diwali.photoeditor.photoframe.frame.ImagePickerActivity;
import app.diwali.photoeditor.photoframe.frame.PhotoEditorActivity;
import app.diwali.photoeditor.photoframe.frame.PhotoFrameActivity;
import app.layout.AppPaths;
import app.layout.EditorType;
import app.layout.FrameCategoryAdapter;
import app.layout.FrameConstants;
import app.layout.ImageItem;
import app.layout.StickerCategory;
import prefs.PrefsHelper;
import stubserver.LocalServer;
import utils.StickerUtils;

/** Issue 4: choose a frame, download it, put a photo in it, save and share. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class FrameFlowTest {

    /**
     * Started before each test and stopped after it.
     */
    private LocalServer server;
    /**
     * The served data folder, read directly so downloaded bytes can be compared with the source
     * files.
     */
    private File data;
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Built by the first openCategory call and reused by later calls and by result replays.
     */
    private MainActivity home;
    /**
     * The frames screen's start intent, needed to deliver its result back to home.
     */
    private Intent framesRequest;

    @Before
    public void startServer() throws Exception {
        server = startLikeSplash(context);
        data = new File(System.getProperty("project.dir"), "stubs/server/data");
    }

    /** Starts the server stand-in and sets up what the splash leaves at start: the config's address and key, the screen size. */
    static LocalServer startLikeSplash(Context context) throws Exception {
        LocalServer server = LocalServer.start(new File(System.getProperty("project.dir"), "stubs/server/data"), 0);
        // Static, so screens created later fetch from this server instead of the configured
        // address.
        FrameConstants.domainUrl = server.baseUrl();
        PrefsHelper.putString("api_key", "local-test-key");
        // StickerUtils keeps the screen size in static fields, which are filled from the 360x640
        // dp qualifier at xhdpi, that is 720x1280 pixels.
        StickerUtils.screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        StickerUtils.screenHeight = context.getResources().getDisplayMetrics().heightPixels;
        // As on a device, the public Pictures folder lies inside the external storage (FileProvider's external-path).
        ShadowEnvironment.setExternalStorageDirectory(new File(AppPaths.pictureDirectory).getParentFile().getParentFile().toPath());
        // Granted up front so screens that check this permission see it as held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES");
        return server;
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the condition holds, for up to 10 s; the condition is asked once a round. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The first idle runs work that is already posted, so a condition that is met at once
        // passes without any sleep.
        shadowOf(Looper.getMainLooper()).idle();
        boolean met = condition.getAsBoolean();
        // Up to 200 rounds of 50 ms give the 10 s limit; the real sleep lets background work such
        // as server fetches and decoding move forward between idles.
        for (int i = 0; i < 200 && !met; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            met = condition.getAsBoolean();
        }
        // Fails the test with this message when the time runs out; it never returns false.
        assertTrue("condition not reached in 10 s", met);
    }

    /** Touches a view for ms milliseconds (the editor's tools repeat while held). */
    static void press(View view, long ms) {
        long now = SystemClock.uptimeMillis();
        // Both events share the down time now, at point (1,1); only the UP event's time moves
        // forward by ms.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        // Advances the paused main looper by ms, so repeating actions scheduled while held run
        // that many times; with ms 0 the press is a plain tap.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(ms));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + ms, MotionEvent.ACTION_UP, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void assertNear(int expected, int actual) {
        // Sums the absolute red, green and blue differences and ignores alpha; for example
        // (255,0,0) against (250,5,3) gives 5+5+3 = 13, which is under 24 and passes; the failure
        // message shows the actual colour in hex.
        assertTrue(Integer.toHexString(actual), Math.abs(Color.red(expected) - Color.red(actual)) + Math.abs(Color.green(expected) - Color.green(actual))
                + Math.abs(Color.blue(expected) - Color.blue(actual)) < 24);
    }

    /** Taps "see all" on a category row of the home tab, which lists what the server serves, and opens what it starts. */
    private PhotoFrameActivity openCategory(int row) throws Exception {
        if (home == null) home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The home list is measured and laid out by hand so view holders exist without a real
        // window.
        RecyclerView categories = grid(home.homeFragment.recyclerView);
        // Waits until both served categories are bound; row 0 then holds diya and row 1 holds
        // rangoli.
        waitFor(() -> categories.getAdapter() != null && categories.getAdapter().getItemCount() == 2);
        // Lays the list out again now that the data has arrived, so the row's holder exists for
        // the cast below.
        grid(categories);
        ((FrameCategoryAdapter.CategoryViewHolder) categories.findViewHolderForAdapterPosition(row)).moreButton.performClick();
        // A plain start recorded before the frames request is taken and dropped; the frames screen
        // is the one started for a result.
        shadowOf(home).getNextStartedActivity();
        framesRequest = shadowOf(home).getNextStartedActivityForResult().intent;
        PhotoFrameActivity activity = Robolectric.buildActivity(PhotoFrameActivity.class, framesRequest).setup().get();
        // Lets the frames screen bind its list before the caller lays it out.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static RecyclerView grid(Activity activity) {
        return grid((RecyclerView) activity.findViewById(R.id.grid_photo_Frames));
    }

    static RecyclerView grid(RecyclerView grid) {
        // 720x1280 pixels matches the 360x640 dp qualifier at xhdpi (2x), so the grid binds as
        // many items as it would on that screen.
        grid.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 720, 1280);
        return grid;
    }

    @Test
    public void eachCategoryShowsItsFramesAndAMissingFrameIsDownloadedThenReturned() throws Exception {
        // Opens rangoli first, then diya, from the same home screen, which shows that each row
        // opens its own folder.
        RecyclerView rangoli = grid(openCategory(1));
        assertEquals(3, rangoli.getAdapter().getItemCount());
        assertEquals("rangoli", ((FrameListAdapter) rangoli.getAdapter()).folderName);
        PhotoFrameActivity frames = openCategory(0);
        RecyclerView grid = grid(frames);
        assertEquals(3, grid.getAdapter().getItemCount());
        assertEquals("diya", ((FrameListAdapter) grid.getAdapter()).folderName);

        // Position 1 maps to the frame file .image_2.png, which is not on the device, so the frame
        // list must start the downloader rather than return.
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        ShadowActivity.IntentForResult download = shadowOf(frames).getNextStartedActivityForResult();
        assertEquals(DownloadFrameActivity.class.getName(), download.intent.getComponent().getClassName());
        DownloadFrameActivity downloader = Robolectric.buildActivity(DownloadFrameActivity.class, download.intent).setup().get();
        File frame = new File(context.getFilesDir(), "diya/.image_2.png");
        // The done icon becomes visible only when the download has finished.
        waitFor(() -> downloader.doneImage.getVisibility() == View.VISIBLE);
        // The stored file is byte-identical to the served 2.webp, even though it is saved under a
        // .png name.
        assertArrayEquals(Files.readAllBytes(new File(data, "files/Frame/diya/2.webp").toPath()), Files.readAllBytes(frame.toPath()));

        downloader.doneImage.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(downloader).getResultCode());
        // The downloader's result is replayed into the frames screen, which must pass the path and
        // folder on in its own OK result.
        shadowOf(frames).receiveResult(download.intent, Activity.RESULT_OK, shadowOf(downloader).getResultIntent());
        assertEquals(Activity.RESULT_OK, shadowOf(frames).getResultCode());
        assertEquals(frame.getPath(), shadowOf(frames).getResultIntent().getStringExtra("BUNDLE_KEY_FRAME_PATH"));
        assertEquals("diya", shadowOf(frames).getResultIntent().getStringExtra("foldername"));
        // The home tab opens the frame editor on it.
        shadowOf(home).receiveResult(framesRequest, Activity.RESULT_OK, shadowOf(frames).getResultIntent());
        Intent editor = shadowOf(home).getNextStartedActivity();
        assertEquals(PhotoEditorActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(frame.getPath(), editor.getStringExtra("BUNDLE_KEY_PATH_FILE_FRAME"));
        assertEquals(EditorType.PHOTO_FRAME, editor.getSerializableExtra("BUNDLE_KEY_TYPE_PHOTO_EDITOR"));
    }

    @Test
    public void aFrameAlreadyOnTheDeviceIsReturnedWithoutADownload() throws Exception {
        File frame = new File(context.getFilesDir(), "rangoli/.image_1.png");
        frame.getParentFile().mkdirs();
        // Only the path is checked in this flow, so a one-byte file is enough to count as a frame
        // already on the device.
        Files.write(frame.toPath(), new byte[]{1});
        PhotoFrameActivity frames = openCategory(1);
        grid(frames).findViewHolderForAdapterPosition(0).itemView.performClick();
        // No downloader is started when the file exists; the frame list returns the path directly.
        assertNull(shadowOf(frames).getNextStartedActivity());
        assertEquals(frame.getPath(), shadowOf(frames).getResultIntent().getStringExtra("BUNDLE_KEY_FRAME_PATH"));
        // The same frame tapped in the home tab's row opens the editor at once.
        RecyclerView row = grid(((FrameCategoryAdapter.CategoryViewHolder) home.homeFragment.recyclerView.findViewHolderForAdapterPosition(1)).recycler);
        row.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent editor = shadowOf(home).getNextStartedActivity();
        assertEquals(PhotoEditorActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(frame.getPath(), editor.getStringExtra("BUNDLE_KEY_PATH_FILE_FRAME"));
    }

    /** Starts the frame editor the way PhotoFrameFragment.openPhotoEditor does, on a served frame. */
    private PhotoEditorActivity openEditor() throws Exception {
        File frame = new File(context.getFilesDir(), "diya/.image_1.png");
        frame.getParentFile().mkdirs();
        // Copies the served frame into the place a download would leave it; REPLACE_EXISTING lets
        // the tests run again over an existing file.
        Files.copy(new File(data, "files/Frame/diya/1.webp").toPath(), frame.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        // The editor reads the ratio and masking settings from preferences, so they are fixed here
        // before it is built.
        PrefsHelper.putString("ratio", "3:4");
        PrefsHelper.putString("is_masking", "False");
        Intent intent = new Intent(context, PhotoEditorActivity.class)
                .putExtra("BUNDLE_KEY_PATH_FILE_FRAME", frame.getPath()).putExtra("foldername", "diya").putExtra("framenumber", "3")
                .putExtra("BUNDLE_KEY_FRAME_SELECTED", (java.io.Serializable) null)
                .putExtra("BUNDLE_KEY_TYPE_PHOTO_EDITOR", EditorType.PHOTO_FRAME).putExtra("IS_SORT_TAB", false)
                .putExtra("BUNDLE_KEY_FIRST_TAB_NAME", StickerCategory.TATTOO);
        PhotoEditorActivity editor = Robolectric.buildActivity(PhotoEditorActivity.class, intent).setup().get();
        // Waits until both the bottom tools and at least one collage cell exist, since tests press
        // a cell straight away.
        waitFor(() -> editor.toolsBottom != null && cell(editor.managerCollage) != null);
        return editor;
    }

    static CollageItemContainer cell(View view) {
        // Depth-first search in child order; the first matching view wins, and null comes back
        // when the tree has none.
        if (view instanceof CollageItemContainer) return (CollageItemContainer) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            CollageItemContainer found = cell(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** A red-left / blue-right photo as the picker would return it. */
    private Intent pickedPhoto() throws Exception {
        Bitmap photo = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        // Columns 0..99 are red and columns 100..199 are blue, so a horizontal flip swaps which
        // half shows each colour.
        for (int x = 0; x < 200; x++) for (int y = 0; y < 200; y++) photo.setPixel(x, y, x < 100 ? Color.RED : Color.BLUE);
        File file = new File(context.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(new ImageItem(1, "photo.png", file.getPath()));
        // The editor reads the chosen photos from this extra as a list of ImageItem.
        return new Intent().putParcelableArrayListExtra("ImagePickerImages", items);
    }

    private String save(PhotoEditorActivity editor) throws Exception {
        while (shadowOf(editor).getNextStartedActivity() != null) ; // the picker's start
        press(editor.findViewById(R.id.btn_top_save), 0);
        // peek leaves the intent queued, so the next line can still take it.
        waitFor(() -> shadowOf(editor).peekNextStartedActivity() != null);
        Intent share = shadowOf(editor).getNextStartedActivity();
        assertEquals(PhotoShareActivity.class.getName(), share.getComponent().getClassName());
        // The saved file's path travels to the share screen in this extra.
        return share.getStringExtra("BUNDLE_KEY_PHOTO_SAVED_PATH");
    }

    @Test
    public void aPhotoPutInTheFrameIsFlippedRotatedZoomedSavedAsJpegAndShared() throws Exception {
        PhotoEditorActivity editor = openEditor();
        // Tapping an empty cell starts the image picker for a result.
        press(cell(editor.managerCollage), 0);
        ShadowActivity.IntentForResult picker = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(ImagePickerActivity.class.getName(), picker.intent.getComponent().getClassName());
        shadowOf(editor).receiveResult(picker.intent, Activity.RESULT_OK, pickedPhoto());
        shadowOf(Looper.getMainLooper()).idle();
        // Each save reflects all edits so far: flipped is plain plus the flip, rotated adds the
        // rotation, and zoomed adds the zoom.
        Bitmap plain = BitmapFactory.decodeFile(save(editor));
        press(editor.findViewById(R.id.btnFlipH), 0);
        Bitmap flipped = BitmapFactory.decodeFile(save(editor));
        // Held for 500 ms because the rotate and zoom tools repeat while pressed; a bare tap might
        // change too little to tell apart.
        press(editor.findViewById(R.id.btnRotateR), 500);
        Bitmap rotated = BitmapFactory.decodeFile(save(editor));
        press(editor.findViewById(R.id.btnZoomIn), 500);
        String zoomedPath = save(editor);
        Bitmap zoomed = BitmapFactory.decodeFile(zoomedPath);
        Bitmap frame = BitmapFactory.decodeFile(new File(context.getFilesDir(), "diya/.image_1.png").getPath());
        int w = plain.getWidth(), h = plain.getHeight();
        // The frame's border and the photo inside it (red left, blue right), mirrored by the flip.
        assertNear(frame.getPixel(2, 2), plain.getPixel(2, 2));
        // The points at w/4 and 3w/4 at mid height fall in the red and the blue half; for a
        // 600-wide save these are x = 150 and x = 450.
        assertNear(Color.RED, plain.getPixel(w / 4, h / 2));
        assertNear(Color.BLUE, plain.getPixel(w * 3 / 4, h / 2));
        assertNear(Color.BLUE, flipped.getPixel(w / 4, h / 2));
        assertNear(Color.RED, flipped.getPixel(w * 3 / 4, h / 2));
        assertFalse(rotated.sameAs(flipped));
        assertFalse(zoomed.sameAs(rotated));
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(zoomedPath, options);
        // Decoding the bounds only is enough to read the format: the save is a JPEG, which is why
        // assertNear allows some error instead of demanding exact colours.
        assertEquals("image/jpeg", options.outMimeType);
        assertTrue(zoomedPath.startsWith(AppPaths.pictureDirectory));

        PhotoShareActivity shareScreen = Robolectric.buildActivity(PhotoShareActivity.class,
                new Intent(context, PhotoShareActivity.class).putExtra("BUNDLE_KEY_PHOTO_SAVED_PATH", zoomedPath)).setup().get();
        shareScreen.findViewById(R.id.linear_layout_share_more).performClick();
        Intent chooser = shadowOf(shareScreen).getNextStartedActivity();
        // The share action is wrapped in a chooser; the ACTION_SEND intent is read from its
        // EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getParcelableExtra(Intent.EXTRA_STREAM).toString().endsWith(new File(zoomedPath).getName()));
        shareScreen.findViewById(R.id.imageViewHome).performClick();
        // The home button leads back to MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(shareScreen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void cancellingThePickerLeavesTheEditorAsItWas() throws Exception {
        PhotoEditorActivity editor = openEditor();
        CollageItemContainer cell = cell(editor.managerCollage);
        press(cell, 0);
        ShadowActivity.IntentForResult picker = shadowOf(editor).getNextStartedActivityForResult();
        // Captured so the test can compare by identity after the cancel.
        Object before = cell.imageViewCollage.getBackground();
        shadowOf(editor).receiveResult(picker.intent, Activity.RESULT_CANCELED, null);
        // Reference equality: a cancelled pick must not replace the cell's background, not even
        // with an equal drawable.
        assertTrue(before == cell.imageViewCollage.getBackground());
        assertFalse(editor.isFinishing());
    }

    @Test
    public void sharingToWhatsAppHandsItAContentUriItMayRead() throws Exception {
        // Saved under the public picture folder, which startLikeSplash placed inside external
        // storage, where the provider can expose it.
        File saved = new File(AppPaths.pictureDirectory, "shared.jpg");
        saved.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(saved)) {
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        PackageInfo whatsapp = new PackageInfo();
        whatsapp.packageName = "com.whatsapp";
        whatsapp.applicationInfo = new ApplicationInfo();
        whatsapp.applicationInfo.packageName = "com.whatsapp";
        // Installs a package with this name so the share screen finds the target app installed.
        shadowOf(context.getPackageManager()).installPackage(whatsapp);
        PhotoShareActivity shareScreen = Robolectric.buildActivity(PhotoShareActivity.class,
                new Intent(context, PhotoShareActivity.class).putExtra("BUNDLE_KEY_PHOTO_SAVED_PATH", saved.getPath())).setup().get();
        shareScreen.findViewById(R.id.linear_layout_whatsapp).performClick();
        Intent chooser = shadowOf(shareScreen).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The send intent is aimed at that package directly, though it is still wrapped in a
        // chooser.
        assertEquals("com.whatsapp", send.getPackage());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        // The URI must come from the app's own provider authority, packageName plus ".provider",
        // not be a file path.
        assertEquals(context.getPackageName() + ".provider", stream.getAuthority());
        assertTrue(stream.toString(), stream.getPath().endsWith("/shared.jpg"));
        // The read-grant flag lets the receiving app open the content URI without holding storage
        // permission.
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }
}
