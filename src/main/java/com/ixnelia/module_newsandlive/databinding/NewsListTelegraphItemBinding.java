package com.ixnelia.module_newsandlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import com.ixnelia.module_newsandlive.R;

/**
 * Binding of layout/news_list_telegraph_item: one news flash; the hot and share icons and the divider under it.
 */
public abstract class NewsListTelegraphItemBinding extends ViewDataBinding {

    @NonNull
    public final View itemDivider;
    @NonNull
    public final ImageView hotIcon;
    @NonNull
    public final ImageView shareIcon;

    protected NewsListTelegraphItemBinding(Object bindingComponent, View root, int localFieldCount, View itemDivider, ImageView hotIcon, ImageView shareIcon) {
        super(bindingComponent, root, localFieldCount);
        this.itemDivider = itemDivider;
        this.hotIcon = hotIcon;
        this.shareIcon = shareIcon;
    }

    @NonNull
    public static NewsListTelegraphItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.news_list_telegraph_item, root, attachToRoot);
    }
}
