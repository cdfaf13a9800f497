/*
 * Abstract binding for the CCASS delivery page. It holds the layout's fourteen views under their
 * layout names, and nine of them again under the aliases the page uses. The constructor stores
 * every view argument, then points each alias at one of those same views; contentLayout is the
 * only alias with no argument and is looked up in the root by id. The activity and isNight
 * variables are set through abstract setters; getV returns the stored activity and setV forwards
 * to setActivity.
 */
package com.ixnelia.module_newstock.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.base.BaseLoadingEmptyView;
import com.evdevan.comm.view.TopTitleView;
import com.ixnelia.module_newstock.R;
import com.ixnelia.module_newstock.activity.NewStockMarginCcassDeilveryActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binding of layout/margin_ccass_delivery_activity, a new stock's brokers' margin and CCASS
 * delivery: the layout's views under the names its first-commit Impl gives them and, beside them,
 * under the names the page reads (title bar, state layout, content, the margin-type drop-down,
 * the brokers' total, the three sortable column titles, the rate's tip, the feedback link); the
 * page's variable v is the Impl's activity.
 */
public abstract class MarginCcassDeliveryActivityBinding extends ViewDataBinding {
    public final BaseLoadingEmptyView emptyFrameView;
    public final ImageView ivIntroduce;
    public final LinearLayout llHeader;
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;
    public final TopTitleView topTitleview;
    public final TextView tvColumnName;
    public final TextView tvColumnOne;
    public final TextView tvColumnThree;
    public final TextView tvColumnTwo;
    public final TextView tvHeaderName;
    public final TextView tvHeaderSelect;
    public final TextView tvHeaderValue;
    public final TextView tvMore;

    // the page's names for the same views
    public final TopTitleView titleBar;
    public final BaseLoadingEmptyView loadingLayout;
    /**
     * Not passed in but looked up in the root by id, so it is null if the root holds no view with
     * that id.
     */
    public final RelativeLayout contentLayout;
    public final TextView tvMarginType;
    public final TextView tvTotal;
    /**
     * The three sort aliases do not follow the column names in order: delivery is column one,
     * margin column two and rate column three, so tvSortRate is tvColumnThree.
     */
    public final TextView tvSortDelivery;
    public final TextView tvSortMargin;
    public final TextView tvSortRate;
    public final ImageView rateTip;
    public final TextView feedbackView;

    /**
     * Set only by the subclass's setActivity; getV reads it back and returns null until then.
     */
    protected NewStockMarginCcassDeilveryActivity mActivity;
    protected Boolean mIsNight;

    /**
     * The views arrive sorted alphabetically by field name (tvColumnThree before tvColumnTwo), and
     * each goes to the field of the same name, so a subclass must pass them in this order.
     */
    protected MarginCcassDeliveryActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
            BaseLoadingEmptyView emptyFrameView, ImageView ivIntroduce, LinearLayout llHeader,
            RecyclerView recyclerView, SmartRefreshLayout refreshLayout, TopTitleView topTitleview,
            TextView tvColumnName, TextView tvColumnOne, TextView tvColumnThree, TextView tvColumnTwo,
            TextView tvHeaderName, TextView tvHeaderSelect, TextView tvHeaderValue, TextView tvMore) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyFrameView = emptyFrameView;
        this.ivIntroduce = ivIntroduce;
        this.llHeader = llHeader;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.topTitleview = topTitleview;
        this.tvColumnName = tvColumnName;
        this.tvColumnOne = tvColumnOne;
        this.tvColumnThree = tvColumnThree;
        this.tvColumnTwo = tvColumnTwo;
        this.tvHeaderName = tvHeaderName;
        this.tvHeaderSelect = tvHeaderSelect;
        this.tvHeaderValue = tvHeaderValue;
        this.tvMore = tvMore;
        titleBar = topTitleview;
        loadingLayout = emptyFrameView;
        contentLayout = _root.findViewById(R.id.content_layout);
        tvMarginType = tvHeaderSelect;
        tvTotal = tvHeaderValue;
        tvSortDelivery = tvColumnOne;
        tvSortMargin = tvColumnTwo;
        tvSortRate = tvColumnThree;
        rateTip = ivIntroduce;
        feedbackView = tvMore;
    }

    public abstract void setActivity(NewStockMarginCcassDeilveryActivity activity);

    public abstract void setIsNight(Boolean isNight);

    /** The page's name for the activity variable. */
    public NewStockMarginCcassDeilveryActivity getV() {
        return mActivity;
    }

    /**
     * Keeps the page's name working and adds nothing beyond setActivity, so whatever the
     * subclass's setActivity does also happens here.
     */
    public void setV(NewStockMarginCcassDeilveryActivity activity) {
        setActivity(activity);
    }
}
