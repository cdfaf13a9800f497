/*
 * Holds one news row's six views as final fields and creates bindings for layout
 * new_stock_news_fragment_item. Those views are titleView, topView, liveView, sourceView,
 * sourceDivider and timeView. inflate and bind both use DataBindingUtil's default component, and c
 * is a second name for bind. The night flag is a primitive boolean that stays false until the
 * subclass's setIsNight changes it.
 */
package com.ixnelia.module_newstock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.module_newstock.R;

/**
 * Binding of layout/new_stock_news_fragment_item: one news item of a new stock's news page: title, pinned and live marks, source and time.
 */
public abstract class NewStockNewsFragmentItemBinding extends ViewDataBinding {
    public final android.widget.TextView titleView;

    public final android.widget.TextView topView;

    public final android.widget.TextView liveView;

    public final android.widget.TextView sourceView;

    /**
     * Declared as a plain View, not a TextView, so it carries no text.
     */
    public final android.view.View sourceDivider;

    public final android.widget.TextView timeView;

    /**
     * Primitive, so getIsNight returns false before any setter call and never returns null.
     */
    protected boolean mIsNight;

    protected NewStockNewsFragmentItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView titleView, android.widget.TextView topView, android.widget.TextView liveView, android.widget.TextView sourceView, android.view.View sourceDivider, android.widget.TextView timeView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.topView = topView;
        this.liveView = liveView;
        this.sourceView = sourceView;
        this.sourceDivider = sourceDivider;
        this.timeView = timeView;
    }

    public abstract void setIsNight(boolean isNight);

    public boolean getIsNight() {
        return mIsNight;
    }

    public static NewStockNewsFragmentItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates with the default component; attachToRoot true adds the row to root.
        return ViewDataBinding.<NewStockNewsFragmentItemBinding>inflateInternal(inflater, R.layout.new_stock_news_fragment_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static NewStockNewsFragmentItemBinding bind(View view) {
        // Wraps an already inflated row view of this layout.
        return (NewStockNewsFragmentItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.new_stock_news_fragment_item);
    }

    /** bind, under the name the news page calls it by. */
    public static NewStockNewsFragmentItemBinding c(View view) {
        // Returns exactly what bind returns.
        return bind(view);
    }
}
