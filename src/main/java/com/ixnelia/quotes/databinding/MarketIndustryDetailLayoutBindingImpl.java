/*
 * Connects the block-list layout's views to MarketIndustryDetailLayoutBinding and tracks changes
 * to the night flag. The constructor gets a slot array from mapBindings, where sViewsWithIds
 * places each id in slots 1 to 9 and slot 0 holds the root. It then passes those slots to the
 * parent in field order. Two bits in mDirtyFlags mark a pending rebind: bit 1 after setIsNight and
 * bit 2 after invalidateAll. executeBindings clears both bits without touching any view, so the
 * night value is only stored and announced.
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

/** Fills MarketIndustryDetailLayoutBinding from layout/market_industry_detail_layout: the views by id, the night flag as a variable. */
public class MarketIndustryDetailLayoutBindingImpl extends MarketIndustryDetailLayoutBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The numbers are indexes into the array that mapBindings builds. That array has 10 entries
     * because slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.mRefreshLayout, 1);
        sViewsWithIds.put(R.id.rv_tese_block_host, 2);
        sViewsWithIds.put(R.id.listView_colums_name, 3);
        sViewsWithIds.put(R.id.listView_colums, 4);
        sViewsWithIds.put(R.id.listView_colums_zdf, 5);
        sViewsWithIds.put(R.id.divide_line1, 6);
        sViewsWithIds.put(R.id.rv_tese_block_list, 7);
        sViewsWithIds.put(R.id.divide_line2, 8);
        sViewsWithIds.put(R.id.swipe_container_empty_view, 9);
    }

    /**
     * Starts at -1, with every bit set, until the constructor's invalidateAll replaces it with 2.
     * Every read and write of it holds the lock on this.
     */
    public long mDirtyFlags = -1L;

    public MarketIndustryDetailLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 10 must stay one more than the highest slot in sViewsWithIds, or the casts
        // below would read past the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public MarketIndustryDetailLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[1]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.view.View) bindings[6]
                , (androidx.recyclerview.widget.RecyclerView) bindings[7]
                , (android.view.View) bindings[8]
                , (com.evdevan.comm.base.BaseEmptyFrameView) bindings[9]);
        ((View) bindings[0]).setTag(null);
        // The root's plain tag is cleared just above. This line then stores this binding on the
        // root so that a later bind of the same view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending isNight bit (1) is folded into the full-rebind
            // bit (2).
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, and true again after each
            // setIsNight or invalidateAll.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other id returns false, which tells the caller the variable was not accepted. A
        // non-Boolean value under this id throws ClassCastException.
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setIsNight(@Nullable Boolean isNight) {
        this.mIsNight = isNight;
        synchronized (this) {
            // Sets bit 1 so that hasPendingBindings reports true. notifyPropertyChanged then tells
            // registered callbacks before the rebind is requested.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BindingPropertyIds.isNight);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Resetting the bits is the whole pass, because no view here reads isNight.
            mDirtyFlags = 0L;
        }
    }
}
