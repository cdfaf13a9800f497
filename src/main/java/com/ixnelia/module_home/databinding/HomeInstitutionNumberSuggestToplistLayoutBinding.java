/*
 * Declares the binding for the head of the recommend tab. It holds the search row and its icon, an
 * ad banner view, a scrolling notice view, two dividers, and a nested binding for the included
 * brokers' trading ranking. Callers reach the ranking's own views through brokerageTradingLayout.
 * Instances come from inflate, with or without a parent, or from bind on a view already inflated
 * from this layout.
 */
package com.ixnelia.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.module_home.R;

/**
 * Binding of home_institution_number_suggest_toplist_layout: the recommend tab's head: the institution search line, the ad banner, the dynamic notices and the brokers' trading ranking.
 */
public abstract class HomeInstitutionNumberSuggestToplistLayoutBinding extends ViewDataBinding {
    public final android.widget.LinearLayout llInstitutionSearch;
    public final android.widget.ImageView ivSearchIcon;
    /**
     * A HomeADView from the home module, kept as a plain field; this binding never sets its
     * content.
     */
    public final com.ixnelia.home.view.HomeADView bannerView;
    public final android.view.View bannerDivider;
    /**
     * A HomeMarqueeNoticeView; whatever notices it shows are supplied by callers, not by this
     * binding.
     */
    public final com.ixnelia.home.view.HomeMarqueeNoticeView noticeView;
    public final android.view.View noticeDivider;
    /**
     * Nested binding of the included ranking block; setting this binding's night flag leaves the
     * ranking's own flag unchanged.
     */
    public final HomeLayoutBrokerageTradingListBinding brokerageTradingLayout;

    /**
     * Null until setIsNight runs; getIsNight returns it as stored.
     */
    protected Boolean mIsNight;

    public abstract void setIsNight(Boolean isNight);

    public Boolean getIsNight() {
        return mIsNight;
    }

    /**
     * The subclass fills each field once, in this parameter order.
     */
    protected HomeInstitutionNumberSuggestToplistLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout llInstitutionSearch, android.widget.ImageView ivSearchIcon, com.ixnelia.home.view.HomeADView bannerView, android.view.View bannerDivider, com.ixnelia.home.view.HomeMarqueeNoticeView noticeView, android.view.View noticeDivider, HomeLayoutBrokerageTradingListBinding brokerageTradingLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llInstitutionSearch = llInstitutionSearch;
        this.ivSearchIcon = ivSearchIcon;
        this.bannerView = bannerView;
        this.bannerDivider = bannerDivider;
        this.noticeView = noticeView;
        this.noticeDivider = noticeDivider;
        this.brokerageTradingLayout = brokerageTradingLayout;
    }

    public static HomeInstitutionNumberSuggestToplistLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout params.
        return ViewDataBinding.<HomeInstitutionNumberSuggestToplistLayoutBinding>inflateInternal(inflater, R.layout.home_institution_number_suggest_toplist_layout, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    /**
     * No parent is given, so the layout params declared on the layout's root are ignored until the
     * view is added to a parent.
     */
    public static HomeInstitutionNumberSuggestToplistLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static HomeInstitutionNumberSuggestToplistLayoutBinding bind(View view) {
        // Wraps a view already inflated from home_institution_number_suggest_toplist_layout.
        return (HomeInstitutionNumberSuggestToplistLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.home_institution_number_suggest_toplist_layout);
    }
}
