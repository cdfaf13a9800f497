/*
 * Shows one banner page. initView finds the image view once, and updateUI then loads each URL into
 * it with Glide, with rounded corners and a day or night default picture used as both placeholder
 * and error image. Loading is skipped when the context is null or its activity is destroyed.
 */
package com.fennoto.module.tradeassets.view;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.fennoto.module.tradeassets.R;

import unnamed.ThemeManager;

public class NetWorkImageHolderView extends Holder<String> {
    public ImageView mImageView;

    public Context mContext;

    public NetWorkImageHolderView(View itemView, Context context) {
        super(itemView);
        mContext = context;
    }

    @Override
    public void initView(View itemView) {
        mImageView = itemView.findViewById(R.id.ivPost);
    }


    @Override
    public void updateUI(String data) {
        //Glide 加载图片简单用法
        int imgId = ThemeManager.isNightMode() ? R.drawable.homepage_ad_default_night : R.drawable.homepage_ad_default_day;
        // RoundedCorners takes its radius in pixels, so 10 is pixels, not dp.
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(10)).error(imgId)
                .placeholder(imgId);
        try {
            // The context is cast to Activity, so it must be one. A failed cast is caught below,
            // and only its stack trace is printed.
            if (mContext != null && !((Activity) mContext).isDestroyed()) {
                Glide.with(mContext).load(data)
                        .apply(requestOptions)
                        .into(mImageView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
