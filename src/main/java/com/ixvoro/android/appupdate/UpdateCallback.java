package com.ixvoro.android.appupdate;

/**
 * What an update check and its download report, in the order they happen.
 */
public interface UpdateCallback {
    void onCheckStart();

    void onCheckResult(boolean hasNewVersion);

    void onCheckError(String msg, Throwable e);

    void onDownloadStart();

    /**
     * progress is a percentage, 0 to 100.
     */
    void onDownloadProgress(long progress);

    void onDownloadError(String msg, Throwable e);

    void onDownloadSuccess();
}
