/*
 * Typed binding for the broker-holding list layout, holding its views as single-letter public
 * final fields and one Boolean variable, isNight. Instances come from the two inflate overloads or
 * from bind, and the layout id picks the generated subclass that finds the views and handles
 * setIsNight.
 */
package com.ixnelia.quotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.quotes.R;

/** Binding of layout/stock_brokerhold_activity_list (its views and variables, as StockBrokerholdActivityListBindingImpl fills them). */
public abstract class StockBrokerholdActivityListBinding extends ViewDataBinding {
    public final com.ixnelia.quotes.databinding.StockBrokerholdNameHeaderLayoutBinding a;
    public final androidx.recyclerview.widget.RecyclerView b;
    public final android.widget.RelativeLayout c;
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout d;
    public final com.evdevan.comm.view.TopTitleView e;
    /**
     * Boxed, so it is null until a subclass setter stores a value; getIsNight returns it without
     * unboxing.
     */
    protected java.lang.Boolean mIsNight;

    protected StockBrokerholdActivityListBinding(Object bindingComponent, View root, int localFieldCount, com.ixnelia.quotes.databinding.StockBrokerholdNameHeaderLayoutBinding a, androidx.recyclerview.widget.RecyclerView b, android.widget.RelativeLayout c, com.scwang.smart.refresh.layout.SmartRefreshLayout d, com.evdevan.comm.view.TopTitleView e) {
        super(bindingComponent, root, localFieldCount);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
    }

    public abstract void setIsNight(java.lang.Boolean isNight);

    public java.lang.Boolean getIsNight() {
        return mIsNight;
    }

    public static StockBrokerholdActivityListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.stock_brokerhold_activity_list, root, attachToRoot);
    }

    /**
     * Inflates with no parent and no attach, so the root has no parent layout parameters until the
     * caller adds it to a container.
     */
    public static StockBrokerholdActivityListBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.stock_brokerhold_activity_list, null, false);
    }

    /**
     * Wraps an already inflated tree of this layout; the cast narrows the general binding result
     * to this type.
     */
    public static StockBrokerholdActivityListBinding bind(View view) {
        return (StockBrokerholdActivityListBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.stock_brokerhold_activity_list);
    }
}
