/*
 * Assigns the seven view fields of a BorderLayout from a root view, looking each one up by its
 * resource id and casting it to the declared widget type. ButterKnife.bind in the BorderLayout
 * constructor reaches this constructor with the panel's FrameLayout as the root.
 */
package app.diwali.photoeditor.photoframe.frame;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import app.diwali.photoeditor.photoframe.R;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class BorderLayout_ViewBinding implements Unbinder {
    public BorderLayout_ViewBinding(BorderLayout borderLayout, View view) {
        // findRequiredView throws when the id is absent under the root and castView throws when
        // the view has another type; the quoted field name goes into that error message.
        borderLayout.borderApply = Utils.castView(Utils.findRequiredView(view, R.id.borderApply, "field 'borderApply'"), R.id.borderApply, "field 'borderApply'", ImageView.class);
        borderLayout.borderCancel = Utils.castView(Utils.findRequiredView(view, R.id.borderCancel, "field 'borderCancel'"), R.id.borderCancel, "field 'borderCancel'", ImageView.class);
        borderLayout.layoutBorder = Utils.castView(Utils.findRequiredView(view, R.id.layoutBorder, "field 'layoutBorder'"), R.id.layoutBorder, "field 'layoutBorder'", RelativeLayout.class);
        borderLayout.layoutBorderCorner = Utils.castView(Utils.findRequiredView(view, R.id.layoutBorderCorner, "field 'layoutBorderCorner'"), R.id.layoutBorderCorner, "field 'layoutBorderCorner'", LinearLayout.class);
        borderLayout.seekBarCornerBorder = Utils.castView(Utils.findRequiredView(view, R.id.seekBarCornerBorder, "field 'seekBarCornerBorder'"), R.id.seekBarCornerBorder, "field 'seekBarCornerBorder'", SeekBar.class);
        borderLayout.seekBarSizeBorder = Utils.castView(Utils.findRequiredView(view, R.id.seekBarSizeBorder, "field 'seekBarSizeBorder'"), R.id.seekBarSizeBorder, "field 'seekBarSizeBorder'", SeekBar.class);
        borderLayout.seekBarSpaceBorder = Utils.castView(Utils.findRequiredView(view, R.id.seekBarSpaceBorder, "field 'seekBarSpaceBorder'"), R.id.seekBarSpaceBorder, "field 'seekBarSpaceBorder'", SeekBar.class);
    }

    @Override
    public void unbind() {
    }
}
