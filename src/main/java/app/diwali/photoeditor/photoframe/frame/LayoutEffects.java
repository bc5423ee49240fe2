/*
 * A filter thumbnail tile inside FilterEffectsActivity: it inflates an item layout, binds its
 * image, title and selection marker through ButterKnife, and holds the filter, default adjuster
 * value and index it stands for. EffectClickListener forwards a click to dispatchAction, which
 * acts only for ClickAction.NONE by calling setFilterClick. That marks the tile selected, passes
 * its index to the activity's deselectEffectsExcept, swaps the activity's GPUImage filter when the
 * class differs, shows or hides the adjustment bar and sets the seek bar. Both the constructor's
 * context and the listener are cast to FilterEffectsActivity.
 */
package app.diwali.photoeditor.photoframe.frame;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.diwali.photoeditor.photoframe.R;

import app.layout.Action;
import app.layout.LoadCallback;
import app.layout.FilterAdjuster;
import app.layout.FilterType;
import app.layout.ProgressListener;
import prefs.PrefsHelper;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

import java.io.IOException;

public class LayoutEffects extends LinearLayout {

    /**
     * Taken from the constructor's context by cast, so any other context type throws
     * ClassCastException.
     */
    public FilterEffectsActivity activity;
    public interface ClickListener {}

    public interface UnlockAdsListener {}

    /**
     * Only NONE leads to applying the filter; ADS and RATE match no case in dispatchAction and do
     * nothing.
     */
    public enum ClickAction {
        ADS,
        RATE,
        NONE,
    }

    public final class EffectClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Without a listener nothing happens, since setFilterClick uses it as the activity to
            // update.
            if (listener != null) {
                dispatchAction(LayoutEffects.this, clickAction, listener);
            }
        }
    }

    public final class NoOpCallback implements Action {
        @Override
        public final void apply() {
        }
    }

    public static final class ImageLoadListener implements LoadCallback {
        @Override
        public final void onLoadFinished() {
        }
    }

    @BindView(R.id.gpu_image_filter)
    public ImageView gpuImage;

    @BindView(R.id.relative_root_item_effects)
    public RelativeLayout relativeRoot;

    @BindView(R.id.text_item_effects)
    public TextView textTitleFilter;

    @BindView(R.id.viewEffectSelected)
    public View viewSelected;

    public FilterType filterType;
    public GPUImageFilter filter;
    /**
     * Seek bar position set on selection; -1 is shown as 0.
     */
    public int defaultAdjuster;
    public String imagePath;
    /**
     * Stays -1 until setIndex is called, and this value is what deselectEffectsExcept receives.
     */
    public int index = -1;
    public ClickAction clickAction = ClickAction.NONE;
    public ClickListener listener;
    public String effectName = "";

    public LayoutEffects(Context context) {
        super(context);
        activity = (FilterEffectsActivity) context;
        inflate(getContext(), R.layout.pf_item_effect_filter, this);
        // Binding runs after inflate so the bound views already exist as children.
        ButterKnife.bind(this, this);
    }

    public static final int[] effectThumbs = {R.drawable.img_effect_lookup, R.drawable.img_effect_colorbalance,
            R.drawable.img_effect_sharpness, R.drawable.img_effect_monochrome, R.drawable.img_effect_sketch,
            R.drawable.img_effect_toon, R.drawable.img_effect_smoothtoon};

    /**
     * Reads the JSON stored under EFFECTS_LOCK and parses it with Gson; returns null when nothing
     * or an empty string is stored.
     */
    private EffectsLockData getLockEffect() {
        String effectLock = PrefsHelper.getString("EFFECTS_LOCK", "");

        if (TextUtils.isEmpty(effectLock)) {
            return null;
        }

        return new Gson().fromJson(effectLock, EffectsLockData.class);
    }

    // Thumbnail picked by the position of the effect type
    private int getThumb() {
        // An ordinal outside these seven cases throws IllegalArgumentException.
        switch (filterType.ordinal()) {
            case 2:
                return effectThumbs[2];

            case 17:
                return effectThumbs[3];

            case 47:
                return effectThumbs[0];

            case 67:
                return effectThumbs[1];

            case 55:
                return effectThumbs[4];

            case 56:
                return effectThumbs[5];

            case 57:
                return effectThumbs[6];

            default:
                throw new IllegalArgumentException();
        }
    }

    /**
     * Counts entries in the effects assets folder; an IOException is printed and reported as 0.
     */
    private int getTotalEffects() {
        try {
            return activity.getAssets().list("effects").length;
        }
        catch (IOException e) {
            e.printStackTrace();
        }

        return 0;
    }

    public static void dispatchAction(LayoutEffects layoutEffects, ClickAction action, ClickListener listener) {
        // Locked effects (ADS, RATE) do not apply the filter
        switch (action) {
            case NONE: {
                layoutEffects.setFilterClick(listener);
                break;
            }
        }
    }

    private void setFilterClick(ClickListener listener) {
        if (listener != null) {
            setViewSelected(true);

            getTitle();
            GPUImageFilter filter = getFilter();
            int defaultValue = getDefaultAdjuster();
            int index = getIndex();

            FilterEffectsActivity activity = (FilterEffectsActivity) listener;
            activity.deselectEffectsExcept(index);

            // The filter is replaced only when none is active or the new one has a different
            // class; tapping a tile whose filter class is already active keeps the existing
            // instance, and a null filter leaves an active one in place.
            if ((activity.currentFilter == null) || ((filter != null) && (!activity.currentFilter.getClass().equals(filter.getClass())))) {
                activity.currentFilter = filter;
                activity.gpuImage.setFilter(activity.currentFilter);

                // A fresh adjuster is built for each new filter; INVISIBLE hides the bar while
                // keeping its layout space.
                activity.filterAdjuster = new FilterAdjuster(activity.currentFilter);

                if (activity.filterAdjuster.adjuster != null) { // check if filter can be adjusted
                    activity.layoutSeerBar.setVisibility(View.VISIBLE);
                }
                else {
                    activity.layoutSeerBar.setVisibility(View.INVISIBLE);
                }
            }

            // Re-rendering and the seek bar reset happen even when the filter was kept.
            activity.gpuImage.requestRender();
            activity.seekBarAdjuster.setProgress(defaultValue == -1 ? 0 : defaultValue);
        }
    }

    public void setListenerForUnlockAds(ProgressListener listener) {
    }

    public int getDefaultAdjuster() {
        return defaultAdjuster;
    }

    public GPUImageFilter getFilter() {
        return filter;
    }

    public ImageView getImage() {
        return gpuImage;
    }

    public int getIndex() {
        return index;
    }

    public String getTitle() {
        return textTitleFilter.getText().toString();
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setTitle(String title) {
        textTitleFilter.setText(title);
    }

    /**
     * INVISIBLE keeps the marker's space, so tile layout does not shift on selection.
     */
    public final void setViewSelected(boolean selected) {
        viewSelected.setVisibility(selected ? VISIBLE : INVISIBLE);
    }
}
