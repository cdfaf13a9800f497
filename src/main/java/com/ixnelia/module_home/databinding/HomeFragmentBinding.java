/*
 * Abstract binding type for the home screen: it keeps final references to the app bar,
 * coordinator, refresh layout, tab strip, view pager, floating-ad pieces, status-bar text and
 * other views, together with the header's nested binding and a ViewStubProxy for the login banner
 * that exists only once inflated. The constructor just copies references in parameter order; the
 * concrete subclass, chosen by the component lookup inside inflate and bind, supplies them and
 * implements setIsNight. The three-argument inflate delegates to the four-argument one with the
 * default component.
 */
package com.ixnelia.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.ixnelia.module_home.R;

/**
 * Binding of home_fragment: its views with ids, in the order HomeFragmentBindingImpl hands them
 * over (named as HomeFragment reads them), the included header (homeContent) and the login
 * banner's stub; variable isNight.
 */
public abstract class HomeFragmentBinding extends ViewDataBinding {
    public final com.google.android.material.appbar.AppBarLayout appBarLayout;
    public final androidx.constraintlayout.widget.Barrier barrier;
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinator;
    public final android.widget.LinearLayout detailTopbar;
    public final android.widget.ImageView feedbackView;
    public final androidx.constraintlayout.widget.ConstraintLayout mainConstraintLayout;
    public final android.widget.ImageView floatAdClose;
    public final android.widget.ImageView floatAdImage;
    public final View titleBarBackground;
    /**
     * A nested binding rather than a view: the header's own widgets are reached through it, for
     * example homeContent.menuView.
     */
    public final HomeFragmentTopLayoutBinding homeContent;
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    public final android.widget.RelativeLayout floatAdLayout;
    public final android.widget.RelativeLayout tradeGptLayout;
    public final com.flyco.tablayout.SlidingTabLayout tabLayout;
    public final com.velverio.market.view.window.AppAiSeekButtom aiSeekButton;
    public final android.widget.TextView tvStatusBar;
    public final androidx.viewpager.widget.ViewPager viewPager;
    /**
     * A proxy rather than the banner itself: isInflated reports whether the stub has been
     * replaced, and getRoot and getBinding stay null until the stub is inflated.
     */
    public final ViewStubProxy firstLoginStub;

    /**
     * Stores the value last set through setIsNight and is null until then; unlike the card
     * bindings, this type declares no getter for it.
     */
    protected Boolean mIsNight;

    protected HomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            com.google.android.material.appbar.AppBarLayout appBarLayout,
            androidx.constraintlayout.widget.Barrier barrier,
            androidx.coordinatorlayout.widget.CoordinatorLayout coordinator,
            android.widget.LinearLayout detailTopbar,
            android.widget.ImageView feedbackView,
            androidx.constraintlayout.widget.ConstraintLayout mainConstraintLayout,
            android.widget.ImageView floatAdClose,
            android.widget.ImageView floatAdImage,
            View titleBarBackground,
            HomeFragmentTopLayoutBinding homeContent,
            com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout,
            android.widget.RelativeLayout floatAdLayout,
            android.widget.RelativeLayout tradeGptLayout,
            com.flyco.tablayout.SlidingTabLayout tabLayout,
            com.velverio.market.view.window.AppAiSeekButtom aiSeekButton,
            android.widget.TextView tvStatusBar,
            androidx.viewpager.widget.ViewPager viewPager,
            ViewStubProxy firstLoginStub) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.barrier = barrier;
        this.coordinator = coordinator;
        this.detailTopbar = detailTopbar;
        this.feedbackView = feedbackView;
        this.mainConstraintLayout = mainConstraintLayout;
        this.floatAdClose = floatAdClose;
        this.floatAdImage = floatAdImage;
        this.titleBarBackground = titleBarBackground;
        this.homeContent = homeContent;
        this.refreshLayout = refreshLayout;
        this.floatAdLayout = floatAdLayout;
        this.tradeGptLayout = tradeGptLayout;
        this.tabLayout = tabLayout;
        this.aiSeekButton = aiSeekButton;
        this.tvStatusBar = tvStatusBar;
        this.viewPager = viewPager;
        this.firstLoginStub = firstLoginStub;
    }

    public abstract void setIsNight(Boolean isNight);

    public static HomeFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Lets a caller pass its own binding component instead of the default; the component is handed
     * unchanged to inflateInternal together with the home_fragment layout id.
     */
    public static HomeFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            Object component) {
        return ViewDataBinding.<HomeFragmentBinding>inflateInternal(inflater, R.layout.home_fragment, root,
                attachToRoot, component);
    }

    /**
     * Wraps an already inflated home_fragment view tree using the default component and casts the
     * result to this type.
     */
    public static HomeFragmentBinding bind(View view) {
        return (HomeFragmentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.home_fragment);
    }
}
