/*
 * Exposes the time-line view and the text view of one news-flash row plus a nullable night flag.
 * Every inflate and bind entry point goes through DataBindingUtil with this row's layout id. The
 * subclass supplies the views and implements setIsNight.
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
 * Binding of layout/item_institution_news_flash: one news-flash entry: its time line and its text.
 */
public abstract class ItemInstitutionNewsFlashBinding extends ViewDataBinding {
    /**
     * Final and set once by the constructor, so it can be read without any view lookup.
     */
    @NonNull
    public final com.ixnelia.quotes.institution.view.NewsFlashTimeLineView dividerView;
    @NonNull
    public final android.widget.TextView tvContent;

    /**
     * Written only by the subclass's setIsNight, and null until then.
     */
    @Nullable
    protected java.lang.Boolean mIsNight;

    protected ItemInstitutionNewsFlashBinding(Object bindingComponent, View root, int localFieldCount, com.ixnelia.quotes.institution.view.NewsFlashTimeLineView dividerView, android.widget.TextView tvContent) {
        super(bindingComponent, root, localFieldCount);
        this.dividerView = dividerView;
        this.tvContent = tvContent;
    }

    public abstract void setIsNight(@Nullable java.lang.Boolean isNight);

    @Nullable
    public java.lang.Boolean getIsNight() {
        return mIsNight;
    }

    @NonNull
    public static ItemInstitutionNewsFlashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_institution_news_flash, root, attachToRoot);
    }

    @NonNull
    public static ItemInstitutionNewsFlashBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.item_institution_news_flash, null, false);
    }

    /**
     * Uses this layout's id and the default component, so the binder built is the one registered
     * for item_institution_news_flash.
     */
    public static ItemInstitutionNewsFlashBinding bind(@NonNull View view) {
        return (ItemInstitutionNewsFlashBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_institution_news_flash);
    }
}
