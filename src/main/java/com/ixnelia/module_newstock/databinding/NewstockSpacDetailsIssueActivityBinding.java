/*
 * Holds the views of the SPAC issue-details layout as public final fields. They fall into identity
 * texts, three tag rows with their expand buttons, offer figures, warrant figures, promoter terms
 * and a closing button. A subclass looks each view up and passes it into the protected
 * constructor, which stores the arguments one to one in parameter order. The static inflate and
 * bind methods go through ViewDataBinding with the newstock_spac_details_issue_activity layout id
 * and the default component. The night flag is kept in mIsNight: a subclass's setIsNight writes
 * it, and getIsNight reads it back.
 */
package com.ixnelia.module_newstock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.module_newstock.R;

/**
 * Binding of layout/newstock_spac_details_issue_activity: a HK SPAC's issue details screen (title bar; the offer, its institutions, warrants and promoter terms, the prospectus).
 */
public abstract class NewstockSpacDetailsIssueActivityBinding extends ViewDataBinding {
    /**
     * Title bar of the screen, found under the spac_detail_title id.
     */
    public final com.evdevan.comm.view.TopTitleView titleView;

    /**
     * Pull-to-refresh container from the SmartRefreshLayout library, found under
     * spac_detail_refresh.
     */
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;

    public final android.widget.LinearLayout contentLayout;

    /**
     * Identity texts: full name, stock name, warrant name, listing mode, target industry and
     * investment area, each a plain TextView filled by the screen's code.
     */
    public final android.widget.TextView fullNameText;

    public final android.widget.TextView stockNameText;

    public final android.widget.TextView warrantNameText;

    public final android.widget.TextView listedModeText;

    public final android.widget.TextView targetIndustryText;

    public final android.widget.TextView investmentAreaText;

    /**
     * Each of the three institution rows is a LinearLayout paired with an ImageButton; the
     * subclass finds them under ids ending in _tags and _more respectively.
     */
    public final android.widget.LinearLayout sponsorsLayout;

    public final android.widget.ImageButton sponsorsExpandButton;

    public final android.widget.LinearLayout bookrunnersLayout;

    public final android.widget.ImageButton bookrunnersExpandButton;

    public final android.widget.LinearLayout underwritersLayout;

    public final android.widget.ImageButton underwritersExpandButton;

    /**
     * Offer figures, from the offer period down to the minimum trading unit; their order here is
     * the order in which the constructor receives them.
     */
    public final android.widget.TextView offerPeriodText;

    public final android.widget.TextView resultDateText;

    public final android.widget.TextView listedDateText;

    public final android.widget.TextView ipoPriceText;

    public final android.widget.TextView issueNumberText;

    public final android.widget.TextView issueRatioText;

    public final android.widget.TextView sharesText;

    public final android.widget.TextView totalSharesAfterIssueText;

    public final android.widget.TextView marketCapText;

    public final android.widget.TextView raiseMoneyText;

    public final android.widget.TextView minimumCapitalText;

    public final android.widget.TextView minTradingUnitText;

    /**
     * Warrant figures: the number and price of warrants issued, shares per warrant, and the totals
     * with their share-capital amounts and percentage.
     */
    public final android.widget.TextView warrantIssueNumberText;

    public final android.widget.TextView warrantIssuePriceText;

    public final android.widget.TextView sharesForOneWarrantText;

    public final android.widget.TextView totalWarrantsText;

    public final android.widget.TextView totalWarrantsShareCapText;

    public final android.widget.TextView totalWarrantsShareCapIssuePercentText;

    public final android.widget.TextView totalWarrantsSpacShareCapText;

    /**
     * Promoter terms: shares, issue ratio, warrants and their price, and the earn-out right limit
     * with its issue percentage.
     */
    public final android.widget.TextView promoterTotalSharesText;

    public final android.widget.TextView promoterIssueRatioText;

    public final android.widget.TextView promoterTotalWarrantsText;

    public final android.widget.TextView promoterWarrantsPriceText;

    public final android.widget.TextView promoterEarnoutRightLimitText;

    public final android.widget.TextView promoterEarnoutRightLimitIssuePercentText;

    /**
     * Button found under spac_detail_check_all.
     */
    public final android.widget.Button checkAllButton;

    /**
     * Set by a subclass's setIsNight, and false until then.
     */
    protected boolean mIsNight;

    /**
     * Many arguments share the TextView type, so swapping two of them still compiles but binds the
     * wrong view; callers must keep this exact order.
     */
    protected NewstockSpacDetailsIssueActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, com.evdevan.comm.view.TopTitleView titleView, com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout, android.widget.LinearLayout contentLayout, android.widget.TextView fullNameText, android.widget.TextView stockNameText, android.widget.TextView warrantNameText, android.widget.TextView listedModeText, android.widget.TextView targetIndustryText, android.widget.TextView investmentAreaText, android.widget.LinearLayout sponsorsLayout, android.widget.ImageButton sponsorsExpandButton, android.widget.LinearLayout bookrunnersLayout, android.widget.ImageButton bookrunnersExpandButton, android.widget.LinearLayout underwritersLayout, android.widget.ImageButton underwritersExpandButton, android.widget.TextView offerPeriodText, android.widget.TextView resultDateText, android.widget.TextView listedDateText, android.widget.TextView ipoPriceText, android.widget.TextView issueNumberText, android.widget.TextView issueRatioText, android.widget.TextView sharesText, android.widget.TextView totalSharesAfterIssueText, android.widget.TextView marketCapText, android.widget.TextView raiseMoneyText, android.widget.TextView minimumCapitalText, android.widget.TextView minTradingUnitText, android.widget.TextView warrantIssueNumberText, android.widget.TextView warrantIssuePriceText, android.widget.TextView sharesForOneWarrantText, android.widget.TextView totalWarrantsText, android.widget.TextView totalWarrantsShareCapText, android.widget.TextView totalWarrantsShareCapIssuePercentText, android.widget.TextView totalWarrantsSpacShareCapText, android.widget.TextView promoterTotalSharesText, android.widget.TextView promoterIssueRatioText, android.widget.TextView promoterTotalWarrantsText, android.widget.TextView promoterWarrantsPriceText, android.widget.TextView promoterEarnoutRightLimitText, android.widget.TextView promoterEarnoutRightLimitIssuePercentText, android.widget.Button checkAllButton) {
        super(_bindingComponent, _root, _localFieldCount);
        // Assignments follow the parameter list one for one. Adding a view takes a field, a
        // parameter, an assignment here, and an argument in the same position in the subclass.
        this.titleView = titleView;
        this.refreshLayout = refreshLayout;
        this.contentLayout = contentLayout;
        this.fullNameText = fullNameText;
        this.stockNameText = stockNameText;
        this.warrantNameText = warrantNameText;
        this.listedModeText = listedModeText;
        this.targetIndustryText = targetIndustryText;
        this.investmentAreaText = investmentAreaText;
        this.sponsorsLayout = sponsorsLayout;
        this.sponsorsExpandButton = sponsorsExpandButton;
        this.bookrunnersLayout = bookrunnersLayout;
        this.bookrunnersExpandButton = bookrunnersExpandButton;
        this.underwritersLayout = underwritersLayout;
        this.underwritersExpandButton = underwritersExpandButton;
        this.offerPeriodText = offerPeriodText;
        this.resultDateText = resultDateText;
        this.listedDateText = listedDateText;
        this.ipoPriceText = ipoPriceText;
        this.issueNumberText = issueNumberText;
        this.issueRatioText = issueRatioText;
        this.sharesText = sharesText;
        this.totalSharesAfterIssueText = totalSharesAfterIssueText;
        this.marketCapText = marketCapText;
        this.raiseMoneyText = raiseMoneyText;
        this.minimumCapitalText = minimumCapitalText;
        this.minTradingUnitText = minTradingUnitText;
        this.warrantIssueNumberText = warrantIssueNumberText;
        this.warrantIssuePriceText = warrantIssuePriceText;
        this.sharesForOneWarrantText = sharesForOneWarrantText;
        this.totalWarrantsText = totalWarrantsText;
        this.totalWarrantsShareCapText = totalWarrantsShareCapText;
        this.totalWarrantsShareCapIssuePercentText = totalWarrantsShareCapIssuePercentText;
        this.totalWarrantsSpacShareCapText = totalWarrantsSpacShareCapText;
        this.promoterTotalSharesText = promoterTotalSharesText;
        this.promoterIssueRatioText = promoterIssueRatioText;
        this.promoterTotalWarrantsText = promoterTotalWarrantsText;
        this.promoterWarrantsPriceText = promoterWarrantsPriceText;
        this.promoterEarnoutRightLimitText = promoterEarnoutRightLimitText;
        this.promoterEarnoutRightLimitIssuePercentText = promoterEarnoutRightLimitIssuePercentText;
        this.checkAllButton = checkAllButton;
    }

    /**
     * The subclass decides what a new flag does; the one shown only stores it.
     */
    public abstract void setIsNight(boolean isNight);

    /**
     * Returns the stored flag, not any painted state.
     */
    public boolean getIsNight() {
        return mIsNight;
    }

    /**
     * Only this overload exists, so inflation always uses DataBindingUtil.getDefaultComponent().
     */
    public static NewstockSpacDetailsIssueActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<NewstockSpacDetailsIssueActivityBinding>inflateInternal(inflater, R.layout.newstock_spac_details_issue_activity, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Attaches to an already inflated view of this layout and casts the result to this type.
     */
    public static NewstockSpacDetailsIssueActivityBinding bind(View view) {
        return (NewstockSpacDetailsIssueActivityBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.newstock_spac_details_issue_activity);
    }
}
