/*
 * A RelativeLayout row that inflates a layout holding a text label and an arrow icon, then
 * restyles them from the shared MarketTabConfig.isNightSkin flag. When built from XML, the layout
 * is inflated into this view and bindViews reads the isdisplay attribute to show or hide the icon.
 * Later calls to setIcon and updateBackground pick a day or night drawable by reading the flag
 * each time they run.
 */
package com.ixnelia.newsandlive.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velverio.market.R;

import unnamed.MarketTabConfig;

public class NewsRelativeView extends RelativeLayout {

    public Context context;
    public TextView textItem;
    public RelativeLayout contentLayout;
    public ImageView arrowIcon;

    /**
     * This constructor only stores the context; no layout is inflated and the child fields stay
     * unset here.
     */
    public NewsRelativeView(Context context) {
        super(context);

        this.context = context;
    }

    public NewsRelativeView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.news_rel_but_view, this, true);
        bindViews(context, attrs);
    }

    public final void bindViews(Context context, AttributeSet attrs) {
        this.contentLayout = (RelativeLayout) findViewById(R.id.rels);
        this.textItem = (TextView) findViewById(R.id.text_item);
        this.arrowIcon = (ImageView) findViewById(R.id.iv_arrow);
        // The isdisplay flag defaults to false, so the icon starts hidden unless the XML sets it.
        // The TypedArray is recycled before use because the value has already been copied into
        // flag.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.change_news_bg, 0, 0);
        boolean flag = typedArray.getBoolean(R.styleable.change_news_bg_isdisplay, false);
        typedArray.recycle();
        setIconVisibility(flag);
    }

    public void updateBackground() {
        if (MarketTabConfig.isNightSkin) {
            this.contentLayout.setBackgroundResource(R.drawable.news_change_but_bg_night);
        } else {
            this.contentLayout.setBackgroundResource(R.drawable.news_change_but_bg);
        }
    }

    public TextView getTextView() {
        return this.textItem;
    }

    /**
     * A true argument shows the add drawable in both skins; false shows the delete drawable,
     * choosing the day or night variant.
     */
    public void setIcon(boolean isChild) {
        if (isChild) {
            this.arrowIcon.setImageResource(R.drawable.news_round_add);
        } else {
            if (MarketTabConfig.isNightSkin) {
                this.arrowIcon.setImageResource(R.drawable.news_round_delete_night);
            } else {
                this.arrowIcon.setImageResource(R.drawable.news_round_delete);
            }
        }
    }

    public void setIconVisibility(boolean isDisplay) {
        if (isDisplay) {
            this.arrowIcon.setVisibility(VISIBLE);
        } else {
            // INVISIBLE keeps the icon's space in the layout, so the text does not move when the
            // icon is hidden.
            this.arrowIcon.setVisibility(INVISIBLE);
        }
    }
}
