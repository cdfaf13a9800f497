/*
 * Keeps fifteen views of a table row as final fields and creates bindings for layout
 * new_table_fragment_item. They are nameText, the applyAgainTag and ahStockTag texts, the filing,
 * video and vr icons, five fire icons, and the layouts around them. Two inflate and two bind
 * overloads exist: the short ones add DataBindingUtil's default component and call the long ones,
 * which pass this layout id to the ViewDataBinding helpers. The subclass supplies the views and
 * setIsNight, and the flag is a primitive that reads false until set.
 */
package com.ixnelia.module_newstock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.module_newstock.R;

/**
 * Binding of layout/new_table_fragment_item, with the field names its callers read.
 */
public abstract class NewTableFragmentItemBinding extends ViewDataBinding {
    public final android.widget.TextView nameText;

    public final android.widget.TextView applyAgainTag;

    public final android.widget.ImageView filingIcon;

    public final android.widget.ImageView videoIcon;

    public final android.widget.LinearLayout rightContent;

    /**
     * Five separate ImageViews numbered 1 to 5; code that treats them as a row must address each
     * field by name.
     */
    public final android.widget.ImageView fireIcon1;

    public final android.widget.ImageView fireIcon2;

    public final android.widget.ImageView fireIcon3;

    public final android.widget.ImageView fireIcon4;

    public final android.widget.ImageView fireIcon5;

    public final android.widget.TextView ahStockTag;

    public final android.widget.ImageView vrIcon;

    public final android.widget.LinearLayout rightLayout;

    public final android.widget.RelativeLayout mainLayout;

    public final android.widget.RelativeLayout extraLayout;

    /**
     * Primitive, so false by default and never null.
     */
    protected boolean mIsNight;

    /**
     * Arguments are assigned by position, so the caller's order must match this list exactly;
     * swapping two views of the same type compiles but stores each under the wrong name.
     */
    protected NewTableFragmentItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView nameText, android.widget.TextView applyAgainTag, android.widget.ImageView filingIcon, android.widget.ImageView videoIcon, android.widget.LinearLayout rightContent, android.widget.ImageView fireIcon1, android.widget.ImageView fireIcon2, android.widget.ImageView fireIcon3, android.widget.ImageView fireIcon4, android.widget.ImageView fireIcon5, android.widget.TextView ahStockTag, android.widget.ImageView vrIcon, android.widget.LinearLayout rightLayout, android.widget.RelativeLayout mainLayout, android.widget.RelativeLayout extraLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameText = nameText;
        this.applyAgainTag = applyAgainTag;
        this.filingIcon = filingIcon;
        this.videoIcon = videoIcon;
        this.rightContent = rightContent;
        this.fireIcon1 = fireIcon1;
        this.fireIcon2 = fireIcon2;
        this.fireIcon3 = fireIcon3;
        this.fireIcon4 = fireIcon4;
        this.fireIcon5 = fireIcon5;
        this.ahStockTag = ahStockTag;
        this.vrIcon = vrIcon;
        this.rightLayout = rightLayout;
        this.mainLayout = mainLayout;
        this.extraLayout = extraLayout;
    }

    public abstract void setIsNight(boolean isNight);

    public boolean getIsNight() {
        return mIsNight;
    }

    /**
     * attachToRoot true adds the inflated row to root.
     */
    public static NewTableFragmentItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * inflateInternal inflates this layout and returns the binding, typed by the generic argument.
     */
    public static NewTableFragmentItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<NewTableFragmentItemBinding>inflateInternal(inflater, R.layout.new_table_fragment_item, root, attachToRoot, component);
    }

    public static NewTableFragmentItemBinding bind(View view) {
        // Uses the default component for a view already inflated.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static NewTableFragmentItemBinding bind(View view, Object component) {
        // The cast assumes the view came from new_table_fragment_item.
        return (NewTableFragmentItemBinding) bind(component, view, R.layout.new_table_fragment_item);
    }
}
