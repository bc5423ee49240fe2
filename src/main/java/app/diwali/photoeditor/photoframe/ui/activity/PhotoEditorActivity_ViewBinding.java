/*
 * Assigns twenty views from PhotoEditorActivity's layout to the activity's fields and clears them
 * all again on unbind. It registers no listeners, so the constructor does only lookups and unbind
 * only nulls fields.
 */
package app.diwali.photoeditor.photoframe.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import app.diwali.photoeditor.photoframe.R;
import app.diwali.photoeditor.photoframe.ui.ManagerCollage;
import app.diwali.photoeditor.photoframe.ui.custom.FrameView;
import app.diwali.photoeditor.photoframe.ui.custom.TutPinchZoomOverlay;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;

import love.xiaopo.flying.photo.ScaleImageView;
import love.xiaopo.flying.photo.ZoomLayout;
import love.xiaopo.flying.sticker.StickerView;

public class PhotoEditorActivity_ViewBinding implements Unbinder {

    /**
     * Non-null from construction until unbind; unbind uses null here to detect a second call.
     */
    private PhotoEditorActivity target;

    /**
     * Each required lookup throws, naming the field, if its id is absent from source or the view
     * has a different class. All twenty ids must therefore exist in the layout with the declared
     * types.
     */
    public PhotoEditorActivity_ViewBinding(PhotoEditorActivity target, View source) {
        this.target = target;
        target.frameView = Utils.findRequiredViewAsType(source, R.id.frameView, "field 'frameView'", FrameView.class);
        target.layoutRootSticker = Utils.findRequiredViewAsType(source, R.id.root_layout_sticker_view, "field 'layoutRootSticker'", RelativeLayout.class);
        target.layoutZoom = Utils.findRequiredViewAsType(source, R.id.layout_zoom_photo, "field 'layoutZoom'", ZoomLayout.class);
        target.anim_hint = Utils.findRequiredViewAsType(source, R.id.anim_hint, "field 'anim_hint'", LottieAnimationView.class);
        target.hint_ly = Utils.findRequiredViewAsType(source, R.id.hint_ly, "field 'hint_ly'", LinearLayout.class);
        target.hint_ly_btn = Utils.findRequiredViewAsType(source, R.id.hint_ly_btn, "field 'hint_ly_btn'", Button.class);
        target.watermark = Utils.findRequiredViewAsType(source, R.id.watermark_img, "field 'watermark'", ImageView.class);
        target.mainView = Utils.findRequiredViewAsType(source, R.id.mainView, "field 'mainView'", FrameLayout.class);
        target.managerCollage = Utils.findRequiredViewAsType(source, R.id.managerCollage, "field 'managerCollage'", ManagerCollage.class);
        // Five separate ScaleImageView layers each get their own id: filter, overlay, scratch,
        // filmy and main.
        target.photoFilter = Utils.findRequiredViewAsType(source, R.id.photo_filter, "field 'photoFilter'", ScaleImageView.class);
        target.photoOverlay = Utils.findRequiredViewAsType(source, R.id.photo_overlay, "field 'photoOverlay'", ScaleImageView.class);
        target.photoScratch = Utils.findRequiredViewAsType(source, R.id.photo_scratch, "field 'photoScratch'", ScaleImageView.class);
        target.photoFilmy = Utils.findRequiredViewAsType(source, R.id.photo_filmy, "field 'photoFilmy'", ScaleImageView.class);
        target.photoMain = Utils.findRequiredViewAsType(source, R.id.photo_main, "field 'photoMain'", ScaleImageView.class);
        target.photoTutZoom = Utils.findRequiredViewAsType(source, R.id.photo_zoom_tutorial, "field 'photoTutZoom'", TutPinchZoomOverlay.class);
        target.rootCollage = Utils.findRequiredViewAsType(source, R.id.root_collage, "field 'rootCollage'", FrameLayout.class);
        target.seekBarAlphaForStickerView = Utils.findRequiredViewAsType(source, R.id.seekBarAlphaStickerView, "field 'seekBarAlphaForStickerView'", SeekBar.class);
        target.stickerView = Utils.findRequiredViewAsType(source, R.id.sticker_view, "field 'stickerView'", StickerView.class);
        target.relativeStickerContainer = Utils.findRequiredViewAsType(source, R.id.relativeStickerContainer, "field 'relativeStickerContainer'", RelativeLayout.class);
        target.viewBackgroundCollage = Utils.findRequiredViewAsType(source, R.id.viewBackgroundCollage, "field 'viewBackgroundCollage'", RelativeLayout.class);
    }

    /**
     * Clears the target reference and every field the constructor set, in the same order as the
     * lookups.
     */
    @Override
    public void unbind() {
        PhotoEditorActivity target = this.target;
        // A second unbind finds target already null and throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulled before the fields so that the check above trips on any later call.
        this.target = null;
        target.frameView = null;
        target.layoutRootSticker = null;
        target.layoutZoom = null;
        target.anim_hint = null;
        target.hint_ly = null;
        target.hint_ly_btn = null;
        target.watermark = null;
        target.mainView = null;
        target.managerCollage = null;
        target.photoFilter = null;
        target.photoOverlay = null;
        target.photoScratch = null;
        target.photoFilmy = null;
        target.photoMain = null;
        target.photoTutZoom = null;
        target.rootCollage = null;
        target.seekBarAlphaForStickerView = null;
        target.stickerView = null;
        target.relativeStickerContainer = null;
        target.viewBackgroundCollage = null;
    }

}
