/*
 * Exposes a T-chain row's title, its two horizontal scroll views, their child rows and the root
 * layout as final fields, plus a nullable night flag. Instances come only from the
 * DataBindingUtil-backed static factories. The concrete binding mapped to option_type_t_item
 * passes the six views to the protected constructor, which stores each one once. setIsNight is
 * left to that subclass, and getIsNight reads the protected field.
 */
package com.ixnelia.quotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/option_type_t_item (its first-commit Impl hands over the views): an option T-chain row: title, the calls' and the puts' scrolled cells. */
public abstract class OptionTypeTItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView titleText;
    /**
     * The two scroll views have different types (BaseTableScrollView2 and
     * BaseTableScrollViewLeft), so the compiler rejects swapping them.
     */
    @NonNull
    public final com.ixnelia.quotes.option.view.BaseTableScrollView2 horizontalScrollview;
    @NonNull
    public final com.ixnelia.quotes.option.view.BaseTableScrollViewLeft horizontalScrollviewLeft;
    /**
     * llChildMove and llChildMoveLeft are both LinearLayouts, so their constructor positions alone
     * decide which field gets which view.
     */
    @NonNull
    public final android.widget.LinearLayout llChildMove;
    @NonNull
    public final android.widget.LinearLayout llChildMoveLeft;
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    /**
     * This class never writes the flag, so it stays null until a subclass sets it, and unboxing it
     * before then would throw.
     */
    @Nullable
    protected Boolean isNight;

    /**
     * Arguments are stored in declaration order. The two LinearLayouts come in the order
     * llChildMove, then llChildMoveLeft, and reversing them would compile silently.
     */
    protected OptionTypeTItemBinding(Object bindingComponent, View root, int localFieldCount, android.widget.TextView titleText, com.ixnelia.quotes.option.view.BaseTableScrollView2 horizontalScrollview, com.ixnelia.quotes.option.view.BaseTableScrollViewLeft horizontalScrollviewLeft, android.widget.LinearLayout llChildMove, android.widget.LinearLayout llChildMoveLeft, android.widget.RelativeLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.horizontalScrollview = horizontalScrollview;
        this.horizontalScrollviewLeft = horizontalScrollviewLeft;
        this.llChildMove = llChildMove;
        this.llChildMoveLeft = llChildMoveLeft;
        this.rootLayout = rootLayout;
    }

    /**
     * Abstract, so the concrete binding decides how the flag is applied; null is accepted.
     */
    public abstract void setIsNight(@Nullable Boolean isNight);

    @Nullable
    public Boolean getIsNight() {
        return isNight;
    }

    /**
     * With attachToRoot false, a non-null root only lends layout parameters; with attachToRoot
     * true, the row is also attached.
     */
    @NonNull
    public static OptionTypeTItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, com.ixnelia.quotes.R.layout.option_type_t_item, root, attachToRoot);
    }

    /**
     * With no parent, the row's root layout attributes are not resolved against any container.
     */
    @NonNull
    public static OptionTypeTItemBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, com.ixnelia.quotes.R.layout.option_type_t_item, null, false);
    }

    /**
     * The view must be the root of an option_type_t_item tree, and the result is cast to this
     * abstract type.
     */
    public static OptionTypeTItemBinding bind(@NonNull View view) {
        return (OptionTypeTItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, com.ixnelia.quotes.R.layout.option_type_t_item);
    }
}
