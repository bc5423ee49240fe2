/*
 * Runs the neon screen. onCreate shows faceBitmap, fills the adapter with the spiral tab and
 * starts CropCallbackTask, whose onCropped stores the cut-out. A pick in onLayoutListClick does
 * one of three things: asks for a reward ad if the item is locked, clears the overlay for position
 * 0, or loads the item's webp into neonBitmap. Every change recomposes faceBitmap, neonBitmap and
 * cutoutBitmap in that order, so the preview and the saved picture match. The unlocked list to
 * check is chosen from the tab flags, so showTab must run before any click.
 */
package app.diwali.photoeditor.photoframe.layout;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.NeonAdapter;
import app.crop.CropCallback;
import app.crop.CropCallbackTask;
import app.diwali.photoeditor.photoframe.R;
import app.layout.FrameConstants;
import app.photoframe.listeners.AdDismissListener;
import callbacks.LayoutActionTask;
import listener.LayoutListClickListener;
import prefs.PrefsHelper;
import util.ActionSet;
import util.AppUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Neon effect: a neon spiral, shape or frame from the server drawn over the photo, with the person
 * cut out of the photo in front of it. The tab in use is kept in the "sprial", "shape" and "frame"
 * preferences that NeonAdapter reads; position 0 of each tab is "none".
 */
public class NeonLayout extends AdDismissListener implements CropCallback, LayoutListClickListener {
    /**
     * Static and read in onCreate and in every compose, so setFaceBitmap must be called before
     * this screen starts.
     */
    public static Bitmap faceBitmap;
    /** Positions unlocked through the reward ad, one list per tab; kept for the whole run. */
    public static List<Integer> tempPremiumNeonSpiralList = new ArrayList<>();
    public static List<Integer> tempPremiumNeonShapeList = new ArrayList<>();
    public static List<Integer> tempPremiumNeonFrameList = new ArrayList<>();

    public NeonAdapter neonAdapter;
    public ImageView neonView;
    public ProgressBar loadingView;
    public Bitmap cutoutBitmap;
    /**
     * Null means no overlay. It is null until the first item loads and is set back to null by
     * position 0.
     */
    public Bitmap neonBitmap;

    public static void setFaceBitmap(Bitmap bitmap) {
        faceBitmap = bitmap;
    }

    /** Shows the loader and the reward ad that unlocks the item at index of the current tab. */
    public static void showRewardAd(final NeonLayout layout, final int index, final ImageView premiumIcon) {
        // The Runnable runs only once EffectUnlockCallback decides the item is unlocked.
        EffectUnlockCallback.load(layout, AppUtils.rewardNeon, AppUtils.interstitialNeon, new Runnable() {
            @Override
            public void run() {
                premiumIcon.setVisibility(View.GONE);
                // unlockedList reads the tab flags at this moment, so the position goes into the
                // list of the tab that is active now.
                layout.unlockedList().add(index);
                layout.neonAdapter.notifyDataSetChanged();
                // Replays the click so the item shows at once. The index is now in the list, so
                // the lock check passes. The icon is passed as the view argument, which
                // onLayoutListClick does not read.
                layout.onLayoutListClick(premiumIcon, index, premiumIcon);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_neon);
        neonView = findViewById(R.id.imageViewNeon);
        loadingView = findViewById(R.id.progressBarEffect);
        neonView.setImageBitmap(faceBitmap);
        RecyclerView recyclerView = findViewById(R.id.recyclerViewNeon);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        neonAdapter = new NeonAdapter(this);
        neonAdapter.listener = this;
        recyclerView.setAdapter(neonAdapter);
        // The "sprial" key here has to match the key that unlockedList checks.
        showTab("sprial", "spiral", FrameConstants.neonCount);
        findViewById(R.id.textViewSpiral).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTab("sprial", "spiral", FrameConstants.neonCount);
            }
        });
        findViewById(R.id.textViewShape).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTab("shape", "shape", FrameConstants.shapeCount);
            }
        });
        findViewById(R.id.textViewFrame).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTab("frame", "frame", FrameConstants.frameCount);
            }
        });
        findViewById(R.id.imageViewBackEffect).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        findViewById(R.id.imageViewSaveEffect).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EffectFiles.finishWithResult(NeonLayout.this, AppUtils.interstitialNeon, EffectFiles.compose(faceBitmap, neonBitmap, cutoutBitmap));
            }
        });
        // The cut-out arrives later through onCropped. Until then, each compose gets a null
        // cutoutBitmap.
        new CropCallbackTask(this, this, loadingView).execute();
    }

    /** Marks the tab in the preferences and lists "none" and its items, e.g. "spiral_1". */
    private void showTab(String prefKey, String prefix, int count) {
        // Exactly one of the three flags ends up true. A key matching none of them would leave all
        // three false, and unlockedList would fall back to the frame list.
        PrefsHelper.putBoolean("sprial", prefKey.equals("sprial"));
        PrefsHelper.putBoolean("shape", prefKey.equals("shape"));
        PrefsHelper.putBoolean("frame", prefKey.equals("frame"));
        ArrayList<String> items = new ArrayList<>();
        items.add("none");
        // A count of 3 gives "none", "spiral_1", "spiral_2" and "spiral_3"; a count of 0 gives
        // only "none".
        for (int i = 1; i <= count; i++) {
            items.add(prefix + "_" + i);
        }
        neonAdapter.setItems(items);
    }

    /**
     * The flags are checked in order (sprial, then shape), so frame is the default when no flag is
     * set.
     */
    private List<Integer> unlockedList() {
        if (PrefsHelper.getBoolean("sprial", false)) {
            return tempPremiumNeonSpiralList;
        }
        if (PrefsHelper.getBoolean("shape", false)) {
            return tempPremiumNeonShapeList;
        }
        return tempPremiumNeonFrameList;
    }

    @Override
    public void onCropped(Bitmap bitmap) {
        cutoutBitmap = bitmap;
        neonView.setImageBitmap(EffectFiles.compose(faceBitmap, neonBitmap, cutoutBitmap));
    }

    @Override
    public void onLayoutListClick(View view, int position, ImageView premiumIcon) {
        // Positions 1 to 3 are free. Position 4 and above must be in the current tab's unlocked
        // list, or the unlock dialog opens instead.
        if (position > 3 && !unlockedList().contains(position)) {
            ActionSet.showDialog(this, getString(R.string.effect_cancel), getString(R.string.effect_unlock_title), getString(R.string.effect_unlock_message), getString(R.string.effect_watch_video), true, new LayoutActionTask(this, position, premiumIcon, 1));
            return;
        }
        // Position 0 is "none": it clears the overlay without loading any file.
        if (position == 0) {
            neonBitmap = null;
            neonView.setImageBitmap(EffectFiles.compose(faceBitmap, neonBitmap, cutoutBitmap));
            return;
        }
        // The position indexes the adapter's current list, so position 2 on the shape tab gives
        // "shape_2".
        String name = neonAdapter.items.get(position);
        // The local copy mirrors the URL path under the files dir, for example
        // DiwaliData/neon/effect/shape_2.webp.
        EffectFiles.load(this, FrameConstants.domainUrl + "/DiwaliData/neon/effect/" + name + ".webp", new File(getFilesDir(), "DiwaliData/neon/effect/" + name + ".webp"), loadingView, new EffectFiles.Loaded() {
            @Override
            public void onLoaded(Bitmap bitmap) {
                neonBitmap = bitmap;
                neonView.setImageBitmap(EffectFiles.compose(faceBitmap, neonBitmap, cutoutBitmap));
            }
        });
    }
}
