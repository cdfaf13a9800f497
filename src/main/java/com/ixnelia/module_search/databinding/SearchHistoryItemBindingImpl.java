/*
 * Binds the search-history item layout to one Boolean variable, isNight, and uses it to pick the
 * backgrounds of the item and icon containers and the text colour of tvHistory. setIsNight or
 * setVariable stores the value and ORs bit 0x1 into mDirtyFlags, invalidateAll sets bit 0x2, and
 * both request a rebind. executeBindings later takes and clears the flags under the object lock,
 * and applies the resources only if one of those two bits is set. The constructors map the view
 * tree into a five-slot array, clear the binding tags, and invalidate so that the first pass
 * always runs.
 */
package com.ixnelia.module_search.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.ixnelia.module_search.R;

import unnamed.BindingPropertyIds;

public class SearchHistoryItemBindingImpl extends SearchHistoryItemBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids of views that carry no binding tag to their slot in the bindings array; ivicon
     * lands in slot 4, after the root (0) and the three tagged views (1 to 3).
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ivicon, 4);
    }
    public final android.widget.LinearLayout rootLayout;

    /**
     * Starts with every bit set, so the binding counts as pending before the constructor's
     * invalidateAll narrows it to 0x2.
     */
    public long mDirtyFlags = -1L;

    public SearchHistoryItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public SearchHistoryItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.itemLayout.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconLayout.setTag(null);
        this.tvHistory.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x2 alone is enough to make executeBindings recompute
                // everything, since its mask 0x3 covers that bit.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsNight(java.lang.Boolean IsNight) {
        this.mIsNight = IsNight;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingPropertyIds.isNight);
        super.requestRebind();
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
        java.lang.Boolean isNight = this.mIsNight;
        Drawable iconLayoutBackground = null;
        int historyTextColor = 0;
        Drawable itemLayoutBackground = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // safeUnbox turns a null isNight into false, so an unset variable renders the
            // day-branch resources.
            boolean isNightValue = ViewDataBinding.safeUnbox(isNight);
            if ((dirtyFlags & 0x3L) != 0) {
                // These bits fall outside 0x3 (0xa8 & 0x3 = 0, 0x54 & 0x3 = 0), so the checks
                // below still depend only on the two low flags.
                dirtyFlags |= isNightValue ? 0xa8L : 0x54L;
            }
            iconLayoutBackground = AppCompatResources.getDrawable(this.iconLayout.getContext(),
                    isNightValue ? R.drawable.search_history_16_282829_bg : R.drawable.search_history_16_eceef0_bg);
            historyTextColor = ViewDataBinding.getColorFromResource(this.tvHistory,
                    isNightValue ? R.color.jyb_base_color_ccc : R.color.jyb_base_color_333);
            itemLayoutBackground = AppCompatResources.getDrawable(this.itemLayout.getContext(),
                    isNightValue ? R.drawable.search_history_16_282829_bg : R.drawable.search_history_16_eceef0_bg);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapter.setBackground(this.itemLayout, itemLayoutBackground);
            ViewBindingAdapter.setBackground(this.iconLayout, iconLayoutBackground);
            this.tvHistory.setTextColor(historyTextColor);
        }
    }
}
