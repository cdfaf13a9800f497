/*
 * Connects an inflated share-list layout to a binding object: a static table places sixteen views
 * with ids into fixed slots, and the constructors hand those slots to the base class. The
 * dirty-flag field records whether a rebind is pending. invalidateAll sets the flag and schedules
 * executeBindings, which only clears it again. setIsNight stores the value without marking
 * anything dirty, so it changes no view.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import com.ixnelia.quotes.R;

import unnamed.BindingPropertyIds;

public class ShareRankListFragmentBindingImpl extends ShareRankListFragmentBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings builds; slot 0 is not listed
     * because it holds the tagged root view.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.llshare, 1);
        sViewsWithIds.put(R.id.rl_top_bg, 2);
        sViewsWithIds.put(R.id.rl_top_layer, 3);
        sViewsWithIds.put(R.id.iv_kid_icon, 4);
        sViewsWithIds.put(R.id.tv_title_content, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.tv_date, 7);
        sViewsWithIds.put(R.id.ll_title, 8);
        sViewsWithIds.put(R.id.tv_name, 9);
        sViewsWithIds.put(R.id.tvtext1, 10);
        sViewsWithIds.put(R.id.ll_tvtext2, 11);
        sViewsWithIds.put(R.id.tvtext2, 12);
        sViewsWithIds.put(R.id.tvtext3, 13);
        sViewsWithIds.put(R.id.rl_list_layout, 14);
        sViewsWithIds.put(R.id.iv_list_bg, 15);
        sViewsWithIds.put(R.id.share_recycler_view, 16);
    }

    public ShareRankListFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 17 is the slot count: the root at slot 0 plus the sixteen views with ids at slots 1 to
        // 16, so any index added to sViewsWithIds must stay below it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public ShareRankListFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            );
        // Clears the inflation tag on the root layout once lookup is done; setRootTag then stores
        // this binding on the root view so it can be found from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value with a single bit, so hasPendingBindings
                // reports true until executeBindings runs.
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

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the isNight id is accepted; any other id returns false so the caller knows this
        // layout has no such variable, and a non-Boolean value makes the cast throw.
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsNight(Boolean Night) {
        this.isNight = Night;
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
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
