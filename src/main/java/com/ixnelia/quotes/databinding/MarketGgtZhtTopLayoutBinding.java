/*
 * Declares the connect card's views as public final fields, so callers reach each view directly
 * instead of looking it up by id. A binding subclass assigns every field once, in its constructor,
 * from the array that data binding's view mapping produces. The only variable is the night flag,
 * kept as protected state and set through the abstract setIsNight, so each subclass decides in
 * that one method whether the flag has any effect.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/market_ggt_zht_top_layout, included by the connect lists: the connect card
 * (NorthSouthView) with the research note, the two directions' flows, quotas and stock counts, the
 * menu and its page dots. The first commit has no Impl for it: views as NorthSouthView calls them.
 */
public abstract class MarketGgtZhtTopLayoutBinding extends ViewDataBinding {
    /**
     * The layout's outer container; the Impl fills it from slot 0, the root's own slot, not from
     * an id lookup.
     */
    public final android.widget.LinearLayout backgroundLayout;
    /**
     * A project view type; the Impl's cast throws ClassCastException at construction if the
     * layout's element with this id is of another class.
     */
    public final unnamed.NorthSouthTipLayout tipLayout;
    public final android.widget.TextView tipTitle;
    public final android.widget.TextView tipText;
    public final android.widget.LinearLayout contentLayout;
    public final android.widget.LinearLayout tradeLayout;
    public final android.widget.LinearLayout huLayout;
    /**
     * The hu fields come as label and value pairs, each label just before its value, and the shen
     * group below repeats the same four pairs in the same order after its title.
     */
    public final android.widget.TextView huTitle;
    public final android.widget.TextView huNetBuyLabel;
    public final android.widget.TextView huNetBuy;
    public final android.widget.TextView huNetInflowLabel;
    public final android.widget.TextView huNetInflow;
    public final android.widget.TextView huQuotaLabel;
    public final android.widget.TextView huQuota;
    public final android.widget.TextView huStockCountLabel;
    public final android.widget.TextView huStockCount;
    /**
     * Sits between the hu and shen groups in constructor order, which matches the Impl's slot
     * numbering, slot 16.
     */
    public final android.view.View divider;
    public final android.widget.LinearLayout shenLayout;
    public final android.widget.TextView shenTitle;
    public final android.widget.TextView shenNetBuyLabel;
    public final android.widget.TextView shenNetBuy;
    public final android.widget.TextView shenNetInflowLabel;
    public final android.widget.TextView shenNetInflow;
    public final android.widget.TextView shenQuotaLabel;
    public final android.widget.TextView shenQuota;
    public final android.widget.TextView shenStockCountLabel;
    public final android.widget.TextView shenStockCount;
    /**
     * The last two fields take the highest slots, 27 and 28; a view added anywhere in this list
     * shifts every later constructor argument.
     */
    public final androidx.recyclerview.widget.RecyclerView menuRecyclerView;
    public final android.widget.LinearLayout dotsLayout;
    /**
     * Set by setIsNight; the Impl beside this class stores it and never reads it, so changing it
     * does not restyle the card.
     */
    protected Boolean mIsNight;

    /**
     * Parameter order is the contract with the Impl, which passes bindings[0] through bindings[28]
     * in exactly this sequence; two swapped TextView parameters would still compile and would
     * silently exchange views.
     */
    protected MarketGgtZhtTopLayoutBinding(Object bindingComponent, View root, int localFieldCount, android.widget.LinearLayout backgroundLayout, unnamed.NorthSouthTipLayout tipLayout, android.widget.TextView tipTitle, android.widget.TextView tipText, android.widget.LinearLayout contentLayout, android.widget.LinearLayout tradeLayout, android.widget.LinearLayout huLayout, android.widget.TextView huTitle, android.widget.TextView huNetBuyLabel, android.widget.TextView huNetBuy, android.widget.TextView huNetInflowLabel, android.widget.TextView huNetInflow, android.widget.TextView huQuotaLabel, android.widget.TextView huQuota, android.widget.TextView huStockCountLabel, android.widget.TextView huStockCount, android.view.View divider, android.widget.LinearLayout shenLayout, android.widget.TextView shenTitle, android.widget.TextView shenNetBuyLabel, android.widget.TextView shenNetBuy, android.widget.TextView shenNetInflowLabel, android.widget.TextView shenNetInflow, android.widget.TextView shenQuotaLabel, android.widget.TextView shenQuota, android.widget.TextView shenStockCountLabel, android.widget.TextView shenStockCount, androidx.recyclerview.widget.RecyclerView menuRecyclerView, android.widget.LinearLayout dotsLayout) {
        super(bindingComponent, root, localFieldCount);
        this.backgroundLayout = backgroundLayout;
        this.tipLayout = tipLayout;
        this.tipTitle = tipTitle;
        this.tipText = tipText;
        this.contentLayout = contentLayout;
        this.tradeLayout = tradeLayout;
        this.huLayout = huLayout;
        this.huTitle = huTitle;
        this.huNetBuyLabel = huNetBuyLabel;
        this.huNetBuy = huNetBuy;
        this.huNetInflowLabel = huNetInflowLabel;
        this.huNetInflow = huNetInflow;
        this.huQuotaLabel = huQuotaLabel;
        this.huQuota = huQuota;
        this.huStockCountLabel = huStockCountLabel;
        this.huStockCount = huStockCount;
        this.divider = divider;
        this.shenLayout = shenLayout;
        this.shenTitle = shenTitle;
        this.shenNetBuyLabel = shenNetBuyLabel;
        this.shenNetBuy = shenNetBuy;
        this.shenNetInflowLabel = shenNetInflowLabel;
        this.shenNetInflow = shenNetInflow;
        this.shenQuotaLabel = shenQuotaLabel;
        this.shenQuota = shenQuota;
        this.shenStockCountLabel = shenStockCountLabel;
        this.shenStockCount = shenStockCount;
        this.menuRecyclerView = menuRecyclerView;
        this.dotsLayout = dotsLayout;
    }

    /**
     * Abstract, so each binding decides whether a new flag triggers a rebind; callers reach it
     * directly or through setVariable.
     */
    public abstract void setIsNight(Boolean isNight);
}
