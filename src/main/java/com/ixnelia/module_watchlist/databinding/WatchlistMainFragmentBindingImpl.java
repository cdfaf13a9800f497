/*
 * Binds the title text colour of the watchlist main screen to the theme. setTheme stores an
 * AppTheme and sets dirty bit 0x4. executeBindings then reads theme.getTextColor333(), subscribes
 * to that LiveData as local field 0 and applies its current ColorStateList to titleText and
 * tvLoginStatus. When the LiveData emits later, onFieldChange sets bit 0x1 and the next pass reads
 * the colour again. Bit 0x8 is the full-rebind marker from invalidateAll, and setIsNight only
 * stores its flag.
 */
package com.ixnelia.module_watchlist.databinding;

import android.view.View;

import com.ixnelia.module_watchlist.R;

import unnamed.BindingPropertyIds;

public class WatchlistMainFragmentBindingImpl extends WatchlistMainFragmentBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_layout, 4);
        sViewsWithIds.put(R.id.tv_status_bar, 5);
        sViewsWithIds.put(R.id.rl_title_bar, 6);
        sViewsWithIds.put(R.id.ib_center, 7);
        sViewsWithIds.put(R.id.tvTitleLqlb, 8);
        sViewsWithIds.put(R.id.ib_mystock_search, 9);
        sViewsWithIds.put(R.id.ib_y_stock_risk, 10);
        sViewsWithIds.put(R.id.ib_kf, 11);
        sViewsWithIds.put(R.id.top_ad_layout, 12);
        sViewsWithIds.put(R.id.banner, 13);
        sViewsWithIds.put(R.id.iv_closebanner, 14);
        sViewsWithIds.put(R.id.fl_container, 15);
    }

    public WatchlistMainFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // There are sixteen slots: the root in slot 0, three tagged views in slots 1 to 3, and the
        // twelve ids in sViewsWithIds in slots 4 to 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public WatchlistMainFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed local field, field 0, which holds the text-colour LiveData.
        super(bindingComponent, root, 1
            , (com.banner.Banner) bindings[13]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageButton) bindings[11]
            , (android.widget.ImageButton) bindings[9]
            , (android.widget.ImageButton) bindings[10]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            );
        this.titleContainer.setTag(null);
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.tvLoginStatus.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 marks a full rebind and lies inside the 0xd mask that executeBindings
                // tests.
                mDirtyFlags = 0x8L;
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
        // Two variables are accepted, isNight and theme; any other id returns false.
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((java.lang.Boolean) variable);
        }
        else if (BindingPropertyIds.theme == variableId) {
            setTheme((com.evdevan.comm.skin.AppTheme) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsNight(java.lang.Boolean IsNight) {
        this.mIsNight = IsNight;
    }
    @Override
    public void setTheme(com.evdevan.comm.skin.AppTheme Theme) {
        this.mTheme = Theme;
        synchronized(this) {
            // Bit 0x4 records a new theme, so executeBindings fetches its LiveData again and
            // re-registers it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingPropertyIds.theme);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is registered only with the theme's text-colour LiveData, which is
                // what this unchecked cast relies on.
                return onChangeThemeTextColor((androidx.lifecycle.MutableLiveData<android.content.res.ColorStateList>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeThemeTextColor(androidx.lifecycle.MutableLiveData<android.content.res.ColorStateList> ThemeTextColor, int fieldId) {
        // Only the _all change counts as a new value; returning true makes the base class schedule
        // a rebind.
        if (fieldId == BindingPropertyIds._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evdevan.comm.skin.AppTheme theme = mTheme;
        androidx.lifecycle.LiveData themeTextColor = null;
        android.content.res.ColorStateList themeTextColorGetValue = null;

        // 0xd is 0x1 | 0x4 | 0x8, which are the LiveData, theme and full-rebind bits. Example:
        // after setTheme alone the flags are 0x4, and 0x4 & 0xd is non-zero, so the colour is read
        // again.
        if ((dirtyFlags & 0xdL) != 0) {



                // A null theme leaves themeTextColor null. The registration below then drops any
                // earlier observer, and both labels receive a null colour list.
                if (theme != null) {
                    // read theme.textColor333
                    themeTextColor = theme.getTextColor333();
                }


                // This runs on every pass through this branch, so switching themes moves the
                // observer from the old LiveData to the new one. The LiveData is observed only
                // while a LifecycleOwner is set on this binding.
                updateLiveDataRegistration(0, themeTextColor);


                if (themeTextColor != null) {
                    // read theme.textColor333.getValue()
                    themeTextColorGetValue = (android.content.res.ColorStateList) themeTextColor.getValue();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.titleText.setTextColor(themeTextColorGetValue);
            this.tvLoginStatus.setTextColor(themeTextColorGetValue);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
