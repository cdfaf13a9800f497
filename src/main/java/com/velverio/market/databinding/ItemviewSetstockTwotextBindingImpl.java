/*
 * Binds a row layout with a LinearLayout root and two TextViews found by id, and accepts an
 * isNight flag and a MyHScrollRecyVItemBean through setVariable. Both setters only store their
 * values, and executeBindings only clears the dirty bits, so neither variable changes any view
 * here. The views are reached through the fields of the parent binding class.
 */
package com.velverio.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velverio.market.R;
import com.velverio.market.view.hscrollview.bean.MyHScrollRecyVItemBean;

import unnamed.BindingPropertyIds;

public class ItemviewSetstockTwotextBindingImpl extends ItemviewSetstockTwotextBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_text1, 1);
        sViewsWithIds.put(R.id.tv_text2, 2);
    }

    public ItemviewSetstockTwotextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemviewSetstockTwotextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        // Clears the tag mapBindings used to find the root, then attaches this binding to the root
        // view so it can be looked up from it later.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only bit this class sets for a full rebind; any nonzero value keeps
                // hasPendingBindings true until executeBindings resets it.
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
            if (BindingPropertyIds.isNight == variableId) {
                setIsNight((Boolean) variable);
            }
            else if (BindingPropertyIds.bean == variableId) {
                setBean((MyHScrollRecyVItemBean) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setIsNight(@Nullable Boolean IsNight) {
        // Stores the value without setting a dirty bit or requesting a rebind, so this call alone
        // schedules no bind.
        this.mIsNight = IsNight;
    }
    public void setBean(@Nullable MyHScrollRecyVItemBean Bean) {
        this.mBean = Bean;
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
    public long mDirtyFlags = 0xffffffffffffffffL;
}
