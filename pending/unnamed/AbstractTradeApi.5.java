package unnamed;

import android.text.TextUtils;

import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.utils.system.AppHelper;
import com.fennoto.module.dataservice.socket.receive.DataReceiveConfig;
import com.fennoto.module.dataservice.socket.request.FundExchangeRequestParams;
import com.fennoto.module.dataservice.socket.request.IPOInttierInfoRequestParams;
import com.fennoto.module.dataservice.socket.request.IdcardExpiryRequestParams;
import com.fennoto.module.dataservice.socket.request.QueryComplianceInfoRequestParams;
import com.fennoto.module.dataservice.socket.request.QueryEddaStatusRequestParams;
import com.fennoto.module.dataservice.socket.request.QueryExRequestParams;
import com.fennoto.module.dataservice.socket.request.QueryHisTransferParams;
import com.fennoto.module.dataservice.socket.request.QueryJryUserStatusRequestParams;
import com.fennoto.module.dataservice.socket.request.QueryProductMasterRequestParams;
import com.fennoto.module.dataservice.socket.request.QuerySettlementRequestParams;
import com.fennoto.module.dataservice.socket.request.QueryStockInfoParams;
import com.fennoto.module.dataservice.socket.request.QueryTradeDateRequestParams;
import com.fennoto.module.dataservice.socket.request.QueryUserInfoRequestParams;
import com.fennoto.module.dataservice.socket.request.ReConnectRequestParams;
import com.fennoto.module.dataservice.socket.request.StockIORequestParams;
import com.fennoto.module.dataservice.socket.request.VerifyCodeRequestParams;
import com.fennoto.module.dataservice.socket.response.BaseResponse;
import com.fennoto.module.dataservice.socket.response.IPOInttierInfoResp;
import com.fennoto.module.dataservice.socket.response.IdcardExpiryResponse;
import com.fennoto.module.dataservice.socket.response.QueryComplianceInfoResponse;
import com.fennoto.module.dataservice.socket.response.QueryEddaStatusResponse;
import com.fennoto.module.dataservice.socket.response.QueryExResponse;
import com.fennoto.module.dataservice.socket.response.QueryHisTransferResponse;
import com.fennoto.module.dataservice.socket.response.QueryJryUserStatusResponse;
import com.fennoto.module.dataservice.socket.response.QueryProductMasterResponse;
import com.fennoto.module.dataservice.socket.response.QuerySettlementResponse;
import com.fennoto.module.dataservice.socket.response.QueryStockInfoResponse;
import com.fennoto.module.dataservice.socket.response.QueryTradeDateResponse;
import com.fennoto.module.dataservice.socket.response.QueryUserInfoResponse;
import com.fennoto.module.dataservice.socket.response.ReconnectResp;
import com.fennoto.module.dataservice.socket.response.TradeStockMove;
import com.fennoto.module.dataservice.socket.response.TradeUserInfo;
import com.fennoto.module.dataservice.socket.response.VerifycodeResponse;
import com.fennoto.module.tradecomm.bean.BaseModule;

/**
 * Each query sends its params through sendXML, using a response tag and a DataReceiveConfig wait
 * flag. If the reply is not the expected type, a new typed response carrying only result and
 * errMsg is returned. Any exception is logged and turned into null, so callers must handle null.
 */
public abstract class AbstractTradeApi implements TradeSocketApi {
    public static String TAG = "cmsp";
    public CmsSocketClient socket_conn;
    /**
     * Passed to sendChangeInfo in reConnectSocket as the step after the challenge reply.
     */
    public byte[] reChallengeInfo;
    public String mBrokerKey;
    /**
     * Reset to false at the start of every reConnectSocket call.
     */
    public boolean challengeSuccess = false;

    @Override
    public QueryComplianceInfoResponse queryComplianceInfo(QueryComplianceInfoRequestParams params) {
        try {
            // Unlike most queries, no internet_session is attached here. The params are sent with
            // whatever session the caller set.
            BaseModule baseModule = sendXML("query_compliance_info_response", params, DataReceiveConfig.QUERY_COMPLIANCE_INFO_RECEIVE_DATA_OVER);
            // When sendXML returns another type, only result and errMsg are kept. A null from
            // sendXML makes the field read throw, and the catch turns that into a null return.
            if (baseModule instanceof QueryComplianceInfoResponse) {
                return (QueryComplianceInfoResponse) baseModule;
            } else {
                QueryComplianceInfoResponse respTemp = new QueryComplianceInfoResponse();
                respTemp.result = baseModule.result;
                respTemp.errMsg = baseModule.errMsg;
                return respTemp;
            }
        } catch (Exception e) {
            upLoadLog("query_compliance_info_response", "查询合规信息", e);
            return null;
        }
    }

    @Override
    public QueryEddaStatusResponse queryEddaStatus(QueryEddaStatusRequestParams params) {
        try {
            // The stored session for mBrokerKey overwrites any session the caller put in params.
            params.extra.internet_session = TradeUserSession.getByBroker(mBrokerKey).getInternetSession();
            BaseModule baseModule = sendXML("query_eDDA_status_response", params, DataReceiveConfig.QUERY_EDDA_STATUS_RECEIVE_DATA_OVER);
            if (baseModule instanceof QueryEddaStatusResponse) {
                return (QueryEddaStatusResponse) baseModule;
            } else {
                QueryEddaStatusResponse respTemp = new QueryEddaStatusResponse();
                respTemp.result = baseModule.result;
                respTemp.errMsg = baseModule.errMsg;
                return respTemp;
            }
        } catch (Exception e) {
            upLoadLog("query_eDDA_status_response", "查询授权状态和授权信息", e);
            return null;
        }
    }


    @Override
    public QueryExResponse queryEx(QueryExRequestParams params) {
        try {
            params.extra.internet_session = TradeUserSession.getByBroker(mBrokerKey).getInternetSession();
            BaseModule baseModule = sendXML("query_ex_response", params, DataReceiveConfig.GET_PRICE_TYPE_RECEIV_DATA_OVER);
            if (baseModule instanceof QueryExResponse) {
                return (QueryExResponse) baseModule;
            } else {
                QueryExResponse respTemp = new QueryExResponse();
                respTemp.result = baseModule.result;
                respTemp.errMsg = baseModule.errMsg;
                return respTemp;
            }
        } catch (Exception e) {
            upLoadLog("query_ex_response", "通用查询", e);
            return null;
        }

    }

    @Override
    public BaseResponse queryFundExchange(FundExchangeRequestParams params) {
        try {
            params.extra.internet_session = TradeUserSession.getByBroker(mBrokerKey).getInternetSession();
            // The reply is returned unwrapped, with no type check or copy into a typed response.
            BaseResponse baseResponse = sendXML("fund_exchange_response", params, DataReceiveConfig.FundExchange_RECEIVE_DATA_OVER);
            return baseResponse;
        } catch (Exception e) {
            upLoadLog("fund_exchange_response", "资金调拨", e);
            return null;
        }
    }


    @Override
    public QueryHisTransferResponse queryHisTransfer(QueryHisTransferParams params) {
        try {
            params.extra.internet_session = TradeUserSession.getByBroker(mBrokerKey).getInternetSession();
            BaseModule baseModule = sendXML("query_his_transfer_response", params, DataReceiveConfig.BST_QUERY_HIS_TRANSFER_RECEIVE_DATA_OVER);
            if (baseModule instanceof QueryHisTransferResponse) {
                return (QueryHisTransferResponse) baseModule;
            } else {
                QueryHisTransferResponse respTemp = new QueryHisTransferResponse();
                respTemp.result = baseModule.result;
                respTemp.errMsg = baseModule.errMsg;
                return respTemp;
            }
        } catch (Exception e) {
            upLoadLog("stockio_response", "查询银证转账历史", e);
            return null;
        }
    }


    @Override
    public IdcardExpiryResponse queryIdCardExpiry(IdcardExpiryRequestParams params) {
        try {
            params.extra.internet_session = TradeUserSession.getByBroker(mBrokerKey).getInternetSession();
            BaseModule baseModule = sendXML("idcard_expiry_response", params, DataReceiveConfig.IDCARD_EXPIRY_RECEIVE_DATA_OVER);
            if (baseModule instanceof IdcardExpiryResponse) {
                return (IdcardExpiryResponse) baseModule;
            } else {
                IdcardExpiryResponse respTemp = new IdcardExpiryResponse();
                respTemp.result = baseModule.result;
                respTemp.errMsg = baseModule.errMsg;
                return respTemp;
            }

        } catch (Exception e) {
            upLoadLog("idcard_expiry_response", "查询用户身份证过期状态", e);
            return null;
        }
    }


    /**
     * 查询IPO利率层级
     */
    @Override
    public IPOInttierInfoResp queryIpoInttierInfo(IPOInttierInfoRequestParams params) {
        try {
            params.extra.internet_session = TradeUserSession.getByBroker(mBrokerKey).getInternetSession();
            BaseModule baseModule = sendXML("ipo_inttier_info_response", params, DataReceiveConfig.IPO_INTTIER_INFO_RESPONSE_OVER);
            if (baseModule instanceof IPOInttierInfoResp) {
                return (IPOInttierInfoResp) baseModule;
            } else {
                IPOInttierInfoResp respTemp = new IPOInttierInfoResp();
                respTemp.result = baseModule.result;
                respTemp.errMsg = baseModule.errMsg;
                return respTemp;
            }
        } catch (Exception e) {
            upLoadLog("ipo_inttier_info_response", "查询 IPO 利率 层级 资讯", e);
            return null;
        }

    }


    @Override
    public QueryJryUserStatusResponse queryJryUserStatus(QueryJryUserStatusRequestParams params) {
        try {
            // No internet_session is attached here; the caller's params go out unchanged.
            BaseModule baseModule = sendXML("query_jry_user_status_response", params, DataReceiveConfig.QUERY_JRY_USER_STATUS_RECEIVE_DATA_OVER);
            if (baseModule instanceof QueryJryUserStatusResponse) {
                return (QueryJryUserStatusResponse) baseModule;
            } else {
                QueryJryUserStatusResponse respTemp = new QueryJryUserStatusResponse();
                respTemp.result = baseModule.result;
                respTemp.errMsg = baseModule.errMsg;
                return respTemp;
            }
        } catch (Exception e) {
            upLoadLog("query_jry_user_status_response", "请求金融云，查询评测状态", e);
            return null;
        }
    }


    @Override
    public QueryProductMasterResponse queryProductMaster(QueryProductMasterRequestParams params) {
        try {
            params.extra.internet_session = TradeUserSession.getByBroker(mBrokerKey).getInternetSession();
            BaseModule baseModule = sendXML("query_product_master_response", params, DataReceiveConfig.OverseaStock_RECEIVE_DATA_OVER);
            if (baseModule instanceof QueryProductMasterResponse) {
                return (QueryProductMasterResponse) baseModule;
            } else {
                QueryProductMasterResponse respTemp = new QueryProductMasterResponse();
                respTemp.result = baseModule.result;
                respTemp.errMsg = baseModule.errMsg;
                return respTemp;
            }

        } catch (Exception e) {
            upLoadLog("query_product_master_response", "海外股票信息", e);
            return null;
        }
    }

    @Override
    public QuerySettlementResponse querySettlement(QuerySettlementRequestParams params) {
        try {
            params.extra.internet_session = TradeUserSession.getByBroker(mBrokerKey).getInternetSession();
            BaseModule baseModule = sendXML("query_settlement_response", params, DataReceiveConfig.QUERY_SETTLEMENT_RECEIVE_DATA_OVER);
            if (baseModule instanceof QuerySettlementResponse) {
                return (QuerySettlementResponse) baseModule;
            } else {
                QuerySettlementResponse respTemp = new QuerySettlementResponse();
                respTemp.result = baseModule.result;
                respTemp.errMsg = baseModule.errMsg;
                return respTemp;
            }
        } catch (Exception e) {
            upLoadLog("stockio_response", "清算查询", e);
            return null;
        }
    }


    @Override
    public TradeStockMove queryStockIORecord(StockIORequestParams params) {
        try {
            params.extra.internet_session = TradeUserSession.getByBroker(mBrokerKey).getInternetSession();
            BaseModule baseModule = sendXML("stockio_response", params, DataReceiveConfig.HISTORY_STOCK_MOVEMENT_RECEIVE_DATA_OVER);
            if (baseModule instanceof TradeStockMove) {
                return (TradeStockMove) baseModule;
            } else {
                TradeStockMove respTemp = new TradeStockMove();
                respTemp.result = baseModule.result;
                respTemp.errMsg = baseModule.errMsg;
                return respTemp;
            }
        } catch (Exception e) {
            upLoadLog("stockio_response", "股票往来", e);
            return null;
        }
    }

    @Override
    public QueryStockInfoResponse queryStockInfo(QueryStockInfoParams stockInfoParams) {
        try {
            // No internet_session is attached here either.
            BaseModule baseModule = sendXML("query_stockinfo_response", stockInfoParams, DataReceiveConfig.QUERY_STOCKINFO_RESPONSE);
            if (baseModule instanceof QueryStockInfoResponse) {
                return (QueryStockInfoResponse) baseModule;
            } else {
                QueryStockInfoResponse respTemp = new QueryStockInfoResponse();
                respTemp.result = baseModule.result;
                respTemp.errMsg = baseModule.errMsg;
                return respTemp;
            }
        } catch (Exception e) {
            upLoadLog("query_stockinfo_response", "queryStockInfo", e);
            return null;
        }
    }

    @Override
    public QueryTradeDateResponse queryTradeDate(QueryTradeDateRequestParams params) {
        try {
            params.extra.internet_session = TradeUserSession.getByBroker(mBrokerKey).getInternetSession();
            BaseModule baseModule = sendXML("query_trade_date_response", params, DataReceiveConfig.QUERY_TRADE_DATE_RECEIVE_DATA_OVER);
            if (baseModule instanceof QueryTradeDateResponse) {
                return (QueryTradeDateResponse) baseModule;
            } else {
                QueryTradeDateResponse respTemp = new QueryTradeDateResponse();
                // Only this query prefixes the error text. For example, "timeout" becomes
                // "QUERY_TRADE_DATE,timeout", and a null errMsg becomes "QUERY_TRADE_DATE,null"
                // through Java string concatenation.
                respTemp.errMsg = "QUERY_TRADE_DATE," + baseModule.errMsg;
                respTemp.result = baseModule.result;
                return respTemp;
            }
        } catch (Exception e) {
            upLoadLog("query_ex_response", "查询有效日期", e);
            return null;
        }
    }

    @Override
    public QueryUserInfoResponse queryUserInfo(QueryUserInfoRequestParams params) {
        try {
            params.extra.internet_session = TradeUserSession.getByBroker(mBrokerKey).getInternetSession();
            BaseModule baseModule = sendXML("query_userinfo_response", params, DataReceiveConfig.QUERY_USERINFO_RECEIVE_DATA_OVER);
            if (baseModule instanceof QueryUserInfoResponse) {
                return (QueryUserInfoResponse) baseModule;
            } else {
                QueryUserInfoResponse respTemp = new QueryUserInfoResponse();
                respTemp.result = baseModule.result;
                respTemp.errMsg = baseModule.errMsg;
                return respTemp;
            }
        } catch (Exception e) {
            upLoadLog("query_userinfo_response", "查询用户信息", e);
            return null;
        }
    }

    @Override
    public BaseResponse reConnectSession(String source, ReConnectRequestParams params) {
        // In offline mock mode this reports success with the broker key and opens no socket.
        if (isServerOfflineMockEnabled()) {
            ReconnectResp respTemp = new ReconnectResp();
            respTemp.result = "1";
            respTemp.brokerKey = mBrokerKey;
            return respTemp;
        }
        AppLogger.getLogger(TAG).i(source + "-开始Session重连:" + this.toString());
        // Created before the try so the catch can fill in and return it. Unlike the query methods,
        // this method never returns null.
        ReconnectResp respTemp = new ReconnectResp();
        try {
            // The session login needs a fresh socket and challenge first. Any result other than
            // "1" from that step is returned as is, and no login request is sent.
            BaseModule baseModule = reConnectSocket(source + "-reConnectSession");
            if (!TextUtils.equals(baseModule.result, "1")) {
                respTemp.result = baseModule.result;
                respTemp.errMsg = baseModule.errMsg;
                return respTemp;
            }
            // These fields are filled only after the socket and challenge have succeeded, so a
            // failed connection leaves params unchanged.
            params.msgnum = setMsgNum();
            params.language = LanguageUtils.getLanguage().toUpperCase();
            params.terminal_type = "ANDROID";
            params.extra.app_version = BaseConfig.isIxneLia8() ? "international" : "normal";
            // A session already set by the caller is kept. Only an empty one is filled from the
            // stored session for this broker and user.
            if (TextUtils.isEmpty(params.extra.internet_session)) {
                params.extra.internet_session = TradeUserSession.getOrCreate(mBrokerKey, params.userid).getInternetSession();
            }
            TradeUserInfo userInfo = TradeUserSession.getOrCreate(mBrokerKey, params.userid).getUserInfo();
            // The expiry time is copied only when a stored user has a non-empty value. Otherwise
            // the field keeps whatever the caller set.
            if (userInfo != null && !TextUtils.isEmpty(userInfo.internet_expiry_time)) {
                params.extra.internet_expiry_time = userInfo.internet_expiry_time;
            }
            params.extra.client_version = AppHelper.getApiVersionName(BaseApplication.baseContext);
            // org is set only when a broker key exists, upper-cased. For example, a key "abc" is
            // sent as "ABC".
            if (mBrokerKey != null) {
                params.extra.org = mBrokerKey.toUpperCase();
            }
            BaseModule baseModule2 = sendXML("reconnect_response", params, DataReceiveConfig.RECONNECT_RECEIVE_DATA_OVER);
            if (baseModule2 instanceof ReconnectResp) {
                respTemp = (ReconnectResp) baseModule2;
            } else {
                respTemp.errMsg = baseModule2.errMsg;
                respTemp.result = baseModule2.result;
            }
            // Login state is marked only on result "1". A failed or partial reply leaves the
            // stored state untouched.
            if ("1".equals(respTemp.result)) {
                TradeUserSession.getOrCreate(mBrokerKey, params.userid).updateLoginState(true, source + "_reConnectSession");
            }
            return respTemp;
        } catch (Exception e) {
            // Any exception during session reconnect is reported as local_error_5, with the
            // message from ErrorCodeMapper. e.getMessage() may be null.
            respTemp.result = "local_error_5";
            respTemp.errMsg = ErrorCodeMapper.getInstance().getErrorMessage(respTemp.result);
            upLoadLog("reconnect_response", respTemp.result, e.getMessage());
            return respTemp;
        }
    }

    @Override
    public BaseResponse reConnectSocket(String s) {
        // Same offline mock short-circuit as reConnectSession. No connection is made and
        // challengeSuccess is left as it was.
        if (isServerOfflineMockEnabled()) {
            ReconnectResp respTemp = new ReconnectResp();
            respTemp.result = "1";
            respTemp.brokerKey = mBrokerKey;
            return respTemp;
        }
        AppLogger.getLogger(TAG).i(s + "-开始建立socket连接," + toString());
        // Cleared at the start so a success flag from an earlier handshake does not outlive a
        // reconnect attempt.
        challengeSuccess = false;
        ReconnectResp respTemp = new ReconnectResp();
        try {
            // Any previous connection is closed and dropped before the new one is opened. If the
            // new one then fails to connect, socket_conn stays null rather than pointing at the
            // old link.
            if (socket_conn != null) {
                AppLogger.getLogger(TAG).i("CMSP_SEND replace,source=" + s + ",conn=" + System.identityHashCode(socket_conn));
                socket_conn.closeAll();
                socket_conn = null;
            }
            // The server key is looked up by broker on each reconnect, so a changed server key
            // takes effect on the next call.
            CmsSocketClient socketConn = new CmsSocketClient(1, AccountSession2.getByBroker(mBrokerKey).getServerKey(), this);
            if (!socketConn.isSocketConnected()) {
                respTemp.result = "local_error_1";
                respTemp.errMsg = ErrorCodeMapper.getInstance().getErrorMessage("local_error_1");
                upLoadLog("reconnect_response", respTemp.result, "!socket_conn_trade.isConnected()");
                return respTemp;
            }
            // The new client becomes socket_conn only after it reports connected.
            socket_conn = socketConn;
            byte[] challenge_info = challenge_info();     //socket连接成功之后，发送Challenge挑战信息
            // The flag is cleared before the challenge is sent, so a reply that arrives quickly is
            // not lost and a true value left over from an earlier handshake is not taken as this
            // reply. It is reached through DataReceiveConfig rather than this instance, so every
            // handshake shares it.
            DataReceiveConfig.LOGIN_RECEIVE_DATA_OVER.isReceiveOver = false;
            AppLogger.getLogger(TAG).d("socket连接成功,send挑战信息_31300||31304");
            socket_conn.send(challenge_info);
            execChallengeWaitData(DataReceiveConfig.LOGIN_RECEIVE_DATA_OVER, "connectSocket_send31300||31304");
            // If no challenge reply was flagged once the wait returns, this fails with
            // local_error_9 and does not go on to sendChangeInfo.
            if (!DataReceiveConfig.LOGIN_RECEIVE_DATA_OVER.isReceiveOver) {
                respTemp.result = "local_error_9";
                respTemp.errMsg = ErrorCodeMapper.getInstance().getErrorMessage("local_error_9");
                upLoadLog("reconnect_response", respTemp.result, "challengeInfo_31300||31304" + respTemp.errMsg);
                return respTemp;
            }
            // The flag is cleared again once the challenge reply is seen, so whatever waits on it
            // next does not start from this reply's true value.
            DataReceiveConfig.LOGIN_RECEIVE_DATA_OVER.isReceiveOver = false;

            // Success below only means this block ran without throwing; nothing returned by
            // sendChangeInfo is checked. reChallengeInfo is read here, after the challenge reply,
            // so it should hold the data for this step by then.
            sendChangeInfo(reChallengeInfo);
        } catch (Exception e) {
            respTemp.result = "local_error_5";
            respTemp.errMsg = ErrorCodeMapper.getInstance().getErrorMessage(respTemp.result);
            upLoadLog("reconnect_response", respTemp.result, e.getMessage());
            return respTemp;
        }
        respTemp.result = "1";
        return respTemp;
    }

    @Override
    public VerifycodeResponse reSendOtpCode(VerifyCodeRequestParams params) {
        try {
            params.extra.internet_session = TradeUserSession.getByBroker(mBrokerKey).getInternetSession();
            BaseModule baseModule = sendXML("verifycode_response", params, DataReceiveConfig.VERIFY_CODE_RECEIVE_DATA_OVER);
            if (baseModule instanceof VerifycodeResponse) {
                return (VerifycodeResponse) baseModule;
            } else {
                VerifycodeResponse respTemp = new VerifycodeResponse();
                respTemp.errMsg = baseModule.errMsg;
                respTemp.result = baseModule.result;
                return respTemp;
            }
        } catch (Exception e) {
            upLoadLog("verifycode_response", "重新获取验证码", e);
            return null;
        }
    }
}
