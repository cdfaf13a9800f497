/*
 * Loads capital detail and trade-date lists through remote services and exposes each as LiveData
 * for a screen to observe. loadCapitalDetail passes its filter arguments to MarketFlowService and
 * publishes the response's data, or null on failure. loadTradeDateList fetches a day list from
 * ArkTrackingApi and turns each date into a display string. Results arrive only through the
 * callbacks, so observers see nothing until a load is started.
 */
package com.ixnelia.quotes.quotes.mvvm;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.evdevan.comm.http.JybApiUtils;
import com.evdevan.comm.http.callback.BaseCacheCallBack;
import com.evdevan.comm.utils.JDate;
import com.velverio.market.module.newstock.mvvm.BaseViewModel;
import com.ixnelia.quotes.ark.bean.ResponseTradeDateList;
import com.ixnelia.quotes.quotes.bean.response.MarketGetCapitalDetailResponse;

import java.util.ArrayList;
import java.util.List;

import unnamed.ArkSourceHelper;
import unnamed.ArkTrackingApi;
import unnamed.MarketFlowService;

public class MarketFaXianViewModel extends BaseViewModel {
    /**
     * Holds the latest capital detail and is set to null after a failed request, so observers must
     * handle null as well as data.
     */
    private MutableLiveData<MarketGetCapitalDetailResponse.DataDTO> capitalDetail = new MutableLiveData<>();
    private MutableLiveData<List<String>> tradeDateList = new MutableLiveData<>();
    public LiveData<MarketGetCapitalDetailResponse.DataDTO> getCapitalDetailLiveData() {
        return capitalDetail;
    }

    /**
     * All eight arguments go to getNorthSouthDiscover unchanged and in the same order, with no
     * check or default here; each completed callback posts one new value.
     */
    public void loadCapitalDetail(String sw, int direction, int holdType, int sort,int order, int day, int size, int isTrendDay) {
        MarketFlowService.getInstance().getNorthSouthDiscover(sw, direction, holdType, sort, order, day, size,isTrendDay, new BaseCacheCallBack<MarketGetCapitalDetailResponse>() {
            @Override
            public void onFailure(String errorMsg) {
                capitalDetail.postValue(null);
            }

            @Override
            public void onFinish(MarketGetCapitalDetailResponse entity, boolean fromCache) {
                // postValue delivers on the main thread whatever thread the callback runs on;
                // fromCache is ignored, so a cached reply and a later fresh one may each be
                // posted.
                capitalDetail.postValue(entity.data);
            }
        });


    }

    public void loadTradeDateList() {
        ArkTrackingApi.getInstance().getArkTradeDay(20, "",
                JybApiUtils.getRequestSmart(), new BaseCacheCallBack<ResponseTradeDateList.ARKTradeDateList>() {
                    // A failure posts nothing, so tradeDateList keeps its previous list.
                    @Override
                    public void onFailure(String errorMsg) {
                    }

                    @Override
                    public void onFinish(ResponseTradeDateList.ARKTradeDateList entity, boolean fromCache) {
                        List<String> arkTradeDays = entity.getData().getArkTradeDays();
                        // A null day list leaves tradeDateList unchanged rather than posting an
                        // empty list.
                        if(arkTradeDays != null){
                            //设置日期
                            List<String> tmp_dates = new ArrayList<>();
                            for (int i = 0; i < arkTradeDays.size(); i++) {
                                // Each entry is read with the dashed pattern and rewritten with
                                // slashes, and the slashed form is what getWeekChina receives; the
                                // weekday text is appended after SEPARATOR.
                                String format_date = JDate.getFormatDate(arkTradeDays.get(i), "yyyy-MM-dd", "yyyy/MM/dd");
                                String item_date = JDate.getWeekChina(format_date,"yyyy/MM/dd");
                                tmp_dates.add(format_date+ ArkSourceHelper.SEPARATOR+item_date);
                            }
                            tradeDateList.setValue(tmp_dates);
                        }
                    }
                });
    }
    public LiveData<List<String>> getTradeDateListLiveData() {
        return tradeDateList;
    }

}
