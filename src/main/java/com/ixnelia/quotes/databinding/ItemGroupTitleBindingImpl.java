/*
 * Concrete binding for the group-title row. mapBindings fills 13 slots: the root at 0, ten tagged
 * views at 1 to 10, and the two ids in sViewsWithIds at 11 and 12. The second constructor hands
 * ten of these to the parent, in an order that differs from the slot numbers, and keeps the root,
 * slot 5 and slot 9 as its own fields. setIsNight sets dirty bit 0x1 and invalidateAll sets 0x2,
 * and executeBindings recolours the row whenever either bit is set.
 */
package com.ixnelia.quotes.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.quotes.R;

import unnamed.BindingPropertyIds;

/**
 * Binding of layout/item_group_title (written: the first commit has no Impl for it; the single
 * chain's group title has the views of item_t_group_title). Binding for a title row. Its only
 * variable is isNight, and every change to it recolors all
 * eleven views in the row.
 */
public class ItemGroupTitleBindingImpl extends ItemGroupTitleBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only these two views are found by id, and they take the last slots, so slots 1 to 10
        // come from the layout's binding tags.
        sViewsWithIds.put(R.id.ivarrow, 11);
        sViewsWithIds.put(R.id.ivLoading, 12);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout layoutRoot;
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final android.widget.TextView titleView;
    /**
     * -1 sets every bit until the constructor's invalidateAll replaces it with 0x2.
     */
    public long mDirtyFlags = -1L;

    public ItemGroupTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root, ten tagged views and the two id views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public ItemGroupTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map to fields as follows: a=12, b=11, c=1, d=6, e=8, f=10, g=2, h=4, i=3, j=7.
        // This list must follow the layout's tag numbers.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the binding tag of every view that was found by tag. a and b were found by id, so
        // they are not cleared here.
        this.c.setTag(null);
        this.layoutRoot = (android.widget.LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.divider = (android.view.View) bindings[5];
        this.divider.setTag(null);
        this.titleView = (android.widget.TextView) bindings[9];
        this.titleView.setTag(null);
        this.d.setTag(null);
        this.e.setTag(null);
        this.f.setTag(null);
        this.g.setTag(null);
        this.h.setTag(null);
        this.i.setTag(null);
        this.j.setTag(null);
        // Stores this binding on root, so a later lookup on the same view finds it.
        setRootTag(root);
        // Runs last, so the first pass sees every field set and recolours the whole row.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing in, because 0x2 alone already passes the 0x3 test in
                // executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true after any setIsNight or invalidateAll until the next executeBindings.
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
            // The cast unboxes a Boolean, so the value must be a non-null Boolean.
            setIsNight((boolean) variable);
        }
        else {
            variableSet = false;
        }
            // Returns true only for isNight and false for any other id.
            return variableSet;
    }

    @Override
    public void setIsNight(boolean IsNight) {
        // The value is stored before flagging, so the scheduled pass reads the new value.
        this.mIsNight = IsNight;
        synchronized(this) {
            // ORing the bit in keeps a pending 0x2 from being lost.
            mDirtyFlags |= 0x1L;
        }
        // Listeners are notified even when the value is unchanged, because nothing compares it
        // with the old one.
        notifyPropertyChanged(BindingPropertyIds.isNight);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        default:
            return false;
        }
    }

    @Override
    public void executeBindings() {
        // Copying and clearing the flags under the lock means a setIsNight arriving during the
        // pass sets its bit again and gets its own rebind, instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The value is read after the flags were taken. A newer value is picked up by the next
        // pass its flag requests.
        boolean IsNight = this.mIsNight;

        // 0x3 covers both bits. For example, right after construction dirtyFlags is 0x2, and after
        // setIsNight(true) it includes 0x1, so either way the row is recoloured. a and b are not
        // touched.
        if ((dirtyFlags & 0x3L) != 0) {
                // c, layoutRoot, d and e take the base background; divider and f take the divider
                // colour; titleView and g to j take the text colour. Each choice depends on
                // IsNight.
                com.evdevan.comm.utils.ChangeSkinUtils.setBaseBackgroundCl(this.c, IsNight);
                com.evdevan.comm.utils.ChangeSkinUtils.setBaseBackgroundCl(this.layoutRoot, IsNight);
                com.evdevan.comm.utils.ChangeSkinUtils.setDividerColor(this.divider, IsNight);
                com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.titleView, IsNight);
                com.evdevan.comm.utils.ChangeSkinUtils.setBaseBackgroundCl(this.d, IsNight);
                com.evdevan.comm.utils.ChangeSkinUtils.setBaseBackgroundCl(this.e, IsNight);
                com.evdevan.comm.utils.ChangeSkinUtils.setDividerColor(this.f, IsNight);
                com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.g, IsNight);
                com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.h, IsNight);
                com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.i, IsNight);
                com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.j, IsNight);
        }
    }
}
