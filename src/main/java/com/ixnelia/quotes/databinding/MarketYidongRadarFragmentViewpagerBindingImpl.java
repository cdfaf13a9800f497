/*
 * Collects the seven pager views by id into slots 1 to 7 and passes them in that order to the
 * abstract constructor. The night flag is accepted through setIsNight or setVariable but is only
 * stored. Nothing marks it dirty or requests a rebind, and executeBindings is empty, so the value
 * reaches callers only via getIsNight.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixnelia.quotes.R;

/**
 * Binding of layout/market_yidong_radar_fragment_viewpager (the first commit has no Impl for it): hands over its views by id.
 */
public class MarketYidongRadarFragmentViewpagerBindingImpl extends MarketYidongRadarFragmentViewpagerBinding {

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each slot number here must agree with the constructor's index and cast; for example,
        // slot 2 is cast to SlidingTabLayout and slot 7 to ViewPager.
        sViewsWithIds.put(R.id.yidong_prompt_layout, 1);
        sViewsWithIds.put(R.id.yidong_tab_strip, 2);
        sViewsWithIds.put(R.id.yidong_radio_group, 3);
        sViewsWithIds.put(R.id.rb_gegu, 4);
        sViewsWithIds.put(R.id.rb_optional, 5);
        sViewsWithIds.put(R.id.rb_all, 6);
        sViewsWithIds.put(R.id.yidong_view_pager, 7);
    }

    public MarketYidongRadarFragmentViewpagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: index 0 is the root, 1 to 7 the mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private MarketYidongRadarFragmentViewpagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[1]
            , (com.flyco.tablayout.SlidingTabLayout) bindings[2]
            , (android.widget.RadioGroup) bindings[3]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[6]
            , (androidx.viewpager.widget.ViewPager) bindings[7]
            );
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setIsNight(@Nullable java.lang.Boolean isNight) {
        this.mIsNight = isNight;
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, since no binding state is ever dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the isNight id is accepted and any other returns false; a non-Boolean value fails
        // the cast with ClassCastException.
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
