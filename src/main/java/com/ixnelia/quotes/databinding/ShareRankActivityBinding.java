/*
 * Declares the abstract binding for the share rank activity layout. It holds sixteen view
 * references passed in by the concrete subclass and two protected variables, the night flag and
 * the hosting activity. The class declares no inflate or bind factory and no night-flag accessors;
 * setActivity is its only abstract method, left for the subclass to implement.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.quotes.quotes.activity.MarketShareRankActivity;

/**
 * Binding of layout/share_rank_activity (MarketShareRankActivity): title bar, the two rank tabs
 * (left and right, each an icon and a text) and the frame the rank pages go in. Field names are the
 * ones the activity reads, in the order of the Impl's constructor.
 */
public abstract class ShareRankActivityBinding extends ViewDataBinding {
    /**
     * ivBack is typed TextView despite its name, so code must not cast it to ImageView.
     */
    public final TextView ivBack;
    public final ImageView ivLeft;
    public final ImageView ivRight;
    public final ImageView ivShare;
    public final LinearLayout cloudView;
    public final FrameLayout llMain;
    public final RelativeLayout rlB;
    public final RelativeLayout llRight;
    public final RelativeLayout rlRoot;
    public final RelativeLayout llLeft;
    public final RelativeLayout rlTitleBar;
    public final TextView tvRight;
    public final TextView tvLeft;
    public final TextView statusBar;
    /**
     * viewLine and viewBg are plain Views, so only View-level properties such as visibility or
     * background can be set through these fields.
     */
    public final View viewLine;
    public final View viewBg;
    /**
     * Boxed and nullable, starting null; nothing declared here sets it.
     */
    @Nullable
    protected Boolean mIsNight;
    /**
     * Null until the subclass's setActivity stores a value, so code reading it must handle null.
     */
    @Nullable
    protected MarketShareRankActivity mActivity;

    /**
     * Arguments are stored in the fields of the same name. The order has runs of the same type,
     * such as the RelativeLayouts from rlB to rlTitleBar and the three TextViews after them, so a
     * swap compiles but wires the wrong view.
     */
    protected ShareRankActivityBinding(Object bindingComponent, View root, int localFieldCount,
            TextView ivBack, ImageView ivLeft, ImageView ivRight, ImageView ivShare, LinearLayout cloudView,
            FrameLayout llMain, RelativeLayout rlB, RelativeLayout llRight, RelativeLayout rlRoot,
            RelativeLayout llLeft, RelativeLayout rlTitleBar, TextView tvRight, TextView tvLeft,
            TextView statusBar, View viewLine, View viewBg) {
        super(bindingComponent, root, localFieldCount);
        this.ivBack = ivBack;
        this.ivLeft = ivLeft;
        this.ivRight = ivRight;
        this.ivShare = ivShare;
        this.cloudView = cloudView;
        this.llMain = llMain;
        this.rlB = rlB;
        this.llRight = llRight;
        this.rlRoot = rlRoot;
        this.llLeft = llLeft;
        this.rlTitleBar = rlTitleBar;
        this.tvRight = tvRight;
        this.tvLeft = tvLeft;
        this.statusBar = statusBar;
        this.viewLine = viewLine;
        this.viewBg = viewBg;
    }

    public abstract void setActivity(@Nullable MarketShareRankActivity activity);
}
