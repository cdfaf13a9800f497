/*
 * Process-wide static store for a new-stock home page response, a selected index and stock lists,
 * shared by all callers with no synchronization.
 */
package unnamed;

import com.velverio.market.service.newstockService.response.ResponseNewStockHomePage;

import java.util.ArrayList;
import java.util.List;

public abstract class NewStockCache
{

    public static ResponseNewStockHomePage getHomePage()
    {
        return homePage;
    }

    public static void setHomePage(ResponseNewStockHomePage responsenewstockhomepage)
    {
        homePage = responsenewstockhomepage;
    }

    public static void setSelectedIndex(int i)
    {
        selectedIndex = i;
    }

    public static void setCachedStocks(List list)
    {
        // The argument is copied first, so clearing cachedStocks cannot empty the source even when
        // the caller passes cachedStocks itself, and later changes to the caller's list do not
        // reach the cache.
        list = new ArrayList(list);
        if(cachedStocks != null)
        {
            cachedStocks.clear();
            cachedStocks.addAll(list);
        } else
        {
            cachedStocks = list;
        }
        cachedStocks.clear();
        cachedStocks.addAll(list);
    }

    /**
     * Stays -1 until setSelectedIndex is called.
     */
    public static int selectedIndex = -1;
    public static ResponseNewStockHomePage homePage;
    public static List newStocks = new ArrayList();
    public static List cachedStocks = new ArrayList();

}
