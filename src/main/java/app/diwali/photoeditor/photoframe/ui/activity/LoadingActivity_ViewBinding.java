/*
 * Binds the three views of LoadingActivity from a root view in the constructor, and nulls them
 * again in unbind. The target reference is cleared first, so a second unbind call returns early.
 */
package app.diwali.photoeditor.photoframe.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import app.diwali.photoeditor.photoframe.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class LoadingActivity_ViewBinding implements Unbinder {
    private LoadingActivity target;

    public LoadingActivity_ViewBinding(LoadingActivity loadingActivity, View view) {
        this.target = loadingActivity;
        // The field name is passed for the error message that findRequiredViewAsType uses when the
        // view is absent or has another type.
        loadingActivity.ly_btn_start = Utils.findRequiredViewAsType(view, R.id.ly_btn_start, "field 'ly_btn_start'", LinearLayout.class);
        loadingActivity.btn_start = Utils.findRequiredViewAsType(view, R.id.btn_start, "field 'btn_start'", Button.class);
        loadingActivity.linear_loading = Utils.findRequiredViewAsType(view, R.id.linear_loading, "field 'linear_loading'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        LoadingActivity loadingActivity = this.target;
        if (loadingActivity == null) {
            return;
        }
        this.target = null;
        loadingActivity.ly_btn_start = null;
        loadingActivity.btn_start = null;
        loadingActivity.linear_loading = null;
    }
}
