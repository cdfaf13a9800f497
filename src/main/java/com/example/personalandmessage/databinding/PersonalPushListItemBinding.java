/*
 * Holds typed references to every view of one push-message row, the PushMessageBean it shows and a
 * nullable night flag. One layout carries several alternative blocks: the message row, the plain
 * row and the subscription block with its VIP prompt. All their views are fields here, whichever
 * block a given row uses. A concrete subclass passes the 23 views into the protected constructor;
 * setItem and setIsNight are abstract, so that subclass decides how the bean and the flag reach
 * the views.
 */
package com.example.personalandmessage.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.personalandmessage.bean.PushMessageBean;

/**
 * Binding of layout/personal_push_list_item (a push message row, PushMessageBinder): the message
 * row (itemLayout: title, text primaryText, "see detail"), the plain row (plainItemLayout: text
 * secondaryText), the new-stock subscription block (subscriptionLayout: name, release date, apply
 * number, listing date, with the VIP prompt vipPromptLayout: one-buy oneBuyLayout/oneBuyButton
 * or the VIP centre vipCenterButton) and the divider.
 */
public abstract class PersonalPushListItemBinding extends ViewDataBinding {
    public final android.widget.Button oneBuyButton;
    /**
     * Typed as plain View, so only View methods apply without a cast.
     */
    public final android.view.View divider;
    public final android.widget.RelativeLayout itemLayout;
    public final android.widget.RelativeLayout oneBuyLayout;
    public final android.widget.RelativeLayout subscriptionLayout;
    public final android.widget.RelativeLayout vipPromptLayout;
    public final android.widget.RelativeLayout seeDetailLayout;
    /**
     * Declared as a RelativeLayout despite its name, so Button-specific methods do not apply to
     * it.
     */
    public final android.widget.RelativeLayout vipCenterButton;
    public final android.widget.RelativeLayout plainItemLayout;
    public final android.widget.TextView primaryText;
    /**
     * stockName, releaseDate, applyNumber and listedDate each come as a Text and Title pair of
     * TextViews; the types do not tell the two apart, so only the names guard against writing one
     * into the other.
     */
    public final android.widget.TextView stockNameText;
    public final android.widget.TextView stockNameTitle;
    public final android.widget.TextView releaseDateText;
    public final android.widget.TextView releaseDateTitle;
    public final android.widget.TextView applyNumberText;
    public final android.widget.TextView applyNumberTitle;
    public final android.widget.TextView seeDetailText;
    public final android.widget.TextView listedDateText;
    public final android.widget.TextView listedDateTitle;
    public final android.widget.TextView titleText;
    public final android.widget.TextView vipTipText;
    public final android.widget.TextView secondaryText;
    public final android.widget.ImageView vipLock;

    /**
     * setItem accepts null, so anything reading mItem must handle a missing bean.
     */
    @Nullable
    protected PushMessageBean mItem;
    @Nullable
    protected Boolean mIsNight;

    /**
     * Takes the 23 views by position. With seven RelativeLayouts and thirteen TextViews in the
     * list, a swapped pair still compiles but binds the wrong view, so the argument order must
     * match the parameter order exactly.
     */
    protected PersonalPushListItemBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.Button oneBuyButton, android.view.View divider, android.widget.RelativeLayout itemLayout,
            android.widget.RelativeLayout oneBuyLayout, android.widget.RelativeLayout subscriptionLayout,
            android.widget.RelativeLayout vipPromptLayout, android.widget.RelativeLayout seeDetailLayout,
            android.widget.RelativeLayout vipCenterButton, android.widget.RelativeLayout plainItemLayout,
            android.widget.TextView primaryText, android.widget.TextView stockNameText, android.widget.TextView stockNameTitle,
            android.widget.TextView releaseDateText, android.widget.TextView releaseDateTitle,
            android.widget.TextView applyNumberText, android.widget.TextView applyNumberTitle,
            android.widget.TextView seeDetailText, android.widget.TextView listedDateText,
            android.widget.TextView listedDateTitle, android.widget.TextView titleText, android.widget.TextView vipTipText,
            android.widget.TextView secondaryText, android.widget.ImageView vipLock) {
        super(bindingComponent, root, localFieldCount);
        this.oneBuyButton = oneBuyButton;
        this.divider = divider;
        this.itemLayout = itemLayout;
        this.oneBuyLayout = oneBuyLayout;
        this.subscriptionLayout = subscriptionLayout;
        this.vipPromptLayout = vipPromptLayout;
        this.seeDetailLayout = seeDetailLayout;
        this.vipCenterButton = vipCenterButton;
        this.plainItemLayout = plainItemLayout;
        this.primaryText = primaryText;
        this.stockNameText = stockNameText;
        this.stockNameTitle = stockNameTitle;
        this.releaseDateText = releaseDateText;
        this.releaseDateTitle = releaseDateTitle;
        this.applyNumberText = applyNumberText;
        this.applyNumberTitle = applyNumberTitle;
        this.seeDetailText = seeDetailText;
        this.listedDateText = listedDateText;
        this.listedDateTitle = listedDateTitle;
        this.titleText = titleText;
        this.vipTipText = vipTipText;
        this.secondaryText = secondaryText;
        this.vipLock = vipLock;
    }

    public abstract void setItem(@Nullable PushMessageBean item);

    public abstract void setIsNight(@Nullable Boolean isNight);
}
