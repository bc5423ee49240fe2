/*
 * Sets the owning ToolFragment's pickMode to 2 and stores the chosen tool name in preferences
 * before calling requestPermissions, so both are in place when that call runs.
 */
package app.dialog;

import android.view.View;

import app.layout.FrameConstants;
import prefs.PrefsHelper;

/**
 * Tools-tab tile: kind 0 stores "Pix-Lab" and any other kind "Neon" as the tool the photo picker
 * opens, then asks for the storage permission like the other tiles.
 */
public final class ToolClickListener implements View.OnClickListener {

    public final int type;
    public final ToolFragment owner;

    public ToolClickListener(ToolFragment owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.pickMode = 2;
        PrefsHelper.putString(FrameConstants.toolTypeKey, type == 0 ? "Pix-Lab" : "Neon");
        owner.requestPermissions();
    }
}
