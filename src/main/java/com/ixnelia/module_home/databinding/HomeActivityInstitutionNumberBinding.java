/*
 * Declares the institution-number page's tab layout and pager, with no variables. Three static
 * entry points return the binding: inflate into a parent, inflate with no parent, or bind to a
 * view that already exists.
 */
package com.ixnelia.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.module_home.R;

/**
 * Binding of home_activity_institution_number: the institution-number page: the three tabs over their pager.
 */
public abstract class HomeActivityInstitutionNumberBinding extends ViewDataBinding {
    /**
     * b and d are set from the views with ids institution_tab_layout and institution_view_pager.
     */
    public final com.flyco.tablayout.SlidingTabLayout b;
    public final androidx.viewpager.widget.ViewPager d;


    protected HomeActivityInstitutionNumberBinding(Object _bindingComponent, View _root, int _localFieldCount, com.flyco.tablayout.SlidingTabLayout b, androidx.viewpager.widget.ViewPager d) {
        super(_bindingComponent, _root, _localFieldCount);
        this.b = b;
        this.d = d;
    }

    public static HomeActivityInstitutionNumberBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<HomeActivityInstitutionNumberBinding>inflateInternal(inflater, R.layout.home_activity_institution_number, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so the root gets no layout parameters from a container; this suits
     * a page's content view.
     */
    public static HomeActivityInstitutionNumberBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The view must come from home_activity_institution_number, as the cast assumes.
     */
    public static HomeActivityInstitutionNumberBinding bind(View view) {
        return (HomeActivityInstitutionNumberBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.home_activity_institution_number);
    }
}
