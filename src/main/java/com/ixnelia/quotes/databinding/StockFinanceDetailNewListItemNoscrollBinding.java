/*
 * Holds one row of the statements table: three text views and the isNight flag, with each view
 * also reachable under the name the row adapter uses. A row comes from inflate, or from bind for a
 * view already built from R.layout.stock_finance_detail_new_list_item_noscroll, and the subclass
 * implements setIsNight.
 */
package com.ixnelia.quotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.quotes.R;

/** Binding of layout/stock_finance_detail_new_list_item_noscroll (its views and variables, as StockFinanceDetailNewListItemNoscrollBindingImpl fills them). */
public abstract class StockFinanceDetailNewListItemNoscrollBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvFinacelistBfb;
    @NonNull
    public final android.widget.TextView firstText;
    @NonNull
    public final android.widget.TextView secondText;
    /** The same views under the names the statements table's rows (FinanceDetailNewListNoScrollAdapter) use. */
    public final android.widget.TextView tvName;
    public final android.widget.TextView tvValue;
    public final android.widget.TextView tvPercent;
    @Nullable
    protected java.lang.Boolean isNight;

    /**
     * tvFinacelistBfb comes first in the parameters but is aliased last, as tvPercent; tvName and
     * tvValue are firstText and secondText. All three are TextViews, so the positional order is
     * the only guard against a mix-up.
     */
    protected StockFinanceDetailNewListItemNoscrollBinding(Object bindingComponent, View root, int localFieldCount, android.widget.TextView tvFinacelistBfb, android.widget.TextView firstText, android.widget.TextView secondText) {
        super(bindingComponent, root, localFieldCount);
        this.tvFinacelistBfb = tvFinacelistBfb;
        this.firstText = firstText;
        this.secondText = secondText;
        // Same references, not copies: text set through tvValue is text in secondText.
        this.tvName = firstText;
        this.tvValue = secondText;
        this.tvPercent = tvFinacelistBfb;
    }

    public abstract void setIsNight(@Nullable java.lang.Boolean isNight);

    @Nullable
    public java.lang.Boolean getIsNight() {
        // Null until a value has been stored.
        return isNight;
    }

    @NonNull
    public static StockFinanceDetailNewListItemNoscrollBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, the row is left for the adapter or caller to add to its parent.
        return DataBindingUtil.inflate(inflater, R.layout.stock_finance_detail_new_list_item_noscroll, root, attachToRoot);
    }

    @NonNull
    public static StockFinanceDetailNewListItemNoscrollBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.stock_finance_detail_new_list_item_noscroll, null, false);
    }

    public static StockFinanceDetailNewListItemNoscrollBinding bind(@NonNull View view) {
        // Works only for a view built from this layout, since the layout id decides the binding
        // type before the cast.
        return (StockFinanceDetailNewListItemNoscrollBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.stock_finance_detail_new_list_item_noscroll);
    }
}
