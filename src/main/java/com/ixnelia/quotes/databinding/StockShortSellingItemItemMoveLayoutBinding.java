/*
 * Declares seventeen view references for one table row, which a subclass passes in constructor
 * order. Several names point at the same view, so a listener or text set through one name acts on
 * the shared view. The row root comes first, then the date, the horizontal scroll part, the cell
 * group and the single cells, with a divider line last.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/stock_short_selling_item_item_move_layout (no first-commit Impl): a row of the short-selling page's table (StockShortSellingAdapter): the date, then the moving cells. The one-letter fields are the views the row holder takes clicks on (b the date, e the moving part, h its cells, k the last cell).
 */
public abstract class StockShortSellingItemItemMoveLayoutBinding extends ViewDataBinding {
    /**
     * The row's root view itself, not a child found by id.
     */
    public final android.widget.LinearLayout baseRoot;
    public final android.widget.TextView tvData;
    /**
     * In the Impl, b is the same TextView as tvData; both are taken from the date slot.
     */
    public final android.widget.TextView b;
    public final com.velverio.market.view.tableview.view.BaseTableScrollView horizontalScrollView;
    /**
     * The same view as horizontalScrollView, held only under the plain View type.
     */
    public final android.view.View e;
    public final android.widget.LinearLayout h;
    public final android.widget.TextView tvPrice;
    public final android.widget.TextView tvName2;
    public final android.widget.TextView tvData2;
    public final android.widget.TextView tvName;
    /**
     * A LinearLayout, not a TextView: in the Impl it is the group found under the US cells id.
     */
    public final android.widget.LinearLayout priceRatio;
    public final android.widget.TextView tvResult;
    public final android.widget.TextView tvCurrencyGold;
    public final android.widget.TextView tvForm;
    public final android.widget.TextView tvPriceRatio;
    /**
     * The same TextView as tvPriceRatio in the Impl.
     */
    public final android.widget.TextView k;
    public final android.view.View line;

    /**
     * Null until set, and the row's Impl only stores it.
     */
    protected Boolean mIsNight;

    protected StockShortSellingItemItemMoveLayoutBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.LinearLayout baseRoot,
            android.widget.TextView tvData,
            android.widget.TextView b,
            com.velverio.market.view.tableview.view.BaseTableScrollView horizontalScrollView,
            android.view.View e,
            android.widget.LinearLayout h,
            android.widget.TextView tvPrice,
            android.widget.TextView tvName2,
            android.widget.TextView tvData2,
            android.widget.TextView tvName,
            android.widget.LinearLayout priceRatio,
            android.widget.TextView tvResult,
            android.widget.TextView tvCurrencyGold,
            android.widget.TextView tvForm,
            android.widget.TextView tvPriceRatio,
            android.widget.TextView k,
            android.view.View line) {
        super(bindingComponent, root, localFieldCount);
        this.baseRoot = baseRoot;
        this.tvData = tvData;
        this.b = b;
        this.horizontalScrollView = horizontalScrollView;
        this.e = e;
        this.h = h;
        this.tvPrice = tvPrice;
        this.tvName2 = tvName2;
        this.tvData2 = tvData2;
        this.tvName = tvName;
        this.priceRatio = priceRatio;
        this.tvResult = tvResult;
        this.tvCurrencyGold = tvCurrencyGold;
        this.tvForm = tvForm;
        this.tvPriceRatio = tvPriceRatio;
        this.k = k;
        this.line = line;
    }

    public abstract void setIsNight(Boolean isNight);

    public Boolean getIsNight() {
        return mIsNight;
    }
}
