package unnamed;

import com.evdevan.comm.service.reportService.response.ResponseReportAndOL;
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.evdevan.comm.service.reportService.stockdata.ItemReport;
import com.evdevan.comm.service.reportService.stockdata.MarketStates;

/**
 * What the single-stock page's quote page tells the page around it (StockPriceBaseFragment) so
 * that the title bar follows the quote: whether to show the price, each new report, the quote
 * time, and the first full load.
 */
public interface StockPriceCallback {
    void onIsNeedShowPrice(boolean isNeedShowPrice);

    void onRefreshTopTitle(ItemReport itemReport, ItemBaseInfo globalItemBaseInfo, MarketStates marketStates,
                           boolean isUpdateTitle, boolean isFutuAnpan);

    void onRefreshTopTitleTime(int updateTimeIndex, String timeStr, int zbSubType);

    void onStockDataLoad(ResponseReportAndOL responseReportAndOL, ItemReport itemReport, MarketStates marketStates,
                         ItemBaseInfo globalItemBaseInfo, boolean isFromStock, boolean isFutuAnpan);
}
