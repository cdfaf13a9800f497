/*
 * Maps the teletext layout's views into an array of 13 slots and hands slots 1 to 10, plus the
 * left column's view binding, to the parent constructor. Two bits in mDirtyFlags drive the
 * night-mode binding: setIsNight sets 0x1 and invalidateAll sets 0x2, and both request a rebind.
 * executeBindings then takes and clears the flags under the lock before applying mIsNight.
 */
package com.ixnelia.quotes.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.evdevan.comm.utils.ChangeSkinUtils;
import com.ixnelia.quotes.R;

import unnamed.BindingPropertyIds;

/**
 * The views of layout/market_fragment_teletext (no first-commit Impl). The left column is the included
 * market_fragment_teletext_left, bound by its own view binding; the stock's title bar the included
 * market_include_stock_title_layout, bound with this binding; isNight colours the main container and is
 * handed to the left column.
 */
public class MarketFragmentTeletextBindingImpl extends MarketFragmentTeletextBinding {

    /**
     * The count 13 matches mapBindings below: the root in slot 0, the ten id'd views in 1 to 10,
     * the include's container in 11 and its binding in 12.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(13);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // the stock's title bar, included in the main container's column (binding_11)
        sIncludes.setIncludes(11, new String[] {"market_include_stock_title_layout"}, new int[] {12},
                new int[] {R.layout.market_include_stock_title_layout});
        // The slot given to each id must equal the index the private constructor casts, for
        // example slot 1 for the FrameLayout d.
        sViewsWithIds.put(R.id.rl_buysell_yangban, 1);
        sViewsWithIds.put(R.id.v_buysell_yangban_veil, 2);
        sViewsWithIds.put(R.id.v_teletext_mask_buy, 3);
        sViewsWithIds.put(R.id.v_teletext_mask_sell, 4);
        sViewsWithIds.put(R.id.market_bottom_layout, 5);
        sViewsWithIds.put(R.id.rvbrokerListBid, 6);
        sViewsWithIds.put(R.id.teletext_left_report, 7);
        sViewsWithIds.put(R.id.teletext_main_container, 8);
        sViewsWithIds.put(R.id.tv_buysell_level2, 9);
        sViewsWithIds.put(R.id.iv_teletext_demo, 10);
    }

    /**
     * The -1 start value is overwritten by invalidateAll at the end of the constructor.
     */
    private long mDirtyFlags = -1L;

    public MarketFragmentTeletextBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private MarketFragmentTeletextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.FrameLayout) bindings[1], (View) bindings[2], (View) bindings[3],
                (View) bindings[4], (android.widget.LinearLayout) bindings[5],
                (androidx.recyclerview.widget.RecyclerView) bindings[6],
                MarketFragmentTeletextLeftBinding.bind((View) bindings[7]),
                (android.widget.RelativeLayout) bindings[8], (android.widget.TextView) bindings[9],
                (android.widget.ImageView) bindings[10]);
        ((View) bindings[0]).setTag(null);
        ((View) bindings[11]).setTag(null);
        // Registers the included title binding as a child, so its pending bindings execute
        // together with this binding's.
        setContainedBinding((androidx.databinding.ViewDataBinding) bindings[12]);
        setRootTag(root);
        // Leaves the flags at 0x2, so the first pass applies mIsNight's default of false.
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
            // Unboxing throws on a null variable. Any other id is left unhandled and returns
            // false.
            setIsNight((Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setIsNight(boolean isNight) {
        this.mIsNight = isNight;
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
            dirtyFlags = mDirtyFlags;
            // This clears the flags under the same lock the setters use, so a setIsNight during
            // this pass sets a fresh bit for the next one.
            mDirtyFlags = 0;
        }
        // Mask 0x3 covers both bits. After setIsNight(true) the flags are 0x1, and 0x1 & 0x3 is
        // nonzero, so the container colour and the left column both update.
        if ((dirtyFlags & 0x3L) != 0) {
            ChangeSkinUtils.getInstance().setBaseBackgroudColor(this.o, mIsNight);
            this.n.setIsNight(mIsNight);
        }
    }
}
