/*
 * Binds a layout with two titled sections and repaints it for day or night; there are no click
 * handlers and no child bindings. setIsNight stores the value, sets bit 0x1 and requests a rebind,
 * and invalidateAll, called from the constructor, sets bit 0x2. executeBindings clears the flags
 * under the lock and, if either bit was set, passes the night flag to ChangeSkinUtils for five
 * views.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import com.evdevan.comm.utils.ChangeSkinUtils;
import com.ixnelia.quotes.R;

import unnamed.BindingPropertyIds;

public class MarketViewHotPlateUsBindingImpl extends MarketViewHotPlateUsBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts; slots 5 to 11 hold views that have an id only.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_industry_hy, 5);
        sViewsWithIds.put(R.id.ib_hybk_more, 6);
        sViewsWithIds.put(R.id.rl_hybkcontent, 7);
        sViewsWithIds.put(R.id.recycleview_hy_block, 8);
        sViewsWithIds.put(R.id.ib_gnbk_more, 9);
        sViewsWithIds.put(R.id.rl_gnbk_content, 10);
        sViewsWithIds.put(R.id.recycleview_gnblock, 11);
    }

    public MarketViewHotPlateUsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 12 is the slot count, indices 0 to 11 as read by the second constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public MarketViewHotPlateUsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[9]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout.setTag(null);
        this.rlRmhy.setTag(null);
        this.rlGnbkTitle.setTag(null);
        this.tvGainianBlock.setTag(null);
        this.industryTitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Here the full-rebind bit is 0x2 and isNight is 0x1, so the mask in
                // executeBindings is 0x3 rather than 0x6.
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
    public boolean setVariable(int variableId, Object variable)  {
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
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingPropertyIds.isNight);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
        boolean isNight1 = false;

        // Either bit leads to the same work: invalidateAll gives 0x2 & 0x3 = 0x2 and setIsNight
        // gives 0x1 & 0x3 = 0x1, both non-zero.
        if ((dirtyFlags & 0x3L) != 0) {


                // A null isNight leaves isNight1 false, so the day skin is painted.
                if (isNight != null) {
                    // read isNight
                    isNight1 = androidx.databinding.ViewDataBinding.safeUnbox(isNight);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            ChangeSkinUtils.setBaseBackgroundCl(this.rootLayout, isNight1);
            ChangeSkinUtils.setBaseNewBar(this.rlRmhy, isNight1);
            ChangeSkinUtils.setBaseNewBar(this.rlGnbkTitle, isNight1);
            ChangeSkinUtils.setBase333ToC(this.tvGainianBlock, isNight1);
            ChangeSkinUtils.setBase333ToC(this.industryTitleView, isNight1);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isNight
        flag 1 (0x2L): null
    flag mapping end*/
}
