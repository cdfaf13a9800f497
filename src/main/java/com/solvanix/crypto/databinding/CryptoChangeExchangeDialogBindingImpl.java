/*
 * Applies day or night styling to an exchange-picker dialog. The constructor maps six slots and
 * resets the tags of the root, divider and title, and setIsNight marks bit 0x1 and asks for a
 * rebind. executeBindings then hands the resolved flag to ChangeSkinUtils for the divider and the
 * title text. Bit 0x4 is the full-refresh bit, and the checked flag is kept but not read by the
 * pass.
 */
package com.solvanix.crypto.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evdevan.comm.utils.ChangeSkinUtils;

public class CryptoChangeExchangeDialogBindingImpl extends CryptoChangeExchangeDialogBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No includes; slots 3 to 5 are views located by id, and slots 0 to 2 are the tagged views
        // whose tags the constructor resets.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.solvanix.crypto.R.id.kline_content_ll, 3);
        sViewsWithIds.put(com.solvanix.crypto.R.id.tv_done, 4);
        sViewsWithIds.put(com.solvanix.crypto.R.id.recycler_view, 5);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.view.View dividerView;

    /**
     * Reads the inflated dialog into six slots in one tree walk, then delegates to the array
     * constructor.
     */
    public CryptoChangeExchangeDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public CryptoChangeExchangeDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        // The root and divider are held as fields of this class; the other slots went to the
        // parent constructor above.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.dividerView = (android.view.View) bindings[2];
        this.dividerView.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Starts with only bit 0x4 so the first pass styles the divider and title, as day while
        // the flag is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * The id in LARGE_MARGIN goes to setIsNight, the one in MEDIUM_MARGIN to setIsChecked, and
     * others return false; a non-Boolean value fails the cast.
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
     * Sets bit 0x1 under the lock, notifies listeners of the LARGE_MARGIN property and schedules a
     * rebind.
     */
    @Override
    public void setIsNight(@Nullable Boolean IsNight) {
        this.mIsNight = IsNight;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(unnamed.LayoutConstants.LARGE_MARGIN);
        super.requestRebind();
    }
    /**
     * Only stores the value; no dirty bit or rebind follows.
     */
    public void setIsChecked(@Nullable Boolean IsChecked) {
        this.mIsChecked = IsChecked;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Snapshots and clears the flags under the lock. Example: invalidateAll leaves 0x4 and 0x4 &
     * 0x5 is nonzero, so with the flag still null both ChangeSkinUtils calls receive false; a
     * later setIsNight(true) leaves 0x1, and they receive true.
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

        if ((dirtyFlags & 0x5L) != 0) {



                // Null is read as false, the day styling.
                if (isNight != null) {
                    // read isNight
                    isNightValue = isNight;
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            ChangeSkinUtils.setDividerColor(this.dividerView, isNightValue);
            ChangeSkinUtils.setBase666To858B96ColorBA(this.titleText, isNightValue);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
