/*
 * Binds a fragment layout holding a tab container, a pager and a banner to a boolean night flag,
 * which sets the background of the root and the pager. The constructor maps an 8-slot array,
 * passes seven slots to the superclass, keeps the root and clears the tags of the tagged views.
 * invalidateAll is called at the end so the first pass runs. setIsNight stores the flag and marks
 * it dirty. executeBindings takes and clears the dirty bits under the lock, then applies both
 * backgrounds when any bit was set.
 */
package com.ixnelia.module_newstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ixnelia.module_newstock.R;

import unnamed.BindingPropertyIds;

public class NewstockHkFragmentBindingImpl extends NewstockHkFragmentBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids fill slots 3 to 7. Slots 1 and 2 come from layout tags and slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_subscribe, 3);
        sViewsWithIds.put(R.id.banner, 4);
        sViewsWithIds.put(R.id.radioGroup, 5);
        sViewsWithIds.put(R.id.rbLeft, 6);
        sViewsWithIds.put(R.id.rbRight, 7);
    }
    // views
    public final android.widget.RelativeLayout rootLayout;

    public NewstockHkFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Eight slots cover indices 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public NewstockHkFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of these seven views must follow the superclass constructor's parameters. The
        // banner at slot 4 is cast to a type from its own library.
        super(bindingComponent, root, 0
            , (com.banner.Banner) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[2]
            , (android.widget.RadioGroup) bindings[5]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RelativeLayout) bindings[3]
            );
        // The tab container at slot 1 and the pager at slot 2 carried binding tags, which are
        // cleared here.
        this.llTabContainer.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.viewPager.setTag(null);
        // The binding is stored on the root before the first rebind is requested.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks everything dirty. It falls inside the 0x3 mask, so the first pass
                // paints both backgrounds.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from a flag change or invalidation until executeBindings clears the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Returns false for any other variable id and changes nothing.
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
            // Sets bit 0x1, leaving any invalidate bit still pending.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingPropertyIds.isNight);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so there is nothing to handle.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The lock makes reading and zeroing one step with respect to setIsNight and
            // invalidateAll.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean IsNight = mIsNight;
        // Only two views are styled. The banner, the radio buttons and the tab container keep
        // their layout appearance.
        if ((dirtyFlags & 0x3L) != 0) {

                com.evdevan.comm.utils.ChangeSkinUtils.setBaseBackgroundCl(this.rootLayout, IsNight);
                com.evdevan.comm.utils.ChangeSkinUtils.setBaseBackgroundCl(this.viewPager, IsNight);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isNight
        flag 1 (0x2L): null
    flag mapping end*/
}
