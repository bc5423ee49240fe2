/*
 * Fills a list of album thumbnails and turns taps into selections held by GridPickerActivity.
 * getView reuses each row's holder through the view tag, loads the thumbnail with Glide and shows
 * the check mark from the model's select flag. A tap does nothing until pickerCallback is assigned
 * from outside. That callback must be the GridPickerActivity itself, since the listener casts it
 * to reach selectedList, maxSelection, selectedContainer and updateSelectionCount. Two limits
 * apply: selectedImages must hold fewer than nine entries, and the activity's own list must hold
 * fewer than maxSelection.
 */
package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Toast;

import app.diwali.photoeditor.photoframe.R;
import app.diwali.photoeditor.photoframe.activities.GridPickerActivity;
import app.diwali.photoeditor.photoframe.model.ImageModel;
import app.photoframe.listeners.ImageRemoveClickListener;
import app.photoframe.listeners.ScrollToBottomTask;

import picker.PickerCallback;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.ArrayList;

public final class AlbumPickerAdapter extends ArrayAdapter<ImageModel> {

    public Context context;
    /**
     * Same list handed to the ArrayAdapter superclass, so the adapter's row count and the indexing
     * in getView read the same data.
     */
    public ArrayList<ImageModel> images;
    public int layoutResourceId = R.layout.item_list_album;
    /**
     * Stays null until assigned from outside, and while it is null row taps do nothing.
     */
    public PickerCallback pickerCallback;
    /**
     * Only its size is read here, as the nine-image cap; taps never add to it.
     */
    public ArrayList<ImageModel> selectedImages;

    /**
     * Caches the two image views found once per inflated row, so recycled rows skip findViewById.
     */
    public static final class AlbumViewHolder {
        public ImageView clickView;
        public ImageView thumbView;
    }

    public AlbumPickerAdapter(Context context2, ArrayList<ImageModel> Images, ArrayList<ImageModel> selectedImages2) {
        super(context2, R.layout.item_list_album, Images);
        this.selectedImages = selectedImages2;
        this.context = context2;
        this.images = Images;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        View view2 = view;
        if (view2 == null) {
            // The context must be an Activity, because the cast is needed for its layout inflater;
            // a row is inflated only when there is no recycled view to reuse.
            view2 = ((Activity) this.context).getLayoutInflater().inflate(this.layoutResourceId, viewGroup, false);
            AlbumViewHolder albumViewHolder = new AlbumViewHolder();
            albumViewHolder.thumbView = (ImageView) view2.findViewById(R.id.imageItem);
            albumViewHolder.clickView = (ImageView) view2.findViewById(R.id.click);
            view2.setTag(albumViewHolder);
        }
        AlbumViewHolder albumViewHolder2 = (AlbumViewHolder) view2.getTag();
        ImageModel imageModel = this.images.get(i);
        ((RequestBuilder) Glide.with(this.context).load(imageModel.getPathFile())
                .placeholder(R.drawable.image_show))
                .into(albumViewHolder2.thumbView);
        // The check mark is updated only while under the nine-image cap; at nine or more, a
        // recycled row keeps whatever visibility it last had.
        if (this.selectedImages.size() < 9) {
            if (imageModel.isIsselect()) {
                albumViewHolder2.clickView.setVisibility(View.VISIBLE);
            } else {
                albumViewHolder2.clickView.setVisibility(View.GONE);
            }
        }
        // Effectively final copy so the anonymous listener can reach this row's holder.
        AlbumViewHolder finalAlbumViewHolder2 = albumViewHolder2;
        view2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AlbumPickerAdapter.this.pickerCallback != null) {
                    if (AlbumPickerAdapter.this.selectedImages.size() < 9) {
                        GridPickerActivity activity = (GridPickerActivity) AlbumPickerAdapter.this.pickerCallback;
                        // With maxSelection 5 and four images already chosen, 4 < 5, so the fifth
                        // is added; the next tap finds 5 and shows the limit toast instead.
                        if (activity.selectedList.size() < activity.maxSelection) {
                            imageModel.setIsselect(true);
                            finalAlbumViewHolder2.clickView.setVisibility(View.VISIBLE);
                            // The id is the list size before adding, so the first pick gets 0 and
                            // the second gets 1.
                            imageModel.setId(activity.selectedList.size());
                            activity.selectedList.add(imageModel);
                            activity.updateSelectionCount();
                            // Builds a strip item for the chosen image; its remove button gets an
                            // ImageRemoveClickListener holding the activity, this strip view and
                            // the model.
                            View selectedView = View.inflate(activity, R.layout.item_album_selected, null);
                            ImageView selectedImage = (ImageView) selectedView.findViewById(R.id.image_view_item);
                            selectedImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            ((RequestBuilder) Glide.with((Activity) activity).load(imageModel.getPathFile())
                                    .placeholder(R.drawable.image_show)).into(selectedImage);
                            ((ImageView) selectedView.findViewById(R.id.image_view_remove))
                                    .setOnClickListener(new ImageRemoveClickListener(activity, selectedView, imageModel));
                            activity.selectedContainer.addView(selectedView);
                            selectedView.startAnimation(AnimationUtils.loadAnimation(activity,
                                    androidx.appcompat.R.anim.abc_fade_in));
                            // The Handler is bound to the UI thread that runs this click and is
                            // passed, with the activity, to ScrollToBottomTask on a new thread.
                            Handler handler = new Handler();
                            new Thread(new ScrollToBottomTask(activity, handler)).start();
                        } else {
                            Toast.makeText(activity,
                                    new StringBuilder("Limit ").append(activity.maxSelection).append(" images")
                                    .toString(), Toast.LENGTH_SHORT).show();
                        }
                        return;
                    }
                    // At the cap, a tap clears the model's flag and hides its check mark instead
                    // of selecting it.
                    imageModel.setIsselect(false);
                    finalAlbumViewHolder2.clickView.setVisibility(View.GONE);
                    Toast.makeText(AlbumPickerAdapter.this.context, "You reach at maximum selection (Maximum 9  images)"
                            , Toast.LENGTH_SHORT).show();
                }
            }
        });
        return view2;
    }
}
