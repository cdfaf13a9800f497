/*
 * Applies a day or night scheme to a layout with a root, a title text view and an image. The
 * root's background color and the title follow a nullable Boolean flag, while the image is only
 * located by id. The title view's tag is set to "up" at construction. setIsNight stores the flag
 * and marks bit 0x1, and invalidateAll marks bit 0x2. Either one schedules executeBindings, which
 * clears the bits and restyles only when one was set.
 */
package com.fennoto.module.tradecashio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fennoto.module.tradecashio.R;

import unnamed.BindingPropertyIds;

public class BtradeCommBstRecordGroupItemBindingImpl extends BtradeCommBstRecordGroupItemBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the image is found by id, in slot 2. Slot 0 is the root and slot 1 the title.
        sViewsWithIds.put(R.id.iv_group_arrow, 2);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public BtradeCommBstRecordGroupItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the array length for slots 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public BtradeCommBstRecordGroupItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Unlike the root, the title's tag is not cleared but set to the string "up", so code
        // reading this tag after construction sees "up".
        this.titleTextView.setTag("up");
        setRootTag(root);
        // Bit 0x2 forces the first pass, so the root and title get day styling right away.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Resets the all-ones start value to one bit.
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
        // Ids other than isNight return false, and a value that isn't a Boolean makes the cast
        // throw.
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsNight(@Nullable java.lang.Boolean IsNight) {
        // Written before bit 0x1 is set, so the pass it triggers sees this value.
        this.isNight = IsNight;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingPropertyIds.isNight);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and zeroed together under the lock, and a later set marks them
            // again for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isNight = this.isNight;
        int androidxDatabindingViewDataBindingSafeUnboxIsNightViewAndroidColorWhiteViewAndroidColorF9f9f9 = 0;
        // Left false when isNight is null, which picks color_F9F9F9.
        boolean androidxDatabindingViewDataBindingSafeUnboxIsNight = false;

        // Either bit passes: 0x2 after construction, or 0x1 after a set.
        if ((dirtyFlags & 0x3L) != 0) {


                if (isNight != null) {
                    // read isNight.booleanValue()
                    androidxDatabindingViewDataBindingSafeUnboxIsNight = androidx.databinding.ViewDataBinding.safeUnbox(isNight);
                }
            if((dirtyFlags & 0x3L) != 0) {
                // Night adds 0x8 and day adds 0x4, in the local copy only.
                if(androidxDatabindingViewDataBindingSafeUnboxIsNight) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(isNight) ? @color/night_base_item_divide_color : @color/color_F9F9F9
                androidxDatabindingViewDataBindingSafeUnboxIsNightViewAndroidColorWhiteViewAndroidColorF9f9f9 = androidxDatabindingViewDataBindingSafeUnboxIsNight ? getColorFromResource(this.rootLayout, R.color.night_base_item_divide_color) : getColorFromResource(this.rootLayout, R.color.color_F9F9F9);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The root background is the resolved color as a drawable, and the title gets the flag
            // itself.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rootLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(androidxDatabindingViewDataBindingSafeUnboxIsNightViewAndroidColorWhiteViewAndroidColorF9f9f9));
            com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.titleTextView, androidxDatabindingViewDataBindingSafeUnboxIsNight);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isNight
        flag 1 (0x2L): invalidateAll
        higher flags: branch taken on safeUnbox(isNight)
      flag mapping end*/
}
