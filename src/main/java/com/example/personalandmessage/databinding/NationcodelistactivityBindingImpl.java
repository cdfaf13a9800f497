/*
 * Binds the nation code picker screen and applies the day or night skin to its search box, list,
 * containers, back button, header text and status bar view. The views carrying binding tags fill
 * slots 0 to 5 of an eleven-slot array. The search icon, search field, close icon, letter index
 * and bubble are found by id in slots 6 to 10. setIsNight marks bit 0 and invalidateAll marks bit
 * 1, and executeBindings clears both under the lock before recolouring.
 */
package com.example.personalandmessage.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.personalandmessage.R;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.view.LetterView;
import com.pulltorefresh.library.PullToRefreshListView;

import unnamed.BindingPropertyIds;

public class NationcodelistactivityBindingImpl extends NationcodelistactivityBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps the five id-only views to slots 6 to 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_search, 6);
        sViewsWithIds.put(R.id.et_search, 7);
        sViewsWithIds.put(R.id.iv_close, 8);
        sViewsWithIds.put(R.id.letterView, 9);
        sViewsWithIds.put(R.id.bubble, 10);
    }
    public final RelativeLayout rootLayout;

    public NationcodelistactivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eleven slots, indexes 0 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public NationcodelistactivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the parent constructor's parameter order, and the 0 means no
        // observable fields are registered.
        super(bindingComponent, root, 0
            , (TextView) bindings[10]
            , (RelativeLayout) bindings[4]
            , (EditText) bindings[7]
            , (ImageView) bindings[8]
            , (ImageView) bindings[6]
            , (LetterView) bindings[9]
            , (PullToRefreshListView) bindings[5]
            , (RelativeLayout) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            );
        this.searchBackground.setTag(null);
        this.pullToRefreshList.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backButton.setTag(null);
        this.headerText.setTag(null);
        this.statusBarView.setTag(null);
        setRootTag(root);
        // The first pass runs with mIsNight false and so draws the day skin.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 falls in the 0x3 mask, so all six skin calls run on the next pass.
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
    public boolean setVariable(int variableId, Object variable)  {
        // A null value for the isNight id throws NullPointerException when unboxed for the
        // primitive setter.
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
    public void setIsNight(boolean isNight) {
        this.mIsNight = isNight;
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
        // The bits are copied and zeroed under the lock, so a setter that runs mid-pass triggers
        // another rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isNight = mIsNight;

        if ((dirtyFlags & 0x3L) != 0) {
            // searchBackground gets the round background variant, and the list and layouts get the
            // plain background.
            ChangeSkinUtils.setRoundBgBG(this.searchBackground, isNight);
            ChangeSkinUtils.setBaseBackgroundCl(this.pullToRefreshList, isNight);
            // The root and the back button take the same plain background as the list.
            ChangeSkinUtils.setBaseBackgroundCl(this.rootLayout, isNight);
            ChangeSkinUtils.setBaseBackgroundCl(this.backButton, isNight);
            ChangeSkinUtils.set333ToCCCColorBA(this.headerText, isNight);
            // statusBarView gets a background, not a text colour, unlike headerText above.
            ChangeSkinUtils.setBaseBackgroundCl(this.statusBarView, isNight);
        }
    }
    // bit 0: isNight changed, bit 1: full rebind requested
    public long mDirtyFlags = 0xffffffffffffffffL;
}
