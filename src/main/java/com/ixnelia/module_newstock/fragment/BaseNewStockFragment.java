/*
 * Base for new-stock fragments that ties the fragment's user-visible hint to a lazy load and draws
 * a shared empty or failure state. When the hint turns true, setUserVisibleHint sets visibleToUser
 * and calls onVisible, which runs the subclass's lazyLoad. When the hint turns false, it calls
 * onInvisible. showEmptyView and closeEmptyView switch between a caller's list and its empty
 * layout.
 */
package com.ixnelia.module_newstock.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evdevan.comm.base.BaseFragment;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.language.LanguageTransferUtils;
import com.velverio.market.R;
import com.velverio.market.applaction.MarketApplication;

import unnamed.MarketTabConfig;

public abstract class BaseNewStockFragment extends BaseFragment {
    /**
     * Updated on every setUserVisibleHint call to match getUserVisibleHint after super has stored
     * the new value.
     */
    public boolean visibleToUser;

    public abstract void lazyLoad();

    public void onInvisible() {
    }

    /**
     * lazyLoad runs on every true hint, not only the first, so a subclass that should load once
     * must guard that itself.
     */
    public void onVisible() {
        lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reads the hint back after super stores it, so the flag and the callbacks follow the
        // stored value.
        if (getUserVisibleHint()) {
            visibleToUser = true;
            onVisible();
        } else {
            visibleToUser = false;
            onInvisible();
        }
    }

    /**
     * type picks the branch: NODATA shows the blank image and FAILURE the fail image, each
     * replaced by drawable. Any other value leaves both images as the layout had them, but
     * listView is still hidden. A null or empty text falls back to a default message.
     */
    public void showEmptyView(int type, View listView, String text, View emptyViewLayout, int drawable) {
        listView.setVisibility(View.GONE);
        emptyViewLayout.setVisibility(View.VISIBLE);
        ImageView blankImage = (ImageView) emptyViewLayout.findViewById(R.id.iv_blank);
        ImageView failImage = (ImageView) emptyViewLayout.findViewById(R.id.iv_fail);
        TextView contentText = (TextView) emptyViewLayout.findViewById(R.id.tv_content);
        ImageView noActivityImage = (ImageView) emptyViewLayout.findViewById(R.id.iv_blank_noactivity);
        ChangeSkinUtils.getInstance().setBase666Color(contentText, MarketTabConfig.isNightSkin);
        // Skin images are set first. In the branch taken below, drawable then overwrites the
        // visible image, so only the hidden one and noActivityImage keep the skin picture.
        if (MarketTabConfig.isNightSkin) {
            blankImage.setImageResource(R.drawable.base_empty_nodata_dark);
            failImage.setImageResource(R.drawable.base_error_no_signal_dark);
            noActivityImage.setImageResource(R.drawable.base_new_request_fail_night);
        } else {
            blankImage.setImageResource(R.drawable.base_empty_nodata_light);
            failImage.setImageResource(R.drawable.base_error_no_signal_light);
            noActivityImage.setImageResource(R.drawable.base_new_request_fail_day);
        }
        if (type == NODATA) {
            blankImage.setVisibility(View.VISIBLE);
            blankImage.setImageResource(drawable);
            failImage.setVisibility(View.GONE);
            contentText.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(text)) {
                contentText.setText(context.getResources().getString(R.string.base_load_data_no_data4));
            } else {
                contentText.setText(text);
            }
        } else if (type == FAILURE) {
            blankImage.setVisibility(View.GONE);
            failImage.setVisibility(View.VISIBLE);
            failImage.setImageResource(drawable);
            contentText.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(text)) {
                contentText.setText(LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_NET_WORK_ERROR3);
            } else {
                contentText.setText(text);
            }
        }
    }

    /** Hides the empty view once there is content to show. */
    public void closeEmptyView(View emptyViewLayout) {
        emptyViewLayout.setVisibility(View.GONE);
    }
}
