/*
 * Declares the popup's eight views as final fields, each set once from the constructor, and holds
 * a nullable isNight flag whose setter is left to the generated subclass. inflate is the entry
 * point: it builds the popup from its layout resource and returns the matching binding.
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
 * Binding of layout/stock_ccyd_date_select_popwin_layout: the date range popup (start and end dates with their indicators,
 * the last-year shortcut, the picker's container, close and confirm).
 */
public abstract class StockCcydDateSelectPopwinLayoutBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView closeButton;
    @NonNull
    public final android.view.View endIndicator;
    @NonNull
    public final android.widget.TextView endDateText;
    @NonNull
    public final android.widget.TextView confirmButton;
    @NonNull
    public final android.widget.TextView lastYearButton;
    @NonNull
    public final android.widget.FrameLayout pickerContainer;
    @NonNull
    public final android.widget.TextView startDateText;
    @NonNull
    public final android.view.View startIndicator;

    /**
     * This may be null. The implementation in this package reads it through safeUnbox, so null
     * paints the day background.
     */
    @Nullable
    protected Boolean mIsNight;

    /**
     * Subclasses pass views already found in the inflated tree, and they are stored as given
     * without checks. Each argument must therefore match the layout's view of that role.
     */
    protected StockCcydDateSelectPopwinLayoutBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.ImageView closeButton, android.view.View endIndicator, android.widget.TextView endDateText, android.widget.TextView confirmButton, android.widget.TextView lastYearButton, android.widget.FrameLayout pickerContainer, android.widget.TextView startDateText, android.view.View startIndicator) {
        super(bindingComponent, root, localFieldCount);
        this.closeButton = closeButton;
        this.endIndicator = endIndicator;
        this.endDateText = endDateText;
        this.confirmButton = confirmButton;
        this.lastYearButton = lastYearButton;
        this.pickerContainer = pickerContainer;
        this.startDateText = startDateText;
        this.startIndicator = startIndicator;
    }

    /**
     * The implementation in this package stores the value and schedules a rebind rather than
     * painting at once.
     */
    public abstract void setIsNight(@Nullable Boolean isNight);

    @NonNull
    public static StockCcydDateSelectPopwinLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil inflates the layout resource and returns the binding created for it.
        // When attachToRoot is true, the popup is also added to root.
        return DataBindingUtil.inflate(inflater, R.layout.stock_ccyd_date_select_popwin_layout, root, attachToRoot);
    }
}
