// Stand-in for azhon's AppUpdate download manager (io.github.azhon:appupdate, which the registry here
// does not serve): the members UpdateApkUtils calls. download() fetches apkUrl on a worker thread into
// the app's cache folder under apkName and tells the listener of its start, progress, end or error;
// downloadState is true while it runs. The notification icon and background toast are kept, not shown.
package com.azhon.appupdate.manager;

import android.app.Activity;

import com.azhon.appupdate.listener.OnDownloadListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadManager {
    private final Activity activity;
    private final String apkUrl;
    private final String apkName;
    private final OnDownloadListener listener;
    public volatile boolean downloadState;

    private DownloadManager(Builder builder) {
        this.activity = builder.activity;
        this.apkUrl = builder.apkUrl;
        this.apkName = builder.apkName;
        this.listener = builder.listener;
    }

    public void download() {
        downloadState = true;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (listener != null) {
                        listener.start();
                    }
                    File apk = new File(activity.getCacheDir(), apkName != null ? apkName : "update.apk");
                    HttpURLConnection connection = (HttpURLConnection) new URL(apkUrl).openConnection();
                    int max = connection.getContentLength();
                    try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(apk)) {
                        byte[] buffer = new byte[8192];
                        int progress = 0;
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                            progress += n;
                            if (listener != null) {
                                listener.downloading(max, progress);
                            }
                        }
                    } finally {
                        connection.disconnect();
                    }
                    downloadState = false;
                    // done only hands back the file. This stub starts no install, unlike the
                    // library, which by default opens the install screen for the finished APK.
                    if (listener != null) {
                        listener.done(apk);
                    }
                } catch (Exception e) {
                    downloadState = false;
                    if (listener != null) {
                        listener.error(e);
                    }
                }
            }
        }).start();
    }

    public static class Builder {
        private final Activity activity;
        private String apkUrl;
        private String apkName;
        private int smallIcon;
        private boolean showBgdToast;
        private OnDownloadListener listener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder apkUrl(String apkUrl) {
            this.apkUrl = apkUrl;
            return this;
        }

        public Builder apkName(String apkName) {
            this.apkName = apkName;
            return this;
        }

        public Builder smallIcon(int smallIcon) {
            this.smallIcon = smallIcon;
            return this;
        }

        public Builder showBgdToast(boolean showBgdToast) {
            this.showBgdToast = showBgdToast;
            return this;
        }

        public Builder onDownloadListener(OnDownloadListener listener) {
            this.listener = listener;
            return this;
        }

        public DownloadManager build() {
            return new DownloadManager(this);
        }
    }
}
