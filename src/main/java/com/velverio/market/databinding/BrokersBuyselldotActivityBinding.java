/*
 * Holds three views of the detail page and two independent variables, a theme object and a night
 * flag, each with its own abstract setter. inflate builds the page from its layout resource
 * through DataBindingUtil. Neither variable has a getter, so the values flow one way, from the
 * setters into the layout.
 */
package com.velverio.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velverio.market.R;

/**
 * Binding of layout/brokers_buyselldot_activity (the brokers' buy/sell dot detail page): the
 * table of the selected dots (a), the title bar (b) and the account line (c).
 */
public abstract class BrokersBuyselldotActivityBinding extends ViewDataBinding {
    @NonNull
    public final com.velverio.market.view.tableview.BaseWithHeaderRefreshRecycleView a;
    @NonNull
    public final com.evdevan.comm.view.TopTitleView b;
    @NonNull
    public final android.widget.TextView c;

    /**
     * The theme and the night flag are separate variables. Setting one does not set the other, and
     * either may stay null.
     */
    @Nullable
    protected com.evdevan.comm.skin.AppTheme mAppTheme;
    @Nullable
    protected java.lang.Boolean mIsNight;

    /**
     * The views arrive as the table, the title bar and the text, in that order, and are kept final
     * for the binding's life.
     */
    protected BrokersBuyselldotActivityBinding(Object bindingComponent, View root, int localFieldCount,
            com.velverio.market.view.tableview.BaseWithHeaderRefreshRecycleView a,
            com.evdevan.comm.view.TopTitleView b, android.widget.TextView c) {
        super(bindingComponent, root, localFieldCount);
        this.a = a;
        this.b = b;
        this.c = c;
    }

    /**
     * Accepts null, so the implementing class must tolerate a missing theme.
     */
    public abstract void setAppTheme(@Nullable com.evdevan.comm.skin.AppTheme appTheme);

    public abstract void setIsNight(@Nullable java.lang.Boolean isNight);

    @NonNull
    public static BrokersBuyselldotActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Returns the binding that DataBindingUtil maps to this layout id, built with the default
        // component.
        return DataBindingUtil.inflate(inflater, R.layout.brokers_buyselldot_activity, root, attachToRoot);
    }
}
