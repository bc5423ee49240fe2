/*
 * Dispatches another set of editor button clicks by a fixed kind. Kinds 0 and 1 forward to the
 * activity's done and close handlers, and kind 2 switches the second tool panel to opacity. Kind 3
 * undoes one step in the custom view's history, kind 4 selects the third tab, and any other kind
 * selects the second tab. It writes directly into public EditorActivity and CustomView fields.
 */
package app.photoframe.listeners;

import android.view.View;

import app.diwali.photoeditor.photoframe.R;
import app.diwali.photoeditor.photoframe.activities.EditorActivity;
import app.diwali.photoeditor.photoframe.editor.CustomView;

import androidx.core.content.ContextCompat;


public final class EditorMenuClickListener implements View.OnClickListener {

    /**
     * Selects the branch. Any value other than 0 to 4 selects the second tab rather than raising
     * an error.
     */
    public final int kind;
    public final EditorActivity activity;


    @Override
    public final void onClick(View p1) {
        switch (kind) {
            case 0:
                EditorActivity editoractivity = activity;
                editoractivity.onDoneClick();
                break;

            case 1:
                editoractivity = activity;
                editoractivity.onCloseClick();
                break;

            // Hides the eraser layout, puts the paint view in mode 3 with opacity on, and starts
            // the opacity slider at 100. Only the opacity slider and marker stay visible in the
            // second panel.
            case 2:
                editoractivity = activity;
                editoractivity.secondEraserLayout.setVisibility(View.GONE);
                editoractivity.paintView.setMode(3);
                editoractivity.secondOpacitySeekBar.setProgress(100);
                editoractivity.paintView.setOpacityEnabled(true);
                editoractivity.secondEraserSeekBar.setVisibility(View.GONE);
                editoractivity.secondOpacitySeekBar.setVisibility(View.VISIBLE);
                editoractivity.secondBrushSeekBar.setVisibility(View.GONE);
                editoractivity.secondEraserMarker.setVisibility(View.GONE);
                editoractivity.secondBrushMarker.setVisibility(View.GONE);
                editoractivity.secondOpacityMarker.setVisibility(View.VISIBLE);
                editoractivity.secondToolTitle.setText("Opacity");
                // Brush and eraser icons are reset to unselected, so only the opacity icon shows
                // as active.
                editoractivity.secondBrushIcon.setImageResource(R.drawable.ic_brush);
                editoractivity.secondOpacityIcon.setImageResource(R.drawable.ic_opacity_select);
                editoractivity.secondEraserIcon.setImageResource(R.drawable.ic_eraser);
                break;

            case 3:
                editoractivity = activity;
                CustomView customView = editoractivity.customView;
                // Undo: step back one entry in the history
                if (customView.undoIndex > 0) {
                    // For example, undoIndex 2 becomes 1 and history entry 1 is shown. At index 0
                    // the click does nothing, so entry 0 is the floor. The new index is stored
                    // before setImageSourceUndoRedo runs.
                    int index = customView.undoIndex - 1;
                    customView.undoIndex = index;
                    customView.setImageSourceUndoRedo(customView.undoHistory.get(index));
                }
                break;

            // Selects the third tab: its panel VISIBLE, its label white and its indicator VISIBLE,
            // while the other five panels are GONE, their labels grayText and their indicators
            // INVISIBLE.
            case 4:
                editoractivity = activity;
                editoractivity.firstTabPanel.setVisibility(View.GONE);
                editoractivity.thirdTabPanel.setVisibility(View.VISIBLE);
                editoractivity.fourthTabPanel.setVisibility(View.GONE);
                editoractivity.fifthTabPanel.setVisibility(View.GONE);
                editoractivity.secondTabPanel.setVisibility(View.GONE);
                editoractivity.sixthTabPanel.setVisibility(View.GONE);
                editoractivity.firstTabLabel.setTextColor(ContextCompat.getColor(editoractivity, R.color.grayText));
                editoractivity.secondTabLabel.setTextColor(ContextCompat.getColor(editoractivity, R.color.grayText));
                editoractivity.thirdTabLabel.setTextColor(ContextCompat.getColor(editoractivity, R.color.white));
                editoractivity.fourthTabLabel.setTextColor(ContextCompat.getColor(editoractivity, R.color.grayText));
                editoractivity.fifthTabLabel.setTextColor(ContextCompat.getColor(editoractivity, R.color.grayText));
                editoractivity.sixthTabLabel.setTextColor(ContextCompat.getColor(editoractivity, R.color.grayText));
                editoractivity.firstTabIndicator.setVisibility(View.INVISIBLE);
                editoractivity.secondTabIndicator.setVisibility(View.INVISIBLE);
                editoractivity.thirdTabIndicator.setVisibility(View.VISIBLE);
                editoractivity.fourthTabIndicator.setVisibility(View.INVISIBLE);
                editoractivity.fifthTabIndicator.setVisibility(View.INVISIBLE);
                editoractivity.sixthTabIndicator.setVisibility(View.INVISIBLE);
                break;

            // The default selects the second tab the same way, so it also absorbs any unexpected
            // kind.
            default:
                editoractivity = activity;
                editoractivity.firstTabPanel.setVisibility(View.GONE);
                editoractivity.thirdTabPanel.setVisibility(View.GONE);
                editoractivity.fourthTabPanel.setVisibility(View.GONE);
                editoractivity.fifthTabPanel.setVisibility(View.GONE);
                editoractivity.secondTabPanel.setVisibility(View.VISIBLE);
                editoractivity.sixthTabPanel.setVisibility(View.GONE);
                editoractivity.firstTabLabel.setTextColor(ContextCompat.getColor(editoractivity, R.color.grayText));
                editoractivity.secondTabLabel.setTextColor(ContextCompat.getColor(editoractivity, R.color.white));
                editoractivity.thirdTabLabel.setTextColor(ContextCompat.getColor(editoractivity, R.color.grayText));
                editoractivity.fourthTabLabel.setTextColor(ContextCompat.getColor(editoractivity, R.color.grayText));
                editoractivity.fifthTabLabel.setTextColor(ContextCompat.getColor(editoractivity, R.color.grayText));
                editoractivity.sixthTabLabel.setTextColor(ContextCompat.getColor(editoractivity, R.color.grayText));
                editoractivity.firstTabIndicator.setVisibility(View.INVISIBLE);
                editoractivity.secondTabIndicator.setVisibility(View.VISIBLE);
                editoractivity.thirdTabIndicator.setVisibility(View.INVISIBLE);
                editoractivity.fourthTabIndicator.setVisibility(View.INVISIBLE);
                editoractivity.fifthTabIndicator.setVisibility(View.INVISIBLE);
                editoractivity.sixthTabIndicator.setVisibility(View.INVISIBLE);
                break;

        }
    }

    public EditorMenuClickListener(EditorActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }
}
