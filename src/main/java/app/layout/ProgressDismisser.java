/*
 * Handler task that closes UiHelper's loading dialog when it is showing and then drops the
 * reference; a dialog that is not showing stays referenced.
 */
package app.layout;

public final class ProgressDismisser implements CollageTask {
    public final UiHelper activity;

    @Override
    public final void apply() {
        if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
            activity.loadingDialog.dismiss();
            activity.loadingDialog = null;
        }
    }

    public ProgressDismisser(UiHelper activity) {
        this.activity = activity;
    }
}
