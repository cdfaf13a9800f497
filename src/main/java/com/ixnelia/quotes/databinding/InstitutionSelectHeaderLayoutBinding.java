/*
 * Gives typed access to the three text views of the institutions' table header and holds the
 * isNight variable, which the subclass turns into text colours. The views are set once in the
 * constructor, in the argument order tvAgencyType, tvTitle, tvTradeDate, which must follow slots 1
 * to 3 of the mapped array.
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
 * Binding of layout/institution_select_header_layout: the update time (tvTitle), the agency type
 * chooser (tvAgencyType) and the report date chooser (tvTradeDate) above an institutions' table.
 */
public abstract class InstitutionSelectHeaderLayoutBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvAgencyType;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.TextView tvTradeDate;

    /**
     * Null until setIsNight runs; a null value is bound as false.
     */
    @Nullable
    protected java.lang.Boolean mIsNight;

    /**
     * The three views arrive in the order of their slot numbers, 1 to 3.
     */
    protected InstitutionSelectHeaderLayoutBinding(Object bindingComponent, View root, int localFieldCount, android.widget.TextView tvAgencyType, android.widget.TextView tvTitle, android.widget.TextView tvTradeDate) {
        super(bindingComponent, root, localFieldCount);
        this.tvAgencyType = tvAgencyType;
        this.tvTitle = tvTitle;
        this.tvTradeDate = tvTradeDate;
    }

    public abstract void setIsNight(@Nullable java.lang.Boolean isNight);

    @Nullable
    public java.lang.Boolean getIsNight() {
        return mIsNight;
    }

    @NonNull
    public static InstitutionSelectHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.institution_select_header_layout, root, attachToRoot);
    }

    @NonNull
    public static InstitutionSelectHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // The root comes back detached, for the caller to add.
        return DataBindingUtil.inflate(inflater, R.layout.institution_select_header_layout, null, false);
    }

    public static InstitutionSelectHeaderLayoutBinding bind(@NonNull View view) {
        // Works only on a view inflated from this layout, as the cast shows.
        return (InstitutionSelectHeaderLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.institution_select_header_layout);
    }
}
