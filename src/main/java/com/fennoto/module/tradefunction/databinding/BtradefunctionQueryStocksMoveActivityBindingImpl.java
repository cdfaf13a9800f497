/*
 * Keeps a screen's root background and divider in step with a night flag, and drives an included
 * header binding. pendingFlags uses three bits: bit 0 when the header reports a change, bit 1 from
 * setIsNight, and bit 2 from invalidateAll, which also invalidates the header. executeBindings
 * clears the flags under the lock and recolours dividerView and llRoot only when bit 1 or bit 2
 * was set. It then always lets the header run its own pending bindings. hasPendingBindings and
 * setLifecycleOwner also pass through to the header.
 */
package com.fennoto.module.tradefunction.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.evdevan.comm.base.BaseLoadingEmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fennoto.module.tradecomm.view.BaseScrollRecyclerView;
import com.fennoto.module.tradecomm.view.TradeDatePickerView;
import com.fennoto.module.tradefunction.R;

import unnamed.BindingPropertyIds;

public class BtradefunctionQueryStocksMoveActivityBindingImpl extends BtradefunctionQueryStocksMoveActivityBinding  {
    public long pendingFlags = -1L;
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIds;
    static {
        // Seven slots in all; the header layout is included inside the root, slot 0, and its
        // binding object is stored in slot 2.
        includedLayouts = new ViewDataBinding.IncludedLayouts(7);
            includedLayouts.setIncludes(0
            , new String[] {"btrade_stocks_move_header"}
            , new int[] {2}
            , new int[] {R.layout.btrade_stocks_move_header});
        viewIds = new SparseIntArray();
        // Slots 3 to 6 are found by id; slot 1, the divider, is found through its tag.
        viewIds.put(R.id.dateSelcetView, 3);
        viewIds.put(R.id.refreshLayout, 4);
        viewIds.put(R.id.rv_stocks_move, 5);
        viewIds.put(R.id.emptyView, 6);
    }
    public final View dividerView;
    public BtradefunctionQueryStocksMoveActivityBindingImpl(DataBindingComponent dataBindingComponent, View rootTag) {
        this(dataBindingComponent, rootTag, ViewDataBinding.mapBindings(dataBindingComponent, rootTag, 7, includedLayouts, viewIds));
    }
    public BtradefunctionQueryStocksMoveActivityBindingImpl(DataBindingComponent dataBindingComponent, View rootTag, Object[] holder_views) {
        // The 1 is the number of observed local fields: field 0 is the included header, whose
        // changes arrive in onFieldChange.
        super(dataBindingComponent, rootTag, 1
            , (TradeDatePickerView) holder_views[3]
            , (BaseLoadingEmptyView) holder_views[6]
            , (SmartRefreshLayout) holder_views[4]
            , (LinearLayout) holder_views[0]
            , (BaseScrollRecyclerView) holder_views[5]
            , (BtradeStocksMoveHeaderBinding) holder_views[2]
            );
        this.dividerView = (View) holder_views[1];
        this.dividerView .setTag(null);
        llRoot.setTag(null);
        // Registers the header as a child binding of this one.
        setContainedBinding(this.stocksMoveHeader);
        setRootTag(rootTag);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 stands for a full refresh; executeBindings tests it with the 0b110 mask
                // together with the night bit.
                pendingFlags = 0x4L;
        }
        // The header keeps its own flags, so it is invalidated separately; otherwise its views
        // would not be refreshed.
        stocksMoveHeader.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        // Checked after this object's lock is released, so the header's state is not read while
        // this lock is held.
        if (stocksMoveHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
                if (BindingPropertyIds.isNight == variableId) {
                    setIsNight((Boolean) variable);
                }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsNight(Boolean IsNight) {
            this.mIsNight = IsNight;
            synchronized(this) {
                // Uses bit 1 because bit 0 is taken by header changes.
                pendingFlags |= 0b10L;
            }
            notifyPropertyChanged(BindingPropertyIds.isNight);
            super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the header works under the same lifecycle as the screen.
        stocksMoveHeader.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Any other field id returns false, meaning no rebind is needed.
                return onChangeStocksMoveHeader((BtradeStocksMoveHeaderBinding) object, fieldId);
        }
        return false;
    }
    // Marks the included header dirty when it reports a change of all its properties.
    public final boolean onChangeStocksMoveHeader(BtradeStocksMoveHeaderBinding StocksMoveHeader, int fieldId) {
        // Only a change reported for all properties counts; a single-property change from the
        // header returns false and sets no bit.
        if (fieldId == BindingPropertyIds._all) {
                synchronized(this) {
                    pendingFlags |= 0b01L;
                    return true;
                }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = pendingFlags;
            pendingFlags = 0;
        }
        java.lang.Boolean isNight = mIsNight;
        boolean DynamicUtilSafeUnboxIsNightJavaLangBooleanFalse = false;
        int ViewDataBindingGetColorFromResourceIsNightNightBaseBgSkinBaseBg = 0;

        // The 0b110 mask leaves out bit 0, so a header change alone skips the recolouring; with
        // flags 0b001 the colour stays 0 and only the header call below runs.
        if ((dirtyFlags & 0b110L) != 0) {
                    DynamicUtilSafeUnboxIsNightJavaLangBooleanFalse = ViewDataBinding.safeUnbox(isNight);
                if((dirtyFlags & 0b110L) != 0) {
                    if(DynamicUtilSafeUnboxIsNightJavaLangBooleanFalse) {
                            dirtyFlags |= 0b10000L;
                    }
                    else {
                            dirtyFlags |= 0b01000L;
                    }
                }


                    // A null flag has been unboxed to false here, so skin_base_bg is chosen; true
                    // selects night_base_bg.
                    ViewDataBindingGetColorFromResourceIsNightNightBaseBgSkinBaseBg = ViewDataBinding.getColorFromResource(llRoot, DynamicUtilSafeUnboxIsNightJavaLangBooleanFalse ? R.color.night_base_bg : R.color.skin_base_bg);
        }
        if ((dirtyFlags & 0b110L) != 0) {
                    com.evdevan.comm.utils.ChangeSkinUtils.setDividerColor(this.dividerView, DynamicUtilSafeUnboxIsNightJavaLangBooleanFalse);
                    androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.llRoot, androidx.databinding.adapters.Converters.convertColorToDrawable(ViewDataBindingGetColorFromResourceIsNightNightBaseBgSkinBaseBg));
        }
            // Runs on every pass whatever the dirty bits, so the header always gets the chance to
            // apply its own pending changes.
            ViewDataBinding.executeBindingsOn(stocksMoveHeader);
    }
}
