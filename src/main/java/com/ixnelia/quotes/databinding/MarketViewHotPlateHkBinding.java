/*
 * Holds typed references to the views of market_view_hot_plate_hk, including the binding of one
 * included layout and a ViewStubProxy, plus a night flag set through an abstract setter. The
 * concrete subclass that DataBindingUtil builds for this layout passes every reference to the
 * constructor in parameter order. inflate and bind are the only ways in from outside. The three
 * lists are RecyclerViews that their owner must fill. The menu area stays a stub until its proxy
 * is inflated.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/market_view_hot_plate_hk: the Hong Kong page's hot panel: index cards, the
 * bull/bear and new-stock card, the menu, the move radar, the industry chart, featured and concept
 * sectors and the earnings calendar.
 */
public abstract class MarketViewHotPlateHkBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clGkRemin;
    /**
     * A BaseLoadingEmptyView here, not the BaseEmptyFrameView that the US list layout's binding
     * has under the same name, so shared helpers cannot take both through one type.
     */
    @NonNull
    public final com.evdevan.comm.base.BaseLoadingEmptyView emptyFrameView;
    @NonNull
    public final android.widget.LinearLayout hotBlockIndexLayout;
    /**
     * First of five ImageButtons. The constructor only stores them and wires no listeners, so taps
     * do nothing until a caller sets click listeners.
     */
    @NonNull
    public final android.widget.ImageButton ibGnbkMore;
    @NonNull
    public final android.widget.ImageButton ibRmhyArrow;
    @NonNull
    public final android.widget.ImageButton ibRmhyMore;
    @NonNull
    public final android.widget.ImageButton ibTsbkMore;
    @NonNull
    public final android.widget.ImageButton ibYidongMore;
    /**
     * Typed as a plain View, so any widget-specific call needs a cast that matches the element in
     * the layout.
     */
    @NonNull
    public final android.view.View industryView;
    /**
     * The binding of an included layout rather than a view. Its own views and variables are
     * reached through it, and its getRoot gives the included layout's root view.
     */
    @NonNull
    public final com.ixnelia.quotes.databinding.MarketIndustryViewHolderLayoutBinding layoutIndustyData;
    @NonNull
    public final android.widget.LinearLayout llContent;
    @NonNull
    public final android.widget.LinearLayout llIndustryHy;
    /**
     * Typed RelativeLayout despite the ll prefix, so children added here take
     * RelativeLayout.LayoutParams.
     */
    @NonNull
    public final android.widget.RelativeLayout llRmhy;
    /**
     * First of three RecyclerViews. Each needs a LayoutManager and an adapter from its owner
     * before it lays out any rows.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recycleviewGnblock;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recycleviewTsblock;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recycleviewYdld;
    @NonNull
    public final android.widget.RelativeLayout rlGnbkContent;
    @NonNull
    public final android.widget.RelativeLayout rlGnbkTitle;
    @NonNull
    public final android.widget.RelativeLayout rlRmhy;
    @NonNull
    public final android.widget.RelativeLayout rlTsbkContent;
    @NonNull
    public final android.widget.RelativeLayout rlTsbkTitle;
    @NonNull
    public final android.widget.RelativeLayout rlYdldContent;
    @NonNull
    public final android.widget.RelativeLayout rlYdldTitle;
    @NonNull
    public final android.widget.ImageView sanjiao;
    @NonNull
    public final com.velverio.market.view.shadow.ShadowLayout shadowLayout;
    @NonNull
    public final android.widget.TextView tvGainianBlock;
    @NonNull
    public final android.widget.TextView tvGkRemin;
    @NonNull
    public final android.widget.TextView tvRmhyTitle;
    @NonNull
    public final android.widget.TextView tvTeseBlock;
    /**
     * A ViewStubProxy, not a view. Until the stub inflates, isInflated is false and getRoot and
     * getBinding return null. Code that touches the menu must check that first, or inflate through
     * getViewStub.
     */
    @NonNull
    public final androidx.databinding.ViewStubProxy viewstubMenu;
    /**
     * Typed as a plain View rather than a proxy, so unlike viewstubMenu it can be used directly
     * from construction.
     */
    @NonNull
    public final android.view.View viewstubNiuxiongEntrance;
    @NonNull
    public final android.widget.LinearLayout viewstubNiuxiongEntranceLayout;
    @NonNull
    public final com.ixnelia.quotes.stock.finance.ui.yejicalendar.FinanceYeJiCalendarComposeView yejiCalendarView;
    /**
     * No getter is declared here, so only subclasses read this. It stays null until a subclass
     * stores a value.
     */
    @Nullable
    protected Boolean mIsNight;

    /**
     * Stores thirty-three references in parameter order, with no checks. Several runs share a
     * type: five ImageButtons, then later seven RelativeLayouts in a row, then four TextViews. A
     * reordered call still compiles but binds the wrong views.
     */
    protected MarketViewHotPlateHkBinding(Object bindingComponent, View root, int localFieldCount,
            androidx.constraintlayout.widget.ConstraintLayout clGkRemin,
            com.evdevan.comm.base.BaseLoadingEmptyView emptyFrameView,
            android.widget.LinearLayout hotBlockIndexLayout,
            android.widget.ImageButton ibGnbkMore,
            android.widget.ImageButton ibRmhyArrow,
            android.widget.ImageButton ibRmhyMore,
            android.widget.ImageButton ibTsbkMore,
            android.widget.ImageButton ibYidongMore,
            android.view.View industryView,
            com.ixnelia.quotes.databinding.MarketIndustryViewHolderLayoutBinding layoutIndustyData,
            android.widget.LinearLayout llContent,
            android.widget.LinearLayout llIndustryHy,
            android.widget.RelativeLayout llRmhy,
            androidx.recyclerview.widget.RecyclerView recycleviewGnblock,
            androidx.recyclerview.widget.RecyclerView recycleviewTsblock,
            androidx.recyclerview.widget.RecyclerView recycleviewYdld,
            android.widget.RelativeLayout rlGnbkContent,
            android.widget.RelativeLayout rlGnbkTitle,
            android.widget.RelativeLayout rlRmhy,
            android.widget.RelativeLayout rlTsbkContent,
            android.widget.RelativeLayout rlTsbkTitle,
            android.widget.RelativeLayout rlYdldContent,
            android.widget.RelativeLayout rlYdldTitle,
            android.widget.ImageView sanjiao,
            com.velverio.market.view.shadow.ShadowLayout shadowLayout,
            android.widget.TextView tvGainianBlock,
            android.widget.TextView tvGkRemin,
            android.widget.TextView tvRmhyTitle,
            android.widget.TextView tvTeseBlock,
            androidx.databinding.ViewStubProxy viewstubMenu,
            android.view.View viewstubNiuxiongEntrance,
            android.widget.LinearLayout viewstubNiuxiongEntranceLayout,
            com.ixnelia.quotes.stock.finance.ui.yejicalendar.FinanceYeJiCalendarComposeView yejiCalendarView) {
        super(bindingComponent, root, localFieldCount);
        this.clGkRemin = clGkRemin;
        this.emptyFrameView = emptyFrameView;
        this.hotBlockIndexLayout = hotBlockIndexLayout;
        this.ibGnbkMore = ibGnbkMore;
        this.ibRmhyArrow = ibRmhyArrow;
        this.ibRmhyMore = ibRmhyMore;
        this.ibTsbkMore = ibTsbkMore;
        this.ibYidongMore = ibYidongMore;
        this.industryView = industryView;
        this.layoutIndustyData = layoutIndustyData;
        this.llContent = llContent;
        this.llIndustryHy = llIndustryHy;
        this.llRmhy = llRmhy;
        this.recycleviewGnblock = recycleviewGnblock;
        this.recycleviewTsblock = recycleviewTsblock;
        this.recycleviewYdld = recycleviewYdld;
        this.rlGnbkContent = rlGnbkContent;
        this.rlGnbkTitle = rlGnbkTitle;
        this.rlRmhy = rlRmhy;
        this.rlTsbkContent = rlTsbkContent;
        this.rlTsbkTitle = rlTsbkTitle;
        this.rlYdldContent = rlYdldContent;
        this.rlYdldTitle = rlYdldTitle;
        this.sanjiao = sanjiao;
        this.shadowLayout = shadowLayout;
        this.tvGainianBlock = tvGainianBlock;
        this.tvGkRemin = tvGkRemin;
        this.tvRmhyTitle = tvRmhyTitle;
        this.tvTeseBlock = tvTeseBlock;
        this.viewstubMenu = viewstubMenu;
        this.viewstubNiuxiongEntrance = viewstubNiuxiongEntrance;
        this.viewstubNiuxiongEntranceLayout = viewstubNiuxiongEntranceLayout;
        this.yejiCalendarView = yejiCalendarView;
    }

    /**
     * Abstract: the subclass decides how the flag reaches mIsNight and which views react to it.
     */
    public abstract void setIsNight(@Nullable Boolean isNight);

    /**
     * The only inflate overload here, so callers always supply root and attachToRoot. Pass null
     * and false to get a detached view.
     */
    @NonNull
    public static MarketViewHotPlateHkBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.ixnelia.quotes.R.layout.market_view_hot_plate_hk, root, attachToRoot);
    }

    /**
     * Uses the one-argument DataBindingUtil.bind. It returns the binding already attached to the
     * view if there is one, and otherwise maps the view by its layout tag. The cast throws if the
     * result is a binding of another layout.
     */
    public static MarketViewHotPlateHkBinding bind(@NonNull View view) {
        return (MarketViewHotPlateHkBinding) androidx.databinding.DataBindingUtil.bind(view);
    }
}
