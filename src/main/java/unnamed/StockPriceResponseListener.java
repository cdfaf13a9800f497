/*
 * Handles the item price response by parsing it into an ItemReport and caching that under the
 * requester's item code. It then pushes the report into the requester's view, pairing it with the
 * main report held by the requester.
 */
package unnamed;

import com.evdevan.comm.service.reportService.stockdata.ItemReport;
import com.velverio.market.service.stockSocket.config.RDSSocketParser;
import com.velverio.market.service.stockSocket.listener.OnRDSResponseListener;
import com.velverio.market.service.stockSocket.response.BaseRDSResponse;
import com.velverio.market.service.stockSocket.response.RDSStockRPResponse;

public class StockPriceResponseListener implements OnRDSResponseListener {
    public final StockPriceRequester requester;

    public StockPriceResponseListener(StockPriceRequester requester) {
        this.requester = requester;
    }

    @Override
    public void onSuccess(BaseRDSResponse rdsResponse) {
        // The cast assumes the response is an RDSStockRPResponse; any other type throws
        // ClassCastException.
        RDSStockRPResponse priceResponse = (RDSStockRPResponse) rdsResponse;
        ItemReport priceReport = RDSSocketParser.getInstance().parseRDSPRXJInfo(priceResponse);
        MarketQuoteHelper.getInstance().cacheItemReport(requester.itemCode, priceReport);
        //只更新行情数据
        this.requester.reportView.reportItem = priceReport;
        // The previous close is set directly here even when it is zero, before updateReport
        // applies its positive-only check.
        this.requester.reportView.prevClose = priceReport.m_prevclose;
        this.requester.reportView.updateReport(requester.report, priceReport);
    }
}
