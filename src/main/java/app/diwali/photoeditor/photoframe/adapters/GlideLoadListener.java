/*
 * Glide request listener for one FrameListAdapter cell. It hides the cell's progress bar when the
 * thumbnail load ends, whether it succeeds or fails. Both callbacks return false, so Glide still
 * puts the loaded image or error drawable on the target.
 */
package app.diwali.photoeditor.photoframe.adapters;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class GlideLoadListener implements RequestListener {
    /**
     * Must be a FrameListAdapter.ViewHolder; any other holder type throws ClassCastException in
     * both callbacks.
     */
    public final RecyclerView.ViewHolder holder;

    public GlideLoadListener(RecyclerView.ViewHolder viewHolder) {
        this.holder = viewHolder;
    }

    @Override
    public final boolean onLoadFailed(GlideException glideException, Object obj, Target target, boolean z) {
        ((FrameListAdapter.ViewHolder) holder).progressbar.setVisibility(View.GONE);
        return false;
    }

    @Override
    public final boolean onResourceReady(Object obj, Object obj2, Target target, DataSource dataSource, boolean z) {
        Drawable drawable = (Drawable) obj;
        ((FrameListAdapter.ViewHolder) holder).progressbar.setVisibility(View.GONE);
        return false;
    }

}
