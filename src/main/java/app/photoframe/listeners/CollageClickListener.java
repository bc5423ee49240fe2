/*
 * Routes clicks in the collage editor by a kind fixed at construction: kind 0 opens the text
 * dialog, 1 and 2 forward to the activity's tool and action handlers, and any other kind
 * dispatches on the clicked view's id. The save branches share one pattern: commit through
 * onSaveTool, hide the tool's own panel, show the tools row again and set toolMode back to 1.
 * Close buttons instead refresh the toolbar and hand over to the activity's back handling.
 */
package app.photoframe.listeners;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

import app.diwali.photoeditor.photoframe.R;
import app.diwali.photoeditor.photoframe.activities.CollageActivity;

import app.adapter.ShotGridAdapter;
import app.dialog.DialogFactory;

import java.util.Objects;

public final class CollageClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick; every value other than 0, 1 and 2 falls into the view-id
     * dispatch.
     */
    public final int kind;
    public final CollageActivity activity;

    public CollageClickListener(CollageActivity collageActivity, int i) {
        this.kind = i;
        this.activity = collageActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                CollageActivity collageActivity = this.activity;
                // Clears the sticker selection before the text dialog opens, so no existing
                // sticker stays in handling state while new text is typed.
                collageActivity.collageView.setHandlingSticker(null);
                collageActivity.textDialog = DialogFactory.show(collageActivity);
                // The listener is set on the dialog returned by show, so text confirmed there
                // reaches a CollageListener bound to this same activity.
                collageActivity.textDialog.listener = new CollageListener(collageActivity);
                return;
            case 1:
                CollageActivity collageActivity2 = this.activity;
                CollageActivity collageActivity3 = CollageActivity.instance;
                collageActivity2.onToolButtonClick();
                return;
            case 2:
                CollageActivity collageActivity4 = this.activity;
                CollageActivity collageActivity5 = CollageActivity.instance;
                collageActivity4.onActionButtonClick();
                return;
            default:
                CollageActivity collageActivity6 = this.activity;
                CollageActivity collageActivity7 = CollageActivity.instance;
                Objects.requireNonNull(collageActivity6);
                // Only the listed close and save ids act; any other view id returns without
                // changing state.
                switch (view.getId()) {
                    case R.id.image_view_close_sticker:
                    case R.id.imageViewCloseFilter:
                    case R.id.imageViewCloseText:
                    case R.id.imageViewClosebackground:
                    case R.id.imageViewCloseLayer:
                        // All five close buttons share this path: the toolbar is refreshed and the
                        // activity's back handling decides what closes, with no values copied back
                        // from the collage view.
                        collageActivity6.refreshToolbar();
                        collageActivity6.onBackPressed();
                        return;
                    case R.id.imageViewSavebackground:
                        collageActivity6.onSaveTool();
                        collageActivity6.toolsLayout.setVisibility(View.VISIBLE);
                        collageActivity6.backgroundToolsLayout.setVisibility(View.GONE);
                        collageActivity6.bottomLayout.setVisibility(View.VISIBLE);
                        collageActivity6.refreshToolbar();
                        collageActivity6.collageView.setEditing(true);
                        collageActivity6.collageView.setTouchEnable(true);
                        // Records the applied background in currentBackground by the view's
                        // resource mode. Mode 0 is a plain color, so the background is cast to
                        // ColorDrawable, its color is kept and the drawable is cleared. Mode 1
                        // keeps the drawable with both flags false, and any other mode keeps the
                        // drawable flagged as an image. In mode 0 the cast throws
                        // ClassCastException if the background is not a ColorDrawable.
                        if (collageActivity6.collageView.getBackgroundResourceMode() == 0) {
                            ShotGridAdapter.BackgroundItem backgroundItem = collageActivity6.currentBackground;
                            backgroundItem.isColor = true;
                            backgroundItem.isImage = false;
                            backgroundItem.color = ((ColorDrawable) collageActivity6.collageView.getBackground()).getColor();
                            collageActivity6.currentBackground.drawable = null;
                        } else if (collageActivity6.collageView.getBackgroundResourceMode() == 1) {
                            ShotGridAdapter.BackgroundItem backgroundItem2 = collageActivity6.currentBackground;
                            backgroundItem2.isColor = false;
                            backgroundItem2.isImage = false;
                            backgroundItem2.drawable = collageActivity6.collageView.getBackground();
                        } else {
                            ShotGridAdapter.BackgroundItem backgroundItem3 = collageActivity6.currentBackground;
                            backgroundItem3.isColor = false;
                            backgroundItem3.isImage = true;
                            backgroundItem3.drawable = collageActivity6.collageView.getBackground();
                        }
                        collageActivity6.toolMode = 1;
                        return;
                    case R.id.imageViewSaveLayer:
                        collageActivity6.onSaveTool();
                        collageActivity6.toolsLayout.setVisibility(View.VISIBLE);
                        collageActivity6.layoutToolsLayout.setVisibility(View.GONE);
                        collageActivity6.refreshToolbar();
                        collageActivity6.bottomLayout.setVisibility(View.VISIBLE);
                        // Copies layout, corner radian, padding and aspect ratio back from the
                        // collage view, so the activity's fields hold the values chosen in the
                        // layout tool.
                        collageActivity6.queShotLayout = collageActivity6.collageView.getQueShotLayout();
                        collageActivity6.collageRadian = collageActivity6.collageView.getCollageRadian();
                        collageActivity6.collagePadding = collageActivity6.collageView.getCollagePadding();
                        collageActivity6.collageView.setEditing(true);
                        collageActivity6.collageView.setTouchEnable(true);
                        collageActivity6.aspectRatio = collageActivity6.collageView.getAspectRatio();
                        collageActivity6.toolMode = 1;
                        return;
                    case R.id.image_view_save_sticker:
                        collageActivity6.onSaveTool();
                        collageActivity6.toolsLayout.setVisibility(View.VISIBLE);
                        collageActivity6.stickerLayout.setVisibility(View.GONE);
                        collageActivity6.stickerControlsLayout.setVisibility(View.GONE);
                        // Drops the selected sticker so it is no longer in handling state once the
                        // panel closes; the add-sticker button is shown again for the next use.
                        collageActivity6.collageView.setHandlingSticker(null);
                        collageActivity6.stickerOptionsView.setVisibility(View.GONE);
                        collageActivity6.stickerToolsView.setVisibility(View.GONE);
                        collageActivity6.addStickerView.setVisibility(View.VISIBLE);
                        collageActivity6.refreshToolbar();
                        collageActivity6.collageView.setEditing(true);
                        collageActivity6.collageView.setTouchEnable(true);
                        collageActivity6.toolMode = 1;
                        collageActivity6.addStickerView.setVisibility(View.VISIBLE);
                        collageActivity6.bottomLayout.setVisibility(View.VISIBLE);
                        collageActivity6.refreshToolbar();
                        return;
                    case R.id.imageViewSaveText:
                        collageActivity6.onSaveTool();
                        collageActivity6.toolsLayout.setVisibility(View.VISIBLE);
                        collageActivity6.textLayout.setVisibility(View.GONE);
                        collageActivity6.textControlsLayout.setVisibility(View.GONE);
                        // The text sticker being edited is released, as in the sticker save path,
                        // before the text panels are hidden.
                        collageActivity6.collageView.setHandlingSticker(null);
                        collageActivity6.collageView.setEditing(true);
                        collageActivity6.textOptionsView.setVisibility(View.GONE);
                        collageActivity6.refreshToolbar();
                        collageActivity6.toolMode = 1;
                        return;
                    case R.id.imageViewSaveFilter:
                        // Saving a filter swaps the filter panel for the tools row and bottom bar
                        // and resets toolMode; it sets no editing or touch flags on the collage
                        // view.
                        collageActivity6.onSaveTool();
                        collageActivity6.toolsLayout.setVisibility(View.VISIBLE);
                        collageActivity6.filterLayout.setVisibility(View.GONE);
                        collageActivity6.bottomLayout.setVisibility(View.VISIBLE);
                        collageActivity6.toolMode = 1;
                        collageActivity6.refreshToolbar();
                        return;
                    default:
                        return;
                }
        }
    }
}
