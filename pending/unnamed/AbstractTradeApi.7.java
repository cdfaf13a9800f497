package unnamed;

import android.text.TextUtils;

import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.utils.NumberUtil;
import com.evdevan.comm.utils.system.AppHelper;
import com.fennoto.module.dataservice.R;
import com.fennoto.module.dataservice.socket.receive.DataReceiveConfig;
import com.fennoto.module.dataservice.socket.request.BaseRequestParams;
import com.fennoto.module.dataservice.socket.request.LoginRequestParams;
import com.fennoto.module.dataservice.socket.request.MaxSellRequestParams;
import com.fennoto.module.dataservice.socket.request.ResetPwdRequestParams;
import com.fennoto.module.dataservice.socket.request.RiskEvaluationRequestParams;
import com.fennoto.module.dataservice.socket.request.SendAuthRequestParams;
import com.fennoto.module.dataservice.socket.request.SetIpRestrictionRequestParams;
import com.fennoto.module.dataservice.socket.request.SetSessionTimeRequestParams;
import com.fennoto.module.dataservice.socket.request.UnLockRequestParams;
import com.fennoto.module.dataservice.socket.request.UnbindRequestParams;
import com.fennoto.module.dataservice.socket.response.BaseResponse;
import com.fennoto.module.dataservice.socket.response.MaxSellResponse;
import com.fennoto.module.dataservice.socket.response.ResetPwdResponse;
import com.fennoto.module.dataservice.socket.response.RiskEvaluationResponse;
import com.fennoto.module.dataservice.socket.response.SendAuthResponse;
import com.fennoto.module.dataservice.socket.response.TradeUserInfo;
import com.fennoto.module.dataservice.socket.response.UnbindResponse;
import com.fennoto.module.tradecomm.bean.BaseModule;
import com.fennoto.module.tradecomm.bean.market.TradeServerInfo;
import com.fennoto.module.tradecomm.xlog.server.TradeLogInfo;
import org.w3c.dom.Element;

/*
* 提供最基本的交易接口
* */

public abstract class AbstractTradeApi implements TradeSocketApi {
    public static String TAG = "cmsp";
    protected int msgnum = 0;
    public byte[] serviceDesKey = null;

    /**
     * 标识是否通过握手.
     */
    public boolean challengeSuccess = false;
    public TradeLogInfo uploadLogInfo = new TradeLogInfo();
    /**
     * 用于存放消息号和返回值的对应关系. Key = msgnum.
     */
    protected MsgNumResponseMap msgNumMap = new MsgNumResponseMap();

    public String mBrokerKey;
    public CmsSocketClient socket_conn;
    private int heartBeatCnt;

    /**
     * This is a post-increment, so the first call returns "Android_0" and the next returns
     * "Android_1".
     */
    public String setMsgNum() {
        return "Android_" + msgnum++;
    }

    /**
     * 清除之前缓存内存中的map(msgnum 作为唯一key).
     *
     * @param msgnum
     * @return
     */
    public BaseResponse removeMsgResponse(String msgnum) {
        BaseResponse baseResponse = (BaseResponse) msgNumMap.remove(getMsgNumTag(msgnum));
        return baseResponse;
    }

    /**
     * Only the exception's message is forwarded; the stack trace is not logged.
     */
    public void upLoadLog(String api, String result, Exception e) {
        upLoadLog(api, result, e.getMessage());
    }

    public void upLoadLog(String api, String errCode, String errMsg) {

        // Every log entry is prefixed with the ip:port of this broker's server.
        TradeServerInfo serverInfo = AccountSession2.getInstanceFor(mBrokerKey).getServerInfo();
        String serverIp = serverInfo.ip;
        int serverPort = serverInfo.port;
        String serverInfoTxt = "站点:" + serverIp + ":" + serverPort + ",";

        // tradeID is looked up only once and then reused for later logs from this instance.
        if (TextUtils.isEmpty(uploadLogInfo.tradeID)) {
            uploadLogInfo.tradeID = TradeSession.sessionByBroker(mBrokerKey).getUserName();
        }
        uploadLogInfo.apiName = api;
        uploadLogInfo.errorResult = errCode;
        // 站点信息组装.
        uploadLogInfo.errorMsg = serverInfoTxt + errMsg;
        AppLogger.forTag(TAG).logInfo(uploadLogInfo);
    }

    /**
     * Unlike most calls here, this returns an empty TradeUserInfo rather than null when an
     * exception occurs. A reply of another type has its result and message copied over.
     */
    @Override
    public TradeUserInfo verifyTokenCode(LoginRequestParams params) {
        TradeUserInfo tradeUserInfo = new TradeUserInfo();
        try {
            params.client_version = AppHelper.getApiVersionName(BaseApplication.baseContext);
            params.extra.internet_session = TradeSession.sessionByBroker(mBrokerKey)
                    .getInternetSession();
            BaseModule base = sendXML("login_response",
                    params, DataReceiveConfig.LOGIN_RECEIVE_DATA_OVER);
            if (base instanceof TradeUserInfo) {
                return (TradeUserInfo) base;
            } else {
                tradeUserInfo.result = base.result;
                tradeUserInfo.errMsg = base.errMsg;
            }
        } catch (Exception e) {
            upLoadLog("login_response", "验证码校验", e);
        }
        return tradeUserInfo;
    }

    /**
     * A reply of another type is copied into a new UnbindResponse; an exception gives null.
     */
    @Override
    public UnbindResponse unBindTokenCode(UnbindRequestParams params) {
        try {
            params.extra.internet_session = TradeSession.sessionByBroker(mBrokerKey)
                    .getInternetSession();
            BaseModule base = sendXML("unbind_response",
                    params, DataReceiveConfig.UNBIND_2FA_RECEIVE_DATA_OVER);
            if (base instanceof UnbindResponse) {
                return (UnbindResponse) base;
            } else {
                UnbindResponse res = new UnbindResponse();
                res.errMsg = base.errMsg;
                res.result = base.result;
                return res;
            }
        } catch (Exception e) {
            upLoadLog("unbind_response", "解除绑定:", e);
            return null;
        }

    }

    /**
     * No internet_session is attached here. Returns null on exception.
     */
    @Override
    public SendAuthResponse sendAuth(SendAuthRequestParams params) {

        try {
            BaseModule base = sendXML("send_auth_response",
                    params, DataReceiveConfig.SEND_AUTH_RECEIVE_DATA_OVER);
            if (base instanceof SendAuthResponse) {
                return (SendAuthResponse) base;
            } else {
                SendAuthResponse res = new SendAuthResponse();
                res.result = base.result;
                res.errMsg = base.errMsg;
                return res;
            }

        } catch (Exception e) {
            upLoadLog("send_auth_response", "示例券商发送授权结果", e);
        }

        return null;
    }

    /**
     * The session is attached before sending; an exception gives null.
     */
    @Override
    public RiskEvaluationResponse riskEvaluation(
            RiskEvaluationRequestParams params) {
        try {
            params.extra.internet_session = TradeSession.sessionByBroker(mBrokerKey)
                    .getInternetSession();
            BaseModule base = sendXML(
                    "risk_evaluation_response", params,
                    DataReceiveConfig.RISK_EVALUATION_RECEIVE_DATA_OVER);

            if (base instanceof RiskEvaluationResponse) {
                return (RiskEvaluationResponse) base;
            } else {
                RiskEvaluationResponse res = new RiskEvaluationResponse();
                res.result = base.result;
                res.errMsg = base.errMsg;
                return res;
            }

        } catch (Exception e) {
            upLoadLog("risk_evaluation_response", "风险评测", e);
        }
        return null;
    }

    /**
     * The raw sendXML response is returned without type conversion; an exception gives null.
     */
    @Override
    public BaseResponse setIpRestriction(
            SetIpRestrictionRequestParams params) {
        try {
            return sendXML(
                    "set_ip_restriction_response", params,
                    DataReceiveConfig.SET_IP_RESTRICTION_RECEIVE_DATA_OVER);
        } catch (Exception e) {
            upLoadLog("set_ip_restriction_response", "设置IP限制提示状态", e
                    .getMessage());
        }

        return null;
    }

    /**
     * Error messages are prefixed with "sellMax," so they can be traced to this call.
     */
    @Override
    public MaxSellResponse sellMax(MaxSellRequestParams params) {
        try {
            BaseModule base = sendXML("max_sell_response",
                    params, DataReceiveConfig.MAX_SELL_RECEIVE_DATA_OVER);
            if (base instanceof MaxSellResponse) {
                return (MaxSellResponse) base;
            } else {
                MaxSellResponse res = new MaxSellResponse();
                res.errMsg = "sellMax," + base.errMsg;
                res.result = base.result;
                return res;
            }

        } catch (Exception e) {
            upLoadLog("max_sell_response", "最大可卖", e);
        }
        return null;
    }

    /**
     * Returns null on exception.
     */
    @Override
    public BaseResponse setSessionTime(SetSessionTimeRequestParams params) {
        try {
            params.extra.internet_session = TradeSession.sessionByBroker(mBrokerKey)
                    .getInternetSession();
            return sendXML("set_session_time_response",
                    params, DataReceiveConfig.SET_SESSION_TIME_RECEIVE_DATA_OVER);
        } catch (Exception e) {
            upLoadLog("set_session_time_response", "session时长设置",
                    e.getMessage());
        }
        return null;
    }

    @Override
    public BaseResponse unLock(UnLockRequestParams params) {
        try {
            return sendXML("unlock_response", params,
                    DataReceiveConfig.UNLOCK_RECEIVE_DATA_OVER);
        } catch (Exception e) {
            upLoadLog("unlock_response", "账户解锁", e);
        }
        return null;
    }

    /**
     * The connection is re-established first. If that does not return "1", its result and message
     * are returned and no reset request is sent. On exception an empty response is returned, not
     * null.
     */
    @Override
    public ResetPwdResponse resetPwd(ResetPwdRequestParams params) {
        ResetPwdResponse resetPwdResponse = new ResetPwdResponse();
        try {
            BaseModule base = reConnectSocket("resetPwd");
            if (!TextUtils.equals(base.result, "1")) {
                resetPwdResponse.result = base.result;
                resetPwdResponse.errMsg = base.errMsg;
                return resetPwdResponse;
            }
            params.extra.internet_session = TradeSession.sessionByBroker(mBrokerKey)
                    .getInternetSession();
            base = sendXML("reset_pwd_response", params,
                    DataReceiveConfig.RESET_PWD_RECEIVE_DATA_OVER);
            if (base instanceof ResetPwdResponse) {
                return (ResetPwdResponse) base;
            } else {
                resetPwdResponse.errMsg = "resetPwd," + base.errMsg;
                resetPwdResponse.result = base.result;
                return resetPwdResponse;
            }
        } catch (Exception e) {
            upLoadLog("reset_pwd_response", "重置密码:", e);
        }

        return resetPwdResponse;
    }

    @Override
    public byte[] serviceDesKey() {
        return serviceDesKey;
    }

    @Override
    public void sendPingSocket(int cCnt) {
        // Nothing is sent in offline mock mode or while heartbeats are switched off.
        if (!isServerOfflineMockEnabled()) {
	        if (!AccountSession2.getInstance().heartbeatEnabled) {
		        AppLogger.forTag(TAG).warn("心跳检测未开启,不发送心跳");
		        return;
	        }
	        // The heartbeat packet is 10 bytes, laid out at offsets 0, 4 and 6: a 4-byte field
	        // holding 10 (equal to the packet length), a 2-byte type 10012, and a 4-byte count
	        // taken from cCnt.
	        byte[] headBytes = NumberUtil.intToByteArray(10, 4);
	        byte[] typeBytes = NumberUtil.intToByteArray(10012, 2);
	        byte[] cntBytes = NumberUtil.intToByteArray(cCnt, 4);
	        byte[] content = new byte[6 + 4];
	        NumberUtil.arrayCopy(headBytes, content, 0);
	        NumberUtil.arrayCopy(typeBytes, content, 4);
	        NumberUtil.arrayCopy(cntBytes, content, 6);
	        // The counter grows only for packets actually sent; setHeartBeatCnt overwrites it.
	        if (isConnect()) {
		        socket_conn.send(content);
		        heartBeatCnt++;
		        AppLogger.forTag(TAG).verbose("正在发送心跳--" + heartBeatCnt);
	        }
        }
    }

    @Override
    public void setHeartBeatCnt(int cnt) {
        heartBeatCnt = cnt;
    }

    /**
     * Sends one request and blocks until its reply arrives or the wait ends. When the socket is
     * closed it returns at once without sending. Callers always get a response object, except
     * through exceptions. Failure shows in result, where "1" means success.
     */
    public BaseResponse sendXML(String api, BaseRequestParams params,
                                DataReceiveConfig.Data_IsReceiveOver data_ReceiveOver) throws Exception {
        // In offline mock mode the common params are still added. There is no connection check,
        // packaging or socket send.
        if (isServerOfflineMockEnabled()) {
            addCommParams(api, params);
            BaseResponse mockResponse = dispatchServerOfflineMockResponse(api,
                    params, data_ReceiveOver);
            return mockResponse;
        }

        BaseResponse baseResponse = new BaseResponse();
        // Without a connection nothing is sent, and the caller gets local_error_6 instead of an
        // exception.
        if (!isConnect()) {
            baseResponse.brokerKey = mBrokerKey;
            baseResponse.result = "local_error_6";
            baseResponse.errMsg =
                    ResourceUtils.getString2(R.string.btrade_error_code_11);
            String errMsg = "检测到socket未连接,挑战状态 = " + challengeSuccess;
            upLoadLog(api, baseResponse.result, errMsg);
            return baseResponse;
        }
        addCommParams(api, params);
        String xml = XmlHelper.toXml(params);
        byte[] data = commonMakePackage(this.serviceDesKey, xml);
        // The placeholder is registered under msgnum before sending, so a reply that comes back
        // quickly already has an entry to fill.
        addResponeMap(params.msgnum, baseResponse, null);
        // The flag is reset before sending so that a value left over from an earlier request
        // cannot end this wait early.
        data_ReceiveOver.isReceiveOver = false;
        data_ReceiveOver.reqMsgNum = params.msgnum;

        if ("reconnect_response".equals(api)) {
            AppLogger.forTag(TAG).info(
                    "CMSP_SEND reconnect_enqueue,request=" + params.msgnum
                            + ",conn=" + System.identityHashCode(socket_conn)
                            + ",packet=" + System.identityHashCode(data)
                            + ",bytes=" + (data == null ? -1 : data.length)
                            + ",challenge=" + challengeSuccess);
        }
        socket_conn.send(data);
        AppLogger.forTag(TAG).debug(xml);


        // Logout does not wait for a reply. After 800 ms the request is marked finished before
        // execWaitData is called.
        if (TextUtils.equals(api, "logout_response")) {
            Thread.sleep(800L);
            data_ReceiveOver.isReceiveOver = true;
        }
        this.execWaitData(data_ReceiveOver, params.msgnum);
        // If the flag is still false after waiting, the request is treated as a timeout
        // (local_error_9). The map entry is replaced so the removal below finds that error.
        if (!data_ReceiveOver.isReceiveOver) {
            baseResponse.result = "local_error_9";
            baseResponse.errMsg = ErrorCodeMapper.getInstance().mapCode(baseResponse.result);
            addResponeMap(params.msgnum, baseResponse, data_ReceiveOver);
        }

        // Removing the entry keeps the map from growing. A missing entry becomes local_error_11,
        // so the method never returns null here.
        baseResponse = (BaseResponse) msgNumMap.remove(getMsgNumTag(params.msgnum));
        if (baseResponse == null) {
            AppLogger.forTag(TAG).error(
                    "baseResponse == null, msgNumMap " + "没有找到对应的Key,"
                            + params.msgnum);
            BaseResponse baseResponse2 = new BaseResponse();
            baseResponse2.result = "local_error_11";
            baseResponse = baseResponse2;
        }
        baseResponse.brokerKey = mBrokerKey;
        getMockDispatcher().dispatch(api, baseResponse);
        // Any result other than "1" is an error. A blank message is filled in from the code mapper
        // before logging. The log is written under the message number, not the api name.
        if (!TextUtils.equals(baseResponse.result, "1")) {
            String errMsg = baseResponse.errMsg;
            if (TextUtils.isEmpty(errMsg)) {
                errMsg = ErrorCodeMapper.getInstance().mapCodeWithMessage(baseResponse.result, baseResponse.errMsg);
            }
            baseResponse.errMsg = errMsg;
            upLoadLog(params.msgnum, baseResponse.result, errMsg);
            // 捕获错误码前, 先上传log日志.
            handleResultCode(baseResponse);
        }
        TradeApiReport(params.msgnum, baseResponse, xml);
        return baseResponse;
    }

    @Override
    public abstract byte[] challenge_info();

    @Override
    public abstract byte[] commonMakePackage(byte[] key, String content);

    public abstract boolean handleResponse(Element element, String content);

    public abstract void handleResultCode(BaseResponse response);

    @Override
    public abstract void sendChangeInfo(byte[] data);

}
