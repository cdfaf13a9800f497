/*
 * Binds the night-mode flag of a broker-holding detail screen to the root layout's background. It
 * also keeps the included header binding in step with this one. The header sits in slot 1 and is
 * registered as a contained binding. Invalidation, pending-binding checks, the lifecycle owner and
 * every executeBindings pass are forwarded to it. isNight is stored by its setter, marked dirty
 * under the lock and applied in executeBindings, while header changes reach this binding through
 * onFieldChange.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import com.ixnelia.quotes.R;

import unnamed.BindingPropertyIds;

public class StockBrokerholdActivityDetailBindingImpl extends StockBrokerholdActivityDetailBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots in all; the root at slot 0 includes the header layout, which lands in slot
        // 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"stock_brokerhold_name_header_layout"},
            new int[] {1},
            new int[] {com.ixnelia.quotes.R.layout.stock_brokerhold_name_header_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_titleview, 2);
        sViewsWithIds.put(R.id.stockpriceview, 3);
        sViewsWithIds.put(R.id.smartRefreshLayout, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
        sViewsWithIds.put(R.id.emptyLoadingView, 6);
    }
    // bit 0: header binding, bit 1: isNight, bit 2: rebind everything
    public long mDirtyFlags = -1L;
    public final android.widget.RelativeLayout rootLayout;

    public StockBrokerholdActivityDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public StockBrokerholdActivityDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one observed local field, id 0, which onFieldChange routes to
        // handleNameHeaderChange.
        super(bindingComponent, root, 1
            , (com.evdevan.comm.base.BaseLoadingEmptyView) bindings[6]
            , (com.ixnelia.quotes.databinding.StockBrokerholdNameHeaderLayoutBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[4]
            , (com.velverio.market.module.quotes.view.StockTopPriceView) bindings[3]
            , (com.evdevan.comm.view.TopTitleView) bindings[2]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Makes this binding the header's parent, so the header's changes are reported here and
        // executed through executeBindingsOn.
        setContainedBinding(this.brokerSelectLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 2; the 0x6 mask in executeBindings includes it, so the background
                // is applied on the first pass.
                mDirtyFlags = 0x4L;
        }
        // Forwarded so a full rebind also refreshes the header's own views.
        brokerSelectLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header counts as pending here too, since the header is executed from
        // this binding's pass.
        if (brokerSelectLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsNight(java.lang.Boolean IsNight) {
        this.mIsNight = IsNight;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingPropertyIds.isNight);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the header, so any lifecycle-aware observation there follows
        // this screen.
        brokerSelectLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return handleNameHeaderChange((com.ixnelia.quotes.databinding.StockBrokerholdNameHeaderLayoutBinding) object, fieldId);
        }
        return false;
    }
    public final boolean handleNameHeaderChange(com.ixnelia.quotes.databinding.StockBrokerholdNameHeaderLayoutBinding NameHeader, int fieldId) {
        // Only a whole-object change (_all) marks bit 0 and counts as handled; any other field id
        // is ignored and returns false.
        if (fieldId == BindingPropertyIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isNight = mIsNight;

        // Mask 0x6 is the isNight bit or a full rebind; a null isNight is unboxed to false.
        if ((dirtyFlags & 0x6L) != 0) {
            com.evdevan.comm.utils.ChangeSkinUtils.setBaseBackgroundCl(this.rootLayout, androidx.databinding.ViewDataBinding.safeUnbox(isNight));
        }
        // Runs on every pass, even when no bit of this binding was set, so the header's pending
        // bindings are flushed here.
        executeBindingsOn(brokerSelectLayout);
    }
}
