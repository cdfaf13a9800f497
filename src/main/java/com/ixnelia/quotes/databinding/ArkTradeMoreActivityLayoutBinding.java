package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.evdevan.comm.base.BaseEmptyFrameView;
import com.evdevan.comm.view.TopTitleView;

/**
 * Binding of layout/ark_trade_more_activity_layout (the ARK daily trades page), written from its Impl:
 * the views under the letters the page calls them by, in the Impl's argument order (the Impl's
 * layoutContainer, tvTabOne..Six, tvSortButton, tvFilterButton are b, e, f, h, i, j, m, k, l).
 */
public abstract class ArkTradeMoreActivityLayoutBinding extends ViewDataBinding {
    /** The loading / empty view over the list. */
    public final BaseEmptyFrameView a;
    /** The head (the top of the shared picture). */
    public final LinearLayout b;
    public final LinearLayout c;
    /** The trades. */
    public final RecyclerView d;
    public final TextView e;
    public final TextView f;
    /** The title bar (share). */
    public final TopTitleView g;
    public final TextView h;
    /** The update date. */
    public final TextView i;
    public final TextView j;
    /** The trade-day picker. */
    public final TextView k;
    public final TextView l;
    public final TextView m;

    protected Boolean mIsNight;

    protected ArkTradeMoreActivityLayoutBinding(Object bindingComponent, View root, int localFieldCount,
            BaseEmptyFrameView a, LinearLayout b, LinearLayout c, RecyclerView d, TextView e, TextView f, TopTitleView g, TextView h, TextView i, TextView j, TextView k, TextView l, TextView m) {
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
    }

    public Boolean getIsNight() {
        return mIsNight;
    }

    public abstract void setIsNight(Boolean isNight);
}
