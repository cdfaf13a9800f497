/*
 * Binds the ark_my_subscriptions_activity view tree to a primitive isNight flag, restyling an
 * update-time text and a divider through ChangeSkinUtils. Setting isNight marks bit 0x1 and
 * invalidateAll marks bit 0x2 in mDirtyFlags. executeBindings copies and clears those bits, and
 * either one reapplies both styles.
 */
package com.ixnelia.quotes.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.quotes.R;

import unnamed.BindingPropertyIds;

// ark_my_subscriptions_activity
public class ArkMySubscriptionsActivityBindingImpl extends ArkMySubscriptionsActivityBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The title view and the table view have ids but no expressions, so they take slots 3 and
        // 4, after the bound views at 0 to 2.
        sViewsWithIds.put(R.id.top_titleview, 3);
        sViewsWithIds.put(R.id.baseTableCustomRecycleView, 4);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ArkMySubscriptionsActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ArkMySubscriptionsActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.velverio.market.view.tableview.BaseTableCustomRecycleView) bindings[4]
            , (com.evdevan.comm.view.TopTitleView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.updateTimeText.setTag(null);
        this.divider.setTag(null);
        setRootTag(root);
        // Sets only bit 0x2, so the first executeBindings styles both views even if setIsNight was
        // never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports true until executeBindings clears the flags.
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
            // The primitive cast unboxes, so a null or non-Boolean argument throws rather than
            // returning false.
            setIsNight((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsNight(boolean IsNight) {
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
        // Copying and clearing under the lock lets a setIsNight call made during this pass queue
        // its own rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isNight = mIsNight;
        // For example, after setIsNight(true) the flags are 0x1; 0x1 & 0x3 is nonzero, so both
        // views receive the night setting. With no bits set, neither view is touched.
        if ((dirtyFlags & 0x3L) != 0) {

            com.evdevan.comm.utils.ChangeSkinUtils.setBaseA6A9B6(this.updateTimeText, isNight);
            com.evdevan.comm.utils.ChangeSkinUtils.setDividerColor(this.divider, isNight);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
