/*
 * Concrete binding for the netflowmoney layout. mapBindings fills a seven-slot array, resolving
 * one include into a nested binding. The constructor casts four views and that nested binding into
 * the parent's fields. The root is tagged and a rebind requested, but nothing is ever bound: the
 * night flag is only stored, pending bindings are never reported, and executeBindings is empty.
 */
package com.ixnelia.quotes.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixnelia.quotes.R;

import unnamed.BindingPropertyIds;

/** The views of layout/fragment_stock_analysis_netflowmoney, found by id; the no-data block included. */
public class FragmentStockAnalysisNetflowmoneyBindingImpl extends FragmentStockAnalysisNetflowmoneyBinding {

    /**
     * Sized 7 to match the binding array, so include data can be recorded for any slot.
     */
    public static final IncludedLayouts sIncludes = new IncludedLayouts(7);
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The include sits inside the view at slot 5; mapBindings builds its
        // skin_base_blank_layout binding into slot 6.
        sIncludes.setIncludes(5, new String[] {"skin_base_blank_layout"}, new int[] {6},
                new int[] {R.layout.skin_base_blank_layout});
        sViewsWithIds.put(R.id.layout_header, 1);
        sViewsWithIds.put(R.id.tv_more, 2);
        sViewsWithIds.put(R.id.iv_more, 3);
        sViewsWithIds.put(R.id.rv_net_flow_list, 4);
        // Listed only as the include's parent; slot 5 itself is never passed on.
        sViewsWithIds.put(R.id.net_flow_empty_frame, 5);
    }

    public FragmentStockAnalysisNetflowmoneyBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 7 slots: the root, five ids and the included binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentStockAnalysisNetflowmoneyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 6 holds a binding object, not a View, and becomes layoutEmpty; slot 5 is skipped.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (SkinBaseBlankLayoutBinding) bindings[6]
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
        // False, so executeBindings is never reached through pending bindings.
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
        // Stored only; the included binding gets no night value from here.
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
