/*
 * Gives typed access to eight views of the hot-block screen and to a nullable boxed night flag
 * that a subclass sets through setIsNight. The static helpers inflate market_activity_hot_plate
 * with or without a parent, or bind an existing view. Each goes through DataBindingUtil and hands
 * back the subclass typed as this class.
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

/** Binding of layout/market_activity_hot_plate: the hot-block screen: title, market prompt, the grid/list switch and the page container */
public abstract class MarketActivityHotPlateBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageButton gridIcon;
    @NonNull
    public final android.widget.ImageButton listIcon;
    /**
     * Typed as a plain View, so code must cast it or look up its children to reach anything inside
     * the included layout.
     */
    @NonNull
    public final android.view.View includeAuthorityLayout;
    @NonNull
    public final android.widget.LinearLayout linearLayout1;
    /**
     * A FrameLayout, so its children overlap rather than lining up.
     */
    @NonNull
    public final android.widget.FrameLayout llMain;
    @NonNull
    public final android.widget.LinearLayout tabLayout;
    @NonNull
    public final android.widget.LinearLayout linearLayout3;
    @NonNull
    public final com.evdevan.comm.view.TopTitleView toolbar;
    /**
     * Null until setIsNight is called; getIsNight returns it as is.
     */
    @Nullable
    protected java.lang.Boolean mIsNight;

    protected MarketActivityHotPlateBinding(Object bindingComponent, View root, int localFieldCount, android.widget.ImageButton gridIcon, android.widget.ImageButton listIcon, android.view.View includeAuthorityLayout, android.widget.LinearLayout linearLayout1, android.widget.FrameLayout llMain, android.widget.LinearLayout tabLayout, android.widget.LinearLayout linearLayout3, com.evdevan.comm.view.TopTitleView toolbar) {
        // Views are kept as given, in parameter order from gridIcon to toolbar.
        super(bindingComponent, root, localFieldCount);
        this.gridIcon = gridIcon;
        this.listIcon = listIcon;
        this.includeAuthorityLayout = includeAuthorityLayout;
        this.linearLayout1 = linearLayout1;
        this.llMain = llMain;
        this.tabLayout = tabLayout;
        this.linearLayout3 = linearLayout3;
        this.toolbar = toolbar;
    }

    public abstract void setIsNight(@Nullable java.lang.Boolean isNight);

    @Nullable
    public java.lang.Boolean getIsNight() {
        return mIsNight;
    }

    @NonNull
    public static MarketActivityHotPlateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.market_activity_hot_plate, root, attachToRoot);
    }

    @NonNull
    public static MarketActivityHotPlateBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach; the caller places the root.
        return DataBindingUtil.inflate(inflater, R.layout.market_activity_hot_plate, null, false);
    }

    public static MarketActivityHotPlateBinding bind(@NonNull View view) {
        // Uses the default component; the cast assumes the view came from
        // market_activity_hot_plate.
        return (MarketActivityHotPlateBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.market_activity_hot_plate);
    }
}
