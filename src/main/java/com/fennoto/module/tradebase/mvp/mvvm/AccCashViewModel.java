/*
 * Collapses bursts of page-load triggers into one summary-funds request and publishes the answer
 * through liveData. The constructor subscribes a debounced Observable and keeps its source handle
 * in emitter. Items pushed through that handle reach requestTotalCash once 500 ms pass with no
 * newer item. requestTotalCash checks login and connection, fetches funds in the background and
 * posts an AccountCashBean that pairs the trigger with the response. onCleared disposes the
 * subscription.
 */
package com.fennoto.module.tradebase.mvp.mvvm;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.fennoto.module.dataservice.socket.request.CashRequestParams;
import com.fennoto.module.dataservice.socket.response.AccountCash;
import com.fennoto.module.tradecomm.bean.PageLoadingBean;
import com.fennoto.module.tradecomm.bean.local.BaseResult;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import unnamed.AccountCashBean;
import unnamed.AppLogger;
import unnamed.AsyncCallback;
import io.reactivex.disposables.Disposable;
import unnamed.ResponseHandler;
import unnamed.RequestHandle;
import unnamed.ResultObserver;
import unnamed.RxTaskUtils;
import unnamed.Subscribable;
import unnamed.TradeServiceRouter;

public class AccCashViewModel extends ViewModel {
    /**
     * Assigned synchronously inside the constructor, because Observable.create hands over its
     * source at subscription time; anything pushed through it enters the debounced chain.
     */
    public RequestHandle emitter;
    /**
     * Raw type: observers receive AccountCashBean values and must cast them.
     */
    public MutableLiveData liveData = new MutableLiveData();
    private Disposable disposable;

    public AccCashViewModel() {
        subscribeCashRequest();
    }

    public void subscribeCashRequest() {
        // Debounce keeps only the last item of a burst: triggers at 0, 100 and 200 ms yield one
        // request at about 700 ms carrying the third trigger. RxJava's debounce emits on its
        // computation scheduler, so onNext runs off the main thread.
        Observable.create((Subscribable<PageLoadingBean>) source -> emitter = source)
                .debounce(500, TimeUnit.MILLISECONDS)
                .subscribe(new ResultObserver<PageLoadingBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(PageLoadingBean pageLoadingBean) {
                        requestTotalCash(pageLoadingBean);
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

    public void requestTotalCash(PageLoadingBean pageLoadingBean) {
        BaseResult result = ResponseHandler.checkLoginConnect();
        // When login or connection is missing, nothing is posted and observers keep their previous
        // value.
        if (!result.result) {
            AppLogger.error("汇总资金,请求来自" + pageLoadingBean.from + "," + result.errMsg);
            return;
        }
        AppLogger.info("发送汇总资金请求,来自" + pageLoadingBean.from);
        RxTaskUtils.subscribeLatestWithConsumer(new AsyncCallback<Object, AccountCash>(null) {
            @Override
            public AccountCash process(Object o) {
                CashRequestParams cashRequestParams = new CashRequestParams();
                // Called with an empty user name and default params; onResult pairs the response
                // with the trigger captured from the enclosing call.
                return TradeServiceRouter.getInstance().getFundsInfo("", cashRequestParams);
            }

            @Override
            public void onResult(AccountCash data) {
                AccountCashBean accountCashBean = new AccountCashBean(pageLoadingBean, data);
                // postValue may be called from any thread and delivers on the main thread; if
                // several posts arrive before delivery, observers see only the last.
                liveData.postValue(accountCashBean);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                // A failed fetch is only printed, and liveData is left unchanged.
                throwable.printStackTrace();
            }
        });
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Null only if subscription never reached onSubscribe.
        if (disposable != null) {
            disposable.dispose();
        }
    }

}
