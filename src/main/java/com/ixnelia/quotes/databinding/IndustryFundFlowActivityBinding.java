/*
 * Declares typed handles for the views of layout/industry_fund_flow_activity, together with two
 * binding variables: the owning IndustryFundFlowActivity and isNight. A subclass passes every view
 * into the protected constructor, which copies each into the matching final field. The page then
 * reaches views through these fields and sets the two variables through the abstract setters.
 * inflate creates the view tree and its binding in one step, while bind wraps a tree that is
 * already inflated.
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
 * Binding of layout/industry_fund_flow_activity: the north/south-bound industry fund flow: market switch (Shanghai/Shenzhen connect), period tabs, the colour-block chart of the top and bottom five industries with its empty prompt, and the industry list with its sort header.
 */
public abstract class IndustryFundFlowActivityBinding extends ViewDataBinding {
    @NonNull
    public final com.ixnelia.quotes.ark.view.ChartColorBlock chartColorBlock;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rv;
    @NonNull
    public final com.evdevan.comm.base.BaseEmptyFrameView statusLayout;
    @NonNull
    public final android.view.View rlPrompt;
    @NonNull
    public final android.widget.ImageView emptyImage;
    @NonNull
    public final android.widget.ImageView tsImage;
    @NonNull
    public final android.widget.ImageView shareImage;
    @NonNull
    public final android.widget.LinearLayout topLayout;
    @NonNull
    public final android.widget.RelativeLayout listLayout;
    @NonNull
    public final android.widget.LinearLayout layHugutong;
    @NonNull
    public final android.widget.LinearLayout sortFirstLayout;
    @NonNull
    public final android.widget.LinearLayout sortSecondLayout;
    @NonNull
    public final android.widget.TextView name;
    @NonNull
    public final androidx.core.widget.NestedScrollView nestscrollview;
    @NonNull
    public final android.widget.RadioButton llEsr;
    @NonNull
    public final android.widget.RadioButton llSs;
    @NonNull
    public final android.widget.RadioButton llWr;
    @NonNull
    public final android.widget.RadioButton llYr;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout smartRefreshLayout;
    @NonNull
    public final android.widget.RadioGroup rgTab;
    @NonNull
    public final android.widget.TextView sdz;
    @NonNull
    public final com.evdevan.comm.view.TopTitleView title;
    @NonNull
    public final android.widget.TextView tvUpNum;
    @NonNull
    public final android.widget.TextView tvHugutong;
    @NonNull
    public final android.view.View viewHugutongLine;
    @NonNull
    public final android.widget.TextView tvUpText;
    @NonNull
    public final android.widget.TextView tvShengutong;
    @NonNull
    public final android.view.View viewShengutongLine;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.TextView tvSecondSortText;

    /**
     * Both variables are nullable and stay null until their setters run, so getActivity and
     * getIsNight may return null to an early caller.
     */
    @Nullable
    protected com.ixnelia.quotes.quotes.activity.IndustryFundFlowActivity mActivity;
    @Nullable
    protected java.lang.Boolean mIsNight;

    /**
     * Parameters arrive in field order. Several share a type (many TextViews, the four
     * RadioButtons, the three plain Views), so a swapped argument still compiles but binds a field
     * to another view.
     */
    protected IndustryFundFlowActivityBinding(Object bindingComponent, View root, int localFieldCount, com.ixnelia.quotes.ark.view.ChartColorBlock chartColorBlock, androidx.recyclerview.widget.RecyclerView rv, com.evdevan.comm.base.BaseEmptyFrameView statusLayout, android.view.View rlPrompt, android.widget.ImageView emptyImage, android.widget.ImageView tsImage, android.widget.ImageView shareImage, android.widget.LinearLayout topLayout, android.widget.RelativeLayout listLayout, android.widget.LinearLayout layHugutong, android.widget.LinearLayout sortFirstLayout, android.widget.LinearLayout sortSecondLayout, android.widget.TextView name, androidx.core.widget.NestedScrollView nestscrollview, android.widget.RadioButton llEsr, android.widget.RadioButton llSs, android.widget.RadioButton llWr, android.widget.RadioButton llYr, com.scwang.smartrefresh.layout.SmartRefreshLayout smartRefreshLayout, android.widget.RadioGroup rgTab, android.widget.TextView sdz, com.evdevan.comm.view.TopTitleView title, android.widget.TextView tvUpNum, android.widget.TextView tvHugutong, android.view.View viewHugutongLine, android.widget.TextView tvUpText, android.widget.TextView tvShengutong, android.view.View viewShengutongLine, android.widget.TextView tvTitle, android.widget.TextView tvSecondSortText) {
        // localFieldCount tells the base class how many observable objects the subclass will
        // track.
        super(bindingComponent, root, localFieldCount);
        // Each assignment keeps a reference to the view the subclass passed in. The fields are
        // final, so a binding never switches to a different view.
        this.chartColorBlock = chartColorBlock;
        this.rv = rv;
        this.statusLayout = statusLayout;
        this.rlPrompt = rlPrompt;
        this.emptyImage = emptyImage;
        this.tsImage = tsImage;
        this.shareImage = shareImage;
        this.topLayout = topLayout;
        this.listLayout = listLayout;
        this.layHugutong = layHugutong;
        this.sortFirstLayout = sortFirstLayout;
        this.sortSecondLayout = sortSecondLayout;
        this.name = name;
        this.nestscrollview = nestscrollview;
        this.llEsr = llEsr;
        this.llSs = llSs;
        this.llWr = llWr;
        this.llYr = llYr;
        this.smartRefreshLayout = smartRefreshLayout;
        this.rgTab = rgTab;
        this.sdz = sdz;
        this.title = title;
        this.tvUpNum = tvUpNum;
        this.tvHugutong = tvHugutong;
        this.viewHugutongLine = viewHugutongLine;
        this.tvUpText = tvUpText;
        this.tvShengutong = tvShengutong;
        this.viewShengutongLine = viewShengutongLine;
        this.tvTitle = tvTitle;
        this.tvSecondSortText = tvSecondSortText;
    }

    /**
     * What storing the activity triggers, such as a rebind, is up to the subclass; getActivity
     * returns whatever it kept in mActivity.
     */
    public abstract void setActivity(@Nullable com.ixnelia.quotes.quotes.activity.IndustryFundFlowActivity activity);

    @Nullable
    public com.ixnelia.quotes.quotes.activity.IndustryFundFlowActivity getActivity() {
        return mActivity;
    }

    public abstract void setIsNight(@Nullable java.lang.Boolean isNight);

    @Nullable
    public java.lang.Boolean getIsNight() {
        return mIsNight;
    }

    @NonNull
    public static IndustryFundFlowActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Creates the view tree and its binding together. With attachToRoot true the tree is added
        // to root; with false, root only supplies layout parameters, and a null root supplies
        // none.
        return DataBindingUtil.inflate(inflater, R.layout.industry_fund_flow_activity, root, attachToRoot);
    }

    @NonNull
    public static IndustryFundFlowActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for the three-argument form with no parent and no attach, so the caller must
        // add the returned root view itself.
        return DataBindingUtil.inflate(inflater, R.layout.industry_fund_flow_activity, null, false);
    }

    public static IndustryFundFlowActivityBinding bind(@NonNull View view) {
        // Passes the default component and this layout's id to the base class, which returns the
        // view's existing binding or creates one for that layout. The cast assumes the view is the
        // root of this layout.
        return (IndustryFundFlowActivityBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.industry_fund_flow_activity);
    }
}
