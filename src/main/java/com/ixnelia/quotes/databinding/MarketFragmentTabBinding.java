/*
 * Abstract data-binding class for the market tab layout, exposing its eleven views by name plus
 * two variables, a night-mode flag and an AppTheme. The concrete subclass fills the fields through
 * the constructor and implements setIsNight and setTheme. The getters only read mIsNight and
 * mTheme; nothing in this class writes them, so the subclass's setters have to. Callers get an
 * instance through inflate or bind and then work with views such as the NoScrollViewPager
 * directly.
 */
package com.ixnelia.quotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
 * Binding of layout/market_fragment_tab: the market tab's title bar (stock and crypto tabs, user
 * icon, search and service buttons) over the pager of the market and crypto pages.
 */
public abstract class MarketFragmentTabBinding extends ViewDataBinding {

    @NonNull
    public final ImageView userIcon;
    @NonNull
    public final ImageButton keFuButton;
    @NonNull
    public final LinearLayout llTitle;
    @NonNull
    public final NoScrollViewPager viewPager;
    @NonNull
    public final ImageButton searchButton;
    @NonNull
    public final RelativeLayout rootLayout;
    /** The status-bar strip above the title bar. */
    @NonNull
    public final TextView titleBar;
    /** The title bar itself. */
    @NonNull
    public final RelativeLayout titleBarBackground;
    @NonNull
    public final TextView tabStockText;
    @NonNull
    public final TextView newUserLogo;
    @NonNull
    public final TextView tabCryptoText;

    /**
     * Reads false until a value is set.
     */
    @Nullable
    protected boolean mIsNight;
    /**
     * Null until setTheme stores a theme, so getTheme can return null.
     */
    @Nullable
    protected AppTheme mTheme;

    /**
     * The parameters list titleBarBackground before titleBar, the reverse of the field
     * declarations. A subclass has to pass its views in this parameter order, or the two fields
     * would swap.
     */
    protected MarketFragmentTabBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView userIcon, ImageButton keFuButton, LinearLayout llTitle, NoScrollViewPager viewPager,
            ImageButton searchButton, RelativeLayout rootLayout, RelativeLayout titleBarBackground,
            TextView titleBar, TextView tabStockText, TextView newUserLogo, TextView tabCryptoText) {
        super(bindingComponent, root, localFieldCount);
        this.userIcon = userIcon;
        this.keFuButton = keFuButton;
        this.llTitle = llTitle;
        this.viewPager = viewPager;
        this.searchButton = searchButton;
        this.rootLayout = rootLayout;
        this.titleBarBackground = titleBarBackground;
        this.titleBar = titleBar;
        this.tabStockText = tabStockText;
        this.newUserLogo = newUserLogo;
        this.tabCryptoText = tabCryptoText;
    }

    public abstract void setIsNight(boolean isNight);

    public abstract void setTheme(@Nullable AppTheme theme);

    public boolean getIsNight() {
        return mIsNight;
    }

    @Nullable
    public AppTheme getTheme() {
        // Returns null if no theme has been set or if null was passed to setTheme.
        return mTheme;
    }

    @NonNull
    public static MarketFragmentTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.market_fragment_tab, root, attachToRoot);
    }

    @NonNull
    public static MarketFragmentTabBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates an unparented view; the caller adds getRoot() to a container itself.
        return DataBindingUtil.inflate(inflater, R.layout.market_fragment_tab, null, false);
    }

    public static MarketFragmentTabBinding bind(@NonNull View view) {
        return (MarketFragmentTabBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.market_fragment_tab);
    }
}
