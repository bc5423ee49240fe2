/*
 * Drives the photo pickers and the collage screen under Robolectric against a fake MediaStore
 * provider filled with ten solid-colour JPEGs, then checks which screen each tap starts and which
 * paths or pixels travel with it. Setup writes the files and provider rows before each test. The
 * helpers chain together: clickToolTile opens the main screen's tools tab, pickPhoto and
 * openGridPickerAlbum drive a picker, and openCollage starts CollageActivity directly with a path
 * list. Each photo is one flat colour, so a cell's centre pixel tells which photo it shows,
 * compared through near's tolerance because JPEG shifts colours slightly.
 */
package app.diwali.photoeditor.photoframe;

import static app.diwali.photoeditor.photoframe.FrameFlowTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.adapter.PhotoPickerAdapter;
import app.adapter.ShotGridAdapter;
import app.dialog.FilterFragment;
import app.collage.CollageGridView;
import app.diwali.photoeditor.photoframe.activities.CollageActivity;
import app.diwali.photoeditor.photoframe.activities.EditorActivity;
import app.diwali.photoeditor.photoframe.activities.GridPickerActivity;
import app.diwali.photoeditor.photoframe.activities.MainActivity;
import app.diwali.photoeditor.photoframe.activities.PhotoPickerActivity;
import app.diwali.photoeditor.photoframe.activities.PhotoShareActivity;
import app.diwali.photoeditor.photoframe.layout.DripLayout;
import app.layout.AppPaths;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PickersCollageTest {

    /**
     * COLORS[i] is the fill of photo p<i>, so tests look up an expected colour by photo index; the
     * ten entries match the ten photos setup writes.
     */
    static final int[] COLORS = {Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW, Color.CYAN, Color.MAGENTA,
            Color.BLACK, Color.GRAY, Color.WHITE, Color.DKGRAY};

    /** The device's photo library as MediaStore serves it: one row per photo, newest first. */
    public static class MediaProvider extends ContentProvider {
        /**
         * Static so the provider instance Robolectric creates and the setup method share one list.
         * Each row holds _id, _data, bucket_id and bucket_display_name in that order, matching
         * `all` in query. Setup inserts at index 0, so iteration yields newest first.
         */
        static final List<Object[]> rows = new ArrayList<>();

        @Override public boolean onCreate() { return true; }
        /**
         * Ignores the uri, selection, args and sort order and returns every row, projecting
         * columns by name. The projection must be non-null and name only the four known columns;
         * any other name gives indexOf -1 and throws on the array read.
         */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            List<String> all = Arrays.asList("_id", "_data", "bucket_id", "bucket_display_name");
            // The cursor takes the caller's projection, so the column indexes the app asks for by
            // name line up with the values copied below.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (Object[] row : rows) {
                Object[] values = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) values[i] = row[all.indexOf(projection[i])];
                cursor.addRow(values);
            }
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /**
     * Paths in creation order, so photos.get(i) is p<i>; in any newest-first view, position 0 maps
     * to photos.get(9).
     */
    final List<String> photos = new ArrayList<>();
    Application app;

    /** Ten solid-colour JPEGs, p9 newest, in two albums: "Camera" (p0-p4) and the newer "Trip" (p5-p9). */
    @Before
    public void putPhotosOnDevice() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Grants the media read permission through the shadow, so permission checks in the pickers
        // see it as held.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        MediaProvider.rows.clear();
        Robolectric.buildContentProvider(MediaProvider.class).create("media");
        // A static flag on the adapter; it is reset because static fields can outlive a single
        // test.
        PhotoPickerAdapter.isClickLocked = false;
        for (int i = 0; i < 10; i++) {
            String album = i < 5 ? "Camera" : "Trip";
            // One folder per album under the cache dir, named like the bucket, so the folder name
            // and the bucket name agree.
            File file = new File(app.getCacheDir(), album + "/p" + i + ".jpg");
            file.getParentFile().mkdirs();
            Bitmap bitmap = Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(COLORS[i]);
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            }
            photos.add(file.getPath());
            // _id runs 1 to 10. Inserting at 0 leaves p9 (_id 10) first after the loop, which is
            // the newest-first order the provider serves.
            MediaProvider.rows.add(0, new Object[]{i + 1, file.getPath(), album, album});
            // Set after the JPEG is written, because writing a file into the folder changes its
            // mtime. "Trip" at 2,000,000 ends newer than "Camera" at 1,000,000, which puts Trip
            // first in folder lists sorted by date.
            file.getParentFile().setLastModified(i < 5 ? 1_000_000L : 2_000_000L);
        }
    }

    /** Clicks a tile of the tools tab and returns the screen it starts. */
    Intent clickToolTile(int tileId) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Switches to the tools tab. Idling lets the fragment attach, so toolsFragment has a view
        // to search below.
        main.findViewById(R.id.relativeTools).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.toolsFragment.getView().findViewById(tileId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Only records and consumes the intent; the next screen is not launched, so callers build
        // it themselves from this intent.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertNotNull("the tile started no screen", next);
        return next;
    }

    /** Opens album (0: all photos) in the picker and taps a photo; the tool's screen opens after its delay. */
    Intent pickPhoto(Intent pickerIntent, int album, int cell) throws Exception {
        // Built from the tile's intent, so any extras the tile set reach the picker.
        PhotoPickerActivity picker = Robolectric.buildActivity(PhotoPickerActivity.class, pickerIntent).setup().get();
        RecyclerView grid = picker.findViewById(R.id.recycler_view_photos);
        if (album > 0) {
            // The album name opens a ListPopupWindow of albums. Row 0 is all photos and the rows
            // after it are the folders, Trip before Camera.
            picker.findViewById(R.id.text_view_album_name).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            ListView albums = shadowOf(app).getLatestListPopupWindow().getListView();
            // Passes the row's view, with position and id both set to the album index.
            albums.performItemClick(albums.getChildAt(album), album, album);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Loading is asynchronous, so this polls until the grid holds at least cell+1 children and
        // the view holder at that position exists. For example, with all photos and cell 2 the tap
        // lands on p7.
        waitFor(() -> grid.getChildCount() > cell);
        grid.findViewHolderForAdapterPosition(cell).itemView.findViewById(R.id.image_view_picker).performClick();
        // Advances the main looper clock by 3 s, so a start posted with a delay after the tap runs
        // before the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Null if the tap started nothing; callers that expect a screen dereference it directly.
        return shadowOf(picker).getNextStartedActivity();
    }

    @Test
    public void editorTileOpensPhotoPickerAndThePickedPhotoGoesToTheEditor() throws Exception {
        Intent pickerIntent = clickToolTile(R.id.conEditor);
        assertEquals(PhotoPickerActivity.class.getName(), pickerIntent.getComponent().getClassName());
        Intent editor = pickPhoto(pickerIntent, 0, 2);
        assertEquals(EditorActivity.class.getName(), editor.getComponent().getClassName());
        // All photos newest first is p9, p8, p7…, so cell 2 is photos.get(7).
        assertEquals(Arrays.asList(photos.get(7)), editor.getStringArrayListExtra("SELECTED_PHOTOS"));
    }

    @Test
    public void dripTileHandsTheDecodedPhotoToTheDripScreen() throws Exception {
        // Album row 2 is Camera (row 0 is all photos, row 1 is the newer Trip). Cell 1 there is
        // p3.
        Intent drip = pickPhoto(clickToolTile(R.id.linearDrip), 2, 1);   // album "Camera": p4, p3, ...
        assertEquals(DripLayout.class.getName(), drip.getComponent().getClassName());
        // Samples (30,30) of the static face bitmap and expects p3's yellow within near's
        // tolerance.
        assertTrue(near(COLORS[3], DripLayout.faceBitmap.getPixel(30, 30)));
    }

    GridPickerActivity openGridPickerAlbum(int album) throws Exception {
        Intent intent = clickToolTile(R.id.conCollage);
        assertEquals(GridPickerActivity.class.getName(), intent.getComponent().getClassName());
        GridPickerActivity picker = Robolectric.buildActivity(GridPickerActivity.class, intent).setup().get();
        // Two folders exist, so the grid is ready once both children are laid out. Index 0 is Trip
        // (its first photo is p9) and index 1 is Camera.
        waitFor(() -> picker.folderGridView.getChildCount() == 2);
        picker.folderGridView.getChildAt(album).performClick();
        // Each album holds five photos, so five children mean the album grid is fully bound.
        waitFor(() -> picker.albumRecyclerView.getVisibility() == View.VISIBLE && picker.albumRecyclerView.getChildCount() == 5);
        return picker;
    }

    /**
     * Taps children in the order given; a repeated index taps the same photo again. The looper is
     * idled once, after all taps.
     */
    void tapPhotos(GridPickerActivity picker, int... cells) {
        for (int cell : cells) {
            picker.albumRecyclerView.getChildAt(cell).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void collageTileGridPickerPicksSortsRemovesAndOpensTheCollage() throws Exception {
        GridPickerActivity picker = openGridPickerAlbum(0);
        // Trip newest first: p9, p8, p7, p6, p5.
        assertTrue(picker.albumAdapter.getItem(0).getPathFile().endsWith("p9.jpg"));
        // Picks p9, p8, p7 and p6, in that order.
        tapPhotos(picker, 0, 1, 2, 3);
        assertEquals(4, picker.selectedContainer.getChildCount());
        picker.findViewById(R.id.image_view_sort).performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        waitFor(() -> picker.albumAdapter.getItem(0).getPathFile().endsWith("p5.jpg"));
        // Removes the second strip entry, p8. The strip keeps tap order even after the grid was
        // re-sorted.
        picker.selectedContainer.getChildAt(1).findViewById(R.id.image_view_remove).performClick();
        assertEquals(3, picker.selectedContainer.getChildCount());
        picker.findViewById(R.id.text_view_done).performClick();
        Intent collage = shadowOf(picker).getNextStartedActivity();
        assertEquals(CollageActivity.class.getName(), collage.getComponent().getClassName());
        List<String> paths = collage.getStringArrayListExtra(GridPickerActivity.KEY_DATA_RESULT);
        // The result follows tap order minus the removal (p9, p7, p6), not the re-sorted grid
        // order.
        assertEquals(Arrays.asList(photos.get(9), photos.get(7), photos.get(6)), paths);
    }

    @Test
    public void removingAPickFromTheStripHidesItsCheckmark() throws Exception {
        GridPickerActivity picker = openGridPickerAlbum(0);
        tapPhotos(picker, 0, 1);
        // The child with id click is the checkmark on a picked cell.
        assertEquals(View.VISIBLE, picker.albumRecyclerView.getChildAt(0).findViewById(R.id.click).getVisibility());
        // Removes p9 from the strip; p8 stays picked, so only cell 0 should lose its mark.
        picker.selectedContainer.getChildAt(0).findViewById(R.id.image_view_remove).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, picker.selectedList.size());
        assertEquals(View.GONE, picker.albumRecyclerView.getChildAt(0).findViewById(R.id.click).getVisibility());
        assertEquals(View.VISIBLE, picker.albumRecyclerView.getChildAt(1).findViewById(R.id.click).getVisibility());
    }

    @Test
    public void gridPickerKeepsItsLimits() throws Exception {
        // Album 1 is Camera: p4, p3, p2, p1, p0.
        GridPickerActivity picker = openGridPickerAlbum(1);
        tapPhotos(picker, 0);
        picker.findViewById(R.id.text_view_done).performClick();
        // With a single pick, done starts no screen.
        assertNull("one photo must not start the collage", shadowOf(picker).getNextStartedActivity());
        // Eight more taps include repeats of already-picked cells, and each one adds a pick: 1 + 8
        // = 9.
        tapPhotos(picker, 1, 2, 3, 4, 0, 1, 2, 3);
        assertEquals(9, picker.selectedList.size());
        // A tenth tap is refused at 9, so the count stays and the toast shows the exact text
        // below.
        tapPhotos(picker, 4);
        assertEquals(9, picker.selectedList.size());
        assertEquals("You reach at maximum selection (Maximum 9  images)", ShadowToast.getTextOfLatestToast());
    }

    CollageActivity openCollage(int count) throws Exception {
        Intent intent = new Intent(app, CollageActivity.class);
        // Starts the collage directly with p0 to p(count-1), skipping the pickers.
        intent.putStringArrayListExtra(GridPickerActivity.KEY_DATA_RESULT, new ArrayList<>(photos.subList(0, count)));
        CollageActivity collage = Robolectric.buildActivity(CollageActivity.class, intent).setup().get();
        // Cells are built asynchronously; waits until there is one grid per path.
        waitFor(() -> collage.collageView.getQueShotGrids().size() == count);
        return collage;
    }

    static int cellColor(CollageGridView cell) {
        Bitmap bitmap = ((BitmapDrawable) cell.drawable).getBitmap();
        // Centre pixel of the cell's own bitmap, which for a flat-colour photo is that photo's
        // colour.
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    /**
     * Sums the absolute per-channel differences and ignores alpha. For example, a decoded (250, 3,
     * 0) against RED (255, 0, 0) sums to 8 and passes, while anything 30 or more apart fails.
     */
    static boolean near(int expected, int actual) {
        return Math.abs(Color.red(expected) - Color.red(actual)) + Math.abs(Color.green(expected) - Color.green(actual))
                + Math.abs(Color.blue(expected) - Color.blue(actual)) < 30;
    }

    void clickTool(RecyclerView tools, String name) {
        for (int i = 0; i < tools.getAdapter().getItemCount(); i++) {
            // A RecyclerView binds holders only for visible positions, so each position is
            // scrolled into view before its holder is looked up; otherwise the lookup returns
            // null.
            tools.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            View item = tools.findViewHolderForAdapterPosition(i).itemView;
            // Matches the label text exactly, clicks the first hit and stops. If no label matches,
            // the AssertionError below names the missing tool.
            if (name.equals(((TextView) item.findViewById(R.id.text_view_tool_name)).getText().toString())) {
                item.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no tool " + name);
    }

    void tapCell(CollageActivity collage, int index) {
        // The cell's area in collage-view coordinates; its centre always falls inside that cell.
        android.graphics.RectF area = collage.collageView.getQueShotGrids().get(index).area;
        long t = SystemClock.uptimeMillis();
        // A DOWN and an UP at the same time and point form a plain tap; the idle after it runs
        // whatever the tap posted.
        collage.collageView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, area.centerX(), area.centerY(), 0));
        collage.collageView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, area.centerX(), area.centerY(), 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void collageShowsThePhotosInCellsChangesLayoutAndSavesToCreations() throws Exception {
        CollageActivity collage = openCollage(4);
        List<Integer> colors = new ArrayList<>();
        // Cell order need not follow path order, so each photo's colour is only required to appear
        // in some cell.
        for (CollageGridView cell : collage.collageView.getQueShotGrids()) colors.add(cellColor(cell));
        for (int i = 0; i < 4; i++) {
            final int c = COLORS[i];
            assertTrue("photo " + i + " in no cell", colors.stream().anyMatch(x -> near(c, x)));
        }
        // Copied, because the grid's own RectF may be updated in place when the layout changes,
        // which would make the comparison below meaningless.
        android.graphics.RectF firstArea = new android.graphics.RectF(collage.collageView.getQueShotGrids().get(0).area);
        clickTool((RecyclerView) collage.toolsLayout, "Layout");
        assertEquals(View.VISIBLE, collage.layoutToolsLayout.getVisibility());
        // Layout item 1 should replace the layout the collage opened with, so the first cell's
        // area moves while the cell count stays 4.
        collage.layoutRecyclerView.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(collage.collageView.getQueShotLayout() != collage.savedLayout);
        assertFalse(firstArea.equals(collage.collageView.getQueShotGrids().get(0).area));
        assertEquals(4, collage.collageView.getQueShotGrids().size());
        collage.findViewById(R.id.imageViewSaveLayer).performClick();

        // Saving writes a JPEG and starts the share screen with its path.
        collage.saveButton.performClick();
        Intent share = shadowOf(collage).getNextStartedActivity();
        assertEquals(PhotoShareActivity.class.getName(), share.getComponent().getClassName());
        File saved = new File(share.getStringExtra("BUNDLE_KEY_PHOTO_SAVED_PATH"));
        // Canonical paths are compared, so relative segments or links in either path don't fail
        // the check.
        assertEquals(new File(AppPaths.creationDirectory).getCanonicalPath(), saved.getParentFile().getCanonicalPath());
        assertTrue(saved.getName().endsWith(".jpg") && saved.length() > 0);
    }

    @Test
    public void replacingACellsPhotoChangesOnlyThatCell() throws Exception {
        CollageActivity collage = openCollage(4);
        // A live list: the same CollageGridView objects are read again after the change.
        List<CollageGridView> cells = collage.collageView.getQueShotGrids();
        int before0 = cellColor(cells.get(0));
        // Tapping a cell selects it and shows the per-cell tool row.
        tapCell(collage, 1);
        assertEquals(View.VISIBLE, collage.collageToolsLayout.getVisibility());
        clickTool(collage.findViewById(R.id.recycler_view_piece_tools), "Change");
        Intent picker = shadowOf(collage).getNextStartedActivity();
        assertEquals(PhotoPickerActivity.class.getName(), picker.getComponent().getClassName());
        // The result of this pick returns to the collage, so the started intent is not needed.
        // Cell 0 of all photos is p9, so cell 1 should turn COLORS[9].
        pickPhoto(picker, 0, 0);
        waitFor(() -> near(COLORS[9], cellColor(cells.get(1))));
        // Exact equality is used because an untouched cell keeps the same bitmap.
        assertEquals(before0, cellColor(cells.get(0)));
    }

    @Test
    public void filteringOneCellChangesOnlyThatCell() throws Exception {
        CollageActivity collage = openCollage(4);
        List<CollageGridView> cells = collage.collageView.getQueShotGrids();
        int before0 = cellColor(cells.get(0));
        tapCell(collage, 1);
        clickTool(collage.findViewById(R.id.recycler_view_piece_tools), "Filter");
        waitFor(() -> collage.getSupportFragmentManager().findFragmentByTag("FilterFragment") != null);
        FilterFragment filter = (FilterFragment) collage.getSupportFragmentManager().findFragmentByTag("FilterFragment");
        RecyclerView filters = filter.getView().findViewById(R.id.recycler_view_filter_all);
        waitFor(() -> filters.getChildCount() > 1);
        filters.getChildAt(1).performClick();   // "@adjust saturation 0"
        // Waits until the preview shows a bitmap other than the filter's source, meaning the
        // selected filter has been applied.
        waitFor(() -> filter.previewView.getDrawable() != null
                && ((BitmapDrawable) filter.previewView.getDrawable()).getBitmap() != filter.bitmap);
        filter.getView().findViewById(R.id.imageViewSaveFilter).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        int after = cellColor(cells.get(1));
        // Saturation 0 leaves equal R, G and B. The hex string of the pixel is the failure
        // message.
        assertTrue(Integer.toHexString(after), Color.red(after) == Color.green(after) && Color.green(after) == Color.blue(after));
        assertEquals(before0, cellColor(cells.get(0)));

        // Keeps the drawable object itself; saving the crop installs a new one, detected below by
        // identity.
        Object before2 = cells.get(2).drawable;
        tapCell(collage, 2);
        clickTool(collage.findViewById(R.id.recycler_view_piece_tools), "Crop");
        waitFor(() -> collage.getSupportFragmentManager().findFragmentByTag("CropFragment") != null);
        collage.getSupportFragmentManager().findFragmentByTag("CropFragment").getView().findViewById(R.id.imageViewSaveCrop).performClick();
        waitFor(() -> cells.get(2).drawable != before2);
        assertEquals(before0, cellColor(cells.get(0)));
    }

    @Test
    public void collageToolsChangeBorderRatioBackgroundAndAddText() throws Exception {
        CollageActivity collage = openCollage(3);
        RecyclerView tools = (RecyclerView) collage.toolsLayout;
        clickTool(tools, "Border");
        // A touch at 80% of the bar's width sets its progress there, which should give a padding
        // above 0.
        drag(collage.paddingSeekBar, 0.8f);
        assertTrue(collage.collageView.getCollagePadding() > 0);
        collage.findViewById(R.id.imageViewSaveLayer).performClick();

        int width = collage.collageView.getWidth();
        clickTool(tools, "Ratio");
        collage.ratioRecyclerView.getChildAt(2).performClick();   // 5:4
        shadowOf(Looper.getMainLooper()).idle();
        // Allows 2 px of rounding. For example, a width of 700 expects a height of 560.
        assertEquals(width * 4 / 5, collage.collageView.getHeight(), 2);
        collage.findViewById(R.id.imageViewSaveLayer).performClick();

        clickTool(tools, "Background");
        collage.firstTabList.getChildAt(2).performClick();
        collage.findViewById(R.id.imageViewSavebackground).performClick();
        // Background colour tab, item 2, must store ShotGridAdapter.COLORS[2] once saved.
        assertEquals(ShotGridAdapter.COLORS[2], collage.currentBackground.color);
        clickTool(tools, "Background");
        collage.thirdTabText.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        collage.thirdTabList.getChildAt(0).performClick();
        // An image background arrives asynchronously; waits until the view's background is a
        // bitmap.
        waitFor(() -> collage.collageView.getBackground() instanceof BitmapDrawable);
        collage.findViewById(R.id.imageViewSavebackground).performClick();
        assertTrue(collage.currentBackground.isImage);

        clickTool(tools, "Text");
        collage.findViewById(R.id.text_view_add_text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((android.widget.EditText) collage.textDialog.getView().findViewById(R.id.edit_text_add_text)).setText("Happy Diwali");
        collage.textDialog.getView().findViewById(R.id.text_view_text_done).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Confirming the text dialog adds exactly one sticker.
        assertEquals(1, collage.collageView.getStickers().size());
    }

    static void drag(View seekBar, float fraction) {
        long t = SystemClock.uptimeMillis();
        // x sits at the given fraction of the width and y at mid-height. A DOWN alone moves a
        // SeekBar's thumb to the touch point, so no MOVE is sent.
        float x = seekBar.getWidth() * fraction, y = seekBar.getHeight() / 2f;
        seekBar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        seekBar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
    }
}
