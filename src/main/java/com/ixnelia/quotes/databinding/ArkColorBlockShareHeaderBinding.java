/*
 * Declares the share head's views as public final fields, filled once by a subclass, plus two
 * nullable Boolean flags whose setters the subclass supplies.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

/**
 * Binding of layout/ark_color_block_share_header (no first-commit Impl): the colour-block chart's
 * share head as ARKHomeViewHolder names its views.
 */
public abstract class ArkColorBlockShareHeaderBinding extends ViewDataBinding {
    public final View shareTitleLayout;
    /**
     * Wraps a ViewStub, whose layout is inflated only on demand, so the proxy has no inflated root
     * until then.
     */
    public final ViewStubProxy tradeRingStub;
    public final TextView tvDate;
    public final View updateTimeLayout;
    public final TextView tvUpdateTime;
    public final TextView tvValue;
    public final TextView tvShares;

    /**
     * Null until the subclass's setter runs.
     */
    protected Boolean mIsNight;
    protected Boolean mIsEn;

    /**
     * The view arguments must come in this order; four of them are TextViews, so a swap would
     * still compile.
     */
    protected ArkColorBlockShareHeaderBinding(Object bindingComponent, View root, int localFieldCount,
            View shareTitleLayout, ViewStubProxy tradeRingStub, TextView tvDate, View updateTimeLayout,
            TextView tvUpdateTime, TextView tvValue, TextView tvShares) {
        super(bindingComponent, root, localFieldCount);
        this.shareTitleLayout = shareTitleLayout;
        this.tradeRingStub = tradeRingStub;
        this.tvDate = tvDate;
        this.updateTimeLayout = updateTimeLayout;
        this.tvUpdateTime = tvUpdateTime;
        this.tvValue = tvValue;
        this.tvShares = tvShares;
    }

    public abstract void setIsNight(Boolean isNight);

    public abstract void setIsEn(Boolean isEn);
}
