/*
 * Holds the views of one screen layout and recolors them for a night or day skin. mapBindings
 * fills a 24-slot array from the inflated root, and that array includes two nested bindings.
 * mDirtyFlags is the only mutable state and is guarded by synchronized(this). Setters and
 * child-change callbacks OR bits into it (0x1 head-move child, 0x2 top child, 0x4 isNight, 0x8
 * invalidate all), and executeBindings snapshots and clears it. It then applies ChangeSkinUtils
 * colors when bit 0x4 or 0x8 is set, and always runs both nested bindings afterwards.
 */
package com.ixnelia.quotes.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import unnamed.BindingPropertyIds;

public class WarrantJnzDataBindingLayoutBindingImpl extends WarrantJnzDataBindingLayoutBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 0 to 23 are the positions in the bindings array. Slot 0 (the root) includes the
        // top layout at index 10, and slot 8 includes the head-move layout at index 11, so the
        // constructor can cast bindings[10] and bindings[11] to their binding classes.
        sIncludes = new ViewDataBinding.IncludedLayouts(24);
        sIncludes.setIncludes(8, 
            new String[] {"warrant_jnz_head_move_layout"},
            new int[] {11},
            new int[] {com.ixnelia.quotes.R.layout.warrant_jnz_head_move_layout});
        sIncludes.setIncludes(0, 
            new String[] {"warrant_top_layout_binding_layout"},
            new int[] {10},
            new int[] {com.ixnelia.quotes.R.layout.warrant_top_layout_binding_layout});
        // Views that have an id but no expression get fixed slots 12 to 23. The constructor casts
        // by these numbers, so moving a view to a different slot here means changing its
        // bindings[n] cast as well.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.ixnelia.quotes.R.id.type_ll, 12);
        sViewsWithIds.put(com.ixnelia.quotes.R.id.type_img, 13);
        sViewsWithIds.put(com.ixnelia.quotes.R.id.due_date_rl, 14);
        sViewsWithIds.put(com.ixnelia.quotes.R.id.due_date_img, 15);
        sViewsWithIds.put(com.ixnelia.quotes.R.id.publisher_rl, 16);
        sViewsWithIds.put(com.ixnelia.quotes.R.id.publisher_img, 17);
        sViewsWithIds.put(com.ixnelia.quotes.R.id.ll_title_name, 18);
        sViewsWithIds.put(com.ixnelia.quotes.R.id.shaixuan, 19);
        sViewsWithIds.put(com.ixnelia.quotes.R.id.ll_layout, 20);
        sViewsWithIds.put(com.ixnelia.quotes.R.id.emptyFrameView, 21);
        sViewsWithIds.put(com.ixnelia.quotes.R.id.jnz_recyclerView, 22);
        sViewsWithIds.put(com.ixnelia.quotes.R.id.include_authority_layout, 23);
    }

    public WarrantJnzDataBindingLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills an array of exactly 24 entries,
        // using the two tables above to place included and id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    public WarrantJnzDataBindingLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of local observable fields, and it matches onFieldChange cases 0 and
        // 1. The casts must follow the base constructor's parameter order, so a wrong index fails
        // with a ClassCastException or binds the wrong view.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.RelativeLayout) bindings[14]
            , (com.evdevan.comm.base.BaseEmptyFrameView) bindings[21]
            , (com.velverio.market.view.MarketBottomAuthorityTipView) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.RelativeLayout) bindings[12]
            , (com.evdevan.comm.view.BaseHFragmentScrollView) bindings[8]
            , (com.ixnelia.quotes.databinding.WarrantJnzHeadMoveLayoutBinding) bindings[11]
            , (com.ixnelia.quotes.databinding.WarrantTopLayoutBindingLayoutBinding) bindings[10]
            );
        // Clears the tag each bound view carried in the layout so that mapBindings could find it,
        // which leaves the view's tag free for other use.
        this.headDivider.setTag(null);
        this.filterDivider.setTag(null);
        this.dueDateText.setTag(null);
        this.titleBar.setTag(null);
        this.filterBar.setTag(null);
        this.publisherText.setTag(null);
        this.rootLayout.setTag(null);
        this.titleNameText.setTag(null);
        this.typeText.setTag(null);
        this.headScrollView.setTag(null);
        // Links each included binding to this one so that its rebind requests are handled through
        // this binding's pass.
        setContainedBinding(this.headMoveLayout);
        setContainedBinding(this.topLayout);
        // Stores this binding on the root view so that it can be looked up again from that view.
        setRootTag(root);
        // Sets bit 0x8, so the first pass applies colors even though isNight is still null, which
        // reads as false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because a full pass covers any bits that were already
                // pending.
                mDirtyFlags = 0x8L;
        }
        // Invalidates the children too, so the executeBindingsOn calls at the end of
        // executeBindings redo their views as well.
        topLayout.invalidateAll();
        headMoveLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding's own mask is non-zero, or if either nested binding
        // still has work pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (topLayout.hasPendingBindings()) {
            return true;
        }
        if (headMoveLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only isNight is accepted, and any other id returns false. A value that is not a Boolean
        // throws a ClassCastException at the cast.
        boolean variableSet = true;
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsNight(@Nullable Boolean IsNight) {
        // The field is written before the bit is set, so the pass that sees 0x4 reads the new
        // value.
        this.isNight = IsNight;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingPropertyIds.isNight);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        topLayout.setLifecycleOwner(lifecycleOwner);
        headMoveLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Id 0 is the head-move child and id 1 is the top child, the same two fields counted by
        // the 2 passed to super. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onHeadMoveChange((com.ixnelia.quotes.databinding.WarrantJnzHeadMoveLayoutBinding) object, fieldId);
            case 1 :
                return onTopLayoutChange((com.ixnelia.quotes.databinding.WarrantTopLayoutBindingLayoutBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onHeadMoveChange(com.ixnelia.quotes.databinding.WarrantJnzHeadMoveLayoutBinding HeadMove, int fieldId) {
        // Only a whole-object change (_all) marks the child dirty and returns true. A
        // single-property change in the child returns false and leaves the mask untouched.
        if (fieldId == BindingPropertyIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onTopLayoutChange(com.ixnelia.quotes.databinding.WarrantTopLayoutBindingLayoutBinding TopLayout, int fieldId) {
        if (fieldId == BindingPropertyIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Takes the mask and resets it to 0 inside one lock. A setter that runs during the pass
        // therefore sets its bit for the next pass instead of having it wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isNight = this.isNight;
        boolean isNightBooleanValue = false;

        // Mask 0xc covers isNight (0x4) and invalidate-all (0x8). After only setIsNight(true),
        // dirtyFlags is 0x4 and 0x4 & 0xc = 4, so colors are applied. After only a head-move
        // change, dirtyFlags is 0x1 and 0x1 & 0xc = 0, so they are skipped.
        if ((dirtyFlags & 0xcL) != 0) {

                if (isNight != null) {
                    // read isNight.booleanValue()
                    isNightBooleanValue = isNight.booleanValue();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            com.evdevan.comm.utils.ChangeSkinUtils.setDividerColor(this.headDivider, isNightBooleanValue);
            com.evdevan.comm.utils.ChangeSkinUtils.setDividerColor(this.filterDivider, isNightBooleanValue);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase666(this.dueDateText, isNightBooleanValue);
            com.evdevan.comm.utils.ChangeSkinUtils.setBaseBarCl(this.titleBar, isNightBooleanValue);
            com.evdevan.comm.utils.ChangeSkinUtils.setBaseBarCl(this.filterBar, isNightBooleanValue);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase666(this.publisherText, isNightBooleanValue);
            com.evdevan.comm.utils.ChangeSkinUtils.setBaseBackgroundCl(this.rootLayout, isNightBooleanValue);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase666(this.titleNameText, isNightBooleanValue);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase666(this.typeText, isNightBooleanValue);
        }
        // Runs even when the color block was skipped, so child changes recorded by bits 0x1 and
        // 0x2 are executed here.
        executeBindingsOn(topLayout);
        executeBindingsOn(headMoveLayout);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
