/*
 * Menu screen that prepares storage folders, picks an ad setup from the ad network string in
 * AppUtils, and builds the frame list through MenuNative. A frame choice arrives either from the
 * adapter through onFrameSelected or as a result with request code 106. Both paths store the path,
 * folder and number in fields and then call openEditor. openEditor packs the extras that match the
 * editor type into an Intent for PhotoEditorActivity, resets the stored sticker page and clears
 * the not-touchable window flag.
 */
package app.diwali.photoeditor.photoframe.ui.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.palette.graphics.Palette;

import app.layout.AppPaths;
import app.diwali.photoeditor.photoframe.adapters.FrameListAdapter;
import app.diwali.photoeditor.photoframe.R;
import app.ads.AdManager;
import logging.AppLogger;
import util.AppUtils;
import app.layout.ImageUtils;
import prefs.PrefsHelper;
import app.layout.ViewClickCallback;
import app.photoframe.listeners.AdDismissListener;
import app.layout.EditorType;
import app.diwali.photoeditor.photoframe.frame.PhotoEditorActivity;

import butterknife.ButterKnife;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.layout.StickerCategory;

public class MenuActivity extends AdDismissListener implements ViewClickCallback, FrameListAdapter.FrameSelectListener {

    private String frameFolder;
    private String frameNumber;
    /**
     * Only set from an activity result; a frame picked through onFrameSelected sends whatever list
     * this holds, which is null if none was received.
     */
    private List<Object> selectedFrames;
    private String framePath;

    ImageView backImage;

    /**
     * Loads the ad config, then maps the network name to a style code for MenuNative.create: Any
     * gives 5, Facebook 2, Google 1, Google_Fail_Facebook 3 and Facebook_Fail_Google 4. Any other
     * name gives 0 and loads no interstitial. Each named case loads the interstitial with the same
     * Google IDs and timer. adNetwork must not be null, because a switch on a null String throws
     * NullPointerException.
     */
    private int applyAdConfig() {
        AppUtils.loadAdConfig(this, false);
        switch (AppUtils.adNetwork) {
            case "Any":
                AdManager.loadInterstitialAd(this, AppUtils.interstitialGoogleId1, AppUtils.interstitialGoogleId2, AppUtils.interstitialGoogleId3, AppUtils.interstitialTimer);
                AdManager.loadInterstitialAd(this, AppUtils.interstitialGoogleId1, AppUtils.interstitialGoogleId2, AppUtils.interstitialGoogleId3, AppUtils.interstitialTimer);
                return 5;
            case "Facebook":
                AdManager.loadInterstitialAd(this, AppUtils.interstitialGoogleId1, AppUtils.interstitialGoogleId2, AppUtils.interstitialGoogleId3, AppUtils.interstitialTimer);
                return 2;
            case "Google":
                AdManager.loadInterstitialAd(this, AppUtils.interstitialGoogleId1, AppUtils.interstitialGoogleId2, AppUtils.interstitialGoogleId3, AppUtils.interstitialTimer);
                return 1;
            case "Google_Fail_Facebook":
                AdManager.loadInterstitialAd(this, AppUtils.interstitialGoogleId1, AppUtils.interstitialGoogleId2, AppUtils.interstitialGoogleId3, AppUtils.interstitialTimer);
                return 3;
            case "Facebook_Fail_Google":
                AdManager.loadInterstitialAd(this, AppUtils.interstitialGoogleId1, AppUtils.interstitialGoogleId2, AppUtils.interstitialGoogleId3, AppUtils.interstitialTimer);
                return 4;
        }
        return 0;
    }

    /**
     * Set to false in the frame branch of openEditor before the extras are written.
     */
    private boolean isSortTab = false;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppLogger.log("RUN", "MenuActivity");
        Log.e("", "");
        setContentView(R.layout.pf_activity_menu);
        ButterKnife.bind(this);

        backImage = findViewById(R.id.image_back);

        // The first run stores false for isShowFullWhenActivityResult and clears OPEN_FIRST_APP,
        // so every later launch stores true.
        if (PrefsHelper.getBoolean("OPEN_FIRST_APP", true)) {
            PrefsHelper.putBoolean("OPEN_FIRST_APP", false);
            PrefsHelper.putBoolean("isShowFullWhenActivityResult", false);
        } else {
            PrefsHelper.putBoolean("isShowFullWhenActivityResult", true);
        }

        // Each call creates the directory and an empty .nomedia file, which tells the Android
        // media scanner to skip that folder. The file path is built by plain string appending, so
        // the AppPaths directories must end with a separator.
        ensureStorageFile(AppPaths.workDir, AppPaths.workDir + ".nomedia");
        ensureStorageFile(AppPaths.fontsDir, AppPaths.fontsDir + ".nomedia");

        // Xác định loại quảng cáo sẽ tải
        int layoutStyle = applyAdConfig();

        // MenuNative binds to this activity's views and starts the frame request right away, so it
        // must run after setContentView.
        MenuNative.create(this, layoutStyle);

        // Palette generates the colour asynchronously, so dominantColor stays 0 until onGenerated
        // runs.
        Palette.from(BitmapFactory.decodeResource(getResources(), R.drawable.img_rate_dialog)).generate(new Palette.PaletteAsyncListener() {
            @Override
            public void onGenerated(Palette palette) {
                dominantColor = palette.getDominantColor(R.color.white);
            }
        });

        backImage.setOnClickListener(this::onBackClicked);
    }

    @Override
    public void onViewClicked(View v) {

    }

    @Override
    public void onFrameSelected(String filePath, String folderName, String frameCount) {
        this.framePath = filePath;
        this.frameFolder = folderName;
        this.frameNumber = frameCount;
        openEditor(EditorType.PHOTO_FRAME);
    }


    String editorFilePath;
    int dominantColor;
    ArrayList<String> collageImages;

    /**
     * PHOTO_EDITOR sends editorFilePath. PHOTO_COLLAGE sends collageImages with its size as the
     * grid style; for example, three images give grid style 3 and image index 0. collageImages
     * must be non-null for a collage call, because its size is read. The type, sort flag and first
     * tab are added for every type.
     */
    public void openEditor(EditorType type) {

        Intent i2 = new Intent(MenuActivity.this, PhotoEditorActivity.class);
        if (type == EditorType.PHOTO_EDITOR) {
            i2.putExtra("BUNDLE_KEY_PATH_FILE_EDITOR", editorFilePath);
        } else if (type == EditorType.PHOTO_COLLAGE) {
            i2.putExtra("BUNDLE_KEY_GRID_STYLE", collageImages.size());
            i2.putExtra("BUNDLE_KEY_IMAGE_INDEX", 0);
            i2.putStringArrayListExtra("BUNDLE_KEY_LIST_IMG_PICK", collageImages);
        } else if (type == EditorType.PHOTO_FRAME) {
            isSortTab = false;
            i2.putExtra("BUNDLE_KEY_PATH_FILE_FRAME", framePath);
            i2.putExtra("foldername", frameFolder);
            i2.putExtra("framenumber", frameNumber);
            // The cast to Serializable means that a non-null list and its elements must be
            // serializable for the extra to be written.
            i2.putExtra("BUNDLE_KEY_FRAME_SELECTED", (Serializable) selectedFrames);
        }

        i2.putExtra("BUNDLE_KEY_TYPE_PHOTO_EDITOR", type);
        i2.putExtra("IS_SORT_TAB", isSortTab);
        i2.putExtra("BUNDLE_KEY_FIRST_TAB_NAME", firstTab);
        startActivity(i2);
        resetStickerIndex();
        // Clears FLAG_NOT_TOUCHABLE so that the window accepts touches again after the editor has
        // been started.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Any result other than RESULT_OK is ignored, so data is never read on those paths. Only
     * request code 106 is handled: it reads the frame extras, including the selected list, and
     * opens the editor again.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }

        if (requestCode == 106) {
            this.framePath = data.getStringExtra("BUNDLE_KEY_FRAME_PATH");
            this.frameFolder = data.getStringExtra("foldername");
            this.frameNumber = data.getStringExtra("framenumber");
            selectedFrames = (List<Object>) data.getSerializableExtra("BUNDLE_KEY_FRAME_SELECTED");
            openEditor(EditorType.PHOTO_FRAME);
        }
    }

    private void resetStickerIndex() {
        PrefsHelper.putInt("STICKER_INDEX_PAGE", 0);
    }

    /**
     * An IOException from createNewFile is only printed, and the menu carries on without the file.
     */
    private void ensureStorageFile(String folderName, String filePath) {
        ImageUtils.createDirectory(folderName);
        File file = new File(filePath);
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Private and not reassigned here, so every editor type receives TATTOO as the first tab.
     */
    private StickerCategory firstTab = StickerCategory.TATTOO;

    

    private void onBackClicked(View v) {
        onBackPressed();
    }
}
