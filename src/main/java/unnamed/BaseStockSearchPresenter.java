package unnamed;

import com.fennoto.module.tradecomm.bean.local.StockSearchItem;

/**
 * Written (stood nowhere): the base of the stock search pop-up's presenter (StockSearchPresenter;
 * the first commit also names it BaseSearchPresenter): the view, the page it searches for, and the
 * ACache key of the search history.
 */
public abstract class BaseStockSearchPresenter extends ResponseHandler {

    public StockSearchView view;
    public String pageType;
    /** The search history's key; one history per page type. */
    public String cacheKey;

    public BaseStockSearchPresenter(StockSearchView view, String pageType) {
        this.view = view;
        this.pageType = pageType;
        this.cacheKey = "trade_stock_search_history_" + pageType;
    }

    public abstract void searchStocks(String market, String keyword);

    public abstract void clearSearchHistory();

    public abstract void addToSearchHistory(StockSearchItem item);

    public abstract void setMarket(String market);

    public abstract void loadSearchHistory();
}
