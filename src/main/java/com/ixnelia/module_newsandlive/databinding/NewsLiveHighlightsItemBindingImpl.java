/*
 * Binds the highlights list item layout: the inflated root is split into 14 view slots that fill
 * the superclass view fields, and only an isNight variable is accepted. The constructor marks the
 * binding dirty and requests a rebind, and executeBindings just clears that mark because no view
 * property is driven from a variable.
 */
package com.ixnelia.module_newsandlive.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.module_newsandlive.R;

import unnamed.BindingPropertyIds;

public class NewsLiveHighlightsItemBindingImpl extends NewsLiveHighlightsItemBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rl_bg, 1);
        sViewsWithIds.put(R.id.iv_bg, 2);
        sViewsWithIds.put(R.id.iv_imageBg, 3);
        sViewsWithIds.put(R.id.tv_hf, 4);
        sViewsWithIds.put(R.id.rl_zbz, 5);
        sViewsWithIds.put(R.id.lottie_anim_green, 6);
        sViewsWithIds.put(R.id.tv_zbz, 7);
        sViewsWithIds.put(R.id.tv_title, 8);
        sViewsWithIds.put(R.id.tv_content, 9);
        sViewsWithIds.put(R.id.view_right, 10);
        sViewsWithIds.put(R.id.iv_hot, 11);
        sViewsWithIds.put(R.id.tv_hot_num, 12);
        sViewsWithIds.put(R.id.tv_time, 13);
    }

    /**
     * Starts with every bit set so the binding counts as pending even before invalidateAll narrows
     * it to 0x2.
     */
    public long mDirtyFlags = -1L;

    public NewsLiveHighlightsItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the slot count: the root at 0 plus the 13 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public NewsLiveHighlightsItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass constructor's parameter order, not slot order, so adding
        // or moving a view means updating both the id map and these indices.
        super(bindingComponent, root, 0
            , (com.ixnelia.newsandlive.view.RoundImage) bindings[2]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[3]
            , (com.airbnb.lottie.LottieAnimationView) bindings[6]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[10]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit this class sets; any non-zero value keeps hasPendingBindings
                // true until executeBindings resets it.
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
        // Any other id changes nothing and returns false; a non-Boolean value for isNight fails
        // the cast.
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
        // Only stores the value; no dirty bit is set and no rebind is requested here.
        this.mIsNight = IsNight;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
