package com.ixnelia.quotes.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ixnelia.quotes.quotes.view.StockHKMyCHScrollView;

/**
 * Binding of layout/include_stock_buy_bcak_title (the buy-back table's six column titles in their
 * horizontal scroller), written from IncludeStockBuyBcakTitleBindingImpl (its mboundView0..6);
 * StockF10BuyBackAndChangeActivity names them a (the scroller), b..g (the titles), and sets the
 * wide columns (English) with c(boolean), which is setIsWide.
 */
public abstract class IncludeStockBuyBcakTitleBinding extends ViewDataBinding {
    public final StockHKMyCHScrollView mboundView0;
    public final TextView mboundView1;
    public final TextView mboundView2;
    public final TextView mboundView3;
    public final TextView mboundView4;
    public final TextView mboundView5;
    public final TextView mboundView6;
    public final StockHKMyCHScrollView a;
    public final TextView b;
    public final TextView c;
    public final TextView d;
    public final TextView e;
    public final TextView f;
    public final TextView g;
    protected boolean mIsNight;
    protected boolean mIsWide;

    protected IncludeStockBuyBcakTitleBinding(Object bindingComponent, View root, int localFieldCount, StockHKMyCHScrollView mboundView0, TextView mboundView1, TextView mboundView2, TextView mboundView3, TextView mboundView4, TextView mboundView5, TextView mboundView6) {
        super(bindingComponent, root, localFieldCount);
        this.mboundView0 = a = mboundView0;
        this.mboundView1 = b = mboundView1;
        this.mboundView2 = c = mboundView2;
        this.mboundView3 = d = mboundView3;
        this.mboundView4 = e = mboundView4;
        this.mboundView5 = f = mboundView5;
        this.mboundView6 = g = mboundView6;
    }

    public abstract void setIsNight(boolean isNight);

    public abstract void setIsWide(boolean isWide);

    /** setIsWide under the name the page calls. */
    public void c(boolean isWide) {
        setIsWide(isWide);
    }

    public boolean getIsNight() {
        return mIsNight;
    }

    public boolean getIsWide() {
        return mIsWide;
    }
}
