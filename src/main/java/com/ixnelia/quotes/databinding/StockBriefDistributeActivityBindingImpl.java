/*
 * Themes a screen that has a title, two header texts, four column texts, dividers and a
 * pull-to-refresh list, and toggles the column texts. A night flag and a chairman flag each set
 * their own dirty bit and request a rebind. executeBindings then applies ChangeSkinUtils styling
 * when the night flag changes and sets column visibility when the chairman flag changes. The
 * isOpen value is accepted and stored, but nothing here reads it.
 */
package com.ixnelia.quotes.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.quotes.R;

import unnamed.BindingPropertyIds;

public class StockBriefDistributeActivityBindingImpl extends StockBriefDistributeActivityBinding {

    /**
     * No included layouts are passed to mapBindings.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 11 to 14 are filled from these ids; they are cast to TopTitleView,
        // StockTopPriceView, RelativeLayout and the scroll view type in the second constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleView, 11);
        sViewsWithIds.put(R.id.stockpriceview, 12);
        sViewsWithIds.put(R.id.listtitle, 13);
        sViewsWithIds.put(R.id.scrollview, 14);
    }
    /**
     * Bit set: 0x1 isNight, 0x2 isChairman, 0x8 refresh everything. This order differs from the
     * company brief binding, where isChairman is 0x1. The value -1 is replaced by 0x8 in the
     * constructor.
     */
    public long dirtyFlags = -1;
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView firstColumnText;
    @NonNull
    public final android.widget.TextView secondColumnText;
    @NonNull
    public final android.widget.TextView thirdColumnText;
    @NonNull
    public final android.widget.TextView fourthColumnText;
    @NonNull
    public final android.view.View divider;

    public StockBriefDistributeActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the bindings array size, one more than the highest slot used (14).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public StockBriefDistributeActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives eight views from slots 1, 9, 13, 3, 10, 14, 12 and 11, in its
        // own parameter order. Slots 0, 2 and 4 to 8 are held in this class's own fields.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[9]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (com.pulltorefresh.library.PullToRefreshListView) bindings[10]
            , (com.velverio.market.module.newstock.view.MyCHStockBaseTopPriceActivitySrollView) bindings[14]
            , (com.velverio.market.module.quotes.view.StockTopPriceView) bindings[12]
            , (com.evdevan.comm.view.TopTitleView) bindings[11]
            );
        this.firstHeaderText.setTag(null);
        this.headerDivider.setTag(null);
        // Each locally held view is cast from its slot, and its tag is cleared.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[2];
        this.titleText.setTag(null);
        this.firstColumnText = (android.widget.TextView) bindings[4];
        this.firstColumnText.setTag(null);
        this.secondColumnText = (android.widget.TextView) bindings[5];
        this.secondColumnText.setTag(null);
        this.thirdColumnText = (android.widget.TextView) bindings[6];
        this.thirdColumnText.setTag(null);
        this.fourthColumnText = (android.widget.TextView) bindings[7];
        this.fourthColumnText.setTag(null);
        this.divider = (android.view.View) bindings[8];
        this.divider.setTag(null);
        this.secondHeaderText.setTag(null);
        this.listView.setTag(null);
        setRootTag(root);
        // Requests the first full pass, so the styling and the visibilities are applied once
        // before any setter is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 0x8 replaces pending bits; both tested masks (0x9 and 0xa) include 0x8, so
            // every view is refreshed.
            dirtyFlags = 0x8L;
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
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((boolean) variable);
        }
        else if (BindingPropertyIds.isChairman == variableId) {
            setIsChairman((boolean) variable);
        }
        else if (BindingPropertyIds.isOpen == variableId) {
            setIsOpen((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsNight(boolean IsNight) {
        this.mIsNight = IsNight;
        synchronized(this) {
            // Bit 0x1 drives only the ChangeSkinUtils block.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingPropertyIds.isNight);
        super.requestRebind();
    }
    @Override
    public void setIsChairman(boolean IsChairman) {
        this.mIsChairman = IsChairman;
        synchronized(this) {
            // Bit 0x2 drives only the column visibility block.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingPropertyIds.isChairman);
        super.requestRebind();
    }
    // only stores the value; no rebind is requested
    public void setIsOpen(boolean IsOpen) {
        this.mIsOpen = IsOpen;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so false is always returned.
        return false;
    }

    @Override
    public void executeBindings() {
        // The bits are taken and cleared under the lock, so a setter that runs during the pass
        // schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean isNight = mIsNight;
        boolean isChairman = mIsChairman;
        int isChairmanViewGONEViewVISIBLE = 0;
        int isChairmanViewVISIBLEViewGONE = 0;

        // Mask 0xa (isChairman or full refresh). Example: with isChairman true, firstColumnText
        // becomes GONE and the second, third and fourth column texts become VISIBLE; with false,
        // only the first is shown.
        if ((dirtyFlags & 0xaL) != 0) {
                if ((dirtyFlags & 0xaL) != 0) {
                    if(isChairman) {
                            dirtyFlags |= 0xa0L;
                    }
                    else {
                            dirtyFlags |= 0x50L;
                    }
                }
                // read isChairman ? View.GONE : View.VISIBLE
                isChairmanViewGONEViewVISIBLE = ((isChairman) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read isChairman ? View.VISIBLE : View.GONE
                isChairmanViewVISIBLEViewGONE = ((isChairman) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        // Mask 0x9 (night flag or full refresh): the header, title and column texts get one color
        // helper. The header divider, the lower divider, the root and the list each get their own
        // background or divider helper.
        if ((dirtyFlags & 0x9L) != 0) {
                com.evdevan.comm.utils.ChangeSkinUtils.setA6A9B6To666B74Color(this.firstHeaderText, isNight);
                com.evdevan.comm.utils.ChangeSkinUtils.setDividerColor(this.headerDivider, isNight);
                com.evdevan.comm.utils.ChangeSkinUtils.setBaseBackgroundCl(this.rootLayout, isNight);
                com.evdevan.comm.utils.ChangeSkinUtils.setA6A9B6To666B74Color(this.titleText, isNight);
                com.evdevan.comm.utils.ChangeSkinUtils.setA6A9B6To666B74Color(this.firstColumnText, isNight);
                com.evdevan.comm.utils.ChangeSkinUtils.setA6A9B6To666B74Color(this.secondColumnText, isNight);
                com.evdevan.comm.utils.ChangeSkinUtils.setA6A9B6To666B74Color(this.thirdColumnText, isNight);
                com.evdevan.comm.utils.ChangeSkinUtils.setA6A9B6To666B74Color(this.fourthColumnText, isNight);
                com.evdevan.comm.utils.ChangeSkinUtils.setListItemMoreBg(this.divider, isNight);
                com.evdevan.comm.utils.ChangeSkinUtils.setA6A9B6To666B74Color(this.secondHeaderText, isNight);
                com.evdevan.comm.utils.ChangeSkinUtils.setBaseBackgroundCl(this.listView, isNight);
        }
        // Only the four column texts change visibility; the header texts and dividers are never
        // hidden here.
        if ((dirtyFlags & 0xaL) != 0) {
                this.firstColumnText.setVisibility(isChairmanViewGONEViewVISIBLE);
                this.secondColumnText.setVisibility(isChairmanViewVISIBLEViewGONE);
                this.thirdColumnText.setVisibility(isChairmanViewVISIBLEViewGONE);
                this.fourthColumnText.setVisibility(isChairmanViewVISIBLEViewGONE);
        }
    }
    /* flag mapping
        flag 0 (0x1L): isNight
        flag 1 (0x2L): isChairman
        flag 3 (0x8L): null
        flag 4 (0x10L): isChairman ? View.GONE : View.VISIBLE ~ false
        flag 5 (0x20L): isChairman ? View.GONE : View.VISIBLE ~ true
        flag 6 (0x40L): isChairman ? View.VISIBLE : View.GONE ~ false
        flag 7 (0x80L): isChairman ? View.VISIBLE : View.GONE ~ true
    flag mapping end*/
}
