/*
 * Loads one overlay thumbnail for a row built by ListOverlay. It finds the row's frame, selection
 * and check image views and formats the thumbnail path from the 1-based index. It then starts a
 * Glide bitmap load at original size, and ThumbnailTarget scales and places the result.
 */
package app.diwali.photoeditor.photoframe.ui.components;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.diwali.photoeditor.photoframe.AppConstants2;
import app.diwali.photoeditor.photoframe.R;
import app.diwali.photoeditor.photoframe.listener.Action;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;

import java.util.Locale;

class OverlayItemLoader implements Action {
    final ListOverlay owner;
    final RelativeLayout item;
    final int index;

    OverlayItemLoader(ListOverlay owner, RelativeLayout item, int index) {
        this.owner = owner;
        this.item = item;
        this.index = index;
    }

    @Override
    public void execute() {
        ImageView frame = item.findViewById(R.id.image_frame);
        ImageView selected = item.findViewById(R.id.image_selected);
        ImageView check = item.findViewById(R.id.image_icon_check);

        // The two constants joined together form a Locale.US format pattern filled with index, so
        // the number is formatted the same way whatever the device locale.
        String filePath = String.format(Locale.US,
                AppConstants2.thumbPathPrefix + AppConstants2.thumbPathSuffix, index);
        // If Glide throws IllegalArgumentException, for example for an activity that is already
        // destroyed, the row is left without a thumbnail.
        try {
            Glide.with(owner.activity).asBitmap().load(filePath).into(new ThumbnailTarget(this, Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL, frame, selected, check));
        } catch (IllegalArgumentException ignored) {

        }
    }
}
