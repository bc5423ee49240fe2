/*
 * Handles a click on one frame row. A shared loaded flag on the adapter lets only one download run
 * across all rows. A Glide bitmap target writes the fetched frame as a PNG at localPath before
 * selectFrame hands that path to the activity. The file checked on each tap is the same one the
 * download writes, so a frame is fetched at most once after a successful save.
 */
package app.diwali.photoeditor.photoframe.frame;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;

import app.layout.ImageUtils;

/**
 * A tap on a frame of the editor's frame list: a frame already kept at localPath goes straight
 * into the editor; otherwise it is fetched from frameUrl, kept at localPath (with the row's
 * progress shown meanwhile) and then put in.
 */
public final class PaddingAdapter implements View.OnClickListener {
    public final ListFrame.FrameAdapter adapter;
    public final File file;
    public final String localPath;
    public final int position;
    public final ListFrame.FrameAdapter.FrameViewHolder holder;
    public final String frameUrl;

    public PaddingAdapter(ListFrame.FrameAdapter adapter, File file, String localPath, int position, ListFrame.FrameAdapter.FrameViewHolder holder, String frameUrl) {
        this.adapter = adapter;
        this.file = file;
        this.localPath = localPath;
        this.position = position;
        this.holder = holder;
        this.frameUrl = frameUrl;
    }

    @Override
    public void onClick(View view) {
        // A frame already on disk skips the network and the progress UI.
        if (file.exists()) {
            selectFrame();
            return;
        }
        if (adapter.loaded) {
            // One frame downloads at a time.
            return;
        }
        // Set before the request starts and cleared in both the success and the failure callback,
        // so a failed download does not block later taps. onLoadCleared leaves the flag as it is.
        adapter.loaded = true;
        holder.frameProgress.setVisibility(View.VISIBLE);
        Glide.with(adapter.activity).asBitmap().load(frameUrl).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                // Cleared before the save, so a failed write still lets another download start.
                adapter.loaded = false;
                holder.frameProgress.setVisibility(View.GONE);
                // Only a successful write hides the download overlay and selects the frame. If the
                // write fails, the file is still missing, so the next tap downloads again.
                if (ImageUtils.saveBitmap(resource, localPath, Bitmap.CompressFormat.PNG)) {
                    holder.downloadOverlay.setVisibility(View.GONE);
                    selectFrame();
                }
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                adapter.loaded = false;
                holder.frameProgress.setVisibility(View.GONE);
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        });
    }

    private void selectFrame() {
        // framePath is assigned first so it already holds this frame's path when
        // selectBitmapSource is called.
        adapter.activity.framePath = localPath;
        adapter.activity.selectBitmapSource(3);
    }
}
