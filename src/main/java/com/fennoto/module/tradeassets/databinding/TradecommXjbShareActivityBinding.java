package com.fennoto.module.tradeassets.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.fennoto.module.tradeassets.view.ShareIndicatorView;

/**
 * Binding of tradecomm_xjb_share_activity, the cash-fund income share page. Neither it nor its
 * Impl is in the first commit: written from CommXJBShareActivity, under the short field names the
 * page uses: a back, b share, d/e/f the three card tabs, i the page dots, k the status bar, n the
 * cards' pager.
 */
public abstract class TradecommXjbShareActivityBinding extends ViewDataBinding {
    @NonNull
    public final ImageView a;
    @NonNull
    public final ImageView b;
    @NonNull
    public final TextView d;
    @NonNull
    public final TextView e;
    @NonNull
    public final TextView f;
    @NonNull
    public final ShareIndicatorView i;
    @NonNull
    public final TextView k;
    @NonNull
    public final ViewPager2 n;

    protected TradecommXjbShareActivityBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView a, ImageView b, TextView d, TextView e, TextView f, ShareIndicatorView i, TextView k, ViewPager2 n) {
        super(bindingComponent, root, localFieldCount);
        this.a = a;
        this.b = b;
        this.d = d;
        this.e = e;
        this.f = f;
        this.i = i;
        this.k = k;
        this.n = n;
    }
}
