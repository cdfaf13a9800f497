/*
 * Holds typed handles to the nine views of the option movement section layout, among them a
 * refreshable list of type BaseRefreshRecycleView. Callers get an instance from either inflate
 * method or from bind, each passing this layout's resource id to the data binding library. The
 * subclass UsOptionMovementViewholderBindingImpl supplies the views in slot order and implements
 * setIsNight over the shared protected mIsNight field.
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
 * Binding of layout/us_option_movement_viewholder: the US option movements section: title and more button, the update time and filter line, the movements list.
 */
public abstract class UsOptionMovementViewholderBinding extends ViewDataBinding {
    /**
     * Cast from slot 1, id cl_option_movement; the layout must use ConstraintLayout there or
     * construction fails.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout cl;
    /**
     * Slots 2 to 5 supply topLine, tvTitle, iv1 and separate, in that order.
     */
    @NonNull
    public final android.view.View topLine;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.ImageView iv1;
    @NonNull
    public final android.view.View separate;
    /**
     * Slots 6 to 8 supply tvTime, tv2 and date, with ids tv_option_movement_time,
     * tv_option_movement_filter and iv_option_movement_filter.
     */
    @NonNull
    public final android.widget.TextView tvTime;
    @NonNull
    public final android.widget.TextView tv2;
    @NonNull
    public final android.widget.ImageView date;
    /**
     * Cast from slot 9, id option_movement_list, to a class from the com.velverio.market package.
     */
    @NonNull
    public final com.velverio.market.view.tableview.BaseRefreshRecycleView recycleView;
    /**
     * Starts false; only the subclass's setIsNight writes it.
     */
    protected boolean mIsNight;

    /**
     * The nine view parameters must stay in slot order, because fields of the same type, such as
     * the two plain Views, would be swapped without error.
     */
    protected UsOptionMovementViewholderBinding(Object bindingComponent, View root, int localFieldCount, androidx.constraintlayout.widget.ConstraintLayout cl, android.view.View topLine, android.widget.TextView tvTitle, android.widget.ImageView iv1, android.view.View separate, android.widget.TextView tvTime, android.widget.TextView tv2, android.widget.ImageView date, com.velverio.market.view.tableview.BaseRefreshRecycleView recycleView) {
        super(bindingComponent, root, localFieldCount);
        this.cl = cl;
        this.topLine = topLine;
        this.tvTitle = tvTitle;
        this.iv1 = iv1;
        this.separate = separate;
        this.tvTime = tvTime;
        this.tv2 = tv2;
        this.date = date;
        this.recycleView = recycleView;
    }

    public abstract void setIsNight(boolean isNight);

    public boolean getIsNight() {
        return mIsNight;
    }

    @NonNull
    public static UsOptionMovementViewholderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With false, root only lends layout parameters; with true, the section is also added to
        // it.
        return DataBindingUtil.inflate(inflater, R.layout.us_option_movement_viewholder, root, attachToRoot);
    }

    @NonNull
    public static UsOptionMovementViewholderBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so parent layout parameters are not applied.
        return DataBindingUtil.inflate(inflater, R.layout.us_option_movement_viewholder, null, false);
    }

    public static UsOptionMovementViewholderBinding bind(@NonNull View view) {
        // The view must be this layout's root, or the library throws on the tag check.
        return (UsOptionMovementViewholderBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.us_option_movement_viewholder);
    }
}
