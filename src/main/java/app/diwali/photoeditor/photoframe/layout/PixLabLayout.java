/*
 * Runs the Pix-Lab screen. onCreate shows faceBitmap, lists artworks "1" to pixlabCount, starts
 * the cut-out task and loads item 0 straight away. labBitmap and cutoutBitmap arrive in either
 * order, through the load callback and onCropped, and both paths end in showPreview. The preview
 * is therefore rebuilt from whatever has arrived so far. Locked picks open the unlock dialog with
 * a DripPixLabAction instead of loading.
 */
package app.diwali.photoeditor.photoframe.layout;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.PixLabAdapter;
import app.crop.CropCallback;
import app.crop.CropCallbackTask;
import app.diwali.photoeditor.photoframe.R;
import app.layout.FrameConstants;
import app.photoframe.listeners.AdDismissListener;
import callbacks.DripPixLabAction;
import util.ActionSet;
import util.AppUtils;

import java.io.File;
import java.util.ArrayList;

/**
 * Pix-Lab effect: the picked photo with a lab artwork from the server laid over it and the person
 * cut out of the photo in front. Items past the first four are premium until unlocked.
 */
public class PixLabLayout extends AdDismissListener implements CropCallback {
    /**
     * Static and read in onCreate and in every compose, so it must be set before this screen
     * starts.
     */
    public static Bitmap faceBitmap;
    /**
     * Set only by save. Being static, it keeps the composed result after the screen finishes.
     */
    public static Bitmap outputBitmap;
    /** Positions unlocked through the reward ad; kept for the whole run. */
    public static ArrayList<Integer> unlockedPositions = new ArrayList<>();

    public PixLabAdapter labAdapter;
    public ImageView labView;
    public ProgressBar loadingView;
    public Bitmap cutoutBitmap;
    public Bitmap labBitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_pixlab);
        labView = findViewById(R.id.imageViewLab);
        loadingView = findViewById(R.id.progressBarEffect);
        labView.setImageBitmap(faceBitmap);
        RecyclerView recyclerView = findViewById(R.id.recyclerViewLab);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        labAdapter = new PixLabAdapter(this);
        labAdapter.layout = this;
        // The names are plain numbers, so position 0 is "1". A count of 0 leaves the list empty,
        // and nothing is loaded automatically.
        for (int i = 1; i <= FrameConstants.pixlabCount; i++) {
            labAdapter.paths.add(String.valueOf(i));
        }
        recyclerView.setAdapter(labAdapter);
        findViewById(R.id.imageViewBackEffect).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        findViewById(R.id.imageViewSaveEffect).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                outputBitmap = EffectFiles.compose(faceBitmap, labBitmap, cutoutBitmap);
                EffectFiles.finishWithResult(PixLabLayout.this, AppUtils.interstitialPixLabShow, outputBitmap);
            }
        });
        // The order in which this task and the first artwork load finish does not matter, since
        // both end in showPreview.
        new CropCallbackTask(this, this, loadingView).execute();
        if (!labAdapter.paths.isEmpty()) {
            // Position 0 never hits the lock check, so artwork "1" shows without a dialog. The
            // null icon is fine because the free path never uses it.
            onLayoutListClick(labView, 0, null);
        }
    }

    @Override
    public void onCropped(Bitmap bitmap) {
        cutoutBitmap = bitmap;
        showPreview();
    }

    public void onLayoutListClick(View view, int position, ImageView premiumIcon) {
        // Positions 0 to 3 are free; position 4 and above must be in unlockedPositions.
        if (position > 3 && !unlockedPositions.contains(position)) {
            ActionSet.showDialog(this, getString(R.string.effect_cancel), getString(R.string.effect_unlock_title), getString(R.string.effect_unlock_message), getString(R.string.effect_watch_video), true, new DripPixLabAction(this, position, premiumIcon, 1));
            return;
        }
        String name = labAdapter.paths.get(position);
        // For example, position 4 loads DiwaliData/lab/5.webp from the domain.
        checkFileExistOrDownloadAndSetDownloadFile(FrameConstants.domainUrl + "/DiwaliData/lab/" + name + ".webp", name, labView, loadingView);
    }

    /** Shows the lab artwork, from its local copy or downloaded first, under the cut-out. */
    public void checkFileExistOrDownloadAndSetDownloadFile(String url, String name, View view, View loading) {
        // view is never read here; the result goes into labBitmap and the preview. The local copy
        // lives at DiwaliData/lab/<name>.webp under the files dir.
        EffectFiles.load(this, url, new File(getFilesDir(), "DiwaliData/lab/" + name + ".webp"), loading, new EffectFiles.Loaded() {
            @Override
            public void onLoaded(Bitmap bitmap) {
                labBitmap = bitmap;
                showPreview();
            }
        });
    }

    /**
     * Layers are always face, then artwork, then cut-out, so the person stays in front. Either
     * upper layer may still be null.
     */
    private void showPreview() {
        labView.setImageBitmap(EffectFiles.compose(faceBitmap, labBitmap, cutoutBitmap));
    }
}
