/*
 * Binds the disclaimer screen to a boxed night-mode flag, recolouring the llContent background and
 * the tvDisclaimer text; the title bar and the cancel and confirm buttons are found by id and left
 * untouched. setIsNight sets bit 0x1 and requests a rebind, invalidateAll sets 0x2, and
 * executeBindings takes and clears mDirtyFlags under the lock before applying the choice.
 */
package com.fennoto.module.tradeeipo.databinding;

import android.view.View;

import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.fennoto.module.tradeeipo.R;

import unnamed.BindingPropertyIds;

public class BtradeCommEipoDisclaimerActivtyBindingImpl extends BtradeCommEipoDisclaimerActivtyBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 3 to 5 are the title bar and the two buttons; slots 1 and 2 are tagged expression
        // views and slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.eipo_fill_title_bar, 3);
        sViewsWithIds.put(R.id.bt_eipo_disclaimer_cancel, 4);
        sViewsWithIds.put(R.id.bt_eipo_disclaimer_confirm, 5);
    }
    // views
    public final android.widget.RelativeLayout rootLayout;

    public BtradeCommEipoDisclaimerActivtyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.llContent.setTag(null);
        this.tvDisclaimer.setTag(null);
        // The root is kept in its own field and has its tag cleared like the expression views.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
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

    @SuppressWarnings("unchecked")
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BindingPropertyIds.isNight == variableId) {
            // Kept boxed, so null passes through and is read as false in executeBindings.
            setIsNight((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The value is written first and bit 0x1 is set before the rebind is requested, so the pass
     * that follows sees the change.
     */
    public void setIsNight(Boolean IsNight) {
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
        // Locked snapshot-and-clear, so a change made mid-pass triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isNight = mIsNight;
        boolean isNightJavaLangBooleanFalse = false;
        int isNightViewColorDay = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With isNight null or false, llContent gets jyb_base_white; with true, it gets
                // color_FF141A26.
                if (isNight != null) {
                    // read isNight.booleanValue()
                    isNightJavaLangBooleanFalse = isNight.booleanValue();
                }
            // Sets branch bits on the local copy only.
            if((dirtyFlags & 0x3L) != 0) {
                if(isNightJavaLangBooleanFalse) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                isNightViewColorDay = getColorFromResource(llContent, isNightJavaLangBooleanFalse ? R.color.color_FF141A26 : R.color.jyb_base_white);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Background and text colour are applied in the same pass from one flag value, so they
            // never mix night and day.
            ViewBindingAdapter.setBackground(this.llContent, Converters.convertColorToDrawable(isNightViewColorDay));
            com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.tvDisclaimer, isNightJavaLangBooleanFalse);
        }
    }

    public BtradeCommEipoDisclaimerActivtyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Six slots: the root, the two expression views and the three id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
