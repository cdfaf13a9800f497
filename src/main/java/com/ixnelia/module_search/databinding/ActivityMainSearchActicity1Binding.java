/*
 * Abstract data-binding class for the search screen's layout: it keeps each bound view in a public
 * final field and leaves setIsNight to the concrete subclass returned by DataBindingUtil. The
 * static inflate methods build a new view tree for the layout, while bind works on a view that
 * already holds it. The constructor stores the views passed in and fills ivDelete, which has no
 * parameter, with the same view as ivClose.
 */
package com.ixnelia.module_search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.module_search.R;

/**
 * Binding of layout/activity_main_search_acticity1 (written from its Impl): the search screen (NewMainSearchActivity): the search box with its cancel and clear buttons, the ad banner, the stock/news tabs and pager, the voice bar and the in-app keyboards, under the names the page calls them by (the Impl's own names for the views it binds: ivDelete, rlEditBg, rlSearchRoot, tvCancel, viewDivider).
 */
public abstract class ActivityMainSearchActicity1Binding extends ViewDataBinding {
    /**
     * The ad strip's views are separate fields: the banner, its container adLayout, its close
     * button ivClosebanner and adDivider.
     */
    public final com.banner.Banner adBanner;
    public final android.widget.RelativeLayout searchBox;
    public final android.widget.EditText etSearch;
    public final android.widget.ImageView ivClose;
    public final android.widget.ImageView ivClosebanner;
    public final android.widget.ImageView ivSearch;
    public final android.view.View keyboardLine1;
    public final android.view.View keyboardLine2;
    /**
     * The three keyboards are separate KeyboardView objects, while keyboardView below is a
     * LinearLayout, so code that needs a KeyboardView must use one of these three.
     */
    public final android.inputmethodservice.KeyboardView keyboardQwertyView;
    public final android.inputmethodservice.KeyboardView keyboardStockView;
    public final android.inputmethodservice.KeyboardView keyboardSymbolView;
    public final android.widget.LinearLayout keyboardView;
    public final android.widget.RelativeLayout adLayout;
    public final android.widget.RelativeLayout rlEditBg;
    public final android.widget.RelativeLayout rlSearchRoot;
    public final com.flyco.tablayout.SlidingTabLayout tabLayout;
    public final android.widget.RelativeLayout bottomLayout;
    public final android.widget.RelativeLayout speechlayou1t1;
    public final com.evdevan.comm.view.TopTitleView searchTitleLayout;
    public final com.velverio.market.view.window.AppAiSeekButtom aiSeekButton;
    public final android.widget.TextView tvCancel;
    public final android.widget.TextView titleBar;
    public final android.view.View viewDivider;
    public final android.view.View adDivider;
    public final androidx.viewpager.widget.ViewPager viewPager;
    /**
     * The voice bar's views: the voice Button, its accent TextView and three ImageViews; tvVoice
     * is an ImageView, not a TextView.
     */
    public final android.widget.Button voiceBtn;
    public final android.widget.TextView voiceBtnAccent;
    public final android.widget.ImageView ivVoiceCancel;
    public final android.widget.ImageView ivVoicePress;
    public final android.widget.ImageView tvVoice;
    /**
     * Not a constructor argument: it is the same ImageView object as ivClose, so anything done
     * through either name affects both.
     */
    public final android.widget.ImageView ivDelete;

    /**
     * A Boolean object, so it is null until a value is stored; getIsNight returns it unchanged,
     * and unboxing it without a null check throws.
     */
    protected java.lang.Boolean mIsNight;

    /**
     * Arguments are matched by position, not name. Several share a type (RelativeLayout,
     * ImageView, View, TextView), so a swapped pair would still compile but put the wrong view
     * behind a field.
     */
    protected ActivityMainSearchActicity1Binding(Object bindingComponent, View root, int localFieldCount,
            com.banner.Banner adBanner,
            android.widget.RelativeLayout searchBox,
            android.widget.EditText etSearch,
            android.widget.ImageView ivClose,
            android.widget.ImageView ivClosebanner,
            android.widget.ImageView ivSearch,
            android.view.View keyboardLine1,
            android.view.View keyboardLine2,
            android.inputmethodservice.KeyboardView keyboardQwertyView,
            android.inputmethodservice.KeyboardView keyboardStockView,
            android.inputmethodservice.KeyboardView keyboardSymbolView,
            android.widget.LinearLayout keyboardView,
            android.widget.RelativeLayout adLayout,
            android.widget.RelativeLayout rlEditBg,
            android.widget.RelativeLayout rlSearchRoot,
            com.flyco.tablayout.SlidingTabLayout tabLayout,
            android.widget.RelativeLayout bottomLayout,
            android.widget.RelativeLayout speechlayou1t1,
            com.evdevan.comm.view.TopTitleView searchTitleLayout,
            com.velverio.market.view.window.AppAiSeekButtom aiSeekButton,
            android.widget.TextView tvCancel,
            android.widget.TextView titleBar,
            android.view.View viewDivider,
            android.view.View adDivider,
            androidx.viewpager.widget.ViewPager viewPager,
            android.widget.Button voiceBtn,
            android.widget.TextView voiceBtnAccent,
            android.widget.ImageView ivVoiceCancel,
            android.widget.ImageView ivVoicePress,
            android.widget.ImageView tvVoice) {
        // localFieldCount goes to ViewDataBinding, which sizes its listeners for the layout's
        // observed variables from it.
        super(bindingComponent, root, localFieldCount);
        this.adBanner = adBanner;
        this.searchBox = searchBox;
        this.etSearch = etSearch;
        // Chained assignment runs right to left: ivDelete takes ivClose first, then this.ivClose
        // takes the same value.
        this.ivClose = ivDelete = ivClose;
        this.ivClosebanner = ivClosebanner;
        this.ivSearch = ivSearch;
        this.keyboardLine1 = keyboardLine1;
        this.keyboardLine2 = keyboardLine2;
        this.keyboardQwertyView = keyboardQwertyView;
        this.keyboardStockView = keyboardStockView;
        this.keyboardSymbolView = keyboardSymbolView;
        this.keyboardView = keyboardView;
        this.adLayout = adLayout;
        this.rlEditBg = rlEditBg;
        this.rlSearchRoot = rlSearchRoot;
        this.tabLayout = tabLayout;
        this.bottomLayout = bottomLayout;
        this.speechlayou1t1 = speechlayou1t1;
        this.searchTitleLayout = searchTitleLayout;
        this.aiSeekButton = aiSeekButton;
        this.tvCancel = tvCancel;
        this.titleBar = titleBar;
        this.viewDivider = viewDivider;
        this.adDivider = adDivider;
        this.viewPager = viewPager;
        this.voiceBtn = voiceBtn;
        this.voiceBtnAccent = voiceBtnAccent;
        this.ivVoiceCancel = ivVoiceCancel;
        this.ivVoicePress = ivVoicePress;
        this.tvVoice = tvVoice;
    }

    /**
     * Abstract here, so each concrete binding supplies it; getIsNight only reads mIsNight.
     */
    public abstract void setIsNight(java.lang.Boolean isNight);

    public java.lang.Boolean getIsNight() {
        return mIsNight;
    }

    /**
     * DataBindingUtil.inflate inflates the layout with root's layout parameters and returns its
     * binding; with attachToRoot true the new view is also added to root.
     */
    public static ActivityMainSearchActicity1Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_main_search_acticity1, root, attachToRoot);
    }

    /**
     * No parent and no attaching, so the caller must place getRoot() itself, for example with
     * setContentView.
     */
    public static ActivityMainSearchActicity1Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The view must be the root of this layout's view tree, and the default binding component is
     * used. The cast is needed because the inherited static bind returns ViewDataBinding.
     */
    public static ActivityMainSearchActicity1Binding bind(View view) {
        return (ActivityMainSearchActicity1Binding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_main_search_acticity1);
    }
}
