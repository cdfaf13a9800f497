/*
 * Declares the typed view handles of the SPAC issue-data layout and the static entry points that
 * produce them. inflate builds a new view tree from the layout and returns the binding the default
 * component creates for it, while bind attaches a binding to a tree that already exists. Every
 * handle is final and set once by the protected constructor, which a subclass must call with its
 * views in the same order as the parameter list. The night flag is kept as a plain field and is
 * written only through the abstract setter.
 */
package com.ixnelia.module_newstock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.module_newstock.R;

/**
 * Binding of layout/newstock_fragment_details_brief_spac_issuedata: a HK SPAC brief's offer section (name, warrant, listing, sponsors/bookrunners/underwriters, offer terms; the rest behind "more"; the issue detail's entry).
 */
public abstract class NewstockFragmentDetailsBriefSpacIssuedataBinding extends ViewDataBinding {
    /**
     * Outer container of the section; it is the first view parameter, and the other handles are
     * looked up in the same tree.
     */
    public final android.widget.LinearLayout llIssueDataContent;

    public final android.widget.TextView tvStockName;

    public final android.widget.TextView tvWarrantName;

    public final android.widget.TextView tvListedMode;

    public final android.widget.TextView tvTargetIndustry;

    public final android.widget.TextView tvInvestmentArea;

    /**
     * Paired with ibSponsorMore, just as llBookrunners pairs with ibBookrunnerMore and
     * llUnderwriters with ibUnderwriterMore; the binding itself sets no listener on any of these
     * buttons.
     */
    public final android.widget.LinearLayout llSponsors;

    public final android.widget.ImageButton ibSponsorMore;

    public final android.widget.TextView tvOfferPeriod;

    public final android.widget.TextView tvIssuePrice;

    public final android.widget.TextView tvIssueNumber;

    public final android.widget.LinearLayout llMoreContent;

    public final android.widget.LinearLayout llBookrunners;

    public final android.widget.ImageButton ibBookrunnerMore;

    public final android.widget.LinearLayout llUnderwriters;

    public final android.widget.ImageButton ibUnderwriterMore;

    public final android.widget.TextView tvShares;

    public final android.widget.TextView tvMinimumCapital;

    public final android.widget.TextView tvIssueRatio;

    public final android.widget.TextView tvWarrantIssueNumber;

    public final android.widget.TextView tvMinTradingUnit;

    public final android.widget.TextView tvSharesForOneWarrant;

    public final android.widget.TextView tvPromoterTotalShares;

    public final android.widget.TextView tvPromoterWarrantsPrice;

    public final android.widget.TextView tvPromoterTotalWarrants;

    public final android.widget.TextView tvPromoterEarnoutRightLimit;

    public final android.widget.TextView tvTotalSharesAfterIssue;

    /**
     * Handles for the toggle row and its arrow image. The binding sets no click listener on them,
     * so the code that holds the binding must do so.
     */
    public final android.widget.LinearLayout llMoreToggle;

    public final android.widget.ImageView ivMoreArrow;

    public final android.widget.LinearLayout llIssueDetail;

    public final android.widget.TextView tvIssueDetailMore;

    /**
     * A plain field, not observable: changing it through setIsNight triggers no rebind, and no
     * binding expression reads it.
     */
    protected boolean mIsNight;

    /**
     * The order of the view parameters is the contract with the subclass. A view passed in the
     * wrong position is stored under the wrong name, and only a type mismatch is caught, by the
     * casts in the subclass. _localFieldCount is forwarded to ViewDataBinding, which sizes its
     * observable-field tracking from it.
     */
    protected NewstockFragmentDetailsBriefSpacIssuedataBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout llIssueDataContent, android.widget.TextView tvStockName, android.widget.TextView tvWarrantName, android.widget.TextView tvListedMode, android.widget.TextView tvTargetIndustry, android.widget.TextView tvInvestmentArea, android.widget.LinearLayout llSponsors, android.widget.ImageButton ibSponsorMore, android.widget.TextView tvOfferPeriod, android.widget.TextView tvIssuePrice, android.widget.TextView tvIssueNumber, android.widget.LinearLayout llMoreContent, android.widget.LinearLayout llBookrunners, android.widget.ImageButton ibBookrunnerMore, android.widget.LinearLayout llUnderwriters, android.widget.ImageButton ibUnderwriterMore, android.widget.TextView tvShares, android.widget.TextView tvMinimumCapital, android.widget.TextView tvIssueRatio, android.widget.TextView tvWarrantIssueNumber, android.widget.TextView tvMinTradingUnit, android.widget.TextView tvSharesForOneWarrant, android.widget.TextView tvPromoterTotalShares, android.widget.TextView tvPromoterWarrantsPrice, android.widget.TextView tvPromoterTotalWarrants, android.widget.TextView tvPromoterEarnoutRightLimit, android.widget.TextView tvTotalSharesAfterIssue, android.widget.LinearLayout llMoreToggle, android.widget.ImageView ivMoreArrow, android.widget.LinearLayout llIssueDetail, android.widget.TextView tvIssueDetailMore) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llIssueDataContent = llIssueDataContent;
        this.tvStockName = tvStockName;
        this.tvWarrantName = tvWarrantName;
        this.tvListedMode = tvListedMode;
        this.tvTargetIndustry = tvTargetIndustry;
        this.tvInvestmentArea = tvInvestmentArea;
        this.llSponsors = llSponsors;
        this.ibSponsorMore = ibSponsorMore;
        this.tvOfferPeriod = tvOfferPeriod;
        this.tvIssuePrice = tvIssuePrice;
        this.tvIssueNumber = tvIssueNumber;
        this.llMoreContent = llMoreContent;
        this.llBookrunners = llBookrunners;
        this.ibBookrunnerMore = ibBookrunnerMore;
        this.llUnderwriters = llUnderwriters;
        this.ibUnderwriterMore = ibUnderwriterMore;
        this.tvShares = tvShares;
        this.tvMinimumCapital = tvMinimumCapital;
        this.tvIssueRatio = tvIssueRatio;
        this.tvWarrantIssueNumber = tvWarrantIssueNumber;
        this.tvMinTradingUnit = tvMinTradingUnit;
        this.tvSharesForOneWarrant = tvSharesForOneWarrant;
        this.tvPromoterTotalShares = tvPromoterTotalShares;
        this.tvPromoterWarrantsPrice = tvPromoterWarrantsPrice;
        this.tvPromoterTotalWarrants = tvPromoterTotalWarrants;
        this.tvPromoterEarnoutRightLimit = tvPromoterEarnoutRightLimit;
        this.tvTotalSharesAfterIssue = tvTotalSharesAfterIssue;
        this.llMoreToggle = llMoreToggle;
        this.ivMoreArrow = ivMoreArrow;
        this.llIssueDetail = llIssueDetail;
        this.tvIssueDetailMore = tvIssueDetailMore;
    }

    /**
     * The subclass implements this setter; with no binding expressions in the layout, the flag
     * reaches the views only if the holder of the binding reads it.
     */
    public abstract void setIsNight(boolean isNight);

    /**
     * Returns false until setIsNight has been called.
     */
    public boolean getIsNight() {
        return mIsNight;
    }

    /**
     * With attachToRoot set to true, the inflated tree is added to root; with false, root only
     * supplies the layout params. The default component is whatever has been set globally through
     * DataBindingUtil, and it may be null.
     */
    public static NewstockFragmentDetailsBriefSpacIssuedataBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<NewstockFragmentDetailsBriefSpacIssuedataBinding>inflateInternal(inflater, R.layout.newstock_fragment_details_brief_spac_issuedata, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of a tree inflated from this layout, because the cast assumes the
     * library returns the binding made for this layout id.
     */
    public static NewstockFragmentDetailsBriefSpacIssuedataBinding bind(View view) {
        return (NewstockFragmentDetailsBriefSpacIssuedataBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.newstock_fragment_details_brief_spac_issuedata);
    }
}
