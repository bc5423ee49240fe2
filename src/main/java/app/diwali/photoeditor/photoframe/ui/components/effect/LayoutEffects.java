/*
 * Renders one selectable effect entry for FilterEffectsActivity. It inflates its item layout,
 * holds a GPUImage filter built from an EffectsHelper.FilterSpec, loads a thumbnail from assets
 * named after its title, and reports taps to a FilterSelectListener. A caller sets the title and
 * index, then calls applyEffect and createClickListener. On a tap the click listener checks the
 * unlock type and forwards only unlocked items.
 */
package app.diwali.photoeditor.photoframe.ui.components.effect;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.diwali.photoeditor.photoframe.R;
import app.diwali.photoeditor.photoframe.callbacks.LoadCallback;
import app.diwali.photoeditor.photoframe.ui.activity.FilterEffectsActivity;
import app.diwali.photoeditor.photoframe.ui.listeners.UnlockAdsListener;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import helper.utils.AppLog;
import helper.utils.BitmapSaver;
import prefs.PrefsHelper;

import java.io.IOException;
import java.util.Locale;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

public class LayoutEffects extends LinearLayout {

    /**
     * Thumbnail drawables in the order getThumb indexes them, one for each FilterSpec case it
     * handles.
     */
    private static final int[] thumbResIds = new int[]{
            R.drawable.img_effect_lookup,
            R.drawable.img_effect_colorbalance,
            R.drawable.img_effect_sharpness,
            R.drawable.img_effect_monochrome,
            R.drawable.img_effect_sketch,
            R.drawable.img_effect_toon,
            R.drawable.img_effect_smoothtoon,

    };

    /**
     * ADS and RATE mark an item as locked; only NONE lets a tap reach the listener.
     */
    public static enum UnlockType {
        ADS,
        RATE,
        NONE,
    }

    private EffectsHelper.FilterSpec filterSpec;
    private FilterSelectListener filterListener;
    @BindView(R.id.gpu_image_filter)
    ImageView gpuImage;
    @BindView(R.id.relative_root_item_effects)
    RelativeLayout relativeRoot;
    @BindView(R.id.text_item_effects)
    TextView textTitleFilter;
    @BindView(R.id.viewEffectSelected)
    View viewSelected;

    private boolean locked = false;
    private int index = -1;

    private FilterEffectsActivity activity;

    private UnlockType unlockType = UnlockType.NONE;

    private int defaultAdjuster;

    private GPUImageFilter filter;
    private String thumbUrl = "";

    public LayoutEffects(Context context) {
        super(context);
        // The cast throws ClassCastException unless the view is created with a
        // FilterEffectsActivity as its context.
        activity = (FilterEffectsActivity) context;
        inflateLayout();
    }

    /**
     * Reads the JSON stored under EFFECTS_LOCK and parses it into a SavedEffect; an absent or
     * empty value gives null.
     */
    private SavedEffect getLockEffect() {
        String lockItem = PrefsHelper.getString("EFFECTS_LOCK", "");
        if (TextUtils.isEmpty(lockItem)) {
            return null;
        }
        return new Gson().fromJson(lockItem, SavedEffect.class);
    }

    private int getThumb() {
        // A spec with no case here throws, and so does a null filterSpec, so this is only valid
        // after applyEffect has been called with one of the seven listed specs.
        switch (filterSpec) {
            case LOOKUP_AMATORKA:
                return thumbResIds[0];
            case COLOR_BALANCE:
                return thumbResIds[1];
            case SHARPEN:
                return thumbResIds[2];
            case MONOCHROME:
                return thumbResIds[3];
            case SKETCH:
                return thumbResIds[4];
            case TOON:
                return thumbResIds[5];
            case SMOOTH_TOON:
                return thumbResIds[6];
            default:
                throw new IllegalArgumentException();
        }
    }

    private int getTotalEffects() {
        try {
            // Counts the entries in the assets effects folder and returns 0 if the listing fails.
            return activity.getAssets().list("effects").length;
        } catch (IOException e) {
            e.printStackTrace();
            return 0;
        }
    }

    private void clearState() {
    }

    private void updateLockState(final boolean locked) {
    }

    private void loadThumbnail() {
        // The title with its spaces removed names the asset. For example, the title Smooth Toon
        // loads SmoothToon.jpg from the effects folder, so setTitle must come before applyEffect.
        thumbUrl = String.format(Locale.getDefault(), "file:///android_asset/effects/%s.jpg",
                getTitle().replace(" ", ""));
        AppLog.d("EFFECTS", "URL THUMB: " + thumbUrl);
        BitmapSaver.loadImage(getContext(),
                gpuImage,
                thumbUrl,
                new ThumbLoadCallback());
    }

    private void handleItemAction(final UnlockType unlockType, final FilterSelectListener listener) {
        switch (unlockType) {
            // Locked items do nothing on click
            case ADS:
            case RATE:
                break;
            default:
                setFilterClick(listener);
                break;
        }
    }

    private void setFilterClick(FilterSelectListener listener) {
        if (listener != null) {
            // The marker is shown before the listener runs, and only when a listener exists.
            setSelectedVisible(true);
            listener.onFilterSelected(getTitle(), getFilter(), getDefaultAdjuster(), getIndex());
        }
    }

    /**
     * Rebuilds the filter for the new spec, stores value as the adjuster that is later passed to
     * the listener, then reloads the thumbnail.
     */
    public void applyEffect(EffectsHelper.FilterSpec spec, int value) {
        filterSpec = spec;
        filter = EffectsHelper.createFilter(getContext(), filterSpec);
        defaultAdjuster = value;
        loadThumbnail();
    }

    /**
     * The returned listener is the same one attached to the root, so a caller can attach it to
     * other views for the same behaviour; each call replaces the stored listener.
     */
    public View.OnClickListener createClickListener(FilterSelectListener listener) {
        filterListener = listener;
        ItemClickListener clickListener = new ItemClickListener();
        relativeRoot.setOnClickListener(clickListener);
        return clickListener;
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

    public void inflateLayout() {
        // Inflating with this view as root adds the item layout as its children before binding, so
        // the views to be bound exist.
        inflate(getContext(), R.layout.pf_item_effect_filter, this);
        ButterKnife.bind(this);
        updateLockState(false);
    }

    public void setIndex(int i) {
        index = i;
    }

    public void setListenerForUnlockAds(UnlockAdsListener listener) {
    }

    public void setSelectedVisible(boolean select) {
        // INVISIBLE keeps the marker's space in the layout, so the item does not shift when its
        // selection changes.
        viewSelected.setVisibility(select ? View.VISIBLE : View.INVISIBLE);
    }

    public void setTitle(String title) {
        textTitleFilter.setText(title);
    }

    public void setUnlockType(UnlockType type) {
        // The stored unlockType is what ItemClickListener checks, so this call decides whether
        // later taps select the item.
        locked = type != UnlockType.NONE;
        unlockType = type;
        clearState();
        updateLockState(locked);
    }

    class ItemClickListener implements OnClickListener {
        @Override
        public void onClick(View v) {
            if (filterListener != null) {
                handleItemAction(unlockType, filterListener);
            }
        }
    }

    class ThumbLoadCallback implements LoadCallback {
        @Override
        public void onLoaded() {
        }
    }

    public interface FilterSelectListener {
        void onFilterSelected(String title, GPUImageFilter filter, int adjuster, int index);
    }
}
