/*
 * Builds the binding for a telegraph-style news item, with a time axis, up to three flags, two
 * stock rows, and share and hot-count views, all passed to the base class as typed references.
 * Adapter and isNight are accepted through setVariable and stored, but neither sets a dirty bit or
 * requests a rebind, and executeBindings writes to no view. The only state that changes is
 * mDirtyFlags, which invalidateAll sets and executeBindings clears.
 */
package com.ixnelia.module_newsandlive.databinding;

import android.view.View;

import com.ixnelia.module_newsandlive.R;

import unnamed.BindingPropertyIds;

public class NewsListTelegraphItemBindingImpl extends NewsListTelegraphItemBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 24 come from this table; slot 0 is the root itemLayout.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rl_shijianz, 1);
        sViewsWithIds.put(R.id.view_time_axis, 2);
        sViewsWithIds.put(R.id.iv_yuan, 3);
        sViewsWithIds.put(R.id.view_time_axis_down, 4);
        sViewsWithIds.put(R.id.ll_layer, 5);
        sViewsWithIds.put(R.id.ll_flag_layer, 6);
        sViewsWithIds.put(R.id.rl_flag, 7);
        sViewsWithIds.put(R.id.tv_flag, 8);
        sViewsWithIds.put(R.id.rl_flag2, 9);
        sViewsWithIds.put(R.id.tv_flag2, 10);
        sViewsWithIds.put(R.id.rl_flag3, 11);
        sViewsWithIds.put(R.id.tv_flag3, 12);
        sViewsWithIds.put(R.id.relative_news_title, 13);
        sViewsWithIds.put(R.id.tv_news_title, 14);
        sViewsWithIds.put(R.id.ll_stock_name, 15);
        sViewsWithIds.put(R.id.rl_layer, 16);
        sViewsWithIds.put(R.id.stock_name1, 17);
        sViewsWithIds.put(R.id.stock_name_number_1, 18);
        sViewsWithIds.put(R.id.rl_layer2, 19);
        sViewsWithIds.put(R.id.stock_name2, 20);
        sViewsWithIds.put(R.id.stock_name_number_2, 21);
        sViewsWithIds.put(R.id.iv_share, 22);
        sViewsWithIds.put(R.id.iv_hot, 23);
        sViewsWithIds.put(R.id.tv_hot_num, 24);
    }

    public NewsListTelegraphItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The size of 25 must exceed the highest slot, 24; adding a view at slot 25 would need
        // this count raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    public NewsListTelegraphItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the base-class constructor parameter for parameter; each
        // cast picks a slot, so swapping two entries of the same type would quietly exchange
        // views.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[24]
            , (com.velverio.market.view.ExpandableTextView) bindings[14]
            , (com.velverio.market.view.DividerView) bindings[2]
            , (com.velverio.market.view.DividerView) bindings[4]
            );
        // Only the root has its tag cleared, because no expression targets any child view.
        this.itemLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The invalidate flag is bit 0x4 here because bits 0x1 and 0x2 are reserved for
                // adapter and isNight.
                mDirtyFlags = 0x4L;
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

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids are checked in order; an id matching neither branch returns false, so the caller can
        // tell the variable is unknown.
        if (BindingPropertyIds.adapter == variableId) {
            setAdapter((com.ixnelia.newsandlive.adapter.NewsTelegrapthAdapter) variable);
        }
        else if (BindingPropertyIds.isNight == variableId) {
            setIsNight((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAdapter(com.ixnelia.newsandlive.adapter.NewsTelegrapthAdapter Adapter) {
        // Stored for use by the layout, but no dirty bit is set, so a new adapter does not cause a
        // rebind.
        this.adapter = Adapter;
    }

    public void setIsNight(java.lang.Boolean IsNight) {
        // No dirty bit is set, so a new isNight value does not cause a rebind.
        this.isNight = IsNight;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this never reports a change.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Has nothing to apply; resetting the flags only clears the pending state that
        // invalidateAll set.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): adapter
        flag 1 (0x2L): isNight
        flag 2 (0x4L): null
    flag mapping end*/
}
