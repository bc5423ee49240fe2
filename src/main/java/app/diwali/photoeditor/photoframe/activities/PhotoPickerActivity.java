/*
 * Shows a PhotoPickerFragment set up from intent extras, reusing the one already restored under
 * the tag "tag" when there is one. It then attaches a listener to the fragment's photo adapter.
 * When a request 900 comes back OK with a "done" message and a shared bitmap, it starts
 * EditorActivity and finishes. loadBitmap is a static helper that decodes an image file at full
 * size.
 */
package app.diwali.photoeditor.photoframe.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentManager;

import app.photoframe.listeners.AdDismissListener;
import app.diwali.photoeditor.photoframe.R;
import fragments.PhotoPickerFragment;

import java.io.File;
import java.util.ArrayList;

import analytics.Analytics;
import app.listener.EditorListener;

public class PhotoPickerActivity extends AdDismissListener {
    public PhotoPickerFragment pickerFragment;
    public boolean isFromMainActivity;
    public int maxCount = 9;
    public ArrayList<String> originalPhotos = null;
    public ImageView backButton;
    public ProgressBar progressLoader;

    /**
     * Decodes with default options, so no downsampling, and returns null when the path cannot be
     * decoded.
     */
    public static Bitmap loadBitmap(String str) {
        File file = new File(str);
        BitmapFactory.Options options = new BitmapFactory.Options();
        Bitmap decodeFile = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        if (decodeFile != null) {
            return decodeFile;
        }
        return null;
    }

    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // The editor opens only for request 900 with RESULT_OK (-1), a "done" message and
        // Analytics.sharedBitmap set. The picker then finishes, so back from the editor skips it.
        if (i == 900 && i2 == -1 && intent != null && intent.getStringExtra("MESSAGE").equals("done") && Analytics.sharedBitmap != null) {
            startActivity(new Intent(this, EditorActivity.class));
            finish();
        }

    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Defaults when extras are missing: camera shown, GIFs hidden, preview on, at most 9
        // photos, 3 columns.
        boolean showCamera = getIntent().getBooleanExtra("SHOW_CAMERA", true);
        boolean showGif = getIntent().getBooleanExtra("SHOW_GIF", false);
        boolean previewEnabled = getIntent().getBooleanExtra("PREVIEW_ENABLED", true);
        isFromMainActivity = getIntent().getBooleanExtra("MAIN_ACTIVITY", false);

        setContentView(R.layout.activity_photo_picker);
        backButton = (ImageView) findViewById(R.id.iv_back);
        progressLoader = (ProgressBar) findViewById(R.id.loader);

        backButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                finish();
            }
        });
        maxCount = getIntent().getIntExtra("MAX_COUNT", 9);
        int column = getIntent().getIntExtra("column", 3);
        originalPhotos = getIntent().getStringArrayListExtra("ORIGINAL_PHOTOS");

        // After a configuration change the fragment manager restores the fragment under "tag", so
        // it is found here and its arguments are kept instead of rebuilt.
        pickerFragment = (PhotoPickerFragment) getSupportFragmentManager().findFragmentByTag("tag");

        if (pickerFragment == null) {
            int defaultSelection = PhotoPickerFragment.DEFAULT_SELECTION;
            Bundle args = new Bundle();
            args.putBoolean("camera", showCamera);
            args.putBoolean("gif", showGif);
            args.putBoolean("PREVIEW_ENABLED", previewEnabled);
            args.putInt("column", column);
            args.putInt("count", maxCount);
            args.putStringArrayList("origin", originalPhotos);
            PhotoPickerFragment fragment = new PhotoPickerFragment();
            fragment.setArguments(args);
            pickerFragment = fragment;
            FragmentManager fragmentManager = getSupportFragmentManager();
            fragmentManager.beginTransaction().replace(R.id.container, pickerFragment, "tag").commit();
            // Runs the replace now instead of later on the main thread, so the fragment is
            // attached by the time the next statement reaches into it.
            fragmentManager.executePendingTransactions();
        }
        // Set on every onCreate, including for a restored fragment, so the adapter points at this
        // activity instance and not a destroyed one.
        pickerFragment.photoAdapter.listener = new PhotoPickerListener(this);
    }

    /**
     * The photo adapter's listener: a tapped photo reaches this picker through it.
     */
    public static final class PhotoPickerListener implements EditorListener {
        /**
         * Gives adapter callbacks a way back to the picker that created this listener.
         */
        public final PhotoPickerActivity activity;

        public PhotoPickerListener(PhotoPickerActivity activity) {
            this.activity = activity;
        }
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar home arrow acts as back, and the call then falls through to the default
            // handling.
            super.onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    public void onBackPressed() {
        super.onBackPressed();
    }

    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Returns true without inflating anything, so the options menu has no items.
     */
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

}
