/*
 * Holds the latest-trades list and its three column title texts, plus a nullable night flag that
 * subclasses store and getIsNight returns.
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
 * Binding of layout/crypto_fragment_latest_transaction: the latest-trades page: the column titles over the list.
 */
public abstract class CryptoFragmentLatestTransactionBinding extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.TextView secondColumnTitle;
    @NonNull
    public final android.widget.TextView thirdColumnTitle;
    /**
     * The first column's title is declared and passed last, after the second and third.
     */
    @NonNull
    public final android.widget.TextView firstColumnTitle;

    @Nullable
    protected Boolean mIsNight;

    /**
     * Arguments go list, second, third, first. All three titles are TextViews, so passing them in
     * column order compiles but leaves, for example, firstColumnTitle pointing at the third
     * column's text.
     */
    protected CryptoFragmentLatestTransactionBinding(Object bindingComponent, View root, int localFieldCount,
            androidx.recyclerview.widget.RecyclerView recyclerView,
            android.widget.TextView secondColumnTitle,
            android.widget.TextView thirdColumnTitle,
            android.widget.TextView firstColumnTitle) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.secondColumnTitle = secondColumnTitle;
        this.thirdColumnTitle = thirdColumnTitle;
        this.firstColumnTitle = firstColumnTitle;
    }

    public abstract void setIsNight(@Nullable Boolean isNight);

    @Nullable
    public Boolean getIsNight() {
        return mIsNight;
    }

    @NonNull
    public static CryptoFragmentLatestTransactionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates under root; with attachToRoot false the parent only supplies layout parameters,
        // which suits list pages and fragment containers.
        return DataBindingUtil.inflate(inflater, R.layout.crypto_fragment_latest_transaction, root, attachToRoot);
    }

    @NonNull
    public static CryptoFragmentLatestTransactionBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.crypto_fragment_latest_transaction, null, false);
    }

    /**
     * Returns the binding already attached to the root, or creates one; the cast narrows it to
     * this class.
     */
    public static CryptoFragmentLatestTransactionBinding bind(@NonNull View view) {
        return (CryptoFragmentLatestTransactionBinding) DataBindingUtil.bind(view);
    }
}
