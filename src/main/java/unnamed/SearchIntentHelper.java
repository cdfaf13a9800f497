/*
 * Builds the search intent, classifies page type numbers, and reads a picked stock back from a
 * result intent. Page type 5 counts as a list, market and detail page at once.
 */
package unnamed;

import android.content.Intent;

import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;

public abstract class SearchIntentHelper {
    /**
     * Action the search intent is built with; the intent names no component.
     */
    public static String ACTION_SEARCH = "com.ixnelia.action.search";
    public static String defaultValue = "";

    public static boolean isListPageType(int pageType) {
        switch (pageType) {
            case 1:
                return true;
            case 5:
                return true;
            default:
                return false;
        }
    }

    public static Intent createSearchIntent() {
        Intent intent = new Intent(ACTION_SEARCH);
        // Page type 0 matches none of the three type checks.
        intent.putExtra("pageType", 0);
        intent.putExtra("from", 5);
        return intent;
    }

    public static boolean isMarketPageType(int pageType) {
        switch (pageType) {
            case 3:
                return true;
            case 4:
                return true;
            case 5:
                return true;
            default:
                return false;
        }
    }

    public static boolean isDetailPageType(int pageType) {
        switch (pageType) {
            case 3:
                return true;
            case 5:
                return true;
            default:
                return false;
        }
    }

    public static ItemBaseInfo parseSearchResult(Intent intent) {
        ItemBaseInfo item = null;
        if (intent == null) {
            return null;
        }
        // The market is always "E", whatever the intent carries. A null intent, or a missing code
        // or name, yields null.
        String marketExtra = "E";
        String stockCode = intent.getStringExtra("stockCode");
        String stockName = intent.getStringExtra("stockName");
        if (stockCode == null || stockName == null) {
            return null;
        }
        item = new ItemBaseInfo(stockCode, stockName, marketExtra);
        return item;
    }
}
