/*
 * Binds the F10 money screen layout: the constructor gathers its views into fields, and a nullable
 * Boolean night flag recolours four text views through ChangeSkinUtils. Setters record bits in
 * dirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * object's lock, then applies the skin calls. The constructor ends with invalidateAll, so the
 * first pass paints the views even if setIsNight is never called.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.quotes.R;

import unnamed.BindingPropertyIds;

public class MarketActivityF10MoneyBindingImpl extends MarketActivityF10MoneyBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Each entry maps a view id to its slot in the array that mapBindings fills. Slots 5 to 13
        // must match the casts in the second constructor; slot 0 is the root, and slots 1 to 4
        // have no id entry here.
        sViewsWithIds.put(R.id.top_titleview, 5);
        sViewsWithIds.put(R.id.pulltorefreshscrollview, 6);
        sViewsWithIds.put(R.id.money_line_chart, 7);
        sViewsWithIds.put(R.id.tv_no_capital, 8);
        sViewsWithIds.put(R.id.money_lr_ll, 9);
        sViewsWithIds.put(R.id.iv_zjlr, 10);
        sViewsWithIds.put(R.id.ll_out, 11);
        sViewsWithIds.put(R.id.iv_zjlc, 12);
        sViewsWithIds.put(R.id.money_bar_chart, 13);
    }

    public MarketActivityF10MoneyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 14 is one more than the highest slot used, 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public MarketActivityF10MoneyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means this binding observes no fields or LiveData, which is why onFieldChange
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (com.github.mikephil.charting.charts.BarChart) bindings[13]
            , (com.velverio.market.view.chart.MYCapitalChartView) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (com.pulltorefresh.library.PullToRefreshMyScrollView) bindings[6]
            , (com.evdevan.comm.view.TopTitleView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.valueText.setTag(null);
        this.unitText.setTag(null);
        this.changeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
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
        // Only the isNight id is accepted; any other id returns false and leaves the binding
        // unchanged. A value that is not a Boolean fails at the cast.
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsNight(@Nullable java.lang.Boolean IsNight) {
        // The field is written before the bit is set, so the pass that follows reads the new
        // value.
        this.mIsNight = IsNight;
        synchronized(this) {
            dirtyFlags |= 0x1L;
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
            // Copying and clearing in one locked step means a setter that runs during the apply
            // sets a fresh bit and requests another pass, instead of having its change wiped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.Boolean IsNight = mIsNight;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsNight = false;

        // Mask 0x3 covers both the isNight bit and the invalidateAll bit: after setIsNight alone,
        // 0x1 & 0x3 = 1 and the views repaint. safeUnbox turns a null IsNight into false.
        if ((dirtyFlags & 0x3L) != 0) {
                    // read androidx.databinding.ViewDataBinding.safeUnbox(IsNight)
                    androidxDatabindingViewDataBindingSafeUnboxIsNight = androidx.databinding.ViewDataBinding.safeUnbox(IsNight);
        }

            if ((dirtyFlags & 0x3L) != 0) {

                    com.evdevan.comm.utils.ChangeSkinUtils.setBase666(this.titleText, androidxDatabindingViewDataBindingSafeUnboxIsNight);
                    com.evdevan.comm.utils.ChangeSkinUtils.setBase333(this.valueText, androidxDatabindingViewDataBindingSafeUnboxIsNight);
                    com.evdevan.comm.utils.ChangeSkinUtils.setBase333(this.unitText, androidxDatabindingViewDataBindingSafeUnboxIsNight);
                    com.evdevan.comm.utils.ChangeSkinUtils.setBase666(this.changeText, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            }
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): IsNight
        flag 1 (0x2L): null
    flag mapping end*/
}
