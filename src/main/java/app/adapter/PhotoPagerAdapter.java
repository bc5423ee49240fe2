/*
 * Shows one full-page image per entry of imagePaths in a ViewPager, loading it with the shared
 * Glide RequestManager when its page is created and clearing the request when the page is
 * destroyed. Tapping an image calls onBackPressed on the hosting activity.
 */
package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.diwali.photoeditor.photoframe.R;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

import utils.StickerUtils;

import java.io.File;
import java.util.List;

import androidx.viewpager.widget.PagerAdapter;

public final class PhotoPagerAdapter extends PagerAdapter {
    public List<String> imagePaths;
    public RequestManager requestManager;

    public PhotoPagerAdapter(RequestManager requestManager, List<String> imagePaths) {
        this.imagePaths = imagePaths;
        this.requestManager = requestManager;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        container.removeView(view);
        requestManager.clear(view);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Context context = container.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_photo_pager, container, false);
        ImageView imageView = view.findViewById(R.id.image_view_pager);
        String path = imagePaths.get(position);
        Uri uri = path.startsWith("http")? Uri.parse(path) : Uri.fromFile(new File(path));

        // When StickerUtils reports the context unusable, no load starts, but the page is still
        // added without an image.
        if (StickerUtils.isContextUsable(context)) {
            // setDefaultRequestOptions changes the defaults on the shared RequestManager itself;
            // the decode is capped at 800 by 800 pixels and a thumbnail at 10 percent size shows
            // first.
            requestManager.setDefaultRequestOptions((new RequestOptions()).dontAnimate().dontTransform().override(800, 800))
                    .load(uri).thumbnail(0.1f).into(imageView);
        }

        imageView.setOnClickListener(new CloseOnClickListener(context));
        container.addView(view);
        return view;
    }

    @Override
    public int getCount() {
        return imagePaths.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // -2 is PagerAdapter.POSITION_NONE, so after notifyDataSetChanged the ViewPager recreates
        // every page instead of keeping any.
        return -2;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    private final class CloseOnClickListener implements View.OnClickListener {
        private final Context context;

        public CloseOnClickListener(Context context) {
            this.context = context;
        }

        @Override
        public void onClick(View view) {
            // Does nothing if the context is not an Activity or the activity is already finishing.
            if (context instanceof Activity && !((Activity) context).isFinishing()) {
                ((Activity) context).onBackPressed();
            }
        }
    }
}
