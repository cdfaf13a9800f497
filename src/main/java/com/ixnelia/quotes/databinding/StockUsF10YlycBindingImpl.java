/*
 * Recolors a card's texts and rectangle background for night mode and swaps its content layout for
 * an included empty-text layout. setEmptyVisible sets flag 0x2 and setIsNight flag 0x4;
 * invalidateAll sets 0x8 and refreshes the included binding. Each of these requests a rebind,
 * while setAdapter only stores its argument. executeBindings snapshots and clears the flags, then
 * applies visibility under mask 0xa and colors plus the rectangle drawable under mask 0xc. It
 * finishes by running the included binding.
 */
package com.ixnelia.quotes.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.evdevan.comm.databinding.BaseEmptyTextViewBinding;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.stock.finance.adapter.StockF10USYLYCAdapter;

import unnamed.BindingPropertyIds;

public class StockUsF10YlycBindingImpl extends StockUsF10YlycBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Root slot 0 includes base_empty_text_view into slot 12; the six views with ids but no
        // expressions take slots 13 to 18, so 19 slots are needed.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(0, 
            new String[] {"base_empty_text_view"},
            new int[] {12},
            new int[] {com.evdevan.comm.R.layout.base_empty_text_view});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_title_layout, 13);
        sViewsWithIds.put(R.id.jgcgView, 14);
        sViewsWithIds.put(R.id.ll1, 15);
        sViewsWithIds.put(R.id.ll2, 16);
        sViewsWithIds.put(R.id.view, 17);
        sViewsWithIds.put(R.id.view3, 18);
    }
    // views
    @Nullable
    public final BaseEmptyTextViewBinding emptyView;
    @NonNull
    public final android.widget.TextView mboundView6;
    @NonNull
    public final android.widget.TextView mboundView8;

    public StockUsF10YlycBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    public StockUsF10YlycBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed local fields: the included binding is registered as a child but has no field
        // slot, so onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[10]
            , (com.ixnelia.quotes.stock.view.StockF10YLYCView) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[18]
            );
        this.firstHintText.setTag(null);
        this.contentLayout.setTag(null);
        this.rootLayout.setTag(null);
        // Read from slot 12, where the include was mapped; invalidateAll and hasPendingBindings
        // dereference it, so this must stay before the invalidateAll call below.
        this.emptyView = (BaseEmptyTextViewBinding) bindings[12];
        setContainedBinding(this.emptyView);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.rectLayout.setTag(null);
        this.subtitleText.setTag(null);
        this.rectLabelText.setTag(null);
        this.fourthValueText.setTag(null);
        this.secondValueText.setTag(null);
        this.secondHintText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // The included binding keeps its own flags, so a full refresh must reach it separately.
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
        // Work pending in the included layout also counts, since executeBindings ends by running
        // it.
        if (emptyView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The isEmpty id is routed to setEmptyVisible, whose parameter is a primitive boolean. A
        // null value therefore throws NullPointerException on unboxing, and a wrong type throws
        // ClassCastException.
        if (BindingPropertyIds.adapter == variableId) {
            setAdapter((StockF10USYLYCAdapter) variable);
        }
        else if (BindingPropertyIds.isEmpty == variableId) {
            setEmptyVisible((Boolean) variable);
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
    public void setEmptyVisible(boolean EmptyVisible) {
        // The change is announced under the isEmpty id, the same id setVariable accepts for this
        // value.
        this.emptyVisible = EmptyVisible;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingPropertyIds.isEmpty);
        super.requestRebind();
    }
    public void setAdapter(@Nullable StockF10USYLYCAdapter Adapter) {
        // Only stores the adapter: no dirty bit is set, no rebind is requested, and
        // executeBindings does not read it.
        this.adapter = Adapter;
    }
    @Override
    public void setIsNight(@Nullable Boolean IsNight) {
        this.isNight = IsNight;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingPropertyIds.isNight);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Shares the owner with the included binding so its observations follow the same
        // lifecycle.
        emptyView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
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
        boolean emptyVisible = this.emptyVisible;
        java.lang.Boolean isNight = this.isNight;
        // Here emptyVisible is bit 0x2, so mask 0xa covers it plus the full refresh 0x8; after
        // setEmptyVisible(true) alone the flags are 0x2, and only visibility is recomputed.
        long dirtyFlagsAndEmptyVisible = dirtyFlags & 0xaL;
        int firstHintTextColor = 0;
        int contentVisibility;
        int emptyViewVisibility;

        if (dirtyFlagsAndEmptyVisible != 0) {
            if (dirtyFlagsAndEmptyVisible != 0) {
                // 40960 and 20480 have their low four bits clear, so they leave the 0xa and 0xc
                // tests unchanged and live only in this local copy.
                dirtyFlags |= emptyVisible ? 40960L : 20480L;
            }
            // The two results are opposite: true gives content GONE and the empty view VISIBLE,
            // and false gives content VISIBLE and the empty view GONE.
            contentVisibility = View.GONE;
            emptyViewVisibility = emptyVisible ? View.VISIBLE : View.GONE;
            if (!emptyVisible) {
                contentVisibility = View.VISIBLE;
            }
        }
        else {
            // These zeros never reach a view, because the visibility block below tests the same
            // 0xa mask.
            contentVisibility = 0;
            emptyViewVisibility = 0;
        }
        // Mask 0xc is isNight (0x4) plus full refresh; right after construction the flags are 0x8,
        // so both this block and the visibility block run.
        long dirtyFlagsAndIsNight = dirtyFlags & 0xcL;
        int rectLabelTextColor;
        int mboundView8TextColor;
        Drawable rectLayoutBackground;
        int titleTextColor;
        int secondHintTextColor;
        int fourthValueTextColor;
        boolean isNightValue;
        int secondValueTextColor;
        int subtitleTextColor;
        int mboundView6TextColor;
        if (dirtyFlagsAndIsNight != 0) {
            // safeUnbox maps a null isNight to false, selecting the day resources.
            isNightValue = ViewDataBinding.safeUnbox(isNight);
            if (dirtyFlagsAndIsNight != 0) {
                // Both constants are multiples of 16 (178916000 = 16 × 11182250, 89458000 = 16 ×
                // 5591125), so the mask tests below are unaffected.
                dirtyFlags |= isNightValue ? 178916000L : 89458000L;
            }
            mboundView6TextColor = getColorFromResource(this.mboundView6,
                    isNightValue ? R.color.jyb_base_color_night_858B96 : R.color.jyb_base_color_333);
            rectLabelTextColor = getColorFromResource(this.rectLabelText,
                    isNightValue ? R.color.jyb_base_color_night_858B96 : R.color.jyb_base_color_666);
            mboundView8TextColor = getColorFromResource(this.mboundView8,
                    isNightValue ? R.color.jyb_base_color_night_858B96 : R.color.jyb_base_color_333);
            subtitleTextColor = getColorFromResource(this.subtitleText,
                    isNightValue ? R.color.color_666B74 : R.color.jyb_base_color_999);
            secondValueTextColor = getColorFromResource(this.secondValueText,
                    isNightValue ? R.color.jyb_base_color_night_858B96 : R.color.jyb_base_color_333);
            secondHintTextColor = getColorFromResource(this.secondHintText,
                    isNightValue ? R.color.color_666B74 : R.color.color_A6A9B6);
            firstHintTextColor = getColorFromResource(this.firstHintText,
                    isNightValue ? R.color.color_666B74 : R.color.color_A6A9B6);
            titleTextColor = getColorFromResource(this.titleText,
                    isNightValue ? R.color.jyb_base_color_ccc : R.color.jyb_base_color_333);
            // The rectangle swaps a whole drawable rather than a color, loaded through
            // AppCompatResources with the view's own context.
            rectLayoutBackground = AppCompatResources.getDrawable(this.rectLayout.getContext(),
                    isNightValue ? R.drawable.jgcg_long_rect_bg_night : R.drawable.jgcg_long_rect_bg);
            fourthValueTextColor = getColorFromResource(this.fourthValueText,
                    isNightValue ? R.color.jyb_base_color_night_858B96 : R.color.jyb_base_color_333);
        }
        else {
            // Java needs these assigned, but the color block below only runs when the branch above
            // did, so none of them is applied.
            isNightValue = false;
            mboundView6TextColor = 0;
            subtitleTextColor = 0;
            rectLabelTextColor = 0;
            fourthValueTextColor = 0;
            secondValueTextColor = 0;
            secondHintTextColor = 0;
            mboundView8TextColor = 0;
            rectLayoutBackground = null;
            titleTextColor = 0;
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.firstHintText.setTextColor(firstHintTextColor);
            // The night flag is forwarded to the included binding, which applies it during
            // executeBindingsOn at the end of this pass.
            this.emptyView.setIsNight(isNightValue);
            this.mboundView6.setTextColor(mboundView6TextColor);
            this.mboundView8.setTextColor(mboundView8TextColor);
            ViewBindingAdapter.setBackground(this.rectLayout, rectLayoutBackground);
            this.subtitleText.setTextColor(subtitleTextColor);
            this.rectLabelText.setTextColor(rectLabelTextColor);
            this.fourthValueText.setTextColor(fourthValueTextColor);
            this.secondValueText.setTextColor(secondValueTextColor);
            this.secondHintText.setTextColor(secondHintTextColor);
            this.titleText.setTextColor(titleTextColor);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // The content container and the included layout's root are toggled together from the
            // pair computed above.
            this.contentLayout.setVisibility(contentVisibility);
            this.emptyView.getRoot().setVisibility(emptyViewVisibility);
        }
        // Runs the included binding last so it picks up the setIsNight call made above in this
        // same pass.
        executeBindingsOn(emptyView);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): emptyVisible
        flag 2 (0x4L): isNight
        flag 3 (0x8L): null
    flag mapping end*/
}
