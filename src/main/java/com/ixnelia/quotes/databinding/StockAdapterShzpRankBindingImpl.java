/*
 * Binds a layout to one night-mode variable. setIsNight stores the value, sets bit 0x1 and
 * schedules a rebind, and invalidateAll sets bit 0x2. executeBindings clears the bits under the
 * lock. If either bit was set, it picks one of two arrow drawables and hands the unboxed flag to
 * skin helpers for the background image, the root layout, mboundView1, mboundView3 and labelText.
 */
package com.ixnelia.quotes.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import com.evdevan.comm.utils.ChangeSkinUtils;
import com.ixnelia.quotes.R;

import unnamed.BindingPropertyIds;

public class StockAdapterShzpRankBindingImpl extends StockAdapterShzpRankBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Nine views with ids at slots 6 to 14; slots 0 to 5 are bound views found by their inflation
     * tags.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.bottom_divide, 6);
        sViewsWithIds.put(R.id.tab_layout, 7);
        sViewsWithIds.put(R.id.iv_tips, 8);
        sViewsWithIds.put(R.id.rl_total_rank, 9);
        sViewsWithIds.put(R.id.rl_content_list, 10);
        sViewsWithIds.put(R.id.shzp_headerview, 11);
        sViewsWithIds.put(R.id.shzp_recycle_view, 12);
        sViewsWithIds.put(R.id.tv_seedetail, 13);
        sViewsWithIds.put(R.id.rl_buy_fullmarket, 14);
    }
    /**
     * These bound views have no id, so the base class has no field for them; they are read from
     * slots 1 and 3 and receive a text colour and a divider colour.
     */
    public final android.widget.TextView mboundView1;
    public final android.view.View mboundView3;

    public StockAdapterShzpRankBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 15 slots cover indexes 0 to 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public StockAdapterShzpRankBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 0 means no observed fields, which is why onFieldChange returns false.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (com.ixnelia.quotes.quotes.view.MarketSHZPRankStockHeaderView) bindings[11]
            , (com.velverio.market.view.tableview.BaseTableRecycleView) bindings[12]
            , (com.flyco.tablayout.CommonTabLayout) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[13]
            );
        // Clears the inflation tag on each bound view after lookup; setRootTag then links the root
        // view to this binding.
        this.arrowLeftImage.setTag(null);
        this.backgroundImage.setTag(null);
        this.rootLayout.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.labelText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate bit; together with 0x1 it forms mask 0x3, so a full
                // invalidate reapplies the same block as an isNight change.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only isNight is accepted; other ids return false, and a non-Boolean value fails the
        // cast.
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsNight(Boolean Night) {
        this.isNight = Night;
        synchronized(this) {
            // OR-ing keeps a pending invalidate bit, so a setIsNight call right after inflation
            // still leads to one full pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingPropertyIds.isNight);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock lets a change made during the pass
            // schedule a new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isNight = this.isNight;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsNight = false;
        Drawable arrowLeftDrawable = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // safeUnbox turns a null isNight into false.
            androidxDatabindingViewDataBindingSafeUnboxIsNight = ViewDataBinding.safeUnbox(isNight);
            if ((dirtyFlags & 0x3L) != 0) {
                if (androidxDatabindingViewDataBindingSafeUnboxIsNight) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            // Loaded through the arrow view's own context; true picks
            // stock_shzp_rank_arrow_left_night, and false or null picks
            // stock_shzp_rank_arrow_left_day.
            arrowLeftDrawable = AppCompatResources.getDrawable(this.arrowLeftImage.getContext(), androidxDatabindingViewDataBindingSafeUnboxIsNight ? R.drawable.stock_shzp_rank_arrow_left_night : R.drawable.stock_shzp_rank_arrow_left_day);
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // All six setters run in the same block, so the drawable and the colours are updated
            // together from one value of the flag.
            ImageViewBindingAdapter.setImageDrawable(this.arrowLeftImage, arrowLeftDrawable);
            ChangeSkinUtils.setBaseBackgroundCl(this.backgroundImage, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            ChangeSkinUtils.setBaseBackgroundCl(this.rootLayout, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            ChangeSkinUtils.setA6A9B6To666B74Color(this.mboundView1, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            ChangeSkinUtils.setDividerColor(this.mboundView3, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            ChangeSkinUtils.set333ToCCCColorBA(this.labelText, androidxDatabindingViewDataBindingSafeUnboxIsNight);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
