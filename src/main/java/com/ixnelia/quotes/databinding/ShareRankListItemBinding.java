package com.ixnelia.quotes.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/share_rank_list_item (a CCASS list row): name and the three values (text2 and
 * text4 hidden on the list without the first value).
 */
public abstract class ShareRankListItemBinding extends ViewDataBinding {
    public final RelativeLayout llTvtext2;
    public final TextView text1;
    public final TextView text2;
    public final TextView text3;
    public final TextView text4;
    protected Boolean isNight;

    protected ShareRankListItemBinding(Object bindingComponent, View root, int localFieldCount,
            RelativeLayout llTvtext2, TextView text1, TextView text2, TextView text3, TextView text4) {
        super(bindingComponent, root, localFieldCount);
        this.llTvtext2 = llTvtext2;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
    }
}
