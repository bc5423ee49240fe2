/*
 * Connects PhotoDetailActivity's fields to views in the inflated layout and routes clicks on the
 * delete, set-wallpaper and share images to the activity's OnClick, which tells them apart by view
 * id. The three clickable views are kept in fields so that unbind can detach their listeners. The
 * back and edit images, the pager and the ad container are assigned without listeners.
 */
package app.diwali.photoeditor.photoframe.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.diwali.photoeditor.photoframe.HackyViewPager;
import app.diwali.photoeditor.photoframe.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PhotoDetailActivity_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind; the listeners below capture the constructor's target parameter, not this
     * field.
     */
    private PhotoDetailActivity target;
    private View deleteView;
    private View wallpaperView;
    private View shareView;

    /**
     * Each lookup throws an exception naming the field when its id is missing from source, so the
     * layout must contain all seven ids.
     */
    public PhotoDetailActivity_ViewBinding(final PhotoDetailActivity target, View source) {
        this.target = target;
        target.mImageBack = Utils.findRequiredViewAsType(source, R.id.image_back_gallery, "field 'mImageBack'", ImageView.class);
        View view = Utils.findRequiredView(source, R.id.image_delete_photo, "field 'mImageDelete' and method 'OnClick'");
        target.mImageDelete = Utils.castView(view, R.id.image_delete_photo, "field 'mImageDelete'", ImageView.class);
        deleteView = view;
        // ButterKnife's debouncing listener filters rapid repeat taps before the activity's own
        // 2000 ms check runs.
        deleteView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.OnClick(view);
            }
        });
        target.mImageEdit = Utils.findRequiredViewAsType(source, R.id.image_edit_photo, "field 'mImageEdit'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.image_set_wallpaper, "field 'mImageSetWallpaper' and method 'OnClick'");
        target.mImageSetWallpaper = Utils.castView(view, R.id.image_set_wallpaper, "field 'mImageSetWallpaper'", ImageView.class);
        wallpaperView = view;
        wallpaperView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.OnClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.image_share_photo, "field 'mImageShare' and method 'OnClick'");
        target.mImageShare = Utils.castView(view, R.id.image_share_photo, "field 'mImageShare'", ImageView.class);
        shareView = view;
        shareView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.OnClick(view);
            }
        });
        target.linear_ad = Utils.findRequiredViewAsType(source, R.id.linear_ad, "field 'linear_ad'", LinearLayout.class);
        target.mPager = Utils.findRequiredViewAsType(source, R.id.pager_photo, "field 'mPager'", HackyViewPager.class);
    }

    @Override
    public void unbind() {
        // Nulls the binding's target first, then the activity's view fields, then removes the
        // three click listeners and drops the stored views.
        PhotoDetailActivity target = this.target;
        this.target = null;
        target.mImageBack = null;
        target.mImageDelete = null;
        target.mImageEdit = null;
        target.mImageSetWallpaper = null;
        target.mImageShare = null;
        target.linear_ad = null;
        target.mPager = null;
        deleteView.setOnClickListener(null);
        deleteView = null;
        wallpaperView.setOnClickListener(null);
        wallpaperView = null;
        shareView.setOnClickListener(null);
        shareView = null;
    }

}
