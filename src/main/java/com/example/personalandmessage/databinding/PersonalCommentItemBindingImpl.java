/*
 * Skins a list item that holds an icon and three text views from a night-mode Boolean.
 * invalidateAll sets bit 0x2, and setIsNight raises bit 0x1 before requesting a rebind.
 * executeBindings acts when either bit falls in the 0x3 mask. It loads a day or night background
 * drawable for itemLayout and passes the unboxed flag to a separate ChangeSkinUtils helper for
 * each text view.
 */
package com.example.personalandmessage.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import com.example.personalandmessage.R;

import unnamed.BindingPropertyIds;

public class PersonalCommentItemBindingImpl extends PersonalCommentItemBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @NonNull
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // iv_icon is found by id at slot 4; executeBindings applies no skin to the icon.
        sViewsWithIds.put(R.id.iv_icon, 4);
    }

    public PersonalCommentItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots cover indexes 0 to 4, the highest being the icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public PersonalCommentItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.itemLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value with 0x2, so the first pass applies the
                // skin.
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
            setIsNight((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsNight(@Nullable Boolean IsNight) {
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
        java.lang.Boolean IsNight = mIsNight;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsNight = false;
        android.graphics.drawable.Drawable androidxDatabindingViewDataBindingSafeUnboxIsNightViewR2DrawableBase_radius_6dp_1d2332_bgViewR2DrawableBase_radius_6dp_ffffff_bg = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // read androidx.databinding.ViewDataBinding.safeUnbox(IsNight)
                androidxDatabindingViewDataBindingSafeUnboxIsNight = androidx.databinding.ViewDataBinding.safeUnbox(IsNight);
            if((dirtyFlags & 0x3L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsNight) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(IsNight) ? @drawable/base_radius_6dp_1d2332_bg : @drawable/base_radius_6dp_ffffff_bg
                androidxDatabindingViewDataBindingSafeUnboxIsNightViewR2DrawableBase_radius_6dp_1d2332_bgViewR2DrawableBase_radius_6dp_ffffff_bg = AppCompatResources.getDrawable(itemLayout.getContext(), ((androidxDatabindingViewDataBindingSafeUnboxIsNight) ? (R.drawable.base_radius_6dp_1d2332_bg) : (R.drawable.base_radius_6dp_ffffff_bg)));
        }
        if ((dirtyFlags & 0x3L) != 0) {

                // The title, subtitle and value text views each get a different ChangeSkinUtils
                // helper, but all three receive the same flag.
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.itemLayout, androidxDatabindingViewDataBindingSafeUnboxIsNightViewR2DrawableBase_radius_6dp_1d2332_bgViewR2DrawableBase_radius_6dp_ffffff_bg);
                com.evdevan.comm.utils.ChangeSkinUtils.setBase333ToC(this.titleText, androidxDatabindingViewDataBindingSafeUnboxIsNight);
                com.evdevan.comm.utils.ChangeSkinUtils.setBaseA6A9B6(this.subtitleText, androidxDatabindingViewDataBindingSafeUnboxIsNight);
                com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.valueText, androidxDatabindingViewDataBindingSafeUnboxIsNight);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
