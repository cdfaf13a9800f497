/*
 * Colors a LinearLayout row and its single TextView for day or night mode from the isNight
 * variable. setIsNight stores the Boolean, sets dirty bit 0x1 and requests a rebind, while
 * invalidateAll sets bit 0x2 instead. executeBindings takes and clears the flags under the lock.
 * When either bit is set, it resolves the root background color and passes the night flag to
 * ChangeSkinUtils for the text.
 */
package com.velverio.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.evdevan.comm.utils.ChangeSkinUtils;
import com.velverio.market.R;

import unnamed.BindingPropertyIds;

public class MarginMzsmItemBindingImpl extends MarginMzsmItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    public MarginMzsmItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public MarginMzsmItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (TextView) bindings[1]
            );
        this.rootLayout.setTag(null);
        this.textView.setTag(null);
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
        // Notifies listeners registered on this binding that isNight changed, before scheduling
        // the rebind that applies it.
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
            // Copying and zeroing inside the lock means a setIsNight that arrives during the bind
            // sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean isNight = mIsNight;
        boolean night;
        int backgroundColor;

        if ((dirtyFlags & 0x3L) != 0) {
                // safeUnbox turns a null isNight into false, so an unset variable gives the day
                // colors. For example, after invalidateAll the flags are 0x2, 0x2 & 0x3 is
                // nonzero, and the root gets color_F9F9F9.
                night = ViewDataBinding.safeUnbox(isNight);
                if((dirtyFlags & 0x3L) != 0) {
                    if(night) {
                            // These extra bits go only into the local copy; the later test masks
                            // with 0x3, so they do not change which views are updated.
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                backgroundColor = ViewDataBinding.getColorFromResource(rootLayout, night ? R.color.night_base_deep_bg : R.color.color_F9F9F9);
        }
        else {
                night = false;
                backgroundColor = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
                ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(backgroundColor));
                ChangeSkinUtils.setA6A9B6To666B74Color(this.textView, night);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
