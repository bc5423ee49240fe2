/*
 * Handles editor clicks chosen by a fixed kind. Kind 0 saves, showing an interstitial ad first
 * unless the user is premium. Kind 1 switches the first panel's controls to opacity, kind 2 puts
 * the second panel into eraser mode, and kind 3 returns from the sub menu to the main menu. Kind 4
 * redoes one history step, kind 5 selects the fourth tab, and any other kind selects the sixth
 * tab. Ad settings are read from PrefsHelper on each click, so changes to them apply without
 * recreating the listener.
 */
package app.photoframe.listeners;

import android.view.View;

import app.diwali.photoeditor.photoframe.R;
import app.diwali.photoeditor.photoframe.activities.EditorActivity;
import app.diwali.photoeditor.photoframe.editor.CustomView;

import app.ads.AdManager;
import util.AppUtils;
import app.layout.FrameConstants;
import androidx.core.content.ContextCompat;
import prefs.PrefsHelper;

public final class EditorToolClickListener implements View.OnClickListener {

    public final int kind;
    public final EditorActivity activity;


    public final void onClick(View view) {
        switch (kind) {
            // Premium status is read on each click with false as its default, so an unset flag
            // leads to the ad path.
            case 0:
                EditorActivity editoractivity = activity;
                int slotValue = FrameConstants.intSlotA;
                // Premium users skip the interstitial ad
                if (PrefsHelper.getBoolean("is_premium_user", false)) {
                    editoractivity.proceedToSave();
                    break;
                } else {
                    // When unset, the loader settings fall back to no loader, 1500 and not full
                    // screen. The callback is an inner class created on this activity, so it is
                    // bound to this EditorActivity instance. Unlike the premium branch,
                    // proceedToSave is not called here.
                    AdManager.showInterstitialAd(editoractivity, AppUtils.interstitialEditorShow, PrefsHelper.getBoolean("showLoaderInAds", false), PrefsHelper.getInt("adsLoaderTime", 1500), PrefsHelper.getBoolean("adsLoaderFullScreen", false), activity.new InterstitialCallback());
                    break;
                }
            // Switches the first panel's widgets to opacity with the slider at 100. Unlike the
            // second panel's opacity case, this changes widgets only and makes no paintView call.
            case 1:
                editoractivity = activity;
                editoractivity.firstEraserLayout.setVisibility(View.GONE);
                editoractivity.firstOpacitySeekBar.setProgress(100);
                editoractivity.firstEraserSeekBar.setVisibility(View.GONE);
                editoractivity.firstOpacitySeekBar.setVisibility(View.VISIBLE);
                editoractivity.firstBrushSeekBar.setVisibility(View.GONE);
                editoractivity.firstEraserMarker.setVisibility(View.GONE);
                editoractivity.firstBrushMarker.setVisibility(View.GONE);
                editoractivity.firstOpacityMarker.setVisibility(View.VISIBLE);
                editoractivity.firstToolTitle.setText("Opacity");
                editoractivity.firstBrushIcon.setImageResource(R.drawable.ic_brush);
                editoractivity.firstOpacityIcon.setImageResource(R.drawable.ic_opacity_select);
                editoractivity.firstEraserIcon.setImageResource(R.drawable.ic_eraser);
                break;
            // Eraser mode for the second panel: the paint view's eraser is enabled and the eraser
            // slider is reset to 20 on every click. Only the eraser slider, its marker and its
            // selected icon are shown.
            case 2:
                editoractivity = activity;
                editoractivity.secondEraserLayout.setVisibility(View.VISIBLE);
                editoractivity.secondEraserView.setVisibility(View.VISIBLE);
                editoractivity.paintView.enableEraser();
                editoractivity.secondEraserSeekBar.setProgress(20);
                editoractivity.secondEraserSeekBar.setVisibility(View.VISIBLE);
                editoractivity.secondOpacitySeekBar.setVisibility(View.GONE);
                editoractivity.secondBrushSeekBar.setVisibility(View.GONE);
                editoractivity.secondEraserMarker.setVisibility(View.VISIBLE);
                editoractivity.secondBrushMarker.setVisibility(View.GONE);
                editoractivity.secondOpacityMarker.setVisibility(View.GONE);
                editoractivity.secondToolTitle.setText("Eraser");
                editoractivity.secondBrushIcon.setImageResource(R.drawable.ic_brush);
                editoractivity.secondOpacityIcon.setImageResource(R.drawable.ic_opacity);
                editoractivity.secondEraserIcon.setImageResource(R.drawable.ic_eraser_select);
                break;
            // Hides the sub menu and shows the main menu in one step, so exactly one of the two is
            // visible afterwards.
            case 3:
                editoractivity = activity;
                editoractivity.subMenuLayout.setVisibility(View.GONE);
                editoractivity.mainMenuLayout.setVisibility(View.VISIBLE);
                break;
            case 4:
                editoractivity = activity;
                CustomView customView = editoractivity.customView;
                // Redo: step forward one entry in the history
                if ((customView.undoIndex + 1) < customView.undoHistory.size()) {
                    customView.setImageSourceUndoRedo(customView.undoHistory.get(++customView.undoIndex));
                }
                break;
            // Selects the fourth tab: its panel, white label and indicator are shown, while the
            // other five panels are GONE, their labels grayText and their indicators INVISIBLE.
            case 5:
                editoractivity = activity;
                editoractivity.firstTabPanel.setVisibility(View.GONE);
                editoractivity.thirdTabPanel.setVisibility(View.GONE);
                editoractivity.fourthTabPanel.setVisibility(View.VISIBLE);
                editoractivity.fifthTabPanel.setVisibility(View.GONE);
                editoractivity.secondTabPanel.setVisibility(View.GONE);
                editoractivity.sixthTabPanel.setVisibility(View.GONE);
                editoractivity.firstTabLabel.setTextColor(ContextCompat.getColor(editoractivity, R.color.grayText));
                editoractivity.secondTabLabel.setTextColor(ContextCompat.getColor(editoractivity, R.color.grayText));
                editoractivity.thirdTabLabel.setTextColor(ContextCompat.getColor(editoractivity, R.color.grayText));
                editoractivity.fourthTabLabel.setTextColor(ContextCompat.getColor(editoractivity, R.color.white));
                editoractivity.fifthTabLabel.setTextColor(ContextCompat.getColor(editoractivity, R.color.grayText));
                editoractivity.sixthTabLabel.setTextColor(ContextCompat.getColor(editoractivity, R.color.grayText));
                editoractivity.firstTabIndicator.setVisibility(View.INVISIBLE);
                editoractivity.secondTabIndicator.setVisibility(View.INVISIBLE);
                editoractivity.thirdTabIndicator.setVisibility(View.INVISIBLE);
                editoractivity.fourthTabIndicator.setVisibility(View.VISIBLE);
                editoractivity.fifthTabIndicator.setVisibility(View.INVISIBLE);
                editoractivity.sixthTabIndicator.setVisibility(View.INVISIBLE);
                break;
            // The default selects the sixth tab the same way, so it also handles any kind not
            // listed above.
            default:
                editoractivity = activity;
                editoractivity.firstTabPanel.setVisibility(View.GONE);
                editoractivity.thirdTabPanel.setVisibility(View.GONE);
                editoractivity.fourthTabPanel.setVisibility(View.GONE);
                editoractivity.fifthTabPanel.setVisibility(View.GONE);
                editoractivity.secondTabPanel.setVisibility(View.GONE);
                editoractivity.sixthTabPanel.setVisibility(View.VISIBLE);
                editoractivity.firstTabLabel.setTextColor(ContextCompat.getColor(editoractivity, R.color.grayText));
                editoractivity.secondTabLabel.setTextColor(ContextCompat.getColor(editoractivity, R.color.grayText));
                editoractivity.thirdTabLabel.setTextColor(ContextCompat.getColor(editoractivity, R.color.grayText));
                editoractivity.fourthTabLabel.setTextColor(ContextCompat.getColor(editoractivity, R.color.grayText));
                editoractivity.fifthTabLabel.setTextColor(ContextCompat.getColor(editoractivity, R.color.grayText));
                editoractivity.sixthTabLabel.setTextColor(ContextCompat.getColor(editoractivity, R.color.white));
                editoractivity.firstTabIndicator.setVisibility(View.INVISIBLE);
                editoractivity.secondTabIndicator.setVisibility(View.INVISIBLE);
                editoractivity.thirdTabIndicator.setVisibility(View.INVISIBLE);
                editoractivity.fourthTabIndicator.setVisibility(View.INVISIBLE);
                editoractivity.fifthTabIndicator.setVisibility(View.INVISIBLE);
                editoractivity.sixthTabIndicator.setVisibility(View.VISIBLE);
                break;

        }
    }

    public EditorToolClickListener(EditorActivity editorActivity, int kind) {
        this.kind = kind;
        this.activity = editorActivity;
    }
}
