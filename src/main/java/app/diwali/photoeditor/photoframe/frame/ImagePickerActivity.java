/*
 * Lets the user pick photos from the device. onCreate reads PickerOptions from the intent, falling
 * back to defaults, then loads every image from the media store newest first and shows them in a
 * three-column grid. Each tap toggles a photo in selectedImages. When config.maxCount is positive
 * and reached, or on Done, the picks are returned as "ImagePickerImages" with RESULT_OK. A native
 * ad loads only when there is a network, the user is not premium and the ad setting is "Google".
 */
package app.diwali.photoeditor.photoframe.frame;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdManager;
import app.diwali.photoeditor.photoframe.R;
import app.layout.AdLoadCallback;
import app.layout.ImageItem;
import app.layout.PickerOptions;
import app.network.NetworkUtils;
import app.photoframe.listeners.AdDismissListener;
import prefs.PrefsHelper;
import util.AppUtils;

import com.bumptech.glide.Glide;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;

/**
 * The editor's photo picker: a grid of the device's images (newest first). Tapping toggles a
 * photo; once config.maxCount photos are chosen, or on Done, the picks go back to the caller as
 * "ImagePickerImages" (ImageItem list). Back returns nothing.
 */
public class ImagePickerActivity extends AdDismissListener {
    public PickerOptions config;
    public ImagePickerToolbar toolbar;
    public RecyclerView recyclerView;
    public ShimmerFrameLayout bannerShimmer;
    public LinearLayout bannerContainer;
    public LinearLayout nativeAdContainer;
    public final ArrayList<ImageItem> images = new ArrayList<>();
    /**
     * In tap order. Membership decides a cell's highlight and is checked with ImageItem's equals.
     */
    public final ArrayList<ImageItem> selectedImages = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_picker);
        config = getIntent().getParcelableExtra("ImagePickerConfig");
        if (config == null) {
            // Without a passed config, the defaults of PickerOptions apply.
            config = new PickerOptions();
        }
        toolbar = findViewById(R.id.toolbar_image_picker);
        recyclerView = findViewById(R.id.recycler_image_picker);
        bannerShimmer = findViewById(R.id.shimmer_banner_large);
        bannerContainer = findViewById(R.id.linear_ad);
        nativeAdContainer = findViewById(R.id.linear_native_ad);

        toolbar.setTitle(config.buttonText);
        toolbar.doneView.setText(config.headerText);
        toolbar.cameraView.setVisibility(View.GONE);
        toolbar.setOnBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        toolbar.setOnDoneClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                returnImages();
            }
        });

        // Images are loaded before the adapter is set, so the first layout already has them all.
        loadImages();
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(new ImageAdapter());

        if (NetworkUtils.isNetworkAvailable() && !PrefsHelper.getBoolean("is_premium_user", false) && AppUtils.nativeImagePicker.equals("Google")) {
            AdManager.loadNativeAd(this, nativeAdContainer, bannerShimmer, AppUtils.nativeGoogleId1, AppUtils.nativeGoogleId2, AppUtils.nativeGoogleId3,
                    AppUtils.nativeImagePicker, R.layout.top_on_100dp, new AdLoadCallback(this));
        } else {
            // The placeholder is hidden when no ad is requested.
            bannerShimmer.setVisibility(View.GONE);
        }
    }

    /** The device's images from the media store, newest first. */
    public final void loadImages() {
        // The column order here matches the indexes read below: 0 id, 1 display name, 2 file path.
        String[] projection = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.DATA};
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor == null) {
            // A null cursor leaves the grid empty.
            return;
        }
        while (cursor.moveToNext()) {
            images.add(new ImageItem(cursor.getLong(0), cursor.getString(1), cursor.getString(2)));
        }
        cursor.close();
    }

    public final void toggle(ImageItem item) {
        if (selectedImages.contains(item)) {
            selectedImages.remove(item);
        } else {
            selectedImages.add(item);
        }
        // A maxCount of 0 or less sets no limit, leaving only Done. With maxCount 1, the first tap
        // returns at once.
        if (config.maxCount > 0 && selectedImages.size() >= config.maxCount) {
            returnImages();
            return;
        }
        // The whole grid is rebound, so every cell's highlight follows the new selection.
        recyclerView.getAdapter().notifyDataSetChanged();
    }

    public final void returnImages() {
        // With nothing picked, Done does nothing and the picker stays open.
        if (selectedImages.isEmpty()) {
            return;
        }
        Intent data = new Intent();
        // The list is passed as parcelables under the key the caller reads.
        data.putParcelableArrayListExtra("ImagePickerImages", selectedImages);
        setResult(RESULT_OK, data);
        finish();
    }

    public final class ImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ImageView imageView = new ImageView(parent.getContext());
            // A third of the parent's width gives roughly square cells in the 3-column grid, for
            // example 360 px on a 1080 px list. Before the parent is measured, cells wrap their
            // content.
            int size = parent.getWidth() > 0 ? parent.getWidth() / 3 : ViewGroup.LayoutParams.WRAP_CONTENT;
            imageView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setPadding(2, 2, 2, 2);
            return new RecyclerView.ViewHolder(imageView) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final ImageItem item = images.get(position);
            ImageView imageView = (ImageView) holder.itemView;
            // Selected photos get a coloured backdrop that shows through the 2-pixel padding as a
            // frame.
            imageView.setBackgroundColor(selectedImages.contains(item) ? Color.parseColor("#FF8968") : Color.TRANSPARENT);
            Glide.with(ImagePickerActivity.this).load(item.path).into(imageView);
            // The listener is set again on every bind, so a recycled cell toggles the item it now
            // shows.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    toggle(item);
                }
            });
        }

        @Override
        public int getItemCount() {
            return images.size();
        }
    }
}
