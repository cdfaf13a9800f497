/*
 * Abstract data binding for the change-account page, holding its root LinearLayout, title, divider
 * line and account RecyclerView as public final fields; it has no variables.
 */
package com.fennoto.loginmodule.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of layout/tradelogin_activity_change_account (CommChangeAccountActivity): the page, its
 * title line, the line under it and the account list.
 */
public abstract class TradeloginActivityChangeAccountBinding extends ViewDataBinding {
    public final LinearLayout comChangeAccountRoot;
    public final TextView txtTitle;
    public final View viewLine;
    public final RecyclerView itemListView;

    /**
     * The subclass supplies these from binding slots 0 to 3 in this order, root first.
     */
    protected TradeloginActivityChangeAccountBinding(Object bindingComponent, View root, int localFieldCount,
            LinearLayout comChangeAccountRoot, TextView txtTitle, View viewLine, RecyclerView itemListView) {
        super(bindingComponent, root, localFieldCount);
        this.comChangeAccountRoot = comChangeAccountRoot;
        this.txtTitle = txtTitle;
        this.viewLine = viewLine;
        this.itemListView = itemListView;
    }
}
