/*
 * Opens the photo editor the way the photo picker does, drives its tools with real clicks and
 * touch events, then decodes the JPEG that Save writes and hands to the share screen to check its
 * pixels. Test photos are 400x300 bitmaps of known colours, so a change is measured by counting
 * the pixels on a row that move more than 24 per channel away from the expected colour. Most tests
 * follow one order: open, then tool or brush to open a panel, then strokes or list clicks, then
 * the panel's own save button to keep the change, then save() to write and read back the result.
 * The editor field is set by start and read by every helper.
 */
package app.diwali.photoeditor.photoframe;

import static app.diwali.photoeditor.photoframe.FrameFlowTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import analytics.Analytics;
import app.diwali.photoeditor.photoframe.activities.EditorActivity;
import app.diwali.photoeditor.photoframe.activities.PhotoPickerActivity;
import app.diwali.photoeditor.photoframe.activities.PhotoPickerCallback;
import app.diwali.photoeditor.photoframe.activities.PhotoShareActivity;
import app.diwali.photoeditor.photoframe.activities.SplashActivity;
import app.layout.AppPaths;
import app.model.PhotoItem;
import prefs.PrefsHelper;
import stubserver.LocalServer;

/** Issue 10: the photo editor screen, opened from the photo picker, and what its tools do to the saved photo. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PhotoEditorScreenTest {

    /**
     * Mid-range channel values, so a tool can push the colour either brighter or darker and the
     * change still shows.
     */
    static final int PHOTO = Color.rgb(100, 150, 200);
    // Main tool bar positions (MainToolAdapter) and brush tools (ToolAdapter).
    static final int FILTER = 1, ADJUST = 2, OVERLAY = 4, BRUSH = 5, TEXT = 6, STICKER = 7;
    static final int PAINT = 0, MAGIC = 1, NEON = 2, MOSAIC = 3;
    /** Position of #FF0000 in the brush colour lists (ColorAdapter2). */
    static final int RED = 10;

    /**
     * Set by start(); a second open() in the same test replaces it, and every helper then works on
     * the new screen.
     */
    EditorActivity editor;

    static void idle() {
        // Runs all tasks already queued on the main looper without moving the clock forward.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Bitmap solid(int color) {
        // At 400x300, pixel (200,150) is the centre, row 150 runs through the middle and row 40
        // lies well above it.
        Bitmap b = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        return b;
    }

    /** A photo tapped in the picker: after the interstitial the picker opens the editor with it. */
    EditorActivity open(Bitmap photo) throws Exception {
        // PNG is lossless, so the editor loads the exact colour; pickerOpensTheEditorWithThePhoto
        // relies on this for its exact pixel check.
        File file = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        start(file.getAbsolutePath());
        // The loading view hides once the photo has been decoded into the editor.
        waitFor(() -> editor.loadingView.getVisibility() == View.GONE);
        return editor;
    }

    void start(String path) {
        PhotoPickerActivity picker = Robolectric.buildActivity(PhotoPickerActivity.class).setup().get();
        // Calls the picker's callback directly, as if an interstitial had just closed, so no ad
        // has to run.
        new PhotoPickerCallback(new PhotoPickerActivity.PhotoPickerListener(picker), new PhotoItem(1, path)).onInterstitialClosed();
        // idleFor moves the looper clock on by a second, so tasks posted with a delay also run
        // before the started intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent intent = shadowOf(picker).getNextStartedActivity();
        assertEquals(EditorActivity.class.getName(), intent.getComponent().getClassName());
        editor = Robolectric.buildActivity(EditorActivity.class, intent).setup().get();
    }

    void click(int id) {
        editor.findViewById(id).performClick();
        idle();
    }

    static void clickItem(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idle();
        // Scrolling first makes the row exist; a null holder means the position is out of range or
        // was not laid out.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("item " + position, holder);
        View wrapper = holder.itemView.findViewById(R.id.linear_layout_wrapper_adjust);
        View square = holder.itemView.findViewById(R.id.square_view);
        (wrapper != null ? wrapper : square != null ? square : holder.itemView).performClick();
        idle();
    }

    void tool(int position) throws Exception {
        clickItem(editor.findViewById(R.id.recycler_view_tools), position);
        // Some tools show the loading view while they prepare; the wait keeps later clicks off a
        // screen that is still busy.
        waitFor(() -> editor.loadingView.getVisibility() == View.GONE);
    }

    void brush(int position) throws Exception {
        tool(BRUSH);
        // Once the brush tool is open, effectToolsLayout holds the brush list: paint, magic, neon
        // and mosaic.
        clickItem((RecyclerView) editor.effectToolsLayout, position);
        waitFor(() -> editor.loadingView.getVisibility() == View.GONE);
    }

    /** A finger stroke across the photo at the given height (0..1 of the view). */
    void stroke(float height) {
        View v = editor.drawingView;
        float w = v.getWidth(), y = v.getHeight() * height;
        long t = SystemClock.uptimeMillis();
        // The stroke goes from 10% to 90% of the width in 16 equal moves; move 8 lands at 0.1 +
        // 0.8 * 8 / 16 = 0.5, the centre.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, w * 0.1f, y, 0));
        for (int i = 1; i <= 16; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, w * (0.1f + 0.8f * i / 16), y, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, w * 0.9f, y, 0));
        // Idling lets the view finish drawing before the next step.
        idle();
    }

    /** Save button: the JPEG that the share screen is opened with. */
    Bitmap save() throws Exception {
        click(R.id.text_view_save);
        return shared();
    }

    Bitmap shared() throws Exception {
        Intent[] next = new Intent[1];
        // The one-slot array lets the lambda keep the intent between polls; the || stops at the
        // first non-null value, because getNextStartedActivity removes the intent it returns.
        waitFor(() -> next[0] != null || (next[0] = shadowOf(editor).getNextStartedActivity()) != null);
        assertEquals(PhotoShareActivity.class.getName(), next[0].getComponent().getClassName());
        File file = new File(next[0].getStringExtra("BUNDLE_KEY_PHOTO_SAVED_PATH"));
        // Canonical paths are compared so that relative or linked forms of the same folder still
        // match.
        assertEquals(new File(AppPaths.creationDirectory).getCanonicalPath(), file.getParentFile().getCanonicalPath());
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // A bounds-only decode fills outMimeType without reading the pixels, which proves the file
        // is a JPEG and not just a file named like one.
        BitmapFactory.decodeFile(file.getPath(), options);
        assertEquals("image/jpeg", options.outMimeType);
        return BitmapFactory.decodeFile(file.getPath());
    }

    static boolean near(int a, int b) {
        // A tolerance of under 24 per channel absorbs JPEG rounding: red 100 against 123 counts as
        // near, against 124 it does not.
        return Math.abs(Color.red(a) - Color.red(b)) < 24 && Math.abs(Color.green(a) - Color.green(b)) < 24
                && Math.abs(Color.blue(a) - Color.blue(b)) < 24;
    }

    /** How many pixels of row y (x 60..340) are not near the colour. */
    static int changed(Bitmap b, int y, int color) {
        int n = 0;
        // Only x 60 to 339 is scanned, skipping 60 pixels at each edge of the 400-wide photo,
        // which gives 280 pixels per row.
        for (int x = 60; x < 340; x++) {
            n += near(b.getPixel(x, y), color) ? 0 : 1;
        }
        return n;
    }

    /** A stroke changes the saved photo along its row and leaves the rest alone. */
    static void assertStrokeRow(Bitmap saved) {
        // More than 200 of the 280 scanned pixels must change on the stroke's row, while row 40,
        // 110 rows above, must stay exactly the photo colour.
        assertTrue("row of the stroke", changed(saved, 150, PHOTO) > 200);
        assertEquals("away from the stroke", 0, changed(saved, 40, PHOTO));
    }

    @Test
    public void pickerOpensTheEditorWithThePhoto() throws Exception {
        open(solid(PHOTO));
        Bitmap shown = editor.customView.getCurrentBitmap();
        assertEquals(400, shown.getWidth());
        assertEquals(300, shown.getHeight());
        // Exact equality holds here because the photo was written as PNG and has not been saved as
        // JPEG yet.
        assertEquals(PHOTO, shown.getPixel(200, 150));
        // Both views must have been laid out, or the touch strokes in later tests would land on a
        // zero-sized view.
        assertTrue(editor.customView.getWidth() > 0 && editor.drawingView.getHeight() > 0);
    }

    @Test
    public void saveWritesAJpegToCreationsAndOpensTheShareScreen() throws Exception {
        open(solid(PHOTO));
        Bitmap saved = save();
        assertEquals(400, saved.getWidth());
        assertTrue(near(PHOTO, saved.getPixel(200, 150)));
        // Nothing unsaved: back leaves at once.
        editor.onBackPressed();
        assertTrue(editor.isFinishing());
    }

    @Test
    public void paintBrushStrokeShowsOnTheSavedPhoto() throws Exception {
        open(solid(PHOTO));
        brush(PAINT);
        assertEquals(View.VISIBLE, editor.paintLayout.getVisibility());
        clickItem((RecyclerView) editor.paintBrushesLayout, RED);
        stroke(0.5f);
        click(R.id.image_view_save_paint);
        Bitmap saved = save();
        assertStrokeRow(saved);
        // The centre of the stroke carries the chosen brush colour.
        assertTrue(near(Color.RED, saved.getPixel(200, 150)));
    }

    @Test
    public void neonBrushStrokeShowsOnTheSavedPhoto() throws Exception {
        open(solid(PHOTO));
        brush(NEON);
        assertEquals(View.VISIBLE, editor.neonLayout.getVisibility());
        clickItem((RecyclerView) editor.neonBrushesLayout, RED);
        stroke(0.5f);
        click(R.id.image_view_save_neon);
        Bitmap saved = save();
        assertStrokeRow(saved);
        // The neon stroke has a white core at its centre and a red glow just beside it: 7 rows
        // above, red must outweigh blue, while the photo's own blue is higher than its red.
        assertTrue("white core", near(Color.WHITE, saved.getPixel(200, 150)));
        int glow = saved.getPixel(200, 143);
        assertTrue("red glow", Color.red(glow) > Color.blue(glow));
    }

    @Test
    public void magicBrushStrokeShowsOnTheSavedPhoto() throws Exception {
        open(solid(PHOTO));
        brush(MAGIC);
        assertEquals(View.VISIBLE, editor.magicLayout.getVisibility());
        stroke(0.5f);
        click(R.id.image_view_save_magic);
        // The first magic brush stamps its frames along the stroke.
        int frame = BitmapFactory.decodeResource(editor.getResources(), R.drawable.bg1).getPixel(0, 0);
        Bitmap saved = save();
        assertStrokeRow(saved);
        assertTrue(near(frame, saved.getPixel(200, 150)));
    }

    @Test
    public void magicBrushStrokeShowsFullyWhenThePaintOpacityIsLow() throws Exception {
        open(solid(PHOTO));
        brush(PAINT);
        editor.firstOpacityIcon.performClick();
        // 10 is a low opacity; the paint panel is saved so that the setting stays in force when
        // the magic brush is chosen next.
        editor.firstOpacitySeekBar.setProgress(10);
        click(R.id.image_view_save_paint);
        brush(MAGIC);
        stroke(0.5f);
        click(R.id.image_view_save_magic);
        // The paint opacity is for paint strokes: the magic frames keep their own colours.
        int frame = BitmapFactory.decodeResource(editor.getResources(), R.drawable.bg1).getPixel(0, 0);
        int stamp = save().getPixel(200, 150);
        assertTrue(Integer.toHexString(stamp), near(frame, stamp));
    }

    @Test
    public void undoRemovesTheLastStroke() throws Exception {
        open(solid(PHOTO));
        brush(PAINT);
        // Strokes at a quarter and at half of the view's height land on photo rows 75 and 150, as
        // the checks at the end show.
        stroke(0.25f);
        stroke(0.5f);
        // A single undo removes only the later stroke, on row 150, and keeps the one on row 75.
        click(R.id.image_view_undo_brush);
        click(R.id.image_view_save_paint);
        Bitmap saved = save();
        assertEquals(0, changed(saved, 150, PHOTO));
        assertTrue(changed(saved, 75, PHOTO) > 200);
    }

    @Test
    public void eraserRemovesPaint() throws Exception {
        open(solid(PHOTO));
        brush(PAINT);
        stroke(0.5f);
        // The second stroke follows the first one's path with the eraser, so it should remove all
        // of the paint.
        editor.firstEraserIcon.performClick();
        stroke(0.5f);
        click(R.id.image_view_save_paint);
        assertEquals(0, changed(save(), 150, PHOTO));
    }

    @Test
    public void mosaicBrushPaintsTheMosaicOfThePhoto() throws Exception {
        // Stripes 7 px wide: the mosaic's 20 px cells each take one stripe's colour.
        Bitmap stripes = solid(Color.BLUE);
        for (int x = 0; x < 400; x++) {
            for (int y = 0; y < 300; y++) {
                // x / 7 % 2 == 0 makes columns 0 to 6 yellow and 7 to 13 blue, alternating every 7
                // columns.
                if (x / 7 % 2 == 0) stripes.setPixel(x, y, Color.YELLOW);
            }
        }
        open(stripes);
        brush(MOSAIC);
        assertEquals(View.VISIBLE, editor.mosaicLayout.getVisibility());
        stroke(0.5f);
        click(R.id.image_view_save_paint);
        Bitmap saved = save();
        // Along the stroke the row differs from the untouched stripes above it, which keep their colours.
        int mosaic = 0;
        for (int x = 60; x < 340; x++) {
            mosaic += near(saved.getPixel(x, 150), saved.getPixel(x, 40)) ? 0 : 1;
            // x % 7 == 3 is the middle column of each stripe, clear of the blur that JPEG adds at
            // stripe edges.
            if (x % 7 == 3) assertTrue(near(stripes.getPixel(x, 40), saved.getPixel(x, 40)));
            // x / 20 * 20 + 10 is the centre of the 20-pixel cell that holds x, for example x = 65
            // gives 70; that pixel must be one stripe's colour and not a blend of the two.
            int cell = saved.getPixel(x / 20 * 20 + 10, 150);
            assertTrue("a stripe colour", near(Color.YELLOW, cell) || near(Color.BLUE, cell));
        }
        // More than 50 of the 280 scanned pixels must differ from the stripes above.
        assertTrue("cells along the stroke", mosaic > 50);
    }

    /** Opens the filter list, picks one and keeps it. */
    Bitmap filtered(int position) throws Exception {
        tool(FILTER);
        assertEquals(View.VISIBLE, editor.effectPanel.getVisibility());
        clickItem(editor.effectListView, position);
        click(R.id.image_view_save_effect);
        return save();
    }

    @Test
    public void twoFiltersGiveTwoDifferentSavedPhotos() throws Exception {
        open(solid(PHOTO));
        // The editor is opened again between the two filters, so the second filter works on the
        // untouched photo and not on the grey result.
        int grey = filtered(1).getPixel(200, 150);
        open(solid(PHOTO));
        int hue = filtered(3).getPixel(200, 150);
        assertFalse(near(PHOTO, grey));
        assertFalse(near(PHOTO, hue));
        assertFalse(near(grey, hue));
    }

    @Test
    public void overlayAtHalfIntensityShowsOnTheSavedPhoto() throws Exception {
        open(solid(PHOTO));
        tool(OVERLAY);
        assertEquals(View.VISIBLE, editor.overlayPanel.getVisibility());
        // The intensity bar starts at 50, which is the half strength the expected value below is
        // worked out for.
        assertEquals(50, editor.intensitySeekBar.getProgress());
        clickItem(editor.overlayListView, 0);
        click(R.id.image_view_save_overlay);
        // Overlay 0 lifts the blacks to 60: red 100 becomes 136 at full strength, 118 at half.
        int red = Color.red(save().getPixel(200, 150));
        assertTrue("red " + red, red > 110 && red < 128);
    }

    @Test
    public void adjustBarChangesTheSavedPhoto() throws Exception {
        open(solid(PHOTO));
        tool(ADJUST);
        assertEquals(View.VISIBLE, editor.filterLayout.getVisibility());
        View bar = editor.degreeSeekBar;
        long t = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, bar.getWidth() / 2f, 5, 0));
        // The drag starts at the centre of the bar and goes to its left end.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 0, 5, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 0, 5, 0));
        click(R.id.image_view_save_adjust);
        // Brightness, the first setting, went up.
        assertTrue(Color.red(save().getPixel(200, 150)) > 124);
    }

    @Test
    public void textShowsWherePlaced() throws Exception {
        open(solid(PHOTO));
        tool(TEXT);
        assertEquals(View.VISIBLE, editor.textLayout.getVisibility());
        click(R.id.text_view_add_text);
        Dialog dialog = editor.textDialog.getDialog();
        ((EditText) dialog.findViewById(R.id.edit_text_add_text)).setText("HELLO");
        dialog.findViewById(R.id.text_view_text_done).performClick();
        idle();
        // Confirmed text is added to the custom view as one sticker.
        assertEquals(1, editor.customView.getStickers().size());
        click(R.id.image_view_save_text);
        Bitmap saved = save();
        assertTrue("text in the middle", changed(saved, 150, PHOTO) > 0);
        // Row 40 stays untouched, so the text is kept to the middle of the photo.
        assertEquals(0, changed(saved, 40, PHOTO));
    }

    @Test
    public void stickerFromTheServerShowsWherePlaced() throws Exception {
        // This class has no per-test server, so this test starts its own and stops it in finally,
        // even when a check fails.
        LocalServer server = LocalServer.start(new File(System.getProperty("project.dir"), "stubs/server/data"), 0);
        try {
            // The splash loads the served config: the sticker host and counts.
            PrefsHelper.putString("config_url", server.configUrl());
            // The splash must finish loading the served config, with the sticker host, before the
            // editor asks for stickers.
            SplashActivityTest.waitForStartButton(Robolectric.buildActivity(SplashActivity.class).setup().get());
            open(solid(PHOTO));
            tool(STICKER);
            assertEquals(View.VISIBLE, editor.stickerLayout.getVisibility());
            ViewPager pager = editor.stickerViewPager;
            // Sticker pages are created after the panel opens, so the test waits for the first
            // page.
            waitFor(() -> pager.getChildCount() > 0);
            RecyclerView grid = pager.getChildAt(0).findViewById(R.id.recyclerViewSticker);
            clickItem(grid, 0);
            waitFor(() -> editor.customView.getStickers().size() == 1);
            click(R.id.image_view_save_sticker);
            Bitmap saved = save();
            assertFalse("sticker in the middle", near(PHOTO, saved.getPixel(200, 150)));
            // The corner pixel keeps the photo colour, so the sticker covers only part of the
            // photo.
            assertTrue(near(PHOTO, saved.getPixel(20, 20)));
        } finally {
            server.stop();
        }
    }

    @Test
    public void backWithUnsavedChangesAsksBeforeLeaving() throws Exception {
        open(solid(PHOTO));
        brush(PAINT);
        stroke(0.5f);
        // The stroke is kept in the photo but the photo is not saved, so back must ask first.
        click(R.id.image_view_save_paint);
        editor.onBackPressed();
        idle();
        assertFalse(editor.isFinishing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Discard leaves without saving.
        dialog.findViewById(R.id.text_view_exit_discard).performClick();
        idle();
        assertTrue(editor.isFinishing());
    }

    // Rules the jobs rest on.

    @Test
    public void closingAPanelOrBackDropsWhatWasDoneInIt() throws Exception {
        open(solid(PHOTO));
        brush(PAINT);
        stroke(0.5f);
        // Closing the paint panel drops the stroke; the filter below is picked but never kept.
        click(R.id.image_view_close_paint);
        tool(FILTER);
        clickItem(editor.effectListView, 1);
        // Back with a panel open closes the panel and returns to the tool bar instead of leaving
        // the editor.
        editor.onBackPressed();
        idle();
        assertFalse(editor.isFinishing());
        assertEquals(View.VISIBLE, editor.toolsLayout.getVisibility());
        assertEquals(View.GONE, editor.effectPanel.getVisibility());
        // Neither the dropped stroke nor the unkept filter reaches the saved photo.
        assertEquals(0, changed(save(), 150, PHOTO));
    }

    @Test
    public void topBarUndoAndRedoStepThroughKeptEdits() throws Exception {
        open(solid(PHOTO));
        tool(FILTER);
        clickItem(editor.effectListView, 1);
        click(R.id.image_view_save_effect);
        int grey = editor.customView.getCurrentBitmap().getPixel(200, 150);
        assertFalse(near(PHOTO, grey));
        click(R.id.image_view_undo);
        // Undo brings back the exact original pixel, and redo below the exact filtered one, so the
        // history holds whole bitmaps rather than recomputing them.
        assertEquals(PHOTO, editor.customView.getCurrentBitmap().getPixel(200, 150));
        click(R.id.image_view_redo);
        assertEquals(grey, editor.customView.getCurrentBitmap().getPixel(200, 150));
    }

    @Test
    public void exitDialogCancelStaysAndSaveSavesAndShares() throws Exception {
        open(solid(PHOTO));
        brush(PAINT);
        stroke(0.5f);
        click(R.id.image_view_save_paint);
        editor.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.text_view_exit_cancel).performClick();
        // Cancel only closes the dialog; the editor stays open with the stroke still there.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        editor.onBackPressed();
        // Save in the exit dialog writes the photo and opens the share screen, just as the top-bar
        // button does.
        ShadowDialog.getLatestDialog().findViewById(R.id.text_view_exit_save).performClick();
        assertStrokeRow(shared());
        // Saved: back leaves without asking.
        editor.onBackPressed();
        assertTrue(editor.isFinishing());
    }

    @Test
    public void emptyTextAddsNothingAndClosesTheTextPanel() throws Exception {
        open(solid(PHOTO));
        tool(TEXT);
        click(R.id.text_view_add_text);
        Dialog dialog = editor.textDialog.getDialog();
        ((EditText) dialog.findViewById(R.id.edit_text_add_text)).setText("  ");
        dialog.findViewById(R.id.text_view_text_done).performClick();
        idle();
        assertEquals(0, editor.customView.getStickers().size());
        assertEquals(View.GONE, editor.textLayout.getVisibility());
        assertEquals(View.VISIBLE, editor.toolsLayout.getVisibility());
    }

    @Test
    public void effectScreenResultOpensTheEditorAndAnUnreadablePhotoClosesIt() throws Exception {
        PhotoPickerActivity picker = Robolectric.buildActivity(PhotoPickerActivity.class).setup().get();
        // Analytics.sharedBitmap carries the effect screen's result; the picker reads it when that
        // result arrives.
        Analytics.sharedBitmap = solid(Color.GREEN);
        picker.onActivityResult(900, Activity.RESULT_OK, new Intent().putExtra("MESSAGE", "done"));
        // The result makes the picker start the editor, which shows the green bitmap.
        editor = Robolectric.buildActivity(EditorActivity.class, shadowOf(picker).getNextStartedActivity()).setup().get();
        assertEquals(Color.GREEN, editor.customView.getCurrentBitmap().getPixel(200, 150));
        assertFalse(editor.isFinishing());

        // A path to a file that does not exist cannot be decoded, so the editor opened with it
        // finishes at once.
        start(new File(System.getProperty("java.io.tmpdir"), "no-such-photo.jpg").getPath());
        assertTrue(editor.isFinishing());
    }
}
