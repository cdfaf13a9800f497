/*
 * Binds a day/night flag to the option-analysis fragment layout and recolors two divider views,
 * the root background and two text views to match. Calling setIsNight or setVariable stores the
 * flag, sets dirty bit 0x1 and requests a rebind. invalidateAll sets bit 0x2 instead.
 * executeBindings then takes and clears those bits under the object lock, reads the stored flag
 * and applies the colors when either bit is set. A null flag reads as false, so day colors apply
 * until a value arrives.
 */
package com.fennoto.module.tradeorder.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fennoto.module.tradeorder.R;

import unnamed.BindingPropertyIds;

public class TradeorderFragmentUsOptionAnalyseBindingImpl extends TradeorderFragmentUsOptionAnalyseBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rvGridView, 5);
        sViewsWithIds.put(R.id.chartView, 6);
        sViewsWithIds.put(R.id.emptyView, 7);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;
    @NonNull
    public final android.widget.TextView textView;

    public TradeorderFragmentUsOptionAnalyseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 8 sizes the bindings array for slots 0 through 7: the tagged views in slots 0
        // to 4 plus the three id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public TradeorderFragmentUsOptionAnalyseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class there are no observable fields to track, which is why
        // onFieldChange can simply return false.
        super(bindingComponent, root, 0
            , (com.fennoto.module.tradeorder.view.OptionAnalysisChartView) bindings[6]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[4]
            , (com.fennoto.module.tradecomm.view.BrokerTradeEmptyView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        // Each bound view's tag is cleared once the views have been mapped, and setRootTag then
        // attaches this binding to the root.
        this.dividerView.setTag(null);
        this.dividerView2.setTag(null);
        this.constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        this.textView = (android.widget.TextView) bindings[1];
        this.textView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // The field initializer has already put all ones into mDirtyFlags by this point;
        // invalidateAll replaces that with 0x2 so the first pass recolors everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment instead of OR discards any earlier 0x1 bit, since 0x2 alone
                // already forces every binding.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including the all-ones starting value.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only for the isNight id; any other id leaves the state unchanged and
        // returns false. A non-Boolean value for isNight throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsNight(@Nullable java.lang.Boolean IsNight) {
        // The value is stored before the dirty bit is set, so a pass that sees bit 0x1 reads the
        // new value.
        this.mIsNight = IsNight;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property listeners are notified first, then requestRebind schedules executeBindings.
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
        // The bits are copied and zeroed under the lock, so a setIsNight call that arrives during
        // this pass sets fresh bits and causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isNight = mIsNight;
        boolean isNightJavaLangBooleanFalse = false;
        int constraintLayoutAndroidColorColor0xffFFFFFFConstraintLayoutAndroidColorColor0xff121E5F = 0;

        // Mask 0x3 covers both 0x1 and 0x2, so a changed flag and a full invalidation both trigger
        // the same full recolor.
        if ((dirtyFlags & 0x3L) != 0) {



                // For null, safeUnbox is skipped and the flag stays false; a null flag therefore
                // resolves the background to jyb_base_white.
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
            }
                // read isNight ? @color/color_night_bg : @color/jyb_base_white
                constraintLayoutAndroidColorColor0xffFFFFFFConstraintLayoutAndroidColorColor0xff121E5F = androidx.databinding.ViewDataBinding.getColorFromResource(constraintLayout, isNightJavaLangBooleanFalse ? R.color.color_night_bg : R.color.jyb_base_white);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The dividers and text views get their colors from ChangeSkinUtils using the unboxed
            // flag. The root background uses the resolved color resource, wrapped as a drawable.
            com.evdevan.comm.utils.ChangeSkinUtils.getInstance().setNewDividerColor(this.dividerView, isNightJavaLangBooleanFalse);
            com.evdevan.comm.utils.ChangeSkinUtils.getInstance().setNewDividerColor(this.dividerView2, isNightJavaLangBooleanFalse);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.constraintLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(constraintLayoutAndroidColorColor0xffFFFFFFConstraintLayoutAndroidColorColor0xff121E5F));
            com.evdevan.comm.utils.ChangeSkinUtils.setBase666(this.textView, isNightJavaLangBooleanFalse);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase666(this.titleView, isNightJavaLangBooleanFalse);
        }
    }
    // dirty flag
    // 0x1: isNight changed, 0x2: everything invalidated
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
