/*
 * Builds the change ranking card's binding from a view tree. mapBindings gathers the root and
 * twelve id'd views into a 13-slot array, and the private constructor casts each slot onto its
 * field. The constructor then attaches click listeners to the two sortable titles. setFragment and
 * setIsNight only store their values; the listeners read the fragment when tapped and call
 * selectSortColumn with 1 or 2. executeBindings applies nothing, so the stored night flag changes
 * no view through this class.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixnelia.quotes.R;
import com.ixnelia.quotes.quotes.fragment.MarketUpBangFragment;

/**
 * Binding of layout/market_up_bang_layout (the first commit has no Impl for it): hands over its
 * views by id; a tap on a sortable title goes to the fragment's selectSortColumn (1 the first, 2
 * the second, as the fragment's tabViews hold them).
 */
public class MarketUpBangLayoutBindingImpl extends MarketUpBangLayoutBinding {

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The numbers are indices into the bindings array below; slot 0 is not listed, since it
        // holds the root, which becomes shareLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_market_layout, 1);
        sViewsWithIds.put(R.id.up_bang_header, 2);
        sViewsWithIds.put(R.id.up_bang_title_first, 3);
        sViewsWithIds.put(R.id.up_bang_sort_first, 4);
        sViewsWithIds.put(R.id.up_bang_sort_second, 5);
        sViewsWithIds.put(R.id.up_bang_title_last, 6);
        sViewsWithIds.put(R.id.up_bang_divider_top, 7);
        sViewsWithIds.put(R.id.up_bang_content, 8);
        sViewsWithIds.put(R.id.emptyFrameView, 9);
        sViewsWithIds.put(R.id.change_recycler_view, 10);
        sViewsWithIds.put(R.id.up_bang_divider_bottom, 11);
        sViewsWithIds.put(R.id.up_bang_more, 12);
    }

    public MarketUpBangLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 covers slots 0 to 12; null means the layout has no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private MarketUpBangLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which is why onFieldChange can return
        // false for every call.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (com.ixnelia.quotes.quotes.view.MarketTopTabLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (View) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (com.evdevan.comm.base.BaseEmptyFrameView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (View) bindings[11]
            , (android.widget.TextView) bindings[12]
            );
        setRootTag(root);
        // The fragment is read when the tap happens, not when the listener is attached, so
        // setFragment may come after construction; with no fragment set, the tap is dropped.
        sortFirstText.setOnClickListener(v -> {
            MarketUpBangFragment fragment = mFragment;
            if (fragment != null) {
                fragment.selectSortColumn(1);
            }
        });
        sortSecondText.setOnClickListener(v -> {
            MarketUpBangFragment fragment = mFragment;
            if (fragment != null) {
                fragment.selectSortColumn(2);
            }
        });
        // Requests a first binding pass, which for this layout has nothing to apply.
        invalidateAll();
    }

    @Override
    public void setIsNight(@Nullable java.lang.Boolean isNight) {
        this.mIsNight = isNight;
    }

    @Override
    public void setFragment(@Nullable MarketUpBangFragment fragment) {
        this.mFragment = fragment;
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // False in every case, because executeBindings binds nothing.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // isNight and fragment are the only ids matched; any other id returns false, telling the
        // caller the variable was not taken.
        if (unnamed.BindingPropertyIds.isNight == variableId) {
            setIsNight((java.lang.Boolean) variable);
            return true;
        }
        if (unnamed.BindingPropertyIds.fragment == variableId) {
            setFragment((MarketUpBangFragment) variable);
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
    }
}
