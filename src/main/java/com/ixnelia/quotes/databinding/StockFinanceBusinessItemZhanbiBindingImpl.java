/*
 * Recolors the three TextViews of a ConstraintLayout row for day or night from one nullable
 * Boolean, isNight. The row also holds a square View that is found by id and handed to the parent
 * but never restyled here. setIsNight and invalidateAll set bits in mDirtyFlags and request a
 * rebind. executeBindings takes the bits under lock and, if any of 0x3 is set, passes the unboxed
 * flag to ChangeSkinUtils.setBase333ToC for each text.
 */
package com.ixnelia.quotes.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evdevan.comm.utils.ChangeSkinUtils;

import com.ixnelia.quotes.R;
import unnamed.BindingPropertyIds;

public class StockFinanceBusinessItemZhanbiBindingImpl extends StockFinanceBusinessItemZhanbiBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The square is the only id-only view; it fills slot 4, after the root and the three
        // tagged texts.
        sViewsWithIds.put(R.id.view_square, 4);
    }
    /**
     * Bit 0x1 is a new isNight and bit 0x2 a full invalidation. The starting -1 reports pending
     * work before the constructor resets it.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout mboundView0;

    public StockFinanceBusinessItemZhanbiBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root, texts 1 to 3, and the square at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public StockFinanceBusinessItemZhanbiBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields, so onFieldChange returns false. The square is passed
        // as a plain View.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (View) bindings[4]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The square was found by id, not by tag, so only the three texts have tags to clear.
        this.mFirstText.setTag(null);
        this.mSecondText.setTag(null);
        this.mThirdText.setTag(null);
        // Lets this binding be looked up from its root view later.
        setRootTag(root);
        // Starts a first pass; with mIsNight null the texts get the day colors.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        boolean variableSet = true;
        // Handles only the isNight id; any other id returns false and changes nothing.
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
        // This lock matches the one in executeBindings, so a flag set mid-pass survives until the
        // next pass.
        synchronized(this) {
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
            dirtyFlags = mDirtyFlags;
            // The flags are copied and zeroed together under the lock.
            mDirtyFlags = 0;
        }
        Boolean isNight = mIsNight;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsNight = false;
        // A null isNight unboxes to false, giving the day colors.
        androidxDatabindingViewDataBindingSafeUnboxIsNight = ViewDataBinding.safeUnbox(isNight);

        // Example: invalidateAll leaves 0x2, and 0x2 & 0x3 is nonzero, so the three texts are
        // recolored from the current flag.
        if ((dirtyFlags & 0x3L) != 0) {
            ChangeSkinUtils.setBase333ToC(mFirstText, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            ChangeSkinUtils.setBase333ToC(mSecondText, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            ChangeSkinUtils.setBase333ToC(mThirdText, androidxDatabindingViewDataBindingSafeUnboxIsNight);
        }
    }
}
