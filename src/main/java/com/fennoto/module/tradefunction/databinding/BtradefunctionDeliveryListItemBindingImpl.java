/*
 * Keeps one list row's text colour in step with a night flag. setIsNight stores the Boolean and
 * sets bit 0 of pendingFlags, invalidateAll sets bit 1, and each then asks for a rebind.
 * executeBindings takes and clears the flags under the object lock. When either bit was set, it
 * passes the unboxed flag with tvPrimary to ChangeSkinUtils.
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

public class BtradefunctionDeliveryListItemBindingImpl extends BtradefunctionDeliveryListItemBinding  {
    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll replaces this with bit 1 alone.
     */
    public long pendingFlags = -1L;
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Puts the two views that carry no binding tag into slots 2 and 3 of the view array; slots 0
     * and 1, the root and tvPrimary, are found through their tags.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    public final LinearLayout rootLayout;
    static {
        viewIds.put(R.id.hsv_scroll_content, 2);
        viewIds.put(R.id.ll_content_container, 3);
    }
    public BtradefunctionDeliveryListItemBindingImpl(DataBindingComponent dataBindingComponent, View rootTag) {
        // Size 4 covers exactly slots 0 to 3, so any new id-mapped view needs both a viewIds entry
        // and a larger count.
        this(dataBindingComponent, rootTag, ViewDataBinding.mapBindings(dataBindingComponent, rootTag, 4, includedLayouts, viewIds));
    }
    public BtradefunctionDeliveryListItemBindingImpl(DataBindingComponent dataBindingComponent, View rootTag, Object[] holder_views) {
        super(dataBindingComponent, rootTag, 0
            , (BaseHorizontalScrollView) holder_views[2]
            , (LinearLayout) holder_views[3]
            , (TextView) holder_views[1]
            );
        this.rootLayout = ((LinearLayout) holder_views[0]);
        // Clears the tags used for view lookup; invalidateAll runs last, so the first
        // executeBindings sees every view already stored.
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
                // Any other id returns false so the caller knows the variable is not handled here;
                // a non-Boolean value fails at the cast, while null is stored as it is.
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
                    // safeUnbox turns a null flag into false, so the first pass after
                    // construction, with no setIsNight call yet, colours the text as for false.
                    DynamicUtilSafeUnboxIsNightJavaLangBooleanFalse = ViewDataBinding.safeUnbox(isNight);
        }
        if ((dirtyFlags & 0b11L) != 0) {
                    com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.tvPrimary, DynamicUtilSafeUnboxIsNightJavaLangBooleanFalse);
        }
    }
}
