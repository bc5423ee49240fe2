/*
 * Fills PhotoGalleryActivity's six @BindView fields from the source view and links the image_back
 * view to the activity's onClick. Each field gets the required view of its expected type. The back
 * image goes through ButterKnife's debouncing click listener.
 */
package app.diwali.photoeditor.photoframe.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.diwali.photoeditor.photoframe.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PhotoGalleryActivity_ViewBinding implements Unbinder {
    /**
     * Holds the image_back view that received the click listener.
     */
    private View imageBackView;

    public PhotoGalleryActivity_ViewBinding(PhotoGalleryActivity target, View source) {
        target.btnBack = Utils.findRequiredViewAsType(source, R.id.btnBack, "field 'btnBack'", LinearLayout.class);
        target.btnHome = Utils.findRequiredViewAsType(source, R.id.btnHome, "field 'btnHome'", ImageView.class);
        target.gridPhoto = Utils.findRequiredViewAsType(source, R.id.grid_gallery_photo, "field 'gridPhoto'", RecyclerView.class);
        target.linear_ad = Utils.findRequiredViewAsType(source, R.id.linear_ad, "field 'linear_ad'", LinearLayout.class);
        target.relative_no_photo = Utils.findRequiredViewAsType(source, R.id.relative_no_photo, "field 'relative_no_photo'", RelativeLayout.class);
        target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_action_bar_title, "field 'textTitle'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.image_back, "method 'onClick'");
        this.imageBackView = view;
        // ButterKnife's DebouncingOnClickListener ignores extra clicks that arrive in the same
        // frame, so a quick double tap calls onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    /**
     * Empty, so the field references and the image_back click listener stay in place after
     * unbinding.
     */
    @Override
    public void unbind() {
    }
}
