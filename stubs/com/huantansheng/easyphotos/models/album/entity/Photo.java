// Stand-in for EasyPhotos' picked photo (com.huantansheng:EasyPhotos, JitPack only): the picture's
// uri, as the trade H5 pages hand it to their web page's file chooser, and its file name or path
// (what the content resolver names it, else the uri's path), from which the cash-in page reads the
// picture's type.
package com.huantansheng.easyphotos.models.album.entity;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

public class Photo {
    public Uri uri;
    public String path;

    public Photo(Context context, Uri uri) {
        this.uri = uri;
        this.path = uri.getPath() == null ? "" : uri.getPath();
        if ("content".equals(uri.getScheme())) {
            try (Cursor c = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
                if (c != null && c.moveToFirst() && c.getString(0) != null) {
                    this.path = c.getString(0);
                }
            } catch (RuntimeException ignored) {
                // no provider answers for the uri: its path stands
            }
        }
    }
}
