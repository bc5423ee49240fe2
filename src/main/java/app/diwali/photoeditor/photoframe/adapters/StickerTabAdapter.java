/*
 * Shows one icon tab for each page of a ViewPager, as the RecyclerView adapter behind a
 * RecyclerTabLayout. The tab count comes from the pager's own adapter, so tab i always stands for
 * page i. Binding picks a fixed drawable by position and marks the tab at the indicator position
 * as selected. Each tab view's clicks go to a ClickDispatcher built from the holder and the value
 * 2.
 */
package app.diwali.photoeditor.photoframe.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.diwali.photoeditor.photoframe.R;

import androidx.appcompat.content.res.AppCompatResources;

import app.photoframe.listeners.ClickDispatcher;

import androidx.viewpager.widget.PagerAdapter;

public final class StickerTabAdapter extends RecyclerTabLayout.Adapter {
    /**
     * Field initializers run only after super(viewPager) returns, so this reads the viewPager
     * field as the superclass left it. The pager's adapter is captured once, at construction, and
     * getItemCount depends on it being non-null.
     */
    public PagerAdapter adapter = viewPager.getAdapter();
    public Context context;

    public StickerTabAdapter(ViewPager viewPager, Context context) {
        super(viewPager);
        this.context = context;
    }

    public final class StickerViewHolder extends RecyclerView.ViewHolder {
        public final StickerTabAdapter outer = StickerTabAdapter.this;
        public ImageView imageView;

        public StickerViewHolder(View view) {
            super(view);
            this.imageView = (ImageView) view.findViewById(R.id.image);
            // One dispatcher is created per holder, not per bind. It receives the holder itself,
            // so it can find the adapter position when the click happens.
            view.setOnClickListener(new ClickDispatcher(this, 2));
        }
    }

    @Override
    public final int getItemCount() {
        // Ties the tab count to the page count, so a pager with 15 pages gives positions 0 to 14,
        // which matches the cases below.
        return this.adapter.getCount();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        StickerViewHolder stickerViewHolder = (StickerViewHolder) viewHolder;
        // Positions without a case leave the ImageView's current drawable alone. A recycled holder
        // bound at such a position keeps the icon it showed before.
        switch (i) {
            case 0:
                stickerViewHolder.imageView.setImageDrawable(AppCompatResources.getDrawable(this.context, R.drawable.bubble));
                break;
            case 1:
                stickerViewHolder.imageView.setImageDrawable(AppCompatResources.getDrawable(this.context, R.drawable.rainbow));
                break;
            case 2:
                stickerViewHolder.imageView.setImageDrawable(AppCompatResources.getDrawable(this.context, R.drawable.cartoon));
                break;
            case 3:
                stickerViewHolder.imageView.setImageDrawable(AppCompatResources.getDrawable(this.context, R.drawable.child));
                break;
            case 4:
                stickerViewHolder.imageView.setImageDrawable(AppCompatResources.getDrawable(this.context, R.drawable.flower));
                break;
            case 5:
                stickerViewHolder.imageView.setImageDrawable(AppCompatResources.getDrawable(this.context, R.drawable.amoji));
                break;
            case 6:
                stickerViewHolder.imageView.setImageDrawable(AppCompatResources.getDrawable(this.context, R.drawable.delicious));
                break;
            case 7:
                stickerViewHolder.imageView.setImageDrawable(AppCompatResources.getDrawable(this.context, R.drawable.hand));
                break;
            case 8:
                stickerViewHolder.imageView.setImageDrawable(AppCompatResources.getDrawable(this.context, R.drawable.popular));
                break;
            case 9:
                stickerViewHolder.imageView.setImageDrawable(AppCompatResources.getDrawable(this.context, R.drawable.valentine));
                break;
            case 10:
                stickerViewHolder.imageView.setImageDrawable(AppCompatResources.getDrawable(this.context, R.drawable.emoj));
                break;
            case 11:
                stickerViewHolder.imageView.setImageDrawable(AppCompatResources.getDrawable(this.context, R.drawable.rage));
                break;
            case 12:
                stickerViewHolder.imageView.setImageDrawable(AppCompatResources.getDrawable(this.context, R.drawable.christmas));
                break;
            case 13:
                stickerViewHolder.imageView.setImageDrawable(AppCompatResources.getDrawable(this.context, R.drawable.unicorn));
                break;
            case 14:
                stickerViewHolder.imageView.setImageDrawable(AppCompatResources.getDrawable(this.context, R.drawable.sticker));
                break;
        }
        // This runs on every bind, not only on a match, so a reused holder loses any selection
        // left from its old position. Only the tab at the indicator position ends up selected.
        stickerViewHolder.imageView.setSelected(i == this.mIndicatorPosition);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because the RecyclerView adds the item view to the parent itself.
        return new StickerViewHolder(LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_tab_sticker, viewGroup, false));
    }
}
