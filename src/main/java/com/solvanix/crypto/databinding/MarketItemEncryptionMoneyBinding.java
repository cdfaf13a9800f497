/*
 * Base binding of one crypto pair row, holding seven views found by id (the row layout, the icon,
 * four text views and the bottom divider) and the night-skin flag. The generated implementation
 * supplies setIsNight, which restyles the row. getIsNight returns the stored flag, which may be
 * null.
 */
package com.solvanix.crypto.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Binding of layout/market_item_encryption_money: one crypto pair's row: icon, name, 24h volume, last price and 24h change.
 */
public abstract class MarketItemEncryptionMoneyBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout itemLayout;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView volumeText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView changeText;
    @NonNull
    public final View bottomDivider;

    /**
     * Stays null until setIsNight is called; the implementation's bindings read null as false.
     */
    @Nullable
    protected Boolean mIsNight;

    protected MarketItemEncryptionMoneyBinding(Object bindingComponent, View root, int localFieldCount,
            LinearLayout itemLayout, ImageView iconImage, TextView nameText, TextView volumeText, TextView priceText, TextView changeText, View bottomDivider) {
        super(bindingComponent, root, localFieldCount);
        this.itemLayout = itemLayout;
        this.iconImage = iconImage;
        this.nameText = nameText;
        this.volumeText = volumeText;
        this.priceText = priceText;
        this.changeText = changeText;
        this.bottomDivider = bottomDivider;
    }

    public abstract void setIsNight(@Nullable Boolean isNight);

    @Nullable
    public Boolean getIsNight() {
        return mIsNight;
    }
}
