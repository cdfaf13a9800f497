/*
 * Typed binding for layout stock_brokerhold_name_header_layout, with two single-letter view fields
 * and an isNight variable; the detail and list bindings hold it as an included header. Instances
 * come from inflate or bind.
 */
package com.ixnelia.quotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.quotes.R;

/** Binding of layout/stock_brokerhold_name_header_layout: its views by id and its variables. */
public abstract class StockBrokerholdNameHeaderLayoutBinding extends ViewDataBinding {
    public final android.widget.RelativeLayout a;
    public final android.widget.TextView b;
    /**
     * Boxed, so null until the subclass setter runs.
     */
    protected java.lang.Boolean mIsNight;

    /**
     * Both views are stored exactly as passed.
     */
    protected StockBrokerholdNameHeaderLayoutBinding(Object bindingComponent, View root, int localFieldCount, android.widget.RelativeLayout a, android.widget.TextView b) {
        super(bindingComponent, root, localFieldCount);
        this.a = a;
        this.b = b;
    }

    public abstract void setIsNight(java.lang.Boolean isNight);

    public java.lang.Boolean getIsNight() {
        return mIsNight;
    }

    public static StockBrokerholdNameHeaderLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.stock_brokerhold_name_header_layout, root, attachToRoot);
    }

    /**
     * No parent, so no parent layout parameters until the caller adds the root.
     */
    public static StockBrokerholdNameHeaderLayoutBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.stock_brokerhold_name_header_layout, null, false);
    }

    /**
     * The cast narrows the binding that DataBindingUtil builds for this layout id.
     */
    public static StockBrokerholdNameHeaderLayoutBinding bind(View view) {
        return (StockBrokerholdNameHeaderLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.stock_brokerhold_name_header_layout);
    }
}
