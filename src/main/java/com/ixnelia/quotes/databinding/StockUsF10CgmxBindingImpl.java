/*
 * Maps the views of a list section into the base binding: a title bar, update-time labels, two
 * column labels and a RecyclerView. It accepts isNight and adapter through setVariable, but its
 * setters only store the value. No dirty bit is set, no property change is sent and no rebind is
 * requested. executeBindings therefore has nothing to apply and just clears the flags, so the
 * views keep whatever state their layout and other code give them.
 */
package com.ixnelia.quotes.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ixnelia.quotes.R;
import com.ixnelia.quotes.stock.adapter.StockF10CGMXAdapter;

import unnamed.BindingPropertyIds;

public class StockUsF10CgmxBindingImpl extends StockUsF10CgmxBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every slot except 0 is found by id; slot 0, the root container, is found through its
        // binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_title_layout, 1);
        sViewsWithIds.put(R.id.tvtitle, 2);
        sViewsWithIds.put(R.id.tv_ckxq, 3);
        sViewsWithIds.put(R.id.tv_updata_time_text, 4);
        sViewsWithIds.put(R.id.tv_updata_time, 5);
        sViewsWithIds.put(R.id.tvtext1, 6);
        sViewsWithIds.put(R.id.tvtext2, 7);
        sViewsWithIds.put(R.id.recyclerView, 8);
    }

    public StockUsF10CgmxBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Nine slots cover indexes 0 through 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public StockUsF10CgmxBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            );
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x4; hasPendingBindings reports true until the next
                // executeBindings clears it.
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

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Two ids are accepted and each value is cast to its setter's type, so a wrong type throws
        // ClassCastException; any other id returns false.
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((Boolean) variable);
        }
        else if (BindingPropertyIds.adapter == variableId) {
            setAdapter((StockF10CGMXAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsNight(Boolean IsNight) {
        // Changing this later refreshes no view, since neither setter requests a rebind.
        this.mIsNight = IsNight;
    }
    public void setAdapter(StockF10CGMXAdapter Adapter) { // typed as this layout's adapter (it named StockF10GBBDAndGFHGAdapter, the adapter of another layout)
        this.mAdapter = Adapter;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // nothing is bound; only the dirty flags are cleared
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
