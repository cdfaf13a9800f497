/*
 * Binds the market_block_gainian_list_activity layout: eleven views, among them a
 * SmartRefreshLayout around a RecyclerView, a loading/empty view, a bottom tip view, a title bar
 * and three column titles. It also holds a nullable night flag with a getter. The static inflate
 * overloads and bind all use this one layout id, so a view from any other layout cannot yield this
 * binding.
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

/** Binding of layout/market_block_gainian_list_activity: a concept block's stocks grouped by market: title, the three sortable column titles, the refreshable list, its loading/empty state and the delay tip */
public abstract class MarketBlockGainianListActivityBinding extends ViewDataBinding {
    @NonNull
    public final com.evdevan.comm.base.BaseLoadingEmptyView emptyLayout;
    /**
     * A MarketBottomAuthorityTipView, not a TextView, despite the tv prefix. Only that view's own
     * API applies.
     */
    @NonNull
    public final com.velverio.market.view.MarketBottomAuthorityTipView tvDelay;
    /**
     * A TextView, not a LinearLayout, despite its name.
     */
    @NonNull
    public final android.widget.TextView linearTitle;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvList;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull
    public final android.widget.RelativeLayout rlTitle;
    /**
     * A field of its own. getRoot() returns the root passed to super, not this field.
     */
    @NonNull
    public final android.view.View rootView;
    @NonNull
    public final com.evdevan.comm.view.TopTitleView title;
    @NonNull
    public final android.widget.TextView tvGaijian;
    @NonNull
    public final android.widget.TextView tvZdf;
    @NonNull
    public final android.widget.TextView tvTurnrate;
    @Nullable
    protected java.lang.Boolean mIsNight;

    protected MarketBlockGainianListActivityBinding(Object bindingComponent, View root, int localFieldCount, com.evdevan.comm.base.BaseLoadingEmptyView emptyLayout, com.velverio.market.view.MarketBottomAuthorityTipView tvDelay, android.widget.TextView linearTitle, androidx.recyclerview.widget.RecyclerView rvList, com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout, android.widget.RelativeLayout rlTitle, android.view.View rootView, com.evdevan.comm.view.TopTitleView title, android.widget.TextView tvGaijian, android.widget.TextView tvZdf, android.widget.TextView tvTurnrate) {
        super(bindingComponent, root, localFieldCount);
        this.emptyLayout = emptyLayout;
        this.tvDelay = tvDelay;
        this.linearTitle = linearTitle;
        this.rvList = rvList;
        this.refreshLayout = refreshLayout;
        this.rlTitle = rlTitle;
        this.rootView = rootView;
        this.title = title;
        this.tvGaijian = tvGaijian;
        this.tvZdf = tvZdf;
        this.tvTurnrate = tvTurnrate;
    }

    public abstract void setIsNight(@Nullable java.lang.Boolean isNight);

    /**
     * Reads mIsNight directly and returns null until setIsNight's implementation stores a value.
     */
    @Nullable
    public java.lang.Boolean getIsNight() {
        return mIsNight;
    }

    /**
     * Inflates with the caller's parent and attach choice, exactly as DataBindingUtil.inflate
     * does.
     */
    @NonNull
    public static MarketBlockGainianListActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.market_block_gainian_list_activity, root, attachToRoot);
    }

    /**
     * Uses a null parent and no attach, so the result stands alone until the caller adds it to a
     * container.
     */
    @NonNull
    public static MarketBlockGainianListActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.market_block_gainian_list_activity, null, false);
    }

    /**
     * Binds view using this layout's id and the default binding component, rather than the id held
     * in the view's tag.
     */
    public static MarketBlockGainianListActivityBinding bind(@NonNull View view) {
        return (MarketBlockGainianListActivityBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.market_block_gainian_list_activity);
    }
}
