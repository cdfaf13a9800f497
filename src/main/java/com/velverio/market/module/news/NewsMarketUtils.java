package com.velverio.market.module.news;

/**
 * Shared values of the news pages.
 */
public final class NewsMarketUtils {
    /** Result code of the news tag list when it closes to go to the news tab. */
    public static final int NewsTagListActivityRETRUN_FINISH = 1001;
    /** The share data (JSON) the open news detail page last handed over; null when none. */
    public static String NewsDetailActivityShareData;

    private NewsMarketUtils() {
    }
}
