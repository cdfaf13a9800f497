/*
 * Holds one page's views under two sets of names at once: the layout names passed into the
 * constructor and the fragment's names. Each pair points at the same view object. The constructor
 * fills both finals of a pair in one chained assignment, so a change made through either name
 * shows under the other. Five views have no second name: rbLeft, rbRight, shareTips, tvTitleFourth
 * and tvTitleFirst. A nullable night flag is kept for subclasses to set.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.view.BaseLoadingView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binding of layout/fragment_broker_stock_change (BrokerStockChangeFragment: one page of the
 * broker position changes). The first commit's Impl hands over the views under the layout's
 * names; the fragment reads the same views under its own older names, kept here beside them.
 */
public abstract class FragmentBrokerStockChangeBinding extends ViewDataBinding {
    public final BaseLoadingView baseLoading;
    public final ConstraintLayout clHeader;
    public final TextView tvHeader;
    public final ImageView ivEmpty1;
    public final ImageView ivShare;
    public final RelativeLayout llNoData;
    public final RadioGroup radioGroup;
    public final RadioButton rbLeft;
    public final RadioButton rbRight;
    public final RecyclerView rvList;
    public final TextView shareTips;
    public final SmartRefreshLayout smartRefreshLayout;
    public final TextView tvTitleSecond;
    public final TextView tvTitleFifth;
    public final TextView tvTitleFourth;
    public final TextView tvTitleFirst;
    public final TextView tvTitleThird;

    // the fragment's names for the same views
    public final BaseLoadingView Loadinglayout;
    public final ConstraintLayout rlTitle;
    /** the trade date over the list; a tap picks another date */
    public final TextView ivDate;
    public final ImageView nodataIv;
    public final ImageView shareRl;
    public final RelativeLayout nodataLayout;
    public final RadioGroup rg;
    public final RecyclerView contentRv;
    public final SmartRefreshLayout refreshLayout;
    public final TextView tvShareLabel2;
    public final TextView tvShareLabel3;
    /** the share column's title; a tap explains the share */
    public final TextView tvZhanbishuoming;

    /**
     * Null until set, so readers must check it before unboxing.
     */
    @Nullable
    protected Boolean mIsNight;

    /**
     * The parameters carry only the layout names. The five title TextViews come in a row, so
     * swapping two of them still compiles but binds the wrong columns.
     */
    protected FragmentBrokerStockChangeBinding(Object bindingComponent, View root, int localFieldCount,
            BaseLoadingView baseLoading, ConstraintLayout clHeader, TextView tvHeader, ImageView ivEmpty1,
            ImageView ivShare, RelativeLayout llNoData, RadioGroup radioGroup, RadioButton rbLeft,
            RadioButton rbRight, RecyclerView rvList, TextView shareTips, SmartRefreshLayout smartRefreshLayout,
            TextView tvTitleSecond, TextView tvTitleFifth, TextView tvTitleFourth, TextView tvTitleFirst,
            TextView tvTitleThird) {
        super(bindingComponent, root, localFieldCount);
        // Java assigns right to left: the parameter goes into Loadinglayout first and that same
        // reference into baseLoading, so both names share one object.
        this.baseLoading = Loadinglayout = baseLoading;
        this.clHeader = rlTitle = clHeader;
        this.tvHeader = ivDate = tvHeader;
        this.ivEmpty1 = nodataIv = ivEmpty1;
        this.ivShare = shareRl = ivShare;
        this.llNoData = nodataLayout = llNoData;
        this.radioGroup = rg = radioGroup;
        this.rbLeft = rbLeft;
        this.rbRight = rbRight;
        this.rvList = contentRv = rvList;
        this.shareTips = shareTips;
        this.smartRefreshLayout = refreshLayout = smartRefreshLayout;
        this.tvTitleSecond = tvShareLabel2 = tvTitleSecond;
        // The fifth title is the one the fragment names tvZhanbishuoming, while tvTitleFourth and
        // tvTitleFirst keep a single name.
        this.tvTitleFifth = tvZhanbishuoming = tvTitleFifth;
        this.tvTitleFourth = tvTitleFourth;
        this.tvTitleFirst = tvTitleFirst;
        this.tvTitleThird = tvShareLabel3 = tvTitleThird;
    }

    public abstract void setIsNight(@Nullable Boolean isNight);
}
