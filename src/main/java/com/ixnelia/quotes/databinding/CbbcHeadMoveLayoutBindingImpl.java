/*
 * Binds a header row of sort tabs to a CBBCDataBindingFragment and a night flag. The constructor
 * takes the row's views from the bindings array that mapBindings fills from root, clears their
 * tags, creates nineteen BindingPositionClickListener objects numbered 1 to 19 and calls
 * invalidateAll. executeBindings attaches those listeners only on a full invalidation, and
 * restyles the twenty header texts whenever the night flag changes or a full invalidation is
 * pending. onItemClick, the callback the listeners are built with, takes a number from 1 to 19 and
 * forwards it with the clicked view to the fragment's onSortTabClick. mDirtyFlags, guarded by
 * synchronized(this), is the state shared by the setters, invalidateAll and executeBindings.
 */
package com.ixnelia.quotes.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evdevan.comm.utils.ChangeSkinUtils;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.quotes.warrant.CBBCDataBindingFragment;

import unnamed.BindingPropertyIds;
import unnamed.BindingPositionClickListener;

public class CbbcHeadMoveLayoutBindingImpl extends CbbcHeadMoveLayoutBinding implements BindingPositionClickListener.ItemClickCallback {

    /**
     * No layouts are included into this one, so mapBindings gets null here and every slot holds a
     * plain view.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Views that have an id but no binding expression get slots after the bound ones, so the slot
     * count passed to mapBindings must cover them too.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The ImageView left_slip lands in bindings[40] and the LinearLayout ll_lb in
        // bindings[41]; the constructor passes both to the base class and never gives them a
        // listener or a style.
        sViewsWithIds.put(R.id.left_slip, 40);
        sViewsWithIds.put(R.id.ll_lb, 41);
    }

    // views
    @NonNull
    public final LinearLayout clickableLayout0;
    /**
     * Views kept only by this class; each name's suffix is the slot it was read from, e.g.
     * clickableLayout11 is bindings[11].
     */
    @NonNull
    public final LinearLayout clickableLayout11;
    @NonNull
    public final LinearLayout clickableLayout15;
    @NonNull
    public final LinearLayout clickableLayout21;
    @NonNull
    public final LinearLayout clickableLayout13;
    @NonNull
    public final LinearLayout clickableLayout29;
    @NonNull
    public final LinearLayout clickableLayout37;
    // listeners
    public final View.OnClickListener clickListener4;
    /**
     * A listener's suffix is the number it was built with, not the slot of the view it serves;
     * executeBindings does the pairing, so clickListener5 ends up on sortLayout9 and
     * clickListener6 on clickableLayout11.
     */
    public final View.OnClickListener clickListener16;
    public final View.OnClickListener clickListener12;
    public final View.OnClickListener clickListener7;
    public final View.OnClickListener clickListener19;
    public final View.OnClickListener clickListener5;
    public final View.OnClickListener clickListener13;
    public final View.OnClickListener clickListener1;
    public final View.OnClickListener clickListener8;
    public final View.OnClickListener clickListener6;
    public final View.OnClickListener clickListener2;
    public final View.OnClickListener clickListener14;
    public final View.OnClickListener clickListener9;
    public final View.OnClickListener clickListener17;
    public final View.OnClickListener clickListener15;
    public final View.OnClickListener clickListener3;
    public final View.OnClickListener clickListener11;
    public final View.OnClickListener clickListener10;
    public final View.OnClickListener clickListener18;

    /**
     * mapBindings builds a 42-slot array from root: slots 0 to 39 are the views whose tags the
     * other constructor clears, and slots 40 and 41 come from sViewsWithIds.
     */
    public CbbcHeadMoveLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }
    public CbbcHeadMoveLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class takes the views in its own parameter order, not slot order, and each is
        // cast on the way; an index pointing at a view of another type throws ClassCastException
        // here.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[3]
            );
        // Clears the tag mapBindings used to find the view in the array, leaving the view's tag
        // free for other code.
        this.sortLayout5.setTag(null);
        this.sortLayout25.setTag(null);
        this.sortLayout35.setTag(null);
        this.sortLayout31.setTag(null);
        this.sortLayout19.setTag(null);
        this.sortLayout33.setTag(null);
        this.clickableLayout0 = (android.widget.LinearLayout) bindings[0];
        this.clickableLayout0.setTag(null);
        this.clickableLayout11 = (android.widget.LinearLayout) bindings[11];
        this.clickableLayout11.setTag(null);
        this.clickableLayout13 = (android.widget.LinearLayout) bindings[13];
        this.clickableLayout13.setTag(null);
        this.clickableLayout15 = (android.widget.LinearLayout) bindings[15];
        this.clickableLayout15.setTag(null);
        this.clickableLayout21 = (android.widget.LinearLayout) bindings[21];
        this.clickableLayout21.setTag(null);
        this.clickableLayout29 = (android.widget.LinearLayout) bindings[29];
        this.clickableLayout29.setTag(null);
        this.clickableLayout37 = (android.widget.LinearLayout) bindings[37];
        this.clickableLayout37.setTag(null);
        this.sortLayout7.setTag(null);
        this.headerText6.setTag(null);
        this.headerText8.setTag(null);
        this.headerText26.setTag(null);
        this.headerText36.setTag(null);
        this.headerText30.setTag(null);
        this.headerText32.setTag(null);
        this.headerText20.setTag(null);
        this.headerText38.setTag(null);
        this.headerText16.setTag(null);
        this.headerText39.setTag(null);
        this.headerText22.setTag(null);
        this.headerText14.setTag(null);
        this.headerText34.setTag(null);
        this.headerText2.setTag(null);
        this.headerText18.setTag(null);
        this.headerText28.setTag(null);
        this.headerText24.setTag(null);
        this.headerText10.setTag(null);
        this.headerText4.setTag(null);
        this.headerText12.setTag(null);
        this.sortLayout1.setTag(null);
        this.sortLayout17.setTag(null);
        this.sortLayout27.setTag(null);
        this.sortLayout23.setTag(null);
        this.sortLayout9.setTag(null);
        this.sortLayout3.setTag(null);
        // Stores this binding on the root view so the binding can later be found from that view.
        setRootTag(root);
        // listeners
        clickListener4 = new BindingPositionClickListener(this, 4);
        // The numbers 1 to 19 are exactly the cases onItemClick handles; a listener built with any
        // other number would land in its default branch and do nothing.
        clickListener16 = new BindingPositionClickListener(this, 16);
        clickListener12 = new BindingPositionClickListener(this, 12);
        clickListener7 = new BindingPositionClickListener(this, 7);
        clickListener19 = new BindingPositionClickListener(this, 19);
        clickListener5 = new BindingPositionClickListener(this, 5);
        clickListener13 = new BindingPositionClickListener(this, 13);
        clickListener1 = new BindingPositionClickListener(this, 1);
        clickListener8 = new BindingPositionClickListener(this, 8);
        clickListener6 = new BindingPositionClickListener(this, 6);
        clickListener2 = new BindingPositionClickListener(this, 2);
        clickListener14 = new BindingPositionClickListener(this, 14);
        clickListener9 = new BindingPositionClickListener(this, 9);
        clickListener17 = new BindingPositionClickListener(this, 17);
        clickListener15 = new BindingPositionClickListener(this, 15);
        clickListener3 = new BindingPositionClickListener(this, 3);
        clickListener11 = new BindingPositionClickListener(this, 11);
        clickListener10 = new BindingPositionClickListener(this, 10);
        clickListener18 = new BindingPositionClickListener(this, 18);
        // Called last so every final field above is assigned before a rebind is requested; it also
        // replaces the -1 initial flags with 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flags are assigned, not ORed: every test in executeBindings includes the 0x4 bit, so
        // pending 0x1 or 0x2 bits add nothing once 0x4 is set.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Schedules executeBindings; the flags set above decide how much of it runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including a lone 0x1 from setFragment, counts as pending, even though
        // executeBindings does no view work for that bit.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches on the id from BindingPropertyIds. A value of the wrong type throws
     * ClassCastException at the cast; an unknown id changes nothing and returns false so the
     * caller knows it was not handled.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingPropertyIds.fragment == variableId) {
            setFragment((com.ixnelia.quotes.quotes.warrant.CBBCDataBindingFragment) variable);
        }
        else if (BindingPropertyIds.isNight == variableId) {
            setIsNight((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The fragment is stored before the flag is raised. executeBindings never reads it, because
     * onItemClick reads mFragment at click time, so a new fragment, or null, takes effect on the
     * next click even before the rebind runs.
     */
    @Override
    public void setFragment(@Nullable com.ixnelia.quotes.quotes.warrant.CBBCDataBindingFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingPropertyIds.fragment);
        super.requestRebind();
    }
    /**
     * Null is accepted and is bound as false, because executeBindings unboxes it with
     * ViewDataBinding.safeUnbox.
     */
    @Override
    public void setIsNight(@Nullable java.lang.Boolean IsNight) {
        this.mIsNight = IsNight;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingPropertyIds.isNight);
        super.requestRebind();
    }

    /**
     * The base class is given 0 observed local fields, so no field changes are reported here and
     * false means nothing needs rebinding.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The flags are read and cleared in one locked step, so a setter that runs during this pass
     * raises a fresh bit and requests another pass instead of being lost.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean IsNight = mIsNight;
        boolean IsNightGetValue = false;
        // 0x6 selects isNight (0x2) or invalidateAll (0x4). Example: after only setFragment the
        // flags are 0x1, 0x1 & 0x6 = 0, so neither block below runs and the flag stays false
        // unused.
        if ((dirtyFlags & 0x6L) != 0) {
                IsNightGetValue = ViewDataBinding.safeUnbox(IsNight);
        }
        // Listeners never change, so they are attached only on a full invalidation. Tab numbers
        // follow the views' slot order: sortLayout1 gets 1, sortLayout3 2, sortLayout5 3,
        // clickableLayout11 6, sortLayout19 10 and clickableLayout37 19.
        if ((dirtyFlags & 0x4L) != 0) {
            this.sortLayout5.setOnClickListener(clickListener3);
            this.sortLayout25.setOnClickListener(clickListener13);
            this.sortLayout35.setOnClickListener(clickListener18);
            this.sortLayout31.setOnClickListener(clickListener16);
            this.sortLayout19.setOnClickListener(clickListener10);
            this.sortLayout33.setOnClickListener(clickListener17);
            this.clickableLayout11.setOnClickListener(clickListener6);
            this.clickableLayout13.setOnClickListener(clickListener7);
            this.clickableLayout15.setOnClickListener(clickListener8);
            this.clickableLayout21.setOnClickListener(clickListener11);
            this.clickableLayout29.setOnClickListener(clickListener15);
            this.clickableLayout37.setOnClickListener(clickListener19);
            this.sortLayout7.setOnClickListener(clickListener4);
            this.sortLayout1.setOnClickListener(clickListener1);
            this.sortLayout17.setOnClickListener(clickListener9);
            this.sortLayout27.setOnClickListener(clickListener14);
            this.sortLayout23.setOnClickListener(clickListener12);
            this.sortLayout9.setOnClickListener(clickListener5);
            this.sortLayout3.setOnClickListener(clickListener2);
        }
        // Every header text gets the same unboxed flag, so a null or false night value styles all
        // twenty the same way.
        if ((dirtyFlags & 0x6L) != 0) {
            ChangeSkinUtils.setBase666(this.headerText6, IsNightGetValue);
            ChangeSkinUtils.setBase666(this.headerText8, IsNightGetValue);
            ChangeSkinUtils.setBase666(this.headerText26, IsNightGetValue);
            ChangeSkinUtils.setBase666(this.headerText36, IsNightGetValue);
            ChangeSkinUtils.setBase666(this.headerText30, IsNightGetValue);
            ChangeSkinUtils.setBase666(this.headerText32, IsNightGetValue);
            ChangeSkinUtils.setBase666(this.headerText20, IsNightGetValue);
            ChangeSkinUtils.setBase666(this.headerText38, IsNightGetValue);
            ChangeSkinUtils.setBase666(this.headerText16, IsNightGetValue);
            ChangeSkinUtils.setBase666(this.headerText39, IsNightGetValue);
            ChangeSkinUtils.setBase666(this.headerText22, IsNightGetValue);
            ChangeSkinUtils.setBase666(this.headerText14, IsNightGetValue);
            ChangeSkinUtils.setBase666(this.headerText34, IsNightGetValue);
            ChangeSkinUtils.setBase666(this.headerText2, IsNightGetValue);
            ChangeSkinUtils.setBase666(this.headerText18, IsNightGetValue);
            ChangeSkinUtils.setBase666(this.headerText28, IsNightGetValue);
            ChangeSkinUtils.setBase666(this.headerText24, IsNightGetValue);
            ChangeSkinUtils.setBase666(this.headerText10, IsNightGetValue);
            ChangeSkinUtils.setBase666(this.headerText4, IsNightGetValue);
            ChangeSkinUtils.setBase666(this.headerText12, IsNightGetValue);
        }
    }
    // callback impls: the callback id is passed on to the fragment as the sort tab
    @Override
    public final void onItemClick(int __internalCallbackId, android.view.View item) {
        // Each case copies mFragment into a local once, checks it for null and passes its own
        // number on; with no fragment set the click is dropped. Example: a tap on sortLayout9,
        // whose listener was built with 5, reaches here as 5 and becomes
        // fragment.onSortTabClick(item, 5).
        switch (__internalCallbackId) {
            case 1: {
                CBBCDataBindingFragment fragment = this.mFragment;
                if (fragment != null) {
                    fragment.onSortTabClick(item, 1);
                }
                return;
            }
            case 2: {
                CBBCDataBindingFragment fragment = this.mFragment;
                if (fragment != null) {
                    fragment.onSortTabClick(item, 2);
                }
                return;
            }
            case 3: {
                CBBCDataBindingFragment fragment = this.mFragment;
                if (fragment != null) {
                    fragment.onSortTabClick(item, 3);
                }
                return;
            }
            case 4: {
                CBBCDataBindingFragment fragment = this.mFragment;
                if (fragment != null) {
                    fragment.onSortTabClick(item, 4);
                }
                return;
            }
            case 5: {
                CBBCDataBindingFragment fragment = this.mFragment;
                if (fragment != null) {
                    fragment.onSortTabClick(item, 5);
                }
                return;
            }
            case 6: {
                CBBCDataBindingFragment fragment = this.mFragment;
                if (fragment != null) {
                    fragment.onSortTabClick(item, 6);
                }
                return;
            }
            case 7: {
                CBBCDataBindingFragment fragment = this.mFragment;
                if (fragment != null) {
                    fragment.onSortTabClick(item, 7);
                }
                return;
            }
            case 8: {
                CBBCDataBindingFragment fragment = this.mFragment;
                if (fragment != null) {
                    fragment.onSortTabClick(item, 8);
                }
                return;
            }
            case 9: {
                CBBCDataBindingFragment fragment = this.mFragment;
                if (fragment != null) {
                    fragment.onSortTabClick(item, 9);
                }
                return;
            }
            case 10: {
                CBBCDataBindingFragment fragment = this.mFragment;
                if (fragment != null) {
                    fragment.onSortTabClick(item, 10);
                }
                return;
            }
            case 11: {
                CBBCDataBindingFragment fragment = this.mFragment;
                if (fragment != null) {
                    fragment.onSortTabClick(item, 11);
                }
                return;
            }
            case 12: {
                CBBCDataBindingFragment fragment = this.mFragment;
                if (fragment != null) {
                    fragment.onSortTabClick(item, 12);
                }
                return;
            }
            case 13: {
                CBBCDataBindingFragment fragment = this.mFragment;
                if (fragment != null) {
                    fragment.onSortTabClick(item, 13);
                }
                return;
            }
            case 14: {
                CBBCDataBindingFragment fragment = this.mFragment;
                if (fragment != null) {
                    fragment.onSortTabClick(item, 14);
                }
                return;
            }
            case 15: {
                CBBCDataBindingFragment fragment = this.mFragment;
                if (fragment != null) {
                    fragment.onSortTabClick(item, 15);
                }
                return;
            }
            case 16: {
                CBBCDataBindingFragment fragment = this.mFragment;
                if (fragment != null) {
                    fragment.onSortTabClick(item, 16);
                }
                return;
            }
            case 17: {
                CBBCDataBindingFragment fragment = this.mFragment;
                if (fragment != null) {
                    fragment.onSortTabClick(item, 17);
                }
                return;
            }
            case 18: {
                CBBCDataBindingFragment fragment = this.mFragment;
                if (fragment != null) {
                    fragment.onSortTabClick(item, 18);
                }
                return;
            }
            case 19: {
                CBBCDataBindingFragment fragment = this.mFragment;
                if (fragment != null) {
                    fragment.onSortTabClick(item, 19);
                }
                return;
            }
            // Numbers outside 1 to 19 are ignored without touching the fragment.
            default:
                return;
        }
    }
    // dirty flag
    public long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): isNight
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
