package com.ixnelia.quotes.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.velverio.market.view.tableview.BaseWithHeaderRefreshRecycleView;

/**
 * Binding of layout/crypto_etf_broker_rank_fragment_layout (no first-commit Impl): the HK spot
 * ETFs' broker ranking, under the shrunk names CryptoETFBrokerRankFragment calls: a the table,
 * b the title and g its mark (preview only), c the share button, d the top part (the shared
 * picture's head), e the update time, f the BTC/ETH filter.
 */
public abstract class CryptoEtfBrokerRankFragmentLayoutBinding extends ViewDataBinding {
    public final BaseWithHeaderRefreshRecycleView a;
    public final TextView b;
    public final ImageView c;
    public final LinearLayout d;
    public final TextView e;
    public final TextView f;
    public final View g;

    protected CryptoEtfBrokerRankFragmentLayoutBinding(Object bindingComponent, View root, int localFieldCount,
            BaseWithHeaderRefreshRecycleView a, TextView b, ImageView c, LinearLayout d, TextView e, TextView f, View g) {
        super(bindingComponent, root, localFieldCount);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
    }
}
