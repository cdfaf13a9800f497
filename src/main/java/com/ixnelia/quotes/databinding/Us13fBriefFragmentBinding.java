/*
 * Exposes, by name, the views of the 13F brief page for one institution: profile values with their
 * title labels, a line/bar chart with its detail box and legends, a list with section titles, and
 * the refresh, app-bar and loading-state containers. The constructor stores 46 views it is given
 * in final fields, then looks up six more under root by id. Three variables (an overview response,
 * a night flag and an English flag) live in protected fields that the subclass's setters are there
 * to fill. Only the overview has a getter. Callers obtain the binding through inflate or bind,
 * then set the variables.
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
import com.ixnelia.quotes.ark.bean.BrieData;

/**
 * Binding of layout/us_13f_brief_fragment: an institution's 13F brief tab: its profile, the chart of
 * its holdings' value by report date with the point's detail box, and the table of those dates.
 * The views the page names but the Impl does not pass (the legend text, the HK/US-only notes, the
 * share area) are found by id.
 */
public abstract class Us13fBriefFragmentBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBarLayout;
    @NonNull
    public final android.widget.CheckBox cbExpand;
    @NonNull
    public final com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbarLayout;
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
    @NonNull
    public final com.evdevan.comm.base.BaseLoadingEmptyView stateLayout;
    @NonNull
    public final android.widget.ImageView ivShare;
    @NonNull
    public final android.widget.ImageView ivTip;
    @NonNull
    public final android.view.View line;
    @NonNull
    public final android.widget.LinearLayout llContainer;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.RelativeLayout rlConnectWebsite;
    @NonNull
    public final android.widget.RelativeLayout layoutDetail;
    @NonNull
    public final android.widget.RelativeLayout rlSection;
    @NonNull
    public final android.widget.RelativeLayout rlTit6;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull
    public final com.ixnelia.quotes.stock.view.StockLineBarView2 stockLineBarView;
    @NonNull
    public final android.widget.TextView tvAddress;
    @NonNull
    public final android.widget.TextView tvDescription;
    @NonNull
    public final android.widget.TextView tvNameCn;
    @NonNull
    public final android.widget.TextView tvNameEn;
    @NonNull
    public final android.widget.TextView tvType;
    @NonNull
    public final android.widget.TextView tvRegistPlace;
    @NonNull
    public final android.widget.TextView tvPhone;
    @NonNull
    public final android.widget.TextView tvFundUrl;
    @NonNull
    public final android.widget.TextView tvDetailDate;
    @NonNull
    public final android.widget.TextView tvListSubtitle;
    @NonNull
    public final android.widget.TextView tvDateTitle;
    @NonNull
    public final android.widget.TextView tvListTitle;
    @NonNull
    public final android.widget.TextView tvDetailValue;
    @NonNull
    public final android.widget.TextView tvDetailCost;
    @NonNull
    public final android.widget.TextView tvDetailValueTitle;
    @NonNull
    public final android.widget.TextView tvDetailCostTitle;
    @NonNull
    public final android.widget.TextView tvSectionTitle;
    @NonNull
    public final android.widget.TextView tvHeaderTitle;
    @NonNull
    public final android.widget.TextView tvNameEnTitle;
    @NonNull
    public final android.widget.TextView tvNameCnTitle;
    @NonNull
    public final android.widget.TextView tvTypeTitle;
    @NonNull
    public final android.widget.TextView tvRegistPlaceTitle;
    @NonNull
    public final android.widget.TextView tvPhoneTitle;
    @NonNull
    public final android.widget.TextView tvAddressTitle;
    @NonNull
    public final android.widget.TextView tvIntroTitle;
    @NonNull
    public final android.widget.TextView tvFundUrlTitle;
    @NonNull
    public final android.widget.TextView tvFourthTitle;
    /**
     * This field is typed as a plain View, so callers get only View methods, such as visibility,
     * without a cast.
     */
    @NonNull
    public final android.view.View layoutValueLegend;
    @NonNull
    public final android.view.View dividerView;
    @NonNull
    public final android.view.View layoutCostLegend;
    /**
     * Unlike the fields above it, this one and the five after it are not constructor parameters;
     * they are filled by findViewById at the end of the constructor.
     */
    @NonNull
    public final android.widget.TextView tvCostLegend;
    @NonNull
    public final android.widget.TextView hkOnlyTitle;
    @NonNull
    public final android.widget.TextView hkOnlyHint;
    @NonNull
    public final android.widget.TextView usOnlyTitle;
    @NonNull
    public final android.widget.TextView usOnlyHint;
    @NonNull
    public final android.widget.LinearLayout layoutShareContent;

    /**
     * getOverview returns whatever this field holds. It stays null until a subclass writes it.
     */
    @Nullable
    protected BrieData.OverviewVoResp mOverview;

    /**
     * A boxed flag, so null is distinct from false. There is no getter for it, so only subclasses
     * can read it.
     */
    @Nullable
    protected java.lang.Boolean mIsNight;

    /**
     * Also boxed and without a getter. Callers that need the value later must keep their own copy.
     */
    @Nullable
    protected java.lang.Boolean mIsEnglish;

    protected Us13fBriefFragmentBinding(Object bindingComponent, View root, int localFieldCount,
            com.google.android.material.appbar.AppBarLayout appBarLayout,
            android.widget.CheckBox cbExpand,
            com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbarLayout,
            androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout,
            com.evdevan.comm.base.BaseLoadingEmptyView stateLayout,
            android.widget.ImageView ivShare,
            android.widget.ImageView ivTip,
            android.view.View line,
            android.widget.LinearLayout llContainer,
            androidx.recyclerview.widget.RecyclerView recyclerView,
            android.widget.RelativeLayout rlConnectWebsite,
            android.widget.RelativeLayout layoutDetail,
            android.widget.RelativeLayout rlSection,
            android.widget.RelativeLayout rlTit6,
            com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout,
            com.ixnelia.quotes.stock.view.StockLineBarView2 stockLineBarView,
            android.widget.TextView tvAddress,
            android.widget.TextView tvDescription,
            android.widget.TextView tvNameCn,
            android.widget.TextView tvNameEn,
            android.widget.TextView tvType,
            android.widget.TextView tvRegistPlace,
            android.widget.TextView tvPhone,
            android.widget.TextView tvFundUrl,
            android.widget.TextView tvDetailDate,
            android.widget.TextView tvListSubtitle,
            android.widget.TextView tvDateTitle,
            android.widget.TextView tvListTitle,
            android.widget.TextView tvDetailValue,
            android.widget.TextView tvDetailCost,
            android.widget.TextView tvDetailValueTitle,
            android.widget.TextView tvDetailCostTitle,
            android.widget.TextView tvSectionTitle,
            android.widget.TextView tvHeaderTitle,
            android.widget.TextView tvNameEnTitle,
            android.widget.TextView tvNameCnTitle,
            android.widget.TextView tvTypeTitle,
            android.widget.TextView tvRegistPlaceTitle,
            android.widget.TextView tvPhoneTitle,
            android.widget.TextView tvAddressTitle,
            android.widget.TextView tvIntroTitle,
            android.widget.TextView tvFundUrlTitle,
            android.widget.TextView tvFourthTitle,
            android.view.View layoutValueLegend,
            android.view.View dividerView,
            android.view.View layoutCostLegend) {
        // localFieldCount sizes the base class's table of observed fields; the base also records
        // root before any view is stored.
        super(bindingComponent, root, localFieldCount);
        // Every field is final, so these views cannot be replaced after construction. Adding or
        // removing a view means changing this signature and the subclass call that fills it.
        this.appBarLayout = appBarLayout;
        this.cbExpand = cbExpand;
        this.collapsingToolbarLayout = collapsingToolbarLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.stateLayout = stateLayout;
        this.ivShare = ivShare;
        this.ivTip = ivTip;
        this.line = line;
        this.llContainer = llContainer;
        this.recyclerView = recyclerView;
        this.rlConnectWebsite = rlConnectWebsite;
        this.layoutDetail = layoutDetail;
        this.rlSection = rlSection;
        this.rlTit6 = rlTit6;
        this.refreshLayout = refreshLayout;
        this.stockLineBarView = stockLineBarView;
        this.tvAddress = tvAddress;
        this.tvDescription = tvDescription;
        this.tvNameCn = tvNameCn;
        this.tvNameEn = tvNameEn;
        this.tvType = tvType;
        this.tvRegistPlace = tvRegistPlace;
        this.tvPhone = tvPhone;
        this.tvFundUrl = tvFundUrl;
        this.tvDetailDate = tvDetailDate;
        this.tvListSubtitle = tvListSubtitle;
        this.tvDateTitle = tvDateTitle;
        this.tvListTitle = tvListTitle;
        this.tvDetailValue = tvDetailValue;
        this.tvDetailCost = tvDetailCost;
        this.tvDetailValueTitle = tvDetailValueTitle;
        this.tvDetailCostTitle = tvDetailCostTitle;
        this.tvSectionTitle = tvSectionTitle;
        this.tvHeaderTitle = tvHeaderTitle;
        this.tvNameEnTitle = tvNameEnTitle;
        this.tvNameCnTitle = tvNameCnTitle;
        this.tvTypeTitle = tvTypeTitle;
        this.tvRegistPlaceTitle = tvRegistPlaceTitle;
        this.tvPhoneTitle = tvPhoneTitle;
        this.tvAddressTitle = tvAddressTitle;
        this.tvIntroTitle = tvIntroTitle;
        this.tvFundUrlTitle = tvFundUrlTitle;
        this.tvFourthTitle = tvFourthTitle;
        this.layoutValueLegend = layoutValueLegend;
        this.dividerView = dividerView;
        this.layoutCostLegend = layoutCostLegend;
        // These six lookups search root's whole tree. findViewById returns the first view carrying
        // the id, or null when none does, and that result is what the field keeps.
        this.tvCostLegend = root.findViewById(R.id.tv_cost_legend);
        this.hkOnlyTitle = root.findViewById(R.id.hk_only_title);
        this.hkOnlyHint = root.findViewById(R.id.hk_only_hint);
        this.usOnlyTitle = root.findViewById(R.id.us_only_title);
        this.usOnlyHint = root.findViewById(R.id.us_only_hint);
        this.layoutShareContent = root.findViewById(R.id.layout_share_content);
    }

    /**
     * Abstract, so the subclass defines the effect. getOverview reflects this call only if that
     * implementation writes mOverview.
     */
    public abstract void setOverview(@Nullable BrieData.OverviewVoResp overview);

    @Nullable
    public BrieData.OverviewVoResp getOverview() {
        return mOverview;
    }

    /**
     * Like setIsEnglish below, this setter has no matching getter in this class.
     */
    public abstract void setIsNight(@Nullable java.lang.Boolean isNight);

    public abstract void setIsEnglish(@Nullable java.lang.Boolean isEnglish);

    @NonNull
    public static Us13fBriefFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The layout id decides which binding DataBindingUtil builds. With attachToRoot false,
        // root only supplies layout params.
        return DataBindingUtil.inflate(inflater, R.layout.us_13f_brief_fragment, root, attachToRoot);
    }

    @NonNull
    public static Us13fBriefFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root view has no layout params until a caller adds it to a
        // container.
        return DataBindingUtil.inflate(inflater, R.layout.us_13f_brief_fragment, null, false);
    }

    public static Us13fBriefFragmentBinding bind(@NonNull View view) {
        // The view must be the root of an inflated us_13f_brief_fragment, or the cast of the base
        // bind result does not hold.
        return (Us13fBriefFragmentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.us_13f_brief_fragment);
    }
}
