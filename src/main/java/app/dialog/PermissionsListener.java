/*
 * Receives Dexter's result for the tool permissions. When every permission is granted, it shows an
 * interstitial ad set up from `AppUtils` and stored preferences, then continues with a
 * `ToolPickerListener` of the host. When any permission is permanently denied, it opens the
 * permission dialog instead.
 */
package app.dialog;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

import app.ads.AdManager;
import prefs.PrefsHelper;
import util.AppUtils;
import rating.PermissionDialog;

public final class PermissionsListener implements MultiplePermissionsListener {

    public final ToolFragment host;

    public PermissionsListener(ToolFragment host) {
        this.host = host;
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken permissionToken) {
        // The request always continues without a custom explanation, so the system prompt is shown
        // again.
        permissionToken.continuePermissionRequest();
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        if (report.areAllPermissionsGranted()) {
            // The preference defaults of false, 1500 and false apply when those keys have never
            // been stored.
            AdManager.showInterstitialAd(host.activity, AppUtils.interstitialToolsShow, PrefsHelper.getBoolean("showLoaderInAds", false), PrefsHelper.getInt("adsLoaderTime", 1500), PrefsHelper.getBoolean("adsLoaderFullScreen", false), host.new ToolPickerListener());
        }
        if (report.isAnyPermissionPermanentlyDenied()) {
            PermissionDialog.showPermissionDialog(host.activity);
        }
    }

}
