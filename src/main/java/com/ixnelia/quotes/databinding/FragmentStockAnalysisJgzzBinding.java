package com.ixnelia.quotes.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.velverio.market.view.piechart.PieChartWithListView;
import com.velverio.market.view.tableview.BaseTableCustomRecycleView;

/**
 * Binding of layout/fragment_stock_analysis_jgzz (no first-commit Impl): the analysis tab's
 * institution tracking section, views under the names StockAnalysisFragmentJGZhZViewHolder calls
 * them by: the star institutions' pie with its list, the pie's no-data text, the institutions'
 * table, its "more" link; isNoData shows the table's no-data text.
 */
public abstract class FragmentStockAnalysisJgzzBinding extends ViewDataBinding {
    public final TextView lookMoreView;
    public final PieChartWithListView pieChart;
    public final TextView pieNoDataView;
    public final BaseTableCustomRecycleView tableView;
    public final TextView tableNoDataView;

    protected Boolean mIsNight;
    protected Boolean mIsNoData;

    protected FragmentStockAnalysisJgzzBinding(Object bindingComponent, View root, int localFieldCount,
            TextView lookMoreView, PieChartWithListView pieChart, TextView pieNoDataView,
            BaseTableCustomRecycleView tableView, TextView tableNoDataView) {
        super(bindingComponent, root, localFieldCount);
        this.lookMoreView = lookMoreView;
        this.pieChart = pieChart;
        this.pieNoDataView = pieNoDataView;
        this.tableView = tableView;
        this.tableNoDataView = tableNoDataView;
    }

    public Boolean getIsNight() {
        return mIsNight;
    }

    public abstract void setIsNight(Boolean isNight);

    public Boolean getIsNoData() {
        return mIsNoData;
    }

    public abstract void setIsNoData(Boolean isNoData);
}
