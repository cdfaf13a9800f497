package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.ixnelia.quotes.R;

/**
 * Binding of layout/warrant_activity_cbbc_layout, the warrants page's tabs (WarrantCBBCFragment).
 * Written with its Impl (the first commit has neither), from the fragment's use of the shrunk
 * fields: b the tab strip, c the pager, d the ad banner's stub; a the root; the isNight variable.
 */
public abstract class WarrantActivityCbbcLayoutBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout a;
    @NonNull
    public final com.flyco.tablayout.SlidingTabLayout b;
    @NonNull
    public final androidx.viewpager.widget.ViewPager c;
    @NonNull
    public final ViewStubProxy d;
    @Nullable
    protected Boolean mIsNight;

    protected WarrantActivityCbbcLayoutBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.LinearLayout a, com.flyco.tablayout.SlidingTabLayout b, androidx.viewpager.widget.ViewPager c,
            ViewStubProxy d) {
        super(bindingComponent, root, localFieldCount);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    public abstract void setIsNight(@Nullable Boolean isNight);

    @Nullable
    public Boolean getIsNight() {
        return mIsNight;
    }

    public static WarrantActivityCbbcLayoutBinding bind(@NonNull View view) {
        return (WarrantActivityCbbcLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.warrant_activity_cbbc_layout);
    }
}
