/*
 * Backs a sticker grid whose cell count comes from the ListSticker's total-image string. Each new
 * cell is inflated with a StickerViewHolder and sized once. Every bind then loads that position's
 * sticker from a URL built from the folder and a 1-based index, hiding the spinner when loading
 * finishes.
 */
package app.layout;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;

import app.diwali.photoeditor.photoframe.R;
import app.diwali.photoeditor.photoframe.frame.ListSticker;

import java.util.Locale;

public final class StickerGridAdapter extends BaseAdapter {
    public Activity activity;
    public ListSticker stickerList;

    public LayoutInflater inflater;

    public int count;

    public String folder;

    public StickerGridAdapter(Activity activity, ListSticker t) {
        this.activity = activity;
        this.stickerList = t;
        inflater = LayoutInflater.from(this.activity);
        // parseInt throws NumberFormatException if the total is not a plain integer.
        count = Integer.parseInt(stickerList.getTotalImage());
        folder = stickerList.getFolder();
    }

    @Override

    public final int getCount() {
        return count;
    }

    @Override
    public final Object getItem(int position) {
        // Every position returns the same ListSticker, and every item id is 0.
        return stickerList;
    }

    @Override
    public final long getItemId(int position) {
        return 0;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.pf_lib_sticker_item_photo, parent, false);

            StickerViewHolder holder = new StickerViewHolder();
            holder.image = convertView.findViewById(R.id.image_sticker);
            holder.progress = convertView.findViewById(R.id.pbLoading);

            View image = holder.image;
            // Converts 4dp to pixels; for example, a densityDpi of 480 gives 4 * 3.0 = 12.
            int p = (int) (4 * (this.activity.getResources().getDisplayMetrics().densityDpi / 160f));
            image.setPadding(p, p, p, p);
            // Cell height is a third of the screen width minus four paddings; for example, 1080
            // pixels wide with 12px padding gives 360 - 48 = 312.
            image.getLayoutParams().height = ImageUtils.getScreenMetrics().widthPixels / 3 - (p * 4);
            convertView.setTag(holder);
        }

        // Positions are 0-based, but the URL index is position + 1.
        String stickerPath = String.format(Locale.US,
                FrameConstants.domainUrl + FrameConstants.stickerPathFormat, folder, position + 1);

        // Recycled views reuse their holder, and the image is loaded again on every bind.
        StickerViewHolder holder = (StickerViewHolder) convertView.getTag();
        ImageUtils.loadImage(activity, holder.image, stickerPath, new HideProgressCallback(holder));

        return convertView;
    }

    public static final class StickerViewHolder {
        public ImageView image;
        public ProgressBar progress;
    }
}
