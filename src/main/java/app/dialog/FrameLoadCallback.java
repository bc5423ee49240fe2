/*
 * Turns the frame-category response from the server into the home screen's slider and list. The
 * JSON array is parsed with Gson into FrameCategory objects. A response that is null, empty,
 * unparsable or a JSON null ends in the same state as a request error: the spinner is hidden and
 * the "no data" text is shown. For non-premium users with the Google native setting, placeholder
 * Objects are placed among the categories. The callback writes straight into the public view
 * fields of the fragment it was built with, so that fragment's onCreateView must have bound them
 * first.
 */
package app.dialog;

import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;


import util.AppUtils;

import app.diwali.photoeditor.photoframe.frame.FrameCategory;
import app.diwali.photoeditor.photoframe.frame.ServerRequestManager;

import app.handlers.ItemClickHandler;

import app.layout.FrameCategoryAdapter;
import app.layout.FrameConstants;

import prefs.PrefsHelper;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.util.ArrayList;
import java.util.Arrays;

public final class FrameLoadCallback extends ServerRequestManager.ResponseCallback {
    public final PhotoFrameFragment fragment;

    @Override
    public void onError() {
        fragment.progressBar.setVisibility(View.GONE);
        fragment.txtNoDataFound.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResponse(String response) {
        // Null and empty bodies are caught here, before Gson sees them.
        if (response == null || response.isEmpty()) {
            fragment.progressBar.setVisibility(View.GONE);
            fragment.txtNoDataFound.setVisibility(View.VISIBLE);
            return;
        }
        fragment.txtNoDataFound.setVisibility(View.GONE);
        FrameCategory[] jsonResponse;
        try {
            // Gson throws JsonParseException or a subclass of it on malformed JSON. A body of the
            // JSON literal null parses to null. Both cases reach onError below.
            jsonResponse = new Gson().fromJson(response, FrameCategory[].class);
        } catch (JsonParseException e) {
            jsonResponse = null;
        }
        if (jsonResponse == null) {
            onError();
            return;
        }
        ArrayList<FrameCategory> frameCategoryList = new ArrayList<>(Arrays.asList(jsonResponse));
        ArrayList<Object> mergedList = new ArrayList<>();
        int timer = FrameConstants.intSlotA;
        if (!PrefsHelper.getBoolean("is_premium_user", false)) {
            if (AppUtils.nativeHomeFrameCategoryListShow.equals("Google")) {
                // an ad placeholder goes before every fourth category, starting at index 2
                for (int i = 0; i < frameCategoryList.size(); i++) {
                    // For example, six categories give [c0, c1, placeholder, c2, c3, c4, c5], and
                    // seven give a second placeholder before c6.
                    if (i % 4 == 2) {
                        mergedList.add(new Object());
                    }
                    mergedList.add(frameCategoryList.get(i));
                }
            } else {
                mergedList.addAll(frameCategoryList);
            }
        } else {
            mergedList.addAll(frameCategoryList);
        }
        // An empty array leaves the slider's adapter untouched but still installs an empty list
        // below.
        if (frameCategoryList.size() > 0) {
            ArrayList<FrameCategory> sliderList = new ArrayList<>(frameCategoryList);
            // This is app.adapter.FrameCategoryAdapter, a different class from the list adapter.
            // It gets the plain categories without the placeholder Objects.
            fragment.cardSliderViewPager.setAdapter(new app.adapter.FrameCategoryAdapter(fragment.activity, new ArrayList<Object>(sliderList)));
        }
        fragment.progressBar.setVisibility(View.GONE);
        int columnSize = 1;
        int orientation = GridLayoutManager.VERTICAL;
        RecyclerView.LayoutManager gridLayoutManager =
                new GridLayoutManager(fragment.activity, columnSize, orientation, false);
        fragment.recyclerView.setLayoutManager(gridLayoutManager);
        // The adapter is stored on the fragment so its downloadReceiver can refresh it later.
        fragment.adapter = new FrameCategoryAdapter(fragment.activity, mergedList,
                new ItemClickHandler(fragment, 1));
        fragment.recyclerView.setItemAnimator(new DefaultItemAnimator());
        fragment.recyclerView.setAdapter(fragment.adapter);
    }

    public FrameLoadCallback(PhotoFrameFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
