/*
 * Custom toolbar for the image picker. It inflates its own layout and exposes its back, camera,
 * done and title views. The constructor must finish outside edit mode before any setter is used.
 * The setters only forward click listeners and text to those child views.
 */
package app.diwali.photoeditor.photoframe.frame;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import app.diwali.photoeditor.photoframe.R;

public class ImagePickerToolbar extends RelativeLayout {

    public AppCompatImageView backView;
    public AppCompatImageView cameraView;
    public TextView doneView;
    public TextView titleView;

    public ImagePickerToolbar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Inflates the layout with this view as the parent, so its children end up inside this
        // RelativeLayout.
        View.inflate(context, R.layout.imagepicker_toolbar, this);
        // In the layout editor's preview the lookups are skipped, so the fields stay null there.
        // Calling a setter in that mode would throw NullPointerException.
        if (!isInEditMode()) {
            this.titleView = (TextView) findViewById(R.id.text_toolbar_title);
            this.doneView = (TextView) findViewById(R.id.text_toolbar_done);
            this.backView = (AppCompatImageView) findViewById(R.id.image_toolbar_back);
            this.cameraView = (AppCompatImageView) findViewById(R.id.image_toolbar_camera);
        }
    }

    public void setOnBackClickListener(View.OnClickListener onClickListener) {
        this.backView.setOnClickListener(onClickListener);
    }

    public void setOnCameraClickListener(View.OnClickListener onClickListener) {
        this.cameraView.setOnClickListener(onClickListener);
    }

    public void setOnDoneClickListener(View.OnClickListener onClickListener) {
        this.doneView.setOnClickListener(onClickListener);
    }

    public void setTitle(String string) {
        this.titleView.setText(string);
    }
}
