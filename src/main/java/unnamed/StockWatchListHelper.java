package unnamed;

import android.content.Context;

import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.service.account.impl.PortfolioLogic;
import com.evdevan.comm.service.reportService.stockdata.StockInList;

import java.util.List;

/**
 * 自选股同步：把未登录时加入的自选股并入当前账户的自选列表
 */
public class StockWatchListHelper {
    private static StockWatchListHelper instance;
    private final Context context;

    private StockWatchListHelper(Context context) {
        this.context = context != null ? context.getApplicationContext() : BaseApplication.baseContext;
    }

    public static synchronized StockWatchListHelper getInstance(Context context) {
        if (instance == null) {
            instance = new StockWatchListHelper(context);
        }
        return instance;
    }

    /**
     * Stocks not yet in the list go to its front, in the given order; ones already there stay
     * where they are.
     */
    public void addStockList(List<StockInList> stocks) {
        if (stocks == null || stocks.isEmpty()) {
            return;
        }
        PortfolioLogic portfolioLogic = PortfolioLogic.getInstance(context);
        int position = 0;
        for (StockInList stock : stocks) {
            if (stock == null || stock.m_code == null || portfolioLogic.myStock.contains(stock.m_code)) {
                continue;
            }
            portfolioLogic.myStock.add(position, stock.m_code);
            portfolioLogic.beans.add(position, stock);
            position++;
        }
    }
}
