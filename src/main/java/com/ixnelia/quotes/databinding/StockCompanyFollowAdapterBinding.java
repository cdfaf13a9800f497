/*
 * Holds the institution section's views under two sets of names. The constructor stores its fifty
 * arguments under one set, then points a second set of fields at the same objects, so both names
 * reach one view. Two included layouts arrive as their own bindings: chartView, also exposed as
 * holdDetailChart, and emptyView, whose root is exposed as starAgencyEmpty. showTips, isNight and
 * isLandscape are protected Booleans. The setters for showTips, isNight and loading are abstract,
 * while isEn and isEmpty have plain setters here.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/stock_company_follow_adapter (written from the first-commit
 * StockCompanyFollowAdapterBindingImpl): the US analysis tab's institution section
 * (StockCompanyFollowAdapter): the star institutions' pie, the institutions' holdings chart with its latest
 * figures, legend and long-touch window, the institutions' table and the holding-detail charts. Fields under
 * the Impl's names, and the same views again under the names the adapter uses.
 */
public abstract class StockCompanyFollowAdapterBinding extends ViewDataBinding {
    /**
     * This is the same object as institutionTable.
     */
    public final com.velverio.market.view.tableview.BaseTableCustomRecycleView baseTableCustomRecycleView;
    public final android.widget.TextView tvCaption1;
    public final com.ixnelia.quotes.databinding.StockCompanyFollowHoldDetailChartViewBinding chartView;
    public final androidx.constraintlayout.widget.ConstraintLayout clSummary;
    public final androidx.constraintlayout.widget.Guideline guideline;
    public final androidx.constraintlayout.widget.Guideline guideline2;
    /**
     * This is an included layout's binding rather than a view; its root is also held in
     * starAgencyEmpty.
     */
    public final com.evdevan.comm.databinding.BaseEmptyTextViewBinding emptyView;
    public final android.widget.ImageView ivTips;
    public final android.widget.ImageView ivShare;
    public final android.widget.ImageView ivFooterShare;
    public final android.widget.ImageView ivArrow;
    public final com.velverio.market.view.piechart.PieChartWithListView pieChartWithListView;
    public final android.widget.RelativeLayout rlJgcgBox;
    public final android.widget.RelativeLayout rlLongTouchWindow;
    public final android.widget.RelativeLayout rlHeader;
    public final android.widget.RelativeLayout rlStockF10JGCGViewTips;
    public final android.widget.RelativeLayout rlFooter;
    public final android.widget.RelativeLayout rlChartContainer;
    public final com.ixnelia.quotes.stock.view.StockF10JGCGView stockF10JGCGView;
    public final android.widget.TextView tvFooterLabel;
    public final android.widget.TextView tvWindowTitle;
    public final android.widget.TextView tvSectionLabel;
    public final android.widget.TextView tvFooterNote;
    public final android.widget.TextView tvHeaderLabel;
    public final android.widget.TextView tvHeaderHint;
    public final android.widget.TextView tvFooterHint;
    public final android.widget.TextView tvLabel1;
    public final android.widget.TextView tvValue1;
    public final android.widget.TextView tvWindowText4;
    public final android.widget.TextView tvWindowText8;
    public final android.widget.TextView tvWindowText6;
    /**
     * Only the even window texts (2, 4, 6 and 8) get second names as popup fields; texts 1, 3, 5
     * and 7 are reachable only under these names.
     */
    public final android.widget.TextView tvWindowText2;
    public final android.widget.TextView tvWindowText1;
    public final android.widget.TextView tvWindowText3;
    public final android.widget.TextView tvWindowText5;
    public final android.widget.TextView tvWindowText7;
    public final android.widget.TextView tvLabel2;
    public final android.widget.TextView tvValue2;
    public final android.widget.TextView tvLabel3;
    public final android.widget.TextView tvValue3;
    public final android.widget.TextView tvCaption4;
    public final android.widget.TextView tvCaption3;
    public final android.widget.TextView tvCaption2;
    public final android.widget.TextView tvHeaderValue;
    public final android.widget.TextView tvFooterValue;
    public final android.view.View view1;
    public final android.view.View view2;
    public final android.view.View view3;
    public final android.view.View view4;
    public final android.view.View viewCenter;
    /**
     * From here on, each field is assigned from a constructor argument above, so it refers to the
     * same view as its partner. This one is the same object as pieChartWithListView.
     */
    public final com.velverio.market.view.piechart.PieChartWithListView pieChart;
    /**
     * This is not a view argument but the root view of the emptyView included binding.
     */
    public final android.view.View starAgencyEmpty;
    /**
     * The same object as ivTips.
     */
    public final android.widget.ImageView ivJgchgTip;
    /**
     * The same object as tvSectionLabel.
     */
    public final android.widget.TextView tvLookDetails;
    /**
     * The same object as ivArrow.
     */
    public final android.widget.ImageView ivShowMore;
    /**
     * The same object as tvHeaderHint.
     */
    public final android.widget.TextView tvJgcgUpdateTime;
    /**
     * tvLatestCount, tvLatestVolume and tvLatestPercent are tvValue1, tvValue2 and tvValue3 in
     * that order. The tvLabelN texts beside them have no second names.
     */
    public final android.widget.TextView tvLatestCount;
    public final android.widget.TextView tvLatestVolume;
    public final android.widget.TextView tvLatestPercent;
    /**
     * The same object as rlJgcgBox.
     */
    public final android.widget.RelativeLayout jgcgChartLayout;
    /**
     * The same object as rlStockF10JGCGViewTips.
     */
    public final android.widget.RelativeLayout jgcgEmpty;
    /**
     * The same object as stockF10JGCGView.
     */
    public final com.ixnelia.quotes.stock.view.StockF10JGCGView jgcgView;
    /**
     * legendColor1 to legendColor4 are view1 to view4 in the same order; viewCenter has no second
     * name.
     */
    public final android.view.View legendColor1;
    public final android.view.View legendColor2;
    public final android.view.View legendColor3;
    public final android.view.View legendColor4;
    /**
     * The same object as rlLongTouchWindow.
     */
    public final android.widget.RelativeLayout jgcgPopupLayout;
    /**
     * The same object as tvWindowTitle.
     */
    public final android.widget.TextView tvPopupDate;
    /**
     * Count, volume, percent and price map to tvWindowText2, 4, 6 and 8 in that order.
     */
    public final android.widget.TextView tvPopupCount;
    public final android.widget.TextView tvPopupVolume;
    public final android.widget.TextView tvPopupPercent;
    public final android.widget.TextView tvPopupPrice;
    /**
     * The same object as baseTableCustomRecycleView.
     */
    public final com.velverio.market.view.tableview.BaseTableCustomRecycleView institutionTable;
    /**
     * The same object as rlFooter.
     */
    public final android.widget.RelativeLayout institutionListLayout;
    /**
     * The same object as tvFooterHint.
     */
    public final android.widget.TextView tvInstitutionUpdateTime;
    /**
     * The same object as tvFooterLabel.
     */
    public final android.widget.TextView tvLookMore;
    /**
     * The same object as ivFooterShare; ivShare, the other share icon, has no second name.
     */
    public final android.widget.ImageView ivShare2;
    /**
     * The same included binding as chartView, so its own fields are shared too.
     */
    public final com.ixnelia.quotes.databinding.StockCompanyFollowHoldDetailChartViewBinding holdDetailChart;
    /**
     * The same object as rlChartContainer.
     */
    public final android.widget.RelativeLayout holdDetailLayout;
    /**
     * These are boxed and start out null; no getters are declared for them here.
     */
    protected Boolean showTips;
    protected Boolean isNight;
    protected Boolean isLandscape;

    protected StockCompanyFollowAdapterBinding(Object bindingComponent, View root, int localFieldCount,
            com.velverio.market.view.tableview.BaseTableCustomRecycleView baseTableCustomRecycleView,
            android.widget.TextView tvCaption1,
            com.ixnelia.quotes.databinding.StockCompanyFollowHoldDetailChartViewBinding chartView,
            androidx.constraintlayout.widget.ConstraintLayout clSummary,
            androidx.constraintlayout.widget.Guideline guideline,
            androidx.constraintlayout.widget.Guideline guideline2,
            com.evdevan.comm.databinding.BaseEmptyTextViewBinding emptyView,
            android.widget.ImageView ivTips,
            android.widget.ImageView ivShare,
            android.widget.ImageView ivFooterShare,
            android.widget.ImageView ivArrow,
            com.velverio.market.view.piechart.PieChartWithListView pieChartWithListView,
            android.widget.RelativeLayout rlJgcgBox,
            android.widget.RelativeLayout rlLongTouchWindow,
            android.widget.RelativeLayout rlHeader,
            android.widget.RelativeLayout rlStockF10JGCGViewTips,
            android.widget.RelativeLayout rlFooter,
            android.widget.RelativeLayout rlChartContainer,
            com.ixnelia.quotes.stock.view.StockF10JGCGView stockF10JGCGView,
            android.widget.TextView tvFooterLabel,
            android.widget.TextView tvWindowTitle,
            android.widget.TextView tvSectionLabel,
            android.widget.TextView tvFooterNote,
            android.widget.TextView tvHeaderLabel,
            android.widget.TextView tvHeaderHint,
            android.widget.TextView tvFooterHint,
            android.widget.TextView tvLabel1,
            android.widget.TextView tvValue1,
            android.widget.TextView tvWindowText4,
            android.widget.TextView tvWindowText8,
            android.widget.TextView tvWindowText6,
            android.widget.TextView tvWindowText2,
            android.widget.TextView tvWindowText1,
            android.widget.TextView tvWindowText3,
            android.widget.TextView tvWindowText5,
            android.widget.TextView tvWindowText7,
            android.widget.TextView tvLabel2,
            android.widget.TextView tvValue2,
            android.widget.TextView tvLabel3,
            android.widget.TextView tvValue3,
            android.widget.TextView tvCaption4,
            android.widget.TextView tvCaption3,
            android.widget.TextView tvCaption2,
            android.widget.TextView tvHeaderValue,
            android.widget.TextView tvFooterValue,
            android.view.View view1,
            android.view.View view2,
            android.view.View view3,
            android.view.View view4,
            android.view.View viewCenter) {
        // The fifty arguments are stored under their parameter names first, then copied into the
        // second names below. Because both fields hold the same reference, changing an argument at
        // the caller moves both names together.
        super(bindingComponent, root, localFieldCount);
        this.baseTableCustomRecycleView = baseTableCustomRecycleView;
        this.tvCaption1 = tvCaption1;
        this.chartView = chartView;
        this.clSummary = clSummary;
        this.guideline = guideline;
        this.guideline2 = guideline2;
        this.emptyView = emptyView;
        this.ivTips = ivTips;
        this.ivShare = ivShare;
        this.ivFooterShare = ivFooterShare;
        this.ivArrow = ivArrow;
        this.pieChartWithListView = pieChartWithListView;
        this.rlJgcgBox = rlJgcgBox;
        this.rlLongTouchWindow = rlLongTouchWindow;
        this.rlHeader = rlHeader;
        this.rlStockF10JGCGViewTips = rlStockF10JGCGViewTips;
        this.rlFooter = rlFooter;
        this.rlChartContainer = rlChartContainer;
        this.stockF10JGCGView = stockF10JGCGView;
        this.tvFooterLabel = tvFooterLabel;
        this.tvWindowTitle = tvWindowTitle;
        this.tvSectionLabel = tvSectionLabel;
        this.tvFooterNote = tvFooterNote;
        this.tvHeaderLabel = tvHeaderLabel;
        this.tvHeaderHint = tvHeaderHint;
        this.tvFooterHint = tvFooterHint;
        this.tvLabel1 = tvLabel1;
        this.tvValue1 = tvValue1;
        this.tvWindowText4 = tvWindowText4;
        this.tvWindowText8 = tvWindowText8;
        this.tvWindowText6 = tvWindowText6;
        this.tvWindowText2 = tvWindowText2;
        this.tvWindowText1 = tvWindowText1;
        this.tvWindowText3 = tvWindowText3;
        this.tvWindowText5 = tvWindowText5;
        this.tvWindowText7 = tvWindowText7;
        this.tvLabel2 = tvLabel2;
        this.tvValue2 = tvValue2;
        this.tvLabel3 = tvLabel3;
        this.tvValue3 = tvValue3;
        this.tvCaption4 = tvCaption4;
        this.tvCaption3 = tvCaption3;
        this.tvCaption2 = tvCaption2;
        this.tvHeaderValue = tvHeaderValue;
        this.tvFooterValue = tvFooterValue;
        this.view1 = view1;
        this.view2 = view2;
        this.view3 = view3;
        this.view4 = view4;
        this.viewCenter = viewCenter;
        // Writing through either name, for example pieChart or pieChartWithListView, affects the
        // same view.
        this.pieChart = pieChartWithListView;
        // emptyView must not be null, since its root is read here during construction.
        this.starAgencyEmpty = emptyView.getRoot();
        this.ivJgchgTip = ivTips;
        this.tvLookDetails = tvSectionLabel;
        this.ivShowMore = ivArrow;
        this.tvJgcgUpdateTime = tvHeaderHint;
        this.tvLatestCount = tvValue1;
        this.tvLatestVolume = tvValue2;
        this.tvLatestPercent = tvValue3;
        this.jgcgChartLayout = rlJgcgBox;
        this.jgcgEmpty = rlStockF10JGCGViewTips;
        this.jgcgView = stockF10JGCGView;
        this.legendColor1 = view1;
        this.legendColor2 = view2;
        this.legendColor3 = view3;
        this.legendColor4 = view4;
        this.jgcgPopupLayout = rlLongTouchWindow;
        this.tvPopupDate = tvWindowTitle;
        this.tvPopupCount = tvWindowText2;
        this.tvPopupVolume = tvWindowText4;
        this.tvPopupPercent = tvWindowText6;
        this.tvPopupPrice = tvWindowText8;
        this.institutionTable = baseTableCustomRecycleView;
        this.institutionListLayout = rlFooter;
        this.tvInstitutionUpdateTime = tvFooterHint;
        this.tvLookMore = tvFooterLabel;
        this.ivShare2 = ivFooterShare;
        this.holdDetailChart = chartView;
        this.holdDetailLayout = rlChartContainer;
    }

    /**
     * How each value reaches the views is left to the subclass.
     */
    public abstract void setShowTips(Boolean showTips);

    public abstract void setIsNight(Boolean isNight);

    /**
     * This class keeps no field for the loading value.
     */
    public abstract void setLoading(Boolean loading);

    /** The adapter's English and empty-list flags (stored; the layout binds neither). */
    protected boolean isEn;
    protected boolean isEmpty;

    /**
     * This is a plain store, with no property notification and no rebind request.
     */
    public void setIsEn(boolean isEn) {
        this.isEn = isEn;
    }

    /**
     * Like setIsEn, it only records the value.
     */
    public void setIsEmpty(boolean isEmpty) {
        this.isEmpty = isEmpty;
    }

}
