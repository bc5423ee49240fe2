/*
 * Finds an effect item's thumbnail, root, title and selection marker by resource id in the given
 * root and assigns them to a LayoutEffects's fields; each lookup throws if the view is absent.
 */
package app.diwali.photoeditor.photoframe.ui.components.effect;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.diwali.photoeditor.photoframe.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class LayoutEffects_ViewBinding implements Unbinder {
    public LayoutEffects_ViewBinding(LayoutEffects target, View source) {
        target.gpuImage = Utils.findRequiredViewAsType(source, R.id.gpu_image_filter, "field 'gpuImage'", ImageView.class);
        target.relativeRoot = Utils.findRequiredViewAsType(source, R.id.relative_root_item_effects, "field 'relativeRoot'", RelativeLayout.class);
        target.textTitleFilter = Utils.findRequiredViewAsType(source, R.id.text_item_effects, "field 'textTitleFilter'", TextView.class);
        // The selection marker is held as a plain View, so it is looked up without a type check.
        target.viewSelected = Utils.findRequiredView(source, R.id.viewEffectSelected, "field 'viewSelected'");
    }

    @Override // butterknife.Unbinder
    public void unbind() {
    }
}
