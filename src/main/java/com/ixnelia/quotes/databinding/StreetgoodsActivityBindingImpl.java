/*
 * Maps the page's views through tags rather than ids and paints the root with the skin background.
 * Two dirty bits drive the pass: setIsNight sets 0x1 and invalidateAll sets 0x2. executeBindings
 * runs the background call when either bit is present. The bits are read and cleared under the
 * instance lock, so a change made during a pass is kept for the next one.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import unnamed.BindingPropertyIds;

/** Gives the page the skin's background (isNight). */
public class StreetgoodsActivityBindingImpl extends StreetgoodsActivityBinding {

    /**
     * Null because the layout has no included layouts to map.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    static { sIncludes = null; }

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this with 0x2.
     */
    private long mDirtyFlags = -1L;

    public StreetgoodsActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Seven slots: bindings[0] is the root and slots 1 to 6 are the tagged views, in the order
        // the constructor passes them on.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, null));
    }

    private StreetgoodsActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.evdevan.comm.view.TopTitleView) bindings[1]
                , (android.widget.LinearLayout) bindings[2]
                , (android.view.View) bindings[3]
                , (android.widget.LinearLayout) bindings[4]
                , (android.view.View) bindings[5]
                , (com.pulltorefresh.library.PullToRefreshListView) bindings[6]);
        ((View) bindings[0]).setTag(null);
        // Clears the tags that mapBindings used to find each view.
        this.titleView.setTag(null);
        this.contentLayout.setTag(null);
        this.firstDivider.setTag(null);
        this.headLayout.setTag(null);
        this.secondDivider.setTag(null);
        this.refreshListView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setIsNight(java.lang.Boolean isNight) {
        mIsNight = isNight;
        synchronized (this) {
            // OR keeps a pending 0x2 from invalidateAll rather than overwriting it.
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that isNight changed; getIsNight is the matching getter.
        notifyPropertyChanged(BindingPropertyIds.isNight);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after setIsNight(true) alone the flags are 0x1, and 0x1 & 0x3 is 1, so the
        // night background is set. safeUnbox turns a null mIsNight into false, giving the day
        // background.
        if ((dirtyFlags & 0x3L) != 0) {
            com.evdevan.comm.utils.ChangeSkinUtils.setBaseBackgroundCl(getRoot(), safeUnbox(mIsNight));
        }
    }
}
