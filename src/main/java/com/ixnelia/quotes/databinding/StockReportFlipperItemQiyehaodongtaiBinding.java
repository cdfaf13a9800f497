/*
 * Declares the icon, arrow and title views of one flipper row, plus a primitive isNight flag that
 * is false until set. The concrete subclass supplies the views through the constructor and
 * implements setIsNight. The getter returns the stored flag, and the static methods inflate or
 * bind this layout through DataBindingUtil.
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

/** Binding of layout/stock_report_flipper_item_qiyehaodongtai (its views and variables, as StockReportFlipperItemQiyehaodongtaiBindingImpl fills them). */
public abstract class StockReportFlipperItemQiyehaodongtaiBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView img;
    @NonNull
    public final android.widget.ImageView ivArrow;
    @NonNull
    public final android.widget.TextView tvTitle;
    /**
     * A primitive, so a caller that passes a null Boolean to the setter throws
     * NullPointerException on unboxing.
     */
    @Nullable
    protected boolean isNight;

    /**
     * img and ivArrow are both ImageView, so only their order in the call keeps each field on its
     * own view.
     */
    protected StockReportFlipperItemQiyehaodongtaiBinding(Object bindingComponent, View root, int localFieldCount, android.widget.ImageView img, android.widget.ImageView ivArrow, android.widget.TextView tvTitle) {
        super(bindingComponent, root, localFieldCount);
        this.img = img;
        this.ivArrow = ivArrow;
        this.tvTitle = tvTitle;
    }

    public abstract void setIsNight(@Nullable boolean isNight);

    @Nullable
    public boolean getIsNight() {
        return isNight;
    }

    @NonNull
    public static StockReportFlipperItemQiyehaodongtaiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the inflated root is added to root; otherwise root only shapes
        // its layout params.
        return DataBindingUtil.inflate(inflater, R.layout.stock_report_flipper_item_qiyehaodongtai, root, attachToRoot);
    }

    @NonNull
    public static StockReportFlipperItemQiyehaodongtaiBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's XML layout params are dropped until it is added to a
        // container.
        return DataBindingUtil.inflate(inflater, R.layout.stock_report_flipper_item_qiyehaodongtai, null, false);
    }

    public static StockReportFlipperItemQiyehaodongtaiBinding bind(@NonNull View view) {
        // Goes through the mapper by layout id; a view belonging to another layout's binding makes
        // this cast throw.
        return (StockReportFlipperItemQiyehaodongtaiBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.stock_report_flipper_item_qiyehaodongtai);
    }
}
