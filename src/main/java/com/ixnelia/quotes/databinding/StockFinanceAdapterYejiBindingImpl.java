/*
 * Switches the colors of a header text and four tagged TextViews between day and night from one
 * nullable Boolean, isNight. The layout also holds a list, two title bars and a loading/empty
 * view. Those views are only mapped and handed to the parent; they are never restyled here.
 * setIsNight or invalidateAll mark mDirtyFlags and request a rebind. executeBindings then clears
 * the flags under lock and passes the unboxed flag to ChangeSkinUtils once for each text.
 */
package com.ixnelia.quotes.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.base.BaseLoadingEmptyView;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.ixnelia.quotes.R;

import unnamed.BindingPropertyIds;

public class StockFinanceAdapterYejiBindingImpl extends StockFinanceAdapterYejiBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The id-only views take array slots 6 to 9, after the root at 0 and the five tagged
        // TextViews at 1 to 5.
        sViewsWithIds.put(R.id.rl_toptitle, 6);
        sViewsWithIds.put(R.id.rl_title_bar, 7);
        sViewsWithIds.put(R.id.recycler_view_yeji, 8);
        sViewsWithIds.put(R.id.emptyLoadingView, 9);
    }
    /**
     * 0x1 means isNight changed and 0x2 means everything must be rebound. The initial -1 keeps
     * hasPendingBindings true until the constructor's invalidateAll sets 0x2.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final TextView mboundView1;

    public StockFinanceAdapterYejiBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the root, five tagged texts, and the four id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public StockFinanceAdapterYejiBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are tracked (the 0), so onFieldChange has nothing to react to. Slot
        // 1 is not passed to the parent; it is kept below as mboundView1.
        super(bindingComponent, root, 0
            , (BaseLoadingEmptyView) bindings[9]
            , (RecyclerView) bindings[8]
            , (RelativeLayout) bindings[7]
            , (RelativeLayout) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // This subclass holds the header text itself so executeBindings can color it along with
        // the parent's four fields.
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mLabelText.setTag(null);
        this.mValueOne.setTag(null);
        this.mValueTwo.setTag(null);
        this.mValueThree.setTag(null);
        // Registers this binding on the root so it can be looked up from that view later.
        setRootTag(root);
        // Queues the first pass. Because mIsNight is still null, that pass colors the texts for
        // day.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any earlier bits; 0x2 alone falls inside the 0x3 mask that
                // executeBindings tests.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than isNight returns false and leaves the binding unchanged. A value that
        // is not a Boolean fails the cast.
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
    public void setIsNight(@Nullable Boolean IsNight) {
        this.mIsNight = IsNight;
        // Setting the bit under the same lock that executeBindings uses to clear the flags means a
        // change made during a pass is not lost.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of the isNight property are told first; the views themselves update later, on
        // the rebind.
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
            // The flags are copied and zeroed together, so a later setIsNight starts a new pending
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean isNight = mIsNight;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsNight = false;
        // A null isNight unboxes to false and gives the day colors.
        androidxDatabindingViewDataBindingSafeUnboxIsNight = ViewDataBinding.safeUnbox(isNight);

        // Example: after invalidateAll the flags are 0x2 and 0x2 & 0x3 = 0x2, so all five texts
        // are recolored with the current flag; with flags 0 nothing is done.
        if ((dirtyFlags & 0x3L) != 0) {
            ChangeSkinUtils.set333ToCCCColorBA(mboundView1, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            ChangeSkinUtils.set999ToNightColorBA(mLabelText, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            ChangeSkinUtils.setA6A9B6To666B74Color(mValueOne, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            ChangeSkinUtils.setA6A9B6To666B74Color(mValueTwo, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            ChangeSkinUtils.setA6A9B6To666B74Color(mValueThree, androidxDatabindingViewDataBindingSafeUnboxIsNight);
        }
    }
}
