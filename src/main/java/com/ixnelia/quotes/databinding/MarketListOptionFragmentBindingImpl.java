/*
 * Binds a fragment layout whose root is a pull-to-refresh scroll view holding one linear layout,
 * into which five row layouts are included, and pushes one day/night flag through all of them.
 * Setting isNight marks a dirty bit and requests a rebind. executeBindings then copies the flag
 * into each included binding, restyles the inner layout's background through ChangeSkinUtils, and
 * runs the pending bindings of all five children. When an included binding reports a whole-object
 * change, onFieldChange raises a matching dirty bit, so hasPendingBindings reports work until the
 * next pass clears mDirtyFlags.
 */
package com.ixnelia.quotes.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evdevan.comm.utils.ChangeSkinUtils;
import com.ixnelia.quotes.R;

import unnamed.BindingPropertyIds;

public class MarketListOptionFragmentBindingImpl extends MarketListOptionFragmentBinding {

    /**
     * Seven binding slots are described. Slot 1, the inner linear layout, holds the five included
     * layouts, which land in slots 2 to 6 in the same order as the names and layout ids listed.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, 
            new String[] {"market_doomsday_option_viewholder", "us_option_movement_viewholder", "market_fragment_option_rank_stock_viewholder", "market_fragment_option_rank_viewholder", "market_fragment_option_news_viewholder"},
            new int[] {2, 3, 4, 5, 6},
            new int[] {R.layout.market_doomsday_option_viewholder, R.layout.us_option_movement_viewholder, R.layout.market_fragment_option_rank_stock_viewholder, R.layout.market_fragment_option_rank_viewholder, R.layout.market_fragment_option_news_viewholder});
        // No view is located by id alone; every slot is the root, the inner layout or an include.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    /**
     * mapBindings walks the root and fills a seven-element array: index 0 is the root, 1 is the
     * inner layout and 2-6 are the included bindings. The second constructor then casts these in
     * place.
     */
    public MarketListOptionFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public MarketListOptionFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 tells the base class how many observable children it tracks, matching local field
        // ids 0-4 in onFieldChange. Each cast must match the include order above: slot 2 is the
        // doomsday row, slot 3 the US option movement row, and so on.
        super(bindingComponent, root, 5
            , (com.ixnelia.quotes.databinding.MarketDoomsdayOptionViewholderBinding) bindings[2]
            , (com.ixnelia.quotes.databinding.MarketFragmentOptionRankStockViewholderBinding) bindings[4]
            , (com.ixnelia.quotes.databinding.MarketFragmentOptionNewsViewholderBinding) bindings[6]
            , (com.ixnelia.quotes.databinding.MarketFragmentOptionRankViewholderBinding) bindings[5]
            , (com.pulltorefresh.library.PullToRefreshScrollView) bindings[0]
            , (com.ixnelia.quotes.databinding.UsOptionMovementViewholderBinding) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[1];
        // Clearing the tag removes the marker mapBindings used to find this view.
        this.mboundView0.setTag(null);
        // Each included binding is registered as contained, so its own rebind requests are routed
        // through this binding.
        setContainedBinding(this.a);
        setContainedBinding(this.b);
        setContainedBinding(this.c);
        setContainedBinding(this.d);
        this.e.setTag(null);
        setContainedBinding(this.f);
        setRootTag(root);
        // Field initializers have already run, so mDirtyFlags is all ones here. This call narrows
        // it to the single invalidate bit and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Only flag 6 (0x40) is kept. executeBindings treats it like an isNight change through its
        // 0x60 mask, and each child is invalidated too so all of them redraw fully.
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        a.invalidateAll();
        f.invalidateAll();
        b.invalidateAll();
        d.invalidateAll();
        c.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding has any dirty bit or any of the five children still has work;
        // the children are asked only after the lock is released.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (a.hasPendingBindings()) {
            return true;
        }
        if (f.hasPendingBindings()) {
            return true;
        }
        if (b.hasPendingBindings()) {
            return true;
        }
        if (d.hasPendingBindings()) {
            return true;
        }
        if (c.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only isNight is accepted; any other id returns false, so the caller knows this binding
        // does not own that variable.
        boolean variableSet = true;
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsNight(boolean IsNight) {
        // The value is stored before the bit is set, so the next pass reads the new value.
        // notifyPropertyChanged informs observers of this binding, and requestRebind schedules
        // executeBindings.
        this.mIsNight = IsNight;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BindingPropertyIds.isNight);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        a.setLifecycleOwner(lifecycleOwner);
        f.setLifecycleOwner(lifecycleOwner);
        b.setLifecycleOwner(lifecycleOwner);
        d.setLifecycleOwner(lifecycleOwner);
        c.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0-4 are the five tracked children; an unknown id returns false and schedules
        // nothing.
        switch (localFieldId) {
            case 0 :
                return onDoomsdayOptionChanged((com.ixnelia.quotes.databinding.MarketDoomsdayOptionViewholderBinding) object, fieldId);
            case 1 :
                return onNewsChanged((com.ixnelia.quotes.databinding.MarketFragmentOptionNewsViewholderBinding) object, fieldId);
            case 2 :
                return onRankStockChanged((com.ixnelia.quotes.databinding.MarketFragmentOptionRankStockViewholderBinding) object, fieldId);
            case 3 :
                return onUsMovementChanged((com.ixnelia.quotes.databinding.UsOptionMovementViewholderBinding) object, fieldId);
            case 4 :
                return onRankChanged((com.ixnelia.quotes.databinding.MarketFragmentOptionRankViewholderBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onDoomsdayOptionChanged(com.ixnelia.quotes.databinding.MarketDoomsdayOptionViewholderBinding DoomsdayOption, int fieldId) {
        // Only a whole-object change (_all) counts; any other field id is ignored and returns
        // false. A true result sets bit 0x1, so hasPendingBindings reports work. The handlers
        // below apply the same rule with bits 0x2, 0x4, 0x8 and 0x10.
        if (fieldId == BindingPropertyIds._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onNewsChanged(com.ixnelia.quotes.databinding.MarketFragmentOptionNewsViewholderBinding News, int fieldId) {
        if (fieldId == BindingPropertyIds._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onRankStockChanged(com.ixnelia.quotes.databinding.MarketFragmentOptionRankStockViewholderBinding RankStock, int fieldId) {
        if (fieldId == BindingPropertyIds._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onUsMovementChanged(com.ixnelia.quotes.databinding.UsOptionMovementViewholderBinding UsMovement, int fieldId) {
        if (fieldId == BindingPropertyIds._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onRankChanged(com.ixnelia.quotes.databinding.MarketFragmentOptionRankViewholderBinding Rank, int fieldId) {
        if (fieldId == BindingPropertyIds._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The bits are read and cleared under the lock, so a setter called during this pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isNight = mIsNight;

        // 0x60 covers isNight (0x20) and invalidate-all (0x40). After setIsNight(true) the flags
        // hold 0x20, and 0x20 & 0x60 is nonzero, so the value reaches every child and the inner
        // background. A child-only bit such as 0x1 skips this block.
        if ((dirtyFlags & 0x60L) != 0) {
            this.a.setIsNight(isNight);
            ChangeSkinUtils.setBaseBackgroundCl(this.mboundView0, isNight);
            this.b.setIsNight(isNight);
            this.c.setIsNight(isNight);
            this.d.setIsNight(isNight);
            this.f.setIsNight(isNight);
        }
        // Children run after they receive isNight, so they apply the new value in this same pass.
        executeBindingsOn(a);
        executeBindingsOn(f);
        executeBindingsOn(b);
        executeBindingsOn(d);
        executeBindingsOn(c);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): a
        flag 1 (0x2L): c
        flag 2 (0x4L): b
        flag 3 (0x8L): f
        flag 4 (0x10L): d
        flag 5 (0x20L): isNight
        flag 6 (0x40L): null
    flag mapping end*/
}
