/*
 * Gives the demo page's list to callers as a final field and declares the night setter that
 * CryptoFragmentDemoBindingImpl fulfils.
 */
package com.solvanix.crypto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvanix.crypto.R;

/**
 * Binding of crypto_fragment_demo (the crypto demo page's list), under the name CryptoDemoFragment
 * calls the list.
 */
public abstract class CryptoFragmentDemoBinding extends ViewDataBinding {
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    /**
     * No getter is declared here, so only subclasses read this flag.
     */
    protected Boolean mIsNight;

    protected CryptoFragmentDemoBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    public abstract void setIsNight(Boolean isNight);

    public static CryptoFragmentDemoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.crypto_fragment_demo, root, attachToRoot);
    }

    public static CryptoFragmentDemoBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.crypto_fragment_demo, null, false);
    }

    /**
     * Without a cast, the generic return of DataBindingUtil.bind is inferred as this class, so a
     * root bound to another layout's binding fails here with ClassCastException.
     */
    public static CryptoFragmentDemoBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
