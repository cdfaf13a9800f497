/*
 * Concrete binding for the ganggutong layout. mapBindings walks the inflated tree once and fills
 * an eleven-slot array using the id table. The private constructor casts slots 1 to 10 into the
 * parent's fields, wrapping slots 8 to 10 in ViewStubProxy objects. It then links the proxies to
 * this binding, tags the root and requests a rebind. No expression is bound: the night flag is
 * only stored, no observable field is tracked, and executeBindings does nothing.
 */
package com.ixnelia.quotes.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixnelia.quotes.R;

import unnamed.BindingPropertyIds;

/** The views of layout/fragment_stock_analysis_ganggutong, found by id; isNight kept. */
public class FragmentStockAnalysisGanggutongBindingImpl extends FragmentStockAnalysisGanggutongBinding {

    /**
     * Null: the layout has no include tags to turn into nested bindings.
     */
    public static final IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to its slot in the array mapBindings returns; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // For example, ggt_title_row goes to slot 1, which the constructor casts to LinearLayout
        // and passes first; an index changed here must change together with its cast.
        sViewsWithIds.put(R.id.ggt_title_row, 1);
        sViewsWithIds.put(R.id.ggt_note, 2);
        sViewsWithIds.put(R.id.ggt_share, 3);
        sViewsWithIds.put(R.id.ggt_radio, 4);
        sViewsWithIds.put(R.id.ggt_rb_hk, 5);
        sViewsWithIds.put(R.id.ggt_rb_hu, 6);
        sViewsWithIds.put(R.id.ggt_rb_shen, 7);
        sViewsWithIds.put(R.id.ggt_stub_hk, 8);
        sViewsWithIds.put(R.id.ggt_stub_hu, 9);
        sViewsWithIds.put(R.id.ggt_stub_shen, 10);
    }

    public FragmentStockAnalysisGanggutongBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 11 slots: the root plus the ten ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private FragmentStockAnalysisGanggutongBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields, matching onFieldChange, which never reports a change.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RadioGroup) bindings[4]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[7]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[8])
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[9])
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[10])
            );
        ((View) bindings[0]).setTag(null);
        // Each proxy needs its containing binding so that it can bind the layout its stub
        // inflates, using this binding's component.
        this.b.setContainingBinding(this);
        this.c.setContainingBinding(this);
        this.d.setContainingBinding(this);
        // Stores this binding in the root's tag, so a later DataBindingUtil.getBinding(root) finds
        // it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, so the library skips executeBindings when pending bindings run.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true only for the isNight id; a value of another type fails the Boolean cast.
        if (variableId == BindingPropertyIds.isNight) {
            setIsNight((Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setIsNight(Boolean isNight) {
        // Stores the value without requesting a rebind; no view reads it here.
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
