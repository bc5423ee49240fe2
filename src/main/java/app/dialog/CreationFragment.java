/*
 * Lists the images saved in `AppPaths.creationDirectory` for the user's creations screen. Each
 * time the fragment starts with storage permission, a new background thread runs `FileLoader`,
 * which reads matching image files and reverses their order. It then posts a `DispatchRunnable` of
 * kind 0 to the UI thread, which shows either the grid or the empty-state layout. `onAttach` must
 * store `activity` first, because both the loader and that runnable depend on it.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.diwali.photoeditor.photoframe.R;
import app.layout.AppPaths;
import app.photoframe.listeners.DispatchRunnable2;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.io.File;
import java.io.FilenameFilter;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.layout.PermissionUtils;
import logging.AppLogger;

public class CreationFragment extends BaseFragment {
    public static final int DEFAULT_INDEX = 0;
    public Activity activity;
    public List<File> files;
    public RecyclerView galleryRecycler;
    public RelativeLayout noPhotoLayout;
    public ShimmerFrameLayout shimmerSmallLayout, shimmerMediumLayout;
    public LinearLayout adLayout;
    public CollapsingToolbarLayout collapsingToolbar;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The context is cast to `Activity`, and that activity is later used for `runOnUiThread`
        // and for building the gallery adapter.
        activity = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_creation, container, false);
        ImageView temp = view.findViewById(R.id.btnHome);
        galleryRecycler = view.findViewById(R.id.grid_gallery_photo);
        noPhotoLayout = view.findViewById(R.id.relative_no_photo);
        adLayout = view.findViewById(R.id.linear_ad);
        shimmerSmallLayout = view.findViewById(R.id.shimmer_300);
        shimmerMediumLayout = view.findViewById(R.id.shimmer_medium_rectangle);
        collapsingToolbar = view.findViewById(R.id.collapsing_layout);

        // A `Handler` made without arguments posts to the current thread's looper, so
        // `DispatchRunnable2` with code 3 runs on the UI thread about one second later.
        new Handler().postDelayed(new DispatchRunnable2(this, 3), 1000);

        return view;
    }


    @Override
    public void onStart() {
        super.onStart();
        // Without storage permission no scan happens, so the grid and empty-state views keep their
        // layout defaults.
        if (PermissionUtils.hasStoragePermission(activity)) {
            try {
                // A new thread starts on every `onStart`, so returning to this screen rescans the
                // directory.
                new Thread(new FileLoader()).start();
            } catch (Exception e) {
                AppLogger.log("", "");
            }
        }
    }

    public static final class ImageFileFilter implements FilenameFilter {
        @Override
        public boolean accept(File dir, String filename) {
            // `endsWith` is case-sensitive, so a file is accepted only when its ending matches a
            // suffix letter for letter.
            for (String suffix : AppPaths.imageSuffixes) {
                if (filename.endsWith(suffix)) return true;
            }
            return false;
        }
    }

    public final class FileLoader implements Runnable {
        /**
         * This field gives `DispatchRunnable` a path from the loader back to the fragment's views
         * and activity.
         */
        final CreationFragment fragment = CreationFragment.this;

        @Override
        public void run() {
            File[] files = loadFiles();
            // The file listing runs off the UI thread, and the view changes are handed back to it;
            // `files` may be null.
            activity.runOnUiThread(new DispatchRunnable(this, files, 0));
        }

        public File[] loadFiles() {
            File directory = new File(AppPaths.creationDirectory);
            // A missing directory yields null, which the UI step treats the same as an empty list.
            if (!directory.exists()) return null;
            File[] list = directory.listFiles(new ImageFileFilter());
            if (list != null) {
                // `Arrays.asList` wraps the array without copying, so reversing the list reverses
                // `list` itself; an order of a, b, c becomes c, b, a.
                Collections.reverse(Arrays.asList(list));
            }
            return list;
        }
    }
}
