/*
 * Declares the binding for the brokers' trading ranking block. It holds sixteen view references
 * whose declared types include layouts, a RadioGroup with two RadioButtons, texts, plain Views, a
 * RecyclerView and a BaseLoadingEmptyView. The constructor sets each reference once. It also has a
 * night flag that may be null, plus inflate and bind entry points. The recommend tab's head
 * reaches this block through bind on its included view.
 */
package com.ixnelia.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.module_home.R;

/**
 * Binding of home_layout_brokerage_trading_list, the brokers' trading ranking: tabs, column titles, top three rows.
 */
public abstract class HomeLayoutBrokerageTradingListBinding extends ViewDataBinding {
    /**
     * Fields follow the constructor's parameter order, not the alphabet (j, i, b, g and so on); a
     * subclass must pass views in exactly that order or each lands in the wrong field.
     */
    public final android.widget.LinearLayout j;
    public final android.widget.RelativeLayout i;
    public final android.widget.ImageView b;
    public final android.widget.RadioGroup g;
    public final android.widget.RadioButton e;
    public final android.widget.RadioButton f;
    public final android.widget.TextView r;
    public final android.widget.TextView k;
    public final android.widget.LinearLayout d;
    public final android.widget.TextView m;
    public final android.widget.TextView n;
    public final android.view.View o;
    public final android.view.View p;
    public final androidx.recyclerview.widget.RecyclerView h;
    public final android.view.View q;
    public final com.evdevan.comm.base.BaseLoadingEmptyView a;

    /**
     * Null until setIsNight runs; getIsNight only reads it back.
     */
    protected Boolean mIsNight;

    /**
     * A subclass stores the flag; this class itself does not apply it to any of its views.
     */
    public abstract void setIsNight(Boolean isNight);

    public Boolean getIsNight() {
        return mIsNight;
    }

    /**
     * All sixteen views arrive together; a null argument is stored as is.
     */
    protected HomeLayoutBrokerageTradingListBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout j, android.widget.RelativeLayout i, android.widget.ImageView b, android.widget.RadioGroup g, android.widget.RadioButton e, android.widget.RadioButton f, android.widget.TextView r, android.widget.TextView k, android.widget.LinearLayout d, android.widget.TextView m, android.widget.TextView n, android.view.View o, android.view.View p, androidx.recyclerview.widget.RecyclerView h, android.view.View q, com.evdevan.comm.base.BaseLoadingEmptyView a) {
        super(_bindingComponent, _root, _localFieldCount);
        this.j = j;
        this.i = i;
        this.b = b;
        this.g = g;
        this.e = e;
        this.f = f;
        this.r = r;
        this.k = k;
        this.d = d;
        this.m = m;
        this.n = n;
        this.o = o;
        this.p = p;
        this.h = h;
        this.q = q;
        this.a = a;
    }

    public static HomeLayoutBrokerageTradingListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Builds the block on its own; where the block is included in another layout, that
        // layout's binding gets it through bind instead.
        return ViewDataBinding.<HomeLayoutBrokerageTradingListBinding>inflateInternal(inflater, R.layout.home_layout_brokerage_trading_list, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static HomeLayoutBrokerageTradingListBinding bind(View view) {
        // Wraps a view already inflated from home_layout_brokerage_trading_list, such as the
        // included block found under the recommend tab's head.
        return (HomeLayoutBrokerageTradingListBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.home_layout_brokerage_trading_list);
    }
}
