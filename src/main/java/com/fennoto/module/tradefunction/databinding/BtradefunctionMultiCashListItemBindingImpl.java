/*
 * Binds a night flag to the text colour of one list row's tvPrimary. The flag arrives through
 * setVariable or setIsNight, which set bit 0 of pendingFlags. invalidateAll sets bit 1, and both
 * request a rebind. executeBindings clears the flags under the lock and, if either bit was set,
 * hands the unboxed flag and tvPrimary to ChangeSkinUtils.
 */
package com.fennoto.module.tradefunction.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fennoto.module.tradecomm.view.BaseHorizontalScrollView;
import com.fennoto.module.tradefunction.R;

import unnamed.BindingPropertyIds;

public class BtradefunctionMultiCashListItemBindingImpl extends BtradefunctionMultiCashListItemBinding  {
    /**
     * The all-ones start makes hasPendingBindings true before the constructor's invalidateAll sets
     * only bit 1.
     */
    public long pendingFlags = -1L;
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Ids of the two untagged views, giving them slots 2 and 3; the root and tvPrimary occupy
     * slots 0 and 1 through their tags.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    public final LinearLayout rootLayout;
    static {
        viewIds.put(R.id.hsv_scroll_content, 2);
        viewIds.put(R.id.ll_content_container, 3);
    }
    public BtradefunctionMultiCashListItemBindingImpl(DataBindingComponent dataBindingComponent, View rootTag) {
        // The array size 4 must stay above the highest slot number used in viewIds or in the
        // layout tags.
        this(dataBindingComponent, rootTag, ViewDataBinding.mapBindings(dataBindingComponent, rootTag, 4, includedLayouts, viewIds));
    }
    public BtradefunctionMultiCashListItemBindingImpl(DataBindingComponent dataBindingComponent, View rootTag, Object[] holder_views) {
        super(dataBindingComponent, rootTag, 0
            , (BaseHorizontalScrollView) holder_views[2]
            , (LinearLayout) holder_views[3]
            , (TextView) holder_views[1]
            );
        this.rootLayout = ((LinearLayout) holder_views[0]);
        // Removes the lookup tags once the views are held in fields, before the first rebind is
        // scheduled.
        this.rootLayout .setTag(null);
        tvPrimary.setTag(null);
        setRootTag(rootTag);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                pendingFlags = 0b10L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return pendingFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
                // Unknown ids give false; a value of another type throws ClassCastException, and
                // null is accepted.
                if (BindingPropertyIds.isNight == variableId) {
                    setIsNight((Boolean) variable);
                }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsNight(Boolean IsNight) {
            this.mIsNight = IsNight;
            synchronized(this) {
                // Both setters and invalidateAll change the flags only while holding this object's
                // lock, the same lock executeBindings uses to read and clear them.
                pendingFlags |= 0b01L;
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
            dirtyFlags = pendingFlags;
            pendingFlags = 0;
        }
        java.lang.Boolean isNight = mIsNight;
        boolean DynamicUtilSafeUnboxIsNightJavaLangBooleanFalse = false;

        if ((dirtyFlags & 0b11L) != 0) {
                    // A null flag unboxes to false, so, for example, a row bound before setIsNight
                    // is called is coloured as for false.
                    DynamicUtilSafeUnboxIsNightJavaLangBooleanFalse = ViewDataBinding.safeUnbox(isNight);
        }
        if ((dirtyFlags & 0b11L) != 0) {
                    com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.tvPrimary, DynamicUtilSafeUnboxIsNightJavaLangBooleanFalse);
        }
    }
}
