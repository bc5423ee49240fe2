/*
 * Runs one of two UI actions, chosen by `kind`, on two untyped arguments. Kind 0 expects a
 * `CreationFragment.FileLoader` and a `File[]`, and updates that fragment's gallery. Any other
 * kind expects an `Activity` and a `Dialog`, and closes the dialog. Arguments of the wrong type
 * fail with `ClassCastException` inside `run`.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.layout.CreationAdapter;

import com.google.android.material.appbar.AppBarLayout;


import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public final class DispatchRunnable implements Runnable {

    public final int kind;
    public final Object first;
    public final Object second;

    public DispatchRunnable(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                CreationFragment.FileLoader loader = (CreationFragment.FileLoader) first;
                File[] files = (File[]) second;
                // A null or empty array falls to the else branch and shows the empty state instead
                // of the grid.
                if (files != null && files.length > 0) {
                    ((AppBarLayout.LayoutParams) loader.fragment.collapsingToolbar.getLayoutParams()).setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
                    // Setting the same params object again makes the toolbar apply the new scroll
                    // flags.
                    loader.fragment.collapsingToolbar.setLayoutParams(loader.fragment.collapsingToolbar.getLayoutParams());
                    loader.fragment.noPhotoLayout.setVisibility(View.GONE);
                    loader.fragment.galleryRecycler.setVisibility(View.VISIBLE);
                    // The array is copied into an `ArrayList` so the fragment holds a resizable
                    // list, which is then passed to the adapter.
                    loader.fragment.files = new ArrayList<>(Arrays.asList(files));
                    // The grid uses two vertical staggered columns.
                    StaggeredGridLayoutManager mLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                    loader.fragment.galleryRecycler.setLayoutManager(mLayoutManager);
                    loader.fragment.galleryRecycler.setAdapter(new CreationAdapter(loader.fragment.activity, loader.fragment.files));
                } else {
                    loader.fragment.noPhotoLayout.setVisibility(View.VISIBLE);
                    loader.fragment.galleryRecycler.setVisibility(View.GONE);
                    ((AppBarLayout.LayoutParams) loader.fragment.collapsingToolbar.getLayoutParams()).setScrollFlags(0);
                    loader.fragment.collapsingToolbar.setLayoutParams(loader.fragment.collapsingToolbar.getLayoutParams());
                }
                break;
            }
            default:
                Activity activity = (Activity) first;
                Dialog dialog = (Dialog) second;
                // The dialog is dismissed only when the activity is not finishing and the dialog
                // is still showing.
                if (!activity.isFinishing()) {
                    if (dialog.isShowing()) dialog.dismiss();
                }
        }
    }
}
