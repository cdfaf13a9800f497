/*
 * Binds one money-flow list row to a night-mode flag by picking a day or night colour for three
 * text views and for the background of one plain view. The setters record dirty bits under a lock
 * and ask for a rebind. executeBindings later takes and clears those bits. When the night bit or
 * the full-invalidate bit is set, it reads the colour resources through getColorFromResource and
 * applies them. The fragment variable is only stored and is never read here.
 */
package com.ixnelia.quotes.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ixnelia.quotes.R;

import unnamed.BindingPropertyIds;

public class MarketMoneyFlowItemBindingImpl extends MarketMoneyFlowItemBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout view ids to fixed slots in the bindings array that the second constructor
     * receives; slots 5 to 8 come from this table.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ll_zdf, 5);
        sViewsWithIds.put(R.id.tv_zdf, 6);
        sViewsWithIds.put(R.id.ll_jlr, 7);
        sViewsWithIds.put(R.id.tv_jlr, 8);
    }
    // views
    public final View mboundView4;

    public MarketMoneyFlowItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 9 is the bindings array length, one slot for each indexed view from 0 to 8, and every
        // index cast in the other constructor must stay inside it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public MarketMoneyFlowItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class that this binding observes no fields, which is why
        // onFieldChange has nothing to handle; each slot is cast in the order the base constructor
        // takes its view parameters.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            );
        this.llRoot.setTag(null);
        // Slot 4 is not passed to the base class, so this class keeps it itself in order to set
        // its background in executeBindings.
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.tvName.setTag(null);
        this.tvCode.setTag(null);
        this.tvNetInPercent.setTag(null);
        setRootTag(root);
        // Runs after the field initialiser, so the all-ones starting value of mDirtyFlags is
        // replaced by the invalidate-all bit alone before the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops any pending isNight bit; nothing is lost
                // because 0x4 alone makes executeBindings apply every colour.
                mDirtyFlags = 0x4L;
        }
        // requestRebind schedules executeBindings rather than running it here, so several setter
        // calls in a row end up in one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, so 0 is only seen between an executeBindings pass and
            // the next setter or invalidate.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns false for ids other than fragment and isNight so the caller can tell that the
        // variable is not part of this layout; a value of the wrong type fails its cast with
        // ClassCastException.
        boolean variableSet = true;
        if (BindingPropertyIds.fragment == variableId) {
            setFragment((androidx.fragment.app.Fragment) variable);
        }
        else if (BindingPropertyIds.isNight == variableId) {
            setIsNight((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFragment(androidx.fragment.app.Fragment Fragment) {
        // Only stores the fragment: no dirty bit is set and no rebind is requested, since
        // executeBindings never reads it.
        this.mFragment = Fragment;
    }
    @Override
    public void setIsNight(Boolean IsNight) {
        this.mIsNight = IsNight;
        synchronized(this) {
            // Sets bit 0x1 under the same lock that executeBindings uses to read and clear the
            // flags, so a change made during a bind is kept for the next pass.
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
            // Clearing inside the lock means a setter that runs during this bind sets a fresh bit
            // and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isNight = mIsNight;
        // The local names do not match their contents. Each local holds the colour that its
        // setTextColor or setBackground call below receives. For example, the one set from tvCode
        // holds ccc or 333.
        int isNightViewColorBaseJybBaseColor999TvNameIsNightViewColorNightBaseItemDivideColorIsNightViewColorJybBaseColorF2f9IsNightViewColorNightBaseViewColorJybBaseColorCccIsNightViewColorJybBaseColor333TvValueIsNightViewColorNightBaseViewColorJybBaseColorCccIsNightViewColorJybBaseColor333 = 0;
        int isNightViewColorColor666B74ColorAta6a9b6 = 0;
        int isNightViewColorColor666B74Color666b74Color666b74 = 0;
        int mboundView4AndroidColorIsNightViewColorNightBaseItemDivideColorMboundView4AndroidColorJybBaseColorF2f9 = 0;

        // Mask 0x5 covers the isNight bit and the invalidate-all bit, so either one recomputes all
        // four colours; after the constructor only 0x4 is set, and the colours are still chosen
        // from the isNight copy.
        if ((dirtyFlags & 0x5L) != 0) {



                    // read isNight
                    boolean isNightJavaLangBooleanFalse = false;
                    // read isNight, null counts as false
                    isNightJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(isNight);
                if((dirtyFlags & 0x5L) != 0) {
                    if(isNightJavaLangBooleanFalse) {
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


                    // read isNight ? @color/color_666B74 : @color/jyb_base_color_999
                    isNightViewColorBaseJybBaseColor999TvNameIsNightViewColorNightBaseItemDivideColorIsNightViewColorJybBaseColorF2f9IsNightViewColorNightBaseViewColorJybBaseColorCccIsNightViewColorJybBaseColor333TvValueIsNightViewColorNightBaseViewColorJybBaseColorCccIsNightViewColorJybBaseColor333 = ((isNightJavaLangBooleanFalse) ? (getColorFromResource(tvName, R.color.color_666B74)) : (getColorFromResource(tvName, R.color.jyb_base_color_999)));
                    // read isNight ? @color/night_base_item_divide_color : @color/jyb_base_color_F2F9
                    mboundView4AndroidColorIsNightViewColorNightBaseItemDivideColorMboundView4AndroidColorJybBaseColorF2f9 = ((isNightJavaLangBooleanFalse) ? (getColorFromResource(mboundView4, R.color.night_base_item_divide_color)) : (getColorFromResource(mboundView4, R.color.jyb_base_color_F2F9)));
                    // read isNight ? @color/jyb_base_color_ccc : @color/jyb_base_color_333
                    isNightViewColorColor666B74ColorAta6a9b6 = ((isNightJavaLangBooleanFalse) ? (getColorFromResource(tvCode, R.color.jyb_base_color_ccc)) : (getColorFromResource(tvCode, R.color.jyb_base_color_333)));
                    // read isNight ? @color/jyb_base_color_ccc : @color/jyb_base_color_333
                    isNightViewColorColor666B74Color666b74Color666b74 = ((isNightJavaLangBooleanFalse) ? (getColorFromResource(tvNetInPercent, R.color.jyb_base_color_ccc)) : (getColorFromResource(tvNetInPercent, R.color.jyb_base_color_333)));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The background colour is wrapped in a drawable before it is set, and the three text
            // colours follow. With isNight null or false the day branch applies, so tvName gets
            // jyb_base_color_999, while true gives it color_666B74.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView4, androidx.databinding.adapters.Converters.convertColorToDrawable(mboundView4AndroidColorIsNightViewColorNightBaseItemDivideColorMboundView4AndroidColorJybBaseColorF2f9));
            this.tvName.setTextColor(isNightViewColorBaseJybBaseColor999TvNameIsNightViewColorNightBaseItemDivideColorIsNightViewColorJybBaseColorF2f9IsNightViewColorNightBaseViewColorJybBaseColorCccIsNightViewColorJybBaseColor333TvValueIsNightViewColorNightBaseViewColorJybBaseColorCccIsNightViewColorJybBaseColor333);
            this.tvCode.setTextColor(isNightViewColorColor666B74ColorAta6a9b6);
            this.tvNetInPercent.setTextColor(isNightViewColorColor666B74Color666b74Color666b74);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isNight
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
