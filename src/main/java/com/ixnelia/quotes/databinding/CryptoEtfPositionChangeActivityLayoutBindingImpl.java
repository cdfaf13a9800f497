/*
 * Finds the position change page's eight views by id for the letter fields a to h, and implements
 * the night flag. setIsNight stores the flag and repaints the root's background at once, and
 * setVariable routes the isNight variable id to it. Nothing else is bound, so executeBindings
 * stays empty and no rebind is ever pending.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixnelia.quotes.R;

/**
 * Binding of layout/crypto_etf_position_change_activity_layout (written: the first commit has no
 * Impl for it): it hands over its views by id and paints the page's background by the night flag.
 */
public class CryptoEtfPositionChangeActivityLayoutBindingImpl extends CryptoEtfPositionChangeActivityLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers must match the cast order below: slot 1 becomes a, and slot 8 becomes h.
        sViewsWithIds.put(R.id.ll_position_change_head, 1);
        sViewsWithIds.put(R.id.position_change_table, 2);
        sViewsWithIds.put(R.id.ll_position_change_select, 3);
        sViewsWithIds.put(R.id.ll_position_change_type, 4);
        sViewsWithIds.put(R.id.position_change_title_bar, 5);
        sViewsWithIds.put(R.id.tv_position_change_update, 6);
        sViewsWithIds.put(R.id.tv_position_change_span, 7);
        sViewsWithIds.put(R.id.tv_position_change_etf_type, 8);
    }

    public CryptoEtfPositionChangeActivityLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root at 0 and eight ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private CryptoEtfPositionChangeActivityLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (com.velverio.market.view.tableview.BaseTableRecycleView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (com.evdevan.comm.view.TopTitleView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setIsNight(boolean isNight) {
        // Stored before repainting so getIsNight reports the new value. The background change is
        // applied directly on the root view rather than deferred to executeBindings.
        this.mIsNight = isNight;
        com.evdevan.comm.utils.ChangeSkinUtils.setBaseBackgroundCl(getRoot(), isNight);
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // False because setIsNight applies its change immediately, leaving nothing for
        // executeBindings.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (unnamed.BindingPropertyIds.isNight == variableId) {
            // The value must be a non-null Boolean, because the cast and the unboxing into
            // setIsNight's boolean parameter throw otherwise.
            setIsNight((Boolean) variable);
            return true;
        }
        // Any other id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
