/*
 * Exposes the views of R.layout.institution_analysis_fragment as final typed fields, plus a
 * night-mode flag, so callers reach them without findViewById. Callers get an instance from the
 * two inflate methods, or from bind on a view already inflated from that layout. Each path goes
 * through DataBindingUtil, which builds the concrete subclass and passes the views to the
 * protected constructor. setIsNight is abstract, so only a subclass stores the flag, and
 * getIsNight reads back whatever it stored.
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
 * Binding of layout/institution_analysis_fragment: an institution's analysis tab: its holdings by position (pie with a list, table) and by industry (pie with a list, paged table), the feedback footer.
 */
public abstract class InstitutionAnalysisFragmentBinding extends ViewDataBinding {

    @NonNull
    public final com.evdevan.comm.base.BaseLoadingEmptyView layoutEmpty2;
    @NonNull
    public final com.evdevan.comm.base.BaseLoadingEmptyView layoutEmpty;
    /**
     * An included layout exposed as its own binding rather than as a view, so its views are
     * reached through this object's fields and its top view through getRoot().
     */
    @NonNull
    public final com.ixnelia.quotes.databinding.QuotesBottomFeedbackviewBinding tblFootView;
    @NonNull
    public final android.widget.RelativeLayout rlytPositionChart;
    @NonNull
    public final android.widget.RelativeLayout rlContainer;
    @NonNull
    public final com.velverio.market.view.piechart.PieChartWithListView pieEmptyView;
    @NonNull
    public final com.velverio.market.view.piechart.PieChartWithListView hangyeAnalysisLayout;
    @NonNull
    public final com.velverio.market.view.tableview.BaseWithHeaderRefreshRecycleView positionAnalysisLayout;
    @NonNull
    public final com.velverio.market.view.tableview.BaseWithHeaderRefreshRecycleView indusAnalysisLayout;
    /**
     * Typed from the com.scwang.smart.refresh.layout package, not the
     * com.scwang.smartrefresh.layout type used by the hold and news flash bindings, so helpers
     * must take the matching type.
     */
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout fragInstitutionAnalysis;

    /**
     * Null until a subclass setter stores a value.
     */
    @Nullable
    protected java.lang.Boolean mIsNight;

    /**
     * Views arrive by position, and several share a type (two loading views, two RelativeLayouts,
     * two pie views, two table views), so a swapped argument compiles but wires the wrong view.
     */
    protected InstitutionAnalysisFragmentBinding(Object bindingComponent, View root, int localFieldCount,
            com.evdevan.comm.base.BaseLoadingEmptyView layoutEmpty2,
            com.evdevan.comm.base.BaseLoadingEmptyView layoutEmpty,
            com.ixnelia.quotes.databinding.QuotesBottomFeedbackviewBinding tblFootView,
            android.widget.RelativeLayout rlytPositionChart,
            android.widget.RelativeLayout rlContainer,
            com.velverio.market.view.piechart.PieChartWithListView pieEmptyView,
            com.velverio.market.view.piechart.PieChartWithListView hangyeAnalysisLayout,
            com.velverio.market.view.tableview.BaseWithHeaderRefreshRecycleView positionAnalysisLayout,
            com.velverio.market.view.tableview.BaseWithHeaderRefreshRecycleView indusAnalysisLayout,
            com.scwang.smart.refresh.layout.SmartRefreshLayout fragInstitutionAnalysis) {
        super(bindingComponent, root, localFieldCount);
        this.layoutEmpty2 = layoutEmpty2;
        this.layoutEmpty = layoutEmpty;
        this.tblFootView = tblFootView;
        this.rlytPositionChart = rlytPositionChart;
        this.rlContainer = rlContainer;
        this.pieEmptyView = pieEmptyView;
        this.hangyeAnalysisLayout = hangyeAnalysisLayout;
        this.positionAnalysisLayout = positionAnalysisLayout;
        this.indusAnalysisLayout = indusAnalysisLayout;
        this.fragInstitutionAnalysis = fragInstitutionAnalysis;
    }

    public abstract void setIsNight(@Nullable java.lang.Boolean isNight);

    @Nullable
    public java.lang.Boolean getIsNight() {
        return mIsNight;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters, and the caller must add
     * getRoot() to a container itself.
     */
    @NonNull
    public static InstitutionAnalysisFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.institution_analysis_fragment, root, attachToRoot);
    }

    @NonNull
    public static InstitutionAnalysisFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.institution_analysis_fragment, null, false);
    }

    /**
     * For a view already inflated from this layout. The cast is needed because the base bind
     * returns ViewDataBinding, and the default component is null unless the app set one.
     */
    public static InstitutionAnalysisFragmentBinding bind(@NonNull View view) {
        return (InstitutionAnalysisFragmentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.institution_analysis_fragment);
    }
}
