/*
 * Gives typed access to the A50 screen's nine views and two nullable variables: a boxed night flag
 * and the owning MarketA50Activity. A subclass passes the views to the constructor and implements
 * both setters. The getters return whatever was last stored, or null before any call. Only the
 * inflate form that takes a parent is offered, plus bind, so a caller with no parent passes null
 * itself.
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
 * Binding of layout/market_a50_activity: the A50 list: title bar, the header with the name, price and sortable change columns, and the list over its loading/empty view.
 */
public abstract class MarketA50ActivityBinding extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final com.evdevan.comm.base.BaseEmptyFrameView loadingLayout;
    @NonNull
    public final android.widget.RelativeLayout headerLayout;
    @NonNull
    public final android.widget.LinearLayout changeColumnLayout;
    @NonNull
    public final android.widget.RelativeLayout iconLayout;
    @NonNull
    public final android.widget.TextView firstTitleText;
    @NonNull
    public final com.evdevan.comm.view.TopTitleView topTitleView;
    @NonNull
    public final android.widget.TextView secondTitleText;
    @NonNull
    public final android.widget.TextView sortTitleText;

    /**
     * A boxed Boolean, so unlike a primitive flag it has three states: null, true or false.
     */
    @Nullable
    protected java.lang.Boolean mIsNight;
    /**
     * The activity stored by setActivity; null until then.
     */
    @Nullable
    protected com.ixnelia.quotes.quotes.activity.MarketA50Activity mActivity;

    protected MarketA50ActivityBinding(Object bindingComponent, View root, int localFieldCount,
            androidx.recyclerview.widget.RecyclerView recyclerView, com.evdevan.comm.base.BaseEmptyFrameView loadingLayout, android.widget.RelativeLayout headerLayout, android.widget.LinearLayout changeColumnLayout, android.widget.RelativeLayout iconLayout, android.widget.TextView firstTitleText, com.evdevan.comm.view.TopTitleView topTitleView, android.widget.TextView secondTitleText, android.widget.TextView sortTitleText) {
        // Views are stored as passed, in constructor-parameter order, which a subclass must match.
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.loadingLayout = loadingLayout;
        this.headerLayout = headerLayout;
        this.changeColumnLayout = changeColumnLayout;
        this.iconLayout = iconLayout;
        this.firstTitleText = firstTitleText;
        this.topTitleView = topTitleView;
        this.secondTitleText = secondTitleText;
        this.sortTitleText = sortTitleText;
    }

    public abstract void setIsNight(@Nullable java.lang.Boolean isNight);

    @Nullable
    public java.lang.Boolean getIsNight() {
        return mIsNight;
    }

    public abstract void setActivity(@Nullable com.ixnelia.quotes.quotes.activity.MarketA50Activity activity);

    @Nullable
    public com.ixnelia.quotes.quotes.activity.MarketA50Activity getActivity() {
        return mActivity;
    }

    @NonNull
    public static MarketA50ActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing null for root with attachToRoot false gives what a one-argument inflate would.
        return DataBindingUtil.inflate(inflater, R.layout.market_a50_activity, root, attachToRoot);
    }

    public static MarketA50ActivityBinding bind(@NonNull View view) {
        // Binds a view already inflated from market_a50_activity, using the default component.
        return (MarketA50ActivityBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.market_a50_activity);
    }
}
