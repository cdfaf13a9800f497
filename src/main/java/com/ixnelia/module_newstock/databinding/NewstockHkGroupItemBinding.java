/*
 * Holds the seven views of the newstock_hk_group_item layout for the module's view holders, got
 * through inflate for a fresh row or through bind for an existing one. Both routes end in
 * ViewDataBinding, which returns the concrete subclass that implements setIsNight. The stored
 * night flag is the only state beyond the final view fields.
 */
package com.ixnelia.module_newstock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.module_newstock.R;

/**
 * Binding of newstock_hk_group_item. The fields carry the short names that the view holders read,
 * in the order NewstockHkGroupItemBindingImpl hands the views over.
 */
public abstract class NewstockHkGroupItemBinding extends ViewDataBinding {
    public final ImageButton a;

    public final View b;

    public final ImageView c;

    public final ImageButton d;

    public final TextView e;

    public final RelativeLayout f;

    public final TextView g;

    protected boolean mIsNight;

    public boolean getIsNight() {
        return mIsNight;
    }

    /**
     * b is declared as a plain View, so callers get no widget-specific methods on it without a
     * cast; the other fields are typed widgets.
     */
    protected NewstockHkGroupItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageButton a, View b, ImageView c, ImageButton d, TextView e, RelativeLayout f,
            TextView g) {
        super(_bindingComponent, _root, _localFieldCount);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
    }

    public abstract void setIsNight(boolean isNight);

    /**
     * With attachToRoot false the row is inflated with root's layout parameters but left detached,
     * so the parent can attach it later.
     */
    public static NewstockHkGroupItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static NewstockHkGroupItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            Object component) {
        return ViewDataBinding.<NewstockHkGroupItemBinding>inflateInternal(inflater, R.layout.newstock_hk_group_item, root,
                attachToRoot, component);
    }

    /**
     * Expects a view whose tree came from newstock_hk_group_item; the layout id is passed so that
     * the library can match the view to this binding.
     */
    public static NewstockHkGroupItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static NewstockHkGroupItemBinding bind(View view, Object component) {
        return (NewstockHkGroupItemBinding) bind(component, view, R.layout.newstock_hk_group_item);
    }
}
