/*
 * Binds the views of one ark_analysis_item row. A fixed table maps view ids to slots. The
 * library's tree walk fills an array from that table, and each slot is cast in order into the
 * parent constructor. The root is then tagged so the binding can be found from it. No variables or
 * observable fields exist, so a rebind changes nothing on screen.
 */
package com.ixnelia.quotes.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixnelia.quotes.R;

/** The views of layout/ark_analysis_item by id (no first-commit Impl; nothing bound from variables). */
public class ArkAnalysisItemBindingImpl extends ArkAnalysisItemBinding {

    /**
     * Maps each view id to its slot in the array that mapBindings fills. The ids take slots 1 to 7
     * and slot 0 holds the root, so the array size passed below is 8.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_chengbenjia, 1);
        sViewsWithIds.put(R.id.tv_list_chicanggushu, 2);
        sViewsWithIds.put(R.id.tv_list_jiage, 3);
        sViewsWithIds.put(R.id.tv_list_maimaigushu, 4);
        sViewsWithIds.put(R.id.tv_shizhizhanbi, 5);
        sViewsWithIds.put(R.id.tv_ark_passive, 6);
        sViewsWithIds.put(R.id.tv_ark_total, 7);
    }

    public ArkAnalysisItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Example: tv_list_jiage is mapped to 3, so bindings[3] holds that TextView and goes to
        // the parent as the fourth view argument.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private ArkAnalysisItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.LinearLayout) bindings[0], (android.widget.TextView) bindings[1],
                (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[4],
                (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[7]);
        this.a.setTag(null);
        // Stores this binding on the root view, which is how DataBindingUtil.getBinding finds it
        // later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Only schedules a rebind; executeBindings is empty, so the views stay as inflated.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reporting nothing pending lets executePendingBindings return without calling
        // executeBindings.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This binding has no variables, so every id is refused with false.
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
