/*
 * Binds the subscription detail layout to one night-mode flag: it looks up 29 view slots, then
 * recolours four backgrounds, a lock drawable and four text views whenever the flag changes.
 * setIsNight and invalidateAll only mark mDirtyFlags and request a rebind. executeBindings later
 * snapshots and clears those flags under the object's lock and, if bit 0x1 or 0x2 was set, picks
 * night or day resources and applies them. Each read and write of mDirtyFlags in these methods is
 * synchronized on this.
 */
package com.fennoto.module.tradeeipo.databinding;

import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.fennoto.module.tradeeipo.R;

import unnamed.BindingPropertyIds;

public class BtradeCommEipoActivityMysubscribeDetailBindingImpl extends BtradeCommEipoActivityMysubscribeDetailBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id that has no binding expression to its slot in the bindings array, slots 9
     * to 28, so that mapBindings can fill those slots.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mysubDetailTitle, 9);
        sViewsWithIds.put(R.id.multiple_account_bar, 10);
        sViewsWithIds.put(R.id.ll_rengou_progress_text, 11);
        sViewsWithIds.put(R.id.tijiao_rengou, 12);
        sViewsWithIds.put(R.id.tv_rengou_jiezhi, 13);
        sViewsWithIds.put(R.id.tv_gongbu_zhongqian, 14);
        sViewsWithIds.put(R.id.ll_rengou_progress_line, 15);
        sViewsWithIds.put(R.id.progress_line, 16);
        sViewsWithIds.put(R.id.tv_end_shape, 17);
        sViewsWithIds.put(R.id.progress_line2, 18);
        sViewsWithIds.put(R.id.tv_check_shape, 19);
        sViewsWithIds.put(R.id.ll_rengou_progress_date, 20);
        sViewsWithIds.put(R.id.tv_subscription_time, 21);
        sViewsWithIds.put(R.id.tv_deadline, 22);
        sViewsWithIds.put(R.id.tv_winning_date, 23);
        sViewsWithIds.put(R.id.rl_eipo_statu, 24);
        sViewsWithIds.put(R.id.tv_eipo_statu, 25);
        sViewsWithIds.put(R.id.cancel_eipo, 26);
        sViewsWithIds.put(R.id.edit_eipo, 27);
        sViewsWithIds.put(R.id.unlockTrade, 28);
    }
    // views
    public final android.widget.RelativeLayout mboundView0;

    /**
     * Slots 0 to 8 hold the views with binding expressions, found by tag, and slots 9 to 28 hold
     * the id-only views; each cast must match the view type in the layout or construction throws
     * ClassCastException.
     */
    public BtradeCommEipoActivityMysubscribeDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[26]
            , (android.widget.Button) bindings[27]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[11]
            , (com.fennoto.module.tradebase.view.MultipleAccountBarView) bindings[10]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[18]
            , (android.widget.RelativeLayout) bindings[24]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[23]
            , (android.widget.FrameLayout) bindings[28]
            );
        // Clears the tags that mapBindings used to find the expression views, once they have been
        // found.
        this.ivLock.setTag(null);
        this.bottomPanel.setTag(null);
        this.llTop.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        this.tipText.setTag(null);
        this.secondStepTitle.setTag(null);
        this.firstStepTitle.setTag(null);
        this.messageText.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Schedules the first binding pass; without it nothing is applied until setIsNight runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, dropping any pending 0x1; nothing is lost because 0x2
                // on its own already passes the 0x3 test in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a change has not yet been applied to the views.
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
        // Only isNight belongs to this layout; for any other id the method returns false so the
        // caller knows nothing was set. The cast unboxes, so a null value throws
        // NullPointerException.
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
        // The value is written before the dirty bit is set under the lock, so a pass that sees 0x1
        // also sees the new value.
        this.mIsNight = IsNight;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingPropertyIds.isNight);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change ever marks this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step, so a setIsNight arriving during this pass
        // sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isNightJavaLangBooleanFalse = false;
        int isNightViewColorDay = 0;
        int isNightMboundView0ColorDay = 0;
        int isNightJavaLangBooleanFalseViewColorDay = 0;
        int isNightRecyclerViewColorDay = 0;
        android.graphics.drawable.Drawable ivLockDrawable = null;

        isNightJavaLangBooleanFalse = mIsNight;
        // Bit 0x1 (isNight changed) or 0x2 (invalidateAll) triggers recolouring; right after
        // construction the flags are 0x2, 0x2 & 0x3 is 2, so every view is coloured from the
        // current isNight.
        if ((dirtyFlags & 0x3L) != 0) {
            if((dirtyFlags & 0x3L) != 0) {
                // These bits are set on the local copy only, marking which branch each of the five
                // night/day choices takes; mDirtyFlags itself is unaffected.
                if(isNightJavaLangBooleanFalse) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
            }
            // Each view has its own resource pair: with isNight true all four backgrounds use
            // color_night_bg; with it false mboundView0 uses color_F9F9F9 and the other three use
            // jyb_base_white.
            isNightViewColorDay = getColorFromResource(llTop, isNightJavaLangBooleanFalse ? R.color.color_night_bg : R.color.jyb_base_white);
            isNightMboundView0ColorDay = getColorFromResource(mboundView0, isNightJavaLangBooleanFalse ? R.color.color_night_bg : R.color.color_F9F9F9);
            isNightJavaLangBooleanFalseViewColorDay = getColorFromResource(bottomPanel, isNightJavaLangBooleanFalse ? R.color.color_night_bg : R.color.jyb_base_white);
            isNightRecyclerViewColorDay = getColorFromResource(recyclerView, isNightJavaLangBooleanFalse ? R.color.color_night_bg : R.color.jyb_base_white);
            ivLockDrawable = AppCompatResources.getDrawable(ivLock.getContext(), isNightJavaLangBooleanFalse ? R.drawable.tradeorder_shape_password_lock_bg_night : R.drawable.tradeorder_shape_password_lock_bg_day);
        }
        // Same condition as the computation above, so the values applied here were always computed
        // in this same pass.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapter.setBackground(ivLock, ivLockDrawable);
            ViewBindingAdapter.setBackground(bottomPanel, Converters.convertColorToDrawable(isNightJavaLangBooleanFalseViewColorDay));
            ViewBindingAdapter.setBackground(llTop, Converters.convertColorToDrawable(isNightViewColorDay));
            ViewBindingAdapter.setBackground(mboundView0, Converters.convertColorToDrawable(isNightMboundView0ColorDay));
            ViewBindingAdapter.setBackground(recyclerView, Converters.convertColorToDrawable(isNightRecyclerViewColorDay));
            // Text colours go through the shared skin helpers, each given the same night flag used
            // for the backgrounds.
            com.evdevan.comm.utils.ChangeSkinUtils.setBase666To858B96ColorBA(tipText, isNightJavaLangBooleanFalse);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase666To858B96ColorBA(secondStepTitle, isNightJavaLangBooleanFalse);
            com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(firstStepTitle, isNightJavaLangBooleanFalse);
            com.evdevan.comm.utils.ChangeSkinUtils.setA6A9B6To666B74Color(messageText, isNightJavaLangBooleanFalse);
        }
    }

    public BtradeCommEipoActivityMysubscribeDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 29 is the slot count, indices 0 to 28, matching the array the other constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
