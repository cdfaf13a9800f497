/*
 * Applies night or day styling to a table row layout with five bound views. The row's ten views
 * are resolved into an array by mapBindings, and the constructor clears the five tagged ones. The
 * single isNight variable drives all styling: setIsNight marks bit 0x1 and schedules a rebind,
 * invalidateAll marks bit 0x2, and executeBindings repaints all five views through ChangeSkinUtils
 * whenever either bit is set.
 */
package com.velverio.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evdevan.comm.utils.ChangeSkinUtils;
import com.velverio.market.R;

import unnamed.BindingPropertyIds;

public class BaseTableviewRecycleviewItemBindingImpl extends BaseTableviewRecycleviewItemBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids here fill slots 5 to 9, and slots 0 to 4 come from binding tags, giving the 10 slots
     * passed to mapBindings.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ll_first_continer, 5);
        sViewsWithIds.put(R.id.iv_rightIcon, 6);
        sViewsWithIds.put(R.id.horizontal_scrollview, 7);
        sViewsWithIds.put(R.id.move_layout, 8);
        sViewsWithIds.put(R.id.recycler_view_child_move, 9);
    }

    public BaseTableviewRecycleviewItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public BaseTableviewRecycleviewItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts place each slot's view into the superclass constructor, so the order must
        // match the superclass parameter order.
        super(bindingComponent, root, 0
            , (com.velverio.market.view.tableview.view.BaseTableScrollView) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (com.velverio.market.view.tableview.view.NoTouchRelativeLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // These five tag clears match the five slots found by tag rather than by id.
        this.b.setTag(null);
        this.g.setTag(null);
        this.h.setTag(null);
        this.i.setTag(null);
        this.j.setTag(null);
        setRootTag(root);
        // This comes last so the first scheduled pass sees every view field assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value 0x2 is the full-refresh bit, and it replaces the all-ones starting
                // value, so right after construction hasPendingBindings returns true.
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
        // Only isNight is handled; for any other id the method returns false and nothing changes.
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsNight(Boolean IsNight) {
        // The field is set before the dirty bit so the pending pass picks up this value.
        this.mIsNight = IsNight;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property observers hear of the change before the rebind is queued.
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
            // Zeroing inside the lock keeps a concurrent setIsNight from being cleared unseen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean isNight = mIsNight;
        boolean isNightUnBox = false;

        // For example, flags of 0x1 or 0x2 both give a nonzero value against 0x3, so either a flag
        // change or a full refresh repaints the row.
        if ((dirtyFlags & 0x3L) != 0) {






                // safeUnbox yields false for a null flag, so an unset flag paints the day style.
                isNightUnBox = androidx.databinding.ViewDataBinding.safeUnbox(isNight);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All five views are restyled on every pass, with no check of which bit triggered it.
            ChangeSkinUtils.setBaseBackgroundItemClickCL(this.b, isNightUnBox);
            ChangeSkinUtils.setBaseBackgroundItemClickCL(this.g, isNightUnBox);
            ChangeSkinUtils.setDividerColor(this.h, isNightUnBox);
            ChangeSkinUtils.set999To666B74Color(this.i, isNight);
            ChangeSkinUtils.set333ToCCCColorBA(this.j, isNightUnBox);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
