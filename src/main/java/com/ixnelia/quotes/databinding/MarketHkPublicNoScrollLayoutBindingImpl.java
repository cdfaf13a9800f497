/*
 * Binds a Hong Kong market list header layout to a MarketHKPublicMoreFragment and a night-mode
 * flag. Setting isNight recolours the header texts, the divider vline2 and the rightTitleView
 * background. Setting the fragment only changes which object receives clicks. Thirteen header
 * TextViews each get a BindingPositionClickListener that carries its own source id, and
 * onItemClick maps that id to a fixed onSortChanged call on the current fragment. The setters,
 * invalidateAll and executeBindings share the mDirtyFlags bit set under the object's lock: the
 * setters and invalidateAll mark work, and executeBindings takes and clears the bits before it
 * applies the matching view updates.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import com.ixnelia.quotes.R;

import unnamed.BindingPropertyIds;

/**
 * Implementing ItemClickCallback lets every BindingPositionClickListener built in the constructor
 * call back into onItemClick on this instance with the number it was created with.
 */
public class MarketHkPublicNoScrollLayoutBindingImpl extends MarketHkPublicNoScrollLayoutBinding implements unnamed.BindingPositionClickListener.ItemClickCallback {

    /**
     * Null because the layout merges no included layouts, so mapBindings has no include slots to
     * fill.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each plain view id to its slot in the bindings array, from 16 to 25. These views
        // carry no bound expressions but are still handed to the superclass so it can keep them as
        // fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_share, 16);
        sViewsWithIds.put(R.id.rl_title, 17);
        sViewsWithIds.put(R.id.stock_ranck_divider1, 18);
        sViewsWithIds.put(R.id.rl_name, 19);
        sViewsWithIds.put(R.id.hkScrollView, 20);
        sViewsWithIds.put(R.id.rl_xj, 21);
        sViewsWithIds.put(R.id.rl_ze, 22);
        sViewsWithIds.put(R.id.stock_ranck_divider2, 23);
        sViewsWithIds.put(R.id.emptyFrameView, 24);
        sViewsWithIds.put(R.id.recycler_view, 25);
    }
    // listeners
    public final android.view.View.OnClickListener preCloseClickListener;
    /**
     * Each listener is created once in the constructor and installed on its TextView in
     * executeBindings. The views never get a new listener object later.
     */
    public final android.view.View.OnClickListener priceClickListener;
    public final android.view.View.OnClickListener volumeClickListener;
    public final android.view.View.OnClickListener highPriceClickListener;
    public final android.view.View.OnClickListener openPriceClickListener;
    public final android.view.View.OnClickListener amplitudeClickListener;
    public final android.view.View.OnClickListener lowPriceClickListener;
    public final android.view.View.OnClickListener turnoverClickListener;
    public final android.view.View.OnClickListener stockCodeClickListener;
    public final android.view.View.OnClickListener peRatioClickListener;
    public final android.view.View.OnClickListener sortHeaderClickListener;
    public final android.view.View.OnClickListener stockNameClickListener;
    public final android.view.View.OnClickListener changeClickListener;

    /**
     * mapBindings walks the inflated tree under root and fills a 26-slot array, indices 0 to 25,
     * from view tags and from sViewsWithIds. The three-argument constructor then picks views out
     * of that array by index.
     */
    public MarketHkPublicNoScrollLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    public MarketHkPublicNoScrollLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields, which matches onFieldChange always
        // returning false. The order of the casts decides which slot becomes which superclass
        // field: for example, slot 0 is the root RelativeLayout, slot 20 the MarketHKCHScrollView
        // and slot 24 the BaseEmptyFrameView, so a changed layout index must be changed here too.
        super(bindingComponent, root, 0
            , (com.evdevan.comm.base.BaseEmptyFrameView) bindings[24]
            , (com.ixnelia.quotes.quotes.view.MarketHKCHScrollView) bindings[20]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.ListView) bindings[25]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[23]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[15]
            );
        // The views in slots 0 to 15 are the ones the bindings write to. Their tags are cleared
        // once mapping has located them, so that nothing else reads those tags as app data.
        this.rightTitleView.setTag(null);
        this.rootLayout.setTag(null);
        this.tvStockName.setTag(null);
        this.tvStockCode.setTag(null);
        this.tvPrice.setTag(null);
        this.tvHighPrice.setTag(null);
        this.tvLowPrice.setTag(null);
        this.tvOpenPrice.setTag(null);
        this.tvPreClose.setTag(null);
        this.tvTurnover.setTag(null);
        this.tvVolume.setTag(null);
        this.tvAmplitude.setTag(null);
        this.tvPeRatio.setTag(null);
        this.tvChange.setTag(null);
        this.tvSortHeader.setTag(null);
        this.vline2.setTag(null);
        // Ties this binding object to root so the data binding library can find it from the view
        // later.
        setRootTag(root);
        // listeners
        preCloseClickListener = new unnamed.BindingPositionClickListener(this, 11);
        priceClickListener = new unnamed.BindingPositionClickListener(this, 6);
        volumeClickListener = new unnamed.BindingPositionClickListener(this, 2);
        highPriceClickListener = new unnamed.BindingPositionClickListener(this, 12);
        openPriceClickListener = new unnamed.BindingPositionClickListener(this, 9);
        amplitudeClickListener = new unnamed.BindingPositionClickListener(this, 5);
        lowPriceClickListener = new unnamed.BindingPositionClickListener(this, 1);
        turnoverClickListener = new unnamed.BindingPositionClickListener(this, 13);
        stockCodeClickListener = new unnamed.BindingPositionClickListener(this, 8);
        peRatioClickListener = new unnamed.BindingPositionClickListener(this, 4);
        sortHeaderClickListener = new unnamed.BindingPositionClickListener(this, 10);
        stockNameClickListener = new unnamed.BindingPositionClickListener(this, 7);
        changeClickListener = new unnamed.BindingPositionClickListener(this, 3);
        // Sets the full-rebind bit 0x4 and schedules a pass, so the first executeBindings both
        // applies the colours and installs the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns instead of ORing, dropping any pending 0x1 or 0x2 bits. That is
                // harmless because 0x4 by itself passes both the 0x6 test and the 0x4 test in
                // executeBindings.
                mDirtyFlags = 0x4L;
        }
        // Schedules executeBindings on the library's normal rebind path instead of running it
        // here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work. Once executeBindings has cleared the field to
            // zero, this reports false until a setter or invalidateAll runs again.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns false for an unknown variableId so the caller can tell that this layout does not
        // declare that variable.
        boolean variableSet = true;
        if (BindingPropertyIds.fragment == variableId) {
            // The cast throws ClassCastException if the caller passes an object of the wrong type
            // for this id.
            setFragment((com.ixnelia.quotes.quotes.fragment.MarketHKPublicMoreFragment) variable);
        }
        else if (BindingPropertyIds.isNight == variableId) {
            setIsNight((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(com.ixnelia.quotes.quotes.fragment.MarketHKPublicMoreFragment Fragment) {
        // Bit 0x1 matches neither mask tested in executeBindings, so a new fragment updates no
        // views. It only changes the object that onItemClick reads later, when a header is
        // clicked.
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingPropertyIds.fragment);
        super.requestRebind();
    }
    @Override
    public void setIsNight(java.lang.Boolean isNight) {
        // A null value is accepted. In executeBindings, safeUnbox turns null into false, so the
        // day resources are used.
        this.mIsNight = isNight;
        synchronized(this) {
            // Bit 0x2 falls inside the 0x6 mask, so the next pass re-resolves every colour and the
            // background drawable from this value.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingPropertyIds.isNight);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The layout observes no fields, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock. A setter that runs during this pass
        // then sets its bit in the cleared field and gets its own later pass instead of being
        // lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads mIsNight once, so every colour in this pass is chosen from the same value even if
        // setIsNight runs at the same time.
        java.lang.Boolean isNight = mIsNight;
        int tvChangeAndroidColorColor_A6A9B62tvChangeIsNightColor_666B748tvChangeIsNightColor_A6A9B62Int0 = 0;
        int tvStockNameAndroidColorColor_A6A9B62tvStockNameIsNightColor_666B748tvStockNameIsNightColor_A6A9B62Int0 = 0;
        int tvStockCodeAndroidColorColor_A6A9B62tvStockCodeIsNightColor_666B748tvStockCodeIsNightColor_A6A9B62Int0 = 0;
        int tvTurnoverAndroidColorColor_A6A9B62tvTurnoverIsNightColor_666B748tvTurnoverIsNightColor_A6A9B62Int0 = 0;
        int tvVolumeAndroidColorColor_A6A9B62tvVolumeIsNightColor_666B748tvVolumeIsNightColor_A6A9B62Int0 = 0;
        int tvPriceAndroidColorColor_A6A9B62tvPriceIsNightColor_666B748tvPriceIsNightColor_A6A9B62Int0 = 0;
        int tvAmplitudeAndroidColorColor_A6A9B62tvAmplitudeIsNightColor_666B748tvAmplitudeIsNightColor_A6A9B62Int0 = 0;
        int tvHighPriceAndroidColorColor_A6A9B62tvHighPriceIsNightColor_666B748tvHighPriceIsNightColor_A6A9B62Int0 = 0;
        android.graphics.drawable.Drawable rightTitleViewBackground = null;
        int tvPeRatioAndroidColorColor_A6A9B62tvPeRatioIsNightColor_666B748tvPeRatioIsNightColor_A6A9B62Int0 = 0;
        int vline2AndroidColorColor_progressbar_bgVline2IsNightColor_night_base_item_divide_colorInt0 = 0;
        int tvPreCloseAndroidColorColor_A6A9B62tvPreCloseIsNightColor_666B748tvPreCloseIsNightColor_A6A9B62Int0 = 0;
        int tvOpenPriceAndroidColorColor_A6A9B62tvOpenPriceIsNightColor_666B748tvOpenPriceIsNightColor_A6A9B62Int0 = 0;
        int tvSortHeaderAndroidColorColor_A6A9B62tvSortHeaderIsNightColor_666B748tvSortHeaderIsNightColor_A6A9B62Int0 = 0;

        // Passes when isNight changed (0x2) or a full rebind was asked for (0x4). A fragment-only
        // change (0x1) skips all resource lookups.
        if ((dirtyFlags & 0x6L) != 0) {
                // mark which branch of isNight is bound
                if (androidx.databinding.ViewDataBinding.safeUnbox(isNight)) {
                    dirtyFlags |= 0x55555550L;
                }
                else {
                    dirtyFlags |= 0x2aaaaaa8L;
                }
                // read isNight ? @color/color_666B74 : @color/color_A6A9B6
                tvChangeAndroidColorColor_A6A9B62tvChangeIsNightColor_666B748tvChangeIsNightColor_A6A9B62Int0 = androidx.databinding.ViewDataBinding.safeUnbox(isNight) ? getColorFromResource(tvChange, R.color.color_666B74) : getColorFromResource(tvChange, R.color.color_A6A9B6);
                // read isNight ? @color/color_666B74 : @color/color_A6A9B6
                tvStockNameAndroidColorColor_A6A9B62tvStockNameIsNightColor_666B748tvStockNameIsNightColor_A6A9B62Int0 = androidx.databinding.ViewDataBinding.safeUnbox(isNight) ? getColorFromResource(tvStockName, R.color.color_666B74) : getColorFromResource(tvStockName, R.color.color_A6A9B6);
                // read isNight ? @color/color_666B74 : @color/color_A6A9B6
                tvStockCodeAndroidColorColor_A6A9B62tvStockCodeIsNightColor_666B748tvStockCodeIsNightColor_A6A9B62Int0 = androidx.databinding.ViewDataBinding.safeUnbox(isNight) ? getColorFromResource(tvStockCode, R.color.color_666B74) : getColorFromResource(tvStockCode, R.color.color_A6A9B6);
                // read isNight ? @color/color_666B74 : @color/color_A6A9B6
                tvTurnoverAndroidColorColor_A6A9B62tvTurnoverIsNightColor_666B748tvTurnoverIsNightColor_A6A9B62Int0 = androidx.databinding.ViewDataBinding.safeUnbox(isNight) ? getColorFromResource(tvTurnover, R.color.color_666B74) : getColorFromResource(tvTurnover, R.color.color_A6A9B6);
                // read isNight ? @color/color_666B74 : @color/color_A6A9B6
                tvVolumeAndroidColorColor_A6A9B62tvVolumeIsNightColor_666B748tvVolumeIsNightColor_A6A9B62Int0 = androidx.databinding.ViewDataBinding.safeUnbox(isNight) ? getColorFromResource(tvVolume, R.color.color_666B74) : getColorFromResource(tvVolume, R.color.color_A6A9B6);
                // read isNight ? @color/color_666B74 : @color/color_A6A9B6
                tvPriceAndroidColorColor_A6A9B62tvPriceIsNightColor_666B748tvPriceIsNightColor_A6A9B62Int0 = androidx.databinding.ViewDataBinding.safeUnbox(isNight) ? getColorFromResource(tvPrice, R.color.color_666B74) : getColorFromResource(tvPrice, R.color.color_A6A9B6);
                // read isNight ? @color/color_666B74 : @color/color_A6A9B6
                tvAmplitudeAndroidColorColor_A6A9B62tvAmplitudeIsNightColor_666B748tvAmplitudeIsNightColor_A6A9B62Int0 = androidx.databinding.ViewDataBinding.safeUnbox(isNight) ? getColorFromResource(tvAmplitude, R.color.color_666B74) : getColorFromResource(tvAmplitude, R.color.color_A6A9B6);
                // read isNight ? @color/color_666B74 : @color/color_A6A9B6
                tvHighPriceAndroidColorColor_A6A9B62tvHighPriceIsNightColor_666B748tvHighPriceIsNightColor_A6A9B62Int0 = androidx.databinding.ViewDataBinding.safeUnbox(isNight) ? getColorFromResource(tvHighPrice, R.color.color_666B74) : getColorFromResource(tvHighPrice, R.color.color_A6A9B6);
                // read isNight ? @drawable/mystock_righttitle_bg_night_selector : @drawable/mystock_righttitle_bg_day_selector
                rightTitleViewBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(rightTitleView.getContext(), androidx.databinding.ViewDataBinding.safeUnbox(isNight) ? R.drawable.mystock_righttitle_bg_night_selector : R.drawable.mystock_righttitle_bg_day_selector);
                // read isNight ? @color/color_666B74 : @color/color_A6A9B6
                tvPeRatioAndroidColorColor_A6A9B62tvPeRatioIsNightColor_666B748tvPeRatioIsNightColor_A6A9B62Int0 = androidx.databinding.ViewDataBinding.safeUnbox(isNight) ? getColorFromResource(tvPeRatio, R.color.color_666B74) : getColorFromResource(tvPeRatio, R.color.color_A6A9B6);
                // read isNight ? @color/night_base_item_divide_color : @color/color_progressbar_bg
                vline2AndroidColorColor_progressbar_bgVline2IsNightColor_night_base_item_divide_colorInt0 = androidx.databinding.ViewDataBinding.safeUnbox(isNight) ? getColorFromResource(vline2, R.color.night_base_item_divide_color) : getColorFromResource(vline2, R.color.color_progressbar_bg);
                // read isNight ? @color/color_666B74 : @color/color_A6A9B6
                tvPreCloseAndroidColorColor_A6A9B62tvPreCloseIsNightColor_666B748tvPreCloseIsNightColor_A6A9B62Int0 = androidx.databinding.ViewDataBinding.safeUnbox(isNight) ? getColorFromResource(tvPreClose, R.color.color_666B74) : getColorFromResource(tvPreClose, R.color.color_A6A9B6);
                // read isNight ? @color/color_666B74 : @color/color_A6A9B6
                tvOpenPriceAndroidColorColor_A6A9B62tvOpenPriceIsNightColor_666B748tvOpenPriceIsNightColor_A6A9B62Int0 = androidx.databinding.ViewDataBinding.safeUnbox(isNight) ? getColorFromResource(tvOpenPrice, R.color.color_666B74) : getColorFromResource(tvOpenPrice, R.color.color_A6A9B6);
                // read isNight ? @color/color_666B74 : @color/color_A6A9B6
                tvSortHeaderAndroidColorColor_A6A9B62tvSortHeaderIsNightColor_666B748tvSortHeaderIsNightColor_A6A9B62Int0 = androidx.databinding.ViewDataBinding.safeUnbox(isNight) ? getColorFromResource(tvSortHeader, R.color.color_666B74) : getColorFromResource(tvSortHeader, R.color.color_A6A9B6);
        }
        // Repeats the same mask test, so views are written only when the values above were
        // computed in this pass. Otherwise every local would still hold its 0 or null default.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rightTitleView, rightTitleViewBackground);
            this.tvStockName.setTextColor(tvStockNameAndroidColorColor_A6A9B62tvStockNameIsNightColor_666B748tvStockNameIsNightColor_A6A9B62Int0);
            this.tvStockCode.setTextColor(tvStockCodeAndroidColorColor_A6A9B62tvStockCodeIsNightColor_666B748tvStockCodeIsNightColor_A6A9B62Int0);
            this.tvPrice.setTextColor(tvPriceAndroidColorColor_A6A9B62tvPriceIsNightColor_666B748tvPriceIsNightColor_A6A9B62Int0);
            this.tvHighPrice.setTextColor(tvHighPriceAndroidColorColor_A6A9B62tvHighPriceIsNightColor_666B748tvHighPriceIsNightColor_A6A9B62Int0);
            // tvLowPrice has no local variable: its colour is resolved inline with the same night
            // and day pair as the other header texts.
            this.tvLowPrice.setTextColor(androidx.databinding.ViewDataBinding.safeUnbox(isNight) ? getColorFromResource(tvLowPrice, R.color.color_666B74) : getColorFromResource(tvLowPrice, R.color.color_A6A9B6));
            this.tvOpenPrice.setTextColor(tvOpenPriceAndroidColorColor_A6A9B62tvOpenPriceIsNightColor_666B748tvOpenPriceIsNightColor_A6A9B62Int0);
            this.tvPreClose.setTextColor(tvPreCloseAndroidColorColor_A6A9B62tvPreCloseIsNightColor_666B748tvPreCloseIsNightColor_A6A9B62Int0);
            this.tvTurnover.setTextColor(tvTurnoverAndroidColorColor_A6A9B62tvTurnoverIsNightColor_666B748tvTurnoverIsNightColor_A6A9B62Int0);
            this.tvVolume.setTextColor(tvVolumeAndroidColorColor_A6A9B62tvVolumeIsNightColor_666B748tvVolumeIsNightColor_A6A9B62Int0);
            this.tvAmplitude.setTextColor(tvAmplitudeAndroidColorColor_A6A9B62tvAmplitudeIsNightColor_666B748tvAmplitudeIsNightColor_A6A9B62Int0);
            this.tvPeRatio.setTextColor(tvPeRatioAndroidColorColor_A6A9B62tvPeRatioIsNightColor_666B748tvPeRatioIsNightColor_A6A9B62Int0);
            this.tvChange.setTextColor(tvChangeAndroidColorColor_A6A9B62tvChangeIsNightColor_666B748tvChangeIsNightColor_A6A9B62Int0);
            this.tvSortHeader.setTextColor(tvSortHeaderAndroidColorColor_A6A9B62tvSortHeaderIsNightColor_666B748tvSortHeaderIsNightColor_A6A9B62Int0);
            // vline2 takes its colour as a background, so the int is wrapped into a drawable by
            // Converters.convertColorToDrawable before it is set.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.vline2, androidx.databinding.adapters.Converters.convertColorToDrawable(vline2AndroidColorColor_progressbar_bgVline2IsNightColor_night_base_item_divide_colorInt0));
        }
        // Only invalidateAll sets 0x4, so the listeners are installed on the first pass and after
        // any later full invalidation. Switching night mode alone leaves them as they are.
        if ((dirtyFlags & 0x4L) != 0) {

            this.tvStockName.setOnClickListener(stockNameClickListener);
            this.tvStockCode.setOnClickListener(stockCodeClickListener);
            this.tvPrice.setOnClickListener(priceClickListener);
            this.tvHighPrice.setOnClickListener(highPriceClickListener);
            this.tvLowPrice.setOnClickListener(lowPriceClickListener);
            this.tvOpenPrice.setOnClickListener(openPriceClickListener);
            this.tvPreClose.setOnClickListener(preCloseClickListener);
            this.tvTurnover.setOnClickListener(turnoverClickListener);
            this.tvVolume.setOnClickListener(volumeClickListener);
            this.tvAmplitude.setOnClickListener(amplitudeClickListener);
            this.tvPeRatio.setOnClickListener(peRatioClickListener);
            this.tvChange.setOnClickListener(changeClickListener);
            this.tvSortHeader.setOnClickListener(sortHeaderClickListener);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , android.view.View view) {
        // Each case handles one header view's click. Across the thirteen cases, the first
        // onSortChanged argument is different every time, covering 0 to 12.
        switch(sourceId) {
            // Source id 1 comes from lowPriceClickListener on tvLowPrice.
            case 1: {
                // localize variables for thread safety
                // fragment
                com.ixnelia.quotes.quotes.fragment.MarketHKPublicMoreFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                // With no fragment set, the click is silently dropped.
                if (fragmentJavaLangObjectNull) {
                    // fragment.onSortChanged
                    fragment.onSortChanged(12, 9, 0);
                }
                break;
            }
            // Source id 2 comes from volumeClickListener on tvVolume.
            case 2: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                com.ixnelia.quotes.quotes.fragment.MarketHKPublicMoreFragment fragment = mFragment;


                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    // fragment.onSortChanged
                    fragment.onSortChanged(1, 1, 6);
                }
                break;
            }
            // Source id 3 comes from changeClickListener on tvChange.
            case 3: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                com.ixnelia.quotes.quotes.fragment.MarketHKPublicMoreFragment fragment = mFragment;


                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    // fragment.onSortChanged
                    fragment.onSortChanged(0, 2, 8);
                }
                break;
            }
            // Source id 4 comes from peRatioClickListener on tvPeRatio.
            case 4: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                com.ixnelia.quotes.quotes.fragment.MarketHKPublicMoreFragment fragment = mFragment;


                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    // fragment.onSortChanged
                    fragment.onSortChanged(2, 3, 16);
                }
                break;
            }
            // Source id 5 comes from amplitudeClickListener on tvAmplitude.
            case 5: {
                // localize variables for thread safety
                // fragment
                com.ixnelia.quotes.quotes.fragment.MarketHKPublicMoreFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    // fragment.onSortChanged
                    fragment.onSortChanged(3, 4, 15);
                }
                break;
            }
            // Source id 6 comes from priceClickListener on tvPrice.
            case 6: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                com.ixnelia.quotes.quotes.fragment.MarketHKPublicMoreFragment fragment = mFragment;


                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    // fragment.onSortChanged
                    fragment.onSortChanged(4, 0, 29);
                }
                break;
            }
            // Source id 7 comes from stockNameClickListener on tvStockName.
            case 7: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                com.ixnelia.quotes.quotes.fragment.MarketHKPublicMoreFragment fragment = mFragment;


                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    // fragment.onSortChanged
                    fragment.onSortChanged(5, 0, 8);
                }
                break;
            }
            // Source id 8 comes from stockCodeClickListener on tvStockCode.
            case 8: {
                // localize variables for thread safety
                // fragment
                com.ixnelia.quotes.quotes.fragment.MarketHKPublicMoreFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    // fragment.onSortChanged
                    fragment.onSortChanged(6, 5, 7);
                }
                break;
            }
            // Source id 9 comes from openPriceClickListener on tvOpenPrice.
            case 9: {
                // localize variables for thread safety
                // fragment
                com.ixnelia.quotes.quotes.fragment.MarketHKPublicMoreFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    // fragment.onSortChanged
                    fragment.onSortChanged(7, 0, 28);
                }
                break;
            }
            // Source id 10 comes from sortHeaderClickListener on tvSortHeader.
            case 10: {
                // localize variables for thread safety
                // fragment
                com.ixnelia.quotes.quotes.fragment.MarketHKPublicMoreFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    // fragment.onSortChanged
                    fragment.onSortChanged(8, 6, 19);
                }
                break;
            }
            // Source id 11 comes from preCloseClickListener on tvPreClose.
            case 11: {
                // localize variables for thread safety
                // fragment
                com.ixnelia.quotes.quotes.fragment.MarketHKPublicMoreFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    // fragment.onSortChanged
                    fragment.onSortChanged(9, 0, 26);
                }
                break;
            }
            // Source id 12 comes from highPriceClickListener on tvHighPrice.
            case 12: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                com.ixnelia.quotes.quotes.fragment.MarketHKPublicMoreFragment fragment = mFragment;


                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    // fragment.onSortChanged
                    fragment.onSortChanged(10, 7, 17);
                }
                break;
            }
            // Source id 13 comes from turnoverClickListener on tvTurnover. An id outside 1 to 13
            // matches no case and does nothing.
            case 13: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                com.ixnelia.quotes.quotes.fragment.MarketHKPublicMoreFragment fragment = mFragment;


                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    // fragment.onSortChanged
                    fragment.onSortChanged(11, 8, 13);
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
