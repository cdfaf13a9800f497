/*
 * Binds the market list layout to two variables. A night-mode flag sets the backgrounds of the app
 * bar, refresh, coordinator, content and rank-title layouts, plus the rank-title text color. A
 * MarketListHSFragment1 handles taps on the column-change text. An included industry layout
 * binding is held as a child: the lifecycle owner, invalidation, pending checks and execution are
 * each passed on to it, and its changes reach this binding through onFieldChange. Setters set bits
 * in mDirtyFlags and request a rebind; executeBindings takes and clears those bits and updates
 * what they cover.
 */
package com.ixnelia.quotes.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.evdevan.comm.base.BaseEmptyFrameView;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.quotes.fragment.MarketListHSFragment1;

import unnamed.BindingPositionClickListener;
import unnamed.BindingPropertyIds;

public class MarketHsLayoutBindingImpl extends MarketHsLayoutBinding implements BindingPositionClickListener.ItemClickCallback {

    /**
     * Sized to the 27 slots used by mapBindings.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(27);
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Registers one include: inside the view in slot 4, the tag
        // market_industry_view_holder_layout resolves to slot 9 and is inflated from that layout
        // resource.
        sIncludes.setIncludes(4, new String[]{"market_industry_view_holder_layout"}, new int[]{9}, new int[]{R.layout.market_industry_view_holder_layout});
        // Slots 8 and 10 to 26 hold views reached only through their ids.
        sViewsWithIds.put(R.id.layout_top_index, 8);
        sViewsWithIds.put(R.id.rl_menu, 10);
        sViewsWithIds.put(R.id.recyclerView_menu, 11);
        sViewsWithIds.put(R.id.ll_menu_point, 12);
        sViewsWithIds.put(R.id.view_line, 13);
        sViewsWithIds.put(R.id.ll_bg_layer, 14);
        sViewsWithIds.put(R.id.rl_gpph, 15);
        sViewsWithIds.put(R.id.tv_gpph_name, 16);
        sViewsWithIds.put(R.id.ib_gpph_but, 17);
        sViewsWithIds.put(R.id.rl_title, 18);
        sViewsWithIds.put(R.id.stock_ranck_divider1, 19);
        sViewsWithIds.put(R.id.tv_name, 20);
        sViewsWithIds.put(R.id.tv_xj, 21);
        sViewsWithIds.put(R.id.stock_ranck_divider2, 22);
        sViewsWithIds.put(R.id.nestscrollview, 23);
        sViewsWithIds.put(R.id.ll_layer, 24);
        sViewsWithIds.put(R.id.emptyFrameView, 25);
        sViewsWithIds.put(R.id.recycler_view, 26);
    }

    /**
     * The only listener here, attached to the column-change text.
     */
    public final View.OnClickListener mCallback19;
    /**
     * Held by this class and used only to clear its tag.
     */
    public final LinearLayout mboundView4;

    /**
     * Change bits: 1 for a change in the included binding, 2 for the fragment, 4 for the night
     * flag, 8 for a full rebind. Starting at -1 marks everything dirty until invalidateAll sets 8.
     */
    public long mDirtyFlags = -1L;

    public MarketHsLayoutBindingImpl(DataBindingComponent bindingComponent, @NonNull View root, @Nullable Object[] bindings) {
        // The 1 is the number of observed fields. Field 0 is industryLayout, which reports
        // through onFieldChange.
        super(
            bindingComponent,
            root,
            1,
            (AppBarLayout) bindings[3],
            (BGARefreshLayout) bindings[0],
            (CoordinatorLayout) bindings[2],
            (BaseEmptyFrameView) bindings[25],
            (ImageButton) bindings[17],
            (MarketIndustryViewHolderLayoutBinding) bindings[9],
            (View) bindings[8],
            (LinearLayout) bindings[1],
            (LinearLayout) bindings[14],
            (LinearLayout) bindings[24],
            (LinearLayout) bindings[12],
            (NestedScrollView) bindings[23],
            (RecyclerView) bindings[26],
            (RecyclerView) bindings[11],
            (RelativeLayout) bindings[15],
            (RelativeLayout) bindings[10],
            (RelativeLayout) bindings[18],
            (View) bindings[19],
            (View) bindings[22],
            (TextView) bindings[7],
            (TextView) bindings[16],
            (TextView) bindings[20],
            (TextView) bindings[21],
            (TextView) bindings[5],
            (View) bindings[13]
        );
        this.appBarLayout.setTag(null);
        this.refreshLayout.setTag(null);
        this.coordinatorLayout.setTag(null);
        // Makes this binding the container of the included binding, so rebind requests from the
        // child are routed through here.
        this.setContainedBinding(this.industryLayout);
        this.contentLayout.setTag(null);
        // Slots 4 and 6 are not among the super arguments, so they are read from bindings here.
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.rankTitleLayout = (LinearLayout) bindings[6];
        this.rankTitleLayout.setTag(null);
        this.rankTitleText.setTag(null);
        this.changeColumnText.setTag(null);
        this.setRootTag(root);
        // Id 1 is passed, but onItemClick never reads it.
        this.mCallback19 = new BindingPositionClickListener(this, 1);
        // Starts with a full rebind of this binding and of the included one.
        this.invalidateAll();
    }

    public MarketHsLayoutBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps into 27 slots, resolving the include and the id-only views along the way.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        MarketListHSFragment1 fragment = mFragment;
        if (fragment != null) {
            fragment.onTabChanged(1);
        }
    }

    @Override
    public void setFragment(@Nullable MarketListHSFragment1 variable) {
        // Sets bit 2. No mask in executeBindings includes bit 2, since the fragment is read only
        // at tap time.
        this.mFragment = variable;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(BindingPropertyIds.fragment);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passes the same owner to the included binding, so any lifecycle-aware data it binds
        // follows this owner too.
        super.setLifecycleOwner(lifecycleOwner);
        this.industryLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Snapshot and reset under the lock, so bits set during the pass are kept for the next
        // one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // localize variables for thread safety
        Boolean isNight = mIsNight;
        // The defaults are applied only under mask 12, the same mask that computes them, so they
        // never reach a view.
        int coordinatorColor = 0;
        int titleColor = 0;
        int containerColor = 0;
        int refreshColor = 0;
        int appBarColor = 0;
        int boundView6Color = 0;
        // night mode changed or full rebind requested
        if ((dirtyFlags & 12L) != 0L) {
            // A null mIsNight unboxes to false, giving the day colors.
            boolean night = ViewDataBinding.safeUnbox(isNight);
            if ((dirtyFlags & 12L) != 0L) {
                // Only the local copy changes; mDirtyFlags is not touched.
                dirtyFlags |= night ? 43680L : 21840L;
            }
            // Five backgrounds share one color pair; only the title text uses a different pair.
            coordinatorColor = ViewDataBinding.getColorFromResource(this.coordinatorLayout,
                    night ? R.color.color_night_bg : R.color.jyb_base_white);
            titleColor = ViewDataBinding.getColorFromResource(this.rankTitleText,
                    night ? R.color.jyb_base_color_ccc : R.color.jyb_base_color_333);
            containerColor = ViewDataBinding.getColorFromResource(this.contentLayout,
                    night ? R.color.color_night_bg : R.color.jyb_base_white);
            refreshColor = ViewDataBinding.getColorFromResource(this.refreshLayout,
                    night ? R.color.color_night_bg : R.color.jyb_base_white);
            appBarColor = ViewDataBinding.getColorFromResource(this.appBarLayout,
                    night ? R.color.color_night_bg : R.color.jyb_base_white);
            boundView6Color = ViewDataBinding.getColorFromResource(this.rankTitleLayout,
                    night ? R.color.color_night_bg : R.color.jyb_base_white);
        }
        if ((dirtyFlags & 12L) != 0L) {
            // 绑定数值
            ViewBindingAdapter.setBackground(this.appBarLayout, Converters.convertColorToDrawable(appBarColor));
            ViewBindingAdapter.setBackground(this.refreshLayout, Converters.convertColorToDrawable(refreshColor));
            ViewBindingAdapter.setBackground(this.coordinatorLayout, Converters.convertColorToDrawable(coordinatorColor));
            ViewBindingAdapter.setBackground(this.contentLayout, Converters.convertColorToDrawable(containerColor));
            ViewBindingAdapter.setBackground(this.rankTitleLayout, Converters.convertColorToDrawable(boundView6Color));
            this.rankTitleText.setTextColor(titleColor);
        }
        // The listener attaches only on a full rebind (bit 8). A night-mode change (bit 4) alone
        // skips this.
        if ((dirtyFlags & 8L) != 0L) {
            // 绑定点击监听
            this.changeColumnText.setOnClickListener(this.mCallback19);
        }
        // 批量绑定 holders
        ViewDataBinding.executeBindingsOn(this.industryLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (industryLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns bit 8 and also invalidates the child, so both rebuild on the next pass.
            mDirtyFlags = 8L;
        }
        industryLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BindingPropertyIds.fragment == variableId) {
            setFragment((MarketListHSFragment1) variable);
        } else {
            if (BindingPropertyIds.isNight == variableId) {
                setIsNight((Boolean) variable);
            } else {
                variableSet = false;
            }
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field 0, the included binding, is handled; any other id returns false.
        switch (localFieldId) {
            case 0: {
                return onFieldChange0((MarketIndustryViewHolderLayoutBinding) object, fieldId);
            }
        }
        return false;
    }

    @Override
    public void setIsNight(@Nullable Boolean variable) {
        // Sets bit 4, which passes mask 12. The next pass updates the backgrounds and title color
        // but leaves the listener alone.
        this.mIsNight = variable;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(BindingPropertyIds.isNight);
        super.requestRebind();
    }

    /**
     * Reacts only when the included binding reports _all. It then sets bit 1 and returns true to
     * signal that a rebind is needed, while any other field id returns false. Bit 1 is in neither
     * mask, so the child's own update comes from executeBindingsOn, not from these bits.
     */
    public final boolean onFieldChange0(MarketIndustryViewHolderLayoutBinding binding, int fieldId) {
        if (fieldId == BindingPropertyIds._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }
}
