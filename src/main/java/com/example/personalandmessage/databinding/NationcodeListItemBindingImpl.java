/*
 * Binds one nation code list row and recolours it for day or night. Two divider views take the
 * divider colour, the code and name text views switch between the 333 and CCC text colours, and
 * the row root takes the base background. The night flag is the only variable: setting it marks
 * bit 0 and schedules a rebind. The constructor's invalidateAll marks bit 1, so the first pass
 * applies the day skin even before any flag arrives.
 */
package com.example.personalandmessage.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.personalandmessage.R;
import com.evdevan.comm.utils.ChangeSkinUtils;

import unnamed.BindingPropertyIds;

public class NationcodeListItemBindingImpl extends NationcodeListItemBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The four views in slots 5 to 8 are found by id; slots 1 to 4 come from binding tags, and
        // slot 0 is the row root.
        sViewsWithIds.put(R.id.rlFrist, 5);
        sViewsWithIds.put(R.id.tvFrist, 6);
        sViewsWithIds.put(R.id.search_sponsor_ll, 7);
        sViewsWithIds.put(R.id.ll_stockinfo1, 8);
    }
    /**
     * Divider in slot 1, recoloured together with lineView.
     */
    public final View divider;

    public NationcodeListItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Nine slots, indexes 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public NationcodeListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // itemRoot is slot 0, the row's root view; the 0 after root means no observable fields are
        // registered.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[8]
            , (RelativeLayout) bindings[5]
            , (LinearLayout) bindings[7]
            , (TextView) bindings[6]
            , (View) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (RelativeLayout) bindings[0]
            );
        this.divider = (View) bindings[1];
        this.divider.setTag(null);
        this.lineView.setTag(null);
        this.tvNationCode.setTag(null);
        this.tvNationName.setTag(null);
        this.itemRoot.setTag(null);
        setRootTag(root);
        // With mIsNight still false, the first pass draws the day colours.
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
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // A null value for the isNight id throws NullPointerException when unboxed for the
        // primitive setter, and a value of another type throws ClassCastException.
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsNight(boolean isNight) {
        // The value is written before the locked bit update, so the pass that clears the bit also
        // sees the new value.
        this.mIsNight = isNight;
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
            // Example: after invalidateAll the copy is 0x2, and 0x2 & 0x3 is nonzero, so all five
            // calls run with false; a later setIsNight(true) sets bit 0 and reruns the same five
            // calls with true.
            mDirtyFlags = 0;
        }
        boolean isNight = mIsNight;

        if ((dirtyFlags & 0x3L) != 0) {
            ChangeSkinUtils.setDividerColor(this.divider, isNight);
            ChangeSkinUtils.setDividerColor(this.lineView, isNight);
            ChangeSkinUtils.set333ToCCCColorBA(this.tvNationCode, isNight);
            ChangeSkinUtils.set333ToCCCColorBA(this.tvNationName, isNight);
            ChangeSkinUtils.setBaseBackgroundCl(this.itemRoot, isNight);
        }
    }
    // bit 0: isNight changed, bit 1: full rebind requested
    public long mDirtyFlags = 0xffffffffffffffffL;
}
