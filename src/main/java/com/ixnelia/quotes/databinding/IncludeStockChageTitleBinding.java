/*
 * Holds the scroller and four column-title TextViews of layout/include_stock_chage_title, each
 * under two names, plus an isNight value whose handling is left to a subclass.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ixnelia.quotes.quotes.view.StockHKMyCHScrollView;

/**
 * Binding of layout/include_stock_chage_title (the equity-change table's four column titles in
 * their horizontal scroller), written from IncludeStockChageTitleBindingImpl (its mboundView0..4);
 * StockF10BuyBackAndChangeActivity names them a (the scroller), b..e (the titles).
 */
public abstract class IncludeStockChageTitleBinding extends ViewDataBinding {
    public final StockHKMyCHScrollView mboundView0;
    public final TextView mboundView1;
    public final TextView mboundView2;
    public final TextView mboundView3;
    public final TextView mboundView4;
    public final StockHKMyCHScrollView a;
    public final TextView b;
    public final TextView c;
    public final TextView d;
    public final TextView e;
    /**
     * A boolean field starts false, so getIsNight reports day until a subclass's setter stores
     * something else.
     */
    protected boolean mIsNight;

    /**
     * Each chained assignment stores one view in both its mboundView field and its letter field.
     * The two names therefore always refer to the same view; for example, mboundView2 and c are
     * the same TextView.
     */
    protected IncludeStockChageTitleBinding(Object bindingComponent, View root, int localFieldCount, StockHKMyCHScrollView mboundView0, TextView mboundView1, TextView mboundView2, TextView mboundView3, TextView mboundView4) {
        super(bindingComponent, root, localFieldCount);
        this.mboundView0 = a = mboundView0;
        this.mboundView1 = b = mboundView1;
        this.mboundView2 = c = mboundView2;
        this.mboundView3 = d = mboundView3;
        this.mboundView4 = e = mboundView4;
    }

    public abstract void setIsNight(boolean isNight);

    public boolean getIsNight() {
        return mIsNight;
    }
}
