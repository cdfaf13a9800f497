/*
 * Exposes the views of an expandable list's group row as final fields supplied by the subclass:
 * company name, code, filing-status icon, a heat row of five fire icons, a variable figure and a
 * date. setBean fills the row from a NewStockHKSPACKExpandTypeGroupBean and setIsNight stores the
 * night flag, and both are left to the subclass. The static factories inflate a new row or bind an
 * existing view, and they default to DataBindingUtil's default component.
 */
package com.ixnelia.module_newstock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.module_newstock.R;

/**
 * Binding of layout/newstock_hkspack_list_expand_type_group_item, with the field names its callers read.
 */
public abstract class NewstockHkspackListExpandTypeGroupItemBinding extends ViewDataBinding {
    public final android.widget.TextView tvInstitutionName;

    public final android.widget.TextView tvCode;

    public final android.widget.ImageView ivFilingStatus;

    public final android.widget.LinearLayout llHeat;

    /**
     * The five fire icons sit in llHeat as separate fields, ivFire1 to ivFire5; nothing in this
     * class changes them.
     */
    public final android.widget.ImageView ivFire1;

    public final android.widget.ImageView ivFire2;

    public final android.widget.ImageView ivFire3;

    public final android.widget.ImageView ivFire4;

    public final android.widget.ImageView ivFire5;

    public final android.widget.TextView tvVariable;

    public final android.widget.TextView tvDate;

    /**
     * False until a setter in the subclass writes it; getIsNight returns it as stored.
     */
    protected boolean mIsNight;

    /**
     * Receives the eleven views the subclass has already found and stores them in declaration
     * order; the argument order matters, because swapping two arguments of the same type, such as
     * two of the ImageViews, would still compile but would point the fields at the wrong icons.
     */
    protected NewstockHkspackListExpandTypeGroupItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvInstitutionName, android.widget.TextView tvCode, android.widget.ImageView ivFilingStatus, android.widget.LinearLayout llHeat, android.widget.ImageView ivFire1, android.widget.ImageView ivFire2, android.widget.ImageView ivFire3, android.widget.ImageView ivFire4, android.widget.ImageView ivFire5, android.widget.TextView tvVariable, android.widget.TextView tvDate) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvInstitutionName = tvInstitutionName;
        this.tvCode = tvCode;
        this.ivFilingStatus = ivFilingStatus;
        this.llHeat = llHeat;
        this.ivFire1 = ivFire1;
        this.ivFire2 = ivFire2;
        this.ivFire3 = ivFire3;
        this.ivFire4 = ivFire4;
        this.ivFire5 = ivFire5;
        this.tvVariable = tvVariable;
        this.tvDate = tvDate;
    }

    public abstract void setIsNight(boolean isNight);

    public abstract void setBean(com.ixnelia.module_newstock.response.NewStockHKSPACKExpandTypeGroupBean bean);

    public boolean getIsNight() {
        return mIsNight;
    }

    public static NewstockHkspackListExpandTypeGroupItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static NewstockHkspackListExpandTypeGroupItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<NewstockHkspackListExpandTypeGroupItemBinding>inflateInternal(inflater, R.layout.newstock_hkspack_list_expand_type_group_item, root, attachToRoot, component);
    }

    public static NewstockHkspackListExpandTypeGroupItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static NewstockHkspackListExpandTypeGroupItemBinding bind(View view, Object component) {
        return (NewstockHkspackListExpandTypeGroupItemBinding) bind(component, view, R.layout.newstock_hkspack_list_expand_type_group_item);
    }
}
