/*
 * Binds one market row of the assets overview. mapBindings fills seven slots: slot 0 is the root
 * row layout itemReal, and slots 1 to 6 hold the icon and text views. The only dirty bit, 0x1, is
 * set by both invalidateAll and setIsNight. A pass with that bit set asks ThemeManager's singleton
 * to re-apply the row's background and the colours of three text views; the isNight value itself
 * is not passed to it.
 */
package com.fennoto.module.tradeassets.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fennoto.module.tradeassets.R;

import unnamed.BindingPropertyIds;
import unnamed.ThemeManager;

/**
 * A market row of the assets overview: views by id; isNight gives the row the skin's background
 * and text colours. Written: the first commit has no Impl.
 */
public class TradeAssetsMarketAccountItemBindingImpl extends TradeAssetsMarketAccountItemBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.market_icon, 1);
        sViewsWithIds.put(R.id.account_market_title, 2);
        sViewsWithIds.put(R.id.account_amount, 3);
        sViewsWithIds.put(R.id.market_account_title, 4);
        sViewsWithIds.put(R.id.market_change_value, 5);
        sViewsWithIds.put(R.id.market_change_amount, 6);
    }

    public TradeAssetsMarketAccountItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public TradeAssetsMarketAccountItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The constructor takes its views in alphabetical field order, so the slots are picked out
        // of order: 3, 2, 0, 4, 6, 5, 1.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (ImageView) bindings[1]
            );
        // itemReal is the root in slot 0, so this clears the root's plain tag; setRootTag then
        // attaches the binding to the root so it can be found from the view.
        this.itemReal.setTag(null);
        setRootTag(root);
        // Because the bit is set here, the first pass applies the skin even if isNight is never
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
        if (BindingPropertyIds.isNight == variableId) {
            // Anything other than a Boolean or null fails the cast with ClassCastException.
            setIsNight((Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setIsNight(@Nullable Boolean isNight) {
        this.isNight = isNight;
        synchronized (this) {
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
            // Taken and reset together under the lock, so a change made during the pass is kept
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Only the root, the market title, the amount and the account title are styled here;
            // the icon and both change views are left as they are.
            ThemeManager.getInstance().applyBackground(itemReal);
            ThemeManager.getInstance().applyTitleColor(accountMarketTitle);
            ThemeManager.getInstance().applyTitleColor(accountAmount);
            ThemeManager.getInstance().applyDescColor(marketAccountTitle);
        }
    }

    public long mDirtyFlags = 0xffffffffffffffffL;
}
