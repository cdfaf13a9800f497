/*
 * Declares the typed binding for R.layout.base_activity_pulllist: thirteen view references set
 * once by the constructor, plus a night flag whose setter a generated subclass supplies. It has
 * only one static entry point, inflate. That method passes the layout id to DataBindingUtil, which
 * builds the concrete subclass.
 */
package com.velverio.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.view.TopTitleView;
import com.pulltorefresh.library.PullToRefreshListView;
import com.velverio.market.R;

/**
 * Binding of layout/base_activity_pulllist: the pull-to-refresh list page (title bar, list,
 * the margin advert and "join the group" strip, loading image).
 */
public abstract class BaseActivityPulllistBinding extends ViewDataBinding {

    @NonNull
    public final PullToRefreshListView pullListView;
    @NonNull
    public final RelativeLayout rlRoot;
    @NonNull
    public final View bigDivider;
    @NonNull
    public final ImageView imgMargin;
    @NonNull
    public final ImageView imgc;
    @NonNull
    public final ImageView ivLoading;
    @NonNull
    public final LinearLayout lljrsq;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final RecyclerView recyclerstep;
    @NonNull
    public final RelativeLayout rlMarginAd;
    @NonNull
    public final TopTitleView topTitleview;
    @NonNull
    public final View traderingview;
    @NonNull
    public final TextView tvjrsq;

    /**
     * Primitive, so it reads false until setIsNight runs, unlike the boxed flags of the other
     * bindings here.
     */
    protected boolean mIsNight;

    protected BaseActivityPulllistBinding(Object bindingComponent, View root, int localFieldCount,
            PullToRefreshListView pullListView, RelativeLayout rlRoot, View bigDivider, ImageView imgMargin,
            ImageView imgc, ImageView ivLoading, LinearLayout lljrsq, LinearLayout contentLayout,
            RecyclerView recyclerstep, RelativeLayout rlMarginAd, TopTitleView topTitleview, View traderingview,
            TextView tvjrsq) {
        super(bindingComponent, root, localFieldCount);
        this.pullListView = pullListView;
        this.rlRoot = rlRoot;
        this.bigDivider = bigDivider;
        this.imgMargin = imgMargin;
        this.imgc = imgc;
        this.ivLoading = ivLoading;
        this.lljrsq = lljrsq;
        this.contentLayout = contentLayout;
        this.recyclerstep = recyclerstep;
        this.rlMarginAd = rlMarginAd;
        this.topTitleview = topTitleview;
        this.traderingview = traderingview;
        this.tvjrsq = tvjrsq;
    }

    /**
     * Abstract: what getIsNight later reports depends on the subclass writing mIsNight.
     */
    public abstract void setIsNight(boolean isNight);

    /**
     * Returns the stored flag unchanged, false before any set.
     */
    public boolean getIsNight() {
        return mIsNight;
    }

    /**
     * DataBindingUtil.inflate's generic return type is inferred from this method's return type, so
     * no cast is written; with attachToRoot false the new view is not added to root.
     */
    @NonNull
    public static BaseActivityPulllistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.base_activity_pulllist, root, attachToRoot);
    }
}
