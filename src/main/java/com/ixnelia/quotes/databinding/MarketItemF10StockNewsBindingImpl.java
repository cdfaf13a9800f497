/*
 * Wires a news row's six views into MarketItemF10StockNewsBinding and repaints two of them when
 * the night flag changes. setIsNight stores the value, sets bit 0x1 and requests a rebind, while
 * invalidateAll sets bit 0x2. executeBindings takes a snapshot of the flags under the lock and
 * resets them. When either bit was set, it passes the unboxed flag to two ChangeSkinUtils helpers
 * for titleView and timeView.
 */
package com.ixnelia.quotes.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evdevan.comm.utils.ChangeSkinUtils;
import com.ixnelia.quotes.R;

import unnamed.BindingPropertyIds;

/**
 * Binds a news item's views by id; isNight colours the title and the time.
 */
public class MarketItemF10StockNewsBindingImpl extends MarketItemF10StockNewsBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Holds slots 1 to 6. mapBindings gets a count of 7 because slot 0 is the root.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleView, 1);
        sViewsWithIds.put(R.id.topTag, 2);
        sViewsWithIds.put(R.id.liveTag, 3);
        sViewsWithIds.put(R.id.sourceIcon, 4);
        sViewsWithIds.put(R.id.sourceView, 5);
        sViewsWithIds.put(R.id.timeView, 6);
    }

    public long mDirtyFlags = -1L;

    public MarketItemF10StockNewsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public MarketItemF10StockNewsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]);
        ((View) bindings[0]).setTag(null);
        // The root's tag is cleared first, and then this binding is stored on the root so that
        // bind can find it later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The constructor calls this, so the first pass repaints both views even before
            // isNight has been set.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other id returns false. A non-Boolean value under this id throws ClassCastException.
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
            // Sets bit 0x1 with OR, so a pending 0x2 is kept.
            mDirtyFlags |= 0x1L;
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
        long dirtyFlags;
        synchronized (this) {
            // The flags are read and reset together under the lock. A setIsNight that arrives
            // after the lock is released sets new bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // safeUnbox maps null to false, so an unset flag paints the views as if night were false.
        boolean night = ViewDataBinding.safeUnbox(mIsNight);
        // For example, after construction the flags are 0x2, and 0x2 & 0x3 = 2, so both views are
        // painted with night false. A later setIsNight(true) gives 0x1 and repaints them with
        // true.
        if ((dirtyFlags & 0x3L) != 0) {
            ChangeSkinUtils.set333ToCCCColorBA(titleView, night);
            ChangeSkinUtils.setA6A9B6To666B74Color(timeView, night);
        }
    }
}
