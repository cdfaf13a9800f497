/*
 * Converts a batch RDS price reply into a list of StockQuotationInfo and pushes it into an RxJava
 * emitter. Each record goes through the repository's toQuotationInfoRds. Success, an empty reply
 * and a transport failure each emit one list followed by onComplete, so the subscriber in
 * fetchStockList gets a value instead of an error. An empty list is what makes that chain fall
 * back to the local code table.
 */
package unnamed;

import com.evdevan.comm.utils.JToast;
import com.velverio.market.service.stockSocket.listener.OnRDSResponseSuccessErrorListener;
import com.velverio.market.service.stockSocket.response.BaseRDSResponse;
import com.velverio.market.service.stockSocket.response.RDSStockPriceResponse;
import com.fennoto.module.dataservice.http.response.StockQuotationInfo;

import io.reactivex.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

/**
 * Built once per batch request; the emitter belongs to the Observable created in fetchStockList.
 */
final class RdsBatchPriceListener implements OnRDSResponseSuccessErrorListener {
    private final TradeRemoteRepository repository;
    private final ObservableEmitter<List> handle;

    RdsBatchPriceListener(TradeRemoteRepository repository, ObservableEmitter<List> handle) {
        this.repository = repository;
        this.handle = handle;
    }

    @Override
    public void onSuccess(BaseRDSResponse response) {
        AppLogger.tag(TradeRemoteRepository.logTag).d("RDS批量查询股票信息（交易）onSuccess:");
        RDSStockPriceResponse priceResp = (RDSStockPriceResponse) response;
        // With this flag on, the received records are thrown away and a new, blank response is
        // checked in their place.
        if (MarketStatus.isCmspEnabled()) {
            JToast.toastCenter("test,不查询RDS,查碼表");
            priceResp = new RDSStockPriceResponse();
        }
        if (RDSStockPriceResponse.isDataNotNull(priceResp)) {

            List<StockQuotationInfo> stockQuotationInfos = new ArrayList<>();
            for (int i = 0; i < priceResp.stext.dataArr.size(); i++) {
                RDSStockPriceResponse.Stextbean.DataArrbean dataArrbean = priceResp.stext.dataArr.get(i);
                stockQuotationInfos.add(repository.toQuotationInfoRds(dataArrbean));
            }

            // One emission carries the whole batch, in the same order as the reply's dataArr.
            handle.onNext(stockQuotationInfos);
            handle.onComplete();

        } else {
            List<StockQuotationInfo> stockQuotationInfos = new ArrayList<>();
            handle.onNext(stockQuotationInfos);
            handle.onComplete();
        }
    }

    @Override
    public void onFailure(String errorMsg) {
        String errMsg = "RDS批量查询股票信息（交易）onFailure:" + errorMsg + ",查询码表";
        AppLogger.log(errMsg);
        // A failure still emits an empty list rather than calling onError, so downstream it looks
        // the same as an empty reply.
        List<StockQuotationInfo> stockQuotationInfos = new ArrayList<>();
        handle.onNext(stockQuotationInfos);
        handle.onComplete();
    }

}
