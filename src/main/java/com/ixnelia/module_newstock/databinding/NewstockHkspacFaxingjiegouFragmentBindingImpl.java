/*
 * Binds the SPAC offer-structure tab. Setting the switch, the structure data or the issuance info
 * marks the binding dirty and requests a rebind. executeBindings then writes all texts and
 * visibilities from the current values. Each run redoes the whole screen, so the order of the
 * setters does not matter, only that a rebind follows. part and text each format a single
 * TextView, and text shows -- in place of a missing value.
 */
package com.ixnelia.module_newstock.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.ixnelia.module_newstock.R;
import com.ixnelia.module_newstock.response.ResponseNewStockHKSPACFaXingJieGouBean;
import com.velverio.market.service.newstockService.response.ResponseIssuanceInfoSpac;

import unnamed.BindingPropertyIds;

/**
 * Finds the views of layout/newstock_hkspac_faxingjiegou_fragment by id and shows the structure's
 * parts (shares and share of the total; the warrant and earn-out parts and the terms only with
 * the switch on) and the terms.
 */
public class NewstockHkspacFaxingjiegouFragmentBindingImpl extends NewstockHkspacFaxingjiegouFragmentBinding {
    /**
     * True from invalidateAll until executeBindings starts; hasPendingBindings reports it so that
     * pending changes can be flushed.
     */
    private boolean dirty;

    public NewstockHkspacFaxingjiegouFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0,
                (android.widget.FrameLayout) root.findViewById(R.id.spac_struct_blank),
                (android.widget.CheckBox) root.findViewById(R.id.spac_struct_check),
                (android.widget.LinearLayout) root.findViewById(R.id.spac_struct_content),
                (com.github.mikephil.charting.charts.PieChart) root.findViewById(R.id.spac_struct_pie),
                (com.pulltorefresh.library.PullToRefreshScrollView) root.findViewById(R.id.spac_struct_refresh));
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Every data setter ends here, so any change reruns the whole of executeBindings rather than
     * only the part it touches.
     */
    @Override
    public void invalidateAll() {
        dirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return dirty;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((Boolean) variable);
            return true;
        }
        return false;
    }

    /**
     * Unlike the other setters, this only stores the flag and schedules no rebind, since
     * executeBindings never reads it.
     */
    @Override
    public void setIsNight(boolean isNight) {
        this.mIsNight = isNight;
    }

    @Override
    public void setIsTiChengQuanCheck(boolean isTiChengQuanCheck) {
        this.mIsTiChengQuanCheck = isTiChengQuanCheck;
        invalidateAll();
    }

    @Override
    public void setFaXingJieGouData(ResponseNewStockHKSPACFaXingJieGouBean.DataBean.FaXingJieGouData faXingJieGouData) {
        this.mFaXingJieGouData = faXingJieGouData;
        invalidateAll();
    }

    @Override
    public void setIssuanceInfo(ResponseIssuanceInfoSpac.Databean issuanceInfo) {
        this.mIssuanceInfo = issuanceInfo;
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Cleared first, so a setter called during the run leaves the binding dirty again rather
        // than losing its change.
        dirty = false;
        View root = getRoot();
        ResponseNewStockHKSPACFaXingJieGouBean.DataBean.FaXingJieGouData data = mFaXingJieGouData;
        // Without structure data, the share texts and the total keep whatever they showed before;
        // they are not cleared.
        if (data != null) {
            part(root, R.id.spac_struct_spac_shares, data.getSpacShares(), data.getSpacSharesRatio());
            part(root, R.id.spac_struct_promoter_shares, data.getPromoterTotalShares(), data.getPromoterTotalSharesRatio());
            part(root, R.id.spac_struct_spac_warrants, data.getSpacWarrantToShareLimit(), data.getSpacWarrantToShareLimitRatio());
            part(root, R.id.spac_struct_promoter_warrants, data.getPromoterWarrantToShareLimit(), data.getPromoterWarrantToShareLimitRatio());
            part(root, R.id.spac_struct_promoter_earnout, data.getPromoterEarnoutRightLimit(), data.getPromoterEarnoutRightLimitRatio());
            ((TextView) root.findViewById(R.id.spac_struct_total_shares)).setText(data.getTotalShares());
        }
        // The three rights rows follow the switch alone, even when the data is null; for example,
        // with the switch off all three are GONE.
        int rights = mIsTiChengQuanCheck ? View.VISIBLE : View.GONE;
        root.findViewById(R.id.spac_struct_spac_warrants_row).setVisibility(rights);
        root.findViewById(R.id.spac_struct_promoter_warrants_row).setVisibility(rights);
        root.findViewById(R.id.spac_struct_promoter_earnout_row).setVisibility(rights);
        ResponseIssuanceInfoSpac.Databean info = mIssuanceInfo;
        // The terms block needs both the switch on and the issuance info present, so the switch on
        // with info null still hides it.
        root.findViewById(R.id.spac_terms_layout).setVisibility(mIsTiChengQuanCheck && info != null ? View.VISIBLE : View.GONE);
        // Terms are filled whenever info exists, even while they are hidden.
        if (info != null) {
            text(root, R.id.spac_terms_warrant_to_share, info.warrantToShareLimit);
            text(root, R.id.spac_terms_warrant_issue_number, info.warrantIssueNumber);
            text(root, R.id.spac_terms_promoter_warrants, info.promoterTotalWarrants);
            text(root, R.id.spac_terms_spac_share_cap, info.totalWarrantsSpacShareCap);
            text(root, R.id.spac_terms_promoter_share_cap, info.totalWarrantsPromoterShareCap);
            text(root, R.id.spac_terms_earnout_limit, info.promoterEarnoutRightLimit);
            text(root, R.id.spac_terms_earnout_percent, info.promoterEarnoutRightLimitIssuePercent);
            text(root, R.id.spac_terms_exercise_price, info.warrantExercisePrice);
            text(root, R.id.spac_terms_fair_value, info.fairMarketValue);
            text(root, R.id.spac_terms_earnout_exercise_price, info.earnoutRightExercisePrice);
        }
    }

    /**
     * Writes shares and ratio separated by two spaces, for example 1000 and 20% give "1000  20%";
     * concatenation turns a null part into the text null.
     */
    private static void part(View root, int id, String shares, String ratio) {
        ((TextView) root.findViewById(id)).setText(shares + "  " + ratio);
    }

    /**
     * Shows -- for a null or empty value and the value itself otherwise, so a term with no value
     * never leaves a blank field.
     */
    private static void text(View root, int id, String value) {
        ((TextView) root.findViewById(id)).setText(value == null || value.isEmpty() ? "--" : value);
    }

    /**
     * With 0 local fields nothing is observed, so there is never a field change to handle.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
