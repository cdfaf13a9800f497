/*
 * Binds a search screen with an input, a clear button, a cancel text, a title, a divider and a
 * refreshable list, and reskins them for day or night from a nullable isNight flag. Both
 * constructors end in invalidateAll, so the views are skinned once even before isNight is ever
 * set, and null counts as false. setIsNight or setVariable sets dirty bit 0x1 and schedules a
 * rebind. executeBindings takes and clears the bits, loads the day or night drawables for the
 * content background and the clear button, and passes the flag to ChangeSkinUtils for the text
 * colors, the root background and the divider.
 */
package com.ixnelia.quotes.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.base.BaseLoadingEmptyView;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixnelia.quotes.R;

import unnamed.BindingPropertyIds;

public class IndustryResearchSearchActivityBindingImpl extends IndustryResearchSearchActivityBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Ids only for indices 7 to 11. Index 0 is the root, index 1 is the content layout, and
     * indices 2 to 6 are the tagged views that executeBindings touches.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    /**
     * rootLayout is index 0 and contentLayout is index 1. Both are kept here because the skin pass
     * sets their backgrounds.
     */
    public final LinearLayout rootLayout;
    public final LinearLayout contentLayout;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The index given to each id must equal the array index read in the constructor below. For
        // example, emptyFrameView is 11 and becomes bindings[11].
        sViewsWithIds.put(R.id.tv_status_bar, 7);
        sViewsWithIds.put(R.id.iv_search, 8);
        sViewsWithIds.put(R.id.refreshLayout, 9);
        sViewsWithIds.put(R.id.recyclerView, 10);
        sViewsWithIds.put(R.id.emptyFrameView, 11);
    }

    public IndustryResearchSearchActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array holds 12 entries, covering indices 0 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public IndustryResearchSearchActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives the views in its own parameter order, not in index order. The 0
        // means no fields are observed.
        super(bindingComponent, root, 0
            , (BaseLoadingEmptyView) bindings[11]
            , (EditText) bindings[2]
            , (ImageView) bindings[3]
            , (TextView) bindings[4]
            , (ImageView) bindings[8]
            , (RecyclerView) bindings[10]
            , (SmartRefreshLayout) bindings[9]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            , (View) bindings[6]
            );
        // Clears the binding tags that mapBindings used to locate these views.
        this.searchInput.setTag(null);
        this.clearButton.setTag(null);
        this.cancelText.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.titleText.setTag(null);
        this.divider.setTag(null);
        setRootTag(root);
        // Sets only bit 0x2 and schedules a rebind, so the first pass skins every view.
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
            // Reports true whenever either bit 0x1 or 0x2 is still waiting for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than isNight is reported as not set. A value that is not a Boolean fails at
        // the cast with ClassCastException.
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The views do not change immediately: the value is stored, bit 0x1 is marked, listeners are
     * notified, and the rebind happens later.
     */
    public void setIsNight(@Nullable java.lang.Boolean IsNight) {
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
        synchronized(this) {
            // The snapshot is taken and cleared atomically, so a setIsNight made concurrently sets
            // a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isNight = mIsNight;
        boolean isNightUnbox = false;
        android.graphics.drawable.Drawable isNightContentLayoutAndroidDrawableBaseRadius4dp1d2332BgContentLayoutAndroidDrawableBaseRadius4dpF9f9f9Bg = null;
        android.graphics.drawable.Drawable isNightClearButtonAndroidDrawableBaseEditRightDeleteDarkClearButtonAndroidDrawableBaseEditRightDelete = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // When isNight is null, no unboxing happens and isNightUnbox stays false, which
                // gives the day skin.
                if (isNight != null) {
                    // read isNight
                    isNightUnbox = androidx.databinding.ViewDataBinding.safeUnbox(isNight);
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(isNightUnbox) {
                        dirtyFlags |= 0x28L;
                }
                else {
                        dirtyFlags |= 0x14L;
                }
            }
                // Example: with isNight TRUE, the content layout gets base_radius_4dp_1d2332_bg
                // and the clear button gets base_edit_right_delete_dark. With FALSE or null, they
                // get base_radius_4dp_f9f9f9_bg and base_edit_right_delete.
                if (isNightUnbox) {
                        isNightContentLayoutAndroidDrawableBaseRadius4dp1d2332BgContentLayoutAndroidDrawableBaseRadius4dpF9f9f9Bg = AppCompatResources.getDrawable(contentLayout.getContext(), R.drawable.base_radius_4dp_1d2332_bg);
                } else {
                        isNightContentLayoutAndroidDrawableBaseRadius4dp1d2332BgContentLayoutAndroidDrawableBaseRadius4dpF9f9f9Bg = AppCompatResources.getDrawable(contentLayout.getContext(), R.drawable.base_radius_4dp_f9f9f9_bg);
                }
                if (isNightUnbox) {
                        isNightClearButtonAndroidDrawableBaseEditRightDeleteDarkClearButtonAndroidDrawableBaseEditRightDelete = AppCompatResources.getDrawable(clearButton.getContext(), R.drawable.base_edit_right_delete_dark);
                } else {
                        isNightClearButtonAndroidDrawableBaseEditRightDeleteDarkClearButtonAndroidDrawableBaseEditRightDelete = AppCompatResources.getDrawable(clearButton.getContext(), R.drawable.base_edit_right_delete);
                }
        }
        // Updates the views only when the pass was triggered by setIsNight or invalidateAll,
        // reusing the drawables loaded above.
        if ((dirtyFlags & 0x3L) != 0) {

            // searchInput, cancelText and titleText all go through the same set333ToCCCColorBA
            // call with the same flag. searchInput also gets its hint color updated.
            ChangeSkinUtils.set333ToCCCColorBA(this.searchInput, isNightUnbox);
            ChangeSkinUtils.setEditTextHintColorBG(this.searchInput, isNightUnbox);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.clearButton, isNightClearButtonAndroidDrawableBaseEditRightDeleteDarkClearButtonAndroidDrawableBaseEditRightDelete);
            ChangeSkinUtils.set333ToCCCColorBA(this.cancelText, isNightUnbox);
            ChangeSkinUtils.setBaseBackgroundCl(this.rootLayout, isNightUnbox);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.contentLayout, isNightContentLayoutAndroidDrawableBaseRadius4dp1d2332BgContentLayoutAndroidDrawableBaseRadius4dpF9f9f9Bg);
            ChangeSkinUtils.set333ToCCCColorBA(this.titleText, isNightUnbox);
            ChangeSkinUtils.setDividerColor(this.divider, isNightUnbox);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
