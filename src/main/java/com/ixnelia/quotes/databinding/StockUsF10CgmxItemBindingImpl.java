/*
 * Binds one list row of four text columns inside a container and gives all four texts the same
 * night or day text color. executeBindings unboxes the night flag, resolves color_CCCCCC at night
 * or jyb_base_color_333 by day once per text view, and then sets the four colors. setIsNight and
 * invalidateAll only mark bits in mDirtyFlags and request a rebind, so a row recolors on the next
 * frame rather than during the call.
 */
package com.ixnelia.quotes.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ixnelia.quotes.R;

import unnamed.BindingPropertyIds;

public class StockUsF10CgmxItemBindingImpl extends StockUsF10CgmxItemBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the inner item layer, slot 5, is found by id; the container and the four texts in
        // slots 0 to 4 come from binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_item_layer, 5);
    }

    public StockUsF10CgmxItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Six slots cover indexes 0 through 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public StockUsF10CgmxItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.container.setTag(null);
        this.textFirst.setTag(null);
        this.textSecond.setTag(null);
        this.textThird.setTag(null);
        this.textFourth.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2 so the first pass colors all four texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-invalidate bit; together with 0x1 it forms the 0x3 mask that
                // executeBindings tests.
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
        if (BindingPropertyIds.isNight == variableId) {
            // Unknown ids return false; a value that isn't a Boolean fails the cast.
            setIsNight((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsNight(Boolean IsNight) {
        this.mIsNight = IsNight;
        synchronized(this) {
            // Bit 0x1 marks the night flag as changed; calls before the next frame merge into one
            // pass.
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
            // Snapshot and reset under the lock, so a change arriving mid-pass schedules another
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isNight = false;
        java.lang.Boolean isNight1 = mIsNight;
        int textFourthandroidColorColor_CCCCCCTextFourthandroidColorJybBaseColor333 = 0;
        int textThirdandroidColorColor_CCCCCCTextThirdandroidColorJybBaseColor333 = 0;
        int textSecondandroidColorColor_CCCCCCTextSecondandroidColorJybBaseColor333 = 0;
        int textFirstandroidColorColor_CCCCCCTextFirstandroidColorJybBaseColor333 = 0;

        // safeUnbox makes a null mIsNight count as false, which gives the day color.
        if ((dirtyFlags & 0x3L) != 0) {
                // read isNight
                isNight = androidx.databinding.ViewDataBinding.safeUnbox(isNight1);
            if((dirtyFlags & 0x3L) != 0) {
                if(isNight) {
                        dirtyFlags |= 0x2a8L;
                }
                else {
                        dirtyFlags |= 0x154L;
                }
            }

                // Example: isNight true gives color_CCCCCC to all four texts, and false or null
                // gives jyb_base_color_333. Each lookup uses its own view, so the four ints are
                // equal but resolved separately.
                textFourthandroidColorColor_CCCCCCTextFourthandroidColorJybBaseColor333 = androidx.databinding.ViewDataBinding.getColorFromResource(textFourth, (isNight) ? R.color.color_CCCCCC:R.color.jyb_base_color_333);
                textThirdandroidColorColor_CCCCCCTextThirdandroidColorJybBaseColor333 = androidx.databinding.ViewDataBinding.getColorFromResource(textThird, (isNight) ? R.color.color_CCCCCC:R.color.jyb_base_color_333);
                textSecondandroidColorColor_CCCCCCTextSecondandroidColorJybBaseColor333 = androidx.databinding.ViewDataBinding.getColorFromResource(textSecond, (isNight) ? R.color.color_CCCCCC:R.color.jyb_base_color_333);
                textFirstandroidColorColor_CCCCCCTextFirstandroidColorJybBaseColor333 = androidx.databinding.ViewDataBinding.getColorFromResource(textFirst, (isNight) ? R.color.color_CCCCCC:R.color.jyb_base_color_333);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Text colors are set directly rather than through ChangeSkinUtils, so only these four
            // text views change and the container keeps its layout background.
            this.textFirst.setTextColor(textFirstandroidColorColor_CCCCCCTextFirstandroidColorJybBaseColor333);
            this.textSecond.setTextColor(textSecondandroidColorColor_CCCCCCTextSecondandroidColorJybBaseColor333);
            this.textThird.setTextColor(textThirdandroidColorColor_CCCCCCTextThirdandroidColorJybBaseColor333);
            this.textFourth.setTextColor(textFourthandroidColorColor_CCCCCCTextFourthandroidColorJybBaseColor333);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
