/*
 * Lets the user pick up to maxSelectionCount device photos, album by album, and hands them to the
 * collage editor. loadAlbums queries MediaStore, groups rows by bucket into ImageGroup entries and
 * appends one trailing group of album summaries. bindAlbumGrid shows that trailing group, and an
 * album click swaps to the image grid through showPhotoList. Each pick appends a thumbnail to
 * selectedImagesLayout and an id and orientation to selectedIds and selectedPositions at the same
 * index, so these three and each item's selectedCount must change together. onResume rebuilds
 * everything and replays the counts, and the next button starts the editor with the picked file
 * paths.
 */
package app.layout;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.diwali.photoeditor.photoframe.R;

import app.photoframe.listeners.DispatchRunnable;

import util.ContentPathResolver;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;

public class GalleryFragment extends Fragment implements AdapterView.OnItemClickListener {

    public static final int START_INDEX = 0;
    /**
     * Set together with hostActivity from getActivity() in onAttach. This one builds ImageItem2
     * objects and resolves file paths; hostActivity runs queries, inflation and toasts.
     */
    public FragmentActivity appActivity;
    /**
     * Items behind the image grid, set by showPhotoList and re-pointed in onResume; the photo sort
     * dialog reads it.
     */
    public List<ImageItem2> photoList;
    /**
     * The trailing summary group's items, one per album in albums order; the album sort dialog
     * reads it.
     */
    public List<ImageItem2> allImages;

    public FragmentActivity hostActivity;
    public TextView totalText;

    public TextView selectedCountText;
    public TextView messageText;
    public TextView maxText;

    public TextView removeAllButton;
    public TextView headerText;

    public ImageView backButton;

    /**
     * Real albums in the order their newest image appears in the query, then one trailing group
     * whose items summarize them. Code that walks real albums therefore stops at size() - 1.
     */
    public ArrayList albums;
    public ArrayList selectionList;
    public Animation slideInAnimation;

    /**
     * Media ids in pick order, one per child of selectedImagesLayout and at the same index. The
     * same id may appear more than once when a photo is picked repeatedly.
     */
    public ArrayList<Long> selectedIds = new ArrayList<>();

    /**
     * Holds the orientation value of each pick, parallel to selectedIds; the next button copies it
     * out with the ids.
     */
    public ArrayList<Integer> selectedPositions = new ArrayList<>();
    /**
     * Index into albums of the album shown in the image grid; set when an album cell is clicked
     * and reused by onResume.
     */
    public int selectedAlbumIndex;

    public GridView albumGrid;

    public GridView imageGrid;
    /**
     * True while the album grid is visible; album clicks only act, and handleBack only switches,
     * based on this flag.
     */
    public boolean showingAlbums = true;
    public LinearLayout selectedImagesLayout;
    public LinearLayout bottomLayout;
    public GalleryAdapter albumAdapter;
    public GalleryAdapter imageAdapter;
    public HorizontalScrollView scrollView;
    /**
     * Scroll state of the album grid, captured in onResume before the grid is rebound.
     */
    public Parcelable gridState;

    /**
     * Side of the delete icon on each picked thumbnail, computed in onCreateView.
     */
    public int deleteIconSize;

    /**
     * Side of each picked thumbnail, computed in onCreateView.
     */
    public int itemSize;

    /**
     * Cap on picks, checked against the number of thumbnails in selectedImagesLayout rather than
     * against distinct images.
     */
    public int maxSelectionCount = 9;

    public ClickHandler clickHandler = new ClickHandler();

    /**
     * Sorts the list in place: sortType 0 by name, 1 by file size with the given mode, 2 by
     * parent-folder date; any other value leaves it as is. The fragment must be non-null because
     * DateComparator is an inner class and FileSizeComparator receives it.
     */
    public static void sortItems(GalleryFragment galleryFragment, int sortType, ArrayList arrayList, int mode) {
        Objects.requireNonNull(galleryFragment);
        if (sortType == 0) {
            Collections.sort(arrayList, new AlbumNameComparator());
        } else if (sortType != 1) {
            if (sortType == 2) {
                Collections.sort(arrayList, galleryFragment.new DateComparator());
            }
        } else {
            Collections.sort(arrayList, new FileSizeComparator(galleryFragment, mode));
        }
    }

    /**
     * Returns true when the album grid is already showing and nothing changed; otherwise switches
     * back from the image grid, resets the header and returns false. The back button ignores the
     * result.
     */
    public final boolean handleBack() {
        if (this.showingAlbums) {
            return true;
        }
        this.albumGrid.setVisibility(View.VISIBLE);
        this.imageGrid.setVisibility(View.GONE);
        this.showingAlbums = true;
        headerText.setText(getString(R.string.gallery_select_an_album));
        return false;
    }

    /**
     * Turns one real album's parallel imageIds and orientations lists into ImageItem2 items with
     * empty name and count text, keeping query order. albumIndex must point at a real album, not
     * the trailing summary group.
     */
    public final List<ImageItem2> buildAlbumImages(int albumIndex) {
        ArrayList<ImageItem2> list = new ArrayList<>();
        ImageGroup group = (ImageGroup) this.albums.get(albumIndex);
        ArrayList ids = group.imageIds;
        ArrayList orientations = group.orientations;
        for (int i = 0; i < ids.size(); i++) {
            list.add(new ImageItem2(this.appActivity, "", "", ((Long) ids.get(i)).longValue(), ((Integer) orientations.get(i)).intValue()));
        }
        return list;
    }

    /**
     * Searches the real albums only, excluding the trailing summary group, and returns the first
     * match as (album index, item index), or null. An id found at albums[2].items[5] gives
     * Point(2, 5).
     */
    public final Point findImagePosition(long imageId) {
        for (int i = 0; i < this.albums.size() - 1; i++) {
            ArrayList items = ((ImageGroup) this.albums.get(i)).items;
            for (int j = 0; j < items.size(); j++) {
                if (((ImageItem2) items.get(j)).id == imageId) {
                    return new Point(i, j);
                }
            }
        }
        return null;
    }

    /**
     * Counts direct children of a folder whose names end with one of
     * FrameConstants.imageExtensions, matched case-sensitively. Subfolders are not entered; a
     * missing folder or an unreadable listing gives 0.
     */
    public final long countImageFiles(File file) {
        boolean matches;
        if (!file.exists()) {
            return 0L;
        }
        long count = 0;
        File[] files = file.listFiles();
        if (files != null && files.length > 0) {
            for (File child : files) {
                if (child.isFile()) {
                    String[] extensions = FrameConstants.imageExtensions;
                    int length = extensions.length;
                    int i = 0;
                    while (true) {
                        if (i < length) {
                            if (child.getName().endsWith(extensions[i])) {
                                matches = true;
                                break;
                            }
                            i++;
                        } else {
                            matches = false;
                            break;
                        }
                    }
                    if (matches) {
                        count++;
                    }
                }
            }
        }
        return count;
    }

    /**
     * Rebuilds albums from scratch, discarding earlier ImageGroup and ImageItem2 objects. Because
     * rows come newest first, each album's first image is its newest, and albums are ordered by
     * when their newest image appears.
     */
    public final void loadAlbums() {
        this.albums = new ArrayList();
        // Kept parallel to albums so a row's bucket id can be mapped to its existing group by
        // index.
        ArrayList bucketIds = new ArrayList();
        Cursor cursor = this.hostActivity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{"_id", "bucket_display_name", "bucket_id", "_id", "orientation"}, null, null, "date_modified DESC");
        int i = 0;
        if (cursor != null && cursor.moveToFirst()) {
            try {
                int nameColumn = cursor.getColumnIndex("bucket_display_name");
                int bucketIdColumn = cursor.getColumnIndex("bucket_id");
                int idColumn = cursor.getColumnIndex("_id");
                int orientationColumn = cursor.getColumnIndex("orientation");
                do {
                    ImageGroup group = new ImageGroup();
                    group.bucketId = cursor.getInt(bucketIdColumn);
                    // A bucket already seen: append this row's id and orientation to that group.
                    // The new ImageGroup built above is dropped.
                    if (bucketIds.contains(Integer.valueOf(group.bucketId))) {
                        ImageGroup existingGroup = (ImageGroup) this.albums.get(bucketIds.indexOf(Integer.valueOf(group.bucketId)));
                        existingGroup.imageIds.add(Long.valueOf(cursor.getLong(idColumn)));
                        existingGroup.orientations.add(Integer.valueOf(cursor.getInt(orientationColumn)));
                    } else {
                        String string = cursor.getString(nameColumn);
                        bucketIds.add(Integer.valueOf(group.bucketId));
                        group.name = string;
                        group.firstImageId = cursor.getLong(idColumn);
                        group.imageIds.add(Long.valueOf(cursor.getLong(idColumn)));
                        this.albums.add(group);
                        group.orientations.add(Integer.valueOf(cursor.getInt(orientationColumn)));
                    }
                } while (cursor.moveToNext());
            } finally {
                cursor.close();
            }
        }
        // One summary item per real album: bucket name, image count as text, and first (newest)
        // image id and orientation. Every real album has at least one image, so get(0) has an
        // element.
        ArrayList albumItems = new ArrayList();
        for (int j = 0; j < this.albums.size(); j++) {
            albumItems.add(new ImageItem2(this.appActivity, ((ImageGroup) this.albums.get(j)).name, new StringBuilder("").append(((ImageGroup) this.albums.get(j)).imageIds.size()).toString(), ((ImageGroup) this.albums.get(j)).firstImageId, ((Integer) ((ImageGroup) this.albums.get(j)).orientations.get(0)).intValue()));
        }
        // The extra last group holds one summary item per album.
        this.albums.add(new ImageGroup());
        ArrayList groups = this.albums;
        ((ImageGroup) groups.get(groups.size() - 1)).items = albumItems;
        // With no rows, albums holds only the trailing group with an empty summary list, and this
        // loop does nothing.
        while (i < this.albums.size() - 1) {
            ((ImageGroup) this.albums.get(i)).items = (ArrayList) buildAlbumImages(i);
            i++;
        }
    }

    /**
     * Needs the inflated view, so it must run after onCreateView, and after loadAlbums because it
     * reads the trailing group. Album grid positions match albums indexes because the summary
     * items were built in that order.
     */
    public final void bindAlbumGrid() {
        this.albumGrid = (GridView) getView().findViewById(R.id.gridView);
        this.imageGrid = (GridView) getView().findViewById(R.id.gridViewImage);
        this.allImages = ((ImageGroup) this.albums.get(this.albums.size() - 1)).items;
        GalleryAdapter galleryAdapter = new GalleryAdapter(getActivity(), this.hostActivity, ((ImageGroup) this.albums.get(this.albums.size() - 1)).items);
        this.albumAdapter = galleryAdapter;
        this.albumGrid.setAdapter(galleryAdapter);
        this.albumGrid.setOnItemClickListener(this);
    }

    /**
     * Builds a new adapter for every list shown; onItemClick and the delete handlers reach the
     * shown items through imageAdapter.items.
     */
    public final void showPhotoList(List<ImageItem2> list) {
        this.photoList = list;
        GalleryAdapter galleryAdapter = new GalleryAdapter(getActivity(), this.hostActivity, list);
        this.imageAdapter = galleryAdapter;
        this.imageGrid.setAdapter(galleryAdapter);
        this.imageGrid.setOnItemClickListener(this);
    }

    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        loadAlbums();
        bindAlbumGrid();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        this.hostActivity = getActivity();
        this.appActivity = getActivity();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_gallery, viewGroup, false);
        // Thumbnail sizing from screen height. For 2000 px: 14% is 280, 98% of that is 274, the
        // delete icon gets 25% of 274, which is 68, and itemSize becomes 274 minus
        // UiHelper.dp(getActivity(), 20).
        int i = (int) ((Resources.getSystem().getDisplayMetrics().heightPixels / 100.0f) * 14.0f);
        this.itemSize = (int) ((i / 100.0f) * 98.0f);
        this.deleteIconSize = (int) ((itemSize / 100.0f) * 25.0f);
        this.itemSize -= UiHelper.dp(getActivity(), 20);
        this.selectedImagesLayout = (LinearLayout) inflate.findViewById(R.id.selected_image_linear);
        this.bottomLayout = (LinearLayout) inflate.findViewById(R.id.bottom_list_layout);
        this.headerText = (TextView) inflate.findViewById(R.id.textView_header);
        this.backButton = (ImageView) inflate.findViewById(R.id.imageBack);
        ((ImageView) inflate.findViewById(R.id.btnSort)).setOnClickListener(this.clickHandler);
        this.backButton.setOnClickListener(this.clickHandler);
        this.maxText = (TextView) inflate.findViewById(R.id.gallery_max);
        ((LinearLayout) inflate.findViewById(R.id.gallery_next)).setOnClickListener(this.clickHandler);
        this.maxText.setText(String.format(getString(R.string.gallery_lib_max), Integer.valueOf(this.maxSelectionCount)));
        this.selectedCountText = (TextView) inflate.findViewById(R.id.gallery_delete_all);
        this.removeAllButton = (TextView) inflate.findViewById(R.id.gallery_remove_all);
        this.messageText = (TextView) inflate.findViewById(R.id.txtMessageSelectImage);
        this.scrollView = (HorizontalScrollView) inflate.findViewById(R.id.horizontalScrollView);
        this.totalText = (TextView) inflate.findViewById(R.id.txtTotalImage);
        this.slideInAnimation = AnimationUtils.loadAnimation(this.hostActivity, R.anim.slide_in_left);
        this.selectedCountText.setOnClickListener(this.clickHandler);
        this.removeAllButton.setOnClickListener(this.clickHandler);
        // The freshly inflated strip has no children, so this shows 0 picks.
        updateCountText(this.selectedImagesLayout.getChildCount());
        this.bottomLayout.setVisibility(View.VISIBLE);
        this.messageText.setText(String.format(getResources().getString(R.string.pc_text_message_select_image), 0, Integer.valueOf(this.maxSelectionCount)));
        this.selectionList = new ArrayList();
        return inflate;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        int viewId = adapterView.getId();
        if (viewId != R.id.gridView) {
            if (viewId == R.id.gridViewImage) {
                // Inflated before the cap check; when the cap is reached it is simply dropped.
                View footerView = LayoutInflater.from(this.hostActivity).inflate(R.layout.footer_item, (ViewGroup) null);
                ImageView deleteView = (ImageView) footerView.findViewById(R.id.imageView_delete);
                deleteView.setOnClickListener(this.clickHandler);
                ImageView thumbnailView = (ImageView) footerView.findViewById(R.id.imageView);
                if (this.selectedImagesLayout.getChildCount() >= this.maxSelectionCount) {
                    Toast makeText = Toast.makeText(this.hostActivity, R.string.you_reach_at_max, 0);
                    // Gravity 17 is Gravity.CENTER.
                    makeText.setGravity(17, makeText.getXOffset() / 2, makeText.getYOffset() / 2);
                    makeText.show();
                    return;
                }
                int i = this.selectedAlbumIndex;
                // position is used as an index into the album's imageIds, matching the order
                // buildAlbumImages copied into the items; out-of-range indexes add nothing.
                if (i >= 0 && i < this.albums.size() && position >= 0 && position < ((ImageGroup) this.albums.get(this.selectedAlbumIndex)).imageIds.size()) {
                    long longValue = ((Long) ((ImageGroup) this.albums.get(this.selectedAlbumIndex)).imageIds.get(position)).longValue();
                    // Visibility 0 is View.VISIBLE; the prompt hides once something is picked.
                    if (this.messageText.getVisibility() == 0) {
                        this.messageText.setVisibility(View.GONE);
                    }
                    // Id, orientation and thumbnail are appended in step, so a thumbnail's child
                    // index later finds its id and orientation.
                    this.selectedIds.add(Long.valueOf(longValue));
                    this.selectedPositions.add((Integer) ((ImageGroup) this.albums.get(this.selectedAlbumIndex)).orientations.get(position));
                    Bitmap createRotatedThumbnail = ThumbnailRotator.createRotatedThumbnail(this.hostActivity, longValue, ((Integer) ((ImageGroup) this.albums.get(this.selectedAlbumIndex)).orientations.get(position)).intValue());
                    if (createRotatedThumbnail != null) {
                        thumbnailView.setImageBitmap(createRotatedThumbnail);
                    }
                    thumbnailView.getLayoutParams().width = this.itemSize;
                    thumbnailView.getLayoutParams().height = this.itemSize;
                    deleteView.getLayoutParams().width = this.deleteIconSize;
                    deleteView.getLayoutParams().height = this.deleteIconSize;
                    this.selectedImagesLayout.addView(footerView);
                    updateCountText(this.selectedImagesLayout.getChildCount());
                    // Picking the same photo again adds another thumbnail and raises its badge, so
                    // two picks of one photo show 2.
                    imageAdapter.items.get(position).selectedCount += 1;
                    TextView textView = (TextView) view.findViewById(R.id.textViewSelectedItemCount);
                    textView.setText(new StringBuilder("").append(this.imageAdapter.items.get(position).selectedCount).toString());
                    footerView.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.abc_fade_in));
                    // new Handler() binds to the main thread, where this click runs, and
                    // ScrollPoster runs on a separate thread with it.
                    new Thread(new ScrollPoster(this, new Handler())).start();
                    if (textView.getVisibility() == View.INVISIBLE) {
                        textView.setVisibility(View.VISIBLE);
                    }
                }
            }
        } else {
            // position indexes albums directly because summary items follow albums order.
            this.albumGrid.setVisibility(View.GONE);
            this.imageGrid.setVisibility(View.VISIBLE);
            if (this.showingAlbums) {
                showPhotoList(((ImageGroup) this.albums.get(position)).items);
                this.showingAlbums = false;
                this.selectedAlbumIndex = position;
                this.headerText.setText(((ImageGroup) this.albums.get(position)).name);
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        GridView gridView = this.albumGrid;
        if (gridView != null) {
            // Saved before bindAlbumGrid below installs a new adapter on the album grid.
            try {
                this.gridState = gridView.onSaveInstanceState();
            } catch (Exception exc) {
                exc.printStackTrace();
            }
        }
        // loadAlbums creates new item objects, so each id in selectedIds adds one back to its
        // item's selectedCount; an id picked twice gets 2, and ids no longer present are skipped.
        loadAlbums();
        ArrayList<Long> ids = this.selectedIds;
        if (ids != null && !ids.isEmpty()) {
            for (int i = 0; i < this.selectedIds.size(); i++) {
                Point position = findImagePosition(((Long) this.selectedIds.get(i)).longValue());
                if (position != null) {
                    ((ImageItem2) ((ImageGroup) this.albums.get(position.x)).items.get(position.y)).selectedCount += 1;
                }
            }
        }
        bindAlbumGrid();
        // If an album's images were showing, the existing image adapter is pointed at the rebuilt
        // items of the same album index, so the badge counts replayed above appear there.
        if (!this.showingAlbums) {
            ArrayList groups = this.albums;
            if (groups != null && this.selectedAlbumIndex >= 0 && this.selectedAlbumIndex < groups.size()) {
                this.imageAdapter.items = ((ImageGroup) this.albums.get(this.selectedAlbumIndex)).items;
                this.photoList = this.imageAdapter.items;
                this.imageAdapter.notifyDataSetChanged();
                GridView grid = this.albumGrid;
                if (grid != null) {
                    // Posted so it runs on the main thread after the album grid's pending work.
                    grid.post(new DispatchRunnable(this, 2));
                }
            }
        }
        this.albumAdapter.notifyDataSetChanged();
    }

    public final void updateCountText(int i) {
        // totalText is null before onCreateView, and then nothing is updated.
        if (this.totalText != null) {
            this.selectedCountText.setText("(" + i + ")");
            this.totalText.setText(String.format(getResources().getString(R.string.pc_text_images_extends), Integer.valueOf(i), Integer.valueOf(this.maxSelectionCount)));
            // Visibility 8 is View.GONE; the prompt comes back once the count drops to 0.
            if (this.messageText.getVisibility() == 8 && i == 0) {
                this.messageText.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    /**
     * One listener for every button, dispatched on the clicked view's id; the id checks are
     * separate ifs, but the ids differ, so one branch runs per click.
     */
    class ClickHandler implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            int id = view.getId();
            if (id == R.id.btnSort) {
                // A GONE image grid means the album grid is showing, so the album summaries are
                // sorted; otherwise the shown photos are. Nothing opens while the activity is
                // finishing or the list is empty, and -1 leaves no option preselected.
                if (GalleryFragment.this.imageGrid.getVisibility() == View.GONE) {
                    GalleryFragment fragment = GalleryFragment.this;
                    synchronized (fragment) {
                        if (!fragment.getActivity().isFinishing() && fragment.allImages != null && !fragment.allImages.isEmpty()) {
                            ArrayList albumList = (ArrayList) fragment.allImages;
                            String[] stringArray = fragment.getResources().getStringArray(R.array.array_sort_value);
                            AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
                            builder.setTitle(fragment.getResources().getString(R.string.pc_text_title_dialog_sort_by_album));
                            builder.setSingleChoiceItems(stringArray, -1, new ReplaceImagesClickListener(fragment, albumList));
                            builder.create().show();
                        }
                    }
                } else {
                    GalleryFragment fragment = GalleryFragment.this;
                    synchronized (fragment) {
                        if (!fragment.getActivity().isFinishing() && fragment.photoList != null && !fragment.photoList.isEmpty()) {
                            ArrayList photos = (ArrayList) fragment.photoList;
                            String[] stringArray2 = fragment.getResources().getStringArray(R.array.array_sort_value);
                            AlertDialog.Builder builder2 = new AlertDialog.Builder(fragment.getActivity());
                            builder2.setTitle(fragment.getResources().getString(R.string.pc_text_title_dialog_sort_by_photo));
                            builder2.setSingleChoiceItems(stringArray2, -1, new ImageImportClickListener(fragment, photos));
                            builder2.create().show();
                        }
                    }
                }
            }
            if (id == R.id.imageBack) {
                GalleryFragment.this.handleBack();
            }
            // The delete icon's parent is the thumbnail item, whose index in the strip matches the
            // index in selectedIds and selectedPositions. The index is read before the view is
            // removed.
            if (id == R.id.imageView_delete && view.getParent() != null) {
                View itemView = (View) view.getParent();
                if (itemView != null && itemView.getParent() != null) {
                    int indexOfChild = ((ViewGroup) itemView.getParent()).indexOfChild(itemView);
                    GalleryFragment.this.selectedImagesLayout.removeView(itemView);
                    GalleryFragment.this.updateCountText(GalleryFragment.this.selectedImagesLayout.getChildCount());
                    long longValue = ((Long) GalleryFragment.this.selectedIds.remove(indexOfChild)).longValue();
                    GalleryFragment.this.selectedPositions.remove(indexOfChild);
                    // The badge is refreshed only when the item belongs to the list now in the
                    // image grid and is on screen. With first visible 12 and position.y 15, the
                    // cell is child 3.
                    Point position = GalleryFragment.this.findImagePosition(longValue);
                    if (position != null) {
                        ((ImageItem2) ((ImageGroup) GalleryFragment.this.albums.get(position.x)).items.get(position.y)).selectedCount -= 1;
                        int count = ((ImageItem2) ((ImageGroup) GalleryFragment.this.albums.get(position.x)).items.get(position.y)).selectedCount;
                        if (((ImageGroup) GalleryFragment.this.albums.get(position.x)).items == GalleryFragment.this.imageAdapter.items && GalleryFragment.this.imageGrid.getFirstVisiblePosition() <= position.y && position.y <= GalleryFragment.this.imageGrid.getLastVisiblePosition() && GalleryFragment.this.imageGrid.getChildAt(position.y - GalleryFragment.this.imageGrid.getFirstVisiblePosition()) != null) {
                            TextView textView = (TextView) GalleryFragment.this.imageGrid.getChildAt(position.y - GalleryFragment.this.imageGrid.getFirstVisiblePosition()).findViewById(R.id.textViewSelectedItemCount);
                            textView.setText("" + count);
                            if (count <= 0 && textView.getVisibility() == View.VISIBLE) {
                                textView.setVisibility(View.INVISIBLE);
                            }
                        }
                    }
                }
            }
            // Clicking the count text swaps the max hint for the remove-all button, but only when
            // something is picked.
            if (id == R.id.gallery_delete_all && GalleryFragment.this.selectedImagesLayout != null && GalleryFragment.this.selectedImagesLayout.getChildCount() != 0) {
                GalleryFragment.this.removeAllButton.setVisibility(View.VISIBLE);
                GalleryFragment.this.maxText.setVisibility(View.INVISIBLE);
                GalleryFragment.this.removeAllButton.startAnimation(GalleryFragment.this.slideInAnimation);
            }
            if (id == R.id.gallery_remove_all && GalleryFragment.this.selectedImagesLayout != null) {
                GalleryFragment.this.selectedImagesLayout.removeAllViews();
                // Each id is decremented once per occurrence, so a photo picked twice loses both
                // counts, and visible badges are updated as in the single delete.
                if (GalleryFragment.this.selectedIds != null && GalleryFragment.this.selectedIds.size() > 0) {
                    for (int i = 0; i < GalleryFragment.this.selectedIds.size(); i++) {
                        Point position = GalleryFragment.this.findImagePosition(((Long) GalleryFragment.this.selectedIds.get(i)).longValue());
                        if (position != null) {
                            ((ImageItem2) ((ImageGroup) GalleryFragment.this.albums.get(position.x)).items.get(position.y)).selectedCount -= 1;
                            int count = ((ImageItem2) ((ImageGroup) GalleryFragment.this.albums.get(position.x)).items.get(position.y)).selectedCount;
                            if (((ImageGroup) GalleryFragment.this.albums.get(position.x)).items == GalleryFragment.this.imageAdapter.items && GalleryFragment.this.imageGrid.getFirstVisiblePosition() <= position.y && position.y <= GalleryFragment.this.imageGrid.getLastVisiblePosition() && GalleryFragment.this.imageGrid.getChildAt(position.y - GalleryFragment.this.imageGrid.getFirstVisiblePosition()) != null) {
                                TextView textView = (TextView) GalleryFragment.this.imageGrid.getChildAt(position.y - GalleryFragment.this.imageGrid.getFirstVisiblePosition()).findViewById(R.id.textViewSelectedItemCount);
                                textView.setText("" + count);
                                if (count <= 0 && textView.getVisibility() == View.VISIBLE) {
                                    textView.setVisibility(View.INVISIBLE);
                                }
                            }
                        }
                    }
                }
                // The lists are cleared only after the loop above has used them to decrement the
                // counts.
                if (GalleryFragment.this.selectedIds != null) {
                    GalleryFragment.this.selectedIds.clear();
                }
                GalleryFragment.this.selectedPositions.clear();
                GalleryFragment.this.updateCountText(GalleryFragment.this.selectedImagesLayout.getChildCount());
                GalleryFragment.this.getView().findViewById(R.id.gallery_remove_all).setVisibility(View.GONE);
                GalleryFragment.this.getView().findViewById(R.id.gallery_max).setVisibility(View.VISIBLE);
            }
            if (id == R.id.gallery_next) {
                int size = GalleryFragment.this.selectedIds.size();
                // Nothing is started without at least one pick.
                if (size <= 0) {
                    Toast makeText = Toast.makeText(GalleryFragment.this.hostActivity, R.string.please_select_atleast_one, 0);
                    makeText.setGravity(17, makeText.getXOffset() / 2, makeText.getYOffset() / 2);
                    makeText.show();
                    return;
                }
                // Ids are copied in pick order, so the path list built from them follows the
                // strip's order.
                long[] ids = new long[size];
                for (int i = 0; i < size; i++) {
                    ids[i] = ((Long) GalleryFragment.this.selectedIds.get(i)).longValue();
                }
                int[] orientations = new int[size];
                for (int i = 0; i < size; i++) {
                    orientations[i] = ((Integer) GalleryFragment.this.selectedPositions.get(i)).intValue();
                }
                // The collage editor waits for the picked photos: their files, and their count as
                // the grid style whose layouts it lists.
                ArrayList<String> paths = new ArrayList<>();
                for (long imageId : ids) {
                    paths.add(new ContentPathResolver(GalleryFragment.this.appActivity).getPath(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, Long.toString(imageId))));
                }
                // The grid style passed is the number of picks, counting repeats.
                startActivity(new android.content.Intent(GalleryFragment.this.hostActivity, app.diwali.photoeditor.photoframe.frame.PhotoEditorActivity.class)
                        .putExtra("BUNDLE_KEY_TYPE_PHOTO_EDITOR", EditorType.PHOTO_COLLAGE).putExtra("BUNDLE_KEY_GRID_STYLE", size)
                        .putExtra("BUNDLE_KEY_IMAGE_INDEX", 1).putStringArrayListExtra("BUNDLE_KEY_LIST_IMG_PICK", paths));
                try {
                    // commitAllowingStateLoss allows the removal even after the activity's state
                    // is saved; failures are only printed.
                    FragmentManager fragmentManager = GalleryFragment.this.getActivity().getSupportFragmentManager();
                    fragmentManager.beginTransaction().remove(GalleryFragment.this).commitAllowingStateLoss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Case-insensitive by item name. Album summaries carry bucket names, while image items have
     * empty names and so all compare equal.
     */
    public static final class AlbumNameComparator implements Comparator {

        @Override
        public final int compare(Object obj, Object obj2) {
            ImageItem2 first = (ImageItem2) obj;
            ImageItem2 second = (ImageItem2) obj2;
            return first.name.compareToIgnoreCase(second.name);
        }
    }

    /**
     * Inner class because it needs appActivity to resolve paths. It orders by the last-modified
     * time of each image's folder, newest first. 1000 against 500 returns -1; equal times or a
     * missing folder give 0.
     */
    public final class DateComparator implements Comparator {

        @Override
        public final int compare(Object obj, Object obj2) {
            ImageItem2 first = (ImageItem2) obj;
            ImageItem2 second = (ImageItem2) obj2;
            Uri firstUri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, Long.toString(first.id));
            Uri secondUri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, Long.toString(second.id));
            ContentPathResolver pathResolver = new ContentPathResolver(GalleryFragment.this.appActivity);
            String firstPath = pathResolver.getPath(firstUri);
            String secondPath = pathResolver.getPath(secondUri);
            File firstDir = new File(new File(firstPath).getParent());
            File secondDir = new File(new File(secondPath).getParent());
            if (firstDir.exists() && secondDir.exists()) {
                if (firstDir.lastModified() > secondDir.lastModified()) {
                    return -1;
                }
                if (firstDir.lastModified() < secondDir.lastModified()) {
                    return 1;
                }
            }
            return 0;
        }
    }
}
