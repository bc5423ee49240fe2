/*
 * Collage task that loads one layout preview image from the app's assets into the imageLayout view
 * inside a container. LayoutBitmapTarget then scales the decoded bitmap and sizes the view.
 */
package app.layout;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.diwali.photoeditor.photoframe.R;
import app.diwali.photoeditor.photoframe.frame.ListLayout;

import com.bumptech.glide.Glide;

public final class LayoutImageLoader implements CollageTask {
    public final ListLayout layout;
    public final RelativeLayout container;
    public final int index;

    public LayoutImageLoader(ListLayout layout2, RelativeLayout container2, int index2) {
        this.layout = layout2;
        this.container = container2;
        this.index = index2;
    }

    @Override
    public void apply() {
        ListLayout layout2 = this.layout;
        View container2 = this.container;
        int index2 = this.index;
        // The container must hold a view with id imageLayout that is an ImageView, or the cast
        // fails.
        ImageView imageView = (ImageView) container2.findViewById(R.id.imageLayout);
        StringBuilder sb = new StringBuilder();
        sb.append("file:///android_asset/layout/");
        sb.append(layout2.layoutIndex);
        sb.append("/");
        sb.append(index2);
        sb.append(".png");
        String url = sb.toString();
        // Uses the layout's activity as the Glide context.
        Glide.with(layout2.activity).asBitmap().load(Uri.parse(url)).into(new LayoutBitmapTarget(layout2, imageView));
    }
}
