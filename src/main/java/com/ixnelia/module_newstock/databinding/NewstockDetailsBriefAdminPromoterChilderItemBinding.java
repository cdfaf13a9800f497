/*
 * Holds the typed views for one promoter-profile child item: the profile TextView and a night-mode
 * flag. inflate builds the layout and its binding together, while bind attaches to a view already
 * inflated from the same layout. Both go through the default binding component. The concrete
 * subclass supplies setIsNight.
 */
package com.ixnelia.module_newstock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.module_newstock.R;

/**
 * Binding of layout/newstock_details_brief_admin_promoter_childer_item: a promoter's profile in a HK SPAC's brief.
 */
public abstract class NewstockDetailsBriefAdminPromoterChilderItemBinding extends ViewDataBinding {
    public final android.widget.TextView tvPromoterProfile;

    protected boolean mIsNight;

    /**
     * The view arrives already cast from the subclass and stays fixed for the life of the binding.
     */
    protected NewstockDetailsBriefAdminPromoterChilderItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvPromoterProfile) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvPromoterProfile = tvPromoterProfile;
    }

    /**
     * Subclasses store the flag in mIsNight, and getIsNight only reads it back.
     */
    public abstract void setIsNight(boolean isNight);

    public boolean getIsNight() {
        return mIsNight;
    }

    public static NewstockDetailsBriefAdminPromoterChilderItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<NewstockDetailsBriefAdminPromoterChilderItemBinding>inflateInternal(inflater, R.layout.newstock_details_brief_admin_promoter_childer_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static NewstockDetailsBriefAdminPromoterChilderItemBinding bind(View view) {
        return (NewstockDetailsBriefAdminPromoterChilderItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.newstock_details_brief_admin_promoter_childer_item);
    }
}
