package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.quotes.R;

/**
 * Binding of layout/warrant_space_item, a day of the street distribution history (written from
 * WarrantSpaceItemBindingImpl, fields in its constructor order). The three tagged texts are the
 * day, the total turnover and the turnover (tvDate, tvZgcje, tvCje as WarrantSpaceAdapter names
 * them; leftPercentText, rightPercentText, percentText as the Impl does); the bar is the call/bull
 * part (llQzBar with its colour viewQzColor and text tvQzPercent) and the put/bear part (llHz...).
 */
public abstract class WarrantSpaceItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout niuXiongPercentLayout;
    @NonNull
    public final android.view.View viewQzColor;
    @NonNull
    public final android.widget.RelativeLayout llQzBar;
    @NonNull
    public final android.widget.TextView tvQzPercent;
    @NonNull
    public final android.widget.TextView leftPercentText;
    @NonNull
    public final android.widget.TextView rightPercentText;
    @NonNull
    public final android.widget.TextView percentText;
    @NonNull
    public final android.widget.TextView tvHzPercent;
    @NonNull
    public final android.view.View viewHzColor;
    @NonNull
    public final android.widget.RelativeLayout llHzBar;
    public final android.widget.TextView tvDate, tvZgcje, tvCje;
    @Nullable
    protected Boolean mIsNightSkin;
    @Nullable
    protected Boolean mIsNight;

    protected WarrantSpaceItemBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.LinearLayout niuXiongPercentLayout, android.view.View viewQzColor,
            android.widget.RelativeLayout llQzBar, android.widget.TextView tvQzPercent,
            android.widget.TextView leftPercentText, android.widget.TextView rightPercentText,
            android.widget.TextView percentText, android.widget.TextView tvHzPercent,
            android.view.View viewHzColor, android.widget.RelativeLayout llHzBar) {
        super(bindingComponent, root, localFieldCount);
        this.niuXiongPercentLayout = niuXiongPercentLayout;
        this.viewQzColor = viewQzColor;
        this.llQzBar = llQzBar;
        this.tvQzPercent = tvQzPercent;
        this.leftPercentText = leftPercentText;
        this.rightPercentText = rightPercentText;
        this.percentText = percentText;
        this.tvHzPercent = tvHzPercent;
        this.viewHzColor = viewHzColor;
        this.llHzBar = llHzBar;
        this.tvDate = leftPercentText;
        this.tvZgcje = rightPercentText;
        this.tvCje = percentText;
    }

    public abstract void setIsNightSkin(@Nullable Boolean isNightSkin);

    public abstract void setIsNight(@Nullable Boolean isNight);

    public static WarrantSpaceItemBinding bind(@NonNull View view) {
        return (WarrantSpaceItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.warrant_space_item);
    }
}
