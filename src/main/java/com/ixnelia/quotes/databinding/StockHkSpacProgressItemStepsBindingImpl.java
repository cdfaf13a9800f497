/*
 * Sizes a step item from an English flag. The flag picks a text size for the step label and widths
 * for the root and for the two views on either side. Only setIsEnglish feeds it: it sets bit 0x1
 * and requests a rebind, and invalidateAll sets 0x2. executeBindings recomputes and applies all
 * four values whenever either bit is set. The numbers go to BindingUtils.setTextViewSize and
 * setViewWidthDp, which decide their units.
 */
package com.ixnelia.quotes.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velverio.market.module.base.BindingUtils;
import com.ixnelia.quotes.R;

import unnamed.BindingPropertyIds;

public class StockHkSpacProgressItemStepsBindingImpl extends StockHkSpacProgressItemStepsBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The image is reached only by id, in slot 4. Slots 1 to 3 are the bound views.
        sViewsWithIds.put(R.id.img_position, 4);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public StockHkSpacProgressItemStepsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root, the step text, two side views and the image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public StockHkSpacProgressItemStepsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[2]
            );
        this.tvStep.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.viewEnd.setTag(null);
        this.viewStart.setTag(null);
        setRootTag(root);
        // Without this first invalidation the root and side views would keep their layout widths
        // until setIsEnglish is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone is enough because the 0x3 mask in executeBindings contains it.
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
        // Only isEnglish is accepted. Any other id, including a night flag, returns false.
        if (BindingPropertyIds.isEnglish == variableId) {
            setIsEnglish((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsEnglish(@Nullable Boolean IsEnglish) {
        this.mIsEnglish = IsEnglish;
        synchronized(this) {
            // Bit 0x1 is inside the 0x3 mask, so every call recomputes all four values on the next
            // pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingPropertyIds.isEnglish);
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
            // Snapshot and clear under the lock so a change made during the pass is not dropped.
            mDirtyFlags = 0;
        }
        java.lang.Boolean isEnglish = mIsEnglish;
        boolean isEnglishUnboxed = false;
        int androidxDatabindingViewDataBindingSafeUnboxIsEnglishDimenHkSpacItemWidth65IntegerHkSpacItemWidthDefaultInt = 0;
        int androidxDatabindingViewDataBindingSafeUnboxIsEnglishDimenHkSpacItemWidth69DpIntegerHkSpacItemWidth60DpDefaultInt = 0;
        int androidxDatabindingViewDataBindingSafeUnboxIsEnglishDimenHkSpacItemWidth130IntegerHkSpacItemWidth110DefaultInt = 0;
        int androidxDatabindingViewDataBindingSafeUnboxIsEnglishDimenHkSpacTextview14SpIntegerHkSpacTextview12SpDefaultInt = 0;

        // Example: after setIsEnglish(true), dirtyFlags is 0x1 and 0x1 & 0x3 is nonzero. The step
        // text gets 14, the root gets 130, viewEnd gets 58 and viewStart gets 60.
        if ((dirtyFlags & 0x3L) != 0) {

            isEnglishUnboxed = ViewDataBinding.safeUnbox(isEnglish);
            if((dirtyFlags & 0x3L) != 0) {
                if(isEnglishUnboxed) {
                        dirtyFlags |= 0x2a8L;
                }
                else {
                        dirtyFlags |= 0x154L;
                }
            }

                // viewEnd gets 58 when English and 48 otherwise. A null flag counts as otherwise.
                androidxDatabindingViewDataBindingSafeUnboxIsEnglishDimenHkSpacItemWidth65IntegerHkSpacItemWidthDefaultInt = ((androidx.databinding.ViewDataBinding.safeUnbox(isEnglish)) ? (58) : (48));

                // viewStart gets 60 or 50, which is 2 wider than viewEnd in either case.
                androidxDatabindingViewDataBindingSafeUnboxIsEnglishDimenHkSpacItemWidth69DpIntegerHkSpacItemWidth60DpDefaultInt = ((androidx.databinding.ViewDataBinding.safeUnbox(isEnglish)) ? (60) : (50));

                // The root gets 130 or 110, the widest of the three values.
                androidxDatabindingViewDataBindingSafeUnboxIsEnglishDimenHkSpacItemWidth130IntegerHkSpacItemWidth110DefaultInt = ((androidx.databinding.ViewDataBinding.safeUnbox(isEnglish)) ? (130) : (110));

                // The step text is 14 when English and 12 otherwise.
                androidxDatabindingViewDataBindingSafeUnboxIsEnglishDimenHkSpacTextview14SpIntegerHkSpacTextview12SpDefaultInt = ((androidx.databinding.ViewDataBinding.safeUnbox(isEnglish)) ? (14) : (12));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            BindingUtils.setTextViewSize(this.tvStep, androidxDatabindingViewDataBindingSafeUnboxIsEnglishDimenHkSpacTextview14SpIntegerHkSpacTextview12SpDefaultInt);
            // The root's own width is set from inside its binding, so the item is 20 wider in
            // English.
            BindingUtils.setViewWidthDp(this.rootLayout, androidxDatabindingViewDataBindingSafeUnboxIsEnglishDimenHkSpacItemWidth130IntegerHkSpacItemWidth110DefaultInt);
            BindingUtils.setViewWidthDp(this.viewEnd, androidxDatabindingViewDataBindingSafeUnboxIsEnglishDimenHkSpacItemWidth65IntegerHkSpacItemWidthDefaultInt);
            BindingUtils.setViewWidthDp(this.viewStart, androidxDatabindingViewDataBindingSafeUnboxIsEnglishDimenHkSpacItemWidth69DpIntegerHkSpacItemWidth60DpDefaultInt);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
