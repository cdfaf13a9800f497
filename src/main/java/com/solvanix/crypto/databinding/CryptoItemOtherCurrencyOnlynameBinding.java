/*
 * Exposes the container, icon and name views of a currency row that shows only a name, plus a
 * nullable night flag whose setter a subclass provides. Instances come from the static inflate
 * overloads or from bind on an already inflated view. In each case DataBindingUtil creates the
 * concrete subclass registered for this layout, and that subclass fills the three fields through
 * this constructor.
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
 * Binding of layout/crypto_item_other_currency_onlyname.
 */
public abstract class CryptoItemOtherCurrencyOnlynameBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.RelativeLayout rlContainer;
    @NonNull
    public final android.widget.ImageView ivIcon;
    @NonNull
    public final android.widget.TextView tvName;

    /**
     * Starts null and is written only by a subclass's setIsNight, so getIsNight returns null until
     * that setter has run.
     */
    @Nullable
    protected Boolean mIsNight;

    protected CryptoItemOtherCurrencyOnlynameBinding(Object bindingComponent, View root, int localFieldCount, android.widget.RelativeLayout rlContainer, android.widget.ImageView ivIcon, android.widget.TextView tvName) {
        super(bindingComponent, root, localFieldCount);
        this.rlContainer = rlContainer;
        this.ivIcon = ivIcon;
        this.tvName = tvName;
    }

    public abstract void setIsNight(@Nullable Boolean isNight);

    @Nullable
    public Boolean getIsNight() {
        return mIsNight;
    }

    @NonNull
    public static CryptoItemOtherCurrencyOnlynameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.crypto_item_other_currency_onlyname, root, attachToRoot);
    }

    @NonNull
    public static CryptoItemOtherCurrencyOnlynameBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the root's layout_ attributes are not applied, so the caller sizes and
        // attaches the row.
        return DataBindingUtil.inflate(inflater, R.layout.crypto_item_other_currency_onlyname, null, false);
    }

    public static CryptoItemOtherCurrencyOnlynameBinding bind(@NonNull View view) {
        // Returns the existing binding when the view already has one; a view from another layout
        // fails the cast.
        return (CryptoItemOtherCurrencyOnlynameBinding) DataBindingUtil.bind(view);
    }
}
