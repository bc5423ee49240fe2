/*
 * Robolectric tests of the collage flow. A fake MediaStore provider serves solid-colour PNGs
 * written to the cache, the gallery fragment picks them, and PhotoEditorActivity is opened with
 * the gallery's extras. Most assertions render the collage root into a bitmap and measure how much
 * of it is each colour, checking cells and gaps from the picture rather than from internal state.
 * Native graphics mode and a 360dp by 640dp xhdpi screen give a 720 px wide frame, the size the
 * expected layouts are built for.
 */
package app.diwali.photoeditor.photoframe;

import static app.diwali.photoeditor.photoframe.FrameFlowTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;

import app.diwali.photoeditor.photoframe.activities.PhotoShareActivity;
import app.diwali.photoeditor.photoframe.frame.CollageItemContainer;
import app.diwali.photoeditor.photoframe.frame.PhotoEditorActivity;
import app.diwali.photoeditor.photoframe.frame.ViewBorder;
import app.layout.AppPaths;
import app.layout.CollageItem;
import app.layout.CollageSize;
import app.layout.EditorType;
import app.layout.GalleryFragment;
import utils.StickerUtils;

/** Issue 8: collage layouts, their layout/border/background panels, saving, and the multi-photo gallery. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CollageLayoutsTest {
    /**
     * One distinct colour per photo index, so share() can find each of up to nine photos in a
     * rendered collage.
     */
    private static final int[] COLOURS = {Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW, Color.CYAN, Color.MAGENTA, Color.BLACK, Color.GRAY, 0xFF804000};
    /** How many layouts the templates hold for 2 to 9 photos (the panel lists assets layout/<n>/1..count). */
    private static final int[] LAYOUTS = {0, 0, 22, 38, 22, 24, 15, 13, 13, 16};
    /**
     * Static so the provider instance, which Robolectric builds, reads the same list that photos()
     * writes; photos() replaces it on each call.
     */
    private static ArrayList<String> files = new ArrayList<>();
    private final Context context = RuntimeEnvironment.getApplication();

    /** The device's photo library as MediaStore serves it: photo k is files[k] in album "Camera". */
    public static class MediaProvider extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            // A last path segment of only digits asks for one photo by id; any other uri lists all
            // photos.
            boolean one = uri.getLastPathSegment().matches("\\d+");
            for (int k = 0; k < files.size(); k++) {
                // The id is the list index, so a uri ending in 2 returns only files[2].
                if (one && k != Integer.parseInt(uri.getLastPathSegment())) continue;
                Object[] row = new Object[projection.length];
                for (int c = 0; c < projection.length; c++) {
                    String name = projection[c];
                    // Columns other than the path, album name, album id and orientation get k, so
                    // _id equals the list index and matches the one-photo uris.
                    row[c] = name.equals("_data") ? files.get(k) : name.equals("bucket_display_name") ? "Camera" : name.equals("bucket_id") ? 1 : name.equals("orientation") ? 0 : k;
                }
                cursor.addRow(row);
            }
            return cursor;
        }
        @Override public String getType(Uri uri) { return "image/png"; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /** n one-colour photos on the device. */
    private ArrayList<String> photos(int n) throws Exception {
        // A fresh list on each call keeps files from an earlier call out of the provider.
        files = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            Bitmap photo = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
            // COLOURS has nine entries, so n above 9 throws ArrayIndexOutOfBoundsException.
            photo.eraseColor(COLOURS[i]);
            File file = new File(context.getCacheDir(), "photo" + i + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                photo.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            files.add(file.getPath());
        }
        return files;
    }

    /** Starts the collage editor with the extras the gallery hands over. */
    private PhotoEditorActivity openCollage(Intent intent) throws Exception {
        // The splash measures the screen before any editor opens.
        StickerUtils.loadScreenSize(Robolectric.buildActivity(Activity.class).get());
        // setup() takes the activity through create, start, resume and visible; the editor fills
        // its panels after that, so the test waits until listBackground exists.
        PhotoEditorActivity editor = Robolectric.buildActivity(PhotoEditorActivity.class, intent).setup().get();
        waitFor(() -> editor.listBackground != null);
        return editor;
    }

    private PhotoEditorActivity openCollage(int n) throws Exception {
        // Grid style n selects the n-cell layouts, and image index 1 is the first of them.
        return openCollage(new Intent(context, PhotoEditorActivity.class).putExtra("BUNDLE_KEY_TYPE_PHOTO_EDITOR", EditorType.PHOTO_COLLAGE)
                .putExtra("BUNDLE_KEY_GRID_STYLE", n).putExtra("BUNDLE_KEY_IMAGE_INDEX", 1).putStringArrayListExtra("BUNDLE_KEY_LIST_IMG_PICK", photos(n)));
    }

    private static ViewGroup cells(PhotoEditorActivity editor) {
        // Finds the group holding one child per cell; the lookup returns null if the tag is
        // missing, and the callers then fail with a NullPointerException.
        return (ViewGroup) editor.managerCollage.findViewWithTag("LIB_COLLAGE_TAG_LAYOUT_GROUP_COLLAGE_CONTAINER");
    }

    private static Bitmap shot(PhotoEditorActivity editor) {
        // Pending moves and layout must run before drawing, or the picture shows the cells where
        // they were.
        settle();
        View root = editor.findViewById(R.id.root_collage);
        // Draws the view tree itself, not a screen capture, so nothing outside root_collage is
        // counted.
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(shot));
        return shot;
    }

    static void tap(View view) {
        long now = android.os.SystemClock.uptimeMillis();
        // A down and an up 50 ms apart at local point (1, 1) go through the view's own touch
        // handling, which performClick skips.
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, 1, 1, 0));
        // View posts its click to the main looper on ACTION_UP, so idle() is what actually runs
        // the click.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the posted moves and a layout pass run, as they do before the user's next tap. */
    private static void settle() {
        // Advancing the fake clock by 200 ms also runs delayed posts, which idle() alone leaves
        // queued.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
    }

    /** The share of the picture's pixels close to colour c. */
    private static float share(Bitmap b, int c) {
        int hits = 0;
        // Samples every fourth pixel in both directions; a pixel matches when its summed red,
        // green and blue distance is under 40, with alpha ignored.
        for (int y = 0; y < b.getHeight(); y += 4) for (int x = 0; x < b.getWidth(); x += 4) {
            int p = b.getPixel(x, y);
            if (Math.abs(Color.red(p) - Color.red(c)) + Math.abs(Color.green(p) - Color.green(c)) + Math.abs(Color.blue(p) - Color.blue(c)) < 40) hits++;
        }
        // The divisor is the number of samples, (h + 3) / 4 rows by (w + 3) / 4 columns; a 720 by
        // 720 shot gives 180 * 180 = 32400.
        return hits / (float) ((b.getHeight() + 3) / 4 * ((b.getWidth() + 3) / 4));
    }

    /** Each of the n photos fills its own cell: n cells, and each photo's colour covers a fair share of the collage. */
    private static void assertEachPhotoInItsCell(PhotoEditorActivity editor, int n) {
        assertEquals(n, cells(editor).getChildCount());
        Bitmap shot = shot(editor);
        // The bound 0.4 / n lets gaps and borders take part of the picture: with 3 photos each
        // colour needs over 13.3% of samples, against the 33.3% an even split gives.
        for (int i = 0; i < n; i++) assertTrue("photo " + i, share(shot, COLOURS[i]) > 0.4f / n);
    }

    @Test
    public void theGalleryHandsItsPicksToTheCollageEditorWhichShowsEachPhotoInItsOwnCell() throws Exception {
        photos(3);
        // Registered under authority media, the one MediaStore uris use, so the gallery's queries
        // reach MediaProvider.
        Robolectric.buildContentProvider(MediaProvider.class).create("media");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        GalleryFragment gallery = new GalleryFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, gallery).commitNow();
        // Position 0 is the only album, since every row reports album id 1.
        gallery.albumGrid.performItemClick(null, 0, 0);
        GridView images = gallery.imageGrid;
        // Picking in the order 2, 0, 1 checks that the gallery passes on tap order, not list
        // order.
        for (int k : new int[]{2, 0, 1}) images.performItemClick(images.getAdapter().getView(k, null, images), k, k);
        gallery.getView().findViewById(R.id.gallery_next).performClick();

        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(PhotoEditorActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Arrays.asList(files.get(2), files.get(0), files.get(1)), next.getStringArrayListExtra("BUNDLE_KEY_LIST_IMG_PICK"));
        assertEquals(3, next.getIntExtra("BUNDLE_KEY_GRID_STYLE", 0));
        // files is put into pick order so that COLOURS[i] names the photo expected in cell i when
        // the editor is checked.
        files = new ArrayList<>(Arrays.asList(files.get(2), files.get(0), files.get(1)));
        PhotoEditorActivity editor = openCollage(next);
        assertEachPhotoInItsCell(editor, 3);
    }

    @Test
    public void pausingAndResumingTheGalleryKeepsTheAlbumListAndTheOpenAlbumsPhotos() throws Exception {
        photos(3);
        Robolectric.buildContentProvider(MediaProvider.class).create("media");
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        GalleryFragment gallery = new GalleryFragment();
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, gallery).commitNow();
        gallery.albumGrid.performItemClick(null, 0, 0);
        // Pausing and resuming must leave both the open album's photos and the album list in
        // place.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, gallery.imageGrid.getAdapter().getCount());
        // Back from the photo grid must show the album grid again, still with its one album.
        gallery.getView().findViewById(R.id.imageBack).performClick();
        assertEquals(View.VISIBLE, gallery.albumGrid.getVisibility());
        assertEquals(1, gallery.albumGrid.getAdapter().getCount());
    }

    @Test
    public void theLayoutToolOfAOnePhotoCollageOpensTheLayoutPanel() throws Exception {
        PhotoEditorActivity editor = openCollage(1);
        tap(editor.findViewById(R.id.btnLayout));
        // The panel opens after posted work, so the test waits for it before reading its
        // visibility.
        waitFor(() -> editor.listLayout.layoutListLayout.getVisibility() == View.VISIBLE);
        settle();
        assertEquals(View.VISIBLE, editor.findViewById(R.id.layoutListLayout).getVisibility());
    }

    @Test
    public void fivePhotosFillFiveCellsAndAnotherLayoutFromThePanelMovesThemIntoItsCells() throws Exception {
        PhotoEditorActivity editor = openCollage(5);
        assertEachPhotoInItsCell(editor, 5);

        // The panel fills after the editor opens; row 0 holds every layout for the current photo
        // count.
        waitFor(() -> editor.listLayout.listLayout.getChildAt(0) != null);
        ViewGroup row = (ViewGroup) editor.listLayout.listLayout.getChildAt(0);
        assertEquals(LAYOUTS[5], row.getChildCount());
        // Child 2 is the third entry, and layouts are numbered from 1, so the expected geometry is
        // getLayout5(3).
        row.getChildAt(2).performClick();
        // A 720 by 720 frame with no space is the editor's frame at this screen size, so cell
        // positions can be compared within half a pixel.
        List<CollageItem> layout = new CollageSize(720, 720, 0).getLayout5(3);
        // The cells move after posted work, so the test polls until all five positions match
        // before asserting them.
        waitFor(() -> {
            for (int i = 0; i < 5; i++) {
                CollageItem cell = (CollageItem) cells(editor).getChildAt(i).getTag();
                if (Math.abs(cell.x - layout.get(i).x) > 0.5f || Math.abs(cell.y - layout.get(i).y) > 0.5f) return false;
            }
            return true;
        });
        for (int i = 0; i < 5; i++) {
            CollageItem cell = (CollageItem) cells(editor).getChildAt(i).getTag();
            CollageItem expected = layout.get(i);
            assertEquals(expected.x, cell.x, 0.5f);
            assertEquals(expected.y, cell.y, 0.5f);
        }
        assertEachPhotoInItsCell(editor, 5);
    }

    private String save(PhotoEditorActivity editor) throws Exception {
        tap(editor.findViewById(R.id.btn_top_save));
        // Saving completes away from the click; the share screen being started is the sign that
        // the file is written.
        waitFor(() -> shadowOf(editor).peekNextStartedActivity() != null);
        Intent share = shadowOf(editor).getNextStartedActivity();
        assertEquals(PhotoShareActivity.class.getName(), share.getComponent().getClassName());
        // The share screen receives the saved file's path in this extra.
        return share.getStringExtra("BUNDLE_KEY_PHOTO_SAVED_PATH");
    }

    @Test
    public void theSpaceAndCornerBarsChangeTheCollageSavedAsAJpegInTheCreationsFolder() throws Exception {
        PhotoEditorActivity editor = openCollage(3);
        String plain = save(editor);
        // Canonical paths keep symlinks or relative parts from failing the directory comparison.
        assertEquals(new File(AppPaths.pictureDirectory).getCanonicalPath(), new File(plain).getParentFile().getCanonicalPath());
        byte[] bytes = Files.readAllBytes(new File(plain).toPath());
        // The bytes 0xFF 0xD8 are the JPEG start-of-image marker, so the file is a JPEG whatever
        // its name says.
        assertEquals((byte) 0xFF, bytes[0]);
        assertEquals((byte) 0xD8, bytes[1]);
        Bitmap spaced = BitmapFactory.decodeFile(plain);
        // x is a corner probe size, a thirtieth of the saved width: 24 px for a 720 px picture.
        int x = spaced.getWidth() / 30;

        editor.borderLayout.seekBarSpaceBorder.setProgress(0);
        settle();
        Bitmap noSpace = BitmapFactory.decodeFile(save(editor));
        // White is taken as the gap colour; with no space it must drop below a quarter of its
        // share in the spaced save.
        assertTrue(share(noSpace, Color.WHITE) < share(spaced, Color.WHITE) / 4);
        // With no gaps, the three photos must cover the whole picture between them, within 5%.
        assertEquals(1f, share(noSpace, Color.RED) + share(noSpace, Color.GREEN) + share(noSpace, Color.BLUE), 0.05f);
        assertTrue(share(noSpace, Color.RED) > share(spaced, Color.RED));
        // With square corners and no space, the top-left square 2x wide holds no white at all.
        assertEquals(0f, share(Bitmap.createBitmap(noSpace, 0, 0, 2 * x, 2 * x), Color.WHITE), 0.01f);

        // The maximum corner value rounds the cells as far as the bar allows.
        editor.borderLayout.seekBarCornerBorder.setProgress(editor.borderLayout.seekBarCornerBorder.getMax());
        settle();
        Bitmap rounded = BitmapFactory.decodeFile(save(editor));
        // The rounded corner of the first cell leaves the background showing in the collage's corner.
        assertEquals(1f, share(Bitmap.createBitmap(rounded, 0, 0, x, x), Color.WHITE), 0.01f);
        // Rounded corners expose more background than the square, gapless save.
        assertTrue(share(rounded, Color.WHITE) > share(noSpace, Color.WHITE));
    }

    @Test
    public void aBackgroundColourFromThePanelShowsBetweenTheCells() throws Exception {
        PhotoEditorActivity editor = openCollage(3);
        RecyclerView colours = editor.listBackground.mListColor;
        // The list is measured and laid out by hand so that it creates view holders; it is laid
        // out again after scrollToPosition so that the holder for the target position exists.
        colours.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        colours.layout(0, 0, 720, 200);
        // The panel's adapter positions follow AppPaths.backgroundColors, so the index of 3F51B5
        // in that list is the holder to tap.
        int blue = Arrays.asList(AppPaths.backgroundColors).indexOf("3F51B5");
        colours.scrollToPosition(blue);
        colours.layout(0, 0, 720, 200);
        tap(colours.findViewHolderForAdapterPosition(blue).itemView.findViewById(R.id.view_color));
        Bitmap shot = shot(editor);
        // Cell 0 ends near x = 237: the gap after it takes the colour.
        assertEquals(Color.parseColor("#3F51B5"), shot.getPixel(cells(editor).getChildAt(1).getLeft() + (int) cells(editor).getChildAt(1).getX() - 3, 360));
        // More than 2% of samples in that colour shows that the gaps took it, not a single stray
        // pixel.
        assertTrue(share(shot, Color.parseColor("#3F51B5")) > 0.02f);
    }

    /**
     * With no space, the cells of each two-, three- and five-photo layout made only of path shapes tile the
     * frame: no gap, no overlap. (Four photos: layout 22's pinwheel has no shapes of its own yet.)
     */
    @Test
    public void thePathShapedCellsOfALayoutTileTheFrame() throws Exception {
        for (int n : new int[]{2, 3, 5}) {
            PhotoEditorActivity editor = openCollage(n);
            // With no space, the cell shapes should meet exactly at their edges.
            editor.borderLayout.seekBarSpaceBorder.setProgress(0);
            for (int i = 1; i <= LAYOUTS[n]; i++) {
                // Layouts are loaded directly by number, without going through the panel.
                editor.managerCollage.loadCollageLayout(i);
                android.graphics.Region[] regions = new android.graphics.Region[n];
                for (int k = 0; k < n; k++) {
                    CollageItemContainer c = (CollageItemContainer) cells(editor).getChildAt(k);
                    regions[k] = new android.graphics.Region();
                    // Each path is clipped to a 720 by 720 region and then moved to the cell's
                    // real position in the frame; a cell with no path adds an empty region.
                    if (c.pathDefine != null) regions[k].setPath(c.pathDefine, new android.graphics.Region(0, 0, 720, 720));
                    regions[k].translate((int) c.getRealPx(), (int) c.getRealPy());
                    // One cell whose shape type is not named PATH_<n>_<n> drops the whole layout
                    // from the check.
                    if (!((CollageItem) c.getTag()).getShapeType().name().matches("PATH_\\d+_\\d+")) regions = null;
                    if (regions == null) break;
                }
                if (regions == null) continue;
                // A 72 by 72 grid of sample points at 5, 15 and so on up to 715; each must fall in
                // exactly one region, so a gap counts 0 and an overlap 2.
                for (int y = 5; y < 720; y += 10) for (int x = 5; x < 720; x += 10) {
                    int count = 0;
                    for (android.graphics.Region r : regions) if (r.contains(x, y)) count++;
                    assertEquals("layout " + n + "/" + i + " at " + x + "," + y, 1, count);
                }
            }
        }
    }

    @Test
    public void everyLayoutForNPhotosGivesExactlyNCellsInsideTheFrame() {
        // Pure geometry: no activity is started for this check.
        CollageSize size = new CollageSize(720, 720, 0);
        for (int n = 2; n <= 9; n++) {
            for (int i = 1; i <= LAYOUTS[n]; i++) {
                ArrayList<CollageItem> items = layout(size, n, i);
                assertEquals(n + "/" + i, n, items.size());
                for (CollageItem c : items) {
                    // The half-pixel tolerance allows for float rounding at the frame edges.
                    assertTrue(n + "/" + i, c.x >= -0.5f && c.y >= -0.5f && c.width > 0 && c.height > 0);
                    assertTrue(n + "/" + i, c.x + c.width <= 720.5f && c.y + c.height <= 720.5f);
                }
            }
            // One past the last index must return null, so each table count is exact rather than a
            // lower bound.
            assertEquals(null, layout(size, n, LAYOUTS[n] + 1));
            // The asset folder for n photos must hold exactly as many entries as the table; the
            // path is relative to the directory the test runs in.
            assertEquals(LAYOUTS[n], new File("src/main/assets/layout/" + n).list().length);
        }
    }

    /** The nine-photo hex layout 3 in a tall frame keeps its cells inside, and the lines of layout 3/30's border start at the top edge. */
    @Test
    public void aTallHexLayoutKeepsItsCellsInsideTheFrameAndTheBorderOfLayout30StartsAtTheTopEdge() throws Exception {
        // In a 400 by 800 frame, every cell of the nine-photo layout 3 must end within the 400 px
        // width.
        for (CollageItem c : new CollageSize(400, 800, 0).getLayout9(3)) assertTrue(c.x + " + " + c.width, c.x + c.width <= 400.5f);

        PhotoEditorActivity editor = openCollage(3);
        editor.managerCollage.loadCollageLayout(30);
        ViewBorder border = (ViewBorder) editor.managerCollage.findViewWithTag("LIB_COLLAGE_TAG_LAYOUT_BORDER");
        android.graphics.RectF bounds = new android.graphics.RectF();
        // computeBounds with true gives the exact bounds of the path, whose top must be 0 within
        // half a pixel.
        border.borderPath.computeBounds(bounds, true);
        assertEquals(0f, bounds.top, 0.5f);
    }

    /**
     * Maps a photo count to its CollageSize method; any n outside 2 to 8 falls through to
     * getLayout9.
     */
    private static ArrayList<CollageItem> layout(CollageSize size, int n, int i) {
        switch (n) {
            case 2: return size.getLayout2(i);
            case 3: return size.getLayout3(i);
            case 4: return size.getLayout4(i);
            case 5: return size.getLayout5(i);
            case 6: return size.getLayout6(i);
            case 7: return size.getLayout7(i);
            case 8: return size.getLayout8(i);
            default: return size.getLayout9(i);
        }
    }
}
