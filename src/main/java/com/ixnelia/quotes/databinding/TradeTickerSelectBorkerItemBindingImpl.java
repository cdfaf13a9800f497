/*
 * Applies a day or night look to one broker entry in a selection list: its delete icon, its card
 * background and its code and name text. The constructor maps the layout into seven slots, gives
 * the icon, two layouts and two labels to the parent, and keeps the outer LinearLayout and the
 * card in its own fields. setIsNight and invalidateAll set bits in mDirtyFlags under the lock and
 * request a rebind. executeBindings then takes those bits and applies the matching resources.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixnelia.quotes.R;

import unnamed.BindingPropertyIds;

public class TradeTickerSelectBorkerItemBindingImpl extends TradeTickerSelectBorkerItemBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_but, 5);
        sViewsWithIds.put(R.id.ll_content, 6);
    }
    /**
     * The root sits at slot 0 and the card at slot 1. Both are assigned once in the constructor,
     * and only the card receives a themed background.
     */
    @NonNull
    public final android.widget.LinearLayout llItem;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clItem;

    public TradeTickerSelectBorkerItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public TradeTickerSelectBorkerItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.ivDelete.setTag(null);
        this.llItem = (android.widget.LinearLayout) bindings[0];
        this.llItem.setTag(null);
        this.clItem = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.clItem.setTag(null);
        this.tvBrokerCode.setTag(null);
        this.tvBrokerName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full rebind alone passes the 0x3 test in executeBindings, so the item is
                // styled with whatever isNight holds, a null being treated as day.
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
            // The cast is to Boolean, not to a primitive, so a null value is accepted and stored
            // as null.
            setIsNight((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsNight(@Nullable java.lang.Boolean IsNight) {
        this.isNight = IsNight;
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
        java.lang.Boolean isNight = this.isNight;
        boolean nightMode = false;
        android.graphics.drawable.Drawable deleteDrawable = null;
        android.graphics.drawable.Drawable itemBackground = null;

        long nightFlags = dirtyFlags & 0x3L;
        if (nightFlags != 0) {
            // safeUnbox turns a null isNight into false. For example, after setIsNight(null) the
            // item gets broker_delete and radius30_f9f9f9_bg.
            nightMode = androidx.databinding.ViewDataBinding.safeUnbox(isNight);
            if(nightFlags != 0) {
                if(nightMode) {
                    dirtyFlags |= 0x28L;
                } else {
                    dirtyFlags |= 0x14L;
                }
            }
            deleteDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivDelete.getContext(),
                    nightMode ? R.drawable.broker_delete_night : R.drawable.broker_delete);
            itemBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.clItem.getContext(),
                    nightMode ? R.drawable.radius30_1d2332_bg : R.drawable.radius30_f9f9f9_bg);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The helpers receive the unboxed nightMode, never the field that may be null.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivDelete, deleteDrawable);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.clItem, itemBackground);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase666To858B96ColorBA(this.tvBrokerCode, nightMode);
            com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.tvBrokerName, nightMode);
        }
    }

    // bit 0x1: isNight changed, bit 0x2: full rebind requested
    public long mDirtyFlags = 0xffffffffffffffffL;
}
