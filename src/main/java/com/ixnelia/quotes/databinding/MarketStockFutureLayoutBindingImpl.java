/*
 * Switches a futures and options row between a compact look and a normal look from one Boolean.
 * setIsCompact raises bit 0 and requests a rebind. executeBindings takes and clears the flags
 * under the lock, then gives all eight text views the same text size and sets a start margin on
 * the options title. For example, true gives size 11 and the dp5 margin, while false or null gives
 * size 12 and dp10.
 */
package com.ixnelia.quotes.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velverio.market.module.base.BindingUtils;
import com.ixnelia.quotes.R;

import unnamed.BindingPropertyIds;

public class MarketStockFutureLayoutBindingImpl extends MarketStockFutureLayoutBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 9 to 11, the divider and the two inner layouts, are found by id; the root and the text
     * views come from binding tags.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.item_divier, 9);
        sViewsWithIds.put(R.id.qihuoLayout, 10);
        sViewsWithIds.put(R.id.qiquanLayout, 11);
    }

    public MarketStockFutureLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public MarketStockFutureLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[6]
            , (ConstraintLayout) bindings[0]
            , (View) bindings[9]
            , (ConstraintLayout) bindings[10]
            , (ConstraintLayout) bindings[11]
            , (TextView) bindings[8]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            , (TextView) bindings[2]
        );
        // Clears the binding tags on the views that were located by tag.
        this.tvFuturesName.setTag(null);
        this.tvFuturesPrice.setTag(null);
        this.tvFuturesTitle.setTag(null);
        this.tvOptionsCode.setTag(null);
        this.futureRoot.setTag(null);
        this.tvOptionsPrice.setTag(null);
        this.tvOptionsTitle.setTag(null);
        this.tvOptionsName.setTag(null);
        this.tvFuturesCode.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * The full rebind bit 0x2 falls inside mask 0x3, so the first pass sizes every text view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Accepts only the compact flag; other ids return false, and a non-Boolean value fails the
     * cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BindingPropertyIds.isCompact == variableId) {
            setIsCompact((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsCompact(Boolean IsCompact) {
        this.mIsCompact = IsCompact;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingPropertyIds.isCompact);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flags inside the lock keeps a setter call made during the pass for the next
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isCompact = mIsCompact;
        float marginStart = 0;
        int textSize = 0;

        // Mask 0x3 is bits 0 and 1: the flag changed or a full rebind is due.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null flag unboxes to false, which gives the normal size and margin.
            boolean isCompactUnboxed = ViewDataBinding.safeUnbox(isCompact);
            if((dirtyFlags & 0x3L) != 0) {
                if(isCompactUnboxed) {
                        dirtyFlags |= 0x28L;
                }
                else {
                        dirtyFlags |= 0x14L;
                }
            }
            textSize = isCompactUnboxed ? 11 : 12;
            // getDimension returns the dimension resource in pixels as a float, resolved through
            // tvOptionsTitle's resources.
            marginStart = tvOptionsTitle.getResources().getDimension(isCompactUnboxed ? R.dimen.dp5 : R.dimen.dp10);
        }
        // The divider and the two inner layouts are not touched by this pass.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingUtils.setTextViewSize(this.tvFuturesName, textSize);
            BindingUtils.setTextViewSize(this.tvFuturesPrice, textSize);
            BindingUtils.setTextViewSize(this.tvFuturesTitle, textSize);
            BindingUtils.setTextViewSize(this.tvOptionsCode, textSize);
            BindingUtils.setTextViewSize(this.tvOptionsPrice, textSize);
            BindingUtils.setMarginStart(this.tvOptionsTitle, marginStart);
            BindingUtils.setTextViewSize(this.tvOptionsTitle, textSize);
            BindingUtils.setTextViewSize(this.tvOptionsName, textSize);
            BindingUtils.setTextViewSize(this.tvFuturesCode, textSize);
        }
    }
    // dirty flag; bit 0: isCompact, bit 1: full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
