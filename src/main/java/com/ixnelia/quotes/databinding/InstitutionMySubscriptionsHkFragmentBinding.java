/*
 * Exposes the single table view of R.layout.institution_my_subscriptions_hk_fragment as a final
 * field, plus a night-mode flag that only the subclass stores through the abstract setIsNight.
 * Instances come from the inflate methods or from bind, all through DataBindingUtil.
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
 * Binding of layout/institution_my_subscriptions_hk_fragment: a market's subscribed institutions: the table.
 */
public abstract class InstitutionMySubscriptionsHkFragmentBinding extends ViewDataBinding {
    /**
     * A BaseTableRecycleView, a different type from the BaseRefreshRecycleView in the US 13F
     * subscriptions binding, so code shared by both pages must handle each type.
     */
    @NonNull
    public final com.velverio.market.view.tableview.BaseTableRecycleView table;

    @Nullable
    protected java.lang.Boolean mIsNight;

    protected InstitutionMySubscriptionsHkFragmentBinding(Object bindingComponent, View root, int localFieldCount, com.velverio.market.view.tableview.BaseTableRecycleView table) {
        super(bindingComponent, root, localFieldCount);
        this.table = table;
    }

    public abstract void setIsNight(@Nullable java.lang.Boolean isNight);

    @Nullable
    public java.lang.Boolean getIsNight() {
        return mIsNight;
    }

    /**
     * With attachToRoot false, the caller must add getRoot() to root itself, as happens when a
     * fragment's onCreateView returns it.
     */
    @NonNull
    public static InstitutionMySubscriptionsHkFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.institution_my_subscriptions_hk_fragment, root, attachToRoot);
    }

    @NonNull
    public static InstitutionMySubscriptionsHkFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.institution_my_subscriptions_hk_fragment, null, false);
    }

    public static InstitutionMySubscriptionsHkFragmentBinding bind(@NonNull View view) {
        return (InstitutionMySubscriptionsHkFragmentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.institution_my_subscriptions_hk_fragment);
    }
}
