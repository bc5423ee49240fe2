/*
 * Hosts the home screen of frame categories. onCreateView binds the views and registers a local
 * broadcast receiver. If the network is available, it then posts the app's package name to the
 * frame API with a FrameLoadCallback, which fills the list and the slider. When a result with
 * request code 106 and RESULT_OK comes back, the chosen frame path, folder, number and frame list
 * are stored in fields, and openPhotoEditor forwards them to PhotoEditorActivity. The receiver
 * added in onCreateView is removed in onDestroy.
 */
package app.dialog;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.diwali.photoeditor.photoframe.R;
import app.diwali.photoeditor.photoframe.frame.PhotoEditorActivity;
import app.diwali.photoeditor.photoframe.frame.ServerRequestManager;

import app.layout.EditorType;
import app.layout.EmptySerializable;
import app.layout.FrameCategoryAdapter;
import app.layout.FrameConstants;
import app.layout.StickerCategory;

import app.network.NetworkUtils;

import app.photoframe.listeners.ClickDispatcher;

import prefs.PrefsHelper;

import com.github.islamkhsh.CardSliderViewPager;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Home screen listing the frame categories loaded from the server.
 */
public class PhotoFrameFragment extends Fragment {
    public static final int REQUEST_CODE = 0;
    public String framePath;
    public String folderName;
    public String frameNumber;
    public RecyclerView recyclerView;
    public FrameCategoryAdapter adapter;
    public CardSliderViewPager cardSliderViewPager;
    public ProgressBar progressBar;
    /**
     * This list is cast to Serializable when passed on, so the list it holds must be Serializable
     * at runtime or the cast throws ClassCastException.
     */
    public List<EmptySerializable> selectedFrames;
    public StickerCategory firstTabName = StickerCategory.TATTOO;
    public TextView txtNoDataFound;
    /**
     * Set in onAttach and null before it. It is used as the Context for the request, the adapters
     * and LocalBroadcastManager.
     */
    public Activity activity;
    public ImageView imgSetting;
    /**
     * Each "DOWNLOAD_FRAME" broadcast redraws the list. The null check covers broadcasts that
     * arrive before FrameLoadCallback has assigned the adapter, or when no request was sent.
     */
    public BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    };

    /**
     * Reads the fields that onActivityResult filled, so it expects them to be set first. It always
     * opens the editor in PHOTO_FRAME mode with the sort tab off.
     */
    public final void openPhotoEditor() {
        EditorType editorType = EditorType.PHOTO_FRAME;
        Intent intent = new Intent(activity, PhotoEditorActivity.class);
        intent.putExtra("BUNDLE_KEY_PATH_FILE_FRAME", framePath);
        intent.putExtra("foldername", folderName);
        intent.putExtra("framenumber", frameNumber);
        intent.putExtra("BUNDLE_KEY_FRAME_SELECTED", (Serializable) selectedFrames);
        intent.putExtra("BUNDLE_KEY_TYPE_PHOTO_EDITOR", editorType);
        intent.putExtra("IS_SORT_TAB", false);
        intent.putExtra("BUNDLE_KEY_FIRST_TAB_NAME", firstTabName);
        startActivity(intent);

        // The sticker page index is reset to 0 for every editor launch.
        PrefsHelper.putInt("STICKER_INDEX_PAGE", 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, including a cancel, leaves the stored frame fields as they were.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // Only request code 106 is handled. Its result intent supplies the four values that
        // openPhotoEditor sends on.
        if (requestCode == 106) {
            framePath = data.getStringExtra("BUNDLE_KEY_FRAME_PATH");
            folderName = data.getStringExtra("foldername");
            frameNumber = data.getStringExtra("framenumber");
            selectedFrames = (List<EmptySerializable>) data.getSerializableExtra("BUNDLE_KEY_FRAME_SELECTED");
            openPhotoEditor();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host context to be an Activity, otherwise it throws
        // ClassCastException.
        activity = (Activity) context;
    }

    public PhotoFrameFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_home, container, false);

        recyclerView = root.findViewById(R.id.recycler_view);
        progressBar = root.findViewById(R.id.pbLoading);
        cardSliderViewPager = root.findViewById(R.id.viewPager);
        txtNoDataFound = root.findViewById(R.id.txtNoDataFound);
        imgSetting = root.findViewById(R.id.imgSetting);

        // The same receiver object is passed to unregisterReceiver in onDestroy.
        LocalBroadcastManager.getInstance(activity).registerReceiver(downloadReceiver, new IntentFilter("DOWNLOAD_FRAME"));

        // Without a network no request is sent, so the spinner and "no data" text stay as
        // inflated.
        if (NetworkUtils.isNetworkAvailable()) {
            progressBar.setVisibility(View.VISIBLE);
            txtNoDataFound.setVisibility(View.GONE);
            Map<String, String> params = new HashMap<>();
            // The app's package name is the only request parameter.
            params.put("package_name", activity.getPackageName());
            ServerRequestManager.getInstance().sendRequest(activity, FrameConstants.domainUrl, "/api/frame", params,
                    new FrameLoadCallback(this));
        }

        imgSetting.setOnClickListener(new ClickDispatcher(this, 3));
        return root;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This uses the same LocalBroadcastManager and receiver instance as the registration in
        // onCreateView.
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(downloadReceiver);
    }
}
