/*
 * Runs the app's home screen: it wires the feature buttons, a share button and a settings dialog,
 * loads a list of other apps from a server into a RecyclerView, and sends picked images to the
 * editor screens. Most feature taps only store a code in clickAction and call q() on
 * interstitialAd. ActionResultCallback, which onResume passes to interstitialAd.e(...), reads that
 * code in a() to start a screen or an image picker. Picker results reach onActivityResult, which
 * stores the returned Intent and a pickerMode and calls q() on pickerAd. PickedImagesCallback,
 * which is registered on pickerAd, runs onImagesPicked to build the editor Intent. clickAction,
 * pickerMode and pickerResultIntent are the shared state linking these steps, so each must be set
 * before the callback that reads it runs.
 */
package app.diwali.photoeditor.photoframe.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.diwali.photoeditor.photoframe.AppConstants;
import app.diwali.photoeditor.photoframe.AppConstants2;
import app.diwali.photoeditor.photoframe.MainApplication;
import app.diwali.photoeditor.photoframe.R;
import app.diwali.photoeditor.photoframe.RateDialog;
import app.diwali.photoeditor.photoframe.adutils.AdConstants;
import app.diwali.photoeditor.photoframe.fragment.BaseFragment;
import app.diwali.photoeditor.photoframe.image_edit.CollageActivity;
import app.diwali.photoeditor.photoframe.imagepicker.ui.imagepicker.ImagePickerBuilderHolder;
import app.diwali.photoeditor.photoframe.media.model.PickedImage;
import app.diwali.photoeditor.photoframe.moreapps.AppInfo;
import app.diwali.photoeditor.photoframe.ui.adapter.MoreAppsAdapter;
import app.diwali.photoeditor.photoframe.util.ImageSizeUtil;
import app.diwali.photoeditor.photoframe.util.TopFragmentUtil;
import app.diwali.photoeditor.photoframe.wastatus.activities.WA_status;

import b.h.n.y;

import c.b.b.o;
import c.j.a.d0;
import c.j.a.f0;
import c.j.a.i0;

import com.google.firebase.analytics.FirebaseAnalytics;

import download.video.downloader.free.activities.HintActivity;
import download.video.downloader.free.activities.MainActivity;

import e.a.a.a.b.e_2;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeActivity extends AppCompatActivity {

    /**
     * Action code read by ActionResultCallback.a(): 1 frame menu, 2 gallery, 3 collage, 4 shape, 5
     * scrapbook, 6 mirror, 7 picked images, 8 all-video screen, 10 status screen with its
     * permission check.
     */
    int clickAction = 0;
    /**
     * Number of exits through the exit dialog, kept in the store under "rate"; checkRateDialog
     * resets it to 0 once it reaches 2.
     */
    int rateCount = 0;
    /**
     * Last Intent delivered to onActivityResult, overwritten on every result even when null;
     * onImagesPicked reads the "ImagePickerImages" list from it.
     */
    Intent pickerResultIntent;
    /**
     * Which editor onImagesPicked opens: 1 collage, 2 scrapbook, 3 mirror, 4 shape, set from
     * picker request codes 101 to 104.
     */
    int pickerMode = 0;

    /**
     * Built in onCreate; onResume calls e(...) on it with ActionResultCallback whenever its field
     * i is false.
     */
    f0 interstitialAd;
    /**
     * Built in onCreate; onResume calls e(...) on it with PickedImagesCallback, and
     * onActivityResult calls q() on it after storing pickerMode.
     */
    f0 pickerAd;

    RelativeLayout storyAdLayout, diwaliAdLayout;
    ImageView frameButton,waStatusButton, shareAppButton, settingsButton, moreAppImage;
    ImageView frameCardButton, collageButton, singleEditorButton, mirrorButton, scrapBookButton, myCreationButton;
    ConstraintLayout allVideoLayout;
    TextView moreAppsText;

    LinearLayout adContainer;
    RecyclerView moreAppsRecycler;
    ProgressBar moreAppsProgress;
    View singleEditorLayout, collageLayout, mirrorLayout, scrapBookLayout;

    // used to ignore repeated taps within two seconds
    private long lastClickTime = 0L;

    /**
     * Opens a store listing through ACTION_VIEW with a market: URI; this is the click handler for
     * diwaliAdLayout.
     */
    private void openVideoMakerMarket(View view) {

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("market://details?id=diwali.video.maker"));
        startActivity(intent);

    }

    /**
     * Code 4 makes ActionResultCallback call pickSingleImageForShape; the Firebase event uses one
     * bundle entry whose key and value both equal the event name, the same pattern the other
     * feature handlers follow.
     */
    private void onSquarePicClick(View view) {
        clickAction = 4;

        Bundle bundle = new Bundle();
        bundle.putString("SquarePicClick", "SquarePicClick");
        FirebaseAnalytics.getInstance(HomeActivity.this).logEvent("SquarePicClick", bundle);

        interstitialAd.q();
    }

    /**
     * Code 3 routes the callback to pickMultipleImagesForCollage, which allows up to nine images.
     */
    private void onCollageClick(View view) {
        clickAction = 3;

        Bundle bundle = new Bundle();
        bundle.putString("CollageClick", "CollageClick");
        FirebaseAnalytics.getInstance(HomeActivity.this).logEvent("CollageClick", bundle);

        interstitialAd.q();
    }

    /**
     * Code 6 routes the callback to pickSingleImageForMirror, a single-image pick.
     */
    private void onMirrorClick(View view) {
        clickAction = 6;

        Bundle bundle = new Bundle();
        bundle.putString("MirrorClick", "MirrorClick");
        FirebaseAnalytics.getInstance(HomeActivity.this).logEvent("MirrorClick", bundle);

        interstitialAd.q();
    }

    /**
     * Code 5 routes the callback to pickMultipleImagesForScrapBook, which allows up to nine
     * images.
     */
    private void onScrapBookClick(View view) {
        clickAction = 5;

        Bundle bundle = new Bundle();
        bundle.putString("ScrapBookClick", "ScrapBookClick");
        FirebaseAnalytics.getInstance(HomeActivity.this).logEvent("ScrapBookClick", bundle);

        interstitialAd.q();
    }

    /**
     * Must run after initViews, because every listener here is attached to a field that initViews
     * fills.
     */
    private void setupClickListeners() {
        frameCardButton.setOnClickListener(this::onFrameClick);
        myCreationButton.setOnClickListener(this::onPhotoGalleryClick);
        waStatusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stored before the permission check, so case 10 in ActionResultCallback repeats
                // the same branching once the callback runs.
                clickAction =10;
                // A result of 0 means the write permission is granted; only then does the tap move
                // on, through interstitialAd when it exists or straight to a screen when it does
                // not.
                if (ContextCompat.checkSelfPermission(HomeActivity.this, "android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
                    if (interstitialAd != null) {
                        interstitialAd.q();
                    } else {
                        Log.e("huhuhuhuhu", "onClick: fail");
                        // "first_time" is read with a default of false, so the first tap goes to
                        // HintActivity and stores true; every later tap goes to MainActivity, with
                        // the same "value" extra in both cases.
                        if (!h.b.d_2.a("first_time", false)) {
                            Intent intent = new Intent(HomeActivity.this, HintActivity.class);
                            intent.putExtra("value", "splash");
                            startActivity(intent);
                            h.b.d_2.f("first_time", true);
                        } else {
                            Intent intent = new Intent(HomeActivity.this, MainActivity.class);
                            intent.putExtra("value", "splash");
                            startActivity(intent);
                        }
                    }
                } else if (ContextCompat.checkSelfPermission(HomeActivity.this,
                        "android.permission.READ_EXTERNAL_STORAGE") != 0 && Build.VERSION.SDK_INT >= 23) {
                    // Reached only when both write and read are denied on API 23 or higher; if
                    // write is denied but read is granted, the tap does nothing beyond setting
                    // clickAction. The result of e_2.b for both permissions chooses between the
                    // settings dialog and a direct request using code 1000.
                    if (e_2.b(HomeActivity.this, "android.permission.WRITE_EXTERNAL_STORAGE") && e_2.b(HomeActivity.this, "android.permission.READ_EXTERNAL_STORAGE")) {
                        showPermissionDialog();
                    } else {
                        ActivityCompat.requestPermissions(HomeActivity.this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"}, 1000);
                    }
                }
            }
        });
        storyAdLayout.setOnClickListener(this::openStoryMakerMarket);
        diwaliAdLayout.setOnClickListener(this::openVideoMakerMarket);
        shareAppButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // lastClickTime is shared with the settings button, so a tap on either one blocks
                // both for 2000 ms; for example, settings accepted at t=1000 and share at t=2500
                // gives a gap of 1500, and the share tap is dropped.
                if (System.currentTimeMillis() - HomeActivity.this.lastClickTime < 2000) {
                    return;
                }
                // Updated only for accepted taps, so the two-second window counts from the last
                // tap that did something.
                HomeActivity.this.lastClickTime = System.currentTimeMillis();
                HomeActivity.this.shareApp();
            }
        });
        settingsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same shared two-second window as the share button above, measured against the
                // same lastClickTime.
                if (System.currentTimeMillis() - HomeActivity.this.lastClickTime < 2000) {
                    return;
                }
                HomeActivity.this.lastClickTime = System.currentTimeMillis();
                HomeActivity.this.showSettingsDialog();
            }
        });
        singleEditorButton.setOnClickListener(this::onSquarePicClick);
        collageButton.setOnClickListener(this::onCollageClick);
        mirrorButton.setOnClickListener(this::onMirrorClick);
        scrapBookButton.setOnClickListener(this::onScrapBookClick);
    }

    /**
     * Builds the message from two string resources around the app name, then adds a store link
     * made from getPackageName(); the SEND Intent is started without a chooser, unlike the share
     * row in the settings dialog.
     */
    private void shareApp() {
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("text/plain");
        String shareBody = getResources().getString(R.string.txt_share_text1) + getResources().getString(R.string.app_name) + getResources().getString(R.string.txt_share_text2) + " https://play.google.com/store/apps/details?id=" + getPackageName();
        intent.putExtra("android.intent.extra.TEXT", shareBody);
        startActivity(intent);
    }

    /**
     * Builds the settings dialog, whose rows share the app, open the privacy page in
     * WebViewActivity, or close it; each row dismisses the dialog after starting its Intent.
     */
    private void showSettingsDialog() {
        Dialog dialog = new Dialog(this, R.style.SettingDialog);
        dialog.setContentView(R.layout.setting_layout);
        dialog.getWindow().getAttributes().windowAnimations = R.style.SettingDialogAnimation;
        dialog.setCancelable(true);
        dialog.findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.ly_share_app).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
                intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_suggetion) +
                        Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
                intent.setType("text/plain");
                startActivity(Intent.createChooser(intent, getString(R.string.share_via)));
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.ly_privacy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HomeActivity.this, WebViewActivity.class);
                intent.putExtra("URL", AppConstants2.PRIVACY_URL);
                startActivity(intent);
                dialog.dismiss();
            }
        });
        ((TextView) dialog.findViewById(R.id.tv_version)).setText(getResources().getString(R.string.version) + " 7.2");
        // Shows the dialog only while the activity is not finishing; the second check dismisses it
        // if the activity began finishing in the meantime.
        if (!isFinishing()) {
            dialog.show();
        }
        if (isFinishing()) {
            dialog.dismiss();
        }
    }

    /**
     * Shown when storage permission is denied: "No" closes the dialog and finishes the activity,
     * "Yes" opens this app's details page in system settings using a package: URI.
     */
    private void showPermissionDialog() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.custom_dialog_permission);
        // The width is 85% of the screen width in pixels, truncated; for example, 1080 px gives
        // 918 px.
        dialog.getWindow().setLayout((int) (((double) getScreenWidth(this)) * 0.85d), -2);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView noButton = dialog.findViewById(R.id.tv_no);
        TextView yesButton = dialog.findViewById(R.id.tv_yes);
        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                HomeActivity.this.finish();
            }
        });
        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent();
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.fromParts("package", HomeActivity.this.getPackageName(), null));
                startActivity(intent);
            }
        });
        dialog.show();
    }

    //region /** Utility and helper methods */
    private void initViews() {
        // frameButton and frameCardButton are both bound to R.id.btnframe, so they refer to the
        // same view.
        frameButton = findViewById(R.id.btnframe);
        myCreationButton = findViewById(R.id.btn_my_creation);
        shareAppButton = findViewById(R.id.btnshareapp);
        settingsButton = findViewById(R.id.imgSettings);
        moreAppsText = findViewById(R.id.txtmoreapps);
        adContainer = findViewById(R.id.linear_ad);
        ImageView slideButton = findViewById(R.id.imgslide);
        moreAppsRecycler = findViewById(R.id.rcview_moreapp);
        moreAppsProgress = findViewById(R.id.pb_moreapp);
        ScrollView mainScroll = findViewById(R.id.main_home);
        moreAppImage = findViewById(R.id.img_more_app);
        singleEditorLayout = findViewById(R.id.layout_single_editor);
        collageLayout = findViewById(R.id.layout_college);
        mirrorLayout = findViewById(R.id.layout_mirror);
        scrapBookLayout = findViewById(R.id.layout_scrapbook);
        storyAdLayout = findViewById(R.id.showStoryAd);
        diwaliAdLayout = findViewById(R.id.showDiwaliAd);
        waStatusButton = findViewById(R.id.WAstatus);
        ImageView appLogo = findViewById(R.id.imgAppLogo);
        TextView appName = findViewById(R.id.txtAppTitle);
        frameCardButton = findViewById(R.id.btnframe);
        // These button fields use the same layout_* ids as the View fields above, so each pair
        // refers to one view.
        collageButton = findViewById(R.id.layout_college);
        singleEditorButton = findViewById(R.id.layout_single_editor);
        mirrorButton = findViewById(R.id.layout_mirror);
        scrapBookButton = findViewById(R.id.layout_scrapbook);
        myCreationButton = findViewById(R.id.btn_my_creation);
        allVideoLayout = findViewById(R.id.con_all_video);
        Animation anim1 = AnimationUtils.loadAnimation(this, R.anim.shake);
        anim1.setRepeatCount(-1);
        h.b.e_2.E(this, shareAppButton);
        h.b.e_2.E(this, settingsButton);
        h.b.e_2.E(this, storyAdLayout);
        h.b.e_2.E(this, waStatusButton);
        h.b.e_2.E(this, allVideoLayout);
        h.b.e_2.E(this, diwaliAdLayout);

        h.b.e_2.E(this, frameButton);
        h.b.e_2.E(this, collageButton);
        h.b.e_2.E(this, singleEditorButton);
        h.b.e_2.E(this, mirrorButton);
        h.b.e_2.E(this, scrapBookButton);
        h.b.e_2.E(this, myCreationButton);
        // Only moreAppImage gets an animation attached here, ad_button_anim.
        Animation adAnim = AnimationUtils.loadAnimation(this, R.anim.ad_button_anim);
        moreAppImage.setAnimation(adAnim);

    }

    /**
     * Maps the EXIF orientation tag to degrees: ROTATE_90, ROTATE_180 and ROTATE_270 give 90, 180
     * and 270, and every other tag value, such as NORMAL or a flip, gives 0. Any exception, for
     * example an unreadable or missing file, is printed and also gives 0.
     */
    public static int getImageOrientation(String fullPath) {

        int orientation = 0;
        int imgOrientation = 0;

        try {
            File file = new File(fullPath);
            ExifInterface exifReader = new ExifInterface(file.getAbsolutePath());

            orientation = exifReader.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    imgOrientation = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    imgOrientation = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    imgOrientation = 270;
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return imgOrientation;

    }

    private void loadMoreApps() {
        // The progress bar stays visible until one of the two callbacks below hides it.
        moreAppsProgress.setVisibility(View.VISIBLE);
        // Sends a request to BASE_URL + "getapps"; v() below supplies the package name as
        // "app_id".
        c.b.b.m<String> stringRequest = new c.b.b.w.m(1,
                AppConstants2.BASE_URL + "getapps", new o.b_2<String>() {
            @Override
            public void b(String response) {
                moreAppsText.setVisibility(View.VISIBLE);
                moreAppsProgress.setVisibility(View.GONE);
                if (response != null) {
                    try {
                        // A null or empty response leaves the list without an adapter while the
                        // header text stays visible; a parse failure is caught and leaves it the
                        // same way.
                        if (!response.equals("")) {
                            // Parses the response into an AppInfo array with c.f.e.e_2.i, then
                            // saves the raw text under "ALL_APPS" before building the adapter.
                            List<AppInfo> lists = Arrays.asList(new c.f.e.e_2().i(response, AppInfo[].class));
                            h.b.d_2.i("ALL_APPS", response);
                            MoreAppsAdapter adapter =
                                    new MoreAppsAdapter(HomeActivity.this, lists);
                            moreAppsRecycler.setAdapter(adapter);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }, new o.a_2() {
            @Override
            public void a(c.b.b.t error) {
                // On failure both the progress bar and the "more apps" header are hidden, so the
                // section disappears.
                moreAppsProgress.setVisibility(View.GONE);
                moreAppsText.setVisibility(View.GONE);
            }
        }) {
            @Override
            protected Map<String, String> v() {
                Map<String, String> params = new HashMap<>();
                params.put("app_id", getPackageName());
                return params;
            }
        };
        stringRequest.T(false);
        c.b.b.w.o.a(this).a(stringRequest);
    }

    /**
     * Returns the default display's width in pixels, read from the system WindowManager.
     */
    public static int getScreenWidth(Context context) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.widthPixels;
    }

    //endregion /** Utility and helper methods */

    //region common click action

    private void onRateAndExit(Dialog dialog, View view) {
        // The exit count is saved before System.exit(0) ends the process, so checkRateDialog sees
        // it on the next launch.
        rateCount = h.b.d_2.b("rate", 0) + 1;
        h.b.d_2.g("rate", rateCount);
        // Opens the device home screen before dismissing the dialog and ending the process.
        Intent i = new Intent("android.intent.action.MAIN");
        i.addCategory("android.intent.category.HOME");
        i.setFlags(67108864);
        startActivity(i);
        dialog.dismiss();

        System.exit(0);
    }

    //end region

    private void checkRateDialog() {
        // Fires only when the saved count equals exactly 2: the first exit stores 1, the second
        // stores 2, and the next onCreate resets it to 0 and shows RateDialog, unless "isRated"
        // holds a nonzero value.
        if (h.b.d_2.b("rate", 0) == 2) {
            h.b.d_2.g("rate", 0);
            if (h.b.d_2.b("isRated", 0) == 0) {
                RateDialog rateDialog = new RateDialog();
                rateDialog.show(this);
            }
        }
    }

    /**
     * When h.b.e_2.f().j(this) is false, the tap goes to h.b.e_2.o(this) instead, and no event is
     * logged and q() is not called.
     */
    private void onFrameClick(View view) {
        clickAction = 1;
        if (h.b.e_2.f().j(this)) {
            Bundle bundle = new Bundle();
            bundle.putString("FrameButtonClick", "frameClick");
            FirebaseAnalytics.getInstance(HomeActivity.this).logEvent("FrameButtonClick", bundle);
            interstitialAd.q();
        } else {
            h.b.e_2.o(this);
        }
    }

    /**
     * Code 2 makes the callback open PhotoGalleryActivity; unlike the other feature taps, no
     * analytics event is logged.
     */
    private void onPhotoGalleryClick(View view) {
        clickAction = 2;
        interstitialAd.q();
    }

    private void openStoryMakerMarket(View view) {

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("market://details?id=com.samplestudio.photo.video.storymaker"));
        startActivity(intent);

    }

    /**
     * Starts the picker with request code redCode; onActivityResult maps codes 101 to 104 to
     * pickerMode. maxCount caps the selection, and the empty selectedList means nothing is
     * preselected.
     */
    public void openImagePicker(boolean multi_select, int redCode, int maxCount) {
        clickAction = 7;
        ArrayList<PickedImage> selectedList = new ArrayList<>();
        ImagePickerBuilderHolder.ImagePickerBuilder builder = ImagePickerBuilderHolder.create(this);
        builder.setToolbarColor("#FF8968");
        builder.setStatusBarColor("#FF8968");
        builder.setToolbarTextColor("#ffffff");
        builder.setToolbarIconColor("#ffffff");
        builder.setButtonColor("#FF8968");
        builder.setButtonTextColor("#ffffff");
        builder.setCameraEnabled(false);
        builder.setMultiSelect(multi_select);
        builder.setShowCamera(true);
        builder.setShowVideo(false);
        builder.setFolderTitle("Albums");
        builder.setGalleryTitle("Galleries");
        builder.setDoneText("Done");
        builder.setLimitMessage("You have reached selection limit");
        builder.setMaxCount(maxCount);
        builder.setEmptyMessage("");
        builder.setSelectedList(selectedList);
        builder.setShowImages(true);
        builder.setRequestCode(redCode);
        builder.setShowAlbum(true);
        builder.start();
    }

    public void showWelcomeDialog() {
        // Called from onCreate only on the first launch, because the stored "WELCOME" flag is set
        // to false before the dialog is shown.
        if (!isFinishing()) {
            Dialog dialog = new Dialog(this, R.style.ThemeWithCorners);
            dialog.setContentView(R.layout.welcome_dialog);
            // Not cancelable, so only the exit button closes it.
            dialog.setCancelable(false);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationTransition;
            TextView txtdesc = (TextView) dialog.findViewById(R.id.txtdesc);
            Button exit = (Button) dialog.findViewById(R.id.btnexit);
            h.b.e_2.E(this, exit);
            exit.setTypeface(Typeface.createFromAsset(getAssets(), AppConstants.FONT_BOLD));
            txtdesc.setTypeface(Typeface.createFromAsset(getAssets(), AppConstants.FONT_REGULAR));

            exit.setOnClickListener(view -> dialog.dismiss());
            dialog.show();
        }
    }

    /**
     * Turns the stored clickAction into a navigation step; the editor cases go through the pick*
     * methods, so the storage permission is checked before any picker opens.
     */
    class ActionResultCallback implements f0.g_2 {

        @Override
        public void a() {

            switch (clickAction) {

                case 1: {
                    Intent intent = new Intent(HomeActivity.this, MenuActivity.class);
                    startActivity(intent);
                }
                break;
                case 2: {
                    startActivity(new Intent(HomeActivity.this, PhotoGalleryActivity.class));
                }
                break;
                //collage
                case 3: {
                    pickMultipleImagesForCollage();
                }
                break;
                //square pic
                case 4: {
                    pickSingleImageForShape();
                }
                break;
                //scrapbook
                case 5: {
                    pickMultipleImagesForScrapBook();
                }
                break;
                //mirror
                case 6: {
                    pickSingleImageForMirror();
                }
                break;
                case 7: {
                    // Code 7 is set by openImagePicker and runs onImagesPicked, which needs
                    // pickerResultIntent to already hold a result.
                    onImagesPicked();
                }
                break;
                case 8:{
                    // Codes 8 and 9 both open WA_status, using the application context.
                    Intent intent = new Intent(getApplicationContext(), WA_status.class);
                    startActivity(intent);
                }
                break;
                case 9:{
                    Intent intent = new Intent(getApplicationContext(), WA_status.class);
                    startActivity(intent);
                }
                break;
                case 10: {
                    // Repeats the status-screen branching from the waStatusButton listener, minus
                    // the interstitialAd step, so the permission is checked again when the
                    // callback runs.
                    if (ContextCompat.checkSelfPermission(HomeActivity.this, "android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
                        Log.e("huhuhuhuhu", "onClick: fail");
                        if (!h.b.d_2.a("first_time", false)) {
                            Intent intent = new Intent(HomeActivity.this, HintActivity.class);
                            intent.putExtra("value", "splash");
                            startActivity(intent);
                            h.b.d_2.f("first_time", true);
                        } else {
                            Intent intent = new Intent(HomeActivity.this, MainActivity.class);
                            intent.putExtra("value", "splash");
                            startActivity(intent);
                        }
                    } else if (ContextCompat.checkSelfPermission(HomeActivity.this,
                            "android.permission.READ_EXTERNAL_STORAGE") != 0 && Build.VERSION.SDK_INT >= 23) {
                        if (e_2.b(HomeActivity.this, "android.permission.WRITE_EXTERNAL_STORAGE") && e_2.b(HomeActivity.this, "android.permission.READ_EXTERNAL_STORAGE")) {
                            showPermissionDialog();
                        } else {
                            ActivityCompat.requestPermissions(HomeActivity.this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"}, 1000);
                        }
                    }
                    break;
                }
            }
        }
    }

    /**
     * Registered on pickerAd in onResume; its a() forwards to onImagesPicked.
     */
    class PickedImagesCallback implements f0.g_2 {

        @Override
        public void a() {
            onImagesPicked();
        }
    }

    /**
     * Precondition: pickerResultIntent must carry an "ImagePickerImages" list. The id and
     * orientation arrays are index-aligned with that list; three picks give two arrays of length
     * 3, with entry i from image i.
     */
    public void onImagesPicked() {
        ArrayList<PickedImage> pick_list = pickerResultIntent.getParcelableArrayListExtra("ImagePickerImages");
        long[] photo_id_list = new long[pick_list.size()];
        int[] imgorientationList = new int[pick_list.size()];
        for (int i = 0; i < pick_list.size(); i++) {
            photo_id_list[i] = (long) ((PickedImage) pick_list.get(i)).getId();
            imgorientationList[i] = getImageOrientation(((PickedImage) pick_list.get(i)).getPath());
        }
        // Case 1 passes the whole picked list under "selected_image_path", while case 4 passes
        // only the first path string under the same key; cases 2 and 4 also set the scrapbook and
        // shape flags.
        switch (pickerMode) {

            case 1: {
                Intent intent = new Intent(this, CollageActivity.class);
                intent.putExtra("photo_id_list", photo_id_list);
                intent.putExtra("photo_orientation_list", imgorientationList);
                intent.putExtra("selected_image_path", pick_list);
                intent.putExtra("is_scrap_book", false);
                intent.putExtra("is_shape", false);
                startActivity(intent);
            }
            break;

            case 2: {

                Intent intent = new Intent(this, CollageActivity.class);
                intent.putExtra("photo_id_list", photo_id_list);
                intent.putExtra("photo_orientation_list", imgorientationList);
                intent.putExtra("is_scrap_book", true);
                intent.putExtra("is_shape", false);
                startActivity(intent);
            }
            break;

            case 3: {
                // The mirror editor receives only the first image's path plus a size limit from
                // ImageSizeUtil.calculateMaxSize(1, 1500f).
                int maxSize = ImageSizeUtil.calculateMaxSize(1, 1500.f);
                PickedImage  pickedImage= pick_list.get(0);
                Intent intent = new Intent(this, MirrorNewActivity.class);
                intent.putExtra("selectedImagePath", pickedImage.getPath());
                intent.putExtra("MAX_SIZE", maxSize);
                startActivity(intent);
            }
            break;

            case 4: {
                PickedImage pickedImage = pick_list.get(0);

                Intent intent = new Intent(this, CollageActivity.class);
                intent.putExtra("photo_id_list", photo_id_list);
                intent.putExtra("photo_orientation_list", imgorientationList);
                intent.putExtra("selected_image_path",  pickedImage.getPath());
                intent.putExtra("is_scrap_book", false);
                intent.putExtra("is_shape", true);
                startActivity(intent);
            }
            break;

            default:
                break;
        }

    }

    //region COLLAGE FRAME CLICK

    void pickMultipleImagesForCollage() {
        // Below API 23 the picker opens at once; otherwise checkStoragePermission either confirms
        // the grant or requests it and returns false, which ends the tap, so the user must tap
        // again after granting. Code 101 with up to nine images later becomes pickerMode 1.
        if (Build.VERSION.SDK_INT < 23 || checkStoragePermission()) {
            openImagePicker(true, 101, 9);
        }
    }

    void pickSingleImageForMirror() {
        // Single image, code 103, which later becomes pickerMode 3 for the mirror editor.
        if (Build.VERSION.SDK_INT < 23 || checkStoragePermission()) {
            openImagePicker(false, 103, 1);
        }
    }

    void pickMultipleImagesForScrapBook() {
        // Code 102, up to nine images, which later becomes pickerMode 2 for the scrapbook.
        if (Build.VERSION.SDK_INT < 23 || checkStoragePermission()) {
            openImagePicker(true, 102, 9);
        }
    }

    void pickSingleImageForShape() {
        // Single image, code 104, which later becomes pickerMode 4 for the shape collage.
        if (Build.VERSION.SDK_INT < 23 || checkStoragePermission()) {
            openImagePicker(false, 104, 1);
        }
    }

    //endregion

    //region Permission methods

    public boolean checkStoragePermission() {
        // Returns true when write storage is granted or the API level is below 23; otherwise it
        // requests the permission with code 1 and returns false, without waiting for the user's
        // answer.
        if (Build.VERSION.SDK_INT >= 23) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == 0) {
                return true;
            }
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            return false;
        }
        return true;
    }
    //endregion;

    //region Activity life cycle overriding methods

    public void showExitDialog() {
        // Not cancelable, so the user must pick exit, which runs onRateAndExit, or cancel, which
        // only dismisses.
        if (!isFinishing()) {
            Dialog dialog = new Dialog(this, R.style.ThemeWithCorners);
            dialog.setContentView(R.layout.exit_dialog);
            dialog.setCancelable(false);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationTransition;
            TextView txtdesc = (TextView) dialog.findViewById(R.id.txtdesc);
            Button exit = (Button) dialog.findViewById(R.id.btnexit);
            Button cancel = (Button) dialog.findViewById(R.id.btncancel);
            h.b.e_2.E(this, exit);
            h.b.e_2.E(this, cancel);
            cancel.setTypeface(Typeface.createFromAsset(getAssets(), AppConstants.FONT_BOLD));
            exit.setTypeface(Typeface.createFromAsset(getAssets(), AppConstants.FONT_BOLD));
            txtdesc.setTypeface(Typeface.createFromAsset(getAssets(), AppConstants.FONT_REGULAR));

            exit.setOnClickListener(view -> onRateAndExit(dialog, view));
            cancel.setOnClickListener(view -> dialog.dismiss());
            dialog.show();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Stored before any checks, so a cancelled pick with null data replaces the previous
        // result.
        pickerResultIntent = data;
        // A successful result for code 110 sets clickAction to 4 and calls q() on pickerAd; the
        // call is wrapped so that an exception is printed and does not escape.
        if (resultCode == Activity.RESULT_OK && requestCode == 110) {
            try {
                clickAction = 4;
                pickerAd.q();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Codes 101 to 104 only need non-null data, whatever the result code. For example, a
        // collage pick returned with code 101 sets pickerMode to 1, and onImagesPicked later opens
        // CollageActivity with is_scrap_book false.
        if (pickerResultIntent != null) {

            if (requestCode == 101) {
                pickerMode = 1;
                pickerAd.q();
            } else if (requestCode == 102) {
                pickerMode = 2;
                pickerAd.q();
            } else if (requestCode == 103) {
                pickerMode = 3;
                pickerAd.q();
            } else if (requestCode == 104) {
                pickerMode = 4;
                pickerAd.q();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes the top visible BaseFragment first; only when there is none does it show the
        // exit dialog.
        BaseFragment fr = TopFragmentUtil.getTopFragment(this);
        if (fr != null && fr.isVisible()) {
            fr.close();
        } else {
            showExitDialog();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // Must follow setContentView, because the welcome dialog and initViews both need the
        // inflated layout; initViews must also come before any listener is attached.
        if (h.b.d_2.a("WELCOME", true)) {
            h.b.d_2.f("WELCOME", false);
            showWelcomeDialog();
        }
        initViews();
        allVideoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickAction = 8;
                interstitialAd.q();
            }
        });
        // Posting with zero delay runs checkRateDialog on a later pass of the main thread's loop,
        // after onCreate returns.
        new Handler().postDelayed(() -> checkRateDialog(), 0L);
        setupClickListeners();
        // The result is ignored; this only requests the permission early, and the pick* methods
        // check it again.
        checkStoragePermission(); // request write storage if required
        GridLayoutManager mLayoutManager = new GridLayoutManager(this, 1, 0, false);
        moreAppsRecycler.setLayoutManager(mLayoutManager);
        y.A0(moreAppsRecycler, false);
        loadMoreApps();
        AdConstants.initAds(this, false);
        i0.G(this, adContainer, AdConstants.googleBannerId, AdConstants.facebookBannerId, AdConstants.bannerAdType, d0.BIG, R.layout.ad_google_layout_300_dp_home, R.layout.ad_facebook_layout_300_dp_home, MainApplication.sharedObjects, MainApplication.pendingObjects);

        // Both objects are created last, so the click listeners depend on onCreate finishing
        // before their first tap; onResume, which runs after onCreate, calls e(...) on them.
        interstitialAd = new f0(this);
        pickerAd = new f0(this);

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // e(...) is called only while the field i is false, so later resumes skip it once i has
        // become true; interstitialAd is null-checked here and pickerAd is not.
        if (interstitialAd != null && !interstitialAd.i) {
            interstitialAd.e(AdConstants.googleInterstitialId, AdConstants.facebookInterstitialId, AdConstants.interstitialSlot, false, new HomeActivity.ActionResultCallback());
        }
        if (!pickerAd.i) {
            pickerAd.e(AdConstants.googlePickerAdId, AdConstants.facebookPickerAdId, AdConstants.pickerAdSlot, false, new HomeActivity.PickedImagesCallback());
        }
    }

    //endregion;
}
