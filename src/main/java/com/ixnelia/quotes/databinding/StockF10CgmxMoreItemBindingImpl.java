/*
 * Binds a row of twelve TextViews inside a root LinearLayout to day or night colors chosen by
 * isNight, plus a horizontal scroll view that is only looked up by id. setIsNight stores the flag,
 * sets a dirty bit and requests a rebind. On an isNight change or a full bind, executeBindings
 * snapshots and clears the bits, then sets the root background and every text color. The class has
 * no click handling and binds no other variable.
 */
package com.ixnelia.quotes.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.ixnelia.quotes.R;
import com.ixnelia.quotes.stock.view.StockCGMXHorizontalScrollView;

import unnamed.BindingPropertyIds;

public class StockF10CgmxMoreItemBindingImpl extends StockF10CgmxMoreItemBinding  {

    public static final ViewDataBinding.IncludedLayouts includes;
    /**
     * Only slot 13, the horizontal scroll view, is found by id; slots 0 to 12 come from binding
     * tags.
     */
    public static final SparseIntArray sViewsWithIds;

    // Dirty bits: 0x1 isNight, 0x2 initial bind
    public long ldirtyFlags = -1L;

    static {
        includes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.w_hscrollview, 13);
    }

    public StockF10CgmxMoreItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Fourteen slots: the root at 0, twelve TextViews at 1 to 12 and the scroll view at 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, includes, sViewsWithIds));
    }

    public StockF10CgmxMoreItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable local fields, so onFieldChange has nothing to handle; the root
        // LinearLayout goes to the base class with the other views and is reached below as
        // rootLayout.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[0]
                , (TextView) bindings[2]
                , (TextView) bindings[11]
                , (TextView) bindings[12]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[8]
                , (TextView) bindings[9]
                , (TextView) bindings[10]
                , (TextView) bindings[1]
                , (StockCGMXHorizontalScrollView) bindings[13]
        );
        // Clears the tags mapBindings matched on; setRootTag then records this binding on the root
        // view.
        this.rootLayout.setTag(null);
        this.tvColumn2.setTag(null);
        this.tvColumn11.setTag(null);
        this.tvColumn12.setTag(null);
        this.tvColumn3.setTag(null);
        this.tvColumn4.setTag(null);
        this.tvColumn5.setTag(null);
        this.tvColumn6.setTag(null);
        this.tvColumn7.setTag(null);
        this.tvColumn8.setTag(null);
        this.tvColumn9.setTag(null);
        this.tvColumn10.setTag(null);
        this.tvColumn1.setTag(null);
        setRootTag(root);

        // Sets the full-bind bit and requests the first bind, so colors are applied before any
        // isNight arrives.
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
            // Snapshot and clear under the lock, so an isNight set during this pass leaves a fresh
            // bit for the next pass.
            dirtyFlags = ldirtyFlags;
            ldirtyFlags = 0;
        }
        Boolean isNight = this.isNight;

        int colorLocal6 = 0;
        int colorLocal = 0;
        int colorLocal3 = 0;
        int colorLocal2 = 0;
        int colorLocal1 = 0;
        int colorLocal8 = 0;
        int colorLocal7 = 0;
        int colorLocal10 = 0;
        int colorLocal9 = 0;
        int colorLocal12 = 0;
        int colorLocal5 = 0;
        int colorLocal4 = 0;
        int colorLocal11 = 0;

        boolean isNightJavaLangBooleanFalse = false;
        // Null isNight counts as day. tvColumn1 has its own pair, 666 by day and night_858B96 at
        // night; the other eleven texts use 333 and ccc, and the root switches between white and
        // color_night_bg.
        if ((dirtyFlags & 0x3L) != 0) {
            if (isNight != null) {
                isNightJavaLangBooleanFalse = isNight;
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(isNightJavaLangBooleanFalse) {
                        dirtyFlags |= 0xaaaaaa8L;
                }
                else  {
                        dirtyFlags |= 0x5555554L;
                }
            }
            colorLocal6 = getColorFromResource(this.tvColumn3, isNightJavaLangBooleanFalse? R.color.jyb_base_color_ccc :R.color.jyb_base_color_333);
            colorLocal = getColorFromResource(this.tvColumn6, isNightJavaLangBooleanFalse? R.color.jyb_base_color_ccc :R.color.jyb_base_color_333);
            colorLocal3 = getColorFromResource(this.tvColumn9, isNightJavaLangBooleanFalse? R.color.jyb_base_color_ccc :R.color.jyb_base_color_333);
            colorLocal2 = getColorFromResource(this.tvColumn5, isNightJavaLangBooleanFalse? R.color.jyb_base_color_ccc :R.color.jyb_base_color_333);
            colorLocal1 = getColorFromResource(this.tvColumn11, isNightJavaLangBooleanFalse? R.color.jyb_base_color_ccc :R.color.jyb_base_color_333);
            colorLocal8 = getColorFromResource(this.rootLayout, isNightJavaLangBooleanFalse? R.color.color_night_bg :R.color.jyb_base_white);
            colorLocal7 = getColorFromResource(this.tvColumn10, isNightJavaLangBooleanFalse? R.color.jyb_base_color_ccc :R.color.jyb_base_color_333);
            colorLocal10 = getColorFromResource(this.tvColumn7, isNightJavaLangBooleanFalse? R.color.jyb_base_color_ccc :R.color.jyb_base_color_333);
            colorLocal9 = getColorFromResource(this.tvColumn4, isNightJavaLangBooleanFalse? R.color.jyb_base_color_ccc :R.color.jyb_base_color_333);
            colorLocal12 = getColorFromResource(this.tvColumn1, isNightJavaLangBooleanFalse? R.color.jyb_base_color_night_858B96 :R.color.jyb_base_color_666);
            colorLocal5 = getColorFromResource(this.tvColumn8, isNightJavaLangBooleanFalse? R.color.jyb_base_color_ccc :R.color.jyb_base_color_333);
            colorLocal4 = getColorFromResource(this.tvColumn2, isNightJavaLangBooleanFalse? R.color.jyb_base_color_ccc :R.color.jyb_base_color_333);
            colorLocal11 = getColorFromResource(this.tvColumn12, isNightJavaLangBooleanFalse? R.color.jyb_base_color_ccc :R.color.jyb_base_color_333);
        }
        // Same mask as the block above, so colors are applied only after being resolved, never as
        // their zero defaults.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(colorLocal8));
            this.tvColumn3.setTextColor(colorLocal6);
            this.tvColumn6.setTextColor(colorLocal);
            this.tvColumn9.setTextColor(colorLocal3);
            this.tvColumn5.setTextColor(colorLocal2);
            this.tvColumn11.setTextColor(colorLocal1);
            this.tvColumn10.setTextColor(colorLocal7);
            this.tvColumn7.setTextColor(colorLocal10);
            this.tvColumn4.setTextColor(colorLocal9);
            this.tvColumn1.setTextColor(colorLocal12);
            this.tvColumn8.setTextColor(colorLocal5);
            this.tvColumn2.setTextColor(colorLocal4);
            this.tvColumn12.setTextColor(colorLocal11);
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
