/*
 * Sets the no-signal image of a fragment layout to a dark or light drawable according to a
 * night-mode flag. The constructor maps twelve slots and passes the typed views to the base class,
 * and only the root and signalImage have their tags cleared. setIsNight marks bit 0x1 and asks for
 * a rebind. setFragment only stores the fragment, because no expression reads it. executeBindings
 * loads the drawable only when the isNight bit or the invalidate bit is set.
 */
package com.ixnelia.module_newsandlive.databinding;

import android.view.View;

import com.ixnelia.module_newsandlive.R;

import unnamed.BindingPropertyIds;

public class NewsDepthFragmentBindingImpl extends NewsDepthFragmentBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 2 to 11 come from this table; slots 0 and 1 are the root and the image, which the
     * bindings reach directly.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rl_column, 2);
        sViewsWithIds.put(R.id.tabs_news, 3);
        sViewsWithIds.put(R.id.shade_left, 4);
        sViewsWithIds.put(R.id.shade_right, 5);
        sViewsWithIds.put(R.id.ll_more_columns, 6);
        sViewsWithIds.put(R.id.button_more_columns, 7);
        sViewsWithIds.put(R.id.view_more_line, 8);
        sViewsWithIds.put(R.id.rl_not_data, 9);
        sViewsWithIds.put(R.id.tv_no_content, 10);
        sViewsWithIds.put(R.id.view_pager, 11);
    }

    public NewsDepthFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The size of 12 must exceed the highest slot, 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public NewsDepthFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed to super is the number of observed fields, which matches the empty switch
        // in onFieldChange.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (com.flyco.tablayout.SlidingTabLayout) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[8]
            , (androidx.viewpager.widget.ViewPager) bindings[11]
            );
        this.rootLayout.setTag(null);
        this.signalImage.setTag(null);
        setRootTag(root);
        // The initial pass sets the drawable even when isNight stays null, which unboxes to false
        // and selects the light drawable.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the invalidate flag; bit 0x2 has no meaning in this class.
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

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((java.lang.Boolean) variable);
        }
        else if (BindingPropertyIds.depthFragment == variableId) {
            // The value is cast to this fragment type, so passing any other object here throws
            // ClassCastException.
            setFragment((com.ixnelia.newsandlive.fragment.NewsDepthFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsNight(java.lang.Boolean IsNight) {
        this.isNight = IsNight;
        synchronized(this) {
            // OR-ing keeps a pending invalidate bit 0x4 so that both changes are applied in one
            // pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingPropertyIds.isNight);
        super.requestRebind();
    }

    @Override
    public void setFragment(com.ixnelia.newsandlive.fragment.NewsDepthFragment Fragment) {
        // Unlike setIsNight, this sets no dirty bit and requests no rebind, so storing a fragment
        // never changes the views.
        this.fragment = Fragment;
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
            // The snapshot and the reset happen in one locked step, so a setter that runs during
            // the pass schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isNight = this.isNight;
        android.graphics.drawable.Drawable isNightInt1 = null;

        // Mask 0x5 is the isNight bit 0x1 plus the invalidate bit 0x4; for example, flags 0x4 from
        // the constructor pass this test, and a null isNight yields the light drawable.
        if ((dirtyFlags & 0x5L) != 0) {
            // read isNight
            boolean IsNight = androidx.databinding.ViewDataBinding.safeUnbox(isNight);
            // read isNight ? @drawable/base_error_no_signal_dark : @drawable/base_error_no_signal_light
            isNightInt1 = androidx.appcompat.content.res.AppCompatResources.getDrawable(signalImage.getContext(), IsNight ? R.drawable.base_error_no_signal_dark : R.drawable.base_error_no_signal_light);
        }
        // The same mask guards the write, so the null default is never set on the image.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.signalImage, isNightInt1);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isNight
        flag 2 (0x4L): null
    flag mapping end*/
}
