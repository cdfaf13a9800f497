package com.ixnelia.quotes.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.evdevan.comm.base.BaseLoadingEmptyView;
import com.velverio.market.view.piechart.PieChartWithListView;
import com.velverio.market.view.tableview.BaseWithHeaderRefreshRecycleView;

/**
 * Binding of layout/ark_analysis_fragment (ARKAnalysisFragment), under the letters the page calls:
 * the position breakdown (pie with list f, table h, empty view a, the section d that is shared) and
 * the fund breakdown (pie with list g, table i, empty view b, the section e that is shared).
 */
public abstract class ArkAnalysisFragmentBinding extends ViewDataBinding {
    public final BaseLoadingEmptyView a;
    public final BaseLoadingEmptyView b;
    public final LinearLayout d;
    public final LinearLayout e;
    public final PieChartWithListView f;
    public final PieChartWithListView g;
    public final BaseWithHeaderRefreshRecycleView h;
    public final BaseWithHeaderRefreshRecycleView i;

    protected ArkAnalysisFragmentBinding(Object bindingComponent, View root, int localFieldCount,
            BaseLoadingEmptyView a, BaseLoadingEmptyView b, LinearLayout d, LinearLayout e,
            PieChartWithListView f, PieChartWithListView g,
            BaseWithHeaderRefreshRecycleView h, BaseWithHeaderRefreshRecycleView i) {
        super(bindingComponent, root, localFieldCount);
        this.a = a;
        this.b = b;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
    }
}
