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
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.ixnelia.quotes.R;

/**
 * Binding of layout/market_fragment_main_tab: the stock markets page (title bar, market tabs with
 * the buy and market-settings buttons, US prompt, pager of the market lists). Its views carry the
 * short names that the page uses, in the order of the layout's views by id name.
 */
public abstract class MarketFragmentMainTabBinding extends ViewDataBinding {

    /** divide: line under the tabs. */
    @NonNull public final View a;
    /** ib_center: user icon. */
    @NonNull public final ImageView b;
    /** ib_kf: customer service. */
    @NonNull public final ImageButton c;
    /** Buy button beside the tabs. */
    @NonNull public final ImageView d;
    /** iv_setmarket_list: market settings icon. */
    @NonNull public final ImageView e;
    /** ll_tab_title: tab row. */
    @NonNull public final LinearLayout f;
    /** Title group. */
    @NonNull public final LinearLayout g;
    /** main_market_vp: pager of the market lists. */
    @NonNull public final ViewPager h;
    /** Root. */
    @NonNull public final RelativeLayout i;
    /** my_stock_edit_ib: search. */
    @NonNull public final ImageButton j;
    /** rl_setmarket_list: market settings button. */
    @NonNull public final RelativeLayout k;
    /** rl_title_bar: title bar. */
    @NonNull public final RelativeLayout l;
    /** Market tabs. */
    @NonNull public final SlidingTabLayout m;
    /** tv_status_bar: status-bar strip. */
    @NonNull public final TextView n;
    /** tv_title: page title. */
    @NonNull public final TextView o;
    /** tvTitleLqlb: new-user gift label. */
    @NonNull public final TextView p;
    /** us_prompt_layout: US quotes prompt. */
    @NonNull public final RelativeLayout q;
    /** us_prompt_text: its text. */
    @NonNull public final TextView r;

    protected boolean mIsNight;

    protected MarketFragmentMainTabBinding(Object bindingComponent, View root, int localFieldCount,
            View a, ImageView b, ImageButton c, ImageView d, ImageView e, LinearLayout f, LinearLayout g,
            ViewPager h, RelativeLayout i, ImageButton j, RelativeLayout k, RelativeLayout l,
            SlidingTabLayout m, TextView n, TextView o, TextView p, RelativeLayout q, TextView r) {
        super(bindingComponent, root, localFieldCount);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
        this.m = m;
        this.n = n;
        this.o = o;
        this.p = p;
        this.q = q;
        this.r = r;
    }

    public abstract void setIsNight(boolean isNight);

    public boolean getIsNight() {
        return mIsNight;
    }

    @NonNull
    public static MarketFragmentMainTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.market_fragment_main_tab, root, attachToRoot);
    }

    public static MarketFragmentMainTabBinding bind(@NonNull View view) {
        return (MarketFragmentMainTabBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.market_fragment_main_tab);
    }
}
