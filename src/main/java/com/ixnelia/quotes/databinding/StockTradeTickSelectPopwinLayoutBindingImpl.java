/*
 * Binds a bottom selection popup with start and end date fields, a confirm button and a title,
 * switching its colors and background shapes between day and night. executeBindings first resolves
 * every value from the night flag: three colors through getColorFromResource and one drawable
 * through AppCompatResources. Only then does it write them to the views, and ChangeSkinUtils
 * recolors the remaining containers. setIsNight and invalidateAll feed it by setting bits in
 * mDirtyFlags and requesting a rebind; it clears the bits under the object lock before reading
 * them.
 */
package com.ixnelia.quotes.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ixnelia.quotes.R;

import unnamed.BindingPropertyIds;

public class StockTradeTickSelectPopwinLayoutBindingImpl extends StockTradeTickSelectPopwinLayoutBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 8 to 13 are looked up by id; slots 0 to 7 are found through binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_date, 8);
        sViewsWithIds.put(R.id.bt_qr, 9);
        sViewsWithIds.put(R.id.tv_start, 10);
        sViewsWithIds.put(R.id.line, 11);
        sViewsWithIds.put(R.id.tv_end, 12);
        sViewsWithIds.put(R.id.line1, 13);
    }
    /**
     * These containers are reached only through binding tags, and executeBindings recolors all
     * three.
     */
    public final android.widget.LinearLayout mboundView3;
    public final android.widget.RelativeLayout mboundView4;
    public final android.widget.LinearLayout mboundView7;

    public StockTradeTickSelectPopwinLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Fourteen slots cover indexes 0 through 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public StockTradeTickSelectPopwinLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[13]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            );
        this.confirmButton.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.rlTextBg.setTag(null);
        this.tvStart.setTag(null);
        this.tvSelectText.setTag(null);
        this.tvTexsuTitle.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2 so the first pass computes and applies
        // every value.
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
            // Bit 0x1 marks the night flag as changed; repeated calls before the next frame merge
            // into one pass.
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
            // Snapshot and reset under the lock, so a change during the pass triggers a further
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isNight = false;
        java.lang.Boolean isNight1 = mIsNight;
        int tvTexsuTitleTextColor = 0;
        int rlTextBgColor = 0;
        int mboundView4Color = 0;
        android.graphics.drawable.Drawable tvSelectTextBackground = null;

        // safeUnbox makes a null mIsNight count as false, which selects the day resources.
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

                // Example: with isNight true the title gets color_666B74 and both rlTextBg and
                // mboundView4 get color_night_bg; with false they get color_A6A9B6 and
                // jyb_base_white. Each color is looked up against its own view.
                tvTexsuTitleTextColor = androidx.databinding.ViewDataBinding.getColorFromResource(tvTexsuTitle, (isNight) ? R.color.color_666B74:R.color.color_A6A9B6);
                rlTextBgColor = androidx.databinding.ViewDataBinding.getColorFromResource(rlTextBg, (isNight) ? R.color.color_night_bg:R.color.jyb_base_white);
                mboundView4Color = androidx.databinding.ViewDataBinding.getColorFromResource(mboundView4, (isNight) ? R.color.color_night_bg:R.color.jyb_base_white);
                // The drawable is loaded with the text view's own context, so its theme applies;
                // night selects the night variant of the rounded-top shape.
                tvSelectTextBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(tvSelectText.getContext(), (isNight) ? R.drawable.dialog_bottom_top_round_rect_night:R.drawable.dialog_bottom_top_round_rect);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Views styled through ChangeSkinUtils receive only the night flag, and the helper
            // picks their colors.
            com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.confirmButton,isNight);
            com.evdevan.comm.utils.ChangeSkinUtils.setBaseBackgroundCl(this.mboundView3,isNight);
            // The resolved color int is wrapped in a drawable first because setBackground takes a
            // drawable; this replaces any background the layout declared.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView4, androidx.databinding.adapters.Converters.convertColorToDrawable(mboundView4Color));
            com.evdevan.comm.utils.ChangeSkinUtils.setBaseBackgroundCl(this.mboundView7,isNight);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rlTextBg, androidx.databinding.adapters.Converters.convertColorToDrawable(rlTextBgColor));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvSelectText, tvSelectTextBackground);
            this.tvTexsuTitle.setTextColor(tvTexsuTitleTextColor);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
