/*
 * Detects screenshots by watching the external images table: on each change it reads the newest
 * image row and reports that path to the listener when it was added within ten seconds, contains a
 * screenshot keyword and differs from the last path reported. Nothing is reported before
 * startListen, and stopListen removes the observer.
 */
package com.evdevan.comm.utils;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

/**
 * Watches the media store for new screenshots and reports their file path.
 */
public class ScreenShotListenManager {

    public interface OnScreenShotListener {
        void onShot(String imagePath);
    }

    /** Images older than this (ms) when seen are not taken as fresh screenshots. */
    private static final long MAX_AGE_MS = 10_000;
    /**
     * Matched against the lower-cased path, so the Latin keywords match in any letter case.
     */
    private static final String[] KEYWORDS = {"screenshot", "screen_shot", "screen-shot", "screen shot", "screencapture", "screencap", "截屏", "截图"};

    private final Context context;
    /**
     * Main-looper handler, so onChange, the query and the listener all run on the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnScreenShotListener listener;
    private ContentObserver observer;
    /**
     * Path last reported; stops the same image being reported again when later changes arrive for
     * it.
     */
    private String lastPath;

    private ScreenShotListenManager(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static ScreenShotListenManager newInstance(Context context) {
        return new ScreenShotListenManager(context);
    }

    public void setListener(OnScreenShotListener listener) {
        this.listener = listener;
    }

    public void startListen() {
        // A second start does nothing, so the observer is never registered twice.
        if (observer != null) {
            return;
        }
        observer = new ContentObserver(handler) {
            @Override
            public void onChange(boolean selfChange, Uri uri) {
                checkLatest();
            }
        };
        // true also takes changes to descendant URIs, so single image rows report too.
        context.getContentResolver().registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, observer);
    }

    public void stopListen() {
        if (observer != null) {
            context.getContentResolver().unregisterContentObserver(observer);
            observer = null;
        }
    }

    @SuppressWarnings("deprecation")
    private void checkLatest() {
        String[] columns = {MediaStore.Images.ImageColumns.DATA, MediaStore.Images.ImageColumns.DATE_ADDED};
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                columns, null, null, MediaStore.Images.ImageColumns.DATE_ADDED + " DESC")) {
            if (cursor == null || !cursor.moveToFirst()) {
                return;
            }
            String path = cursor.getString(0);
            // DATE_ADDED is in seconds; times 1000 to compare with currentTimeMillis.
            long added = cursor.getLong(1) * 1000;
            if (path == null || path.equals(lastPath) || System.currentTimeMillis() - added > MAX_AGE_MS) {
                return;
            }
            String lower = path.toLowerCase();
            for (String key : KEYWORDS) {
                if (lower.contains(key)) {
                    lastPath = path;
                    if (listener != null) {
                        listener.onShot(path);
                    }
                    return;
                }
            }
        } catch (Exception e) {
            LogUtil.e("ScreenShotListen", String.valueOf(e.getMessage()));
        }
    }
}
