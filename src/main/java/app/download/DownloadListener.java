package app.download;

/** Told when a file download starts and when it has finished. */
public interface DownloadListener {
    void onStart();

    void onComplete();
}
