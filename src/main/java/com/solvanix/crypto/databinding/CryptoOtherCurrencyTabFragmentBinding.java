/*
 * Gives typed access to the three views of layout/crypto_other_currency_tab_fragment (a
 * RelativeLayout container, a SlidingTabLayout and a ViewPager) and holds a nullable isNight
 * value. Callers get an instance from inflate or bind, which go through DataBindingUtil and return
 * the concrete subclass. That subclass implements setIsNight to fill mIsNight, and getIsNight
 * reads the value back.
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
 * Binding of layout/crypto_other_currency_tab_fragment.
 */
public abstract class CryptoOtherCurrencyTabFragmentBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.RelativeLayout rlTabContainer;
    @NonNull
    public final com.flyco.tablayout.SlidingTabLayout tabStock;
    @NonNull
    public final androidx.viewpager.widget.ViewPager vpTabStock;

    /**
     * Stays null until setIsNight runs; getIsNight then returns whatever was passed, including
     * null.
     */
    @Nullable
    protected Boolean mIsNight;

    /**
     * Protected, so only a subclass can build it; the three views must arrive already found in the
     * inflated tree, in this parameter order.
     */
    protected CryptoOtherCurrencyTabFragmentBinding(Object bindingComponent, View root, int localFieldCount, android.widget.RelativeLayout rlTabContainer, com.flyco.tablayout.SlidingTabLayout tabStock, androidx.viewpager.widget.ViewPager vpTabStock) {
        super(bindingComponent, root, localFieldCount);
        this.rlTabContainer = rlTabContainer;
        this.tabStock = tabStock;
        this.vpTabStock = vpTabStock;
    }

    public abstract void setIsNight(@Nullable Boolean isNight);

    @Nullable
    public Boolean getIsNight() {
        return mIsNight;
    }

    @NonNull
    public static CryptoOtherCurrencyTabFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.crypto_other_currency_tab_fragment, root, attachToRoot);
    }

    @NonNull
    public static CryptoOtherCurrencyTabFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so no parent layout params apply and the caller must attach the
        // root view itself.
        return DataBindingUtil.inflate(inflater, R.layout.crypto_other_currency_tab_fragment, null, false);
    }

    /**
     * The cast throws ClassCastException when the view's binding belongs to another layout's
     * binding type.
     */
    public static CryptoOtherCurrencyTabFragmentBinding bind(@NonNull View view) {
        return (CryptoOtherCurrencyTabFragmentBinding) DataBindingUtil.bind(view);
    }
}
