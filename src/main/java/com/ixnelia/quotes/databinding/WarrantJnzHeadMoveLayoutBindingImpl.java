/*
 * Binds a header row of 16 clickable sort columns and routes each click to
 * JieNeiZhengBindingFragment.onSortItemClick with that column's number. The constructor takes a
 * 34-slot view array and stores roots and layouts for columns 4 to 16, while columns 1 to 3 arrive
 * through the base class. It then creates one BindingPositionClickListener per column, each
 * holding this binding and a number from 1 to 16. The mask bits are 0x1 isNight, 0x2
 * headSlipListener and 0x4 invalidate all. executeBindings attaches the listeners only on a full
 * invalidate and recolors the 16 column texts with ChangeSkinUtils.setBase666 when isNight
 * changes. onItemClick reads headSlipListener at the moment of the click.
 */
package com.ixnelia.quotes.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.quotes.quotes.warrant.JieNeiZhengBindingFragment;

import unnamed.BindingPropertyIds;
import unnamed.BindingPositionClickListener;

public class WarrantJnzHeadMoveLayoutBindingImpl extends WarrantJnzHeadMoveLayoutBinding  implements BindingPositionClickListener.ItemClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The layout includes no other layouts, so there is no included binding to link or forward
        // to.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // left_slip gets slot 33, the last of the 34 slots, and is passed to the base constructor
        // as an ImageView.
        sViewsWithIds.put(com.ixnelia.quotes.R.id.left_slip, 33);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    /**
     * Column layouts 4 to 16 are held here and sit at the odd slots 7 to 31, each followed by its
     * text view at the next even slot. The layouts for columns 1 to 3 and all 16 text views are
     * fields of the base class.
     */
    @NonNull
    public final android.widget.LinearLayout sortColumn6Layout;
    @NonNull
    public final android.widget.LinearLayout sortColumn7Layout;
    @NonNull
    public final android.widget.LinearLayout sortColumn8Layout;
    @NonNull
    public final android.widget.LinearLayout sortColumn9Layout;
    @NonNull
    public final android.widget.LinearLayout sortColumn10Layout;
    @NonNull
    public final android.widget.LinearLayout sortColumn11Layout;
    @NonNull
    public final android.widget.LinearLayout sortColumn12Layout;
    @NonNull
    public final android.widget.LinearLayout sortColumn13Layout;
    @NonNull
    public final android.widget.LinearLayout sortColumn14Layout;
    @NonNull
    public final android.widget.LinearLayout sortColumn15Layout;
    @NonNull
    public final android.widget.LinearLayout sortColumn16Layout;
    @NonNull
    public final android.widget.LinearLayout sortColumn4Layout;
    @NonNull
    public final android.widget.LinearLayout sortColumn5Layout;
    // listeners
    public final android.view.View.OnClickListener sortColumn7Listener;
    /**
     * Each listener is final and created once in the constructor. Replacing the fragment therefore
     * never requires new listeners, because onItemClick looks up the fragment at click time.
     */
    public final android.view.View.OnClickListener sortColumn5Listener;
    public final android.view.View.OnClickListener sortColumn3Listener;
    public final android.view.View.OnClickListener sortColumn15Listener;
    public final android.view.View.OnClickListener sortColumn1Listener;
    public final android.view.View.OnClickListener sortColumn13Listener;
    public final android.view.View.OnClickListener sortColumn11Listener;
    public final android.view.View.OnClickListener sortColumn9Listener;
    public final android.view.View.OnClickListener sortColumn8Listener;
    public final android.view.View.OnClickListener sortColumn16Listener;
    public final android.view.View.OnClickListener sortColumn6Listener;
    public final android.view.View.OnClickListener sortColumn14Listener;
    public final android.view.View.OnClickListener sortColumn4Listener;
    public final android.view.View.OnClickListener sortColumn12Listener;
    public final android.view.View.OnClickListener sortColumn2Listener;
    public final android.view.View.OnClickListener sortColumn10Listener;

    public WarrantJnzHeadMoveLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 34 slots, numbered 0 to 33.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    public WarrantJnzHeadMoveLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means this binding observes no child objects, which is why onFieldChange always
        // returns false. The cast order must match the base constructor's parameters.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            );
        this.sortColumn3Layout.setTag(null);
        // Slot 0 is the root LinearLayout, and it is kept here rather than in the base class.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.sortColumn6Layout = (android.widget.LinearLayout) bindings[11];
        this.sortColumn6Layout.setTag(null);
        this.sortColumn7Layout = (android.widget.LinearLayout) bindings[13];
        this.sortColumn7Layout.setTag(null);
        this.sortColumn8Layout = (android.widget.LinearLayout) bindings[15];
        this.sortColumn8Layout.setTag(null);
        this.sortColumn9Layout = (android.widget.LinearLayout) bindings[17];
        this.sortColumn9Layout.setTag(null);
        this.sortColumn10Layout = (android.widget.LinearLayout) bindings[19];
        this.sortColumn10Layout.setTag(null);
        this.sortColumn11Layout = (android.widget.LinearLayout) bindings[21];
        this.sortColumn11Layout.setTag(null);
        this.sortColumn12Layout = (android.widget.LinearLayout) bindings[23];
        this.sortColumn12Layout.setTag(null);
        this.sortColumn13Layout = (android.widget.LinearLayout) bindings[25];
        this.sortColumn13Layout.setTag(null);
        this.sortColumn14Layout = (android.widget.LinearLayout) bindings[27];
        this.sortColumn14Layout.setTag(null);
        this.sortColumn15Layout = (android.widget.LinearLayout) bindings[29];
        this.sortColumn15Layout.setTag(null);
        this.sortColumn16Layout = (android.widget.LinearLayout) bindings[31];
        this.sortColumn16Layout.setTag(null);
        this.sortColumn4Layout = (android.widget.LinearLayout) bindings[7];
        this.sortColumn4Layout.setTag(null);
        this.sortColumn5Layout = (android.widget.LinearLayout) bindings[9];
        this.sortColumn5Layout.setTag(null);
        // Tags are cleared only on views that receive an expression. left_slip, which only has an
        // id, keeps its tag.
        this.sortColumn3Text.setTag(null);
        this.sortColumn4Text.setTag(null);
        this.sortColumn11Text.setTag(null);
        this.sortColumn16Text.setTag(null);
        this.sortColumn14Text.setTag(null);
        this.sortColumn9Text.setTag(null);
        this.sortColumn13Text.setTag(null);
        this.sortColumn15Text.setTag(null);
        this.sortColumn7Text.setTag(null);
        this.sortColumn1Text.setTag(null);
        this.sortColumn8Text.setTag(null);
        this.sortColumn10Text.setTag(null);
        this.sortColumn12Text.setTag(null);
        this.sortColumn5Text.setTag(null);
        this.sortColumn2Text.setTag(null);
        this.sortColumn6Text.setTag(null);
        this.sortColumn1Layout.setTag(null);
        this.sortColumn2Layout.setTag(null);
        // Stores this binding on the root so it can be looked up again from that view.
        setRootTag(root);
        // listeners
        sortColumn7Listener = new BindingPositionClickListener(this, 7);
        // Each number from 1 to 16 matches one case in onItemClick. Reusing a number for two
        // columns would make both report the same column.
        sortColumn5Listener = new BindingPositionClickListener(this, 5);
        sortColumn3Listener = new BindingPositionClickListener(this, 3);
        sortColumn15Listener = new BindingPositionClickListener(this, 15);
        sortColumn1Listener = new BindingPositionClickListener(this, 1);
        sortColumn13Listener = new BindingPositionClickListener(this, 13);
        sortColumn11Listener = new BindingPositionClickListener(this, 11);
        sortColumn9Listener = new BindingPositionClickListener(this, 9);
        sortColumn8Listener = new BindingPositionClickListener(this, 8);
        sortColumn16Listener = new BindingPositionClickListener(this, 16);
        sortColumn6Listener = new BindingPositionClickListener(this, 6);
        sortColumn14Listener = new BindingPositionClickListener(this, 14);
        sortColumn4Listener = new BindingPositionClickListener(this, 4);
        sortColumn12Listener = new BindingPositionClickListener(this, 12);
        sortColumn2Listener = new BindingPositionClickListener(this, 2);
        sortColumn10Listener = new BindingPositionClickListener(this, 10);
        // Sets 0x4, the only bit that attaches the click listeners, so they are wired on the first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x4 instead of ORing it, since a full pass already covers the isNight
                // and headSlipListener bits.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // There are no nested bindings to ask, so only this binding's own mask decides the answer.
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
        // Two ids are accepted. headSlipListener must be a JieNeiZhengBindingFragment or null,
        // otherwise the cast throws.
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((Boolean) variable);
        }
        else if (BindingPropertyIds.headSlipListener == variableId) {
            setHeadSlipListener((JieNeiZhengBindingFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsNight(@Nullable Boolean IsNight) {
        // A null value is stored as is and read as false in executeBindings.
        this.isNight = IsNight;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingPropertyIds.isNight);
        super.requestRebind();
    }
    @Override
    public void setHeadSlipListener(@Nullable JieNeiZhengBindingFragment headSlipListener) {
        // Bit 0x2 is tested by neither block of executeBindings. The new fragment takes effect at
        // the next click, because onItemClick reads this field then.
        this.headSlipListener = headSlipListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingPropertyIds.headSlipListener);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered (the count passed to super is 0), so no change
        // callback applies.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and zeroed under one lock, so bits set by a concurrent setter
            // stay for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isNight = this.isNight;
        boolean isNightBooleanValue = false;

        // Mask 0x5 covers isNight (0x1) and invalidate-all (0x4). With only headSlipListener set,
        // dirtyFlags is 0x2 and 0x2 & 0x5 = 0, so nothing is read or recolored.
        if ((dirtyFlags & 0x5L) != 0) {

                if (isNight != null) {
                    // read isNight.booleanValue()
                    isNightBooleanValue = isNight.booleanValue();
                }
        }
        // Runs only after invalidateAll. setOnClickListener also makes each column layout
        // clickable, and the same final listeners are attached again on each full pass.
        if ((dirtyFlags & 0x4L) != 0) {

            this.sortColumn3Layout.setOnClickListener(sortColumn3Listener);
            this.sortColumn6Layout.setOnClickListener(sortColumn6Listener);
            this.sortColumn7Layout.setOnClickListener(sortColumn7Listener);
            this.sortColumn8Layout.setOnClickListener(sortColumn8Listener);
            this.sortColumn9Layout.setOnClickListener(sortColumn9Listener);
            this.sortColumn10Layout.setOnClickListener(sortColumn10Listener);
            this.sortColumn11Layout.setOnClickListener(sortColumn11Listener);
            this.sortColumn12Layout.setOnClickListener(sortColumn12Listener);
            this.sortColumn13Layout.setOnClickListener(sortColumn13Listener);
            this.sortColumn14Layout.setOnClickListener(sortColumn14Listener);
            this.sortColumn15Layout.setOnClickListener(sortColumn15Listener);
            this.sortColumn16Layout.setOnClickListener(sortColumn16Listener);
            this.sortColumn4Layout.setOnClickListener(sortColumn4Listener);
            this.sortColumn5Layout.setOnClickListener(sortColumn5Listener);
            this.sortColumn1Layout.setOnClickListener(sortColumn1Listener);
            this.sortColumn2Layout.setOnClickListener(sortColumn2Listener);
        }
        // Every one of the 16 column texts gets the same setBase666 call. A new column text must
        // be added here to follow the skin.
        if ((dirtyFlags & 0x5L) != 0) {

            com.evdevan.comm.utils.ChangeSkinUtils.setBase666(this.sortColumn3Text, isNightBooleanValue);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase666(this.sortColumn4Text, isNightBooleanValue);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase666(this.sortColumn11Text, isNightBooleanValue);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase666(this.sortColumn16Text, isNightBooleanValue);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase666(this.sortColumn14Text, isNightBooleanValue);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase666(this.sortColumn9Text, isNightBooleanValue);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase666(this.sortColumn13Text, isNightBooleanValue);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase666(this.sortColumn15Text, isNightBooleanValue);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase666(this.sortColumn7Text, isNightBooleanValue);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase666(this.sortColumn1Text, isNightBooleanValue);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase666(this.sortColumn8Text, isNightBooleanValue);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase666(this.sortColumn10Text, isNightBooleanValue);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase666(this.sortColumn12Text, isNightBooleanValue);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase666(this.sortColumn5Text, isNightBooleanValue);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase666(this.sortColumn2Text, isNightBooleanValue);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase666(this.sortColumn6Text, isNightBooleanValue);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int callbackId, View view) {
        // localize variables for thread safety
        JieNeiZhengBindingFragment fragment = headSlipListener;

        // Holds true when the fragment is non-null, despite its name. A click made before
        // setHeadSlipListener, or after it is set to null, is dropped.
        boolean fragmentJavaLangObjectNull = false;

        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {

            // the callback id is the sort column passed on to the fragment
            switch(callbackId) {
                // Each case passes its own number on unchanged. A callbackId outside 1 to 16
                // matches no case and does nothing.
                case 1: {
                    android.view.View _fragment = view;
                    fragment.onSortItemClick(_fragment, 1);
                    break;
                }
                case 2: {
                    android.view.View _fragment = view;
                    fragment.onSortItemClick(_fragment, 2);
                    break;
                }
                case 3: {
                    android.view.View _fragment = view;
                    fragment.onSortItemClick(_fragment, 3);
                    break;
                }
                case 4: {
                    android.view.View _fragment = view;
                    fragment.onSortItemClick(_fragment, 4);
                    break;
                }
                case 5: {
                    android.view.View _fragment = view;
                    fragment.onSortItemClick(_fragment, 5);
                    break;
                }
                case 6: {
                    android.view.View _fragment = view;
                    fragment.onSortItemClick(_fragment, 6);
                    break;
                }
                case 7: {
                    android.view.View _fragment = view;
                    fragment.onSortItemClick(_fragment, 7);
                    break;
                }
                case 8: {
                    android.view.View _fragment = view;
                    fragment.onSortItemClick(_fragment, 8);
                    break;
                }
                case 9: {
                    android.view.View _fragment = view;
                    fragment.onSortItemClick(_fragment, 9);
                    break;
                }
                case 10: {
                    android.view.View _fragment = view;
                    fragment.onSortItemClick(_fragment, 10);
                    break;
                }
                case 11: {
                    android.view.View _fragment = view;
                    fragment.onSortItemClick(_fragment, 11);
                    break;
                }
                case 12: {
                    android.view.View _fragment = view;
                    fragment.onSortItemClick(_fragment, 12);
                    break;
                }
                case 13: {
                    android.view.View _fragment = view;
                    fragment.onSortItemClick(_fragment, 13);
                    break;
                }
                case 14: {
                    android.view.View _fragment = view;
                    fragment.onSortItemClick(_fragment, 14);
                    break;
                }
                case 15: {
                    android.view.View _fragment = view;
                    fragment.onSortItemClick(_fragment, 15);
                    break;
                }
                case 16: {
                    android.view.View _fragment = view;
                    fragment.onSortItemClick(_fragment, 16);
                    break;
                }
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
