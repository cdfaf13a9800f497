/*
 * Wires the ETF block ranking layout to its binding and repaints it when the night flag changes.
 * The constructor maps six views and the included column-title binding into one array, hands them
 * to the base and marks everything dirty. setIsNight and invalidateAll raise a single dirty flag,
 * which executeBindings reads and clears under the object's lock. When the flag was set, it paints
 * the root background and the name/code title; it then runs the included binding's pass on every
 * call.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evdevan.comm.utils.ChangeSkinUtils;
import com.ixnelia.quotes.R;

/**
 * Binding of layout/activity_etf_block_rank (the first commit has no Impl for it): hands over its
 * views by id and the included column titles' binding; the night flag colours the header and the
 * list's background.
 */
public class ActivityEtfBlockRankBindingImpl extends ActivityEtfBlockRankBinding {

    /**
     * Places the included column-title layout inside the view at index 2 (the header scroll view);
     * the included binding itself takes slot 3 of the 7-slot array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(2,
            new String[] {"marke_etft_rank_head_item"},
            new int[] {3},
            new int[] {R.layout.marke_etft_rank_head_item});
        // Maps ids to array slots. With the root at 0 and the include at 3, these views fill slots
        // 1, 2, 4, 5 and 6, which the private constructor casts in that order.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_titleview, 1);
        sViewsWithIds.put(R.id.etf_header_scroll_view, 2);
        sViewsWithIds.put(R.id.rels, 4);
        sViewsWithIds.put(R.id.market_codeName, 5);
        sViewsWithIds.put(R.id.etf_rank_list_view, 6);
    }

    /**
     * One flag covers both the variable and a full refresh. Starting at true makes the first pass
     * paint even if isNight was never set.
     */
    private boolean dirty = true;

    public ActivityEtfBlockRankBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills a 7-slot array (the root plus six entries)
        // from the include table and id table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivityEtfBlockRankBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.evdevan.comm.view.TopTitleView) bindings[1]
            , (com.velverio.market.module.newstock.view.LinkHorizontalScrollView) bindings[2]
            , (MarkeEtftRankHeadItemBinding) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (com.pulltorefresh.library.PullToRefreshListView) bindings[6]
            );
        ((View) bindings[0]).setTag(null);
        // Registers the included binding as a child so it follows this binding's lifecycle;
        // invalidateAll and hasPendingBindings below also reach into it.
        setContainedBinding(this.sortHeader);
        setRootTag(root);
        // Marks everything dirty, so the first pass paints with day colours while mIsNight is
        // still null.
        invalidateAll();
    }

    @Override
    public void setIsNight(@Nullable java.lang.Boolean isNight) {
        this.mIsNight = isNight;
        // The flag is set under the same lock executeBindings uses. A set that lands during a pass
        // is therefore either seen by that pass or leaves the flag true for the next one.
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirty = true;
        }
        sortHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirty) {
                return true;
            }
        }
        // Pending is true if this binding is dirty or if the column titles still have work of
        // their own.
        return sortHeader.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only isNight is accepted. Any other id returns false so the caller knows it was not
        // taken; a non-Boolean value fails the cast with ClassCastException.
        if (unnamed.BindingPropertyIds.isNight == variableId) {
            setIsNight((java.lang.Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so a field change never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        boolean changed;
        // Reads and clears the flag in one locked step, so each change is painted once.
        synchronized (this) {
            changed = dirty;
            dirty = false;
        }
        if (changed) {
            // Null counts as day: mIsNight null gives night false, and Boolean.TRUE gives true.
            boolean night = mIsNight != null && mIsNight;
            ChangeSkinUtils.getInstance().setBaseBackgroudColor(getRoot(), night);
            ChangeSkinUtils.getInstance().setBase666Color(marketCodeName, night);
        }
        // This sits outside the changed check, so the column titles' own pending bindings still
        // run when the night flag has not changed.
        executeBindingsOn(sortHeader);
    }
}
