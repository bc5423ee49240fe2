/*
 * Fills the menu activity's RecyclerView with frame categories from the server. create records a
 * style code in a static field and builds an instance. The instance binds to the activity's decor
 * view and at once requests /api/frame with the package name. A usable response is turned into
 * FrameCategory objects, with a plain Object inserted before every third item, and shown in a
 * single-column grid. Empty, unparseable or error responses only close the progress dialog.
 */
package app.diwali.photoeditor.photoframe.ui.activity;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.diwali.photoeditor.photoframe.frame.ServerRequestManager;
import app.layout.FrameConstants;
import app.diwali.photoeditor.photoframe.R;
import app.layout.UiHelper;
import app.layout.ViewClickCallback;
import app.diwali.photoeditor.photoframe.frame.FrameCategory;
import app.layout.FrameCategoryAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MenuNative implements View.OnClickListener, ViewClickCallback {

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    private MenuActivity activity;

    /**
     * Static, so each create call overwrites the single value that all instances share.
     */
    private static int layoutStyle;

    /**
     * The instance is not returned; its constructor starts all of its work.
     */
    static void create(MenuActivity activity, int layoutStyle1) {
        layoutStyle = layoutStyle1;
        new MenuNative(activity);
    }

    private MenuNative(MenuActivity activity) {
        this.activity = activity;
        ButterKnife.bind(this, activity.getWindow().getDecorView());

        loadFrames();

    }

    /**
     * Both callbacks dismiss the progress dialog first, so it closes even when the response turns
     * out to be unusable.
     */
    private void loadFrames() {
        UiHelper.getInstance().showProgressDialog(activity);

        Map<String, String> params = new HashMap<>();
        params.put("package_name", activity.getPackageName());

        ServerRequestManager.getInstance().sendRequest(activity, FrameConstants.domainUrl, "/api/frame", params, new ServerRequestManager.ResponseCallback() {
            @Override
            public void onResponse(String response) {
                UiHelper.getInstance().dismissProgressDialog();

                if (response == null || response.isEmpty()) return;

                // Convert JSON string to list
                Gson gson = new Gson();
                FrameCategory[] frameCategories;
                try {
                    frameCategories = gson.fromJson(response, FrameCategory[].class);
                } catch (JsonParseException e) {
                    frameCategories = null;
                }
                // Gson can return null, for example for a JSON null literal, so that case is
                // treated the same as a parse failure.
                if (frameCategories == null) return;
                List<FrameCategory> originalList = new ArrayList<>(Arrays.asList(frameCategories));
                List<Object> mixedList = new ArrayList<>();
                for (int i = 0; i < originalList.size(); i++) {
                    // With five categories the list becomes C0, C1, C2, placeholder, C3, C4. Index
                    // 0 is skipped, so placeholders come before indexes 3, 6, 9 and so on.
                    if (i % 3 == 0 && i != 0) { // placeholder entry before every third item
                        mixedList.add(new Object());
                    }
                    mixedList.add(originalList.get(i));
                }
                // Setup RecyclerView
                setupRecycler(mixedList);
            }

            @Override
            public void onError() {
                UiHelper.getInstance().dismissProgressDialog();
            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onViewClicked(View v) {
        onClick(v);
    }

    /**
     * A span count of 1 lays the items out one per row; the activity is given to the adapter as
     * both its first and third argument.
     */
    void setupRecycler(List<Object> listFrame) {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 1);
        recycler_view.setLayoutManager(gridLayoutManager);
        FrameCategoryAdapter frameAdapter = new FrameCategoryAdapter(activity, listFrame, activity);
        recycler_view.setItemAnimator(new DefaultItemAnimator());
        recycler_view.setAdapter(frameAdapter);
    }
}
