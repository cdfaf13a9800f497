/*
 * Styles a screen layout with a back button, divider, root container and pager for day or night.
 * Views come from a 10-slot array that mapBindings fills. Setting isNight marks bit 0x1 and
 * invalidating marks bit 0x4 before each requests a rebind. executeBindings picks the back-button
 * drawable from the flag and passes the other views to ChangeSkinUtils helpers.
 */
package com.ixnelia.quotes.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.quotes.R;

import unnamed.BindingPropertyIds;

public class LayoutTestBindingImpl extends LayoutTestBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These six views have ids but no binding expressions and take slots 4 to 9; slots 0 to 3
        // are the views tagged in the layout.
        sViewsWithIds.put(R.id.tv_status_bar, 4);
        sViewsWithIds.put(R.id.rl_title_bar, 5);
        sViewsWithIds.put(R.id.common_radio_group, 6);
        sViewsWithIds.put(R.id.rb_stock_detail, 7);
        sViewsWithIds.put(R.id.rb_newest, 8);
        sViewsWithIds.put(R.id.stockTopPriceView, 9);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout layoutRoot;
    /**
     * All bits start set so hasPendingBindings is true at first. Bit 0x1 means isNight changed and
     * bit 0x4 means full invalidation.
     */
    public long mDirtyFlags = -1L;

    public LayoutTestBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public LayoutTestBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.RadioGroup) bindings[6]
            , (android.view.View) bindings[2]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RelativeLayout) bindings[5]
            , (com.velverio.market.module.quotes.view.StockTopPriceView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (com.velverio.market.view.viewpager.NoScrollViewPager) bindings[3]
            );
        this.backButton.setTag(null);
        this.bigDivider.setTag(null);
        this.layoutRoot = (android.widget.RelativeLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.viewPager.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
        boolean variableSet = true;
        if (BindingPropertyIds.isNight == variableId) {
            // Unboxing needs a non-null Boolean; null throws NullPointerException.
            setIsNight((boolean) variable);
        }
        else if (BindingPropertyIds.theme == variableId) {
            // A reference cast, so null is accepted here, while a value of another type throws
            // ClassCastException.
            setTheme((com.evdevan.comm.skin.AppTheme) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsNight(boolean IsNight) {
        this.mIsNight = IsNight;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingPropertyIds.isNight);
        super.requestRebind();
    }
    public void setTheme(@Nullable com.evdevan.comm.skin.AppTheme Theme) {
        this.mTheme = Theme;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        default:
            return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear together under the lock so a concurrent setter's bit is either
            // handled now or kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable dataBaseGrayDrawable1 = null;
        boolean IsNight = this.mIsNight;

        // Mask 0x5 matches the isNight bit or the invalidation bit. Example: after the constructor
        // the flags are 0x4, and 0x4 & 0x5 is non-zero, so the drawable is resolved on the first
        // pass.
        if ((dirtyFlags & 0x5L) != 0) {
                if (IsNight) {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
                // back arrow drawable depends on the night mode
                dataBaseGrayDrawable1 = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.backButton.getContext(), IsNight ? R.drawable.base_black_back_selector : R.drawable.base_back_selector);
        }
        // Same mask as above, so the drawable handed to the button is always the one just
        // resolved.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.backButton, dataBaseGrayDrawable1);
                com.evdevan.comm.utils.ChangeSkinUtils.setBigDividerColor(this.bigDivider, IsNight);
                com.evdevan.comm.utils.ChangeSkinUtils.setBaseBackgroundCl(this.layoutRoot, IsNight);
                com.evdevan.comm.utils.ChangeSkinUtils.setBaseBackgroundCl(this.viewPager, IsNight);
        }
    }
}
