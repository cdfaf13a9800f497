/*
 * Abstract binding for the order records page: a multi-account bar above a TabLayout and its
 * ViewPager2. A subclass constructor hands all three over once, and they are never reassigned. The
 * night flag is a primitive, so it reads false until setIsNight stores it.
 */
package com.fennoto.module.tradeorder.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.fennoto.module.tradebase.view.MultipleAccountBarView;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding of layout/btrade_activity_histroy_order_record (written from its Impl): the order records
 * page's market account bar, its tabs and their pager.
 */
public abstract class BtradeActivityHistroyOrderRecordBinding extends ViewDataBinding {
    @NonNull
    public final MultipleAccountBarView accountBar;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager2 viewPager;

    protected boolean mIsNight;

    protected BtradeActivityHistroyOrderRecordBinding(Object bindingComponent, View root, int localFieldCount,
            MultipleAccountBarView accountBar, TabLayout tabLayout, ViewPager2 viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.accountBar = accountBar;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    public abstract void setIsNight(boolean isNight);

    /**
     * Returns only the stored value; reading it never touches the views.
     */
    public boolean getIsNight() {
        return mIsNight;
    }
}
