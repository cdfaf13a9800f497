/*
 * Binds a row of seventeen text columns to a night flag. The constructor reads 35 views from the
 * bindings array, keeps the root LinearLayout, clears the tags of the root and the texts, and
 * calls invalidateAll. executeBindings then calls ChangeSkinUtils.setBase333 with the unboxed flag
 * on each of the seventeen texts whenever the flag changed or a full invalidation is pending.
 * There is no click handling and no observed field; mDirtyFlags, guarded by synchronized(this), is
 * the only state linking the setter to the binding pass.
 */
package com.ixnelia.quotes.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.quotes.R;

import unnamed.BindingPropertyIds;

public class CbbcItemMoveLayoutBindingImpl extends CbbcItemMoveLayoutBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The seventeen id-only views take slots 18 to 34 in this order, e.g. xj_ll is
        // bindings[18] and ll_lb is bindings[34]; they reach the base class but executeBindings
        // never touches them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.xj_ll, 18);
        sViewsWithIds.put(R.id.tv_xj, 19);
        sViewsWithIds.put(R.id.zdf_ll, 20);
        sViewsWithIds.put(R.id.tv_zdf, 21);
        sViewsWithIds.put(R.id.cje_ll, 22);
        sViewsWithIds.put(R.id.mysf_cjl_layout, 23);
        sViewsWithIds.put(R.id.zde_ll, 24);
        sViewsWithIds.put(R.id.tv_zde, 25);
        sViewsWithIds.put(R.id.xsj_ll, 26);
        sViewsWithIds.put(R.id.jhl_ll, 27);
        sViewsWithIds.put(R.id.zbl_ll, 28);
        sViewsWithIds.put(R.id.dhd_ll, 29);
        sViewsWithIds.put(R.id.yj_ll, 30);
        sViewsWithIds.put(R.id.hgbl_ll, 31);
        sViewsWithIds.put(R.id.ll_zt, 32);
        sViewsWithIds.put(R.id.dqr_ll, 33);
        sViewsWithIds.put(R.id.ll_lb, 34);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mRootLayout;

    /**
     * 35 slots: 0 to 17 for the root and the seventeen texts, 18 to 34 for the id-only views
     * listed above.
     */
    public CbbcItemMoveLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    public CbbcItemMoveLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class takes the views in its own parameter order, which is neither slot order
        // nor name order; each index must point at a view of the type it is cast to.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[20]
            );
        // Clearing tags after lookup leaves each view's tag free for other code; the id-only views
        // above had no binding tag to clear.
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.itemText1.setTag(null);
        this.itemText2.setTag(null);
        this.itemText10.setTag(null);
        this.itemText15.setTag(null);
        this.itemText12.setTag(null);
        this.itemText13.setTag(null);
        this.itemText7.setTag(null);
        this.itemText16.setTag(null);
        this.itemText5.setTag(null);
        this.itemText17.setTag(null);
        this.itemText8.setTag(null);
        this.itemText4.setTag(null);
        this.itemText14.setTag(null);
        this.itemText6.setTag(null);
        this.itemText11.setTag(null);
        this.itemText9.setTag(null);
        this.itemText3.setTag(null);
        // Stores this binding on the root view so it can later be found from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This binding has only two flags, so a full invalidation is 0x2 here, not the 0x4
                // its sibling bindings use.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only isNight is handled; any other id changes nothing and returns false, and a value
        // that is not a Boolean throws ClassCastException at the cast.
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
    public void setIsNight(@Nullable java.lang.Boolean IsNight) {
        // Null is accepted and is bound as false, because executeBindings unboxes it with
        // ViewDataBinding.safeUnbox.
        this.mIsNight = IsNight;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingPropertyIds.isNight);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base class is given 0 observed local fields, so no change is ever reported here.
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are read and cleared in one locked step, so a setIsNight call during this pass
        // raises 0x1 again and causes another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean IsNight = mIsNight;
        boolean IsNightGetValue = false;
        // 0x3 selects isNight (0x1) or invalidateAll (0x2), so any set bit restyles the texts.
        // Example: setIsNight(true) leaves flags 0x1, 0x1 & 0x3 = 1, and all seventeen texts get
        // true; setIsNight(null) gives them false.
        if ((dirtyFlags & 0x3L) != 0) {
                IsNightGetValue = ViewDataBinding.safeUnbox(IsNight);
        }
        // Every text gets the same flag, so the texts never end up with different night states.
        if ((dirtyFlags & 0x3L) != 0) {
            com.evdevan.comm.utils.ChangeSkinUtils.setBase333(this.itemText1, IsNightGetValue);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase333(this.itemText2, IsNightGetValue);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase333(this.itemText10, IsNightGetValue);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase333(this.itemText15, IsNightGetValue);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase333(this.itemText12, IsNightGetValue);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase333(this.itemText13, IsNightGetValue);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase333(this.itemText7, IsNightGetValue);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase333(this.itemText16, IsNightGetValue);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase333(this.itemText5, IsNightGetValue);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase333(this.itemText17, IsNightGetValue);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase333(this.itemText8, IsNightGetValue);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase333(this.itemText4, IsNightGetValue);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase333(this.itemText14, IsNightGetValue);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase333(this.itemText6, IsNightGetValue);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase333(this.itemText11, IsNightGetValue);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase333(this.itemText9, IsNightGetValue);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase333(this.itemText3, IsNightGetValue);
        }
    }
    // dirty flag
    public long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): isNight
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
