/*
 * Binds the trade-detail layout without any bound expressions. The constructor maps fourteen
 * slots: two tagged RelativeLayouts and twelve views found by id. It passes the twelve views to
 * the superclass and keeps the two RelativeLayouts here. invalidateAll marks the binding pending
 * and requests a rebind. executeBindings only clears that mark. setIsNight stores the value and
 * changes no view.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import com.ixnelia.quotes.R;

import unnamed.BindingPropertyIds;

public class StockFragmentTradeDetailBindingImpl extends StockFragmentTradeDetailBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids fill slots 2 to 13. Slots 0 and 1 are located by their layout tags.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.stateView, 2);
        sViewsWithIds.put(R.id.ll_main, 3);
        sViewsWithIds.put(R.id.rl_select_layout, 4);
        sViewsWithIds.put(R.id.shaixuan, 5);
        sViewsWithIds.put(R.id.tv_time, 6);
        sViewsWithIds.put(R.id.img_scroll, 7);
        sViewsWithIds.put(R.id.tv_cjj, 8);
        sViewsWithIds.put(R.id.tv_xwh, 9);
        sViewsWithIds.put(R.id.tv_cjl, 10);
        sViewsWithIds.put(R.id.line, 11);
        sViewsWithIds.put(R.id.refreshLayout, 12);
        sViewsWithIds.put(R.id.recycler_view, 13);
    }
    /**
     * Treated only as zero or nonzero. The -1 start reads as pending until the constructor's
     * invalidateAll replaces it with 0x2.
     */
    public long mDirtyFlags = -1L;
    public final android.widget.RelativeLayout mboundView0;
    public final android.widget.RelativeLayout mboundView1;

    public StockFragmentTradeDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Fourteen slots match the highest mapped index, 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public StockFragmentTradeDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.view.View) bindings[11]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            );
        // The two tagged layouts have no superclass parameters, so they are held here, and their
        // tags are cleared so they no longer carry binding markers.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Setting 0x2 makes hasPendingBindings true until the next executeBindings clears it.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Only isNight is accepted. Other ids return false, and a non-Boolean value throws
        // ClassCastException at the cast.
        boolean variableSet = true;
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsNight(Boolean IsNight) {
        // Only stores the value. No dirty bit is set and no rebind is requested.
        this.mIsNight = IsNight;
    }

    // Nothing is bound in this layout; only the pending state is cleared.
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
