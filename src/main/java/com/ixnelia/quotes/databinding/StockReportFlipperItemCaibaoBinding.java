package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/stock_report_flipper_item_caibao (written from the first-commit
 * StockReportFlipperItemCaibaoBindingImpl): a financial-report row of the stock page's notice flipper (icon,
 * title, subscribe icon).
 */
public abstract class StockReportFlipperItemCaibaoBinding extends ViewDataBinding {
    public final android.widget.ImageView img;
    public final android.widget.ImageView imgdingyue;
    public final android.widget.TextView tvTitle;
    protected boolean isNight;

    protected StockReportFlipperItemCaibaoBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.ImageView img,
            android.widget.ImageView imgdingyue,
            android.widget.TextView tvTitle) {
        super(bindingComponent, root, localFieldCount);
        this.img = img;
        this.imgdingyue = imgdingyue;
        this.tvTitle = tvTitle;
    }

    public abstract void setIsNight(boolean isNight);

}
