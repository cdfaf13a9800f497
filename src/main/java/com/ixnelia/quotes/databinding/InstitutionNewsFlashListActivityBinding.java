/*
 * Exposes the single ViewPager of R.layout.institution_news_flash_list_activity as field c, plus a
 * night-mode flag stored only through the subclass's setIsNight. Instances come from the inflate
 * methods or from bind, all through DataBindingUtil. InstitutionNewsFlashListActivityBindingImpl
 * is a subclass that finds the pager by id and passes it to the protected constructor.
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
 * Binding of layout/institution_news_flash_list_activity: the 13F news flash screen: its one page (c) under the title bar.
 */
public abstract class InstitutionNewsFlashListActivityBinding extends ViewDataBinding {
    @NonNull
    public final androidx.viewpager.widget.ViewPager c;

    /**
     * Null until setIsNight runs; test with Boolean.TRUE.equals instead of unboxing.
     */
    @Nullable
    protected java.lang.Boolean mIsNight;

    protected InstitutionNewsFlashListActivityBinding(Object bindingComponent, View root, int localFieldCount, androidx.viewpager.widget.ViewPager c) {
        super(bindingComponent, root, localFieldCount);
        this.c = c;
    }

    public abstract void setIsNight(@Nullable java.lang.Boolean isNight);

    @Nullable
    public java.lang.Boolean getIsNight() {
        return mIsNight;
    }

    @NonNull
    public static InstitutionNewsFlashListActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.institution_news_flash_list_activity, root, attachToRoot);
    }

    @NonNull
    public static InstitutionNewsFlashListActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.institution_news_flash_list_activity, null, false);
    }

    /**
     * The view must come from this layout; the cast is needed because the base bind returns
     * ViewDataBinding.
     */
    public static InstitutionNewsFlashListActivityBinding bind(@NonNull View view) {
        return (InstitutionNewsFlashListActivityBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.institution_news_flash_list_activity);
    }
}
