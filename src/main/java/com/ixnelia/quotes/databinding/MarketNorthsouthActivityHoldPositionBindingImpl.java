/*
 * Links the hold-position activity's night flag to its root background through one dirty flag that
 * the instance lock guards. setIsNight and invalidateAll raise the flag and request a rebind, and
 * the library's later executeBindings pass reads and clears it before recolouring the root.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evdevan.comm.utils.ChangeSkinUtils;
import com.ixnelia.quotes.R;

/**
 * Binding of layout/market_northsouth_activity_hold_position (the first commit has no Impl for it): hands over its
 * views by id; the night flag colours the page's background.
 */
public class MarketNorthsouthActivityHoldPositionBindingImpl extends MarketNorthsouthActivityHoldPositionBinding {

    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 holds the root, so
     * the three ids take slots 1 to 3, and the constructor casts each slot by that index.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tabLayout, 1);
        sViewsWithIds.put(R.id.top_titleview, 3);
        sViewsWithIds.put(R.id.viewPager, 2);
    }

    /**
     * Starts true so the first pass applies the background even if setIsNight is never called.
     */
    private boolean dirty = true;

    public MarketNorthsouthActivityHoldPositionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private MarketNorthsouthActivityHoldPositionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.flyco.tablayout.SlidingTabLayout) bindings[1]
            , (com.evdevan.comm.view.TopTitleView) bindings[3]
            , (androidx.viewpager.widget.ViewPager) bindings[2]
            );
        ((View) bindings[0]).setTag(null);
        // Tags the root with this binding so that library lookups on the view, such as
        // DataBindingUtil.getBinding, find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setIsNight(@Nullable java.lang.Boolean isNight) {
        this.mIsNight = isNight;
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
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirty;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (unnamed.BindingPropertyIds.isNight == variableId) {
            setIsNight((java.lang.Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        boolean changed;
        synchronized (this) {
            // Reading and clearing happen in one locked step, so a setIsNight that lands after
            // this raises the flag again and gets a pass of its own.
            changed = dirty;
            dirty = false;
        }
        if (changed) {
            // Null and false both give the day colour; only TRUE gives night.
            boolean night = mIsNight != null && mIsNight;
            ChangeSkinUtils.getInstance().setBaseBackgroudColor(getRoot(), night);
        }
    }
}
