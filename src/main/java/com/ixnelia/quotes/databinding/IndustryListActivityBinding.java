/*
 * Declares typed handles for the views of layout/industry_list_activity and two binding variables,
 * the owning IndustryListActivity and isNight, with inflate and bind entry points. The protected
 * constructor receives every view from a subclass and stores it in a final field. The page then
 * works with the views through those fields. Variables change only through the abstract setters,
 * so what a change does to the views depends on the subclass.
 */
package com.ixnelia.quotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.quotes.R;

/**
 * Binding of layout/industry_list_activity: one industry's north/south-bound fund flow: the minute or daily flow chart with its legend, period tabs, and the industry's stocks with their sort header.
 */
public abstract class IndustryListActivityBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final com.evdevan.comm.base.BaseEmptyFrameView stateView;
    @NonNull
    public final com.ixnelia.quotes.quotes.view.fundflow.FundFlowKlineView chartView;
    @NonNull
    public final android.widget.RelativeLayout headerLayout;
    /**
     * Typed as a TextView, so callers can set its text without a cast.
     */
    @NonNull
    public final android.widget.TextView viewHideOnShare;
    @NonNull
    public final android.view.View promptLayout;
    @NonNull
    public final android.widget.ImageView ivIcon;
    @NonNull
    public final android.widget.ImageView shareImage;
    @NonNull
    public final android.widget.LinearLayout firstSortLayout;
    @NonNull
    public final android.widget.LinearLayout secondSortLayout;
    @NonNull
    public final android.widget.TextView name;
    @NonNull
    public final androidx.core.widget.NestedScrollView nestscrollview;
    @NonNull
    public final android.widget.RadioButton rbEsr;
    @NonNull
    public final android.widget.RadioButton rbSs;
    @NonNull
    public final android.widget.RadioButton rbWr;
    @NonNull
    public final android.widget.RadioButton rbYr;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull
    public final android.widget.RadioGroup rgPeriod;
    @NonNull
    public final android.widget.RelativeLayout rlChicangbiliDeclaration;
    @NonNull
    public final android.widget.RelativeLayout rlHyTitle;
    @NonNull
    public final com.evdevan.comm.view.TopTitleView titleBar;
    @NonNull
    public final android.widget.TextView tvIndexName;
    @NonNull
    public final android.widget.TextView tvRankName;
    @NonNull
    public final android.widget.TextView firstSortText;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView secondSortText;
    @NonNull
    public final android.view.View viewChicangbili;
    @NonNull
    public final android.view.View indexLegend;

    /**
     * Both variables are nullable and remain null until their setters are called, so an early
     * getActivity or getIsNight can return null.
     */
    @Nullable
    protected com.ixnelia.quotes.quotes.activity.IndustryListActivity mActivity;
    @Nullable
    protected java.lang.Boolean mIsNight;

    /**
     * Parameters must come in the same order as the fields. The four RadioButtons, the many
     * TextViews and the three plain Views (promptLayout, viewChicangbili, indexLegend) share
     * types, so a swap compiles silently and binds the wrong view.
     */
    protected IndustryListActivityBinding(Object bindingComponent, View root, int localFieldCount, androidx.recyclerview.widget.RecyclerView recyclerView, com.evdevan.comm.base.BaseEmptyFrameView stateView, com.ixnelia.quotes.quotes.view.fundflow.FundFlowKlineView chartView, android.widget.RelativeLayout headerLayout, android.widget.TextView viewHideOnShare, android.view.View promptLayout, android.widget.ImageView ivIcon, android.widget.ImageView shareImage, android.widget.LinearLayout firstSortLayout, android.widget.LinearLayout secondSortLayout, android.widget.TextView name, androidx.core.widget.NestedScrollView nestscrollview, android.widget.RadioButton rbEsr, android.widget.RadioButton rbSs, android.widget.RadioButton rbWr, android.widget.RadioButton rbYr, com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout, android.widget.RadioGroup rgPeriod, android.widget.RelativeLayout rlChicangbiliDeclaration, android.widget.RelativeLayout rlHyTitle, com.evdevan.comm.view.TopTitleView titleBar, android.widget.TextView tvIndexName, android.widget.TextView tvRankName, android.widget.TextView firstSortText, android.widget.TextView titleText, android.widget.TextView secondSortText, android.view.View viewChicangbili, android.view.View indexLegend) {
        // localFieldCount tells the base class how many observable objects the subclass will
        // track.
        super(bindingComponent, root, localFieldCount);
        // Each field keeps a reference to the view passed in. Being final, it points at that same
        // view for the whole life of the binding.
        this.recyclerView = recyclerView;
        this.stateView = stateView;
        this.chartView = chartView;
        this.headerLayout = headerLayout;
        this.viewHideOnShare = viewHideOnShare;
        this.promptLayout = promptLayout;
        this.ivIcon = ivIcon;
        this.shareImage = shareImage;
        this.firstSortLayout = firstSortLayout;
        this.secondSortLayout = secondSortLayout;
        this.name = name;
        this.nestscrollview = nestscrollview;
        this.rbEsr = rbEsr;
        this.rbSs = rbSs;
        this.rbWr = rbWr;
        this.rbYr = rbYr;
        this.refreshLayout = refreshLayout;
        this.rgPeriod = rgPeriod;
        this.rlChicangbiliDeclaration = rlChicangbiliDeclaration;
        this.rlHyTitle = rlHyTitle;
        this.titleBar = titleBar;
        this.tvIndexName = tvIndexName;
        this.tvRankName = tvRankName;
        this.firstSortText = firstSortText;
        this.titleText = titleText;
        this.secondSortText = secondSortText;
        this.viewChicangbili = viewChicangbili;
        this.indexLegend = indexLegend;
    }

    /**
     * Storing the activity, and whether that requests a rebind, is up to the subclass; getActivity
     * returns what it kept in mActivity.
     */
    public abstract void setActivity(@Nullable com.ixnelia.quotes.quotes.activity.IndustryListActivity activity);

    @Nullable
    public com.ixnelia.quotes.quotes.activity.IndustryListActivity getActivity() {
        return mActivity;
    }

    public abstract void setIsNight(@Nullable java.lang.Boolean isNight);

    @Nullable
    public java.lang.Boolean getIsNight() {
        return mIsNight;
    }

    @NonNull
    public static IndustryListActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Creates the view tree and its binding in one call. With attachToRoot true the tree is
        // added to root; with false, root only supplies layout parameters, and a null root
        // supplies none.
        return DataBindingUtil.inflate(inflater, R.layout.industry_list_activity, root, attachToRoot);
    }

    @NonNull
    public static IndustryListActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attach; the caller adds the
        // returned root view where needed.
        return DataBindingUtil.inflate(inflater, R.layout.industry_list_activity, null, false);
    }

    public static IndustryListActivityBinding bind(@NonNull View view) {
        // Hands the default component and this layout's id to the base class, which returns the
        // binding already on the view or creates one for this layout. The cast assumes the view is
        // this layout's root.
        return (IndustryListActivityBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.industry_list_activity);
    }
}
