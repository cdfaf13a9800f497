package com.ixnelia.module_newstock.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/margin_broker_search_list_item_letter, a letter's header in the margin brokers'
 * search: the row and its letter under the Impl's names and the page's (a, b).
 */
public abstract class MarginBrokerSearchListItemLetterBinding extends ViewDataBinding {
    public final RelativeLayout rlLetter;
    public final TextView tvName;

    // the page's names for the same views
    public final RelativeLayout a;
    public final TextView b;

    protected Boolean mIsNight;

    protected MarginBrokerSearchListItemLetterBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RelativeLayout rlLetter, TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rlLetter = a = rlLetter;
        this.tvName = b = tvName;
    }

    public Boolean getIsNight() {
        return mIsNight;
    }

    public abstract void setIsNight(Boolean isNight);
}
