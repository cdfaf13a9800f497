/*
 * Holds the views of a popup list of five text options (tvAll, tvDiyijidu, tvNiandu, tvSanjidu,
 * tvZhongqi) with five divider views, nested in outerLayout and innerLayout beside an ImageView
 * named sanjiao. It also keeps isNight and isSelected flags, whose setters the subclass implements
 * and whose getters read the protected fields. Instances come from inflate, or from bind for a
 * view already built from R.layout.stock_finance_select_baobiao_pop.
 */
package com.ixnelia.quotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/stock_finance_select_baobiao_pop (its first-commit Impl hands over the views): the statements chart's report-period dropdown. */
public abstract class StockFinanceSelectBaobiaoPopBinding extends ViewDataBinding {
    /**
     * The dividers are plain Views numbered 1 to 5; nothing in this class ties a number to a
     * particular text option.
     */
    @NonNull
    public final android.view.View itemDivier1;
    @NonNull
    public final android.view.View itemDivier2;
    @NonNull
    public final android.view.View itemDivier3;
    @NonNull
    public final android.view.View itemDivier4;
    @NonNull
    public final android.view.View itemDivier5;
    /**
     * outerLayout and innerLayout share a type and sit next to each other in the argument list, so
     * only their order tells them apart.
     */
    @NonNull
    public final android.widget.LinearLayout outerLayout;
    @NonNull
    public final android.widget.LinearLayout innerLayout;
    @NonNull
    public final android.widget.ImageView sanjiao;
    /**
     * The texts are declared, and passed, in alphabetical order of their names.
     */
    @NonNull
    public final android.widget.TextView tvAll;
    @NonNull
    public final android.widget.TextView tvDiyijidu;
    @NonNull
    public final android.widget.TextView tvNiandu;
    @NonNull
    public final android.widget.TextView tvSanjidu;
    @NonNull
    public final android.widget.TextView tvZhongqi;
    @Nullable
    protected java.lang.Boolean isNight;
    @Nullable
    protected java.lang.Boolean isSelected;

    /**
     * Thirteen views arrive by position: five dividers, the two layouts, the image, then the five
     * texts. Each run shares a type, so a misordered caller compiles and binds the wrong view.
     */
    protected StockFinanceSelectBaobiaoPopBinding(Object bindingComponent, View root, int localFieldCount, android.view.View itemDivier1, android.view.View itemDivier2, android.view.View itemDivier3, android.view.View itemDivier4, android.view.View itemDivier5, android.widget.LinearLayout outerLayout, android.widget.LinearLayout innerLayout, android.widget.ImageView sanjiao, android.widget.TextView tvAll, android.widget.TextView tvDiyijidu, android.widget.TextView tvNiandu, android.widget.TextView tvSanjidu, android.widget.TextView tvZhongqi) {
        super(bindingComponent, root, localFieldCount);
        this.itemDivier1 = itemDivier1;
        this.itemDivier2 = itemDivier2;
        this.itemDivier3 = itemDivier3;
        this.itemDivier4 = itemDivier4;
        this.itemDivier5 = itemDivier5;
        this.outerLayout = outerLayout;
        this.innerLayout = innerLayout;
        this.sanjiao = sanjiao;
        this.tvAll = tvAll;
        this.tvDiyijidu = tvDiyijidu;
        this.tvNiandu = tvNiandu;
        this.tvSanjidu = tvSanjidu;
        this.tvZhongqi = tvZhongqi;
    }

    /**
     * Abstract; the subclass decides how a new value reaches isNight and the views.
     */
    public abstract void setIsNight(@Nullable java.lang.Boolean isNight);

    @Nullable
    public java.lang.Boolean getIsNight() {
        return isNight;
    }

    /**
     * Abstract as well; getIsSelected reads back what the subclass stored.
     */
    public abstract void setIsSelected(@Nullable java.lang.Boolean isSelected);

    @Nullable
    public java.lang.Boolean getIsSelected() {
        // Null until a value has been stored, so unboxing it needs a null check.
        return isSelected;
    }

    @NonNull
    public static StockFinanceSelectBaobiaoPopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // R is named in full because this file does not import it.
        return DataBindingUtil.inflate(inflater, com.ixnelia.quotes.R.layout.stock_finance_select_baobiao_pop, root, attachToRoot);
    }

    @NonNull
    public static StockFinanceSelectBaobiaoPopBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, com.ixnelia.quotes.R.layout.stock_finance_select_baobiao_pop, null, false);
    }

    public static StockFinanceSelectBaobiaoPopBinding bind(@NonNull View view) {
        // The cast holds only for a view built from this layout, since the layout id picks the
        // binding type.
        return (StockFinanceSelectBaobiaoPopBinding) bind(DataBindingUtil.getDefaultComponent(), view, com.ixnelia.quotes.R.layout.stock_finance_select_baobiao_pop);
    }
}
