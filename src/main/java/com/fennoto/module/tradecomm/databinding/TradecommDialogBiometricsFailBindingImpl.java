/*
 * Binds the biometrics-failure dialog layout and restyles it for day or night from a nullable
 * Boolean isNight. executeBindings unboxes the flag and picks night or day resources for the two
 * divider colors and the rounded root background. It then sets those backgrounds and the text
 * colors of the button, message and title. Setters and invalidateAll set bits under the object
 * lock and request a rebind; executeBindings takes and clears those bits before applying anything.
 */
package com.fennoto.module.tradecomm.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.evdevan.comm.utils.ChangeSkinUtils;
import com.fennoto.module.tradecomm.R;

import unnamed.BindingPropertyIds;

public class TradecommDialogBiometricsFailBindingImpl extends TradecommDialogBiometricsFailBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the fingerprint image and the trade-password button are located by ID, in slots 6
        // and 7. The other six views fill slots 0 to 5.
        sViewsWithIds.put(R.id.iv_fingerprint, 6);
        sViewsWithIds.put(R.id.tv_trade_pwd, 7);
    }

    // views
    public final ConstraintLayout rootLayout;

    public TradecommDialogBiometricsFailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 8 slots, indices 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public TradecommDialogBiometricsFailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the views in its own field order, so the indices are not
        // sequential; for example, dividerBottom is slot 5 and dividerTop is slot 3.
        super(bindingComponent, root, 0
            , (View) bindings[5]
            , (View) bindings[3]
            , (ImageView) bindings[6]
            , (Button) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (Button) bindings[7]
            );
        this.dividerBottom.setTag(null);
        this.dividerTop.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.button.setTag(null);
        this.tvMessage.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks only the unnamed bit 1, which still passes the 0x3 checks and reapplies
                // every color and background.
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
            // Casts to Boolean rather than boolean, so a null value passes the cast and reaches
            // executeBindings.
            setIsNight((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsNight(Boolean IsNight) {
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
            // Flags are read and cleared in one locked step, so a setIsNight arriving mid-pass
            // schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        Boolean IsNight = mIsNight;
        // IsNight, null treated as false
        boolean IsNightUnboxed = false;
        Drawable rootLayoutBackgroundDrawable = null;
        int dividerBottomBackgroundColor = 0;
        int dividerTopBackgroundColor = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            // safeUnbox turns a null IsNight into false, so with no value set the dialog gets the
            // day resources: tradecomm_divelin_1px_day for both dividers and
            // tradecomm_shape_rect_rad5_white for the root.
            IsNightUnboxed = safeUnbox(IsNight);
            if ((dirtyFlags & 0x3L) != 0) {
                if (IsNightUnboxed) {
                        dirtyFlags |= 0x8L | 0x20L | 0x80L;
                }
                else {
                        dirtyFlags |= 0x4L | 0x10L | 0x40L;
                }
            }
            // getColorFromResource resolves the color against the divider's context into an ARGB
            // int, which Converters.convertColorToDrawable later wraps before it is set as a
            // background.
            dividerBottomBackgroundColor = getColorFromResource(dividerBottom, IsNightUnboxed ? R.color.tradecomm_divelin_1px_night : R.color.tradecomm_divelin_1px_day);
            dividerTopBackgroundColor = getColorFromResource(dividerTop, IsNightUnboxed ? R.color.tradecomm_divelin_1px_night : R.color.tradecomm_divelin_1px_day);
            // The root background is a drawable resource, loaded through AppCompatResources from
            // the root view's context rather than resolved as a color.
            rootLayoutBackgroundDrawable = AppCompatResources.getDrawable(rootLayout.getContext(), IsNightUnboxed ? R.drawable.tradecomm_shape_rect_rad5_1a26_night : R.drawable.tradecomm_shape_rect_rad5_white);
        }
        // Resources are resolved in the first block and applied in this one under the same mask,
        // so views are touched only when isNight changed or everything was invalidated.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapter.setBackground(this.dividerBottom, Converters.convertColorToDrawable(dividerBottomBackgroundColor));
            ViewBindingAdapter.setBackground(this.dividerTop, Converters.convertColorToDrawable(dividerTopBackgroundColor));
            ViewBindingAdapter.setBackground(this.rootLayout, rootLayoutBackgroundDrawable);
            // The three text views receive the unboxed flag, so they also take day styling when
            // the value is null.
            ChangeSkinUtils.set333ToCCCColorBA(this.button, IsNightUnboxed);
            ChangeSkinUtils.set333ToCCCColorBA(this.tvMessage, IsNightUnboxed);
            ChangeSkinUtils.set333ToCCCColorBA(this.tvTitle, IsNightUnboxed);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): IsNight
        flag 1 (0x2L): null
        flags 2-7 (0x4L-0x80L): day (even) and night (odd) branches of the three IsNight resource choices
    flag mapping end*/
}
