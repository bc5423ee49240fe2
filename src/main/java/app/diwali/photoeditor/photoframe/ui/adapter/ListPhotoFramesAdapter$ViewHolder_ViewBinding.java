/*
 * Assigns the four view fields of a photo-frame row holder from its row view, passing each field's
 * resource id, name and type. unbind leaves those references in place.
 */
package app.diwali.photoeditor.photoframe.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import app.diwali.photoeditor.photoframe.R;

import butterknife.Unbinder;

public class ListPhotoFramesAdapter$ViewHolder_ViewBinding implements Unbinder {
    public ListPhotoFramesAdapter$ViewHolder_ViewBinding(ListPhotoFramesAdapter.ViewHolder viewHolder, View view) {
        viewHolder.imgPhotoFrame = butterknife.b.c_2.c(view, R.id.image_sticker, "field 'imgPhotoFrame'", ImageView.class);
        // This field is a RelativeLayout even though its name suggests an image.
        viewHolder.img_download_frame = butterknife.b.c_2.c(view, R.id.img_download_frame, "field 'img_download_frame'", RelativeLayout.class);
        viewHolder.header = butterknife.b.c_2.c(view, R.id.header, "field 'header'", CardView.class);
        viewHolder.progressbar = butterknife.b.c_2.c(view, R.id.progress, "field 'progressbar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
    }
}
