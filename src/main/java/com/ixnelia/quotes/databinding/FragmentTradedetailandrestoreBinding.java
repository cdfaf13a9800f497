/*
 * Gives typed access to the trade detail layout's sliding tab strip and pager, both set once in
 * the constructor, plus a boxed night flag. The static inflate and bind methods return the
 * concrete subclass.
 */
package com.ixnelia.quotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.quotes.R;

/**
 * Binding of layout/fragment_tradedetailandrestore (no first-commit Impl): TradeDetailAndRestoreFragment's tabs (trade detail, tick restore) over their pager.
 */
public abstract class FragmentTradedetailandrestoreBinding extends ViewDataBinding {
    @NonNull public final com.flyco.tablayout.SlidingTabLayout tabLayout;
    @NonNull public final androidx.viewpager.widget.ViewPager viewPager;

    @Nullable
    protected Boolean mIsNight;

    protected FragmentTradedetailandrestoreBinding(Object bindingComponent, View root, int localFieldCount, com.flyco.tablayout.SlidingTabLayout tabLayout, androidx.viewpager.widget.ViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    /**
     * The subclass implements the setter, while this class only reads the field back.
     */
    public abstract void setIsNight(@Nullable Boolean isNight);

    @Nullable
    public Boolean getIsNight() {
        return mIsNight;
    }

    @NonNull
    public static FragmentTradedetailandrestoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The root view is added to root only when attachToRoot is true.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_tradedetailandrestore, root, attachToRoot);
    }

    @NonNull
    public static FragmentTradedetailandrestoreBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_tradedetailandrestore, null, false);
    }

    public static FragmentTradedetailandrestoreBinding bind(@NonNull View view) {
        // Uses the default component and passes this layout's id to look up the binding class.
        return (FragmentTradedetailandrestoreBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_tradedetailandrestore);
    }
}
