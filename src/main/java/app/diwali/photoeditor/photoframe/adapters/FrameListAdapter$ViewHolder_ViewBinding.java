/*
 * Fills a FrameListAdapter.ViewHolder's four fields with views found by id in its item view. Each
 * lookup throws an exception naming the field if the view is missing or of another type.
 */
package app.diwali.photoeditor.photoframe.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import app.diwali.photoeditor.photoframe.R;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class FrameListAdapter$ViewHolder_ViewBinding implements Unbinder {
    public FrameListAdapter$ViewHolder_ViewBinding(FrameListAdapter.ViewHolder holder, View view) {
        // The layout id image_sticker lands in the field imgPhotoFrame.
        holder.imgPhotoFrame = Utils.castView(Utils.findRequiredView(view, R.id.image_sticker, "field 'imgPhotoFrame'"), R.id.image_sticker, "field 'imgPhotoFrame'", ImageView.class);
        holder.img_download_frame = Utils.castView(Utils.findRequiredView(view, R.id.img_download_frame, "field 'img_download_frame'"), R.id.img_download_frame, "field 'img_download_frame'", RelativeLayout.class);
        holder.header = Utils.castView(Utils.findRequiredView(view, R.id.header, "field 'header'"), R.id.header, "field 'header'", CardView.class);
        holder.progressbar = Utils.castView(Utils.findRequiredView(view, R.id.progress, "field 'progressbar'"), R.id.progress, "field 'progressbar'", ProgressBar.class);
    }

    /**
     * Nothing is cleared, so the holder keeps its view references after unbinding.
     */
    @Override
    public void unbind() {
    }
}
