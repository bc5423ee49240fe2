package app.diwali.photoeditor.photoframe.frame;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.diwali.photoeditor.photoframe.R;

import butterknife.Unbinder;

import binding.ViewFinder;

/**
 * Assigns every view field of ToolsMasterBottom by looking it up by id under the given root view.
 * Each description string names the field, not the id, so where the two differ the messages point
 * at the field name. Several fields use ids whose names differ from the field name. Click handling
 * in ToolsMasterBottom matches on these ids, not on the field names.
 */
public class ToolsMasterBottom_ViewBinding implements Unbinder {
    /**
     * The view is the root searched, which is the activity's decor view when reached through
     * ButterKnife.bind in ToolsMasterBottom. Each castView gets the same id and description as its
     * lookup.
     */
    public ToolsMasterBottom_ViewBinding(ToolsMasterBottom toolsMasterBottom, View view) {
        toolsMasterBottom.btnBlur = ViewFinder.castView(ViewFinder.findRequiredView(view, R.id.btnBlur, "field 'btnBlur'"), R.id.btnBlur, "field 'btnBlur'", LinearLayout.class);
        toolsMasterBottom.btnBorder = ViewFinder.castView(ViewFinder.findRequiredView(view, R.id.btnBorder, "field 'btnBorder'"), R.id.btnBorder, "field 'btnBorder'", LinearLayout.class);
        // btnColor is bound to R.id.btnBackground. Renaming either side means updating the
        // matching case in onViewClicked.
        toolsMasterBottom.btnColor = ViewFinder.castView(ViewFinder.findRequiredView(view, R.id.btnBackground, "field 'btnColor'"), R.id.btnBackground, "field 'btnColor'", LinearLayout.class);
        toolsMasterBottom.btnEffect = ViewFinder.castView(ViewFinder.findRequiredView(view, R.id.btnEffect, "field 'btnEffect'"), R.id.btnEffect, "field 'btnEffect'", LinearLayout.class);
        toolsMasterBottom.btnFilter = ViewFinder.castView(ViewFinder.findRequiredView(view, R.id.btnFilter, "field 'btnFilter'"), R.id.btnFilter, "field 'btnFilter'", LinearLayout.class);
        toolsMasterBottom.btnFrame = ViewFinder.castView(ViewFinder.findRequiredView(view, R.id.btnFrame, "field 'btnFrame'"), R.id.btnFrame, "field 'btnFrame'", LinearLayout.class);
        toolsMasterBottom.btnLayout = ViewFinder.castView(ViewFinder.findRequiredView(view, R.id.btnLayout, "field 'btnLayout'"), R.id.btnLayout, "field 'btnLayout'", LinearLayout.class);
        toolsMasterBottom.btnOverlay = ViewFinder.castView(ViewFinder.findRequiredView(view, R.id.btnOverlay, "field 'btnOverlay'"), R.id.btnOverlay, "field 'btnOverlay'", LinearLayout.class);
        // btnScratch is bound to R.id.btnBlend, the id that onViewClicked switches on for this
        // button.
        toolsMasterBottom.btnScratch = ViewFinder.castView(ViewFinder.findRequiredView(view, R.id.btnBlend, "field 'btnScratch'"), R.id.btnBlend, "field 'btnScratch'", LinearLayout.class);
        toolsMasterBottom.btnFilmoverlay = ViewFinder.castView(ViewFinder.findRequiredView(view, R.id.btnfilmoverlay, "field 'btnFilmoverlay'"), R.id.btnfilmoverlay, "field 'btnFilmoverlay'", LinearLayout.class);
        toolsMasterBottom.btnShare = ViewFinder.castView(ViewFinder.findRequiredView(view, R.id.btnShare, "field 'btnShare'"), R.id.btnShare, "field 'btnShare'", LinearLayout.class);
        toolsMasterBottom.btnSticker = ViewFinder.castView(ViewFinder.findRequiredView(view, R.id.btnSticker, "field 'btnSticker'"), R.id.btnSticker, "field 'btnSticker'", LinearLayout.class);
        toolsMasterBottom.btnText = ViewFinder.castView(ViewFinder.findRequiredView(view, R.id.btnText, "field 'btnText'"), R.id.btnText, "field 'btnText'", LinearLayout.class);
        toolsMasterBottom.iconBlur = ViewFinder.castView(ViewFinder.findRequiredView(view, R.id.iconBlur, "field 'iconBlur'"), R.id.iconBlur, "field 'iconBlur'", ImageView.class);
        // iconColor is bound to R.id.iconBackground, following the same naming as btnColor.
        toolsMasterBottom.iconColor = ViewFinder.castView(ViewFinder.findRequiredView(view, R.id.iconBackground, "field 'iconColor'"), R.id.iconBackground, "field 'iconColor'", ImageView.class);
        toolsMasterBottom.iconBorder = ViewFinder.castView(ViewFinder.findRequiredView(view, R.id.iconBorder, "field 'iconBorder'"), R.id.iconBorder, "field 'iconBorder'", ImageView.class);
        toolsMasterBottom.iconEffect = ViewFinder.castView(ViewFinder.findRequiredView(view, R.id.iconEffect, "field 'iconEffect'"), R.id.iconEffect, "field 'iconEffect'", ImageView.class);
        toolsMasterBottom.iconFilter = ViewFinder.castView(ViewFinder.findRequiredView(view, R.id.iconFilter, "field 'iconFilter'"), R.id.iconFilter, "field 'iconFilter'", ImageView.class);
        toolsMasterBottom.iconFrame = ViewFinder.castView(ViewFinder.findRequiredView(view, R.id.iconFrame, "field 'iconFrame'"), R.id.iconFrame, "field 'iconFrame'", ImageView.class);
        toolsMasterBottom.iconLayout = ViewFinder.castView(ViewFinder.findRequiredView(view, R.id.iconLayout, "field 'iconLayout'"), R.id.iconLayout, "field 'iconLayout'", ImageView.class);
        // The ids for the overlay and scratches icons are all lowercase, unlike their field names.
        toolsMasterBottom.iconOverlay = ViewFinder.castView(ViewFinder.findRequiredView(view, R.id.iconoverlay, "field 'iconOverlay'"), R.id.iconoverlay, "field 'iconOverlay'", ImageView.class);
        toolsMasterBottom.iconScratches = ViewFinder.castView(ViewFinder.findRequiredView(view, R.id.iconscratches, "field 'iconScratches'"), R.id.iconscratches, "field 'iconScratches'", ImageView.class);
        toolsMasterBottom.iconfilmoverlay = ViewFinder.castView(ViewFinder.findRequiredView(view, R.id.iconfilmoverlay, "field 'iconfilmoverlay'"), R.id.iconfilmoverlay, "field 'iconfilmoverlay'", ImageView.class);
        toolsMasterBottom.iconShare = ViewFinder.castView(ViewFinder.findRequiredView(view, R.id.iconShare, "field 'iconShare'"), R.id.iconShare, "field 'iconShare'", ImageView.class);
        toolsMasterBottom.iconSticker = ViewFinder.castView(ViewFinder.findRequiredView(view, R.id.iconSticker, "field 'iconSticker'"), R.id.iconSticker, "field 'iconSticker'", ImageView.class);
        toolsMasterBottom.iconText = ViewFinder.castView(ViewFinder.findRequiredView(view, R.id.iconText, "field 'iconText'"), R.id.iconText, "field 'iconText'", ImageView.class);
        // layoutToolsMaster must resolve here, because the ToolsMasterBottom constructor iterates
        // its children and attaches the layout listener to it.
        toolsMasterBottom.layoutToolsMaster = ViewFinder.castView(ViewFinder.findRequiredView(view, R.id.layoutToolsMaster, "field 'layoutToolsMaster'"), R.id.layoutToolsMaster, "field 'layoutToolsMaster'", LinearLayout.class);
        toolsMasterBottom.txtSticker = ViewFinder.castView(ViewFinder.findRequiredView(view, R.id.txtSticker, "field 'txtSticker'"), R.id.txtSticker, "field 'txtSticker'", TextView.class);
        toolsMasterBottom.txtframe = ViewFinder.castView(ViewFinder.findRequiredView(view, R.id.txtframe, "field 'txtframe'"), R.id.txtframe, "field 'txtframe'", TextView.class);
        toolsMasterBottom.txtfilter = ViewFinder.castView(ViewFinder.findRequiredView(view, R.id.txtfilter, "field 'txtfilter'"), R.id.txtfilter, "field 'txtfilter'", TextView.class);
        toolsMasterBottom.txttext = ViewFinder.castView(ViewFinder.findRequiredView(view, R.id.txttext, "field 'txttext'"), R.id.txttext, "field 'txttext'", TextView.class);
        toolsMasterBottom.txtoverlay = ViewFinder.castView(ViewFinder.findRequiredView(view, R.id.txtoverlay, "field 'txtoverlay'"), R.id.txtoverlay, "field 'txtoverlay'", TextView.class);
        toolsMasterBottom.txtscratches = ViewFinder.castView(ViewFinder.findRequiredView(view, R.id.txtscratches, "field 'txtscratches'"), R.id.txtscratches, "field 'txtscratches'", TextView.class);
        toolsMasterBottom.txtfilmoverlay = ViewFinder.castView(ViewFinder.findRequiredView(view, R.id.txtfilmoverlay, "field 'txtfilmoverlay'"), R.id.txtfilmoverlay, "field 'txtfilmoverlay'", TextView.class);
        toolsMasterBottom.txtshare = ViewFinder.castView(ViewFinder.findRequiredView(view, R.id.txtshare, "field 'txtshare'"), R.id.txtshare, "field 'txtshare'", TextView.class);
    }
}
