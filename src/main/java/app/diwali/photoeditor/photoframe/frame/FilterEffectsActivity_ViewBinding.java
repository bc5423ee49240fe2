/*
 * Binds the filter-effects screen's views into fields of a FilterEffectsActivity. The constructor
 * looks up each view by its resource id under the given root and casts it to the field's declared
 * type. This is done once, before the activity reads any of these fields. The lookups are
 * independent of each other, so their order does not matter.
 */
package app.diwali.photoeditor.photoframe.frame;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import app.diwali.photoeditor.photoframe.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;

import jp.co.cyberagent.android.gpuimage.GPUImageView;

public class FilterEffectsActivity_ViewBinding implements Unbinder {
    /**
     * Each Utils.findRequiredView call throws IllegalStateException if the id is missing from
     * source. Utils.castView throws if the found view is not of the expected class. So a layout
     * without any one of these twelve ids, or with a different widget type, fails here rather than
     * later with a null field. The quoted strings only name the field in those error messages.
     */
    public FilterEffectsActivity_ViewBinding(FilterEffectsActivity target, View source) {
        target.aviLoading = Utils.castView(Utils.findRequiredView(source, R.id.avi_loading, "field 'aviLoading'"), R.id.avi_loading, "field 'aviLoading'", AVLoadingIndicatorView.class);
        target.gpuImage = Utils.castView(Utils.findRequiredView(source, R.id.gpu_image_photo, "field 'gpuImage'"), R.id.gpu_image_photo, "field 'gpuImage'", GPUImageView.class);
        target.imageApply = Utils.castView(Utils.findRequiredView(source, R.id.effectApply, "field 'imageApply'"), R.id.effectApply, "field 'imageApply'", ImageView.class);
        target.imageCancel = Utils.castView(Utils.findRequiredView(source, R.id.effectCancel, "field 'imageCancel'"), R.id.effectCancel, "field 'imageCancel'", ImageView.class);
        target.imageOrigin = Utils.castView(Utils.findRequiredView(source, R.id.imageOriginEffect, "field 'imageOrigin'"), R.id.imageOriginEffect, "field 'imageOrigin'", ImageView.class);
        target.layoutLoading = Utils.castView(Utils.findRequiredView(source, R.id.linear_loading, "field 'layoutLoading'"), R.id.linear_loading, "field 'layoutLoading'", LinearLayout.class);
        target.layoutSeerBar = Utils.castView(Utils.findRequiredView(source, R.id.layoutSeekBar, "field 'layoutSeerBar'"), R.id.layoutSeekBar, "field 'layoutSeerBar'", LinearLayout.class);
        target.linearListEffects = Utils.castView(Utils.findRequiredView(source, R.id.listEffect, "field 'linearListEffects'"), R.id.listEffect, "field 'linearListEffects'", LinearLayout.class);
        target.loadingEffect = Utils.castView(Utils.findRequiredView(source, R.id.loadingListEffect, "field 'loadingEffect'"), R.id.loadingListEffect, "field 'loadingEffect'", ProgressBar.class);
        target.relativeOriginal = Utils.castView(Utils.findRequiredView(source, R.id.relative_original, "field 'relativeOriginal'"), R.id.relative_original, "field 'relativeOriginal'", RelativeLayout.class);
        target.seekBarAdjuster = Utils.castView(Utils.findRequiredView(source, R.id.seekBarAdjusterEffect, "field 'seekBarAdjuster'"), R.id.seekBarAdjusterEffect, "field 'seekBarAdjuster'", SeekBar.class);
        target.textPercent = Utils.castView(Utils.findRequiredView(source, R.id.txtPercentageAdjuster, "field 'textPercent'"), R.id.txtPercentageAdjuster, "field 'textPercent'", TextView.class);
    }

    /**
     * Does nothing, so the target keeps its view references after this call.
     */
    @Override
    public void unbind() {
    }
}
