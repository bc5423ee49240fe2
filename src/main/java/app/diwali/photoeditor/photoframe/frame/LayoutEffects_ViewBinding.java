/*
 * Binds LayoutEffects' four view fields: the constructor finds each required view by id under the
 * source view, casts it to the field's type where needed, and assigns it to the target. A missing
 * id or wrong type fails during construction, with the field name in the message. unbind does
 * nothing, so the fields keep their views.
 */
package app.diwali.photoeditor.photoframe.frame;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.diwali.photoeditor.photoframe.R;

import butterknife.internal.Utils;

import butterknife.Unbinder;

public class LayoutEffects_ViewBinding implements Unbinder {
    public LayoutEffects_ViewBinding(LayoutEffects target, View source) {
        target.gpuImage = Utils.castView(Utils.findRequiredView(source, R.id.gpu_image_filter, "field 'gpuImage'"), R.id.gpu_image_filter, "field 'gpuImage'", ImageView.class);
        target.relativeRoot = Utils.castView(Utils.findRequiredView(source, R.id.relative_root_item_effects, "field 'relativeRoot'"), R.id.relative_root_item_effects, "field 'relativeRoot'", RelativeLayout.class);
        target.textTitleFilter = Utils.castView(Utils.findRequiredView(source, R.id.text_item_effects, "field 'textTitleFilter'"), R.id.text_item_effects, "field 'textTitleFilter'", TextView.class);
        target.viewSelected = Utils.findRequiredView(source, R.id.viewEffectSelected, "field 'viewSelected'");
    }

    @Override
    public void unbind() {
    }
}
