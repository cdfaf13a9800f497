/*
 * Binds the warrant space item layout to a night-mode flag. Setting isNight, or calling
 * invalidateAll, sets a dirty bit and requests a rebind. executeBindings later reads and clears
 * those bits under the object's lock, then recolors the root background and three percent texts.
 * mapBindings finds the views once, filling an 11-slot array from the tagged bound views and the
 * id table built in the static block. The isNightSkin variable is accepted by setVariable and
 * stored, but it sets no dirty bit.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.ixnelia.quotes.R;

import unnamed.BindingPropertyIds;

public class WarrantSpaceItemBindingImpl extends WarrantSpaceItemBinding {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id that carries no binding expression to its slot in the bindings array.
     * Slots 0 to 3 hold the tagged views that do have bindings, so these start at 4 and the array
     * holds 11 entries.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.niu_xiong_percent_layout, 4);
        sViewsWithIds.put(R.id.niuzheng_view, 5);
        sViewsWithIds.put(R.id.niuzheng_progress, 6);
        sViewsWithIds.put(R.id.tv_niuzheng, 7);
        sViewsWithIds.put(R.id.xiongzheng_view, 8);
        sViewsWithIds.put(R.id.xiongzheng_progress, 9);
        sViewsWithIds.put(R.id.tv_xiongzheng, 10);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    // dirty flags
    public long mDirtyFlags = -1L;

    /**
     * mapBindings walks root once and returns the 11 views by slot; the three-argument constructor
     * then casts them and hands them on.
     */
    public WarrantSpaceItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    /**
     * Slots 0 to 3 are the views whose colors executeBindings sets. Their binding tags are cleared
     * once resolved, and invalidateAll at the end schedules the first full bind.
     */
    public WarrantSpaceItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.view.View) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[9]
            , (android.widget.RelativeLayout) bindings[8]
            );
        this.leftPercentText.setTag(null);
        this.rightPercentText.setTag(null);
        this.percentText.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Resets the flags to the single 0x4 bit. executeBindings treats it like an isNight change
     * because its 0x6 mask covers both 0x2 and 0x4.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, whether from invalidateAll or setIsNight, means a bind is still owed.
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
        // Any other id returns false so the caller can tell the value went unused. A value that is
        // not a Boolean fails the cast with ClassCastException, while null is stored as is.
        if (BindingPropertyIds.isNightSkin == variableId) {
            setIsNightSkin((java.lang.Boolean) variable);
        }
        else if (BindingPropertyIds.isNight == variableId) {
            setIsNight((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value only; unlike setIsNight, it sets no dirty bit and requests no rebind.
     */
    public void setIsNightSkin(@Nullable java.lang.Boolean IsNightSkin) {
        this.mIsNightSkin = IsNightSkin;
    }

    /**
     * Sets bit 0x2 under the lock before notifying and requesting a rebind, so the pending pass
     * sees the new value.
     */
    @Override
    public void setIsNight(@Nullable java.lang.Boolean IsNight) {
        this.mIsNight = IsNight;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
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
        // Copies and clears the flags in one locked step. A setIsNight that arrives during this
        // pass then sets its bit afresh and gets its own later pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isNight = mIsNight;
        int isNightColorBaseColor333Colorjybbasecolor333 = 0;
        int isNightColorBaseWhiteColorjybbasewhite = 0;
        int isNightColorBaseColor333Colorjybbasecolor333Colorjybbasecolorccc = 0;
        int isNightColorBaseColor333Colorjybbasecolor333Colorjybbasecolorccc1 = 0;

        // Runs for both 0x2 (isNight set) and 0x4 (invalidateAll); with neither bit set, no color
        // is looked up and no view is touched.
        if ((dirtyFlags & 0x6L) != 0) {
                // a null isNight counts as false
                boolean isNightUnboxed = ViewDataBinding.safeUnbox(isNight);
                if ((dirtyFlags & 0x6L) != 0) {
                    if (isNightUnboxed) {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                }
                // read isNight ? @color/jyb_base_color_ccc : @color/jyb_base_color_333
                isNightColorBaseColor333Colorjybbasecolor333 = ViewDataBinding.getColorFromResource(this.percentText,
                    isNightUnboxed ? R.color.jyb_base_color_ccc : R.color.jyb_base_color_333);
                // read isNight ? @color/color_night_bg : @color/jyb_base_white
                isNightColorBaseWhiteColorjybbasewhite = ViewDataBinding.getColorFromResource(this.rootLayout,
                    isNightUnboxed ? R.color.color_night_bg : R.color.jyb_base_white);
                // read isNight ? @color/jyb_base_color_ccc : @color/jyb_base_color_333
                isNightColorBaseColor333Colorjybbasecolor333Colorjybbasecolorccc = ViewDataBinding.getColorFromResource(this.leftPercentText,
                    isNightUnboxed ? R.color.jyb_base_color_ccc : R.color.jyb_base_color_333);
                // read isNight ? @color/jyb_base_color_ccc : @color/jyb_base_color_333
                isNightColorBaseColor333Colorjybbasecolor333Colorjybbasecolorccc1 = ViewDataBinding.getColorFromResource(this.rightPercentText,
                    isNightUnboxed ? R.color.jyb_base_color_ccc : R.color.jyb_base_color_333);
        }

        // Example: isNight true gives the root color_night_bg and all three texts
        // jyb_base_color_ccc; false or null gives jyb_base_white and jyb_base_color_333.
        if ((dirtyFlags & 0x6L) != 0) {
            // setBackground takes a Drawable, so Converters wraps the resolved color in a
            // ColorDrawable.
            ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(isNightColorBaseWhiteColorjybbasewhite));
            this.leftPercentText.setTextColor(isNightColorBaseColor333Colorjybbasecolor333Colorjybbasecolorccc);
            this.rightPercentText.setTextColor(isNightColorBaseColor333Colorjybbasecolor333Colorjybbasecolorccc1);
            this.percentText.setTextColor(isNightColorBaseColor333Colorjybbasecolor333);
        }
    }
}
