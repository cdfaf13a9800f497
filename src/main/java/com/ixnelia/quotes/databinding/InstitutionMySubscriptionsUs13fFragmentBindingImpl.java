/*
 * Paints the root background of a subscriptions fragment whose content is a refreshable list,
 * choosing day or night from isNight. The list in slot 1 is passed to the base class and never
 * written by a pass. setIsNight sets bit 0x1 and invalidateAll sets 0x2. executeBindings snapshots
 * and clears the bits under the lock and repaints when either bit is set.
 */
package com.ixnelia.quotes.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.quotes.R;

import unnamed.BindingPropertyIds;

public class InstitutionMySubscriptionsUs13fFragmentBindingImpl extends InstitutionMySubscriptionsUs13fFragmentBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The refreshable list is the only id'd view. It takes slot 1 and no expression.
        sViewsWithIds.put(R.id.baseRecycleView, 1);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public InstitutionMySubscriptionsUs13fFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.velverio.market.view.tableview.BaseRefreshRecycleView) bindings[1]
            );
        // Only the root is written by executeBindings, and only its tag is cleared.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public InstitutionMySubscriptionsUs13fFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots are filled: the root and the list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites pending bits with 0x2, which the 0x3 mask still catches, so the next
                // pass repaints.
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
            setIsNight((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsNight(@Nullable Boolean IsNight) {
        // The value is stored without comparison, so a repeated value still repaints. A null is
        // kept as is.
        this.mIsNight = IsNight;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingPropertyIds.isNight);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases and no fields are observed, so this always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // A setter that runs after this lock sets its bit on the cleared field, and the next
            // pass picks it up.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isNight = mIsNight;
        boolean jIsNightJavaLangBooleanFalse = false;

        if ((dirtyFlags & 0x3L) != 0) {
                // read isNight
                jIsNightJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(isNight);
        }
        // A null isNight becomes false through safeUnbox, so the root takes the day background.
        if ((dirtyFlags & 0x3L) != 0) {
            com.evdevan.comm.utils.ChangeSkinUtils.setBaseBackgroundCl(rootLayout, jIsNightJavaLangBooleanFalse);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
