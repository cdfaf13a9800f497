package com.evdevan.comm.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.evdevan.comm.R;
import com.evdevan.comm.bean.OtherShareContentBean;

/**
 * Fills the live-course (XET) and the telegraph (quick news) share pictures (the text in tv_content)
 * and gives the thumbnail of the share link.
 */
public class LiveShareHolder {

    private final Context context;
    private final View root;

    public LiveShareHolder(Context context, ViewBinding layout) {
        this.context = context;
        root = layout.getRoot();
    }

    public void setTextContent(OtherShareContentBean bean) {
        TextView content = root.findViewById(R.id.tv_content);
        if (content != null && bean != null) {
            content.setText(bean.content);
        }
    }

    /** Thumbnail of the share link: the app's share icon. */
    public Bitmap getTouBitmap() {
        return BitmapFactory.decodeResource(context.getResources(), R.drawable.ixnelia_share_icon);
    }
}
