/*
 * Exposes the three text views of one results row and an isNight flag; inflate builds the row from
 * R.layout.stock_finance_business_item_yeji and returns the concrete subclass, which implements
 * setIsNight.
 */
package com.ixnelia.quotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.quotes.R;

/** Binding of layout/stock_finance_business_item_yeji: one row of three texts (as StockFinanceBusinessItemYejiBindingImpl fills it). */
public abstract class StockFinanceBusinessItemYejiBinding extends ViewDataBinding {
    public final android.widget.TextView mThirdText;
    public final android.widget.TextView mFirstText;
    public final android.widget.TextView mSecondText;
    protected java.lang.Boolean mIsNight;

    /**
     * The views arrive third, first, second. All three are TextViews, so a call in any other order
     * would compile and bind the wrong text.
     */
    protected StockFinanceBusinessItemYejiBinding(Object bindingComponent, View root, int localFieldCount, android.widget.TextView mThirdText, android.widget.TextView mFirstText, android.widget.TextView mSecondText) {
        super(bindingComponent, root, localFieldCount);
        this.mThirdText = mThirdText;
        this.mFirstText = mFirstText;
        this.mSecondText = mSecondText;
    }

    public abstract void setIsNight(java.lang.Boolean isNight);

    public java.lang.Boolean getIsNight() {
        // Null until the subclass has stored a value.
        return mIsNight;
    }

    public static StockFinanceBusinessItemYejiBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.stock_finance_business_item_yeji, root, attachToRoot);
    }
}
