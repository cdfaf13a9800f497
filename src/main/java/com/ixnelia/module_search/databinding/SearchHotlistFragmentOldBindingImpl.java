/*
 * Binds the older search hot-list fragment layout, whose list slot holds a
 * BaseTableCustomRecycleView. mapBindings fills three slots, the root RelativeLayout at 0 and two
 * child views at 1 and 2, and the constructor passes the children to the superclass before marking
 * the binding dirty. theme and isNight are stored by plain setters, and executeBindings only
 * resets the dirty flags, so no view is updated from those values here.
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

public class SearchHotlistFragmentOldBindingImpl extends SearchHotlistFragmentOldBinding {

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

    public SearchHotlistFragmentOldBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are requested to cover the root and the two mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludedLayouts, sViewIdToIndex));
    }
    public SearchHotlistFragmentOldBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.velverio.market.view.tableview.BaseTableCustomRecycleView) bindings[1]
            , (com.velverio.market.view.MarketBottomAuthorityTipView) bindings[2]
            );
        this.mRootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clearing the root tag drops the layout tag string used to pick this binding; setRootTag
        // then records this binding on the root view.
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x4 and requests a rebind; hasPendingBindings stays true until
                // executeBindings resets the flags to 0.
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
            // Casting null to Boolean succeeds, while any other type throws ClassCastException.
            setIsNight((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTheme(@Nullable com.evdevan.comm.skin.AppTheme Theme) {
        // Assigns the field only; the dirty flags are left unchanged and no rebind is requested.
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
