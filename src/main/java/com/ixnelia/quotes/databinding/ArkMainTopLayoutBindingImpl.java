/*
 * Binds the ark_main_top_layout view tree to two nullable flags. The tree is a block of label and
 * value TextViews, a tip line and a view stub that inflates later. isNight picks the night or day
 * text colors and the root background, while compactMode picks the tip text size. Setters record
 * bit 0x1 for isNight and 0x2 for compactMode, and invalidateAll records 0x4 for a full refresh.
 * executeBindings copies and clears these bits, then applies colors when the isNight or refresh
 * bit is set and the tip size when the compactMode or refresh bit is set. Once the stub has been
 * inflated, its binding is executed at the end of each pass.
 */
package com.ixnelia.quotes.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.quotes.R;

import unnamed.BindingPropertyIds;

// ark_main_top_layout
public class ArkMainTopLayoutBindingImpl extends ArkMainTopLayoutBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Three id-only entries: two layouts at indices 14 and 15 and the view stub at 16, after
        // the expression-bound views at 0 to 13.
        sViewsWithIds.put(R.id.ll_layout, 14);
        sViewsWithIds.put(R.id.ll_layer, 15);
        sViewsWithIds.put(R.id.viewstub_stock_jyq, 16);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ArkMainTopLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seventeen slots cover indices 0 to 16; sIncludes is null, so no included layout is
        // mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public ArkMainTopLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass field order, not index order: the first TextView comes
        // from slot 8, and the stub at slot 16 is wrapped in a ViewStubProxy.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[16])
            );
        this.labelText4.setTag(null);
        this.tvHoldDateLabel.setTag(null);
        this.labelText3.setTag(null);
        this.labelText2.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.labelText5.setTag(null);
        this.labelText6.setTag(null);
        this.tipText.setTag(null);
        this.tvNumberTotal.setTag(null);
        this.tvHoldDate.setTag(null);
        this.tvValue.setTag(null);
        this.tvPublishDate.setTag(null);
        this.tvValueChange.setTag(null);
        this.tvValueChangePercent.setTag(null);
        // Makes this binding the container of the binding the stub produces when inflated, which
        // the end of executeBindings relies on.
        this.ksjyq.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-refresh bit, which both masks 0x5 and 0x6 include, so the first
                // pass applies the colors and the tip size together.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // True while any bit is set, including the full-refresh bit the constructor leaves
                // until the first pass.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingPropertyIds.isNight == variableId) {
            // Both casts accept null or a Boolean; any other type throws ClassCastException, and
            // an id that matches neither property returns false.
            setIsNight((java.lang.Boolean) variable);
        }
        else if (BindingPropertyIds.compactMode == variableId) {
            setCompactMode((java.lang.Boolean) variable);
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
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingPropertyIds.isNight);
        super.requestRebind();
    }
    @Override
    public void setCompactMode(@Nullable java.lang.Boolean CompactMode) {
        this.mCompactMode = CompactMode;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingPropertyIds.compactMode);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock lets a setter called during this pass set new bits
        // for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isNight = mIsNight;
        java.lang.Boolean compactMode = mCompactMode;
        int rootBackgroundColor = 0;
        int labelText5Color = 0;
        int labelText2Color = 0;
        int labelText6Color = 0;
        int valueText5Color = 0;
        int labelText4Color = 0;
        int valueText1Color = 0;
        int valueText4Color = 0;
        int valueText2Color = 0;
        int labelText3Color = 0;
        int tipTextColor = 0;
        int valueText3Color = 0;
        int labelText1Color = 0;
        int valueText6Color = 0;
        int tipTextSize = 0;

        if ((dirtyFlags & 0x5L) != 0) {

            // A null isNight unboxes to false, so the day palette is used until setIsNight
            // supplies true.
            boolean isNightBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isNight);
            if((dirtyFlags & 0x5L) != 0) {
                if(isNightBoolean) {
                        dirtyFlags |= 0x155455550L;
                }
                else {
                        dirtyFlags |= 0xaaa2aaa8L;
                }
            }

            // Labels switch between jyb_base_color_night_858B96 and jyb_base_color_666, and values
            // between jyb_base_color_ccc and jyb_base_color_333. The tip switches between
            // jyb_base_color_night_858B96 and color_A6A9B6, and the root between color_night_bg
            // and jyb_base_white.
            labelText5Color = getColorFromResource(this.labelText5, isNightBoolean ? R.color.jyb_base_color_night_858B96 : R.color.jyb_base_color_666);
            tipTextColor = getColorFromResource(this.tipText, isNightBoolean ? R.color.jyb_base_color_night_858B96 : R.color.color_A6A9B6);
            rootBackgroundColor = getColorFromResource(this.mboundView0, isNightBoolean ? R.color.color_night_bg : R.color.jyb_base_white);
            valueText1Color = getColorFromResource(this.tvHoldDate, isNightBoolean ? R.color.jyb_base_color_ccc : R.color.jyb_base_color_333);
            labelText3Color = getColorFromResource(this.labelText3, isNightBoolean ? R.color.jyb_base_color_night_858B96 : R.color.jyb_base_color_666);
            labelText6Color = getColorFromResource(this.labelText6, isNightBoolean ? R.color.jyb_base_color_night_858B96 : R.color.jyb_base_color_666);
            labelText2Color = getColorFromResource(this.labelText2, isNightBoolean ? R.color.jyb_base_color_night_858B96 : R.color.jyb_base_color_666);
            valueText2Color = getColorFromResource(this.tvPublishDate, isNightBoolean ? R.color.jyb_base_color_ccc : R.color.jyb_base_color_333);
            valueText3Color = getColorFromResource(this.tvValue, isNightBoolean ? R.color.jyb_base_color_ccc : R.color.jyb_base_color_333);
            valueText4Color = getColorFromResource(this.tvNumberTotal, isNightBoolean ? R.color.jyb_base_color_ccc : R.color.jyb_base_color_333);
            labelText4Color = getColorFromResource(this.labelText4, isNightBoolean ? R.color.jyb_base_color_night_858B96 : R.color.jyb_base_color_666);
            valueText6Color = getColorFromResource(this.tvValueChangePercent, isNightBoolean ? R.color.jyb_base_color_ccc : R.color.jyb_base_color_333);
            labelText1Color = getColorFromResource(this.tvHoldDateLabel, isNightBoolean ? R.color.jyb_base_color_night_858B96 : R.color.jyb_base_color_666);
            valueText5Color = getColorFromResource(this.tvValueChange, isNightBoolean ? R.color.jyb_base_color_ccc : R.color.jyb_base_color_333);
        }
        // For example, setCompactMode(true) alone leaves the flags at 0x2. Then 0x2 & 0x5 is zero,
        // so no color is read, and 0x2 & 0x6 is nonzero, so the tip size becomes 8.
        if ((dirtyFlags & 0x6L) != 0) {

            boolean compactModeBoolean = androidx.databinding.ViewDataBinding.safeUnbox(compactMode);
            if((dirtyFlags & 0x6L) != 0) {
                if(compactModeBoolean) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }

            // A null compactMode unboxes to false and yields 10; true yields 8.
            tipTextSize = ((compactModeBoolean) ? (8) : (10));
        }
        // Colors are applied only under the same mask that computed them above; otherwise the
        // locals still hold 0 and must not reach the views.
        if ((dirtyFlags & 0x5L) != 0) {

            this.labelText4.setTextColor(labelText4Color);
            this.tvHoldDateLabel.setTextColor(labelText1Color);
            this.labelText3.setTextColor(labelText3Color);
            this.labelText2.setTextColor(labelText2Color);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(rootBackgroundColor));
            this.labelText5.setTextColor(labelText5Color);
            this.labelText6.setTextColor(labelText6Color);
            this.tipText.setTextColor(tipTextColor);
            this.tvNumberTotal.setTextColor(valueText4Color);
            this.tvHoldDate.setTextColor(valueText1Color);
            this.tvValue.setTextColor(valueText3Color);
            this.tvPublishDate.setTextColor(valueText2Color);
            this.tvValueChange.setTextColor(valueText5Color);
            this.tvValueChangePercent.setTextColor(valueText6Color);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Guarded by mask 0x6 to match where tipTextSize was set; under 0x5 alone the local
            // would still be 0.
            com.velverio.market.module.base.BindingUtils.setTextViewSize(this.tipText, tipTextSize);
        }
        // getBinding stays null until the stub is inflated, so nothing is executed for the stub
        // before then.
        if (this.ksjyq.getBinding() != null) {
            executeBindingsOn(this.ksjyq.getBinding());
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
