/*
 * Exposes a two-column chain row's three LinearLayout containers and its TextView cells as final
 * fields, plus a nullable night flag. Instances are created only through the static factories,
 * which use DataBindingUtil. The concrete binding that DataBindingUtil maps to
 * option_data_two_item hands all views to the protected constructor, which stores each one once.
 * setIsNight is left to that subclass, and getIsNight returns the protected field unchanged, so it
 * may be null.
 */
package com.ixnelia.quotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/option_data_two_item (its first-commit Impl hands over the views): a two-column chain row's cells. */
public abstract class OptionDataTwoItemBinding extends ViewDataBinding {
    /**
     * The three LinearLayout fields share a type, so only their position in the constructor tells
     * them apart.
     */
    @NonNull
    public final android.widget.LinearLayout rlContainer;
    @NonNull
    public final android.widget.LinearLayout llBody;
    @NonNull
    public final android.widget.LinearLayout rlTwoContainer;
    /**
     * The TextView fields are declared in the text order of their names (tv1, tv10 through tv19,
     * tv2, and so on), and the constructor takes them in that same order.
     */
    @NonNull
    public final android.widget.TextView tv1;
    @NonNull
    public final android.widget.TextView tv10;
    @NonNull
    public final android.widget.TextView tv11;
    @NonNull
    public final android.widget.TextView tv12;
    @NonNull
    public final android.widget.TextView tv13;
    @NonNull
    public final android.widget.TextView tv14;
    @NonNull
    public final android.widget.TextView tv15;
    @NonNull
    public final android.widget.TextView tv16;
    @NonNull
    public final android.widget.TextView tv17;
    @NonNull
    public final android.widget.TextView tv18;
    @NonNull
    public final android.widget.TextView tv19;
    @NonNull
    public final android.widget.TextView tv2;
    @NonNull
    public final android.widget.TextView tv20;
    @NonNull
    public final android.widget.TextView tv21;
    @NonNull
    public final android.widget.TextView tv22;
    @NonNull
    public final android.widget.TextView tv3;
    @NonNull
    public final android.widget.TextView tv4;
    @NonNull
    public final android.widget.TextView tv5;
    @NonNull
    public final android.widget.TextView tv6;
    @NonNull
    public final android.widget.TextView tv7;
    @NonNull
    public final android.widget.TextView tv8;
    @NonNull
    public final android.widget.TextView tv9;
    /**
     * This class never assigns the flag, so it stays null until a subclass writes it, and unboxing
     * it before then would throw.
     */
    @Nullable
    protected java.lang.Boolean isNight;

    /**
     * The first three arguments are all LinearLayouts, and the 22 TextViews follow in lexical
     * order (tv1, tv10 to tv19, tv2, tv20 to tv22, tv3 to tv9). Any reordering within either group
     * still compiles but stores views in the wrong fields.
     */
    protected OptionDataTwoItemBinding(Object bindingComponent, View root, int localFieldCount, android.widget.LinearLayout rlContainer, android.widget.LinearLayout llBody, android.widget.LinearLayout rlTwoContainer, android.widget.TextView tv1, android.widget.TextView tv10, android.widget.TextView tv11, android.widget.TextView tv12, android.widget.TextView tv13, android.widget.TextView tv14, android.widget.TextView tv15, android.widget.TextView tv16, android.widget.TextView tv17, android.widget.TextView tv18, android.widget.TextView tv19, android.widget.TextView tv2, android.widget.TextView tv20, android.widget.TextView tv21, android.widget.TextView tv22, android.widget.TextView tv3, android.widget.TextView tv4, android.widget.TextView tv5, android.widget.TextView tv6, android.widget.TextView tv7, android.widget.TextView tv8, android.widget.TextView tv9) {
        super(bindingComponent, root, localFieldCount);
        this.rlContainer = rlContainer;
        this.llBody = llBody;
        this.rlTwoContainer = rlTwoContainer;
        this.tv1 = tv1;
        this.tv10 = tv10;
        this.tv11 = tv11;
        this.tv12 = tv12;
        this.tv13 = tv13;
        this.tv14 = tv14;
        this.tv15 = tv15;
        this.tv16 = tv16;
        this.tv17 = tv17;
        this.tv18 = tv18;
        this.tv19 = tv19;
        this.tv2 = tv2;
        this.tv20 = tv20;
        this.tv21 = tv21;
        this.tv22 = tv22;
        this.tv3 = tv3;
        this.tv4 = tv4;
        this.tv5 = tv5;
        this.tv6 = tv6;
        this.tv7 = tv7;
        this.tv8 = tv8;
        this.tv9 = tv9;
    }

    /**
     * Abstract, so the concrete binding applies the flag; a null argument is permitted.
     */
    public abstract void setIsNight(@Nullable java.lang.Boolean isNight);

    /**
     * Hands back the field as stored, so it is null before any subclass assignment.
     */
    @Nullable
    public java.lang.Boolean getIsNight() {
        return isNight;
    }

    /**
     * With attachToRoot false, a non-null root only lends layout parameters; with attachToRoot
     * true, the inflated row is also added to root.
     */
    @NonNull
    public static OptionDataTwoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, com.ixnelia.quotes.R.layout.option_data_two_item, root, attachToRoot);
    }

    /**
     * With no parent, the root element's layout attributes are left unresolved, so the caller has
     * to set layout parameters when attaching the row.
     */
    @NonNull
    public static OptionDataTwoItemBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, com.ixnelia.quotes.R.layout.option_data_two_item, null, false);
    }

    /**
     * The view must be the root of a tree inflated from option_data_two_item, and the bound result
     * is cast to this abstract type.
     */
    public static OptionDataTwoItemBinding bind(@NonNull View view) {
        return (OptionDataTwoItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, com.ixnelia.quotes.R.layout.option_data_two_item);
    }
}
