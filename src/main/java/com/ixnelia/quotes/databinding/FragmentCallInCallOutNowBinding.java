/*
 * Holds the views of the call-in/call-out now page under their layout names as twenty-six final
 * fields, each copied once from the constructor parameter of the same name. Within each type the
 * parameters run in name order, which is why tvTitleFourth comes before tvTitleSecond and
 * tvTitleThird. A nullable night flag is the only other state, stored by subclasses through the
 * abstract setIsNight.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/fragment_call_in_call_out_now: the connect switch, the update/notice header,
 * the sortable column titles, the pool list with its refresh layout and the empty state.
 */
public abstract class FragmentCallInCallOutNowBinding extends ViewDataBinding {

    /**
     * The only RadioGroup here, and rbGanggutonghu and rbGanggutongshen are the only RadioButtons.
     */
    @NonNull
    public final android.widget.RadioGroup commonRadioGroup;
    /**
     * Five ImageViews, imgShare through ivEmpty1, sorted by name.
     */
    @NonNull
    public final android.widget.ImageView imgShare;
    @NonNull
    public final android.widget.ImageView imgTimeSort;
    @NonNull
    public final android.widget.ImageView imgTip;
    @NonNull
    public final android.widget.ImageView imgZhangdiefuSort;
    @NonNull
    public final android.widget.ImageView ivEmpty1;
    /**
     * dividerBottom and dividerTop are typed only as View, so they need a cast for any widget
     * method.
     */
    @NonNull
    public final android.view.View dividerBottom;
    @NonNull
    public final android.view.View dividerTop;
    @NonNull
    public final android.widget.LinearLayout llListTitle;
    @NonNull
    public final android.widget.LinearLayout llNoData;
    @NonNull
    public final android.widget.RadioButton rbGanggutonghu;
    @NonNull
    public final android.widget.RadioButton rbGanggutongshen;
    /**
     * Six RelativeLayouts, rlCallintime through rlUpdate, also in name order. Because they share a
     * type, their arguments are easy to swap without the compiler noticing.
     */
    @NonNull
    public final android.widget.RelativeLayout rlCallintime;
    @NonNull
    public final android.widget.RelativeLayout rlLeijizhangdiefu;
    @NonNull
    public final android.widget.RelativeLayout rlRoot;
    @NonNull
    public final android.widget.RelativeLayout rlTip;
    @NonNull
    public final android.widget.RelativeLayout rlTop;
    @NonNull
    public final android.widget.RelativeLayout rlUpdate;
    /**
     * The page's single RecyclerView, followed by its single refresh layout.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvList;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout smartRefreshLayout;
    /**
     * Six TextViews close the list. tvTitleFourth sorts before tvTitleSecond by name, so a title's
     * parameter position does not follow its number.
     */
    @NonNull
    public final android.widget.TextView tvFooter;
    @NonNull
    public final android.widget.TextView tvHeaderLeft;
    @NonNull
    public final android.widget.TextView tvHeaderRight;
    @NonNull
    public final android.widget.TextView tvTitleFourth;
    @NonNull
    public final android.widget.TextView tvTitleSecond;
    @NonNull
    public final android.widget.TextView tvTitleThird;

    /**
     * Null until setIsNight runs, so check it before unboxing.
     */
    @Nullable
    protected java.lang.Boolean mIsNight;

    /**
     * localFieldCount goes to ViewDataBinding to size its tracked fields. The twenty-six view
     * parameters after it must arrive in exactly this order.
     */
    protected FragmentCallInCallOutNowBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.RadioGroup commonRadioGroup,
            android.widget.ImageView imgShare,
            android.widget.ImageView imgTimeSort,
            android.widget.ImageView imgTip,
            android.widget.ImageView imgZhangdiefuSort,
            android.widget.ImageView ivEmpty1,
            android.view.View dividerBottom,
            android.view.View dividerTop,
            android.widget.LinearLayout llListTitle,
            android.widget.LinearLayout llNoData,
            android.widget.RadioButton rbGanggutonghu,
            android.widget.RadioButton rbGanggutongshen,
            android.widget.RelativeLayout rlCallintime,
            android.widget.RelativeLayout rlLeijizhangdiefu,
            android.widget.RelativeLayout rlRoot,
            android.widget.RelativeLayout rlTip,
            android.widget.RelativeLayout rlTop,
            android.widget.RelativeLayout rlUpdate,
            androidx.recyclerview.widget.RecyclerView rvList,
            com.scwang.smartrefresh.layout.SmartRefreshLayout smartRefreshLayout,
            android.widget.TextView tvFooter,
            android.widget.TextView tvHeaderLeft,
            android.widget.TextView tvHeaderRight,
            android.widget.TextView tvTitleFourth,
            android.widget.TextView tvTitleSecond,
            android.widget.TextView tvTitleThird) {
        // The superclass is built first, then one assignment per final field; leaving any field
        // unassigned is a compile error.
        super(bindingComponent, root, localFieldCount);
        this.commonRadioGroup = commonRadioGroup;
        this.imgShare = imgShare;
        this.imgTimeSort = imgTimeSort;
        this.imgTip = imgTip;
        this.imgZhangdiefuSort = imgZhangdiefuSort;
        this.ivEmpty1 = ivEmpty1;
        this.dividerBottom = dividerBottom;
        this.dividerTop = dividerTop;
        this.llListTitle = llListTitle;
        this.llNoData = llNoData;
        this.rbGanggutonghu = rbGanggutonghu;
        this.rbGanggutongshen = rbGanggutongshen;
        this.rlCallintime = rlCallintime;
        this.rlLeijizhangdiefu = rlLeijizhangdiefu;
        this.rlRoot = rlRoot;
        this.rlTip = rlTip;
        this.rlTop = rlTop;
        this.rlUpdate = rlUpdate;
        this.rvList = rvList;
        this.smartRefreshLayout = smartRefreshLayout;
        this.tvFooter = tvFooter;
        this.tvHeaderLeft = tvHeaderLeft;
        this.tvHeaderRight = tvHeaderRight;
        this.tvTitleFourth = tvTitleFourth;
        this.tvTitleSecond = tvTitleSecond;
        this.tvTitleThird = tvTitleThird;
    }

    /**
     * Each subclass decides whether setting the flag refreshes the views.
     */
    public abstract void setIsNight(@Nullable java.lang.Boolean isNight);
}
