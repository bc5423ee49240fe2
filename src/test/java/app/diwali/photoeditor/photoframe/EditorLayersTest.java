/*
 * Tests the photo editor's layer panels (filter, overlay, scratch, filmy) and its GPU effects
 * screen against a local stub server that serves the files under stubs/server/data. start points
 * the config_url preference at that server and runs the splash screen until its start button
 * appears. openFrameEditor copies a frame image to the path a download would leave it at and
 * starts PhotoEditorActivity with the extras the frame screen sends. save taps share and decodes
 * the file handed to PhotoShareActivity, so each test judges a change by comparing saved bitmaps
 * rather than views. The helpers are static and package-visible, so other tests in the package can
 * call them.
 */
package app.diwali.photoeditor.photoframe;

import static app.diwali.photoeditor.photoframe.FrameFlowTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ConfigurationInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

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

import app.diwali.photoeditor.photoframe.activities.PhotoShareActivity;
import app.diwali.photoeditor.photoframe.activities.SplashActivity;
import app.diwali.photoeditor.photoframe.frame.FilterEffectsActivity;
import app.diwali.photoeditor.photoframe.frame.LayoutEffects;
import app.diwali.photoeditor.photoframe.frame.PhotoEditorActivity;
import app.layout.AppPaths;
import app.layout.EditorType;
import app.layout.StickerCategory;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSepiaToneFilter;
import prefs.PrefsHelper;
import stubserver.LocalServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class EditorLayersTest {

    /**
     * Started before and stopped after every test.
     */
    private LocalServer server;
    /**
     * Root of the served files; the tests also count its files/ subfolders to know how many items
     * each list should show.
     */
    private File data;

    @Before
    public void start() throws Exception {
        // The build must set the project.dir system property, or this path will not lead to the
        // stub data.
        data = new File(System.getProperty("project.dir"), "stubs/server/data");
        server = LocalServer.start(data, 0);
        // Stores the stub server's config URL under config_url so the splash fetches its
        // configuration from it.
        PrefsHelper.putString("config_url", server.configUrl());
        // The editor tests run only after the splash has finished loading and shows its start
        // button.
        SplashActivityTest.waitForStartButton(Robolectric.buildActivity(SplashActivity.class).setup().get());
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * Sends a down and an up event at (1, 1), 50 ms apart and sharing one down time, so the view
     * sees a complete tap inside its bounds. Idling the looper then runs the click handler.
     */
    static void tap(View view) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The editor as PhotoFrameFragment.openPhotoEditor starts it, with frame 1 of the "diya" category downloaded. */
    static PhotoEditorActivity openFrameEditor(File data) throws Exception {
        // These preferences configure the editor; here masking is "False" and the ratio is 3:4.
        PrefsHelper.putString("is_masking", "False");
        PrefsHelper.putString("ratio", "3:4");
        File frame = new File(RuntimeEnvironment.getApplication().getFilesDir(), "diya/.image_1.png");
        frame.getParentFile().mkdirs();
        // REPLACE_EXISTING lets the copy overwrite a frame left by an earlier test.
        Files.copy(new File(data, "files/Frame/diya/1.webp").toPath(), frame.toPath(), StandardCopyOption.REPLACE_EXISTING);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoEditorActivity.class);
        intent.putExtra("BUNDLE_KEY_PATH_FILE_FRAME", frame.getPath());
        intent.putExtra("foldername", "diya");
        intent.putExtra("framenumber", "3");
        intent.putExtra("BUNDLE_KEY_TYPE_PHOTO_EDITOR", EditorType.PHOTO_FRAME);
        intent.putExtra("IS_SORT_TAB", false);
        intent.putExtra("BUNDLE_KEY_FIRST_TAB_NAME", StickerCategory.TATTOO);
        PhotoEditorActivity editor = Robolectric.buildActivity(PhotoEditorActivity.class, intent).setup().get();
        // Both the bottom tool bar and the displayed bitmap are set up asynchronously, so the
        // editor is returned only once both exist.
        waitFor(() -> editor.toolsMasterBottom != null && editor.displayBitmap != null);
        return editor;
    }

    /** True once the image (not the 8 px placeholder) is shown. */
    static boolean loaded(ImageView view) {
        // A width over 16 px separates a loaded image from the 8 px placeholder.
        return view.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth() > 16;
    }

    /** Taps the share button; the no-ad interstitial lets the save run, which opens the share screen with the saved file. */
    static Bitmap save(PhotoEditorActivity editor) throws InterruptedException {
        tap(editor.toolsMasterBottom.btnShare);
        // A one-element array lets the polling lambda store the intent, since a lambda cannot
        // assign a local variable.
        Intent[] share = new Intent[1];
        waitFor(() -> {
            // getNextStartedActivity removes each intent it returns, so intents for other screens
            // are dropped while polling until the share screen's intent arrives.
            Intent next = shadowOf(editor).getNextStartedActivity();
            if (next != null && next.getComponent().getClassName().equals(PhotoShareActivity.class.getName())) {
                share[0] = next;
            }
            return share[0] != null;
        });
        // Decodes the file named in BUNDLE_KEY_PHOTO_SAVED_PATH; the result is null if that file
        // cannot be decoded.
        return BitmapFactory.decodeFile(share[0].getStringExtra("BUNDLE_KEY_PHOTO_SAVED_PATH"));
    }

    @Test
    public void eachLayerListShowsTheServedItemsAndTheChosenItemAndOpacityChangeTheSavedImage() throws Exception {
        PhotoEditorActivity editor = openFrameEditor(data);
        // The image saved with no layer chosen, the baseline for the first panel.
        Bitmap before = save(editor);
        // Each row lists, in this order: the button that opens a panel, the panel layout, its item
        // list, its opacity seek bar, and its apply button. The loop reads them by index 0 to 4.
        int[][] panels = {
                {R.id.btnFilter, R.id.layoutListFilter, R.id.listFilter, R.id.seekBarAlphaFilter, R.id.filterApply},
                {R.id.btnOverlay, R.id.layoutListOverlay, R.id.listOverlay, R.id.seekBarAlphaOverlay, R.id.OverlayApply},
                {R.id.btnBlend, R.id.layoutListScratch, R.id.listScratch, R.id.seekBarAlphaScratch, R.id.ScratchApply},
                {R.id.btnfilmoverlay, R.id.layoutListFilmy, R.id.listFilmy, R.id.seekBarAlphaFilmy, R.id.FilmyApply}};
        // Aligned with panels by index; each panel must list exactly as many items as the server
        // holds files in this folder.
        String[] folders = {"filter", "overlays", "scratches", "filmyoverlay"};
        for (int p = 0; p < panels.length; p++) {
            int[] ids = panels[p];
            tap(editor.findViewById(ids[0]));
            waitFor(() -> editor.findViewById(ids[1]).getVisibility() == View.VISIBLE);
            LinearLayout list = editor.findViewById(ids[2]);
            // The list holds a single LinearLayout, which in turn holds one child per item.
            waitFor(() -> list.getChildCount() == 1);
            LinearLayout items = (LinearLayout) list.getChildAt(0);
            assertEquals(new File(data, "files/" + folders[p]).list().length, items.getChildCount());
            for (int i = 0; i < items.getChildCount(); i++) {
                ImageView thumb = items.getChildAt(i).findViewById(R.id.image_frame);
                // Every thumbnail must load, not only the ones that get clicked.
                waitFor(() -> thumb.getDrawable() != null);
            }
            items.getChildAt(0).performClick();
            // Saving waits until canLoadImage is true again, so the chosen layer has been applied
            // before the share tap.
            waitFor(() -> editor.canLoadImage);
            Bitmap first = save(editor);
            items.getChildAt(1).performClick();
            waitFor(() -> editor.canLoadImage);
            Bitmap second = save(editor);
            ((SeekBar) editor.findViewById(ids[3])).setProgress(100);
            Bitmap opaque = save(editor);
            tap(editor.findViewById(ids[4]));
            waitFor(() -> editor.findViewById(ids[1]).getVisibility() == View.GONE);
            // Failures are labelled with the folder name. Each step (first item, second item, full
            // opacity) must change the image.
            assertFalse(folders[p], first.sameAs(before));
            assertFalse(folders[p], second.sameAs(first));
            assertFalse(folders[p], opaque.sameAs(second));
            // Layers stack, so the next panel is compared against the image that already carries
            // this one.
            before = opaque;
        }
    }

    @Test
    public void effectButtonListsTheGpuEffectsAndItsResultReplacesThePhotoWhileBackingOutChangesNothing() throws Exception {
        // The photo sits in the picture directory under a creation's file name, like a picture
        // opened for editing from the gallery.
        File photo = new File(AppPaths.pictureDirectory, "Picture1.jpg");
        photo.getParentFile().mkdirs();
        Files.copy(new File(data, "files/Frame/rangoli/2.webp").toPath(), photo.toPath(), StandardCopyOption.REPLACE_EXISTING);
        // Started as PhotoDetailActivity's edit button starts it.
        Intent edit = new Intent(RuntimeEnvironment.getApplication(), PhotoEditorActivity.class);
        edit.putExtra("BUNDLE_KEY_PATH_FILE_EDITOR", photo.getPath());
        edit.putExtra("BUNDLE_KEY_TYPE_PHOTO_EDITOR", EditorType.PHOTO_EDITOR);
        PhotoEditorActivity editor = Robolectric.buildActivity(PhotoEditorActivity.class, edit).setup().get();
        // In photo-editor mode readiness is shown by mainBitmap rather than by displayBitmap.
        waitFor(() -> editor.toolsMasterBottom != null && editor.mainBitmap != null);
        // The image before any effect; both the cancel path and the apply path are compared
        // against it.
        Bitmap before = save(editor);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        tap(editor.toolsMasterBottom.btnEffect);
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        // The assignment inside the lambda both keeps the intent and ends the wait once the editor
        // has started an activity for result.
        waitFor(() -> (started[0] = shadowOf(editor).getNextStartedActivityForResult()) != null);
        // The editor gets the result back later through receiveResult against this same intent.
        assertEquals(112, started[0].requestCode);
        // GPUImageView refuses a device without OpenGL ES 2.0.
        ConfigurationInfo gles2 = new ConfigurationInfo();
        gles2.reqGlEsVersion = 0x20000;
        // This must be set before the effects screen is built, because its GPUImageView checks the
        // reported OpenGL ES version when it is created.
        shadowOf((ActivityManager) editor.getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(gles2);
        FilterEffectsActivity effects = Robolectric.buildActivity(FilterEffectsActivity.class, started[0].intent).setup().get();
        // The effects list must fill to 34 entries, and the loop then waits until every preview
        // has loaded.
        waitFor(() -> effects.linearListEffects.getChildCount() == 34);
        for (int i = 0; i < 34; i++) {
            LayoutEffects item = (LayoutEffects) effects.linearListEffects.getChildAt(i);
            waitFor(() -> loaded(item.gpuImage));
        }
        LayoutEffects sepia = (LayoutEffects) effects.linearListEffects.getChildAt(4);
        // The title is checked first, so a reordered list fails here rather than at the filter
        // type check.
        assertEquals("Sepia", sepia.getTitle());
        sepia.relativeRoot.performClick();
        assertTrue(effects.currentFilter instanceof GPUImageSepiaToneFilter);
        assertEquals(View.VISIBLE, effects.layoutSeerBar.getVisibility());
        effects.seekBarAdjuster.setProgress(90);
        // Progress 90 on the adjuster must show as "90%".
        assertEquals("90%", effects.textPercent.getText().toString());

        effects.imageCancel.performClick();
        assertTrue(effects.isFinishing());
        // The cancel result is replayed into the editor, which must then save exactly the image it
        // saved before.
        shadowOf(editor).receiveResult(started[0].intent, shadowOf(effects).getResultCode(), shadowOf(effects).getResultIntent());
        assertTrue(save(editor).sameAs(before));

        // Apply renders through GPUImage's GL thread, which never draws without a GL surface here,
        // so its output file is put in place and handed back as FilterEffectsActivity returns it.
        File rendered = new File(AppPaths.workDir, ".ImageEffect.jpg");
        Files.copy(new File(data, "files/Frame/diya/1.webp").toPath(), rendered.toPath(), StandardCopyOption.REPLACE_EXISTING);
        // RESULT_OK with PHOTO_APPLY_FILTER_PATH makes the editor replace its photo with that
        // file, so the next save must differ from the baseline.
        shadowOf(editor).receiveResult(started[0].intent, Activity.RESULT_OK, new Intent().putExtra("PHOTO_APPLY_FILTER_PATH", rendered.getPath()));
        assertFalse(save(editor).sameAs(before));
    }
}
