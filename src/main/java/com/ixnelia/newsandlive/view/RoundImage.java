package com.ixnelia.newsandlive.view;

import android.content.Context;
import android.util.AttributeSet;

import com.ixnelia.quotes.quotes.view.RoundImageView;

/**
 * The rounded cover image of the live page's video cards (news_live_hot_item,
 * news_live_highlights_item); no file of the first commit holds it: the build's RoundImageView
 * under the name the cards' bindings use.
 */
public class RoundImage extends RoundImageView {

    public RoundImage(Context context) {
        super(context);
    }

    public RoundImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
