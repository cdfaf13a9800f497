/*
 * Fetches radar data through RDSRequestUtils and publishes it to two LiveData fields for
 * observers. Each load method picks a full-market or a not-full-market request from
 * FullTickConfig.isFullTick() and unwraps the response to match: full responses carry data
 * directly, while not-full ones nest it under stext. Values are sent with postValue, so callbacks
 * may arrive on any thread, and failed loads post null. The list load and the single-code load
 * share radarDataLiveData, so whichever response arrives last is what observers see.
 */
package com.ixnelia.quotes.quotes.yidong.mvvm;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.evdevan.comm.utils.FullTickConfig;
import com.velverio.market.service.stockSocket.config.RDSRequestUtils;
import com.velverio.market.service.stockSocket.listener.BaseRDSCallBack;
import com.velverio.market.service.stockSocket.response.RDSYiDongDataBean;
import com.velverio.market.service.stockSocket.response.RDSYiDongItemNotFullResponse;
import com.velverio.market.service.stockSocket.response.RDSYiDongItemResponse;
import com.velverio.market.service.stockSocket.response.RDSYiDongJsonSetResponse;
import com.velverio.market.service.stockSocket.response.RDSYiDongUpJsonSetResponse;

import unnamed.MarketYiDongHelper;

public class MarketYidongRadarViewModel extends ViewModel {
    /**
     * Raw type, so observers must cast; it receives an RDSYiDongDataBean, or null after a failure.
     */
    public MutableLiveData radarDataLiveData = new MutableLiveData<>();
    /**
     * This class posts to it only from onSuccess, so a failed download leaves the previous value
     * in place.
     */
    public MutableLiveData<RDSYiDongJsonSetResponse> jsonSetLiveData = new MutableLiveData<>();

    public LiveData getRadarDataLiveData() {
        return radarDataLiveData;
    }

    public LiveData getJsonSetLiveData() {
        return jsonSetLiveData;
    }

    /**
     * Type 2 selects TYPE_TWO, and any other value selects TYPE_ONE, only for the full-tick
     * request; the not-full request always sends TYPE_ONE. sortField, order and index are passed
     * through unchanged.
     */
    public void loadAllMarketData(int type, int sortField, int order, int index) {
        int radarType = MarketYiDongHelper.TYPE_ONE;
        if (FullTickConfig.isFullTick()) {
            if (type == 2) {
                radarType = MarketYiDongHelper.TYPE_TWO;
            }
            RDSRequestUtils.getInstance().requestYiDongRadarAllMarketDataForFullMarket(radarType, sortField, order, index, new BaseRDSCallBack<RDSYiDongItemResponse>() {
                @Override
                public void onSuccess(RDSYiDongItemResponse result) {
                    RDSYiDongDataBean data = result.data;
                    radarDataLiveData.postValue(data);
                }

                @Override
                public void onFailure(String errMsg) {
                    // Runs the base failure handling first, then posts null so observers learn the
                    // load failed.
                    super.onFailure(errMsg);
                    radarDataLiveData.postValue(null);
                }
            });
        } else {
            RDSRequestUtils.getInstance().requestYiDongRadarAllMarketDataForNotFullMarket(radarType, sortField, order, index, new BaseRDSCallBack<RDSYiDongItemNotFullResponse>() {
                @Override
                public void onSuccess(RDSYiDongItemNotFullResponse result) {
                    RDSYiDongItemNotFullResponse.StextDTO stext = result.stext;
                    // A success without stext posts nothing, so observers keep the previous value
                    // rather than getting null.
                    if (stext != null) {
                        RDSYiDongDataBean data = stext.data;
                        radarDataLiveData.postValue(data);
                    }
                }

                @Override
                public void onFailure(String errMsg) {
                    super.onFailure(errMsg);
                    radarDataLiveData.postValue(null);
                }
            });
        }
    }

    /**
     * Same full/not-full split as loadAllMarketData, keyed by a stock code and sending no radar
     * type.
     */
    public void loadItemData(String code, int sortField, int order, int index) {
        if (FullTickConfig.isFullTick()) {
            RDSRequestUtils.getInstance().requestYiDongRadarItemDataForFullMarket(code, sortField, order, index, new BaseRDSCallBack<RDSYiDongItemResponse>() {
                @Override
                public void onSuccess(RDSYiDongItemResponse result) {
                    RDSYiDongDataBean data = result.data;
                    radarDataLiveData.postValue(data);
                }

                @Override
                public void onFailure(String errMsg) {
                    super.onFailure(errMsg);
                    radarDataLiveData.postValue(null);
                }
            });
        } else {
            RDSRequestUtils.getInstance().requestYiDongRadarItemDataForNotFullMarket(code, sortField, order, index, new BaseRDSCallBack<RDSYiDongItemNotFullResponse>() {
                @Override
                public void onSuccess(RDSYiDongItemNotFullResponse result) {
                    // A null result or a missing stext posts nothing; only onFailure posts null.
                    if (result != null && result.stext != null) {
                        radarDataLiveData.postValue(result.stext.data);
                    }
                }

                @Override
                public void onFailure(String errMsg) {
                    super.onFailure(errMsg);
                    radarDataLiveData.postValue(null);
                }
            });
        }
    }

    /**
     * Posts the whole response object, not just its data, and uses no FullTickConfig check.
     */
    public void loadJsonSetForFullMarket() {
        RDSRequestUtils.getInstance().requestDownYiDongRadarJsonDataForFullMarket(new BaseRDSCallBack<RDSYiDongJsonSetResponse>() {
            @Override
            public void onSuccess(RDSYiDongJsonSetResponse result) {
                jsonSetLiveData.postValue(result);
            }
        });
    }

    public void uploadJsonSet(String jsonSet) {
        RDSRequestUtils.getInstance().upYiDongRadarJsonSetData(jsonSet, new BaseRDSCallBack<RDSYiDongUpJsonSetResponse>() {
            @Override
            public void onSuccess(RDSYiDongUpJsonSetResponse result) {

            }
        });
    }
}
