/*
 * Colours one row of the A50 list for day or night. The row's views come from a 7-slot array built
 * by mapBindings. A nullable isNight flag drives the text and divider colours: setting it marks
 * bit 0x1, invalidating sets bit 0x4, and either requests a rebind. executeBindings snapshots the
 * bits, resolves three colours from the flag and applies them to the primary text, secondary text
 * and divider.
 */
package com.ixnelia.quotes.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.quotes.R;

import unnamed.BindingPropertyIds;

public class MarketA50ItemBindingImpl extends MarketA50ItemBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Views with ids but no expressions take slots 4 to 6, after the tagged row, texts and
        // divider in slots 0 to 3.
        sViewsWithIds.put(R.id.tv_jg, 4);
        sViewsWithIds.put(R.id.ll_zdf, 5);
        sViewsWithIds.put(R.id.tv_zdf, 6);
    }
    // views
    @NonNull
    public final android.view.View divider;
    /**
     * Bit 0x1 is an isNight change and bit 0x4 a full invalidation; starting at all ones keeps
     * hasPendingBindings true until the constructor resets it.
     */
    public long mDirtyFlags = -1L;

    public MarketA50ItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public MarketA50ItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            );
        this.itemLayout.setTag(null);
        this.divider = (android.view.View) bindings[3];
        this.divider.setTag(null);
        this.secondaryText.setTag(null);
        this.primaryText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        if (BindingPropertyIds.isNight == variableId) {
            // A reference cast, so null is stored and later read as day mode.
            setIsNight((java.lang.Boolean) variable);
        }
        else if (BindingPropertyIds.host == variableId) {
            // The host id expects a Fragment, and any other type throws ClassCastException.
            setFragment((androidx.fragment.app.Fragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsNight(@Nullable java.lang.Boolean IsNight) {
        this.mIsNight = IsNight;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingPropertyIds.isNight);
        super.requestRebind();
    }
    public void setFragment(@Nullable androidx.fragment.app.Fragment Fragment) {
        this.mFragment = Fragment;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        default:
            return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the bits under the lock keeps a concurrent setIsNight from being
        // lost; its bit is handled now or on the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean IsNight = this.mIsNight;
        int primaryTextColor = 0;
        int secondaryTextColor = 0;
        int dividerColor = 0;

        if ((dirtyFlags & 0x5L) != 0) {
                // safeUnbox maps null to false. Example: a row bound before isNight is set shows
                // jyb_base_color_333 primary text and jyb_base_color_999 secondary text.
                boolean androidxDatabindingViewDataBindingSafeUnboxIsNight = androidx.databinding.ViewDataBinding.safeUnbox(IsNight);

                if(androidxDatabindingViewDataBindingSafeUnboxIsNight) {
                        dirtyFlags |= 0x150L;
                }
                else {
                        dirtyFlags |= 0xA8L;
                }
                // Each colour is resolved through its own view, and at night the texts switch to
                // jyb_base_color_ccc and color_666B74.
                primaryTextColor = androidx.databinding.ViewDataBinding.getColorFromResource(this.primaryText, androidxDatabindingViewDataBindingSafeUnboxIsNight ? R.color.jyb_base_color_ccc : R.color.jyb_base_color_333);
                secondaryTextColor = androidx.databinding.ViewDataBinding.getColorFromResource(this.secondaryText, androidxDatabindingViewDataBindingSafeUnboxIsNight ? R.color.color_666B74 : R.color.jyb_base_color_999);
                // The divider colour is wrapped into a drawable and set as the background below,
                // not as a text colour.
                dividerColor = androidx.databinding.ViewDataBinding.getColorFromResource(this.divider, androidxDatabindingViewDataBindingSafeUnboxIsNight ? R.color.night_base_item_divide_color : R.color.jyb_base_color_F2F9);
        }
        // Uses the same 0x5 mask as the block above, so the zero defaults are never applied to the
        // views.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.divider, androidx.databinding.adapters.Converters.convertColorToDrawable(dividerColor));
                this.secondaryText.setTextColor(secondaryTextColor);
                this.primaryText.setTextColor(primaryTextColor);
        }
    }
}
