/*
 * Binds a screen with a back button, a search bar, a refreshable list and an empty view, and
 * reskins those views for day or night from one nullable isNight flag. The constructors find the
 * views through mapBindings and then call invalidateAll, so the first executeBindings pass always
 * runs, using false while isNight is still null. setIsNight, called directly or through
 * setVariable, stores the value, sets dirty bit 0x1 and schedules a rebind. executeBindings then
 * takes and clears the dirty bits, chooses the day or night drawables, and hands the flag to
 * ChangeSkinUtils for the colors of the text, hint, root and status bar.
 */
package com.ixnelia.quotes.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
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

public class IndustryResearchLookMoreActivityBindingImpl extends IndustryResearchLookMoreActivityBinding {

    /**
     * Null because this layout binds no included layouts.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to their indices in the bindings array. Only indices 5 to 9 come from ids.
     * Index 0 is the root, and indices 1 to 4 are the views that executeBindings reskins.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    /**
     * Index 0 of the bindings array, the layout root, which receives the base background on every
     * pass.
     */
    public final LinearLayout rootLayout;

    static {
        sIncludes = null;
        // Each index stored here must match the index the three-argument constructor reads back.
        // For example, refreshLayout is put at 7 and read as bindings[7] for the
        // SmartRefreshLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_status_bar, 5);
        sViewsWithIds.put(R.id.iv_search, 6);
        sViewsWithIds.put(R.id.refreshLayout, 7);
        sViewsWithIds.put(R.id.recyclerView, 8);
        sViewsWithIds.put(R.id.emptyFrameView, 9);
    }

    public IndustryResearchLookMoreActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree into an array of 10 entries, one for each index from 0
        // to 9, so the size must be larger than the highest index used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public IndustryResearchLookMoreActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts each array entry to the view type the superclass constructor expects, in its
        // parameter order. The 0 is the number of observed fields, which is why onFieldChange
        // never has anything to handle.
        super(bindingComponent, root, 0
            , (BaseLoadingEmptyView) bindings[9]
            , (TextView) bindings[3]
            , (ImageButton) bindings[1]
            , (ImageView) bindings[6]
            , (LinearLayout) bindings[2]
            , (RecyclerView) bindings[8]
            , (SmartRefreshLayout) bindings[7]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            );
        // mapBindings located these views by their binding tags, and clearing the tags here leaves
        // no binding markers on them once they are assigned.
        this.searchInput.setTag(null);
        this.backButton.setTag(null);
        this.searchContainer.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.statusBarText.setTag(null);
        // Links the root view to this binding so the binding can be looked up from the view later.
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 0x2 and schedules the first
        // binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing also drops a pending 0x1 bit, but 0x2 on its own
                // already makes executeBindings redo every view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setIsNight or invalidateAll call until the next executeBindings clears
            // the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only the isNight id is accepted. Any other id returns false and changes nothing, and a
        // value for isNight that is not a Boolean throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Null is allowed and is treated as false at bind time. The views do not change here: the
     * value is stored, bit 0x1 is set under the lock, listeners are notified, and the actual
     * update waits for the scheduled rebind.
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
        // Reading and clearing the flags under the lock means a setIsNight that arrives during
        // this pass sets its bit again and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isNight = mIsNight;
        boolean isNightUnbox = false;
        android.graphics.drawable.Drawable isNightBackButtonDrawableJavaLangObjectNullBackButtonAndroidDrawableBaseBackSelectorBackButtonAndroidDrawableBaseBlackBackSelector = null;
        android.graphics.drawable.Drawable isNightSearchContainerAndroidDrawableBaseRadius100dp1d2332BgSearchContainerAndroidDrawableBaseRadius100dpF9f9f9Bg = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null isNight skips the unboxing and leaves isNightUnbox false, so null renders
                // the same as false.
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
                // Example: after setIsNight(TRUE) the snapshot is 0x1, and 0x1 & 0x3 is non-zero,
                // so isNightUnbox is true and base_black_back_selector is loaded. With FALSE or
                // null, base_back_selector is loaded instead.
                if (isNightUnbox) {
                        isNightBackButtonDrawableJavaLangObjectNullBackButtonAndroidDrawableBaseBackSelectorBackButtonAndroidDrawableBaseBlackBackSelector = AppCompatResources.getDrawable(backButton.getContext(), R.drawable.base_black_back_selector);
                } else {
                        isNightBackButtonDrawableJavaLangObjectNullBackButtonAndroidDrawableBaseBackSelectorBackButtonAndroidDrawableBaseBlackBackSelector = AppCompatResources.getDrawable(backButton.getContext(), R.drawable.base_back_selector);
                }
                if (isNightUnbox) {
                        isNightSearchContainerAndroidDrawableBaseRadius100dp1d2332BgSearchContainerAndroidDrawableBaseRadius100dpF9f9f9Bg = AppCompatResources.getDrawable(searchContainer.getContext(), R.drawable.base_radius_100dp_1d2332_bg);
                } else {
                        isNightSearchContainerAndroidDrawableBaseRadius100dp1d2332BgSearchContainerAndroidDrawableBaseRadius100dpF9f9f9Bg = AppCompatResources.getDrawable(searchContainer.getContext(), R.drawable.base_radius_100dp_f9f9f9_bg);
                }
        }
        // Uses the same 0x3 mask as the loading block above, so the drawables applied here always
        // come from this same pass.
        if ((dirtyFlags & 0x3L) != 0) {

            // searchInput gets two calls with the same flag, one for its text color and one for
            // its hint color.
            ChangeSkinUtils.setA6A9B6To666B74Color(this.searchInput, isNightUnbox);
            ChangeSkinUtils.setEditTextHintColorBG(this.searchInput, isNightUnbox);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.backButton, isNightBackButtonDrawableJavaLangObjectNullBackButtonAndroidDrawableBaseBackSelectorBackButtonAndroidDrawableBaseBlackBackSelector);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.searchContainer, isNightSearchContainerAndroidDrawableBaseRadius100dp1d2332BgSearchContainerAndroidDrawableBaseRadius100dpF9f9f9Bg);
            ChangeSkinUtils.setBaseBackgroundCl(this.rootLayout, isNightUnbox);
            ChangeSkinUtils.set333ToCCCColorBA(this.statusBarText, isNightUnbox);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
