/*
 * Binds a day/night flag to the order-setting popup layout by swapping two drawables and
 * recoloring a divider, the content area and the setting label. setIsNight and setVariable store
 * the flag and set dirty bit 0x1. invalidateAll sets bit 0x2, and either call requests a rebind.
 * executeBindings takes and clears the bits under the lock, reads the flag with null treated as
 * false, and loads both drawables before applying them with the other colors. Only the isNight
 * variable is accepted, and no observable fields are tracked.
 */
package com.fennoto.module.tradeorder.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fennoto.module.tradeorder.R;

import unnamed.BindingPropertyIds;

public class TradeorderPopviewOrdersettingBindingImpl extends TradeorderPopviewOrdersettingBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The id-only TextView fills slot 5. It is passed to the base class but receives no values
        // in executeBindings.
        sViewsWithIds.put(R.id.tv_lockTrade, 5);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout linearLayout;
    @NonNull
    public final android.view.View view;

    public TradeorderPopviewOrdersettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 6 sizes the bindings array for slots 0 through 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public TradeorderPopviewOrdersettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class receives the views from slots 1, 2, 5 and 4 in that order. The root
        // LinearLayout in slot 0 and the plain view in slot 3 are kept in this class's own fields.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.backgroundView.setTag(null);
        this.linearLayout = (android.widget.LinearLayout) bindings[0];
        this.linearLayout.setTag(null);
        this.view = (android.view.View) bindings[3];
        this.view.setTag(null);
        this.contentLayout.setTag(null);
        // The bound views' tags are cleared only after every view has been cast from the array.
        this.settingTextView.setTag(null);
        setRootTag(root);
        // The field initializer's all-ones value is replaced here with 0x2, so the first pass
        // applies every drawable and color.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR, because 0x2 alone forces every binding.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True whenever any bit is set, including before the first pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true only for the isNight id. Other ids change nothing and return false, and a
        // non-Boolean value throws ClassCastException at the cast.
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsNight(@Nullable java.lang.Boolean IsNight) {
        // The value is stored before bit 0x1 is set, so the next pass reads it.
        this.mIsNight = IsNight;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingPropertyIds.isNight);
        // Listeners are notified before the rebind request schedules executeBindings.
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
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the bits under the lock means a flag change arriving during this
            // pass sets new bits and triggers another pass.
            mDirtyFlags = 0;
        }
        java.lang.Boolean isNight = mIsNight;
        boolean isNightJavaLangBooleanFalse = false;
        android.graphics.drawable.Drawable settingTextViewAndroidStringIsNightSettingNightSettingDayAndroidStringIsNightBackgroundViewAndroidStringIsNightTradecommSanjiaoxingBgNightTradecommSanjiaoxingBg = null;
        android.graphics.drawable.Drawable backgroundViewAndroidStringIsNightTradecommSanjiaoxingBgNightTradecommSanjiaoxingBg = null;

        // Both drawables are loaded through AppCompatResources using each target view's own
        // context whenever bit 0x1 or 0x2 is set. When neither bit is set they stay null, but the
        // apply block below is skipped too.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null flag skips safeUnbox and stays false, so the day drawables
                // tradecomm_setting_day and tradecomm_sanjiaoxing_bg are chosen.
                if (isNight != null) {
                    // read isNight
                    isNightJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(isNight);
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(isNightJavaLangBooleanFalse) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
                    if((dirtyFlags & 0x3L) != 0) {
                        if(isNightJavaLangBooleanFalse) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }
            }


                // read isNight ? @drawable/tradecomm_setting_night : @drawable/tradecomm_setting_day
                settingTextViewAndroidStringIsNightSettingNightSettingDayAndroidStringIsNightBackgroundViewAndroidStringIsNightTradecommSanjiaoxingBgNightTradecommSanjiaoxingBg = ((isNightJavaLangBooleanFalse) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(settingTextView.getContext(), R.drawable.tradecomm_setting_night)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(settingTextView.getContext(), R.drawable.tradecomm_setting_day)));
                // read isNight ? @drawable/tradecomm_sanjiaoxing_bg_night : @drawable/tradecomm_sanjiaoxing_bg
                backgroundViewAndroidStringIsNightTradecommSanjiaoxingBgNightTradecommSanjiaoxingBg = ((isNightJavaLangBooleanFalse) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(backgroundView.getContext(), R.drawable.tradecomm_sanjiaoxing_bg_night)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(backgroundView.getContext(), R.drawable.tradecomm_sanjiaoxing_bg)));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The background drawable is applied to backgroundView before the other views are
            // recolored.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.backgroundView, backgroundViewAndroidStringIsNightTradecommSanjiaoxingBgNightTradecommSanjiaoxingBg);
            com.evdevan.comm.utils.ChangeSkinUtils.getInstance().setNewDividerColor(this.view, isNightJavaLangBooleanFalse);
            // contentLayout's background color comes from ChangeSkinUtils rather than from a
            // resource resolved here.
            com.evdevan.comm.utils.ChangeSkinUtils.setBackgroudColor0f131dTof9f9f9(this.contentLayout, isNightJavaLangBooleanFalse);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase333(this.settingTextView, isNightJavaLangBooleanFalse);
            // setDrawableStart places the chosen icon on the start side of settingTextView's text.
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.settingTextView, settingTextViewAndroidStringIsNightSettingNightSettingDayAndroidStringIsNightBackgroundViewAndroidStringIsNightTradecommSanjiaoxingBgNightTradecommSanjiaoxingBg);
        }
    }
    // dirty flag
    // 0x1: isNight changed, 0x2: everything invalidated
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
