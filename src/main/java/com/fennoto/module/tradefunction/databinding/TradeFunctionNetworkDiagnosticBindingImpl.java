/*
 * Binds a layout to a nullable night-mode flag, switching the background colours of the root and
 * two divider views and the text colours of four labels. The constructor passes ten views from
 * mapBindings to the base class, keeps three, and calls invalidateAll to force a first pass.
 * setIsNight sets bit 0 and asks for a rebind. executeBindings copies and clears mDirtyFlags under
 * the lock, unboxes the flag, resolves the night or day colour resources into locals, and then
 * applies them. A null flag paints day colours.
 */
package com.fennoto.module.tradefunction.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.fennoto.module.tradefunction.R;

import unnamed.BindingPropertyIds;

public class TradeFunctionNetworkDiagnosticBindingImpl extends TradeFunctionNetworkDiagnosticBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    public static final SparseIntArray VIEWS_WITH_IDS;
    static {
        INCLUDES = null;
        // Slots 7 to 12 are located by view id. The remaining slots up to 6 are filled by
        // mapBindings from the layout itself.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.lottie_diagnostic, 7);
        VIEWS_WITH_IDS.put(R.id.ll_diagnostic_state, 8);
        VIEWS_WITH_IDS.put(R.id.tv_conclusion_status, 9);
        VIEWS_WITH_IDS.put(R.id.rv_diagnostic_steps, 10);
        VIEWS_WITH_IDS.put(R.id.btn_start, 11);
        VIEWS_WITH_IDS.put(R.id.btn_feedback, 12);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final View mboundView3;
    @NonNull
    public final View mboundView5;

    // State: bit 0 marks a changed isNight, bit 1 a full rebind
    public long mDirtyFlags = -1L;
    public TradeFunctionNetworkDiagnosticBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the length of the bindings array, covering slots 0 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, INCLUDES, VIEWS_WITH_IDS));
    }
    public TradeFunctionNetworkDiagnosticBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base class's parameter order, not slot order. For example, slot
        // 12 goes first and slot 11 second, so the slot numbers and this order must change
        // together.
        super(bindingComponent, root, 0
            , (Button) bindings[12]
            , (Button) bindings[11]
            , (LinearLayout) bindings[8]
            , (LottieAnimationView) bindings[7]
            , (RecyclerView) bindings[10]
            , (TextView) bindings[9]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slots 3 and 5 are kept as plain Views because only their backgrounds are set.
        this.mboundView3 = (View) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (View) bindings[5];
        this.mboundView5.setTag(null);
        this.titleText.setTag(null);
        this.topHintText.setTag(null);
        this.bottomHintText.setTag(null);
        this.middleHintText.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit, so colours are applied on the first pass even if isNight is
        // never set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites any pending bit 0. Both bits trigger the same repaint, so
                // nothing is dropped.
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
            // The cast lets null through, since setIsNight takes a Boolean. An object that is not
            // a Boolean throws ClassCastException.
            setIsNight((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsNight(@Nullable Boolean IsNight) {
        // Null is stored as it is and only turned into false when executeBindings unboxes it.
        this.mIsNight = IsNight;
        synchronized(this) {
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
            // Copying and then zeroing under one lock means a flag change made during the repaint
            // schedules a new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean IsNight = mIsNight;
        boolean IsNightJavaLangBooleanFalse = false;
        int IsNightMboundView0AndroidColor4505051AndroidColor23940242 = 0;
        int IsNightMboundView3AndroidColorA2ACB3AndroidColorE3CDDFOff = 0;
        int IsNightMboundView5AndroidColorA2ACB3AndroidColorE3CDDFOff = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            // read IsNight
            IsNightJavaLangBooleanFalse = ViewDataBinding.safeUnbox(IsNight);
            // The bits ORed in below lie above 0x3, so they do not change the result of the later
            // mask test.
            if((dirtyFlags & 0x3L) != 0) {
                if(IsNightJavaLangBooleanFalse) {
                        dirtyFlags |= 0xa8L;
                }
                else {
                        dirtyFlags |= 0x54L;
                }
            }


                // read IsNight ? @color/night_base_bg : @color/skin_base_bg
                IsNightMboundView0AndroidColor4505051AndroidColor23940242 = ViewDataBinding.getColorFromResource(mboundView0, IsNightJavaLangBooleanFalse ? R.color.night_base_bg : R.color.skin_base_bg);
                // read IsNight ? @color/tradecomm_divelin_1px_night : @color/tradecomm_divelin_1px_day
                IsNightMboundView3AndroidColorA2ACB3AndroidColorE3CDDFOff = ViewDataBinding.getColorFromResource(mboundView3, IsNightJavaLangBooleanFalse ? R.color.tradecomm_divelin_1px_night : R.color.tradecomm_divelin_1px_day);
                // read IsNight ? @color/tradecomm_divelin_1px_night : @color/tradecomm_divelin_1px_day
                IsNightMboundView5AndroidColorA2ACB3AndroidColorE3CDDFOff = ViewDataBinding.getColorFromResource(mboundView5, IsNightJavaLangBooleanFalse ? R.color.tradecomm_divelin_1px_night : R.color.tradecomm_divelin_1px_day);
        }
        // The colours resolved above are applied here. With isNight false, the root gets
        // skin_base_bg and both dividers get tradecomm_divelin_1px_day, each wrapped as a
        // ColorDrawable background.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(IsNightMboundView0AndroidColor4505051AndroidColor23940242));
            ViewBindingAdapter.setBackground(this.mboundView3, Converters.convertColorToDrawable(IsNightMboundView3AndroidColorA2ACB3AndroidColorE3CDDFOff));
            ViewBindingAdapter.setBackground(this.mboundView5, Converters.convertColorToDrawable(IsNightMboundView5AndroidColorA2ACB3AndroidColorE3CDDFOff));

            // The text colours use the unboxed local rather than mIsNight, so a null flag gives
            // day colours here too. The title uses a different ChangeSkinUtils helper from the
            // three hint labels.
            ChangeSkinUtils.set333ToCCCColorBA(this.titleText, IsNightJavaLangBooleanFalse);
            ChangeSkinUtils.setBase666ToCCCColorBa(this.topHintText, IsNightJavaLangBooleanFalse);
            ChangeSkinUtils.setBase666ToCCCColorBa(this.bottomHintText, IsNightJavaLangBooleanFalse);
            ChangeSkinUtils.setBase666ToCCCColorBa(this.middleHintText, IsNightJavaLangBooleanFalse);
        }
    }
}
