package com.ixnelia.quotes.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ixnelia.quotes.stock.view.StockCGMXHorizontalScrollView;

/**
 * Binding of layout/stock_f10_cgmx_more_item (a row of the holding-details table: the name column
 * tvColumn1 and, in the row's horizontal scroller, tvColumn2..tvColumn12 under the header's eleven
 * columns), as StockF10CgmxMoreItemBindingImpl fills it. Its adapter (StockBriefF10CGMXAdapter)
 * names the scroller and the columns by group, carried as second fields: the header's columns
 * 1-3, 4-6, 7-9 and 10-11 are the first, second, third and fourth group's title, value, unit
 * (the fourth has no unit), so the second group starts at tvColumn5.
 */
public abstract class StockF10CgmxMoreItemBinding extends ViewDataBinding {
    public final LinearLayout rootLayout;
    public final TextView tvColumn2;
    public final TextView tvColumn11;
    public final TextView tvColumn12;
    public final TextView tvColumn3;
    public final TextView tvColumn4;
    public final TextView tvColumn5;
    public final TextView tvColumn6;
    public final TextView tvColumn7;
    public final TextView tvColumn8;
    public final TextView tvColumn9;
    public final TextView tvColumn10;
    public final TextView tvColumn1;
    public final StockCGMXHorizontalScrollView wHscrollview;
    /** The adapter's names. */
    public final StockCGMXHorizontalScrollView scrollView;
    public final TextView secondColumnTitle;
    public final TextView secondColumnValue;
    public final TextView secondColumnUnit;
    public final TextView thirdColumnTitle;
    public final TextView thirdColumnValue;
    public final TextView thirdColumnUnit;
    public final TextView fourthColumnTitle;
    public final TextView fourthColumnValue;
    protected Boolean isNight;

    protected StockF10CgmxMoreItemBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout rootLayout, TextView tvColumn2, TextView tvColumn11, TextView tvColumn12, TextView tvColumn3, TextView tvColumn4, TextView tvColumn5, TextView tvColumn6, TextView tvColumn7, TextView tvColumn8, TextView tvColumn9, TextView tvColumn10, TextView tvColumn1, StockCGMXHorizontalScrollView wHscrollview) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.tvColumn2 = tvColumn2;
        this.tvColumn11 = tvColumn11;
        this.tvColumn12 = tvColumn12;
        this.tvColumn3 = tvColumn3;
        this.tvColumn4 = tvColumn4;
        this.tvColumn5 = tvColumn5;
        this.tvColumn6 = tvColumn6;
        this.tvColumn7 = tvColumn7;
        this.tvColumn8 = tvColumn8;
        this.tvColumn9 = tvColumn9;
        this.tvColumn10 = tvColumn10;
        this.tvColumn1 = tvColumn1;
        this.wHscrollview = wHscrollview;
        this.scrollView = wHscrollview;
        this.secondColumnTitle = tvColumn5;
        this.secondColumnValue = tvColumn6;
        this.secondColumnUnit = tvColumn7;
        this.thirdColumnTitle = tvColumn8;
        this.thirdColumnValue = tvColumn9;
        this.thirdColumnUnit = tvColumn10;
        this.fourthColumnTitle = tvColumn11;
        this.fourthColumnValue = tvColumn12;
    }

    public abstract void setIsNight(Boolean isNight);

    public Boolean getIsNight() {
        return isNight;
    }
}
