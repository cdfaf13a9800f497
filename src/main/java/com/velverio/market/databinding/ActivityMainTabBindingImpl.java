/*
 * Binds a single day/night flag to the main tab bar layout. Construction maps the inflated views
 * into an array, passes them to the superclass, clears their binding tags and queues a first full
 * bind. setIsNight records the flag, sets a dirty bit and schedules a pass, while setVariable
 * routes generic variable ids to the typed setters. executeBindings takes the dirty bits under the
 * lock and, when the night flag changed or a full rebind is pending, picks a text color and a
 * background drawable and applies them together with two ChangeSkinUtils background calls.
 * setAppTheme only stores its value.
 */
package com.velverio.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;

import com.evdevan.comm.utils.ChangeSkinUtils;
import com.velverio.market.R;

import unnamed.BindingPropertyIds;

public class ActivityMainTabBindingImpl extends ActivityMainTabBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.divide, 4);
        sViewsWithIds.put(R.id.ll_main, 5);
        sViewsWithIds.put(R.id.ll_home, 6);
        sViewsWithIds.put(R.id.home, 7);
        sViewsWithIds.put(R.id.tv_home, 8);
        sViewsWithIds.put(R.id.ll_market, 9);
        sViewsWithIds.put(R.id.market, 10);
        sViewsWithIds.put(R.id.tv_market, 11);
        sViewsWithIds.put(R.id.ll_selfStock, 12);
        sViewsWithIds.put(R.id.selfStock, 13);
        sViewsWithIds.put(R.id.tv_selfStock, 14);
        sViewsWithIds.put(R.id.ll_news, 15);
        sViewsWithIds.put(R.id.news, 16);
        sViewsWithIds.put(R.id.tv_news, 17);
        sViewsWithIds.put(R.id.iv_red_dot, 18);
        sViewsWithIds.put(R.id.ll_trade, 19);
        sViewsWithIds.put(R.id.trade, 20);
        sViewsWithIds.put(R.id.tv_trade, 21);
    }

    public ActivityMainTabBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the size of the array mapBindings fills: one slot for each index from 0 to 21, the
        // highest index used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    public ActivityMainTabBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.view.View) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.airbnb.lottie.LottieAnimationView) bindings[7]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.airbnb.lottie.LottieAnimationView) bindings[10]
            , (com.airbnb.lottie.LottieAnimationView) bindings[16]
            , (com.airbnb.lottie.LottieAnimationView) bindings[13]
            , (com.airbnb.lottie.LottieAnimationView) bindings[20]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[21]
            );
        // Clears the tags mapBindings used to find these views; setRootTag then stores this
        // binding on the root so it can be looked up from the view later.
        this.a.setTag(null);
        this.c.setTag(null);
        this.d.setTag(null);
        this.m.setTag(null);
        setRootTag(root);
        // Queues the first pass that applies the night-dependent styling; until that pass runs,
        // hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing into them: bit 0x4 on its own is enough
                // because every check in executeBindings tests the mask 0x6, which includes it.
                mDirtyFlags = 0x4L;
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
        // Returns false for ids this layout does not declare, so a caller can tell the variable
        // was ignored; a value of the wrong type fails at the cast with ClassCastException.
        boolean variableSet = true;
        if (BindingPropertyIds.appTheme == variableId) {
            setAppTheme((com.evdevan.comm.skin.AppTheme) variable);
        }
        else if (BindingPropertyIds.isNight == variableId) {
            setIsNight((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAppTheme(@Nullable com.evdevan.comm.skin.AppTheme appTheme) {
        // Only stored: no dirty bit is set and executeBindings never reads mAppTheme, so this call
        // schedules nothing.
        this.mAppTheme = appTheme;
    }
    @Override
    public void setIsNight(@Nullable java.lang.Boolean isNight) {
        this.mIsNight = isNight;
        synchronized(this) {
            // The bit is set under the same lock executeBindings uses to take and clear the flags,
            // so a call that races a bind pass is either consumed by it or leaves 0x2 for the next
            // pass.
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners watching isNight on this binding, then schedules a later
        // executeBindings pass instead of binding now; several setter calls before that pass
        // collapse into one.
        notifyPropertyChanged(BindingPropertyIds.isNight);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever marks this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and resetting happen together, so bits set while the views are being updated are
        // kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isNight = mIsNight;
        boolean isNightSafeUnboxIsNight = false;
        int barTextColor = 0;
        int barBackgroundColor = 0;
        android.graphics.drawable.Drawable barBackground = null;

        // Mask 0x6 covers isNight changed (0x2) and rebind all (0x4). Example: after
        // setIsNight(true) the flags are 0x2, and 0x2 & 0x6 = 0x2, so the colors are recomputed;
        // with flags 0 nothing below runs and the views keep their last values.
        if ((dirtyFlags & 0x6L) != 0) {
                // read safeUnbox(isNight)
                isNightSafeUnboxIsNight = androidx.databinding.ViewDataBinding.safeUnbox(isNight);
            // Repeats the outer test, so it always holds here; the branch bits it ORs in go only
            // into the local copy, and nothing reads them afterwards.
            if((dirtyFlags & 0x6L) != 0) {
                if(isNightSafeUnboxIsNight) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


                // read isNight == true ? @color/night_base_text_color_666 : @color/skin_base_text_color_666
                barTextColor = isNightSafeUnboxIsNight ? getColorFromResource(d, R.color.night_base_text_color_666) : getColorFromResource(d, R.color.skin_base_text_color_666);
                // read isNight == true ? @color/night_base_bar : @color/jyb_base_white
                barBackgroundColor = isNightSafeUnboxIsNight ? getColorFromResource(c, R.color.night_base_bar) : getColorFromResource(c, R.color.jyb_base_white);

                // read Converters.convertColorToDrawable(isNight == true ? @color/night_base_bar : @color/jyb_base_white)
                barBackground = Converters.convertColorToDrawable(barBackgroundColor);
        }
        // Applies the values computed above. Because safeUnbox turns a null mIsNight into false,
        // an unset flag yields the day resources. The background drawable is a ColorDrawable built
        // from the color resolved through c.
        if ((dirtyFlags & 0x6L) != 0) {

            ChangeSkinUtils.setBaseBackgroundCl(this.a, isNightSafeUnboxIsNight);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.c, barBackground);
            this.d.setTextColor(barTextColor);
            ChangeSkinUtils.setBaseBackgroundCl(this.m, isNightSafeUnboxIsNight);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    // 0x2L: isNight changed, 0x4L: rebind all; 0x8L-0x40L record which isNight branch was taken
}
