/*
 * The public constructor has mapBindings fill an eight-slot array. It collects six views by id and
 * creates the binding of the included top layout in slot 4. The private constructor casts each
 * slot to its field type, tags the root and requests a rebind. No variables are accepted, and
 * executeBindings is empty, so nothing is pushed into the views or into the included binding from
 * here.
 */
package com.solvanix.crypto.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solvanix.crypto.R;

import unnamed.BindingPropertyIds;

/**
 * Finds the views of layout/crypto_market_detail_activity by id and binds its included layouts; the code sets the views itself.
 */
public class CryptoMarketDetailActivityBindingImpl extends CryptoMarketDetailActivityBinding {

    /**
     * Sized to the same eight slots as the bindings array, because includes are registered by the
     * slot of the view that encloses them.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(8);
    static {
        // The include sits inside the view in slot 3, head_layout, and its binding lands in slot
        // 4; the three arrays are parallel, one entry each.
        sIncludes.setIncludes(3, new String[] {"crypto_market_detail_top_layout"},
            new int[] {4},
            new int[] {R.layout.crypto_market_detail_top_layout});
    }
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Ids take slots 1 to 3 and 5 to 7 and skip 4, which is kept for the included binding;
        // slot 0 is the root.
        sViewsWithIds.put(R.id.title_view, 1);
        sViewsWithIds.put(R.id.refresh_layout, 2);
        sViewsWithIds.put(R.id.head_layout, 3);
        sViewsWithIds.put(R.id.tab_layout, 5);
        sViewsWithIds.put(R.id.view_pager, 6);
        sViewsWithIds.put(R.id.bottom_view, 7);
    }

    public CryptoMarketDetailActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: root, six ids and one include.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private CryptoMarketDetailActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.solvanix.crypto.view.CryptoMarketDetailTitleView) bindings[1]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (com.solvanix.crypto.databinding.CryptoMarketDetailTopLayoutBinding) bindings[4]
            , (com.flyco.tablayout.SlidingTabLayout) bindings[5]
            , (androidx.viewpager.widget.ViewPager) bindings[6]
            , (com.solvanix.crypto.view.CryptoMarketDetailBottomView) bindings[7]
            );
        // Tagging the root lets later bind or getBinding calls on this view return this object.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, so setting isNight or any other variable on this binding has
        // no effect.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
    }
}
