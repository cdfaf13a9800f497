/*
 * Declares the abstract binding for the light seat settings page layout. The constructor takes
 * thirty-six views from the concrete subclass and stores each under its own name. It then assigns
 * eleven of them again to alias fields, so both names refer to one view object. A nullable Boolean
 * night flag is read by getIsNight and written by the subclass's setIsNight, and a static inflate
 * factory goes through DataBindingUtil to the generated subclass.
 */
package com.ixnelia.quotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdevan.comm.view.TopTitleView;
import com.velverio.market.view.ScrollListView;
import com.ixnelia.quotes.R;

/**
 * Binding of layout/set_light_seat_activity (SetLightSeatActivity), written from its Impl. The
 * page calls some views by other names than the Impl; both stand on the same view:
 * titleBar = topTitleview, deleteIcon = deleteTxt, openXiWeiLabel = labelText, the colour samples
 * buyText1..4 = tvColorBuy, tvColorBuyValue, tvColorHighlightBuy, tvColorHighlightBuyValue and
 * sellText1..4 = tvColorSell, tvColorSellValue, tvColorHighlightSell, tvColorHighlightSellValue.
 */
public abstract class SetLightSeatActivityBinding extends ViewDataBinding {
    /**
     * These fields carry no nullness annotation, but each is final and set once from its
     * constructor argument, so it holds whatever the subclass passed.
     */
    public final TextView allLightLin;
    public final RelativeLayout backLayout;
    public final LinearLayout bottomLl;
    public final TextView brokerNameText;
    public final RelativeLayout columnLayout;
    public final TextView columnText;
    public final LinearLayout contentParent;
    public final LinearLayout deleteAll;
    public final ImageView deleteTxt;
    public final TextView divider;
    public final RelativeLayout edtextBgLayout;
    public final TextView horizontalDivider;
    public final ImageView ivSearchImg;
    public final ScrollListView lightSeatList;
    public final RelativeLayout listRlContent;
    public final LinearLayout llSeatBg;
    public final TextView labelText;
    public final RelativeLayout rlKaiguan;
    public final LinearLayout selectAll;
    public final ImageView selectImage;
    public final LinearLayout rootLayout;
    public final ToggleButton toggleButton;
    public final TextView descText;
    public final TextView subDescText;
    public final TopTitleView topTitleview;
    public final TextView tipText;
    public final TextView subTipText;
    /**
     * The alias numbering runs buy, buy value, highlight, highlight value, while these
     * declarations list the highlight sell pair before the plain sell pair, so declaration order
     * cannot be used to work out which alias points where.
     */
    public final TextView tvColorBuy;
    public final TextView tvColorBuyValue;
    public final TextView tvColorHighlightBuy;
    public final TextView tvColorHighlightBuyValue;
    public final TextView tvColorHighlightSell;
    public final TextView tvColorHighlightSellValue;
    public final TextView tvColorSell;
    public final TextView tvColorSellValue;
    public final TextView noteText;

    /**
     * Aliases add no separate views. titleBar == topTitleview holds, and likewise for the rest, so
     * a listener, text or visibility set through one name shows through the other. Being final,
     * neither name can later be pointed at a different view.
     */
    public final TopTitleView titleBar;
    public final ImageView deleteIcon;
    public final TextView openXiWeiLabel;
    public final TextView buyText1;
    public final TextView buyText2;
    public final TextView buyText3;
    public final TextView buyText4;
    public final TextView sellText1;
    public final TextView sellText2;
    public final TextView sellText3;
    public final TextView sellText4;

    /**
     * Boxed and nullable, it starts null; callers that unbox getIsNight() must handle null until
     * setIsNight has run.
     */
    @Nullable
    protected Boolean mIsNight;

    /**
     * The thirty-six view arguments must arrive in exactly this order. Long runs share a type,
     * such as the TextViews from tvColorBuy to noteText, so a swapped pair compiles but wires the
     * wrong view to each name.
     */
    protected SetLightSeatActivityBinding(Object bindingComponent, View root, int localFieldCount,
            TextView allLightLin, RelativeLayout backLayout, LinearLayout bottomLl, TextView brokerNameText,
            RelativeLayout columnLayout, TextView columnText, LinearLayout contentParent, LinearLayout deleteAll,
            ImageView deleteTxt, TextView divider, RelativeLayout edtextBgLayout, TextView horizontalDivider,
            ImageView ivSearchImg, ScrollListView lightSeatList, RelativeLayout listRlContent, LinearLayout llSeatBg,
            TextView labelText, RelativeLayout rlKaiguan, LinearLayout selectAll, ImageView selectImage,
            LinearLayout rootLayout, ToggleButton toggleButton, TextView descText, TextView subDescText,
            TopTitleView topTitleview, TextView tipText, TextView subTipText, TextView tvColorBuy,
            TextView tvColorBuyValue, TextView tvColorHighlightBuy, TextView tvColorHighlightBuyValue,
            TextView tvColorHighlightSell, TextView tvColorHighlightSellValue, TextView tvColorSell,
            TextView tvColorSellValue, TextView noteText) {
        // localFieldCount, the number of observable fields the subclass tracks, passes to the
        // parent unchanged.
        super(bindingComponent, root, localFieldCount);
        this.allLightLin = allLightLin;
        this.backLayout = backLayout;
        this.bottomLl = bottomLl;
        this.brokerNameText = brokerNameText;
        this.columnLayout = columnLayout;
        this.columnText = columnText;
        this.contentParent = contentParent;
        this.deleteAll = deleteAll;
        this.deleteTxt = deleteTxt;
        this.divider = divider;
        this.edtextBgLayout = edtextBgLayout;
        this.horizontalDivider = horizontalDivider;
        this.ivSearchImg = ivSearchImg;
        this.lightSeatList = lightSeatList;
        this.listRlContent = listRlContent;
        this.llSeatBg = llSeatBg;
        this.labelText = labelText;
        this.rlKaiguan = rlKaiguan;
        this.selectAll = selectAll;
        this.selectImage = selectImage;
        this.rootLayout = rootLayout;
        this.toggleButton = toggleButton;
        this.descText = descText;
        this.subDescText = subDescText;
        this.topTitleview = topTitleview;
        this.tipText = tipText;
        this.subTipText = subTipText;
        this.tvColorBuy = tvColorBuy;
        this.tvColorBuyValue = tvColorBuyValue;
        this.tvColorHighlightBuy = tvColorHighlightBuy;
        this.tvColorHighlightBuyValue = tvColorHighlightBuyValue;
        this.tvColorHighlightSell = tvColorHighlightSell;
        this.tvColorHighlightSellValue = tvColorHighlightSellValue;
        this.tvColorSell = tvColorSell;
        this.tvColorSellValue = tvColorSellValue;
        this.noteText = noteText;
        // The alias assignments reuse the constructor arguments, so once the constructor returns
        // each alias is identical to its primary field.
        this.titleBar = topTitleview;
        this.deleteIcon = deleteTxt;
        this.openXiWeiLabel = labelText;
        this.buyText1 = tvColorBuy;
        this.buyText2 = tvColorBuyValue;
        this.buyText3 = tvColorHighlightBuy;
        this.buyText4 = tvColorHighlightBuyValue;
        this.sellText1 = tvColorSell;
        this.sellText2 = tvColorSellValue;
        this.sellText3 = tvColorHighlightSell;
        this.sellText4 = tvColorHighlightSellValue;
    }

    @Nullable
    public Boolean getIsNight() {
        return mIsNight;
    }

    public abstract void setIsNight(@Nullable Boolean isNight);

    /**
     * Inflates set_light_seat_activity and returns the binding DataBindingUtil builds for it; with
     * attachToRoot false, root only provides layout parameters.
     */
    public static SetLightSeatActivityBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.set_light_seat_activity, root, attachToRoot);
    }
}
