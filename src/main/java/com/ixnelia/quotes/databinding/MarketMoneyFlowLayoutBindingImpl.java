/*
 * Binds the money-flow panel layout. A night-mode flag chooses the text colours, two sort icons
 * and two divider backgrounds, and two click targets pass sort requests on to the fragment. The
 * setters for the flag and the fragment set dirty bits and request a rebind. executeBindings
 * consumes those bits: it recolours every themed view when the flag bit or the invalidate-all bit
 * is set, and attaches the click listeners only on invalidate-all. Clicks come back through
 * BindingPositionClickListener to onItemClick with a source id that picks the sort field. The
 * fragment is read when a click arrives, not during binding.
 */
package com.ixnelia.quotes.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ixnelia.quotes.R;
import com.ixnelia.quotes.quotes.fragment.MarketMoneyFlowFragment;

import unnamed.BindingPropertyIds;
import unnamed.BindingPositionClickListener;

public class MarketMoneyFlowLayoutBindingImpl extends MarketMoneyFlowLayoutBinding implements BindingPositionClickListener.ItemClickCallback {

    static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to bindings-array slots 13 to 21; the views in this table are only handed to
     * the base class, while slots 0 to 12 also have their tags cleared in the constructor.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rl_market_layout, 13);
        sViewsWithIds.put(R.id.ll_share, 14);
        sViewsWithIds.put(R.id.rg_date, 15);
        sViewsWithIds.put(R.id.rb_yr, 16);
        sViewsWithIds.put(R.id.rb_wr, 17);
        sViewsWithIds.put(R.id.rb_esr, 18);
        sViewsWithIds.put(R.id.rb_lsr, 19);
        sViewsWithIds.put(R.id.emptyFrameView, 20);
        sViewsWithIds.put(R.id.change_recycler_view, 21);
    }
    // listeners
    public final android.view.View.OnClickListener mCallback1;
    /**
     * Both listeners are created once in the constructor and reused on every rebind; each carries
     * a source id, 1 or 2, that onItemClick uses to choose the sort field.
     */
    public final android.view.View.OnClickListener mCallback2;

    public MarketMoneyFlowLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 22 is the slot count, 0 to 21, which matches the highest index cast in the other
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    public MarketMoneyFlowLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are registered, so onFieldChange always returns false;
        // each slot is cast to the view type the base constructor declares at that position.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (com.evdevan.comm.base.BaseEmptyFrameView) bindings[20]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.RadioButton) bindings[18]
            , (android.widget.RadioButton) bindings[19]
            , (android.widget.RadioButton) bindings[17]
            , (android.widget.RadioButton) bindings[16]
            , (android.widget.RadioGroup) bindings[15]
            , (com.ixnelia.quotes.quotes.view.MarketTopTabLayout) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[11]
            );
        // Slots 0 to 12 are the views this class themes or wires up, and their tags are cleared
        // once the fields hold them.
        this.rootLayout.setTag(null);
        this.sortLeft.setTag(null);
        this.sortRight.setTag(null);
        this.tvColumnName.setTag(null);
        this.tvTitle.setTag(null);
        this.tvColumnValue.setTag(null);
        this.tvSortSecond.setTag(null);
        this.tvSortFirst.setTag(null);
        this.tvTip.setTag(null);
        this.tvUpdateTime.setTag(null);
        this.tvMore.setTag(null);
        this.dividerBottom.setTag(null);
        this.dividerTop.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new BindingPositionClickListener(this, 1);
        mCallback2 = new BindingPositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces every pending bit with 0x4, the only bit that attaches the click
                // listeners; 0x4 also recolours everything, so dropping 0x1 loses nothing.
                mDirtyFlags = 0x4L;
        }
        // requestRebind schedules executeBindings rather than running it at once, so back-to-back
        // setter calls are handled in a single pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The fragment bit 0x2 is reported as pending too, even though executeBindings does no
            // view work for it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Unknown ids return false; for the fragment id the value must be a
        // MarketMoneyFlowFragment, or the cast throws ClassCastException.
        boolean variableSet = true;
        if (BindingPropertyIds.fragment == variableId) {
            setFragment((MarketMoneyFlowFragment) variable);
        }
        else if (BindingPropertyIds.isNight == variableId) {
            setIsNight((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(MarketMoneyFlowFragment Fragment) {
        // The click handlers read mFragment when a click arrives, so a new fragment takes effect
        // on the next click; bit 0x2 is set, but no view update depends on it.
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingPropertyIds.fragment);
        super.requestRebind();
    }
    @Override
    public void setIsNight(Boolean IsNight) {
        // A null value is allowed here: executeBindings unboxes it with safeUnbox, which treats
        // null as false and picks the day resources.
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
            // The flags are copied and zeroed in one locked step, so a setter that runs during
            // this pass sets a new bit and schedules another bind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // isNight is read into a local once, so every value in this pass comes from the same
        // reading.
        java.lang.Boolean isNight = mIsNight;
        // The local names do not match their contents. Each one holds the colour or drawable that
        // its setter call below receives. For example, the value applied to dividerBottom sits in
        // the local named after mboundView4.
        int isNightViewColorColor666B74ColorAta6a9b6 = 0;
        int mboundView1AndroidColorIsNightViewColorNightBaseItemDivideColorMboundView1AndroidColorProgressbarBg = 0;
        android.graphics.drawable.Drawable filterLabelAndroidDrawableRightAndroidDrawableRightFilterLabelAndroidDrawableRightFilterLabelAndroidDrawableRight = null;
        int isNightViewColorColor666B74Color666b74 = 0;
        int mboundView4AndroidColorIsNightViewColorNightBaseItemDivideColorMboundView4AndroidColorProgressbarBg = 0;
        int isNightViewColorColor666B74ColorAta6a9b6ColorAta6a9b6ColorAta6a9b6 = 0;
        int isNightViewColorJybBaseColorCccIsNightViewColorJybBaseColor333 = 0;
        android.graphics.drawable.Drawable sortDownLabelAndroidDrawableLeftAndroidDrawableLeftSortDownLabelAndroidDrawableLeftSortDownLabelAndroidDrawableLeft = null;
        int isNightViewColorColor666B74ColorAta6a9b6ColorAta6a9b6 = 0;
        int isNightViewColorColor666B74Color666b74Color666b74 = 0;
        int isNightTvBalanceColor666B74ColorA6a9b6 = 0;
        int isNightTvStatusColor666B74ColorA6a9b6 = 0;

        // Bit 0x1 (isNight) or 0x4 (invalidate all) recomputes every themed value; a change to the
        // fragment alone (0x2) skips this block.
        if ((dirtyFlags & 0x5L) != 0) {



                    // read isNight
                    boolean isNightJavaLangBooleanFalse = false;
                    // read isNight, null counts as false
                    isNightJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(isNight);
                if((dirtyFlags & 0x5L) != 0) {
                    if(isNightJavaLangBooleanFalse) {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x100000L;
                            dirtyFlags |= 0x400000L;
                            dirtyFlags |= 0x1000000L;
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x200000L;
                            dirtyFlags |= 0x800000L;
                            dirtyFlags |= 0x2000000L;
                    }
                }


                    // read isNight ? @color/color_666B74 : @color/color_A6A9B6
                    isNightViewColorColor666B74ColorAta6a9b6 = ((isNightJavaLangBooleanFalse) ? (getColorFromResource(tvColumnName, R.color.color_666B74)) : (getColorFromResource(tvColumnName, R.color.color_A6A9B6)));
                    // read isNight ? @color/night_base_item_divide_color : @color/color_progressbar_bg
                    mboundView1AndroidColorIsNightViewColorNightBaseItemDivideColorMboundView1AndroidColorProgressbarBg = ((isNightJavaLangBooleanFalse) ? (getColorFromResource(dividerTop, R.color.night_base_item_divide_color)) : (getColorFromResource(dividerTop, R.color.color_progressbar_bg)));
                    // The sort icons are loaded through AppCompatResources with the text view's
                    // own context, while the colours come from getColorFromResource.
                    if(isNightJavaLangBooleanFalse) {
                        // read @drawable/icon_paixu_center_night
                        filterLabelAndroidDrawableRightAndroidDrawableRightFilterLabelAndroidDrawableRightFilterLabelAndroidDrawableRight = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.tvSortSecond.getContext(), R.drawable.icon_paixu_center_night);
                    } else {
                        // read @drawable/icon_paixu_center
                        filterLabelAndroidDrawableRightAndroidDrawableRightFilterLabelAndroidDrawableRightFilterLabelAndroidDrawableRight = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.tvSortSecond.getContext(), R.drawable.icon_paixu_center);
                    }
                    // read isNight ? @color/color_666B74 : @color/color_A6A9B6
                    isNightViewColorColor666B74Color666b74 = ((isNightJavaLangBooleanFalse) ? (getColorFromResource(tvSortSecond, R.color.color_666B74)) : (getColorFromResource(tvSortSecond, R.color.color_A6A9B6)));
                    // read isNight ? @color/night_base_item_divide_color : @color/color_progressbar_bg
                    mboundView4AndroidColorIsNightViewColorNightBaseItemDivideColorMboundView4AndroidColorProgressbarBg = ((isNightJavaLangBooleanFalse) ? (getColorFromResource(dividerBottom, R.color.night_base_item_divide_color)) : (getColorFromResource(dividerBottom, R.color.color_progressbar_bg)));
                    // read isNight ? @color/color_666B74 : @color/color_A6A9B6
                    isNightViewColorColor666B74ColorAta6a9b6ColorAta6a9b6 = ((isNightJavaLangBooleanFalse) ? (getColorFromResource(this.tvSortFirst, R.color.color_666B74)) : (getColorFromResource(this.tvSortFirst, R.color.color_A6A9B6)));
                    // read isNight ? @color/jyb_base_color_ccc : @color/jyb_base_color_333
                    isNightViewColorJybBaseColorCccIsNightViewColorJybBaseColor333 = ((isNightJavaLangBooleanFalse) ? (getColorFromResource(tvTitle, R.color.jyb_base_color_ccc)) : (getColorFromResource(tvTitle, R.color.jyb_base_color_333)));
                    if(isNightJavaLangBooleanFalse) {
                        // read @drawable/icon_paixu_down_night
                        sortDownLabelAndroidDrawableLeftAndroidDrawableLeftSortDownLabelAndroidDrawableLeftSortDownLabelAndroidDrawableLeft = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.tvSortFirst.getContext(), R.drawable.icon_paixu_down_night);
                    } else {
                        // read @drawable/icon_paixu_down
                        sortDownLabelAndroidDrawableLeftAndroidDrawableLeftSortDownLabelAndroidDrawableLeftSortDownLabelAndroidDrawableLeft = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.tvSortFirst.getContext(), R.drawable.icon_paixu_down);
                    }
                    // read isNight ? @color/color_666B74 : @color/color_A6A9B6
                    isNightViewColorColor666B74ColorAta6a9b6ColorAta6a9b6ColorAta6a9b6 = ((isNightJavaLangBooleanFalse) ? (getColorFromResource(this.tvTip, R.color.color_666B74)) : (getColorFromResource(this.tvTip, R.color.color_A6A9B6)));
                    // read isNight ? @color/color_666B74 : @color/color_A6A9B6
                    isNightViewColorColor666B74Color666b74Color666b74 = ((isNightJavaLangBooleanFalse) ? (getColorFromResource(tvColumnValue, R.color.color_666B74)) : (getColorFromResource(tvColumnValue, R.color.color_A6A9B6)));
                    // read isNight ? @color/color_666B74 : @color/color_A6A9B6
                    isNightTvBalanceColor666B74ColorA6a9b6 = ((isNightJavaLangBooleanFalse) ? (getColorFromResource(tvUpdateTime, R.color.color_666B74)) : (getColorFromResource(tvUpdateTime, R.color.color_A6A9B6)));
                    // read isNight ? @color/color_666B74 : @color/color_A6A9B6
                    isNightTvStatusColor666B74ColorA6a9b6 = ((isNightJavaLangBooleanFalse) ? (getColorFromResource(tvMore, R.color.color_666B74)) : (getColorFromResource(tvMore, R.color.color_A6A9B6)));
        }
        // Only the invalidate-all bit attaches the click listeners, so they are set on the first
        // bind and after any later invalidateAll, never on a plain isNight change.
        if ((dirtyFlags & 0x4L) != 0) {

            this.sortLeft.setOnClickListener(mCallback1);
            this.sortRight.setOnClickListener(mCallback2);
        }
        // Applies the values computed above; since both blocks test the same 0x5 mask, the 0 and
        // null defaults of the locals are never applied.
        if ((dirtyFlags & 0x5L) != 0) {

            this.tvColumnName.setTextColor(isNightViewColorColor666B74ColorAta6a9b6);
            this.tvTitle.setTextColor(isNightViewColorJybBaseColorCccIsNightViewColorJybBaseColor333);
            this.tvColumnValue.setTextColor(isNightViewColorColor666B74Color666b74Color666b74);
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableRight(this.tvSortSecond, filterLabelAndroidDrawableRightAndroidDrawableRightFilterLabelAndroidDrawableRightFilterLabelAndroidDrawableRight);
            this.tvSortSecond.setTextColor(isNightViewColorColor666B74Color666b74);
            // The down-sort icon goes on the right side of tvSortFirst, whatever its local's
            // name says.
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableRight(this.tvSortFirst, sortDownLabelAndroidDrawableLeftAndroidDrawableLeftSortDownLabelAndroidDrawableLeftSortDownLabelAndroidDrawableLeft);
            this.tvSortFirst.setTextColor(isNightViewColorColor666B74ColorAta6a9b6ColorAta6a9b6);
            this.tvTip.setTextColor(isNightViewColorColor666B74ColorAta6a9b6ColorAta6a9b6ColorAta6a9b6);
            this.tvUpdateTime.setTextColor(isNightTvBalanceColor666B74ColorA6a9b6);
            this.tvMore.setTextColor(isNightTvStatusColor666B74ColorA6a9b6);

            // Divider colours are wrapped as drawables before being set as backgrounds; by day
            // both dividers use color_progressbar_bg, and at night night_base_item_divide_color.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.dividerTop, androidx.databinding.adapters.Converters.convertColorToDrawable(mboundView1AndroidColorIsNightViewColorNightBaseItemDivideColorMboundView1AndroidColorProgressbarBg));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.dividerBottom, androidx.databinding.adapters.Converters.convertColorToDrawable(mboundView4AndroidColorIsNightViewColorNightBaseItemDivideColorMboundView4AndroidColorProgressbarBg));
        }
    }
    // callback impls
    public final void _internalCallbackOnItemClick(int sourceId , android.view.View callbackArg_0) {
        //         is fragment != null
        boolean fragmentJavaLangObjectNull = false;
        // fragment
        com.ixnelia.quotes.quotes.fragment.MarketMoneyFlowFragment fragment = mFragment;



        // mFragment is read once into a local and null-checked, so a click before setFragment, or
        // after the fragment is set to null, does nothing.
        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {


            // Reached from source id 2, the listener on sortRight, so tapping sortRight selects
            // sort field 1.
            fragment.selectSortField(1);
        }
    }
    public final void _internalCallbackOnItemClick1(int sourceId , android.view.View callbackArg_0) {
        //         is fragment != null
        boolean fragmentJavaLangObjectNull = false;
        // fragment
        com.ixnelia.quotes.quotes.fragment.MarketMoneyFlowFragment fragment = mFragment;



        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {


            // Reached from source id 1, the listener on sortLeft, so tapping sortLeft selects sort
            // field 2.
            fragment.selectSortField(2);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // The ids match the ones given to BindingPositionClickListener in the constructor: 1
        // (sortLeft) calls the second handler, 2 (sortRight) calls the first, and any other id
        // does nothing.
        switch(sourceId) {
            case 1: {
                _internalCallbackOnItemClick1(sourceId , callbackArg_0);
                break;
            }
            case 2: {
                _internalCallbackOnItemClick(sourceId , callbackArg_0);
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): isNight
        flag 1 (0x2L): fragment
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
