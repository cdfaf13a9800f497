/*
 * Holds the views of the HK new-stock page layout, and inflates or binds that layout through
 * androidx data binding. Callers either call inflate, which builds a new view tree from
 * R.layout.newstock_hk_fragment, or call bind, which wraps a root that already exists. Both return
 * a concrete subclass that supplies setIsNight. The view fields are fixed at construction, and the
 * night flag is the only state that changes afterwards.
 */
package com.ixnelia.module_newstock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.banner.Banner;
import com.ixnelia.module_newstock.R;

/**
 * Binding of newstock_hk_fragment: the HK new-stock page with its IPO/SPAC tabs, their pager and
 * the ad banner. The fields carry the names that NewStockHKFragment reads, in the order
 * NewstockHkFragmentBindingImpl hands the views over (rootLayout here is the banner, adLayout the
 * layout that holds it).
 */
public abstract class NewstockHkFragmentBinding extends ViewDataBinding {
    public final Banner rootLayout;

    public final LinearLayout llTabContainer;

    public final ViewPager viewPager;

    public final RadioGroup radioGroup;

    public final RadioButton rbIpo;

    public final RadioButton rbSpac;

    public final RelativeLayout adLayout;

    /**
     * Night flag as last stored by the subclass's setIsNight; getIsNight only reads it back, and
     * it is false until first set.
     */
    protected boolean mIsNight;

    public boolean getIsNight() {
        return mIsNight;
    }

    /**
     * Views arrive in parameter order and are stored as given; _localFieldCount goes on to
     * ViewDataBinding, which uses it to size its table of watched observables.
     */
    protected NewstockHkFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Banner rootLayout, LinearLayout llTabContainer, ViewPager viewPager, RadioGroup radioGroup,
            RadioButton rbIpo, RadioButton rbSpac, RelativeLayout adLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.llTabContainer = llTabContainer;
        this.viewPager = viewPager;
        this.radioGroup = radioGroup;
        this.rbIpo = rbIpo;
        this.rbSpac = rbSpac;
        this.adLayout = adLayout;
    }

    public abstract void setIsNight(boolean isNight);

    /**
     * Uses the default DataBindingComponent; with attachToRoot true the new tree is added to root,
     * and with false root only supplies layout parameters and may be null.
     */
    public static NewstockHkFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static NewstockHkFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            Object component) {
        return ViewDataBinding.<NewstockHkFragmentBinding>inflateInternal(inflater, R.layout.newstock_hk_fragment, root,
                attachToRoot, component);
    }

    /**
     * Wraps a view already inflated from newstock_hk_fragment instead of inflating a new one.
     */
    public static NewstockHkFragmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static NewstockHkFragmentBinding bind(View view, Object component) {
        return (NewstockHkFragmentBinding) bind(component, view, R.layout.newstock_hk_fragment);
    }
}
