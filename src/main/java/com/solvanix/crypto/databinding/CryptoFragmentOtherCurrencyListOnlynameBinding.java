/*
 * Holds a currency-drawer page's tab list, loading and empty state view, container, pair list and
 * contract sort text, with a nullable night flag that subclasses store. Callers inflate or bind,
 * then fill rvTitle and recyclerView and drive layoutStateView themselves.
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
 * Binding of layout/crypto_fragment_other_currency_list_onlyname: a page of the currency drawer: settlement tabs, the pairs by name.
 */
public abstract class CryptoFragmentOtherCurrencyListOnlynameBinding extends ViewDataBinding {

    /**
     * Two RecyclerViews are fields, rvTitle and recyclerView; each needs its own adapter and
     * layout manager from the caller before it shows anything.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvTitle;
    @NonNull
    public final com.evdevan.comm.base.BaseLoadingEmptyView layoutStateView;
    @NonNull
    public final android.widget.LinearLayout layoutContainer;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.TextView tvSortContract;

    @Nullable
    protected Boolean mIsNight;

    protected CryptoFragmentOtherCurrencyListOnlynameBinding(Object bindingComponent, View root, int localFieldCount,
            androidx.recyclerview.widget.RecyclerView rvTitle,
            com.evdevan.comm.base.BaseLoadingEmptyView layoutStateView,
            android.widget.LinearLayout layoutContainer,
            androidx.recyclerview.widget.RecyclerView recyclerView,
            android.widget.TextView tvSortContract) {
        // Fields are assigned in argument order. rvTitle and recyclerView share a type, so
        // swapping those two arguments compiles without complaint.
        super(bindingComponent, root, localFieldCount);
        this.rvTitle = rvTitle;
        this.layoutStateView = layoutStateView;
        this.layoutContainer = layoutContainer;
        this.recyclerView = recyclerView;
        this.tvSortContract = tvSortContract;
    }

    public abstract void setIsNight(@Nullable Boolean isNight);

    @Nullable
    public Boolean getIsNight() {
        return mIsNight;
    }

    @NonNull
    public static CryptoFragmentOtherCurrencyListOnlynameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.crypto_fragment_other_currency_list_onlyname, root, attachToRoot);
    }

    @NonNull
    public static CryptoFragmentOtherCurrencyListOnlynameBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached root: no parent is given, so the caller adds it to a container or returns it
        // from a fragment's onCreateView.
        return DataBindingUtil.inflate(inflater, R.layout.crypto_fragment_other_currency_list_onlyname, null, false);
    }

    public static CryptoFragmentOtherCurrencyListOnlynameBinding bind(@NonNull View view) {
        // Returns the binding already on the root if present, otherwise builds one; the cast
        // narrows the type.
        return (CryptoFragmentOtherCurrencyListOnlynameBinding) DataBindingUtil.bind(view);
    }
}
