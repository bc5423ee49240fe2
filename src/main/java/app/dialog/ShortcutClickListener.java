/*
 * Handles clicks on a `ToolFragment` shortcut. Every type sets `pickMode` to 2, stores a tool type
 * string under `toolTypeKey`, then calls `owner.requestPermissions()`. Type 0 stores the empty
 * string, type 1 stores "Splash-SQ", and any other type stores "Art". Each click overwrites the
 * value stored before it.
 */
package app.dialog;

import android.view.View;

import prefs.PrefsHelper;
import app.layout.FrameConstants;

public final class ShortcutClickListener implements View.OnClickListener {

    public final int type;
    public final ToolFragment owner;

    public ShortcutClickListener(ToolFragment owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        switch (type) {
            case 0:
                owner.pickMode = 2;
                PrefsHelper.putString(FrameConstants.toolTypeKey, "");
                owner.requestPermissions();
                break;
            case 1:
                owner.pickMode = 2;
                PrefsHelper.putString(FrameConstants.toolTypeKey, "Splash-SQ");
                owner.requestPermissions();
                break;
            default:
                owner.pickMode = 2;
                PrefsHelper.putString(FrameConstants.toolTypeKey, "Art");
                owner.requestPermissions();
                break;
        }
    }

}
