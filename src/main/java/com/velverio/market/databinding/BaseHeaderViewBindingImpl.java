/*
 * Binds a nullable night flag to the styling of a list header layout. The constructor fills a
 * 7-slot array, hands the views to the superclass, clears the tags of the five styled views and
 * queues a full bind. setIsNight sets bit 0x1 and schedules a rebind. executeBindings takes the
 * bits under the lock and, when 0x1 or 0x2 is set, unboxes the flag and restyles the divider, the
 * title and three containers through ChangeSkinUtils.
 */
package com.velverio.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evdevan.comm.utils.ChangeSkinUtils;
import com.velverio.market.R;

import unnamed.BindingPropertyIds;

public class BaseHeaderViewBindingImpl extends BaseHeaderViewBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rl_first_colum_header_name, 5);
        sViewsWithIds.put(R.id.ll_view_header, 6);
    }

    public BaseHeaderViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots 0 to 4 come from binding tags, and slots 5 and 6 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public BaseHeaderViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[0]
            );
        this.tvDivider.setTag(null);
        this.tvHeaderTitle.setTag(null);
        this.llContent.setTag(null);
        this.rlHeader.setTag(null);
        this.rlRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed: 0x2 alone passes the 0x3 test in executeBindings.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingPropertyIds.isNight == variableId) {
            // Unknown ids return false; a value that is not a Boolean fails at the cast.
            setIsNight((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsNight(@Nullable java.lang.Boolean isNight) {
        this.mIsNight = isNight;
        synchronized(this) {
            // Bit 0x1 is set under the same lock as the read-and-clear in executeBindings, so it
            // is never cleared without being processed.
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
        boolean isNightSafeUnboxIsNight = false;

        // safeUnbox maps a null flag to false, so the header keeps day styling until setIsNight
        // passes true.
        if ((dirtyFlags & 0x3L) != 0) {
                // read safeUnbox(isNight)
                isNightSafeUnboxIsNight = androidx.databinding.ViewDataBinding.safeUnbox(isNight);
        }
        // Uses the same mask as the test above, so both blocks run or neither does.
        if ((dirtyFlags & 0x3L) != 0) {

            ChangeSkinUtils.setDividerColor(this.tvDivider, isNightSafeUnboxIsNight);
            ChangeSkinUtils.setA6A9B6To666B74Color(this.tvHeaderTitle, isNightSafeUnboxIsNight);
            ChangeSkinUtils.setBaseBackgroundCl(this.llContent, isNightSafeUnboxIsNight);
            ChangeSkinUtils.setBaseBackgroundCl(this.rlHeader, isNightSafeUnboxIsNight);
            ChangeSkinUtils.setBaseBackgroundCl(this.rlRoot, isNightSafeUnboxIsNight);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    // 0x1L: isNight changed, 0x2L: rebind all
}
