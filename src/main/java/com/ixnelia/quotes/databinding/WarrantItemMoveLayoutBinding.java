/*
 * Holds typed references to the views of the scrolling columns of one warrant row and gathers all
 * seventeen text views into the columns array in a fixed order. The subclass constructor passes
 * the views in parameter order. This constructor stores each view in its field and then builds
 * columns from the same parameters, so a view reached by its field and by its columns index is the
 * same object. None of the LinearLayout fields is in columns. isNight is stored here and applied
 * by the subclass.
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

/**
 * Binding of layout/warrant_item_move_layout, the scrolling columns of a warrant row (written from its
 * first-commit Impl WarrantItemMoveLayoutBindingImpl, fields in the Impl's constructor order; the views
 * without a field name in the Impl are named after their ids).
 */
public abstract class WarrantItemMoveLayoutBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout cjeLl;
    @NonNull
    public final android.widget.LinearLayout dczLl;
    @NonNull
    public final android.widget.LinearLayout dhdLl;
    @NonNull
    public final android.widget.LinearLayout dqrLl;
    @NonNull
    public final android.widget.LinearLayout hgblLl;
    @NonNull
    public final android.widget.LinearLayout jhlLl;
    @NonNull
    public final android.widget.LinearLayout mysfCjlLayout;
    @NonNull
    public final android.widget.LinearLayout sjggLl;
    /**
     * Also columns[2], even though its name says label; it sits in the value order like the Text
     * views.
     */
    @NonNull
    public final android.widget.TextView latestPriceLabel;
    /**
     * Also columns[3].
     */
    @NonNull
    public final android.widget.TextView latestPriceText;
    /**
     * Also columns[9].
     */
    @NonNull
    public final android.widget.TextView changeLabel;
    /**
     * Also columns[12].
     */
    @NonNull
    public final android.widget.TextView changeText;
    /**
     * Also columns[15], the second to last entry.
     */
    @NonNull
    public final android.widget.TextView changeRateLabel;
    /**
     * Also columns[13].
     */
    @NonNull
    public final android.widget.TextView changeRateText;
    /**
     * Also columns[7].
     */
    @NonNull
    public final android.widget.TextView highLabel;
    /**
     * Also columns[16], the last entry.
     */
    @NonNull
    public final android.widget.TextView highText;
    /**
     * Also columns[11].
     */
    @NonNull
    public final android.widget.TextView lowLabel;
    /**
     * Also columns[14].
     */
    @NonNull
    public final android.widget.TextView lowText;
    /**
     * Also columns[0], the first entry.
     */
    @NonNull
    public final android.widget.TextView tvXj;
    /**
     * Also columns[6].
     */
    @NonNull
    public final android.widget.TextView volumeLabel;
    /**
     * Also columns[8].
     */
    @NonNull
    public final android.widget.TextView volumeText;
    /**
     * Also columns[10].
     */
    @NonNull
    public final android.widget.TextView turnoverLabel;
    /**
     * Also columns[4].
     */
    @NonNull
    public final android.widget.TextView tvZde;
    /**
     * Also columns[1].
     */
    @NonNull
    public final android.widget.TextView tvZdf;
    /**
     * Also columns[5].
     */
    @NonNull
    public final android.widget.TextView turnoverText;
    @NonNull
    public final android.widget.LinearLayout xjLl;
    @NonNull
    public final android.widget.LinearLayout xsjLl;
    @NonNull
    public final android.widget.LinearLayout yjLl;
    @NonNull
    public final android.widget.LinearLayout ysbfLl;
    @NonNull
    public final android.widget.LinearLayout zdeLl;
    @NonNull
    public final android.widget.LinearLayout zdfLl;
    /** The row's values in the header's column order (the adapter writes them in turn). */
    @NonNull
    public final android.widget.TextView[] columns;

    /**
     * Null until setIsNight is first called; getIsNight returns it unchanged.
     */
    @Nullable
    protected Boolean mIsNight;

    /**
     * Swapping two TextView parameters would swap both their fields and their places in columns,
     * because the array is built from these parameters.
     */
    protected WarrantItemMoveLayoutBinding(Object bindingComponent, View root, int localFieldCount, android.widget.LinearLayout cjeLl, android.widget.LinearLayout dczLl, android.widget.LinearLayout dhdLl, android.widget.LinearLayout dqrLl, android.widget.LinearLayout hgblLl, android.widget.LinearLayout jhlLl, android.widget.LinearLayout mysfCjlLayout, android.widget.LinearLayout sjggLl, android.widget.TextView latestPriceLabel, android.widget.TextView latestPriceText, android.widget.TextView changeLabel, android.widget.TextView changeText, android.widget.TextView changeRateLabel, android.widget.TextView changeRateText, android.widget.TextView highLabel, android.widget.TextView highText, android.widget.TextView lowLabel, android.widget.TextView lowText, android.widget.TextView tvXj, android.widget.TextView volumeLabel, android.widget.TextView volumeText, android.widget.TextView turnoverLabel, android.widget.TextView tvZde, android.widget.TextView tvZdf, android.widget.TextView turnoverText, android.widget.LinearLayout xjLl, android.widget.LinearLayout xsjLl, android.widget.LinearLayout yjLl, android.widget.LinearLayout ysbfLl, android.widget.LinearLayout zdeLl, android.widget.LinearLayout zdfLl) {
        super(bindingComponent, root, localFieldCount);
        this.cjeLl = cjeLl;
        this.dczLl = dczLl;
        this.dhdLl = dhdLl;
        this.dqrLl = dqrLl;
        this.hgblLl = hgblLl;
        this.jhlLl = jhlLl;
        this.mysfCjlLayout = mysfCjlLayout;
        this.sjggLl = sjggLl;
        this.latestPriceLabel = latestPriceLabel;
        this.latestPriceText = latestPriceText;
        this.changeLabel = changeLabel;
        this.changeText = changeText;
        this.changeRateLabel = changeRateLabel;
        this.changeRateText = changeRateText;
        this.highLabel = highLabel;
        this.highText = highText;
        this.lowLabel = lowLabel;
        this.lowText = lowText;
        this.tvXj = tvXj;
        this.volumeLabel = volumeLabel;
        this.volumeText = volumeText;
        this.turnoverLabel = turnoverLabel;
        this.tvZde = tvZde;
        this.tvZdf = tvZdf;
        this.turnoverText = turnoverText;
        this.xjLl = xjLl;
        this.xsjLl = xsjLl;
        this.yjLl = yjLl;
        this.ysbfLl = ysbfLl;
        this.zdeLl = zdeLl;
        this.zdfLl = zdfLl;
        // Seventeen entries, built last from the parameters; the order does not follow field
        // order. For example index 2 is latestPriceLabel and index 16 is highText, so code that
        // writes value i into columns[i] depends on this exact sequence.
        this.columns = new android.widget.TextView[] {tvXj, tvZdf, latestPriceLabel, latestPriceText, tvZde, turnoverText, volumeLabel, highLabel, volumeText, changeLabel, turnoverLabel, lowLabel, changeText, changeRateText, lowText, changeRateLabel, highText};
    }

    public abstract void setIsNight(@Nullable Boolean isNight);

    @Nullable
    public Boolean getIsNight() {
        return mIsNight;
    }

    @NonNull
    public static WarrantItemMoveLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil.inflate picks the concrete binding class for this layout, and the return
        // type supplies the generic type without a cast.
        return DataBindingUtil.inflate(inflater, R.layout.warrant_item_move_layout, root, attachToRoot);
    }

    /**
     * The layout id passed here must be this class's layout, since the result is cast to this
     * binding type.
     */
    public static WarrantItemMoveLayoutBinding bind(@NonNull View view) {
        return (WarrantItemMoveLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.warrant_item_move_layout);
    }
}
