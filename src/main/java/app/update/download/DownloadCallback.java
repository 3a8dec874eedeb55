package app.update.download;

/**
 * What a {@link FileDownloader} download reports, on the main thread: progress in percent with
 * the bytes read so far, then success or failure, then finish.
 */
public class DownloadCallback {

    public void onProgress(int percent, long bytesRead) {
    }

    public void onSuccess() {
    }

    public void onFailure() {
    }

    public void onFinish() {
    }
}
