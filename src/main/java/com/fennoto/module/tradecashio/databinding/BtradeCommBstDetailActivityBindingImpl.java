/*
 * Binds a layout of a root LinearLayout and a RecyclerView, and paints both backgrounds for day or
 * night. The constructor takes the two views from a 2-slot array, keeps the root in rootLayout,
 * passes the RecyclerView to the base, and marks everything dirty. setIsNight sets bit 0x1 and
 * requests a rebind. executeBindings then takes and clears the bits under the lock and, if bit 0x1
 * or 0x2 was set, picks a colour resource for each view from the flag and sets it as a
 * ColorDrawable background.
 */
package com.fennoto.module.tradecashio.databinding;

import android.view.View;

import unnamed.BindingPropertyIds;

public class BtradeCommBstDetailActivityBindingImpl extends BtradeCommBstDetailActivityBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // A null id map means no view is looked up by id; both slots are filled by mapBindings.
        sViewsWithIds = null;
    }
    // views
    public final android.widget.LinearLayout rootLayout;

    public BtradeCommBstDetailActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public BtradeCommBstDetailActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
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
    public void setIsNight(java.lang.Boolean Night) {
        this.isNight = Night;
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
        // Copy then clear under the lock, so an isNight set during the pass marks a new bit and
        // gets its own rebind rather than being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean Night = this.isNight;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsNight = false;
        int recyclerViewColor = 0;
        int rootLayoutColor = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                // safeUnbox turns null into false, so until setIsNight is called with TRUE the day
                // resources are chosen.
                androidxDatabindingViewDataBindingSafeUnboxIsNight = androidx.databinding.ViewDataBinding.safeUnbox(Night);
            if((dirtyFlags & 0x3L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsNight) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }
                // Night pairs night_base_bg with the list and night_base_item_divide_color with
                // the root; day pairs skin_base_bg and color_F9F9F9. For example, isNight = FALSE
                // gives the root color_F9F9F9 and the list skin_base_bg; getColorFromResource
                // resolves each id through the view's own context.
                recyclerViewColor = androidx.databinding.ViewDataBinding.getColorFromResource(this.recyclerView, ((androidxDatabindingViewDataBindingSafeUnboxIsNight) ? (com.fennoto.module.tradecashio.R.color.night_base_bg) : (com.fennoto.module.tradecashio.R.color.skin_base_bg)));
                rootLayoutColor = androidx.databinding.ViewDataBinding.getColorFromResource(this.rootLayout, ((androidxDatabindingViewDataBindingSafeUnboxIsNight) ? (com.fennoto.module.tradecashio.R.color.night_base_item_divide_color) : (com.fennoto.module.tradecashio.R.color.color_F9F9F9)));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rootLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(rootLayoutColor));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.recyclerView, androidx.databinding.adapters.Converters.convertColorToDrawable(recyclerViewColor));
        }
    }
    // dirty flags: 0x1 isNight changed, 0x2 full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
