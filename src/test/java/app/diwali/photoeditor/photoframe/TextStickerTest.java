/*
 * Robolectric tests of text stickers, store stickers and the watermark in the frame editor, run
 * against a local stub server that serves data from the project's stub folder. Before each test
 * the server is started and set as the config URL, and the splash screen is run until its start
 * button appears, so the served config is in place when openFrameEditor is called. The helpers
 * drive DialogInputText, TextStickerView's handles and the sticker store through taps and
 * synthetic touch events. The saved images are checked by counting pixels close to a colour in
 * horizontal bands.
 */
package app.diwali.photoeditor.photoframe;

import static app.diwali.photoeditor.photoframe.EditorLayersTest.openFrameEditor;
import static app.diwali.photoeditor.photoframe.EditorLayersTest.save;
import static app.diwali.photoeditor.photoframe.EditorLayersTest.tap;
import static app.diwali.photoeditor.photoframe.FrameFlowTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.diwali.photoeditor.photoframe.activities.SplashActivity;
import app.diwali.photoeditor.photoframe.frame.DialogInputText;
import app.diwali.photoeditor.photoframe.frame.PhotoEditorActivity;
import app.diwali.photoeditor.photoframe.frame.StickerActivityLibSticker;
import app.layout.StickerGridFragment;
import app.diwali.photoeditor.photoframe.frame.TextStickerView;
import prefs.PrefsHelper;
import stubserver.LocalServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class TextStickerTest {

    private LocalServer server;
    private File data;

    @Before
    public void start() throws Exception {
        // The project.dir system property has to be set for the stub data to be found.
        data = new File(System.getProperty("project.dir"), "stubs/server/data");
        // Port 0 lets the server take any free port, which configUrl then reports.
        server = LocalServer.start(data, 0);
        PrefsHelper.putString("config_url", server.configUrl());
        SplashActivityTest.waitForStartButton(Robolectric.buildActivity(SplashActivity.class).setup().get());
    }

    @After
    public void stop() {
        // Stops the server after every test, so each test gets a fresh one.
        server.stop();
    }

    /** Opens the text dialog from the tool bar and types the text; a hue >= 0 picks that colour in the colour popup. */
    static DialogInputText typeText(PhotoEditorActivity editor, String text, int fontRow, int hue) {
        // Leaves the dialog open with the text typed; a font row or hue of -1 skips that choice,
        // and apply() has to be called separately.
        tap(editor.toolsMasterBottom.btnText);
        DialogInputText dialog = (DialogInputText) ShadowDialog.getLatestDialog();
        dialog.edtInput.setText(text);
        if (hue >= 0) {
            tap(dialog.findViewById(R.id.frame_choose_color));
            // The hue is set with saturation and value at full, and a click on the new-colour
            // panel accepts the colour.
            dialog.colorPicker.hueBar.setProgress(hue);
            dialog.colorPicker.saturationBar.setProgress(100);
            dialog.colorPicker.valueBar.setProgress(100);
            dialog.colorPicker.newColorPanel.performClick();
        }
        if (fontRow >= 0) {
            // The font row's view is built with no recycled view and clicked directly.
            dialog.fontAdapter.getView(fontRow, null, dialog.listFont).performClick();
        }
        return dialog;
    }

    static void apply(DialogInputText dialog) {
        tap(dialog.findViewById(R.id.inputTextApply));
    }

    static void touch(View view, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
    }

    /** Two quick taps in the middle of the view (a text sticker opens its editor on them). */
    static void doubleTap(View view) {
        // Two down/up pairs 120 ms apart, each up 50 ms after its down; the gesture detector goes
        // by the event times, so the pairs fall within the platform's double-tap timeout.
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < 2; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t + i * 120, t + i * 120, MotionEvent.ACTION_DOWN, x, y, 0));
            view.dispatchTouchEvent(MotionEvent.obtain(t + i * 120, t + i * 120 + 50, MotionEvent.ACTION_UP, x, y, 0));
        }
    }

    static int count(Bitmap image, int rgb, int top, int bottom) {
        return count(image, rgb, top, bottom, 90);
    }

    /**
     * Counts pixels whose channel differences add up to less than the tolerance, over full rows
     * from top up to but not including bottom; (230,30,20) against red adds up to 75, which is
     * counted at the default tolerance of 90.
     */
    static int count(Bitmap image, int rgb, int top, int bottom, int tolerance) {
        int n = 0;
        for (int y = top; y < bottom; y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                int p = image.getPixel(x, y);
                if (Math.abs(Color.red(p) - Color.red(rgb)) + Math.abs(Color.green(p) - Color.green(rgb)) + Math.abs(Color.blue(p) - Color.blue(rgb)) < tolerance) {
                    n++;
                }
            }
        }
        return n;
    }

    @Test
    public void twoTextsInTwoFontsAndColoursShowOnTheSavedImageWhereTheyWerePlaced() throws Exception {
        PhotoEditorActivity editor = openFrameEditor(data);
        // Hue 0 for the first text and 240 for the second; the asserts below look for red and for
        // blue.
        apply(typeText(editor, "Happy", 0, 0));
        waitFor(() -> editor.relativeStickerContainer.getChildCount() == 1);
        TextStickerView happy = (TextStickerView) editor.relativeStickerContainer.getChildAt(0);
        DialogInputText second = typeText(editor, "Diwali", 1, 240);
        tap(second.findViewById(R.id.image_text_bold));
        apply(second);
        waitFor(() -> editor.relativeStickerContainer.getChildCount() == 2);
        TextStickerView diwali = (TextStickerView) editor.relativeStickerContainer.getChildAt(1);
        assertEquals("Diwali", diwali.textView.getText().toString());
        assertNotEquals(happy.textView.getTypeface(), diwali.textView.getTypeface());
        assertTrue(diwali.textView.getTypeface().isBold());
        // The second text is dragged down below the first.
        waitFor(() -> diwali.getHeight() > 0);
        float x = diwali.getWidth() / 2f, y = diwali.getHeight() / 2f;
        // A 500 px downward drag in the sticker's own coordinates, through DragTouchListener.
        touch(diwali, MotionEvent.ACTION_DOWN, x, y);
        touch(diwali, MotionEvent.ACTION_MOVE, x, y + 500);
        touch(diwali, MotionEvent.ACTION_UP, x, y + 500);
        waitFor(() -> diwali.getTop() > 300);
        Bitmap saved = save(editor);
        // "Happy" stays where new texts go (the top left), "Diwali" where it was dragged.
        int quarter = saved.getHeight() / 4;
        // Red must appear only in the top quarter and blue only in the lower half, so each text
        // was drawn where it was placed.
        assertTrue(count(saved, Color.RED, 0, quarter) > 20);
        assertEquals(0, count(saved, Color.RED, quarter, saved.getHeight()));
        assertTrue(count(saved, Color.BLUE, 2 * quarter, saved.getHeight()) > 20);
        assertEquals(0, count(saved, Color.BLUE, 0, 2 * quarter));
    }

    @Test
    public void doubleTapEditsTheTextInPlaceEmptyTextAddsNothingAndTheHandlesRotateScaleAndDelete() throws Exception {
        PhotoEditorActivity editor = openFrameEditor(data);
        apply(typeText(editor, "Happy", -1, 0));
        waitFor(() -> editor.relativeStickerContainer.getChildCount() == 1);
        TextStickerView sticker = (TextStickerView) editor.relativeStickerContainer.getChildAt(0);
        waitFor(() -> sticker.getHeight() > 0);
        doubleTap(sticker);
        // The double tap opens a new input dialog filled with the sticker's text, and applying it
        // edits the same sticker rather than adding one.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof DialogInputText && ShadowDialog.getLatestDialog().isShowing());
        DialogInputText edit = (DialogInputText) ShadowDialog.getLatestDialog();
        assertEquals("Happy", edit.edtInput.getText().toString());
        edit.edtInput.setText("Diwali");
        apply(edit);
        waitFor(() -> "Diwali".equals(sticker.textView.getText().toString()));
        assertEquals(1, editor.relativeStickerContainer.getChildCount());

        DialogInputText empty = typeText(editor, "", -1, -1);
        apply(empty);
        // Empty text is refused with a toast and keeps the dialog open.
        assertEquals(editor.getString(R.string.please_enter_text), ShadowToast.getTextOfLatestToast());
        empty.edtInput.setText("   ");
        apply(empty);
        // Text made only of spaces closes the dialog without adding a sticker.
        waitFor(() -> !empty.isShowing());
        assertEquals(1, editor.relativeStickerContainer.getChildCount());

        touch(sticker.rotateIcon, MotionEvent.ACTION_DOWN, 0, 0);
        // Raw coordinates (0,0) and then (2000,0) change the finger's angle around the centre, so
        // the rotation moves more than 1 degree away from zero.
        touch(sticker.rotateIcon, MotionEvent.ACTION_MOVE, 2000, 0);
        assertNotEquals(0f, sticker.getRotation(), 1f);
        float size = sticker.textView.getTextSize();
        touch(sticker.scaleIcon, MotionEvent.ACTION_DOWN, 0, 0);
        // 100 px of horizontal drag on the scale handle must make the text's pixel size larger.
        touch(sticker.scaleIcon, MotionEvent.ACTION_MOVE, 100, 0);
        assertTrue(sticker.textView.getTextSize() > size);
        tap(sticker.deleteIcon);
        assertEquals(0, editor.relativeStickerContainer.getChildCount());
    }

    @Test
    public void theSizeSetWithPlusAndMinusIsTheStickersAndAnEditKeepsIt() throws Exception {
        PhotoEditorActivity editor = openFrameEditor(data);
        DialogInputText dialog = typeText(editor, "Happy", -1, -1);
        for (int i = 0; i < 6; i++) {
            tap(dialog.findViewById(R.id.image_text_size_plus));
        }
        tap(dialog.findViewById(R.id.image_text_size_minus));
        // The size shown in the input after six plus taps and one minus tap is what the sticker
        // must take, within half a pixel.
        float chosen = dialog.edtInput.getTextSize();
        apply(dialog);
        waitFor(() -> editor.relativeStickerContainer.getChildCount() == 1);
        TextStickerView sticker = (TextStickerView) editor.relativeStickerContainer.getChildAt(0);
        assertEquals(chosen, sticker.textView.getTextSize(), 0.5f);
        // Edited in place (double tap) without touching the size, the text keeps it.
        waitFor(() -> sticker.getHeight() > 0);
        doubleTap(sticker);
        // Waits for a dialog other than the first one, since the first may still be the latest
        // dialog.
        waitFor(() -> ShadowDialog.getLatestDialog() != dialog && ShadowDialog.getLatestDialog().isShowing());
        DialogInputText edit = (DialogInputText) ShadowDialog.getLatestDialog();
        edit.edtInput.setText("Diwali");
        apply(edit);
        waitFor(() -> "Diwali".equals(sticker.textView.getText().toString()));
        assertEquals(chosen, sticker.textView.getTextSize(), 0.5f);
    }

    /** Opens the sticker store from the tool bar as the editor starts it (request 109) and waits for the served categories. */
    static StickerActivityLibSticker openStore(PhotoEditorActivity editor, ShadowActivity.IntentForResult[] started) throws InterruptedException {
        // The one-slot array carries the recorded start back to the caller, which needs its intent
        // to return the store's result.
        tap(editor.toolsMasterBottom.btnSticker);
        waitFor(() -> (started[0] = shadowOf(editor).getNextStartedActivityForResult()) != null);
        assertEquals(109, started[0].requestCode);
        StickerActivityLibSticker store = Robolectric.buildActivity(StickerActivityLibSticker.class, started[0].intent).setup().get();
        waitFor(() -> store.viewPager.getAdapter() != null);
        return store;
    }

    @Test
    public void stickersChosenInTwoStoreCategoriesShowOnTheSavedImageAndBackingOutAddsNothing() throws Exception {
        PhotoEditorActivity editor = openFrameEditor(data);
        Bitmap before = save(editor);
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        StickerActivityLibSticker store = openStore(editor, started);
        // Backing out hands the store's result to the editor, and the saved image must match the
        // one saved before, pixel for pixel.
        store.findViewById(R.id.image_back_lib_sticker).performClick();
        shadowOf(editor).receiveResult(started[0].intent, shadowOf(store).getResultCode(), shadowOf(store).getResultIntent());
        assertEquals(0, editor.relativeStickerContainer.getChildCount());
        assertTrue(save(editor).sameAs(before));

        String[] folders = new File(data, "files/Sticker").list();
        // Sorted folder names are expected to match the store's tab order.
        java.util.Arrays.sort(folders);
        for (int page = 0; page < 2; page++) {
            StickerActivityLibSticker shop = openStore(editor, started);
            assertEquals(folders.length, shop.viewPager.getAdapter().getCount());
            View tab = shop.tabIndicator.tabContainer.getChildAt(page);
            assertEquals(folders[page], ((TextView) tab).getText().toString());
            // The tab's top drawable (index 1) appearing shows that its icon has loaded before the
            // tab is clicked.
            waitFor(() -> ((TextView) tab).getCompoundDrawables()[1] != null);
            tab.performClick();
            GridView grid = ((StickerGridFragment) shop.pages.get(page)).gridView;
            int served = new File(data, "files/Sticker/" + folders[page]).list().length;
            // The grid must show one cell per file served for that category.
            waitFor(() -> grid != null && grid.getChildCount() == served);
            ImageView thumb = grid.getChildAt(0).findViewById(R.id.image_sticker);
            waitFor(() -> EditorLayersTest.loaded(thumb));
            // Picking the first sticker finishes the store; its result is then delivered to the
            // editor.
            grid.performItemClick(grid.getChildAt(0), 0, 0);
            waitFor(shop::isFinishing);
            shadowOf(editor).receiveResult(started[0].intent, shadowOf(shop).getResultCode(), shadowOf(shop).getResultIntent());
        }
        assertEquals(2, editor.relativeStickerContainer.getChildCount());
        View second = editor.relativeStickerContainer.getChildAt(1);
        // The second sticker is dragged 500 px down, so each expected colour should appear in a
        // different half of the saved image.
        touch(second, MotionEvent.ACTION_DOWN, 100, 100);
        touch(second, MotionEvent.ACTION_MOVE, 100, 600);
        touch(second, MotionEvent.ACTION_UP, 100, 600);
        Bitmap saved = save(editor);
        int half = saved.getHeight() / 2;
        assertTrue(count(saved, 0xffa726, 0, half, 30) > 20);
        assertTrue(count(saved, 0x26a69a, half, saved.getHeight(), 30) > 20);
    }

    @Test
    public void theSavedImageCarriesTheWatermarkUnlessPremiumAndTheRemoveOfferWithoutARewardAdKeepsIt() throws Exception {
        PhotoEditorActivity editor = openFrameEditor(data);
        Bitmap marked = save(editor);
        editor.relativeWatermark.performClick();
        Dialog offer = ShadowDialog.getLatestDialog();
        assertEquals(editor.getString(R.string.watch_video_to_remove_watermark), ((TextView) offer.findViewById(R.id.txtDialogMessage)).getText().toString());
        // Confirming the offer without a reward ad must close it and leave the watermark flag
        // unset.
        offer.findViewById(R.id.txtConfirm).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != offer && !ShadowDialog.getLatestDialog().isShowing());
        assertFalse(editor.watermarkRemoved);
        assertTrue(save(editor).sameAs(marked));

        PrefsHelper.putBoolean("is_premium_user", true);
        // A premium user's new editor saves without the watermark.
        Bitmap clean = save(openFrameEditor(data));
        // The watermark sits in the bottom right corner, 8 dp in.
        int x = clean.getWidth() * 9 / 10, y = clean.getHeight() * 24 / 25;
        // At the sampled corner point the marked image must be brighter than the plain one by over
        // 60 in the channel sum, while a point away from the corner must be identical in both.
        int light = Color.red(marked.getPixel(x, y)) + Color.green(marked.getPixel(x, y)) + Color.blue(marked.getPixel(x, y));
        int plain = Color.red(clean.getPixel(x, y)) + Color.green(clean.getPixel(x, y)) + Color.blue(clean.getPixel(x, y));
        assertTrue(light > plain + 60);
        assertEquals(clean.getPixel(x / 2, y / 2), marked.getPixel(x / 2, y / 2));
    }
}
