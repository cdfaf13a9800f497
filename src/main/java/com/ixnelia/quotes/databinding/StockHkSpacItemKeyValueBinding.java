/*
 * Abstract binding for the SPAC key-value item. The constructor takes seven views and stores four
 * of them again under second names, so tvName, textExpandHint, rlValue and imExpand are the same
 * objects as tvKey, ivExpandBackground, rlTextContent and ibExpandIcon. The night and English
 * flags are written by the concrete binding's setters, with setIsEn routed to setIsEnglish. The
 * static factories inflate or bind this layout through DataBindingUtil.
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

/** Binding of layout/stock_hk_spac_item_key_value (its views and variables, as StockHkSpacItemKeyValueBindingImpl fills them). */
public abstract class StockHkSpacItemKeyValueBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageButton ibExpandIcon;
    @NonNull
    public final android.widget.ImageView ivExpandBackground;
    @NonNull
    public final android.widget.LinearLayout llTvListContainer;
    @NonNull
    public final android.widget.RelativeLayout rlList;
    @NonNull
    public final android.widget.RelativeLayout rlTextContent;
    @NonNull
    public final android.widget.TextView tvKey;
    @NonNull
    public final android.widget.TextView tvValue;
    /** The same views under the names StockHKSpacItemValueAdapter uses (its newer layout's names). */
    @NonNull
    public final android.widget.TextView tvName;
    /**
     * Typed as a plain View although it holds the ImageView ivExpandBackground, so callers needing
     * ImageView methods must use the original field.
     */
    @NonNull
    public final android.view.View textExpandHint;
    /**
     * Same RelativeLayout as rlTextContent.
     */
    @NonNull
    public final android.widget.RelativeLayout rlValue;
    /**
     * Same ImageButton as ibExpandIcon, so a click listener set through one name replaces a
     * listener set through the other.
     */
    @NonNull
    public final android.widget.ImageButton imExpand;
    @Nullable
    protected Boolean mIsNight;
    /**
     * One field backs both setIsEnglish and setIsEn.
     */
    @Nullable
    protected Boolean mIsEnglish;

    /**
     * The seven views arrive in this order from the concrete binding; tvKey and tvValue are both
     * TextViews, so their order matters.
     */
    protected StockHkSpacItemKeyValueBinding(Object bindingComponent, View root, int localFieldCount, android.widget.ImageButton ibExpandIcon, android.widget.ImageView ivExpandBackground, android.widget.LinearLayout llTvListContainer, android.widget.RelativeLayout rlList, android.widget.RelativeLayout rlTextContent, android.widget.TextView tvKey, android.widget.TextView tvValue) {
        super(bindingComponent, root, localFieldCount);
        this.ibExpandIcon = ibExpandIcon;
        this.ivExpandBackground = ivExpandBackground;
        this.llTvListContainer = llTvListContainer;
        this.rlList = rlList;
        this.rlTextContent = rlTextContent;
        this.tvKey = tvKey;
        this.tvValue = tvValue;
        // The aliases are final and copy the same parameters, so each name stays bound to one view
        // for the binding's life.
        this.tvName = tvKey;
        this.textExpandHint = ivExpandBackground;
        this.rlValue = rlTextContent;
        this.imExpand = ibExpandIcon;
    }

    /** The adapter's name for the English flag. */
    public void setIsEn(@Nullable Boolean isEn) {
        // Any effect of a change comes from the concrete setIsEnglish.
        setIsEnglish(isEn);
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
    public static StockHkSpacItemKeyValueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The layout id picks the generated binding; with attachToRoot true, the item is also
        // added to root.
        return DataBindingUtil.inflate(inflater, R.layout.stock_hk_spac_item_key_value, root, attachToRoot);
    }

    @NonNull
    public static StockHkSpacItemKeyValueBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, leaving the caller to attach the item.
        return DataBindingUtil.inflate(inflater, R.layout.stock_hk_spac_item_key_value, null, false);
    }

    public static StockHkSpacItemKeyValueBinding bind(@NonNull View view) {
        // The view must be the root of an inflated stock_hk_spac_item_key_value layout.
        return (StockHkSpacItemKeyValueBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.stock_hk_spac_item_key_value);
    }
}
