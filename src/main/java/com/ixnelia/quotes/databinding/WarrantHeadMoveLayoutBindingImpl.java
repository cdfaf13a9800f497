/*
 * Binds the warrant list header. Sixteen clickable header views each get a numbered click listener
 * that passes its number to the fragment's onSortClicked. Seventeen text views are recoloured
 * through ChangeSkinUtils.setBase666 from the night flag. setIsNight and setFragment store their
 * value, set a bit in mDirtyFlags and request a rebind; executeBindings later takes and clears
 * those bits and updates only the views those bits cover. Listeners are attached on the
 * full-invalidate bit that the constructor sets, and the fragment is read fresh on each click in
 * onItemClick, so replacing the fragment needs no rebind.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixnelia.quotes.R;

/**
 * Serves as the callback for every BindingPositionClickListener it creates, so all sixteen header
 * clicks arrive in onItemClick with their own number.
 */
public class WarrantHeadMoveLayoutBindingImpl extends WarrantHeadMoveLayoutBinding implements unnamed.BindingPositionClickListener.ItemClickCallback {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView1;
    @NonNull
    public final android.widget.LinearLayout mboundView11;
    @NonNull
    public final android.widget.LinearLayout mboundView14;
    // listeners
    public final android.view.View.OnClickListener mCallback12;
    /**
     * Each listener is final and built once in the constructor with its own number from 1 to 16;
     * that number, not the field, decides which case of onItemClick runs.
     */
    public final android.view.View.OnClickListener mCallback8;
    public final android.view.View.OnClickListener mCallback16;
    public final android.view.View.OnClickListener mCallback3;
    public final android.view.View.OnClickListener mCallback15;
    public final android.view.View.OnClickListener mCallback1;
    public final android.view.View.OnClickListener mCallback9;
    public final android.view.View.OnClickListener mCallback5;
    public final android.view.View.OnClickListener mCallback4;
    public final android.view.View.OnClickListener mCallback10;
    public final android.view.View.OnClickListener mCallback6;
    public final android.view.View.OnClickListener mCallback2;
    public final android.view.View.OnClickListener mCallback13;
    public final android.view.View.OnClickListener mCallback11;
    public final android.view.View.OnClickListener mCallback7;
    public final android.view.View.OnClickListener mCallback14;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // left_slip is found through this table instead of a binding tag, and its slot 34 is what
        // the constructor passes to the base class as the only ImageView.
        sViewsWithIds.put(R.id.left_slip, 34);
    }

    public WarrantHeadMoveLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 35 is the size of the bindings array: slots 0 to 33 come from tagged views and slot 34
        // from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }

    public WarrantHeadMoveLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable local fields this binding watches, which is why
        // onFieldChange has nothing to handle; each slot's cast must match the view type in the
        // layout or construction fails with ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[3]
            );
        // Clearing the tag removes the marker that mapBindings used to locate each view, leaving
        // the view's tag free for other use.
        this.codeLayout.setTag(null);
        this.codeText.setTag(null);
        this.nameLayout.setTag(null);
        this.nameText.setTag(null);
        this.changeLayout.setTag(null);
        this.changeText.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[0];
        this.mboundView1.setTag(null);
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView14 = (android.widget.LinearLayout) bindings[29];
        this.mboundView14.setTag(null);
        this.lastPriceLayout.setTag(null);
        this.lastPriceText.setTag(null);
        this.priceText.setTag(null);
        this.changeRateText.setTag(null);
        this.highText.setTag(null);
        this.lowText.setTag(null);
        this.closeText.setTag(null);
        this.openText.setTag(null);
        this.prevCloseText.setTag(null);
        this.volumeText.setTag(null);
        this.turnoverText.setTag(null);
        this.spreadText.setTag(null);
        this.premiumText.setTag(null);
        this.effectiveText.setTag(null);
        this.leverageText.setTag(null);
        this.conversionText.setTag(null);
        this.strikeText.setTag(null);
        this.expiryText.setTag(null);
        this.issuerText.setTag(null);
        this.sortPriceLayout.setTag(null);
        this.sortChangeLayout.setTag(null);
        this.sortVolumeLayout.setTag(null);
        this.sortTurnoverLayout.setTag(null);
        this.sortHighLayout.setTag(null);
        this.sortLowLayout.setTag(null);
        // Records this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback12 = new unnamed.BindingPositionClickListener(this, 12);
        // The listeners must exist before invalidateAll below, because the first executeBindings
        // pass attaches them to the views.
        mCallback8 = new unnamed.BindingPositionClickListener(this, 8);
        mCallback16 = new unnamed.BindingPositionClickListener(this, 16);
        mCallback3 = new unnamed.BindingPositionClickListener(this, 3);
        mCallback15 = new unnamed.BindingPositionClickListener(this, 15);
        mCallback1 = new unnamed.BindingPositionClickListener(this, 1);
        mCallback9 = new unnamed.BindingPositionClickListener(this, 9);
        mCallback5 = new unnamed.BindingPositionClickListener(this, 5);
        mCallback4 = new unnamed.BindingPositionClickListener(this, 4);
        mCallback10 = new unnamed.BindingPositionClickListener(this, 10);
        mCallback6 = new unnamed.BindingPositionClickListener(this, 6);
        mCallback2 = new unnamed.BindingPositionClickListener(this, 2);
        mCallback13 = new unnamed.BindingPositionClickListener(this, 13);
        mCallback11 = new unnamed.BindingPositionClickListener(this, 11);
        mCallback7 = new unnamed.BindingPositionClickListener(this, 7);
        mCallback14 = new unnamed.BindingPositionClickListener(this, 14);
        // Replaces the all-ones initial mDirtyFlags with 0x4 and schedules the first pass; since
        // 0x4 & 5 is non-zero, that pass both attaches the listeners and applies the skin.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Plain assignment is enough because the full-invalidate bit by itself drives both
                // blocks of executeBindings.
                mDirtyFlags = 0x4L;
        }
        // Schedules a later executeBindings pass instead of running it inline, so several setter
        // calls can be handled in one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the fragment bit that executeBindings does
            // not test.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than isNight or fragment returns false and changes nothing; a value of the
        // wrong type fails at the cast with ClassCastException.
        boolean variableSet = true;
        if (unnamed.BindingPropertyIds.isNight == variableId) {
            setIsNight((java.lang.Boolean) variable);
        }
        else if (unnamed.BindingPropertyIds.fragment == variableId) {
            setFragment((com.ixnelia.quotes.quotes.warrant.WarrantDataBindingFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsNight(@Nullable java.lang.Boolean IsNight) {
        // The field is written before the bit is set, so a pass that sees bit 0x1 also sees the
        // new value.
        this.mIsNight = IsNight;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that isNight changed, then requests the rebind that
        // recolours the text views.
        notifyPropertyChanged(unnamed.BindingPropertyIds.isNight);
        super.requestRebind();
    }
    @Override
    public void setFragment(@Nullable com.ixnelia.quotes.quotes.warrant.WarrantDataBindingFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Neither block of executeBindings tests bit 0x2. For example, setFragment alone
            // leaves dirtyFlags at 0x2, and both 0x2 & 0x4 and 0x2 & 5 are 0, so no view is
            // touched; the new fragment is used from the next click on.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(unnamed.BindingPropertyIds.fragment);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, since the base constructor was given 0 fields, so no field change
        // can mark this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the same lock the setters use; a setter that
            // runs after this point sets a fresh bit and causes another pass, so its change is not
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean IsNight = mIsNight;

        boolean IsNightApDynamicIsNightJavaLangObjectNull = false;
        boolean IsNightApDynamicBooleanFalse = false;

        // A null isNight leaves the flag false, so the skin helper gets the day value; for
        // example, setIsNight(null) still recolours, with false.
        IsNightApDynamicIsNightJavaLangObjectNull = (IsNight) != (null);
        if (IsNightApDynamicIsNightJavaLangObjectNull) {


            IsNightApDynamicBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(IsNight);
        }
        // Only the full-invalidate bit attaches the listeners; because they are final and never
        // replaced, doing this once per invalidateAll is enough.
        if ((dirtyFlags & 0x4L) != 0) {

            this.codeLayout.setOnClickListener(mCallback3);
            this.codeText.setOnClickListener(mCallback10);
            this.nameLayout.setOnClickListener(mCallback13);
            this.nameText.setOnClickListener(mCallback16);
            this.changeLayout.setOnClickListener(mCallback14);
            this.changeText.setOnClickListener(mCallback8);
            this.mboundView11.setOnClickListener(mCallback6);
            this.mboundView14.setOnClickListener(mCallback15);
            this.lastPriceLayout.setOnClickListener(mCallback4);
            this.lastPriceText.setOnClickListener(mCallback12);
            this.sortPriceLayout.setOnClickListener(mCallback1);
            this.sortChangeLayout.setOnClickListener(mCallback7);
            this.sortVolumeLayout.setOnClickListener(mCallback9);
            this.sortTurnoverLayout.setOnClickListener(mCallback11);
            this.sortHighLayout.setOnClickListener(mCallback5);
            this.sortLowLayout.setOnClickListener(mCallback2);
        }
        // 5 is 0x1 | 0x4, so views are recoloured when isNight changed or on a full invalidate;
        // for example, dirtyFlags 0x1 gives 1 & 5 = 1, which recolours without reattaching
        // listeners.
        if ((dirtyFlags & 5) != 0) {

            com.evdevan.comm.utils.ChangeSkinUtils.setBase666(this.priceText, IsNightApDynamicBooleanFalse);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase666(this.changeRateText, IsNightApDynamicBooleanFalse);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase666(this.highText, IsNightApDynamicBooleanFalse);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase666(this.lowText, IsNightApDynamicBooleanFalse);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase666(this.closeText, IsNightApDynamicBooleanFalse);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase666(this.openText, IsNightApDynamicBooleanFalse);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase666(this.prevCloseText, IsNightApDynamicBooleanFalse);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase666(this.volumeText, IsNightApDynamicBooleanFalse);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase666(this.turnoverText, IsNightApDynamicBooleanFalse);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase666(this.spreadText, IsNightApDynamicBooleanFalse);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase666(this.premiumText, IsNightApDynamicBooleanFalse);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase666(this.effectiveText, IsNightApDynamicBooleanFalse);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase666(this.leverageText, IsNightApDynamicBooleanFalse);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase666(this.conversionText, IsNightApDynamicBooleanFalse);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase666(this.strikeText, IsNightApDynamicBooleanFalse);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase666(this.expiryText, IsNightApDynamicBooleanFalse);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase666(this.issuerText, IsNightApDynamicBooleanFalse);
        }
    }
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // The fragment is read at click time, so the current one is used; if none has been set,
        // the click is dropped.
        com.ixnelia.quotes.quotes.warrant.WarrantDataBindingFragment fragment = mFragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;



        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {
            // Each case forwards its own number, so the fragment tells the views apart by that id.
            // Tapping sortPriceLayout fires mCallback1 and calls onSortClicked(view, 1); tapping
            // codeLayout fires mCallback3 and passes 3. An id outside 1 to 16 matches no case and
            // does nothing.
            switch (sourceId) {
                case 12: {
                    fragment.onSortClicked(callbackArg_0, 12);
                    break;
                }
                case 8: {
                    fragment.onSortClicked(callbackArg_0, 8);
                    break;
                }
                case 16: {
                    fragment.onSortClicked(callbackArg_0, 16);
                    break;
                }
                case 3: {
                    fragment.onSortClicked(callbackArg_0, 3);
                    break;
                }
                case 15: {
                    fragment.onSortClicked(callbackArg_0, 15);
                    break;
                }
                case 1: {
                    fragment.onSortClicked(callbackArg_0, 1);
                    break;
                }
                case 9: {
                    fragment.onSortClicked(callbackArg_0, 9);
                    break;
                }
                case 5: {
                    fragment.onSortClicked(callbackArg_0, 5);
                    break;
                }
                case 4: {
                    fragment.onSortClicked(callbackArg_0, 4);
                    break;
                }
                case 10: {
                    fragment.onSortClicked(callbackArg_0, 10);
                    break;
                }
                case 6: {
                    fragment.onSortClicked(callbackArg_0, 6);
                    break;
                }
                case 2: {
                    fragment.onSortClicked(callbackArg_0, 2);
                    break;
                }
                case 13: {
                    fragment.onSortClicked(callbackArg_0, 13);
                    break;
                }
                case 11: {
                    fragment.onSortClicked(callbackArg_0, 11);
                    break;
                }
                case 7: {
                    fragment.onSortClicked(callbackArg_0, 7);
                    break;
                }
                case 14: {
                    fragment.onSortClicked(callbackArg_0, 14);
                    break;
                }
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): IsNight
        flag 1 (0x2L): Fragment
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
