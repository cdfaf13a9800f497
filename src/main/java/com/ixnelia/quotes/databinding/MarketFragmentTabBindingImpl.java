/*
 * Binds the market tab layout and colors two tab labels from a theme object's LiveData text color.
 * setTheme stores the theme, sets bit 0x4 and requests a rebind. executeBindings reads
 * theme.getTextColor333(), registers that LiveData as observed field 0 and applies its current
 * value to both labels. When that LiveData changes, onFieldChange routes the change to
 * onTextColorLiveDataChange. That method sets bit 0x1 so the next pass reads the color again.
 * setVariable accepts isNight and theme.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import com.ixnelia.quotes.R;

import unnamed.BindingPropertyIds;

public class MarketFragmentTabBindingImpl extends MarketFragmentTabBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 4 to 10 are found by id. Slots 0 to 3 are found by binding tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_status_bar, 4);
        sViewsWithIds.put(R.id.rl_title_bar, 5);
        sViewsWithIds.put(R.id.ib_center, 6);
        sViewsWithIds.put(R.id.tvTitleLqlb, 7);
        sViewsWithIds.put(R.id.my_stock_edit_ib, 8);
        sViewsWithIds.put(R.id.ib_kf, 9);
        sViewsWithIds.put(R.id.main_market_vp, 10);
    }

    /**
     * Bit 0x1 marks a change in the observed text color, 0x4 a new theme and 0x8 a full
     * invalidation. Starting at -1 sets every bit until invalidateAll replaces it.
     */
    public long mDirtyFlags = -1L;
    public MarketFragmentTabBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Eleven slots, 0 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public MarketFragmentTabBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed-field slot, which executeBindings fills with the text color
        // LiveData.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageButton) bindings[9]
            , (android.widget.LinearLayout) bindings[3]
            , (com.velverio.market.view.viewpager.NoScrollViewPager) bindings[10]
            , (android.widget.ImageButton) bindings[8]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            );
        // The four tagged views drop their binding tags after mapping.
        this.llTitle.setTag(null);
        this.rootLayout.setTag(null);
        this.tabStockText.setTag(null);
        this.tabCryptoText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone is enough, because the mask 0xd in executeBindings includes it.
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
        // Two variable ids are handled; any other returns false.
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((boolean) variable);
        }
        else if (BindingPropertyIds.theme == variableId) {
            setTheme((com.evdevan.comm.skin.AppTheme) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsNight(boolean IsNight) {
        this.mIsNight = IsNight;
    }
    public void setTheme(com.evdevan.comm.skin.AppTheme Theme) {
        this.mTheme = Theme;
        // Bit 0x4 ensures the next pass looks up the new theme's LiveData.
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingPropertyIds.theme);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onTextColorLiveDataChange((androidx.lifecycle.MutableLiveData<android.content.res.ColorStateList>) object, fieldId);
        }
        return false;
    }
    private boolean onTextColorLiveDataChange(androidx.lifecycle.MutableLiveData<android.content.res.ColorStateList> TextColorLiveData, int fieldId) {
        // Only a whole-object change (_all) sets bit 0x1. Returning true makes the library
        // schedule a rebind.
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
        android.content.res.ColorStateList themeTextColor333 = null;
        androidx.lifecycle.LiveData<android.content.res.ColorStateList> themeTextColor333LiveDataGet = null;

        // 0xd is 0x1|0x4|0x8, so a color change, a new theme or invalidateAll each run this block.
        // For example, setTheme right after construction leaves 0x8|0x4 = 0xc, which passes the
        // mask.
        if ((dirtyFlags & 0xdL) != 0) {



                // With a null theme the LiveData stays null, and registering null below drops any
                // observer held in slot 0.
                if (theme != null) {
                    // read theme.getTextColor333()
                    themeTextColor333LiveDataGet = theme.getTextColor333();
                }
                // Registering on each pass moves the observer to the current theme's LiveData, so
                // changes from a previous theme no longer dirty this binding.
                updateLiveDataRegistration(0, themeTextColor333LiveDataGet);


                // A LiveData that has not yet been given a value returns null here.
                if (themeTextColor333LiveDataGet != null) {
                    // read theme.getTextColor333().getValue()
                    themeTextColor333 = themeTextColor333LiveDataGet.getValue();
                }
        }
        // Both labels always receive the same color.
        if ((dirtyFlags & 0xdL) != 0) {
            this.tabStockText.setTextColor(themeTextColor333);
            this.tabCryptoText.setTextColor(themeTextColor333);
        }
    }
}
