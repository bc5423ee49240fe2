/*
 * Looks up the RecyclerView of MenuNative from the given root view, failing through
 * findRequiredViewAsType if it is absent; unbind keeps no target and clears nothing.
 */
package app.diwali.photoeditor.photoframe.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.diwali.photoeditor.photoframe.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MenuNative_ViewBinding implements Unbinder {
    public MenuNative_ViewBinding(MenuNative menuNative, View view) {
        menuNative.recycler_view = Utils.findRequiredViewAsType(view, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
