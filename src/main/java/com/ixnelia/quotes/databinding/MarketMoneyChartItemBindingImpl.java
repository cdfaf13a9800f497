/*
 * Colors the two texts and the divider view of one list item layout for day or night mode. Setting
 * isNight marks a dirty bit and schedules a rebind. executeBindings then picks one color resource
 * per view and applies it. The fragment variable is only stored, and no binding expression reads
 * it.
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

public class MarketMoneyChartItemBindingImpl extends MarketMoneyChartItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Four views found by id fill slots 4 to 7; slots 0 to 3 come from tagged views in the
        // layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_jlr, 4);
        sViewsWithIds.put(R.id.tv_jlr, 5);
        sViewsWithIds.put(R.id.ll_zdf, 6);
        sViewsWithIds.put(R.id.tv_zdf, 7);
    }
    // views
    @NonNull
    public final android.view.View mboundView3;

    public MarketMoneyChartItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an eight-slot array that the next constructor casts into typed fields;
        // the 0 passed to super means no observable children are tracked.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public MarketMoneyChartItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            );
        // Clearing these tags removes the markers mapBindings used to find each view.
        this.rootLayout.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.tvSecondaryText.setTag(null);
        this.tvPrimaryText.setTag(null);
        setRootTag(root);
        // The all-ones initial value of mDirtyFlags is replaced here by the single full-refresh
        // bit before the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Bit 0x4 stands for a full refresh; the 0x5 mask in executeBindings treats it the same as
        // an isNight change.
        synchronized(this) {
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
        // Accepts isNight and fragment; any other id returns false.
        boolean variableSet = true;
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((java.lang.Boolean) variable);
        }
        else if (BindingPropertyIds.fragment == variableId) {
            setFragment((com.ixnelia.quotes.quotes.fragment.MarketMoneyFlowFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsNight(@Nullable java.lang.Boolean IsNight) {
        // A null value is allowed; safeUnbox later turns it into false, which selects the day
        // colors.
        this.mIsNight = IsNight;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingPropertyIds.isNight);
        super.requestRebind();
    }
    public void setFragment(@Nullable com.ixnelia.quotes.quotes.fragment.MarketMoneyFlowFragment Fragment) {
        // Unlike setIsNight, this sets no dirty bit and requests no rebind, because
        // executeBindings reads nothing from the fragment.
        this.mFragment = Fragment;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable children or fields are tracked, so every change notification is ignored.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The bits are swapped out under the lock so that a setter running concurrently marks the
        // next pass rather than this one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isNight = mIsNight;
        int isNightViewColorJybBaseColor333ViewColorJybBaseColorCcc = 0;
        int isNightBgViewIsNightViewColorColor666B74ViewColorJybBaseColor999 = 0;
        int isNightViewColorNightBaseItemDivideColorViewColorJybBaseColorF2f9 = 0;

        // Runs on isNight (0x1) or a full refresh (0x4). If isNight is true, the primary text gets
        // jyb_base_color_ccc, the secondary text color_666B74 and the divider
        // night_base_item_divide_color. If false or null, they get jyb_base_color_333,
        // jyb_base_color_999 and jyb_base_color_F2F9.
        if ((dirtyFlags & 0x5L) != 0) {
            // read androidx.databinding.ViewDataBinding.safeUnbox(isNight)
            boolean androidxDatabindingViewDataBindingSafeUnboxIsNight = androidx.databinding.ViewDataBinding.safeUnbox(isNight);
            // The extra bits record which branch each choice took; they change only the local
            // copy, never mDirtyFlags.
            if((dirtyFlags & 0x5L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsNight) {
                        dirtyFlags |= 0x150L;
                }
                else {
                        dirtyFlags |= 0xa8L;
                }
            }
            isNightViewColorJybBaseColor333ViewColorJybBaseColorCcc = getColorFromResource(tvPrimaryText, androidxDatabindingViewDataBindingSafeUnboxIsNight ? R.color.jyb_base_color_ccc : R.color.jyb_base_color_333);
            isNightBgViewIsNightViewColorColor666B74ViewColorJybBaseColor999 = getColorFromResource(tvSecondaryText, androidxDatabindingViewDataBindingSafeUnboxIsNight ? R.color.color_666B74 : R.color.jyb_base_color_999);
            isNightViewColorNightBaseItemDivideColorViewColorJybBaseColorF2f9 = getColorFromResource(mboundView3, androidxDatabindingViewDataBindingSafeUnboxIsNight ? R.color.night_base_item_divide_color : R.color.jyb_base_color_F2F9);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The divider's color is wrapped as a drawable because a background takes a Drawable,
            // not a color int.
            ViewBindingAdapter.setBackground(this.mboundView3, Converters.convertColorToDrawable(isNightViewColorNightBaseItemDivideColorViewColorJybBaseColorF2f9));
            this.tvSecondaryText.setTextColor(isNightBgViewIsNightViewColorColor666B74ViewColorJybBaseColor999);
            this.tvPrimaryText.setTextColor(isNightViewColorJybBaseColor333ViewColorJybBaseColorCcc);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isNight
        flag 2 (0x4L): null
    flag mapping end*/
}
