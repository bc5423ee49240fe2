/*
 * Switches between the three tabs of the collage activity. Kinds 0 and 1 delegate to
 * selectFirstTab and selectThirdTab, and any other kind performs the second-tab switch inline. The
 * inline switch leaves exactly one list, one white label and one indicator visible.
 */
package app.photoframe.listeners;

import android.view.View;

import app.diwali.photoeditor.photoframe.R;
import app.diwali.photoeditor.photoframe.activities.CollageActivity;

import app.adapter.ShotGridAdapter;
import androidx.core.content.ContextCompat;

public final class CollageToolClickListener implements View.OnClickListener {

    public final CollageActivity activity;
    /**
     * 0 selects the first tab, 1 the third, and any other value the second.
     */
    public final int kind;

    public CollageToolClickListener(CollageActivity collageActivity, int i) {
        this.kind = i;
        this.activity = collageActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                CollageActivity collageActivity = this.activity;
                CollageActivity collageActivity2 = CollageActivity.instance;
                collageActivity.selectFirstTab();
                return;
            case 1:
                CollageActivity collageActivity3 = this.activity;
                CollageActivity collageActivity4 = CollageActivity.instance;
                collageActivity3.selectThirdTab();
                return;
            default:
                // Switches to the second tab and clears its selection
                this.activity.secondTabList.scrollToPosition(0);
                ((ShotGridAdapter) this.activity.secondTabList.getAdapter()).selectedIndex = -1;
                // Setting selectedIndex alone redraws nothing; notifying the adapter rebinds the
                // rows so the cleared selection appears on screen.
                this.activity.secondTabList.getAdapter().notifyDataSetChanged();
                this.activity.firstTabList.setVisibility(View.GONE);
                this.activity.secondTabList.setVisibility(View.VISIBLE);
                this.activity.thirdTabList.setVisibility(View.GONE);
                this.activity.firstTabText.setTextColor(ContextCompat.getColor(this.activity, R.color.grayText));
                this.activity.secondTabText.setTextColor(ContextCompat.getColor(this.activity, R.color.white));
                this.activity.thirdTabText.setTextColor(ContextCompat.getColor(this.activity, R.color.grayText));
                // Indicators use INVISIBLE rather than GONE, so the hidden ones keep their space
                // and the tab row does not shift, while the lists above use GONE.
                this.activity.firstTabIndicator.setVisibility(View.INVISIBLE);
                this.activity.secondTabIndicator.setVisibility(View.VISIBLE);
                this.activity.thirdTabIndicator.setVisibility(View.INVISIBLE);
                return;
        }
    }
}
