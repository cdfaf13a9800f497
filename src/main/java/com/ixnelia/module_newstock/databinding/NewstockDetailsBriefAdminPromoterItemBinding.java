/*
 * Holds the typed views for one promoter row in the admin promoter list: the container of the
 * row's data, three TextViews for shares held, shareholding ratio and share within promoter
 * shares, and the night flag. The views are public final fields, so callers reach them directly.
 * Instances come from inflate or bind, both keyed to the same layout resource and the default
 * binding component. setIsNight is left to the concrete subclass.
 */
package com.ixnelia.module_newstock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.module_newstock.R;

/**
 * Binding of layout/newstock_details_brief_admin_promoter_item: a promoter's row in a HK SPAC's brief (name, shares held, share of the issue, share of the promoters' shares).
 */
public abstract class NewstockDetailsBriefAdminPromoterItemBinding extends ViewDataBinding {
    /**
     * The subclass passes in the view it finds under spac_promoter_data.
     */
    public final android.widget.LinearLayout llPromoterData;

    public final android.widget.TextView tvHoldingShares;

    public final android.widget.TextView tvShareholdingRatio;

    public final android.widget.TextView tvSharesInPromoterShares;

    protected boolean mIsNight;

    /**
     * Fields are assigned once here and are final, so a binding always points at the views of the
     * root it was built on.
     */
    protected NewstockDetailsBriefAdminPromoterItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout llPromoterData, android.widget.TextView tvHoldingShares, android.widget.TextView tvShareholdingRatio, android.widget.TextView tvSharesInPromoterShares) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llPromoterData = llPromoterData;
        this.tvHoldingShares = tvHoldingShares;
        this.tvShareholdingRatio = tvShareholdingRatio;
        this.tvSharesInPromoterShares = tvSharesInPromoterShares;
    }

    public abstract void setIsNight(boolean isNight);

    public boolean getIsNight() {
        return mIsNight;
    }

    public static NewstockDetailsBriefAdminPromoterItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<NewstockDetailsBriefAdminPromoterItemBinding>inflateInternal(inflater, R.layout.newstock_details_brief_admin_promoter_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static NewstockDetailsBriefAdminPromoterItemBinding bind(View view) {
        return (NewstockDetailsBriefAdminPromoterItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.newstock_details_brief_admin_promoter_item);
    }
}
