/*
 * Shows the screen that follows a saved photo. onCreate binds the layout, reads the saved file
 * path from the launching intent, previews the image in a card sized to its aspect ratio, shows
 * the path, and routes every control through UiHelper's press-scale touch handling into onClick.
 * Share taps hand the same path to a LoadingHelper and are throttled by one shared 2-second click
 * timer. Back and Home first request an interstitial, and the backAction field records which one
 * was pressed so BackNavigationListener can act when the ad closes. Native ads, an optional rating
 * prompt and a more-apps list read from preferences fill the rest of the screen.
 */
package app.diwali.photoeditor.photoframe.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.diwali.photoeditor.photoframe.R;
import app.photoframe.listeners.DispatchRunnable2;
import app.ads.AdManager;
import app.layout.ViewClickCallback;
import app.diwali.photoeditor.photoframe.model.AllAppData;
import app.adapter.AllAppsAdapter;
import app.diwali.photoeditor.photoframe.ui.components.LoadingHelper;
import app.layout.EditorType;
import utils.StickerUtils;
import app.photoframe.listeners.AdDismissListener;
import app.diwali.photoeditor.photoframe.frame.PhotoEditorActivity;
import app.diwali.photoeditor.photoframe.frame.PhotoDetailActivity;
import app.diwali.photoeditor.photoframe.activities.MainActivity;
import app.layout.UiHelper;
import util.AppUtils;
import java.io.Serializable;
import prefs.PrefsHelper;

import androidx.core.view.ViewCompat;

import butterknife.BindView;
import butterknife.ButterKnife;


import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import app.layout.StickerCategory;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * The activity is registered both as the plain click listener and as the ViewClickCallback, so
 * every bound control ends up in the single onClick switch.
 */
public class SavedPhotoActivity extends AdDismissListener implements View.OnClickListener, ViewClickCallback {

    @BindView(R.id.image_back)
    ImageView btnBack;

    @BindView(R.id.btnHome)
    ImageView btnHome;

    @BindView(R.id.btnShareFacebook)
    RelativeLayout btnShareFacebook;

    @BindView(R.id.btnShareGooglePlus)
    RelativeLayout btnShareGooglePlus;

    @BindView(R.id.btnShareInstagram)
    RelativeLayout btnShareInstagram;

    @BindView(R.id.btnShareMessageDefault)
    RelativeLayout btnShareMessageDefault;

    @BindView(R.id.btnShareMessageFacebook)
    RelativeLayout btnShareMessageFacebook;

    @BindView(R.id.btnShareMessageMore)
    RelativeLayout btnShareMessageMore;

    @BindView(R.id.btnShareTwitter)
    RelativeLayout btnShareTwitter;
    @BindView(R.id.cardSavePhoto)
    CardView cardSavePhoto;

    @BindView(R.id.iconShareFacebook)
    ImageView iconShareFacebook;

    @BindView(R.id.iconShareGooglePlus)
    ImageView iconShareGooglePlus;

    @BindView(R.id.iconShareInstagram)
    ImageView iconShareInstagram;

    @BindView(R.id.iconShareMessageDefault)
    ImageView iconShareMessageDefault;

    @BindView(R.id.iconShareMessageFacebook)
    ImageView iconShareMessageFacebook;

    @BindView(R.id.iconShareMessageMore)
    ImageView iconShareMessageMore;
    @BindView(R.id.iconShareTwitter)
    ImageView iconShareTwitter;
    @BindView(R.id.image_photo_saved)
    ImageView imagePhotoSaved;
    /**
     * Container into which onCreate loads the native ad for this screen.
     */
    @BindView(R.id.layoutAdRecommendedSave)
    LinearLayout linear_ad;
    @BindView(R.id.mainViewSavePhoto)
    LinearLayout mainViewSavePhoto;
    @BindView(R.id.rcview_moreapp)
    RecyclerView rcview_moreapp;
    @BindView(R.id.relative_most_popular_app)
    RelativeLayout relative_most_popular_app;
    @BindView(R.id.text_save_path)
    TextView textPhotoPath;

    @BindView(R.id.image_app)
    ImageView image_app;

    /**
     * Absolute path of the saved image, taken from the intent extra BUNDLE_KEY_PHOTO_SAVED_PATH.
     * It is used for the preview, the detail screen and the displayed path.
     */
    private String savedPhotoPath;
    private LoadingHelper shareHelper;
    /**
     * Copied from savedPhotoPath in onCreate and passed to every share call; the empty default
     * holds only before onCreate runs.
     */
    private String sharePath = "";
    /**
     * Navigation to perform after the interstitial closes: 1 goes back and 2 goes home. onCreate
     * sets 3, which matches neither case, so an ad closing with that value does nothing.
     */
    int backAction = 0;
    /**
     * Time of the last accepted throttled tap. It is shared by all share buttons and the
     * popular-app row, so an accepted tap on any of them blocks all of them for 2000 ms.
     */
    private long lastClickTime = 0;

    public SavedPhotoActivity() {
        String tt1 = System.currentTimeMillis() + "1";
        String tt2 = System.currentTimeMillis() + "2";
    }

    /**
     * Runs DispatchRunnable2 with argument 1 only while the preference isRated reads 0, which is
     * also its default when unset. prepareAds runs either way.
     */
    private void showRatingIfNeeded() {
        int mCount = PrefsHelper.getInt("isRated", 0);
        if (mCount == 0) {
            new DispatchRunnable2(this, 1).run();
        }
        prepareAds();
    }

    /**
     * Fills the more-apps list from JSON stored under more_app_data, which Gson parses into an
     * AllAppData array. When nothing is stored, the empty-string default leaves the RecyclerView
     * without an adapter.
     */
    private void loadMoreApps() {
        String js = PrefsHelper.getString("more_app_data", "");
        if (!js.equals("")) {
            com.google.gson.Gson gson = new com.google.gson.Gson();
            AllAppData[] tours = (AllAppData[]) gson.fromJson(js,
                    AllAppData[].class);
            // Arrays.asList gives a fixed-size view over the parsed array, so the adapter's list
            // cannot grow or shrink.
            List<AllAppData> toursList = Arrays.asList(tours);
            AllAppsAdapter adapter = new AllAppsAdapter(this, toursList);
            rcview_moreapp.setAdapter(adapter);
        }
    }

    /**
     * Launches the editor in photo-frame mode with the chosen frame path and frame, resets the
     * stored sticker page to 0, then finishes so Back from the editor does not return here.
     */
    private void openPhotoEditor(String pathFrame, Serializable photoFrame) {
        Intent intent = new Intent(this, PhotoEditorActivity.class);
        intent.putExtra("BUNDLE_KEY_PATH_FILE_FRAME", pathFrame);
        intent.putExtra("BUNDLE_KEY_FRAME_SELECTED", photoFrame);
        intent.putExtra("BUNDLE_KEY_TYPE_PHOTO_EDITOR", EditorType.PHOTO_FRAME);
        intent.putExtra("IS_SORT_TAB", false);
        intent.putExtra("BUNDLE_KEY_FIRST_TAB_NAME", StickerCategory.NONE);
        startActivity(intent);
        resetStickerIndex();
        finish();
    }

    private void resetStickerIndex() {
        PrefsHelper.putInt("STICKER_INDEX_PAGE", 0);
    }

    private void prepareAds() {
        applyAdSettings();
    }

    private void applyAdSettings() {
        int i = StickerUtils.screenWidth;
    }

    /**
     * Reads backAction when the ad closes, not when the listener is created, so the last value
     * written before closing decides the action.
     */
    class BackNavigationListener implements AdManager.ShowCallback {
        public void onInterstitialFinished() {
        }

        @Override
        public void onInterstitialClosed() {
            switch (backAction) {
                case 1:
                    // The qualified super call reaches the inherited back handling directly,
                    // bypassing this class's override, which would request the interstitial again.
                    SavedPhotoActivity.super.onBackPressed();
                    break;
                case 2:
                    goHome();
                    break;
            }
        }
    }

    private void openPhotoDetail(String saved) {

        // Launching is skipped while the activity is finishing. The detail screen gets a
        // one-element list holding the saved file, with IMAGE_SELECTED set to that file's path
        // string and issaved set to true.
        if (!isFinishing()){
            ArrayList<File> listPhotoEdited = new ArrayList<>();
            listPhotoEdited.add(new File(saved));
            Bundle bundle = new Bundle();
            bundle.putString("IMAGE_SELECTED", String.valueOf(listPhotoEdited.get(0)));
            bundle.putSerializable("LIST_PHOTO", listPhotoEdited);
            bundle.putBoolean("issaved", true);
            Intent i = new Intent(this, PhotoDetailActivity.class);
            i.putExtras(bundle);
            startActivity(i);
        }
    }

    /**
     * Builds a full-screen, cancelable dialog that hosts a native ad in linear_ad_most_popular.
     */
    private void showMostPopularAppDialog() {
        if (isFinishing()) {
            return;
        }
        final Dialog dialog = new Dialog(this, R.style.AppTheme_NoActionBar_FullScreenDialog);
        dialog.setContentView(R.layout.ad_dialog);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationTransition;
        dialog.setCancelable(true);
        final LinearLayout mostPopularLayout = dialog.findViewById(R.id.linear_ad_most_popular);
        final ImageView closeButton = dialog.findViewById(R.id.img_close);
        // The close button stays hidden for 2000 ms. Only then is it shown, the ad configuration
        // reloaded and the native ad requested into the dialog; before that only Back, since the
        // dialog is cancelable, can dismiss it.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                closeButton.setVisibility(View.VISIBLE);
                AppUtils.loadAdConfig(SavedPhotoActivity.this, false);
                AdManager.loadNativeAd(SavedPhotoActivity.this, mostPopularLayout, null, AppUtils.nativeGoogleId1, AppUtils.nativeGoogleId2, AppUtils.nativeGoogleId3, AppUtils.nativeViewSavedPhotoShow, R.layout.top_on_300dp, null);
            }
        }, 2000);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Loads the saved file as a bitmap with Glide, shows it, and gives the preview card a fixed
     * 120 dp width with a height picked from the width-to-height ratio.
     */
    private void applyPhotoAspectLayout() {
        Glide.with(this).asBitmap().load(savedPhotoPath).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                imagePhotoSaved.setImageBitmap(bitmap);
                // Formatting with Locale.US keeps a dot as the decimal separator so Double.valueOf
                // can parse the result, and the parsed two-decimal value then equals the literals
                // below exactly. Example: 1080x1920 gives 0.5625, formatted as 0.56, which selects
                // the 120x213 dp branch.
                double round = Double.valueOf(String.format(Locale.US, "%.2f",
                        (double) bitmap.getWidth() / bitmap.getHeight())).doubleValue();
                if (round == 1.0d) {
                    cardSavePhoto.setLayoutParams(new LinearLayout.LayoutParams( StickerUtils.dpToPx(SavedPhotoActivity.this, 120) ,
                            StickerUtils.dpToPx(SavedPhotoActivity.this, 120)));
                } else if (round == 0.57d || round == 0.56d || round == 0.6d || round == 0.61d) {
                    cardSavePhoto.setLayoutParams(new LinearLayout.LayoutParams( StickerUtils.dpToPx(SavedPhotoActivity.this, 120) ,
                            StickerUtils.dpToPx(SavedPhotoActivity.this, 213)));
                } else if (round == 0.75d || round == 0.72d || round == 0.73d || round == 0.68d || round == 0.84d) {
                    cardSavePhoto.setLayoutParams(new LinearLayout.LayoutParams(StickerUtils.dpToPx(SavedPhotoActivity.this, 120) ,
                            StickerUtils.dpToPx(SavedPhotoActivity.this, 160)));
                } else if (round == 1.33d || round == 1.67d) {
                    cardSavePhoto.setLayoutParams(new LinearLayout.LayoutParams(StickerUtils.dpToPx(SavedPhotoActivity.this, 120),
                            StickerUtils.dpToPx(SavedPhotoActivity.this, 90)));
                } else if (round == 1.78d || round == 1.79d) {
                    cardSavePhoto.setLayoutParams(new LinearLayout.LayoutParams(StickerUtils.dpToPx(SavedPhotoActivity.this, 120),
                            StickerUtils.dpToPx(SavedPhotoActivity.this, 68)));
                } else if (round == 2.28d || round == 2.29d) {
                    cardSavePhoto.setLayoutParams(new LinearLayout.LayoutParams(StickerUtils.dpToPx(SavedPhotoActivity.this, 120) ,
                            StickerUtils.dpToPx(SavedPhotoActivity.this, 53)));
                } else if (round == 2.0d) {
                    cardSavePhoto.setLayoutParams(new LinearLayout.LayoutParams(StickerUtils.dpToPx(SavedPhotoActivity.this, 120) ,
                            StickerUtils.dpToPx(SavedPhotoActivity.this, 60)));
                } else if (round >= 3.0d && round <= 3.33d) {
                    // Any ratio from 3.0 to 3.33 inclusive, for example 3000x1000 giving 3.00,
                    // gets a 40 dp height.
                    cardSavePhoto.setLayoutParams(new LinearLayout.LayoutParams(StickerUtils.dpToPx(SavedPhotoActivity.this, 120) ,
                            StickerUtils.dpToPx(SavedPhotoActivity.this, 40)));
                } else if (round == 0.67d) {
                    cardSavePhoto.setLayoutParams(new LinearLayout.LayoutParams( StickerUtils.dpToPx(SavedPhotoActivity.this, 120) ,
                            StickerUtils.dpToPx(SavedPhotoActivity.this, 180)));
                } else if (round == 1.5d || round == 1.51d) {
                    cardSavePhoto.setLayoutParams(new LinearLayout.LayoutParams(StickerUtils.dpToPx(SavedPhotoActivity.this, 120) ,
                            StickerUtils.dpToPx(SavedPhotoActivity.this, 80)));
                } else {
                    // A ratio not listed above, such as 1.25 from 1000x800, falls back to a
                    // 120x120 dp square.
                    cardSavePhoto.setLayoutParams(new LinearLayout.LayoutParams( StickerUtils.dpToPx(SavedPhotoActivity.this, 120) ,
                            StickerUtils.dpToPx(SavedPhotoActivity.this, 120)));
                }

            }

            // On a failed load nothing is shown, and the card keeps whatever layout params it
            // already had.
            @Override
            public void onLoadFailed(Drawable errorDrawable) {
            }
        });
    }


    /**
     * Invoked by UiHelper's touch handling and forwarded into onClick, so both entry points share
     * one switch.
     */
    @Override
    public void onViewClicked(View view) {
        onClick(view);
    }

    /**
     * NEW_TASK combined with CLEAR_TASK discards the existing task, so MainActivity starts as its
     * only activity; finish also ends this one.
     */
    void goHome() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 106 with non-null result data is handled; the returned frame path and
        // frame are forwarded to the editor.
        if (requestCode == 106 && data != null) {
            String framePath = data.getStringExtra("BUNDLE_KEY_FRAME_PATH");
            Serializable selectPhotoFrame = data.getSerializableExtra("BUNDLE_KEY_FRAME_SELECTED");
            // On a random half of results, window flag 16 (FLAG_NOT_TOUCHABLE) is set while the
            // editor is launched and cleared right after. Otherwise the editor opens directly.
            if (new java.util.Random().nextInt(2) == 0) {
                getWindow().setFlags(16, 16);
                openPhotoEditor(framePath, selectPhotoFrame);
                getWindow().clearFlags(16);
            } else {
                openPhotoEditor(framePath, selectPhotoFrame);
            }
        }
    }

    /**
     * System Back does not leave directly. It records action 1 and asks AdManager for the
     * interstitial, and BackNavigationListener performs the real back when the ad closes.
     */
    @Override
    public void onBackPressed() {
        backAction = 1;
        AdManager.showInterstitialAd(this, AppUtils.interstitialSavedPhotoShow, false, 0, false, new BackNavigationListener());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnShareFacebook:
                // Each throttled case drops taps arriving within 2000 ms of the last accepted one.
                // For example, after a tap accepted at t=0, a tap at t=1500 ms is ignored and one
                // at t=2000 ms goes through and resets the timer.
                if (System.currentTimeMillis() - lastClickTime < 2000) {
                    return;
                }
                lastClickTime = System.currentTimeMillis();
                shareHelper.shareFacebook(this, sharePath);
                return;
            case R.id.btnShareGooglePlus:
                if (System.currentTimeMillis() - lastClickTime < 2000) {
                    return;
                }
                lastClickTime = System.currentTimeMillis();
                shareHelper.shareGooglePlus(this, sharePath);
                return;
            case R.id.btnShareInstagram:
                if (System.currentTimeMillis() - lastClickTime < 2000) {
                    return;
                }
                lastClickTime = System.currentTimeMillis();
                shareHelper.shareInstagram(this, sharePath);
                return;
            case R.id.btnShareMessageDefault:
                if (System.currentTimeMillis() - lastClickTime < 2000) {
                    return;
                }
                lastClickTime = System.currentTimeMillis();
                shareHelper.shareMessageDefault(this, sharePath);
                return;
            case R.id.btnShareMessageFacebook:
                if (System.currentTimeMillis() - lastClickTime < 2000) {
                    return;
                }
                lastClickTime = System.currentTimeMillis();
                shareHelper.shareMessenger(this, sharePath);
                return;
            case R.id.btnShareMessageMore:
                if (System.currentTimeMillis() - lastClickTime < 2000) {
                    return;
                }
                lastClickTime = System.currentTimeMillis();
                shareHelper.shareMore(this, sharePath);
                return;
            case R.id.btnShareTwitter:
                if (System.currentTimeMillis() - lastClickTime < 2000) {
                    return;
                }
                lastClickTime = System.currentTimeMillis();
                shareHelper.shareTwitter(this, sharePath);
                return;
            // Home and the back arrow skip the throttle; each sets backAction before the
            // interstitial request that later reads it.
            case R.id.btnHome:
                backAction = 2;
                AdManager.showInterstitialAd(this, AppUtils.interstitialSavedPhotoShow, false, 0, false, new BackNavigationListener());
                return;
            case R.id.image_back:
                backAction = 1;
                AdManager.showInterstitialAd(this, AppUtils.interstitialSavedPhotoShow, false, 0, false, new BackNavigationListener());
                return;
            // Opening the detail screen is not throttled.
            case R.id.image_photo_saved:
                openPhotoDetail(savedPhotoPath);
                return;

            case R.id.relative_most_popular_app:
                if (System.currentTimeMillis() - lastClickTime < 2000) {
                    return;
                }
                lastClickTime = System.currentTimeMillis();
                showMostPopularAppDialog();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pf_activity_saved_photo);
        // Binding has to follow setContentView so that the required views exist when the generated
        // binding looks them up.
        ButterKnife.bind(this);
        showRatingIfNeeded();

        backAction = 3;
        AppUtils.loadAdConfig(this, false);

        AdManager.loadNativeAd(this, linear_ad, null, AppUtils.nativeGoogleId1, AppUtils.nativeGoogleId2, AppUtils.nativeGoogleId3, AppUtils.nativeViewSavedPhotoShow, R.layout.top_on_300dp, null);
        Intent intent = getIntent();
        // The launching intent must carry BUNDLE_KEY_PHOTO_SAVED_PATH, because the replace calls
        // below dereference the value without a null check.
        savedPhotoPath = intent.getStringExtra("BUNDLE_KEY_PHOTO_SAVED_PATH");
        sharePath = savedPhotoPath;
        shareHelper = new LoadingHelper();
        // The rewrite is for display only: it strips "mnt/" and shows the primary storage root as
        // PhoneStorage. For example, /storage/emulated/0/Pictures/a.jpg becomes
        // PhoneStorage/Pictures/a.jpg.
        String path = savedPhotoPath.replace("mnt/", "").replace("/storage/emulated/0", "PhoneStorage");
        textPhotoPath.setText(String.format(getString(R.string.pc_title_path), path));
        applyPhotoAspectLayout();
        UiHelper.getInstance().setPressScaleTouch(btnBack, this);
        UiHelper.getInstance().setPressScaleTouch(btnHome, this);
        UiHelper.getInstance().setPressScaleTouch(btnShareFacebook, this);
        UiHelper.getInstance().setPressScaleTouch(btnShareInstagram, this);
        UiHelper.getInstance().setPressScaleTouch(btnShareMessageDefault, this);
        UiHelper.getInstance().setPressScaleTouch(btnShareGooglePlus, this);
        UiHelper.getInstance().setPressScaleTouch(btnShareMessageFacebook, this);
        UiHelper.getInstance().setPressScaleTouch(btnShareMessageMore, this);
        UiHelper.getInstance().setPressScaleTouch(btnShareTwitter, this);
        // The photo and the popular-app row use the press-only variant, while the other controls
        // use setPressScaleTouch; all of them report back to this activity.
        UiHelper.getInstance().setPressOnlyScaleTouch(imagePhotoSaved, this);
        UiHelper.getInstance().setPressOnlyScaleTouch(relative_most_popular_app, this);

        Animation anim = AnimationUtils.loadAnimation(this, R.anim.ad_button_anim);
        image_app.setAnimation(anim);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rcview_moreapp.setLayoutManager(layoutManager);
        // Nested scrolling is turned off so that the list does not take part in nested scrolling
        // with its parent.
        ViewCompat.setNestedScrollingEnabled(rcview_moreapp, false);
        loadMoreApps();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Requests an interstitial each time the screen resumes, so one can be ready for the Back,
     * Home and back-arrow actions.
     */
    @Override
    protected void onResume() {
        super.onResume();
        AdManager.loadInterstitialAd(this, AppUtils.interstitialGoogleId1, AppUtils.interstitialGoogleId2, AppUtils.interstitialGoogleId3, AppUtils.interstitialTimer);
    }
}
