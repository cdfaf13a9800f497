/*
 * Binds the rights issue record activity layout, repainting its root RelativeLayout with a day or
 * night background colour. setIsNight keeps the flag and sets dirty bit 0x1, invalidateAll sets
 * bit 0x2, and both request a rebind. When executeBindings runs, it takes and clears the bits
 * under the instance lock; if either bit was set, it resolves night_base_bg or skin_base_bg and
 * applies it as the background. The title bar, refresh layout, empty view and recycler view are
 * mapped by id and passed to the superclass with nothing bound to them.
 */
package com.fennoto.module.tradefunction.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fennoto.module.tradefunction.R;

import unnamed.BindingPropertyIds;

public class BtradeRightsIssueRecordeActivityBindingImpl extends BtradeRightsIssueRecordeActivityBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.inrl_title_bar, 1);
        sViewsWithIds.put(R.id.refreshLayout, 2);
        sViewsWithIds.put(R.id.emptyView, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
    }

    public BtradeRightsIssueRecordeActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array has five slots: the root at 0 and the four ids listed above at 1 to
        // 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public BtradeRightsIssueRecordeActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes its views in field order, so slot 3 is passed first and the root
        // slot 0 last.
        super(bindingComponent, root, 0
            , (com.evdevan.comm.base.BaseLoadingEmptyView) bindings[3]
            , (android.view.View) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            );
        // mboundView0 comes from the superclass; clearing its tag after mapping leaves the tag
        // free for other code.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Ensures that a first pass paints the background without waiting for setIsNight.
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
            // Any set bit, whether from setIsNight or invalidateAll, counts as pending until
            // executeBindings clears it.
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
            // A null variable for isNight fails on unboxing with NullPointerException; other ids
            // return false.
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
        // Returns false here: isNight is a plain boolean, so there are no observed fields to react
        // to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the same lock that setIsNight uses means a change during this pass
            // survives into the next one.
            mDirtyFlags = 0;
        }
        boolean IsNight = mIsNight;
        int baseBgColor = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // Example: isNight true resolves R.color.night_base_bg, and false resolves
                // R.color.skin_base_bg, both read against the root view.
                if (IsNight) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
                // read isNight ? @color/night_base_bg : @color/skin_base_bg
                baseBgColor = getColorFromResource(mboundView0, IsNight ? R.color.night_base_bg : R.color.skin_base_bg);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The resolved int colour is wrapped as a drawable because setBackground expects one;
            // it is applied only when bit 0x1 or 0x2 was set.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(baseBgColor));
        }
    }
    //dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isNight
        flag 1 (0x2L): null
        flag 2 (0x4L), flag 3 (0x8L): isNight ? @color/night_base_bg : @color/skin_base_bg
    flag mapping end*/
}
