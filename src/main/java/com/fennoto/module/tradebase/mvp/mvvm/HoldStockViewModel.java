/*
 * Collapses bursts of page-load triggers into one holdings request and posts the answer on
 * liveData. The constructor subscribes a 500 ms debounced Observable and stores its source in
 * emitter, so pushing items there is the only way to reach the private requestHoldStock. That
 * method stops with a log entry when login or connection is missing. Otherwise it fetches
 * holding-stock info in the background and posts a HoldStockResult holding the trigger and the
 * response.
 */
package com.fennoto.module.tradebase.mvp.mvvm;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.fennoto.module.dataservice.socket.request.HoldingStockRequestParams;
import com.fennoto.module.dataservice.socket.response.TradeHoldStockInfo;
import com.fennoto.module.tradecomm.bean.PageLoadingBean;
import com.fennoto.module.tradecomm.bean.local.BaseResult;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;

import unnamed.AppLogger;
import unnamed.AsyncCallback;
import io.reactivex.disposables.Disposable;
import unnamed.HoldStockResult;
import unnamed.RequestHandle;
import unnamed.ResponseHandler;
import unnamed.ResultObserver;
import unnamed.RxTaskUtils;
import unnamed.Subscribable;
import unnamed.TradeServiceRouter;

public class HoldStockViewModel extends ViewModel {
    /**
     * Public but only assigned here in onSubscribe.
     */
    public Disposable disposable;
    public RequestHandle emitter;
    /**
     * Raw LiveData whose values are HoldStockResult objects.
     */
    public MutableLiveData liveData = new MutableLiveData();

    public HoldStockViewModel() {
        subscribeHoldRequest();
    }

    public void subscribeHoldRequest() {
        // With a 500 ms debounce, triggers at 0, 200 and 400 ms cause one request at about 900 ms
        // for the last trigger; emission runs on RxJava's computation scheduler.
        Observable.create((Subscribable<PageLoadingBean>) source -> emitter = source)
                .debounce(500, TimeUnit.MILLISECONDS)
                .subscribe(new ResultObserver<PageLoadingBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(PageLoadingBean pageLoadingBean) {
                        requestHoldStock(pageLoadingBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        AppLogger.error("发送持仓请求,onError" + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        AppLogger.info("发送持仓请求,onComplete");
                    }
                });
    }

    private void requestHoldStock(PageLoadingBean pageLoadingBean) {
        BaseResult result = ResponseHandler.checkLoginConnect();
        // On a failed check nothing is posted, so observers keep the last holdings.
        if (!result.result) {
            AppLogger.error("持仓,请求来自" + pageLoadingBean.from + "," + result.errMsg);
            return;
        }
        AppLogger.info("发送持仓请求接口,来自" + pageLoadingBean.from);
        RxTaskUtils.subscribeLatest(new AsyncCallback<Object, TradeHoldStockInfo>(null) {
            @Override
            public TradeHoldStockInfo process(Object o) {
                String userName = "";
                HoldingStockRequestParams holdingStockRequestParams = new HoldingStockRequestParams();
                // Sent with an empty user name and default request params.
                return TradeServiceRouter.getInstance().getHoldingStockInfo(userName, holdingStockRequestParams);
            }

            @Override
            public void onResult(TradeHoldStockInfo data) {
                HoldStockResult holdStockBean = new HoldStockResult(pageLoadingBean, data);
                // postValue works from any thread; back-to-back posts may reach observers as only
                // the newest one.
                liveData.postValue(holdStockBean);
            }
        });
    }
}
