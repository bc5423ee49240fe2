/*
 * Prepares a camera capture by creating an empty JPEG file and an intent that asks the camera app
 * to write into it through a FileProvider URI, remembering the file's path in imagePath.
 * scanMediaFile later runs the media scanner on that path and reports the result through
 * ScanResultCallback by way of MediaScanListener. createCaptureIntent must succeed first, or the
 * scan reports null.
 */
package app.layout;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import logging.AppLogger;

public final class CapturedImage implements Serializable {

    public String imagePath;

    /**
     * Builds camera capture intent.
     *
     * @param context the context
     * @param options the picker options
     * @return an intent for capturing photos, or null if the target file could not be created
     */
    public final Intent createCaptureIntent(Context context, PickerOptions options) {
        final Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);


        final ImageSource2 source = options.source;
        final String directory = source.label;

        File sourceDir;
        // When source.isDefault is true, the label is used as a full directory path; otherwise it
        // names a subfolder of the public DCIM directory.
        if (source.isDefault) {
            sourceDir = new File(directory);
        } else {
            sourceDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), directory);
        }

        File targetFile = null;
        // mkdirs runs only if the directory is missing; if it fails, no file is created and the
        // method returns null.
        if (!sourceDir.exists() && !sourceDir.mkdirs()) {
            AppLogger.log("ImageHelper", "Oops! Failed create " + directory);
        } else {
            // The prefix is IMG_ plus a timestamp with second resolution; createTempFile adds a
            // unique number before .jpg, so two captures in the same second get different files.
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
            String filename = "IMG_" + timeStamp;
            try {
                targetFile = File.createTempFile(filename, ".jpg", sourceDir);
            } catch (IOException sourceFile) {
                AppLogger.log("ImageHelper", "Oops! Failed create " + filename + " file");
                targetFile = null;
            }
        }

        if (targetFile == null) {
            return null;
        }
        Context applicationContext = context.getApplicationContext();
        // The authority is the package name plus ".provider"; it must match a FileProvider
        // authority configured for the app, or getUriForFile fails.
        Uri requestFile = FileProvider.getUriForFile(applicationContext, String.format(Locale.ENGLISH, "%s%s", applicationContext.getPackageName(), ".provider"), targetFile);
        // imagePath is set only once a file exists, and scanMediaFile depends on it.
        imagePath = targetFile.getAbsolutePath();

        captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, requestFile);

        // Each activity that can handle the capture intent gets read and write access to the URI,
        // because the camera app writes the photo into it.
        List<ResolveInfo> targetActivities = context.getPackageManager()
                .queryIntentActivities(captureIntent, PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo resolveInfo : targetActivities) {
            context.grantUriPermission(resolveInfo.activityInfo.packageName, requestFile,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }

        return captureIntent;
    }

    /**
     * Scans the current image.
     *
     * @param context the context
     * @param callback the scan result callback
     */
    public final void scanMediaFile(Context context, ScanResultCallback callback) {
        // With no prior capture, the callback gets null at once instead of a list.
        if (imagePath == null) {
            callback.onScanned(null);
            return;
        }

        // The URI is parsed from the plain file path, so uri.getPath() gives that path back for
        // the scanner.
        Uri uri = Uri.parse(new File(imagePath).toString());
        if (uri != null) {
            Context applicationContext = context.getApplicationContext();
            // When scanning completes, the listener builds a single ImageItem from imagePath,
            // passes it to the callback, and then revokes the URI grants.
            MediaScanListener listener = new MediaScanListener(this, callback, context, uri);
            MediaScannerConnection.scanFile(applicationContext, new String[]{uri.getPath()}, null, listener);
        }
    }
}
