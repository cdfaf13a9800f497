package com.evdevan.comm.share;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.evdevan.comm.R;
import com.evdevan.comm.bean.OtherShareContentBean;

/**
 * Fills the telegraph (quick news) share picture: the news text in tv_content.
 */
public class NewsTelegraphShareHolder {

    private final View root;

    public NewsTelegraphShareHolder(Context context, ViewBinding layout) {
        root = layout.getRoot();
    }

    public void setTextContent(OtherShareContentBean bean) {
        TextView content = root.findViewById(R.id.tv_content);
        if (content != null && bean != null) {
            content.setText(bean.content);
        }
    }
}
