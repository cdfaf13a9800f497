/*
 * Declares the brief page's binding: the pull-to-refresh scroll view and two linear layouts, each
 * set once in the constructor, plus an isNight flag that subclasses store. Pages get an instance
 * from inflate, which uses the default binding component, or from bind on a view already inflated
 * from this layout.
 */
package com.ixnelia.module_newstock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.module_newstock.R;

/**
 * Binding of layout/newstock_fragment_brief: a new stock's brief page: the pull-to-refresh scroll with the sections' column and the empty view.
 */
public abstract class NewstockFragmentBriefBinding extends ViewDataBinding {
    public final com.pulltorefresh.library.PullToRefreshScrollView scrollView;

    public final android.widget.LinearLayout newstockBriefLinear;
    public final android.widget.LinearLayout clTrade;

    /**
     * False until setIsNight stores a value; getIsNight returns it unchanged.
     */
    protected boolean mIsNight;

    /**
     * The views arrive in the order scrollView, newstockBriefLinear, clTrade, so a subclass must
     * find them in that same order. Two of them share the LinearLayout type, so swapping those
     * would compile without complaint.
     */
    protected NewstockFragmentBriefBinding(Object _bindingComponent, View _root, int _localFieldCount, com.pulltorefresh.library.PullToRefreshScrollView scrollView, android.widget.LinearLayout newstockBriefLinear, android.widget.LinearLayout clTrade) {
        super(_bindingComponent, _root, _localFieldCount);
        this.scrollView = scrollView;
        this.newstockBriefLinear = newstockBriefLinear;
        this.clTrade = clTrade;
    }

    public abstract void setIsNight(boolean isNight);

    public boolean getIsNight() {
        return mIsNight;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters and the caller must add the
     * view itself.
     */
    public static NewstockFragmentBriefBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<NewstockFragmentBriefBinding>inflateInternal(inflater, R.layout.newstock_fragment_brief, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static NewstockFragmentBriefBinding bind(View view) {
        return (NewstockFragmentBriefBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.newstock_fragment_brief);
    }
}
