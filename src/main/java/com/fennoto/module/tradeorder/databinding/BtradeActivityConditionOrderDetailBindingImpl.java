/*
 * Binds the condition-order detail screen: it holds its views, one included list-header binding
 * and two lists, and repaints colors when isNight changes. State lives in dirtyFlags: bit 1 marks
 * a change reported by the header, bit 2 a new isNight value and bit 4 a full invalidation.
 * setIsNight and invalidateAll set bits and request a rebind. executeBindings later takes and
 * clears the bits under the object lock and reapplies day or night colors only when bit 2 or 4 is
 * set. It always forwards the pass to the header binding.
 */
package com.fennoto.module.tradeorder.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.utils.ChangeSkinUtils;
import com.fennoto.module.tradeorder.R;

import unnamed.IntConstants;

public class BtradeActivityConditionOrderDetailBindingImpl extends BtradeActivityConditionOrderDetailBinding {

    /**
     * Describes the single included layout and is filled in the static block below.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIdIndexes;
    public final LinearLayout containerLayout;
    public final TextView titleView;
    public final View dividerView;
    public final TextView valueView;
    /**
     * Pending-change bits; after construction, every read and write happens inside
     * synchronized(this).
     */
    public long dirtyFlags;

    static {
        // Ten slots, matching the size passed to mapBindings; the view in slot 5 contains the
        // include, and its binding lands in slot 7.
        includedLayouts = new IncludedLayouts(10);
        String[] layoutNames = new String[]{"tradeorder_today_order_list_header"};
        int[] includeIndexes = new int[]{7};
        int[] layoutIds = new int[]{R.layout.tradeorder_today_order_list_header};
        includedLayouts.setIncludes(5, layoutNames, includeIndexes, layoutIds);
        viewIdIndexes = new SparseIntArray();
        // Views located by id rather than by binding tag take slots 8 and 9, the two RecyclerViews
        // handed to super.
        viewIdIndexes.put(R.id.itemListView, 8);
        viewIdIndexes.put(R.id.weituoItemListView, 9);
    }

    public BtradeActivityConditionOrderDetailBindingImpl(DataBindingComponent component, View view) {
        // mapBindings walks the view tree once and fills the 10-slot array that the next
        // constructor indexes into.
        this(component, view, mapBindings(component, view, 10, includedLayouts, viewIdIndexes));
    }

    public BtradeActivityConditionOrderDetailBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // The 1 is the number of observed local fields; local field 0 is the included header,
        // which onFieldChange routes.
        super(component, view, 1, (RecyclerView) bindings[8], (View) bindings[1], (LinearLayout) bindings[5], (TextView) bindings[3], (RecyclerView) bindings[9], (TradeorderTodayOrderListHeaderBinding) bindings[7]);
        // Starting with every bit set does not last, because invalidateAll at the end of the
        // constructor replaces the flags with 4.
        this.dirtyFlags = -1L;
        // Clears the tags that marked these views for mapBindings once the views have been
        // captured.
        this.topDivider.setTag(null);
        this.headContainer.setTag(null);
        this.containerLayout = (LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        this.dividerView = (View) bindings[4];
        this.dividerView.setTag(null);
        this.valueView = (TextView) bindings[6];
        this.valueView.setTag(null);
        this.hintText.setTag(null);
        // Registers the header as a child binding so its changes reach onFieldChange with local id
        // 0.
        this.setContainedBinding(this.listHead);
        this.setRootTag(view);
        this.invalidateAll();
    }

    public final boolean onIncludedBindingChanged(TradeorderTodayOrderListHeaderBinding binding, int fieldId) {
        // Only this one field id marks the binding dirty; any other id from the header is reported
        // as not handled.
        if (fieldId == IntConstants.ZERO_VALUE) {
            synchronized (this) {
                // Sets bit 1 alone, so the next pass skips the color block (1 & 6 = 0) and only
                // runs the header's bindings.
                this.dirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            // Reading and zeroing in one locked step means a setIsNight during this pass sets
            // fresh bits and a new rebind instead of being lost.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        boolean isNight = this.mIsNight;
        int dividerColor = 0;
        // The mask 6 covers the isNight bit 2 and the invalidation bit 4; after invalidateAll,
        // flags is 4 and 4 & 6 = 4, so colors are resolved.
        long nightFlags = 6L & flags;
        int topDividerColor;
        if (nightFlags != 0L) {
            if (nightFlags != 0L) {
                flags |= isNight ? 80L : 40L;
            }

            // Both dividers use the same day or night color resource, resolved against their own
            // views.
            topDividerColor = getColorFromResource(this.topDivider, isNight ? R.color.tradecomm_bigdivide_color_night : R.color.tradecomm_bigdivide_color_day);
            dividerColor = getColorFromResource(this.dividerView, isNight ? R.color.tradecomm_bigdivide_color_night : R.color.tradecomm_bigdivide_color_day);
        } else {
            topDividerColor = 0;
        }

        // With the same mask, the two dividers get ColorDrawables from the resolved colors, and
        // ChangeSkinUtils skins the other views from isNight.
        if ((flags & 6L) != 0L) {
            ViewBindingAdapter.setBackground(this.topDivider, Converters.convertColorToDrawable(topDividerColor));
            ChangeSkinUtils.setBaseBackgroundCl(this.containerLayout, isNight);
            ChangeSkinUtils.set333ToCCCColorBA(this.titleView, isNight);
            ViewBindingAdapter.setBackground(this.dividerView, Converters.convertColorToDrawable(dividerColor));
            ChangeSkinUtils.set333ToCCCColorBA(this.valueView, isNight);
            ChangeSkinUtils.setA6A9B6To666B74Color(this.hintText, isNight);
        }

        // This runs on every pass, so a header-only change (bit 1) still rebinds the included
        // layout.
        executeBindingsOn(this.listHead);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        // Pending work can sit in the included header even when this binding's own flags are zero.
        return this.listHead.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flags are assigned rather than ORed, so earlier bits are replaced by bit 4,
            // which the mask 6 in executeBindings still catches.
            this.dirtyFlags = 4L;
        }

        // The header is invalidated too, so a full refresh also rebinds the included layout.
        this.listHead.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onIncludedBindingChanged((TradeorderTodayOrderListHeaderBinding) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setIsNight(boolean isNight) {
        // The field is written before the bit is set, so the pass that sees bit 2 reads the new
        // value.
        this.mIsNight = isNight;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }

        // Observers are notified under the same id that setVariable accepts for this variable.
        this.notifyPropertyChanged(IntConstants.LIMIT_VALUE);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // Forwarded so the included header observes through the same lifecycle owner.
        this.listHead.setLifecycleOwner(owner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled;
        // Only IntConstants.LIMIT_VALUE is handled; a null or non-Boolean value makes the cast or
        // unboxing throw.
        if (IntConstants.LIMIT_VALUE == variableId) {
            this.setIsNight((Boolean) variable);
            handled = true;
        } else {
            handled = false;
        }

        return handled;
    }
}
