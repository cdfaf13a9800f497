/*
 * Declares the depth news page's views as typed final fields, filled once by the protected
 * constructor in its parameter order. It also holds two variables: the night flag and the owning
 * NewsDepthFragment. A subclass supplies setIsNight and setFragment, which are the only ways these
 * variables change.
 */
package com.ixnelia.module_newsandlive.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ixnelia.newsandlive.fragment.NewsDepthFragment;

/**
 * Binding of news_depth_fragment (the depth news page: category tabs over their pages, and the
 * reload view), in the order NewsDepthFragmentBindingImpl hands the views over, under the names
 * NewsDepthFragment calls them (the tabs, the reload view and the divider under the tabs).
 */
public abstract class NewsDepthFragmentBinding extends ViewDataBinding {
    public final android.widget.ImageView buttonMoreColumns;
    public final android.widget.LinearLayout rootLayout;
    public final android.widget.LinearLayout llMoreColumns;
    public final android.widget.ImageView signalImage;
    public final android.widget.RelativeLayout rlColumn;
    public final android.widget.RelativeLayout reloadLayout;
    public final android.widget.ImageView shadeLeft;
    public final android.widget.ImageView shadeRight;
    public final com.flyco.tablayout.SlidingTabLayout tabLayout;
    public final android.widget.TextView tvNoContent;
    /**
     * Typed as plain View, so any view the layout puts here fits, but only View methods are
     * reachable without a cast.
     */
    public final View dividerLine;
    public final androidx.viewpager.widget.ViewPager viewPager;

    /**
     * This is null until setIsNight stores a value. It is boxed, so unboxing it before then throws
     * a NullPointerException.
     */
    protected Boolean isNight;
    /**
     * This is null until setFragment runs. Holding it keeps the fragment reachable for as long as
     * the binding is.
     */
    protected NewsDepthFragment fragment;

    /**
     * Takes twelve views in the same order as the fields. The constructor only copies them, so a
     * swap in the subclass's call between parameters of one type, such as shadeLeft and
     * shadeRight, compiles without notice.
     */
    protected NewsDepthFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.ImageView buttonMoreColumns, android.widget.LinearLayout rootLayout,
            android.widget.LinearLayout llMoreColumns, android.widget.ImageView signalImage,
            android.widget.RelativeLayout rlColumn, android.widget.RelativeLayout reloadLayout,
            android.widget.ImageView shadeLeft, android.widget.ImageView shadeRight,
            com.flyco.tablayout.SlidingTabLayout tabLayout, android.widget.TextView tvNoContent, View dividerLine,
            androidx.viewpager.widget.ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonMoreColumns = buttonMoreColumns;
        this.rootLayout = rootLayout;
        this.llMoreColumns = llMoreColumns;
        this.signalImage = signalImage;
        this.rlColumn = rlColumn;
        this.reloadLayout = reloadLayout;
        this.shadeLeft = shadeLeft;
        this.shadeRight = shadeRight;
        this.tabLayout = tabLayout;
        this.tvNoContent = tvNoContent;
        this.dividerLine = dividerLine;
        this.viewPager = viewPager;
    }

    public abstract void setIsNight(Boolean isNight);

    public abstract void setFragment(NewsDepthFragment fragment);
}
