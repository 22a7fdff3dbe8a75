package app.download.core;

import app.task.ConfigUpdate;

@Deprecated
public interface DownloadCallback {
    /**
     * Callback when task starts on download
     *
     * @param url        Task download url
     * @param configUpdate Task
     */
    void onTaskStart(String url, ConfigUpdate configUpdate);

    /**
     * Callback when task ends if success
     *
     * @param configUpdate Task
     */
    void onTaskComplete(ConfigUpdate configUpdate);

    /**
     * Callback when task ends if error
     *
     * @param configUpdate Task
     */
    void onTaskError(ConfigUpdate configUpdate);

    /**
     * Callback with download progress
     *
     * @param delta The bytes downloaded
     */
    void onProgress(long delta);

}
