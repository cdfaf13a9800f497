/*
 * Holds the views of one list item layout and recolors them for day or night mode. The constructor
 * locates the views by slot, clears their binding tags and calls invalidateAll, which marks every
 * binding dirty and schedules a rebind. setIsNight stores the flag and sets dirty bit 0x1.
 * executeBindings later takes the dirty bits and, if bit 0x1 or 0x2 is set, gives the two divider
 * views and the root a color background and passes each bound text view to a ChangeSkinUtils
 * helper. mDirtyFlags is the state these methods share, and every access to it is guarded by the
 * binding's own lock.
 */
package com.fennoto.module.tradeeipo.databinding;

import android.view.View;

import com.fennoto.module.tradeeipo.R;

import unnamed.BindingPropertyIds;

public class BtradeCommEipoOpenapplyFragmentListItemBindingImpl extends BtradeCommEipoOpenapplyFragmentListItemBinding  {

    /**
     * Null because the layout has no included layouts, so this binding has no child bindings to
     * build or to rebind.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to array slots 27 to 37 for views that have an id but no binding expression;
     * mapBindings places the tagged views in slots 1 to 26 and the root in slot 0.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.itemApply, 27);
        sViewsWithIds.put(R.id.tv_eipo_subscribe_stock, 28);
        sViewsWithIds.put(R.id.rl_lot_size, 29);
        sViewsWithIds.put(R.id.rl_entranceFees, 30);
        sViewsWithIds.put(R.id.rl_eipo_end_date, 31);
        sViewsWithIds.put(R.id.rl_margin_multiplier, 32);
        sViewsWithIds.put(R.id.rl_apply_stop_time, 33);
        sViewsWithIds.put(R.id.rl_loan_stop_time, 34);
        sViewsWithIds.put(R.id.rl_max_loan_percentage, 35);
        sViewsWithIds.put(R.id.rl_max_order, 36);
        sViewsWithIds.put(R.id.rl_cus_item, 37);
    }
    // views
    public final android.widget.LinearLayout rootLayout;

    public BtradeCommEipoOpenapplyFragmentListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 38 is the size of the bindings array: slot 0 for the root, 26 tagged views and 11
        // id-only views (slots 27 to 37).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    public BtradeCommEipoOpenapplyFragmentListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable local fields, which matches onFieldChange ignoring
        // every change; the casts hand the located views to the superclass in its field order, so
        // a slot change in the layout must be matched here.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[6]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.view.View) bindings[26]
            , (android.widget.RelativeLayout) bindings[33]
            , (android.widget.RelativeLayout) bindings[37]
            , (android.widget.RelativeLayout) bindings[31]
            , (android.widget.RelativeLayout) bindings[30]
            , (android.widget.RelativeLayout) bindings[34]
            , (android.widget.RelativeLayout) bindings[29]
            , (android.widget.RelativeLayout) bindings[32]
            , (android.widget.RelativeLayout) bindings[35]
            , (android.widget.RelativeLayout) bindings[36]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[22]
            );
        // Clears the tags that mapBindings used to find each bound view, which leaves those tags
        // free for other code.
        this.a.setTag(null);
        this.c.setTag(null);
        // The root layout always comes from slot 0 and is the only view this class keeps in its
        // own field.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.u.setTag(null);
        this.s.setTag(null);
        this.q.setTag(null);
        this.n.setTag(null);
        this.m.setTag(null);
        this.C.setTag(null);
        this.B.setTag(null);
        this.o.setTag(null);
        this.p.setTag(null);
        this.t.setTag(null);
        this.x.setTag(null);
        this.v.setTag(null);
        this.A.setTag(null);
        this.E.setTag(null);
        this.D.setTag(null);
        this.z.setTag(null);
        this.y.setTag(null);
        this.F.setTag(null);
        this.G.setTag(null);
        this.H.setTag(null);
        this.I.setTag(null);
        this.J.setTag(null);
        this.K.setTag(null);
        this.r.setTag(null);
        // Stores this binding on the root view, so the binding can later be looked up from the
        // inflated view.
        setRootTag(root);
        // Runs last, after every view field is assigned, because the rebind it schedules reads
        // those fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any bits set before this point are replaced by 0x2
                // alone; 0x2 still passes the 0x3 mask in executeBindings, which restyles
                // everything on the first bind.
                mDirtyFlags = 0x2L;
        }
        // Only schedules the rebind; the views change when executeBindings runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True whenever any dirty bit is set; with no included layouts there are no child bindings
        // to ask.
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
            // setIsNight takes a primitive boolean, so a null value throws NullPointerException
            // when unboxed, and a value that is not a Boolean throws ClassCastException.
            setIsNight((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsNight(boolean isNight) {
        // The value is written before the dirty bit is set, so the rebind that follows reads the
        // new value.
        this.mIsNight = isNight;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners registered on this binding for the isNight property.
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
        // Takes and clears the bits in one locked step, so a setIsNight call made during the bind
        // sets a new bit and causes a second pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isNight = mIsNight;
        // 0x3 covers the isNight bit (0x1) and the invalidate-all bit (0x2); after construction
        // the flags are 0x2, so 0x2 & 0x3 = 2 and every view is styled even if setIsNight was
        // never called.
        long isNightDirtyFlags = dirtyFlags & 0x3L;
        int divider1Color;
        int divider2Color;
        int rootLayoutColor;
        if (isNightDirtyFlags != 0) {
            if (isNightDirtyFlags != 0) {
                dirtyFlags |= isNight ? 0xa8L : 0x54L;
            }
            // Resolves each color through the view's own resources, choosing the night or day
            // resource from isNight.
            divider1Color = androidx.databinding.ViewDataBinding.getColorFromResource(this.a, isNight ? R.color.tradecomm_divelin_1px_night : R.color.tradecomm_divelin_1px_day);
            divider2Color = androidx.databinding.ViewDataBinding.getColorFromResource(this.c, isNight ? R.color.tradecomm_divelin_1px_night : R.color.tradecomm_divelin_1px_day);
            rootLayoutColor = androidx.databinding.ViewDataBinding.getColorFromResource(this.rootLayout, isNight ? R.color.color_night_bg : R.color.jyb_base_white);
        } else {
            // These zeros are never applied, because the block below uses the same mask and is
            // skipped whenever this branch runs.
            divider1Color = 0;
            divider2Color = 0;
            rootLayoutColor = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Each color is wrapped in a drawable so it can be set as the view's background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.a, androidx.databinding.adapters.Converters.convertColorToDrawable(divider1Color));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.c, androidx.databinding.adapters.Converters.convertColorToDrawable(divider2Color));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rootLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(rootLayoutColor));
            // Each bound text view is passed with isNight to a ChangeSkinUtils helper; the helper
            // chosen differs per view.
            com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.u, isNight);
            com.evdevan.comm.utils.ChangeSkinUtils.setA6A9B6To666B74Color(this.s, isNight);
            com.evdevan.comm.utils.ChangeSkinUtils.setA6A9B6To666B74Color(this.q, isNight);
            com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.n, isNight);
            com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.m, isNight);
            com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.C, isNight);
            com.evdevan.comm.utils.ChangeSkinUtils.setA6A9B6To666B74Color(this.B, isNight);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase666To858B96ColorBA(this.o, isNight);
            com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.p, isNight);
            com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.t, isNight);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase666To858B96ColorBA(this.x, isNight);
            com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.v, isNight);
            com.evdevan.comm.utils.ChangeSkinUtils.setA6A9B6To666B74Color(this.A, isNight);
            com.evdevan.comm.utils.ChangeSkinUtils.setA6A9B6To666B74Color(this.E, isNight);
            com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.D, isNight);
            com.evdevan.comm.utils.ChangeSkinUtils.setA6A9B6To666B74Color(this.z, isNight);
            com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.y, isNight);
            com.evdevan.comm.utils.ChangeSkinUtils.setA6A9B6To666B74Color(this.F, isNight);
            com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.G, isNight);
            com.evdevan.comm.utils.ChangeSkinUtils.setA6A9B6To666B74Color(this.H, isNight);
            com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.I, isNight);
            com.evdevan.comm.utils.ChangeSkinUtils.setA6A9B6To666B74Color(this.J, isNight);
            com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.K, isNight);
            com.evdevan.comm.utils.ChangeSkinUtils.setA6A9B6To666B74Color(this.r, isNight);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isNight
        flag 1 (0x2L): null
    flag mapping end*/
}
