/*
 * Binds a concept row's two texts and colours the row for day or night. The static id table lets
 * mapBindings find the name and change views by id. setIsNight and invalidateAll both set a single
 * dirty flag and request a rebind. executeBindings clears the flag, then colours the root's
 * background and the name text from mIsNight.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evdevan.comm.utils.ChangeSkinUtils;
import com.ixnelia.quotes.R;

import unnamed.BindingPropertyIds;

/**
 * Binding of layout/stock_f10_gai_nian_item (the first commit has no Impl for it): hands over the
 * row's two texts by id; isNight colours the name and the row.
 */
public class StockF10GaiNianItemBindingImpl extends StockF10GaiNianItemBinding {

    /**
     * A single flag replaces bit masks, since every change leads to the same repaint.
     */
    private boolean mDirty;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot: the name goes to 1 and the change to 2, and slot 0 stays
        // with the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_gai_nian_name, 1);
        sViewsWithIds.put(R.id.tv_gai_nian_zdf, 2);
    }

    public StockF10GaiNianItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root plus the two views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private StockF10GaiNianItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes a (the name) and slot 2 becomes b (the change).
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setIsNight(boolean isNight) {
        mIsNight = isNight;
        // Marking the flag before requestRebind ensures the scheduled pass sees pending work.
        mDirty = true;
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        mDirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return mDirty;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // isNight is the only variable accepted; other ids return false.
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flag is cleared before painting, so hasPendingBindings reports false once the pass
        // has started.
        mDirty = false;
        // The root's background and the name text a follow the flag, while the change text b is
        // left as it is; for example, true gives a night background with the name in night
        // colours.
        ChangeSkinUtils.setBaseBackgroundCl(getRoot(), mIsNight);
        ChangeSkinUtils.setBase333(a, mIsNight);
    }
}
