/*
 * Holds the header row of the statements table: back and next arrows, time and year-on-year
 * layouts, a select icon, three texts, and an isNight flag that the subclass applies. Six of the
 * eight views also carry a second name, assigned from the same constructor arguments, so each pair
 * is one object. An instance comes from either inflate overload, or from bind when the row is
 * already built from R.layout.stock_finance_detail_new_list_item_header.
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

/** Binding of layout/stock_finance_detail_new_list_item_header (its views and variables, as StockFinanceDetailNewListItemHeaderBindingImpl fills them). */
public abstract class StockFinanceDetailNewListItemHeaderBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivLeft;
    @NonNull
    public final android.widget.ImageView ivRight;
    @NonNull
    public final android.widget.RelativeLayout rlTime;
    @NonNull
    public final android.widget.RelativeLayout rlTongbi;
    @NonNull
    public final android.widget.ImageView selectImage;
    @NonNull
    public final android.widget.TextView firstText;
    @NonNull
    public final android.widget.TextView thirdText;
    @NonNull
    public final android.widget.TextView secondText;
    /** The same views under the names the statements table (StockFinanceNewDetailListNoScrollFragment) uses. */
    public final android.widget.ImageView arrowBack;
    public final android.widget.ImageView arrowNext;
    public final android.widget.RelativeLayout layoutTongbi;
    public final android.widget.ImageView ovalSelectIcon;
    /**
     * date is thirdText and huobi is secondText, which crosses their declaration order; firstText
     * and rlTime have no second name.
     */
    public final android.widget.TextView date;
    public final android.widget.TextView huobi;
    @Nullable
    protected java.lang.Boolean isNight;

    /**
     * thirdText comes before secondText in the parameter list, and the caller passes views by
     * position. Swapping them would still compile and would exchange what date and huobi point to.
     */
    protected StockFinanceDetailNewListItemHeaderBinding(Object bindingComponent, View root, int localFieldCount, android.widget.ImageView ivLeft, android.widget.ImageView ivRight, android.widget.RelativeLayout rlTime, android.widget.RelativeLayout rlTongbi, android.widget.ImageView selectImage, android.widget.TextView firstText, android.widget.TextView thirdText, android.widget.TextView secondText) {
        super(bindingComponent, root, localFieldCount);
        this.ivLeft = ivLeft;
        this.ivRight = ivRight;
        this.rlTime = rlTime;
        this.rlTongbi = rlTongbi;
        this.selectImage = selectImage;
        this.firstText = firstText;
        this.thirdText = thirdText;
        this.secondText = secondText;
        // Each alias holds the same reference as its first field; a click listener set on
        // arrowBack is the one on ivLeft.
        this.arrowBack = ivLeft;
        this.arrowNext = ivRight;
        this.layoutTongbi = rlTongbi;
        this.ovalSelectIcon = selectImage;
        this.date = thirdText;
        this.huobi = secondText;
    }

    public abstract void setIsNight(@Nullable java.lang.Boolean isNight);

    @Nullable
    public java.lang.Boolean getIsNight() {
        // Null until a value has been stored.
        return isNight;
    }

    @NonNull
    public static StockFinanceDetailNewListItemHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.stock_finance_detail_new_list_item_header, root, attachToRoot);
    }

    @NonNull
    public static StockFinanceDetailNewListItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the header's root layout_ attributes are not applied until the caller
        // adds it to a container.
        return DataBindingUtil.inflate(inflater, R.layout.stock_finance_detail_new_list_item_header, null, false);
    }

    public static StockFinanceDetailNewListItemHeaderBinding bind(@NonNull View view) {
        // The cast holds only for a view built from this layout, since the layout id picks the
        // binding type.
        return (StockFinanceDetailNewListItemHeaderBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.stock_finance_detail_new_list_item_header);
    }
}
