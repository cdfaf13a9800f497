package com.ixnelia.quotes.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/ark_item_fund_roll_layout (one fund in the ARK page's roll: ticker, close,
 * change and its arrow), written from its Impl.
 */
public abstract class ArkItemFundRollLayoutBinding extends ViewDataBinding {
    public final ImageView ivArrow;
    public final TextView tvTicker;
    public final TextView tvPrice;
    public final TextView tvChange;

    protected Boolean mIsNight;

    protected ArkItemFundRollLayoutBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView ivArrow, TextView tvTicker, TextView tvPrice, TextView tvChange) {
        super(bindingComponent, root, localFieldCount);
        this.ivArrow = ivArrow;
        this.tvTicker = tvTicker;
        this.tvPrice = tvPrice;
        this.tvChange = tvChange;
    }

    public Boolean getIsNight() {
        return mIsNight;
    }

    public abstract void setIsNight(Boolean isNight);
}
