/*
 * Holds the list screen's views and has no bound variables of its own; all binding work goes to
 * the included header binding, moveHeaderTitleBinding. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each forward to that child, so the child stays in step
 * with this parent. The child is also observed as local field 0. A change it reports through
 * onFieldChange sets bit 0x1 here, and hasPendingBindings then stays true until the next
 * executeBindings.
 */
package com.ixnelia.module_watchlist.databinding;

import android.view.View;

import com.ixnelia.module_watchlist.R;

import unnamed.BindingPropertyIds;

public class MystockNewFragmentListBindingImpl extends MystockNewFragmentListBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are 21 slots. Slot 1, headerContainer, includes layout
        // mystock_new_move_header_title, and that layout's binding goes into slot 2. The ids below
        // fill slots 3 to 20.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(1, 
            new String[] {"mystock_new_move_header_title"},
            new int[] {2},
            new int[] {R.layout.mystock_new_move_header_title});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.divider3, 3);
        sViewsWithIds.put(R.id.ll_header, 4);
        sViewsWithIds.put(R.id.ll_title_name, 5);
        sViewsWithIds.put(R.id.title_name, 6);
        sViewsWithIds.put(R.id.iv_edit, 7);
        sViewsWithIds.put(R.id.iv_change_style, 8);
        sViewsWithIds.put(R.id.iv_restore_sort, 9);
        sViewsWithIds.put(R.id.hscrollview_header, 10);
        sViewsWithIds.put(R.id.divide4, 11);
        sViewsWithIds.put(R.id.refreshLayout, 12);
        sViewsWithIds.put(R.id.recyclerView, 13);
        sViewsWithIds.put(R.id.iv_righttitle_scroll_bg, 14);
        sViewsWithIds.put(R.id.rl_empty_view, 15);
        sViewsWithIds.put(R.id.iv_empty_add, 16);
        sViewsWithIds.put(R.id.iv_empty_no_data, 17);
        sViewsWithIds.put(R.id.tv_empty_add, 18);
        sViewsWithIds.put(R.id.tv_no_data, 19);
        sViewsWithIds.put(R.id.composeView, 20);
    }

    public MystockNewFragmentListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    public MystockNewFragmentListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed local field, which holds the included header binding and is
        // dispatched in onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.compose.ui.platform.ComposeView) bindings[20]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (com.velverio.market.view.tableview.view.BaseTableScrollView) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[5]
            , (com.ixnelia.module_watchlist.databinding.MystockNewMoveHeaderTitleBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            );
        this.headerContainer.setTag(null);
        // Makes the child's rebind requests go through this parent, so parent and child are bound
        // in the same pass.
        setContainedBinding(this.moveHeaderTitleBinding);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so a full rebind also refreshes the included header.
        moveHeaderTitleBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A child with pending work keeps this binding pending even when its own flags are 0.
        if (moveHeaderTitleBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the child's LiveData bindings follow the same lifecycle.
        moveHeaderTitleBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMoveHeaderTitle((com.ixnelia.module_watchlist.databinding.MystockNewMoveHeaderTitleBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeMoveHeaderTitle(com.ixnelia.module_watchlist.databinding.MystockNewMoveHeaderTitleBinding MoveHeaderTitle, int fieldId) {
        // Only the _all notification dirties the parent; any other field id returns false and is
        // ignored.
        if (fieldId == BindingPropertyIds._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing of its own is bound, so the flags are simply cleared before the child runs.
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs the child's pending bindings, if it has any, within this pass.
        executeBindingsOn(moveHeaderTitleBinding);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
