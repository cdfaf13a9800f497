/*
 * Binds the dividend row. The public constructor finds the eight views through mapBindings and the
 * id table, hands them to the base class in slot order, and marks the binding dirty so the first
 * pass applies both variables. Each setter stores its value, raises a single shared dirty flag and
 * requests a rebind. executeBindings then clears the flag and reapplies visibility and colours to
 * every view, so any change redraws the whole row.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evdevan.comm.utils.ChangeSkinUtils;
import com.ixnelia.quotes.R;

import unnamed.BindingPropertyIds;

/**
 * Binding of layout/stock_brief_distribute_list_item (the first commit has no Impl for it): hands over the row's
 * views by id; isDetail shows the financial year end and event columns, isNight colours the texts and the row.
 */
public class StockBriefDistributeListItemBindingImpl extends StockBriefDistributeListItemBinding {

    private boolean mDirty;

    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is the root, so the ids fill
     * slots 1 to 8.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 1);
        sViewsWithIds.put(R.id.tvDateAnnounced, 2);
        sViewsWithIds.put(R.id.tvDetails, 3);
        sViewsWithIds.put(R.id.tvEvent, 4);
        sViewsWithIds.put(R.id.tvExDate, 5);
        sViewsWithIds.put(R.id.tvPaymentDate, 6);
        sViewsWithIds.put(R.id.tvRecordDate, 7);
        sViewsWithIds.put(R.id.tvYearEnd, 8);
    }

    /**
     * Nine slots: the root plus the eight views. null means the row includes no other layouts.
     */
    public StockBriefDistributeListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private StockBriefDistributeListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: the row observes no observable objects, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (com.velverio.market.module.newstock.view.MyCHStockBaseTopPriceActivitySrollView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setIsNight(boolean isNight) {
        mIsNight = isNight;
        mDirty = true;
        requestRebind();
    }

    @Override
    public void setIsDetail(boolean isDetail) {
        mIsDetail = isDetail;
        mDirty = true;
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        mDirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return mDirty;
    }

    /**
     * The casts unbox straight into boolean, so a null variable throws NullPointerException. An
     * unknown id returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((boolean) variable);
        } else if (BindingPropertyIds.isDetail == variableId) {
            setIsDetail((boolean) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        mDirty = false;
        // With isDetail false, both columns are GONE and take up no space; tvDetails stays visible
        // either way.
        int detail = mIsDetail ? View.VISIBLE : View.GONE;
        tvYearEnd.setVisibility(detail);
        tvEvent.setVisibility(detail);
        ChangeSkinUtils.setBaseBackgroundCl(getRoot(), mIsNight);
        // Colours all seven texts, hidden ones included, so a column that becomes visible later
        // already has the current skin.
        for (TextView text : new TextView[]{tvDateAnnounced, tvDetails, tvEvent, tvExDate, tvPaymentDate, tvRecordDate, tvYearEnd}) {
            ChangeSkinUtils.setBase333(text, mIsNight);
        }
    }
}
