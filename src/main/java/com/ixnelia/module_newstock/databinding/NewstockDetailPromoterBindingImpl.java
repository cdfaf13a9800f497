/*
 * Implements the promoters binding with two dirty bits: 0x1 marks an isNight change and 0x2 marks
 * a full refresh. Construction maps the views into an array, stores them, then calls
 * invalidateAll, so the first pass paints the root background even if isNight was never set.
 * setIsNight and invalidateAll set a bit under the object's lock and request a rebind.
 * executeBindings takes and clears the bits and, when either is set, passes rootView and mIsNight
 * to ChangeSkinUtils.setBaseBackgroundCl.
 */
package com.ixnelia.module_newstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evdevan.comm.utils.ChangeSkinUtils;
import com.ixnelia.module_newstock.R;

import unnamed.BindingPropertyIds;

/**
 * Binds newstock_detail_promoter: the views by id; isNight sets the root's background of the skin.
 */
public class NewstockDetailPromoterBindingImpl extends NewstockDetailPromoterBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array mapBindings returns. Slot 0 is not listed here
     * and is read as rootView.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.expand_icon, 1);
        sViewsWithIds.put(R.id.expand_layout, 2);
        sViewsWithIds.put(R.id.expand_text, 3);
        sViewsWithIds.put(R.id.hold, 4);
        sViewsWithIds.put(R.id.list_view, 5);
        sViewsWithIds.put(R.id.title_view, 6);
    }

    private final View rootView;

    public NewstockDetailPromoterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Seven slots are index 0 plus the six ids above. The filled array goes on to the
        // three-argument constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public NewstockDetailPromoterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ListView) bindings[5]
            , (com.evdevan.comm.view.TopTitleView) bindings[6]);
        this.rootView = (View) bindings[0];
        // Clears the view's tag once mapping is done. setRootTag then marks root as belonging to
        // this binding, so a later bind on it can find it.
        this.rootView.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit, so the first pass paints the background with the default
        // false value.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BindingPropertyIds.isNight == variableId) {
            // variable must be a non-null Boolean, since a null fails with NullPointerException on
            // unboxing. Any other id returns false, meaning this layout has no such variable.
            setIsNight((java.lang.Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setIsNight(boolean isNight) {
        this.mIsNight = isNight;
        // The bit is set under the same lock executeBindings takes, so a change that arrives while
        // a pass runs survives for the next pass instead of being cleared.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners of isNight first, then asks for a rebind pass that will run
        // executeBindings.
        notifyPropertyChanged(BindingPropertyIds.isNight);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and zeroing happen in one locked step, so any bit set afterwards lands in
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Mask 0x3 covers both bits. After construction the flags are 0x2, and a later
        // setIsNight(true) makes them 0x3; in either case the background is painted once, with the
        // current mIsNight.
        if ((dirtyFlags & 0x3L) != 0) {
            ChangeSkinUtils.setBaseBackgroundCl(rootView, mIsNight);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 is dropped, but 0x2 alone still passes the
            // 0x3 test and paints.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The initializer runs after super() and sets all ones, and the constructor's invalidateAll
     * then narrows the value to 0x2.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
