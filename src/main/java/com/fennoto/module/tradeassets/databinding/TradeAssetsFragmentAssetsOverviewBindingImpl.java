/*
 * Builds the assets overview binding from a 20-slot array that mapBindings fills. Slot 0 is the
 * root LinearLayout, slot 1 the holder of the included no-connection layout, slot 2 that layout's
 * own binding, and slots 3 to 18 the views with ids. The included binding is registered as
 * contained, so invalidation, pending checks and binding passes all reach it through this parent.
 * Bit 0x1 of the dirty mask serves both for a full invalidation and for a changed isNight, and
 * either way the next pass hands isNight to the included binding.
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
import androidx.recyclerview.widget.RecyclerView;

import com.fennoto.module.tradeassets.R;
import com.fennoto.module.tradeassets.view.TradeHomeADView;
import com.fennoto.module.tradebase.view.MultipleAccountBarView;
import com.fennoto.module.tradecomm.databinding.TradecommNetworkNoconnectStateLayoutBinding;
import com.fennoto.module.tradecomm.view.BrokerTradeEmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import unnamed.BindingPropertyIds;

/**
 * The assets overview page's binding: views by id, the no-connection bar included in slot 2 (its
 * holder is slot 1); isNight goes on to the included bar. Written: the first commit has no Impl.
 */
public class TradeAssetsFragmentAssetsOverviewBindingImpl extends TradeAssetsFragmentAssetsOverviewBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The 20 matches the slot count given to mapBindings, because both describe the same
        // array.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        // Index 1 is the view that contains the include. The arrays give the include's layout
        // name, the slot its binding lands in (2) and its layout resource id, which comes from the
        // tradecomm module's R.
        sIncludes.setIncludes(1,
            new String[] {"tradecomm_network_noconnect_state_layout"},
            new int[] {2},
            new int[] {com.fennoto.module.tradecomm.R.layout.tradecomm_network_noconnect_state_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_user_icon, 3);
        sViewsWithIds.put(R.id.account_bar, 4);
        sViewsWithIds.put(R.id.v_header_line, 5);
        sViewsWithIds.put(R.id.refresh_layout, 6);
        sViewsWithIds.put(R.id.layout_assets_card, 7);
        sViewsWithIds.put(R.id.tv_currency, 8);
        sViewsWithIds.put(R.id.iv_assets_eye, 9);
        sViewsWithIds.put(R.id.tv_total_assets, 10);
        sViewsWithIds.put(R.id.tv_profit, 11);
        sViewsWithIds.put(R.id.tv_assets_subtitle, 12);
        sViewsWithIds.put(R.id.tv_assets_tip, 13);
        sViewsWithIds.put(R.id.v_account_line, 14);
        sViewsWithIds.put(R.id.rv_trade_func, 15);
        sViewsWithIds.put(R.id.ad_banner_view, 16);
        sViewsWithIds.put(R.id.rv_market_account, 17);
        sViewsWithIds.put(R.id.state_layout, 18);
    }
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final LinearLayout noConnectHolder;

    public TradeAssetsFragmentAssetsOverviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    public TradeAssetsFragmentAssetsOverviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MultipleAccountBarView) bindings[4]
            , (TradeHomeADView) bindings[16]
            , (ImageView) bindings[9]
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[7]
            , (TradecommNetworkNoconnectStateLayoutBinding) bindings[2]
            , (SmartRefreshLayout) bindings[6]
            , (RecyclerView) bindings[17]
            , (RecyclerView) bindings[15]
            , (BrokerTradeEmptyView) bindings[18]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            , (TextView) bindings[8]
            , (TextView) bindings[11]
            , (TextView) bindings[10]
            , (View) bindings[14]
            , (View) bindings[5]
            );
        // Once registered as contained, the included binding's rebind requests go through this
        // parent instead of running on their own schedule.
        setContainedBinding(this.layoutNoConnect);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Slot 1, the view that holds the include, is kept as a field and its tag is cleared like
        // the root's.
        this.noConnectHolder = (LinearLayout) bindings[1];
        this.noConnectHolder.setTag(null);
        setRootTag(root);
        // Leaves the mask at 0x1, so the first pass copies isNight (null unless set) into the
        // included binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // The included binding is invalidated too, so a full refresh redraws it as well.
        layoutNoConnect.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock, because the included binding guards its own state.
        return layoutNoConnect.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BindingPropertyIds.isNight == variableId) {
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
        // The mask is snapshotted and cleared together under the lock, so a setIsNight arriving
        // during the pass sets a fresh bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // When bit 0x1 is set, the current isNight (even null) is copied into the included binding
        // before that binding runs, so its pass sees the new value. Example: setIsNight(true)
        // makes the mask 0x1, and the next pass calls layoutNoConnect.setIsNight(true) and then
        // executes it.
        if ((dirtyFlags & 0x1L) != 0) {
            this.layoutNoConnect.setIsNight(isNight);
        }
        // Runs the included binding's pending work in this same pass, whether or not this
        // binding's own bit was set.
        executeBindingsOn(layoutNoConnect);
    }

    public long mDirtyFlags = 0xffffffffffffffffL;
}
