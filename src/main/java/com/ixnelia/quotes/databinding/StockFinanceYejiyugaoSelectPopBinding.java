/*
 * Holds the views of a two-option popup: tvOne and tvTwo with two dividers, inside rootLayout and
 * contentLayout beside the sanjiao ImageView. It also keeps isNight and flag values. setIsNight
 * and setFlag are abstract for the subclass to implement, and their getters return mIsNight and
 * mFlag. Instances come from inflate, or from bind with
 * R.layout.stock_finance_yejiyugao_select_pop.
 */
package com.ixnelia.quotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/stock_finance_yejiyugao_select_pop (its first-commit Impl hands over the views): the results-forecast chart's dropdown. */
public abstract class StockFinanceYejiyugaoSelectPopBinding extends ViewDataBinding {
    /**
     * Both dividers are plain Views, and nothing here ties either one to a particular text.
     */
    @NonNull
    public final android.view.View itemDivier1;
    @NonNull
    public final android.view.View itemDivier2;
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.LinearLayout contentLayout;
    @NonNull
    public final android.widget.ImageView sanjiao;
    @NonNull
    public final android.widget.TextView tvOne;
    @NonNull
    public final android.widget.TextView tvTwo;
    @Nullable
    protected Boolean mIsNight;
    @Nullable
    protected Boolean mFlag;

    /**
     * The dividers come first and the texts last. Each pair shares a type, so swapping the two
     * dividers, the two layouts or the two texts would compile unnoticed.
     */
    protected StockFinanceYejiyugaoSelectPopBinding(Object bindingComponent, View root, int localFieldCount, android.view.View itemDivier1, android.view.View itemDivier2, android.widget.LinearLayout rootLayout, android.widget.LinearLayout contentLayout, android.widget.ImageView sanjiao, android.widget.TextView tvOne, android.widget.TextView tvTwo) {
        super(bindingComponent, root, localFieldCount);
        this.itemDivier1 = itemDivier1;
        this.itemDivier2 = itemDivier2;
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.sanjiao = sanjiao;
        this.tvOne = tvOne;
        this.tvTwo = tvTwo;
    }

    public abstract void setIsNight(@Nullable Boolean isNight);

    @Nullable
    public Boolean getIsNight() {
        return mIsNight;
    }

    /**
     * Abstract; the subclass decides how the value reaches mFlag and the views.
     */
    public abstract void setFlag(@Nullable Boolean flag);

    @Nullable
    public Boolean getFlag() {
        // mFlag is a nullable Boolean, so a caller that unboxes it must handle null as well as
        // true and false.
        return mFlag;
    }

    @NonNull
    public static StockFinanceYejiyugaoSelectPopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, the popup content is returned unattached for the caller to
        // place.
        return DataBindingUtil.inflate(inflater, com.ixnelia.quotes.R.layout.stock_finance_yejiyugao_select_pop, root, attachToRoot);
    }

    @NonNull
    public static StockFinanceYejiyugaoSelectPopBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not applied until the view is placed.
        return DataBindingUtil.inflate(inflater, com.ixnelia.quotes.R.layout.stock_finance_yejiyugao_select_pop, null, false);
    }

    public static StockFinanceYejiyugaoSelectPopBinding bind(@NonNull View view) {
        // Works only for a view built from this layout, because the layout id decides the binding
        // type before the cast.
        return (StockFinanceYejiyugaoSelectPopBinding) bind(DataBindingUtil.getDefaultComponent(), view, com.ixnelia.quotes.R.layout.stock_finance_yejiyugao_select_pop);
    }
}
