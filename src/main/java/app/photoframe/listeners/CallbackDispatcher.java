/*
 * Shows a short error toast on the target ToolFragment's activity when a Dexter permission request
 * fails.
 */
package app.photoframe.listeners;

import android.widget.Toast;

import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;

import app.dialog.ToolFragment;

public final class CallbackDispatcher implements PermissionRequestErrorListener {
    public final int kind;
    public final Object target;

    public CallbackDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // com.karumi.dexter.listener.PermissionRequestErrorListener
    public void onError(DexterError dexterError) {
        // Duration 0 means Toast.LENGTH_SHORT; a target that is not a ToolFragment makes the cast
        // throw ClassCastException.
        Toast.makeText(((ToolFragment) this.target).activity, "Error occurred! ", 0).show();
    }
}
