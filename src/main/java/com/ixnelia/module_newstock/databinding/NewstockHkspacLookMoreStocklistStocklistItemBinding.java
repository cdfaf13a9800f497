package com.ixnelia.module_newstock.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixnelia.module_newstock.R;
import com.ixnelia.module_newstock.view.MyCHScrollView11;

/**
 * Binding of layout/newstock_hkspac_look_more_stocklist_stocklist_item, a row of a SPAC section's
 * "more", with the letters its adapter reads: c the cells' scroller, d the cells, e the code, f the
 * name.
 */
public abstract class NewstockHkspacLookMoreStocklistStocklistItemBinding extends ViewDataBinding {
    public final MyCHScrollView11 c;
    public final RecyclerView d;
    public final TextView e;
    public final TextView f;

    protected Boolean mIsNight;

    protected NewstockHkspacLookMoreStocklistStocklistItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
        c = _root.findViewById(R.id.spac_more_item_scroll);
        d = _root.findViewById(R.id.spac_more_item_cells);
        e = _root.findViewById(R.id.spac_more_item_code);
        f = _root.findViewById(R.id.spac_more_item_name);
    }

    public abstract void setIsNight(Boolean isNight);
}
