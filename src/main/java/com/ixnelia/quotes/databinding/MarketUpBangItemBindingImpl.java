/*
 * Binds one list row whose nine view slots are gathered by mapBindings: slots 0 to 5 come from
 * bound expressions, slots 6 to 8 only from ids, and the superclass receives eight of them as
 * named fields. Only isNight drives the views, choosing text colours for the name, code, trade
 * value and hold percent texts and a background for the slot-5 view. setIsNight sets dirty bit 0x1
 * and requests a rebind, invalidateAll sets 0x4, and executeBindings acts when either bit of mask
 * 0x5 is present; setFragment only stores its value.
 */
package com.ixnelia.quotes.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.ixnelia.quotes.R;

import unnamed.BindingPropertyIds;

public class MarketUpBangItemBindingImpl extends MarketUpBangItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // These slot numbers must stay in step with the casts in the three-argument constructor
        // and with the size 9 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_zdf, 6);
        sViewsWithIds.put(R.id.tv_zdf, 7);
        sViewsWithIds.put(R.id.ll_jlr, 8);
    }
    // views
    @NonNull
    public final android.view.View mboundView5;

    public MarketUpBangItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    /**
     * Arguments follow the superclass parameter order, not slot order; for example slot 0, the
     * root LinearLayout, comes first and slot 8 second.
     */
    public MarketUpBangItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            );
        // Resets the layout tags that mapBindings used to locate the row's bound views.
        this.llRoot.setTag(null);
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        this.tvTradeValue.setTag(null);
        this.tvCode.setTag(null);
        this.tvName.setTag(null);
        this.tvHoldPercent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 lies inside the 0x5 mask, so the first pass applies the colours even if
                // setIsNight is never called, using the day colours because a null isNight unboxes
                // to false.
                mDirtyFlags = 0x4L;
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
        // A value of the wrong type for isNight or fragment throws ClassCastException at its cast;
        // any other id returns false.
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((java.lang.Boolean) variable);
        }
        else if (BindingPropertyIds.fragment == variableId) {
            setFragment((com.ixnelia.quotes.quotes.fragment.MarketUpBangFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsNight(@Nullable java.lang.Boolean IsNight) {
        this.mIsNight = IsNight;
        synchronized(this) {
            // Bit 0x1 plus requestRebind means the next executeBindings recomputes all five
            // colours.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingPropertyIds.isNight);
        super.requestRebind();
    }
    public void setFragment(@Nullable com.ixnelia.quotes.quotes.fragment.MarketUpBangFragment Fragment) {
        // The fragment is only stored; it sets no dirty bit and requests no rebind, and nothing in
        // executeBindings reads it.
        this.fragment = Fragment;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a concurrent setIsNight schedules another pass
            // instead of being cleared unseen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isNight = mIsNight;
        // All five start at 0 and are read only under the same 0x5 test that assigns them.
        int isNightMboundView5AndroidColorNightBaseItemDivideColorAndroidColorJybBaseColorF2f9 = 0;
        int isNightTvZdfValAndroidColorJybBaseColorCccAndroidColorJybBaseColor333 = 0;
        int isNightTvRaiseAndroidColorColorCcc15333 = 0;
        int isNightTvRankAndroidColorColor666B74AndroidColorJybBaseColor999 = 0;
        int isNightTvChangeAndroidColorJybBaseColorCccAndroidColorJybBaseColor333 = 0;

        if ((dirtyFlags & 0x5L) != 0) {

                    // read isNight
                    boolean isNightJavaLangBooleanFalse = false;
                    // safeUnbox maps null to false, selecting the day colours.
                    isNightJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(isNight);
                    if((dirtyFlags & 0x5L) != 0) {
                        if(isNightJavaLangBooleanFalse) {
                                dirtyFlags |= 0x1550L;
                        }
                        else {
                                dirtyFlags |= 0xaa8L;
                        }
                    }


                        // read isNight ? @color/night_base_item_divide_color : @color/jyb_base_color_F2F9
                        isNightMboundView5AndroidColorNightBaseItemDivideColorAndroidColorJybBaseColorF2f9 = ((isNightJavaLangBooleanFalse) ? (getColorFromResource(mboundView5, R.color.night_base_item_divide_color)) : (getColorFromResource(mboundView5, R.color.jyb_base_color_F2F9)));
                        // read isNight ? @color/jyb_base_color_ccc : @color/jyb_base_color_333
                        isNightTvZdfValAndroidColorJybBaseColorCccAndroidColorJybBaseColor333 = ((isNightJavaLangBooleanFalse) ? (getColorFromResource(tvHoldPercent, R.color.jyb_base_color_ccc)) : (getColorFromResource(tvHoldPercent, R.color.jyb_base_color_333)));
                        // read isNight ? @color/jyb_base_color_ccc : @color/jyb_base_color_333
                        isNightTvRaiseAndroidColorColorCcc15333 = ((isNightJavaLangBooleanFalse) ? (getColorFromResource(tvName, R.color.jyb_base_color_ccc)) : (getColorFromResource(tvName, R.color.jyb_base_color_333)));
                        // read isNight ? @color/color_666B74 : @color/jyb_base_color_999
                        isNightTvRankAndroidColorColor666B74AndroidColorJybBaseColor999 = ((isNightJavaLangBooleanFalse) ? (getColorFromResource(tvCode, R.color.color_666B74)) : (getColorFromResource(tvCode, R.color.jyb_base_color_999)));
                        // read isNight ? @color/jyb_base_color_ccc : @color/jyb_base_color_333
                        isNightTvChangeAndroidColorJybBaseColorCccAndroidColorJybBaseColor333 = ((isNightJavaLangBooleanFalse) ? (getColorFromResource(tvTradeValue, R.color.jyb_base_color_ccc)) : (getColorFromResource(tvTradeValue, R.color.jyb_base_color_333)));
        }
        // Worked example: with isNight true, tvCode gets color_666B74 and the other three texts
        // get jyb_base_color_ccc; with false they get jyb_base_color_999 and jyb_base_color_333.
        // mboundView5 switches between night_base_item_divide_color and jyb_base_color_F2F9,
        // applied as a ColorDrawable background.
        if ((dirtyFlags & 0x5L) != 0) {

            ViewBindingAdapter.setBackground(this.mboundView5, Converters.convertColorToDrawable(isNightMboundView5AndroidColorNightBaseItemDivideColorAndroidColorJybBaseColorF2f9));
            this.tvTradeValue.setTextColor(isNightTvChangeAndroidColorJybBaseColorCccAndroidColorJybBaseColor333);
            this.tvCode.setTextColor(isNightTvRankAndroidColorColor666B74AndroidColorJybBaseColor999);
            this.tvName.setTextColor(isNightTvRaiseAndroidColorColorCcc15333);
            this.tvHoldPercent.setTextColor(isNightTvZdfValAndroidColorJybBaseColorCccAndroidColorJybBaseColor333);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isNight
        flag 2 (0x4L): null
    flag mapping end*/
}
