/*
 * Holds the new-stock screen's ten title-bar and pager views as final fields and creates bindings
 * for layout new_stock_common_fragment. The static inflate and bind pairs all end in a
 * ViewDataBinding helper called with that one layout id. The short forms fill in DataBindingUtil's
 * default component and delegate to the long forms. The concrete subclass that the data-binding
 * mapper picks for this layout supplies the constructor's views and setIsNight.
 */
package com.ixnelia.module_newstock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.module_newstock.R;

/**
 * Binding of new_stock_common_fragment: the new-stock screen's title bar with the HK/US/A-share
 * tabs and the pager of their pages, in the order NewStockCommonFragmentBindingImpl hands the
 * views over.
 */
public abstract class NewStockCommonFragmentBinding extends ViewDataBinding {
    public final android.widget.ImageButton commonBack;
    public final android.widget.RadioGroup commonRadioGroup;
    public final android.widget.ImageButton commonSearch;
    public final android.widget.LinearLayout llRoot;
    public final androidx.viewpager.widget.ViewPager newStockCommonVp;
    public final android.widget.RadioButton rbA;
    public final android.widget.RadioButton rbH;
    public final android.widget.RadioButton rbUsa;
    public final android.widget.RelativeLayout rlTitleBar;
    public final android.widget.TextView tvStatusBar;

    /**
     * Primitive boolean, so it starts false; there is no getter for it.
     */
    protected boolean mIsNight;

    /**
     * Views must arrive in exactly this parameter order; the three radio buttons come as rbA, rbH,
     * rbUsa.
     */
    protected NewStockCommonFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.ImageButton commonBack,
            android.widget.RadioGroup commonRadioGroup,
            android.widget.ImageButton commonSearch,
            android.widget.LinearLayout llRoot,
            androidx.viewpager.widget.ViewPager newStockCommonVp,
            android.widget.RadioButton rbA,
            android.widget.RadioButton rbH,
            android.widget.RadioButton rbUsa,
            android.widget.RelativeLayout rlTitleBar,
            android.widget.TextView tvStatusBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.commonBack = commonBack;
        this.commonRadioGroup = commonRadioGroup;
        this.commonSearch = commonSearch;
        this.llRoot = llRoot;
        this.newStockCommonVp = newStockCommonVp;
        this.rbA = rbA;
        this.rbH = rbH;
        this.rbUsa = rbUsa;
        this.rlTitleBar = rlTitleBar;
        this.tvStatusBar = tvStatusBar;
    }

    public abstract void setIsNight(boolean isNight);

    /**
     * attachToRoot has LayoutInflater's meaning: true adds the inflated tree to root.
     */
    public static NewStockCommonFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static NewStockCommonFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            Object component) {
        // inflateInternal inflates the layout and returns its binding, typed by the explicit
        // generic argument.
        return ViewDataBinding.<NewStockCommonFragmentBinding>inflateInternal(inflater, R.layout.new_stock_common_fragment, root,
                attachToRoot, component);
    }

    public static NewStockCommonFragmentBinding bind(View view) {
        // For a view already inflated from this layout; uses the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static NewStockCommonFragmentBinding bind(View view, Object component) {
        // The cast assumes the view was inflated from new_stock_common_fragment.
        return (NewStockCommonFragmentBinding) bind(component, view, R.layout.new_stock_common_fragment);
    }
}
