/*
 * Binds the reminder list screen for the day or night skin using a primitive flag. The title
 * checkbox and a text view get a text colour looked up from colour resources, and the outer and
 * inner containers get the base background. setIsNight marks bit 0 and schedules a rebind, while
 * invalidateAll marks bit 1. executeBindings reads and clears the bits under the lock and applies
 * all four updates when either bit is set.
 */
package com.example.personalandmessage.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.personalandmessage.R;
import com.evdevan.comm.base.BaseEmptyFrameView;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.view.TopTitleView;

import unnamed.BindingPropertyIds;

public class MyReminderLayoutActivityBindingImpl extends MyReminderLayoutActivityBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 4 to 7 are found by id, and slots 0 to 3 through binding tags.
        sViewsWithIds.put(R.id.top_titleview, 4);
        sViewsWithIds.put(R.id.emptyFrameView, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
        sViewsWithIds.put(R.id.ll_layer, 7);
    }
    public final LinearLayout rootLayout;
    public final ConstraintLayout constraintRoot;

    public MyReminderLayoutActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eight slots, indexes 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public MyReminderLayoutActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are registered, so onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (CheckBox) bindings[2]
            , (BaseEmptyFrameView) bindings[5]
            , (LinearLayout) bindings[7]
            , (RecyclerView) bindings[6]
            , (TopTitleView) bindings[4]
            , (TextView) bindings[3]
            );
        this.checkBox.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.constraintRoot = (ConstraintLayout) bindings[1];
        this.constraintRoot.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        // The flag starts false, so the first pass draws the day colours.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 falls in the 0x3 mask, so every colour and background is reapplied on the
                // next pass.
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
        // setIsNight takes a primitive here, so a null value for the isNight id throws
        // NullPointerException on unboxing, and a value of another type throws ClassCastException.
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
    public void setIsNight(boolean isNight) {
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
        synchronized(this) {
            // Zeroing under the lock means a setter that runs during the pass schedules another
            // rebind rather than being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isNight = mIsNight;
        int checkBoxColor = 0;
        int textViewColor = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            if((dirtyFlags & 0x3L) != 0) {
                if(isNight) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(isNight) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // Each colour is looked up through the view's own context: night picks
                // jyb_base_color_ccc and day picks jyb_base_color_333. When neither bit is set,
                // both colours stay 0 and are never applied because the block below is skipped.
                checkBoxColor = ((isNight) ? (getColorFromResource(checkBox, R.color.jyb_base_color_ccc)) : (getColorFromResource(checkBox, R.color.jyb_base_color_333)));
                textViewColor = ((isNight) ? (getColorFromResource(textView, R.color.jyb_base_color_ccc)) : (getColorFromResource(textView, R.color.jyb_base_color_333)));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.checkBox.setTextColor(checkBoxColor);
            // The root and the inner ConstraintLayout both take the same base background for the
            // flag.
            ChangeSkinUtils.setBaseBackgroundCl(this.rootLayout, isNight);
            ChangeSkinUtils.setBaseBackgroundCl(this.constraintRoot, isNight);
            this.textView.setTextColor(textViewColor);
        }
    }
    // bit 0: isNight changed, bit 1: full rebind requested
    public long mDirtyFlags = 0xffffffffffffffffL;
}
