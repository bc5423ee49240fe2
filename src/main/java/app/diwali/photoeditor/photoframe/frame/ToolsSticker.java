/*
 * Runs the sticker tool panel: its add, apply and cancel buttons, an alpha slider for the selected
 * sticker, and showing or hiding the panel. The constructor binds the views from the activity's
 * window and registers this object for the three buttons and the slider. Apply hides the panel and
 * restores the top bar. In photo-editor mode it then posts a StickerSaveAction and resets zoom; in
 * other modes it only hides the sticker icons. Cancel hides the panel the same way but clears the
 * stickers, and in photo-editor mode puts the activity's current sticker back.
 */
package app.diwali.photoeditor.photoframe.frame;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import app.diwali.photoeditor.photoframe.R;

import app.layout.EditorType;
import app.layout.CollageTask;
import app.layout.StickerItem;
import app.layout.EditorStickerHost;
import app.layout.StickerSaveAction;
import app.layout.UiHelper;
import app.layout.ViewClickCallback;

import butterknife.BindView;
import butterknife.ButterKnife;

public class ToolsSticker implements ViewClickCallback, SeekBar.OnSeekBarChangeListener {

    public PhotoEditorActivity activity;
    public EditorStickerHost host;
    public StickerView stickerView;
    /**
     * The add button opens the sticker picker only while this is 1; any other value makes it act
     * as apply.
     */
    public int stickerState = 1;
    @BindView(R.id.layoutAlphaStickerView)
    public LinearLayout layoutAlpha;
    @BindView(R.id.image_sticker_apply)
    public ImageView layoutApply;
    @BindView(R.id.image_sticker_cancel)
    public ImageView layoutCancel;
    @BindView(R.id.layoutListener)
    public LinearLayout layoutListener;
    @BindView(R.id.layout_tool_sticker)
    public LinearLayout layoutToolSticker;
    @BindView(R.id.image_add_sticker)
    public ImageView imageAddSticker;
    @BindView(R.id.text_title_sticker)
    public TextView tvTitle;
    @BindView(R.id.seekBarAlphaStickerView)
    public SeekBar seekBarAlphaForStickerView;

    public ToolsSticker(PhotoEditorActivity activity, StickerView stickerView) {
        this.activity = activity;
        this.stickerView = stickerView;
        this.host = activity;
        ButterKnife.bind(this, activity.getWindow().getDecorView());
        // A listener, even an empty one, makes the layout clickable, so taps that land on it are
        // consumed there.
        this.layoutListener.setOnClickListener(new LayoutClickListener());
        UiHelper.getInstance().setPressScaleTouch(this.layoutCancel, this);
        UiHelper.getInstance().setPressScaleTouch(this.layoutApply, this);
        UiHelper.getInstance().setPressScaleTouch(this.imageAddSticker, this);
        // Every progress change, from the user or from code, sets the selected sticker's alpha.
        this.seekBarAlphaForStickerView.setOnSeekBarChangeListener(this);
    }

    @Override
    public final void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.image_add_sticker) {
            if (this.stickerState == 1) {
                this.activity.openStickerPicker();
                return;
            }
            // In any other state the add button applies the stickers like the apply button.
        } else if (id == R.id.image_sticker_cancel) {
            cancel();
            return;
        } else if (id != R.id.image_sticker_apply) {
            return;
        }
        setPanelVisibility(View.GONE);
        this.activity.setTopVisible(true);
        // Photo-editor mode saves the stickers through a posted StickerSaveAction; other modes
        // keep them and only hide their icons.
        PhotoEditorActivity photoEditorActivity = (PhotoEditorActivity) this.host;
        if (photoEditorActivity.editorType == EditorType.PHOTO_EDITOR) {
            UiHelper.getInstance().post(new StickerSaveAction(photoEditorActivity));
            photoEditorActivity.resetZoom();
            return;
        }
        photoEditorActivity.setStickerIconsVisible(false);
    }

    /**
     * Returns false and does nothing when the panel isn't on screen, so a caller can tell whether
     * cancel took effect.
     */
    public final boolean cancel() {
        if (!isPanelVisible()) {
            return false;
        }
        setPanelVisibility(View.GONE);
        this.activity.setTopVisible(true);
        this.activity.clearStickers();
        PhotoEditorActivity photoEditorActivity = (PhotoEditorActivity) this.host;
        if (photoEditorActivity.editorType != EditorType.PHOTO_EDITOR) {
            photoEditorActivity.setStickerIconsVisible(false);
        } else {
            StickerItem currentStickerItem = photoEditorActivity.currentStickerItem;
            // With no current sticker, nothing is added back and the sticker view stays empty
            // after clearStickers.
            if (currentStickerItem != null) {
                photoEditorActivity.stickerView.addSticker(currentStickerItem);
            }
        }
        return true;
    }

    public final void setPanelVisibility(int visibility) {
        // This compares against the visibility at call time, but the change itself is posted. Two
        // calls made before the post runs can both pass the check. The fade-in runs only when
        // showing.
        if (this.layoutToolSticker.getVisibility() != visibility) {
            UiHelper.getInstance().post(new CollageTask() {
                @Override
                public final void apply() {
                    ToolsSticker.this.layoutToolSticker.setVisibility(visibility);
                    if (visibility == 0) {
                        ToolsSticker toolsSticker = ToolsSticker.this;
                        toolsSticker.layoutToolSticker.startAnimation(AnimationUtils.loadAnimation(toolsSticker.activity, R.anim.fade_in));
                    }
                }
            });
        }
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The progress value is passed to setAlpha unchanged, so the alpha range is set by the
        // seek bar's maximum; with no selected sticker the change is ignored.
        StickerItem currentSticker = this.stickerView.getCurrentSticker();
        if (currentSticker != null) {
            currentSticker.setAlpha(progress);
            this.stickerView.invalidate();
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {

    }

    public final boolean isPanelVisible() {
        // isShown is false when this layout or any ancestor is not visible, or when the view is
        // not attached to a window.
        return this.layoutToolSticker.isShown();
    }

    public final class LayoutClickListener implements View.OnClickListener {
        @Override
        public final void onClick(View view) {
        }
    }
}
