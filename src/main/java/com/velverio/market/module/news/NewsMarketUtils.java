package com.velverio.market.module.news;

/**
 * Shared values of the news pages.
 */
public final class NewsMarketUtils {
    /** Result code of the news tag list when it closes to go to the news tab. */
    public static final int NewsTagListActivityRETRUN_FINISH = 1001;
    /** The share data (JSON) the open news detail page last handed over; null when none. */
    public static String NewsDetailActivityShareData;

    /** The read count shown beside a news row's eye icon: the server's count, "0" when none. */
    public static String readTimes(String views) {
        return views == null || views.isEmpty() ? "0" : views;
    }

    /** The read count of a row whose count is a number (NewsInList.m_views). */
    public static String readTimes(int views) {
        return String.valueOf(views);
    }

    private NewsMarketUtils() {
    }
}
