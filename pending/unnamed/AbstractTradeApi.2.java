package unnamed;

import android.text.TextUtils;
import com.fennoto.module.dataservice.socket.receive.DataReceiveConfig;
import com.fennoto.module.dataservice.socket.request.AddBankAccIDRequestParams;
import com.fennoto.module.dataservice.socket.request.BaseRequestParams;
import com.fennoto.module.dataservice.socket.request.CashInOutCancelRequestParams;
import com.fennoto.module.dataservice.socket.request.CashInRequestParams;
import com.fennoto.module.dataservice.socket.request.CashOutRequestParams;
import com.fennoto.module.dataservice.socket.request.CashRequestParams;
import com.fennoto.module.dataservice.socket.request.CurrencyRequestParams;
import com.fennoto.module.dataservice.socket.request.DDIQueryRequestParams;
import com.fennoto.module.dataservice.socket.request.DeleteRegisterRequestParams;
import com.fennoto.module.dataservice.socket.request.EddaApplyRequestParams;
import com.fennoto.module.dataservice.socket.request.EddaQueryRequestParams;
import com.fennoto.module.dataservice.socket.request.ExtendApplyRequestParams;
import com.fennoto.module.dataservice.socket.request.ExtendCaccRequestParams;
import com.fennoto.module.dataservice.socket.request.FPSApplyRequestParams;
import com.fennoto.module.dataservice.socket.request.FPSQueryRequestParams;
import com.fennoto.module.dataservice.socket.request.GenerateTokenParams;
import com.fennoto.module.dataservice.socket.request.GetAuthListRequestParams;
import com.fennoto.module.dataservice.socket.request.OrderReferenceRequestParams;
import com.fennoto.module.dataservice.socket.request.QueryAeSubAccountRequestParams;
import com.fennoto.module.dataservice.socket.request.QueryDeviceListParams;
import com.fennoto.module.dataservice.socket.response.AccountCash;
import com.fennoto.module.dataservice.socket.response.AccountCurrencyInfo;
import com.fennoto.module.dataservice.socket.response.BaseResponse;
import com.fennoto.module.dataservice.socket.response.BindDeviceListInfo;
import com.fennoto.module.dataservice.socket.response.CashInResponse;
import com.fennoto.module.dataservice.socket.response.CashOutResponse;
import com.fennoto.module.dataservice.socket.response.DDIQueryResponse;
import com.fennoto.module.dataservice.socket.response.DeleteRegisterResponse;
import com.fennoto.module.dataservice.socket.response.EddaApplyResponse;
import com.fennoto.module.dataservice.socket.response.EddaQueryResponse;
import com.fennoto.module.dataservice.socket.response.ExtendApplyResponse;
import com.fennoto.module.dataservice.socket.response.ExtendCaccResponse;
import com.fennoto.module.dataservice.socket.response.FPSApplyResponse;
import com.fennoto.module.dataservice.socket.response.FPSQueryResponse;
import com.fennoto.module.dataservice.socket.response.GenerateTokenResponse;
import com.fennoto.module.dataservice.socket.response.GetAuthListResponse;
import com.fennoto.module.dataservice.socket.response.TradeAccountInfo;
import com.fennoto.module.dataservice.socket.response.TradeFeeInfo;
import com.fennoto.module.tradecomm.bean.BaseModule;

/**
 * Base for trade API implementations. Each call sends one XML request through sendXML, blocks
 * until the matching DataReceiveConfig flag reports the reply is over or times out, and returns a
 * typed response. Every call returns null on any exception, so callers must treat null as "failed
 * and already logged" and must not expect an exception.
 */
public abstract class AbstractTradeApi implements TradeApi {

    public static String TAG = "cmsp";

    /**
     * Must be set before any API call; it is the key passed to AccountManager.getByBroker to pick
     * the session and user name that get stamped onto requests.
     */
    public String mBrokerKey;     // 当前登录的账号唯一标识,用于获取内存中会话信息

    /**
     * Milliseconds. 10000 means execWaitData gives up after about 10 seconds, or about 1000 polls
     * of 10 ms each.
     */
    public int receiveDataTimeout = 10000;
    /**
     * Milliseconds, used only by execChallengeWaitData, so challenge replies can be given a
     * different limit from ordinary replies.
     */
    public int receiveChallengeDataTimeout = 10000;


    private int heartBeatCnt = 0; // 心跳数

    /**
     * Mock hooks only forward to getMockDispatcher; what is matched and returned is decided there.
     */
    public boolean dispatchMockPushNotify(String notifyName) {
        return getMockDispatcher().handlePushNotify(notifyName);
    }

    public String dispatchMockResponse(String apiName, String cliCode, String errMsg) {
        return getMockDispatcher().handleResponse(apiName, cliCode, errMsg);
    }

    public BaseResponse dispatchServerOfflineMockResponse(String apiName, BaseRequestParams baseRequestParams, DataReceiveConfig.Data_IsReceiveOver isReceiveOver) {
        return getMockDispatcher().handleServerOfflineResponse(apiName, baseRequestParams, isReceiveOver);
    }

    /**
     * 接口实现部分
     */
    @Override
    public DDIQueryResponse ddiQuery(DDIQueryRequestParams request) {
        // Common pattern for the calls below: stamp the current session, send, and return the
        // reply as is when it has the expected type. Otherwise, copy only result and errMsg into a
        // fresh instance so callers always get the declared type. If sendXML returns null, reading
        // response.result throws; the catch then logs the error and returns null.
        try {
            // If the broker lookup yields null, the resulting exception is caught below and the
            // method returns null without sending anything.
            request.extra.internet_session = AccountManager.getByBroker(
                    mBrokerKey).getInternetSession();
            BaseModule response = sendXML("DDI_query_response", request,
                    DataReceiveConfig.DDI_QUERY_RECEIVE_DATA_OVER);
            if (response instanceof DDIQueryResponse) {
                return (DDIQueryResponse) response;
            } else {
                DDIQueryResponse ddiQueryResponse = new DDIQueryResponse();
                ddiQueryResponse.result = response.result;
                ddiQueryResponse.errMsg = response.errMsg;
                return ddiQueryResponse;
            }
        } catch (Exception e) {
            upLoadLog("DDI_query_response", "edda查询入金结果",
                    e);
            return null;
        }
    }

    @Override
    public DeleteRegisterResponse deleteRegister(DeleteRegisterRequestParams request) {
        try {
            // Unlike most calls here, no internet_session is stamped, so the request goes out with
            // whatever the caller put in it.
            BaseModule response = sendXML("delete_register_response", request,
                    DataReceiveConfig.DELETE_REGISTER_RECEIVE_DATA_OVER);
            if (response instanceof DeleteRegisterResponse) {
                return (DeleteRegisterResponse) response;
            } else {
                DeleteRegisterResponse deleteRegisterResponse = new DeleteRegisterResponse();
                deleteRegisterResponse.result = response.result;
                deleteRegisterResponse.errMsg = response.errMsg;
                return deleteRegisterResponse;
            }
        } catch (Exception e) {
            upLoadLog("delete_register_response", "示例券商注销授权", e);
            return null;
        }
    }

    @Override
    public EddaApplyResponse eddaApply(EddaApplyRequestParams request) {
        try {
            request.extra.internet_session = AccountManager.getByBroker(mBrokerKey)
                    .getInternetSession();
            BaseModule response = sendXML("eDDA_apply_response", request,
                    DataReceiveConfig.EDDA_APPLY_RECEIVE_DATA_OVER);
            if (response instanceof EddaApplyResponse) {
                return (EddaApplyResponse) response;
            } else {
                EddaApplyResponse eddaApplyResponse = new EddaApplyResponse();
                eddaApplyResponse.result = response.result;
                eddaApplyResponse.errMsg = response.errMsg;
                return eddaApplyResponse;
            }
        } catch (Exception e) {
            upLoadLog("eDDA_apply_response",
                    "edda直接收款授权", e);
            return null;
        }
    }

    @Override
    public EddaQueryResponse eddaQuery(EddaQueryRequestParams request) {
        try {
            request.extra.internet_session = AccountManager.getByBroker(mBrokerKey)
                    .getInternetSession();
            BaseModule response = sendXML("eDDA_query_response", request,
                    DataReceiveConfig.EDDA_QUERY_RECEIVE_DATA_OVER);
            if (response instanceof EddaQueryResponse) {
                return (EddaQueryResponse) response;
            } else {
                EddaQueryResponse eddaQueryResponse = new EddaQueryResponse();
                eddaQueryResponse.result = response.result;
                eddaQueryResponse.errMsg = response.errMsg;
                return eddaQueryResponse;
            }
        } catch (Exception e) {
            upLoadLog("eDDA_query_response",
                    "edda查询授权结果", e);
            return null;
        }
    }

    @Override
    public TradeFeeInfo getFee(OrderReferenceRequestParams request) {
        try {
            request.extra.internet_session = AccountManager.getByBroker(mBrokerKey)
                    .getInternetSession();
            // 调用request并拿到结果
            BaseModule response = this.sendXML("order_reference_response",
                    request, DataReceiveConfig.ORDER_COMMISSON_RECEIVE_DATA_OVER);
            if (response instanceof TradeFeeInfo) {
                return (TradeFeeInfo) response;
            } else {
                TradeFeeInfo tradeFeeInfo = new TradeFeeInfo();
                tradeFeeInfo.result = response.result; // 返回result、errMsg
                tradeFeeInfo.errMsg = response.errMsg;
                return tradeFeeInfo;
            }

        } catch (Exception e) {
            upLoadLog("order_reference_response", "订单费用", e);
            return null;
        }
    }

    @Override
    public FPSApplyResponse fpsApply(FPSApplyRequestParams request) {
        try {
            request.extra.internet_session = AccountManager.getByBroker(mBrokerKey)
                    .getInternetSession();
            BaseModule response = this.sendXML("FPS_apply_response",
                    request, DataReceiveConfig.FPS_APPLY_RECEIVE_DATA_OVER);
            if (response instanceof FPSApplyResponse) {
                return (FPSApplyResponse) response;
            } else {
                FPSApplyResponse fpsApplyResponse = new FPSApplyResponse();
                fpsApplyResponse.result = response.result;
                fpsApplyResponse.errMsg = response.errMsg;
                return fpsApplyResponse;
            }
        } catch (Exception e) {
            upLoadLog("FPS_apply_response",
                    "fps出金", e);
            return null;
        }
    }

    @Override
    public FPSQueryResponse fpsQuery(FPSQueryRequestParams request) {
        try {
            request.extra.internet_session = AccountManager.getByBroker(mBrokerKey)
                    .getInternetSession();
            BaseModule response = this.sendXML("FPS_query_response", request,
                    DataReceiveConfig.FPS_QUERY_RECEIVE_DATA_OVER);
            if (response instanceof FPSQueryResponse) {
                return (FPSQueryResponse) response;
            } else {
                FPSQueryResponse fpsQueryResponse = new FPSQueryResponse();
                fpsQueryResponse.result = response.result;
                fpsQueryResponse.errMsg = response.errMsg;
                return fpsQueryResponse;
            }
        } catch (Exception e) {
            upLoadLog("FPS_query_response",
                    "fps出金记录", e);
            return null;
        }
    }

    @Override
    public TradeAccountInfo getAccountList(QueryAeSubAccountRequestParams request) {
        try {
            request.extra.internet_session = AccountManager.getByBroker(mBrokerKey)
                    .getInternetSession();
            BaseModule response = this.sendXML("query_ae_subaccount_response", request,
                    DataReceiveConfig.ACCOUNT_LIST_RECEIVE_DATA_OVER);
            if (response instanceof TradeAccountInfo) {
                return (TradeAccountInfo) response;
            } else {
                TradeAccountInfo acctInfo = new TradeAccountInfo();
                // The prefix marks which query failed. A null errMsg still concatenates, giving
                // "Account,null".
                acctInfo.errMsg = "Account," + response.errMsg;
                acctInfo.result = response.result;
                return acctInfo;
            }
        } catch (Exception e) {
            upLoadLog("query_ae_subaccount_response", "查询AE账户", e);
            return null;
        }
    }

    @Override
    public AccountCurrencyInfo getCurrencyInfo(CurrencyRequestParams request) {
        try {
            request.extra.internet_session = AccountManager.getByBroker(mBrokerKey)
                    .getInternetSession();
            BaseModule response = this.sendXML("currency_response",
                    request, DataReceiveConfig.MULTI_CASH_RECEIVE_DATA_OVER);
            if (response instanceof AccountCurrencyInfo) {
                return (AccountCurrencyInfo) response;
            } else {
                AccountCurrencyInfo accountCurrencyInfo = new AccountCurrencyInfo();
                // Same prefixing as getAccountList. A null errMsg becomes "CurrencyInfo,null".
                accountCurrencyInfo.errMsg = "CurrencyInfo," + response.errMsg;
                accountCurrencyInfo.result = response.result;
                return accountCurrencyInfo;
            }
        } catch (Exception e) {
            upLoadLog("currency_response",
                    "查询(多币种)", e);
            return null;
        }
    }

    @Override
    public BaseResponse execAddBankAccID(AddBankAccIDRequestParams request) {
        try {
            request.extra.internet_session = AccountManager.getByBroker(mBrokerKey)
                    .getInternetSession();
            BaseModule response = this.sendXML("add_bank_acc_id_response",
                    request, DataReceiveConfig.ADD_BANK_ACC_RECEIVE_DATA_OVER);
            // The reply to adding a bank account is read as a CashOutResponse, and any other reply
            // is wrapped in one. Callers that downcast the BaseResponse must therefore expect
            // CashOutResponse.
            if (response instanceof CashOutResponse) {
                return (CashOutResponse) response;
            } else {
                CashOutResponse cashOutResponse = new CashOutResponse();
                cashOutResponse.result = response.result;
                cashOutResponse.errMsg = response.errMsg;
                return cashOutResponse;
            }
        } catch (Exception e) {
            upLoadLog("add_bank_acc_id_response",
                    "新增出金银行账户", e);
            return null;
        }
    }


    /*****************************************************************
     * 入金出金接口列表
     *****************************************************************/

    @Override
    public BaseResponse execCashIOCancel(CashInOutCancelRequestParams request) {
        try {
            request.extra.internet_session = AccountManager.getByBroker(mBrokerKey)
                    .getInternetSession();
            BaseModule response = this.sendXML("cash_inout_cancel_response",
                    request, DataReceiveConfig.CASHIO_CANCEL_RECEIVE_DATA_OVER);
            // No wrapping here. A reply that is not a BaseResponse throws ClassCastException,
            // which the catch turns into null after logging.
            return (BaseResponse) response;
        } catch (Exception e) {
            upLoadLog("cash_inout_cancel_response", "撤销存取款指示",
                    e);
            return null;
        }
    }

    @Override
    public CashInResponse execCashIn(CashInRequestParams request) {
        try {
            request.extra.internet_session = AccountManager.getByBroker(mBrokerKey)
                    .getInternetSession();
            BaseModule response = this.sendXML("cash_in_response", request,
                    DataReceiveConfig.DEPOSIT_RECEIVE_DATA_OVER);
            if (response instanceof CashInResponse) {
                return (CashInResponse) response;
            } else {
                CashInResponse cashInResponse = new CashInResponse();
                cashInResponse.result = response.result;
                cashInResponse.errMsg = response.errMsg;
                return cashInResponse;
            }
        } catch (Exception e) {
            upLoadLog("cash_in_response", "存款指示", e);
            return null;
        }
    }

    @Override
    public CashOutResponse execCashOut(CashOutRequestParams request) {
        try {
            request.extra.internet_session = AccountManager.getByBroker(mBrokerKey)
                    .getInternetSession();
            BaseModule response = this.sendXML("cash_out_response", request,
                    DataReceiveConfig.DRAWINGS_RECEIVE_DATA_OVER);
            if (response instanceof CashOutResponse) {
                return (CashOutResponse) response;
            } else {
                CashOutResponse cashOutResponse = new CashOutResponse();
                cashOutResponse.result = response.result;
                cashOutResponse.errMsg = response.errMsg;
                return cashOutResponse;
            }
        } catch (Exception e) {
            upLoadLog("cash_out_response", "取款指示", e);
            return null;
        }
    }

    @Override
    public AccountCash getFundsInfo(CashRequestParams request) {
        try {
            request.extra.internet_session = AccountManager.getByBroker(mBrokerKey)
                    .getInternetSession();
            BaseModule response = this.sendXML("cash_response", request,
                    DataReceiveConfig.CASH_RECEIVE_DATA_OVER);
            if (response instanceof AccountCash) {
                return (AccountCash) response;
            } else {
                AccountCash accountCash = new AccountCash();
                accountCash.errMsg = response.errMsg;
                accountCash.result = response.result;
                return accountCash;
            }
        } catch (Exception e) {
            upLoadLog("cash_response",
                    "查询资金信息-6", e);
            return null;
        }
    }

    @Override
    public ExtendCaccResponse getExtendCacc(ExtendCaccRequestParams request) {
        try {
            // This request carries the account user name in ae instead of an internet_session.
            request.ae = AccountManager.getByBroker(mBrokerKey)
                    .getUserName();
            BaseModule response = this.sendXML("query_cacc_credit_response", request,
                    DataReceiveConfig.EXTEND_CACC_RECEIVE_DATA_OVER);
            if (response instanceof ExtendCaccResponse) {
                return (ExtendCaccResponse) response;
            } else {
                ExtendCaccResponse extendCaccResponse = new ExtendCaccResponse();
                extendCaccResponse.errMsg = response.errMsg;
                extendCaccResponse.result = response.result;
                return extendCaccResponse;
            }
        } catch (Exception e) {
            upLoadLog("query_cacc_credit_response", "查询追按金日数", e);
            return null;
        }
    }

    @Override
    public GetAuthListResponse getAuthList(GetAuthListRequestParams request) {
        try {
            GetAuthListResponse getAuthListResponse = new GetAuthListResponse();
            // The socket is reconnected before the auth list is requested. Only a reconnect result
            // of exactly "1" goes on to send. TextUtils.equals also tolerates a null result, which
            // counts as failure.
            BaseModule response = reConnectSocket("getAuthList");// 重连
            // 连接成功
            if (TextUtils.equals(response.result, "1")) {
                // Sent on the freshly reconnected socket. The reply is handled like the other
                // calls: the typed reply is returned as is, and anything else is reduced to result
                // and errMsg.
                BaseModule baseModule = sendXML("get_auth_list_response", request, DataReceiveConfig.GET_AUTH_LIST_RECEIVE_DATA_OVER);
                if (baseModule instanceof GetAuthListResponse) {
                    return (GetAuthListResponse) baseModule;
                } else {
                    GetAuthListResponse AuthListResponse = new GetAuthListResponse();
                    AuthListResponse.result = baseModule.result;
                    AuthListResponse.errMsg = baseModule.errMsg;
                    return AuthListResponse;
                }
            } else {
                // 连接失败，返回重连结果
                getAuthListResponse.result = response.result;
                // On reconnect failure, the reconnect outcome itself is returned, so the caller
                // sees why the connection failed, not an auth-list error.
                getAuthListResponse.errMsg = response.errMsg;
                return getAuthListResponse;
            }
        } catch (Exception e) {
            upLoadLog("get_auth_list_response", "示例券商获取验证列表", e);
            return null;
        }
    }

    @Override
    public GenerateTokenResponse getGenerateToken(GenerateTokenParams request) {
        try {
            request.extra.internet_session = AccountManager.getByBroker(mBrokerKey)
                    .getInternetSession();
            BaseModule response = this.sendXML("generate_token_response",
                    request, DataReceiveConfig.GENERATE_TOKEN_RECEIVE_DATA_OVER);
            if (response instanceof GenerateTokenResponse) {
                return (GenerateTokenResponse) response;
            } else {
                GenerateTokenResponse generateTokenResponse = new GenerateTokenResponse();
                generateTokenResponse.result = response.result;
                generateTokenResponse.errMsg = response.errMsg;
                return generateTokenResponse;
            }
        } catch (Exception e) {
            upLoadLog("generate_token_response",
                    "getGenerateToken", e);
            return null;
        }
    }

    @Override
    public BindDeviceListInfo getDeviceList(QueryDeviceListParams request) {
        try {
            request.extra.internet_session = AccountManager.getByBroker(mBrokerKey)
                    .getInternetSession();
            BaseModule response = this.sendXML("query_devicelist_response",
                    request, DataReceiveConfig.QUERY_DEVICE_LIST_RECEIVE_DATA_OVER);
            if (response instanceof BindDeviceListInfo) {
                return (BindDeviceListInfo) response;
            } else {
                BindDeviceListInfo bindDeviceListInfo = new BindDeviceListInfo();
                bindDeviceListInfo.errMsg = response.errMsg;
                bindDeviceListInfo.result = response.result;
                return bindDeviceListInfo;
            }
        } catch (Exception e) {
            upLoadLog("query_devicelist_response",
                    "设备列表", e);
            return null;
        }
    }

    @Override
    public ExtendApplyResponse getExtendApply(ExtendApplyRequestParams request) {
        try {
            // No session or user name is stamped, so the request is sent exactly as the caller
            // built it.
            BaseModule response = this.sendXML("extend_apply_response",
                    request, DataReceiveConfig.EXTEND_APPLY_RECEIVE_DATA_OVER);
            if (response instanceof ExtendApplyResponse) {
                return (ExtendApplyResponse) response;
            } else {
                ExtendApplyResponse extendApplyResponse = new ExtendApplyResponse();
                extendApplyResponse.errMsg = response.errMsg;
                extendApplyResponse.result = response.result;
                return extendApplyResponse;
            }
        } catch (Exception e) {
            upLoadLog("extend_apply_response",
                    "查询extend_apply接口", e);
            return null;
        }
    }

    @Override
    public int getHeartBeatCnt() {
        return heartBeatCnt;
    }

    /**
     * Blocks the calling thread, so it must not run on a thread that has to stay responsive.
     * Returns silently on timeout. Callers must check isReceiveOver afterwards to tell a reply
     * from a timeout. isReceiveOver must not be null, because the loop reads it before any catch
     * could apply.
     */
    public void execChallengeWaitData(DataReceiveConfig.Data_IsReceiveOver isReceiveOver, String acc) {
        try {
            long lBegintime = System.currentTimeMillis();
            long waitTime = 0;
            AppLogger.getLogger(TAG).debug("execChallengeWaitData() 开始等待:" + acc);
            // Two limits apply. The counted waitTime assumes each sleep lasts exactly 10 ms, and
            // the wall-clock check catches sleeps that overrun. If each sleep really takes 15 ms,
            // the wall clock passes 10000 ms after about 667 polls, well before the count reaches
            // 10000.
            while (!isReceiveOver.isReceiveOver && receiveChallengeDataTimeout > waitTime) {
                // Here the sleep comes before the count is raised. The loop still stops after the
                // same number of polls as execWaitData.
                Thread.sleep(10);
                waitTime += 10;
                long lNowTime = System.currentTimeMillis();
                if ((lNowTime - lBegintime) > receiveChallengeDataTimeout) {
                    AppLogger.getLogger(TAG).error("execChallengeWaitData() 响应超时:" + acc);
                    break;
                }
            }
        } catch (InterruptedException e) {
            // An interrupt ends the wait early. It is only logged, so the caller continues as
            // after a timeout.
            AppLogger.getLogger(TAG).error("execChallengeWaitData  :", e.getMessage());
        }
    }

    /**
     * Same contract as execChallengeWaitData, but bounded by receiveDataTimeout. It returns
     * without signalling a timeout, so the sender must inspect isReceiveOver or the received data
     * itself.
     */
    public void execWaitData(DataReceiveConfig.Data_IsReceiveOver isReceiveOver, String acc) {
        try {
            long lBegintime = System.currentTimeMillis();
            long waitTime = 0;
            AppLogger.getLogger(TAG).debug("execWaitData() 开始等待:" + acc);
            // A timeout of 0 or less skips the loop entirely, so the method returns at once even
            // when no reply has arrived.
            while (!isReceiveOver.isReceiveOver && receiveDataTimeout > waitTime) {
                // The count is raised before sleeping. With a 10000 ms timeout the loop condition
                // fails after 1000 polls, unless the wall-clock check ends it first.
                waitTime += 10;
                Thread.sleep(10);
                long lNowTime = System.currentTimeMillis();
                if ((lNowTime - lBegintime) > receiveDataTimeout) {
                    AppLogger.getLogger(TAG).error("execWaitData() 响应超时:" + acc);
                    break;
                }
            }
        } catch (InterruptedException e) {
            // An interrupt ends the wait early and is only logged. The caller proceeds as if the
            // wait had timed out.
            AppLogger.getLogger(TAG).error("execWaiteData  :", e.getMessage());
        }
    }
}
