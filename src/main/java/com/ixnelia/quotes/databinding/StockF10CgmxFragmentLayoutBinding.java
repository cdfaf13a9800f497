/*
 * Holds the views of the holding-details table: the name header, the eleven column headers inside
 * their horizontal scroller, the row list and the empty frame. Each view is stored twice, once
 * under the layout's names and once under a second set of names, and both fields point at the same
 * object. The fragment and isNight values are read here, while setting them is left to the
 * abstract setters that a subclass implements.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.base.BaseEmptyFrameView;
import com.ixnelia.quotes.stock.fragment.F10CMGXItemFragment;
import com.ixnelia.quotes.stock.view.StockCGMXHorizontalScrollView;

/**
 * Binding of layout/stock_f10_cgmx_fragment_layout (a holding-details table: the name header, the
 * eleven sortable column headers in their horizontal scroller, the rows), as
 * StockF10CgmxFragmentLayoutBindingImpl fills it; its fragment (F10CMGXItemFragment) names the
 * same views otherwise, carried as second fields.
 */
public abstract class StockF10CgmxFragmentLayoutBinding extends ViewDataBinding {
    public final BaseEmptyFrameView emptyFrameView;
    public final RecyclerView recyclerview;
    public final TextView tvColumn1;
    public final TextView tvColumn10;
    public final TextView tvColumn11;
    public final TextView tvColumn2;
    public final TextView tvColumn3;
    public final TextView tvColumn4;
    public final TextView tvColumn5;
    public final TextView tvColumn6;
    public final TextView tvColumn7;
    public final TextView tvColumn8;
    public final TextView tvColumn9;
    public final TextView tvname;
    public final StockCGMXHorizontalScrollView wHscrollview;
    /** The fragment's names: the column headers, their scroller, the rows and the empty/loading frame over them. */
    public final TextView column1;
    public final TextView column2;
    public final TextView column3;
    public final TextView column4;
    public final TextView column5;
    public final TextView column6;
    public final TextView column7;
    public final TextView column8;
    public final TextView column9;
    public final TextView column10;
    public final TextView column11;
    public final StockCGMXHorizontalScrollView titleScrollView;
    public final RecyclerView recyclerView;
    public final BaseEmptyFrameView scrollIndicator;
    /**
     * Both values are null until a subclass assigns them. Because isNight is a boxed Boolean, null
     * is a distinct state from false.
     */
    protected F10CMGXItemFragment fragment;
    protected Boolean isNight;

    /**
     * The column parameters come in string order (1, 10, 11, 2 ... 9), not numeric order, and a
     * subclass must pass them in that order. The second set of names below puts them back in
     * numeric order.
     */
    protected StockF10CgmxFragmentLayoutBinding(Object bindingComponent, View root, int localFieldCount, BaseEmptyFrameView emptyFrameView, RecyclerView recyclerview, TextView tvColumn1, TextView tvColumn10, TextView tvColumn11, TextView tvColumn2, TextView tvColumn3, TextView tvColumn4, TextView tvColumn5, TextView tvColumn6, TextView tvColumn7, TextView tvColumn8, TextView tvColumn9, TextView tvname, StockCGMXHorizontalScrollView wHscrollview) {
        super(bindingComponent, root, localFieldCount);
        this.emptyFrameView = emptyFrameView;
        this.recyclerview = recyclerview;
        this.tvColumn1 = tvColumn1;
        this.tvColumn10 = tvColumn10;
        this.tvColumn11 = tvColumn11;
        this.tvColumn2 = tvColumn2;
        this.tvColumn3 = tvColumn3;
        this.tvColumn4 = tvColumn4;
        this.tvColumn5 = tvColumn5;
        this.tvColumn6 = tvColumn6;
        this.tvColumn7 = tvColumn7;
        this.tvColumn8 = tvColumn8;
        this.tvColumn9 = tvColumn9;
        this.tvname = tvname;
        this.wHscrollview = wHscrollview;
        // column1 to column11 reuse the same TextViews in numeric order; for example, column10 is
        // tvColumn10 and not the tenth parameter, which is tvColumn9.
        this.column1 = tvColumn1;
        this.column2 = tvColumn2;
        this.column3 = tvColumn3;
        this.column4 = tvColumn4;
        this.column5 = tvColumn5;
        this.column6 = tvColumn6;
        this.column7 = tvColumn7;
        this.column8 = tvColumn8;
        this.column9 = tvColumn9;
        this.column10 = tvColumn10;
        this.column11 = tvColumn11;
        // titleScrollView, recyclerView and scrollIndicator are the same objects as wHscrollview,
        // recyclerview and emptyFrameView, so code using either name acts on the same view.
        this.titleScrollView = wHscrollview;
        this.recyclerView = recyclerview;
        this.scrollIndicator = emptyFrameView;
    }

    public abstract void setFragment(F10CMGXItemFragment fragment);

    public abstract void setIsNight(Boolean isNight);

    /**
     * Returns whatever the fragment field holds, or null if nothing has assigned it.
     */
    public F10CMGXItemFragment getFragment() {
        return fragment;
    }

    /**
     * Can return null as well as true or false.
     */
    public Boolean getIsNight() {
        return isNight;
    }
}
