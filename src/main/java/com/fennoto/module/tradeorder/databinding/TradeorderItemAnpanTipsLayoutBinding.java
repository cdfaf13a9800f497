package com.fennoto.module.tradeorder.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/tradeorder_item_anpan_tips_layout (the first commit has no Impl for it): the
 * order page's grey-market / quote note under its buttons (OrderPagePresenter).
 */
public abstract class TradeorderItemAnpanTipsLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvAnpanTips;

    protected TradeorderItemAnpanTipsLayoutBinding(Object bindingComponent, View root, int localFieldCount, TextView tvAnpanTips) {
        super(bindingComponent, root, localFieldCount);
        this.tvAnpanTips = tvAnpanTips;
    }
}
