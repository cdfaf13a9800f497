/*
 * Styles one row of a money-flow list for night or day mode, driven by a nullable Boolean,
 * isNight. The root layout, a title text and a divider view are bound, while three content texts
 * are only located by id. setIsNight stores the value, sets bit 0x1 and requests a rebind, while
 * invalidateAll sets 0x2. executeBindings takes and clears the bits under the object lock. If
 * either bit was set, it resolves three colors from resources and applies them: two as background
 * drawables and one as the title's text color.
 */
package com.solvanix.crypto.databinding;

import android.view.View;

import com.solvanix.crypto.R;

import unnamed.BindingPropertyIds;

public class CryptoItemMoneyFlowBindingImpl extends CryptoItemMoneyFlowBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The three content texts take slots 3–5 and receive no binding; slots 0–2 are the root,
        // title and divider, so mapBindings needs 6 slots.
        sViewsWithIds.put(R.id.tv_content1, 3);
        sViewsWithIds.put(R.id.tv_content2, 4);
        sViewsWithIds.put(R.id.tv_content3, 5);
    }
    // views
    public final android.widget.LinearLayout mboundView0;

    public CryptoItemMoneyFlowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public CryptoItemMoneyFlowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is cast to a plain View, so the divider needs no particular widget type; the
        // argument order must follow the superclass parameters.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTitle.setTag(null);
        this.vMoneyFlowDivider.setTag(null);
        setRootTag(root);
        // Sets bit 0x2, so the first pass binds the day colors even before isNight is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Returns false for every other id; null for isNight is accepted and binds as day.
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsNight(java.lang.Boolean isNight) {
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
        long dirtyFlags = 0;
        // Bits are read and cleared atomically, so a concurrent change is carried to the next pass
        // rather than dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isNight = mIsNight;
        // Nonzero after either setIsNight or invalidateAll; for example, 0x1 & 0x3 = 1.
        long isNightDirtyFlags = dirtyFlags & 0x3L;
        int mboundView0BackgroundColor = 0;
        int tvTitleTextColor = 0;
        // These zero defaults are never applied, because the apply block tests the same bits as
        // the block that overwrites them.
        int vMoneyFlowDividerBackgroundColor = 0;

        if (isNightDirtyFlags != 0) {
            // safeUnbox turns null into false.
            boolean isNightSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(isNight);
            if (isNightDirtyFlags != 0) {
                // marks which of the night and day resources are now bound
                dirtyFlags |= isNightSafeUnbox ? 168L : 84L;
            }
            // Worked choice: true gives the root tg8_divide_night, the title base_8e8e92 and the
            // divider base_000000; false gives color_F9F9F9, jyb_textcolor666 and white.
            mboundView0BackgroundColor = androidx.databinding.ViewDataBinding.getColorFromResource(this.mboundView0, isNightSafeUnbox ? R.color.tg8_divide_night : R.color.color_F9F9F9);
            tvTitleTextColor = androidx.databinding.ViewDataBinding.getColorFromResource(this.tvTitle, isNightSafeUnbox ? R.color.base_8e8e92 : R.color.jyb_textcolor666);
            vMoneyFlowDividerBackgroundColor = androidx.databinding.ViewDataBinding.getColorFromResource(this.vMoneyFlowDivider, isNightSafeUnbox ? R.color.base_000000 : R.color.white);
        }

            if ((dirtyFlags & 0x3L) != 0) {
                // The root and divider colors are wrapped in ColorDrawables, because setBackground
                // takes a Drawable, while the title takes the int directly.
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(mboundView0BackgroundColor));
                this.tvTitle.setTextColor(tvTitleTextColor);
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.vMoneyFlowDivider, androidx.databinding.adapters.Converters.convertColorToDrawable(vMoneyFlowDividerBackgroundColor));
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isNight
        flag 1 (0x2L): null
    flag mapping end*/
}
