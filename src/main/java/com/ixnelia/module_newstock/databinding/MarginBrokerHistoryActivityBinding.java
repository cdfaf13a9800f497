package com.ixnelia.module_newstock.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.evdevan.comm.view.TopTitleView;
import com.velverio.market.view.tableview.BaseTableCustomRecycleView;

/**
 * Binding of layout/margin_broker_history_activity, a broker's IPO margin history (no first-commit
 * Impl): the views under the one-letter names the page reads: b the search link, c the header
 * (broker and summary, drawn into the share picture), d the table, e the title bar, f the grey-market
 * risers, g the broker's name, h its stocks, i the feedback link, k the average first-day change.
 */
public abstract class MarginBrokerHistoryActivityBinding extends ViewDataBinding {
    public final TextView b;
    public final LinearLayout c;
    public final BaseTableCustomRecycleView d;
    public final TopTitleView e;
    public final TextView f;
    public final TextView g;
    public final TextView h;
    public final TextView i;
    public final TextView k;

    protected MarginBrokerHistoryActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView b, LinearLayout c, BaseTableCustomRecycleView d, TopTitleView e, TextView f, TextView g,
            TextView h, TextView i, TextView k) {
        super(_bindingComponent, _root, _localFieldCount);
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.k = k;
    }
}
