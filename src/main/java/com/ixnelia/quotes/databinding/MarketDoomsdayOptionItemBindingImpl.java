/*
 * Binds a night flag to the colours and backgrounds of one option row. No other data is bound.
 * setIsNight or setVariable stores the flag and marks bit 0 dirty, while invalidateAll marks bit
 * 1, and both schedule a rebind. executeBindings then takes and clears the dirty bits under the
 * instance lock and, when either bit is set, restyles all eight bound views from the current flag.
 * hasPendingBindings reports whether such a pass is still owed.
 */
package com.ixnelia.quotes.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ixnelia.quotes.R;

import unnamed.BindingPropertyIds;

public class MarketDoomsdayOptionItemBindingImpl extends MarketDoomsdayOptionItemBinding  {

    /**
     * There are no included layouts, so mapBindings fills every slot from the layout itself and
     * the id table below.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the 16-entry bindings array. Slots 8 to 15 are reached
        // by id and receive no binding, while the remaining slots are filled by mapBindings
        // without an id entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlstock, 8);
        sViewsWithIds.put(R.id.tvstockprice, 9);
        sViewsWithIds.put(R.id.tvstockzdf, 10);
        sViewsWithIds.put(R.id.lloption, 11);
        sViewsWithIds.put(R.id.rloptioncall, 12);
        sViewsWithIds.put(R.id.tvoptioncallzdf, 13);
        sViewsWithIds.put(R.id.rloptionput, 14);
        sViewsWithIds.put(R.id.tvoptionputzdf, 15);
    }
    /**
     * Slot 5 of the bindings array, kept here because executeBindings recolours it.
     */
    public final android.view.View mboundView5;

    // bit 0: isNight changed, bit 1: full rebind requested
    public long mDirtyFlags = -1L;

    public MarketDoomsdayOptionItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 16 is the length of the bindings array, covering indices 0 to 15 that the other
        // constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public MarketDoomsdayOptionItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields watched, which is why onFieldChange never has a
        // change to report.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView5 = (android.view.View) bindings[5];
        // Each stored view has its mapping tag cleared, which leaves the tag free once the
        // reference is held in a field.
        this.mboundView5.setTag(null);
        this.b.setTag(null);
        this.f.setTag(null);
        this.g.setTag(null);
        this.k.setTag(null);
        this.i.setTag(null);
        this.o.setTag(null);
        this.l.setTag(null);
        // Links the root view to this binding so the binding can be looked up from the view later.
        setRootTag(root);
        // Schedules the first bind, so every view gets its styling even if setIsNight is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, so a pending bit 0 is dropped. Nothing is lost,
                // because 0x2 alone still passes the 0x3 test in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a bind is still owed; executeBindings resets the flags to 0
            // when it runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the isNight id is accepted, and any other id returns false with no effect. The cast
        // unboxes, so a null or non-Boolean value throws.
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setIsNight(boolean IsNight) {
        this.mIsNight = IsNight;
        synchronized(this) {
            // The bit is set under the same lock that executeBindings uses, so a change made
            // during a bind is not wiped when that pass clears the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingPropertyIds.isNight);
        // This only schedules the bind; the views change when executeBindings runs, not here.
        super.requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change ever marks this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked step. A setIsNight arriving
            // afterwards sets fresh bits and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean IsNight = mIsNight;
        android.graphics.drawable.Drawable mboundView0AndroidBaseCorners5dp1d2332SolidMboundView0AndroidBaseCorners5dpF9f9f9Solid = null;
        // Either bit forces a full restyle. For example, after setIsNight(true) the flags are 0x1,
        // 0x1 & 0x3 is 1, and the dark corner drawable is picked.
        if ((dirtyFlags & 0x3L) != 0) {
            if((dirtyFlags & 0x3L) != 0) {
                if(IsNight) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // The drawable is resolved against b's context because b is the
                // view that receives it as a background.
                mboundView0AndroidBaseCorners5dp1d2332SolidMboundView0AndroidBaseCorners5dpF9f9f9Solid = IsNight ? androidx.appcompat.content.res.AppCompatResources.getDrawable(this.b.getContext(), R.drawable.base_corners_5dp_1d2332_solid) : androidx.appcompat.content.res.AppCompatResources.getDrawable(this.b.getContext(), R.drawable.base_corners_5dp_f9f9f9_solid);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Every call receives the same flag, so all eight views switch between day and night
            // together.
            com.evdevan.comm.utils.ChangeSkinUtils.setD0D0D0(this.mboundView5, IsNight);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.b, mboundView0AndroidBaseCorners5dp1d2332SolidMboundView0AndroidBaseCorners5dpF9f9f9Solid);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase666(this.f, IsNight);
            com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.g, IsNight);
            com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.k, IsNight);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase666(this.i, IsNight);
            com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.o, IsNight);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase666(this.l, IsNight);
        }
    }
}
