/*
 * Queries MediaStore once in onCreate and builds the album list into groups. That same list is
 * shared with the photo adapter and the album adapter, so both see what loadPhotos fills in.
 * groups[0] is always the all-photos album, and the rest follow in the order their first, newest,
 * photo was met. onCreateView shows the album chosen by photoAdapter.index and switches albums
 * through a popup that writes a new index into the adapter.
 */
package fragments;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.AlbumAdapter2;
import app.adapter.PhotoPickerAdapter;
import app.diwali.photoeditor.photoframe.R;
import app.model.PhotoGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The photo picker's page: the device's photos (MediaStore) in a grid, one album at a time. The
 * first album holds all photos; the album button opens the list of the others. Arguments: camera,
 * column and origin (paths already picked); a tap on a photo goes to the adapter's listener.
 */
public class PhotoPickerFragment extends Fragment {
    /** How many photos may be picked when the caller names no count. */
    public static final int DEFAULT_SELECTION = 9;

    public PhotoPickerAdapter photoAdapter;
    public AlbumAdapter2 albumAdapter;
    public List<PhotoGroup> groups = new ArrayList<>();
    public RequestManager glide;
    public int column;
    public boolean showGif;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing arguments fall back to defaults: camera item shown, no GIFs, three columns, and
        // a null origin with no earlier picks.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        boolean showCamera = args.getBoolean("camera", true);
        showGif = args.getBoolean("gif", false);
        column = args.getInt("column", 3);
        ArrayList<String> originalPhotos = args.getStringArrayList("origin");
        // Glide is bound to the fragment, so its loads follow the fragment's lifecycle.
        glide = Glide.with(this);
        photoAdapter = new PhotoPickerAdapter(requireActivity(), glide, groups, originalPhotos, column);
        photoAdapter.showCameraItem = showCamera;
        albumAdapter = new AlbumAdapter2(glide, groups);
        // Loading runs here, on the main thread, before any view exists, so onCreateView can read
        // groups at once.
        loadPhotos();
    }

    /**
     * Reads the images of the device, newest first, into "All photos" and one group per bucket.
     */
    public void loadPhotos() {
        // Clearing first lets loadPhotos run again without doubling the albums.
        groups.clear();
        String[] projection = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME};
        // Three or four placeholders, matching selectionArgs below; the GIF type is added only
        // when showGif is set.
        String selection = MediaStore.Images.Media.MIME_TYPE + "=? or " + MediaStore.Images.Media.MIME_TYPE + "=? or "
                + MediaStore.Images.Media.MIME_TYPE + "=?" + (showGif ? " or " + MediaStore.Images.Media.MIME_TYPE + "=?" : "");
        String[] selectionArgs = showGif ? new String[]{"image/jpeg", "image/png", "image/jpg", "image/gif"}
                : new String[]{"image/jpeg", "image/png", "image/jpg"};
        Cursor cursor = requireContext().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection, selection, selectionArgs, MediaStore.Images.Media.DATE_ADDED + " DESC");
        PhotoGroup all = new PhotoGroup();
        all.id = "ALL";
        all.name = "All photos";
        Map<String, PhotoGroup> buckets = new LinkedHashMap<>();
        // query may return null, and then only the empty all-photos album is listed.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // Column indexes follow the projection order: id, path, bucket id, bucket name.
                int id = cursor.getInt(0);
                String path = cursor.getString(1);
                String bucketId = cursor.getString(2);
                PhotoGroup group = buckets.get(bucketId);
                // The first photo of a bucket creates its group, and because rows come newest
                // first, that photo becomes the cover.
                if (group == null) {
                    group = new PhotoGroup();
                    group.id = bucketId;
                    group.name = cursor.getString(3);
                    group.coverPath = path;
                    buckets.put(bucketId, group);
                }
                group.addPhoto(id, path);
                // Every photo goes into both its bucket and the all-photos album.
                all.addPhoto(id, path);
            }
            cursor.close();
        }
        if (!all.photoItems.isEmpty()) {
            // With no photos, the all-photos cover stays unset.
            all.coverPath = all.photoItems.get(0).path;
        }
        groups.add(all);
        groups.addAll(buckets.values());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_photo_picker, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view_photos);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), column));
        recyclerView.setAdapter(photoAdapter);
        TextView albumButton = view.findViewById(R.id.text_view_album_name);
        // groups is never empty here, because the all-photos album is always added.
        albumButton.setText(groups.get(photoAdapter.index).name);
        ListPopupWindow albumPopup = new ListPopupWindow(requireActivity());
        albumPopup.setAnchorView(albumButton);
        albumPopup.setAdapter(albumAdapter);
        // Modal: the popup takes all touch and key input while shown.
        albumPopup.setModal(true);
        albumPopup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View item, int position, long id) {
                albumPopup.dismiss();
                albumButton.setText(groups.get(position).name);
                // The popup position is used directly as the index into groups.
                photoAdapter.index = position;
                photoAdapter.notifyDataSetChanged();
                // Scrolls back to the top so the new album starts at its first photo.
                recyclerView.scrollToPosition(0);
            }
        });
        albumButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (albumPopup.isShowing()) {
                    albumPopup.dismiss();
                } else if (!requireActivity().isFinishing()) {
                    albumPopup.show();
                }
            }
        });
        return view;
    }
}
