/*
 * Handles clicks on a `ToolFragment` option, with the action chosen by `type`. Type 0 sets
 * `pickMode` to 1 and checks the image permission through Dexter directly. Type 1 stores "Drip"
 * and any other type stores "Wing" under `toolTypeKey`, sets `pickMode` to 2, and calls
 * `owner.requestPermissions()`.
 */
package app.dialog;

import android.Manifest;
import android.os.Build;
import android.view.View;

import com.karumi.dexter.Dexter;

import prefs.PrefsHelper;
import app.layout.FrameConstants;
import app.photoframe.listeners.CallbackDispatcher;

public final class OptionClickListener implements View.OnClickListener {

    public final int type;
    public final ToolFragment owner;

    public OptionClickListener(ToolFragment owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        switch (type) {
            case 0:
                owner.pickMode = 1;
                // API 33 and newer use `READ_MEDIA_IMAGES`; older versions ask for
                // `WRITE_EXTERNAL_STORAGE`.
                String[] permissions = new String[]{Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.WRITE_EXTERNAL_STORAGE};
                // `onSameThread` delivers the listener callbacks on the calling thread, and
                // request errors go to a `CallbackDispatcher` with code 2.
                Dexter.withContext(owner.activity).withPermissions(permissions).withListener(new PermissionsListener(owner)).withErrorListener(new CallbackDispatcher(owner, 2)).onSameThread().check();
                break;
            case 1:
                owner.pickMode = 2;
                PrefsHelper.putString(FrameConstants.toolTypeKey, "Drip");
                owner.requestPermissions();
                break;
            default:
                owner.pickMode = 2;
                PrefsHelper.putString(FrameConstants.toolTypeKey, "Wing");
                owner.requestPermissions();
                break;
        }
    }

}
