/*
 * Binds a fund scroller item so that its two text views, tvChange and tvTicker, take the same
 * night or day text colour. setIsNight sets bit 0x1 and invalidateAll sets bit 0x2.
 * executeBindings clears the flags under the lock and, when either bit is set, resolves the colour
 * for each view and applies it. The root layout, the icon and the other two text views receive no
 * bound values.
 */
package com.ixnelia.quotes.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.quotes.R;

import unnamed.BindingPropertyIds;

public class ArkItemFundRollLayoutBindingImpl extends ArkItemFundRollLayoutBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 3 to 5 hold views that have an id but no binding expression.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.xj, 3);
        sViewsWithIds.put(R.id.zdf, 4);
        sViewsWithIds.put(R.id.iv_zdf_icon, 5);
    }
    // views
    public final LinearLayout llRoot;
    /**
     * tvChange is expression-bound but is kept in this class rather than passed to the base
     * constructor.
     */
    public final TextView tvChange;
    // runtime flags
    public long mDirtyFlags = -1L;

    public ArkItemFundRollLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects 6 views from root into an array indexed by slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ArkItemFundRollLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[5]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
        this.llRoot = (LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.tvChange = (TextView) bindings[2];
        this.tvChange.setTag(null);
        this.tvTicker.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial -1 flags with the full-rebind bit, which the 0x3 apply mask
                // includes.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsNight(Boolean isNight) {
        // A null value behaves as false, giving day colours, after unboxing.
        this.mIsNight = isNight;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingPropertyIds.isNight);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Boolean isNight = mIsNight;
        // For example, setIsNight(true) leaves flags 0x1, and 0x1 & 0x3 is nonzero, so both views
        // get the night colour resource.
        long isNightDirty = dirtyFlags & 0x3L;
        int textColor;
        int textColor2;
        if (isNightDirty != 0L) {
            boolean night = ViewDataBinding.safeUnbox(isNight);
            if (isNightDirty != 0L) {
                // records which branch of each conditional expression was taken
                dirtyFlags |= night ? 40L : 20L;
            }
            textColor = ViewDataBinding.getColorFromResource(tvChange,
                    night ? R.color.color_CCCCCC : R.color.jyb_base_color_333);
            textColor2 = ViewDataBinding.getColorFromResource(tvTicker,
                    night ? R.color.color_CCCCCC : R.color.jyb_base_color_333);
        } else {
            // These zeros are never applied, because the apply block tests the same 0x3 mask.
            textColor = 0;
            textColor2 = 0;
        }
        if ((dirtyFlags & 0x3L) != 0L) {
            this.tvChange.setTextColor(textColor);
            this.tvTicker.setTextColor(textColor2);
        }
    }
}
