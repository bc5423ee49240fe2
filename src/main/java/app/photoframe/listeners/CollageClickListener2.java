/*
 * Handles taps on the collage screen, choosing the behavior by the action id passed in at
 * construction. Id 0 goes back, 1 hides the secondary panel and shows the primary one, and 2 hands
 * off to the activity's toolbar handler. Any other id switches to the third tab: it builds a new
 * ShotGridAdapter from the drawables of the collage view's grids, shows only the third list, and
 * highlights that tab's label and indicator.
 */
package app.photoframe.listeners;

import android.view.View;

import app.diwali.photoeditor.photoframe.R;
import app.diwali.photoeditor.photoframe.activities.CollageActivity;

import app.adapter.ShotGridAdapter;

import androidx.core.content.ContextCompat;

import app.collage.CollageGridView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

public final class CollageClickListener2 implements View.OnClickListener {

    /**
     * Picks the branch in onClick, and any value other than 0, 1 or 2 takes the third-tab branch.
     */
    public final int actionId;
    public final CollageActivity collageActivity;

    public CollageClickListener2(CollageActivity collageActivity, int i) {
        this.actionId = i;
        this.collageActivity = collageActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                CollageActivity collageActivity = this.collageActivity;
                collageActivity.onBackPressed();
                return;
            case 1:
                CollageActivity collageActivity2 = this.collageActivity;
                collageActivity2.secondaryPanel.setVisibility(View.GONE);
                collageActivity2.primaryPanel.setVisibility(View.VISIBLE);
                return;
            case 2:
                this.collageActivity.handleToolbarClick();
                return;
            default:
                CollageActivity collageActivity3 = this.collageActivity;
                Objects.requireNonNull(collageActivity3);
                // Collects one drawable per grid in the order getQueShotGrids returns them, so
                // list position n matches the n-th grid; an empty grid list gives an empty
                // adapter.
                ArrayList arrayList = new ArrayList();
                Iterator<CollageGridView> it = collageActivity3.collageView.getQueShotGrids().iterator();
                while (it.hasNext()) {
                    arrayList.add(it.next().drawable);
                }
                collageActivity3.getApplicationContext();
                ShotGridAdapter imageAdapter = new ShotGridAdapter(collageActivity3, arrayList);
                // An index of -1 means no item is highlighted when the list first appears.
                imageAdapter.selectedIndex = -1;
                collageActivity3.thirdTabList.setAdapter(imageAdapter);
                // The other two lists are hidden, so only the third list is visible after this.
                collageActivity3.firstTabList.setVisibility(View.GONE);
                collageActivity3.secondTabList.setVisibility(View.GONE);
                collageActivity3.thirdTabList.setVisibility(View.VISIBLE);
                // The two inactive labels turn gray and only the third turns white, and the
                // indicators follow the same pattern, so exactly one tab looks active.
                collageActivity3.firstTabText.setTextColor(ContextCompat.getColor(collageActivity3, R.color.grayText));
                collageActivity3.secondTabText.setTextColor(ContextCompat.getColor(collageActivity3, R.color.grayText));
                collageActivity3.thirdTabText.setTextColor(ContextCompat.getColor(collageActivity3, R.color.white));
                collageActivity3.firstTabIndicator.setVisibility(View.INVISIBLE);
                collageActivity3.secondTabIndicator.setVisibility(View.INVISIBLE);
                collageActivity3.thirdTabIndicator.setVisibility(View.VISIBLE);
                return;
        }
    }
}
