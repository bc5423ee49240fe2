/*
 * Supplies the sticker picker pages for the editor. Each of 15 pages is a seven-column grid whose
 * adapter is filled from one StickerUtils category chosen by page position. The pager creates
 * pages on demand, each one is added to the container, and destroyItem removes it when the pager
 * discards it. The inflated page view itself is the key the pager tracks, which ties
 * instantiateItem, destroyItem and isViewFromObject together.
 */
package app.photoframe.listeners;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.diwali.photoeditor.photoframe.R;
import app.diwali.photoeditor.photoframe.activities.EditorActivity;

import app.adapter.StickerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import utils.StickerUtils;

public final class StickerPagerAdapter extends PagerAdapter {

    public final EditorActivity activity;

    public StickerPagerAdapter(EditorActivity editorActivity) {
        this.activity = editorActivity;
    }

    @Override
    public final void destroyItem(ViewGroup viewGroup, int i, Object obj) {
        // obj is the view returned by instantiateItem, so removing it undoes the addView made
        // there.
        viewGroup.removeView((View) obj);
    }

    @Override
    public final int getCount() {
        // Must match the cases in instantiateItem: positions 0 to 14 each have a category, and a
        // position without a case would show a grid with no adapter.
        return 15;
    }

    @Override
    public final boolean isViewFromObject(View view, Object obj) {
        // instantiateItem returns the page view as its key, so equality with the view is the whole
        // test.
        return view.equals(obj);
    }

    @Override
    public final Object instantiateItem(ViewGroup viewGroup, int i) {
        // Inflated with no parent and attachToRoot false; the page is attached by the addView call
        // at the end instead.
        View inflate = LayoutInflater.from(this.activity.getBaseContext()).inflate(R.layout.list_sticker, null, false);
        RecyclerView recyclerView = (RecyclerView) inflate.findViewById(R.id.recyclerViewSticker);
        // A fixed size tells the RecyclerView that adapter content changes do not change its own
        // size, so it can skip requesting a layout of the whole grid for them.
        recyclerView.setHasFixedSize(true);
        // Seven stickers per row on every page.
        recyclerView.setLayoutManager(new GridLayoutManager(this.activity.getApplicationContext(), 7));
        // A fresh StickerAdapter is built each time a page is instantiated, and the editor
        // activity is passed to each one as the third argument.
        switch (i) {
            case 0:
                recyclerView.setAdapter(new StickerAdapter(this.activity.getApplicationContext(), StickerUtils.getBubbleStickers(), this.activity));
                break;
            case 1:
                recyclerView.setAdapter(new StickerAdapter(this.activity.getApplicationContext(), StickerUtils.getRainbowStickers(), this.activity));
                break;
            case 2:
                recyclerView.setAdapter(new StickerAdapter(this.activity.getApplicationContext(), StickerUtils.getCartoonStickers(), this.activity));
                break;
            case 3:
                recyclerView.setAdapter(new StickerAdapter(this.activity.getApplicationContext(), StickerUtils.getChildStickers(), this.activity));
                break;
            case 4:
                recyclerView.setAdapter(new StickerAdapter(this.activity.getApplicationContext(), StickerUtils.getFlowerStickers(), this.activity));
                break;
            case 5:
                recyclerView.setAdapter(new StickerAdapter(this.activity.getApplicationContext(), StickerUtils.getAmojiStickers(), this.activity));
                break;
            case 6:
                recyclerView.setAdapter(new StickerAdapter(this.activity.getApplicationContext(), StickerUtils.getDeliciousStickers(), this.activity));
                break;
            case 7:
                recyclerView.setAdapter(new StickerAdapter(this.activity.getApplicationContext(), StickerUtils.getHandStickers(), this.activity));
                break;
            case 8:
                recyclerView.setAdapter(new StickerAdapter(this.activity.getApplicationContext(), StickerUtils.getPopularStickers(), this.activity));
                break;
            case 9:
                recyclerView.setAdapter(new StickerAdapter(this.activity.getApplicationContext(), StickerUtils.getValentineStickers(), this.activity));
                break;
            case 10:
                recyclerView.setAdapter(new StickerAdapter(this.activity.getApplicationContext(), StickerUtils.getEmojStickers(), this.activity));
                break;
            case 11:
                recyclerView.setAdapter(new StickerAdapter(this.activity.getApplicationContext(), StickerUtils.getRageStickers(), this.activity));
                break;
            case 12:
                recyclerView.setAdapter(new StickerAdapter(this.activity.getApplicationContext(), StickerUtils.getChristmasStickers(), this.activity));
                break;
            case 13:
                recyclerView.setAdapter(new StickerAdapter(this.activity.getApplicationContext(), StickerUtils.getUnicornStickers(), this.activity));
                break;
            case 14:
                recyclerView.setAdapter(new StickerAdapter(this.activity.getApplicationContext(), StickerUtils.getSimpleStickers(), this.activity));
                break;
        }
        // The view is both added to the container and returned, which keeps destroyItem and
        // isViewFromObject working on the same object.
        viewGroup.addView(inflate);
        return inflate;
    }
}
