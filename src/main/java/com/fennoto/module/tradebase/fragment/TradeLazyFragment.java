/*
 * A lazy-loading base fragment that turns lifecycle and hide/show changes into three subclass
 * hooks: onResumeLoad, visibleToUser and invisibleToUser. Each hook receives a PageLoadingBean
 * with a log text describing the trigger. A view-lifecycle observer reports visibility on every
 * view lifecycle event, and onHiddenChanged reports show/hide toggles. onResume uses
 * isFirstLoading to tell the first resume of a view apart from later ones; onDestroyView clears
 * that flag. getCurBrokerKey works out the broker key and market type from the "data" bundle in
 * the arguments, falling back to other sources.
 */
package com.fennoto.module.tradebase.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.evdevan.comm.base.BaseApplication;
import com.fennoto.module.tradebase.R;
import com.fennoto.module.tradecomm.bean.PageLoadingBean;

import unnamed.BrokerAccountSession;
import unnamed.AppLogger;
import unnamed.ResourceUtils;
import unnamed.TradeConfig;

public abstract class TradeLazyFragment extends TradeBaseFragment {
    public String formPage;
    public boolean isFirstLoading;
    public boolean isFirstToUser;
    public String mBrokerKey;
    public String mktType;
    /**
     * Shared by onHiddenChanged and the lifecycle observer; the last event to fire decides its
     * value.
     */
    boolean isVisibleToUser;

    /**
     * 数据获取
     */
    public void execDate(PageLoadingBean tradePageLoading) {
    }

    /**
     * 改变样式
     */
    public abstract void changSkin();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the flag makes the first resume after the view is recreated count as a first
        // load again.
        isFirstLoading = false;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        String str = formPage + "," + mktType + ",页面可见性 onHiddenChanged";
        // Being shown counts as visible only while the fragment is resumed. A fragment unhidden
        // while paused is reported invisible.
        if (!hidden && isResumed()) {
            isVisibleToUser = true;
            str = str + " 显示";
        } else {
            isVisibleToUser = false;
            str = str + " 被隐藏了";
        }
        // Hide/show toggles always pass false as the first-visible flag and as the pause flag.
        if (isVisibleToUser)
            visibleToUser(false, new PageLoadingBean(false, str));
        else
            invisibleToUser(false, new PageLoadingBean(false, str));
        AppLogger.debug(str);
    }

    @Override
    public void onResume() {
        super.onResume();
        // For example, view created then resumed gives onResumeLoad(true). A later pause and
        // resume gives onResumeLoad(false). A hidden fragment gets neither call.
        if (!isHidden() && !isFirstLoading) {
            onResumeLoad(true, new PageLoadingBean(false, formPage + ",TradeLazy_onFirstResume"));
            isFirstLoading = true;
        } else if (!isHidden() && isFirstLoading) {
            onResumeLoad(false, new PageLoadingBean(false, formPage + ",TradeLazy_onResume"));
        }
    }

    /**
     * 页面视图就绪
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getViewLifecycleOwner().getLifecycle().addObserver(new LifecycleEventObserver() {

            @Override
            public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                // This is reset on every event, so only ON_RESUME of an unhidden fragment reports
                // visible. Every other event, including ON_START and ON_DESTROY, reports invisible
                // with the pause flag true.
                isVisibleToUser = false;
                String str = formPage + "," + mktType + ",页面可见性 ";
                if (event == Lifecycle.Event.ON_CREATE) {
                    // Set on ON_CREATE and cleared after the first visibleToUser call. If the view
                    // resumes while hidden, the flag stays true until a visible ON_RESUME.
                    isFirstToUser = true;
                    str = str + "ON_CREATE 首次创建";
                } else if (event == Lifecycle.Event.ON_RESUME) {
                    str = str + "ON_RESUME ";
                    if (!isHidden())
                        isVisibleToUser = true;
                    else
                        str = str + "被隐藏了";
                } else if (event == Lifecycle.Event.ON_PAUSE) {
                    str = str + "ON_PAUSE ";
                } else if (event == Lifecycle.Event.ON_STOP) {
                    str = str + "ON_STOP ";
                } else {
                    str = str + event;
                }
                if (isVisibleToUser) {
                    visibleToUser(isFirstToUser, new PageLoadingBean(false,str));
                    isFirstToUser = false;
                } else
                    invisibleToUser(true, new PageLoadingBean(false,str));
                AppLogger.debug(str);
            }
        });
    }

    /**
     * 切换到该页面
     */
    public void visibleToUser(boolean isFirstToUser, PageLoadingBean pageLoadingBean) {
    }

    /**
     * 离开该页面
     */
    public void invisibleToUser(boolean isPause, PageLoadingBean pageLoadingBean) {
    }

    /**
     * 可见状态下
     */
    public void onResumeLoad(boolean isFirst, PageLoadingBean pageLoadingBean) {
    }

    /**
     * 设置RDS推送数据
     */
    public void updateRDSPushView(String handicap,boolean isBid, String count, float balance1) {

    }

    /**
     * Precedence for the key: the bundle's "org" value comes first. When isTradeBook is false, the
     * resource key replaces it. If the key is still empty, the session key is used. The result is
     * upper-cased and stored in mBrokerKey. For example, "abc" from the arguments returns "ABC"
     * when isTradeBook is true.
     */
    public String getCurBrokerKey() {
        String brokerKey = "";
        if (getArguments() != null) {
            Bundle bundleTmp = getArguments().getBundle("data");
            if (bundleTmp != null) {
                brokerKey = bundleTmp.getString("org");
                mktType = bundleTmp.getString("mktType");
                // formPage is only overwritten by a non-empty value, so an earlier one is kept
                // otherwise.
                String formPage = bundleTmp.getString("formPage");//跳转页面标识
                if (!TextUtils.isEmpty(formPage))
                    this.formPage = formPage;
            }
        }
        // A missing market type falls back to the configured default.
        if (TextUtils.isEmpty(mktType))
            mktType = TradeConfig.getInstance().defaultMarketType;
        if (!BaseApplication.isTradeBook())
            brokerKey = ResourceUtils.getString2(R.string.org_broker_key);
        if (TextUtils.isEmpty(brokerKey))
            brokerKey = BrokerAccountSession.getBrokerKey();
        mBrokerKey = brokerKey.toUpperCase();
        return mBrokerKey;
    }
}
