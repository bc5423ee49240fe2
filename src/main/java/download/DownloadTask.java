/*
 * Streams one URL on a new thread into a .part file beside the target, then renames it to the
 * final name. onStart runs on the caller's thread before that thread starts. Progress (through the
 * optional clickHandler) and onComplete are posted to the main looper. A failure only deletes the
 * .part file and logs the error.
 */
package download;

import android.os.Handler;
import android.os.Looper;

import app.download.DownloadListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads one file over HTTP into dir/name on a background thread. Progress and the finish are
 * reported on the main thread; the file is written under a temporary name and renamed when complete.
 */
public class DownloadTask<T> {

    public final Params<T> params;
    /**
     * Optional; when it is null, no progress is posted.
     */
    public ProgressListener clickHandler;

    public DownloadTask(Params<T> params) {
        this.params = params;
    }

    public static class Params<T> {
        public final String url;
        public final String dir;
        public final String name;

        public Params(String url, String dir, String name) {
            this.url = url;
            this.dir = dir;
            this.name = name;
        }
    }

    public interface ProgressListener {
        void onProgress(long downloaded, long total);
    }

    public void execute(final DownloadListener listener) {
        final Handler handler = new Handler(Looper.getMainLooper());
        listener.onStart();
        new Thread(new Runnable() {
            @Override
            public void run() {
                File target = new File(params.dir, params.name);
                // Writing to a separate .part file means the target name appears only once the
                // whole file is there.
                File part = new File(params.dir, params.name + ".part");
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(params.url).openConnection();
                    connection.setConnectTimeout(15000);
                    connection.setReadTimeout(15000);
                    // getContentLength gives -1 when the length is unknown, so a progress listener
                    // can receive -1 as the total.
                    final long total = connection.getContentLength();
                    InputStream in = connection.getInputStream();
                    OutputStream out = new FileOutputStream(part);
                    // Reads in 8 KB chunks and posts one progress update per read, so a 1 MB file
                    // posts at least 128 of them.
                    byte[] buffer = new byte[8192];
                    long done = 0;
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                        done += n;
                        // A final copy is needed for the anonymous Runnable to capture the running
                        // total.
                        final long downloaded = done;
                        if (clickHandler != null) {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    clickHandler.onProgress(downloaded, total);
                                }
                            });
                        }
                    }
                    out.close();
                    in.close();
                    connection.disconnect();
                    // renameTo returns false rather than throwing, so the failure is turned into
                    // an exception to reach the catch.
                    if (!part.renameTo(target)) {
                        throw new java.io.IOException("cannot rename " + part);
                    }
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onComplete();
                        }
                    });
                } catch (Exception e) {
                    // Removes the partial file so a later try starts fresh. onComplete is posted
                    // only on success.
                    part.delete();
                    android.util.Log.e("DownloadTask", "download failed: " + params.url, e);
                }
            }
        }).start();
    }
}
