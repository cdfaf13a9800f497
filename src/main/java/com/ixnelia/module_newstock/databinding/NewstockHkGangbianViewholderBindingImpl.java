/*
 * Binds a view-holder layout to a boolean night flag and restyles five views. Four go through a
 * skin helper, and one takes a background drawable that is chosen from two resources by the flag.
 * The constructor maps a 9-slot array, keeps the root, clears the tags on the tagged views and
 * calls invalidateAll for the first pass. setIsNight records the flag and sets a dirty bit.
 * executeBindings snapshots and clears the bits under the lock, picks the drawable and then
 * applies all styles in one block, so the drawable is loaded only when that block will use it.
 */
package com.ixnelia.module_newstock.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.ixnelia.module_newstock.R;

import unnamed.BindingPropertyIds;

public class NewstockHkGangbianViewholderBindingImpl extends NewstockHkGangbianViewholderBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids fill slots 5 to 8. Tagged views occupy 1 to 4 and the root is slot 0.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgmore, 5);
        sViewsWithIds.put(R.id.imglogo3, 6);
        sViewsWithIds.put(R.id.imglogo2, 7);
        sViewsWithIds.put(R.id.imglogo1, 8);
    }
    // views
    public final android.widget.RelativeLayout rootLayout;

    public NewstockHkGangbianViewholderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The count 9 covers indices 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public NewstockHkGangbianViewholderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views are passed in the order the superclass constructor expects. The slot-1 view
        // must be a ConstraintLayout, or the cast fails.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the markers on the tagged slots 1 to 4 once they are mapped.
        this.e.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.f.setTag(null);
        this.h.setTag(null);
        this.g.setTag(null);
        setRootTag(root);
        // Requests the first pass only after the root is tagged and all fields are set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single invalidate bit. The drawable choice and every style are
                // recomputed on the next pass.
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
        // Any other variable id returns false, and the binding stays unchanged.
        boolean variableSet = true;
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setIsNight(boolean IsNight) {
        this.mIsNight = IsNight;
        synchronized(this) {
            // Bit 0x1 records a flag change. Together with a pending 0x2 it gives 0x3, and one
            // pass covers both.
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
        // Reading and zeroing happen under one lock, so a change made after this point sets a new
        // bit for the following pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean IsNight = mIsNight;
        // Stays null only when no bit is set. In that case the apply block below is skipped as
        // well, so setBackground is never given null.
        Drawable ivBackgroundDrawable = null;

        if ((dirtyFlags & 0x3L) != 0) {
            if ((dirtyFlags & 0x3L) != 0) {
                if(IsNight) {
                    dirtyFlags |= 0x8L;
                }
                else {
                    dirtyFlags |= 0x4L;
                }
            }

                    // True selects the first drawable and false the second. Both are loaded from
                    // the resources of the view whose background they become.
                    if(IsNight) {
                        // AppCompatResources resolves the drawable with the view's own context, so
                        // the theme in effect for that view applies.
                        ivBackgroundDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(f.getContext(), R.drawable.base_radius_5dp_1d2332_bg);
                    }
                    else {
                        ivBackgroundDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(f.getContext(), R.drawable.base_radius_5dp_f9f9f9_bg);
                    }
        }
        // The same 0x3 mask as the choice above, so the drawable is set in the same pass that
        // chose it.
        if ((dirtyFlags & 0x3L) != 0) {

                com.evdevan.comm.utils.ChangeSkinUtils.setQusIconBgBG(this.e, IsNight);
                com.evdevan.comm.utils.ChangeSkinUtils.setBaseBackgroundCl(this.rootLayout, IsNight);
            // This view gets a whole drawable rather than a colour helper call, and the background
            // is replaced on every pass.
            ViewBindingAdapter.setBackground(this.f, ivBackgroundDrawable);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase666(this.h, IsNight);
                com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.g, IsNight);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isNight
        flag 1 (0x2L): null
    flag mapping end*/
}
