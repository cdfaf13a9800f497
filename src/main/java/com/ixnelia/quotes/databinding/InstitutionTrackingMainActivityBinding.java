/*
 * Holds typed references to the institution-tracking home screen's views: back, help and subscribe
 * icons, a RadioGroup with HK and 13F buttons, the search bar with its icon and text, and a
 * ViewPager. Instances come from the inflate and bind factories, which go through DataBindingUtil
 * with the layout id. The concrete subclass finds each view and passes all eleven, in parameter
 * order, to the protected constructor. The binding sets no adapter, listener or state on any of
 * them, so callers drive every view directly.
 */
package com.ixnelia.quotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.quotes.R;

/**
 * Binding of layout/institution_tracking_main_activity: the institution-tracking home: back, the HK / US 13F market tabs, help and my-subscriptions buttons, the search bar and the market pages.
 */
public abstract class InstitutionTrackingMainActivityBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView backButton;
    @NonNull
    public final android.widget.RadioGroup tabGroup;
    /**
     * rbHk and rb13f are exposed separately from tabGroup, so callers can read or set each
     * button's checked state directly.
     */
    @NonNull
    public final android.widget.RadioButton rbHk;
    @NonNull
    public final android.widget.RadioButton rb13f;
    @NonNull
    public final android.widget.ImageView helpButton;
    @NonNull
    public final android.widget.ImageView subscribeButton;
    @NonNull
    public final android.widget.RelativeLayout searchBar;
    @NonNull
    public final android.widget.LinearLayout searchLayout;
    @NonNull
    public final android.widget.ImageView searchIcon;
    /**
     * The view is typed as TextView, not EditText, so callers see only TextView methods for it.
     */
    @NonNull
    public final android.widget.TextView searchEdit;
    /**
     * This is the androidx ViewPager, and callers must supply its adapter.
     */
    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;

    /**
     * The parameter order must match the slots 1 to 11 the subclass passes. Swapping two views of
     * the same type, such as the ImageViews, would still compile but put the wrong view in a
     * field.
     */
    protected InstitutionTrackingMainActivityBinding(Object bindingComponent, View root, int localFieldCount, android.widget.ImageView backButton, android.widget.RadioGroup tabGroup, android.widget.RadioButton rbHk, android.widget.RadioButton rb13f, android.widget.ImageView helpButton, android.widget.ImageView subscribeButton, android.widget.RelativeLayout searchBar, android.widget.LinearLayout searchLayout, android.widget.ImageView searchIcon, android.widget.TextView searchEdit, androidx.viewpager.widget.ViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.tabGroup = tabGroup;
        this.rbHk = rbHk;
        this.rb13f = rb13f;
        this.helpButton = helpButton;
        this.subscribeButton = subscribeButton;
        this.searchBar = searchBar;
        this.searchLayout = searchLayout;
        this.searchIcon = searchIcon;
        this.searchEdit = searchEdit;
        this.viewPager = viewPager;
    }

    /**
     * When attachToRoot is true, the inflated tree is added to root. The binding still refers to
     * the layout's own root view, not to root.
     */
    @NonNull
    public static InstitutionTrackingMainActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.institution_tracking_main_activity, root, attachToRoot);
    }

    @NonNull
    public static InstitutionTrackingMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.institution_tracking_main_activity, null, false);
    }

    /**
     * The view must be a root inflated from institution_tracking_main_activity. The result is cast
     * to this type.
     */
    public static InstitutionTrackingMainActivityBinding bind(@NonNull View view) {
        return (InstitutionTrackingMainActivityBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.institution_tracking_main_activity);
    }
}
