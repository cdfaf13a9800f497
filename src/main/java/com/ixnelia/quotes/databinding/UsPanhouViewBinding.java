package com.ixnelia.quotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.quotes.R;

/**
 * Binding of layout/us_panhou_view, the quote tab's US extended-session panel. Written: the first commit has neither
 * this class nor its Impl; UsPanHouView only sets its isEn (English texts take the smaller size, as the app's other
 * rows do), the views it finds by id.
 */
public abstract class UsPanhouViewBinding extends ViewDataBinding {
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView time;

    protected Boolean mIsEn;

    protected UsPanhouViewBinding(Object bindingComponent, View root, int localFieldCount, TextView time, TextView title) {
        super(bindingComponent, root, localFieldCount);
        this.time = time;
        this.title = title;
    }

    public abstract void setIsEn(@Nullable Boolean isEn);

    @Nullable
    public Boolean getIsEn() {
        return mIsEn;
    }

    @NonNull
    public static UsPanhouViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<UsPanhouViewBinding>inflateInternal(inflater, R.layout.us_panhou_view, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static UsPanhouViewBinding bind(@NonNull View view) {
        return (UsPanhouViewBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.us_panhou_view);
    }
}
