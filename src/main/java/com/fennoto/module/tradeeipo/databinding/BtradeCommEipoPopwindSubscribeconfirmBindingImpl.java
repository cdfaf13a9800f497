/*
 * Binds the views of a subscribe confirmation popup and restyles them for day or night mode. The
 * constructor finds the views, clears their tags and calls invalidateAll to schedule the first
 * bind. setIsNight stores a nullable Boolean and marks dirty bit 0x1. executeBindings unboxes the
 * flag, treating null as false, then sets color backgrounds on views d and e, drawable backgrounds
 * on f and the root, and passes views k, j and i to ChangeSkinUtils helpers.
 */
package com.fennoto.module.tradeeipo.databinding;

import android.view.View;

import com.fennoto.module.tradeeipo.R;

import unnamed.BindingPropertyIds;

public class BtradeCommEipoPopwindSubscribeconfirmBindingImpl extends BtradeCommEipoPopwindSubscribeconfirmBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 7 to 12 hold views found by id alone, such as the close button, the list and the check
     * boxes; none of them is restyled here.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ib_close, 7);
        sViewsWithIds.put(R.id.tv_value, 8);
        sViewsWithIds.put(R.id.itemListView, 9);
        sViewsWithIds.put(R.id.cb_agree_prelock, 10);
        sViewsWithIds.put(R.id.cb_agree, 11);
        sViewsWithIds.put(R.id.bt_confirm, 12);
    }
    // views
    public final android.widget.LinearLayout rootLayout;

    public BtradeCommEipoPopwindSubscribeconfirmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 13 slots: the root at 0, six tagged views at 1 to 6 and six id-only views at 7 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public BtradeCommEipoPopwindSubscribeconfirmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views are handed over in the superclass's field order, so a slot change in the
        // layout must be matched here.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[12]
            , (android.widget.CheckBox) bindings[11]
            , (android.widget.CheckBox) bindings[10]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageButton) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the lookup tags only on views that take part in the bind; the id-only views keep
        // their own tags.
        this.d.setTag(null);
        this.e.setTag(null);
        this.f.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.k.setTag(null);
        this.j.setTag(null);
        this.i.setTag(null);
        // Stores this binding on the root so it can be found again from the inflated view.
        setRootTag(root);
        // Called after every field is assigned, because the scheduled bind reads those fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any earlier bits with 0x2, which is enough to pass the 0x3 mask and
                // restyle all views.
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
        // Only isNight is accepted; any other id returns false. A non-Boolean value throws
        // ClassCastException, while null is accepted and later unboxed as false.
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
        // Kept as a nullable Boolean; null is not rejected here.
        this.mIsNight = IsNight;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners registered for the isNight property, then schedules the rebind.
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
        // Reading and clearing under the lock means a setIsNight call during the bind sets a fresh
        // bit and leads to another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean IsNight = mIsNight;
        long isNightDirtyFlags = dirtyFlags & 0x3L;
        boolean isNight;
        int divider1Color;
        android.graphics.drawable.Drawable rootLayoutDrawable;
        int divider2Color;
        android.graphics.drawable.Drawable ivPasswordLockDrawable;
        if (isNightDirtyFlags != 0) {
            // safeUnbox turns a null Boolean into false, so a binding with no value set is drawn
            // in day colors.
            isNight = androidx.databinding.ViewDataBinding.safeUnbox(IsNight);
            if (isNightDirtyFlags != 0) {
                dirtyFlags |= isNight ? 0x2a8L : 0x154L;
            }
            divider1Color = androidx.databinding.ViewDataBinding.getColorFromResource(this.d, isNight ? R.color.night_base_item_divide_color : R.color.color_FFECEEF0);
            // Drawables are loaded through AppCompatResources using the view's context, so the day
            // or night drawable resource is resolved for that context.
            rootLayoutDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(rootLayout.getContext(), isNight ? R.drawable.tradecomm_item_selet_rect_rad15_1a26 : R.drawable.tradecomm_item_selet_rect_rad15_white);
            divider2Color = androidx.databinding.ViewDataBinding.getColorFromResource(this.e, isNight ? R.color.night_base_item_divide_color : R.color.color_FFECEEF0);
            ivPasswordLockDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(f.getContext(), isNight ? R.drawable.tradeorder_shape_password_lock_bg_night : R.drawable.tradeorder_shape_password_lock_bg_day);
        } else {
            // The null drawables and zero colors are never applied, because the block below is
            // skipped under the same mask whenever this branch runs.
            rootLayoutDrawable = null;
            isNight = false;
            divider1Color = 0;
            divider2Color = 0;
            ivPasswordLockDrawable = null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.d, androidx.databinding.adapters.Converters.convertColorToDrawable(divider1Color));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.e, androidx.databinding.adapters.Converters.convertColorToDrawable(divider2Color));
            // f and the root get drawable resources, while d and e get plain colors wrapped as
            // drawables.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.f, ivPasswordLockDrawable);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rootLayout, rootLayoutDrawable);
            // Each text view is passed with the unboxed flag to a ChangeSkinUtils helper.
            com.evdevan.comm.utils.ChangeSkinUtils.setBase666To858B96ColorBA(this.k, isNight);
            com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.j, isNight);
            com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.i, isNight);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isNight
        flag 1 (0x2L): null
    flag mapping end*/
}
