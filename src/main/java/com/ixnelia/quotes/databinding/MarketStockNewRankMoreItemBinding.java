/*
 * Declares the binding of a rank row made of six LinearLayouts, llText2 to llText7, and thirteen
 * text views: tvText1 alone, then a pair tvTextN1 and tvTextN2 for each N from 2 to 7. It also
 * carries a nullable night flag. The constructor stores every view in a final field. Only a
 * subclass can store the flag, through setIsNight, and getIsNight reads it back. Two inflate
 * overloads and bind create or attach the binding through DataBindingUtil with this row's layout
 * resource.
 */
package com.ixnelia.quotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/market_stock_new_rank_more_item (its first-commit Impl hands over the views): a new-stock rank row of the "more" list. */
public abstract class MarketStockNewRankMoreItemBinding extends ViewDataBinding {
    /**
     * The LinearLayouts start at llText2; no llText1 is declared, and tvText1 has no partner
     * field.
     */
    @NonNull
    public final android.widget.LinearLayout llText2;
    @NonNull
    public final android.widget.LinearLayout llText3;
    @NonNull
    public final android.widget.LinearLayout llText4;
    @NonNull
    public final android.widget.LinearLayout llText5;
    @NonNull
    public final android.widget.LinearLayout llText6;
    @NonNull
    public final android.widget.LinearLayout llText7;
    @NonNull
    public final android.widget.TextView tvText1;
    /**
     * Pairs share a number prefix: tvText21 and tvText22 are the 2 pair, through tvText71 and
     * tvText72 for 7.
     */
    @NonNull
    public final android.widget.TextView tvText21;
    @NonNull
    public final android.widget.TextView tvText22;
    @NonNull
    public final android.widget.TextView tvText31;
    @NonNull
    public final android.widget.TextView tvText32;
    @NonNull
    public final android.widget.TextView tvText41;
    @NonNull
    public final android.widget.TextView tvText42;
    @NonNull
    public final android.widget.TextView tvText51;
    @NonNull
    public final android.widget.TextView tvText52;
    @NonNull
    public final android.widget.TextView tvText61;
    @NonNull
    public final android.widget.TextView tvText62;
    @NonNull
    public final android.widget.TextView tvText71;
    @NonNull
    public final android.widget.TextView tvText72;
    /**
     * Named isNight without the m prefix used by the sibling bindings; a subclass must write this
     * field for getIsNight to see the value.
     */
    @Nullable
    protected Boolean isNight;

    /**
     * Order matters: the six layouts come first, then tvText1, then the pairs from 2 to 7 with the
     * first of each pair before the second. For example, argument 10 is tvText31, and swapping it
     * with tvText32 would still compile.
     */
    protected MarketStockNewRankMoreItemBinding(Object bindingComponent, View root, int localFieldCount, android.widget.LinearLayout llText2, android.widget.LinearLayout llText3, android.widget.LinearLayout llText4, android.widget.LinearLayout llText5, android.widget.LinearLayout llText6, android.widget.LinearLayout llText7, android.widget.TextView tvText1, android.widget.TextView tvText21, android.widget.TextView tvText22, android.widget.TextView tvText31, android.widget.TextView tvText32, android.widget.TextView tvText41, android.widget.TextView tvText42, android.widget.TextView tvText51, android.widget.TextView tvText52, android.widget.TextView tvText61, android.widget.TextView tvText62, android.widget.TextView tvText71, android.widget.TextView tvText72) {
        // localFieldCount sizes the base class's observed-field tracking; the subclass chooses it.
        super(bindingComponent, root, localFieldCount);
        // Each view is stored once; the final fields cannot be repointed after construction.
        this.llText2 = llText2;
        this.llText3 = llText3;
        this.llText4 = llText4;
        this.llText5 = llText5;
        this.llText6 = llText6;
        this.llText7 = llText7;
        this.tvText1 = tvText1;
        this.tvText21 = tvText21;
        this.tvText22 = tvText22;
        this.tvText31 = tvText31;
        this.tvText32 = tvText32;
        this.tvText41 = tvText41;
        this.tvText42 = tvText42;
        this.tvText51 = tvText51;
        this.tvText52 = tvText52;
        this.tvText61 = tvText61;
        this.tvText62 = tvText62;
        this.tvText71 = tvText71;
        this.tvText72 = tvText72;
    }

    /**
     * Abstract: a subclass decides whether setting the flag restyles the row.
     */
    public abstract void setIsNight(@Nullable Boolean isNight);

    @Nullable
    public Boolean getIsNight() {
        // Returns the stored flag, which stays null until setIsNight stores a value.
        return isNight;
    }

    @NonNull
    public static MarketStockNewRankMoreItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, as is usual for list rows, root only lends layout parameters.
        return DataBindingUtil.inflate(inflater, com.ixnelia.quotes.R.layout.market_stock_new_rank_more_item, root, attachToRoot);
    }

    @NonNull
    public static MarketStockNewRankMoreItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates the row with no parent, leaving the caller to add it.
        return DataBindingUtil.inflate(inflater, com.ixnelia.quotes.R.layout.market_stock_new_rank_more_item, null, false);
    }

    public static MarketStockNewRankMoreItemBinding bind(@NonNull View view) {
        // The view must be the root of an inflated market_stock_new_rank_more_item for the cast to
        // hold.
        return (MarketStockNewRankMoreItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, com.ixnelia.quotes.R.layout.market_stock_new_rank_more_item);
    }
}
