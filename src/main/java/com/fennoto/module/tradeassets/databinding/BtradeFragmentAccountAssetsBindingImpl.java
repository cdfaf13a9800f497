/*
 * Binds the account-assets screen layout. It looks up twenty-five view slots from a root view,
 * hands them to the base binding, and recolors the top bar, tab bar, titles, divider, message
 * container and account-switch icon for night or day mode. setIsNight and invalidateAll record
 * work as bits in mDirtyFlags and ask for a rebind. executeBindings later consumes those bits,
 * applies the colors when the isNight or invalidate bit is set, and then runs the two included
 * bindings. The included no-connect and funds bindings share this binding's invalidation, pending
 * check and lifecycle owner, and their whole-binding changes come back through onFieldChange.
 */
package com.fennoto.module.tradeassets.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fennoto.module.tradeassets.R;
import com.fennoto.module.tradecomm.databinding.TradecommNetworkNoconnectStateLayoutBinding;
import com.fennoto.module.tradecomm.view.NestedScrollFrameLayout;
import com.fennoto.module.tradecomm.view.NestedScrollLayout;

import unnamed.BindingPropertyIds;

public class BtradeFragmentAccountAssetsBindingImpl extends BtradeFragmentAccountAssetsBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 0 to 24 hold the root and tagged views, the two included bindings (11 and 12) and
        // the id-only views (13 to 24). The count passed to mapBindings must match this size.
        sIncludes = new ViewDataBinding.IncludedLayouts(25);
        // Slot 1 is the parent of the included no-connect layout, whose binding lands in slot 11.
        // That layout comes from the tradecomm module's R, not this module's.
        sIncludes.setIncludes(1, 
            new String[] {"tradecomm_network_noconnect_state_layout"},
            new int[] {11},
            new int[] {com.fennoto.module.tradecomm.R.layout.tradecomm_network_noconnect_state_layout});
        // The funds layout is included under slot 6, the same view later stored as contentLayout,
        // and its binding lands in slot 12.
        sIncludes.setIncludes(6, 
            new String[] {"trade_assets_account_funds"},
            new int[] {12},
            new int[] {R.layout.trade_assets_account_funds});
        // Views found only by id are mapped from resource id to slot number, and the constructor
        // reads them back by that number.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ib_center, 13);
        sViewsWithIds.put(R.id.message_center_container, 14);
        sViewsWithIds.put(R.id.ib_message_center, 15);
        sViewsWithIds.put(R.id.iv_message_red_dot, 16);
        sViewsWithIds.put(R.id.sm_refresh, 17);
        sViewsWithIds.put(R.id.coordinator, 18);
        sViewsWithIds.put(R.id.appbar_layout, 19);
        sViewsWithIds.put(R.id.tabToplayout, 20);
        sViewsWithIds.put(R.id.stockholding_order_tabs, 21);
        sViewsWithIds.put(R.id.scrollFrameLayout, 22);
        sViewsWithIds.put(R.id.bottom_layout_placeholder, 23);
        sViewsWithIds.put(R.id.listview_bottom_layout, 24);
    }
    // views
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final TextView divideView;

    public BtradeFragmentAccountAssetsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills the slot array that the second
        // constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    public BtradeFragmentAccountAssetsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, matching the two cases in onFieldChange: 0
        // for funds and 1 for noConnect.
        super(bindingComponent, root, 2
            , (LinearLayout) bindings[19]
            , (FrameLayout) bindings[23]
            , (NestedScrollLayout) bindings[18]
            , (ImageView) bindings[13]
            , (ImageView) bindings[4]
            , (ImageView) bindings[15]
            , (ImageView) bindings[16]
            , (LinearLayout) bindings[24]
            , (TradeAssetsAccountFundsBinding) bindings[12]
            , (TextView) bindings[10]
            , (FrameLayout) bindings[14]
            , (TradecommNetworkNoconnectStateLayoutBinding) bindings[11]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[9]
            , (RelativeLayout) bindings[3]
            , (NestedScrollFrameLayout) bindings[22]
            , (SmartRefreshLayout) bindings[17]
            , (TabLayout) bindings[21]
            , (LinearLayout) bindings[20]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            , (ViewPager2) bindings[8]
            );
        // Clearing the tag removes the binding marker that mapBindings used to find this view.
        this.ivChangeAccount.setTag(null);
        // Registering the included binding links it to this one, so its whole-binding changes
        // reach onFieldChange.
        setContainedBinding(this.fundsBinding);
        this.tvAccountValue.setTag(null);
        // rootLayout, contentLayout and divideView are declared in this class rather than the
        // base, so they are filled from slots 0, 6 and 7 after the super call.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[6];
        this.contentLayout.setTag(null);
        this.divideView = (TextView) bindings[7];
        this.divideView.setTag(null);
        setContainedBinding(this.noConnectBinding);
        this.flMessageContainer.setTag(null);
        this.llTopBar.setTag(null);
        this.llTabBar.setTag(null);
        this.tvMainTitle.setTag(null);
        this.tvSubTitle.setTag(null);
        this.tvTitle.setTag(null);
        // setRootTag ties this binding to the root view, and invalidateAll then asks for the first
        // full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assignment, not OR, drops any earlier bits. 0x8 alone still falls inside the 0xc mask
        // that executeBindings tests, so every themed view is rebound.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // Included bindings are invalidated too, because executeBindings only calls
        // executeBindingsOn for them and never sets their views itself.
        noConnectBinding.invalidateAll();
        fundsBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are read under the same lock the setters use; the included bindings are then
        // asked in turn, and the first true answer returns.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (noConnectBinding.hasPendingBindings()) {
            return true;
        }
        if (fundsBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the isNight id is accepted; any other id returns false so the caller learns the
        // variable is unknown here. A non-Boolean value for isNight throws ClassCastException at
        // the cast.
        if(BindingPropertyIds.isNight == variableId) {
            setIsNight((Boolean) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsNight(@Nullable Boolean IsNight) {
        // The field is written before the flag is set, so a pass that sees the 0x4 bit also reads
        // this value.
        this.isNight = IsNight;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingPropertyIds.isNight);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The owner is passed down so both included bindings observe with the same lifecycle as
        // this one.
        super.setLifecycleOwner(lifecycleOwner);
        noConnectBinding.setLifecycleOwner(lifecycleOwner);
        fundsBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration index of the included binding: 0 is funds and 1 is
        // noConnect. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeFunds((TradeAssetsAccountFundsBinding) object, fieldId);
            case 1 :
                return onChangeNoConnect((TradecommNetworkNoconnectStateLayoutBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeFunds(TradeAssetsAccountFundsBinding Funds, int fieldId) {
        // Only a whole-binding change (BindingPropertyIds._all) sets flag 0. Other field ids return false and
        // leave the flags as they are.
        if (fieldId == BindingPropertyIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeNoConnect(TradecommNetworkNoconnectStateLayoutBinding NoConnect, int fieldId) {
        // Same rule as onChangeFunds, but the bit set is 0x2, the noConnect flag.
        if (fieldId == BindingPropertyIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Flags are taken and reset under the lock in one step, so a setIsNight call during this
        // pass sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // isNight is read once into a local so every view in this pass uses the same value.
        java.lang.Boolean IsNight = isNight;
        boolean safeUnboxIsNight;
        int llTopBarColor;
        int divideViewColor;
        int tvAccountValueColor;
        int tvTitleColor;
        int llTabBarColor;
        int tvSubTitleColor;
        int flMessageContainerColor;
        Drawable ivChangeAccountDrawable;

        // isNight changed or everything invalidated
        if ((dirtyFlags & 0xcL) != 0) {
            // safeUnbox turns a null isNight into false, so an unset variable gives the day (skin)
            // resources. Example: after setIsNight(true) the flags hold 0x4, 0x4 & 0xc is 4, and
            // the top bar gets night_base_bg.
            safeUnboxIsNight = ViewDataBinding.safeUnbox(IsNight);
            if((dirtyFlags & 0xcL) != 0) {
                if(safeUnboxIsNight) {
                        dirtyFlags |= 0xaaaa0L;
                }
                else {
                        dirtyFlags |= 0x55550L;
                }
            }

            // Each color is resolved from a night or skin resource through its view. The top bar,
            // tab bar, both titles and the message container share the same base background pair.
            llTopBarColor = getColorFromResource(llTopBar, safeUnboxIsNight ? R.color.night_base_bg : R.color.skin_base_bg);
            divideViewColor = getColorFromResource(divideView, safeUnboxIsNight ? R.color.night_base_item_divide_color : R.color.base_item_divide_color);
            tvAccountValueColor = getColorFromResource(tvAccountValue, safeUnboxIsNight ? R.color.color_666B74 : R.color.color_A6A9B6);
            tvTitleColor = getColorFromResource(tvTitle, safeUnboxIsNight ? R.color.night_base_bg : R.color.skin_base_bg);
            llTabBarColor = getColorFromResource(llTabBar, safeUnboxIsNight ? R.color.night_base_bg : R.color.skin_base_bg);
            tvSubTitleColor = getColorFromResource(tvSubTitle, safeUnboxIsNight ? R.color.night_base_bg : R.color.skin_base_bg);
            flMessageContainerColor = getColorFromResource(flMessageContainer, safeUnboxIsNight ? R.color.night_base_bg : R.color.skin_base_bg);
            // The account-switch icon swaps between two drawable resources rather than tinting
            // one.
            if (safeUnboxIsNight) {
                ivChangeAccountDrawable = AppCompatResources.getDrawable(ivChangeAccount.getContext(), R.drawable.night_change_account);
            }
            else {
                ivChangeAccountDrawable = AppCompatResources.getDrawable(ivChangeAccount.getContext(), R.drawable.skin_change_account);
            }
        }
        else {
            // When neither 0x4 nor 0x8 is set, for example when only funds (0x1) changed, these
            // zero placeholders are never applied, because the next block tests the same mask.
            safeUnboxIsNight = false;
            ivChangeAccountDrawable = null;
            llTopBarColor = 0;
            divideViewColor = 0;
            tvAccountValueColor = 0;
            tvTitleColor = 0;
            llTabBarColor = 0;
            tvSubTitleColor = 0;
            flMessageContainerColor = 0;
        }
        // Views are written only in the case where the values above were computed, so a pass
        // started by an included binding leaves the themed views as they were.
        if ((dirtyFlags & 0xcL) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.ivChangeAccount, ivChangeAccountDrawable);
            this.tvAccountValue.setTextColor(tvAccountValueColor);
            // convertColorToDrawable wraps the color in a ColorDrawable before it is set as the
            // background.
            ViewBindingAdapter.setBackground(this.divideView, Converters.convertColorToDrawable(divideViewColor));
            ViewBindingAdapter.setBackground(this.flMessageContainer, Converters.convertColorToDrawable(flMessageContainerColor));
            ViewBindingAdapter.setBackground(this.llTopBar, Converters.convertColorToDrawable(llTopBarColor));
            ViewBindingAdapter.setBackground(this.llTabBar, Converters.convertColorToDrawable(llTabBarColor));
            // tvMainTitle is styled by ChangeSkinUtils from the boolean itself rather than from a
            // resolved color.
            ChangeSkinUtils.set333ToCCCColorBA(this.tvMainTitle, safeUnboxIsNight);
            ViewBindingAdapter.setBackground(this.tvSubTitle, Converters.convertColorToDrawable(tvSubTitleColor));
            ViewBindingAdapter.setBackground(this.tvTitle, Converters.convertColorToDrawable(tvTitleColor));
        }

        // Included bindings are executed on every pass, whatever bits were set, so their own
        // pending work is flushed after this layout's views.
        executeBindingsOn(noConnectBinding);
        executeBindingsOn(fundsBinding);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): funds
        flag 1 (0x2L): noConnect
        flag 2 (0x4L): isNight
        flag 3 (0x8L): null
    flag mapping end*/
}
