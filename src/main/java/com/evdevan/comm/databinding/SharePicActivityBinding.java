/*
 * Declares the typed views of layout share_pic_activity, the bindings of its three included
 * layouts and its one variable, isNight. The included layouts are kept as their own binding
 * objects, so their views are reached through telegraphLayout, xetLayout and shareview. setIsNight
 * is left abstract: SharePicActivityBindingImpl stores the value, marks it dirty and colours the
 * shareview root from it. inflate and bind use R.layout.share_pic_activity, with DataBindingUtil's
 * default component when none is given.
 */
package com.evdevan.comm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.evdevan.comm.R;
import com.evdevan.comm.databinding.LiveXetShareLayoutBinding;
import com.evdevan.comm.databinding.NewsTelegraphShareLayoutBinding;
import com.evdevan.comm.databinding.SubjectBottomSharePopBinding;
import com.flyco.tablayout.SlidingTabLayout;

/**
 * Binding of share_pic_activity, the share sheet: picture preview (pager or scrolled image), the news-flash and live-course pictures, the link/picture switch and the share targets. isNight colours the share targets' panel.
 */
public abstract class SharePicActivityBinding extends ViewDataBinding {
    public final RelativeLayout rlmian;

    public final RelativeLayout rlpics;

    /**
     * Third-party tab strip from com.flyco.tablayout; its slot is 2.
     */
    public final SlidingTabLayout slidingTab;

    public final ViewPager viewpager;

    public final RelativeLayout rlscrollImage;

    public final ScrollView scrollview;

    public final ImageView imgShare;

    public final RelativeLayout rlSelectCheck;

    public final RadioGroup rgGg;

    /**
     * Included news_telegraph_share_layout, held as its binding; its views are reached as
     * telegraphLayout.tvTitle and so on.
     */
    public final NewsTelegraphShareLayoutBinding telegraphLayout;

    /**
     * Included live_xet_share_layout, reached the same way as telegraphLayout.
     */
    public final LiveXetShareLayoutBinding xetLayout;

    /**
     * Included subject_bottom_share_pop; the Impl sets the background of its root from isNight.
     */
    public final SubjectBottomSharePopBinding shareview;

    /**
     * Boxed, so it can be null; the Impl unboxes null as false, which gives the day colour.
     */
    protected Boolean mIsNight;

    /**
     * Argument order must match the Impl's casts of slots 0 to 11; the last three slots hold
     * included bindings, not views.
     */
    protected SharePicActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RelativeLayout rlmian, RelativeLayout rlpics, SlidingTabLayout slidingTab, ViewPager
            viewpager, RelativeLayout rlscrollImage, ScrollView scrollview, ImageView imgShare,
            RelativeLayout rlSelectCheck, RadioGroup rgGg, NewsTelegraphShareLayoutBinding
            telegraphLayout, LiveXetShareLayoutBinding xetLayout, SubjectBottomSharePopBinding
            shareview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rlmian = rlmian;
        this.rlpics = rlpics;
        this.slidingTab = slidingTab;
        this.viewpager = viewpager;
        this.rlscrollImage = rlscrollImage;
        this.scrollview = scrollview;
        this.imgShare = imgShare;
        this.rlSelectCheck = rlSelectCheck;
        this.rgGg = rgGg;
        this.telegraphLayout = telegraphLayout;
        this.xetLayout = xetLayout;
        this.shareview = shareview;
    }

    /**
     * In the Impl this marks the isNight bit and requests a rebind, so the colour changes on the
     * next binding pass rather than inside this call.
     */
    public abstract void setIsNight(Boolean isNight);

    public static SharePicActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static SharePicActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<SharePicActivityBinding>inflateInternal(inflater, R.layout.share_pic_activity, root, attachToRoot, component);
    }

    public static SharePicActivityBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static SharePicActivityBinding bind(View view, Object component) {
        return (SharePicActivityBinding) bind(component, view, R.layout.share_pic_activity);
    }
}
