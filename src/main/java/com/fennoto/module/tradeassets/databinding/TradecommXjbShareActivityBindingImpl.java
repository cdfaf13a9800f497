/*
 * Maps the cash-fund share page's eight id'd views to slots 1 through 8 and hands them to the base
 * class, keeping one dirty bit but no variables. The constructor maps the views, clears the root's
 * tag, records this binding on the root and marks it dirty; executeBindings only clears the bit.
 */
package com.fennoto.module.tradeassets.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.fennoto.module.tradeassets.R;
import com.fennoto.module.tradeassets.view.ShareIndicatorView;

/**
 * The cash-fund income share page: views by id, no variables. Written: the first commit has no Impl.
 */
public class TradecommXjbShareActivityBindingImpl extends TradecommXjbShareActivityBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers are indices into the bindings array that mapBindings fills; slot 0 stays
        // the root, so eight ids need a count of 9.
        sViewsWithIds.put(R.id.tv_status_bar, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.iv_share, 3);
        sViewsWithIds.put(R.id.tv_tab_latest, 4);
        sViewsWithIds.put(R.id.tv_tab_total, 5);
        sViewsWithIds.put(R.id.tv_tab_daily, 6);
        sViewsWithIds.put(R.id.vp_share, 7);
        sViewsWithIds.put(R.id.share_indicator, 8);
    }

    public TradecommXjbShareActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public TradecommXjbShareActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order: slots 2, 3, 4,
        // 5, 6 and 8 come first, then the status bar's slot 1 and the pager's slot 7. Swapping two
        // entries of the same type would still compile but bind the wrong view.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (ShareIndicatorView) bindings[8]
            , (TextView) bindings[1]
            , (ViewPager2) bindings[7]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * All bits are set at first, but the constructor's invalidateAll leaves just 0x1, which
     * executeBindings clears to 0.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
