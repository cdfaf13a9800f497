/*
 * Binds a two-view layout, a container and a checkbox, and switches both between night and day
 * styling. setIsNight stores a nullable Boolean and sets dirty bit 0x1. executeBindings unboxes
 * the flag, reading null as false, styles the checkbox through ChangeSkinUtils, and gives the
 * container a solid background color taken from one of two color resources.
 */
package com.fennoto.css.databinding;

import android.view.View;

import com.evdevan.comm.utils.ChangeSkinUtils;
import com.fennoto.css.R;

public class CssLijiShengxiaoLayoutBindingImpl extends CssLijiShengxiaoLayoutBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No views are located by id; both slots come from tagged views.
        sViewsWithIds = null;
    }

    public CssLijiShengxiaoLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // There are 2 slots: llSxlx at 0 and checkBox at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public CssLijiShengxiaoLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            );
        this.checkBox.setTag(null);
        this.llSxlx.setTag(null);
        setRootTag(root);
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
        if (22 == variableId) {
            // The Boolean cast accepts null here, unlike the boolean casts in the other bindings,
            // so setVariable(22, null) stores null rather than throwing.
            setIsNight((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsNight(Boolean IsNight) {
        this.mIsNight = IsNight;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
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
        Boolean irNight = mIsNight;
        // These defaults stay in use only when neither dirty bit is set, and in that case nothing
        // below runs.
        boolean irNightUnboxed = false;
        int colorBgVar = 0;
        if ((dirtyFlags & 0x3L) != 0) {

            // a null value counts as day mode
            irNightUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(irNight);
            if ((dirtyFlags & 0x3L) != 0) {
                if (irNightUnboxed) {
                    dirtyFlags |= 0x8L;
                }
                else {
                    dirtyFlags |= 0x4L;
                }
            }
            // For example, an IsNight of null or false picks jyb_base_white, and true picks
            // color_night_bg. The color is read through the container view.
            colorBgVar = getColorFromResource(llSxlx, irNightUnboxed ? R.color.color_night_bg : R.color.jyb_base_white);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ChangeSkinUtils.set333ToCCCColorBA(this.checkBox, irNightUnboxed);
            // The resolved color int is wrapped as a drawable before it is set as the container's
            // background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.llSxlx, androidx.databinding.adapters.Converters.convertColorToDrawable(colorBgVar));
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): IsNight
        flag 1 (0x2L): null
    flag mapping end*/
}
