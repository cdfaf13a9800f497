/*
 * Abstract binding for a SPAC promoter row. It holds nine views from the inflated layout, one of
 * them an ExpandableTextView, plus night and English flags that the concrete binding's setters
 * write. Unlike the key-value item, no view is stored under a second name. The static factories
 * inflate or bind this layout and return the binding DataBindingUtil creates for its id.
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

/** Binding of layout/stock_hk_spac_item_promoter, a SPAC promoter row (its views and variables, as StockHkSpacItemPromoterBindingImpl fills them). */
public abstract class StockHkSpacItemPromoterBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout llItemTop;
    @NonNull
    public final android.widget.RelativeLayout rlContent;
    @NonNull
    public final android.widget.TextView tvContent;
    /**
     * The only view of a custom type here; the others are platform widgets.
     */
    @NonNull
    public final com.velverio.market.view.ExpandableTextView tvJianjieDetailExpand;
    @NonNull
    public final android.widget.TextView tvLeftText;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.TextView tvValueOne;
    @NonNull
    public final android.widget.TextView tvValueThree;
    @NonNull
    public final android.widget.TextView tvValueTwo;
    /**
     * Both flags are null until their setters run.
     */
    @Nullable
    protected Boolean mIsNight;
    @Nullable
    protected Boolean mIsEnglish;

    /**
     * Parameters follow the concrete binding's order: tvValueThree comes before tvValueTwo, so
     * passing the values in numeric order would swap those two TextViews.
     */
    protected StockHkSpacItemPromoterBinding(Object bindingComponent, View root, int localFieldCount, android.widget.LinearLayout llItemTop, android.widget.RelativeLayout rlContent, android.widget.TextView tvContent, com.velverio.market.view.ExpandableTextView tvJianjieDetailExpand, android.widget.TextView tvLeftText, android.widget.TextView tvTitle, android.widget.TextView tvValueOne, android.widget.TextView tvValueThree, android.widget.TextView tvValueTwo) {
        super(bindingComponent, root, localFieldCount);
        this.llItemTop = llItemTop;
        this.rlContent = rlContent;
        this.tvContent = tvContent;
        this.tvJianjieDetailExpand = tvJianjieDetailExpand;
        this.tvLeftText = tvLeftText;
        this.tvTitle = tvTitle;
        this.tvValueOne = tvValueOne;
        this.tvValueThree = tvValueThree;
        this.tvValueTwo = tvValueTwo;
    }

    public abstract void setIsNight(@Nullable Boolean isNight);

    @Nullable
    public Boolean getIsNight() {
        return mIsNight;
    }

    public abstract void setIsEnglish(@Nullable Boolean isEnglish);

    @Nullable
    public Boolean getIsEnglish() {
        return mIsEnglish;
    }

    @NonNull
    public static StockHkSpacItemPromoterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The layout id picks the generated binding; with attachToRoot true, the row is also added
        // to root.
        return DataBindingUtil.inflate(inflater, R.layout.stock_hk_spac_item_promoter, root, attachToRoot);
    }

    @NonNull
    public static StockHkSpacItemPromoterBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, leaving the caller to attach the row.
        return DataBindingUtil.inflate(inflater, R.layout.stock_hk_spac_item_promoter, null, false);
    }

    public static StockHkSpacItemPromoterBinding bind(@NonNull View view) {
        // The view must be the root of an inflated stock_hk_spac_item_promoter layout.
        return (StockHkSpacItemPromoterBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.stock_hk_spac_item_promoter);
    }
}
