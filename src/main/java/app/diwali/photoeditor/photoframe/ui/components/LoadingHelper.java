package app.diwali.photoeditor.photoframe.ui.components;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Telephony;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;

import share.SharePackages;

/**
 * Share helper of the saved-photo screen: sends the saved image to one app, or to any app through
 * the chooser. The image goes through the app's FileProvider (authority package + ".provider").
 */
public class LoadingHelper {

    public void shareFacebook(Activity activity, String path) {
        shareToPackage(activity, path, "com.facebook.katana", "Facebook");
    }

    public void shareGooglePlus(Activity activity, String path) {
        shareToPackage(activity, path, "com.google.android.apps.plus", "Google+");
    }

    public void shareInstagram(Activity activity, String path) {
        shareToPackage(activity, path, "com.instagram.android", "Instagram");
    }

    public void shareMessageDefault(Activity activity, String path) {
        shareToPackage(activity, path, Telephony.Sms.getDefaultSmsPackage(activity), "Messages");
    }

    public void shareMessenger(Activity activity, String path) {
        shareToPackage(activity, path, "com.facebook.orca", "Messenger");
    }

    public void shareTwitter(Activity activity, String path) {
        shareToPackage(activity, path, SharePackages.twitterPackage, "Twitter");
    }

    public void shareMore(Activity activity, String path) {
        activity.startActivity(Intent.createChooser(imageIntent(activity, path), "Share Image"));
    }

    private Intent imageIntent(Activity activity, String path) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", new File(path)));
        return intent;
    }

    /** An app that is not installed gets a "Please Install <name>" toast instead. */
    private void shareToPackage(Activity activity, String path, String pkg, String name) {
        try {
            activity.getPackageManager().getApplicationInfo(pkg, 0);
        } catch (PackageManager.NameNotFoundException | NullPointerException e) {
            Toast.makeText(activity, "Please Install " + name, Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = imageIntent(activity, path);
        intent.setPackage(pkg);
        activity.startActivity(intent);
    }
}
