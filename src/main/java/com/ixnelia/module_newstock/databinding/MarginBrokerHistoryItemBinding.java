package com.ixnelia.module_newstock.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/margin_broker_history_item, a stock's cells in a broker's margin history (no
 * first-commit Impl), under the names the page reads: b grey-market change, c CCASS delivery, d
 * margin, e margin share, f delivery rate, g first-day change, h listing date.
 */
public abstract class MarginBrokerHistoryItemBinding extends ViewDataBinding {
    public final TextView b;
    public final TextView c;
    public final TextView d;
    public final TextView e;
    public final TextView f;
    public final TextView g;
    public final TextView h;

    protected Boolean mIsNight;

    protected MarginBrokerHistoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView b, TextView c, TextView d, TextView e, TextView f, TextView g, TextView h) {
        super(_bindingComponent, _root, _localFieldCount);
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
    }

    public Boolean getIsNight() {
        return mIsNight;
    }

    public abstract void setIsNight(Boolean isNight);
}
