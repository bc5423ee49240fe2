/*
 * Looks up the photo-detail views in a source view, stores them in PhotoDetailActivity's fields
 * and attaches click handlers, using ButterKnife's internal helpers. findRequiredView throws if an
 * id is absent from the layout, and castView throws if the view is of another class, so the
 * constructor stops at the first mismatch and later fields stay unset. The delete, wallpaper and
 * share views all send clicks to the same target.OnClick, which has to tell them apart by the view
 * it receives. The edit image and the pager get no listener, and unbind is empty, so nothing is
 * cleared afterwards.
 */
package app.diwali.photoeditor.photoframe.frame;

import android.view.View;
import android.widget.ImageView;

import app.diwali.photoeditor.photoframe.R;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PhotoDetailActivity_ViewBinding implements Unbinder {
    public View deleteView;
    public View wallpaperView;
    public View shareView;

    public PhotoDetailActivity_ViewBinding(PhotoDetailActivity target, View source) {
        target.mImageBack = Utils.castView(Utils.findRequiredView(source, R.id.image_back_gallery, "field 'mImageBack'"), R.id.image_back_gallery, "field 'mImageBack'", ImageView.class);
        View view = Utils.findRequiredView(source, R.id.image_delete_photo, "field 'mImageDelete' and method 'OnClick'");
        target.mImageDelete = Utils.castView(view, R.id.image_delete_photo, "field 'mImageDelete'", ImageView.class);
        this.deleteView = view;
        // The debouncing listener ignores further clicks on any debounced view until the main
        // thread has run once after an accepted click, so a double tap reaches OnClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.mImageEdit = Utils.castView(Utils.findRequiredView(source, R.id.image_edit_photo, "field 'mImageEdit'"), R.id.image_edit_photo, "field 'mImageEdit'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.image_set_wallpaper, "field 'mImageSetWallpaper' and method 'OnClick'");
        target.mImageSetWallpaper = Utils.castView(view, R.id.image_set_wallpaper, "field 'mImageSetWallpaper'", ImageView.class);
        this.wallpaperView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.image_share_photo, "field 'mImageShare' and method 'OnClick'");
        target.mImageShare = Utils.castView(view, R.id.image_share_photo, "field 'mImageShare'", ImageView.class);
        this.shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // The cast needs the layout to declare a HackyViewPager, or a subclass of it, under this
        // id.
        target.mPager = Utils.castView(Utils.findRequiredView(source, R.id.pager_photo, "field 'mPager'"), R.id.pager_photo, "field 'mPager'", HackyViewPager.class);
    }

    @Override
    public void unbind() {
    }
}
