/*
 * Gives typed access to four views of layout/crypto_stock_bottom_layout (a RelativeLayout and
 * three TextViews) and holds two variables, isNight and a click listener. The subclass implements
 * both setters, and the getters return the last stored value. Obtain instances through inflate or
 * bind so DataBindingUtil supplies that subclass.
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
 * Binding of layout/crypto_stock_bottom_layout.
 */
public abstract class CryptoStockBottomLayoutBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.RelativeLayout rlShare;
    @NonNull
    public final android.widget.TextView tvMystockAdd;
    @NonNull
    public final android.widget.TextView tvDeleteMystock;
    @NonNull
    public final android.widget.TextView tvGotrade;

    /**
     * Null until setIsNight, directly or through setVariable, stores a value.
     */
    @Nullable
    protected Boolean mIsNight;

    /**
     * One listener is shared by all four views; null means none was set or it was cleared.
     */
    @Nullable
    protected android.view.View.OnClickListener mClickListener;

    protected CryptoStockBottomLayoutBinding(Object bindingComponent, View root, int localFieldCount, android.widget.RelativeLayout rlShare, android.widget.TextView tvMystockAdd, android.widget.TextView tvDeleteMystock, android.widget.TextView tvGotrade) {
        super(bindingComponent, root, localFieldCount);
        this.rlShare = rlShare;
        this.tvMystockAdd = tvMystockAdd;
        this.tvDeleteMystock = tvDeleteMystock;
        this.tvGotrade = tvGotrade;
    }

    public abstract void setIsNight(@Nullable Boolean isNight);

    @Nullable
    public Boolean getIsNight() {
        return mIsNight;
    }

    /**
     * The subclass stores the listener here and also attaches it to all four views; passing null
     * detaches it from them.
     */
    public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);

    @Nullable
    public android.view.View.OnClickListener getClickListener() {
        return mClickListener;
    }

    @NonNull
    public static CryptoStockBottomLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.crypto_stock_bottom_layout, root, attachToRoot);
    }

    @NonNull
    public static CryptoStockBottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so no parent layout params are applied and the caller must
        // attach the root.
        return DataBindingUtil.inflate(inflater, R.layout.crypto_stock_bottom_layout, null, false);
    }

    public static CryptoStockBottomLayoutBinding bind(@NonNull View view) {
        return (CryptoStockBottomLayoutBinding) DataBindingUtil.bind(view);
    }
}
