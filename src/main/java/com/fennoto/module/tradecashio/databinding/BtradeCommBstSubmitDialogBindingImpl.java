/*
 * Applies a day or night scheme to a layout holding a RecyclerView, a LinearLayout and several
 * text views. Three text views get backgrounds from the same pair of night and day colors, each
 * color resolved through its own view. The root and two further text views are passed the flag
 * through ChangeSkinUtils. setIsNight stores the nullable flag and marks bit 0x1, invalidateAll
 * marks bit 0x2, and both request a rebind. executeBindings clears the bits under the lock and,
 * when either was set, resolves the three colors and styles all six views, reading null as false.
 */
package com.fennoto.module.tradecashio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fennoto.module.tradecashio.R;

import unnamed.BindingPropertyIds;

public class BtradeCommBstSubmitDialogBindingImpl extends BtradeCommBstSubmitDialogBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 6 to 8 are located by id only, and none of them is restyled.
        sViewsWithIds.put(R.id.rc_listItem, 6);
        sViewsWithIds.put(R.id.ll_choose, 7);
        sViewsWithIds.put(R.id.tv_confirm, 8);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    /**
     * The first and second text views are fields of this class, in slots 2 and 3. The third,
     * fourth and sixth come from the base class.
     */
    @NonNull
    public final android.widget.TextView firstTextView;
    @NonNull
    public final android.widget.TextView secondTextView;

    public BtradeCommBstSubmitDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the array length for slots 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public BtradeCommBstSubmitDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are watched. The base class gets the id-mapped views plus the text
        // views in slots 1, 4 and 5, in its own parameter order.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // These two views are cast from slots 2 and 3 here, after the base constructor has run.
        this.firstTextView = (android.widget.TextView) bindings[2];
        this.firstTextView.setTag(null);
        this.secondTextView = (android.widget.TextView) bindings[3];
        this.secondTextView.setTag(null);
        // Views held by the base class also have their mapping tags cleared.
        this.thirdTextView.setTag(null);
        this.fourthTextView.setTag(null);
        this.sixthTextView.setTag(null);
        setRootTag(root);
        // Bit 0x2 forces the first pass, so all six views get day styling before any flag is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Resets the all-ones start value to the invalidate bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is still set, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only isNight is accepted, and any other id returns false.
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsNight(@Nullable java.lang.Boolean IsNight) {
        // Stored before bit 0x1 so the scheduled pass reads it. Calls made before that pass merge
        // into one.
        this.isNight = IsNight;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingPropertyIds.isNight);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so there is never anything to rebind here.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed in one locked step, so a set that arrives during the pass is
        // not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isNight = this.isNight;
        int androidxDatabindingViewDataBindingSafeUnboxIsNightViewAndroidColorTradecommDivelin1pxNightViewAndroidColorTradecommDivelin1pxDay = 0;
        int androidxDatabindingViewDataBindingSafeUnboxIsNightFirstTextViewAndroidColorTradecommDivelin1pxNightFirstTextViewAndroidColorTradecommDivelin1pxDay = 0;
        // Stays false for a null isNight, so all three backgrounds use tradecomm_divelin_1px_day.
        boolean androidxDatabindingViewDataBindingSafeUnboxIsNight_1 = false;
        int androidxDatabindingViewDataBindingSafeUnboxIsNightThirdTextViewAndroidColorTradecommDivelin1pxNightThirdTextViewAndroidColorTradecommDivelin1pxDay = 0;

        // 0x3 passes for either the set bit or the invalidate bit. With flags at 0x2 after
        // construction, 2 & 3 = 2.
        if ((dirtyFlags & 0x3L) != 0) {


                if (isNight != null) {
                    // read isNight.booleanValue()
                    androidxDatabindingViewDataBindingSafeUnboxIsNight_1 = androidx.databinding.ViewDataBinding.safeUnbox(isNight);
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsNight_1) {
                        // Night adds 0xa8 (0x8 | 0x20 | 0x80) and day adds 0x54 (0x4 | 0x10 |
                        // 0x40), one bit per resolved color, in the local copy only.
                        dirtyFlags |= 0xa8L;
                }
                else {
                        dirtyFlags |= 0x54L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(isNight) ? @color/tradecomm_divelin_1px_night : @color/tradecomm_divelin_1px_day
                androidxDatabindingViewDataBindingSafeUnboxIsNightViewAndroidColorTradecommDivelin1pxNightViewAndroidColorTradecommDivelin1pxDay = androidxDatabindingViewDataBindingSafeUnboxIsNight_1 ? getColorFromResource(this.secondTextView, R.color.tradecomm_divelin_1px_night) : getColorFromResource(this.secondTextView, R.color.tradecomm_divelin_1px_day);
                // read androidx.databinding.ViewDataBinding.safeUnbox(isNight) ? @color/tradecomm_divelin_1px_night : @color/tradecomm_divelin_1px_day
                androidxDatabindingViewDataBindingSafeUnboxIsNightFirstTextViewAndroidColorTradecommDivelin1pxNightFirstTextViewAndroidColorTradecommDivelin1pxDay = androidxDatabindingViewDataBindingSafeUnboxIsNight_1 ? getColorFromResource(this.firstTextView, R.color.tradecomm_divelin_1px_night) : getColorFromResource(this.firstTextView, R.color.tradecomm_divelin_1px_day);
                // read androidx.databinding.ViewDataBinding.safeUnbox(isNight) ? @color/tradecomm_divelin_1px_night : @color/tradecomm_divelin_1px_day
                androidxDatabindingViewDataBindingSafeUnboxIsNightThirdTextViewAndroidColorTradecommDivelin1pxNightThirdTextViewAndroidColorTradecommDivelin1pxDay = androidxDatabindingViewDataBindingSafeUnboxIsNight_1 ? getColorFromResource(this.thirdTextView, R.color.tradecomm_divelin_1px_night) : getColorFromResource(this.thirdTextView, R.color.tradecomm_divelin_1px_day);
        }
        // Same mask as above, so views are only written with colors resolved in this pass.
        if ((dirtyFlags & 0x3L) != 0) {

            // The root is passed the flag, not a resolved color.
            com.evdevan.comm.utils.ChangeSkinUtils.setBaseBackgroundCl(this.rootLayout, androidxDatabindingViewDataBindingSafeUnboxIsNight_1);
            // Each background uses the color resolved through that same view, all drawn from the
            // same pair of color resources.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.firstTextView, androidx.databinding.adapters.Converters.convertColorToDrawable(androidxDatabindingViewDataBindingSafeUnboxIsNightFirstTextViewAndroidColorTradecommDivelin1pxNightFirstTextViewAndroidColorTradecommDivelin1pxDay));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.secondTextView, androidx.databinding.adapters.Converters.convertColorToDrawable(androidxDatabindingViewDataBindingSafeUnboxIsNightViewAndroidColorTradecommDivelin1pxNightViewAndroidColorTradecommDivelin1pxDay));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.thirdTextView, androidx.databinding.adapters.Converters.convertColorToDrawable(androidxDatabindingViewDataBindingSafeUnboxIsNightThirdTextViewAndroidColorTradecommDivelin1pxNightThirdTextViewAndroidColorTradecommDivelin1pxDay));
            // The fourth and sixth text views get the unboxed flag itself.
            com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.fourthTextView, androidxDatabindingViewDataBindingSafeUnboxIsNight_1);
            com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.sixthTextView, androidxDatabindingViewDataBindingSafeUnboxIsNight_1);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isNight
        flag 1 (0x2L): invalidateAll
        higher flags: branch taken on safeUnbox(isNight)
      flag mapping end*/
}
