/*
 * Runs a four-tab home screen whose tab fragments are all added once to one container, with only
 * home left visible; selectTab later swaps which one is shown and restyles the bar. A back press
 * builds a full-screen exit dialog and fills its ad card from the first entry of an app list
 * stored as JSON in preferences. Activity results go to the home-tab fragments, and a storage
 * permission grant for request 1 starts the creations fragment's file loader on a new thread. When
 * opened from the splash screen by a non-premium user, a ready splash ad is shown. Closing an ad
 * recreates the activity, which rebuilds every tab.
 */
package app.diwali.photoeditor.photoframe.activities;

import app.dialog.CreationFragment;
import app.dialog.MoreAppsFragment;
import app.dialog.PhotoFrameFragment;
import app.dialog.ToolFragment;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.ads.AdManager;
import app.diwali.photoeditor.photoframe.R;
import app.diwali.photoeditor.photoframe.model.AllAppData;
import app.layout.FrameConstants;
import app.photoframe.listeners.AdDismissListener;
import app.photoframe.listeners.AppListClickListener;
import app.photoframe.listeners.DialogCloseClickListener;
import app.photoframe.listeners.DialogDismissClickListener;
import listeners.HomeAndCreationClickListener;
import app.photoframe.listeners.NoOpClickListener;
import listeners.SettingsAndMoreAppsClickListener;
import listeners.ToolsAndExitClickListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import java.util.Arrays;
import java.util.List;

import com.google.gson.Gson;
import prefs.PrefsHelper;
import logging.AppLogger;
import rating.PermissionDialog;
import util.AppUtils;

public class MainActivity extends AdDismissListener {
    /**
     * Bound in onCreate; selectTab reads these in the order home, tools, more apps, creations, so
     * that order must match its index values.
     */
    public ImageView imgSetting, imgHome, imgTools, imgMoreApps, imgMyCreation, imgHomeLine, imgToolsLine, imgMoreAppsLine, imgMyCreationLine;
    public TextView txtHome, txtTools, txtMoreApps, txtMyCreation;
    public RelativeLayout relativeHome, relativeTools, relativeMoreApps, relativeMyCreation;
    public static final int INITIAL_TAB_INDEX = 0;
    /**
     * A new set of fragments is made for each activity instance, including after recreate(), which
     * is why onCreate first removes any fragments restored into the container.
     */
    public final PhotoFrameFragment homeFragment = new PhotoFrameFragment();
    public final ToolFragment toolsFragment = new ToolFragment();
    public final MoreAppsFragment moreAppsFragment = new MoreAppsFragment();
    public final CreationFragment myCreationFragment = new CreationFragment();
    /**
     * Starts as home because home is the only fragment onCreate leaves unhidden; selectTab hides
     * whatever this points to when the tab changes.
     */
    public Fragment currentFragment = homeFragment;

    @Override
    public void onActivityResult(int resultCode, int responseCode, Intent data) {
        super.onActivityResult(resultCode, responseCode, data);
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof PhotoFrameFragment){
                fragment.onActivityResult(resultCode, responseCode, data);
            }
        }
    }
    @Override
    public void onBackPressed() {
        // Avoids opening a dialog window on an activity that is already going away.
        if (isFinishing()) {
            return;
        }
        Dialog dialog = new Dialog(this, R.style.ThemeWithCorners);
        dialog.setContentView(R.layout.dialog_exit);
        if (dialog.getWindow() != null) {
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationTransitionBottomSheet;
            // The window fills the screen with a transparent background, so the dialog's own
            // backdrop layout covers everything and receives taps outside the card.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.getWindow().getDecorView().setSystemUiVisibility(4098);
        }
        ImageView imgClose = (ImageView) dialog.findViewById(R.id.imgClose);
        ImageView imgAd = (ImageView) dialog.findViewById(R.id.imgAdBanner);
        ImageView imgAdIcon = (ImageView) dialog.findViewById(R.id.imgAdIcon);
        TextView txtAdTitle = (TextView) dialog.findViewById(R.id.txtAdTitle);
        TextView txtAdDesc = (TextView) dialog.findViewById(R.id.txtAdDesc);
        TextView txtTryNow = (TextView) dialog.findViewById(R.id.txtTryNow);
        TextView txtExit = (TextView) dialog.findViewById(R.id.txtExit);
        RelativeLayout relativeBackgroundDialog = (RelativeLayout) dialog.findViewById(R.id.relativeBackgroundDialog);
        LinearLayout layoutDialog = (LinearLayout) dialog.findViewById(R.id.layoutDialog);

        // A tap on the backdrop closes the dialog. The card gets a listener that does nothing,
        // which makes it consume its own taps so they never reach the backdrop.
        relativeBackgroundDialog.setOnClickListener(new DialogDismissClickListener(dialog, 2));
        layoutDialog.setOnClickListener(NoOpClickListener.mainTarget);
        int slot = FrameConstants.intSlotA;

        // An empty string means no list was stored, and the ad views keep whatever the layout
        // gives them.
        String strMoreAppData = PrefsHelper.getString("more_app_data", "");
        if (!strMoreAppData.equals("")) {
            // The list is parsed again on every back press, and only element 0 is shown, even
            // though the whole list is handed to the try-now listener.
            List<AllAppData> arrayList = Arrays.asList((AllAppData[]) new Gson().fromJson(strMoreAppData, AllAppData[].class));
            if (arrayList.size() > 0) {
                // The banner path is relative: with domain_url_store D and banner b.png, the
                // request goes to D + "storage/b.png". The icon below is loaded exactly as stored.
                // The 0.05 thumbnail first shows a 5% size preview, then cross-fades to the full
                // image.
                Glide.with(this)
                        .load(PrefsHelper.getString("domain_url_store", "") + "storage/" + arrayList.get(0).getBanner())
                        .thumbnail(0.05f)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(imgAd);

                Glide.with(this)
                        .load(arrayList.get(0).getIcon())
                        .thumbnail(0.05f)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(imgAdIcon);

                txtAdTitle.setText(arrayList.get(0).getAppName());
                txtAdDesc.setText(arrayList.get(0).getDescription());
                txtTryNow.setOnClickListener(new AppListClickListener(this, dialog, arrayList));
            }
        }

        // Exit and close are wired even when no app data exists, so the dialog can always be left.
        txtExit.setOnClickListener(new ToolsAndExitClickListener(this, 1));
        imgClose.setOnClickListener(new DialogCloseClickListener(dialog, 0));

        dialog.show();
    }

    @Override
    public void onDialogDismiss() {
        super.onDialogDismiss();
        recreate();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        imgSetting = (ImageView) findViewById(R.id.imgSetting);
        imgHome = (ImageView) findViewById(R.id.imgHome);
        imgTools = (ImageView) findViewById(R.id.imgTools);
        imgMoreApps = (ImageView) findViewById(R.id.imgMoreApps);
        imgMyCreation = (ImageView) findViewById(R.id.imgMyCreation);

        imgHomeLine = (ImageView) findViewById(R.id.imgHomeLine);
        imgToolsLine = (ImageView) findViewById(R.id.imgToolsLine);
        imgMoreAppsLine = (ImageView) findViewById(R.id.imgMoreAppsLine);
        imgMyCreationLine = (ImageView) findViewById(R.id.imgMyCreationLine);

        txtHome = (TextView) findViewById(R.id.txtHome);
        txtTools = (TextView) findViewById(R.id.txtTools);
        txtMoreApps = (TextView) findViewById(R.id.txtMoreApps);
        txtMyCreation = (TextView) findViewById(R.id.txtMyCreation);

        relativeHome = (RelativeLayout) findViewById(R.id.relativeHome);
        relativeTools = (RelativeLayout) findViewById(R.id.relativeTools);
        relativeMoreApps = (RelativeLayout) findViewById(R.id.relativeMoreApps);
        relativeMyCreation = (RelativeLayout) findViewById(R.id.relativeMyCreation);

        // The splash ad needs all of these: intent extras present, isFromSplash true, not a
        // premium user, provider "Google", and an ad already loaded and ready. The LinearLayout
        // passed to show is new and never attached to the screen.
        if (getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();
            int slot = FrameConstants.intSlotA;
            if (bundle.getBoolean("isFromSplash", false)) {
                if (!PrefsHelper.getBoolean("is_premium_user", false)) {
                    if (AppUtils.appOpenSplashShow.equals("Google")) {
                        LinearLayout bannerContainer = new LinearLayout(this);
                        String appOpenSplashShow = AppUtils.appOpenSplashShow;
                        if (appOpenSplashShow != null && !appOpenSplashShow.equals("")) {
                            if (appOpenSplashShow.equals("Google")) {
                                if (AdManager.splashAd != null && AdManager.splashAd.isAdReady()) {
                                    AdManager.splashAd.show(MainActivity.this, bannerContainer);
                                }
                            }
                        }
                    }
                }
            }
        }

        FragmentManager fm = getSupportFragmentManager();
        // Tabs restored from a previous instance are removed so only the new four remain.
        for (Fragment old : fm.getFragments()) {
            if (old.getId() == R.id.fragment_container) {
                fm.beginTransaction().remove(old).commit();
            }
        }
        // The three side tabs are added hidden and home is added last without hide, so home is the
        // one visible. Each commit is queued and they run in the order committed.
        fm.beginTransaction().add(R.id.fragment_container, toolsFragment).hide(toolsFragment).commit();
        FragmentManager fm1 = getSupportFragmentManager();
        fm1.beginTransaction().add(R.id.fragment_container, moreAppsFragment).hide(moreAppsFragment).commit();
        FragmentManager fm2 = getSupportFragmentManager();
        fm2.beginTransaction().add(R.id.fragment_container, myCreationFragment).hide(myCreationFragment).commit();
        FragmentManager fm3 = getSupportFragmentManager();
        fm3.beginTransaction().add(R.id.fragment_container, homeFragment).commit();

        // This styling is the same as selectTab with index 0: home tinted and underlined with its
        // label hidden, the others white with labels showing.
        imgHome.setColorFilter(ContextCompat.getColor(this, R.color.theme_color));
        imgTools.setColorFilter(ContextCompat.getColor(this, R.color.white));
        imgMoreApps.setColorFilter(ContextCompat.getColor(this, R.color.white));
        imgMyCreation.setColorFilter(ContextCompat.getColor(this, R.color.white));
        imgHomeLine.setVisibility(View.VISIBLE);
        imgToolsLine.setVisibility(View.GONE);
        imgMoreAppsLine.setVisibility(View.GONE);
        imgMyCreationLine.setVisibility(View.GONE);
        txtHome.setVisibility(View.GONE);
        txtTools.setVisibility(View.VISIBLE);
        txtMoreApps.setVisibility(View.VISIBLE);
        txtMyCreation.setVisibility(View.VISIBLE);

        // One listener class serves two bar entries, and the int argument tells them apart.
        imgSetting.setOnClickListener(new SettingsAndMoreAppsClickListener(this, 0));

        relativeHome.setOnClickListener(new HomeAndCreationClickListener(this, 0));

        relativeTools.setOnClickListener(new ToolsAndExitClickListener(this, 0));

        relativeMoreApps.setOnClickListener(new SettingsAndMoreAppsClickListener(this, 1));

        relativeMyCreation.setOnClickListener(new HomeAndCreationClickListener(this, 1));
    }

    /**
     * Shows the tapped tab's fragment in place of the current one and marks its bar entry the way
     * onCreate marks home: tinted icon, visible underline, hidden label. index: 0 home, 1 tools,
     * 2 more apps, 3 creations.
     */
    public void selectTab(Fragment fragment, int index) {
        // Tapping the tab already shown skips the transaction but still reapplies the styling.
        if (fragment != currentFragment) {
            getSupportFragmentManager().beginTransaction().hide(currentFragment).show(fragment).commit();
            currentFragment = fragment;
        }
        ImageView[] icons = {imgHome, imgTools, imgMoreApps, imgMyCreation};
        ImageView[] lines = {imgHomeLine, imgToolsLine, imgMoreAppsLine, imgMyCreationLine};
        TextView[] labels = {txtHome, txtTools, txtMoreApps, txtMyCreation};
        for (int i = 0; i < icons.length; i++) {
            icons[i].setColorFilter(ContextCompat.getColor(this, i == index ? R.color.theme_color : R.color.white));
            lines[i].setVisibility(i == index ? View.VISIBLE : View.GONE);
            labels[i].setVisibility(i == index ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request 1: a grant makes a FileLoader bound to myCreationFragment and runs it on a new
        // thread. An empty grantResults, as when the request is cancelled, does nothing.
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                CreationFragment creationFragment = myCreationFragment;
                if (creationFragment != null) {
                    try {
                        new Thread(creationFragment.new FileLoader()).start();
                    } catch (Exception e) {
                        AppLogger.log("", "");
                    }
                }
            } else if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED) {
                boolean showRationale = false;
                // The permission checked depends on the OS: 33 and up checks READ_MEDIA_IMAGES, 23
                // to 32 checks WRITE_EXTERNAL_STORAGE, and below 23 showRationale stays false.
                // shouldShowRequestPermissionRationale returns false once the user has chosen not
                // to be asked again, and in that case PermissionDialog is shown.
                if (Build.VERSION.SDK_INT >= 33) {
                    showRationale = shouldShowRequestPermissionRationale(android.Manifest.permission.READ_MEDIA_IMAGES);
                } else if (Build.VERSION.SDK_INT >= 23) {
                    showRationale = shouldShowRequestPermissionRationale(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
                if (!showRationale) {
                    PermissionDialog.showPermissionDialog(this);
                }
            }
        }

        // Request 1212 handles a denial the same way as request 1, but a grant is only logged.
        if (requestCode == 1212) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                AppLogger.log("", "permission granted");
            } else if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED) {
                boolean showRationale = false;
                if (Build.VERSION.SDK_INT >= 33) {
                    showRationale = shouldShowRequestPermissionRationale(android.Manifest.permission.READ_MEDIA_IMAGES);
                } else if (Build.VERSION.SDK_INT >= 23) {
                    showRationale = shouldShowRequestPermissionRationale(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
                if (!showRationale) {
                    PermissionDialog.showPermissionDialog(this);
                }
            }
        }
    }
}
