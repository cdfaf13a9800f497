/*
 * Fetches the push-setting switch list once through NewStockApi and publishes it on
 * pushSettingLiveData for observers to read.
 */
package com.ixnelia.module_newstock.mvvm;

import androidx.lifecycle.MutableLiveData;

import com.evdevan.comm.http.JybApiUtils;
import com.evdevan.comm.http.callback.BaseCacheCallBack;
import com.velverio.market.module.newstock.mvvm.BaseViewModel;
import com.velverio.market.service.newstockService.response.MarginGetPushSettingList;

import unnamed.NewStockApi;

public class NewStockMarginPushSettingViewModel extends BaseViewModel {
    public MutableLiveData pushSettingLiveData = new MutableLiveData<>();

    public MutableLiveData getPushSettingLiveData() {
        return pushSettingLiveData;
    }

    public void loadPushSettings() {

        NewStockApi.getInstance().getWechatBrokerSwitches(JybApiUtils.getRequestSmart(),
                new BaseCacheCallBack<MarginGetPushSettingList>(){

                    // Failures are dropped, so observers keep whatever value they last received
                    // and get no error signal.
                    @Override
                    public void onFailure(String errorCode) {

                    }

                    @Override
                    public void onFinish(MarginGetPushSettingList responsePushSettingList, boolean isCache) {

                        // isCache is not checked, so a cached result and a fresh one are posted
                        // the same way; only a null result is skipped.
                        if(null != responsePushSettingList) {

                            getPushSettingLiveData().postValue(responsePushSettingList);
                        }
                    }
                });
    }
}
