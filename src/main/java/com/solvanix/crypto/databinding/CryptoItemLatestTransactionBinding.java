/*
 * Holds the four views of one latest-trade row and a nullable night flag, and offers static
 * factories that build the binding through DataBindingUtil. A subclass supplies setIsNight; this
 * class only stores the views it is handed and reads the flag back. The constructor takes the
 * views in the order icon, price, time, volume. Price, time and volume are all TextViews, so a
 * subclass that swaps two of them still compiles but fills the wrong field.
 */
package com.solvanix.crypto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvanix.crypto.R;

/**
 * Binding of layout/crypto_item_latest_transaction: one trade of the latest-trades list: time, direction icon, price and volume.
 */
public abstract class CryptoItemLatestTransactionBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView icon;
    @NonNull
    public final android.widget.TextView price;
    @NonNull
    public final android.widget.TextView time;
    @NonNull
    public final android.widget.TextView volume;

    /**
     * Null until a subclass's setIsNight stores a value, so callers of getIsNight must handle null
     * as well as true and false.
     */
    @Nullable
    protected Boolean mIsNight;

    protected CryptoItemLatestTransactionBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.ImageView icon,
            android.widget.TextView price,
            android.widget.TextView time,
            android.widget.TextView volume) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.price = price;
        this.time = time;
        this.volume = volume;
    }

    public abstract void setIsNight(@Nullable Boolean isNight);

    @Nullable
    public Boolean getIsNight() {
        return mIsNight;
    }

    @NonNull
    public static CryptoItemLatestTransactionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With a non-null root and attachToRoot false, root only supplies layout parameters for
        // the row's root view and the row is not added to it.
        return DataBindingUtil.inflate(inflater, R.layout.crypto_item_latest_transaction, root, attachToRoot);
    }

    @NonNull
    public static CryptoItemLatestTransactionBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the row root's layout_ attributes have no container to resolve against,
        // and the caller must add the root view itself.
        return DataBindingUtil.inflate(inflater, R.layout.crypto_item_latest_transaction, null, false);
    }

    public static CryptoItemLatestTransactionBinding bind(@NonNull View view) {
        // DataBindingUtil.bind returns the view's existing binding if it already has one; the cast
        // fails if the view came from another layout.
        return (CryptoItemLatestTransactionBinding) DataBindingUtil.bind(view);
    }
}
