/*
 * Binds a night flag and an English flag to a list layout. The night flag picks the colors for a
 * title, an arrow image and five text views. The English flag picks the text size of three of
 * those text views. Each setter stores its value, sets a dirty bit under the object lock and
 * requests a rebind. executeBindings later takes and clears the bits and reapplies only the groups
 * whose bits are set. Bit 0x1 means night changed, 0x2 means English changed and 0x4 means
 * everything, so the constructor's call to invalidateAll makes the first pass apply both groups.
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

public class StockHkSpacAdapterPromoterListBindingImpl extends StockHkSpacAdapterPromoterListBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Views that have an id but no binding expression are found through this map, which gives
        // each id its slot in the bindings array, here slots 8 to 13.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_faqiren_title, 8);
        sViewsWithIds.put(R.id.rl_title, 9);
        sViewsWithIds.put(R.id.iv_expand, 10);
        sViewsWithIds.put(R.id.ll_right, 11);
        sViewsWithIds.put(R.id.recycler_view, 12);
        sViewsWithIds.put(R.id.emptyLoadingView, 13);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    public StockHkSpacAdapterPromoterListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the length of the bindings array. Slot 0 is the root and the id map fills slots 8
        // to 13, so slots 1 to 7 hold the views tagged for binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public StockHkSpacAdapterPromoterListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable fields, then the views in the order the parent constructor takes
        // them. Each cast index must match the slot the layout gave that view, or the cast fails
        // with ClassCastException.
        super(bindingComponent, root, 0
            , (com.evdevan.comm.base.BaseLoadingEmptyView) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the binding tags from the collected views now that they are held in fields.
        this.tvTitle.setTag(null);
        this.ivRightArrow.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvFirst.setTag(null);
        this.tvSecond.setTag(null);
        this.tvThird.setTag(null);
        this.tvFourth.setTag(null);
        this.tvFifth.setTag(null);
        setRootTag(root);
        // Marks every group dirty so the first executeBindings applies colors and text sizes even
        // if neither setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x4 alone is enough because both masks used in
                // executeBindings, 0x5 and 0x6, contain it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one left by a setter called after the last
            // pass.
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
            // An unknown id leaves all state untouched and reports false. A value of the wrong
            // type fails at the Boolean cast with ClassCastException.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsNight(@Nullable Boolean IsNight) {
        this.mIsNight = IsNight;
        synchronized(this) {
            // Setting only 0x1 limits the next pass to the color group. A null value is kept here
            // and read as false in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingPropertyIds.isNight);
        super.requestRebind();
    }
    @Override
    public void setIsEnglish(@Nullable Boolean IsEnglish) {
        this.mIsEnglish = IsEnglish;
        synchronized(this) {
            // Setting only 0x2 limits the next pass to the text size group.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingPropertyIds.isEnglish);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change is ever handled.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock. A setter that runs during the pass
            // sets its bit again and schedules another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isNight = mIsNight;
        boolean isNightUnboxed = false;
        java.lang.Boolean isEnglish = mIsEnglish;
        boolean isEnglishUnboxed = false;
        int androidxDatabindingViewDataBindingSafeUnboxIsNightDimenHkSpacTextSizeIntegerHkSpacTextSizeDefaultInt = 0;

        // 0x5 is the night bit plus the all bit. Example: after only setIsNight, dirtyFlags is
        // 0x1. 0x1 & 0x5 is nonzero, so the colors are redone, while 0x1 & 0x6 is zero, so the
        // sizes are skipped.
        if ((dirtyFlags & 0x5L) != 0) {

            // safeUnbox turns a null Boolean into false, so an unset night flag gives the same
            // colors as false.
            isNightUnboxed = ViewDataBinding.safeUnbox(isNight);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            isEnglishUnboxed = ViewDataBinding.safeUnbox(isEnglish);
            if((dirtyFlags & 0x6L) != 0) {
                if(isEnglishUnboxed) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // English gives 10, and false or null gives 13. The same value goes to all three
                // sized text views.
                androidxDatabindingViewDataBindingSafeUnboxIsNightDimenHkSpacTextSizeIntegerHkSpacTextSizeDefaultInt = ((androidx.databinding.ViewDataBinding.safeUnbox(isEnglish)) ? (10) : (13));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The title and four of the text views share one color helper; tvFirst uses its own
            // and the arrow image uses another.
            ChangeSkinUtils.setA6A9B6To666B74Color(this.tvTitle, isNightUnboxed);
            ChangeSkinUtils.setRightArrowBA(this.ivRightArrow, isNightUnboxed);
            ChangeSkinUtils.set333ToCCCColorBA(this.tvFirst, isNightUnboxed);
            ChangeSkinUtils.setA6A9B6To666B74Color(this.tvSecond, isNightUnboxed);
            ChangeSkinUtils.setA6A9B6To666B74Color(this.tvThird, isNightUnboxed);
            ChangeSkinUtils.setA6A9B6To666B74Color(this.tvFourth, isNightUnboxed);
            ChangeSkinUtils.setA6A9B6To666B74Color(this.tvFifth, isNightUnboxed);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Only tvSecond, tvThird and tvFifth are resized. tvTitle, tvFirst and tvFourth keep
            // the size set in the layout.
            BindingUtils.setTextViewSize(this.tvSecond, androidxDatabindingViewDataBindingSafeUnboxIsNightDimenHkSpacTextSizeIntegerHkSpacTextSizeDefaultInt);
            BindingUtils.setTextViewSize(this.tvThird, androidxDatabindingViewDataBindingSafeUnboxIsNightDimenHkSpacTextSizeIntegerHkSpacTextSizeDefaultInt);
            BindingUtils.setTextViewSize(this.tvFifth, androidxDatabindingViewDataBindingSafeUnboxIsNightDimenHkSpacTextSizeIntegerHkSpacTextSizeDefaultInt);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
