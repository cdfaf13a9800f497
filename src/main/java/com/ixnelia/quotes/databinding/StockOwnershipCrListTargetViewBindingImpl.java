/*
 * Maps the legend entry's views by id from the inflated tree and stores isNight, whether it is set
 * directly or by variable id. Nothing is bound to the views: the setter only assigns,
 * hasPendingBindings is false and executeBindings is empty, so colours must be applied by the
 * caller.
 */
package com.ixnelia.quotes.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixnelia.quotes.R;

import unnamed.BindingPropertyIds;

/** The views of layout/stock_ownership_cr_list_target_view, found by id; isNight kept. */
public class StockOwnershipCrListTargetViewBindingImpl extends StockOwnershipCrListTargetViewBinding {

    public static final IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The ids differ from the field names: ocr_target_line fills vLine and ocr_target_text
        // fills tvTarget, through slots 1 and 2.
        sViewsWithIds.put(R.id.ocr_target_line, 1);
        sViewsWithIds.put(R.id.ocr_target_text, 2);
    }

    public StockOwnershipCrListTargetViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Slot 0 is the root and slots 1 and 2 hold the tagged views. A tagged view missing from
        // the layout leaves its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private StockOwnershipCrListTargetViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        ((View) bindings[0]).setTag(null);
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
        return false;
    }

    @Override
    public void setIsNight(Boolean isNight) {
        // No notifyPropertyChanged or rebind follows, so observers of the property are not told of
        // the change.
        this.mIsNight = isNight;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
