// Stand-in for the download callbacks of azhon's AppUpdate (io.github.azhon:appupdate, which the
// registry here does not serve): what the app's ApkDownloadListener is told while DownloadManager
// fetches the new APK.
package com.azhon.appupdate.listener;

import java.io.File;

public interface OnDownloadListener {
    void start();

    /** Bytes received so far of max (max is -1 when the server gives no length). */
    void downloading(int max, int progress);

    void done(File apk);

    void error(Throwable e);
}
