package unnamed;

import android.text.TextUtils;
import com.fennoto.module.dataservice.socket.receive.DataReceiveConfig;
import com.fennoto.module.dataservice.socket.request.ActivateOrderRequestParams;
import com.fennoto.module.dataservice.socket.request.ExRateRequestParams;
import com.fennoto.module.dataservice.socket.request.HistoryOrderRequestParams;
import com.fennoto.module.dataservice.socket.request.HistoryTradeRequestParams;
import com.fennoto.module.dataservice.socket.request.HoldingStockRequestParams;
import com.fennoto.module.dataservice.socket.request.IPOCancelRequestParams;
import com.fennoto.module.dataservice.socket.request.IPODetailRequestParams;
import com.fennoto.module.dataservice.socket.request.IPOEditRequestParams;
import com.fennoto.module.dataservice.socket.request.IPOInterestQueryRequestParams;
import com.fennoto.module.dataservice.socket.request.IPOListRequestParams;
import com.fennoto.module.dataservice.socket.request.IPOQueryDetailRequestParams;
import com.fennoto.module.dataservice.socket.request.IPOQueryRequestParams;
import com.fennoto.module.dataservice.socket.request.ModifyAccRequestParams;
import com.fennoto.module.dataservice.socket.request.OtpTicketEnquiryRequestParams;
import com.fennoto.module.dataservice.socket.request.QueryAccRequestParams;
import com.fennoto.module.dataservice.socket.request.QueryExRequestParams;
import com.fennoto.module.dataservice.socket.request.QueryRegisterRequestParams;
import com.fennoto.module.dataservice.socket.request.RegisterRequestParams;
import com.fennoto.module.dataservice.socket.request.TodayOrderRequestParams;
import com.fennoto.module.dataservice.socket.request.TodayTradeRequestParams;
import com.fennoto.module.dataservice.socket.response.ActivateOrderResponse;
import com.fennoto.module.dataservice.socket.response.BaseResponse;
import com.fennoto.module.dataservice.socket.response.EIPOCancelResponse;
import com.fennoto.module.dataservice.socket.response.EIPOMyApplyListInfo;
import com.fennoto.module.dataservice.socket.response.EIPONewOpenApplySotckInfo;
import com.fennoto.module.dataservice.socket.response.EIPONewStockDetailInfo;
import com.fennoto.module.dataservice.socket.response.EIPOUpdateResponse;
import com.fennoto.module.dataservice.socket.response.EipoInterestQueryResponse;
import com.fennoto.module.dataservice.socket.response.ExchangeRateInfos;
import com.fennoto.module.dataservice.socket.response.HistoryOrderInfo;
import com.fennoto.module.dataservice.socket.response.HistoryTradeDetailInfo;
import com.fennoto.module.dataservice.socket.response.IPOQueryDetailResponse;
import com.fennoto.module.dataservice.socket.response.ModifyAccDetailResponse;
import com.fennoto.module.dataservice.socket.response.QueryAccDetailResponse;
import com.fennoto.module.dataservice.socket.response.QueryExResponse;
import com.fennoto.module.dataservice.socket.response.QueryRegisterResponse;
import com.fennoto.module.dataservice.socket.response.RegisterResponse;
import com.fennoto.module.dataservice.socket.response.TodayOrderInfoResp;
import com.fennoto.module.dataservice.socket.response.TodayTradeDetailInfo;
import com.fennoto.module.dataservice.socket.response.TradeHoldStockInfo;
import com.fennoto.module.tradecomm.bean.BaseModule;

/**
 * Every request method follows one pattern. It attaches the broker's internet session where
 * needed, then calls sendXML with a response tag and a DataReceiveConfig end marker. If the reply
 * has the expected type it is returned as is. Otherwise a fresh instance of that type is built
 * carrying only result and errMsg. Any exception is reported through upLoadLog and turns into
 * null, so callers must handle both null and an error-filled response.
 */
public abstract class AbstractTradeApi implements TradeSocketApi {

    /**
     * Key used to look up both the user session and the EIPO config. It must be set before any
     * method that reads either.
     */
    public String mBrokerKey;

    protected MockResponseDispatcher mMockDispatcher;

    /**
     * synchronized so concurrent callers share one lazily created dispatcher per API instance. The
     * dispatcher is built with this instance.
     */
    public synchronized MockResponseDispatcher getMockDispatcher() {
        if (null == mMockDispatcher) mMockDispatcher = new MockResponseDispatcher(this);
        return mMockDispatcher;
    }

    @Override
    public RegisterResponse getRegister(RegisterRequestParams params) {
        try {
            // Unlike most methods, no internet session is attached to this request.
            BaseModule info = sendXML("register_response", params,
                DataReceiveConfig.REGISTER_RECEIVE_DATA_OVER);
            // If sendXML yields null, instanceof is false and reading info.result throws a
            // NullPointerException. The catch then logs it and the method returns null rather than
            // an empty response.
            if (info instanceof RegisterResponse) {
                return (RegisterResponse) info;
            }
            RegisterResponse resp = new RegisterResponse();
            resp.result = info.result;
            resp.errMsg = info.errMsg;
            return resp;
        } catch (Exception e) {
            // The log tag is the same string passed to sendXML, so a report can be matched to its
            // request type.
            upLoadLog("register_response", "示例券商2FA注册", e);
            return null;
        }
    }

    @Override
    public QueryRegisterResponse getQueryRegister(QueryRegisterRequestParams params) {

        try {
            // No internet session is attached here either. The params are sent as the caller built
            // them.
            BaseModule info = sendXML("query_register_response", params,
                DataReceiveConfig.QUERY_REGISTER_RECEIVE_DATA_OVER);
            if (info instanceof QueryRegisterResponse) {
                return (QueryRegisterResponse) info;
            }
            QueryRegisterResponse resp = new QueryRegisterResponse();
            resp.result = info.result;
            resp.errMsg = info.errMsg;
            return resp;
        } catch (Exception e) {
            upLoadLog("query_register_response", "示例券商2FA查询注册", e);
            return null;
        }
    }

    @Override
    public TradeHoldStockInfo getHoldingStockInfo(HoldingStockRequestParams params) {

        try {
            // params.extra must already be non-null here. Otherwise the assignment throws, the
            // catch logs it and null is returned. Any exception from looking up the session for
            // mBrokerKey ends the same way.
            params.extra.internet_session =
                    TradeUserSession.getByBroker(mBrokerKey).getInternetSession();

            BaseModule info = sendXML("holding_stock_response", params,
                DataReceiveConfig.HOLDING_STOCK_RECEIVE_DATA_OVER);
            if (info instanceof TradeHoldStockInfo) {
                return (TradeHoldStockInfo) info;
            } else {
                TradeHoldStockInfo resp = new TradeHoldStockInfo();
                resp.errMsg = info.errMsg;
                resp.result = info.result;
                return resp;
            }
        } catch (Exception e) {
            // 错误数据上报
            upLoadLog("holding_stock_response", "查询股份持仓", e);
        }
        // Reached only after an exception has been caught and logged. Every normal path returns
        // inside the try.
        return null;
    }

    @Override
    public ExchangeRateInfos getRate(ExRateRequestParams params) {

        try {
            params.extra.internet_session =
                    TradeUserSession.getByBroker(mBrokerKey).getInternetSession();

            BaseModule info = sendXML("query_dd_response", params,
                DataReceiveConfig.EXCHANGE_RATE_RECEIVE_DATA_OVER);
            if (info instanceof ExchangeRateInfos) {
                return (ExchangeRateInfos) info;
            }
            ExchangeRateInfos resp = new ExchangeRateInfos();
            // The "Rate," prefix marks which call produced the error text. For example, errMsg
            // "timeout" becomes "Rate,timeout". A null errMsg becomes "Rate,null" through Java
            // string concatenation.
            resp.errMsg = "Rate," + info.errMsg;
            resp.result = info.result;
            return resp;
        } catch (Exception e) {
            // 错误数据上报
            upLoadLog("query_dd_response", "查询汇率", e);
            return null;
        }
    }

    @Override
    public QueryExResponse getPriceType(QueryExRequestParams params) {

        try {
            params.extra.internet_session =
                    TradeUserSession.getByBroker(mBrokerKey).getInternetSession();

            BaseModule info = sendXML("query_ex_response", params,
                DataReceiveConfig.GET_PRICE_TYPE_RECEIV_DATA_OVER);
            if (info instanceof QueryExResponse) {
                return (QueryExResponse) info;
            }
            QueryExResponse resp = new QueryExResponse();
            // Prefixed like the rate query, so "busy" becomes "PriceType,busy".
            resp.errMsg = "PriceType," + info.errMsg;
            resp.result = info.result;
            return resp;
        } catch (Exception e) {
            // 错误数据上报
            upLoadLog("query_ex_response", "查询盘型和有效日期", e);
            return null;
        }
    }

    @Override
    public HistoryOrderInfo getOrderHistory(HistoryOrderRequestParams params) {

        try {
            params.extra.internet_session =
                    TradeUserSession.getByBroker(mBrokerKey).getInternetSession();

            BaseModule info = sendXML("history_order_response", params,
                DataReceiveConfig.ORDER_HISTORY_RECEIVE_DATA_OVER);
            if (info instanceof HistoryOrderInfo) {
                return (HistoryOrderInfo) info;
            } else {
                HistoryOrderInfo resp = new HistoryOrderInfo();
                resp.errMsg = info.errMsg;
                resp.result = info.result;
                return resp;
            }
        } catch (Exception e) {
            // 错误数据上报
            upLoadLog("history_order_response", "查询历史委托", e);
            return null;
        }
    }

    @Override
    public TodayOrderInfoResp getTodayOrderList(TodayOrderRequestParams params) {

        try {
            params.extra.internet_session =
                    TradeUserSession.getByBroker(mBrokerKey).getInternetSession();

            BaseModule info = sendXML("today_order_response", params,
                DataReceiveConfig.ORDER_LIST_RECEIVE_DATA_OVER);
            if (info instanceof TodayOrderInfoResp) {
                return (TodayOrderInfoResp) info;
            } else {
                TodayOrderInfoResp resp = new TodayOrderInfoResp();
                resp.errMsg = info.errMsg;
                resp.result = info.result;
                return resp;
            }
        } catch (Exception e) {
            // 错误数据上报
            upLoadLog("today_order_response", "查询今日委托", e);
            return null;
        }
    }

    @Override
    public TodayTradeDetailInfo getTradeList(TodayTradeRequestParams params) {

        try {
            params.extra.internet_session =
                    TradeUserSession.getByBroker(mBrokerKey).getInternetSession();

            BaseModule info = sendXML("today_trade_response", params,
                DataReceiveConfig.TODAY_TRADE_DETAIL_RECEIVE_DATA_OVER);
            if (info instanceof TodayTradeDetailInfo) {
                return (TodayTradeDetailInfo) info;
            }
            TodayTradeDetailInfo resp = new TodayTradeDetailInfo();
            resp.result = info.result;
            resp.errMsg = info.errMsg;
            return resp;
        } catch (Exception e) {
            // 错误数据上报
            upLoadLog("today_trade_response", "查询今日成交订单", e);
            return null;
        }
    }

    @Override
    public HistoryTradeDetailInfo getTradeHistory(HistoryTradeRequestParams params) {

        try {
            params.extra.internet_session =
                    TradeUserSession.getByBroker(mBrokerKey).getInternetSession();

            BaseModule info = sendXML("history_trade_response", params,
                DataReceiveConfig.HISTORY_TRADE_DETAIL_RECEIVE_DATA_OVER);
            if (info instanceof HistoryTradeDetailInfo) {
                return (HistoryTradeDetailInfo) info;
            }
            HistoryTradeDetailInfo resp = new HistoryTradeDetailInfo();
            resp.result = info.result;
            resp.errMsg = info.errMsg;
            return resp;
        } catch (Exception e) {
            // 错误数据上报
            upLoadLog("history_trade_response", "历史成交订单", e);
            return null;
        }
    }

    @Override
    public ActivateOrderResponse getOrderActivate(ActivateOrderRequestParams params) {

        try {
            // Order activation sends the params without attaching an internet session.
            BaseModule info = sendXML("activate_order_response", params,
                DataReceiveConfig.ACTIVATE_ORDER_RECEIVE_DATA_OVER);
            if (info instanceof ActivateOrderResponse) {
                return (ActivateOrderResponse) info;
            }
            ActivateOrderResponse resp = new ActivateOrderResponse();
            resp.result = info.result;
            resp.errMsg = info.errMsg;
            return resp;
        } catch (Exception e) {
            // 错误数据上报
            upLoadLog("activate_order_response", "订单生效", e);
            return null;
        }
    }

    @Override
    public EIPONewOpenApplySotckInfo getIpoList(IPOListRequestParams params) {

        try {
            params.extra.internet_session =
                    TradeUserSession.getByBroker(mBrokerKey).getInternetSession();

            BaseModule info = sendXML("ipolist_response", params,
                DataReceiveConfig.EIPO_LIST_RECEIVE_DATA_OVER);
            if (info instanceof EIPONewOpenApplySotckInfo) {
                return (EIPONewOpenApplySotckInfo) info;
            }
            EIPONewOpenApplySotckInfo resp = new EIPONewOpenApplySotckInfo();
            resp.result = info.result;
            resp.errMsg = info.errMsg;
            return resp;
        } catch (Exception e) {
            // 错误数据上报
            upLoadLog("ipolist_response", "查询新股列表", e);
            return null;
        }
    }

    @Override
    public EIPOMyApplyListInfo getMyIpoList(IPOQueryRequestParams params) {

        try {
            params.extra.internet_session =
                    TradeUserSession.getByBroker(mBrokerKey).getInternetSession();
            // is_new_ipo_query is set to "1" only when new IPO mode is enabled for this broker.
            // Otherwise the field keeps whatever value the caller gave it.
            if (EipoConfig.getInstance(mBrokerKey).newIpoEnabled) {
                params.extra.is_new_ipo_query = "1";
            }

            BaseModule info = sendXML("ipo_query_response", params,
                DataReceiveConfig.MY_SUBSCRIBE_RECEIVE_DATA_OVER);

            if (info instanceof EIPOMyApplyListInfo) {
                return (EIPOMyApplyListInfo) info;
            }
            EIPOMyApplyListInfo resp = new EIPOMyApplyListInfo();
            resp.result = info.result;
            resp.errMsg = info.errMsg;
            return resp;
        } catch (Exception e) {
            // 错误数据上报
            upLoadLog("ipo_query_response", "申购列表", e);
            return null;
        }
    }

    @Override
    public IPOQueryDetailResponse getMyIpoDetail(IPOQueryDetailRequestParams params) {

        try {
            // This method is the only one that creates a missing extra before setting the session.
            // Every other method assumes the caller supplied it.
            if (params.extra == null) {
                params.extra = new IPOQueryDetailRequestParams.IPOQueryDetailExtra();
            }
            params.extra.internet_session =
                TradeUserSession.getByBroker(mBrokerKey).getInternetSession();

            BaseModule info = sendXML("ipo_query_detail_response", params,
                DataReceiveConfig.IPO_QUERY_DETAIL_RECEIVE_DATA_OVER);
            if (info instanceof IPOQueryDetailResponse) {
                return (IPOQueryDetailResponse) info;
            }

            IPOQueryDetailResponse response = new IPOQueryDetailResponse();

            response.result = info.result;
            response.errMsg = info.errMsg;
            return response;
        } catch (Exception e) {
            // 错误数据上报
            upLoadLog("ipo_query_detail_response", "申购详情", e);
            return null;
        }
    }

    @Override
    public EIPONewStockDetailInfo getIpoDetail(IPODetailRequestParams params) {

        try {
            params.extra.internet_session =
                    TradeUserSession.getByBroker(mBrokerKey).getInternetSession();

            BaseModule info = sendXML("ipolist_detail_response", params,
                DataReceiveConfig.EIPO_DETAIL_RECEIVE_DATA_OVER);
            if (info instanceof EIPONewStockDetailInfo) {
                return (EIPONewStockDetailInfo) info;
            }
            EIPONewStockDetailInfo resp = new EIPONewStockDetailInfo();
            resp.result = info.result;
            resp.errMsg = info.errMsg;
            return resp;
        } catch (Exception e) {
            // 错误数据上报
            upLoadLog("ipolist_detail_response", "IPO详细信息", e);
            return null;
        }
    }

    @Override
    public EIPOUpdateResponse getIpoUpdate(IPOEditRequestParams params) {

        try {
            params.extra.internet_session =
                    TradeUserSession.getByBroker(mBrokerKey).getInternetSession();

            // Shares its end marker with the IPO cancel request.
            BaseModule info = sendXML("ipo_update_response", params,
                DataReceiveConfig.EIPO_ORDER_RECEIVE_DATA_OVER);
            if (info instanceof EIPOUpdateResponse) {
                return (EIPOUpdateResponse) info;
            }
            EIPOUpdateResponse resp = new EIPOUpdateResponse();
            resp.result = info.result;
            resp.errMsg = info.errMsg;
            return resp;
        } catch (Exception e) {
            // 错误数据上报
            upLoadLog("ipo_update_response", "IPO改单", e);
            return null;
        }
    }

    @Override
    public EIPOCancelResponse getIpoCancel(IPOCancelRequestParams params) {

        try {
            params.extra.internet_session =
                    TradeUserSession.getByBroker(mBrokerKey).getInternetSession();

            // Same end marker as the IPO update request.
            BaseModule info = sendXML("ipo_cancel_response", params,
                DataReceiveConfig.EIPO_ORDER_RECEIVE_DATA_OVER);
            if (info instanceof EIPOCancelResponse) {
                return (EIPOCancelResponse) info;
            }
            EIPOCancelResponse resp = new EIPOCancelResponse();
            resp.result = info.result;
            resp.errMsg = info.errMsg;
            return resp;
        } catch (Exception e) {
            // 错误数据上报
            upLoadLog("ipo_cancel_response", "IPO撤单", e);
            return null;
        }
    }

    @Override
    public EipoInterestQueryResponse getIpoInterestQuery(IPOInterestQueryRequestParams params) {

        try {

            // No internet session is attached to the interest query.
            BaseModule info = sendXML("ipo_interest_query_response", params,
                DataReceiveConfig.EIPO_INTEREST_QUERY_RECEIVE_DATA_OVER);
            if (info instanceof EipoInterestQueryResponse) {
                return (EipoInterestQueryResponse) info;
            }
            EipoInterestQueryResponse resp = new EipoInterestQueryResponse();
            resp.result = info.result;
            resp.errMsg = info.errMsg;
            return resp;
        } catch (Exception e) {
            // 错误数据上报
            upLoadLog("ipo_interest_query_response", "查询IPO申购应缴金额、融资金额、利息", e);
            return null;
        }
    }

    @Override
    public ModifyAccDetailResponse getModifyAccDetail(ModifyAccRequestParams params) {

        try {
            params.extra.internet_session =
                TradeUserSession.getByBroker(mBrokerKey).getInternetSession();

            // Signing uses the HKIDR sign end marker. The matching status query uses the HKIDR
            // query marker.
            BaseModule info = sendXML("modify_acc_detail_response", params,
                DataReceiveConfig.HKIDR_SIGN_RECEIVE_DATA_OVER);
            if (info instanceof ModifyAccDetailResponse) {
                return (ModifyAccDetailResponse) info;
            }

            ModifyAccDetailResponse response = new ModifyAccDetailResponse();
            // Prefixed so "denied" becomes "ModifyAccDetail,denied". A null errMsg gives
            // "ModifyAccDetail,null".
            response.errMsg = "ModifyAccDetail," + info.errMsg;
            response.result = info.result;
            return response;
        } catch (Exception e) {
            // 错误数据上报
            upLoadLog("modify_acc_detail_response", "签署协议", e);
        }
        // Reached only when the try block threw. Successful and error replies both return earlier.
        return null;
    }

    @Override
    public QueryAccDetailResponse getQueryAccDetail(QueryAccRequestParams params) {

        try {
            params.extra.internet_session =
                TradeUserSession.getByBroker(mBrokerKey).getInternetSession();

            BaseModule info = sendXML("query_acc_detail_response", params,
                DataReceiveConfig.HKIDR_QUERY_RECEIVE_DATA_OVER);
            if (info instanceof QueryAccDetailResponse) {
                return (QueryAccDetailResponse) info;
            }

            QueryAccDetailResponse response = new QueryAccDetailResponse();
            // Prefixed so "denied" becomes "QueryAccDetail,denied". A null errMsg gives
            // "QueryAccDetail,null".
            response.errMsg = "QueryAccDetail," + info.errMsg;
            response.result = info.result;
            return response;
        } catch (Exception e) {
            // 错误数据上报
            upLoadLog("query_acc_detail_response", "查询签署状态", e);
        }
        // Reached only when the try block threw.
        return null;
    }

    @Override
    public BaseResponse getOtpTicketEnquiry(OtpTicketEnquiryRequestParams params) {

        try {
            params.extra.internet_session =
                    TradeUserSession.getByBroker(mBrokerKey).getInternetSession();

            // The reply is handed back without the type check or copy used elsewhere. Whatever
            // sendXML returns, including null, goes straight to the caller.
            return sendXML("otpTicket_Enquiry_response", params,
                DataReceiveConfig.BST_OTP_TICKET_ENQUIRY_RECEIVE_DATA_OVER);
        } catch (Exception e) {
            // 错误数据上报
            upLoadLog("otpTicket_Enquiry_response", "银证转账获取验证码", e);
            return null;
        }
    }

    /**
     * Whenever this returns, the result is the argument itself. Null and empty strings skip the
     * check and come straight back.
     */
    public String getMsgNumTag(String msgNumId) {

        if (!TextUtils.isEmpty(msgNumId) && msgNumId.contains("Android")) {
            String[] splitKeyStr = msgNumId.split("_");
            String prefix = splitKeyStr[0];
            String suffix = splitKeyStr[1];
        }
        return msgNumId;
    }
}
