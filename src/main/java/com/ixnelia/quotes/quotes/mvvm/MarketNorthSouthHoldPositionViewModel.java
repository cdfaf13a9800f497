/*
 * Loads north-south holding data for a screen in three independent requests through
 * MarketFlowService and publishes each result through its own LiveData. loadPositionDetail and
 * loadFenJie post the response's data field as received. loadTradeDateList reformats each returned
 * date and appends a weekday text before publishing the list. A failed request never posts
 * anything, so each LiveData keeps whatever it last held, or stays null if it never loaded.
 */
package com.ixnelia.quotes.quotes.mvvm;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.evdevan.comm.http.JybApiUtils;
import com.evdevan.comm.http.callback.BaseCacheCallBack;
import com.evdevan.comm.utils.JDate;
import com.ixnelia.quotes.ark.bean.ResponseTradeDateList;
import com.ixnelia.quotes.quotes.bean.response.MarketNorthSouthPositionDetailResponse;
import com.ixnelia.quotes.quotes.bean.response.MarketNorthSouthPositionResponse;

import java.util.ArrayList;
import java.util.List;

import unnamed.ArkSourceHelper;
import unnamed.MarketFlowService;

public class MarketNorthSouthHoldPositionViewModel extends ViewModel {
    private MutableLiveData<MarketNorthSouthPositionResponse.DataDTO> fenJie = new MutableLiveData<>();
    private MutableLiveData<ArrayList<String>> tradeDateList = new MutableLiveData<>();
    private MutableLiveData<MarketNorthSouthPositionDetailResponse.DataDTO> positionDetail = new MutableLiveData<>();

    public LiveData<MarketNorthSouthPositionDetailResponse.DataDTO> getPositionDetailLiveData() {
        return positionDetail;
    }
    public LiveData<MarketNorthSouthPositionResponse.DataDTO> getFenJieResponseLiveData() {
        return fenJie;
    }
    public LiveData<ArrayList<String>> getTradeDateListLiveData() {
        return tradeDateList;
    }

    /**
     * Paging is left to the caller: pageIndex and pageSize pass through unchanged with the
     * filters, and each reply replaces the previous value rather than adding to it.
     */
    public void loadPositionDetail(int holdType, String marketCode, int day, int sort, int pageIndex, int pageSize, int isTrendDay) {
        MarketFlowService.getInstance().getNorthSouthPositionDetail(holdType, marketCode, day, sort, pageIndex, pageSize, isTrendDay, new BaseCacheCallBack<MarketNorthSouthPositionDetailResponse>() {
            @Override
            public void onFailure(String errorMsg) {
            }

            @Override
            public void onFinish(MarketNorthSouthPositionDetailResponse entity, boolean fromCache) {
                // fromCache is not checked, so a cached reply and a later network reply may each
                // be posted in turn.
                positionDetail.postValue(entity.data);
            }
        });
    }
    /**
     * Here sw is an int, unlike the String sw that loadCapitalDetail takes, and it is sent with
     * tab exactly as given.
     */
    public void loadFenJie(int sw,String  tab) {
        MarketFlowService.getInstance().getNorthSouthPosition(sw, tab, new BaseCacheCallBack<MarketNorthSouthPositionResponse>() {
            @Override
            public void onFailure(String errorMsg) {

            }

            @Override
            public void onFinish(MarketNorthSouthPositionResponse entity, boolean fromCache) {
                fenJie.postValue(entity.data);
            }
        });
    }
    public void loadTradeDateList(boolean isDay) {
        // The day code is 4 when isDay is true and 1 otherwise, and it is sent as a string:
        // isDay=true gives "4", followed by "20" and 0.
        int day = 1;
        if(isDay) day = 4;
        MarketFlowService.getInstance().getNorthSouthTradeDayList("" + day, "20", 0, JybApiUtils.getRequestSmart(), new BaseCacheCallBack<ResponseTradeDateList>() {
            @Override
            public void onFailure(String errorMsg) {

            }

            @Override
            public void onFinish(ResponseTradeDateList entity, boolean fromCache) {
               // Here getData returns the date list directly, whereas the ark trade-day response
               // in loadCapitalDetail's view model nests it one level deeper.
               ArrayList<String>  arkTradeDays = entity.getData();
               if (arkTradeDays != null) {
                   //设置日期
                   ArrayList<String> tmp_dates = new ArrayList<>();
                   for (int i = 0; i < arkTradeDays.size(); i++) {
                       // Dates arrive in the compact yyyyMMdd pattern and are rewritten with
                       // slashes first, because getWeekChina is given the slashed pattern.
                       String format_date = JDate.getFormatDate(arkTradeDays.get(i), "yyyyMMdd", "yyyy/MM/dd");
                       String item_date = JDate.getWeekChina(format_date, "yyyy/MM/dd");
                       tmp_dates.add(format_date + ArkSourceHelper.SEPARATOR + item_date);
                   }
                   // A null list posts nothing and leaves tradeDateList unchanged, while an empty
                   // list posts an empty result.
                   tradeDateList.setValue(tmp_dates);
               }
            }
        });
    }
}
