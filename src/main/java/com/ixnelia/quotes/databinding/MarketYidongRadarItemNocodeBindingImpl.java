/*
 * Maps four text views into slots 1 to 4 and recolours two of them from the night flag. One dirty
 * boolean, held under the lock on this, is raised by setIsNight and by invalidateAll, each of
 * which also requests a rebind. executeBindings lowers it and then sets both colours on every
 * pass.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixnelia.quotes.R;

/**
 * Binding of layout/market_yidong_radar_item_nocode (the first commit has no Impl for it): hands
 * over its views by id; the night flag colours the time and the name.
 */
public class MarketYidongRadarItemNocodeBindingImpl extends MarketYidongRadarItemNocodeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Traced through the constructor: amount goes to c, name to d, time to e and label to f,
        // so executeBindings colours the time and name views.
        sViewsWithIds.put(R.id.tv_yidong_amount, 1);
        sViewsWithIds.put(R.id.tv_yidong_name, 2);
        sViewsWithIds.put(R.id.tv_yidong_time, 3);
        sViewsWithIds.put(R.id.tv_yidong_label, 4);
    }

    private boolean dirty = true;

    public MarketYidongRadarItemNocodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: index 0 is the root, 1 to 4 the text views; the constructor then clears the
        // root's plain tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private MarketYidongRadarItemNocodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        ((View) bindings[0]).setTag(null);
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
        // safeUnbox maps null to false, so a flag never set gives the day colours.
        boolean night = safeUnbox(mIsNight);
        // Night picks color_666B74 for e and jyb_base_color_ccc for d; day picks
        // jyb_base_color_999 and jyb_base_color_333. c and f are not recoloured here.
        e.setTextColor(getColorFromResource(e, night ? R.color.color_666B74 : R.color.jyb_base_color_999));
        d.setTextColor(getColorFromResource(d, night ? R.color.jyb_base_color_ccc : R.color.jyb_base_color_333));
    }
}
