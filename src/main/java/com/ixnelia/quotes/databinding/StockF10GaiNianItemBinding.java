package com.ixnelia.quotes.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/stock_f10_gai_nian_item (the first commit has no Impl for it; written with
 * StockF10GaiNianItemBindingImpl from its one user, StockSSGLItemAdapter): a concept block's row,
 * its name (a) and change (b).
 */
public abstract class StockF10GaiNianItemBinding extends ViewDataBinding {
    @NonNull public final TextView a;
    @NonNull public final TextView b;

    protected boolean mIsNight;

    protected StockF10GaiNianItemBinding(Object bindingComponent, View root, int localFieldCount, TextView a, TextView b) {
        super(bindingComponent, root, localFieldCount);
        this.a = a;
        this.b = b;
    }

    public abstract void setIsNight(boolean isNight);
}
