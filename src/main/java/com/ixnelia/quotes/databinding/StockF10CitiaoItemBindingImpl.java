/*
 * Binds two RelativeLayouts and one TextView to day or night styling chosen by isNight. setIsNight
 * marks a dirty bit and requests a rebind. On an isNight change or a full bind, executeBindings
 * snapshots and clears the bits. It then sets the root background from color resources and passes
 * the resolved flag to ChangeSkinUtils for the second layout and the text.
 */
package com.ixnelia.quotes.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.evdevan.comm.utils.ChangeSkinUtils;
import com.ixnelia.quotes.R;

import unnamed.BindingPropertyIds;

public class StockF10CitiaoItemBindingImpl extends StockF10CitiaoItemBinding  {

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray sViewsWithIds;

    // Dirty bits: 0x1 isNight, 0x2 initial bind
    public long ldirtyFlags = -1L;
    /**
     * Root view, the only one whose color is resolved here rather than inside ChangeSkinUtils.
     */
    public final RelativeLayout mboundView0;
    public final RelativeLayout mboundView1;

    static {
        includes = null;
        // No id-mapped views: all three slots are filled from binding tags.
        sViewsWithIds = null;
    }

    public StockF10CitiaoItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: the two RelativeLayouts at 0 and 1 and the TextView at 2, the only view
        // handed to the base class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, sViewsWithIds));
    }

    public StockF10CitiaoItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
        );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.tvContent.setTag(null);
        setRootTag(root);

        // Sets the full-bind bit 0x2, so the first bind styles all three views even if isNight is
        // never set.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (ldirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((Boolean) value);
        }

        else {
            variableSet = false;
         }
         return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            ldirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = ldirtyFlags;
            ldirtyFlags = 0;
        }
        Boolean isNight = this.isNight;

        int colorLocal = 0;

        boolean isNightJavaLangBooleanFalse = false;
        // Null isNight is treated as day, giving a white root background; TRUE gives
        // color_night_bg.
        if ((dirtyFlags & 0x3L) != 0) {
            if (isNight != null) {
                isNightJavaLangBooleanFalse = isNight;
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(isNightJavaLangBooleanFalse) {
                        dirtyFlags |= 0x8L;
                }
                else  {
                        dirtyFlags |= 0x4L;
                }
            }
            colorLocal = getColorFromResource(this.mboundView0, isNightJavaLangBooleanFalse? R.color.color_night_bg :R.color.jyb_base_white);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(colorLocal));
            // These calls receive the flag itself rather than a resolved color, so their colors
            // are chosen inside ChangeSkinUtils.
            ChangeSkinUtils.setStockHyBgColor(this.mboundView1, isNightJavaLangBooleanFalse);
            ChangeSkinUtils.set333ToCCCColorBA(this.tvContent, isNightJavaLangBooleanFalse);
        }
    }

    @Override
    public void setIsNight(Boolean isNight) {
        this.isNight = isNight;
        synchronized (this) {
            ldirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingPropertyIds.isNight);
        requestRebind();
    }
}
