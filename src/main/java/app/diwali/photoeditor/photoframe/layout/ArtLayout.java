/*
 * Screen for the art effect. onCreate fills the list with names 1 to artCount, starts cutting the
 * person out of faceBitmap and loads the first artwork. The cut-out, the artwork and the colour
 * then arrive in any order. Each one is stored in its field and followed by a full recompose, so
 * the preview always shows whatever has arrived so far. Save hands the composed picture to
 * EffectFiles.finishWithResult.
 */
package app.diwali.photoeditor.photoframe.layout;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ArtAdapter;
import app.adapter.ColorAdapter;
import app.crop.CropCallback;
import app.crop.CropCallbackTask;
import app.diwali.photoeditor.photoframe.R;
import app.layout.FrameConstants;
import app.photoframe.listeners.AdDismissListener;
import callbacks.LayoutActionTask;
import util.ActionSet;
import util.AppUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Art effect: an artwork from the server, in the chosen colour, drawn over the photo with the
 * person cut out of the photo in front of it. Items past the first four are premium until
 * unlocked.
 */
public class ArtLayout extends AdDismissListener implements CropCallback, ColorAdapter.ColorSelectionListener {
    /**
     * Must be set through setFaceBitmap before this screen opens. The preview and every compose
     * start from it and take its size.
     */
    public static Bitmap faceBitmap;
    /** Positions unlocked through the reward ad; kept for the whole run. */
    public static List<Integer> tempPremiumArtList = new ArrayList<>();

    public ArtAdapter artAdapter;
    public ImageView artView;
    public ProgressBar loadingView;
    public Bitmap cutoutBitmap;
    public Bitmap artBitmap;
    public Integer artColor;

    public static void setFaceBitmap(Bitmap bitmap) {
        faceBitmap = bitmap;
    }

    /** Shows the loader and the reward ad that unlocks the artwork at index. */
    public static void showRewardAd(final ArtLayout layout, final int index, final ImageView premiumIcon) {
        EffectUnlockCallback.load(layout, AppUtils.rewardArt, AppUtils.interstitialArt, new Runnable() {
            @Override
            public void run() {
                premiumIcon.setVisibility(View.GONE);
                // The index is recorded before onLayoutListClick runs again, so the premium check
                // passes and the artwork loads instead of the dialog showing once more.
                tempPremiumArtList.add(index);
                layout.artAdapter.notifyDataSetChanged();
                layout.onLayoutListClick(premiumIcon, index, premiumIcon);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_art);
        artView = findViewById(R.id.imageViewArt);
        loadingView = findViewById(R.id.progressBarEffect);
        // The plain photo shows until the first layer comes in.
        artView.setImageBitmap(faceBitmap);
        artAdapter = new ArtAdapter(this);
        artAdapter.artLayout = this;
        // The names are the numbers 1 to artCount as text, and they also name the server file and
        // the cache file.
        for (int i = 1; i <= FrameConstants.artCount; i++) {
            artAdapter.artNames.add(String.valueOf(i));
        }
        RecyclerView recyclerView = findViewById(R.id.recyclerViewArt);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        recyclerView.setAdapter(artAdapter);
        RecyclerView colorList = findViewById(R.id.recyclerViewColor);
        colorList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        colorList.setAdapter(new ColorAdapter(this));
        findViewById(R.id.imageViewBackEffect).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        findViewById(R.id.imageViewSaveEffect).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EffectFiles.finishWithResult(ArtLayout.this, AppUtils.interstitialArt, compose());
            }
        });
        // This screen is passed as the CropCallback, so the cut-out comes back later through
        // onCropped.
        new CropCallbackTask(this, this, loadingView).execute();
        if (!artAdapter.artNames.isEmpty()) {
            onLayoutListClick(artView, 0, null);
        }
    }

    @Override
    public void onCropped(Bitmap bitmap) {
        cutoutBitmap = bitmap;
        artView.setImageBitmap(compose());
    }

    @Override
    public void onArtColorSelected(ColorAdapter.ColorItem colorItem) {
        artColor = colorItem.color;
        artView.setImageBitmap(compose());
    }

    public void onLayoutListClick(View view, int position, ImageView premiumIcon) {
        // Positions 0 to 3 are free. From 4 on, an item loads only if it was unlocked in this run;
        // otherwise the unlock dialog shows and nothing loads.
        if (position > 3 && !tempPremiumArtList.contains(position)) {
            ActionSet.showDialog(this, getString(R.string.effect_cancel), getString(R.string.effect_unlock_title), getString(R.string.effect_unlock_message), getString(R.string.effect_watch_video), true, new LayoutActionTask(this, position, premiumIcon, 0));
            return;
        }
        String name = artAdapter.artNames.get(position);
        // The cache path mirrors the server path under the app's files folder, so a second pick of
        // the same artwork reads the file without a download.
        EffectFiles.load(this, FrameConstants.domainUrl + "/DiwaliData/art/" + name + ".webp", new File(getFilesDir(), "DiwaliData/art/" + name + ".webp"), loadingView, new EffectFiles.Loaded() {
            @Override
            public void onLoaded(Bitmap bitmap) {
                artBitmap = bitmap;
                artView.setImageBitmap(compose());
            }
        });
    }

    /** The photo, the artwork in the chosen colour, then the cut-out. */
    private Bitmap compose() {
        Bitmap result = EffectFiles.compose(faceBitmap);
        Canvas canvas = new Canvas(result);
        // SRC_IN keeps the artwork's shape, which is its alpha, and fills it with the chosen
        // colour. With no colour chosen, the artwork keeps its own colours.
        EffectFiles.drawLayer(canvas, artBitmap, 255, artColor == null ? null : new PorterDuffColorFilter(artColor, PorterDuff.Mode.SRC_IN));
        // The cut-out is drawn last so the person sits in front of the artwork. Until the cut-out
        // arrives, only the photo and the art show.
        EffectFiles.drawLayer(canvas, cutoutBitmap, 255, null);
        return result;
    }
}
