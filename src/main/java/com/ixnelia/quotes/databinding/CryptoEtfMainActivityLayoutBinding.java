package com.ixnelia.quotes.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.evdevan.comm.view.TopTitleView;
import com.flyco.tablayout.SlidingTabLayout;
import com.ixnelia.compose.ui.view.NestedScrollingViewPager;

/**
 * Binding of layout/crypto_etf_main_activity_layout (CryptoETFMainActivity): title bar, the
 * subscribe row, the HK/US tab strip and its pager. Views under the names the page calls them by
 * (the Impl's divider, item-click row and share layout are the page's title mark, price block and
 * main content, the three parts its share picture captures).
 */
public abstract class CryptoEtfMainActivityLayoutBinding extends ViewDataBinding {
    public final View cryptoETFCVDetailTitle1;
    public final LinearLayout fundPriceVL;
    public final RelativeLayout mainContentLayout;
    public final SlidingTabLayout stlMainTabs;
    public final TopTitleView titleView;
    public final TextView tvSubscribe;
    public final NestedScrollingViewPager initModelVP;
    protected boolean mIsNight;

    protected CryptoEtfMainActivityLayoutBinding(Object bindingComponent, View root, int localFieldCount,
            View cryptoETFCVDetailTitle1, LinearLayout fundPriceVL, RelativeLayout mainContentLayout,
            SlidingTabLayout stlMainTabs, TopTitleView titleView, TextView tvSubscribe,
            NestedScrollingViewPager initModelVP) {
        super(bindingComponent, root, localFieldCount);
        this.cryptoETFCVDetailTitle1 = cryptoETFCVDetailTitle1;
        this.fundPriceVL = fundPriceVL;
        this.mainContentLayout = mainContentLayout;
        this.stlMainTabs = stlMainTabs;
        this.titleView = titleView;
        this.tvSubscribe = tvSubscribe;
        this.initModelVP = initModelVP;
    }

    public abstract void setIsNight(boolean isNight);
}
