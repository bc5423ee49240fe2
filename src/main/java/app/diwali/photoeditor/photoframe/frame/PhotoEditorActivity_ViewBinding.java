/*
 * Binds the photo editor's views into PhotoEditorActivity's fields by id, using ButterKnife's
 * Utils helpers, and attaches no click listeners. Each lookup is required, so a layout that lacks
 * any of these ids, or holds a view of another class under one, makes the constructor throw before
 * the later fields are set. Fields are assigned in the order written, and because unbind is empty
 * they keep their references after unbinding.
 */
package app.diwali.photoeditor.photoframe.frame;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import app.diwali.photoeditor.photoframe.R;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;

import butterknife.internal.Utils;

public class PhotoEditorActivity_ViewBinding implements Unbinder {
    /**
     * The target's fields are filled in directly, and the constructor keeps no reference to the
     * target or the source.
     */
    public PhotoEditorActivity_ViewBinding(PhotoEditorActivity target, View source) {
        // castView also checks custom classes such as FrameView, ZoomLayout, ManagerCollage,
        // ScaleImageView, TutPinchZoomOverlay and StickerView, so the layout must declare these
        // exact classes, or subclasses, under these ids.
        target.frameView = Utils.castView(Utils.findRequiredView(source, R.id.frameView, "field 'frameView'"), R.id.frameView, "field 'frameView'", FrameView.class);
        target.layoutRootSticker = Utils.castView(Utils.findRequiredView(source, R.id.root_layout_sticker_view, "field 'layoutRootSticker'"), R.id.root_layout_sticker_view, "field 'layoutRootSticker'", RelativeLayout.class);
        target.layoutZoom = Utils.castView(Utils.findRequiredView(source, R.id.layout_zoom_photo, "field 'layoutZoom'"), R.id.layout_zoom_photo, "field 'layoutZoom'", ZoomLayout.class);
        // anim_hint and lottieWatermarkAnimation must both be LottieAnimationView instances, so
        // the layout needs the Lottie library's view class at these two ids.
        target.anim_hint = Utils.castView(Utils.findRequiredView(source, R.id.anim_hint, "field 'anim_hint'"), R.id.anim_hint, "field 'anim_hint'", LottieAnimationView.class);
        target.hint_ly = Utils.castView(Utils.findRequiredView(source, R.id.hint_ly, "field 'hint_ly'"), R.id.hint_ly, "field 'hint_ly'", LinearLayout.class);
        target.hint_ly_btn = Utils.castView(Utils.findRequiredView(source, R.id.hint_ly_btn, "field 'hint_ly_btn'"), R.id.hint_ly_btn, "field 'hint_ly_btn'", Button.class);
        target.lottieWatermarkAnimation = Utils.castView(Utils.findRequiredView(source, R.id.lottieWatermarkAnimation, "field 'lottieWatermarkAnimation'"), R.id.lottieWatermarkAnimation, "field 'lottieWatermarkAnimation'", LottieAnimationView.class);
        target.imgWatermark = Utils.castView(Utils.findRequiredView(source, R.id.imgWatermark, "field 'imgWatermark'"), R.id.imgWatermark, "field 'imgWatermark'", ImageView.class);
        target.relativeWatermark = Utils.castView(Utils.findRequiredView(source, R.id.rel_watermark, "field 'relativeWatermark'"), R.id.rel_watermark, "field 'relativeWatermark'", RelativeLayout.class);
        target.mainView = Utils.castView(Utils.findRequiredView(source, R.id.mainView, "field 'mainView'"), R.id.mainView, "field 'mainView'", FrameLayout.class);
        target.managerCollage = Utils.castView(Utils.findRequiredView(source, R.id.managerCollage, "field 'managerCollage'"), R.id.managerCollage, "field 'managerCollage'", ManagerCollage.class);
        // Five separate ScaleImageView fields are bound from five distinct ids, so each of them
        // refers to its own view.
        target.photoFilter = Utils.castView(Utils.findRequiredView(source, R.id.photo_filter, "field 'photoFilter'"), R.id.photo_filter, "field 'photoFilter'", ScaleImageView.class);
        target.photoOverlay = Utils.castView(Utils.findRequiredView(source, R.id.photo_overlay, "field 'photoOverlay'"), R.id.photo_overlay, "field 'photoOverlay'", ScaleImageView.class);
        target.photoScratch = Utils.castView(Utils.findRequiredView(source, R.id.photo_scratch, "field 'photoScratch'"), R.id.photo_scratch, "field 'photoScratch'", ScaleImageView.class);
        target.photoFilmy = Utils.castView(Utils.findRequiredView(source, R.id.photo_filmy, "field 'photoFilmy'"), R.id.photo_filmy, "field 'photoFilmy'", ScaleImageView.class);
        target.photoMain = Utils.castView(Utils.findRequiredView(source, R.id.photo_main, "field 'photoMain'"), R.id.photo_main, "field 'photoMain'", ScaleImageView.class);
        target.photoTutZoom = Utils.castView(Utils.findRequiredView(source, R.id.photo_zoom_tutorial, "field 'photoTutZoom'"), R.id.photo_zoom_tutorial, "field 'photoTutZoom'", TutPinchZoomOverlay.class);
        target.rootCollage = Utils.castView(Utils.findRequiredView(source, R.id.root_collage, "field 'rootCollage'"), R.id.root_collage, "field 'rootCollage'", FrameLayout.class);
        // The SeekBar is only bound here; this class attaches no change listener to it.
        target.seekBarAlphaForStickerView = Utils.castView(Utils.findRequiredView(source, R.id.seekBarAlphaStickerView, "field 'seekBarAlphaForStickerView'"), R.id.seekBarAlphaStickerView, "field 'seekBarAlphaForStickerView'", SeekBar.class);
        target.stickerView = Utils.castView(Utils.findRequiredView(source, R.id.sticker_view, "field 'stickerView'"), R.id.sticker_view, "field 'stickerView'", StickerView.class);
        target.relativeStickerContainer = Utils.castView(Utils.findRequiredView(source, R.id.relativeStickerContainer, "field 'relativeStickerContainer'"), R.id.relativeStickerContainer, "field 'relativeStickerContainer'", RelativeLayout.class);
        target.viewBackgroundCollage = Utils.castView(Utils.findRequiredView(source, R.id.viewBackgroundCollage, "field 'viewBackgroundCollage'"), R.id.viewBackgroundCollage, "field 'viewBackgroundCollage'", RelativeLayout.class);
    }

    /**
     * Empty, so the bound views stay in the target's fields and no state is released.
     */
    @Override
    public void unbind() {
    }
}
