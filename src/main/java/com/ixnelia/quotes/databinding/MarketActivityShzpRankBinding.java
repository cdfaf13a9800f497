/*
 * Gives typed access to the twelve views of the rank screen and to one nullable AppTheme variable,
 * which a subclass sets through setTheme. Every view can be reached under two final fields, a
 * descriptive one and a single letter. Both are set in one chained assignment, so each pair holds
 * the same object. The static helpers inflate or bind market_activity_shzp_rank through
 * DataBindingUtil; no night flag is declared here.
 */
package com.ixnelia.quotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdevan.comm.skin.AppTheme;
import com.ixnelia.quotes.R;
import com.velverio.market.view.viewpager.NoScrollViewPager;

/**
 * Binding of layout/market_activity_shzp_rank: the sweep/dump rank screen (MarketSHZPRankActivity):
 * title bar with the two rank buttons, share and tips, the upgrade tip row and the pager of the two
 * ranks. The activity reads the views under their short names (a to l, the ids in alphabetical
 * order), which stand here as second fields on the same views.
 */
public abstract class MarketActivityShzpRankBinding extends ViewDataBinding {
    @NonNull public final ImageButton commonBack;
    @NonNull public final RadioGroup commonRadioGroup;
    @NonNull public final ImageButton commonShare;
    @NonNull public final ImageView ivArrowRight;
    @NonNull public final ImageView ivTips;
    @NonNull public final RadioButton rbSaohuobang;
    @NonNull public final RadioButton rbZapanbang;
    @NonNull public final RelativeLayout rlHeaderTip;
    @NonNull public final RelativeLayout rlTitleBar;
    @NonNull public final TextView tvNetworkConnectContent;
    @NonNull public final TextView tvStatusBar;
    @NonNull public final NoScrollViewPager viewPager;

    /**
     * Not constructor parameters: each gets its value from the chained assignment alongside its
     * descriptive twin.
     */
    @NonNull public final ImageButton a;
    @NonNull public final RadioGroup b;
    @NonNull public final ImageButton c;
    @NonNull public final ImageView d;
    @NonNull public final ImageView e;
    @NonNull public final RadioButton f;
    @NonNull public final RadioButton g;
    @NonNull public final RelativeLayout h;
    @NonNull public final RelativeLayout i;
    @NonNull public final TextView j;
    @NonNull public final TextView k;
    @NonNull public final NoScrollViewPager l;

    /**
     * The only variable of this binding; null until setTheme runs, and getTheme returns it as is.
     */
    @Nullable
    protected AppTheme mTheme;

    protected MarketActivityShzpRankBinding(Object bindingComponent, View root, int localFieldCount,
            ImageButton commonBack, RadioGroup commonRadioGroup, ImageButton commonShare, ImageView ivArrowRight,
            ImageView ivTips, RadioButton rbSaohuobang, RadioButton rbZapanbang, RelativeLayout rlHeaderTip,
            RelativeLayout rlTitleBar, TextView tvNetworkConnectContent, TextView tvStatusBar, NoScrollViewPager viewPager) {
        // The super call must come first; only after it can the final fields below be written.
        super(bindingComponent, root, localFieldCount);
        // Assignment runs right to left: a takes commonBack, then this.commonBack takes the same
        // value; changing one side alone would leave the two names pointing at different views.
        this.commonBack = a = commonBack;
        this.commonRadioGroup = b = commonRadioGroup;
        this.commonShare = c = commonShare;
        this.ivArrowRight = d = ivArrowRight;
        this.ivTips = e = ivTips;
        this.rbSaohuobang = f = rbSaohuobang;
        this.rbZapanbang = g = rbZapanbang;
        this.rlHeaderTip = h = rlHeaderTip;
        this.rlTitleBar = i = rlTitleBar;
        this.tvNetworkConnectContent = j = tvNetworkConnectContent;
        this.tvStatusBar = k = tvStatusBar;
        this.viewPager = l = viewPager;
    }

    public abstract void setTheme(@Nullable AppTheme theme);

    @Nullable
    public AppTheme getTheme() {
        return mTheme;
    }

    @NonNull
    public static MarketActivityShzpRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the inflated root to root; the binding is returned in both cases.
        return DataBindingUtil.inflate(inflater, R.layout.market_activity_shzp_rank, root, attachToRoot);
    }

    @NonNull
    public static MarketActivityShzpRankBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent; the caller attaches the root later.
        return DataBindingUtil.inflate(inflater, R.layout.market_activity_shzp_rank, null, false);
    }

    public static MarketActivityShzpRankBinding bind(@NonNull View view) {
        // Binds an existing view with the default component; the cast assumes the view came from
        // this layout.
        return (MarketActivityShzpRankBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.market_activity_shzp_rank);
    }
}
