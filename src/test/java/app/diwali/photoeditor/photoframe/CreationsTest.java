/*
 * Tests the saved-photo gallery: listing creations, paging through them, sharing, setting as
 * wallpaper, deleting, and editing into a new creation. Before each test the stub server is
 * started through FrameFlowTest.startLikeSplash, the creation directory is emptied, and three
 * solid-colour JPEGs are written, so every test starts with exactly three files. creations()
 * builds MainActivity on its first call and restarts that same activity on later calls, so the tab
 * re-reads the directory. openSecond taps the middle entry and builds PhotoDetailActivity from the
 * intent that tap recorded. The tests then check the intents the detail and editor screens start
 * and the files left on disk.
 */
package app.diwali.photoeditor.photoframe;

import static app.diwali.photoeditor.photoframe.FrameFlowTest.press;
import static app.diwali.photoeditor.photoframe.FrameFlowTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import app.diwali.photoeditor.photoframe.activities.MainActivity;
import app.diwali.photoeditor.photoframe.activities.PhotoShareActivity;
import app.diwali.photoeditor.photoframe.frame.PhotoDetailActivity;
import app.diwali.photoeditor.photoframe.frame.PhotoEditorActivity;
import app.layout.AppPaths;
import app.layout.EditorType;
import stubserver.LocalServer;

/** Issue 5: my creations - view, share, set as wallpaper, delete, and edit a saved photo. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CreationsTest {

    /**
     * Kept so that stopServer can stop it after every test, including one that fails.
     */
    private LocalServer server;
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Null until the first creations() call; within one test every later call reuses this
     * controller, so openSecond reads started intents from the activity that was clicked.
     */
    private ActivityController<MainActivity> main;

    @Before
    public void saveThreeCreations() throws Exception {
        server = FrameFlowTest.startLikeSplash(context);
        File dir = new File(AppPaths.creationDirectory);
        dir.mkdirs();
        // Leftover files from earlier tests would change the counts the tests expect. mkdirs on
        // the line above ensures the directory exists, so listFiles has a directory to list.
        for (File old : dir.listFiles()) old.delete();
        // A different colour per file makes the three pictures differ; they are written as
        // Picture0.jpg, Picture1.jpg and Picture2.jpg.
        int[] colors = {Color.RED, Color.GREEN, Color.BLUE};
        for (int i = 0; i < 3; i++) {
            Bitmap photo = Bitmap.createBitmap(120, 160, Bitmap.Config.ARGB_8888);
            photo.eraseColor(colors[i]);
            // try-with-resources closes the stream, so each JPEG is fully written before the
            // gallery reads it.
            try (FileOutputStream out = new FileOutputStream(new File(dir, "Picture" + i + ".jpg"))) {
                photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
        }
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The my-creations tab of the main screen, once its files are loaded. */
    private RecyclerView creations(int expected) throws Exception {
        if (main == null) {
            main = Robolectric.buildActivity(MainActivity.class).setup();
        } else {
            // Cycling through stop and restart brings the tab back to the foreground so it loads
            // the directory again, for example after a delete leaves two files or a save adds a
            // fourth.
            main.pause().stop().restart().resume();
        }
        main.get().relativeMyCreation.performClick();
        RecyclerView list = main.get().myCreationFragment.galleryRecycler;
        // The adapter is attached and filled after the tab click, so this polls until both are
        // true. The count check acts as the assertion for callers such as creations(2) and
        // creations(4).
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == expected);
        return FrameFlowTest.grid(list);
    }

    /** Taps the second creation and opens the detail screen it starts. */
    private PhotoDetailActivity openSecond() throws Exception {
        // Position 1 is the middle of three entries, so the pager can then move both left and
        // right from it.
        creations(3).findViewHolderForAdapterPosition(1).itemView.performClick();
        // getNextStartedActivity removes the intent from the shadow's queue, so a later call sees
        // only newer intents.
        Intent intent = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(PhotoDetailActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(PhotoDetailActivity.class, intent).setup().get();
    }

    /**
     * Returns the page that shows getCurrentFile(), or null while no page for that file exists
     * yet. The cast assumes every fragment in the manager is a PhotoFragment.
     */
    private static PhotoDetailActivity.PhotoFragment page(PhotoDetailActivity detail) {
        for (Fragment fragment : detail.getSupportFragmentManager().getFragments()) {
            PhotoDetailActivity.PhotoFragment page = (PhotoDetailActivity.PhotoFragment) fragment;
            if (page.imageFile.equals(detail.getCurrentFile())) return page;
        }
        return null;
    }

    /** Clicks one of the detail screen's buttons, past its one-second guard against double taps. */
    private static void click(PhotoDetailActivity detail, int id) throws InterruptedException {
        // Both the real clock and the main looper clock are moved on by a second, so the guard
        // lets the click through whichever clock it compares against.
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        detail.findViewById(id).performClick();
        // Runs the work the click posted, such as starting an intent or showing a dialog, before
        // the caller inspects it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void myCreationsListsThreeAndTheSecondOpensAndPagesThroughAll() throws Exception {
        // The adapter's file order is captured so the detail screen can be checked against the
        // same order.
        List<File> listed = ((app.layout.CreationAdapter) creations(3).getAdapter()).files;
        PhotoDetailActivity detail = openSecond();
        assertEquals(listed.get(1), detail.getCurrentFile());
        // Index 1 stays on the opened page, 0 moves left, and 2 jumps two pages right, so both
        // directions are covered.
        for (int index : new int[]{1, 0, 2}) {
            detail.mPager.setCurrentItem(index);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(listed.get(index), detail.getCurrentFile());
            // Each page must actually show its image, not just report the right file.
            waitFor(() -> page(detail) != null && page(detail).imageView.hasImage());
        }
    }

    @Test
    public void shareSendsTheFileAndWallpaperAttachesIt() throws Exception {
        // A device with one app that takes shared images.
        ComponentName target = new ComponentName("com.example.share", "com.example.share.Send");
        shadowOf(context.getPackageManager()).addActivityIfNotPresent(target);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType("image/*");
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(target, filter);
        PhotoDetailActivity detail = openSecond();
        Uri file = Uri.fromFile(detail.getCurrentFile());

        click(detail, R.id.image_share_photo);
        // The started intent wraps the real one in EXTRA_INTENT. Because it is consumed here, the
        // wallpaper check below reads only the next intent.
        Intent send = shadowOf(detail).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(file, send.getParcelableExtra(Intent.EXTRA_STREAM));

        // click waits out the one-second guard again, so the second button press is not dropped as
        // a double tap.
        click(detail, R.id.image_set_wallpaper);
        Intent attach = shadowOf(detail).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_ATTACH_DATA, attach.getAction());
        assertEquals(file, attach.getData());
    }

    @Test
    public void deleteRemovesExactlyThatFileAndCancellingKeepsIt() throws Exception {
        PhotoDetailActivity detail = openSecond();
        File second = detail.getCurrentFile();

        click(detail, R.id.image_delete_photo);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Cancel must leave both the file and the pager's three pages untouched.
        dialog.findViewById(R.id.txtCancelAction).performClick();
        assertTrue(second.exists());
        assertEquals(3, detail.mPager.getAdapter().getCount());

        click(detail, R.id.image_delete_photo);
        ShadowDialog.getLatestDialog().findViewById(R.id.txtConfirm).performClick();
        // Lets the deletion and the pager refresh run before the file and the page count are
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(second.exists());
        // File::isFile counts only regular files, so exactly two of the three pictures must
        // remain.
        assertEquals(2, new File(AppPaths.creationDirectory).listFiles(File::isFile).length);
        assertEquals(2, detail.mPager.getAdapter().getCount());
        // Restarts the main screen and waits for two entries; the deleted file must be absent from
        // the reloaded list.
        assertFalse(((app.layout.CreationAdapter) creations(2).getAdapter()).files.contains(second));
    }

    @Test
    public void editThenSaveAddsAFourthCreation() throws Exception {
        PhotoDetailActivity detail = openSecond();
        press(detail.mImageEdit, 0);
        Intent edit = shadowOf(detail).getNextStartedActivity();
        assertEquals(PhotoEditorActivity.class.getName(), edit.getComponent().getClassName());
        // The edit button opens the editor in PHOTO_EDITOR mode rather than frame mode.
        assertEquals(EditorType.PHOTO_EDITOR, edit.getSerializableExtra("BUNDLE_KEY_TYPE_PHOTO_EDITOR"));
        PhotoEditorActivity editor = Robolectric.buildActivity(PhotoEditorActivity.class, edit).setup().get();
        waitFor(() -> editor.toolsBottom != null);
        press(editor.findViewById(R.id.btn_top_save), 0);
        // peekNextStartedActivity does not remove the intent, so the next line can still take it
        // and check its target.
        waitFor(() -> shadowOf(editor).peekNextStartedActivity() != null);
        assertEquals(PhotoShareActivity.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
        // The save wrote a new file; the wait inside creations fails unless the reloaded tab shows
        // four entries.
        creations(4);
    }
}
