/*
 * Declares the binding for a cornerstone investor's detail child row. It holds only the night
 * flag, with a getter, and no view fields. inflate goes through DataBindingUtil, which uses the
 * default component, and bind passes that component explicitly with this layout's id.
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
 * Binding of layout/newstock_details_brief_admin_introduce_childer_item: a cornerstone investor's profile, related party and its subsidiaries
 */
public abstract class NewstockDetailsBriefAdminIntroduceChilderItemBinding extends ViewDataBinding {


    /**
     * False until setIsNight is called.
     */
    protected boolean mIsNight;

    /**
     * Receives no views because the subclass maps none by id.
     */
    protected NewstockDetailsBriefAdminIntroduceChilderItemBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setIsNight(boolean isNight);

    /**
     * Returns the mode last set, which nothing in this binding applies to views.
     */
    public boolean getIsNight() {
        return mIsNight;
    }

    @NonNull
    public static NewstockDetailsBriefAdminIntroduceChilderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The generic result is inferred as this type and checked on return, so a binding of
        // another class throws ClassCastException.
        return DataBindingUtil.inflate(inflater, R.layout.newstock_details_brief_admin_introduce_childer_item, root, attachToRoot);
    }

    /**
     * The cast fails with ClassCastException if the view's binding is of another layout class.
     */
    public static NewstockDetailsBriefAdminIntroduceChilderItemBinding bind(@NonNull View view) {
        return (NewstockDetailsBriefAdminIntroduceChilderItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.newstock_details_brief_admin_introduce_childer_item);
    }
}
