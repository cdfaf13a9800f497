package unnamed;

import android.text.TextUtils;

import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.utils.system.AppHelper;
import com.fennoto.module.dataservice.socket.receive.DataReceiveConfig;
import com.fennoto.module.dataservice.socket.request.CashIORequestParams;
import com.fennoto.module.dataservice.socket.request.ChangePwdRequestParams;
import com.fennoto.module.dataservice.socket.request.CheckBullBearWarrantOrderAlreadyParams;
import com.fennoto.module.dataservice.socket.request.CurrencyExchangeRequestParams;
import com.fennoto.module.dataservice.socket.request.IPOApplyRequestParams;
import com.fennoto.module.dataservice.socket.request.IpoApplyCheckRequestParams;
import com.fennoto.module.dataservice.socket.request.LoginRequestParams;
import com.fennoto.module.dataservice.socket.request.LoginTradeRequestParams;
import com.fennoto.module.dataservice.socket.request.LogoutRequestParams;
import com.fennoto.module.dataservice.socket.request.ModifyEddaLimitRequestParams;
import com.fennoto.module.dataservice.socket.request.ModifyOrderRequestParams;
import com.fennoto.module.dataservice.socket.request.OtpTicketVerificationRequestParams;
import com.fennoto.module.dataservice.socket.request.PasswordCheckRequestParams;
import com.fennoto.module.dataservice.socket.request.PlaceOrderCheckRequestParams;
import com.fennoto.module.dataservice.socket.request.PlaceOrderExRequestParams;
import com.fennoto.module.dataservice.socket.request.PlaceOrderRequestParams;
import com.fennoto.module.dataservice.socket.request.PreResetPwdRequestParams;
import com.fennoto.module.dataservice.socket.request.QueryBankAccountRequestParams;
import com.fennoto.module.dataservice.socket.response.BaseResponse;
import com.fennoto.module.dataservice.socket.response.CashIORecordInfo;
import com.fennoto.module.dataservice.socket.response.ChangePwdResponse;
import com.fennoto.module.dataservice.socket.response.CheckBullBearWarrantOrderAlreadyResp;
import com.fennoto.module.dataservice.socket.response.EIPOApplyResponse;
import com.fennoto.module.dataservice.socket.response.IpoApplyCheckResponse;
import com.fennoto.module.dataservice.socket.response.LoginTradeResponse;
import com.fennoto.module.dataservice.socket.response.ModifyEddaLimitResponse;
import com.fennoto.module.dataservice.socket.response.OtpTicketVerificationResponse;
import com.fennoto.module.dataservice.socket.response.PasswordCheckResponse;
import com.fennoto.module.dataservice.socket.response.PlaceOrderCheckResponse;
import com.fennoto.module.dataservice.socket.response.PreResetPwdResponse;
import com.fennoto.module.dataservice.socket.response.TradeOrderResult;
import com.fennoto.module.dataservice.socket.response.TradeSavingGetBankInfo;
import com.fennoto.module.dataservice.socket.response.TradeUserInfo;
import com.fennoto.module.tradecomm.bean.BaseModule;
import com.fennoto.module.tradecomm.xlog.server.TradeLogInfo;

/**
 * Shared request methods for the trade socket API. One instance serves the broker named by
 * mBrokerKey and keeps its own connection, message numbering and heartbeat count.
 */
public abstract class AbstractTradeApi implements TradeSocketApi {

    public SocketConnection socket_conn;
    protected int msgnum = 0;
    public String mBrokerKey;
    public boolean challengeSuccess = false;//质询是否成功
    public TradeLogInfo uploadLogInfo = new TradeLogInfo();

    /**
     * Each request copies the broker's internet session into params, sends it and waits on its own
     * receive-over config. The same response tag is reused as the log tag.
     */
    @Override
    public EIPOApplyResponse ipoAdd(IPOApplyRequestParams params) {
        try {
            params.extra.internet_session = TradeUserSession.getByBroker(mBrokerKey).getInternetSession();
            BaseModule base = sendXML("ipo_apply_response", params, DataReceiveConfig.EIPO_ORDER_RECEIVE_DATA_OVER);
            if (base instanceof EIPOApplyResponse) {
                return (EIPOApplyResponse) base;
            } else {
                EIPOApplyResponse eipo_apply_result = new EIPOApplyResponse();
                eipo_apply_result.result = base.result;
                eipo_apply_result.errMsg = base.errMsg;
                return eipo_apply_result;
            }
        } catch (Exception e) {
            upLoadLog("ipo_apply_response", "IPO申购", e);
        }
        return null;
    }

    @Override
    public IpoApplyCheckResponse ipoApplyCheck(IpoApplyCheckRequestParams params) {
        try {
            params.extra.internet_session = TradeUserSession.getByBroker(mBrokerKey).getInternetSession();
            BaseModule base = sendXML("ipo_apply_check_response", params, DataReceiveConfig.IPO_APPLY_CHECK_RECEIVE_DATA_OVER);
            if (base instanceof IpoApplyCheckResponse) {
                return (IpoApplyCheckResponse) base;
            } else {
                IpoApplyCheckResponse ipoApplyCheckResponse = new IpoApplyCheckResponse();
                ipoApplyCheckResponse.result = base.result;
                ipoApplyCheckResponse.errMsg = base.errMsg;
                return ipoApplyCheckResponse;
            }
        } catch (Exception e) {
            upLoadLog("ipo_apply_check_response", "ipo认购确认检查", e);
        }
        return null;
    }

    /**
     * Decided entirely by the mock dispatcher; isConnect relies on it.
     */
    public boolean isServerOfflineMockEnabled() {
        return getMockDispatcher().isOfflineMockEnabled();
    }

    @Override
    public boolean isConnect() {
        // In offline mock mode the connection always counts as up, whatever the state of
        // socket_conn.
        if (isServerOfflineMockEnabled()) {
            return true;
        }
        // A connected socket is not enough; the challenge must also have succeeded.
        if (socket_conn == null || !socket_conn.isSocketConnected() || !challengeSuccess) {
            return false;
        } else {
            return true;
        }
    }

    private int heartBeatCnt;

    // Assign the broker name to this socket api to operate with the appropriate broker
    @Override
    public TradeUserInfo login(String brokerName, LoginRequestParams loginRequestParams) {
        // The heartbeat count starts again at 0 on each login and logout.
        heartBeatCnt = 0;
        // Every later request finds its session through this key, so login has to run before other
        // requests on this instance.
        mBrokerKey = brokerName;
        uploadLogInfo.tradeID = loginRequestParams.userid;
        TradeUserInfo loginInfoResult = new TradeUserInfo();
        try {
            BaseModule loginInfoBase = reConnectSocket("login");
            // reConnectSocket reports success as result "1". Any other result is handed back as
            // the login result, and the login request is never sent.
            if (!TextUtils.equals(loginInfoBase.result, "1")) {
                loginInfoResult.result = loginInfoBase.result;
                loginInfoResult.errMsg = loginInfoBase.errMsg;
                upLoadLog("Login-reConnectSocket", loginInfoResult.result + "", loginInfoResult.errMsg + "");
                return loginInfoResult;
            }
            // The message number is set before the business fields. Logout resets msgnum to 0 and
            // clears msgNumMap, so numbering starts again with each session.
            loginRequestParams.msgnum = setMsgNum();
            // 后续是业务信息
            loginRequestParams.language = LanguageUtils.getLanguage().toUpperCase();
            loginRequestParams.encoding = "UTF8";
            loginRequestParams.terminal_type = "ANDROID";
            // A client_version set by the caller is kept. Only an empty one falls back to the
            // app's version name.
            loginRequestParams.client_version = TextUtils.isEmpty(loginRequestParams.client_version) ? AppHelper.getApiVersionName(BaseApplication.baseContext)
                    : loginRequestParams.client_version;
            loginRequestParams.extra.new_version = "1";
            loginRequestParams.extra.os_version = DeviceUtils.getOsVersion();
            // This is sent as "international" when BaseConfig.isIxneLia8() is true and as "normal"
            // otherwise.
            loginRequestParams.extra.app_version = (BaseConfig.isIxneLia8()) ? "international" : "normal";
            if (!TextUtils.isEmpty(loginInfoResult.internet_expiry_time)) {
                loginRequestParams.extra.internet_expiry_time = loginInfoResult.internet_expiry_time;
            }

            // The flag is cleared before sending so that waiting on it does not pick up the state
            // left by an earlier login reply.
            DataReceiveConfig.LOGIN_RECEIVE_DATA_OVER.isReceiveOver = false;
            BaseModule base = sendXML("login_response", loginRequestParams, DataReceiveConfig.LOGIN_RECEIVE_DATA_OVER);
            if (base instanceof TradeUserInfo) {
                loginInfoResult = (TradeUserInfo) base;
            } else {
                loginInfoResult.result = base.result;
                loginInfoResult.errMsg = base.errMsg;
            }
            if (base != null) {
                upLoadLog("login", loginInfoResult.result, loginInfoResult.errMsg);
            }
        } catch (ConfigException2 e) {
            loginInfoResult.result = "local_error_5";
            loginInfoResult.errMsg = ErrorMessageManager.getInstance().getMessage(loginInfoResult.result);
            upLoadLog("LoginConnectionException", loginInfoResult.result, e.getMessage());
        } catch (Exception e) {
            upLoadLog("LoginException", "login", e.getMessage());
        }
        // Unlike the other requests, login never returns null.
        return loginInfoResult;
    }

    @Override
    public LoginTradeResponse loginTrade(LoginTradeRequestParams params) {
        try {
            params.extra.internet_session = TradeUserSession.getByBroker(mBrokerKey).getInternetSession();
            BaseModule base = sendXML("login_trade_response", params, DataReceiveConfig.LOGGIN_TRADE_RECEIVE_DATA_OVER);
            if (base instanceof LoginTradeResponse) {
                // Only a reply of the expected type is logged. A rewrapped reply is returned
                // without a log entry.
                LoginTradeResponse loginTradeResponse = (LoginTradeResponse) base;
                upLoadLog("loginTrade", loginTradeResponse.result, loginTradeResponse.errMsg);
                return loginTradeResponse;
            } else {
                LoginTradeResponse loginTradeResponse = new LoginTradeResponse();
                loginTradeResponse.errMsg = base.errMsg;
                loginTradeResponse.result = base.result;
                return loginTradeResponse;
            }
        } catch (Exception e) {
            upLoadLog("login_trade_response", "android-6", e.getMessage());
        }
        return null;
    }

    @Override
    public void logout(LogoutRequestParams params) {
        heartBeatCnt = 0;
        // Login state is dropped before anything is sent, so it stays logged out even if sending
        // the logout or closing the socket throws.
        TradeUserSession.getByBroker(mBrokerKey).updateLoginState(false, "退出登录");
        try {
            params.extra.internet_session = TradeUserSession.getByBroker(mBrokerKey).getInternetSession();
            // The logout message is sent only while the account session is logged in and the
            // connection is up.
            if (AccountSession2.getInstance().loggedIn) {// 收到登出进来的需要判断是否登陆
                if (isConnect()) {
                    sendXML("logout_response", params, DataReceiveConfig.LOGOUT_RECEIVE_DATA_OVER);
                } else {
                    // Returning here still runs the finally block, so user info, msgnum and
                    // msgNumMap are reset even though the socket is left open and no logout
                    // message is sent.
                    return;
                }
            }
            // This is reached when not logged in, or after the logout was sent; in both cases the
            // socket is closed.
            if (socket_conn != null) {
                socket_conn.closeAll2();
            }
        } catch (Exception e) {
            upLoadLog("logout_response", "登出:", e);
        } finally {
            TradeUserSession.getByBroker(mBrokerKey).setUserInfo(new TradeUserInfo());
            msgnum = 0;
            msgNumMap.clear();
        }
    }

    @Override
    public ModifyEddaLimitResponse modifyEddaLimit(ModifyEddaLimitRequestParams params) {
        try {
            params.extra.internet_session = TradeUserSession.getByBroker(mBrokerKey).getInternetSession();
            BaseModule base = sendXML("modify_eDDA_limit_response", params, DataReceiveConfig.MODIFY_EDDA_LIMIT_RECEIVE_DATA_OVER);
            if (base instanceof ModifyEddaLimitResponse) {
                return (ModifyEddaLimitResponse) base;
            } else {
                ModifyEddaLimitResponse modify_eDDA_response = new ModifyEddaLimitResponse();
                modify_eDDA_response.result = base.result;
                modify_eDDA_response.errMsg = base.errMsg;
                return modify_eDDA_response;
            }
        } catch (Exception e) {
            upLoadLog("modify_eDDA_limit_response", "修改单笔限额", e);
        }
        return null;
    }

    @Override
    public TradeOrderResult modifyOrder(ModifyOrderRequestParams params) {
        try {
            params.extra.internet_session = TradeUserSession.getByBroker(mBrokerKey).getInternetSession();
            BaseModule base = sendXML("modify_order_response", params, DataReceiveConfig.MODIFY_ORDER_RECEIVE_DATA_OVER);
            if (base instanceof TradeOrderResult) {
                return (TradeOrderResult) base;
            } else {
                TradeOrderResult modify_order_result = new TradeOrderResult();
                modify_order_result.result = base.result;
                modify_order_result.errMsg = base.errMsg;
                return modify_order_result;
            }
        } catch (Exception e) {
            upLoadLog("modify_order_response", "改单", e);
        }
        return null;
    }

    /**
     * 修改登录密码
     */
    @Override
    public ChangePwdResponse modPass(ChangePwdRequestParams params) {
        try {
            params.extra.internet_session = TradeUserSession.getByBroker(mBrokerKey).getInternetSession();
            BaseModule base = sendXML("change_password_response", params, DataReceiveConfig.MODIFY_PWD_RECEIVE_DATA_OVER);
            if (base instanceof ChangePwdResponse) {
                return (ChangePwdResponse) base;
            } else {
                ChangePwdResponse change_password_result = new ChangePwdResponse();
                change_password_result.result = base.result;
                change_password_result.errMsg = base.errMsg;
                return change_password_result;
            }
        } catch (Exception e) {
            upLoadLog("change_password_response", "修改密码", e);
        }
        return null;
    }

    @Override
    public OtpTicketVerificationResponse otpTicketVerification(OtpTicketVerificationRequestParams params) {
        try {
            params.extra.internet_session = TradeUserSession.getByBroker(mBrokerKey).getInternetSession();
            BaseModule base = sendXML("otpTicket_Verification_response", params, DataReceiveConfig.OTPTICKET_VERIFICATION_RECEIVE_DATA_OVER);
            if (base instanceof OtpTicketVerificationResponse) {
                return (OtpTicketVerificationResponse) base;
            } else {
                OtpTicketVerificationResponse otp_ticket_verification_result = new OtpTicketVerificationResponse();
                otp_ticket_verification_result.result = base.result;
                otp_ticket_verification_result.errMsg = base.errMsg;
                return otp_ticket_verification_result;
            }
        } catch (Exception e) {
            upLoadLog("otpTicket_Verification_response", "确认验证码", e);
        }
        return null;
    }

    @Override
    public PasswordCheckResponse passwordCheck(PasswordCheckRequestParams params) {
        try {
            BaseModule base = sendXML("password_check_response", params, DataReceiveConfig.PASSWORD_CHECK_RECEIVE_DATA_OVER);
            if (base instanceof PasswordCheckResponse) {
                return (PasswordCheckResponse) base;
            } else {
                PasswordCheckResponse password_check_result = new PasswordCheckResponse();
                password_check_result.errMsg = base.errMsg;
                password_check_result.result = base.result;
                return password_check_result;
            }
        } catch (Exception e) {
            upLoadLog("password_check_response", "订单校验", e);
        }
        return null;
    }

    @Override
    public TradeOrderResult placeOrder(PlaceOrderRequestParams params) {
        try {
            params.extra.internet_session = TradeUserSession.getByBroker(mBrokerKey).getInternetSession();
            BaseModule base = sendXML("place_order_response", params, DataReceiveConfig.PLACE_ORDER_RECEIVE_DATA_OVER);
            if (base instanceof TradeOrderResult) {
                return (TradeOrderResult) base;
            } else {
                TradeOrderResult placeOrderResult = new TradeOrderResult();
                placeOrderResult.errMsg = base.errMsg;
                placeOrderResult.result = base.result;
                return placeOrderResult;
            }
        } catch (Exception e) {
            upLoadLog("place_order_response", "下单", e);
        }
        return null;
    }

    @Override
    public PlaceOrderCheckResponse placeOrderCheck(PlaceOrderCheckRequestParams params) {
        try {
            params.extra.internet_session = TradeUserSession.getByBroker(mBrokerKey).getInternetSession();
            BaseModule base = sendXML("place_order_check_response", params, DataReceiveConfig.PLACE_ORDER_CHECK_RECEIVE_DATA_OVER);
            if (base instanceof PlaceOrderCheckResponse) {
                return (PlaceOrderCheckResponse) base;
            } else {
                PlaceOrderCheckResponse placeOrderCheckResponse = new PlaceOrderCheckResponse();
                placeOrderCheckResponse.errMsg = base.errMsg;
                placeOrderCheckResponse.result = base.result;
                return placeOrderCheckResponse;
            }
        } catch (Exception e) {
            upLoadLog("place_order_check_response", "下单校验", e);
        }
        return null;
    }

    /**
     * The reply is returned as sendXML gives it, without rewrapping into a typed response.
     */
    @Override
    public BaseResponse placeOrderEx(PlaceOrderExRequestParams params) {
        try {
            params.extra.internet_session = TradeUserSession.getByBroker(mBrokerKey).getInternetSession();
            BaseResponse base = sendXML("place_order_ex_response", params, DataReceiveConfig.PLACE_ORDER_EX_RECEIVE_DATA_OVER);
            return base;
        } catch (Exception e) {
            upLoadLog("place_order_ex_response", "通用下单", e);
        }
        return null;
    }

    @Override
    public PreResetPwdResponse preResetPwd(PreResetPwdRequestParams preResetPwdRequestParams) {
        PreResetPwdResponse response = new PreResetPwdResponse();
        try {
            // Opens the connection itself, as login does, and stops with the reconnect result
            // unless it is "1".
            BaseModule base = reConnectSocket("preResetPwd");
            if (!TextUtils.equals(base.result, "1")) {
                response.result = base.result;
                response.errMsg = base.errMsg;
                return response;
            }

            BaseModule result = sendXML("pre_reset_pwd_response", preResetPwdRequestParams, DataReceiveConfig.PRE_RESET_PWD_RECEIVE_DATA_OVER);
            if (result instanceof PreResetPwdResponse) {
                return (PreResetPwdResponse) result;
            } else {
                // The error text is prefixed with "preResetPwd," to show which request produced
                // it.
                response.errMsg = "preResetPwd," + result.errMsg;
                response.result = result.result;
                return response;
            }
        } catch (Exception e) {
            upLoadLog("pre_reset_pwd_response", "校验身份ID:", e);
        }
        // After an exception this returns the response object rather than null; it holds only a
        // reconnect error, if one was copied in.
        return response;
    }

    @Override
    public TradeSavingGetBankInfo queryBankList(QueryBankAccountRequestParams params) {
        try {
            params.extra.internet_session = TradeUserSession.getByBroker(mBrokerKey).getInternetSession();
            BaseModule base = sendXML("query_bank_account_response", params, DataReceiveConfig.BANK_LIST_RECEIVE_DATA_OVER);
            if (base instanceof TradeSavingGetBankInfo) {
                return (TradeSavingGetBankInfo) base;
            } else {
                TradeSavingGetBankInfo trade_saving_get_bank_info = new TradeSavingGetBankInfo();
                trade_saving_get_bank_info.result = base.result;
                trade_saving_get_bank_info.errMsg = base.errMsg;
                return trade_saving_get_bank_info;
            }
        } catch (Exception e) {
            upLoadLog("query_bank_account_response", "获取银行列表", e);
        }
        return null;
    }

    /**
     * 查询 牛熊证/窝轮 是否 首次下单
     */
    @Override
    public CheckBullBearWarrantOrderAlreadyResp queryBullBearWarrantOrderAlready(CheckBullBearWarrantOrderAlreadyParams params) {
        try {
            params.extra.internet_session = TradeUserSession.getByBroker(mBrokerKey).getInternetSession();
            BaseModule base = sendXML("bbc_check_response", params, DataReceiveConfig.BBC_CHECK_RECEIVE_DATA_OVER);
            if (base instanceof CheckBullBearWarrantOrderAlreadyResp) {
                return (CheckBullBearWarrantOrderAlreadyResp) base;
            } else {
                CheckBullBearWarrantOrderAlreadyResp checkBullBearWarrantOrderAlreadyResp = new CheckBullBearWarrantOrderAlreadyResp();
                checkBullBearWarrantOrderAlreadyResp.result = base.result;
                checkBullBearWarrantOrderAlreadyResp.errMsg = base.errMsg;
                return checkBullBearWarrantOrderAlreadyResp;
            }
        } catch (Exception e) {
            upLoadLog("bbc_check_response", "查询 牛熊证 窝轮 是否 首次下单", e);
        }
        return null;
    }

    /**
     * 查询存取款记录流水
     */
    @Override
    public CashIORecordInfo queryCashIORecord(CashIORequestParams params) {
        try {
            params.extra.internet_session = TradeUserSession.getByBroker(mBrokerKey).getInternetSession();
            BaseModule base = sendXML("cashio_response", params, DataReceiveConfig.QUERY_HIS_TRANSFER_RECEIVE_DATA_OVER);
            if (base instanceof CashIORecordInfo) {
                return (CashIORecordInfo) base;
            } else {
                CashIORecordInfo cash_io_record_info = new CashIORecordInfo();
                cash_io_record_info.result = base.result;
                cash_io_record_info.errMsg = base.errMsg;
                return cash_io_record_info;
            }
        } catch (Exception e) {
            upLoadLog("cashio_response", "存取款记录", e);
        }
        return null;
    }


    @Override
    public BaseResponse queryCcyExchange(CurrencyExchangeRequestParams currencyExchangeRequestParams) {
        try {
            currencyExchangeRequestParams.extra.internet_session = TradeUserSession.getByBroker(mBrokerKey).getInternetSession();
            BaseResponse base = sendXML("currency_exchange_response", currencyExchangeRequestParams, DataReceiveConfig.CcyExchange_RECEIVE_DATA_OVER);
            return base;
        } catch (Exception e) {
            upLoadLog("currency_exchange_response", "币种兑换", e);
        }
        return null;
    }

    /**
     * Cleared on logout together with the reset of msgnum.
     */
    protected MsgNumResponseMap msgNumMap = new MsgNumResponseMap();
}
