package app.download.core;

@Deprecated
public interface DownloadCallback {
    /**
     * Callback when task starts on download
     *
     * @param url        Task download url
     * @param configUpdate Task
     */
    void onTaskStart(String url, DownloadRequest configUpdate);

    /**
     * Callback when task ends if success
     *
     * @param configUpdate Task
     */
    void onTaskComplete(DownloadRequest configUpdate);

    /**
     * Callback when task ends if error
     *
     * @param configUpdate Task
     */
    void onTaskError(DownloadRequest configUpdate);

    /**
     * Callback with download progress
     *
     * @param delta The bytes downloaded
     */
    void onProgress(long delta);

}
