/*
 * Holds the promoters section: the header row, the total ratio text, a toggle made of a container,
 * icon and label, and the container that receives promoter rows. All are public final fields,
 * alongside the night flag. The subclass finds the views and passes them in. inflate and bind both
 * use the default binding component and this section's layout.
 */
package com.ixnelia.module_newstock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.module_newstock.R;

/**
 * Binding of layout/newstock_details_brief_promoter_introduce: a HK SPAC brief's promoters section (header with "more", promoters' share of the issue, the data/profile toggle, the promoter rows).
 */
public abstract class NewstockDetailsBriefPromoterIntroduceBinding extends ViewDataBinding {
    public final android.widget.LinearLayout llPromoterHeader;

    public final android.widget.TextView tvShareholdingRatioTotal;

    /**
     * The toggle's container, icon and label are held separately, so each can be reached without
     * walking the view tree.
     */
    public final android.widget.LinearLayout llAnalyseToggle;

    public final android.widget.ImageView ivAnalyse;

    public final android.widget.TextView tvAnalyse;

    /**
     * Parent for the promoter rows; the rows themselves are not bound here.
     */
    public final android.widget.LinearLayout llPromoterList;

    /**
     * Holds the last value given to setIsNight; the subclass does not repaint when it changes.
     */
    protected boolean mIsNight;

    protected NewstockDetailsBriefPromoterIntroduceBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout llPromoterHeader, android.widget.TextView tvShareholdingRatioTotal, android.widget.LinearLayout llAnalyseToggle, android.widget.ImageView ivAnalyse, android.widget.TextView tvAnalyse, android.widget.LinearLayout llPromoterList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llPromoterHeader = llPromoterHeader;
        this.tvShareholdingRatioTotal = tvShareholdingRatioTotal;
        this.llAnalyseToggle = llAnalyseToggle;
        this.ivAnalyse = ivAnalyse;
        this.tvAnalyse = tvAnalyse;
        this.llPromoterList = llPromoterList;
    }

    public abstract void setIsNight(boolean isNight);

    public boolean getIsNight() {
        return mIsNight;
    }

    public static NewstockDetailsBriefPromoterIntroduceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<NewstockDetailsBriefPromoterIntroduceBinding>inflateInternal(inflater, R.layout.newstock_details_brief_promoter_introduce, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static NewstockDetailsBriefPromoterIntroduceBinding bind(View view) {
        return (NewstockDetailsBriefPromoterIntroduceBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.newstock_details_brief_promoter_introduce);
    }
}
