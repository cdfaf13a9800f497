// Stand-in for EasyPhotos' picked photo (com.huantansheng:EasyPhotos, JitPack only): the picture's
// uri, as the trade H5 pages hand it to their web page's file chooser.
package com.huantansheng.easyphotos.models.album.entity;

import android.content.Context;
import android.net.Uri;

public class Photo {
    public Uri uri;

    public Photo(Context context, Uri uri) {
        this.uri = uri;
    }
}
