/*
 * Holds three views of the southbound ETF connect screen and a primitive night flag, with one
 * factory that inflates the layout through DataBindingUtil. The concrete binding mapped to
 * quotes_activity_etfconnect_list2 passes the views to the protected constructor and implements
 * setIsNight.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/quotes_activity_etfconnect_list2: the southbound ETF connect list: the table (a),
 * the quote-authority prompt (b) and the title (c).
 */
public abstract class QuotesActivityEtfconnectList2Binding extends ViewDataBinding {
    @NonNull
    public final com.velverio.market.view.tableview.BaseTableRecycleView a;
    @NonNull
    public final android.view.View b;
    @NonNull
    public final com.evdevan.comm.view.TopTitleView c;

    /**
     * A primitive boolean, so it starts as false and getIsNight can never return null.
     */
    protected boolean isNight;

    /**
     * The three arguments differ in type, so the compiler checks that each view reaches its
     * matching field.
     */
    protected QuotesActivityEtfconnectList2Binding(Object bindingComponent, View root, int localFieldCount,
            com.velverio.market.view.tableview.BaseTableRecycleView a,
            android.view.View b,
            com.evdevan.comm.view.TopTitleView c) {
        super(bindingComponent, root, localFieldCount);
        this.a = a;
        this.b = b;
        this.c = c;
    }

    /**
     * Abstract and primitive-typed, so the concrete binding applies the flag and callers cannot
     * pass null.
     */
    public abstract void setIsNight(boolean isNight);

    public boolean getIsNight() {
        return isNight;
    }

    /**
     * This is the class's only factory. A non-null root with attachToRoot false only lends layout
     * parameters; with true, the screen is also attached to root.
     */
    @NonNull
    public static QuotesActivityEtfconnectList2Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, com.ixnelia.quotes.R.layout.quotes_activity_etfconnect_list2, root, attachToRoot);
    }
}
