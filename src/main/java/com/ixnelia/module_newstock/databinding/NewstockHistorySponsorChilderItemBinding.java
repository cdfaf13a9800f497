/*
 * Describes a history row binding that holds fourteen views as final fields, set once from
 * constructor arguments, plus an isNight flag a subclass writes. The only entry point offered is
 * inflate, built on the newstock_history_sponsor_childer_item layout and the default binding
 * component. Binding a view that is already inflated goes through DataBindingUtil instead.
 */
package com.ixnelia.module_newstock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/newstock_history_sponsor_childer_item, a row of a sponsor's history projects, in the
 * order its first-commit Impl hands the views over; primaryText (name), secondaryText (listing date)
 * and hintText (code) are the names its adapter reads.
 */
public abstract class NewstockHistorySponsorChilderItemBinding extends ViewDataBinding {
    /**
     * The text fields historyItem1, historyItem2, secondaryText and historyItem4 to historyItem6
     * run in constructor order, so secondaryText fills the third slot of that sequence.
     */
    public final android.widget.TextView historyItem1;
    public final android.widget.TextView historyItem2;
    public final android.widget.TextView secondaryText;
    public final android.widget.TextView historyItem4;
    public final android.widget.TextView historyItem5;
    public final android.widget.TextView historyItem6;
    /**
     * tvNum, tvRate and tvDate are declared as LinearLayout. LinearLayout has no setText, so any
     * text goes on views inside them, not on them.
     */
    public final android.widget.LinearLayout tvNum;
    public final android.widget.LinearLayout llBackgroundFlashing;
    public final android.widget.LinearLayout tvRate;
    /**
     * tvSellerpurchaser is a MyCHScrollView3, the same scroller type the share list header
     * declares.
     */
    public final com.ixnelia.module_newstock.view.MyCHScrollView3 tvSellerpurchaser;
    public final android.widget.LinearLayout tvDate;
    public final android.widget.TextView hintText;
    public final android.widget.TextView primaryText;
    public final android.widget.LinearLayout llContent;

    protected boolean mIsNight;

    /**
     * Fourteen views arrive by position: eight TextViews, five LinearLayouts and one scroller. A
     * subclass that swaps two of the same type compiles without error, so the argument order alone
     * decides which view fills which field.
     */
    protected NewstockHistorySponsorChilderItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.TextView historyItem1,
            android.widget.TextView historyItem2,
            android.widget.TextView secondaryText,
            android.widget.TextView historyItem4,
            android.widget.TextView historyItem5,
            android.widget.TextView historyItem6,
            android.widget.LinearLayout tvNum,
            android.widget.LinearLayout llBackgroundFlashing,
            android.widget.LinearLayout tvRate,
            com.ixnelia.module_newstock.view.MyCHScrollView3 tvSellerpurchaser,
            android.widget.LinearLayout tvDate,
            android.widget.TextView hintText,
            android.widget.TextView primaryText,
            android.widget.LinearLayout llContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.historyItem1 = historyItem1;
        this.historyItem2 = historyItem2;
        this.secondaryText = secondaryText;
        this.historyItem4 = historyItem4;
        this.historyItem5 = historyItem5;
        this.historyItem6 = historyItem6;
        this.tvNum = tvNum;
        this.llBackgroundFlashing = llBackgroundFlashing;
        this.tvRate = tvRate;
        this.tvSellerpurchaser = tvSellerpurchaser;
        this.tvDate = tvDate;
        this.hintText = hintText;
        this.primaryText = primaryText;
        this.llContent = llContent;
    }

    public abstract void setIsNight(boolean isNight);

    public boolean getIsNight() {
        return mIsNight;
    }

    /**
     * With attachToRoot true, the inflated row is added to root at once; with false, root only
     * supplies layout parameters.
     */
    public static NewstockHistorySponsorChilderItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<NewstockHistorySponsorChilderItemBinding>inflateInternal(inflater, com.ixnelia.module_newstock.R.layout.newstock_history_sponsor_childer_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
