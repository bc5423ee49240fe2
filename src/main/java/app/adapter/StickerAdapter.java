/*
 * Shows a grid of sticker images that Glide loads from the strings in stickers. Each row gets a
 * StickerClickListener that loads the full bitmap on tap and passes it to listener.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.diwali.photoeditor.photoframe.R;

import com.bumptech.glide.Glide;

import java.util.List;

public final class StickerAdapter extends RecyclerView.Adapter<StickerAdapter.StickerViewHolder> {
  public StickerListener listener;
  public Context context;
  /**
   * Filled from a raw List in the constructor; each entry is handed to Glide as a string it can
   * load, such as a path or URL.
   */
  public List<String> stickers;

  public StickerAdapter(final Context context, final List stickers,
      final StickerListener listener) {
    this.context = context;
    this.stickers = stickers;
    this.listener = listener;
  }

  @Override
  public final void onBindViewHolder(final StickerViewHolder holder, final int position) {
    Glide.with(context).load(stickers.get(position)).into(holder.imageView);
    // The click listener is rebuilt on every bind so it carries the position this holder now
    // shows.
    holder.itemView.setOnClickListener(new StickerClickListener(this, position, holder));
  }

  @Override
  public final int getItemCount() {
    return stickers.size();
  }

  @Override
  public final StickerViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int i) {
    // Inflates with the adapter's context rather than the parent's.
    View view = LayoutInflater.from(context).inflate(R.layout.item_sticker, viewGroup, false);
    return new StickerViewHolder(view);
  }

  public interface StickerListener {
    void onBitmapSelected(Bitmap bitmap);
  }

  public final class StickerViewHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;

    public StickerViewHolder(final View view) {
      super(view);
      imageView = view.findViewById(R.id.image_view_item_sticker);
    }
  }
}
