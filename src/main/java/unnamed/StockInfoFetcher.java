/*
 * Issues two kinds of asynchronous JSON POSTs to the main server through OkGo and reports the
 * outcome to one FetchCallback. queryStockInfo fetches stock details for a list of codes.
 * queryContractList fetches a futures contract list, then chains into queryStockInfo using the
 * codes it found, passing the same requestId along. Every request is given the session first.
 * Responses are ignored when no callback is set.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.evdevan.comm.http.JybApiUtils;
import com.evdevan.comm.http.UrlBuilder;
import com.evdevan.comm.service.request.RequestTradeStocksInfo;
import com.evdevan.comm.service.response.StockInfosBean;
import com.evdevan.comm.utils.shareprefe.ServerManager;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.quotes.bean.HKEXFuturesData;
import com.ixnelia.quotes.quotes.bean.HKEXFuturesRequest;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class StockInfoFetcher {
    public Context context;
    /**
     * The callback is read when each response arrives, not when the request is sent. Setting or
     * clearing it in between changes who is notified, and null silently drops results.
     */
    public FetchCallback callback;

    public StockInfoFetcher(Context c) {
        this.context = c;
    }

    public void queryStockInfo(RequestTradeStocksInfo request, final int requestId) {
        // The session must be put on the request before toParams runs, so that it is part of the
        // serialised body.
        JybApiUtils.putSession(context, request);
        String params = request.toParams();
        // Here the request is also appended to the URL through UrlBuilder.append, in addition to
        // being sent as the JSON body.
        PostRequest postRequest = OkGo.<String> post(new UrlBuilder()
                .setHost(ServerManager.getInstance().getMainServer())
                .setPath("/jybapp/tradeservice/querystockinfomulti")
                .append(request).build());
        postRequest.upJson(params)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // Transport failures report a fixed resource message rather than the
                        // exception text, then let the library's default error handling run.
                        if (callback != null) {
                            callback.onStockInfoError(context.getString(R.string.base_service_error), requestId);
                        }
                        super.onError(call, response, e);
                    }

                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        if (callback != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(s);
                                // optInt returns 0 when "result" is missing, so a body without it
                                // is treated as a failure and reports its "msg", or an empty
                                // string if absent.
                                int result = jsonObject.optInt("result");
                                String msg = jsonObject.optString("msg");
                                if (result == 1) {
                                    Gson gson = new Gson();
                                    // On success the whole body, not only a "data" field, is
                                    // mapped onto StockInfosBean.
                                    StockInfosBean stockInfosBean = gson.fromJson(s, StockInfosBean.class);
                                    callback.onStockInfoLoaded(stockInfosBean, requestId);
                                } else {
                                    callback.onStockInfoError(msg, requestId);
                                }
                            } catch (JSONException e) {
                                // A body that is not valid JSON ends here and reports a fixed
                                // resource message instead of the server's text.
                                if (callback == null) {
                                    return;
                                }
                                callback.onStockInfoError(context.getString(R.string.getdata_fail_tips2), requestId);
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * Unlike queryStockInfo, the URL is built from host and path alone, so the request travels
     * only in the JSON body.
     */
    public void queryContractList(HKEXFuturesRequest request, final int requestId) {
        JybApiUtils.putSession(context, request);
        String params = request.toParams();
        PostRequest postRequest = OkGo.<String> post(new UrlBuilder()
                .setHost(ServerManager.getInstance().getMainServer())
                .setPath("/jybapp/FutureService/GetContractList")
                .build());
        postRequest.upJson(params)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        if (callback != null) {
                            callback.onContractListError(context.getString(R.string.base_service_error), requestId);
                        }
                        super.onError(call, response, e);
                    }

                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        if (callback != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(s);
                                int result = jsonObject.optInt("result");
                                String msg = jsonObject.optString("msg");
                                if (result == 1) {
                                    // Only the "data" field is parsed here. It is read as a
                                    // string, so an absent field gives an empty string and reports
                                    // an error with an empty message.
                                    String data = jsonObject.optString("data");
                                    if (!TextUtils.isEmpty(data)) {
                                        Gson gson = new Gson();
                                        HKEXFuturesData hkexFuturesDatas = gson.fromJson(data, HKEXFuturesData.class);
                                        List<List<String>> contractlist = hkexFuturesDatas == null ? null : hkexFuturesDatas.getContractlist();
                                        // A missing or empty contract list also reports an error with an
                                        // empty message and sends no follow-up query.
                                        if (contractlist == null || contractlist.size() == 0) {
                                            callback.onContractListError("", requestId);
                                            return;
                                        }
                                        RequestTradeStocksInfo requestTradeStocksInfo = new RequestTradeStocksInfo();
                                        requestTradeStocksInfo.val = "1";
                                        // Each contract entry must hold at least two strings,
                                        // because its second element is taken as the code to look
                                        // up. For example, an entry of ["X", "00700"] adds
                                        // "00700".
                                        for (List<String> contract : contractlist) {
                                            requestTradeStocksInfo.m_codes.add(contract.get(1));
                                        }
                                        // This only starts the follow-up request, so
                                        // onContractListLoaded runs next, and the stock details
                                        // arrive later through onStockInfoLoaded or
                                        // onStockInfoError with the same requestId.
                                        queryStockInfo(requestTradeStocksInfo, requestId);
                                        callback.onContractListLoaded(hkexFuturesDatas, requestId);
                                    } else {
                                        callback.onContractListError("", requestId);
                                    }
                                } else {
                                    callback.onContractListError(msg, requestId);
                                }
                            } catch (JSONException e) {
                                if (callback == null) {
                                    return;
                                }
                                callback.onContractListError(context.getString(R.string.getdata_fail_tips2), requestId);
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * May be called before or after a query starts, because responses read the field at arrival
     * time.
     */
    public void setCallback(FetchCallback callback) {
        this.callback = callback;
    }

    public interface FetchCallback {
        void onStockInfoError(String msg, int requestId);

        void onStockInfoLoaded(StockInfosBean stockInfosBean, int requestId);

        void onContractListLoaded(HKEXFuturesData futuresData, int requestId);

        void onContractListError(String msg, int requestId);
    }
}
