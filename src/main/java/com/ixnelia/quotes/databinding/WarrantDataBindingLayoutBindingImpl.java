/*
 * Binds the warrants tab's layout, which includes two child layouts: the underlying's bar and the
 * sortable column titles. One Boolean, isNight, sets this page's background and is pushed into
 * both children as a plain boolean, with null becoming false. The parent drives the children:
 * invalidateAll and hasPendingBindings reach into them, and every executeBindings pass runs their
 * bindings after its own.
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
 * Written Impl of WarrantDataBindingLayoutBinding (none in the first commit). Slots: 0 root,
 * 1 the search bar (includes the underlying's bar, slot 2), 3 filter button, 4 name column,
 * 5 the header's scroller (includes the column titles, slot 6), 7 the list. isNight sets the
 * page's background and passes on to the two includes.
 */
public class WarrantDataBindingLayoutBindingImpl extends WarrantDataBindingLayoutBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    static {
        // Eight slots: the include in slot 1 fills slot 2 with a
        // WarrantTopLayoutBindingLayoutBinding, and the include in slot 5 fills slot 6 with a
        // WarrantHeadMoveLayoutBinding; the constructor's casts depend on these numbers.
        sIncludes = new IncludedLayouts(8);
        sIncludes.setIncludes(1, new String[]{"warrant_top_layout_binding_layout"}, new int[]{2},
                new int[]{R.layout.warrant_top_layout_binding_layout});
        sIncludes.setIncludes(5, new String[]{"warrant_head_move_layout"}, new int[]{6},
                new int[]{R.layout.warrant_head_move_layout});
    }
    public long mDirtyFlags = -1L;

    public WarrantDataBindingLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // No id map is passed, so every slot comes either from a binding tag or from one of the
        // two includes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, null));
    }

    private WarrantDataBindingLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[1]
                , (WarrantTopLayoutBindingLayoutBinding) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.LinearLayout) bindings[4]
                , (com.evdevan.comm.view.BaseHFragmentScrollView) bindings[5]
                , (WarrantHeadMoveLayoutBinding) bindings[6]
                , (com.pulltorefresh.library.PullToRefreshListView) bindings[7]);
        ((View) bindings[0]).setTag(null);
        searchLayout.setTag(null);
        filterButton.setTag(null);
        nameColumn.setTag(null);
        wHscrollview.setTag(null);
        refreshListView.setTag(null);
        // Registering the includes as contained bindings makes their rebind requests go through
        // this binding.
        setContainedBinding(stockHeader);
        setContainedBinding(sortHeader);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // The children are invalidated too, so a full refresh redraws the included layouts and not
        // only this page's background.
        stockHeader.invalidateAll();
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
        // Pending work in either include counts as pending here, even when this binding's own
        // flags are clear.
        return stockHeader.hasPendingBindings() || sortHeader.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean night = mIsNight != null && mIsNight;
        if ((dirtyFlags & 0x3L) != 0) {
            getRoot().setBackgroundColor(ContextCompat.getColor(getRoot().getContext(),
                    night ? R.color.notice_night_base_bg : R.color.white));
            // The children get isNight only when this binding's bits are dirty; with isNight null
            // they get false.
            stockHeader.setIsNight(night);
            sortHeader.setIsNight(night);
        }
        // Runs outside the dirty check, so changes made in a child since the last pass are still
        // applied.
        executeBindingsOn(stockHeader);
        executeBindingsOn(sortHeader);
    }
}
