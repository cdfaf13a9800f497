/*
 * Implements the notice layout binding, which has nothing to bind. It only fills the three view
 * fields from their id slots, and every binding hook either does nothing or reports nothing
 * pending.
 */
package com.fennoto.module.tradecomm.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import com.fennoto.module.tradecomm.R;
import com.fennoto.module.tradecomm.view.MarqueeTextView;

/**
 * Binds tradecomm_trade_notice_tips_layout: its three views by id, no variables.
 */
public class TradecommTradeNoticeTipsLayoutBindingImpl extends TradecommTradeNoticeTipsLayoutBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.notice_layout, 1);
        sViewsWithIds.put(R.id.notice_text, 2);
        sViewsWithIds.put(R.id.close_image, 3);
    }

    public TradecommTradeNoticeTipsLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: the LinearLayout root in slot 0 and the three ids in slots 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private TradecommTradeNoticeTipsLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[1]
            , (MarqueeTextView) bindings[2]
            , (ImageView) bindings[3]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // No dirty state is kept, so this only schedules a pass that does nothing.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id because this binding has no variables, so setting isNight
        // here has no effect.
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
