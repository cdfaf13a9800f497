package com.ixnelia.newsandlive.bean;

/**
 * The text size sent to the news page's script (ChangeFontSize) as JSON.
 */
public class NewsFontSize {
    public int fontsize;
}
