/*
 * Applies day or night styling to a small dialog layout driven by a single isNight variable. The
 * constructor maps six view slots, passes three to the parent and keeps the root and two text
 * views locally. setIsNight and invalidateAll set dirty bits and request a rebind. executeBindings
 * clears the bits under a lock, resolves one colour pair for the two local text views and repaints
 * them along with the root and the cancel and title texts. Nothing else is observed.
 */
package com.fennoto.module.tradecashio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fennoto.module.tradecashio.R;

import unnamed.BindingPropertyIds;

public class BtradeCommDialogSelectCameraPhotosBindingImpl extends com.fennoto.module.tradecashio.databinding.BtradeCommDialogSelectCameraPhotosBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // photo_cancel is the only view with an id but no binding expression; it takes slot 5, the
        // last of the six, and reaches the parent as its second view.
        sViewsWithIds.put(R.id.photo_cancel, 5);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView1;
    @NonNull
    public final android.widget.TextView mboundView2;

    public BtradeCommDialogSelectCameraPhotosBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public BtradeCommDialogSelectCameraPhotosBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        this.cancelText.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // mboundView1 is slot 2 and mboundView2 is slot 4, so these names do not follow the
        // bindings indices.
        this.mboundView1 = (android.widget.TextView) bindings[2];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[4];
        this.mboundView2.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, so earlier bits, including the all-ones starting
                // value, are replaced by the single invalidate bit, which still falls inside the
                // 0x3 mask.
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
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsNight(@Nullable java.lang.Boolean IsNight) {
        // The value is stored before the dirty bit is set, so the requested rebind sees it.
        this.mIsNight = IsNight;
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isNight = mIsNight;
        boolean isNightUnboxed = false;
        // Both colours start at 0 but are read only under the same 0x3 condition that computes
        // them, so the 0 is never applied.
        int mboundView2Color = 0;
        int mboundView1Color = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                isNightUnboxed = safeUnbox(isNight);
                if ((dirtyFlags & 0x3L) != 0) {
                    // mark which isNight branch was taken
                    dirtyFlags |= isNightUnboxed ? 0x28L : 0x14L;
                }
                // read safeUnbox(isNight) ? @android:color/tradecomm_divelin_1px_night : @android:color/tradecomm_divelin_1px_day
                mboundView2Color = ((isNightUnboxed) ? (getColorFromResource(mboundView2, R.color.tradecomm_divelin_1px_night)) : (getColorFromResource(mboundView2, R.color.tradecomm_divelin_1px_day)));
                // read safeUnbox(isNight) ? @android:color/tradecomm_divelin_1px_night : @android:color/tradecomm_divelin_1px_day
                mboundView1Color = ((isNightUnboxed) ? (getColorFromResource(mboundView1, R.color.tradecomm_divelin_1px_night)) : (getColorFromResource(mboundView1, R.color.tradecomm_divelin_1px_day)));
        }
        // When neither dirty bit is set, no view is repainted and the previous colours remain.
        if ((dirtyFlags & 0x3L) != 0) {

            com.evdevan.comm.utils.ChangeSkinUtils.setBaseBackgroundCl(this.mboundView0, isNightUnboxed);
            // convertColorToDrawable wraps the int colour in a drawable so it can serve as the
            // view background; both text views get the same divider colour, chosen by the flag.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, androidx.databinding.adapters.Converters.convertColorToDrawable(mboundView1Color));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView2, androidx.databinding.adapters.Converters.convertColorToDrawable(mboundView2Color));
            com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.cancelText, isNightUnboxed);
            com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.titleText, isNightUnboxed);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isNight
        flag 1 (0x2L): null
    flag mapping end*/
}
