/*
 * Builds one US ranking page's binding. mapBindings collects the root and the id'd views into a
 * 10-slot array, and the private constructor casts them onto the fields. A click listener on the
 * change-rate title calls selectTab(1) on whatever listener is set at tap time. The setters only
 * store values and executeBindings applies nothing, so hasPendingBindings always reports false.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixnelia.quotes.R;
import com.ixnelia.quotes.quotes.fragment.MarketUSPublicFragment;

/**
 * Binding of layout/market_us_public_layout (the first commit has no Impl for it): hands over its
 * views by id; a tap on the change-rate title goes to the listener's selectTab(1).
 */
public class MarketUsPublicLayoutBindingImpl extends MarketUsPublicLayoutBinding {

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The numbers index the bindings array; rootLayout is taken from slot 0, the root itself.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.us_public_root, 1);
        sViewsWithIds.put(R.id.us_public_header, 2);
        sViewsWithIds.put(R.id.us_public_tab_volume, 3);
        sViewsWithIds.put(R.id.us_public_tab_price, 4);
        sViewsWithIds.put(R.id.us_public_tab_change_rate, 5);
        sViewsWithIds.put(R.id.us_public_divider, 6);
        sViewsWithIds.put(R.id.recycler_view, 7);
        sViewsWithIds.put(R.id.emptyFrameView, 8);
        sViewsWithIds.put(R.id.us_public_more, 9);
    }

    public MarketUsPublicLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots cover indices 0 to 9; null means no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private MarketUsPublicLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (View) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.evdevan.comm.base.BaseEmptyFrameView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        setRootTag(root);
        // mListener is read inside the handler, so with no listener set the tap is ignored, and a
        // listener set later takes effect on the next tap.
        tabChangeRate.setOnClickListener(v -> {
            MarketUSPublicFragment listener = mListener;
            if (listener != null) {
                listener.selectTab(1);
            }
        });
        invalidateAll();
    }

    @Override
    public void setIsNight(@Nullable java.lang.Boolean isNight) {
        this.mIsNight = isNight;
    }

    @Override
    public void setListener(@Nullable MarketUSPublicFragment listener) {
        this.mListener = listener;
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // False in every case, since executeBindings has nothing to apply.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the isNight id is matched; every other id, including the listener's, returns false,
        // so the listener is set through setListener.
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
    }
}
