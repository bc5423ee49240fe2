/*
 * Shows the home grid of tool tiles and runs the permission, interstitial and picker sequence used
 * to start picking photos. Each tile gets one of three click listener classes with an index from 0
 * to 2. requestPermissions asks for image access through Dexter; once granted, it shows an
 * interstitial with ToolPickerListener, which on finish opens a picker chosen by pickMode.
 * pickMode is read only when the ad finishes, so it must hold the wanted mode by then.
 */
package app.dialog;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import app.ads.AdManager;
import app.diwali.photoeditor.photoframe.R;
import app.diwali.photoeditor.photoframe.activities.GridPickerActivity;
import app.diwali.photoeditor.photoframe.activities.PhotoPickerActivity;
import app.layout.PermissionUtils;
import prefs.PrefsHelper;
import app.layout.FrameConstants;
import app.photoframe.listeners.CallbackDispatcher;
import util.AppUtils;
import rating.PermissionDialog;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

public class ToolFragment extends Fragment {
    /**
     * Captured in onAttach and used as the context for Dexter, ads and picker intents.
     */
    public Activity activity;
    public ConstraintLayout collageLayout, editorLayout;
    public LinearLayout pixLabLayout, dripLayout, splashSqLayout, neonLayout, wingLayout, artLayout;
    /**
     * 1 opens the multi-image grid picker and 2 the single-photo picker; the default 0 and any
     * other value open nothing.
     */
    public int pickMode = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_tool, container, false);
        collageLayout = v.findViewById(R.id.conCollage);
        editorLayout = v.findViewById(R.id.conEditor);
        pixLabLayout = v.findViewById(R.id.linearPixLab);
        dripLayout = v.findViewById(R.id.linearDrip);
        splashSqLayout = v.findViewById(R.id.linearSplashSq);
        neonLayout = v.findViewById(R.id.linearNeon);
        wingLayout = v.findViewById(R.id.linearWing);
        artLayout = v.findViewById(R.id.linearArt);

        // Indexes repeat across the three listener classes, so a tile is identified by class plus
        // index, e.g. the drip tile is OptionClickListener with 1.
        collageLayout.setOnClickListener(new OptionClickListener(this, 0));
        editorLayout.setOnClickListener(new ShortcutClickListener(this, 0));
        pixLabLayout.setOnClickListener(new ToolClickListener(this, 0));
        dripLayout.setOnClickListener(new OptionClickListener(this, 1));
        splashSqLayout.setOnClickListener(new ShortcutClickListener(this, 1));
        neonLayout.setOnClickListener(new ToolClickListener(this, 1));
        wingLayout.setOnClickListener(new OptionClickListener(this, 2));
        artLayout.setOnClickListener(new ShortcutClickListener(this, 2));
        return v;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    public final void requestPermissions() {
        String[] permissions;
        // Android 13 (API 33) and later use READ_MEDIA_IMAGES; older versions ask for
        // WRITE_EXTERNAL_STORAGE instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions = new String[]{
                    Manifest.permission.READ_MEDIA_IMAGES
            };
        } else {
            permissions = new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            };
        }
        Dexter.withContext(activity)
                .withPermissions(permissions)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        // The two checks are independent; a permanently denied permission shows
                        // PermissionDialog instead of starting the ad and picker sequence.
                        if (report.areAllPermissionsGranted()) {
                            int intSlotA = FrameConstants.intSlotA;
                            AdManager.showInterstitialAd(activity, AppUtils.interstitialToolsShow, PrefsHelper.getBoolean("showLoaderInAds", false), PrefsHelper.getInt("adsLoaderTime", 1500), PrefsHelper.getBoolean("adsLoaderFullScreen", false), new ToolPickerListener());
                        }
                        if (report.isAnyPermissionPermanentlyDenied()) {
                            PermissionDialog.showPermissionDialog(activity);
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        // Continues straight to the system prompt without showing a rationale
                        // first.
                        token.continuePermissionRequest();
                    }
                })
                .withErrorListener(new CallbackDispatcher(this, 1))
                .onSameThread()
                .check();
    }

    public final class ToolPickerListener implements AdManager.ShowCallback {
        @Override
        public void onInterstitialFinished() {
            if (pickMode == 1) {
                // Asks for between 2 and 9 images; started through the fragment, so request code
                // 1001 returns to this fragment's onActivityResult.
                Intent intentGrid = new Intent(activity, GridPickerActivity.class);
                intentGrid.putExtra("KEY_LIMIT_MAX_IMAGE", 9);
                intentGrid.putExtra("KEY_LIMIT_MIN_IMAGE", 2);
                startActivityForResult(intentGrid, 1001);
            } else if (pickMode == 2) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putInt("MAX_COUNT", 1);
                bundle.putBoolean("PREVIEW_ENABLED", false);
                bundle.putBoolean("SHOW_CAMERA", false);
                // Storage permission is checked again before launching; if it fails, nothing
                // opens.
                if (PermissionUtils.hasStoragePermission(activity)) {
                    intent.setClass(activity, PhotoPickerActivity.class);
                    intent.putExtras(bundle);
                    // Started through the activity, so request code 233 returns to the activity's
                    // onActivityResult, not the fragment's.
                    activity.startActivityForResult(intent, 233);
                }
            }
        }

        @Override
        public void onInterstitialClosed() {
            // Requests the next interstitial once this one closes, so the next tool launch can
            // show one.
            AdManager.loadInterstitialAd(activity, AppUtils.interstitialGoogleId1, AppUtils.interstitialGoogleId2, AppUtils.interstitialGoogleId3, AppUtils.interstitialTimer);
        }
    }
}
