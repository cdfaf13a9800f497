/*
 * Wraps the single TextView of a chain cell together with a nullable night flag, and creates the
 * binding only through the DataBindingUtil factories below. The concrete binding mapped to
 * option_single_content_item passes the TextView to the constructor and implements setIsNight,
 * while getIsNight reads the protected field directly.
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
 * Binding of layout/option_single_content_item: one cell of a chain row.
 */
public abstract class OptionSingleContentItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvContent;
    /**
     * Stays null until a subclass assigns it, because nothing here writes it; unboxing it before
     * then throws.
     */
    @Nullable
    protected java.lang.Boolean mIsNight;

    /**
     * Stores the cell's TextView once; localFieldCount sizes ViewDataBinding's listener table.
     */
    protected OptionSingleContentItemBinding(Object bindingComponent, View root, int localFieldCount, android.widget.TextView tvContent) {
        super(bindingComponent, root, localFieldCount);
        this.tvContent = tvContent;
    }

    /**
     * Abstract, so the concrete binding applies the flag to the cell; null is allowed.
     */
    public abstract void setIsNight(@Nullable java.lang.Boolean isNight);

    @Nullable
    public java.lang.Boolean getIsNight() {
        return mIsNight;
    }

    /**
     * When attachToRoot is false, a non-null root only supplies layout parameters; when it is
     * true, the cell is also added to root.
     */
    @NonNull
    public static OptionSingleContentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.option_single_content_item, root, attachToRoot);
    }

    /**
     * With no parent, the cell's root layout attributes are not resolved against any container.
     */
    @NonNull
    public static OptionSingleContentItemBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.option_single_content_item, null, false);
    }

    /**
     * The view must be the root of an option_single_content_item tree; the result is cast to this
     * abstract type.
     */
    public static OptionSingleContentItemBinding bind(@NonNull View view) {
        return (OptionSingleContentItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.option_single_content_item);
    }
}
