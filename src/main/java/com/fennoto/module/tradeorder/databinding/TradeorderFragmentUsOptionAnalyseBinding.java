/*
 * Declares the option-analysis page's binding: the views a subclass passes to the constructor
 * become final fields, and the static factories inflate or bind the layout through
 * ViewDataBinding, which picks the concrete subclass for the layout id. Every inflate overload
 * ends in the four-argument one and both bind overloads end in the two-argument one, with
 * DataBindingUtil's default component filling in when no component is given.
 */
package com.fennoto.module.tradeorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennoto.module.tradeorder.R;

/**
 * Binding of tradeorder_fragment_us_option_analyse: its views with ids, in the order TradeorderFragmentUsOptionAnalyseBindingImpl hands them over, and its
 * variables.
 */
public abstract class TradeorderFragmentUsOptionAnalyseBinding extends ViewDataBinding {
    public final com.fennoto.module.tradeorder.view.OptionAnalysisChartView chartView;
    public final android.view.View dividerView;
    public final android.view.View dividerView2;
    public final com.fennoto.module.tradecomm.view.BrokerTradeEmptyView emptyView;
    public final androidx.recyclerview.widget.RecyclerView rvGridView;
    public final android.widget.TextView titleView;

    /**
     * The night-mode flag, kept for the subclass's setIsNight; it is a boxed Boolean, so it stays
     * null until it is set.
     */
    protected java.lang.Boolean mIsNight;

    protected TradeorderFragmentUsOptionAnalyseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            com.fennoto.module.tradeorder.view.OptionAnalysisChartView chartView,
            android.view.View dividerView,
            android.view.View dividerView2,
            com.fennoto.module.tradecomm.view.BrokerTradeEmptyView emptyView,
            androidx.recyclerview.widget.RecyclerView rvGridView,
            android.widget.TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chartView = chartView;
        this.dividerView = dividerView;
        this.dividerView2 = dividerView2;
        this.emptyView = emptyView;
        this.rvGridView = rvGridView;
        this.titleView = titleView;
    }

    public abstract void setIsNight(java.lang.Boolean isNight);

    public static TradeorderFragmentUsOptionAnalyseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static TradeorderFragmentUsOptionAnalyseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            Object component) {
        // Inflates the layout under root; attachToRoot decides whether the new view is also added
        // to root or whether root only supplies layout params.
        return ViewDataBinding.<TradeorderFragmentUsOptionAnalyseBinding>inflateInternal(inflater, R.layout.tradeorder_fragment_us_option_analyse, root,
                attachToRoot, component);
    }

    public static TradeorderFragmentUsOptionAnalyseBinding inflate(LayoutInflater inflater) {
        // Passes no parent and no attach, so the view comes back detached and without layout
        // params from a parent.
        return inflate(inflater, null, false);
    }

    public static TradeorderFragmentUsOptionAnalyseBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static TradeorderFragmentUsOptionAnalyseBinding bind(View view, Object component) {
        // Binds a view already inflated from this layout instead of inflating a new one.
        return (TradeorderFragmentUsOptionAnalyseBinding) bind(component, view, R.layout.tradeorder_fragment_us_option_analyse);
    }
}
