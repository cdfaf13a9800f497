/*
 * Binds a chart index side panel and switches its look between day and night themes based on the
 * isNight variable. setIsNight marks bit 0x1 dirty, notifies listeners and queues a rebind, while
 * invalidateAll marks bit 0x2. executeBindings reads and clears the flags under the object lock.
 * If either bit is set, it picks the background drawable and divider color for the chosen theme
 * and applies them, along with the skin helpers, to the root, the divider view and the four radio
 * buttons.
 */
package com.solvanix.crypto.databinding;

import android.view.View;

import com.solvanix.crypto.R;

import unnamed.BindingPropertyIds;

public class BigChartRightIndexLayoutBindingImpl extends BigChartRightIndexLayoutBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        // Only the views looked up by id appear here, in slots 6 to 10. Slots 1 to 5 hold the
        // radio buttons and the divider view, which mapBindings locates through their tags instead
        // of this map.
        sViewsWithIds.put(R.id.ll_index_fs, 6);
        sViewsWithIds.put(R.id.rv_index_fs, 7);
        sViewsWithIds.put(R.id.ll_index_kx, 8);
        sViewsWithIds.put(R.id.rg_k_index, 9);
        sViewsWithIds.put(R.id.rv_index_kx, 10);
    }
    public final android.widget.RelativeLayout mboundView0;
    public final android.view.View mboundView5;

    public BigChartRightIndexLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public BigChartRightIndexLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[1]
            , (android.widget.RadioGroup) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The tags on the root, the divider view and the four radio buttons are cleared once
        // mapping has used them.
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        this.smaRadio.setTag(null);
        this.emaRadio.setTag(null);
        this.bollRadio.setTag(null);
        this.sarRadio.setTag(null);
        setRootTag(root);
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
            setIsNight((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsNight(java.lang.Boolean IsNight) {
        this.mIsNight = IsNight;
        synchronized(this) {
            // Bit 0x1 records an isNight change; executeBindings tests it together with the
            // invalidate-all bit 0x2 through the mask 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers registered on this binding of the isNight change; requestRebind then
        // schedules executeBindings.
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
        // Because the flags are copied and zeroed under the lock, a setIsNight call that arrives
        // during the apply phase sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isNight = mIsNight;
        boolean safeUnboxIsNight = false;
        android.graphics.drawable.Drawable androidDrawableBigChartIndexBgOrAndroidDrawableBigChartIndexBgNight = null;
        int baseIntergerValue = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            // safeUnbox turns a null isNight into false, so an unset variable gets the day look.
            // For example, null gives big_chart_index_bg and color_FFECEEF0, while true gives
            // big_chart_index_bg_night and color_282829.
            safeUnboxIsNight = safeUnbox(isNight);
            if((dirtyFlags & 0x3L) != 0) {
                if(safeUnboxIsNight) {
                        dirtyFlags |= 0x28L;
                }
                else {
                        dirtyFlags |= 0x14L;
                }
            }


            androidDrawableBigChartIndexBgOrAndroidDrawableBigChartIndexBgNight = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView0.getContext(), safeUnboxIsNight ? R.drawable.big_chart_index_bg_night : R.drawable.big_chart_index_bg);
            // getColorFromResource resolves the color through the divider view's context; the
            // color is converted to a drawable for that view's background below.
            baseIntergerValue = getColorFromResource(mboundView5, safeUnboxIsNight ? R.color.color_282829 : R.color.color_FFECEEF0);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidDrawableBigChartIndexBgOrAndroidDrawableBigChartIndexBgNight);
            com.evdevan.comm.utils.ChangeSkinUtils.setDividerColor(this.mboundView5, safeUnboxIsNight);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView5, androidx.databinding.adapters.Converters.convertColorToDrawable(baseIntergerValue));
            com.evdevan.comm.utils.ChangeSkinUtils.setKlineTextColorSelectorBg(this.smaRadio, safeUnboxIsNight);
            com.evdevan.comm.utils.ChangeSkinUtils.setKlineTextColorSelectorBg(this.emaRadio, safeUnboxIsNight);
            com.evdevan.comm.utils.ChangeSkinUtils.setKlineTextColorSelectorBg(this.bollRadio, safeUnboxIsNight);
            com.evdevan.comm.utils.ChangeSkinUtils.setKlineTextColorSelectorBg(this.sarRadio, safeUnboxIsNight);
        }
    }
}
