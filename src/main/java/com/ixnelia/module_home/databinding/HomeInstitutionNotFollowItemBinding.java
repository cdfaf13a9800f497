/*
 * Declares the binding for one row of the brokers-to-follow list: a logo image, a name text and a
 * check box. It also holds two variables, a night flag and an AttentionVOS data item, and each
 * stays null until its setter runs. The inflate overload without a parent builds a detached row,
 * while bind wraps a row view that already exists.
 */
package com.ixnelia.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.module_home.R;

/**
 * Binding of home_institution_not_follow_item: one broker to follow: logo, name and its check box.
 */
public abstract class HomeInstitutionNotFollowItemBinding extends ViewDataBinding {
    public final android.widget.ImageView imageView;
    public final android.widget.TextView textViewTitle;
    public final android.widget.CheckBox checkbox;

    protected Boolean mIsNight;
    /**
     * Only setData writes this field, and getData returns it as stored.
     */
    protected com.ixnelia.home.response.AttentionVOS mData;

    public abstract void setIsNight(Boolean isNight);

    public Boolean getIsNight() {
        return mIsNight;
    }

    /**
     * The subclass stores the item and schedules a pass; this class does not copy any of its
     * values into the views.
     */
    public abstract void setData(com.ixnelia.home.response.AttentionVOS data);

    public com.ixnelia.home.response.AttentionVOS getData() {
        return mData;
    }

    protected HomeInstitutionNotFollowItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView imageView, android.widget.TextView textViewTitle, android.widget.CheckBox checkbox) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.textViewTitle = textViewTitle;
        this.checkbox = checkbox;
    }

    public static HomeInstitutionNotFollowItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout params for the row.
        return ViewDataBinding.<HomeInstitutionNotFollowItemBinding>inflateInternal(inflater, R.layout.home_institution_not_follow_item, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    /**
     * No parent is given, so the layout params declared on the layout's root are ignored until the
     * view is added to a parent.
     */
    public static HomeInstitutionNotFollowItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static HomeInstitutionNotFollowItemBinding bind(View view) {
        // Wraps a view inflated from home_institution_not_follow_item.
        return (HomeInstitutionNotFollowItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.home_institution_not_follow_item);
    }
}
