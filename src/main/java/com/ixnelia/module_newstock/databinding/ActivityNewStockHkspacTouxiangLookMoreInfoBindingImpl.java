/*
 * Binds the SPAC industry page by looking each view up by id in the constructor and passing them
 * to the base class, including wrapping the status bar's view in its own binding. It keeps no
 * dirty flags: setThisData writes the industry name straight into its text view, and setIsNight
 * only records the flag. So executeBindings has nothing to do, and hasPendingBindings always
 * reports false.
 */
package com.ixnelia.module_newstock.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixnelia.module_newstock.R;
import com.ixnelia.module_newstock.response.ResponseNewStockHKSPACTouXiangBean;

import unnamed.BindingPropertyIds;

/**
 * Finds the views of layout/activity_new_stock_hkspac_touxiang_look_more_info by id and binds its included status
 * bar; the industry's name is the one bound text (the page fills its lists itself).
 */
public class ActivityNewStockHkspacTouxiangLookMoreInfoBindingImpl extends ActivityNewStockHkspacTouxiangLookMoreInfoBinding {

    /**
     * Held here rather than in the base class because only setThisData writes to it.
     */
    private final android.widget.TextView industryName;

    public ActivityNewStockHkspacTouxiangLookMoreInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0,
                (android.widget.LinearLayout) root.findViewById(R.id.ll_getItNow),
                (androidx.recyclerview.widget.RecyclerView) root.findViewById(R.id.rv1),
                (androidx.recyclerview.widget.RecyclerView) root.findViewById(R.id.rv2),
                (androidx.recyclerview.widget.RecyclerView) root.findViewById(R.id.rv3),
                NewstockIncludeStatusBarBinding.bind(root.findViewById(R.id.status_bar_view)),
                (android.widget.TextView) root.findViewById(R.id.tv_getItNow),
                (android.widget.TextView) root.findViewById(R.id.tv_newStockHkspacTouXiangLookMoreInfo_cylfx),
                (android.widget.TextView) root.findViewById(R.id.tv_newStockHkspacTouXiangLookMoreInfo_fzlc),
                (android.widget.TextView) root.findViewById(R.id.tv_newStockHkspacTouXiangLookMoreInfo_hygm),
                (android.widget.TextView) root.findViewById(R.id.tv_newStockHkspacTouXiangLookMoreInfo_jzgj),
                (android.widget.TextView) root.findViewById(R.id.tv_newStockHkspacTouXiangLookMoreInfo_zcsl));
        // Looked up after the super call because Java allows no field assignment before the base
        // constructor has run.
        industryName = root.findViewById(R.id.tv_newStockHkspacTouXiangLookMoreInfo_industry);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setIsNight(boolean isNight) {
        // Only stored; no view changes and no rebind is requested.
        this.mIsNight = isNight;
    }

    @Override
    public void setThisData(ResponseNewStockHKSPACTouXiangBean.IndustryDetail thisData) {
        this.mThisData = thisData;
        // A null detail sets null text, which a TextView shows as empty; otherwise the name is
        // shown as the getter returns it.
        industryName.setText(thisData == null ? null : thisData.getIndustryName());
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
