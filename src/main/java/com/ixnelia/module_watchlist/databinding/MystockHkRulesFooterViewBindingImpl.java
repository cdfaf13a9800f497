/*
 * Binds the footer's two icon-and-label pairs to a night flag. setIsNight stores the flag and sets
 * dirty bit 0x1, and executeBindings later picks a night or day drawable for addIcon and editIcon
 * and a text colour for addLabel and editLabel. The constructor resolves the views into slots and
 * then calls invalidateAll, so the first pass runs with bit 0x2 set. The setters and
 * executeBindings share mDirtyFlags under the object lock, and the views change only when bit 0x1
 * or bit 0x2 is set.
 */
package com.ixnelia.module_watchlist.databinding;

import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import com.ixnelia.module_watchlist.R;

import unnamed.BindingPropertyIds;

public class MystockHkRulesFooterViewBindingImpl extends MystockHkRulesFooterViewBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to their slot in the bindings array. Slots 0 to 4 are not listed here; they
     * are the views whose tags the constructor clears.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bottom_ll, 5);
        sViewsWithIds.put(R.id.ll_add, 6);
        sViewsWithIds.put(R.id.ll_edit, 7);
    }
    // views
    public final android.widget.LinearLayout mboundView0;

    public MystockHkRulesFooterViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // There are eight slots: the root, four tagged views and the three ids listed in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public MystockHkRulesFooterViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class that this binding observes no local fields, which matches
        // onFieldChange returning false. Each cast takes its view by slot index, so the arguments
        // follow the superclass field order rather than the slot numbers.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags that mapBindings used to find these views.
        this.mboundView0.setTag(null);
        this.addIcon.setTag(null);
        this.addLabel.setTag(null);
        this.editIcon.setTag(null);
        this.editLabel.setTag(null);
        setRootTag(root);
        // Schedules the first bind so the views get their colours and drawables.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so bit 0x2 alone marks a full rebind; the 0x3 mask
                // in executeBindings still catches it.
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
        // isNight is the only variable this layout accepts; any other id returns false, so the
        // caller knows the variable is not for this layout.
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsNight(java.lang.Boolean IsNight) {
        this.mIsNight = IsNight;
        synchronized(this) {
            // Bit 0x1 records that isNight changed since the last pass.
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
            // The flags are read and cleared together under the lock, so a setter that runs after
            // this point sets a fresh bit and causes another pass instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.Boolean isNight = mIsNight;
        android.graphics.drawable.Drawable drawableFromResource = null;
        android.graphics.drawable.Drawable drawableFromResource3 = null;
        int colorFromResource3 = 0;
        int colorFromResource2 = 0;

        if ((dirtyFlags & 0x3L) != 0) {


                // read isNight
                boolean isNight1 = false;
                // safeUnbox turns a null isNight into false, so an unset flag selects the day
                // resources. Example: a null isNight gives mystock_add_icon_day on addIcon and
                // jyb_base_color_777 on addLabel.
                isNight1 = androidx.databinding.ViewDataBinding.safeUnbox(isNight);
            if((dirtyFlags & 0x3L) != 0) {
                if(isNight1) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
            }


                // read isNight ? @drawable/mystock_add_icon_night : @drawable/mystock_add_icon_day
                drawableFromResource3 = AppCompatResources.getDrawable(addIcon.getContext(), isNight1 ? R.drawable.mystock_add_icon_night : R.drawable.mystock_add_icon_day);
                // read isNight ? @color/color_666B74 : @color/jyb_base_color_777
                colorFromResource3 = androidx.databinding.ViewDataBinding.getColorFromResource(addLabel, isNight1 ? R.color.color_666B74 : R.color.jyb_base_color_777);
                // read isNight ? @color/color_666B74 : @color/jyb_base_color_777
                colorFromResource2 = androidx.databinding.ViewDataBinding.getColorFromResource(editLabel, isNight1 ? R.color.color_666B74 : R.color.jyb_base_color_777);
                // read isNight ? @drawable/mystock_edit_icon_night : @drawable/mystock_edit_icon_day
                drawableFromResource = AppCompatResources.getDrawable(editIcon.getContext(), isNight1 ? R.drawable.mystock_edit_icon_night : R.drawable.mystock_edit_icon_day);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.addIcon, drawableFromResource3);
            this.addLabel.setTextColor(colorFromResource3);
            ImageViewBindingAdapter.setImageDrawable(this.editIcon, drawableFromResource);
            this.editLabel.setTextColor(colorFromResource2);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
