/*
 * Exposes the six views of an expandable list's child row as final fields that the subclass
 * constructor hands in: the sponsor and prospectus containers, the business label and text, the
 * prospectus icon and tvVr. The factories either inflate a new row or bind one that is already
 * inflated, and both fall back to the default binding component. getIsNight reports the last flag
 * the subclass stored.
 */
package com.ixnelia.module_newstock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.module_newstock.R;

/**
 * Binding of layout/newstock_hkspack_list_expand_type_child_item, with the field names its callers read.
 */
public abstract class NewstockHkspackListExpandTypeChildItemBinding extends ViewDataBinding {
    public final android.widget.LinearLayout llSponsors;

    public final android.widget.TextView tvBusinessLabel;

    public final android.widget.TextView tvBusinessContent;

    public final android.widget.LinearLayout llProspectus;

    public final android.widget.ImageView ivProspectus;

    public final android.widget.TextView tvVr;

    /**
     * A primitive, so it reads false until the subclass's setIsNight stores a value.
     */
    protected boolean mIsNight;

    /**
     * Takes the views the subclass has already looked up instead of finding them itself, so the
     * mapping from field to id lives in the subclass constructor.
     */
    protected NewstockHkspackListExpandTypeChildItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout llSponsors, android.widget.TextView tvBusinessLabel, android.widget.TextView tvBusinessContent, android.widget.LinearLayout llProspectus, android.widget.ImageView ivProspectus, android.widget.TextView tvVr) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llSponsors = llSponsors;
        this.tvBusinessLabel = tvBusinessLabel;
        this.tvBusinessContent = tvBusinessContent;
        this.llProspectus = llProspectus;
        this.ivProspectus = ivProspectus;
        this.tvVr = tvVr;
    }

    public abstract void setIsNight(boolean isNight);

    public boolean getIsNight() {
        return mIsNight;
    }

    public static NewstockHkspackListExpandTypeChildItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static NewstockHkspackListExpandTypeChildItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<NewstockHkspackListExpandTypeChildItemBinding>inflateInternal(inflater, R.layout.newstock_hkspack_list_expand_type_child_item, root, attachToRoot, component);
    }

    public static NewstockHkspackListExpandTypeChildItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Casts the binding returned for the given view to this type, so the view is expected to come
     * from newstock_hkspack_list_expand_type_child_item.
     */
    public static NewstockHkspackListExpandTypeChildItemBinding bind(View view, Object component) {
        return (NewstockHkspackListExpandTypeChildItemBinding) bind(component, view, R.layout.newstock_hkspack_list_expand_type_child_item);
    }
}
