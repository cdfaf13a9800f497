/*
 * Binds a night-mode Boolean to the backgrounds of a fragment layout and drives an included
 * feedback layout as a child binding. The feedback binding sits in slot 4 and is the one observed
 * field, with id 0. Because of that, invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings all forward to it. executeBindings restyles three views only when the flag
 * changed or a full rebind was asked for. It then always runs the child's pending bindings.
 */
package com.ixnelia.quotes.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evdevan.comm.utils.ChangeSkinUtils;
import com.ixnelia.quotes.R;

import unnamed.BindingPropertyIds;

public class InstitutionAnalysisFragmentBindingImpl extends InstitutionAnalysisFragmentBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    // views
    public final android.widget.LinearLayout mboundView0;
    public final android.widget.LinearLayout mboundView1;
    public final android.view.View mboundView2;
    // Bit 0: feedback binding changed; bit 1: isNight changed; bit 2: full rebind requested
    public long mDirtyFlags = -1L;

    static {
        // Thirteen entries match the thirteen binding slots, and only slot 1 carries an include:
        // the LinearLayout at slot 1 holds the quotes_bottom_feedbackview layout, whose binding is
        // placed in slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(1, 
            new String[] {"quotes_bottom_feedbackview"},
            new int[] {4},
            new int[] {R.layout.quotes_bottom_feedbackview});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refreshLayout, 5);
        sViewsWithIds.put(R.id.ll_share_cangwei, 6);
        sViewsWithIds.put(R.id.pie_chart_canweifenjie, 7);
        sViewsWithIds.put(R.id.recyclvew_cangweifenjie, 8);
        sViewsWithIds.put(R.id.emptyFrameView_cangwei, 9);
        sViewsWithIds.put(R.id.pie_chart_hangyefenjie, 10);
        sViewsWithIds.put(R.id.recyclvew_hangyefenjie, 11);
        sViewsWithIds.put(R.id.emptyFrameView_hangye, 12);
    }

    public InstitutionAnalysisFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public InstitutionAnalysisFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: the included feedback binding, handled
        // under id 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (com.evdevan.comm.base.BaseLoadingEmptyView) bindings[9]
            , (com.evdevan.comm.base.BaseLoadingEmptyView) bindings[12]
            , (com.ixnelia.quotes.databinding.QuotesBottomFeedbackviewBinding) bindings[4]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[3]
            , (com.velverio.market.view.piechart.PieChartWithListView) bindings[7]
            , (com.velverio.market.view.piechart.PieChartWithListView) bindings[10]
            , (com.velverio.market.view.tableview.BaseWithHeaderRefreshRecycleView) bindings[8]
            , (com.velverio.market.view.tableview.BaseWithHeaderRefreshRecycleView) bindings[11]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[5]
            );
        // setContainedBinding makes the included binding pass its rebind requests up to this
        // binding, which is why executeBindings runs it.
        setContainedBinding(tblFootView);
        this.rlContainer.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with bit 2 and also invalidates the child, so both layouts are
                // fully rebound on the next pass.
                mDirtyFlags = 0x4L;
        }
        tblFootView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work in either this binding or the included one counts, so true is returned
            // even when only the footer has changes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (tblFootView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsNight(java.lang.Boolean IsNight) {
        this.mIsNight = IsNight;
        synchronized(this) {
            // The flag uses bit 1 here, because bit 0 belongs to the feedback binding.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingPropertyIds.isNight);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same lifecycle owner as this one.
        tblFootView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFeedbackBinding((com.ixnelia.quotes.databinding.QuotesBottomFeedbackviewBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeFeedbackBinding(com.ixnelia.quotes.databinding.QuotesBottomFeedbackviewBinding FeedbackBinding, int fieldId) {
                // Only an all-properties change from the child sets bit 0; other field ids return
                // false and leave the bits alone.
                if (fieldId == BindingPropertyIds._all) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean IsNight = mIsNight;


        boolean androidxDatabindingViewDataBindingSafeUnboxIsNight = false;

        // Mask 0x6 covers the flag bit and the full-rebind bit but not bit 0. A change reported
        // only by the feedback binding therefore leaves these views alone: 0x1 & 0x6 = 0.
        if ((dirtyFlags & 0x6L) != 0) {
            androidxDatabindingViewDataBindingSafeUnboxIsNight = androidx.databinding.ViewDataBinding.safeUnbox(IsNight);
        }
        if ((dirtyFlags & 0x6L) != 0) {
                ChangeSkinUtils.setBaseBackgroundCl(this.rlContainer, androidxDatabindingViewDataBindingSafeUnboxIsNight);
                ChangeSkinUtils.setBaseBackgroundCl(this.mboundView0, androidxDatabindingViewDataBindingSafeUnboxIsNight);
                // The plain View at slot 2 gets its own background helper rather than
                // setBaseBackgroundCl.
                ChangeSkinUtils.setBackgroudColor0f131dTof9f9f9(this.mboundView2, androidxDatabindingViewDataBindingSafeUnboxIsNight);
        }
        // Sits outside the mask checks so the included layout's own pending bindings run on every
        // pass of this one.
        executeBindingsOn(tblFootView);
    }
}
