/*
 * Collage task that arranges the bottom toolbar for one of two modes. Mode 1 shows the rotate-360,
 * flip and zoom buttons, each a sixth of the screen width. Mode 2 shows the change-photo, flip,
 * zoom and left/right rotate buttons, each a seventh of the screen width. The task then applies
 * that width to every button, makes the tool layout visible and tells the editor activity to
 * select tool 0.
 */
package app.layout;

import android.view.View;

import app.diwali.photoeditor.photoframe.frame.PhotoEditorActivity;
import app.diwali.photoeditor.photoframe.frame.ToolsBottom;
import utils.StickerUtils;

public final class ToolsBottomLayoutTask implements CollageTask {
    public final ToolsBottom toolsBottom;
    public final int mode;

    public ToolsBottomLayoutTask(ToolsBottom toolsBottom, int mode) {
        this.toolsBottom = toolsBottom;
        this.mode = mode;
    }

    @Override
    public void apply() {
        // The per-button width uses integer division: with a 1080 px screen, mode 1 gives 1080 / 6
        // = 180 and mode 2 gives 1080 / 7 = 154.
        if (mode == 1) {
            toolsBottom.toolState = StickerUtils.screenWidth / 6;
            toolsBottom.btnChangePhoto.setVisibility(View.GONE);
            toolsBottom.btnRotate360.setVisibility(View.VISIBLE);
            toolsBottom.btnFlipH.setVisibility(View.VISIBLE);
            toolsBottom.btnFlipV.setVisibility(View.VISIBLE);
            toolsBottom.btnZoomIn.setVisibility(View.VISIBLE);
            toolsBottom.btnZoomOut.setVisibility(View.VISIBLE);
            toolsBottom.btnRotateL.setVisibility(View.GONE);
            toolsBottom.btnRotateR.setVisibility(View.GONE);
        } else if (mode == 2) {
            toolsBottom.toolState = StickerUtils.screenWidth / 7;
            toolsBottom.btnChangePhoto.setVisibility(View.VISIBLE);
            toolsBottom.btnFlipH.setVisibility(View.VISIBLE);
            toolsBottom.btnFlipV.setVisibility(View.VISIBLE);
            toolsBottom.btnZoomIn.setVisibility(View.VISIBLE);
            toolsBottom.btnZoomOut.setVisibility(View.VISIBLE);
            toolsBottom.btnRotateL.setVisibility(View.VISIBLE);
            toolsBottom.btnRotateR.setVisibility(View.VISIBLE);
            toolsBottom.btnRotate360.setVisibility(View.GONE);
        }
        // Hidden buttons get the width too; GONE buttons take no space whatever their width.
        toolsBottom.btnChangePhoto.getLayoutParams().width = toolsBottom.toolState;
        toolsBottom.btnRotate360.getLayoutParams().width = toolsBottom.toolState;
        toolsBottom.btnFlipH.getLayoutParams().width = toolsBottom.toolState;
        toolsBottom.btnFlipV.getLayoutParams().width = toolsBottom.toolState;
        toolsBottom.btnZoomIn.getLayoutParams().width = toolsBottom.toolState;
        toolsBottom.btnZoomOut.getLayoutParams().width = toolsBottom.toolState;
        toolsBottom.btnRotateL.getLayoutParams().width = toolsBottom.toolState;
        toolsBottom.btnRotateR.getLayoutParams().width = toolsBottom.toolState;
        this.toolsBottom.layoutTools.setVisibility(View.VISIBLE);
        ((PhotoEditorActivity) this.toolsBottom.activity).onToolSelected(0);
    }
}
