/*
 * Builds and drives the bottom tool row of the photo editor screen. The constructor binds the
 * row's views from the activity's window and makes every child visible. It then routes each
 * button's press to onViewClicked through UiHelper, hides the buttons that don't suit the
 * activity's editor type, and gives every button one width. It also starts one icon animation on
 * all icons and sets an asset font on the labels. Each click is matched by view id and handed to
 * the activity, held as host, which opens a panel, saves a temporary image, or first asks for
 * storage permission. The nested listener runs after the row's first layout and then unregisters.
 */
package app.diwali.photoeditor.photoframe.frame;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import animation.IconAnimation;

import app.diwali.photoeditor.photoframe.R;

import app.layout.EditorType;
import app.layout.ImageUtils;
import app.layout.EditorToolsHost;
import app.layout.UiHelper;
import app.layout.ViewClickCallback;

import butterknife.BindView;
import butterknife.ButterKnife;

import utils.StickerUtils;

import app.layout.PermissionUtils;

public class ToolsMasterBottom implements ViewClickCallback {

    public PhotoEditorActivity activity;
    public Context context;
    /**
     * Same object as activity, assigned near the end of the constructor; onViewClicked casts it
     * back to PhotoEditorActivity for every action.
     */
    public EditorToolsHost host;
    /**
     * Read once, in the constructor, to choose which buttons stay visible.
     */
    public EditorType editorMode;
    @BindView(R.id.layoutToolsMaster)
    public LinearLayout layoutToolsMaster;
    @BindView(R.id.btnEffect)
    public LinearLayout btnEffect;
    @BindView(R.id.btnText)
    public LinearLayout btnText;
    @BindView(R.id.btnFrame)
    public LinearLayout btnFrame;
    /**
     * Bound to the btnBackground id, so its clicks arrive in onViewClicked under that id.
     */
    @BindView(R.id.btnBackground)
    public LinearLayout btnColor;
    @BindView(R.id.btnFilter)
    public LinearLayout btnFilter;
    @BindView(R.id.btnSticker)
    public LinearLayout btnSticker;
    @BindView(R.id.btnShare)
    public LinearLayout btnShare;
    @BindView(R.id.btnOverlay)
    public LinearLayout btnOverlay;
    /**
     * Bound to the btnBlend id; onViewClicked handles it under that id.
     */
    @BindView(R.id.btnBlend)
    public LinearLayout btnScratch;

    @BindView(R.id.btnBorder)
    public LinearLayout btnBorder;
    @BindView(R.id.btnLayout)
    public LinearLayout btnLayout;
    @BindView(R.id.btnfilmoverlay)
    public LinearLayout btnFilmoverlay;
    @BindView(R.id.btnBlur)
    public LinearLayout btnBlur;

    @BindView(R.id.iconEffect)
    public ImageView iconEffect;
    @BindView(R.id.iconText)
    public ImageView iconText;
    @BindView(R.id.iconFrame)
    public ImageView iconFrame;
    @BindView(R.id.iconFilter)
    public ImageView iconFilter;
    @BindView(R.id.iconSticker)
    public ImageView iconSticker;
    @BindView(R.id.iconShare)
    public ImageView iconShare;
    @BindView(R.id.iconoverlay)
    public ImageView iconOverlay;
    @BindView(R.id.iconscratches)
    public ImageView iconScratches;

    @BindView(R.id.iconBorder)
    public ImageView iconBorder;
    @BindView(R.id.iconLayout)
    public ImageView iconLayout;
    /**
     * Bound to the iconBackground id.
     */
    @BindView(R.id.iconBackground)
    public ImageView iconColor;
    @BindView(R.id.iconfilmoverlay)
    public ImageView iconfilmoverlay;

    @BindView(R.id.iconBlur)
    public ImageView iconBlur;
    @BindView(R.id.txtSticker)
    public TextView txtSticker;
    @BindView(R.id.txtframe)
    public TextView txtframe;
    @BindView(R.id.txtfilter)
    public TextView txtfilter;
    @BindView(R.id.txttext)
    public TextView txttext;
    @BindView(R.id.txtshare)
    public TextView txtshare;
    @BindView(R.id.txtoverlay)
    public TextView txtoverlay;
    @BindView(R.id.txtscratches)
    public TextView txtscratches;
    @BindView(R.id.txtfilmoverlay)
    public TextView txtfilmoverlay;


    public ToolsMasterBottom(PhotoEditorActivity activity) {
        this.activity = activity;
        this.context = activity;
        this.editorMode = activity.editorType;
        // Must run before every later step, since each @BindView field stays null until
        // ButterKnife fills it by finding its id in the activity's view tree.
        ButterKnife.bind(this, activity.getWindow().getDecorView());
        layoutToolsMaster.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener());
        // Each child is cast to LinearLayout, so a child of any other type throws
        // ClassCastException; the mode checks below hide some of these again.
        for (int i = 0; i < layoutToolsMaster.getChildCount(); i++) {
            ((LinearLayout) layoutToolsMaster.getChildAt(i)).setVisibility(View.VISIBLE);
        }
        // UiHelper calls onViewClicked with the pressed view, so a button does something only if
        // its id has a case there.
        UiHelper.getInstance().setPressOnlyScaleTouch(btnFrame, this);
        UiHelper.getInstance().setPressOnlyScaleTouch(btnSticker, this);
        UiHelper.getInstance().setPressOnlyScaleTouch(btnFilter, this);
        UiHelper.getInstance().setPressOnlyScaleTouch(btnEffect, this);
        UiHelper.getInstance().setPressOnlyScaleTouch(btnText, this);
        UiHelper.getInstance().setPressOnlyScaleTouch(btnColor, this);
        UiHelper.getInstance().setPressOnlyScaleTouch(btnShare, this);
        UiHelper.getInstance().setPressOnlyScaleTouch(btnOverlay, this);
        UiHelper.getInstance().setPressOnlyScaleTouch(btnScratch, this);

        UiHelper.getInstance().setPressOnlyScaleTouch(btnFilmoverlay, this);
        UiHelper.getInstance().setPressOnlyScaleTouch(btnBlur, this);
        UiHelper.getInstance().setPressOnlyScaleTouch(btnLayout, this);
        UiHelper.getInstance().setPressOnlyScaleTouch(btnBorder, this);

        // The photo editor keeps effect, text, sticker, filter, overlay, scratch, film overlay and
        // share; the collage hides blur, frame and effect; the frame mode hides layout, border,
        // background, blur and effect. Any other editor type keeps every button.
        if (this.editorMode == EditorType.PHOTO_EDITOR) {
            btnLayout.setVisibility(View.GONE);
            btnBorder.setVisibility(View.GONE);
            btnColor.setVisibility(View.GONE);
            btnFrame.setVisibility(View.GONE);
            btnBlur.setVisibility(View.GONE);
        } else if (this.editorMode == EditorType.PHOTO_COLLAGE) {
            btnBlur.setVisibility(View.GONE);
            btnFrame.setVisibility(View.GONE);
            btnEffect.setVisibility(View.GONE);
        } else if (this.editorMode == EditorType.PHOTO_FRAME) {
            btnLayout.setVisibility(View.GONE);
            btnBorder.setVisibility(View.GONE);
            btnColor.setVisibility(View.GONE);
            btnBlur.setVisibility(View.GONE);
            btnEffect.setVisibility(View.GONE);
        }
        // Each button is a 5.5th of the screen width, so about five and a half fit across; on a
        // 1080-pixel screen 1080 / 5.5 = 196.36, cut to 196. Buttons set to GONE get the width too
        // but take no space.
        int width = (int) (((float) StickerUtils.screenWidth) / 5.5f);
        btnFrame.getLayoutParams().width = width;
        btnSticker.getLayoutParams().width = width;
        btnFilter.getLayoutParams().width = width;
        btnEffect.getLayoutParams().width = width;
        btnText.getLayoutParams().width = width;
        btnColor.getLayoutParams().width = width;
        btnShare.getLayoutParams().width = width;
        btnOverlay.getLayoutParams().width = width;
        btnScratch.getLayoutParams().width = width;


        btnFilmoverlay.getLayoutParams().width = width;
        btnBlur.getLayoutParams().width = width;
        btnLayout.getLayoutParams().width = width;
        btnBorder.getLayoutParams().width = width;

        // One animation object is built and started on all thirteen icons, so they share its
        // timing.
        IconAnimation.Config config = new IconAnimation.Config();
        config.mode = 1;
        config.xOffset = 0;
        config.yOffset = 0;
        config.duration = 2000;
        config.xFactor = 1;
        config.yFactor = 1;
        IconAnimation iconAnimation = new IconAnimation(config);
        iconSticker.startAnimation(iconAnimation);
        iconEffect.startAnimation(iconAnimation);
        iconFilter.startAnimation(iconAnimation);
        iconBlur.startAnimation(iconAnimation);
        iconText.startAnimation(iconAnimation);
        iconShare.startAnimation(iconAnimation);
        iconOverlay.startAnimation(iconAnimation);
        iconScratches.startAnimation(iconAnimation);


        iconfilmoverlay.startAnimation(iconAnimation);
        iconLayout.startAnimation(iconAnimation);
        iconColor.startAnimation(iconAnimation);
        iconBorder.startAnimation(iconAnimation);
        iconFrame.startAnimation(iconAnimation);
        // Set only after all views are bound and styled; clicks read host through this field.
        this.host = this.activity;
        TextView textView = this.txtframe;
        // Each label loads the font with its own createFromAsset call; only eight labels exist as
        // fields, so the background, border, layout, blur and effect buttons get no font here.
        textView.setTypeface(Typeface.createFromAsset(this.activity.getAssets(), "fonts/f1.ttf"));
        this.txtSticker.setTypeface(Typeface.createFromAsset(this.activity.getAssets(), "fonts/f1.ttf"));
        this.txtfilter.setTypeface(Typeface.createFromAsset(this.activity.getAssets(), "fonts/f1.ttf"));
        this.txttext.setTypeface(Typeface.createFromAsset(this.activity.getAssets(), "fonts/f1.ttf"));
        this.txtshare.setTypeface(Typeface.createFromAsset(this.activity.getAssets(), "fonts/f1.ttf"));
        this.txtoverlay.setTypeface(Typeface.createFromAsset(this.activity.getAssets(), "fonts/f1.ttf"));
        this.txtscratches.setTypeface(Typeface.createFromAsset(this.activity.getAssets(), "fonts/f1.ttf"));
        this.txtfilmoverlay.setTypeface(Typeface.createFromAsset(this.activity.getAssets(), "fonts/f1.ttf"));
    }

    @Override
    public final void onViewClicked(View view) {
        // Every case except share and sticker first calls hideStickerBorders before opening its
        // tool.
        switch (view.getId()) {
            case R.id.btnBackground: {
                PhotoEditorActivity editor = (PhotoEditorActivity) this.host;
                editor.hideStickerBorders();
                editor.listBackground.setPanelVisibility(View.VISIBLE);
                return;
            }
            // btnScratch's click. Like filter, overlay and film overlay, it resets zoom and hides
            // the top tools while its panel shows.
            case R.id.btnBlend: {
                PhotoEditorActivity editor = (PhotoEditorActivity) this.host;
                editor.hideStickerBorders();
                editor.resetZoom();
                editor.listScratch.setPanelVisible(View.VISIBLE);
                editor.toolsTop.setPanelVisibility(View.GONE);
                return;
            }
            // With storage access the current image is saved to a temporary file with 1 passed to
            // the activity; without it, permission is requested and this click does nothing more.
            case R.id.btnBlur: {
                PhotoEditorActivity editor = (PhotoEditorActivity) this.host;
                editor.hideStickerBorders();
                if (PermissionUtils.hasStoragePermission(editor)) {
                    editor.saveTempImage(1, ".tmp_photo_filter.jpg");
                    return;
                }
                // API 33 and up asks for READ_MEDIA_IMAGES, API 23 to 32 for
                // WRITE_EXTERNAL_STORAGE; below 23 there are no runtime requests, so the click
                // just ends. Code 103 differs from the effect button's 102, so each result can be
                // matched to its button.
                int sdkInt = Build.VERSION.SDK_INT;
                if (sdkInt >= 33) {
                    editor.requestPermissions(new String[]{"android.permission.READ_MEDIA_IMAGES"}, 103);
                    return;
                } else if (sdkInt >= 23) {
                    editor.requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 103);
                    return;
                } else {
                    return;
                }
            }
            case R.id.btnBorder: {
                PhotoEditorActivity editor = (PhotoEditorActivity) this.host;
                editor.hideStickerBorders();
                editor.borderLayout.setBorderVisibility(View.VISIBLE);
                return;
            }
            case R.id.btnEffect: {
                PhotoEditorActivity editor = (PhotoEditorActivity) this.host;
                editor.hideStickerBorders();
                // Same permission flow as blur, but passes 2, another temporary file name and
                // request code 102.
                if (PermissionUtils.hasStoragePermission(editor)) {
                    editor.saveTempImage(2, ".tmp_photo.jpg");
                    return;
                }
                int sdkInt = Build.VERSION.SDK_INT;
                if (sdkInt >= 33) {
                    editor.requestPermissions(new String[]{"android.permission.READ_MEDIA_IMAGES"}, 102);
                    return;
                } else if (sdkInt >= 23) {
                    editor.requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 102);
                    return;
                } else {
                    return;
                }
            }
            case R.id.btnFilter: {
                PhotoEditorActivity editor = (PhotoEditorActivity) this.host;
                editor.hideStickerBorders();
                editor.resetZoom();
                ListFilter listFilter = editor.listFilter;
                // Only the filter panel is null-checked; the top tools are hidden even when it is
                // null.
                if (listFilter != null) {
                    listFilter.setPanelVisible(View.VISIBLE);
                }
                editor.toolsTop.setPanelVisibility(View.GONE);
                return;
            }
            case R.id.btnFrame: {
                PhotoEditorActivity editor = (PhotoEditorActivity) this.host;
                editor.hideStickerBorders();
                editor.listFrame.setPanelVisible(View.VISIBLE);
                return;
            }
            case R.id.btnLayout: {
                PhotoEditorActivity editor = (PhotoEditorActivity) this.host;
                editor.hideStickerBorders();
                // The layout list is shown through animatePanel, not a setPanelVisible call.
                editor.listLayout.animatePanel(View.VISIBLE);
                return;
            }
            case R.id.btnOverlay: {
                PhotoEditorActivity editor = (PhotoEditorActivity) this.host;
                editor.hideStickerBorders();
                editor.resetZoom();
                editor.listOverlay.setPanelVisible(View.VISIBLE);
                editor.toolsTop.setPanelVisibility(View.GONE);
                return;
            }
            // Share and sticker hand off to the activity straight away, leaving sticker borders as
            // they are.
            case R.id.btnShare:
                ((PhotoEditorActivity) this.host).onSaveRequested();
                return;
            case R.id.btnSticker:
                ((PhotoEditorActivity) this.host).openStickerPicker();
                return;
            case R.id.btnText: {
                PhotoEditorActivity editor = (PhotoEditorActivity) this.host;
                editor.hideStickerBorders();
                // Sticker icons are hidden and the pending-edit flag reset before the text editor
                // opens with both arguments null.
                editor.setStickerIconsVisible(false);
                editor.pendingTextEdit = false;
                editor.showTextEditor(null, null);
                return;
            }
            case R.id.btnfilmoverlay: {
                PhotoEditorActivity editor = (PhotoEditorActivity) this.host;
                editor.hideStickerBorders();
                editor.resetZoom();
                editor.listFilmy.setPanelVisibility(View.VISIBLE);
                editor.toolsTop.setPanelVisibility(View.GONE);
                return;
            }
            // Ids with no case, such as a press on a view that is not one of these buttons, are
            // ignored.
            default:
                return;
        }
    }

    /**
     * Added to the tool row in the constructor; it reads the row's height after a layout pass and
     * then unregisters.
     */
    public final class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
        @Override
        public final void onGlobalLayout() {
            layoutToolsMaster.getHeight();
            // Only the first layout pass is needed, so the listener removes itself.
            ImageUtils.removeLayoutListener(layoutToolsMaster, this);
        }
    }
}
