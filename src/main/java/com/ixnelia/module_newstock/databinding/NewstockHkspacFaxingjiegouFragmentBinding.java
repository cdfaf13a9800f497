/*
 * Holds five views of the HK SPAC offer-structure layout, plus three data variables and a night
 * flag that the concrete subclass turns into text and visibility. Callers inflate or bind the
 * layout, then set the variables through the abstract setters. The getters only return what was
 * last set. Only the default-component inflate and bind are offered here.
 */
package com.ixnelia.module_newstock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.module_newstock.R;
import com.ixnelia.module_newstock.response.ResponseNewStockHKSPACFaXingJieGouBean;
import com.velverio.market.service.newstockService.response.ResponseIssuanceInfoSpac;

/**
 * Binding of layout/newstock_hkspac_faxingjiegou_fragment: a HK SPAC's offer structure tab (the
 * warrants/earn-out switch, the pie and its parts, the warrant and earn-out terms).
 */
public abstract class NewstockHkspacFaxingjiegouFragmentBinding extends ViewDataBinding {
    public final android.widget.FrameLayout blankView;

    public final android.widget.CheckBox btnCheck;

    public final android.widget.LinearLayout layoutContent;

    public final com.github.mikephil.charting.charts.PieChart pieChart;

    public final com.pulltorefresh.library.PullToRefreshScrollView refreshLayout;

    protected boolean mIsNight;

    /**
     * Decides whether the warrant and earn-out rows and the terms block are shown; false until
     * setIsTiChengQuanCheck runs.
     */
    protected boolean mIsTiChengQuanCheck;

    /**
     * Source of the share parts and the total; while it is null, those texts are left as they
     * were.
     */
    protected ResponseNewStockHKSPACFaXingJieGouBean.DataBean.FaXingJieGouData mFaXingJieGouData;

    /**
     * Source of the terms texts; the terms block stays hidden while this is null.
     */
    protected ResponseIssuanceInfoSpac.Databean mIssuanceInfo;

    protected NewstockHkspacFaxingjiegouFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout blankView, android.widget.CheckBox btnCheck, android.widget.LinearLayout layoutContent, com.github.mikephil.charting.charts.PieChart pieChart, com.pulltorefresh.library.PullToRefreshScrollView refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.blankView = blankView;
        this.btnCheck = btnCheck;
        this.layoutContent = layoutContent;
        this.pieChart = pieChart;
        this.refreshLayout = refreshLayout;
    }

    public abstract void setIsNight(boolean isNight);

    public boolean getIsNight() {
        return mIsNight;
    }

    /**
     * Each data setter is abstract so that the subclass can store the value and schedule a rebind;
     * setIsNight there schedules none.
     */
    public abstract void setIsTiChengQuanCheck(boolean isTiChengQuanCheck);

    public boolean getIsTiChengQuanCheck() {
        return mIsTiChengQuanCheck;
    }

    public abstract void setFaXingJieGouData(ResponseNewStockHKSPACFaXingJieGouBean.DataBean.FaXingJieGouData faXingJieGouData);

    public ResponseNewStockHKSPACFaXingJieGouBean.DataBean.FaXingJieGouData getFaXingJieGouData() {
        return mFaXingJieGouData;
    }

    public abstract void setIssuanceInfo(ResponseIssuanceInfoSpac.Databean issuanceInfo);

    public ResponseIssuanceInfoSpac.Databean getIssuanceInfo() {
        return mIssuanceInfo;
    }

    /**
     * Always uses DataBindingUtil's default component; no overload takes a component.
     */
    public static NewstockHkspacFaxingjiegouFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<NewstockHkspacFaxingjiegouFragmentBinding>inflateInternal(inflater, R.layout.newstock_hkspac_faxingjiegou_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static NewstockHkspacFaxingjiegouFragmentBinding bind(View view) {
        return (NewstockHkspacFaxingjiegouFragmentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.newstock_hkspac_faxingjiegou_fragment);
    }
}
