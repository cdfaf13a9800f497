package com.solvanix.crypto.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;

/**
 * Binding of layout/crypto_stock_list_tab_fragment: the exchange tabs (b) over the pager of the
 * exchanges' crypto lists (c), with the divider between them (a).
 */
public abstract class CryptoStockListTabFragmentBinding extends ViewDataBinding {

    /** The divider under the tabs. */
    @NonNull
    public final View a;
    /** The exchange tabs. */
    @NonNull
    public final SlidingTabLayout b;
    /** The pager of the exchanges' lists. */
    @NonNull
    public final ViewPager c;

    @Nullable
    protected Boolean mIsNight;

    protected CryptoStockListTabFragmentBinding(Object bindingComponent, View root, int localFieldCount,
            View a, SlidingTabLayout b, ViewPager c) {
        super(bindingComponent, root, localFieldCount);
        this.a = a;
        this.b = b;
        this.c = c;
    }

    public abstract void setIsNight(@Nullable Boolean isNight);

    @Nullable
    public Boolean getIsNight() {
        return mIsNight;
    }
}
