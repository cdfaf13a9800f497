/*
 * Exposes the one refresh list view of the US 13F subscriptions layout, plus a night-mode flag.
 * Only a subclass can create it, through the protected constructor, and only that subclass can
 * store the flag, which getIsNight returns unchanged and is null until set.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/institution_my_subscriptions_us13f_fragment: the US 13F subscriptions list,
 * under the name InstitutionMySubscriptionsUS13fFragment calls it by.
 */
public abstract class InstitutionMySubscriptionsUs13fFragmentBinding extends ViewDataBinding {
    @NonNull
    public final com.velverio.market.view.tableview.BaseRefreshRecycleView refreshRecycleView;

    @Nullable
    protected java.lang.Boolean mIsNight;

    /**
     * localFieldCount sizes the base class's slots for observed values.
     */
    protected InstitutionMySubscriptionsUs13fFragmentBinding(Object bindingComponent, View root, int localFieldCount, com.velverio.market.view.tableview.BaseRefreshRecycleView refreshRecycleView) {
        super(bindingComponent, root, localFieldCount);
        this.refreshRecycleView = refreshRecycleView;
    }

    public abstract void setIsNight(@Nullable java.lang.Boolean isNight);

    @Nullable
    public java.lang.Boolean getIsNight() {
        return mIsNight;
    }
}
