package com.velverio.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.velverio.market.R;

/**
 * Binding of layout/news_list_item1: one news row: title, source, time, picture, a top tag, and the first stock it names with its change.
 */
public abstract class NewsListItem1Binding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView sourceLabel;
    @NonNull
    public final TextView sourceText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final ImageView image;
    @NonNull
    public final LinearLayout stockLayout;
    @NonNull
    public final TextView stockName;
    @NonNull
    public final TextView stockChange;
    @NonNull
    public final TextView topTag;

    @Nullable
    protected Boolean mIsNight;

    public abstract void setIsNight(@Nullable Boolean isNight);

    @Nullable
    public Boolean getIsNight() {
        return mIsNight;
    }

    protected NewsListItem1Binding(Object bindingComponent, View root, int localFieldCount, TextView titleText, TextView sourceLabel, TextView sourceText, TextView timeText, ImageView image, LinearLayout stockLayout, TextView stockName, TextView stockChange, TextView topTag) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.sourceLabel = sourceLabel;
        this.sourceText = sourceText;
        this.timeText = timeText;
        this.image = image;
        this.stockLayout = stockLayout;
        this.stockName = stockName;
        this.stockChange = stockChange;
        this.topTag = topTag;
    }

    @NonNull
    public static NewsListItem1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.news_list_item1, root, attachToRoot);
    }
}
