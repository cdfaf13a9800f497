/*
 * Binds the market_block_detail_activity layout: thirteen views in single-letter fields, a
 * nullable night flag with a getter, and three static ways to obtain the binding. The two inflate
 * overloads differ only in how they handle the parent. bind attaches to a view that was already
 * inflated from this layout.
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

/** Binding of layout/market_block_detail_activity: a block's stocks: title, market prompt, the three sortable column titles and the refreshable list with its loading/empty state (fields as the shrinker's letters, in the Impl's order) */
public abstract class MarketBlockDetailActivityBinding extends ViewDataBinding {
    @NonNull
    public final com.evdevan.comm.base.BaseEmptyFrameView a;
    @NonNull
    public final android.widget.TextView b;
    @NonNull
    public final android.widget.TextView c;
    @NonNull
    public final android.view.View d;
    @NonNull
    public final android.widget.LinearLayout e;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView f;
    @NonNull
    public final android.widget.LinearLayout g;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout h;
    @NonNull
    public final android.widget.RelativeLayout i;
    @NonNull
    public final com.evdevan.comm.view.TopTitleView j;
    @NonNull
    public final android.widget.TextView k;
    @NonNull
    public final android.widget.TextView l;
    @NonNull
    public final android.widget.TextView m;
    @Nullable
    protected java.lang.Boolean mIsNight;

    /**
     * Arguments map in order onto fields a through m. localFieldCount goes to ViewDataBinding
     * unchanged.
     */
    protected MarketBlockDetailActivityBinding(Object bindingComponent, View root, int localFieldCount, com.evdevan.comm.base.BaseEmptyFrameView a, android.widget.TextView b, android.widget.TextView c, android.view.View d, android.widget.LinearLayout e, androidx.recyclerview.widget.RecyclerView f, android.widget.LinearLayout g, com.scwang.smartrefresh.layout.SmartRefreshLayout h, android.widget.RelativeLayout i, com.evdevan.comm.view.TopTitleView j, android.widget.TextView k, android.widget.TextView l, android.widget.TextView m) {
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

    public abstract void setIsNight(@Nullable java.lang.Boolean isNight);

    /**
     * Returns whatever the subclass's setter last stored, or null if nothing was stored. It reads
     * the field directly and starts no binding work.
     */
    @Nullable
    public java.lang.Boolean getIsNight() {
        return mIsNight;
    }

    /**
     * Inflates with the caller's parent and attach choice. When attachToRoot is false, root only
     * supplies layout parameters.
     */
    @NonNull
    public static MarketBlockDetailActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.market_block_detail_activity, root, attachToRoot);
    }

    /**
     * Same as the three-argument form with a null parent and attachToRoot false. The layout's top
     * view therefore gets no LayoutParams from a parent until the caller adds it to one.
     */
    @NonNull
    public static MarketBlockDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.market_block_detail_activity, null, false);
    }

    /**
     * Passes this layout's id and the default binding component explicitly to
     * ViewDataBinding.bind, instead of reading the id from the view's tag.
     */
    public static MarketBlockDetailActivityBinding bind(@NonNull View view) {
        return (MarketBlockDetailActivityBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.market_block_detail_activity);
    }
}
