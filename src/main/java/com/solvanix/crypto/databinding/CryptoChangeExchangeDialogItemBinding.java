/*
 * Wraps one exchange row of the picker, with an icon, a check image, the row container and the
 * name, plus a night flag that subclasses store. It has no checked flag, so whether ivSelected
 * shows is left to the caller.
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
 * Binding of layout/crypto_change_exchange_dialog_item: one exchange in the picker: icon, name, check mark.
 */
public abstract class CryptoChangeExchangeDialogItemBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView ivExchangeIcon;
    /**
     * An ImageView, so the caller shows or hides the mark through its visibility or its drawable.
     */
    @NonNull
    public final android.widget.ImageView ivSelected;
    /**
     * The row container is itself a field, so the caller can attach row-wide listeners or
     * backgrounds without finding it by id.
     */
    @NonNull
    public final android.widget.RelativeLayout itemLayout;
    @NonNull
    public final android.widget.TextView tvExchangeName;

    @Nullable
    protected Boolean mIsNight;

    protected CryptoChangeExchangeDialogItemBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.ImageView ivExchangeIcon,
            android.widget.ImageView ivSelected,
            android.widget.RelativeLayout itemLayout,
            android.widget.TextView tvExchangeName) {
        // Fields follow argument order. The two ImageViews come first and share a type, so
        // swapping them compiles but puts the icon where the mark should be.
        super(bindingComponent, root, localFieldCount);
        this.ivExchangeIcon = ivExchangeIcon;
        this.ivSelected = ivSelected;
        this.itemLayout = itemLayout;
        this.tvExchangeName = tvExchangeName;
    }

    public abstract void setIsNight(@Nullable Boolean isNight);

    @Nullable
    public Boolean getIsNight() {
        return mIsNight;
    }

    @NonNull
    public static CryptoChangeExchangeDialogItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.crypto_change_exchange_dialog_item, root, attachToRoot);
    }

    @NonNull
    public static CryptoChangeExchangeDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.crypto_change_exchange_dialog_item, null, false);
    }

    public static CryptoChangeExchangeDialogItemBinding bind(@NonNull View view) {
        return (CryptoChangeExchangeDialogItemBinding) DataBindingUtil.bind(view);
    }
}
