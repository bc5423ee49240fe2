package app.layout;

import android.view.View;

import app.diwali.photoeditor.photoframe.frame.PhotoEditorActivity;
import app.diwali.photoeditor.photoframe.frame.ToolsBottom;
import utils.StickerUtils;

/**
 * Sizes and shows the bottom tool row for the mode, then has the editor select tool 0.
 */
public final class ToolsBottomLayoutTask implements CollageTask {
    public final ToolsBottom toolsBottom;
    public final int mode;

    public ToolsBottomLayoutTask(ToolsBottom toolsBottom2, int mode2) {
        this.toolsBottom = toolsBottom2;
        this.mode = mode2;
    }

    @Override
    public void apply() {
        ToolsBottom toolsBottom2 = this.toolsBottom;
        int mode2 = this.mode;
        // Mode 1 shows five buttons, each a sixth of the screen width; a 1080 px screen gives 180
        // px.
        if (mode2 == 1) {
            toolsBottom2.toolState = StickerUtils.screenWidth / 6;
            toolsBottom2.btnChangePhoto.setVisibility(View.GONE);
            toolsBottom2.btnRotate360.setVisibility(View.VISIBLE);
            toolsBottom2.btnFlipH.setVisibility(View.VISIBLE);
            toolsBottom2.btnFlipV.setVisibility(View.VISIBLE);
            toolsBottom2.btnZoomIn.setVisibility(View.VISIBLE);
            toolsBottom2.btnZoomOut.setVisibility(View.VISIBLE);
            toolsBottom2.btnRotateL.setVisibility(View.GONE);
            toolsBottom2.btnRotateR.setVisibility(View.GONE);
        } else if (mode2 == 2) {
            // Mode 2 shows seven buttons, each a seventh; 1080 px gives 154 px after integer
            // division.
            toolsBottom2.toolState = StickerUtils.screenWidth / 7;
            toolsBottom2.btnChangePhoto.setVisibility(View.VISIBLE);
            toolsBottom2.btnFlipH.setVisibility(View.VISIBLE);
            toolsBottom2.btnFlipV.setVisibility(View.VISIBLE);
            toolsBottom2.btnZoomIn.setVisibility(View.VISIBLE);
            toolsBottom2.btnZoomOut.setVisibility(View.VISIBLE);
            toolsBottom2.btnRotateL.setVisibility(View.VISIBLE);
            toolsBottom2.btnRotateR.setVisibility(View.VISIBLE);
            toolsBottom2.btnRotate360.setVisibility(View.GONE);
        }
        // Any other mode keeps the previous toolState and visibility; all eight buttons get the
        // width, hidden ones too.
        toolsBottom2.btnChangePhoto.getLayoutParams().width = toolsBottom2.toolState;
        toolsBottom2.btnRotate360.getLayoutParams().width = toolsBottom2.toolState;
        toolsBottom2.btnFlipH.getLayoutParams().width = toolsBottom2.toolState;
        toolsBottom2.btnFlipV.getLayoutParams().width = toolsBottom2.toolState;
        toolsBottom2.btnZoomIn.getLayoutParams().width = toolsBottom2.toolState;
        toolsBottom2.btnZoomOut.getLayoutParams().width = toolsBottom2.toolState;
        toolsBottom2.btnRotateL.getLayoutParams().width = toolsBottom2.toolState;
        toolsBottom2.btnRotateR.getLayoutParams().width = toolsBottom2.toolState;
        // The row is shown only after the widths are set; the activity must be a
        // PhotoEditorActivity.
        this.toolsBottom.layoutTools.setVisibility(View.VISIBLE);
        ((PhotoEditorActivity) this.toolsBottom.activity).onToolSelected(0);
    }
}
