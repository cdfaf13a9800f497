/*
 * Typed binding for layout stock_brokerhold_item_fenbu, exposing two progress bars and four text
 * views as public final fields plus an isNight variable. Instances come from inflate, with or
 * without a parent, or from bind over an existing tree.
 */
package com.ixnelia.quotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.quotes.R;

/** Binding of layout/stock_brokerhold_item_fenbu: its views by id and its variables. */
public abstract class StockBrokerholdItemFenbuBinding extends ViewDataBinding {
    public final android.widget.ProgressBar pbChange;
    public final android.widget.ProgressBar pbHold;
    public final android.widget.TextView tvChange;
    public final android.widget.TextView tvHold;
    public final android.widget.TextView tvStockCode;
    public final android.widget.TextView tvStockName;
    /**
     * Null until the subclass setter stores a value; getIsNight returns it boxed.
     */
    protected java.lang.Boolean mIsNight;

    /**
     * Views are stored in argument order; the subclass passes whatever its lookup returned.
     */
    protected StockBrokerholdItemFenbuBinding(Object bindingComponent, View root, int localFieldCount, android.widget.ProgressBar pbChange, android.widget.ProgressBar pbHold, android.widget.TextView tvChange, android.widget.TextView tvHold, android.widget.TextView tvStockCode, android.widget.TextView tvStockName) {
        super(bindingComponent, root, localFieldCount);
        this.pbChange = pbChange;
        this.pbHold = pbHold;
        this.tvChange = tvChange;
        this.tvHold = tvHold;
        this.tvStockCode = tvStockCode;
        this.tvStockName = tvStockName;
    }

    public abstract void setIsNight(java.lang.Boolean isNight);

    public java.lang.Boolean getIsNight() {
        return mIsNight;
    }

    /**
     * attachToRoot false keeps the tree detached and uses root only for layout parameters.
     */
    public static StockBrokerholdItemFenbuBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.stock_brokerhold_item_fenbu, root, attachToRoot);
    }

    public static StockBrokerholdItemFenbuBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.stock_brokerhold_item_fenbu, null, false);
    }

    /**
     * The layout id picks the generated class; the cast narrows the general result to this type.
     */
    public static StockBrokerholdItemFenbuBinding bind(View view) {
        return (StockBrokerholdItemFenbuBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.stock_brokerhold_item_fenbu);
    }
}
