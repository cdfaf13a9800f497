/*
 * Repaints the latest-transactions panel for day or night. The constructor maps six slots, keeping
 * the root and content layouts here and giving the list and three column titles to the parent.
 * setIsNight marks bit 0x1 and requests a rebind, and executeBindings resolves one title color,
 * applies it to all three titles and styles both backgrounds. Bit 0x2 marks a full refresh, so the
 * mask 0x3 covers both inputs.
 */
package com.solvanix.crypto.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evdevan.comm.utils.ChangeSkinUtils;
import com.solvanix.crypto.R;

public class CryptoFragmentLatestTransactionBindingImpl extends CryptoFragmentLatestTransactionBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only the list is found by id, in slot 5; slots 0 to 4 are tagged views whose tags the
        // constructor resets.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.solvanix.crypto.R.id.recyclerView, 5);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.RelativeLayout contentLayout;

    /**
     * One tree walk fills six slots before delegating to the array constructor.
     */
    public CryptoFragmentLatestTransactionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public CryptoFragmentLatestTransactionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Root and content layouts are kept as fields because executeBindings sets both
        // backgrounds.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (android.widget.RelativeLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.secondColumnTitle.setTag(null);
        this.thirdColumnTitle.setTag(null);
        this.firstColumnTitle.setTag(null);
        setRootTag(root);
        // Leaves only bit 0x2 so the first pass colors the titles and backgrounds, as day while
        // the flag is null.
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

    /**
     * Only the id in LARGE_MARGIN is routed, to setIsNight; any other id returns false, and a
     * non-Boolean value fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (unnamed.LayoutConstants.LARGE_MARGIN == variableId) {
            setIsNight((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets bit 0x1 under the lock, notifies listeners of the LARGE_MARGIN property and schedules a
     * rebind.
     */
    public void setIsNight(@Nullable Boolean IsNight) {
        this.mIsNight = IsNight;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(unnamed.LayoutConstants.LARGE_MARGIN);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Snapshots and clears the flags under the lock. Example: setIsNight(true) leaves 0x1, 0x1 &
     * 0x3 is nonzero, all three titles resolve base_545457, and both layouts get true through
     * setBaseBackgroundCl; with false or null the titles use color_A6A9B6.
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
        int thirdColumnColor = 0;
        int firstColumnColor = 0;
        int secondColumnColor = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // Null is read as false, the day palette.
                if (isNight != null) {
                    // read isNight
                    isNightValue = isNight;
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(isNightValue) {
                        dirtyFlags |= 0xa8L;
                }
                else {
                        dirtyFlags |= 0x54L;
                }
            }


                // read isNight ? @color/base_545457 : @color/color_A6A9B6
                thirdColumnColor = isNightValue ? getColorFromResource(thirdColumnTitle, R.color.base_545457) : getColorFromResource(thirdColumnTitle, R.color.color_A6A9B6);
                // read isNight ? @color/base_545457 : @color/color_A6A9B6
                firstColumnColor = isNightValue ? getColorFromResource(firstColumnTitle, R.color.base_545457) : getColorFromResource(firstColumnTitle, R.color.color_A6A9B6);
                // read isNight ? @color/base_545457 : @color/color_A6A9B6
                secondColumnColor = isNightValue ? getColorFromResource(secondColumnTitle, R.color.base_545457) : getColorFromResource(secondColumnTitle, R.color.color_A6A9B6);
        }
        // Each title color was resolved against its own view's context; the colors are plain ints,
        // so setTextColor is called directly without a binding adapter.
        if ((dirtyFlags & 0x3L) != 0) {

            ChangeSkinUtils.setBaseBackgroundCl(this.rootLayout, isNightValue);
            ChangeSkinUtils.setBaseBackgroundCl(this.contentLayout, isNightValue);
            this.secondColumnTitle.setTextColor(secondColumnColor);
            this.thirdColumnTitle.setTextColor(thirdColumnColor);
            this.firstColumnTitle.setTextColor(firstColumnColor);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
