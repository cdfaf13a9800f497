/*
 * Holds the finance tab's views: the title, a radio group of four buttons, an ImageView named
 * ivSeeNianbao, the share row, and a refreshable RecyclerView. It also keeps three flags: isNight,
 * isEn and isSelected. Six views carry a second name the tab uses, each assigned from the same
 * argument. isNight and isSelected are set through abstract setters that the subclass implements,
 * while setIsEn is concrete and only stores its value. Instances come from inflate or bind with
 * R.layout.stock_finance_new_fragment.
 */
package com.ixnelia.quotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.quotes.R;

/** Binding of layout/stock_finance_new_fragment (its views and variables, as StockFinanceNewFragmentBindingImpl fills them). */
public abstract class StockFinanceNewFragmentBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.RadioGroup commonRadioGroup;
    @NonNull
    public final android.widget.ImageView ivSeeNianbao;
    @NonNull
    public final android.widget.LinearLayout llTopLayout;
    @NonNull
    public final android.widget.RadioButton radioFourth;
    @NonNull
    public final android.widget.RadioButton radioFirst;
    @NonNull
    public final android.widget.RadioButton radioThird;
    @NonNull
    public final android.widget.RadioButton radioSecond;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.RelativeLayout rlTopShare;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout smartRefreshLayout;
    @NonNull
    public final android.widget.TextView titleText;
    /** The finance tab's (StockFinanceHKUSFragment's) names for the same views. */
    @NonNull
    public final android.widget.TextView tvTitle;
    /**
     * The same SmartRefreshLayout as smartRefreshLayout; finishing a refresh through either name
     * acts on the single view.
     */
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    /**
     * For example, rbOne.setChecked(true) checks radioFirst, because both names hold one button.
     */
    @NonNull
    public final android.widget.RadioButton rbOne;
    @NonNull
    public final android.widget.RadioButton rbTwo;
    @NonNull
    public final android.widget.RadioButton rbThree;
    @NonNull
    public final android.widget.RadioButton rbFour;
    @Nullable
    protected java.lang.Boolean isNight;
    /**
     * Has no getter here; only subclasses and this class read it, through the field.
     */
    @Nullable
    protected java.lang.Boolean isEn;
    @Nullable
    protected java.lang.Boolean isSelected;

    /**
     * The radio buttons arrive fourth, first, third, second. The rb aliases undo that order: rbOne
     * is radioFirst, rbTwo radioSecond, rbThree radioThird, and rbFour radioFourth. A caller
     * passing them in numeric order would compile but tie each button to the wrong name.
     */
    protected StockFinanceNewFragmentBinding(Object bindingComponent, View root, int localFieldCount, android.widget.RadioGroup commonRadioGroup, android.widget.ImageView ivSeeNianbao, android.widget.LinearLayout llTopLayout, android.widget.RadioButton radioFourth, android.widget.RadioButton radioFirst, android.widget.RadioButton radioThird, android.widget.RadioButton radioSecond, androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.RelativeLayout rlTopShare, com.scwang.smartrefresh.layout.SmartRefreshLayout smartRefreshLayout, android.widget.TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.commonRadioGroup = commonRadioGroup;
        this.ivSeeNianbao = ivSeeNianbao;
        this.llTopLayout = llTopLayout;
        this.radioFourth = radioFourth;
        this.radioFirst = radioFirst;
        this.radioThird = radioThird;
        this.radioSecond = radioSecond;
        this.recyclerView = recyclerView;
        this.rlTopShare = rlTopShare;
        this.smartRefreshLayout = smartRefreshLayout;
        this.titleText = titleText;
        this.tvTitle = titleText;
        this.refreshLayout = smartRefreshLayout;
        this.rbOne = radioFirst;
        this.rbTwo = radioSecond;
        this.rbThree = radioThird;
        this.rbFour = radioFourth;
    }

    /** The layout binds no expression to it; the tab sets it beside isNight. */
    public void setIsEn(@Nullable java.lang.Boolean isEn) {
        // Only the field changes: unlike the abstract setters, nothing here asks the binding to
        // refresh, so the value matters just to code that reads isEn.
        this.isEn = isEn;
    }

    /**
     * Abstract; the subclass decides how the value reaches isNight and the views.
     */
    public abstract void setIsNight(@Nullable java.lang.Boolean isNight);

    @Nullable
    public java.lang.Boolean getIsNight() {
        return isNight;
    }

    /**
     * Also abstract; getIsSelected then reads whatever the subclass stored in isSelected.
     */
    public abstract void setIsSelected(@Nullable java.lang.Boolean isSelected);

    @Nullable
    public java.lang.Boolean getIsSelected() {
        // Null until a value has been stored, so unboxing it needs a null check.
        return isSelected;
    }

    @NonNull
    public static StockFinanceNewFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, the fragment returns the tree itself and the host attaches it.
        return DataBindingUtil.inflate(inflater, R.layout.stock_finance_new_fragment, root, attachToRoot);
    }

    @NonNull
    public static StockFinanceNewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not applied until the view is added.
        return DataBindingUtil.inflate(inflater, R.layout.stock_finance_new_fragment, null, false);
    }

    public static StockFinanceNewFragmentBinding bind(@NonNull View view) {
        // The layout id picks the binding type, so the cast holds only for a view built from this
        // layout.
        return (StockFinanceNewFragmentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.stock_finance_new_fragment);
    }
}
