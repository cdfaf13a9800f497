/*
 * Binds the modify/delete variant of the trade-delegate layout. Its bound expressions set the
 * background of a header container and of the list from isNight. The constructor maps twelve
 * slots: four tagged views (root, two RelativeLayouts and the RecyclerView) and eight found by id.
 * It passes the named views to the superclass and keeps the RelativeLayouts locally. setIsNight
 * records bit 0x1 and requests a rebind. executeBindings clears the bits under the lock and
 * applies the unboxed value, with false for null.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import com.ixnelia.quotes.R;

import unnamed.BindingPropertyIds;

public class StockFragmentTradeDelegateModifydelBindingImpl extends StockFragmentTradeDelegateModifydelBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids fill slots 4 to 11. Slots 0 to 3 come from the layout tags.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.stateView, 4);
        sViewsWithIds.put(R.id.delegate_start, 5);
        sViewsWithIds.put(R.id.tv_price, 6);
        sViewsWithIds.put(R.id.tv_cjl, 7);
        sViewsWithIds.put(R.id.tv_type, 8);
        sViewsWithIds.put(R.id.tv_xwh, 9);
        sViewsWithIds.put(R.id.line, 10);
        sViewsWithIds.put(R.id.refreshLayout, 11);
    }
    // 0x1: isNight changed, 0x2: full rebind
    public long mDirtyFlags = -1L;
    /**
     * Slots 1 and 2 are kept in this class because the superclass constructor has no parameters
     * for them.
     */
    public final android.widget.RelativeLayout mboundView1;
    public final android.widget.RelativeLayout mboundView2;

    public StockFragmentTradeDelegateModifydelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Twelve slots match the highest mapped index, 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public StockFragmentTradeDelegateModifydelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.view.View) bindings[10]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[11]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        // Clears the tags used to find the tagged views, so the views no longer carry binding
        // markers.
        this.rootLayout.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full rebind bit, so the backgrounds are set on the first pass.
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
        // Only isNight is handled. Other ids return false and leave the binding as it is.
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
        this.mIsNight = IsNight;
        synchronized(this) {
            // ORed in so a pending full rebind is not overwritten.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingPropertyIds.isNight);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the bits under the lock lets a later setIsNight schedule a fresh
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isNight = this.mIsNight;
        boolean booleanIsNight = false;

        // Mask 0x3 is set by either an isNight change or a full rebind.
        if ((dirtyFlags & 0x3L) != 0) {


                // Null leaves the false default.
                if (isNight != null) {
                    booleanIsNight = isNight;
                }
        }
        // Both views always receive the same value, in the same pass.
        if ((dirtyFlags & 0x3L) != 0) {
            com.evdevan.comm.utils.ChangeSkinUtils.setBaseBackgroundCl(this.mboundView1, booleanIsNight);
            com.evdevan.comm.utils.ChangeSkinUtils.setBaseBackgroundCl(this.recyclerView, booleanIsNight);
        }
    }
}
