/*
 * Holds the exchange picker's close control, list, title and confirm button as final fields, with
 * night and checked flags kept for subclasses. Callers inflate the sheet or bind to its root, set
 * the flags, and fill rvExchange themselves; the binding holds no list data.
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
 * Binding of layout/crypto_change_exchange_dialog: the exchange picker sheet: close, title, the exchanges, confirm.
 */
public abstract class CryptoChangeExchangeDialogBinding extends ViewDataBinding {

    /**
     * The close control is a RelativeLayout rather than a button, so a click listener must be set
     * on the layout itself.
     */
    @NonNull
    public final android.widget.RelativeLayout btnClose;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvExchange;
    @NonNull
    public final android.widget.TextView titleText;
    /**
     * Confirm is a TextView; like btnClose, it reacts to taps only through a listener the caller
     * sets.
     */
    @NonNull
    public final android.widget.TextView btnConfirm;

    @Nullable
    protected Boolean mIsNight;

    /**
     * Null until the subclass applies setIsChecked; getIsChecked hands back the same object.
     */
    @Nullable
    protected Boolean mIsChecked;

    protected CryptoChangeExchangeDialogBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.RelativeLayout btnClose,
            androidx.recyclerview.widget.RecyclerView rvExchange,
            android.widget.TextView titleText,
            android.widget.TextView btnConfirm) {
        super(bindingComponent, root, localFieldCount);
        this.btnClose = btnClose;
        this.rvExchange = rvExchange;
        this.titleText = titleText;
        this.btnConfirm = btnConfirm;
    }

    public abstract void setIsNight(@Nullable Boolean isNight);

    @Nullable
    public Boolean getIsNight() {
        return mIsNight;
    }

    public abstract void setIsChecked(@Nullable Boolean isChecked);

    @Nullable
    public Boolean getIsChecked() {
        return mIsChecked;
    }

    @NonNull
    public static CryptoChangeExchangeDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.crypto_change_exchange_dialog, root, attachToRoot);
    }

    @NonNull
    public static CryptoChangeExchangeDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.crypto_change_exchange_dialog, null, false);
    }

    /**
     * The cast is needed because DataBindingUtil.bind is generic; a root that is already bound
     * returns the binding it holds.
     */
    public static CryptoChangeExchangeDialogBinding bind(@NonNull View view) {
        return (CryptoChangeExchangeDialogBinding) DataBindingUtil.bind(view);
    }
}
