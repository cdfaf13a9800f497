/*
 * Holds the eight views of the newstock_hk_gangbian_viewholder layout, and lets view holders get
 * them either by inflating that layout or by binding a view inflated earlier. The fields are final
 * and set once in the constructor. The night flag is the only state that changes afterwards,
 * through the subclass's setIsNight.
 */
package com.ixnelia.module_newstock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.module_newstock.R;

/**
 * Binding of newstock_hk_gangbian_viewholder. The fields carry the short names that the view holders read,
 * in the order NewstockHkGangbianViewholderBindingImpl hands the views over.
 */
public abstract class NewstockHkGangbianViewholderBinding extends ViewDataBinding {
    public final ImageView a;

    public final ImageView b;

    public final ImageView c;

    public final ImageView d;

    public final ImageView e;

    public final ConstraintLayout f;

    public final TextView g;

    public final TextView h;

    /**
     * Written only by the concrete setIsNight; getIsNight returns it unchanged, and it is false
     * until first set.
     */
    protected boolean mIsNight;

    public boolean getIsNight() {
        return mIsNight;
    }

    /**
     * Stores the views in the same order as the parameters, so a subclass passing them out of
     * order would put the wrong widgets into a through h.
     */
    protected NewstockHkGangbianViewholderBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView a, ImageView b, ImageView c, ImageView d, ImageView e, ConstraintLayout f,
            TextView g, TextView h) {
        super(_bindingComponent, _root, _localFieldCount);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
    }

    public abstract void setIsNight(boolean isNight);

    public static NewstockHkGangbianViewholderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates R.layout.newstock_hk_gangbian_viewholder with the given component; the
     * single-component overloads pass DataBindingUtil's default component here.
     */
    public static NewstockHkGangbianViewholderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            Object component) {
        return ViewDataBinding.<NewstockHkGangbianViewholderBinding>inflateInternal(inflater, R.layout.newstock_hk_gangbian_viewholder, root,
                attachToRoot, component);
    }

    public static NewstockHkGangbianViewholderBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static NewstockHkGangbianViewholderBinding bind(View view, Object component) {
        return (NewstockHkGangbianViewholderBinding) bind(component, view, R.layout.newstock_hk_gangbian_viewholder);
    }
}
