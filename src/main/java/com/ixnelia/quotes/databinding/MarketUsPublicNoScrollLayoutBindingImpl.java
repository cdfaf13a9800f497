/*
 * Binds a layout's header row, which has a share icon, a divider line and twelve tappable text
 * headers. It paints a day or night color scheme on eleven of those text views, the share icon and
 * the divider. Taps on the headers become fixed updateSortColumn calls on the attached
 * MarketUSPublicMoreFragment. setFragment and setIsNight store their value, set a bit in
 * mDirtyFlags and request a rebind. executeBindings then takes and clears those bits under the
 * object lock and does only the work they select: bit 0x4 runs both the color pass and the
 * attaching of listeners, while 0x2 alone repaints colors.
 */
package com.ixnelia.quotes.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.ixnelia.quotes.R;

import unnamed.BindingPropertyIds;
import unnamed.BindingPositionClickListener;

/**
 * Serves as the ItemClickCallback for its own BindingPositionClickListener instances, so every
 * header tap ends in onItemClick with the number that listener was built with.
 */
public class MarketUsPublicNoScrollLayoutBindingImpl extends MarketUsPublicNoScrollLayoutBinding implements BindingPositionClickListener.ItemClickCallback {

    /**
     * This layout has no included layouts, so mapBindings receives null for them.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps views that have an id but no binding expression to their slot in the 24-entry bindings
     * array, here slots 15 to 23; slots 0 to 14 hold the views the constructor clears tags on and
     * binds.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_share, 15);
        sViewsWithIds.put(R.id.rl_title, 16);
        sViewsWithIds.put(R.id.stock_ranck_divider1, 17);
        sViewsWithIds.put(R.id.rl_name, 18);
        sViewsWithIds.put(R.id.hkScrollView, 19);
        sViewsWithIds.put(R.id.rl_xj, 20);
        sViewsWithIds.put(R.id.stock_ranck_divider2, 21);
        sViewsWithIds.put(R.id.emptyFrameView, 22);
        sViewsWithIds.put(R.id.recycler_view, 23);
    }
    // listeners
    public final android.view.View.OnClickListener clickListener7;
    /**
     * Each clickListenerN is final, built once in the constructor with source number N, and
     * attached only when the full-rebind bit 0x4 is set.
     */
    public final android.view.View.OnClickListener clickListener2;
    public final android.view.View.OnClickListener clickListener10;
    public final android.view.View.OnClickListener clickListener4;
    public final android.view.View.OnClickListener clickListener3;
    public final android.view.View.OnClickListener clickListener11;
    public final android.view.View.OnClickListener clickListener5;
    public final android.view.View.OnClickListener clickListener12;
    public final android.view.View.OnClickListener clickListener8;
    public final android.view.View.OnClickListener clickListener6;
    public final android.view.View.OnClickListener clickListener1;
    public final android.view.View.OnClickListener clickListener9;

    public MarketUsPublicNoScrollLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 24 is the slot count, indices 0 to 23 as read by the second constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    public MarketUsPublicNoScrollLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 registers no observable fields, which is why onFieldChange has nothing to handle.
        // Each cast must match the view type in its slot, or it throws ClassCastException.
        super(bindingComponent, root, 0
            , (com.evdevan.comm.base.BaseEmptyFrameView) bindings[22]
            , (com.ixnelia.quotes.quotes.view.MarketHKCHScrollView) bindings[19]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.ListView) bindings[23]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[21]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[14]
            );
        // Clearing the tags drops the markers mapBindings used to locate these views, leaving the
        // tags free.
        this.ivShare.setTag(null);
        this.rootLayout.setTag(null);
        this.tvChangeRate.setTag(null);
        this.tvChangeVal.setTag(null);
        this.tvCode.setTag(null);
        this.tvHigh.setTag(null);
        this.tvLow.setTag(null);
        this.tvOpenQuote.setTag(null);
        this.tvPreClose.setTag(null);
        this.tvTotal.setTag(null);
        this.tvTradeMount.setTag(null);
        this.tvTurnover.setTag(null);
        this.tvVal.setTag(null);
        this.tvVal2.setTag(null);
        this.vLine.setTag(null);
        // Ties the root view to this binding object so the binding can be found again from the
        // view.
        setRootTag(root);
        // listeners
        clickListener7 = new BindingPositionClickListener(this, 7);
        // Each listener's number decides which case of onItemClick a tap reaches; the pairing of
        // numbers to views is made in executeBindings.
        clickListener2 = new BindingPositionClickListener(this, 2);
        clickListener10 = new BindingPositionClickListener(this, 10);
        clickListener4 = new BindingPositionClickListener(this, 4);
        clickListener3 = new BindingPositionClickListener(this, 3);
        clickListener11 = new BindingPositionClickListener(this, 11);
        clickListener5 = new BindingPositionClickListener(this, 5);
        clickListener12 = new BindingPositionClickListener(this, 12);
        clickListener8 = new BindingPositionClickListener(this, 8);
        clickListener6 = new BindingPositionClickListener(this, 6);
        clickListener1 = new BindingPositionClickListener(this, 1);
        clickListener9 = new BindingPositionClickListener(this, 9);
        // Needed so the first pass colors the views and attaches the listeners even if no setter
        // is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BindingPropertyIds.fragment == variableId) {
            setFragment((com.ixnelia.quotes.quotes.fragment.MarketUSPublicMoreFragment) variable);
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
    public void setFragment(com.ixnelia.quotes.quotes.fragment.MarketUSPublicMoreFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingPropertyIds.fragment);
        super.requestRebind();
    }
    @Override
    public void setIsNight(Boolean IsNight) {
        this.mIsNight = IsNight;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so every view in this pass sees the same value.
        java.lang.Boolean isNight = mIsNight;
        int tvValColor = 0;
        int tvOpenQuoteColor = 0;
        int vLineColor = 0;
        int tvHighColor = 0;
        int tvTurnoverColor = 0;
        int tvCodeColor = 0;
        int tvTradeMountColor = 0;
        int tvTotalColor = 0;
        int tvChangeValColor = 0;
        int tvChangeRateColor = 0;
        int tvVal2Color = 0;
        int tvPreCloseColor = 0;
        Drawable ivShareBackground = null;

        // 0x6 is isNight (0x2) plus the full-rebind bit (0x4), so the first pass colors the views
        // even if setIsNight was never called.
        if ((dirtyFlags & 0x6L) != 0) {
                // read isNight
                boolean safeIsNight = safeUnbox(isNight);
                if((dirtyFlags & 0x6L) != 0) {
                    dirtyFlags |= safeIsNight ? 357913936L : 178956968L;
                }
                // Every text color below uses the same pair: color_666B74 at night, color_A6A9B6
                // by day, each resolved through its own view.
                tvChangeRateColor = getColorFromResource(tvChangeRate, safeIsNight ? R.color.color_666B74 : R.color.color_A6A9B6);
                tvChangeValColor = getColorFromResource(tvChangeVal, safeIsNight ? R.color.color_666B74 : R.color.color_A6A9B6);
                tvTotalColor = getColorFromResource(tvTotal, safeIsNight ? R.color.color_666B74 : R.color.color_A6A9B6);
                tvTradeMountColor = getColorFromResource(tvTradeMount, safeIsNight ? R.color.color_666B74 : R.color.color_A6A9B6);
                tvCodeColor = getColorFromResource(tvCode, safeIsNight ? R.color.color_666B74 : R.color.color_A6A9B6);
                tvTurnoverColor = getColorFromResource(tvTurnover, safeIsNight ? R.color.color_666B74 : R.color.color_A6A9B6);
                tvHighColor = getColorFromResource(tvHigh, safeIsNight ? R.color.color_666B74 : R.color.color_A6A9B6);
                tvValColor = getColorFromResource(tvVal, safeIsNight ? R.color.color_666B74 : R.color.color_A6A9B6);
                tvOpenQuoteColor = getColorFromResource(tvOpenQuote, safeIsNight ? R.color.color_666B74 : R.color.color_A6A9B6);
                // The share icon's background switches between two drawables, loaded with the
                // icon's own context on each color pass.
                ivShareBackground = safeIsNight
                        ? AppCompatResources.getDrawable(ivShare.getContext(), R.drawable.mystock_righttitle_bg_night_selector)
                        : AppCompatResources.getDrawable(ivShare.getContext(), R.drawable.mystock_righttitle_bg_day_selector);
                // The divider uses its own pair of colors, not the text pair.
                vLineColor = getColorFromResource(vLine, safeIsNight ? R.color.night_base_item_divide_color : R.color.color_progressbar_bg);
                tvPreCloseColor = getColorFromResource(tvPreClose, safeIsNight ? R.color.color_666B74 : R.color.color_A6A9B6);
                tvVal2Color = getColorFromResource(tvVal2, safeIsNight ? R.color.color_666B74 : R.color.color_A6A9B6);
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            ViewBindingAdapter.setBackground(this.ivShare, ivShareBackground);
            this.tvChangeRate.setTextColor(tvChangeRateColor);
            this.tvChangeVal.setTextColor(tvChangeValColor);
            this.tvCode.setTextColor(tvCodeColor);
            this.tvHigh.setTextColor(tvHighColor);
            this.tvOpenQuote.setTextColor(tvOpenQuoteColor);
            this.tvPreClose.setTextColor(tvPreCloseColor);
            this.tvTotal.setTextColor(tvTotalColor);
            this.tvTradeMount.setTextColor(tvTradeMountColor);
            this.tvTurnover.setTextColor(tvTurnoverColor);
            this.tvVal.setTextColor(tvValColor);
            this.tvVal2.setTextColor(tvVal2Color);
            // The divider's color is applied as a ColorDrawable background, not as a text color.
            ViewBindingAdapter.setBackground(this.vLine, Converters.convertColorToDrawable(vLineColor));
        }
        // Only the full-rebind bit attaches listeners; they are final and never replaced, so later
        // passes have no need to attach them again.
        if ((dirtyFlags & 0x4L) != 0) {
                // Pairs each header with a case in onItemClick: tvChangeRate 6, tvChangeVal 7,
                // tvCode 5, tvHigh 11, tvOpenQuote 8, tvPreClose 10, tvTotal 12, tvTradeMount 2,
                // tvTurnover 4, tvVal 3, tvVal2 9. Changing a listener here changes which sort
                // call that header makes.
                this.tvChangeRate.setOnClickListener(clickListener6);
                this.tvChangeVal.setOnClickListener(clickListener7);
                this.tvCode.setOnClickListener(clickListener5);
                this.tvHigh.setOnClickListener(clickListener11);
                this.tvLow.setOnClickListener(clickListener1);
                this.tvOpenQuote.setOnClickListener(clickListener8);
                this.tvPreClose.setOnClickListener(clickListener10);
                this.tvTotal.setOnClickListener(clickListener12);
                this.tvTradeMount.setOnClickListener(clickListener2);
                this.tvTurnover.setOnClickListener(clickListener4);
                this.tvVal.setOnClickListener(clickListener3);
                this.tvVal2.setOnClickListener(clickListener9);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int sourceId , android.view.View view) {
        // sourceId is the number a BindingPositionClickListener was built with. For example, tvLow holds
        // clickListener1, so a tap on it lands in case 1 and calls updateSortColumn(12, 9, 0).
        switch(sourceId) {
            case(1) : {
                // fragment.updateSortColumn(12, 9, 0)
                com.ixnelia.quotes.quotes.fragment.MarketUSPublicMoreFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                // Checked on each tap because setFragment may not have run yet or may have stored
                // null; the tap is then ignored.
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {



                    fragment.updateSortColumn(12, 9, 0);
                }
                break;
            }
            // Reached from tvTradeMount.
            case(2) : {
                // fragment.updateSortColumn(1, 1, 6)
                com.ixnelia.quotes.quotes.fragment.MarketUSPublicMoreFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {



                    fragment.updateSortColumn(1, 1, 6);
                }
                break;
            }
            // Reached from tvVal.
            case(3) : {
                // fragment.updateSortColumn(2, 2, 16)
                com.ixnelia.quotes.quotes.fragment.MarketUSPublicMoreFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {



                    fragment.updateSortColumn(2, 2, 16);
                }
                break;
            }
            // Reached from tvTurnover.
            case(4) : {
                // fragment.updateSortColumn(3, 3, 15)
                com.ixnelia.quotes.quotes.fragment.MarketUSPublicMoreFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {



                    fragment.updateSortColumn(3, 3, 15);
                }
                break;
            }
            // Reached from tvCode.
            case(5) : {
                // fragment.updateSortColumn(4, 0, 29)
                com.ixnelia.quotes.quotes.fragment.MarketUSPublicMoreFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {



                    fragment.updateSortColumn(4, 0, 29);
                }
                break;
            }
            // Reached from tvChangeRate.
            case(6) : {
                // fragment.updateSortColumn(5, 0, 8)
                com.ixnelia.quotes.quotes.fragment.MarketUSPublicMoreFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {



                    fragment.updateSortColumn(5, 0, 8);
                }
                break;
            }
            // Reached from tvChangeVal.
            case(7) : {
                // fragment.updateSortColumn(6, 4, 7)
                com.ixnelia.quotes.quotes.fragment.MarketUSPublicMoreFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {



                    fragment.updateSortColumn(6, 4, 7);
                }
                break;
            }
            // Reached from tvOpenQuote.
            case(8) : {
                // fragment.updateSortColumn(7, 0, 28)
                com.ixnelia.quotes.quotes.fragment.MarketUSPublicMoreFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {



                    fragment.updateSortColumn(7, 0, 28);
                }
                break;
            }
            // Reached from tvVal2.
            case(9) : {
                // fragment.updateSortColumn(8, 5, 19)
                com.ixnelia.quotes.quotes.fragment.MarketUSPublicMoreFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {



                    fragment.updateSortColumn(8, 5, 19);
                }
                break;
            }
            // Reached from tvPreClose.
            case(10) : {
                // fragment.updateSortColumn(9, 0, 26)
                com.ixnelia.quotes.quotes.fragment.MarketUSPublicMoreFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {



                    fragment.updateSortColumn(9, 0, 26);
                }
                break;
            }
            // Reached from tvHigh.
            case(11) : {
                // fragment.updateSortColumn(10, 6, 17)
                com.ixnelia.quotes.quotes.fragment.MarketUSPublicMoreFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {



                    fragment.updateSortColumn(10, 6, 17);
                }
                break;
            }
            // Reached from tvTotal.
            case(12) : {
                // fragment.updateSortColumn(11, 7, 13)
                com.ixnelia.quotes.quotes.fragment.MarketUSPublicMoreFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {



                    fragment.updateSortColumn(11, 7, 13);
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): isNight
        flag 2 (0x4L): null
    flag mapping end*/
}
