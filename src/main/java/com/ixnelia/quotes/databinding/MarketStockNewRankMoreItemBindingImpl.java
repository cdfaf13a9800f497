/*
 * Binds an expanded rank row that holds a title text and six label groups, each a LinearLayout
 * with two text views. Only the divider view in slot 1 reacts to data, and its background follows
 * isNight. All other views come from the ID table and are handed to the parent binding in a fixed
 * order. A change to isNight or a full invalidation sets dirty bits and schedules a rebind, and
 * executeBindings consumes those bits to recolour the divider.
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

public class MarketStockNewRankMoreItemBindingImpl extends MarketStockNewRankMoreItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Each group takes three consecutive indices, the layout and then its two texts; for
        // example, ll_text3 is at 6, tv_text3_1 at 7 and tv_text3_2 at 8. The casts in the
        // constructor rely on this numbering.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_text1, 2);
        sViewsWithIds.put(R.id.ll_text2, 3);
        sViewsWithIds.put(R.id.tv_text2_1, 4);
        sViewsWithIds.put(R.id.tv_text2_2, 5);
        sViewsWithIds.put(R.id.ll_text3, 6);
        sViewsWithIds.put(R.id.tv_text3_1, 7);
        sViewsWithIds.put(R.id.tv_text3_2, 8);
        sViewsWithIds.put(R.id.ll_text4, 9);
        sViewsWithIds.put(R.id.tv_text4_1, 10);
        sViewsWithIds.put(R.id.tv_text4_2, 11);
        sViewsWithIds.put(R.id.ll_text5, 12);
        sViewsWithIds.put(R.id.tv_text5_1, 13);
        sViewsWithIds.put(R.id.tv_text5_2, 14);
        sViewsWithIds.put(R.id.ll_text6, 15);
        sViewsWithIds.put(R.id.tv_text6_1, 16);
        sViewsWithIds.put(R.id.tv_text6_2, 17);
        sViewsWithIds.put(R.id.ll_text7, 18);
        sViewsWithIds.put(R.id.tv_text7_1, 19);
        sViewsWithIds.put(R.id.tv_text7_2, 20);
    }

    // views
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final android.view.View mboundView1;
    // state
    public long mDirtyFlags = -1L;

    public MarketStockNewRankMoreItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the root and divider (slots 0 and 1) plus the 19 ID-mapped views in slots 2 to 20.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    public MarketStockNewRankMoreItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent constructor's parameter order, so the six group layouts
        // come first and then the thirteen text views, not index order.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[3]
                , (LinearLayout) bindings[6]
                , (LinearLayout) bindings[9]
                , (LinearLayout) bindings[12]
                , (LinearLayout) bindings[15]
                , (LinearLayout) bindings[18]
                , (TextView) bindings[2]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[7]
                , (TextView) bindings[8]
                , (TextView) bindings[10]
                , (TextView) bindings[11]
                , (TextView) bindings[13]
                , (TextView) bindings[14]
                , (TextView) bindings[16]
                , (TextView) bindings[17]
                , (TextView) bindings[19]
                , (TextView) bindings[20]
        );

        this.mboundView0 = ((LinearLayout) bindings[0]);
        this.mboundView0.setTag(null);

        this.mboundView1 = ((android.view.View) bindings[1]);
        this.mboundView1.setTag(null);

        setRootTag(root);
        invalidateAll();

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 2 instead of ORing drops a pending bit 1, which does no harm because
            // executeBindings treats either bit the same way.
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

    public void setIsNight(Boolean IsNight) {
        this.isNight = IsNight;

        synchronized (this) {
            // ORing in bit 1 keeps a pending full-invalidation bit intact.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BindingPropertyIds.isNight);
        // The rebind runs later through the framework, so several setter calls before it still
        // cost one executeBindings pass.
        super.requestRebind();
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * No local fields are observed, so returning false means no field change ever triggers a
     * rebind.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking the flags and clearing them under one lock hands each dirty bit to exactly
            // one binding pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean isNightGetValue = this.isNight;
        int mboundView1AndroidColor = 0;
        // Mask 3 covers both the isNight bit and the full-invalidation bit. For example, after
        // only invalidateAll the flags are 2, and 2 & 3 = 2 recomputes the colour.
        if ((dirtyFlags & 3) != 0) {
            boolean safeUnboxIsNight = safeUnbox(isNightGetValue);
            if ((dirtyFlags & 3) != 0) {
                if (safeUnboxIsNight) {
                    dirtyFlags |= 8L;
                } else {
                    dirtyFlags |= 4L;
                }
            }
            // The colour is resolved through the divider view's context. A null isNight gives
            // false and so color_progressbar_bg.
            mboundView1AndroidColor = getColorFromResource(mboundView1,
                    safeUnboxIsNight ? R.color.night_base_item_divide_color : R.color.color_progressbar_bg);
        }
        if ((dirtyFlags & 3) != 0) {

            ViewBindingAdapter.setBackground(mboundView1,
                    Converters.convertColorToDrawable(mboundView1AndroidColor));
        }
    }


}
