/*
 * Reads the root frame and the ComposeView from the inflated tree and paints the frame's
 * background from the night flag. One dirty boolean covers every change: setIsNight and
 * invalidateAll raise it and request a rebind, and executeBindings lowers it and always reapplies
 * the background.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixnelia.quotes.R;

/**
 * Binding of layout/market_yejicalendar_compose_layout (the first commit has no Impl for it): hands
 * over the Compose view; the night flag sets the frame's background.
 */
public class MarketYejicalendarComposeLayoutBindingImpl extends MarketYejicalendarComposeLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // compose_view lands in slot 1 of the bindings array, which the constructor casts to
        // ComposeView; slot 0 is the root.
        sViewsWithIds.put(R.id.compose_view, 1);
    }

    private final View frame;
    /**
     * Starts true; every access holds the lock on this.
     */
    private boolean dirty = true;

    public MarketYejicalendarComposeLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private MarketYejicalendarComposeLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (androidx.compose.ui.platform.ComposeView) bindings[1]);
        frame = (View) bindings[0];
        // Clears the plain tag that data binding used to locate the root, after mapBindings has
        // read it.
        frame.setTag(null);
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
        synchronized (this) {
            dirty = false;
        }
        // safeUnbox turns null into false, so an unset flag gives the jyb_base_white background
        // and true gives color_night_bg. Lowering the flag before painting means a setIsNight
        // arriving during this pass raises it again and schedules another bind.
        frame.setBackgroundColor(getColorFromResource(frame, safeUnbox(mIsNight) ? R.color.color_night_bg : R.color.jyb_base_white));
    }
}
