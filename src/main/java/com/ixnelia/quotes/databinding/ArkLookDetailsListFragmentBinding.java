package com.ixnelia.quotes.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.velverio.market.view.tableview.BaseTableCustomRecycleView;

/**
 * Binding of layout/ark_look_details_list_fragment (no first-commit Impl): the ARK details list
 * page (holding changes / trade statistics), views under the letters the page calls them by.
 */
public abstract class ArkLookDetailsListFragmentBinding extends ViewDataBinding {
    /** The table. */
    public final BaseTableCustomRecycleView a;
    /** The fund filter (opens the funds' pop-up). */
    public final View d;
    /** The days filter (opens the days' pop-up). */
    public final View e;
    /** The filters' bar (the top of the shared picture). */
    public final View f;
    /** The update date. */
    public final TextView g;
    /** The chosen fund. */
    public final TextView h;
    /** The chosen days. */
    public final TextView i;

    protected ArkLookDetailsListFragmentBinding(Object bindingComponent, View root, int localFieldCount,
            BaseTableCustomRecycleView a, View d, View e, View f, TextView g, TextView h, TextView i) {
        super(bindingComponent, root, localFieldCount);
        this.a = a;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
    }
}
