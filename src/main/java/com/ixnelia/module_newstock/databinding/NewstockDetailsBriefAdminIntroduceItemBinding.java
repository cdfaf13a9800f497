/*
 * Declares the binding for a cornerstone investor's row. It exposes the row layout, four text
 * views and a divider, and holds the night flag with a getter. The subclass supplies the views,
 * and inflate or bind builds an instance from this layout's id.
 */
package com.ixnelia.module_newstock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.module_newstock.R;

/**
 * Binding of layout/newstock_details_brief_admin_introduce_item: a cornerstone investor's row
 */
public abstract class NewstockDetailsBriefAdminIntroduceItemBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.RelativeLayout institutionLayout;
    @NonNull
    public final android.widget.TextView institutionNameView;
    @NonNull
    public final android.widget.TextView shareholdingView;
    @NonNull
    public final android.widget.TextView percentageView;
    @NonNull
    public final android.widget.TextView unlockDateView;
    @NonNull
    public final android.view.View dividerLine;

    /**
     * False until setIsNight stores a value.
     */
    protected boolean mIsNight;

    /**
     * Arguments arrive in slot order from the subclass: layout, name, shareholding, percentage,
     * unlock date, divider. Reordering them here would swap the views the fields point at.
     */
    protected NewstockDetailsBriefAdminIntroduceItemBinding(Object bindingComponent, View root, int localFieldCount, android.widget.RelativeLayout institutionLayout, android.widget.TextView institutionNameView, android.widget.TextView shareholdingView, android.widget.TextView percentageView, android.widget.TextView unlockDateView, android.view.View dividerLine) {
        super(bindingComponent, root, localFieldCount);
        this.institutionLayout = institutionLayout;
        this.institutionNameView = institutionNameView;
        this.shareholdingView = shareholdingView;
        this.percentageView = percentageView;
        this.unlockDateView = unlockDateView;
        this.dividerLine = dividerLine;
    }

    public abstract void setIsNight(boolean isNight);

    /**
     * Returns the last stored mode, which the binding itself never applies to these views.
     */
    public boolean getIsNight() {
        return mIsNight;
    }

    @NonNull
    public static NewstockDetailsBriefAdminIntroduceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil uses the default component, and the inferred return type is checked at
        // the call, so another binding class throws ClassCastException.
        return DataBindingUtil.inflate(inflater, R.layout.newstock_details_brief_admin_introduce_item, root, attachToRoot);
    }

    /**
     * The cast throws ClassCastException if the view was bound for another layout.
     */
    public static NewstockDetailsBriefAdminIntroduceItemBinding bind(@NonNull View view) {
        return (NewstockDetailsBriefAdminIntroduceItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.newstock_details_brief_admin_introduce_item);
    }
}
