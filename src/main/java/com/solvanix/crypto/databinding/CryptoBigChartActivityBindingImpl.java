/*
 * Binds the full-screen chart layout to a single night-mode flag. The constructor pulls the
 * inflated views into fixed slots. The setters record which inputs changed as bits in mDirtyFlags
 * and ask for a rebind, and executeBindings later reads and clears those bits and repaints icons,
 * bar backgrounds and text in the day or night palette. The nested right-index layout has its own
 * binding, declineBottom, which is invalidated, checked, given the lifecycle owner and executed
 * together with this one. Bit 0x1 marks a change reported by declineBottom, 0x2 a new night flag
 * and 0x8 a full refresh, and every bit update happens under the object's lock.
 */
package com.solvanix.crypto.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.lifecycle.LifecycleOwner;

import com.evdevan.comm.utils.ChangeSkinUtils;
import com.solvanix.crypto.R;

public class CryptoBigChartActivityBindingImpl extends CryptoBigChartActivityBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 20 matches the slot count passed to mapBindings; slot 8, the cycle-more container,
        // holds the big_chart_right_index_layout include, whose binding object is placed in slot
        // 10 and later handed to the parent constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(8
            , new String[] {"big_chart_right_index_layout"}
            , new int[] {10}
            , new int[] {com.solvanix.crypto.R.layout.big_chart_right_index_layout});
        // Views located by id fill slots 11 to 19, while the lower slots hold the tagged views
        // whose tags the constructor resets, plus slot 10 for the include.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.solvanix.crypto.R.id.text, 11);
        sViewsWithIds.put(com.solvanix.crypto.R.id.xianjia, 12);
        sViewsWithIds.put(com.solvanix.crypto.R.id.zde, 13);
        sViewsWithIds.put(com.solvanix.crypto.R.id.zdf, 14);
        sViewsWithIds.put(com.solvanix.crypto.R.id.rv_select_cycle, 15);
        sViewsWithIds.put(com.solvanix.crypto.R.id.rl_cycle_more, 16);
        sViewsWithIds.put(com.solvanix.crypto.R.id.tv_crcle_more, 17);
        sViewsWithIds.put(com.solvanix.crypto.R.id.kline_layout, 18);
        sViewsWithIds.put(com.solvanix.crypto.R.id.llkline, 19);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Slot 7; executeBindings sets its image to the day or night cycle-more drawable.
     */
    @NonNull
    public final android.widget.ImageView cycleMoreIcon;
    /**
     * Slot 8, the container of the included right-index layout.
     */
    @NonNull
    public final android.widget.RelativeLayout cycleMoreLayout;

    /**
     * Walks the inflated tree once with mapBindings, filling a 20-slot array from the tags, the
     * include table and the id table, then delegates to the array constructor.
     */
    public CryptoBigChartActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    /**
     * The 1 passed up is the count of observed local fields; field 0 is the included binding,
     * which is why onFieldChange only handles id 0.
     */
    public CryptoBigChartActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.view.View) bindings[9]
            , (android.widget.ImageButton) bindings[3]
            , (android.view.View) bindings[6]
            , (android.widget.LinearLayout) bindings[18]
            , (com.solvanix.crypto.databinding.BigChartRightIndexLayoutBinding) bindings[10]
            , (com.solvanix.crypto.klinechart.KLineChartView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[17]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            );
        // The layout tags were needed only so mapBindings could find these views; they are reset
        // to null so the views carry no leftover tag.
        this.indexDivider.setTag(null);
        this.tvBack.setTag(null);
        this.timeIndicator.setTag(null);
        // Registers the include as a child of this binding so its rebind requests and execution
        // are tied to this binding's cycle.
        setContainedBinding(this.declineBottom);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.cycleMoreIcon = (android.widget.ImageView) bindings[7];
        this.cycleMoreIcon.setTag(null);
        this.cycleMoreLayout = (android.widget.RelativeLayout) bindings[8];
        this.cycleMoreLayout.setTag(null);
        this.titleBar.setTag(null);
        this.cycleBar.setTag(null);
        this.titleText.setTag(null);
        this.headerDivider.setTag(null);
        // Stores this binding as the root view's tag so it can be retrieved from the view.
        setRootTag(root);
        // Leaves only the full-refresh bit set, so the first pass paints every skinned view,
        // reading the still-null night flag as day.
        invalidateAll();
    }

    /**
     * Replaces rather than ORs the flags with 0x8, which the 0xa mask in executeBindings treats
     * like a night-flag change; the include is invalidated as well so its views refresh in the
     * same pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        declineBottom.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if any own bit is set, including 0x1 from the include, or if the
     * include itself still has unexecuted changes.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (declineBottom.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * The id in unnamed.LayoutConstants.LARGE_MARGIN goes to setIsNight and the one in
     * MEDIUM_MARGIN to setIsChecked; any other id returns false. A non-Boolean value for either id
     * fails the cast with ClassCastException, while null passes through.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (unnamed.LayoutConstants.LARGE_MARGIN == variableId) {
            setIsNight((Boolean) variable);
        }
        else if (unnamed.LayoutConstants.MEDIUM_MARGIN == variableId) {
            setIsChecked((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets bit 0x2, notifies listeners of the LARGE_MARGIN property and schedules a rebind; a null
     * value later renders as day because executeBindings reads null as false.
     */
    @Override
    public void setIsNight(@Nullable Boolean IsNight) {
        this.mIsNight = IsNight;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(unnamed.LayoutConstants.LARGE_MARGIN);
        super.requestRebind();
    }
    /**
     * Only stores the value: no dirty bit is set and executeBindings never reads mIsChecked, so
     * this call changes nothing on screen.
     */
    @Override
    public void setIsChecked(@Nullable Boolean IsChecked) {
        this.mIsChecked = IsChecked;
    }

    /**
     * Forwards the owner to the include so both bindings observe under the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        declineBottom.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field 0 is the included binding; any other id reports no change.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRightIndexLayout((com.solvanix.crypto.databinding.BigChartRightIndexLayoutBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only the id in unnamed.LayoutConstants.START_OFFSET sets bit 0x1 and returns true; that bit
     * lies outside the 0xa mask in executeBindings, so it makes hasPendingBindings true without
     * re-applying any skin.
     */
    public final boolean onChangeRightIndexLayout(com.solvanix.crypto.databinding.BigChartRightIndexLayoutBinding RightIndexLayout, int fieldId) {
        if (fieldId == unnamed.LayoutConstants.START_OFFSET) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and zeroes the flags under the lock, so a setter called during the pass sets bits for
     * the next pass instead of being lost. Example: after setIsNight(true) the flags are 0x2, and
     * 0x2 & 0xa is nonzero, so the night close icon, color_161616 bars, night cycle-more icon and
     * night indicator are applied; with null or false the day drawables and color_F9F9F9 are used.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isNight = mIsNight;
        java.lang.Boolean isNightValue = false;
        android.graphics.drawable.Drawable closeDrawable = null;
        android.graphics.drawable.Drawable cycleMoreDrawable = null;
        android.graphics.drawable.Drawable indicatorDrawable = null;
        int titleBarColor = 0;
        int cycleBarColor = 0;

        // 0xa combines the full-refresh bit 0x8 and the night-flag bit 0x2; resource lookups run
        // only when one of them is set.
        if ((dirtyFlags & 0xaL) != 0) {



                // A null flag leaves isNightValue false, so an unset variable paints the day
                // palette.
                if (isNight != null) {
                    // read isNight
                    isNightValue = isNight;
                }
            if((dirtyFlags & 0xaL) != 0) {
                if(isNightValue) {
                        dirtyFlags |= 0x2aa0L;
                }
                else {
                        dirtyFlags |= 0x1550L;
                }
            }


                // read isNight ? @drawable/crypto_big_chart_close_night : @drawable/crypto_big_chart_close
                closeDrawable = isNightValue ? AppCompatResources.getDrawable(tvBack.getContext(), R.drawable.crypto_big_chart_close_night) : AppCompatResources.getDrawable(tvBack.getContext(), R.drawable.crypto_big_chart_close);
                // read isNight ? @color/color_161616 : @color/color_F9F9F9
                titleBarColor = isNightValue ? getColorFromResource(titleBar, R.color.color_161616) : getColorFromResource(titleBar, R.color.color_F9F9F9);
                // read isNight ? @drawable/big_chart_cycle_more_night : @drawable/big_chart_cycle_more
                cycleMoreDrawable = isNightValue ? AppCompatResources.getDrawable(cycleMoreIcon.getContext(), R.drawable.big_chart_cycle_more_night) : AppCompatResources.getDrawable(cycleMoreIcon.getContext(), R.drawable.big_chart_cycle_more);
                // read isNight ? @color/color_161616 : @color/color_F9F9F9
                cycleBarColor = isNightValue ? getColorFromResource(cycleBar, R.color.color_161616) : getColorFromResource(cycleBar, R.color.color_F9F9F9);
                // read isNight ? @drawable/stock_kline_indicator_night : @drawable/stock_kline_indicator_day
                indicatorDrawable = isNightValue ? AppCompatResources.getDrawable(timeIndicator.getContext(), R.drawable.stock_kline_indicator_night) : AppCompatResources.getDrawable(timeIndicator.getContext(), R.drawable.stock_kline_indicator_day);
        }
        // Applies the resolved values; the two bar colors are wrapped into drawables for
        // setBackground, and the remaining views receive the flag itself through ChangeSkinUtils.
        if ((dirtyFlags & 0xaL) != 0) {

            ChangeSkinUtils.setDividerColor(this.indexDivider, isNightValue);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.tvBack, closeDrawable);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.timeIndicator, indicatorDrawable);
            ChangeSkinUtils.setBaseBackgroundCl(this.rootLayout, isNightValue);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.cycleMoreIcon, cycleMoreDrawable);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.titleBar, androidx.databinding.adapters.Converters.convertColorToDrawable(titleBarColor));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.cycleBar, androidx.databinding.adapters.Converters.convertColorToDrawable(cycleBarColor));
            ChangeSkinUtils.set333ToCCCColorBA(this.titleText, isNightValue);
            ChangeSkinUtils.setDividerColor(this.headerDivider, isNightValue);
        }
        // Runs the include's pending bindings on every pass, even when none of this binding's own
        // bits were set.
        executeBindingsOn(declineBottom);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
