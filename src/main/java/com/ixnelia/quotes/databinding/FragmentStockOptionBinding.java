/*
 * Holds typed handles to the option tab's three radio buttons, their group and the pager. The
 * constructor sets each one once from the subclass's view lookup, and the static inflate and bind
 * methods return that subclass.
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

/**
 * Binding of layout/fragment_stock_option (written: no first-commit Impl; views as
 * StockOptionFragment uses them): the stock page's option tab, its three tabs (option chain,
 * unusual activity, beginners' zone) over their pager.
 */
public abstract class FragmentStockOptionBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.RadioButton rbQiquan;
    @NonNull
    public final android.widget.RadioButton rbQiquanYidong;
    @NonNull
    public final android.widget.RadioButton rbXinshou;
    @NonNull
    public final android.widget.RadioGroup rgTab;
    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;

    /**
     * Arguments must follow the subclass's slot order: the three buttons, then the group, then the
     * pager.
     */
    protected FragmentStockOptionBinding(Object bindingComponent, View root, int localFieldCount, android.widget.RadioButton rbQiquan, android.widget.RadioButton rbQiquanYidong, android.widget.RadioButton rbXinshou, android.widget.RadioGroup rgTab, androidx.viewpager.widget.ViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.rbQiquan = rbQiquan;
        this.rbQiquanYidong = rbQiquanYidong;
        this.rbXinshou = rbXinshou;
        this.rgTab = rgTab;
        this.viewPager = viewPager;
    }

    @NonNull
    public static FragmentStockOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the root view is added to root or only takes its layout
        // parameters from it.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_stock_option, root, attachToRoot);
    }

    @NonNull
    public static FragmentStockOptionBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root view gets no layout parameters from one.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_stock_option, null, false);
    }

    public static FragmentStockOptionBinding bind(@NonNull View view) {
        // Binds an existing view with the default component and passes this layout's id, so the
        // matching binding class is built.
        return (FragmentStockOptionBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_stock_option);
    }
}
