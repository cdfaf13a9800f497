package com.ixnelia.quotes.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixnelia.quotes.R;

import unnamed.BindingPropertyIds;

/** The views of layout/stock_short_selling_chart_view, found by id; isNight, isEn kept. */
public class StockShortSellingChartViewBindingImpl extends StockShortSellingChartViewBinding {

    public static final IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ss_chart_title_shares, 1);
        sViewsWithIds.put(R.id.ss_chart_title_ratio, 2);
        sViewsWithIds.put(R.id.ss_chart_update, 3);
        sViewsWithIds.put(R.id.StockLineBarView, 4);
        sViewsWithIds.put(R.id.ss_chart_loading, 5);
        sViewsWithIds.put(R.id.ss_chart_popup, 6);
        sViewsWithIds.put(R.id.ss_chart_trade_date, 7);
        sViewsWithIds.put(R.id.ss_chart_label_shares, 8);
        sViewsWithIds.put(R.id.ss_chart_shares, 9);
        sViewsWithIds.put(R.id.ss_chart_label_ratio, 10);
        sViewsWithIds.put(R.id.ss_chart_ratio, 11);
        sViewsWithIds.put(R.id.ss_chart_volume_row, 12);
        sViewsWithIds.put(R.id.ss_chart_volume, 13);
        sViewsWithIds.put(R.id.ss_chart_close, 14);
        sViewsWithIds.put(R.id.ss_chart_zdf, 15);
        sViewsWithIds.put(R.id.ss_chart_us_row, 16);
        sViewsWithIds.put(R.id.ss_chart_days, 17);
        sViewsWithIds.put(R.id.ss_chart_avg_volume, 18);
        sViewsWithIds.put(R.id.ss_chart_detail_label, 19);
        sViewsWithIds.put(R.id.ss_chart_detail, 20);
        sViewsWithIds.put(R.id.ss_chart_show_all, 21);
    }

    public StockShortSellingChartViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private StockShortSellingChartViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.ixnelia.quotes.stock.view.StockLineBarView2) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            );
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
        if (variableId == BindingPropertyIds.isNight) {
            setIsNight((Boolean) variable);
            return true;
        }
        if (variableId == BindingPropertyIds.isEn) {
            setIsEn((Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setIsNight(Boolean isNight) {
        this.mIsNight = isNight;
    }

    @Override
    public void setIsEn(Boolean isEn) {
        this.mIsEn = isEn;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
