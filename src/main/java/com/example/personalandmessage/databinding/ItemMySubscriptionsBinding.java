package com.example.personalandmessage.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/item_my_subscriptions (a row of MySubAdapter: a subscribed author's avatar,
 * name, subscriber count, introduction and the subscribe button). The first commit holds no Impl
 * of it; nothing fills MySubAdapter yet (MySubscriptionsActivity.requestData is empty).
 */
public abstract class ItemMySubscriptionsBinding extends ViewDataBinding {
    public final android.widget.ImageView itemIvAvatar;
    public final android.view.View itemInfo;
    public final android.widget.TextView itemTvName;
    public final android.widget.TextView itemTvNumber;
    public final android.widget.TextView itemTvIntroduce;
    public final android.widget.TextView itemIvSubscription;

    @Nullable
    protected Boolean mIsNight;

    protected ItemMySubscriptionsBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.ImageView itemIvAvatar, android.view.View itemInfo, android.widget.TextView itemTvName,
            android.widget.TextView itemTvNumber, android.widget.TextView itemTvIntroduce,
            android.widget.TextView itemIvSubscription) {
        super(bindingComponent, root, localFieldCount);
        this.itemIvAvatar = itemIvAvatar;
        this.itemInfo = itemInfo;
        this.itemTvName = itemTvName;
        this.itemTvNumber = itemTvNumber;
        this.itemTvIntroduce = itemTvIntroduce;
        this.itemIvSubscription = itemIvSubscription;
    }

    public abstract void setIsNight(@Nullable Boolean isNight);
}
