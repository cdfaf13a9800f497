package com.example.personalandmessage.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.personalandmessage.R;

/**
 * Binding of layout/personal_reply_me_activity_new (PersonalReplyMeActivityNew): title bar, the
 * news/stock tabs and the pager of the two reply lists. The page calls the views a (tabs), b (title
 * bar) and c (pager), the Impl slidingTabLayout, toptitleview and viewPager: both name the same views.
 */
public abstract class PersonalReplyMeActivityNewBinding extends ViewDataBinding {
    public final com.flyco.tablayout.SlidingTabLayout slidingTabLayout;
    public final com.evdevan.comm.view.TopTitleView toptitleview;
    public final com.velverio.market.view.viewpager.ScrollViewPager viewPager;
    public final com.flyco.tablayout.SlidingTabLayout a;
    public final com.evdevan.comm.view.TopTitleView b;
    public final com.velverio.market.view.viewpager.ScrollViewPager c;

    protected boolean mIsNight;

    protected PersonalReplyMeActivityNewBinding(Object bindingComponent, View root, int localFieldCount,
            com.flyco.tablayout.SlidingTabLayout slidingTabLayout, com.evdevan.comm.view.TopTitleView toptitleview,
            com.velverio.market.view.viewpager.ScrollViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.slidingTabLayout = slidingTabLayout;
        this.toptitleview = toptitleview;
        this.viewPager = viewPager;
        this.a = slidingTabLayout;
        this.b = toptitleview;
        this.c = viewPager;
    }

    public abstract void setIsNight(boolean isNight);

    public static PersonalReplyMeActivityNewBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.personal_reply_me_activity_new, null, false);
    }
}
