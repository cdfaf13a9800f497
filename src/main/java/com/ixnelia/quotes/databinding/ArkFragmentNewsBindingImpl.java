/*
 * Binds a news list layout whose only variable, isNight, sets the background of the root
 * RelativeLayout. The recycler view and refresh layout are found by id and passed to the parent
 * type with no bound expressions. setIsNight records bit 0x1 and requests a rebind.
 * executeBindings clears the flags and reapplies the background when that bit or the
 * invalidate-all bit is set.
 */
package com.ixnelia.quotes.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.utils.ChangeSkinUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixnelia.quotes.R;

import unnamed.BindingPropertyIds;

public class ArkFragmentNewsBindingImpl extends ArkFragmentNewsBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    public static final SparseIntArray VIEW_IDS;

    static {
        // With no included layouts, index 0 is the root and indices 1 and 2 are the views found by
        // id.
        INCLUDES = null;
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.refreshLayout, 1);
        VIEW_IDS.put(R.id.recycler_view, 2);
    }
    @NonNull
    public final RelativeLayout mboundView0;

    public ArkFragmentNewsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, INCLUDES, VIEW_IDS));
    }
    public ArkFragmentNewsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are no observed local fields, which is why onFieldChange has nothing to route.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[2]
            , (SmartRefreshLayout) bindings[1]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means full invalidation, and executeBindings accepts it through mask
                // 0x3.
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
        // Any id other than isNight returns false; a value that is not a Boolean fails the cast.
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
        this.mIsNight = IsNight;
        synchronized(this) {
            // The background change waits for the next executeBindings; the bit makes sure that
            // pass reapplies it.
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
            // Flags are taken and zeroed under the lock, so a setter running during the pass
            // triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean isNight = mIsNight;
        boolean isNightValue = false;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null isNight unboxes to false, which picks the day background; for example,
                // full invalidation with no value set gives the day style.
                isNightValue = ViewDataBinding.safeUnbox(isNight);
        }
        if ((dirtyFlags & 0x3L) != 0) {
                ChangeSkinUtils.setBaseBackgroundCl(this.mboundView0, isNightValue);
        }
    }
    // bit 0x1: isNight, 0x2: everything invalidated
    public long mDirtyFlags = 0xffffffffffffffffL;
}
