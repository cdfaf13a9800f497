/*
 * Binds the warrant top header to a primitive isNight flag. setIsNight sets dirty bit 0x1 and
 * requests a rebind, while invalidateAll sets bit 0x2. When either bit is present, executeBindings
 * picks day or night colors and a search icon and applies them, partly through ChangeSkinUtils.
 * mapBindings fills a 13-slot array from the tagged views and the five id-only views listed in the
 * static block, and executeBindings snapshots and clears the flags under the object's lock before
 * reading mIsNight.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.evdevan.comm.utils.ChangeSkinUtils;
import com.ixnelia.quotes.R;

import unnamed.BindingPropertyIds;

public class WarrantTopLayoutBindingLayoutBindingImpl extends WarrantTopLayoutBindingLayoutBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Id-only views take slots 8 to 12, after the tagged views in slots 0 to 7.
        sViewsWithIds.put(R.id.head_rl_layout, 8);
        sViewsWithIds.put(R.id.head_rl, 9);
        sViewsWithIds.put(R.id.head_stock_price, 10);
        sViewsWithIds.put(R.id.head_stock_zdf, 11);
        sViewsWithIds.put(R.id.head_stock_zd, 12);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    // dirty flags
    public long mDirtyFlags = -1L;

    public WarrantTopLayoutBindingLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    /**
     * Every slot except 2 goes to the superclass. Slot 2 is kept here as mboundView0, so its tag
     * is cleared along with the seven other bound views.
     */
    public WarrantTopLayoutBindingLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        this.searchIcon.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.stockPriceText.setTag(null);
        this.headRelativeLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[2];
        this.mboundView0.setTag(null);
        this.headLayout.setTag(null);
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only bit 0x2, which the 0x3 mask in executeBindings treats the same as an isNight
     * change.
     */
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The cast unboxes to a primitive: a null value throws NullPointerException and a
        // non-Boolean throws ClassCastException. Ids other than isNight return false.
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((boolean) variable);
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

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing in one locked step lets a setIsNight during this pass schedule a
        // further pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isNight = mIsNight;
        android.graphics.drawable.Drawable drawableJavaLangObjectNullAndroidGraphicsDrawableDrawable = null;
        int isNightColorBaseColor666Colorjybbasecolor666BooleanBoolColor666Colorjybbasecolor666BooleanBoolColor666Colorjybbasecolor666 = 0;
        int isNightColorBaseColor666Colorjybbasecolor666 = 0;
        int isNightColorBaseWhiteColorjybbasewhite = 0;

        // Example: isNight true selects jyb_base_color_666 for the title and price texts,
        // warrant_icon_search_night for the icon and color_night_bg for mboundView2. False selects
        // txt_color_999, warrant_icon_search and jyb_base_white.
        if ((dirtyFlags & 0x3L) != 0) {
            if ((dirtyFlags & 0x3L) != 0) {
                if(isNight) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
            }
                    // read isNight ? @color/jyb_base_color_666 : @color/txt_color_999
            isNightColorBaseColor666Colorjybbasecolor666 = ViewDataBinding.getColorFromResource(this.stockPriceText,
                    isNight ? R.color.jyb_base_color_666 : R.color.txt_color_999);
                    // read isNight ? @color/jyb_base_color_666 : @color/txt_color_999
            isNightColorBaseColor666Colorjybbasecolor666BooleanBoolColor666Colorjybbasecolor666BooleanBoolColor666Colorjybbasecolor666 = ViewDataBinding.getColorFromResource(this.titleText,
                    isNight ? R.color.jyb_base_color_666 : R.color.txt_color_999);
                    // read isNight ? @drawable/warrant_icon_search_night : @drawable/warrant_icon_search
            drawableJavaLangObjectNullAndroidGraphicsDrawableDrawable = AppCompatResources.getDrawable(this.searchIcon.getContext(),
                    isNight ? R.drawable.warrant_icon_search_night : R.drawable.warrant_icon_search);
                    // read isNight ? @color/color_night_bg : @color/jyb_base_white
            isNightColorBaseWhiteColorjybbasewhite = ViewDataBinding.getColorFromResource(this.mboundView2,
                    isNight ? R.color.color_night_bg : R.color.jyb_base_white);
        }

        // The subtitle color and three of the backgrounds are handed to ChangeSkinUtils with the
        // raw flag instead of being resolved here.
        if ((dirtyFlags & 0x3L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.searchIcon, drawableJavaLangObjectNullAndroidGraphicsDrawableDrawable);
            this.titleText.setTextColor(isNightColorBaseColor666Colorjybbasecolor666BooleanBoolColor666Colorjybbasecolor666BooleanBoolColor666Colorjybbasecolor666);
            ChangeSkinUtils.set333ToCCCColorBA(this.subtitleText, isNight);
            this.stockPriceText.setTextColor(isNightColorBaseColor666Colorjybbasecolor666);
            ChangeSkinUtils.setBaseBackgroundCl(this.headRelativeLayout, isNight);
            ChangeSkinUtils.setBaseBackgroundCl(this.mboundView0, isNight);
            ChangeSkinUtils.setBaseBackgroundCl(this.headLayout, isNight);
            // mboundView2 takes its background from the color looked up above, wrapped as a
            // drawable.
            ViewBindingAdapter.setBackground(this.mboundView2, Converters.convertColorToDrawable(isNightColorBaseWhiteColorjybbasewhite));
        }
    }
}
