/*
 * Handles several editor buttons with one click listener, choosing the action by the kind given to
 * the constructor. Kinds 0 and 1 switch the first and third tool panels to the eraser, kind 2
 * forwards to the activity's add action, and kind 3 opens the sticker edit dialog. Kinds 4 and 5
 * make the first or fifth tab the only one shown, and any other kind acts as a back press. All
 * state lives in EditorActivity fields, and each case sets those fields to a complete fixed state
 * rather than toggling them.
 */
package app.photoframe.listeners;

import android.view.View;

import app.diwali.photoeditor.photoframe.R;
import app.diwali.photoeditor.photoframe.activities.EditorActivity;

import androidx.core.content.ContextCompat;
import app.dialog.DialogFactory;

public final class EditorActionClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick. Values outside 0 to 5 fall through to the back-press default
     * rather than failing.
     */
    public final int kind;
    public final EditorActivity activity;


    @Override
    public final void onClick(View p1) {
        switch (kind) {
            // Turns on eraser mode in the paint view and shows only the eraser slider and marker
            // in the first panel. The slider is reset to 20 on every click, so an earlier eraser
            // size is not kept.
            case 0:
                EditorActivity editoractivity = activity;
                editoractivity.firstEraserLayout.setVisibility(View.VISIBLE);
                editoractivity.firstEraserView.setVisibility(View.VISIBLE);
                editoractivity.paintView.enableEraser();
                editoractivity.firstEraserSeekBar.setProgress(20);
                editoractivity.firstEraserSeekBar.setVisibility(View.VISIBLE);
                editoractivity.firstOpacitySeekBar.setVisibility(View.GONE);
                editoractivity.firstBrushSeekBar.setVisibility(View.GONE);
                editoractivity.firstEraserMarker.setVisibility(View.VISIBLE);
                editoractivity.firstBrushMarker.setVisibility(View.GONE);
                editoractivity.firstOpacityMarker.setVisibility(View.GONE);
                editoractivity.firstToolTitle.setText("Eraser");
                // Only the eraser icon gets its selected image; the brush and opacity icons go
                // back to their plain versions.
                editoractivity.firstBrushIcon.setImageResource(R.drawable.ic_brush);
                editoractivity.firstOpacityIcon.setImageResource(R.drawable.ic_opacity);
                editoractivity.firstEraserIcon.setImageResource(R.drawable.ic_eraser_select);
                break;
            // Does the same eraser switch for the third panel. This case sets no opacity widgets,
            // so only the brush and eraser slider, markers and icons are swapped.
            case 1:
                editoractivity = activity;
                editoractivity.thirdEraserLayout.setVisibility(View.VISIBLE);
                editoractivity.thirdEraserView.setVisibility(View.VISIBLE);
                editoractivity.paintView.enableEraser();
                editoractivity.thirdEraserSeekBar.setProgress(20);
                editoractivity.thirdEraserSeekBar.setVisibility(View.VISIBLE);
                editoractivity.thirdBrushSeekBar.setVisibility(View.GONE);
                editoractivity.thirdEraserMarker.setVisibility(View.VISIBLE);
                editoractivity.thirdBrushMarker.setVisibility(View.GONE);
                editoractivity.thirdToolTitle.setText("Eraser");
                editoractivity.thirdBrushIcon.setImageResource(R.drawable.ic_brush);
                editoractivity.thirdEraserIcon.setImageResource(R.drawable.ic_eraser_select);
                break;
            case 2:
                editoractivity = activity;
                editoractivity.onAddClick();
                break;
            // Deselects the current sticker before the dialog opens. The listener is attached to
            // the dialog object that DialogFactory.show returns, so it is set only after show
            // returns.
            case 3:
                editoractivity = activity;
                editoractivity.customView.setHandlingSticker(null);
                editoractivity.editDialog = DialogFactory.show(editoractivity);
                editoractivity.editDialog.listener = new EditorStickerListener(editoractivity);
                break;
            // Selects the first tab. The chosen panel becomes VISIBLE and the other five GONE; its
            // label turns white and the rest grayText; its indicator becomes VISIBLE and the rest
            // INVISIBLE. INVISIBLE keeps the indicators' layout space, so the tab row does not
            // shift.
            case 4:
                editoractivity = activity;
                editoractivity.firstTabPanel.setVisibility(View.VISIBLE);
                editoractivity.thirdTabPanel.setVisibility(View.GONE);
                editoractivity.fourthTabPanel.setVisibility(View.GONE);
                editoractivity.fifthTabPanel.setVisibility(View.GONE);
                editoractivity.secondTabPanel.setVisibility(View.GONE);
                editoractivity.sixthTabPanel.setVisibility(View.GONE);
                editoractivity.firstTabLabel.setTextColor(ContextCompat.getColor(editoractivity, R.color.white));
                editoractivity.secondTabLabel.setTextColor(ContextCompat.getColor(editoractivity, R.color.grayText));
                editoractivity.thirdTabLabel.setTextColor(ContextCompat.getColor(editoractivity, R.color.grayText));
                editoractivity.fourthTabLabel.setTextColor(ContextCompat.getColor(editoractivity, R.color.grayText));
                editoractivity.fifthTabLabel.setTextColor(ContextCompat.getColor(editoractivity, R.color.grayText));
                editoractivity.sixthTabLabel.setTextColor(ContextCompat.getColor(editoractivity, R.color.grayText));
                editoractivity.firstTabIndicator.setVisibility(View.VISIBLE);
                editoractivity.secondTabIndicator.setVisibility(View.INVISIBLE);
                editoractivity.thirdTabIndicator.setVisibility(View.INVISIBLE);
                editoractivity.fourthTabIndicator.setVisibility(View.INVISIBLE);
                editoractivity.fifthTabIndicator.setVisibility(View.INVISIBLE);
                editoractivity.sixthTabIndicator.setVisibility(View.INVISIBLE);
                break;
            // Selects the fifth tab with the same six-part update. All six panels, labels and
            // indicators are written, since this listener keeps no record of which tab was shown
            // before.
            case 5:
                editoractivity = activity;
                editoractivity.firstTabPanel.setVisibility(View.GONE);
                editoractivity.thirdTabPanel.setVisibility(View.GONE);
                editoractivity.fourthTabPanel.setVisibility(View.GONE);
                editoractivity.fifthTabPanel.setVisibility(View.VISIBLE);
                editoractivity.secondTabPanel.setVisibility(View.GONE);
                editoractivity.sixthTabPanel.setVisibility(View.GONE);
                editoractivity.firstTabLabel.setTextColor(ContextCompat.getColor(editoractivity, R.color.grayText));
                editoractivity.secondTabLabel.setTextColor(ContextCompat.getColor(editoractivity, R.color.grayText));
                editoractivity.thirdTabLabel.setTextColor(ContextCompat.getColor(editoractivity, R.color.grayText));
                editoractivity.fourthTabLabel.setTextColor(ContextCompat.getColor(editoractivity, R.color.grayText));
                editoractivity.fifthTabLabel.setTextColor(ContextCompat.getColor(editoractivity, R.color.white));
                editoractivity.sixthTabLabel.setTextColor(ContextCompat.getColor(editoractivity, R.color.grayText));
                editoractivity.firstTabIndicator.setVisibility(View.INVISIBLE);
                editoractivity.secondTabIndicator.setVisibility(View.INVISIBLE);
                editoractivity.thirdTabIndicator.setVisibility(View.INVISIBLE);
                editoractivity.fourthTabIndicator.setVisibility(View.INVISIBLE);
                editoractivity.fifthTabIndicator.setVisibility(View.VISIBLE);
                editoractivity.sixthTabIndicator.setVisibility(View.INVISIBLE);
                break;
            default:
                editoractivity = activity;
                editoractivity.onBackPressed();
                break;
        }
    }

    /**
     * The kind is fixed at construction, so each button needs its own instance.
     */
    public EditorActionClickListener(EditorActivity editorActivity, int kind) {
        this.kind = kind;
        this.activity = editorActivity;
    }
}
