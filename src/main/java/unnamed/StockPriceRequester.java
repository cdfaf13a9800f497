/*
 * Callback passed to the market request in ItemReportView.requestReport. When invoked, it requests
 * the item's price and hands the response to a StockPriceResponseListener that holds this
 * requester. It carries the view, the item code and the main report for that listener. Both
 * methods return null rather than a Unit instance.
 */
package unnamed;

import com.evdevan.comm.service.reportService.stockdata.ItemReport;
import com.velverio.market.service.stockSocket.config.RDSRequestUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class StockPriceRequester implements Function1<Unit, Unit> {

    public final ItemReport report;
    public final ItemReportView reportView;
    public final String itemCode;

    public StockPriceRequester(ItemReportView reportView, String itemCode, ItemReport report) {
        this.reportView = reportView;
        this.itemCode = itemCode;
        this.report = report;
    }

    @Override
    public Unit invoke(Unit unit) {
        this.requestStockPrice(unit);
        return null;
    }

    public Unit requestStockPrice(Unit unit) {
        RDSRequestUtils.getInstance().requestStockPriceByRDSCallBack(itemCode, new StockPriceResponseListener(this));
        return null;
    }


}
