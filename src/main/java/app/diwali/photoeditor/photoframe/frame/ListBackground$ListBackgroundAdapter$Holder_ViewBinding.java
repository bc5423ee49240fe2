/*
 * ButterKnife view binding for one cell of the background-image list: the constructor looks up the
 * cell's image_background view and stores it in the holder's imgBackground field, and unbind does
 * nothing.
 */
package app.diwali.photoeditor.photoframe.frame;

import android.view.View;
import android.widget.ImageView;

import app.diwali.photoeditor.photoframe.R;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class ListBackground$ListBackgroundAdapter$Holder_ViewBinding implements Unbinder {
    @Override
    public void unbind() {
    }

    public ListBackground$ListBackgroundAdapter$Holder_ViewBinding(ListBackground.ListBackgroundAdapter.Holder holder, View view) {
        // Throws if the cell layout has no image_background view or that view is not an ImageView,
        // so a broken item layout fails when its holder is created.
        holder.imgBackground = Utils.castView(Utils.findRequiredView(view, R.id.image_background, "field 'imgBackground'"), R.id.image_background, "field 'imgBackground'", ImageView.class);
    }
}
