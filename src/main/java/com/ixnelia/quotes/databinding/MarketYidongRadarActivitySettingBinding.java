/*
 * Declares typed, final handles to the forty views of the radar settings layout and three nullable
 * variables: the settings activity and the night and English flags. A subclass passes every view
 * into the protected constructor, which assigns each parameter once to the same-named field, and
 * implements the three setters that store the variables. The eight suffixes recur across the et,
 * expand and tb groups, while the mark images, titles and input rows exist for only some of them.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/market_yidong_radar_activity_setting: the move radar settings (MarketYiDongRadarSettingActivity):
 * per move type a toggle (tb*) that opens its threshold section (expand*) with the value (et*); the four
 * market-wide types carry a full-market mark (iv*FullTick). Names as the screen reads them; the Impl's
 * constructor passes the views in their alphabetical order.
 */
public abstract class MarketYidongRadarActivitySettingBinding extends ViewDataBinding {
    /**
     * Eight EditText fields, one for each suffix shared with the expand and tb groups. They all
     * have the same type, so swapping two constructor arguments still compiles but binds the wrong
     * input.
     */
    @NonNull
    public final android.widget.EditText etDscd;
    @NonNull
    public final android.widget.EditText etDscj;
    @NonNull
    public final android.widget.EditText etDsgd;
    @NonNull
    public final android.widget.EditText etJszd;
    @NonNull
    public final android.widget.EditText etLxcd;
    @NonNull
    public final android.widget.EditText etLxmm;
    @NonNull
    public final android.widget.EditText etLxwt;
    @NonNull
    public final android.widget.EditText etMjcj;
    /**
     * One ExpandRelativeLayout per suffix; this class only holds them and changes none of their
     * state.
     */
    @NonNull
    public final com.evdevan.comm.view.ExpandRelativeLayout expandDscd;
    @NonNull
    public final com.evdevan.comm.view.ExpandRelativeLayout expandDscj;
    @NonNull
    public final com.evdevan.comm.view.ExpandRelativeLayout expandDsgd;
    @NonNull
    public final com.evdevan.comm.view.ExpandRelativeLayout expandJszd;
    @NonNull
    public final com.evdevan.comm.view.ExpandRelativeLayout expandLxcd;
    @NonNull
    public final com.evdevan.comm.view.ExpandRelativeLayout expandLxmm;
    @NonNull
    public final com.evdevan.comm.view.ExpandRelativeLayout expandLxwt;
    @NonNull
    public final com.evdevan.comm.view.ExpandRelativeLayout expandMjcj;
    /**
     * Only the Dscd, Dsgd, Lxcd and Lxwt suffixes have a mark image, so code walking all eight
     * suffixes finds none for the other four.
     */
    @NonNull
    public final android.widget.ImageView ivDscdFullTick;
    @NonNull
    public final android.widget.ImageView ivDsgdFullTick;
    @NonNull
    public final android.widget.ImageView ivLxcdFullTick;
    @NonNull
    public final android.widget.ImageView ivLxwtFullTick;
    /**
     * rlGujiayidong has no toggle, input or expand field with its suffix; the two input rows exist
     * only for Lxmm and Mjcj.
     */
    @NonNull
    public final android.widget.RelativeLayout rlGujiayidong;
    @NonNull
    public final android.widget.RelativeLayout rlLxmmInput;
    @NonNull
    public final android.widget.RelativeLayout rlMjcjInput;
    /**
     * The only scroll container among these fields.
     */
    @NonNull
    public final android.widget.ScrollView scrollContent;
    /**
     * Eight ToggleButton fields, one per suffix, typed so their checked state can be read and set
     * without a cast.
     */
    @NonNull
    public final android.widget.ToggleButton tbDscd;
    @NonNull
    public final android.widget.ToggleButton tbDscj;
    @NonNull
    public final android.widget.ToggleButton tbDsgd;
    @NonNull
    public final android.widget.ToggleButton tbJszd;
    @NonNull
    public final android.widget.ToggleButton tbLxcd;
    @NonNull
    public final android.widget.ToggleButton tbLxmm;
    @NonNull
    public final android.widget.ToggleButton tbLxwt;
    @NonNull
    public final android.widget.ToggleButton tbMjcj;
    /**
     * Typed as TopTitleView, so its own methods are reachable without a cast.
     */
    @NonNull
    public final com.evdevan.comm.view.TopTitleView titleBar;
    /**
     * Title texts exist only for the four suffixes with a mark image. tvDsgdUnit adds a unit text
     * for Dsgd, and the two tvYidong fields add a label for Dscd and a title for Dscj.
     */
    @NonNull
    public final android.widget.TextView tvDscdTitle;
    @NonNull
    public final android.widget.TextView tvDsgdTitle;
    @NonNull
    public final android.widget.TextView tvDsgdUnit;
    @NonNull
    public final android.widget.TextView tvLxcdTitle;
    @NonNull
    public final android.widget.TextView tvLxwtTitle;
    @NonNull
    public final android.widget.TextView tvYidongDscdLabel;
    @NonNull
    public final android.widget.TextView tvYidongDscjTitle;
    /**
     * Null until setActivity runs; no getter is declared, so only subclasses read the three
     * variables.
     */
    @Nullable
    protected com.ixnelia.quotes.quotes.yidong.ui.MarketYiDongRadarSettingActivity mActivity;
    /**
     * A nullable Boolean, so a flag never set stays null rather than false.
     */
    @Nullable
    protected Boolean mIsNight;
    @Nullable
    protected Boolean mIsEnglish;

    /**
     * Forty view parameters in fixed order, each matched by position; localFieldCount is forwarded
     * to ViewDataBinding as its count of observed fields.
     */
    protected MarketYidongRadarActivitySettingBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.EditText etDscd,
            android.widget.EditText etDscj,
            android.widget.EditText etDsgd,
            android.widget.EditText etJszd,
            android.widget.EditText etLxcd,
            android.widget.EditText etLxmm,
            android.widget.EditText etLxwt,
            android.widget.EditText etMjcj,
            com.evdevan.comm.view.ExpandRelativeLayout expandDscd,
            com.evdevan.comm.view.ExpandRelativeLayout expandDscj,
            com.evdevan.comm.view.ExpandRelativeLayout expandDsgd,
            com.evdevan.comm.view.ExpandRelativeLayout expandJszd,
            com.evdevan.comm.view.ExpandRelativeLayout expandLxcd,
            com.evdevan.comm.view.ExpandRelativeLayout expandLxmm,
            com.evdevan.comm.view.ExpandRelativeLayout expandLxwt,
            com.evdevan.comm.view.ExpandRelativeLayout expandMjcj,
            android.widget.ImageView ivDscdFullTick,
            android.widget.ImageView ivDsgdFullTick,
            android.widget.ImageView ivLxcdFullTick,
            android.widget.ImageView ivLxwtFullTick,
            android.widget.RelativeLayout rlGujiayidong,
            android.widget.RelativeLayout rlLxmmInput,
            android.widget.RelativeLayout rlMjcjInput,
            android.widget.ScrollView scrollContent,
            android.widget.ToggleButton tbDscd,
            android.widget.ToggleButton tbDscj,
            android.widget.ToggleButton tbDsgd,
            android.widget.ToggleButton tbJszd,
            android.widget.ToggleButton tbLxcd,
            android.widget.ToggleButton tbLxmm,
            android.widget.ToggleButton tbLxwt,
            android.widget.ToggleButton tbMjcj,
            com.evdevan.comm.view.TopTitleView titleBar,
            android.widget.TextView tvDscdTitle,
            android.widget.TextView tvDsgdTitle,
            android.widget.TextView tvDsgdUnit,
            android.widget.TextView tvLxcdTitle,
            android.widget.TextView tvLxwtTitle,
            android.widget.TextView tvYidongDscdLabel,
            android.widget.TextView tvYidongDscjTitle) {
        super(bindingComponent, root, localFieldCount);
        // Each field is final and set here exactly once, so the handles cannot be replaced after
        // construction.
        this.etDscd = etDscd;
        this.etDscj = etDscj;
        this.etDsgd = etDsgd;
        this.etJszd = etJszd;
        this.etLxcd = etLxcd;
        this.etLxmm = etLxmm;
        this.etLxwt = etLxwt;
        this.etMjcj = etMjcj;
        this.expandDscd = expandDscd;
        this.expandDscj = expandDscj;
        this.expandDsgd = expandDsgd;
        this.expandJszd = expandJszd;
        this.expandLxcd = expandLxcd;
        this.expandLxmm = expandLxmm;
        this.expandLxwt = expandLxwt;
        this.expandMjcj = expandMjcj;
        this.ivDscdFullTick = ivDscdFullTick;
        this.ivDsgdFullTick = ivDsgdFullTick;
        this.ivLxcdFullTick = ivLxcdFullTick;
        this.ivLxwtFullTick = ivLxwtFullTick;
        this.rlGujiayidong = rlGujiayidong;
        this.rlLxmmInput = rlLxmmInput;
        this.rlMjcjInput = rlMjcjInput;
        this.scrollContent = scrollContent;
        this.tbDscd = tbDscd;
        this.tbDscj = tbDscj;
        this.tbDsgd = tbDsgd;
        this.tbJszd = tbJszd;
        this.tbLxcd = tbLxcd;
        this.tbLxmm = tbLxmm;
        this.tbLxwt = tbLxwt;
        this.tbMjcj = tbMjcj;
        this.titleBar = titleBar;
        this.tvDscdTitle = tvDscdTitle;
        this.tvDsgdTitle = tvDsgdTitle;
        this.tvDsgdUnit = tvDsgdUnit;
        this.tvLxcdTitle = tvLxcdTitle;
        this.tvLxwtTitle = tvLxwtTitle;
        this.tvYidongDscdLabel = tvYidongDscdLabel;
        this.tvYidongDscjTitle = tvYidongDscjTitle;
    }

    /**
     * Implementations decide whether storing a new value also schedules a rebind.
     */
    public abstract void setActivity(@Nullable com.ixnelia.quotes.quotes.yidong.ui.MarketYiDongRadarSettingActivity activity);

    public abstract void setIsNight(@Nullable Boolean isNight);

    public abstract void setIsEnglish(@Nullable Boolean isEnglish);

}
