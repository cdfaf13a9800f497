/*
 * Declares the binding type for newstock_activity_details_brief_issue_all. It holds fourteen final
 * view fields filled once by the constructor, the isNight flag with its getter, and static inflate
 * and bind factories that use DataBindingUtil's default component.
 */
package com.ixnelia.module_newstock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.module_newstock.R;

/**
 * Binding of layout/newstock_activity_details_brief_issue_all: a HK new stock's full issue data screen (title bar; offer, dates, figures with their tips, institutions, the prospectus).
 */
public abstract class NewstockActivityDetailsBriefIssueAllBinding extends ViewDataBinding {
    /**
     * Each field is assigned once from the matching constructor argument. The Impl passes
     * findViewById results, so a field is null when its id is absent from the inflated layout.
     */
    public final android.widget.ImageView marketCapTip;

    public final android.widget.ImageView peTip;

    public final android.widget.TextView issueRatioText;

    public final android.widget.ImageView issueRatioTip;

    /**
     * Filled from the view with id issue_all_issue_ratio_rank.
     */
    public final android.widget.TextView tvFaxingpaihang;

    public final android.widget.TextView clawbackText;

    public final android.widget.TextView preIpoMarketCapText;

    public final android.widget.ImageView preIpoValuationTip;

    public final android.widget.ImageView overAllotmentTip;

    /**
     * Found by id issue_all_listing_expenses_row, a different view from listingExpensesText.
     */
    public final android.widget.LinearLayout listingExpensesLayout;

    public final android.widget.TextView listingExpensesText;

    public final android.widget.LinearLayout underwritingFeeLayout;

    public final android.widget.TextView underwritingFeeText;

    /**
     * Found by id issue_all_vr.
     */
    public final android.widget.LinearLayout vrLayout;

    /**
     * Holds the last value passed to setIsNight; false until then.
     */
    protected boolean mIsNight;

    /**
     * Parameters are assigned in declaration order, so the Impl must pass views in exactly this
     * order. Neighbours such as marketCapTip and peTip share a type, so a swap would still compile
     * but fill the wrong field.
     */
    protected NewstockActivityDetailsBriefIssueAllBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView marketCapTip, android.widget.ImageView peTip, android.widget.TextView issueRatioText, android.widget.ImageView issueRatioTip, android.widget.TextView tvFaxingpaihang, android.widget.TextView clawbackText, android.widget.TextView preIpoMarketCapText, android.widget.ImageView preIpoValuationTip, android.widget.ImageView overAllotmentTip, android.widget.LinearLayout listingExpensesLayout, android.widget.TextView listingExpensesText, android.widget.LinearLayout underwritingFeeLayout, android.widget.TextView underwritingFeeText, android.widget.LinearLayout vrLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.marketCapTip = marketCapTip;
        this.peTip = peTip;
        this.issueRatioText = issueRatioText;
        this.issueRatioTip = issueRatioTip;
        this.tvFaxingpaihang = tvFaxingpaihang;
        this.clawbackText = clawbackText;
        this.preIpoMarketCapText = preIpoMarketCapText;
        this.preIpoValuationTip = preIpoValuationTip;
        this.overAllotmentTip = overAllotmentTip;
        this.listingExpensesLayout = listingExpensesLayout;
        this.listingExpensesText = listingExpensesText;
        this.underwritingFeeLayout = underwritingFeeLayout;
        this.underwritingFeeText = underwritingFeeText;
        this.vrLayout = vrLayout;
    }

    public abstract void setIsNight(boolean isNight);

    public boolean getIsNight() {
        return mIsNight;
    }

    public static NewstockActivityDetailsBriefIssueAllBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates the layout and lets the library build the concrete binding for its root.
        return ViewDataBinding.<NewstockActivityDetailsBriefIssueAllBinding>inflateInternal(inflater, R.layout.newstock_activity_details_brief_issue_all, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static NewstockActivityDetailsBriefIssueAllBinding bind(View view) {
        // The view must be the root of newstock_activity_details_brief_issue_all.
        return (NewstockActivityDetailsBriefIssueAllBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.newstock_activity_details_brief_issue_all);
    }
}
