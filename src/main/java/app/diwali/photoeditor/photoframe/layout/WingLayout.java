/*
 * Runs the wing screen with three stacked views, mainImage, wingView and cutoutImage, instead of
 * one composed preview. onCreate lists wings "1" to wingCount and hands the seek bar, eraser and
 * back button to listener classes. It also posts WingBitmapTask to mainImage and loads wing 0.
 * Wing picks fill wingBitmap and wingView, and the eraser's result comes back through
 * onActivityResult into cutoutBitmap. Save draws scaledBitmap, then the wings at wingView's alpha,
 * then the cut-out, matching the order of the views.
 */
package app.diwali.photoeditor.photoframe.layout;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.WingAdapter;
import app.diwali.photoeditor.photoframe.R;
import app.diwali.photoeditor.photoframe.eraser.StickerEraseActivity;
import app.layout.FrameConstants;
import app.photoframe.listeners.AdDismissListener;
import callbacks.LayoutActionTask;
import callbacks.WingBackClickListener;
import callbacks.WingBitmapTask;
import callbacks.WingOpacityListener;
import callbacks.WingStickerEraseClickListener;
import listener.LayoutListClickListener;
import util.ActionSet;
import util.AppUtils;

import java.io.File;
import java.util.ArrayList;

/**
 * Wing effect: wings from the server shown between the photo and the person cut out of it, with
 * an opacity bar and an eraser for the cut-out. Items past the first four are premium until
 * unlocked.
 */
public class WingLayout extends AdDismissListener implements LayoutListClickListener {
    /**
     * Static input photo, copied to sourceBitmap in onCreate, so it must be set before this screen
     * starts.
     */
    public static Bitmap faceBitmap;
    public static Bitmap sourceBitmap;
    /**
     * Set only by save, and static, so it outlives the screen.
     */
    public static Bitmap outputBitmap;
    /** Positions unlocked through the reward ad; kept for the whole run. */
    public static ArrayList<Integer> unlockedPositions = new ArrayList<>();

    public Bitmap cutoutBitmap;
    /**
     * Never assigned in this class; save returns early while it is null.
     */
    public Bitmap scaledBitmap;
    /**
     * The latest loaded wing, which is also what wingView shows.
     */
    public Bitmap wingBitmap;
    public ImageView cutoutImage;
    public FrameLayout imageContainer;
    public AppCompatImageView mainImage;
    public ProgressBar loadingView;
    public ImageView wingView;
    public WingAdapter wingAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_wing);
        sourceBitmap = faceBitmap;
        imageContainer = findViewById(R.id.frameLayoutWing);
        mainImage = findViewById(R.id.imageViewMain);
        wingView = findViewById(R.id.imageViewWing);
        cutoutImage = findViewById(R.id.imageViewCutout);
        loadingView = findViewById(R.id.progressBarEffect);
        RecyclerView recyclerView = findViewById(R.id.recyclerViewWing);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        wingAdapter = new WingAdapter(this);
        wingAdapter.layoutListener = this;
        for (int i = 1; i <= FrameConstants.wingCount; i++) {
            wingAdapter.wingFiles.add(String.valueOf(i));
        }
        recyclerView.setAdapter(wingAdapter);
        SeekBar opacity = findViewById(R.id.seekBarOpacity);
        // Starts at 100 to match wingView's default full alpha.
        opacity.setProgress(100);
        opacity.setOnSeekBarChangeListener(new WingOpacityListener(this));
        findViewById(R.id.imageViewEraser).setOnClickListener(new WingStickerEraseClickListener(this));
        findViewById(R.id.imageViewBackEffect).setOnClickListener(new WingBackClickListener(this));
        findViewById(R.id.imageViewSaveEffect).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing is saved until the fitted photo exists.
                if (scaledBitmap == null) {
                    return;
                }
                outputBitmap = EffectFiles.compose(scaledBitmap);
                Canvas canvas = new Canvas(outputBitmap);
                // Uses wingView's current alpha, so the wings are saved as faded as they look on
                // screen. For example, alpha 0.5 gives round(127.5) = 128.
                EffectFiles.drawLayer(canvas, wingBitmap, Math.round(wingView.getAlpha() * 255), null);
                // The cut-out is drawn last at full opacity, keeping the person in front of the
                // wings.
                EffectFiles.drawLayer(canvas, cutoutBitmap, 255, null);
                EffectFiles.finishWithResult(WingLayout.this, AppUtils.interstitialWingShow, outputBitmap);
            }
        });
        // Fitting the photo needs mainImage's laid-out size.
        mainImage.post(new WingBitmapTask(this));
        if (!wingAdapter.wingFiles.isEmpty()) {
            // Position 0 never hits the lock check, so wing "1" shows at once.
            onLayoutListClick(wingView, 0, null);
        }
    }

    @Override
    public void onLayoutListClick(View view, int position, ImageView premiumIcon) {
        // Position 4 and above need an entry in unlockedPositions, or the unlock dialog opens with
        // LayoutActionTask.
        if (position > 3 && !unlockedPositions.contains(position)) {
            ActionSet.showDialog(this, getString(R.string.effect_cancel), getString(R.string.effect_unlock_title), getString(R.string.effect_unlock_message), getString(R.string.effect_watch_video), true, new LayoutActionTask(this, position, premiumIcon, 2));
            return;
        }
        String name = wingAdapter.wingFiles.get(position);
        // For example, position 0 loads DiwaliData/wings/1.webp from the domain.
        checkFileExistOrDownloadAndSetDownloadFile(FrameConstants.domainUrl + "/DiwaliData/wings/" + name + ".webp", name, wingView, loadingView);
    }

    /** Shows the wings, from their local copy or downloaded first, in view. */
    public void checkFileExistOrDownloadAndSetDownloadFile(String url, String name, final View view, View loading) {
        // The callback casts view to ImageView; every call in this class passes wingView.
        EffectFiles.load(this, url, new File(getFilesDir(), "DiwaliData/wings/" + name + ".webp"), loading, new EffectFiles.Loaded() {
            @Override
            public void onLoaded(Bitmap bitmap) {
                wingBitmap = bitmap;
                ((ImageView) view).setImageBitmap(bitmap);
            }
        });
    }

    /** The eraser (request 1024) leaves the edited cut-out in StickerEraseActivity.sourceBitmap. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, including a cancel or a null bitmap, keeps the current cut-out.
        if (requestCode == 1024 && resultCode == RESULT_OK && StickerEraseActivity.sourceBitmap != null) {
            cutoutBitmap = StickerEraseActivity.sourceBitmap;
            cutoutImage.setImageBitmap(cutoutBitmap);
        }
    }
}
