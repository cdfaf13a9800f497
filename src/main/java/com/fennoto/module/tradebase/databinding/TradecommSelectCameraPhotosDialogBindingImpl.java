/*
 * Binds a photo-source dialog layout to one nullable Boolean, isNight, and restyles its views for
 * day or night. The constructor maps the layout into a six-slot view array, passes slots 1, 5 and
 * 3 to the superclass, keeps slots 0, 2 and 4 as local fields, clears their tags and marks
 * everything dirty. setIsNight and invalidateAll set bits in mDirtyFlags under the object lock and
 * request a rebind. executeBindings later takes and clears those bits, and if bit 0x1 or 0x2 is
 * set it reapplies the background and text colours. A null isNight is treated as false, so it gets
 * the day styling.
 */
package com.fennoto.module.tradebase.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fennoto.module.tradebase.R;

import unnamed.BindingPropertyIds;

public class TradecommSelectCameraPhotosDialogBindingImpl extends TradecommSelectCameraPhotosDialogBinding  {

    /**
     * No other layouts are included into this one, so mapBindings has no include slots to fill.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views listed here are found by resource id rather than by a binding tag: photo_cancel
        // lands in slot 5, the last of the six slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.photo_cancel, 5);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView1;
    @NonNull
    public final android.widget.TextView mboundView2;

    public TradecommSelectCameraPhotosDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the size of the bindings array, slots 0 through 5, and must cover every index
        // read in the next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public TradecommSelectCameraPhotosDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields; it matches onFieldChange, which never
        // reports a change.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing the tag removes the binding marker that mapBindings used to locate this view,
        // so the view's tag is free for other use.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[2];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[4];
        this.mboundView2.setTag(null);
        this.photoTake.setTag(null);
        this.photoAlbum.setTag(null);
        // Links the root view back to this binding object so it can be looked up from the view
        // later.
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with 0x2, so the first
        // executeBindings pass applies every view's styling.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing clears any pending isNight bit, because bit 0x2
                // alone already causes every view to be rebound.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending; right after construction the flags are 0x2, so this
            // returns true until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the isNight id is handled; any other id returns false so the caller knows the value
        // was not taken.
        if (BindingPropertyIds.isNight == variableId) {
            // A non-Boolean value throws ClassCastException here, while null passes through and
            // later unboxes to false.
            setIsNight((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsNight(@Nullable Boolean IsNight) {
        // The field is written before the flag is set, so a binding pass that sees bit 0x1 also
        // reads the new value.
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
        // Bits are copied and zeroed together under the lock, so a setIsNight call made during
        // this pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isNightJavaLangObjectNull = false;
        int isNightMboundView2AndroidColorTradecommDivelin1pxNightMboundView2AndroidColorTradecommDivelin1pxDay = 0;
        int isNightMboundView1AndroidColorTradecommDivelin1pxNightMboundView1AndroidColorTradecommDivelin1pxDay = 0;
        java.lang.Boolean isNight = mIsNight;

        // The 0x3 mask catches either a changed isNight (0x1) or a full invalidation (0x2); with
        // neither set, nothing is recomputed or applied.
        if ((dirtyFlags & 0x3L) != 0) {

                // read androidxDatabindingViewDataBindingSafeUnboxIsNight
                isNightJavaLangObjectNull = androidx.databinding.ViewDataBinding.safeUnbox(isNight);
            if((dirtyFlags & 0x3L) != 0) {
                if(isNightJavaLangObjectNull) {
                        dirtyFlags |= 0x28L;
                }
                else {
                        dirtyFlags |= 0x14L;
                }
            }


                // read isNight ? @color/tradecomm_divelin_1px_night : @color/tradecomm_divelin_1px_day
                isNightMboundView2AndroidColorTradecommDivelin1pxNightMboundView2AndroidColorTradecommDivelin1pxDay = ((isNightJavaLangObjectNull) ? (getColorFromResource(mboundView2, R.color.tradecomm_divelin_1px_night)) : (getColorFromResource(mboundView2, R.color.tradecomm_divelin_1px_day)));
                // read isNight ? @color/tradecomm_divelin_1px_night : @color/tradecomm_divelin_1px_day
                isNightMboundView1AndroidColorTradecommDivelin1pxNightMboundView1AndroidColorTradecommDivelin1pxDay = ((isNightJavaLangObjectNull) ? (getColorFromResource(mboundView1, R.color.tradecomm_divelin_1px_night)) : (getColorFromResource(mboundView1, R.color.tradecomm_divelin_1px_day)));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // A null isNight has already become false, so for example setIsNight(null) gives
            // mboundView0 its day background and the day divider colours.
            com.evdevan.comm.utils.ChangeSkinUtils.setBaseBackgroundCl(this.mboundView0, isNightJavaLangObjectNull);
            // The chosen colour int is wrapped in a drawable because setBackground takes a
            // drawable, not a colour.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, androidx.databinding.adapters.Converters.convertColorToDrawable(isNightMboundView1AndroidColorTradecommDivelin1pxNightMboundView1AndroidColorTradecommDivelin1pxDay));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView2, androidx.databinding.adapters.Converters.convertColorToDrawable(isNightMboundView2AndroidColorTradecommDivelin1pxNightMboundView2AndroidColorTradecommDivelin1pxDay));
            com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.photoTake, isNightJavaLangObjectNull);
            com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.photoAlbum, isNightJavaLangObjectNull);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isNight
        flag 1 (0x2L): null
    flag mapping end*/
}
