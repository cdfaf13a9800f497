/*
 * Styles a stock analysis layout for day or night mode and loading state, with two included child
 * bindings, b and q. setIsNight sets bit 0x4 and setLoading sets bit 0x8. invalidateAll sets bit
 * 0x10 and invalidates both children, and a child reporting a whole-binding change raises 0x1 or
 * 0x2 through onFieldChange. executeBindings takes and clears the flags, recolors text and icons,
 * and forwards isNight and loading to b. It then runs both children's pending bindings.
 * hasPendingBindings and setLifecycleOwner check or forward to the same two children.
 */
package com.ixnelia.quotes.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.evdevan.comm.utils.ChangeSkinUtils;
import com.velverio.market.view.tableview.BaseTableCustomRecycleView;
import com.ixnelia.quotes.R;

import unnamed.BindingPropertyIds;

public class FragmentStockAnalysisArkBindingImpl extends FragmentStockAnalysisArkBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // The array has 18 slots. The view at slot 1 (m) includes two layouts, whose bindings
        // fill slots 14 and 15.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        // The three arrays are read by position: the first tag goes to slot 14 with the first
        // layout, and the second tag goes to slot 15 with the second layout.
        sIncludes.setIncludes(1, 
            new String[] {"warrant_top_layout_binding_layout", "ark_chart_view_layout"},
            new int[] {14, 15},
            new int[] { R.layout.warrant_top_layout_binding_layout, R.layout.ark_chart_view_layout});
        // Views that only have ids take the last two slots, 16 and 17, after the includes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_ARKTitle, 16);
        sViewsWithIds.put(R.id.recyclerview, 17);
    }
    public long mDirtyFlags = -1L;
    public final RelativeLayout mboundView0;

    public FragmentStockAnalysisArkBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    public FragmentStockAnalysisArkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields, the two child bindings that onFieldChange
        // dispatches as ids 0 and 1.
        super(bindingComponent, root, 2
            , (TextView) bindings[13]
            , (ArkChartViewLayoutBinding) bindings[15]
            , (TextView) bindings[10]
            , (TextView) bindings[12]
            , (TextView) bindings[9]
            , (TextView) bindings[11]
            , (ImageView) bindings[7]
            , (ImageView) bindings[4]
            , (ImageView) bindings[3]
            , (RelativeLayout) bindings[8]
            , (BaseTableCustomRecycleView) bindings[17]
            , (RelativeLayout) bindings[16]
            , (RelativeLayout) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (WarrantTopLayoutBindingLayoutBinding) bindings[14]
            );
        this.a.setTag(null);
        // Registering b as a contained binding makes its rebind requests go through this binding.
        this.setContainedBinding(this.b);
        this.c.setTag(null);
        this.d.setTag(null);
        this.e.setTag(null);
        this.f.setTag(null);
        this.g.setTag(null);
        this.h.setTag(null);
        this.i.setTag(null);
        this.j.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.m.setTag(null);
        this.n.setTag(null);
        this.o.setTag(null);
        this.p.setTag(null);
        this.setContainedBinding(this.q);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit and is part of both masks in executeBindings, so a
                // full invalidation restyles the views and pushes loading.
                mDirtyFlags = 0x10L;
        }
        // The children keep their own dirty flags, so they are invalidated separately for a full
        // refresh to reach them.
        q.invalidateAll();
        b.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A child with pending work makes this binding pending too, because executeBindings runs
        // the children last.
        if (q.hasPendingBindings()) {
            return true;
        }
        if (b.hasPendingBindings()) {
            return true;
        }
            return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((boolean) variable);
        }
        else if (BindingPropertyIds.loading == variableId) {
            setLoading((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner)  {
        super.setLifecycleOwner(lifecycleOwner);
        // Both children get the same owner as this binding.
        q.setLifecycleOwner(lifecycleOwner);
        b.setLifecycleOwner(lifecycleOwner);
    }

    private boolean onArkChartChanged(ArkChartViewLayoutBinding binding, int fieldId) {
        // Only a whole-binding change counts; any other field id returns false, meaning the change
        // was not handled.
        if (fieldId == BindingPropertyIds._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onWarrantTopLayoutChanged(WarrantTopLayoutBindingLayoutBinding binding, int fieldId) {
        if (fieldId == BindingPropertyIds._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the ark chart binding and 1 is the warrant top binding; any other id is
        // ignored.
        switch (localFieldId) {
            case 0 :
                return onArkChartChanged((ArkChartViewLayoutBinding) object, fieldId);
            case 1 :
                return onWarrantTopLayoutChanged((WarrantTopLayoutBindingLayoutBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLoading(boolean Loading) {
        this.mLoading = Loading;
        synchronized(this) {
            // 0x8 is the loading bit, tested by mask 0x18 in executeBindings.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingPropertyIds.loading);
        super.requestRebind();
    }
    @Override
    public void setIsNight(boolean IsNight) {
        this.mIsNight = IsNight;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingPropertyIds.isNight);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean IsNight = mIsNight;
        boolean Loading = mLoading;
        int subtitleColor = 0;
        int timeColor = 0;

        // 0x14 combines the isNight bit 0x4 with the full-refresh bit 0x10, so setLoading alone
        // (0x8) skips all color work.
        if ((dirtyFlags & 0x14L) != 0) {
            if ((dirtyFlags & 0x14L) != 0) {
                dirtyFlags |= IsNight ? 0x140L : 0xa0L;
            }
            // For night, both colors come from color_666B74; for day, the subtitle uses
            // color_A6A9B6 and the time uses jyb_base_color_999.
            subtitleColor = getColorFromResource(p, IsNight ? R.color.color_666B74 : R.color.color_A6A9B6);
            timeColor = getColorFromResource(o, IsNight ? R.color.color_666B74 : R.color.jyb_base_color_999);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            ChangeSkinUtils.setA6A9B6To666B74Color(this.a, IsNight);
            // Passing isNight into b marks that child dirty, so its own executeBindings below
            // restyles it.
            this.b.setIsNight(IsNight);
            ChangeSkinUtils.setBase666(this.c, IsNight);
            ChangeSkinUtils.setBase666(this.d, IsNight);
            ChangeSkinUtils.setBase666(this.e, IsNight);
            ChangeSkinUtils.setBase666(this.f, IsNight);
            ChangeSkinUtils.setRightArrowBA(this.g, IsNight);
            ChangeSkinUtils.setShareIconBgBG(this.h, IsNight);
            ChangeSkinUtils.setQusIconBgBG(this.i, IsNight);
            ChangeSkinUtils.setBaseBackgroundCl(this.j, IsNight);
            ChangeSkinUtils.set333ToCCCColorBA(this.n, IsNight);
            this.o.setTextColor(timeColor);
            this.p.setTextColor(subtitleColor);
        }
        // 0x18 is the loading bit 0x8 plus the full-refresh bit 0x10.
        if ((dirtyFlags & 0x18L) != 0) {
                this.b.setLoading(Loading);
        }
        // Children run after this binding has pushed isNight and loading into b, so they apply the
        // new values in the same pass.
        executeBindingsOn(q);
        executeBindingsOn(b);
    }
}
