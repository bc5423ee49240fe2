/*
 * Robolectric tests that open the editor on a 200x100 photo and drive each tool's dialog from the
 * tool bar, then check the result by sampling pixels, either from the editor's current bitmap or
 * from the JPEG that the save button writes. Every test starts from the activity created in the
 * @Before method, which is stored in the editor field. The main looper is paused, so work posted
 * by clicks runs only when idle() is called or while waitFor polls. Colours are compared with
 * tolerances because JPEG encoding, scaling and blurring shift exact values.
 */
package app.diwali.photoeditor.photoframe;

import static app.diwali.photoeditor.photoframe.FrameFlowTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import app.adapter.ColorPickerAdapter;
import app.adapter.MainToolAdapter;
import app.dialog.ColoredFragment;
import app.diwali.photoeditor.photoframe.activities.EditorActivity;
import app.diwali.photoeditor.photoframe.layout.BlurLayout;

/** Issue 11: the editor's tool dialogs, each opened from the editor's tool bar, hand their result back. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class EditorToolsTest {

    private static final int RED = Color.RED, BLUE = Color.BLUE;
    private EditorActivity editor;

    /** The picker's hand-off: a 200x100 photo, left half red, right half blue. */
    @Before
    public void openEditor() throws Exception {
        // Columns 0 to 99 are red and columns 100 to 199 blue, so any colour found on a given side
        // shows where that half of the photo ended up.
        Bitmap photo = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        photo.eraseColor(BLUE);
        for (int x = 0; x < 100; x++) {
            for (int y = 0; y < 100; y++) {
                photo.setPixel(x, y, RED);
            }
        }
        // PNG is lossless, so the editor loads exactly these colours.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditorActivity.class);
        intent.putStringArrayListExtra("SELECTED_PHOTOS", new ArrayList<>(Collections.singletonList(file.getPath())));
        // setup() takes the activity through create, start, resume and visible; idle() then runs
        // the loading it has posted.
        editor = Robolectric.buildActivity(EditorActivity.class, intent).setup().get();
        idle();
    }

    static void idle() {
        // Runs every task queued on the paused main looper, including tasks queued by those tasks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the tool bar entry with this label. */
    private void tool(String label) {
        RecyclerView tools = editor.findViewById(R.id.recycler_view_tools);
        MainToolAdapter adapter = (MainToolAdapter) tools.getAdapter();
        // Exact label match against the adapter's tool list; a missing label fails the test with
        // its name instead of clicking nothing.
        for (int i = 0; i < adapter.tools.size(); i++) {
            if (adapter.tools.get(i).name.equals(label)) {
                item(tools, i);
                return;
            }
        }
        throw new AssertionError("no tool " + label);
    }

    /** More -> one of the extra tools (ratio, splash, mirror, coloured). */
    private void extraTool(int id) {
        // More opens a panel whose views carry the extra tools' ids.
        tool("More");
        editor.findViewById(id).performClick();
        idle();
    }

    private <T extends DialogFragment> T dialog(String tag) throws InterruptedException {
        // The fragment is added by an asynchronous transaction, so it is polled for by tag; the
        // unchecked cast throws where it is assigned if the caller expects the wrong type.
        waitFor(() -> editor.getSupportFragmentManager().findFragmentByTag(tag) != null);
        @SuppressWarnings("unchecked")
        T fragment = (T) editor.getSupportFragmentManager().findFragmentByTag(tag);
        idle();
        assertNotNull(fragment.getView());
        return fragment;
    }

    /** Clicks the list entry at this position. */
    private static void item(View root, int listId, int position) {
        item(root.findViewById(listId), position);
    }

    private static void item(RecyclerView list, int position) {
        // Scrolling only asks for a layout; the measure and layout at the list's current size
        // force that pass now, so a view holder for the position is bound before it is clicked.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    /** Clicks this view of the dialog, then waits until the dialog is gone. */
    private void close(DialogFragment fragment, int id) throws InterruptedException {
        fragment.requireView().findViewById(id).performClick();
        // Waits for the dismissal to finish, so the photo has been handed back before the test
        // goes on.
        waitFor(() -> !fragment.isAdded());
    }

    /** The editor's save button: the JPEG it writes and hands to the share screen. */
    private Bitmap save() throws InterruptedException {
        editor.findViewById(R.id.text_view_save).performClick();
        // Waits until the share screen has been started; getNextStartedActivity then removes that
        // intent, so a second save in the same test waits for a new start.
        waitFor(() -> shadowOf(editor).peekNextStartedActivity() != null);
        Bitmap saved = BitmapFactory.decodeFile(shadowOf(editor).getNextStartedActivity().getStringExtra("BUNDLE_KEY_PHOTO_SAVED_PATH"));
        assertNotNull(saved);
        return saved;
    }

    private Bitmap photo() {
        // The live bitmap, read without saving, so no JPEG loss applies.
        return editor.customView.getCurrentBitmap();
    }

    private static boolean near(int a, int b) {
        // Each channel must lie within 39: (255,0,0) is near (220,30,10), but not near (200,0,0).
        return Math.abs(Color.red(a) - Color.red(b)) < 40 && Math.abs(Color.green(a) - Color.green(b)) < 40 && Math.abs(Color.blue(a) - Color.blue(b)) < 40;
    }

    private static void touch(View view, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        // One pointer at view-local coordinates, with down and event time the same, sent straight
        // to the view rather than through the window.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
    }

    /** A tap of the brush in the middle of the left (red) half of the shown photo. */
    private static void brushLeftHalf(View view) {
        touch(view, MotionEvent.ACTION_DOWN, view.getWidth() / 4f, view.getHeight() / 2f);
        touch(view, MotionEvent.ACTION_UP, view.getWidth() / 4f, view.getHeight() / 2f);
        idle();
    }

    @Test
    public void cropToSquareAndWideAndRotate() throws Exception {
        tool("Crop");
        DialogFragment crop = dialog("CropFragment");
        item(crop.requireView(), R.id.recycler_view_ratio, 1); // 1:1
        close(crop, R.id.imageViewSaveCrop);
        Bitmap saved = save();
        // A 1:1 crop of 200x100 keeps the full height, giving 100x100.
        assertEquals(100, saved.getWidth());
        assertEquals(100, saved.getHeight());

        tool("Crop");
        crop = dialog("CropFragment");
        crop.requireView().findViewById(R.id.relativeLayouRotate90).performClick();
        item(crop.requireView(), R.id.recycler_view_ratio, 9); // 16:9 of the turned square
        close(crop, R.id.imageViewSaveCrop);
        saved = save();
        assertEquals(100, saved.getWidth());
        // After the 90-degree turn the square is still 100x100; 16:9 keeps the width of 100 and a
        // height of 100 * 9 / 16 = 56.25, which becomes 56.
        assertEquals(56, saved.getHeight());
        // Turned right, the red left half is now on top.
        assertTrue(near(RED, saved.getPixel(50, 5)));
        assertTrue(near(BLUE, saved.getPixel(50, 50)));
    }

    @Test
    public void cropFlipIsInTheCroppedImage() throws Exception {
        tool("Crop");
        DialogFragment crop = dialog("CropFragment");
        crop.requireView().findViewById(R.id.relativeLayoutHFlip).performClick();
        close(crop, R.id.imageViewSaveCrop);
        // Without a ratio choice the flip keeps the full 200 px width, and the colours swap sides.
        assertEquals(200, photo().getWidth());
        assertTrue(near(BLUE, photo().getPixel(10, 50)));
        assertTrue(near(RED, photo().getPixel(190, 50)));
    }

    @Test
    public void frameColourAndMarginShowRoundThePhoto() throws Exception {
        tool("Frame");
        DialogFragment frame = dialog("FrameFragment");
        RecyclerView colors = frame.requireView().findViewById(R.id.recyclerViewColor);
        item(colors, 3);
        // The expected colour is read from the adapter at the same position that was clicked, so
        // the test does not depend on the palette.
        int colour = ((ColorPickerAdapter) colors.getAdapter()).colors.get(3).color;
        View margin = frame.requireView().findViewById(R.id.seekbarOverlay);
        touch(margin, MotionEvent.ACTION_DOWN, 600, 10);
        touch(margin, MotionEvent.ACTION_MOVE, 280, 10); // 20 points of 16 px to the left: 20 dp
        touch(margin, MotionEvent.ACTION_UP, 280, 10);
        idle();
        close(frame, R.id.imageViewSaveFrame);
        Bitmap saved = save();
        int w = saved.getWidth(), h = saved.getHeight();
        int border = 0;
        // Counts matching columns from the left edge at mid-height, stopping at the first pixel
        // that is not the frame colour.
        while (near(colour, saved.getPixel(border, h / 2))) {
            border++;
        }
        assertEquals(40, border, 2); // 20 dp at xhdpi
        assertTrue(near(colour, saved.getPixel(w - 20, h / 2)));
        // Inside the frame the photo's two halves are still in place.
        assertTrue(near(RED, saved.getPixel(w / 4, h / 2)));
        assertTrue(near(BLUE, saved.getPixel(w * 3 / 4, h / 2)));
    }

    @Test
    public void ratioFourToFive() throws Exception {
        extraTool(R.id.text_view_ratio);
        DialogFragment ratio = dialog("RatioFragment");
        item(ratio.requireView(), R.id.recyclerViewRatio, 1); // 4:5
        close(ratio, R.id.imageViewSaveRatio);
        Bitmap saved = save();
        assertEquals(4 / 5f, saved.getWidth() / (float) saved.getHeight(), 0.02f);
        // Above the photo: its blurred copy, red going into blue.
        int above = saved.getPixel(saved.getWidth() / 2, 2);
        // A pure red or pure blue pixel cannot have both channels above 40, so this pixel must be
        // a mix of the two.
        assertTrue(Color.red(above) > 40 && Color.blue(above) > 40);
    }

    @Test
    public void squareSplashShowsThePhotoInItsFrame() throws Exception {
        extraTool(R.id.text_view_splash);
        DialogFragment splash = dialog("SplashFragment");
        close(splash, R.id.imageViewSaveSplash);
        Bitmap saved = save();
        assertEquals(200, saved.getWidth());
        // Outside the shape the photo is grey, inside it keeps its colours.
        int corner = saved.getPixel(2, 2), centre = saved.getPixel(80, 50);
        // Red and blue within 8 of each other rule out the red and blue source colours, which
        // shows the corner has been turned grey.
        assertEquals(Color.red(corner), Color.blue(corner), 8);
        assertTrue(near(RED, centre));
    }

    @Test
    public void mirror2DMirrorsThePhoto() throws Exception {
        extraTool(R.id.text_view_mirror);
        DialogFragment mirror = dialog("MirrorEditorFragment");
        mirror.requireView().findViewById(R.id._2d_layout).performClick();
        idle();
        item(mirror.requireView(), R.id.recyclerViewMirror, 1);
        close(mirror, R.id.imageViewSaveMirror);
        Bitmap saved = save();
        int w = saved.getWidth(), y = saved.getHeight() / 2;
        // Columns at equal distances from both edges must match, while a column in the same half
        // must differ, so the image is mirrored rather than repeated.
        assertTrue(near(saved.getPixel(w / 8, y), saved.getPixel(w - 1 - w / 8, y)));
        assertNotEquals(saved.getPixel(w / 8, y), saved.getPixel(w / 2 - w / 8, y));
    }

    @Test
    public void mirror3DMirrorsWhenDragged() throws Exception {
        extraTool(R.id.text_view_mirror);
        DialogFragment mirror = dialog("MirrorEditorFragment");
        View layer = mirror.requireView().findViewById(R.id.drag3D_1);
        touch(layer, MotionEvent.ACTION_DOWN, 100, 100);
        touch(layer, MotionEvent.ACTION_MOVE, 110, 100);
        touch(layer, MotionEvent.ACTION_UP, 110, 100);
        close(mirror, R.id.imageViewSaveMirror);
        Bitmap saved = save();
        int w = saved.getWidth(), y = saved.getHeight() / 2;
        // Samples every 20 px across the left half against the mirrored column after the 3D layer
        // was dragged 10 px.
        for (int x = 5; x < w / 2; x += 20) {
            assertTrue(near(saved.getPixel(x, y), saved.getPixel(w - 1 - x, y)));
        }
    }

    @Test
    public void mirror2DStaysMirroredWhenOneHalfIsDragged() throws Exception {
        extraTool(R.id.text_view_mirror);
        DialogFragment mirror = dialog("MirrorEditorFragment");
        mirror.requireView().findViewById(R.id._2d_layout).performClick();
        idle();
        item(mirror.requireView(), R.id.recyclerViewMirror, 1);
        View half = mirror.requireView().findViewById(R.id.drag2D_3);
        touch(half, MotionEvent.ACTION_DOWN, 100, 100);
        touch(half, MotionEvent.ACTION_MOVE, 130, 100);
        touch(half, MotionEvent.ACTION_UP, 130, 100);
        idle();
        close(mirror, R.id.imageViewSaveMirror);
        Bitmap saved = save();
        int w = saved.getWidth(), y = saved.getHeight() / 2;
        for (int x = 5; x < w / 2; x += 10) {
            // The message names the failing column.
            assertTrue("x " + x, near(saved.getPixel(x, y), saved.getPixel(w - 1 - x, y)));
        }
    }

    /** Picks the grey effect (type 6) for the coloured copy. */
    private ColoredFragment openColoured() throws InterruptedException {
        extraTool(R.id.text_view_colored);
        ColoredFragment colored = dialog("ColoredFragment");
        // Position 5 in the effect list.
        item(colored.requireView(), R.id.recyclerViewColored, 5);
        return colored;
    }

    private static boolean grey(int c) {
        // Grey means red within 9 of both blue and green.
        return Math.abs(Color.red(c) - Color.blue(c)) < 10 && Math.abs(Color.red(c) - Color.green(c)) < 10;
    }

    @Test
    public void colouredBrushPaints() throws Exception {
        ColoredFragment colored = openColoured();
        brushLeftHalf(colored.coloredView);
        close(colored, R.id.imageViewSaveColored);
        // Only the area around the brush tap turns grey: (5,5) is still red and the blue half is
        // untouched.
        assertTrue(grey(photo().getPixel(50, 50)));
        assertTrue(near(RED, photo().getPixel(5, 5)));
        assertTrue(near(BLUE, photo().getPixel(150, 50)));
    }

    @Test
    public void colouredUndoAndRedo() throws Exception {
        ColoredFragment colored = openColoured();
        brushLeftHalf(colored.coloredView);
        colored.requireView().findViewById(R.id.imageViewUndo).performClick();
        // Undo removes the only stroke; the redo and second undo that follow must end with no
        // stroke, so the saved photo keeps its red.
        assertTrue(colored.coloredView.strokes.isEmpty());
        colored.requireView().findViewById(R.id.imageViewRedo).performClick();
        colored.requireView().findViewById(R.id.imageViewUndo).performClick();
        close(colored, R.id.imageViewSaveColored);
        assertTrue(near(RED, photo().getPixel(50, 50)));
    }

    @Test
    public void hslMovesTheRedHue() throws Exception {
        tool("HSL");
        DialogFragment hsl = dialog("HSlFragment");
        SeekBar hue = hsl.requireView().findViewById(R.id.seekBarHue);
        // The listener is called directly with fromUser true, as a user drag would report progress
        // 200, without moving the bar.
        shadowOf(hue).getOnSeekBarChangeListener().onProgressChanged(hue, 200, true);
        close(hsl, R.id.imageViewSaveHsl);
        assertTrue(!near(RED, photo().getPixel(50, 50)));
        assertTrue(near(BLUE, photo().getPixel(150, 50)));
    }

    @Test
    public void blurBlursWhereBrushed() throws Exception {
        tool("Blur");
        // Blur runs as its own activity for a result: it is built from the recorded intent, and
        // after its save the result code and data are handed back to the editor as
        // onActivityResult.
        Intent intent = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(BlurLayout.class.getName(), intent.getComponent().getClassName());
        BlurLayout blur = Robolectric.buildActivity(BlurLayout.class, intent).setup().get();
        // The blur view is static on BlurLayout; its result bitmap appears after background work.
        waitFor(() -> BlurLayout.blurView.resultBitmap != null);
        View view = BlurLayout.blurView;
        touch(view, MotionEvent.ACTION_DOWN, view.getWidth() / 2f, view.getHeight() / 2f);
        touch(view, MotionEvent.ACTION_UP, view.getWidth() / 2f, view.getHeight() / 2f);
        blur.findViewById(R.id.imageViewSaveBlur).performClick();
        shadowOf(editor).receiveResult(intent, shadowOf(blur).getResultCode(), shadowOf(blur).getResultIntent());
        idle();
        Bitmap result = photo();
        int w = result.getWidth(), h = result.getHeight();
        int mixed = result.getPixel(w / 2, h / 2);
        // The brushed centre lies on the red-blue border, so a blur there mixes both channels,
        // while the unbrushed left edge stays red.
        assertTrue(Color.red(mixed) > 40 && Color.blue(mixed) > 40);
        assertTrue(near(RED, result.getPixel(2, h / 2)));
    }

    /** Back while the crop is being made is ignored: the dialog stays until it hands the cropped photo back. */
    @Test
    public void backWhileCroppingWaitsForTheCrop() throws Exception {
        List<Runnable> held = new ArrayList<>();
        // AsyncTask runnables are collected instead of run, which keeps the crop pending while
        // back is pressed.
        ShadowPausedAsyncTask.overrideExecutor(held::add);
        tool("Crop");
        DialogFragment crop = dialog("CropFragment");
        item(crop.requireView(), R.id.recycler_view_ratio, 1); // 1:1
        crop.requireView().findViewById(R.id.imageViewSaveCrop).performClick();
        waitFor(() -> !held.isEmpty());
        crop.requireDialog().onBackPressed();
        idle();
        assertTrue(crop.isAdded());
        // Iterates over a copy so that tasks which queue more work into held during the run do not
        // disturb the loop.
        new ArrayList<>(held).forEach(Runnable::run);
        waitFor(() -> !crop.isAdded());
        assertEquals(photo().getHeight(), photo().getWidth());
    }

    /** Closing a tool without saving leaves the photo as it was (the dialogs recycle what they were given). */
    @Test
    public void closingWithoutSavingKeepsThePhoto() throws Exception {
        Bitmap before = photo();
        tool("Crop");
        DialogFragment crop = dialog("CropFragment");
        item(crop.requireView(), R.id.recycler_view_ratio, 1);
        close(crop, R.id.imageViewCloseCrop);
        extraTool(R.id.text_view_splash);
        close(dialog("SplashFragment"), R.id.imageViewCloseSplash);
        extraTool(R.id.text_view_ratio);
        close(dialog("RatioFragment"), R.id.imageViewCloseRatio);
        tool("Frame");
        close(dialog("FrameFragment"), R.id.imageViewCloseFrame);
        // The same object, not recycled, and no edit counted shows that every cancelled dialog
        // left the photo alone.
        assertSame(before, photo());
        assertTrue(!before.isRecycled());
        assertEquals(0, editor.editCount);
    }
}
