/*
 * Binds the multi-market pager layout, whose only data-driven effect is the root background: night
 * mode picks night_base_bg, day mode skin_base_bg. The constructor maps five view slots, passes
 * them to the base binding and calls invalidateAll. setIsNight and invalidateAll each set a bit in
 * mDirtyFlags and ask for a rebind, and executeBindings consumes the bits and repaints the root.
 * There are no included layouts or observed fields, so onFieldChange always returns false.
 */
package com.fennoto.module.tradeassets.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.fennoto.module.tradeassets.R;

import unnamed.BindingPropertyIds;

public class BtradeFragmentMultiMarketVpBindingImpl extends BtradeFragmentMultiMarketVpBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // With no included layouts, the root sits in slot 0 and the four id-only views fill slots
        // 1 to 4, five slots in all.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_status_bar, 1);
        sViewsWithIds.put(R.id.market_tabs, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.vp_market, 4);
    }

    public BtradeFragmentMultiMarketVpBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public BtradeFragmentMultiMarketVpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed local fields, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (TabLayout) bindings[2]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[1]
            , (ViewPager2) bindings[4]
            );
        // rootLayout belongs to the base class and was filled from slot 0 in the super call above.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate bit. It lies inside the 0x3 mask tested in
                // executeBindings, so the root background is set on the first pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than isNight returns false, and a value that is not a Boolean fails at the
        // cast.
        if(BindingPropertyIds.isNight == variableId) {
            setIsNight((Boolean) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsNight(@Nullable Boolean IsNight) {
        this.isNight = IsNight;
        synchronized(this) {
            // 0x1 marks isNight as changed, so the pass that follows repaints the root.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingPropertyIds.isNight);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Flags are read and reset in one locked step, so a change made during this pass is kept
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean IsNight = isNight;
        int rootLayoutColor;

        // Mask 0x3 covers both bits. Example: setIsNight(null) sets 0x1, safeUnbox gives false,
        // and the root gets skin_base_bg.
        if ((dirtyFlags & 0x3L) != 0) {
            boolean safeUnboxIsNight = ViewDataBinding.safeUnbox(IsNight);
            if((dirtyFlags & 0x3L) != 0) {
                if(safeUnboxIsNight) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

            rootLayoutColor = getColorFromResource(rootLayout, safeUnboxIsNight ? R.color.night_base_bg : R.color.skin_base_bg);
        }
        else {
            rootLayoutColor = 0;
        }
        // The background is written only when the color above was computed, so the zero
        // placeholder is never applied.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(rootLayoutColor));
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isNight
        flag 1 (0x2L): null
    flag mapping end*/
}
