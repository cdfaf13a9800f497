/*
 * Fetches broker holding data for a stock and exposes each result through its own LiveData, on top
 * of BaseViewModel. requestBrokerList turns brokers into selectable items, and
 * requestBrokerHoldStocks posts one broker's holdings page. requestBrokerHoldDetails posts the raw
 * details response plus a derived list of change rows, and requestHoldChange posts the change
 * summary. requestKlineData connects the stock socket and sends a daily K-line request without
 * posting anything, registering its subscription through addDisposable. Several failure callbacks
 * post nothing, leaving the previous values in place.
 */
package com.ixnelia.quotes.stock.mvvm;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.bean.CommListItemSelectBean;
import com.evdevan.comm.http.JybApiUtils;
import com.evdevan.comm.http.callback.BaseCacheCallBack;
import com.evdevan.comm.utils.JDate;
import com.velverio.market.module.newstock.mvvm.BaseViewModel;
import com.velverio.market.service.market.response.ResponseBrokerHoldStockList;
import com.velverio.market.service.market.response.ResponseGetBrokerList;
import com.velverio.market.service.stockSocket.StockSocketManager;
import com.velverio.market.service.stockSocket.config.RDSRequestUtils;
import com.ixnelia.quotes.quotes.bean.response.MarketGetBrokerHoldChangeResonse;
import com.ixnelia.quotes.quotes.bean.response.MarketGetBrokerHoldStockDetailsResonse;
import com.ixnelia.quotes.stock.bean.StockBrokerHoldChangeListValueItemBean;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;
import unnamed.MarketFlowService;
import io.reactivex.Observable;
import unnamed.RequestHandle;
import unnamed.Subscribable;

public class StockBrokerHoldViewModel extends BaseViewModel {

    /**
     * Rows derived from requestBrokerHoldDetails, one per detail record.
     */
    private MutableLiveData<ArrayList<StockBrokerHoldChangeListValueItemBean>> holdChangeList = new MutableLiveData<>();
    private MutableLiveData holdStockSummaryData = new MutableLiveData();
    private MutableLiveData<ArrayList<CommListItemSelectBean>> brokerList = new MutableLiveData<>();
    /**
     * The data of the last broker holdings response, or null when that response was null.
     */
    private MutableLiveData<ResponseBrokerHoldStockList.DataDTO> brokerHoldStockList = new MutableLiveData<>();
    private MutableLiveData brokerHoldRawData = new MutableLiveData();
    private MutableLiveData<MarketGetBrokerHoldChangeResonse.Databean> holdChangeResponse  = new MutableLiveData<>();
    private MutableLiveData<MarketGetBrokerHoldStockDetailsResonse> stockDetailsResponse = new MutableLiveData<>();

    public void requestBrokerList( String stock_code) {
        // Uses the shared JybApiUtils request context and a fixed third argument of 1. Each broker
        // becomes an item keyed by brokerCode and labelled with name. Incomplete responses and
        // failures post nothing.
        MarketFlowService.getInstance().getAllBrokers(JybApiUtils.getRequestSmart(),stock_code,1, new BaseCacheCallBack<ResponseGetBrokerList>() {
            @Override
            public void onFinish(ResponseGetBrokerList response, boolean isCache) {
                if(response!=null&&response.data!=null&&response.data.brokerVos!=null){
                    ArrayList<CommListItemSelectBean> list = new ArrayList<>();
                    for(int i=0;i<response.data.brokerVos.size();++i){
                        ResponseGetBrokerList.DataDTO.BrokerVosDTO dto = response.data.brokerVos.get(i);
                        list.add(new CommListItemSelectBean(dto.brokerCode,dto.name));
                    }
                    brokerList.postValue(list);
                }
            }

            @Override
            public void onFailure(String error) {

            }
        });
    }

    public MutableLiveData<ArrayList<CommListItemSelectBean>> getAllBrokersListLiveData() {
        return brokerList;
    }

    public MutableLiveData<MarketGetBrokerHoldStockDetailsResonse> getStockDetailsResponse() {
        return stockDetailsResponse;
    }

    public MutableLiveData<ResponseBrokerHoldStockList.DataDTO> getBrokerHoldStockList() {
        return brokerHoldStockList;
    }

    public void requestBrokerHoldStocks( final String brokerCode, int type,int pagenum,int pagesize,int betweenday,int sorttype,int asc) {
        // Paging, day-range and sort arguments pass through unchanged. A null response posts null,
        // while a failure posts nothing.
        MarketFlowService.getInstance().getBrokerHoldStockList(brokerCode, type,pagenum,pagesize,betweenday,sorttype,asc, new BaseCacheCallBack<ResponseBrokerHoldStockList>() {
            @Override
            public void onFinish(ResponseBrokerHoldStockList response, boolean isCache) {
                brokerHoldStockList.postValue(response != null ? response.data : null);
            }

            @Override
            public void onFailure(String error) {

            }
        });
    }

    public MutableLiveData<MarketGetBrokerHoldChangeResonse.Databean> getHoldChangeResponse() {
        return holdChangeResponse;
    }

    public void requestKlineData(final String startDate, final String endDate) {
        // The K-line request is sent only after a successful connect; if the connect fails,
        // nothing is sent or posted.
        StockSocketManager.getInstance(null).connect(new StockSocketManager.SocketConnectListener() {
            @Override
            public void onSocketConnectListener(boolean isSuccess) {
                if (isSuccess) {
                     Disposable disKlineData = Observable.create(new Subscribable() {
                        @Override
                        public void subscribe(RequestHandle emitter) {
                            // Non-empty dates are converted with JDate.strToYYMMDDFormat, while
                            // empty or null ones are passed on as they are.
                            String useStartDate = startDate;
                            String useEndDate = endDate;
                            if(!TextUtils.isEmpty(startDate)){
                                useStartDate = JDate.strToYYMMDDFormat(startDate);
                            }
                            if(!TextUtils.isEmpty(endDate)){
                                useEndDate = JDate.strToYYMMDDFormat(endDate);
                            }
                            // Requests daily bars for the fixed instrument "EHSI"; this method
                            // posts nothing and does not handle the reply.
                            RDSRequestUtils.getInstance().requestKlineByRDS(StockSocketManager.getInstance(BaseApplication.baseApplication), "ChartRequest", "EHSI", "day", 0, "0",useStartDate,useEndDate);
                        }
                    }).subscribe();
                     // Handing the Disposable to BaseViewModel's addDisposable places the
                     // subscription under that class's disposal handling.
                     addDisposable(disKlineData);
                }
            }
        });
    }

    public MutableLiveData<ArrayList<StockBrokerHoldChangeListValueItemBean>> getHoldChangeList() {
        return holdChangeList;
    }

    public void requestBrokerHoldDetails( String stock_code,String broker_code,String begin_date,String end_date) {
        MarketFlowService.getInstance().getBrokerHoldStockDetails(stock_code,broker_code,begin_date,end_date, new BaseCacheCallBack<MarketGetBrokerHoldStockDetailsResonse>() {
            @Override
            public void onFinish(MarketGetBrokerHoldStockDetailsResonse response, boolean isCache) {

                // The raw response, even a null one, is posted before the derived rows are built,
                // so the two LiveData objects can update at different moments.
                stockDetailsResponse.postValue(response);
                if(response!=null&&response.data!=null&&response.data.brokerHoldStockDetailsRsVos!=null){
                    ArrayList<StockBrokerHoldChangeListValueItemBean> data = new ArrayList<>();
                    for (MarketGetBrokerHoldStockDetailsResonse.Databean.BrokerHoldStockDetailsRsVosbean dto : response.data.brokerHoldStockDetailsRsVos) {
                        // Concatenating "" turns percentage into a String. Constructor arguments
                        // go in the order netChange, percentage, tradeDate, closePrice,
                        // holdstockamount.
                        data.add(new StockBrokerHoldChangeListValueItemBean(dto.netChange,""+dto.percentage,dto.tradeDate,dto.closePrice,dto.holdstockamount));
                    }
                    holdChangeList.postValue(data);
                }
            }

            @Override
            public void onFailure(String error) {
                // Uses setValue rather than postValue; LiveData allows setValue only on the main
                // thread, so this relies on the callback running there.
                stockDetailsResponse.setValue(null);
            }
        });
    }

    public void requestHoldChange(String stockCode) {
        MarketFlowService.getInstance().getBrokerHoldChange(stockCode, new BaseCacheCallBack<MarketGetBrokerHoldChangeResonse>() {
            @Override
            public void onFinish(MarketGetBrokerHoldChangeResonse response, boolean isCache) {
                // A response without data posts nothing, and a failure is also silent, so the
                // previous summary stays visible.
                if(response!=null&&response.data!=null){
                    holdChangeResponse.postValue(response.data);
                }
            }

            @Override
            public void onFailure(String error) {

            }
        });
    }
}
