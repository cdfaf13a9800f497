/*
 * Binds a primitive day/night flag to a small layout and swaps the rounded background of its inner
 * layout and the title text color. setIsNight or setVariable stores the flag and sets dirty bit
 * 0x1, and invalidateAll sets bit 0x2; both request a rebind. executeBindings takes and clears the
 * bits under the lock and applies the background and color when either bit is set. The flag
 * defaults to false, so the day drawable is used until a value is set.
 */
package com.fennoto.module.tradeorder.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fennoto.module.tradeorder.R;

import unnamed.BindingPropertyIds;

public class TradeorderViewTiaojianpanBindingImpl extends TradeorderViewTiaojianpanBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The id-only TextView fills slot 3 and receives no values in executeBindings.
        sViewsWithIds.put(R.id.tv_condition, 3);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout linearLayout;

    public TradeorderViewTiaojianpanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 sizes the bindings array for slots 0 through 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public TradeorderViewTiaojianpanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class receives slot 1 as backgroundLayout, slot 3 as the id-only TextView and
        // slot 2 as titleTextView. The root LinearLayout in slot 0 is kept in this class's own
        // field.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.backgroundLayout.setTag(null);
        this.linearLayout = (android.widget.LinearLayout) bindings[0];
        this.linearLayout.setTag(null);
        this.titleTextView.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones value from the field initializer with 0x2, so the first pass
        // applies both bindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR, because 0x2 already forces every binding.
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
        boolean variableSet = true;
        if (BindingPropertyIds.isNight == variableId) {
            // Because of the primitive cast, a null value throws NullPointerException during
            // unboxing, and a non-Boolean value throws ClassCastException.
            setIsNight((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsNight(boolean IsNight) {
        // The flag is stored before bit 0x1 is set, so the next pass reads the new value.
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
            // Zeroing under the lock means a flag change arriving during this pass sets fresh bits
            // and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The flag is primitive, so no null check or unboxing is needed here, unlike bindings that
        // hold a Boolean.
        boolean isNight = mIsNight;
        android.graphics.drawable.Drawable backgroundLayoutAndroidStringIsNightTradeorderShapeRecRadiusEeeNightTradeorderShapeRecRadiusEeeDay = null;

        if ((dirtyFlags & 0x3L) != 0) {


            if((dirtyFlags & 0x3L) != 0) {
                if(isNight) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read isNight ? @drawable/tradeorder_shape_rec_radius_eee_night : @drawable/tradeorder_shape_rec_radius_eee_day
                backgroundLayoutAndroidStringIsNightTradeorderShapeRecRadiusEeeNightTradeorderShapeRecRadiusEeeDay = ((isNight) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(backgroundLayout.getContext(), R.drawable.tradeorder_shape_rec_radius_eee_night)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(backgroundLayout.getContext(), R.drawable.tradeorder_shape_rec_radius_eee_day)));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.backgroundLayout, backgroundLayoutAndroidStringIsNightTradeorderShapeRecRadiusEeeNightTradeorderShapeRecRadiusEeeDay);
            // The title color comes from ChangeSkinUtils using the same flag that chose the
            // background.
            com.evdevan.comm.utils.ChangeSkinUtils.setBase666To858B96ColorBA(this.titleTextView, isNight);
        }
    }
    // dirty flag
    // 0x1: isNight changed, 0x2: everything invalidated
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
