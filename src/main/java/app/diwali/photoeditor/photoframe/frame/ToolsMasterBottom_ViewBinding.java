/*
 * Fills every @BindView field of ToolsMasterBottom from a root view. ButterKnife.bind(target,
 * view) finds this class by the target's class name plus _ViewBinding and calls this constructor.
 * Each line finds a required view by id, checks its type and stores it in the matching field.
 * Three fields read ids of other names: btnColor reads btnBackground, btnScratch reads btnBlend
 * and iconColor reads iconBackground.
 */
package app.diwali.photoeditor.photoframe.frame;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.diwali.photoeditor.photoframe.R;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class ToolsMasterBottom_ViewBinding implements Unbinder {
    /**
     * All 35 fields are assigned here, and the target must not touch them before this runs; the
     * order of the lines does not matter since each lookup stands alone.
     */
    public ToolsMasterBottom_ViewBinding(ToolsMasterBottom toolsMasterBottom, View view) {
        // findRequiredView throws IllegalStateException when no view under the root has the id,
        // and castView throws when the view found is not the named class, so a layout that drops
        // or retypes a view fails here at bind time, with the field name in the message.
        toolsMasterBottom.btnBlur = Utils.castView(Utils.findRequiredView(view, R.id.btnBlur, "field 'btnBlur'"), R.id.btnBlur, "field 'btnBlur'", LinearLayout.class);
        toolsMasterBottom.btnBorder = Utils.castView(Utils.findRequiredView(view, R.id.btnBorder, "field 'btnBorder'"), R.id.btnBorder, "field 'btnBorder'", LinearLayout.class);
        // The field name and the id differ: the btnBackground view goes into btnColor.
        toolsMasterBottom.btnColor = Utils.castView(Utils.findRequiredView(view, R.id.btnBackground, "field 'btnColor'"), R.id.btnBackground, "field 'btnColor'", LinearLayout.class);
        toolsMasterBottom.btnEffect = Utils.castView(Utils.findRequiredView(view, R.id.btnEffect, "field 'btnEffect'"), R.id.btnEffect, "field 'btnEffect'", LinearLayout.class);
        toolsMasterBottom.btnFilter = Utils.castView(Utils.findRequiredView(view, R.id.btnFilter, "field 'btnFilter'"), R.id.btnFilter, "field 'btnFilter'", LinearLayout.class);
        toolsMasterBottom.btnFrame = Utils.castView(Utils.findRequiredView(view, R.id.btnFrame, "field 'btnFrame'"), R.id.btnFrame, "field 'btnFrame'", LinearLayout.class);
        toolsMasterBottom.btnLayout = Utils.castView(Utils.findRequiredView(view, R.id.btnLayout, "field 'btnLayout'"), R.id.btnLayout, "field 'btnLayout'", LinearLayout.class);
        toolsMasterBottom.btnOverlay = Utils.castView(Utils.findRequiredView(view, R.id.btnOverlay, "field 'btnOverlay'"), R.id.btnOverlay, "field 'btnOverlay'", LinearLayout.class);
        // The btnBlend view goes into btnScratch.
        toolsMasterBottom.btnScratch = Utils.castView(Utils.findRequiredView(view, R.id.btnBlend, "field 'btnScratch'"), R.id.btnBlend, "field 'btnScratch'", LinearLayout.class);
        toolsMasterBottom.btnFilmoverlay = Utils.castView(Utils.findRequiredView(view, R.id.btnfilmoverlay, "field 'btnFilmoverlay'"), R.id.btnfilmoverlay, "field 'btnFilmoverlay'", LinearLayout.class);
        toolsMasterBottom.btnShare = Utils.castView(Utils.findRequiredView(view, R.id.btnShare, "field 'btnShare'"), R.id.btnShare, "field 'btnShare'", LinearLayout.class);
        toolsMasterBottom.btnSticker = Utils.castView(Utils.findRequiredView(view, R.id.btnSticker, "field 'btnSticker'"), R.id.btnSticker, "field 'btnSticker'", LinearLayout.class);
        toolsMasterBottom.btnText = Utils.castView(Utils.findRequiredView(view, R.id.btnText, "field 'btnText'"), R.id.btnText, "field 'btnText'", LinearLayout.class);
        toolsMasterBottom.iconBlur = Utils.castView(Utils.findRequiredView(view, R.id.iconBlur, "field 'iconBlur'"), R.id.iconBlur, "field 'iconBlur'", ImageView.class);
        // The iconBackground view goes into iconColor.
        toolsMasterBottom.iconColor = Utils.castView(Utils.findRequiredView(view, R.id.iconBackground, "field 'iconColor'"), R.id.iconBackground, "field 'iconColor'", ImageView.class);
        toolsMasterBottom.iconBorder = Utils.castView(Utils.findRequiredView(view, R.id.iconBorder, "field 'iconBorder'"), R.id.iconBorder, "field 'iconBorder'", ImageView.class);
        toolsMasterBottom.iconEffect = Utils.castView(Utils.findRequiredView(view, R.id.iconEffect, "field 'iconEffect'"), R.id.iconEffect, "field 'iconEffect'", ImageView.class);
        toolsMasterBottom.iconFilter = Utils.castView(Utils.findRequiredView(view, R.id.iconFilter, "field 'iconFilter'"), R.id.iconFilter, "field 'iconFilter'", ImageView.class);
        toolsMasterBottom.iconFrame = Utils.castView(Utils.findRequiredView(view, R.id.iconFrame, "field 'iconFrame'"), R.id.iconFrame, "field 'iconFrame'", ImageView.class);
        toolsMasterBottom.iconLayout = Utils.castView(Utils.findRequiredView(view, R.id.iconLayout, "field 'iconLayout'"), R.id.iconLayout, "field 'iconLayout'", ImageView.class);
        toolsMasterBottom.iconOverlay = Utils.castView(Utils.findRequiredView(view, R.id.iconoverlay, "field 'iconOverlay'"), R.id.iconoverlay, "field 'iconOverlay'", ImageView.class);
        toolsMasterBottom.iconScratches = Utils.castView(Utils.findRequiredView(view, R.id.iconscratches, "field 'iconScratches'"), R.id.iconscratches, "field 'iconScratches'", ImageView.class);
        toolsMasterBottom.iconfilmoverlay = Utils.castView(Utils.findRequiredView(view, R.id.iconfilmoverlay, "field 'iconfilmoverlay'"), R.id.iconfilmoverlay, "field 'iconfilmoverlay'", ImageView.class);
        toolsMasterBottom.iconShare = Utils.castView(Utils.findRequiredView(view, R.id.iconShare, "field 'iconShare'"), R.id.iconShare, "field 'iconShare'", ImageView.class);
        toolsMasterBottom.iconSticker = Utils.castView(Utils.findRequiredView(view, R.id.iconSticker, "field 'iconSticker'"), R.id.iconSticker, "field 'iconSticker'", ImageView.class);
        toolsMasterBottom.iconText = Utils.castView(Utils.findRequiredView(view, R.id.iconText, "field 'iconText'"), R.id.iconText, "field 'iconText'", ImageView.class);
        // The container row; ToolsMasterBottom casts each of its children to LinearLayout, which
        // this check does not cover.
        toolsMasterBottom.layoutToolsMaster = Utils.castView(Utils.findRequiredView(view, R.id.layoutToolsMaster, "field 'layoutToolsMaster'"), R.id.layoutToolsMaster, "field 'layoutToolsMaster'", LinearLayout.class);
        toolsMasterBottom.txtSticker = Utils.castView(Utils.findRequiredView(view, R.id.txtSticker, "field 'txtSticker'"), R.id.txtSticker, "field 'txtSticker'", TextView.class);
        toolsMasterBottom.txtframe = Utils.castView(Utils.findRequiredView(view, R.id.txtframe, "field 'txtframe'"), R.id.txtframe, "field 'txtframe'", TextView.class);
        toolsMasterBottom.txtfilter = Utils.castView(Utils.findRequiredView(view, R.id.txtfilter, "field 'txtfilter'"), R.id.txtfilter, "field 'txtfilter'", TextView.class);
        toolsMasterBottom.txttext = Utils.castView(Utils.findRequiredView(view, R.id.txttext, "field 'txttext'"), R.id.txttext, "field 'txttext'", TextView.class);
        toolsMasterBottom.txtoverlay = Utils.castView(Utils.findRequiredView(view, R.id.txtoverlay, "field 'txtoverlay'"), R.id.txtoverlay, "field 'txtoverlay'", TextView.class);
        toolsMasterBottom.txtscratches = Utils.castView(Utils.findRequiredView(view, R.id.txtscratches, "field 'txtscratches'"), R.id.txtscratches, "field 'txtscratches'", TextView.class);
        toolsMasterBottom.txtfilmoverlay = Utils.castView(Utils.findRequiredView(view, R.id.txtfilmoverlay, "field 'txtfilmoverlay'"), R.id.txtfilmoverlay, "field 'txtfilmoverlay'", TextView.class);
        toolsMasterBottom.txtshare = Utils.castView(Utils.findRequiredView(view, R.id.txtshare, "field 'txtshare'"), R.id.txtshare, "field 'txtshare'", TextView.class);
    }

    /**
     * Leaves every field holding its view; nothing is released or cleared.
     */
    @Override
    public void unbind() {
    }
}
