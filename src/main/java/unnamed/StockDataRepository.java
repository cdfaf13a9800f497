/*
 * Issues the stock-screen network requests for the quote and news screens. The shared instance
 * owns the report and news service objects and a report parser. Service-backed queries run the
 * blocking call on an IO thread and answer on the Android main thread. HTTP-backed ones go through
 * HttpClientManager, with URLs built by UrlBuilder against hosts from ServerManager. Methods
 * taking a ReqCallBack treat an m_result of 1 as success and send anything else to fail, including
 * the 500 or -999 responses they create on errors.
 */
package unnamed;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.evdevan.comm.http.UrlBuilder;
import com.evdevan.comm.http.callback.BaseCallBack;
import com.evdevan.comm.listener.IOTaskCallBack;
import com.evdevan.comm.listener.UITaskCallBack;
import com.evdevan.comm.service.base.ReqCallBack;
import com.evdevan.comm.service.base.RequestSmart;
import com.evdevan.comm.service.newsService.INewsService;
import com.evdevan.comm.service.newsService.RequestStockLabelList;
import com.evdevan.comm.service.newsService.RequestStockNoticeList;
import com.evdevan.comm.service.newsService.ResponseStockLabelList;
import com.evdevan.comm.service.newsService.ResponseStockNoticeList;
import com.evdevan.comm.service.newsService.impl.INewsServiceImpl;
import com.evdevan.comm.service.reportService.impl.IReportServiceImpl;
import com.evdevan.comm.service.reportService.impl.IReportServiceParser;
import com.evdevan.comm.service.reportService.request.RequestIndexMemberSortInfo;
import com.evdevan.comm.service.reportService.request.RequestReportAndKLine;
import com.evdevan.comm.service.reportService.request.RequestTradingSignal;
import com.evdevan.comm.service.reportService.response.ResponseIndexMemberSortInfo;
import com.evdevan.comm.service.reportService.response.ResponseReportAndKLine;
import com.evdevan.comm.service.reportService.response.ResponseTradingSignal;
import com.evdevan.comm.service.reportService.stockdata.IReportService;
import com.evdevan.comm.service.response.Response;
import com.evdevan.comm.utils.RxJavaUtils;
import com.evdevan.comm.utils.language.LanguageTransferUtils;
import com.evdevan.comm.utils.shareprefe.ServerManager;
import com.velverio.market.applaction.MarketApplication;
import com.velverio.market.service.newstockService.request.RequestOpenAdvertisingState;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Call;

import org.json.JSONException;

public class StockDataRepository {
    public static StockDataRepository instance;

    /**
     * Created lazily on the first call and returned on every later call.
     */
    public static StockDataRepository getInstance() {
        if (instance == null) {
            instance = new StockDataRepository();
        }
        return instance;
    }


    public IReportService	reportService;
    public INewsService newsService;
    public IReportServiceParser reportParser;

    /**
     * Builds the services used by the query methods; the parser is used only by queryKLine.
     */
    public StockDataRepository() {
        reportParser = new IReportServiceParser();
        reportService = new IReportServiceImpl();
        newsService = new INewsServiceImpl();
    }

    /**
     * Serializes a request object with a fresh Gson each call, giving the JSON body for posted
     * requests.
     */
    public String toJson4(Object pack) {
        Gson gson		= new Gson();
        String body	= gson.toJson(pack);
        return body;
    }


    /**
     * 获取开屏广告
     */
    public void requestOpenAdvertising(RequestSmart request, String jsContent, int style, BaseCallBack callBack) {
        // The request's own parameters go into the URL, while the JSON body carries the script
        // content, the platform tag "Android" and the style.
        String url = new UrlBuilder()
                .setHost(ServerManager.getInstance().getJYBServer())
                .setPath("/jybapp/Config/GetOpenAdvertisement")
                .append(request).build();
        RequestOpenAdvertisingState openPack = new RequestOpenAdvertisingState(jsContent, "Android", style);
        String body = toJson4(openPack);
        // The caller's BaseCallBack receives the raw HTTP outcome; no result-code routing happens
        // here.
        HttpClientManager.postString()
                .url(url)
                .setContent(body)
                .build()
                .execute(callBack);
    }



    /**
     * 查询指数成分股排行
     */
    public void queryIndexMemberSortInfo2(final RequestIndexMemberSortInfo request, final ReqCallBack back) {
        // The service call blocks on the IO thread; the UI callback then routes by m_result, with
        // 1 meaning success.
        RxJavaUtils.doIOTaskUICallBack(new IOTaskCallBack() {
            @Override
            public ResponseIndexMemberSortInfo doOnIOThread() {
                return reportService.queryIndexMemberSortInfo(request);
            }
        }, new UITaskCallBack<ResponseIndexMemberSortInfo>() {
            @Override
            public void doOnUIThread(ResponseIndexMemberSortInfo response) {
                if (response.m_result == 1) {
                    back.success(response);
                } else {
                    back.fail(response);
                }
            }
        });
    }

    /**
     * 获得K线数据
     */
    public void queryKLine(final RequestReportAndKLine request, final ReqCallBack callback) {
        // The end parameter is filled from m_start, and the request's own parameters are appended
        // after the named ones.
        String url = new UrlBuilder()
                .setHost(ServerManager.getInstance().getPriceServer())
                .setPath("/jybapp/price/stock/kline")
                .append("code", request.m_itemcode)
                .append("type", request.m_type)
                .append("min", request.min)
                .append("endmin", request.endMin)
                .append("count", String.valueOf(request.m_count))
                .append("end", request.m_start)
                .append("fq", String.valueOf(request.m_fq))
                .append(request)
                .build();
        HttpClientManager.get()
                .url(url)
                .build()
                .execute(new ResultCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A transport failure becomes a synthetic response with result 500 and the
                        // localized fetch-failure text, so the caller still receives a Response in
                        // fail.
                        Response response = new ResponseReportAndKLine();
                        response.m_result = 500;
                        response.m_msg = LanguageTransferUtils.getInstance(MarketApplication.baseContext).GETDATA_FAIL_TIPS2;
                        callback.fail(response);
                    }

                    @Override
                    public void onResponse(Object json, int id) {
                        Response retPack = null;
                        try {
                            // The parser receives "min" for the "minute" type and any other type
                            // unchanged; a type of day, for example, passes through as is.
                            if (TextUtils.equals(request.m_type, "minute")) {
                                retPack = reportParser.parseReportAndKLine((String) json, "min");
                            } else {
                                retPack = reportParser.parseReportAndKLine((String) json, request.m_type);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            retPack = new ResponseReportAndKLine();
                            retPack.m_result = -999;
                            retPack.m_msg = "市场首页json数据解析错误";
                        }
                        if (retPack.m_result == 1) {
                            callback.success(retPack);
                        } else {
                            callback.fail(retPack);
                        }
                    }
                });

    }



    /**
     * 查询交易信号指标
     */
    public void queryTradingSignal2(final RequestTradingSignal request, final ReqCallBack back){
        // Same IO-then-UI routing as queryIndexMemberSortInfo2, against the trading-signal
        // service.
        RxJavaUtils.doIOTaskUICallBack(new IOTaskCallBack() {
            @Override
            public ResponseTradingSignal doOnIOThread() {
                return reportService.queryTradingSignal(request);
            }
        }, new UITaskCallBack<ResponseTradingSignal>() {
            @Override
            public void doOnUIThread(ResponseTradingSignal response) {
                if (response.m_result == 1) {
                    back.success(response);
                } else {
                    back.fail(response);
                }
            }
        });

    }

    /**
     * 查询个股的新闻标签
     */
    public void queryStockLabelList(final RequestStockLabelList request, final ReqCallBack back) {
        // Same IO-then-UI routing, against the news service's label list.
        RxJavaUtils.doIOTaskUICallBack(new IOTaskCallBack() {
            @Override
            public ResponseStockLabelList doOnIOThread() {
                return newsService.getStockLabelList(request);
            }
        }, new UITaskCallBack<ResponseStockLabelList>() {
            @Override
            public void doOnUIThread(ResponseStockLabelList response) {
                if (response.m_result == 1) {
                    back.success(response);
                } else {
                    back.fail(response);
                }
            }
        });
    }

    /**
     * 个股：新闻公告列表
     */
    public void queryStockNoticeList2(final RequestStockNoticeList request, final ReqCallBack back) {
        // Written directly with RxJava: the service call is subscribed on the io scheduler and its
        // result is observed on the main thread.
        Observable.create(new Subscribable<ResponseStockNoticeList>() {
            @Override
            public void subscribe(RequestHandle<ResponseStockNoticeList> t) {
                // Emits the single service response and then completes.
                t.onNext(newsService.queryStockNoticeList(request));
                t.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<ResponseStockNoticeList>() {
                    @Override
                    public void onSubscribe(Disposable d) {}

                    @Override
                    public void onNext(ResponseStockNoticeList response){
                        if (response.m_result == 1) {
                            back.success(response);
                        } else {
                            back.fail(response);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Response response = new ResponseStockNoticeList();
                        response.m_result = 500;
                        response.m_msg = LanguageTransferUtils.getInstance(MarketApplication.baseContext).GETDATA_FAIL_TIPS2;
                        back.fail(response);
                    }

                    @Override
                    public void onComplete() {}
                });
    }
}
