/*
 * Lets the user pick photos from the device's albums and hands their file paths to the collage
 * screen. onCreate reads the pick limits from the intent, binds views and buttons, shows the
 * counter and requests a native ad for non-premium users. It then fills photoList and folderList
 * from MediaStore synchronously, before GridLoadTask starts. Tapping an album copies that folder's
 * photos into albumList and hands them to GridSortTask. Which grid is visible decides the sort
 * dialog's listener and what back does. selectedList is read by the counter and by openCollage.
 */
package app.diwali.photoeditor.photoframe.activities;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import app.adapter.AlbumAdapter;
import app.adapter.AlbumPickerAdapter;
import app.ads.AdManager;
import app.diwali.photoeditor.photoframe.R;
import app.diwali.photoeditor.photoframe.model.ImageModel;
import app.listener.AlbumSelectListener;
import app.photoframe.listeners.AdDismissListener;
import app.photoframe.listeners.GridAdCallback;
import app.photoframe.listeners.GridLoadTask;
import app.photoframe.listeners.GridSortDialogListener;
import app.photoframe.listeners.GridSortTask;
import app.photoframe.listeners.LoadOnClickListener;
import picker.PickerCallback;
import prefs.PrefsHelper;
import util.AppUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Picks several photos for a collage: the device's albums in a grid, then the photos of one
 * album; each tapped photo joins the strip of picked photos. Done opens the collage screen with
 * their paths when at least KEY_LIMIT_MIN_IMAGE are picked (at most KEY_LIMIT_MAX_IMAGE).
 */
public class GridPickerActivity extends AdDismissListener implements PickerCallback, AlbumSelectListener {
    /**
     * Extra key under which openCollage sends the picked file paths as a string ArrayList.
     */
    public static final String KEY_DATA_RESULT = "KEY_DATA_RESULT";
    /**
     * Intent extra read in onCreate; a missing value falls back to 9, matching the field default.
     */
    public static final String KEY_LIMIT_MAX_IMAGE = "KEY_LIMIT_MAX_IMAGE";
    /**
     * Intent extra read in onCreate; a missing value falls back to 2, matching the field default.
     */
    public static final String KEY_LIMIT_MIN_IMAGE = "KEY_LIMIT_MIN_IMAGE";

    /** The albums (one ImageModel per folder). */
    public ArrayList<ImageModel> folderList = new ArrayList<>();
    /** Every photo of the device, to fill albumList from. */
    public ArrayList<ImageModel> photoList = new ArrayList<>();
    /** The photos of the open album. */
    public ArrayList<ImageModel> albumList = new ArrayList<>();
    /** The picked photos, in the order of the strip. */
    public ArrayList<ImageModel> selectedList = new ArrayList<>();
    public AlbumAdapter folderAdapter;
    public AlbumPickerAdapter albumAdapter;
    public GridView folderGridView;
    public GridView albumRecyclerView;
    public LinearLayout selectedContainer;
    public HorizontalScrollView selectedScrollView;
    public TextView countText;
    public TextView titleText;
    public LinearLayout bannerContainer;
    public View bannerLayout;
    public View nativeLayout;
    public AlertDialog sortDialog;
    /**
     * Index of the checked row in the album sort dialog; 0 is the first entry of
     * pickers_sort_modes.
     */
    public int sortMode = 0;
    /**
     * Only shown in the counter here; minSelection is what gates openCollage.
     */
    public int maxSelection = 9;
    public int minSelection = 2;

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_grid_picker);
        maxSelection = getIntent().getIntExtra(KEY_LIMIT_MAX_IMAGE, 9);
        minSelection = getIntent().getIntExtra(KEY_LIMIT_MIN_IMAGE, 2);
        folderGridView = findViewById(R.id.grid_view_folder);
        albumRecyclerView = findViewById(R.id.grid_view_album);
        selectedContainer = findViewById(R.id.linear_layout_selected);
        selectedScrollView = findViewById(R.id.scroll_view_selected);
        countText = findViewById(R.id.text_view_selected_count);
        titleText = findViewById(R.id.text_view_grid_title);
        bannerContainer = findViewById(R.id.linear_ad);
        bannerLayout = findViewById(R.id.shimmer_banner_large);
        nativeLayout = findViewById(R.id.shimmer_300);
        findViewById(R.id.image_view_grid_back).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                onBackPressed();
            }
        });
        findViewById(R.id.image_view_sort).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                showSortDialog();
            }
        });
        findViewById(R.id.text_view_done).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                openCollage();
            }
        });
        // Runs after the limits are read, so the counter starts at 0 of the intent's maximum.
        updateSelectionCount();
        loadAds();
        // The MediaStore query here is synchronous, so both lists are already filled when
        // GridLoadTask is started on the next line.
        loadFolders();
        new GridLoadTask(this).execute(new String[0]);
    }

    public void loadAds() {
        // Premium users get no ad request at all; the native slot is made visible only when the
        // loaded config names Google.
        if (!PrefsHelper.getBoolean("is_premium_user", false)) {
            AppUtils.loadAdConfig(this, false);
            if (AppUtils.nativeImagePicker.equals("Google")) {
                nativeLayout.setVisibility(View.VISIBLE);
                AdManager.loadNativeAd(this, bannerContainer, nativeLayout, AppUtils.nativeGoogleId1, AppUtils.nativeGoogleId2,
                        AppUtils.nativeGoogleId3, AppUtils.nativeImagePicker, R.layout.top_on_300dp, new GridAdCallback(this));
            }
        }
    }

    /**
     * Reads the device's images (MediaStore) into photoList and one album per folder into
     * folderList, the album's cover being its newest photo.
     */
    public void loadFolders() {
        folderList.clear();
        photoList.clear();
        // The column order fixes the indexes read below: 0 is the file path, 1 the bucket name.
        String[] projection = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME};
        // Newest first, so the first photo met for each folder becomes that album's cover.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        // A LinkedHashMap keeps albums in the order their newest photo appears, so albums with the
        // most recent photos come first.
        Map<String, ImageModel> folders = new LinkedHashMap<>();
        // A null cursor leaves both lists empty rather than failing.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String path = cursor.getString(0);
                // Rows with no path, or whose file no longer exists, are dropped from both lists.
                if (path == null || !new File(path).exists()) {
                    continue;
                }
                // The parent directory, not the bucket name, is the album key, so two folders with
                // the same display name stay separate albums.
                String folder = new File(path).getParent();
                String bucket = cursor.getString(1);
                photoList.add(new ImageModel(new File(path).getName(), path, folder));
                if (!folders.containsKey(folder)) {
                    // A null bucket name falls back to the folder's own name, e.g.
                    // /sdcard/DCIM/Camera gives Camera.
                    folders.put(folder, new ImageModel(bucket != null ? bucket : new File(folder).getName(), path, folder));
                }
            }
            cursor.close();
        }
        folderList.addAll(folders.values());
    }

    /**
     * Shows the album grid (after loading or sorting the albums).
     */
    public void showFolderList() {
        // A new adapter is built on every call, so it reflects folderList in its current order.
        folderAdapter = new AlbumAdapter(this, folderList);
        folderAdapter.selectListener = this;
        folderGridView.setAdapter(folderAdapter);
        titleText.setText(R.string.pickers_albums);
        // Hiding the photo grid matters: onBackPressed and showSortDialog test its visibility to
        // tell which screen is up.
        albumRecyclerView.setVisibility(View.GONE);
        folderGridView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAlbumSelected(int position) {
        // The position indexes folderList, the same list the album adapter was built from.
        ImageModel folder = folderList.get(position);
        albumList.clear();
        for (ImageModel photo : photoList) {
            if (photo.getPathFolder().equals(folder.getPathFolder())) {
                // Fresh copies, so changes made to albumList items never reach the shared
                // photoList entries.
                ImageModel item = new ImageModel(photo.getName(), photo.getPathFile(), photo.getPathFolder());
                albumList.add(item);
            }
        }
        titleText.setText(folder.getName());
        folderGridView.setVisibility(View.GONE);
        // Any mode other than 0, 1 or 2 keeps the order and only builds the photo grid.
        new GridSortTask(this, -1).execute(new String[0]);
    }

    public void showSortDialog() {
        String[] modes = getResources().getStringArray(R.array.pickers_sort_modes);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.pickers_sort_by);
        // With a photo grid open, the dialog starts with nothing checked and uses
        // LoadOnClickListener. On the album grid it preselects sortMode and uses
        // GridSortDialogListener.
        if (albumRecyclerView.getVisibility() == View.VISIBLE) {
            builder.setSingleChoiceItems(modes, -1, new LoadOnClickListener(this));
        } else {
            builder.setSingleChoiceItems(modes, sortMode, new GridSortDialogListener(this));
        }
        sortDialog = builder.create();
        sortDialog.show();
    }

    public void updateSelectionCount() {
        // For example, 3 picked under the default limit fills pickers_selected_count with 3 and 9.
        countText.setText(getString(R.string.pickers_selected_count, selectedList.size(), maxSelection));
    }

    public void openCollage() {
        // With minSelection 2 and one photo picked, only the toast appears and nothing opens.
        if (selectedList.size() < minSelection) {
            Toast.makeText(this, getString(R.string.pickers_select_at_least, minSelection), Toast.LENGTH_SHORT).show();
            return;
        }
        ArrayList<String> paths = new ArrayList<>();
        // Paths follow selectedList order, so the collage gets them in strip order.
        for (ImageModel model : selectedList) {
            paths.add(model.getPathFile());
        }
        Intent intent = new Intent(this, CollageActivity.class);
        intent.putStringArrayListExtra(KEY_DATA_RESULT, paths);
        // This screen is not finished, so back from the collage returns to the picker.
        startActivity(intent);
    }

    public void onBackPressed() {
        // From a photo grid, back goes to the album grid; only from the album grid does it leave
        // the screen.
        if (albumRecyclerView.getVisibility() == View.VISIBLE) {
            showFolderList();
            return;
        }
        super.onBackPressed();
    }

    /**
     * Sums file lengths recursively through subfolders. listFiles gives null for a plain or
     * unreadable file, which counts as 0. For example, files of 10 and 20 bytes plus a subfolder
     * holding 5 bytes give 35.
     */
    public static long getFolderSize(File file) {
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File child : files) {
                size += child.isDirectory() ? getFolderSize(child) : child.length();
            }
        }
        return size;
    }

    public static long getFolderDate(File file) {
        // Milliseconds since the epoch, or 0 when the file does not exist.
        return file.lastModified();
    }
}
