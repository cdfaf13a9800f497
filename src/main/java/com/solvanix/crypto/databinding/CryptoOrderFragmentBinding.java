/*
 * Holds seven views of the order fragment layout under one-letter names: two plain Views, two
 * LinearLayouts, two TextViews and a RecyclerView, plus a nullable night flag. The constructor
 * takes them in the order f, g, b, d, c, e, a, not alphabetically, so a subclass must pass views
 * in that sequence. A subclass supplies setIsNight; getIsNight only reads back the stored value.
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
 * Binding of layout/crypto_order_fragment.
 */
public abstract class CryptoOrderFragmentBinding extends ViewDataBinding {

    /**
     * f and g are declared as android.view.View, so only View methods are available on them
     * without a cast.
     */
    @NonNull
    public final android.view.View f;
    @NonNull
    public final android.view.View g;
    @NonNull
    public final android.widget.LinearLayout b;
    @NonNull
    public final android.widget.TextView d;
    @NonNull
    public final android.widget.LinearLayout c;
    @NonNull
    public final android.widget.TextView e;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView a;

    /**
     * Null until setIsNight runs in a subclass.
     */
    @Nullable
    protected Boolean mIsNight;

    /**
     * Pairs of the same type sit next to each other in this list, so a subclass that swapped two
     * would compile and fill the wrong fields.
     */
    protected CryptoOrderFragmentBinding(Object bindingComponent, View root, int localFieldCount, android.view.View f, android.view.View g, android.widget.LinearLayout b, android.widget.TextView d, android.widget.LinearLayout c, android.widget.TextView e, androidx.recyclerview.widget.RecyclerView a) {
        super(bindingComponent, root, localFieldCount);
        this.f = f;
        this.g = g;
        this.b = b;
        this.d = d;
        this.c = c;
        this.e = e;
        this.a = a;
    }

    public abstract void setIsNight(@Nullable Boolean isNight);

    @Nullable
    public Boolean getIsNight() {
        return mIsNight;
    }

    @NonNull
    public static CryptoOrderFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the inflated root joins root now or only borrows its layout
        // parameters.
        return DataBindingUtil.inflate(inflater, R.layout.crypto_order_fragment, root, attachToRoot);
    }

    @NonNull
    public static CryptoOrderFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.crypto_order_fragment, null, false);
    }

    public static CryptoOrderFragmentBinding bind(@NonNull View view) {
        // Returns the existing binding when present; a view from another layout fails the cast.
        return (CryptoOrderFragmentBinding) DataBindingUtil.bind(view);
    }
}
