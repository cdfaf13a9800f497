/*
 * Holds typed references to the message settings views plus two layout variables: a night-mode
 * flag and the owning MsgSettingActivity. A generated subclass passes each distinct view once to
 * the protected constructor. The constructor stores each view under its descriptive name and, for
 * some, again under an itemView or divider alias, so both names always refer to the same object.
 * The subclass implements the two setters. inflate goes through DataBindingUtil, so that subclass
 * is what callers receive.
 */
package com.example.personalandmessage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdevan.comm.view.TopTitleView;
import com.example.personalandmessage.R;
import com.ixnelia.personalandmessage.activity.MsgSettingActivity;

/**
 * Binding of layout/personal_activity_msgsetting (message settings): the title bar, the system
 * notification row, the master switch and one row, label and toggle per push type (fields in the
 * order of the Impl's super call). The Impl names the bound rows and toggles itemView1..25 and
 * the Stock Connect divider divider; those names are kept as second names of the same views.
 */
public abstract class PersonalActivityMsgsettingBinding extends ViewDataBinding {

    /**
     * The labels are declared out of numeric order (12, 02, 04, 10, 09, ...). The order is the
     * constructor's, so find a label by its name.
     */
    @NonNull
    public final TextView tvLabel12;
    @NonNull
    public final TextView tvLabel02;
    @NonNull
    public final TextView tvLabel04;
    @NonNull
    public final TextView tvLabel10;
    @NonNull
    public final TextView tvLabel09;
    @NonNull
    public final TextView tvLabel11;
    @NonNull
    public final TextView tvLabel14;
    /**
     * Rows are split between LinearLayout (rowJingjishang, rowYidongleida, rowShzp, rowXwzz) and
     * RelativeLayout (the others). Their itemView aliases repeat those types. Changing a row's
     * layout class therefore means changing the row field, its alias if it has one, and the
     * constructor parameter together.
     */
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final LinearLayout rowJingjishang;
    @NonNull
    public final LinearLayout rowYidongleida;
    @NonNull
    public final LinearLayout rowShzp;
    @NonNull
    public final LinearLayout rowXwzz;
    @NonNull
    public final TextView tvLabel03;
    @NonNull
    public final RelativeLayout rowArk;
    @NonNull
    public final RelativeLayout rowStockPts;
    @NonNull
    public final RelativeLayout rowHuifuwode;
    @NonNull
    public final RelativeLayout rowTradeSuccess;
    @NonNull
    public final RelativeLayout layoutNoticeBg;
    @NonNull
    public final RelativeLayout rowMainSwitch;
    @NonNull
    public final RelativeLayout rowNewStock;
    @NonNull
    public final RelativeLayout rowZgtst;
    @NonNull
    public final RelativeLayout rowEveryday;
    @NonNull
    public final RelativeLayout rowDingdan;
    @NonNull
    public final RelativeLayout rowJigou;
    @NonNull
    public final RelativeLayout rowQiyehao;
    /**
     * layoutScroll is the only ScrollView among the fields.
     */
    @NonNull
    public final ScrollView layoutScroll;
    @NonNull
    public final TextView tvLabel06;
    @NonNull
    public final TextView tvHint03;
    /**
     * Every ToggleButton field here also has an alias among itemView11..25. A listener set through
     * tbMainSwitch is therefore the same listener seen through itemView11, and setChecked through
     * either changes one toggle.
     */
    @NonNull
    public final ToggleButton tbArk;
    @NonNull
    public final ToggleButton tbStockPts;
    @NonNull
    public final ToggleButton tbHuifuwode;
    @NonNull
    public final ToggleButton tbTradeSuccess;
    @NonNull
    public final ToggleButton tbJingjishang;
    @NonNull
    public final ToggleButton tbMainSwitch;
    @NonNull
    public final ToggleButton tbNewStock;
    @NonNull
    public final ToggleButton tbXwzz;
    @NonNull
    public final ToggleButton tbYidongleida;
    @NonNull
    public final ToggleButton tbZhonggangtong;
    @NonNull
    public final ToggleButton tbEveryday;
    @NonNull
    public final ToggleButton tbDingdan;
    @NonNull
    public final ToggleButton tbJigou;
    @NonNull
    public final ToggleButton tbQiyehao;
    @NonNull
    public final ToggleButton tbShzp;
    /**
     * includeTitleBar is typed as TopTitleView itself, not as a nested binding, so no separate
     * binding object exists for the title bar.
     */
    @NonNull
    public final TopTitleView includeTitleBar;
    @NonNull
    public final TextView tvLabel01;
    /**
     * The hint and state fields are plain TextViews; nothing in this class sets their text.
     */
    @NonNull
    public final TextView tvStateHint;
    @NonNull
    public final TextView tvLabel07;
    @NonNull
    public final TextView tvXiweiTongji;
    @NonNull
    public final TextView tvHint01;
    @NonNull
    public final TextView tvLabel05;
    @NonNull
    public final TextView tvHint02;
    @NonNull
    public final TextView tvLabel13;
    /**
     * rowZgtstExtra is a TextView despite its row prefix. The divider alias has the same type
     * because it is the same view.
     */
    @NonNull
    public final TextView rowZgtstExtra;
    @NonNull
    public final TextView tvLabel08;

    /** The Impl's name of rowZgtstExtra. */
    @NonNull
    public final TextView divider;
    /** The Impl's name of rootLayout. */
    @NonNull
    public final LinearLayout itemView1;
    /** The Impl's name of rowMainSwitch. */
    @NonNull
    public final RelativeLayout itemView2;
    /** The Impl's name of rowQiyehao. */
    @NonNull
    public final RelativeLayout itemView3;
    /** The Impl's name of rowStockPts. */
    @NonNull
    public final RelativeLayout itemView4;
    /** The Impl's name of rowXwzz. */
    @NonNull
    public final LinearLayout itemView5;
    /** The Impl's name of layoutNoticeBg. */
    @NonNull
    public final RelativeLayout itemView6;
    /** The Impl's name of rowYidongleida. */
    @NonNull
    public final LinearLayout itemView7;
    /** The Impl's name of rowShzp. */
    @NonNull
    public final LinearLayout itemView8;
    /** The Impl's name of rowNewStock. */
    @NonNull
    public final RelativeLayout itemView9;
    /** The Impl's name of rowEveryday. */
    @NonNull
    public final RelativeLayout itemView10;
    /** The Impl's name of tbMainSwitch. */
    @NonNull
    public final ToggleButton itemView11;
    /** The Impl's name of tbDingdan. */
    @NonNull
    public final ToggleButton itemView12;
    /** The Impl's name of tbQiyehao. */
    @NonNull
    public final ToggleButton itemView13;
    /** The Impl's name of tbStockPts. */
    @NonNull
    public final ToggleButton itemView14;
    /** The Impl's name of tbXwzz. */
    @NonNull
    public final ToggleButton itemView15;
    /** The Impl's name of tbYidongleida. */
    @NonNull
    public final ToggleButton itemView16;
    /** The Impl's name of tbShzp. */
    @NonNull
    public final ToggleButton itemView17;
    /** The Impl's name of tbNewStock. */
    @NonNull
    public final ToggleButton itemView18;
    /** The Impl's name of tbEveryday. */
    @NonNull
    public final ToggleButton itemView19;
    /** The Impl's name of tbTradeSuccess. */
    @NonNull
    public final ToggleButton itemView20;
    /** The Impl's name of tbHuifuwode. */
    @NonNull
    public final ToggleButton itemView21;
    /** The Impl's name of tbJigou. */
    @NonNull
    public final ToggleButton itemView22;
    /** The Impl's name of tbArk. */
    @NonNull
    public final ToggleButton itemView23;
    /** The Impl's name of tbZhonggangtong. */
    @NonNull
    public final ToggleButton itemView24;
    /** The Impl's name of tbJingjishang. */
    @NonNull
    public final ToggleButton itemView25;

    /**
     * Boxed and nullable, so it has three states: null until setIsNight is called, then TRUE or
     * FALSE. Code that unboxes it must handle null first or get a NullPointerException.
     */
    @Nullable
    protected Boolean mIsNight;

    /**
     * A strong reference, so while the binding is reachable the activity it holds stays reachable
     * too. It is null until setActivity is called.
     */
    @Nullable
    protected MsgSettingActivity mActivity;

    /**
     * Takes one parameter per distinct view. The aliases are not parameters, so an alias costs
     * only one field and one assignment, and the subclass's super call stays the same.
     */
    protected PersonalActivityMsgsettingBinding(Object bindingComponent, View root, int localFieldCount,
            TextView tvLabel12,
            TextView tvLabel02,
            TextView tvLabel04,
            TextView tvLabel10,
            TextView tvLabel09,
            TextView tvLabel11,
            TextView tvLabel14,
            LinearLayout rootLayout,
            LinearLayout rowJingjishang,
            LinearLayout rowYidongleida,
            LinearLayout rowShzp,
            LinearLayout rowXwzz,
            TextView tvLabel03,
            RelativeLayout rowArk,
            RelativeLayout rowStockPts,
            RelativeLayout rowHuifuwode,
            RelativeLayout rowTradeSuccess,
            RelativeLayout layoutNoticeBg,
            RelativeLayout rowMainSwitch,
            RelativeLayout rowNewStock,
            RelativeLayout rowZgtst,
            RelativeLayout rowEveryday,
            RelativeLayout rowDingdan,
            RelativeLayout rowJigou,
            RelativeLayout rowQiyehao,
            ScrollView layoutScroll,
            TextView tvLabel06,
            TextView tvHint03,
            ToggleButton tbArk,
            ToggleButton tbStockPts,
            ToggleButton tbHuifuwode,
            ToggleButton tbTradeSuccess,
            ToggleButton tbJingjishang,
            ToggleButton tbMainSwitch,
            ToggleButton tbNewStock,
            ToggleButton tbXwzz,
            ToggleButton tbYidongleida,
            ToggleButton tbZhonggangtong,
            ToggleButton tbEveryday,
            ToggleButton tbDingdan,
            ToggleButton tbJigou,
            ToggleButton tbQiyehao,
            ToggleButton tbShzp,
            TopTitleView includeTitleBar,
            TextView tvLabel01,
            TextView tvStateHint,
            TextView tvLabel07,
            TextView tvXiweiTongji,
            TextView tvHint01,
            TextView tvLabel05,
            TextView tvHint02,
            TextView tvLabel13,
            TextView rowZgtstExtra,
            TextView tvLabel08) {
        super(bindingComponent, root, localFieldCount);
        this.tvLabel12 = tvLabel12;
        this.tvLabel02 = tvLabel02;
        this.tvLabel04 = tvLabel04;
        this.tvLabel10 = tvLabel10;
        this.tvLabel09 = tvLabel09;
        this.tvLabel11 = tvLabel11;
        this.tvLabel14 = tvLabel14;
        this.rootLayout = rootLayout;
        this.rowJingjishang = rowJingjishang;
        this.rowYidongleida = rowYidongleida;
        this.rowShzp = rowShzp;
        this.rowXwzz = rowXwzz;
        this.tvLabel03 = tvLabel03;
        this.rowArk = rowArk;
        this.rowStockPts = rowStockPts;
        this.rowHuifuwode = rowHuifuwode;
        this.rowTradeSuccess = rowTradeSuccess;
        this.layoutNoticeBg = layoutNoticeBg;
        this.rowMainSwitch = rowMainSwitch;
        this.rowNewStock = rowNewStock;
        this.rowZgtst = rowZgtst;
        this.rowEveryday = rowEveryday;
        this.rowDingdan = rowDingdan;
        this.rowJigou = rowJigou;
        this.rowQiyehao = rowQiyehao;
        this.layoutScroll = layoutScroll;
        this.tvLabel06 = tvLabel06;
        this.tvHint03 = tvHint03;
        this.tbArk = tbArk;
        this.tbStockPts = tbStockPts;
        this.tbHuifuwode = tbHuifuwode;
        this.tbTradeSuccess = tbTradeSuccess;
        this.tbJingjishang = tbJingjishang;
        this.tbMainSwitch = tbMainSwitch;
        this.tbNewStock = tbNewStock;
        this.tbXwzz = tbXwzz;
        this.tbYidongleida = tbYidongleida;
        this.tbZhonggangtong = tbZhonggangtong;
        this.tbEveryday = tbEveryday;
        this.tbDingdan = tbDingdan;
        this.tbJigou = tbJigou;
        this.tbQiyehao = tbQiyehao;
        this.tbShzp = tbShzp;
        this.includeTitleBar = includeTitleBar;
        this.tvLabel01 = tvLabel01;
        this.tvStateHint = tvStateHint;
        this.tvLabel07 = tvLabel07;
        this.tvXiweiTongji = tvXiweiTongji;
        this.tvHint01 = tvHint01;
        this.tvLabel05 = tvLabel05;
        this.tvHint02 = tvHint02;
        this.tvLabel13 = tvLabel13;
        this.rowZgtstExtra = rowZgtstExtra;
        this.tvLabel08 = tvLabel08;
        // Alias assignments reuse parameters already stored above. For example, divider ==
        // rowZgtstExtra, so setVisibility through either name changes the one view.
        this.divider = rowZgtstExtra;
        // Only some rows get an alias. itemView1..10 are the root, layoutNoticeBg and eight rows.
        // rowJingjishang, rowArk, rowHuifuwode, rowTradeSuccess, rowZgtst, rowDingdan and rowJigou
        // have none.
        this.itemView1 = rootLayout;
        this.itemView2 = rowMainSwitch;
        this.itemView3 = rowQiyehao;
        this.itemView4 = rowStockPts;
        this.itemView5 = rowXwzz;
        this.itemView6 = layoutNoticeBg;
        this.itemView7 = rowYidongleida;
        this.itemView8 = rowShzp;
        this.itemView9 = rowNewStock;
        this.itemView10 = rowEveryday;
        this.itemView11 = tbMainSwitch;
        this.itemView12 = tbDingdan;
        this.itemView13 = tbQiyehao;
        this.itemView14 = tbStockPts;
        this.itemView15 = tbXwzz;
        this.itemView16 = tbYidongleida;
        this.itemView17 = tbShzp;
        this.itemView18 = tbNewStock;
        this.itemView19 = tbEveryday;
        this.itemView20 = tbTradeSuccess;
        this.itemView21 = tbHuifuwode;
        this.itemView22 = tbJigou;
        this.itemView23 = tbArk;
        this.itemView24 = tbZhonggangtong;
        this.itemView25 = tbJingjishang;
    }

    /**
     * Both setters accept null per their annotations and are implemented by the generated
     * subclass. Here null is a distinct state from false.
     */
    public abstract void setIsNight(@Nullable Boolean isNight);

    public abstract void setActivity(@Nullable MsgSettingActivity activity);

    /**
     * Unlike the message center's inflate, the caller supplies the parent and the attach flag.
     * With a non-null root, LayoutParams are generated from it. With attachToRoot true, the
     * inflated view is also added to root.
     */
    @NonNull
    public static PersonalActivityMsgsettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.personal_activity_msgsetting, root, attachToRoot);
    }
}
