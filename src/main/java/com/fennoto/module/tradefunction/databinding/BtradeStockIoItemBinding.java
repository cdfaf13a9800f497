/*
 * Declares typed references to the views of btrade_stock_io_item, one fixed TextView A, a
 * horizontal scroll view and TextViews B to H, plus a nullable night flag. The subclass hands the
 * views to the protected constructor, which stores each in a final field. Static inflate and bind
 * create the binding through ViewDataBinding with the default component.
 */
package com.fennoto.module.tradefunction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennoto.module.tradefunction.R;

/**
 * Binding of btrade_stock_io_item (a stock movements row: column A fixed, B to H in the row's
 * horizontal scroll view). No Impl of it is in the first commit: written from
 * CommStockMoveViewHolder's calls.
 */
public abstract class BtradeStockIoItemBinding extends ViewDataBinding {
    /**
     * A custom scroll view type from the tradecomm module; its position is not handled here, so
     * callers drive its scrolling themselves.
     */
    public final com.fennoto.module.tradecomm.view.BaseHorizontalScrollView scrollView;
    /**
     * Column TextViews A to H; the constructor takes them right after scrollView, in letter order.
     */
    public final android.widget.TextView tvItemA;
    public final android.widget.TextView tvItemB;
    public final android.widget.TextView tvItemC;
    public final android.widget.TextView tvItemD;
    public final android.widget.TextView tvItemE;
    public final android.widget.TextView tvItemF;
    public final android.widget.TextView tvItemG;
    public final android.widget.TextView tvItemH;

    /**
     * Boxed Boolean, so it can be null; the Impl unboxes it with safeUnbox, which turns null into
     * false (day colors).
     */
    protected Boolean mIsNight;

    /**
     * The eight TextView parameters share one type, so a swap compiles but puts text in the wrong
     * column; the subclass must pass them in letter order.
     */
    protected BtradeStockIoItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            com.fennoto.module.tradecomm.view.BaseHorizontalScrollView scrollView,
            android.widget.TextView tvItemA, android.widget.TextView tvItemB, android.widget.TextView tvItemC,
            android.widget.TextView tvItemD, android.widget.TextView tvItemE, android.widget.TextView tvItemF,
            android.widget.TextView tvItemG, android.widget.TextView tvItemH) {
        super(_bindingComponent, _root, _localFieldCount);
        this.scrollView = scrollView;
        this.tvItemA = tvItemA;
        this.tvItemB = tvItemB;
        this.tvItemC = tvItemC;
        this.tvItemD = tvItemD;
        this.tvItemE = tvItemE;
        this.tvItemF = tvItemF;
        this.tvItemG = tvItemG;
        this.tvItemH = tvItemH;
    }

    /**
     * Takes a Boolean, unlike the other screens' primitive setters, so null is a valid argument.
     */
    public abstract void setIsNight(Boolean isNight);

    public static BtradeStockIoItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // This class has no one-argument inflate; inside a list adapter, callers pass the parent
        // and false.
        return ViewDataBinding.<BtradeStockIoItemBinding>inflateInternal(inflater, R.layout.btrade_stock_io_item, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static BtradeStockIoItemBinding bind(View view) {
        // The layout id decides which binding is built for the row view; the cast assumes it is
        // this class.
        return (BtradeStockIoItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.btrade_stock_io_item);
    }
}
