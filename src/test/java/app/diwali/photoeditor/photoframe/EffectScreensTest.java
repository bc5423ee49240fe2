/*
 * Robolectric tests that drive each effect screen, from a picked photo through to Done, by
 * checking the pixels the screen shows and the bitmap it hands over. setUp points FrameConstants
 * at a local server that serves stubs/server/data and fixes the item counts of each list. It also
 * writes a red photo with a blue block to the cache. open stores the tool type, fires the picker's
 * callback and builds the screen the picker started. It records the picker and its intent in
 * fields that done later reads to replay the result into the picker and check that the editor
 * follows. Each test then waits on the screen's public bitmaps, taps list items and compares
 * pixels against the two fixed colours.
 */
package app.diwali.photoeditor.photoframe;

import static app.diwali.photoeditor.photoframe.FrameFlowTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.Supplier;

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
import org.robolectric.shadows.ShadowDialog;

import analytics.Analytics;
import app.adapter.PhotoPickerAdapter;
import app.diwali.photoeditor.photoframe.activities.EditorActivity;
import app.diwali.photoeditor.photoframe.activities.FullScreenActivity;
import app.diwali.photoeditor.photoframe.activities.PhotoPickerActivity;
import app.diwali.photoeditor.photoframe.activities.PhotoPickerCallback;
import app.diwali.photoeditor.photoframe.activities.PhotoShareActivity;
import app.diwali.photoeditor.photoframe.eraser.StickerEraseActivity;
import app.diwali.photoeditor.photoframe.layout.ArtLayout;
import app.diwali.photoeditor.photoframe.layout.DripLayout;
import app.diwali.photoeditor.photoframe.layout.MotionLayout;
import app.diwali.photoeditor.photoframe.layout.NeonLayout;
import app.diwali.photoeditor.photoframe.layout.PixLabLayout;
import app.diwali.photoeditor.photoframe.layout.SplashLayout;
import app.diwali.photoeditor.photoframe.layout.WingLayout;
import app.layout.FrameConstants;
import app.model.PhotoItem;
import prefs.PrefsHelper;
import stubserver.LocalServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class EffectScreensTest {
    /**
     * Background colour of the test photo; pixels are compared for exact equality, and the PNG
     * round trip keeps the colour unchanged.
     */
    static final int RED = Color.rgb(200, 40, 40);
    /**
     * Colour of the centre block; a pixel reading exactly this colour shows that the person layer
     * sits on top at that point.
     */
    static final int BLUE = Color.rgb(40, 40, 200);

    /**
     * A new server for each test; stopServer shuts it down.
     */
    LocalServer server;
    Bitmap photo;
    /**
     * The cached PNG whose path the picker hands to the effect screen.
     */
    File photoFile;
    /**
     * Set only by open; stays null in tests that build a screen directly, and done then skips the
     * replay into the picker.
     */
    PhotoPickerActivity picker;
    /**
     * The intent the picker started, kept so done can deliver the screen's result against that
     * same request.
     */
    Intent opened;

    /** A 600x800 photo: red, with a blue "person" in the middle, where the cut-out stand-in keeps it. */
    @Before
    public void setUp() throws Exception {
        server = LocalServer.start(new File(System.getProperty("project.dir"), "stubs/server/data"), 0);
        // domainUrl is static, so every screen built later in the test fetches its assets from
        // this server.
        FrameConstants.domainUrl = server.baseUrl();
        // Five items give positions 0 to 4 in the Pix-Lab, Drip and Wing lists; the locked-item
        // test taps position 4, which would not exist with fewer.
        FrameConstants.pixlabCount = FrameConstants.dripCount = FrameConstants.wingCount = 5;
        FrameConstants.dripBackgroundCount = FrameConstants.artCount = FrameConstants.neonCount = FrameConstants.shapeCount = 3;
        // This flag is static and outlives a single test, so it is cleared before each one.
        PhotoPickerAdapter.isClickLocked = false;
        photo = Bitmap.createBitmap(600, 800, Bitmap.Config.ARGB_8888);
        photo.eraseColor(RED);
        Paint blue = new Paint();
        blue.setColor(BLUE);
        // The block covers x 200..400 and y 300..700, so (300,500) and (300,400) fall inside it
        // and (5,5) falls on the red background.
        new Canvas(photo).drawRect(200, 300, 400, 700, blue);
        photoFile = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photoFile)) {
            // PNG ignores the quality value and is lossless, so the decoded file matches photo
            // pixel for pixel.
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @After
    public void stopServer() {
        server.stop();
    }

    static Bitmap shown(View view) {
        // Assumes an ImageView holding a BitmapDrawable; any other view or drawable fails with a
        // ClassCastException.
        return ((BitmapDrawable) ((ImageView) view).getDrawable()).getBitmap();
    }

    /** The photo picked with the tool chosen on the tools tab: the picker opens the tool's screen (request 900). */
    <T extends Activity> T open(String tool, Class<T> screen) {
        // The picker reads this preference to decide which screen to start after a photo is
        // chosen.
        PrefsHelper.putString(FrameConstants.toolTypeKey, tool);
        picker = Robolectric.buildActivity(PhotoPickerActivity.class).setup().get();
        // Calls the callback's interstitial-closed step directly, so the pick continues as though
        // an ad had just been dismissed.
        new PhotoPickerCallback(new PhotoPickerActivity.PhotoPickerListener(picker), new PhotoItem(1, photoFile.getPath())).onInterstitialClosed();
        // Advances the main looper by 3 s so work the picker has posted or delayed runs before the
        // started intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        ShadowActivity.IntentForResult next = shadowOf(picker).getNextStartedActivityForResult();
        // The screen must be started for a result with request 900; done relies on replaying that
        // request.
        assertEquals(900, next.requestCode);
        assertEquals(screen.getName(), next.intent.getComponent().getClassName());
        opened = next.intent;
        // The screen is built from the exact intent the picker sent, so it receives the photo path
        // the same way as in the real flow.
        return Robolectric.buildActivity(screen, next.intent).setup().get();
    }

    /** Taps item position of a list, scrolling it into view first. */
    static View tapItem(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null for items that are not laid out, so the
        // list scrolls and idles first.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View item = list.findViewHolderForAdapterPosition(position).itemView;
        item.performClick();
        return item;
    }

    /** Done: the screen returns RESULT_OK/"done" and the picker opens the editor; returns the handed-over picture. */
    Bitmap done(Activity screen, int doneId) {
        screen.findViewById(doneId).performClick();
        // Done must finish the screen; the result checks below only matter for a finishing
        // activity.
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        Intent result = shadowOf(screen).getResultIntent();
        assertEquals("done", result.getStringExtra("MESSAGE"));
        if (picker != null) {
            // Delivers the screen's result to the picker under the request recorded by open; the
            // picker must answer by starting the editor.
            shadowOf(picker).receiveResult(opened, Activity.RESULT_OK, result);
            assertEquals(EditorActivity.class.getName(), shadowOf(picker).getNextStartedActivity().getComponent().getClassName());
        }
        // The hand-over travels through the static Analytics.sharedBitmap rather than through the
        // result intent.
        return Analytics.sharedBitmap;
    }

    static void touch(View view, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        // Down time and event time are both now, and metaState is 0; callers send DOWN and UP at
        // the same point to make a tap.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
    }

    @Test
    public void pixLabLaysTheChosenArtBehindTheCutOutPerson() throws Exception {
        PixLabLayout lab = open("Pix-Lab", PixLabLayout.class);
        // Both layers load asynchronously; reading pixels before they arrive would test an empty
        // view.
        waitFor(() -> lab.labBitmap != null && lab.cutoutBitmap != null);
        int first = shown(lab.labView).getPixel(5, 5);
        // A corner that is no longer red shows the chosen art replaced the photo's background.
        assertNotEquals(RED, first);
        // The block centre is still exactly blue, so the cut-out person is drawn over the art.
        assertEquals(BLUE, shown(lab.labView).getPixel(300, 500));
        tapItem(lab.findViewById(R.id.recyclerViewLab), 1);
        waitFor(() -> shown(lab.labView).getPixel(5, 5) != first);
        // The bitmap handed over on Done must match, pixel for pixel, the one the screen shows.
        assertTrue(shown(lab.labView).sameAs(done(lab, R.id.imageViewSaveEffect)));
    }

    @Test
    public void dripDrawsTheChosenStyleOverTheBackgroundAndPerson() throws Exception {
        DripLayout drip = open("Drip", DripLayout.class);
        waitFor(() -> drip.styleBitmap != null && drip.backgroundBitmap != null && drip.cutoutBitmap != null);
        // Holds the bitmap object that was first shown; the wait below compares its corner with
        // the corner of whatever is shown after the tap.
        Bitmap first = shown(drip.dripView);
        assertEquals(BLUE, first.getPixel(300, 500));
        tapItem(drip.findViewById(R.id.recyclerViewDrip), 1);
        waitFor(() -> shown(drip.dripView).getPixel(5, 5) != first.getPixel(5, 5));
        assertTrue(shown(drip.dripView).sameAs(done(drip, R.id.imageViewSaveEffect)));
    }

    @Test
    public void neonDrawsTheChosenSpiralOrShapeOverThePhoto() throws Exception {
        NeonLayout neon = open("Neon", NeonLayout.class);
        waitFor(() -> neon.cutoutBitmap != null);
        // Before an item is chosen, the neon view shows the unchanged photo, so its corner is red.
        assertEquals(RED, shown(neon.neonView).getPixel(5, 5));
        RecyclerView list = neon.findViewById(R.id.recyclerViewNeon);
        tapItem(list, 1);
        waitFor(() -> shown(neon.neonView).getPixel(5, 5) != RED);
        int first = shown(neon.neonView).getPixel(5, 5);
        // Switches the list from spirals to shapes; after the switch, position 2 holds "shape_2".
        neon.findViewById(R.id.textViewShape).performClick();
        assertEquals("shape_2", neon.neonAdapter.items.get(2));
        tapItem(list, 2);
        waitFor(() -> shown(neon.neonView).getPixel(5, 5) != first);
        assertTrue(shown(neon.neonView).sameAs(done(neon, R.id.imageViewSaveEffect)));
    }

    @Test
    public void artDrawsTheChosenArtworkBehindThePerson() throws Exception {
        ArtLayout art = open("Art", ArtLayout.class);
        waitFor(() -> art.artBitmap != null && art.cutoutBitmap != null);
        int first = shown(art.artView).getPixel(5, 5);
        assertNotEquals(RED, first);
        assertEquals(BLUE, shown(art.artView).getPixel(300, 500));
        tapItem(art.findViewById(R.id.recyclerViewArt), 1);
        waitFor(() -> shown(art.artView).getPixel(5, 5) != first);
        assertTrue(shown(art.artView).sameAs(done(art, R.id.imageViewSaveEffect)));
    }

    @Test
    public void wingPutsTheChosenWingsBetweenPhotoAndPerson() throws Exception {
        WingLayout wing = open("Wing", WingLayout.class);
        // The wait covers both the wing layer and the cut-out view's drawable, because the test
        // then compares against both.
        waitFor(() -> wing.wingBitmap != null && wing.cutoutImage.getDrawable() != null);
        Bitmap first = wing.wingBitmap;
        tapItem(wing.findViewById(R.id.recyclerViewWing), 1);
        // A new bitmap object, not a changed pixel, signals that the wing was swapped.
        waitFor(() -> wing.wingBitmap != first);
        assertSame(wing.wingBitmap, shown(wing.wingView));
        Bitmap result = done(wing, R.id.imageViewSaveEffect);
        int corner = result.getPixel(2, 2);
        assertNotEquals(RED, corner);
        // The result's corner is as blue or as non-blue as the wing's own top-left pixel, which
        // shows the wing fills the background there.
        assertEquals(Color.blue(wing.wingBitmap.getPixel(0, 0)) > 100, Color.blue(corner) > 100);
        // At x = w/2 and y = 5h/8 (for an 800-high result, y = 500), the point lies inside the
        // person block's rows 3/8..7/8, so it must stay blue above the wing.
        assertEquals(BLUE, result.getPixel(result.getWidth() / 2, result.getHeight() * 5 / 8));
    }

    @Test
    public void wingEraserRubsOutTheCutOutAndWingTakesTheErasedCopy() throws Exception {
        WingLayout wing = open("Wing", WingLayout.class);
        waitFor(() -> wing.cutoutImage.getDrawable() != null);
        // The cut-out before erasing, kept to show the eraser produced a different bitmap.
        Bitmap cutout = wing.cutoutBitmap;
        wing.findViewById(R.id.imageViewEraser).performClick();
        ShadowActivity.IntentForResult erase = shadowOf(wing).getNextStartedActivityForResult();
        // The wing screen opens the eraser for request 1024 and marks its origin with openFrom;
        // the result is later replayed under this request.
        assertEquals(1024, erase.requestCode);
        assertEquals("openFromWing", erase.intent.getStringExtra("openFrom"));
        StickerEraseActivity eraser = Robolectric.buildActivity(StickerEraseActivity.class, erase.intent).setup().get();
        // A single tap at the centre of the erase view is enough to clear the pixel checked below.
        touch(eraser.eraseView, MotionEvent.ACTION_DOWN, eraser.eraseView.getWidth() / 2f, eraser.eraseView.getHeight() / 2f);
        touch(eraser.eraseView, MotionEvent.ACTION_UP, eraser.eraseView.getWidth() / 2f, eraser.eraseView.getHeight() / 2f);
        eraser.findViewById(R.id.imageViewSaveEffect).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(eraser).getResultCode());
        // The eraser leaves its output in the static sourceBitmap; the wing screen picks it up
        // from there, not from the result intent.
        Bitmap erased = StickerEraseActivity.sourceBitmap;
        assertFalse(erased.sameAs(cutout));
        // Alpha 0 at the centre shows the tap rubbed the cut-out fully transparent.
        assertEquals(0, Color.alpha(erased.getPixel(erased.getWidth() / 2, erased.getHeight() / 2)));
        // The data is null on purpose: the wing screen must take the erased copy from sourceBitmap
        // alone.
        shadowOf(wing).receiveResult(erase.intent, Activity.RESULT_OK, null);
        // Same object, not an equal copy: the wing keeps and shows the eraser's bitmap itself.
        assertSame(erased, wing.cutoutBitmap);
        assertSame(erased, shown(wing.cutoutImage));
    }

    @Test
    public void splashInGreyModeBrushingBringsBackTheColour() throws Exception {
        SplashLayout splash = open("Splash-SQ", SplashLayout.class);
        // Lets the splash screen finish setting up drawingView before the grey mode is selected.
        shadowOf(Looper.getMainLooper()).idle();
        splash.findViewById(R.id.relativeLayoutGray).performClick();
        // drawingView is static; result is the one bitmap the brush edits in place, so later pixel
        // reads see every change.
        Bitmap result = SplashLayout.drawingView.resultBitmap;
        int grey = result.getPixel(300, 500);
        // Equal red and blue channels mean the pixel has been turned grey; the original block is
        // pure blue, so the equality holds only after grey mode.
        assertEquals(Color.red(grey), Color.blue(grey));
        View canvas = SplashLayout.drawingView;
        touch(canvas, MotionEvent.ACTION_DOWN, canvas.getWidth() / 2f, canvas.getHeight() / 2f);
        touch(canvas, MotionEvent.ACTION_UP, canvas.getWidth() / 2f, canvas.getHeight() / 2f);
        // Brushing the centre of the canvas restores the original colour at (300,400) inside the
        // block.
        assertEquals(BLUE, result.getPixel(300, 400));
        int corner = result.getPixel(5, 5);
        // Away from the brush, the corner stays grey.
        assertEquals(Color.red(corner), Color.blue(corner));
        // Done hands over the same bitmap the brush drew on.
        assertSame(result, done(splash, R.id.imageViewSaveSplash));
    }

    @Test
    public void motionTrailFollowsTheDistanceAndAngleBars() throws Exception {
        // The motion screen is built without the picker and reads its input from sharedBitmap, so
        // this must be set first.
        Analytics.sharedBitmap = photo;
        MotionLayout motion = Robolectric.buildActivity(MotionLayout.class).setup().get();
        // The trail can only be drawn once the cut-out is ready; the first output is captured
        // after that point.
        waitFor(() -> motion.isCutoutReady);
        Bitmap near = motion.outputBitmap;
        ((SeekBar) motion.findViewById(R.id.seekBarDistance)).setProgress(100);
        // Setting the bar's progress alone must rebuild outputBitmap, with no further taps.
        Bitmap far = motion.outputBitmap;
        assertFalse(far.sameAs(near));
        ((SeekBar) motion.findViewById(R.id.seekBarAngle)).setProgress(90);
        assertFalse(motion.outputBitmap.sameAs(far));
        // picker is null here, so done only checks the screen's own result and the handed-over
        // bitmap.
        assertSame(motion.outputBitmap, done(motion, R.id.imageViewSaveEffect));
    }

    @Test
    public void sharePreviewOpensTheSavedFileFullScreen() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoShareActivity.class);
        // The share screen takes the file path from this extra and previews it.
        intent.putExtra("BUNDLE_KEY_PHOTO_SAVED_PATH", photoFile.getPath());
        PhotoShareActivity share = Robolectric.buildActivity(PhotoShareActivity.class, intent).setup().get();
        share.findViewById(R.id.image_view_preview).performClick();
        // Tapping the preview must open the full-screen viewer on the same saved file.
        Intent full = shadowOf(share).getNextStartedActivity();
        assertEquals(FullScreenActivity.class.getName(), full.getComponent().getClassName());
        FullScreenActivity screen = Robolectric.buildActivity(FullScreenActivity.class, full).setup().get();
        // The viewer's decoded image must match the original photo, which the lossless PNG makes
        // possible.
        assertTrue(photo.sameAs(shown(screen.findViewById(R.id.imageViewFullScreen))));
    }

    /** Items past the first four: the unlock dialog, then the reward-ad path (no ad: the fallback interstitial) unlocks and applies. */
    void assertUnlocksThroughTheRewardPath(RecyclerView list, Supplier<Bitmap> layer, int colour) throws Exception {
        // Captured so the test can prove a locked item changes nothing until the dialog is
        // confirmed.
        Bitmap before = layer.get();
        // Position 4 is the fifth item, the first one past the free first four, so it is locked.
        View item = tapItem(list, 4);
        shadowOf(Looper.getMainLooper()).idle();
        // The first tap only opens the unlock dialog; the layer is still the same object.
        assertSame(before, layer.get());
        ShadowDialog.getLatestDialog().findViewById(R.id.txtConfirm).performClick();
        // Confirming starts the reward path; with no reward ad available, the fallback
        // interstitial runs, and only then is a new layer applied.
        waitFor(() -> layer.get() != before);
        // The new layer's corner must have the expected colour of the fifth item for that screen.
        assertEquals(colour, layer.get().getPixel(5, 5));
        // Once the item is unlocked, its premium badge is hidden.
        assertEquals(View.GONE, item.findViewById(R.id.PremumIcon).getVisibility());
    }

    @Test
    public void lockedItemsApplyOnlyAfterTheRewardAdPath() throws Exception {
        PixLabLayout lab = open("Pix-Lab", PixLabLayout.class);
        waitFor(() -> lab.labBitmap != null);
        // open overwrites picker and opened on each call, so the three screens run one after
        // another within one test.
        assertUnlocksThroughTheRewardPath(lab.findViewById(R.id.recyclerViewLab), () -> lab.labBitmap, 0xffc08040);
        // The unlocked position is recorded in a static set on the screen class, so it outlasts
        // this activity.
        assertTrue(PixLabLayout.unlockedPositions.contains(4));
        DripLayout drip = open("Drip", DripLayout.class);
        waitFor(() -> drip.styleBitmap != null);
        assertUnlocksThroughTheRewardPath(drip.findViewById(R.id.recyclerViewDrip), () -> drip.styleBitmap, 0xffc0c040);
        assertTrue(DripLayout.tempPremiumDripList.contains(4));
        WingLayout wing = open("Wing", WingLayout.class);
        waitFor(() -> wing.wingBitmap != null);
        assertUnlocksThroughTheRewardPath(wing.findViewById(R.id.recyclerViewWing), () -> wing.wingBitmap, 0xff40c0c0);
        assertTrue(WingLayout.unlockedPositions.contains(4));
    }
}
