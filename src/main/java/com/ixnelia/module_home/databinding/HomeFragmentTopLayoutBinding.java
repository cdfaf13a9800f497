/*
 * Abstract binding type for the home header: the constructor stores the ad banner, notice marquee,
 * menu grid and title-bar view as final fields, supplied by the concrete subclass from its id
 * lookup. The header is reached either directly through inflate or bind, or as
 * HomeFragmentBinding.homeContent, where it arrives already bound inside the home screen.
 */
package com.ixnelia.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.home.view.HomeADView;
import com.ixnelia.home.view.HomeMarqueeNoticeView;
import com.ixnelia.home.view.HomeMenuView;
import com.ixnelia.module_home.R;

/**
 * Binding of home_fragment_top_layout, the home page's collapsible header: the title-bar strip,
 * the menu grid, the notice marquee and the ad banner (named as HomeFragment reads them).
 */
public abstract class HomeFragmentTopLayoutBinding extends ViewDataBinding {
    public final HomeADView adView;
    public final HomeMarqueeNoticeView marqueeView;
    public final HomeMenuView menuView;
    /**
     * Typed as a plain View, so widget-specific methods on it need a cast.
     */
    public final View topTitleBar;

    protected HomeFragmentTopLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            HomeADView adView, HomeMarqueeNoticeView marqueeView, HomeMenuView menuView, View topTitleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adView = adView;
        this.marqueeView = marqueeView;
        this.menuView = menuView;
        this.topTitleBar = topTitleBar;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters and the caller adds the
     * returned root to a parent itself.
     */
    public static HomeFragmentTopLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<HomeFragmentTopLayoutBinding>inflateInternal(inflater,
                R.layout.home_fragment_top_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static HomeFragmentTopLayoutBinding bind(View view) {
        return (HomeFragmentTopLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view,
                R.layout.home_fragment_top_layout);
    }
}
