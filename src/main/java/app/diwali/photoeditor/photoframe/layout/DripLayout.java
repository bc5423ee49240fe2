/*
 * Screen for the drip effect, with three inputs besides the cut-out: a drip style, a background
 * and a colour. onCreate fills both lists with names from 1 up to their counts, starts the
 * cut-out, and loads the first style and the first background. Each input is stored in its field
 * when it arrives and the whole picture is composed again, so the inputs may come in any order.
 * Only styles go through the unlock check.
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

import app.adapter.ColorAdapter3;
import app.adapter.DripAdapter;
import app.adapter.NeonAdapter2;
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
import java.util.List;

/**
 * Drip effect: the person cut out of the photo in front of a background from the server, with a
 * drip style drawn over the person in the chosen colour. Styles past the first four are premium
 * until unlocked; backgrounds are free.
 */
public class DripLayout extends AdDismissListener implements CropCallback, ColorAdapter3.OnColorSelectedListener {
    /**
     * Set through setFaceBitmap before this screen opens. Every compose uses it as the base and
     * takes its size.
     */
    public static Bitmap faceBitmap;
    /** Style positions unlocked through the reward ad; kept for the whole run. */
    public static List<Integer> tempPremiumDripList = new ArrayList<>();

    public DripAdapter dripAdapter;
    public NeonAdapter2 backgroundAdapter;
    public ImageView dripView;
    public ProgressBar loadingView;
    public Bitmap cutoutBitmap;
    public Bitmap styleBitmap;
    public Bitmap backgroundBitmap;
    public Integer dripColor;

    public static void setFaceBitmap(Bitmap bitmap) {
        faceBitmap = bitmap;
    }

    /** Shows the loader and the reward ad that unlocks the style at index. */
    public static void showRewardAd(final DripLayout layout, final int index, final ImageView premiumIcon) {
        EffectUnlockCallback.load(layout, AppUtils.rewardDrip, AppUtils.interstitialDrip, new Runnable() {
            @Override
            public void run() {
                premiumIcon.setVisibility(View.GONE);
                // Added before onLayoutListClick runs again, so the unlocked style passes the
                // premium check and loads.
                tempPremiumDripList.add(index);
                layout.dripAdapter.notifyDataSetChanged();
                layout.onLayoutListClick(premiumIcon, index, premiumIcon);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_drip);
        dripView = findViewById(R.id.imageViewDrip);
        loadingView = findViewById(R.id.progressBarEffect);
        // The bare photo shows until the first layer is composed.
        dripView.setImageBitmap(faceBitmap);
        dripAdapter = new DripAdapter(this);
        dripAdapter.layout = this;
        // The names 1 to dripCount also serve as the file names on the server and in the cache.
        for (int i = 1; i <= FrameConstants.dripCount; i++) {
            dripAdapter.paths.add(String.valueOf(i));
        }
        backgroundAdapter = new NeonAdapter2(this);
        backgroundAdapter.layout = this;
        for (int i = 1; i <= FrameConstants.dripBackgroundCount; i++) {
            backgroundAdapter.paths.add(String.valueOf(i));
        }
        setList(R.id.recyclerViewDrip, dripAdapter);
        setList(R.id.recyclerViewBackground, backgroundAdapter);
        setList(R.id.recyclerViewColor, new ColorAdapter3(this));
        findViewById(R.id.imageViewBackEffect).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        findViewById(R.id.imageViewSaveEffect).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EffectFiles.finishWithResult(DripLayout.this, AppUtils.interstitialDrip, compose());
            }
        });
        // This screen is the CropCallback, so the cut-out arrives later through onCropped.
        new CropCallbackTask(this, this, loadingView).execute();
        if (!dripAdapter.paths.isEmpty()) {
            onLayoutListClick(dripView, 0, null);
        }
        if (!backgroundAdapter.paths.isEmpty()) {
            // The first style and the first background load at the same time on separate threads,
            // and whichever finishes first is composed first.
            onBackgroundListClick(dripView, 0);
        }
    }

    /**
     * Every list on this screen scrolls sideways through a horizontal LinearLayoutManager.
     */
    private void setList(int id, RecyclerView.Adapter adapter) {
        RecyclerView recyclerView = findViewById(id);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onCropped(Bitmap bitmap) {
        cutoutBitmap = bitmap;
        dripView.setImageBitmap(compose());
    }

    @Override
    public void onColorSelected(ColorAdapter3.ColorItem colorItem) {
        dripColor = colorItem.color;
        dripView.setImageBitmap(compose());
    }

    public void onLayoutListClick(View view, int position, ImageView premiumIcon) {
        // Styles 0 to 3 are free. From 4 on, a style loads only if it was unlocked in this run;
        // otherwise the unlock dialog opens and nothing loads.
        if (position > 3 && !tempPremiumDripList.contains(position)) {
            ActionSet.showDialog(this, getString(R.string.effect_cancel), getString(R.string.effect_unlock_title), getString(R.string.effect_unlock_message), getString(R.string.effect_watch_video), true, new DripPixLabAction(this, position, premiumIcon, 0));
            return;
        }
        String name = dripAdapter.paths.get(position);
        // The local path mirrors the server path under getFilesDir, so each style is downloaded
        // once and read from the file after that.
        EffectFiles.load(this, FrameConstants.domainUrl + "/DiwaliData/drip/style/" + name + ".webp", new File(getFilesDir(), "DiwaliData/drip/style/" + name + ".webp"), loadingView, new EffectFiles.Loaded() {
            @Override
            public void onLoaded(Bitmap bitmap) {
                styleBitmap = bitmap;
                dripView.setImageBitmap(compose());
            }
        });
    }

    public void onBackgroundListClick(View view, int position) {
        // There is no premium check here, so every background can be picked.
        String name = backgroundAdapter.paths.get(position);
        // Backgrounds are cached the same way, in their own folder beside the styles.
        EffectFiles.load(this, FrameConstants.domainUrl + "/DiwaliData/drip/background/" + name + ".webp", new File(getFilesDir(), "DiwaliData/drip/background/" + name + ".webp"), loadingView, new EffectFiles.Loaded() {
            @Override
            public void onLoaded(Bitmap bitmap) {
                backgroundBitmap = bitmap;
                dripView.setImageBitmap(compose());
            }
        });
    }

    /** Background (or the photo while none is loaded), the cut-out, then the tinted drip style. */
    private Bitmap compose() {
        // The background is stretched to the photo's size, and then the cut-out puts the person
        // back in front of it.
        Bitmap result = EffectFiles.compose(faceBitmap, backgroundBitmap, cutoutBitmap);
        // SRC_IN paints the chosen colour only where the style has alpha, so the drip keeps its
        // shape. With no colour chosen, the style keeps its own colours.
        EffectFiles.drawLayer(new Canvas(result), styleBitmap, 255, dripColor == null ? null : new PorterDuffColorFilter(dripColor, PorterDuff.Mode.SRC_IN));
        return result;
    }
}
