/*
 * Declares the views of the US option stock ranking page under single letters: a is the tab group,
 * b to d are its three tabs, e is the title bar and f is the pager. Static inflate and bind
 * methods get the binding through DataBindingUtil using this layout's id. The implementing class
 * sets the fields once, in its constructor.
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
 * Binding of layout/activity_option_stock_rank: the US option stock ranking: the title bar, three ranking tabs (volume, open interest, change) over a pager.
 */
public abstract class ActivityOptionStockRankBinding extends ViewDataBinding {
    /**
     * The radio group holding tabs b, c and d, so that at most one of them is checked at a time.
     */
    @NonNull
    public final android.widget.RadioGroup a;
    @NonNull
    public final android.widget.RadioButton b;
    @NonNull
    public final android.widget.RadioButton c;
    @NonNull
    public final android.widget.RadioButton d;
    /**
     * e, the page's title bar.
     */
    @NonNull
    public final com.evdevan.comm.view.TopTitleView e;
    /**
     * f, the pager that holds the ranking pages.
     */
    @NonNull
    public final androidx.viewpager.widget.ViewPager f;

    protected ActivityOptionStockRankBinding(Object bindingComponent, View root, int localFieldCount, android.widget.RadioGroup a, android.widget.RadioButton b, android.widget.RadioButton c, android.widget.RadioButton d, com.evdevan.comm.view.TopTitleView e, androidx.viewpager.widget.ViewPager f) {
        super(bindingComponent, root, localFieldCount);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
    }

    /**
     * DataBindingUtil picks the implementing class from the layout id; attachToRoot decides
     * whether the new root joins root.
     */
    @NonNull
    public static ActivityOptionStockRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_option_stock_rank, root, attachToRoot);
    }

    /**
     * Inflates with no parent, so the new root is left unattached.
     */
    @NonNull
    public static ActivityOptionStockRankBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_option_stock_rank, null, false);
    }

    /**
     * Binds a view inflated elsewhere, using the default component; the view must be the root of
     * activity_option_stock_rank.
     */
    public static ActivityOptionStockRankBinding bind(@NonNull View view) {
        return (ActivityOptionStockRankBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_option_stock_rank);
    }
}
