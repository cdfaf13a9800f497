/*
 * Wraps one entry of the period row, a check indicator and a label, plus night and checked flags
 * that subclasses store. The getters read these flags back and return null until they are set.
 */
package com.solvanix.crypto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvanix.crypto.R;

/**
 * Binding of layout/crypto_big_chart_select_item: one period of the period row.
 */
public abstract class CryptoBigChartSelectItemBinding extends ViewDataBinding {

    /**
     * Typed as a plain View, so only View methods such as setVisibility apply without a cast.
     */
    @NonNull
    public final android.view.View checkIcon;
    @NonNull
    public final android.widget.TextView nameText;

    @Nullable
    protected Boolean mIsNight;

    @Nullable
    protected Boolean mIsChecked;

    protected CryptoBigChartSelectItemBinding(Object bindingComponent, View root, int localFieldCount,
            android.view.View checkIcon,
            android.widget.TextView nameText) {
        super(bindingComponent, root, localFieldCount);
        this.checkIcon = checkIcon;
        this.nameText = nameText;
    }

    public abstract void setIsNight(@Nullable Boolean isNight);

    @Nullable
    public Boolean getIsNight() {
        return mIsNight;
    }

    /**
     * Abstract, so the checked state reaches mIsChecked only through the concrete subclass.
     */
    public abstract void setIsChecked(@Nullable Boolean isChecked);

    @Nullable
    public Boolean getIsChecked() {
        return mIsChecked;
    }

    @NonNull
    public static CryptoBigChartSelectItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.crypto_big_chart_select_item, root, attachToRoot);
    }

    @NonNull
    public static CryptoBigChartSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent and attachToRoot false give a detached row root. Inside a RecyclerView
        // adapter, the three-argument form with the parent and false is the usual call.
        return DataBindingUtil.inflate(inflater, R.layout.crypto_big_chart_select_item, null, false);
    }

    public static CryptoBigChartSelectItemBinding bind(@NonNull View view) {
        return (CryptoBigChartSelectItemBinding) DataBindingUtil.bind(view);
    }
}
