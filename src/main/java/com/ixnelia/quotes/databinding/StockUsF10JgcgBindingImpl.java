/*
 * Reskins a card for night mode and swaps its content for an included empty-text layout. The card
 * has a title, tip icon, hint text, right arrow and the pieChart view. setIsNight sets flag 0x2
 * and setEmptyVisible sets flag 0x4; invalidateAll sets 0x8 and also invalidates the included
 * binding, and each requests a rebind. executeBindings works by mask: bits in 0xa drive colors,
 * icons and arrow skin, and bits in 0xc drive visibility. Every pass ends by running the included
 * binding's pending work.
 */
package com.ixnelia.quotes.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import com.evdevan.comm.databinding.BaseEmptyTextViewBinding;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.ixnelia.quotes.R;

import unnamed.BindingPropertyIds;

public class StockUsF10JgcgBindingImpl extends StockUsF10JgcgBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Root slot 0 includes base_empty_text_view, which lands in slot 6 of the 8-slot array;
        // rl_title_layout, with no expression, takes slot 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"base_empty_text_view"},
            new int[] {6},
            new int[] {com.evdevan.comm.R.layout.base_empty_text_view});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_title_layout, 7);
    }

    public StockUsF10JgcgBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public StockUsF10JgcgBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: field 0 is the included emptyView binding,
        // which onFieldChange handles as case 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (BaseEmptyTextViewBinding) bindings[6]
            , (android.widget.LinearLayout) bindings[0]
            , (com.velverio.market.view.piechart.PieChartWithListView) bindings[5]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.rightArrow.setTag(null);
        this.tipIcon.setTag(null);
        // Registers the included binding as a child so its property changes reach this binding
        // through onFieldChange.
        setContainedBinding(this.emptyView);
        this.rootLayout.setTag(null);
        this.pieChart.setTag(null);
        this.hintText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // The included binding keeps its own flags, so a full refresh must invalidate it
        // separately.
        emptyView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout also counts, since executeBindings runs it through
        // executeBindingsOn.
        if (emptyView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingPropertyIds.emptyVisible == variableId) {
            // A wrong type throws ClassCastException; null is accepted and later unboxes to false.
            setEmptyVisible((java.lang.Boolean) variable);
        }
        else if (BindingPropertyIds.isNight == variableId) {
            setIsNight((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEmptyVisible(@Nullable java.lang.Boolean EmptyVisible) {
        this.emptyVisible = EmptyVisible;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingPropertyIds.emptyVisible);
        super.requestRebind();
    }
    @Override
    public void setIsNight(@Nullable Boolean IsNight) {
        this.isNight = IsNight;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingPropertyIds.isNight);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included binding the same owner so anything it observes follows this screen's
        // lifecycle.
        emptyView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onEmptyView(((BaseEmptyTextViewBinding) object), fieldId);
        }
        return false;
    }
    private boolean onEmptyView(BaseEmptyTextViewBinding emptyView, int fieldId) {
        // Only a change of the emptyView property sets flag 0x1; returning true tells the base
        // class to request a rebind.
        if (fieldId == BindingPropertyIds.emptyView) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isNight = this.isNight;
        java.lang.Boolean emptyVisible = this.emptyVisible;
        // Mask 0xa is isNight (0x2) plus full refresh (0x8); after setIsNight(true) alone the
        // flags are 0x2, so this block runs while the visibility block is skipped.
        long dirtyFlagsAndIsNight = dirtyFlags & 0xaL;
        // 0 equals View.VISIBLE, so content stays visible unless emptyVisible is true.
        int contentVisibility = 0;
        boolean isNightValue;
        Drawable tipIconDrawable;
        int hintTextColor;
        int titleTextColor;

        if (dirtyFlagsAndIsNight != 0) {
            isNightValue = ViewDataBinding.safeUnbox(isNight);
            if (dirtyFlagsAndIsNight != 0) {
                // 672 and 336 have their low four bits clear, so these additions cannot change the
                // 0xa and 0xc tests below; only the local copy changes.
                dirtyFlags |= isNightValue ? 672L : 336L;
            }
            tipIconDrawable = AppCompatResources.getDrawable(this.tipIcon.getContext(),
                    isNightValue ? R.drawable.icon_ts_night : R.drawable.icon_ts);
            hintTextColor = getColorFromResource(this.hintText,
                    isNightValue ? R.color.color_666B74 : R.color.jyb_base_color_999);
            titleTextColor = getColorFromResource(this.titleText,
                    isNightValue ? R.color.jyb_base_color_ccc : R.color.jyb_base_color_333);
        }
        else {
            // These values never reach a view, because the apply block below tests the same 0xa
            // mask as this branch.
            tipIconDrawable = null;
            isNightValue = false;
            hintTextColor = 0;
            titleTextColor = 0;
        }
        // Mask 0xc is emptyVisible (0x4) plus full refresh; true makes the empty view VISIBLE and
        // the content GONE, while false or null leaves the empty view GONE and the content
        // VISIBLE.
        long dirtyFlagsAndEmptyVisible = dirtyFlags & 0xcL;
        int emptyViewVisibility;
        if (dirtyFlagsAndEmptyVisible != 0) {
            boolean emptyVisibleValue = ViewDataBinding.safeUnbox(emptyVisible);
            if (dirtyFlagsAndEmptyVisible != 0) {
                dirtyFlags |= emptyVisibleValue ? 10240L : 5120L;
            }
            emptyViewVisibility = emptyVisibleValue ? View.VISIBLE : View.GONE;
            if (emptyVisibleValue) {
                contentVisibility = View.GONE;
            }
        }
        else {
            emptyViewVisibility = 0;
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // The night flag is also pushed into the included binding, which applies it when
            // executeBindingsOn runs at the end.
            ChangeSkinUtils.setRightArrowBA(this.rightArrow, isNightValue);
            ImageViewBindingAdapter.setImageDrawable(this.tipIcon, tipIconDrawable);
            this.emptyView.setIsNight(isNightValue);
            this.hintText.setTextColor(hintTextColor);
            this.titleText.setTextColor(titleTextColor);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Only the arrow, chart and hint follow contentVisibility; titleText and tipIcon are
            // never hidden here.
            this.rightArrow.setVisibility(contentVisibility);
            this.emptyView.getRoot().setVisibility(emptyViewVisibility);
            this.pieChart.setVisibility(contentVisibility);
            this.hintText.setVisibility(contentVisibility);
        }
        // Runs the included binding last, after setIsNight above has marked it, so both layouts
        // update in the same pass.
        executeBindingsOn(emptyView);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): emptyView
        flag 1 (0x2L): isNight
        flag 2 (0x4L): emptyVisible
        flag 3 (0x8L): null
    flag mapping end*/
}
