/*
 * Collapses bursts of page-load triggers into one per-currency funds request and exposes the
 * answer through liveData. The constructor subscribes a 500 ms debounced Observable whose source
 * is stored in emitter. Only the newest item of each quiet window is passed to
 * requestCurrencyCash. That method stops with a log entry when login or connection is missing.
 * Otherwise it fetches currency info in the background and posts a PageAccountPair holding the
 * trigger and the response.
 */
package com.fennoto.module.tradebase.mvp.mvvm;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.fennoto.module.dataservice.socket.request.CurrencyRequestParams;
import com.fennoto.module.dataservice.socket.response.AccountCurrencyInfo;
import com.fennoto.module.tradecomm.bean.PageLoadingBean;
import com.fennoto.module.tradecomm.bean.local.BaseResult;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;

import unnamed.AppLogger;
import unnamed.AsyncCallback;
import io.reactivex.disposables.Disposable;
import unnamed.PageAccountPair;
import unnamed.RequestHandle;
import unnamed.ResponseHandler;
import unnamed.ResultObserver;
import unnamed.RxTaskUtils;
import unnamed.Subscribable;
import unnamed.TradeServiceRouter;

public class AccCurrencyViewModel extends ViewModel {
    /**
     * Filled in during construction, when Observable.create passes its source to the lambda;
     * pushing a PageLoadingBean here schedules a request.
     */
    public RequestHandle emitter;
    /**
     * Untyped LiveData carrying PageAccountPair values, so observers cast on receipt.
     */
    public MutableLiveData liveData = new MutableLiveData();
    private Disposable disposable;

    public AccCurrencyViewModel() {
        subscribeCurrencyRequest();
    }

    public void subscribeCurrencyRequest() {
        // Example of the debounce: triggers at 0 and 300 ms produce a single request near 800 ms
        // for the second trigger. Emission happens on RxJava's computation scheduler, not the main
        // thread.
        Observable.create((Subscribable<PageLoadingBean>) source -> emitter = source)
                .debounce(500, TimeUnit.MILLISECONDS)
                .subscribe(new ResultObserver<PageLoadingBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(PageLoadingBean pageLoadingBean) {
                        requestCurrencyCash(pageLoadingBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        AppLogger.error("发送分币种资金请求,onError" + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        AppLogger.info("发送分币种资金请求,onComplete");
                    }
                });
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Disposing stops further debounced items from reaching requestCurrencyCash after the
        // ViewModel is cleared.
        if (disposable != null) {
            disposable.dispose();
        }
    }

    public void requestCurrencyCash(PageLoadingBean pageLoadingBean) {
        BaseResult result = ResponseHandler.checkLoginConnect();
        // The failed check skips the fetch, so no value is posted for this trigger.
        if (!result.result) {
            AppLogger.error("分币种资金,请求来自" + pageLoadingBean.from + "," + result.errMsg);
            return;
        }
        AppLogger.info("发送分币种资金请求,来自" + pageLoadingBean.from);
        // Unlike the funds ViewModel, no error consumer is passed here, so fetch errors are
        // handled only by RxTaskUtils.
        RxTaskUtils.subscribeLatest(new AsyncCallback<Object, AccountCurrencyInfo>(null) {
            @Override
            public AccountCurrencyInfo process(Object o) {
                String userName = "";
                CurrencyRequestParams currencyRequestParams = new CurrencyRequestParams();
                // The request goes out with an empty user name and freshly built default params.
                return TradeServiceRouter.getInstance().getCurrencyInfo(userName, currencyRequestParams);
            }

            @Override
            public void onResult(AccountCurrencyInfo data) {
                PageAccountPair pageAccountCurrency = new PageAccountPair(pageLoadingBean, data);
                // postValue is callable from background threads; when posts outpace main-thread
                // delivery, only the latest reaches observers.
                liveData.postValue(pageAccountCurrency);
            }
        });
    }
}
