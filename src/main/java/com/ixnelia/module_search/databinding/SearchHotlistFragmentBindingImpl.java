/*
 * Binds the search hot-list fragment layout. The constructor collects the root RelativeLayout and
 * two indexed child views through mapBindings, hands the children to the superclass and marks the
 * binding dirty. setVariable routes the theme and isNight ids to plain setters. executeBindings
 * only clears the dirty flags, so hasPendingBindings is true from invalidateAll until the next
 * executeBindings.
 */
package com.ixnelia.module_search.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.module_search.R;

import unnamed.BindingPropertyIds;

public class SearchHotlistFragmentBindingImpl extends SearchHotlistFragmentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludedLayouts =null;
    @Nullable
    public static final SparseIntArray sViewIdToIndex;
    static {
        sViewIdToIndex =new SparseIntArray();
        sViewIdToIndex.put(R.id.baseRecycleHSView, 1);
        sViewIdToIndex.put(R.id.include_authority_layout, 2);
    }
    @NonNull
    public final RelativeLayout mRootLayout;

    public SearchHotlistFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the slot count: the root at 0 plus the two ids in sViewIdToIndex.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludedLayouts, sViewIdToIndex));
    }
    public SearchHotlistFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.velverio.market.view.tableview.BaseWithHeaderRefreshRecycleView) bindings[1]
            , (com.velverio.market.view.MarketBottomAuthorityTipView) bindings[2]
            );
        this.mRootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clearing the root's tag removes the layout tag string that was checked when this binding
        // was chosen; setRootTag then records this binding on the root.
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x4 is set before a rebind is requested.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingPropertyIds.theme == variableId) {
            setTheme((com.evdevan.comm.skin.AppTheme) variable);
        }
        else if (BindingPropertyIds.isNight == variableId) {
            // A variable of the wrong type makes the cast throw ClassCastException; null passes
            // the cast.
            setIsNight((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value without changing mDirtyFlags or requesting a rebind.
     */
    public void setTheme(@Nullable com.evdevan.comm.skin.AppTheme Theme) {
        this.theme = Theme;
    }
    public void setIsNight(@Nullable java.lang.Boolean IsNight) {
        this.isNight = IsNight;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
