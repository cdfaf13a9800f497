/*
 * Binds a night-mode flag to the text colors of four text views in one item layout (tvFirst,
 * tvSecond, tvThird, tvQuarter). The constructor maps the view tree into a 16-slot array, hands
 * the views to the parent binding and marks everything dirty. setIsNight stores the flag, sets a
 * dirty bit and asks for a rebind. executeBindings later takes and clears the bits under the lock
 * and, when the flag bit or the full-rebind bit is set, picks the night or day color for each view
 * and applies it.
 */
package com.ixnelia.quotes.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.quotes.R;

import unnamed.BindingPropertyIds;

public class F13ChangeItemBindingImpl extends F13ChangeItemBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots 5 to 15; slots 0 to 4 hold the root and the four bound text
        // views, which mapBindings finds by their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_layout1, 5);
        sViewsWithIds.put(R.id.view, 6);
        sViewsWithIds.put(R.id.pb_progress, 7);
        sViewsWithIds.put(R.id.ll_bg_layout, 8);
        sViewsWithIds.put(R.id.rl_state, 9);
        sViewsWithIds.put(R.id.tv_biandong_bg, 10);
        sViewsWithIds.put(R.id.tv_biandong, 11);
        sViewsWithIds.put(R.id.tv_gsbd, 12);
        sViewsWithIds.put(R.id.rl_layout2, 13);
        sViewsWithIds.put(R.id.iv_arrow, 14);
        sViewsWithIds.put(R.id.tv_zdf, 15);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    /**
     * The parent is told there are 0 observable fields, so there is never a field change to react
     * to here.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Bit 0x1 means isNight changed and bit 0x2 means a full rebind; the -1 start value is
     * replaced by 0x2 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;
    public F13ChangeItemBindingImpl(DataBindingComponent bindingComponent, android.view.View root) {
        // 16 is the size of the bindings array, one slot for each index from 0 to 15 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public F13ChangeItemBindingImpl(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0,
            (android.widget.ImageView) bindings[14]
            ,(android.widget.LinearLayout) bindings[8]
            ,(android.widget.ProgressBar) bindings[7]
            ,(android.widget.RelativeLayout) bindings[5]
            ,(android.widget.RelativeLayout) bindings[13]
            ,(android.widget.RelativeLayout) bindings[9]
            ,(android.widget.TextView) bindings[11]
            ,(android.widget.TextView) bindings[10]
            ,(android.widget.TextView) bindings[1]
            ,(android.widget.TextView) bindings[12]
            ,(android.widget.TextView) bindings[3]
            ,(android.widget.TextView) bindings[4]
            ,(android.widget.TextView) bindings[2]
            ,(android.widget.TextView) bindings[15]
            ,(android.view.View) bindings[6]
        );
        // Clearing the tags removes the binding markers that mapBindings used to find these views.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvFirst.setTag(null);
        this.tvThird.setTag(null);
        this.tvQuarter.setTag(null);
        this.tvSecond.setTag(null);

        setRootTag(root);

        // Marks everything dirty so the first pass applies colors even if setIsNight is never
        // called.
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
            // Only isNight is accepted; any other id changes nothing and returns false, and a
            // non-Boolean value fails the cast.
            if (BindingPropertyIds.isNight == variableId) {
                setIsNight((java.lang.Boolean) variable);
            }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsNight(@Nullable java.lang.Boolean IsNight) {
        this.mIsNight = IsNight;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingPropertyIds.isNight);
        super.requestRebind();
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags in one locked step means a setIsNight during this pass
        // sets a fresh bit and gets its own rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int tvPercentAndroidColorColorBase33333ccc = 0;
        int tvZheAndroidColorColorBase999666B74 = 0;
        int tvTitleAndroidColorColorBase333ccc = 0;
        java.lang.Boolean isNight = mIsNight;
        int tvPriceChangeAndroidColorColorBase33333ccc = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                // safeUnbox turns a null Boolean into false, so an unset flag gives the day
                // colors.
                boolean isNight1 = safeUnbox(isNight);
            // records which branch of each isNight choice was taken
            if((dirtyFlags & 0x3L) != 0) {
                if(isNight1) {
                        dirtyFlags |= 0x2a8L;
                }
                else {
                        dirtyFlags |= 0x154L;
                }
            }

                // Example: isNight true gives tvQuarter jyb_base_color_ccc and false gives
                // jyb_base_color_333, each resolved through that view's context.
                tvTitleAndroidColorColorBase333ccc = ((isNight1) ? (getColorFromResource(tvQuarter, R.color.jyb_base_color_ccc)) : (getColorFromResource(tvQuarter, R.color.jyb_base_color_333)));
                tvZheAndroidColorColorBase999666B74 = ((isNight1) ? (getColorFromResource(tvSecond, R.color.color_666B74)) : (getColorFromResource(tvSecond, R.color.jyb_base_color_999)));
                tvPriceChangeAndroidColorColorBase33333ccc = ((isNight1) ? (getColorFromResource(tvThird, R.color.jyb_base_color_ccc)) : (getColorFromResource(tvThird, R.color.jyb_base_color_333)));
                tvPercentAndroidColorColorBase33333ccc = ((isNight1) ? (getColorFromResource(tvFirst, R.color.jyb_base_color_ccc)) : (getColorFromResource(tvFirst, R.color.jyb_base_color_333)));

        }
        // Same 0x3 mask as the block above, so the colors applied are always the ones just
        // computed, never the zero defaults.
        if ((dirtyFlags & 0x3L) != 0) {

            this.tvFirst.setTextColor(tvPercentAndroidColorColorBase33333ccc);
            this.tvThird.setTextColor(tvPriceChangeAndroidColorColorBase33333ccc);
            this.tvQuarter.setTextColor(tvTitleAndroidColorColorBase333ccc);
            this.tvSecond.setTextColor(tvZheAndroidColorColorBase999666B74);
        }
    }
}
