/*
 * Recolors a news list row for day or night mode from the isNight variable. setIsNight stores the
 * flag, sets dirty bit 0x1, notifies listeners and requests a rebind, while invalidateAll sets bit
 * 0x2. executeBindings snapshots and clears the flags and, when either bit is set, picks colors
 * and a drawable from the night flag. Two divider views get solid colors, the tag container gets a
 * day or night drawable, and the root and three text views receive the night flag through
 * ChangeSkinUtils.
 */
package com.velverio.market.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.banner.RoundAngleImageView;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.velverio.market.R;

import unnamed.BindingPropertyIds;

public class NewsListItem1BindingImpl extends NewsListItem1Binding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.relative_news_title, 7);
        sViewsWithIds.put(R.id.iv_news, 8);
        sViewsWithIds.put(R.id.tv_news_title, 9);
        sViewsWithIds.put(R.id.stock_name_number_zdf, 10);
        sViewsWithIds.put(R.id.new_little_title, 11);
        sViewsWithIds.put(R.id.tv_news_topTag, 12);
    }

    public NewsListItem1BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public NewsListItem1BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RoundAngleImageView) bindings[8]
            , (View) bindings[6]
            , (LinearLayout) bindings[1]
            , (RelativeLayout) bindings[0]
            , (LinearLayout) bindings[11]
            , (ConstraintLayout) bindings[7]
            , (TextView) bindings[2]
            , (TextView) bindings[10]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[9]
            , (TextView) bindings[12]
            , (View) bindings[4]
            );
        // Clears the tags mapBindings left on the views this class updates, then attaches this
        // binding to the root.
        this.dividerView.setTag(null);
        this.tagContainer.setTag(null);
        this.rootLayout.setTag(null);
        this.tvNewsSource.setTag(null);
        this.tvStockNumber.setTag(null);
        this.tvZdf.setTag(null);
        this.bottomDivider.setTag(null);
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (BindingPropertyIds.isNight == variableId) {
                setIsNight((Boolean) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setIsNight(@Nullable Boolean IsNight) {
        this.mIsNight = IsNight;
        synchronized(this) {
            // Setting the bit inside the lock keeps it from racing with executeBindings, which
            // reads and clears the flags under the same lock.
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
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking the flags and zeroing them together means a change during the bind sets a
            // fresh bit for the following pass.
            mDirtyFlags = 0;
        }
        Boolean isNight = mIsNight;
        boolean night;
        Drawable tagContainerBackground;
        int bottomDividerColor;
        int dividerColor;

        if ((dirtyFlags & 0x3L) != 0) {
                // safeUnbox maps a null isNight to false. For example, after invalidateAll the
                // flags are 0x2, 0x2 & 0x3 is nonzero, and home_info_flow_stock_bg_day,
                // jyb_base_color_D0D0D0 and base_item_divide_color are chosen.
                night = ViewDataBinding.safeUnbox(isNight);
                if((dirtyFlags & 0x3L) != 0) {
                    if(night) {
                            // These bits affect only the local copy; the apply step tests 0x3 and
                            // nothing else.
                            dirtyFlags |= 0xa8L;
                    }
                    else {
                            dirtyFlags |= 0x54L;
                    }
                }
                // The drawable is loaded through AppCompatResources with the tag container's
                // context, while each color is resolved against the view that will show it.
                tagContainerBackground = AppCompatResources.getDrawable(this.tagContainer.getContext(), night ? R.drawable.home_info_flow_stock_bg_night : R.drawable.home_info_flow_stock_bg_day);
                bottomDividerColor = ViewDataBinding.getColorFromResource(this.bottomDivider, night ? R.color.jyb_base_color_45484E : R.color.jyb_base_color_D0D0D0);
                dividerColor = ViewDataBinding.getColorFromResource(this.dividerView, night ? R.color.night_base_item_divide_color : R.color.base_item_divide_color);
        }
        else {
                night = false;
                // These defaults are never applied, because the apply step below uses the same
                // mask test.
                tagContainerBackground = null;
                bottomDividerColor = 0;
                dividerColor = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
                ViewBindingAdapter.setBackground(this.dividerView, Converters.convertColorToDrawable(dividerColor));
                ViewBindingAdapter.setBackground(this.tagContainer, tagContainerBackground);
                // ChangeSkinUtils receives the raw night flag for the root and three text views;
                // unlike the dividers, no color is resolved here for them.
                ChangeSkinUtils.setBaseBackgroundCl(this.rootLayout, night);
                ChangeSkinUtils.setBase666To858B96ColorBA(this.tvNewsSource, night);
                ChangeSkinUtils.setA6A9B6To666B74Color(this.tvStockNumber, night);
                ChangeSkinUtils.setA6A9B6To666B74Color(this.tvZdf, night);
                ViewBindingAdapter.setBackground(this.bottomDivider, Converters.convertColorToDrawable(bottomDividerColor));
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
