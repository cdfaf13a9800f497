/*
 * Requests one page of US listing applications and publishes the response on applicationsLiveData.
 * A failure posts null on errorLiveData instead, so observers only learn that the load failed.
 */
package com.ixnelia.module_newstock.mvvm;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.evdevan.comm.http.JybApiUtils;
import com.evdevan.comm.http.callback.BaseCallBack;
import com.velverio.market.module.newstock.mvvm.BaseViewModel;
import com.ixnelia.module_newstock.response.ResponseUSApplicationListingList;

import unnamed.NewStockApi;

public class NewStockUSATableViewModel extends BaseViewModel {

    public MutableLiveData applicationsLiveData = new MutableLiveData<>();
    public MutableLiveData errorLiveData = new MutableLiveData<>();

    public MutableLiveData getApplicationsLiveData() {
        return applicationsLiveData;
    }

    public MutableLiveData getErrorLiveData() {
        return errorLiveData;
    }

    /**
     * 美股上市申请
     */
    public void loadUsaApplications(Context context, int pageNo, int pageSize) {

        // The page number and page size go to the server unchanged. Each call starts its own
        // request, so overlapping calls can deliver their results in either order.
        NewStockApi.getInstance().getUsApplicationListing(JybApiUtils.getRequestSmart(), pageNo, pageSize,
                new BaseCallBack<ResponseUSApplicationListingList>(){

                    @Override
                    public void onFailure(int mStateCode, String responseString, String message) {

                        // Only a signal is posted; the state code, body and message are dropped.
                        getErrorLiveData().postValue(null);
                    }

                    @Override
                    public void onSuccess(ResponseUSApplicationListingList responseUSApplicationListingList) {

                        getApplicationsLiveData().postValue(responseUSApplicationListingList);
                    }
                });
    }
}
