/*
 * Concrete binding for the CBBC tab. The constructor maps the layout into eleven slots, hands them
 * to the base class and registers the two included bindings. A long of dirty bits records what
 * must be applied: setIsNight sets 0x1 and invalidateAll sets 0x2. executeBindings takes and
 * clears those bits under the lock, applies the night colour to the root, forwards the flag to
 * both includes and then runs their own pending bindings.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;

import com.ixnelia.quotes.R;

import unnamed.BindingPropertyIds;

/**
 * Written Impl of CbbcDataBindingLayoutBinding (none in the first commit). Slots: 0 root,
 * 1 the search bar (includes the underlying's bar, slot 2), 3-6 the title cells and the filter
 * button, 7 name column, 8 the header's scroller (includes the column titles, slot 9), 10 the
 * list. isNight sets the page's background and passes on to the two includes.
 */
public class CbbcDataBindingLayoutBindingImpl extends CbbcDataBindingLayoutBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    static {
        // Eleven slots. Slot 1 holds the include at slot 2 and slot 8 holds the include at slot 9,
        // each given with its layout name and id.
        sIncludes = new IncludedLayouts(11);
        sIncludes.setIncludes(1, new String[]{"warrant_top_layout_binding_layout"}, new int[]{2},
                new int[]{R.layout.warrant_top_layout_binding_layout});
        sIncludes.setIncludes(8, new String[]{"cbbc_head_move_layout"}, new int[]{9},
                new int[]{R.layout.cbbc_head_move_layout});
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x2.
     */
    public long mDirtyFlags = -1L;

    public CbbcDataBindingLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, null));
    }

    private CbbcDataBindingLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[1]
                , (WarrantTopLayoutBindingLayoutBinding) bindings[2]
                , (android.widget.RelativeLayout) bindings[3]
                , (android.widget.RelativeLayout) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.RelativeLayout) bindings[6]
                , (android.widget.LinearLayout) bindings[7]
                , (com.evdevan.comm.view.BaseHFragmentScrollView) bindings[8]
                , (CbbcHeadMoveLayoutBinding) bindings[9]
                , (com.pulltorefresh.library.PullToRefreshListView) bindings[10]);
        ((View) bindings[0]).setTag(null);
        // Slots 2 and 9 hold included bindings, not views, so casting them to View would throw;
        // only the view slots get their tags cleared.
        for (int i = 1; i <= 10; i++) {
            if (i != 2 && i != 9) {
                ((View) bindings[i]).setTag(null);
            }
        }
        setContainedBinding(underlyingBar);
        setContainedBinding(sortHeader);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR, so a pending isNight bit is dropped. 0x2 alone
            // still makes the next pass apply the colour, because executeBindings tests 0x3.
            mDirtyFlags = 0x2L;
        }
        underlyingBar.invalidateAll();
        sortHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The own flags are checked under the lock; the includes are asked only when those flags
        // are zero.
        return underlyingBar.hasPendingBindings() || sortHeader.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only isNight is handled. A value of another type fails the Boolean cast, and false tells
        // the caller the id is unknown.
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setIsNight(@Nullable Boolean isNight) {
        this.mIsNight = isNight;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingPropertyIds.isNight);
        // Schedules a later pass rather than applying at once, so several sets made before it cost
        // one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the count passed up is 0), so nothing here marks the
        // binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Null counts as day. For example, setIsNight(true) after construction makes the bits 0x3;
        // this pass reads them, clears them to 0, picks notice_night_base_bg and passes true to
        // both includes.
        boolean night = mIsNight != null && mIsNight;
        if ((dirtyFlags & 0x3L) != 0) {
            getRoot().setBackgroundColor(ContextCompat.getColor(getRoot().getContext(),
                    night ? R.color.notice_night_base_bg : R.color.white));
            underlyingBar.setIsNight(night);
            sortHeader.setIsNight(night);
        }
        // These run on every pass whatever the bits, so changes pending inside the includes are
        // flushed too.
        executeBindingsOn(underlyingBar);
        executeBindingsOn(sortHeader);
    }
}
