/*
 * Binds a list item layout made of a root LinearLayout, an icon and a name label, with no
 * expression driving any view. setIsNight only stores the flag: it sets no dirty bit and requests
 * no rebind. executeBindings only clears mDirtyFlags, so the flag never changes these views
 * through this class. invalidateAll is the only place that sets a bit, so hasPendingBindings stays
 * true from construction until the first executeBindings.
 */
package com.fennoto.module.tradefunction.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fennoto.module.tradefunction.R;

import unnamed.BindingPropertyIds;

public class TradeFunctionNetworkDiagnosticItemBindingImpl extends TradeFunctionNetworkDiagnosticItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    public static final SparseIntArray VIEWS_WITH_IDS;
    static {
        INCLUDES = null;
        VIEWS_WITH_IDS = new SparseIntArray();
        // The icon and the name are located by id. Slot 0 holds the root LinearLayout.
        VIEWS_WITH_IDS.put(R.id.iv_step_icon, 1);
        VIEWS_WITH_IDS.put(R.id.tv_step_name, 2);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;

    // State: bit 1 marks a full rebind
    public long mDirtyFlags = -1L;
    public TradeFunctionNetworkDiagnosticItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root, the icon and the name.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, INCLUDES, VIEWS_WITH_IDS));
    }
    public TradeFunctionNetworkDiagnosticItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 is the only bit this class ever sets.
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
            // Returns true for isNight even though no view is repainted from it.
            setIsNight((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsNight(@Nullable Boolean IsNight) {
        // There is no dirty bit and no requestRebind here, so the stored value never reaches
        // executeBindings.
        this.mIsNight = IsNight;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view is updated. Clearing the flags only ends the pending state that
            // hasPendingBindings reports.
            mDirtyFlags = 0;
        }
    }
}
