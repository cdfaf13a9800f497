/*
 * Binds the rank screen layout to an AppTheme whose background LiveData colours the root
 * RelativeLayout through ThemeAdapter.adaptBackground. setTheme stores the theme and marks bit
 * 0x2. executeBindings then reads the theme's getBackground, registers that LiveData as observed
 * field 0, and passes its current value on. When the LiveData later changes, onFieldChange routes
 * field 0 to onChangeThemeBackground, which sets bit 0x1 so the next pass reads the new colour.
 * Observing the LiveData relies on a lifecycle owner being set on the binding.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.quotes.R;

import unnamed.BindingPropertyIds;

public class MarketActivityShzpRankBindingImpl extends MarketActivityShzpRankBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 1 to 12 all come from these ids and slot 0 is the root, so mapBindings needs 13
        // slots.
        sViewsWithIds.put(R.id.tv_status_bar, 1);
        sViewsWithIds.put(R.id.rl_title_bar, 2);
        sViewsWithIds.put(R.id.common_back, 3);
        sViewsWithIds.put(R.id.common_radio_group, 4);
        sViewsWithIds.put(R.id.rb_saohuobang, 5);
        sViewsWithIds.put(R.id.rb_zapanbang, 6);
        sViewsWithIds.put(R.id.common_share, 7);
        sViewsWithIds.put(R.id.iv_tips, 8);
        sViewsWithIds.put(R.id.rl_header_tip, 9);
        sViewsWithIds.put(R.id.tvNetworkConnectContent, 10);
        sViewsWithIds.put(R.id.iv_arrow_right, 11);
        sViewsWithIds.put(R.id.viewPager, 12);
    }
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public MarketActivityShzpRankBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public MarketActivityShzpRankBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed local field: the theme background LiveData, registered under
        // id 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.RadioGroup) bindings[4]
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (com.velverio.market.view.viewpager.NoScrollViewPager) bindings[12]
            );
        // The root has no field in the base class, so it is kept here for the adaptBackground
        // call.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 lies inside mask 0x7, so the next pass re-reads the theme and its
                // background.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the theme id is accepted; other ids return false. A value that is not an AppTheme
        // fails at the cast.
        if (BindingPropertyIds.theme == variableId) {
            setTheme((com.evdevan.comm.skin.AppTheme) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTheme(@Nullable com.evdevan.comm.skin.AppTheme Theme) {
        this.mTheme = Theme;
        synchronized(this) {
            // Bit 0x2 makes the next pass fetch the background LiveData again, so the observation
            // moves to a new LiveData if the new theme returns one.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingPropertyIds.theme);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeThemeBackground((androidx.lifecycle.MutableLiveData<android.content.res.ColorStateList>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeThemeBackground(androidx.lifecycle.MutableLiveData<android.content.res.ColorStateList> Theme_background, int fieldId) {
        // Only a whole-value notification marks the background dirty and returns true, which lets
        // the base class schedule a rebind; any other field id is ignored.
        if (fieldId == BindingPropertyIds._all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.evdevan.comm.skin.AppTheme Theme = mTheme;
        android.content.res.ColorStateList Themebackground = null;
        androidx.lifecycle.LiveData<android.content.res.ColorStateList> ThemebackgroundAndroidxLifecycleLiveDataBaseColorState = null;

        if ((dirtyFlags & 0x7L) != 0) {

                // A null theme leaves the LiveData null, which drops the field 0 registration and
                // passes a null colour to adaptBackground.
                if (Theme != null) {
                    // read Theme.background
                    ThemebackgroundAndroidxLifecycleLiveDataBaseColorState = Theme.getBackground();
                }
                // Registering before the value is read means a later change still reaches
                // onChangeThemeBackground; registering the same LiveData again keeps the existing
                // observer.
                updateLiveDataRegistration(0, ThemebackgroundAndroidxLifecycleLiveDataBaseColorState);


                // getValue may still be null if nothing has been set; the null is passed through
                // unchanged.
                if (ThemebackgroundAndroidxLifecycleLiveDataBaseColorState != null) {
                    // read Theme.background.getValue()
                    Themebackground = ThemebackgroundAndroidxLifecycleLiveDataBaseColorState.getValue();
                }
        }
        // All three flags fall inside 0x7, so a theme change, a background change or invalidateAll
        // each repaints the root.
        if ((dirtyFlags & 0x7L) != 0) {

            com.evdevan.comm.skin.ThemeAdapter.adaptBackground(this.mboundView0, Themebackground);
        }
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Theme.background
        flag 1 (0x2L): Theme
        flag 2 (0x4L): null
    flag mapping end*/
}
