package com.evdevan.comm.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.evdevan.comm.service.response.ResponseAdlist;
import com.ixnelia.quotes.R;

import java.util.List;

/**
 * The ad banner block of a stock's pages (the teletext page's grey-market ad, the quote tab's ad
 * row): shows the first ad of the start-up list (FlashStartupHelper.adList) that has a picture;
 * its close icon hides the block and tells the listener.
 */
public class ADBannerViewHolder {

    public interface OnCloseListener {
        void onClose();
    }

    public final Context context;
    public final View rootView;
    public OnCloseListener closeListener;

    public ADBannerViewHolder(Context context, View rootView, List adList) {
        this.context = context;
        this.rootView = rootView;
        ImageView image = rootView.findViewById(R.id.ad_banner_image);
        if (image != null && adList != null) {
            for (Object item : adList) {
                if (item instanceof ResponseAdlist.DataBean && ((ResponseAdlist.DataBean) item).getResourceurl() != null) {
                    Glide.with(context).load(((ResponseAdlist.DataBean) item).getResourceurl()).into(image);
                    break;
                }
            }
        }
        View close = rootView.findViewById(R.id.ad_banner_close);
        if (close != null) {
            close.setOnClickListener(v -> {
                rootView.setVisibility(View.GONE);
                if (closeListener != null) {
                    closeListener.onClose();
                }
            });
        }
    }

    public void setOnClickLister(OnCloseListener listener) {
        this.closeListener = listener;
    }
}
