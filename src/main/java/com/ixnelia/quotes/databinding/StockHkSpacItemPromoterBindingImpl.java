/*
 * Binds a night flag and an English flag to a promoter item layout. The night flag drives color
 * helpers for the divider and six text views. The English flag drives three derived values: one
 * size for the title and the three value texts, another size for the left label, and a width for
 * the left label read from dimension resources. The dirty bits follow the same scheme, 0x1 for
 * night, 0x2 for English and 0x4 for everything. executeBindings redoes only the group whose bit,
 * or the all bit, is set.
 */
package com.ixnelia.quotes.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evdevan.comm.utils.ChangeSkinUtils;
import com.velverio.market.module.base.BindingUtils;
import com.ixnelia.quotes.R;

import unnamed.BindingPropertyIds;

public class StockHkSpacItemPromoterBindingImpl extends StockHkSpacItemPromoterBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 8 to 10 come from this id map. The ExpandableTextView in slot 10 has no binding of
        // its own.
        sViewsWithIds.put(R.id.ll_item_top, 8);
        sViewsWithIds.put(R.id.rl_content, 9);
        sViewsWithIds.put(R.id.tv_jianjie_detail_expand, 10);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.view.View divider;

    public StockHkSpacItemPromoterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root, seven bound views including the divider, and three views found
        // by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public StockHkSpacItemPromoterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast index must match the slot the layout gave that view. A wrong index fails with
        // ClassCastException or hands the parent the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (com.velverio.market.view.ExpandableTextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // divider exists only in this class and is read from slot 7 after the parent has taken the
        // other views.
        this.divider = (android.view.View) bindings[7];
        this.divider.setTag(null);
        this.tvTitle.setTag(null);
        this.tvContent.setTag(null);
        this.tvLeftText.setTag(null);
        this.tvValueOne.setTag(null);
        this.tvValueTwo.setTag(null);
        this.tvValueThree.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is inside both masks, so the first pass applies the colors, the sizes and
                // the label width together.
                mDirtyFlags = 0x4L;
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
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((Boolean) variable);
        }
        else if (BindingPropertyIds.isEnglish == variableId) {
            setIsEnglish((Boolean) variable);
        }
        else {
            // Unknown ids change nothing and report false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsNight(@Nullable Boolean IsNight) {
        this.mIsNight = IsNight;
        synchronized(this) {
            // The night bit alone limits the next pass to the colors.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingPropertyIds.isNight);
        super.requestRebind();
    }
    @Override
    public void setIsEnglish(@Nullable Boolean IsEnglish) {
        this.mIsEnglish = IsEnglish;
        synchronized(this) {
            // The English bit alone limits the next pass to the sizes and the label width.
            mDirtyFlags |= 0x2L;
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
            // Snapshot and clear under the lock. A setter racing with the pass sets its bit again
            // and causes another pass.
            mDirtyFlags = 0;
        }
        java.lang.Boolean isNight = mIsNight;
        int androidxDatabindingViewDataBindingSafeUnboxIsNightDimenHkSpacTextSizeIntegerHkSpacTextSizeDefaultInt = 0;
        float androidxDatabindingViewDataBindingSafeUnboxIsNightDimenHkSpacLeftTextWidthIntegerHkSpacLeftTextWidthDefaultFloat = 0f;
        java.lang.Boolean isEnglish = mIsEnglish;
        boolean isNightUnboxed = false;
        boolean isEnglishUnboxed = false;
        int androidxDatabindingViewDataBindingSafeUnboxIsEnglishDimenHkSpacTextSize14IntegerHkSpacTextSizeDefaultInt = 0;

        // Example: invalidateAll leaves 0x4. Both 0x4 & 0x5 and 0x4 & 0x6 are nonzero, so colors,
        // sizes and width are all applied in one pass.
        if ((dirtyFlags & 0x5L) != 0) {

            isNightUnboxed = ViewDataBinding.safeUnbox(isNight);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            isEnglishUnboxed = ViewDataBinding.safeUnbox(isEnglish);
            if((dirtyFlags & 0x6L) != 0) {
                if(isEnglishUnboxed) {
                        dirtyFlags |= 0x150L;
                }
                else {
                        dirtyFlags |= 0xa8L;
                }
            }

                // Used by the title and the three value texts: 12 when English, otherwise 14, with
                // null counted as not English.
                androidxDatabindingViewDataBindingSafeUnboxIsEnglishDimenHkSpacTextSize14IntegerHkSpacTextSizeDefaultInt = ((androidx.databinding.ViewDataBinding.safeUnbox(isEnglish)) ? (12) : (14));

                // getDimension returns the resource in pixels as a float, read through the label's
                // resources. English selects the _en dimension. This choice depends on isEnglish
                // only.
                androidxDatabindingViewDataBindingSafeUnboxIsNightDimenHkSpacLeftTextWidthIntegerHkSpacLeftTextWidthDefaultFloat = ((androidx.databinding.ViewDataBinding.safeUnbox(isEnglish)) ? (this.tvLeftText.getResources().getDimension(R.dimen.hk_spac_left_text_width_en)) : (this.tvLeftText.getResources().getDimension(R.dimen.hk_spac_left_text_width)));

                // Used by the left label: 13 when English, otherwise 14, so in English the label
                // is one size larger than the title's 12.
                androidxDatabindingViewDataBindingSafeUnboxIsNightDimenHkSpacTextSizeIntegerHkSpacTextSizeDefaultInt = ((androidx.databinding.ViewDataBinding.safeUnbox(isEnglish)) ? (13) : (14));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            ChangeSkinUtils.setDividerColor(this.divider, isNightUnboxed);
            // tvTitle and tvContent share one color helper, and the left label and the three value
            // texts share another.
            ChangeSkinUtils.setBase666To858B96ColorBA(this.tvTitle, isNightUnboxed);
            ChangeSkinUtils.setBase666To858B96ColorBA(this.tvContent, isNightUnboxed);
            ChangeSkinUtils.setBase333ToC(this.tvLeftText, isNightUnboxed);
            ChangeSkinUtils.setBase333ToC(this.tvValueOne, isNightUnboxed);
            ChangeSkinUtils.setBase333ToC(this.tvValueTwo, isNightUnboxed);
            ChangeSkinUtils.setBase333ToC(this.tvValueThree, isNightUnboxed);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // tvContent gets a color but no size, so it keeps the size from the layout.
            BindingUtils.setTextViewSize(this.tvTitle, androidxDatabindingViewDataBindingSafeUnboxIsEnglishDimenHkSpacTextSize14IntegerHkSpacTextSizeDefaultInt);
            // The width is applied to tvLeftText only; the value texts keep their layout widths.
            BindingUtils.setViewWidth(this.tvLeftText, androidxDatabindingViewDataBindingSafeUnboxIsNightDimenHkSpacLeftTextWidthIntegerHkSpacLeftTextWidthDefaultFloat);
            BindingUtils.setTextViewSize(this.tvLeftText, androidxDatabindingViewDataBindingSafeUnboxIsNightDimenHkSpacTextSizeIntegerHkSpacTextSizeDefaultInt);
            BindingUtils.setTextViewSize(this.tvValueOne, androidxDatabindingViewDataBindingSafeUnboxIsEnglishDimenHkSpacTextSize14IntegerHkSpacTextSizeDefaultInt);
            BindingUtils.setTextViewSize(this.tvValueTwo, androidxDatabindingViewDataBindingSafeUnboxIsEnglishDimenHkSpacTextSize14IntegerHkSpacTextSizeDefaultInt);
            BindingUtils.setTextViewSize(this.tvValueThree, androidxDatabindingViewDataBindingSafeUnboxIsEnglishDimenHkSpacTextSize14IntegerHkSpacTextSizeDefaultInt);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
