/*
 * Adapts the socket listener to a RequestHandle: failures become an Exception passed to onError,
 * and successes are passed to onNext. The activity argument is not kept.
 */
package com.ixnelia.quotes.quotes.activity;

import com.velverio.market.service.stockSocket.listener.OnRDSResponseSuccessErrorListener;
import com.velverio.market.service.stockSocket.response.BaseRDSResponse;
import com.velverio.market.service.stockSocket.response.RDSOlTimeResponse;

import unnamed.RequestHandle;

/**
 * 分时数据请求回调, 结果转交给 handle
 */

public class RdsResponseCallback implements OnRDSResponseSuccessErrorListener {
    public final RequestHandle handle;

    public RdsResponseCallback(IndustryListActivity industryListActivity, RequestHandle handle) {
        this.handle = handle;
    }

    @Override
    public void onFailure(String message) {
        this.handle.onError(new Exception(message));
    }

    @Override
    public void onSuccess(BaseRDSResponse response) {
        // Any other response type here throws ClassCastException.
        RDSOlTimeResponse rdsOlTimeResponse = (RDSOlTimeResponse) response;
        this.handle.onNext(rdsOlTimeResponse);
    }
}
