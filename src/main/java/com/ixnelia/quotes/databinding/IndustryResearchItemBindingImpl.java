/*
 * Binds one industry research list item to a night flag and restyles only its title text.
 * setIsNight stores the flag, sets bit 0x1 and requests a rebind, and invalidateAll sets bit 0x2.
 * executeBindings clears the bits and, when either is set, gives the title a rounded day or night
 * background and passes the flag to ChangeSkinUtils for its text colour. The icon and the two
 * labels are exposed through the superclass but are not touched here.
 */
package com.ixnelia.quotes.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.evdevan.comm.utils.ChangeSkinUtils;
import com.ixnelia.quotes.R;

import unnamed.BindingPropertyIds;

public class IndustryResearchItemBindingImpl extends IndustryResearchItemBinding {

    /**
     * Unbound views are mapped by id to slots 2 to 4 of a five-slot array; slot 0 is the item root
     * and slot 1 the title.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_icon, 2);
        sViewsWithIds.put(R.id.tv_label1, 3);
        sViewsWithIds.put(R.id.tv_label2, 4);
    }

    public IndustryResearchItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public IndustryResearchItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The RelativeLayout in slot 0 is the root itself, passed in as itemLayout.
        super(bindingComponent, root, 0
            , (com.ixnelia.quotes.quotes.view.RoundImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (com.ixnelia.quotes.quotes.view.BackgroundRoundTextView) bindings[3]
            , (com.ixnelia.quotes.quotes.view.BackgroundRoundTextView) bindings[4]
            );
        this.itemLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x2 is set, which still passes the 0x3 test, so the first pass styles the
                // title from the current flag.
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
        boolean variableSet = true;
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsNight(java.lang.Boolean IsNight) {
        // Bit 0x1 is inside the 0x3 mask, so a new value restyles the title on the next pass.
        this.mIsNight = IsNight;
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
        synchronized(this) {
            // The flags are read and cleared together under the lock, so a setIsNight that runs
            // during the pass is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean IsNight0 = false;
        java.lang.Boolean IsNightGetValue = null;
        Drawable drawableResourceToDrawable0 = null;

        IsNightGetValue = mIsNight;
        if ((dirtyFlags & 0x3L) != 0) {
            // A null flag unboxes to false, which gives base_radius_7dp_ffffff_bg and the day text
            // colour.
            IsNight0 = ViewDataBinding.safeUnbox(IsNightGetValue);
            if((dirtyFlags & 0x3L) != 0) {
                // The bit ORed in here lies outside 0x3 and changes only the local copy.
                dirtyFlags |= IsNight0 ? 0x8L : 0x4L;
            }
            drawableResourceToDrawable0 = AppCompatResources.getDrawable(this.titleText.getContext(),
                    IsNight0 ? R.drawable.base_radius_7dp_1c222e_bg : R.drawable.base_radius_7dp_ffffff_bg);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ChangeSkinUtils.set333ToCCCColorBA(this.titleText, IsNight0);
            // The background and the text colour both land on titleText; itemLayout gets no
            // styling here.
            ViewBindingAdapter.setBackground(this.titleText, drawableResourceToDrawable0);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
