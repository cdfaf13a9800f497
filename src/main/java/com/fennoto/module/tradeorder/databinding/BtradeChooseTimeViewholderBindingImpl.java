/*
 * Concrete binding for the date filter view holder that maps fifteen view ids to slots 1 to 15. It
 * casts each slot into the parent constructor in the same order. The layout has no includes and no
 * bound expressions, so the rebind started at construction does nothing and hasPendingBindings is
 * always false. setVariable forwards only the isNight id, and that value is only stored.
 */
package com.fennoto.module.tradeorder.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fennoto.module.tradeorder.R;

import unnamed.BindingPropertyIds;

/** Written (no Impl in the first commit): layout/btrade_choose_time_viewholder's views by id; isNight is kept. */
public class BtradeChooseTimeViewholderBindingImpl extends BtradeChooseTimeViewholderBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings builds no nested bindings.
        sIncludes = null;
        // Each slot index must match the position of its cast in the private constructor. For
        // example, tv_start_date is slot 11 and becomes tvStartDate, the eleventh view parameter.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_range, 1);
        sViewsWithIds.put(R.id.triangle, 2);
        sViewsWithIds.put(R.id.change_order_type, 3);
        sViewsWithIds.put(R.id.title_text, 4);
        sViewsWithIds.put(R.id.next, 5);
        sViewsWithIds.put(R.id.date_choose_pannel, 6);
        sViewsWithIds.put(R.id.last_week, 7);
        sViewsWithIds.put(R.id.last_month, 8);
        sViewsWithIds.put(R.id.last_three_months, 9);
        sViewsWithIds.put(R.id.start_date, 10);
        sViewsWithIds.put(R.id.tv_start_date, 11);
        sViewsWithIds.put(R.id.end_date, 12);
        sViewsWithIds.put(R.id.tv_end_date, 13);
        sViewsWithIds.put(R.id.tv_hint, 14);
        sViewsWithIds.put(R.id.pre_market_view, 15);
    }

    public BtradeChooseTimeViewholderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 covers root slot 0 plus ids 1 to 15; adding a view means raising this count as well.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private BtradeChooseTimeViewholderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (TextView) bindings[1],
                (ImageView) bindings[2],
                (LinearLayout) bindings[3],
                (TextView) bindings[4],
                (TextView) bindings[5],
                (LinearLayout) bindings[6],
                (TextView) bindings[7],
                (TextView) bindings[8],
                (TextView) bindings[9],
                (LinearLayout) bindings[10],
                (TextView) bindings[11],
                (LinearLayout) bindings[12],
                (TextView) bindings[13],
                (TextView) bindings[14],
                (TextView) bindings[15]);
        ((View) bindings[0]).setTag(null);
        // Ties this binding to its root so it can be found from the view afterwards.
        setRootTag(root);
        // Schedules a rebind; since executeBindings is empty, it has no visible effect.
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
        // Returns true only for the isNight id, and other ids return false so the caller knows
        // this binding lacks that variable. A value of another type throws ClassCastException at
        // the cast.
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setIsNight(@Nullable Boolean isNight) {
        // Only stores the value and requests no rebind, so the views change only when other code
        // reads the flag.
        this.isNight = isNight;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed because the local field count is 0, so no field change is ever
        // reported.
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
