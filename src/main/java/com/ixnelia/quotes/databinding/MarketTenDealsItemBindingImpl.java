/*
 * Binds a row of the ten-deals list, recolouring its name, code, value and cash-in texts and a
 * divider view for night or day. The root and the four recoloured texts are found by binding tag,
 * and one more text view is located by ID and passed to the parent but never recoloured here.
 * isNight changes and full invalidations set dirty bits and request a rebind. executeBindings
 * resolves five colours from resources and applies them, using text colour for the texts and a
 * background drawable for the divider.
 */
package com.ixnelia.quotes.databinding;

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

import com.ixnelia.quotes.R;

import unnamed.BindingPropertyIds;

public class MarketTenDealsItemBindingImpl extends MarketTenDealsItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only one view is found by ID, at index 6, while slots 0 to 5 are tagged in the layout.
        sViewsWithIds.put(R.id.tv_jlr, 6);
    }

    // views
    @NonNull
    public final android.view.View mboundView5;
    // state
    public long mDirtyFlags = -1L;

    public MarketTenDealsItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots cover the six tagged views plus the single ID-mapped one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public MarketTenDealsItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The text views are passed in the parent's parameter order, not index order, so the index
        // for each argument has to match that parameter.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[0]
                , (TextView) bindings[2]
                , (TextView) bindings[6]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[1]
        );

        this.rootLayout.setTag(null);

        this.mboundView5 = ((android.view.View) bindings[5]);
        this.mboundView5.setTag(null);

        this.tvCode.setTag(null);
        this.tvValue.setTag(null);
        this.tvCashIn.setTag(null);
        // The root and each recoloured text view have their binding tags cleared after capture.
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks a full rebind, distinct from the isNight bit 1.
            mDirtyFlags = 2;
        }

        requestRebind();

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((Boolean) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setIsNight(Boolean IsNight) {
        this.isNight = IsNight;

        synchronized (this) {
            // ORing in bit 1 leaves a pending bit 2 in place, and either bit leads executeBindings
            // to recolour.
            mDirtyFlags |= 1L;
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
        // The colour locals are only assigned, and only applied, under the same mask 3. A pass
        // with neither bit set therefore touches no view.
        int textView3AndroidColorBlack = 0;
        int textView2AndroidColorRed = 0;
        int mboundView5AndroidColorWhiteGrey = 0;
        int textView4AndroidColorGreen = 0;
        int textView1AndroidColorWhiteGrey = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean isNightGetValue = this.isNight;
        boolean dynamicValueAtIsNight = false;
        if ((dirtyFlags & 3) != 0) {

            // safeUnbox maps a null isNight to false, so rows start in day colours.
            dynamicValueAtIsNight = safeUnbox(isNightGetValue);
        }
        if ((dirtyFlags & 3) != 0) {

            if (dynamicValueAtIsNight) {
                dirtyFlags |= 2728L;
            } else {
                dirtyFlags |= 1364L;
            }
        }
        if ((dirtyFlags & 3) != 0) {

            // Night and day each give one colour per view, and tvName, tvCashIn and tvValue
            // share the same pair.
            textView2AndroidColorRed = (dynamicValueAtIsNight) ? getColorFromResource(tvCode, R.color.color_666B74) : getColorFromResource(tvCode, R.color.jyb_base_color_999);
            textView3AndroidColorBlack = (dynamicValueAtIsNight) ? getColorFromResource(tvCashIn, R.color.jyb_base_color_ccc) : getColorFromResource(tvCashIn, R.color.jyb_base_color_333);
            // For example, isNight true gives the divider night_base_item_divide_color, while
            // false or null gives jyb_base_color_F2F9.
            mboundView5AndroidColorWhiteGrey = (dynamicValueAtIsNight) ? getColorFromResource(mboundView5, R.color.night_base_item_divide_color) : getColorFromResource(mboundView5, R.color.jyb_base_color_F2F9);
            textView1AndroidColorWhiteGrey = (dynamicValueAtIsNight) ? getColorFromResource(tvName, R.color.jyb_base_color_ccc) : getColorFromResource(tvName, R.color.jyb_base_color_333);
            textView4AndroidColorGreen = (dynamicValueAtIsNight) ? getColorFromResource(tvValue, R.color.jyb_base_color_ccc) : getColorFromResource(tvValue, R.color.jyb_base_color_333);
        }
        if ((dirtyFlags & 3) != 0) {

            // The divider is a plain View, so it gets a colour drawable as background, while the
            // four texts get a text colour.
            ViewBindingAdapter.setBackground(this.mboundView5, Converters.convertColorToDrawable(mboundView5AndroidColorWhiteGrey));
            this.tvCode.setTextColor(textView2AndroidColorRed);
            this.tvValue.setTextColor(textView4AndroidColorGreen);
            this.tvCashIn.setTextColor(textView3AndroidColorBlack);
            this.tvName.setTextColor(textView1AndroidColorWhiteGrey);
        }
    }


}
