/*
 * Base class for new-stock fragments that load their data only when they become visible, and that
 * can swap their content for an empty or error view. Each time setUserVisibleHint reports the
 * fragment as visible, onVisible runs and calls the subclass's lazyLoad. Because of this, data is
 * requested again on every return to visibility, not only the first time. Both showEmptyView
 * overloads hide the content view, show the empty view, and choose the blank or failure icon and a
 * message from the error code. They differ only in whether an icon drawable is supplied.
 */
package com.velverio.market.module.newstock.fragment;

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

/**
 * Desc: 新股申购 BaseFragment
 */
public abstract class BaseNewStockFragment extends BaseFragment {
    /**
     * 可见时加载数据
     */
    public abstract void lazyLoad();

    /**
     * Mirrors the most recent visibility hint, so subclasses can check it before they update
     * views.
     */
    protected boolean isVisible;

    /**
     * 在这里实现Fragment数据的缓加载.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reads the hint back from the superclass after storing it, instead of using the parameter
        // directly.
        if (getUserVisibleHint()) {
            isVisible = true;
            onVisible();
        } else {
            isVisible = false;
            onInvisible();
        }
    }

    public void onVisible() {
        lazyLoad();
    }

    /**
     * Empty hook that subclasses may override to react when the fragment is hidden.
     */
    public void onInvisible() {

    }

    /**
     * 显示无数据或加载失败的提示界面，并设置对应图标
     */
    public void showEmptyView(int errorCode, View contentView, String reason, View emptyView, int drawId) {
        // For an error code other than NODATA or FAILURE, the content is still hidden and the
        // empty view shown, but the icons and text keep their previous state.
        contentView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
        ImageView iv_blank = (ImageView) emptyView.findViewById(R.id.iv_blank);
        ImageView iv_fail = (ImageView) emptyView.findViewById(R.id.iv_fail);
        TextView tv_content = (TextView) emptyView.findViewById(R.id.tv_content);
        ChangeSkinUtils.getInstance().setBase666Color(tv_content, MarketTabConfig.isNightSkin);
        // When reason is empty, the no-data message comes from string resources. In the failure
        // branch, the message comes from LanguageTransferUtils.
        if (errorCode == NODATA) {
            iv_blank.setVisibility(View.VISIBLE);
            iv_blank.setImageResource(drawId);
            iv_fail.setVisibility(View.GONE);
            tv_content.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(reason)) {
                tv_content.setText(context.getResources().getString(R.string.base_load_data_no_data4));
            } else {
                tv_content.setText(reason);
            }
        } else if (errorCode == FAILURE) {
            iv_blank.setVisibility(View.GONE);
            iv_fail.setVisibility(View.VISIBLE);
            iv_fail.setImageResource(drawId);
            tv_content.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(reason)) {
                tv_content.setText(LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_NET_WORK_ERROR3);
            } else {
                tv_content.setText(reason);
            }
        }

    }

    /**
     * 显示无数据或加载失败的提示界面，使用默认图标
     */
    public void showEmptyView(int errorCode, View contentView, String reason, View emptyView) {
        contentView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);

        ImageView iv_blank = (ImageView) emptyView.findViewById(R.id.iv_blank);
        ImageView iv_fail = (ImageView) emptyView.findViewById(R.id.iv_fail);
        TextView tv_content = (TextView) emptyView.findViewById(R.id.tv_content);
        ChangeSkinUtils.getInstance().setBase666Color(tv_content, MarketTabConfig.isNightSkin);

        if (errorCode == NODATA) {
            iv_blank.setVisibility(View.VISIBLE);
            iv_fail.setVisibility(View.GONE);
            tv_content.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(reason)) {
                tv_content.setText(context.getResources().getString(R.string.base_load_data_no_data4));
            } else {
                tv_content.setText(reason);
            }
        } else if (errorCode == FAILURE) {
            iv_blank.setVisibility(View.GONE);
            iv_fail.setVisibility(View.VISIBLE);
            tv_content.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(reason)) {
                tv_content.setText(LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_NET_WORK_ERROR3);
            } else {
                tv_content.setText(reason);
            }
        }
    }
}
