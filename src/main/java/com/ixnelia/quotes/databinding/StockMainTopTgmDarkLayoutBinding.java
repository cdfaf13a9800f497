/*
 * Declares the typed view handles for a layout of three cards, each a ConstraintLayout holding a
 * title, name, xj and zdf view, plus one nullable Boolean isNight variable. A concrete subclass
 * looks the views up and passes them to the protected constructor, which stores them in final
 * fields. The subclass also implements setIsNight, while getIsNight only reads back mIsNight.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/stock_main_top_tgm_dark_layout (no first-commit Impl; the quotes mapper names
 * StockMainTopTgmDarkLayoutBindingImpl): the stock page's night-session switch, one card each for
 * HuiLi, TGM and Futu with its title, name, latest price (xj) and change (zdf).
 * StockMainTopTGMDarkViewHolder binds it and sets isNight.
 */
public abstract class StockMainTopTgmDarkLayoutBinding extends ViewDataBinding {
    /**
     * The three card containers; each group of four text views after them is named after one of
     * these cards.
     */
    public final ConstraintLayout layoutHuili;
    public final ConstraintLayout layoutTgm;
    public final ConstraintLayout layoutFutu;
    public final TextView tvHuiliTitle;
    public final TextView tvHuiliName;
    /**
     * The xj views are AppCompatTextView rather than plain TextView, so callers get the appcompat
     * subclass API on them.
     */
    public final AppCompatTextView tvHuiliXj;
    public final TextView tvHuiliZdf;
    public final TextView tvTgmTitle;
    public final TextView tvTgmName;
    public final AppCompatTextView tvTgmXj;
    public final TextView tvTgmZdf;
    public final TextView tvFutuTitle;
    public final TextView tvFutuName;
    public final AppCompatTextView tvFutuXj;
    public final TextView tvFutuZdf;

    /**
     * Stays null until setIsNight runs, so readers must handle null rather than assume false.
     */
    @Nullable
    protected Boolean mIsNight;

    /**
     * Arguments map to fields only by position. Most neighbours share the TextView type, so
     * swapping two of them compiles and silently points a field at the wrong view.
     */
    protected StockMainTopTgmDarkLayoutBinding(Object bindingComponent, View root, int localFieldCount,
            ConstraintLayout layoutHuili, ConstraintLayout layoutTgm, ConstraintLayout layoutFutu,
            TextView tvHuiliTitle, TextView tvHuiliName, AppCompatTextView tvHuiliXj, TextView tvHuiliZdf,
            TextView tvTgmTitle, TextView tvTgmName, AppCompatTextView tvTgmXj, TextView tvTgmZdf,
            TextView tvFutuTitle, TextView tvFutuName, AppCompatTextView tvFutuXj, TextView tvFutuZdf) {
        super(bindingComponent, root, localFieldCount);
        this.layoutHuili = layoutHuili;
        this.layoutTgm = layoutTgm;
        this.layoutFutu = layoutFutu;
        this.tvHuiliTitle = tvHuiliTitle;
        this.tvHuiliName = tvHuiliName;
        this.tvHuiliXj = tvHuiliXj;
        this.tvHuiliZdf = tvHuiliZdf;
        this.tvTgmTitle = tvTgmTitle;
        this.tvTgmName = tvTgmName;
        this.tvTgmXj = tvTgmXj;
        this.tvTgmZdf = tvTgmZdf;
        this.tvFutuTitle = tvFutuTitle;
        this.tvFutuName = tvFutuName;
        this.tvFutuXj = tvFutuXj;
        this.tvFutuZdf = tvFutuZdf;
    }

    @Nullable
    public Boolean getIsNight() {
        return mIsNight;
    }

    /**
     * Each subclass decides what storing the value triggers.
     */
    public abstract void setIsNight(@Nullable Boolean isNight);
}
