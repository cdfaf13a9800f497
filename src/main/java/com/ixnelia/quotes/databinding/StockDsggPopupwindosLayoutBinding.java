package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/stock_dsgg_popupwindos_layout (a director's résumé pop-up: name over résumé),
 * as StockDsggPopupwindosLayoutBindingImpl fills it; its page (StockF10DSGGActivity) names the
 * texts tvName/tvResume, carried as second fields.
 */
public abstract class StockDsggPopupwindosLayoutBinding extends ViewDataBinding {
    public final android.widget.LinearLayout popupLayout;
    public final android.widget.TextView secondText;
    public final android.widget.TextView firstText;
    /** The page's names. */
    public final android.widget.TextView tvName;
    public final android.widget.TextView tvResume;
    protected Boolean mIsNight;

    protected StockDsggPopupwindosLayoutBinding(Object bindingComponent, View root, int localFieldCount, android.widget.LinearLayout popupLayout, android.widget.TextView secondText, android.widget.TextView firstText) {
        super(bindingComponent, root, localFieldCount);
        this.popupLayout = popupLayout;
        this.secondText = secondText;
        this.firstText = firstText;
        this.tvName = firstText;
        this.tvResume = secondText;
    }

    public abstract void setIsNight(Boolean isNight);

    public Boolean getIsNight() {
        return mIsNight;
    }
}
