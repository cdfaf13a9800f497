/*
 * Gives typed access to a main-business row: three text views, viewSquare as a plain View, and the
 * isNight flag that the concrete subclass applies through setIsNight. inflate builds the row from
 * R.layout.stock_finance_business_item_zhanbi under the given parent.
 */
package com.ixnelia.quotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.quotes.R;

/** Binding of layout/stock_finance_business_item_zhanbi (a main-business row: its views and isNight, as StockFinanceBusinessItemZhanbiBindingImpl fills them). */
public abstract class StockFinanceBusinessItemZhanbiBinding extends ViewDataBinding {
    @NonNull
    public final TextView mFirstText;
    @NonNull
    public final TextView mSecondText;
    @NonNull
    public final TextView mThirdText;
    @NonNull
    public final View viewSquare;
    @Nullable
    protected Boolean mIsNight;

    /**
     * Unlike the results row, the order here is first, second, third, then the square. The three
     * texts share a type, so a reordered call still compiles.
     */
    protected StockFinanceBusinessItemZhanbiBinding(Object bindingComponent, View root, int localFieldCount, TextView mFirstText, TextView mSecondText, TextView mThirdText, View viewSquare) {
        super(bindingComponent, root, localFieldCount);
        this.mFirstText = mFirstText;
        this.mSecondText = mSecondText;
        this.mThirdText = mThirdText;
        this.viewSquare = viewSquare;
    }

    public abstract void setIsNight(@Nullable Boolean isNight);

    @Nullable
    public Boolean getIsNight() {
        // Null until a value has been stored.
        return mIsNight;
    }

    @NonNull
    public static StockFinanceBusinessItemZhanbiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing the parent lets the row's size attributes resolve against it even when
        // attachToRoot is false.
        return DataBindingUtil.inflate(inflater, R.layout.stock_finance_business_item_zhanbi, root, attachToRoot);
    }
}
