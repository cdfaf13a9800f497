/*
 * Extends StockReportInfoViewModel with one extra request: the logged-in user's service packages,
 * fetched through AccountManager and exposed as LiveData. The request carries the session from
 * JybApiUtils and the user id from AccountUtils. Success posts the response, and failure posts
 * null, so observers must handle null.
 */
package com.ixnelia.quotes.stock.mvvm;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.evdevan.comm.http.JybApiUtils;
import com.evdevan.comm.service.account.RequestUserServicePkgs;
import com.evdevan.comm.service.account.ResponseUserServicePkgs;
import com.evdevan.comm.service.base.ReqCallBack;
import com.evdevan.comm.service.response.Response;
import com.evdevan.comm.utils.AccountUtils;

import unnamed.AccountManager;

public class StockDetailViewPagerViewModel extends StockReportInfoViewModel {

    private MutableLiveData<ResponseUserServicePkgs> servicePackages = new MutableLiveData<>();


    /**
     * 请求用户服务包
     *
     * @param context
     */
    public void requestServicePackages(Context context) {
        RequestUserServicePkgs requestUserServicePkgs = new RequestUserServicePkgs();
        JybApiUtils.putSession(context, requestUserServicePkgs);
        requestUserServicePkgs.m_userId = AccountUtils.getUserId(context);
        AccountManager.initWithContext(context).requestUserServicePkgs(requestUserServicePkgs, new ReqCallBack() {

            @Override
            public void success(Response response) {
                // The response is cast to ResponseUserServicePkgs, so the success callback must
                // deliver that type or the cast throws.
                handleServicePackages((ResponseUserServicePkgs) response);
            }



            @Override
            public void fail(Response response) {
                servicePackages.postValue(null);
            }

        });
    }

    /**
     * Exposes the field as read-only LiveData, so only this class can post to it.
     */
    public LiveData<ResponseUserServicePkgs> getServicePackages() {
        return servicePackages;
    }
    
    private void handleServicePackages(ResponseUserServicePkgs response) {
        servicePackages.postValue(response);
    }
}
