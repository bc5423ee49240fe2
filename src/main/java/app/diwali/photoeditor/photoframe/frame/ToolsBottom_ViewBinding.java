/*
 * Fills the ToolsBottom fields with views looked up by id in a source view, for each of its
 * nineteen bound fields. Each lookup goes through ButterKnife's findRequiredView, which fails when
 * the id is missing, and castView, which fails when the view is not of the declared class. Both
 * get a label naming the field, for use in the error message.
 */
package app.diwali.photoeditor.photoframe.frame;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.diwali.photoeditor.photoframe.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Field assignments run in declaration order, so a missing id stops binding at that field.
 */
public class ToolsBottom_ViewBinding implements Unbinder {
  /**
   * source is searched with findViewById semantics, so the ids must be present somewhere beneath
   * it.
   */
  public ToolsBottom_ViewBinding(ToolsBottom target, View source) {
    // The eight tool buttons are bound as LinearLayout; each has to be a LinearLayout or a
    // subclass, or castView fails.
    target.btnChangePhoto = Utils.castView(Utils.findRequiredView(source, R.id.btnChangePhoto, "field 'btnChangePhoto'"), R.id.btnChangePhoto, "field 'btnChangePhoto'", LinearLayout.class);
    target.btnFlipH = Utils.castView(Utils.findRequiredView(source, R.id.btnFlipH, "field 'btnFlipH'"), R.id.btnFlipH, "field 'btnFlipH'", LinearLayout.class);
    target.btnFlipV = Utils.castView(Utils.findRequiredView(source, R.id.btnFlipV, "field 'btnFlipV'"), R.id.btnFlipV, "field 'btnFlipV'", LinearLayout.class);
    target.btnRotate360 = Utils.castView(Utils.findRequiredView(source, R.id.btnRotate360, "field 'btnRotate360'"), R.id.btnRotate360, "field 'btnRotate360'", LinearLayout.class);
    target.btnRotateL = Utils.castView(Utils.findRequiredView(source, R.id.btnRotateL, "field 'btnRotateL'"), R.id.btnRotateL, "field 'btnRotateL'", LinearLayout.class);
    target.btnRotateR = Utils.castView(Utils.findRequiredView(source, R.id.btnRotateR, "field 'btnRotateR'"), R.id.btnRotateR, "field 'btnRotateR'", LinearLayout.class);
    target.btnZoomIn = Utils.castView(Utils.findRequiredView(source, R.id.btnZoomIn, "field 'btnZoomIn'"), R.id.btnZoomIn, "field 'btnZoomIn'", LinearLayout.class);
    target.btnZoomOut = Utils.castView(Utils.findRequiredView(source, R.id.btnZoomOut, "field 'btnZoomOut'"), R.id.btnZoomOut, "field 'btnZoomOut'", LinearLayout.class);
    // The icons next to the buttons, together with apply and cancel, are bound as ImageView.
    target.iconChangePhoto = Utils.castView(Utils.findRequiredView(source, R.id.iconChangePhoto, "field 'iconChangePhoto'"), R.id.iconChangePhoto, "field 'iconChangePhoto'", ImageView.class);
    target.iconFlipH = Utils.castView(Utils.findRequiredView(source, R.id.iconFlipH, "field 'iconFlipH'"), R.id.iconFlipH, "field 'iconFlipH'", ImageView.class);
    target.iconFlipV = Utils.castView(Utils.findRequiredView(source, R.id.iconFlipV, "field 'iconFlipV'"), R.id.iconFlipV, "field 'iconFlipV'", ImageView.class);
    target.iconRotateL = Utils.castView(Utils.findRequiredView(source, R.id.iconRotateL, "field 'iconRotateL'"), R.id.iconRotateL, "field 'iconRotateL'", ImageView.class);
    target.iconRotateR = Utils.castView(Utils.findRequiredView(source, R.id.iconRotateR, "field 'iconRotateR'"), R.id.iconRotateR, "field 'iconRotateR'", ImageView.class);
    target.iconZoomIn = Utils.castView(Utils.findRequiredView(source, R.id.iconZoomIn, "field 'iconZoomIn'"), R.id.iconZoomIn, "field 'iconZoomIn'", ImageView.class);
    target.iconZoomOut = Utils.castView(Utils.findRequiredView(source, R.id.iconZoomOut, "field 'iconZoomOut'"), R.id.iconZoomOut, "field 'iconZoomOut'", ImageView.class);
    // The tool container is the only field bound as RelativeLayout; ToolsBottom hides it through
    // setVisibility.
    target.layoutTools = Utils.castView(Utils.findRequiredView(source, R.id.layoutTools, "field 'layoutTools'"), R.id.layoutTools, "field 'layoutTools'", RelativeLayout.class);
    // The click-catching layout is bound as LinearLayout, matching the field that receives the
    // no-op click listener.
    target.layoutToolsClick = Utils.castView(Utils.findRequiredView(source, R.id.layoutToolsClick, "field 'layoutToolsClick'"), R.id.layoutToolsClick, "field 'layoutToolsClick'", LinearLayout.class);
    target.toolsApply = Utils.castView(Utils.findRequiredView(source, R.id.toolsApply, "field 'toolsApply'"), R.id.toolsApply, "field 'toolsApply'", ImageView.class);
    target.toolsCancel = Utils.castView(Utils.findRequiredView(source, R.id.toolsCancel, "field 'toolsCancel'"), R.id.toolsCancel, "field 'toolsCancel'", ImageView.class);
  }

    /**
     * unbind leaves every field on the target assigned.
     */
    @Override
    public void unbind() {
    }
}
