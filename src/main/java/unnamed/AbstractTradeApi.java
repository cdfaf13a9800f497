/*
 * Runs a blocking request and reply trading protocol over one socket. Each API method stamps
 * session data onto its request and calls sendXML, which fills the common fields and a unique
 * msgnum, frames the XML through the subclass, sends it and polls a per-API Data_IsReceiveOver
 * flag. receiveResponse, on the socket side, strips the 2-byte protocol, unwraps the body and
 * parses the XML root. It files a typed response in msgNumMap under its msgnum, which releases the
 * waiter; push messages instead update TradeUserSession caches and are posted on EventBus. sendXML
 * refuses to send unless isConnect sees a live socket whose challenge succeeded.
 */
package unnamed;

import android.text.TextUtils;
import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.utils.NumberUtil;
import com.evdevan.comm.utils.system.AppHelper;
import com.fennoto.module.dataservice.R;
import com.fennoto.module.dataservice.socket.receive.DataReceiveConfig;
import com.fennoto.module.dataservice.socket.request.ActivateOrderRequestParams;
import com.fennoto.module.dataservice.socket.request.AddBankAccIDRequestParams;
import com.fennoto.module.dataservice.socket.request.AuthRequestParams;
import com.fennoto.module.dataservice.socket.request.BankTransferRequestParams;
import com.fennoto.module.dataservice.socket.request.BaseRequestParams;
import com.fennoto.module.dataservice.socket.request.Bind2faRequestParams;
import com.fennoto.module.dataservice.socket.request.CancelAllOrderRequestParams;
import com.fennoto.module.dataservice.socket.request.CancelAuthRequestParams;
import com.fennoto.module.dataservice.socket.request.CancelOrderRequestParams;
import com.fennoto.module.dataservice.socket.request.CashIORequestParams;
import com.fennoto.module.dataservice.socket.request.CashInOutCancelRequestParams;
import com.fennoto.module.dataservice.socket.request.CashInOutForH5RequestParams;
import com.fennoto.module.dataservice.socket.request.CashInRequestParams;
import com.fennoto.module.dataservice.socket.request.CashOutRequestParams;
import com.fennoto.module.dataservice.socket.request.CashRequestParams;
import com.fennoto.module.dataservice.socket.request.ChangePwdRequestParams;
import com.fennoto.module.dataservice.socket.request.ChangeUserinfoRequestParams;
import com.fennoto.module.dataservice.socket.request.CheckBullBearWarrantOrderAlreadyParams;
import com.fennoto.module.dataservice.socket.request.CheckSessionRequestParams;
import com.fennoto.module.dataservice.socket.request.ClientInfoRequestParams;
import com.fennoto.module.dataservice.socket.request.CurrencyExchangeRequestParams;
import com.fennoto.module.dataservice.socket.request.CurrencyRequestParams;
import com.fennoto.module.dataservice.socket.request.DDIApplyRequestParams;
import com.fennoto.module.dataservice.socket.request.DDIQueryRequestParams;
import com.fennoto.module.dataservice.socket.request.DeleteRegisterRequestParams;
import com.fennoto.module.dataservice.socket.request.EddaApplyRequestParams;
import com.fennoto.module.dataservice.socket.request.EddaQueryRequestParams;
import com.fennoto.module.dataservice.socket.request.ExRateRequestParams;
import com.fennoto.module.dataservice.socket.request.ExtendApplyRequestParams;
import com.fennoto.module.dataservice.socket.request.ExtendCaccRequestParams;
import com.fennoto.module.dataservice.socket.request.FPSApplyRequestParams;
import com.fennoto.module.dataservice.socket.request.FPSQueryRequestParams;
import com.fennoto.module.dataservice.socket.request.FundExchangeRequestParams;
import com.fennoto.module.dataservice.socket.request.GenerateTokenParams;
import com.fennoto.module.dataservice.socket.request.GetAuthListRequestParams;
import com.fennoto.module.dataservice.socket.request.HistoryOrderRequestParams;
import com.fennoto.module.dataservice.socket.request.HistoryTradeRequestParams;
import com.fennoto.module.dataservice.socket.request.HoldingStockRequestParams;
import com.fennoto.module.dataservice.socket.request.IPOApplyRequestParams;
import com.fennoto.module.dataservice.socket.request.IPOCancelRequestParams;
import com.fennoto.module.dataservice.socket.request.IPODetailRequestParams;
import com.fennoto.module.dataservice.socket.request.IPOEditRequestParams;
import com.fennoto.module.dataservice.socket.request.IPOInterestQueryRequestParams;
import com.fennoto.module.dataservice.socket.request.IPOInttierInfoRequestParams;
import com.fennoto.module.dataservice.socket.request.IPOListRequestParams;
import com.fennoto.module.dataservice.socket.request.IPOQueryDetailRequestParams;
import com.fennoto.module.dataservice.socket.request.IPOQueryRequestParams;
import com.fennoto.module.dataservice.socket.request.IdcardExpiryRequestParams;
import com.fennoto.module.dataservice.socket.request.IpoApplyCheckRequestParams;
import com.fennoto.module.dataservice.socket.request.LoginRequestParams;
import com.fennoto.module.dataservice.socket.request.LoginTradeRequestParams;
import com.fennoto.module.dataservice.socket.request.LogoutRequestParams;
import com.fennoto.module.dataservice.socket.request.MaxBuyRequestParams;
import com.fennoto.module.dataservice.socket.request.MaxSellRequestParams;
import com.fennoto.module.dataservice.socket.request.ModifyAccRequestParams;
import com.fennoto.module.dataservice.socket.request.ModifyEddaLimitRequestParams;
import com.fennoto.module.dataservice.socket.request.ModifyOrderRequestParams;
import com.fennoto.module.dataservice.socket.request.OrderReferenceRequestParams;
import com.fennoto.module.dataservice.socket.request.OtpTicketEnquiryRequestParams;
import com.fennoto.module.dataservice.socket.request.OtpTicketVerificationRequestParams;
import com.fennoto.module.dataservice.socket.request.PasswordCheckRequestParams;
import com.fennoto.module.dataservice.socket.request.PlaceOrderCheckRequestParams;
import com.fennoto.module.dataservice.socket.request.PlaceOrderExRequestParams;
import com.fennoto.module.dataservice.socket.request.PlaceOrderRequestParams;
import com.fennoto.module.dataservice.socket.request.PreResetPwdRequestParams;
import com.fennoto.module.dataservice.socket.request.QueryAccRequestParams;
import com.fennoto.module.dataservice.socket.request.QueryAeSubAccountRequestParams;
import com.fennoto.module.dataservice.socket.request.QueryBankAccountRequestParams;
import com.fennoto.module.dataservice.socket.request.QueryComplianceInfoRequestParams;
import com.fennoto.module.dataservice.socket.request.QueryDeviceListParams;
import com.fennoto.module.dataservice.socket.request.QueryEddaStatusRequestParams;
import com.fennoto.module.dataservice.socket.request.QueryExRequestParams;
import com.fennoto.module.dataservice.socket.request.QueryHisTransferParams;
import com.fennoto.module.dataservice.socket.request.QueryJryUserStatusRequestParams;
import com.fennoto.module.dataservice.socket.request.QueryProductMasterRequestParams;
import com.fennoto.module.dataservice.socket.request.QueryRegisterRequestParams;
import com.fennoto.module.dataservice.socket.request.QuerySettlementRequestParams;
import com.fennoto.module.dataservice.socket.request.QueryStockInfoParams;
import com.fennoto.module.dataservice.socket.request.QueryTradeDateRequestParams;
import com.fennoto.module.dataservice.socket.request.QueryUserInfoRequestParams;
import com.fennoto.module.dataservice.socket.request.ReConnectRequestParams;
import com.fennoto.module.dataservice.socket.request.RegisterRequestParams;
import com.fennoto.module.dataservice.socket.request.ResetPwdRequestParams;
import com.fennoto.module.dataservice.socket.request.RiskEvaluationRequestParams;
import com.fennoto.module.dataservice.socket.request.SendAuthRequestParams;
import com.fennoto.module.dataservice.socket.request.SetIpRestrictionRequestParams;
import com.fennoto.module.dataservice.socket.request.SetSessionTimeRequestParams;
import com.fennoto.module.dataservice.socket.request.StockIORequestParams;
import com.fennoto.module.dataservice.socket.request.TodayOrderRequestParams;
import com.fennoto.module.dataservice.socket.request.TodayTradeRequestParams;
import com.fennoto.module.dataservice.socket.request.UnLockRequestParams;
import com.fennoto.module.dataservice.socket.request.UnbindRequestParams;
import com.fennoto.module.dataservice.socket.request.UserconfRequestParams;
import com.fennoto.module.dataservice.socket.request.VerifyCodeRequestParams;
import com.fennoto.module.dataservice.socket.response.AccountCash;
import com.fennoto.module.dataservice.socket.response.AccountCurrencyInfo;
import com.fennoto.module.dataservice.socket.response.ActivateOrderResponse;
import com.fennoto.module.dataservice.socket.response.AuthResponse;
import com.fennoto.module.dataservice.socket.response.AuthResultNotify;
import com.fennoto.module.dataservice.socket.response.BankTransferResponse;
import com.fennoto.module.dataservice.socket.response.BaseResponse;
import com.fennoto.module.dataservice.socket.response.Bind2faResponse;
import com.fennoto.module.dataservice.socket.response.BindDeviceListInfo;
import com.fennoto.module.dataservice.socket.response.CancelAuthResponse;
import com.fennoto.module.dataservice.socket.response.CashIORecordInfo;
import com.fennoto.module.dataservice.socket.response.CashInOutForH5Response;
import com.fennoto.module.dataservice.socket.response.CashInResponse;
import com.fennoto.module.dataservice.socket.response.CashOutResponse;
import com.fennoto.module.dataservice.socket.response.ChangePwdResponse;
import com.fennoto.module.dataservice.socket.response.CheckBullBearWarrantOrderAlreadyResp;
import com.fennoto.module.dataservice.socket.response.CheckSessionResponse;
import com.fennoto.module.dataservice.socket.response.ClientInfoResponse;
import com.fennoto.module.dataservice.socket.response.DDIApplyResponse;
import com.fennoto.module.dataservice.socket.response.DDIQueryResponse;
import com.fennoto.module.dataservice.socket.response.DeleteRegisterResponse;
import com.fennoto.module.dataservice.socket.response.EIPOApplyResponse;
import com.fennoto.module.dataservice.socket.response.EIPOCancelResponse;
import com.fennoto.module.dataservice.socket.response.EIPOMyApplyListInfo;
import com.fennoto.module.dataservice.socket.response.EIPONewOpenApplySotckInfo;
import com.fennoto.module.dataservice.socket.response.EIPONewStockDetailInfo;
import com.fennoto.module.dataservice.socket.response.EIPOUpdateResponse;
import com.fennoto.module.dataservice.socket.response.EddaApplyResponse;
import com.fennoto.module.dataservice.socket.response.EddaQueryResponse;
import com.fennoto.module.dataservice.socket.response.EipoInterestQueryResponse;
import com.fennoto.module.dataservice.socket.response.ExchangeRateInfos;
import com.fennoto.module.dataservice.socket.response.ExtendApplyResponse;
import com.fennoto.module.dataservice.socket.response.ExtendCaccResponse;
import com.fennoto.module.dataservice.socket.response.FPSApplyResponse;
import com.fennoto.module.dataservice.socket.response.FPSQueryResponse;
import com.fennoto.module.dataservice.socket.response.GenerateTokenResponse;
import com.fennoto.module.dataservice.socket.response.GetAuthListResponse;
import com.fennoto.module.dataservice.socket.response.HistoryOrderInfo;
import com.fennoto.module.dataservice.socket.response.HistoryTradeDetailInfo;
import com.fennoto.module.dataservice.socket.response.IPOInttierInfoResp;
import com.fennoto.module.dataservice.socket.response.IPOQueryDetailResponse;
import com.fennoto.module.dataservice.socket.response.IdcardExpiryResponse;
import com.fennoto.module.dataservice.socket.response.IpoApplyCheckResponse;
import com.fennoto.module.dataservice.socket.response.LoginTradeResponse;
import com.fennoto.module.dataservice.socket.response.LogoutResponse;
import com.fennoto.module.dataservice.socket.response.MaxBuyResponse;
import com.fennoto.module.dataservice.socket.response.MaxSellResponse;
import com.fennoto.module.dataservice.socket.response.ModifyAccDetailResponse;
import com.fennoto.module.dataservice.socket.response.ModifyEddaLimitResponse;
import com.fennoto.module.dataservice.socket.response.OrderInfoResp;
import com.fennoto.module.dataservice.socket.response.OtpTicketVerificationResponse;
import com.fennoto.module.dataservice.socket.response.PasswordCheckResponse;
import com.fennoto.module.dataservice.socket.response.PlaceOrderCheckResponse;
import com.fennoto.module.dataservice.socket.response.PreResetPwdResponse;
import com.fennoto.module.dataservice.socket.response.QueryAccDetailResponse;
import com.fennoto.module.dataservice.socket.response.QueryComplianceInfoResponse;
import com.fennoto.module.dataservice.socket.response.QueryEddaStatusResponse;
import com.fennoto.module.dataservice.socket.response.QueryExResponse;
import com.fennoto.module.dataservice.socket.response.QueryHisTransferResponse;
import com.fennoto.module.dataservice.socket.response.QueryJryUserStatusResponse;
import com.fennoto.module.dataservice.socket.response.QueryProductMasterResponse;
import com.fennoto.module.dataservice.socket.response.QueryRegisterResponse;
import com.fennoto.module.dataservice.socket.response.QuerySettlementResponse;
import com.fennoto.module.dataservice.socket.response.QueryStockInfoResponse;
import com.fennoto.module.dataservice.socket.response.QueryTradeDateResponse;
import com.fennoto.module.dataservice.socket.response.QueryUserInfoResponse;
import com.fennoto.module.dataservice.socket.response.ReconnectResp;
import com.fennoto.module.dataservice.socket.response.RegisterResponse;
import com.fennoto.module.dataservice.socket.response.ResetPwdResponse;
import com.fennoto.module.dataservice.socket.response.RiskEvaluationResponse;
import com.fennoto.module.dataservice.socket.response.SendAuthResponse;
import com.fennoto.module.dataservice.socket.response.TodayOrderInfoResp;
import com.fennoto.module.dataservice.socket.response.TodayOrderNotify;
import com.fennoto.module.dataservice.socket.response.TodayTradeDetailInfo;
import com.fennoto.module.dataservice.socket.response.TodayTradeNotify;
import com.fennoto.module.dataservice.socket.response.TradeAccountInfo;
import com.fennoto.module.dataservice.socket.response.TradeFeeInfo;
import com.fennoto.module.dataservice.socket.response.TradeHoldStockInfo;
import com.fennoto.module.dataservice.socket.response.TradeOrderResult;
import com.fennoto.module.dataservice.socket.response.TradeSavingGetBankInfo;
import com.fennoto.module.dataservice.socket.response.TradeStockMove;
import com.fennoto.module.dataservice.socket.response.TradeUserInfo;
import com.fennoto.module.dataservice.socket.response.TradekickOffNotify;
import com.fennoto.module.dataservice.socket.response.UnbindResponse;
import com.fennoto.module.dataservice.socket.response.VerifycodeResponse;
import com.fennoto.module.tradecomm.bean.BaseModule;
import com.fennoto.module.tradecomm.bean.local.OrderTradedMsgInfo;
import com.fennoto.module.tradecomm.bean.market.TradeServerInfo;
import com.fennoto.module.tradecomm.report.TradeApiExceptionReporter;
import com.fennoto.module.tradecomm.xlog.server.TradeLogInfo;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import org.greenrobot.eventbus.EventBus;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/*
* 提供最基本的交易接口
* */
public abstract class AbstractTradeApi implements TradeSocketApi {

	/**
	 * Log tag for every AppLogger call in this class. It is static and public, so assigning it
	 * changes the tag for all instances at once.
	 */
	public static String TAG = "cmsp";
	/**
	 * Read from a string resource each time an instance is constructed, not once per class.
	 */
	public   String RSA_N = ResourceUtils.getString2(R.string.comm_rsa_client_key);
	public   String RSA_E = "010001";
	public   byte[] DES_keyBytes = { 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00 };
	/**
	 * Upper bound in milliseconds for execWaitData, which sendXML runs for every connected
	 * request. A reply slower than this makes the call return local_error_9 instead of the
	 * server's answer.
	 */
	public   int receiveDataTimeout = 10000; // 默认10s
	/**
	 * Upper bound in milliseconds for execChallengeWaitData, which reConnectSocket uses while
	 * waiting for the 31301 or 31305 reply. When it expires, the reconnect fails with
	 * local_error_9.
	 */
	public   int receiveChallengeDataTimeout = 10000;
	/**
	 * Current connection, null until the first successful reConnectSocket. reConnectSocket closes
	 * and replaces it. closeSocket and logout close it but leave the field set, and isConnect
	 * treats null as disconnected.
	 */
	public   CmsSocketClient socket_conn;
	/**
	 * 用于存放消息号和返回值的对应关系. Key = msgnum.
	 * Cleared on logout together with the reset of msgnum.
	 */
	protected MsgNumResponseMap msgNumMap = new MsgNumResponseMap();
	/**
	 * Built on first use by getMockDispatcher. Every mock check in this class reaches it through
	 * that synchronized getter, so the instance always exists by the time it is used.
	 */
	protected MockResponseDispatcher mMockDispatcher;
	/**
	 * Holds the complete frame of protocols 31301 and 31305, its two protocol bytes included.
	 * Passed to sendChangeInfo in reConnectSocket as the step after the challenge reply.
	 */
	public   byte[] reChallengeInfo;
	/**
	 * Counter behind setMsgNum. It is post-incremented on each call and reset to 0 by logout, so
	 * numbering restarts at Android_0 after a logout.
	 */
	protected   int msgnum = 0;	
	/**
	 * Key passed to commonMakePackage for outgoing frames and to both decryptors for 31303 and
	 * 31307 frames. It is null until assigned, and serviceDesKey() hands out this same array.
	 */
	public   byte[] serviceDesKey = null;
	/**
	 * 判断数据是否接受完成
	 */
	public boolean ISRECEIVEDATAOVER = false;    // 收取数据完成标识
	/**
	 * 标识是否通过握手. Reset to false at the start of every reConnectSocket call.
	 */
	public boolean challengeSuccess = false;	// 存储挑战成功标识 (质询是否成功)
	/**
	 * Counts pings sent since the last frame arrived. sendPingSocket increments it and
	 * receiveResponse zeroes it for every non-mock frame; login, logout and closeSocket also zero
	 * it.
	 */
	private int heartBeatCnt; // 心跳数
	/**
	 * Must be set before any API call; it is the key passed to TradeUserSession.getByBroker to pick
	 * the session and user name that get stamped onto requests, and to look up the EIPO config.
	 */
	public String mBrokerKey;     // 当前登录的账号唯一标识,用于获取内存中会话信息
    /**
     * One log record reused by every upLoadLog call, so its fields always hold the last logged
     * call. login seeds its tradeID, and addCommParams uses tradeID as the last fallback user id.
     */
    public TradeLogInfo uploadLogInfo = new TradeLogInfo();


	
	
	
	

	
	
	
	

	
	
 
	
	/**
	 * Reports a failed call: a null response or result "1" returns at once. The message prefers
	 * orginResult over result, and the request input is redacted before being attached. Server
	 * label, login account, device description and broker key travel with it. sendXML calls this
	 * last for every connected request, passing the request msgnum as the API name and the request
	 * XML as the input.
	 */
	public void TradeApiReport(String tradeApiName, BaseResponse resModule, String alteredInputValue) {
		if (resModule == null || TextUtils.equals(resModule.result, "1")) {
			return;
		}
		// For example, an empty orginResult and a result of "local_error_9" give the message
		// "local_error_9".
		String message = !TextUtils.isEmpty(resModule.orginResult)
				? resModule.orginResult
				: resModule.result;
		String safeAlteredInputValue = SensitiveDataRedactor.safeRedact(alteredInputValue);
		TradeApiExceptionReporter.report(new TradeApiExceptionReporter.ReportData(
				tradeApiName,
				message,
				resModule.errMsg,
				getServerAddress(),
				getLoginAccount(),
				DeviceUtils.getDeviceDesc(),
				safeAlteredInputValue,
				mBrokerKey));
	}

    /**
     * Account name for reports and logs. It is the session user name for this broker, or the
     * locally saved last login name when the session has none.
     */
    public final String getLoginAccount() {
		String userId = TradeUserSession.getByBroker(this.mBrokerKey).getUserName();
        return TextUtils.isEmpty(userId) ? TradePrefs.getPreferLoginName(this.mBrokerKey) : userId;
    }

    /**
     * Label of this broker's server, or "" when no server info is known. With name "Main", ip
     * "srv" and port 9000 the result is "Main · srv:9000".
     */
    public final String getServerAddress() {
		TradeServerInfo value = BrokerAccountSession.getByBroker(this.mBrokerKey).getServerInfo();
        if (value == null) {
            return "";
        }
        String name = !TextUtils.isEmpty(value.name) ? value.name : "";
        String endpoint = value.ip + ":" + value.port;
        // An empty or null name leaves just the endpoint, for example "srv:9000".
        return TextUtils.isEmpty(name) ? endpoint : name + " · " + endpoint;
    }
	
	//公共处理类中提供增加返回结果方法
	public void addResponeMap(String msgnumKey,BaseResponse response,DataReceiveConfig.Data_IsReceiveOver receiveData){
		// Does nothing when receiveData is null. Otherwise it stamps msgnumKey onto the response
		// and files it. The flag is released only if its reqMsgNum equals this msgnum, so a late
		// reply to an earlier request that used the same flag object is filed but does not wake
		// the current caller. The entry is put before the flag flips, so a waiter that sees the
		// flag already finds its entry.
		if(receiveData != null){
			response.msgnum = msgnumKey;
			String tag = getMsgNumTag(msgnumKey);
			// A put with a msgnum already present replaces the older entry. sendXML also uses this
			// path on timeout to file its own local_error_9 response under the request's msgnum.
			msgNumMap.put(tag, response);
			// reqMsgNum is written by sendXML just before sending, so only the reply to the most
			// recent request on this flag matches.
			if (TextUtils.equals(receiveData.reqMsgNum, response.msgnum)) {
				receiveData.isReceiveOver = true;
			}
		}
	}

	/**
	 * 添加公共参数 - 语言 - 用户 - 密码 - ae - msgnum - session - mts
	 * @param tag
	 * @param outputData
	 */
	public void addCommParams(String tag, BaseRequestParams outputData) {
		// Only empty fields are defaulted, so values the caller set for language, userid, pwd, ae
		// or session are sent as given. The language comes from the app setting, upper-cased.
		if(TextUtils.isEmpty(outputData.language)){
			outputData.language = LanguageUtils.getLanguage().toUpperCase();
		}
        
		// The user id is read from this broker's session: the user name for user-name logins,
		// otherwise the current user name.
		if (TextUtils.isEmpty(outputData.userid)) {
			if (TradeTypeUtils.isUserNameLogin(mBrokerKey)) {
				outputData.userid = TradeUserSession.getByBroker(mBrokerKey).getUserName();
			}else{
				outputData.userid = TradeUserSession.getByBroker(mBrokerKey).getCurrentUserName();
			}
		}

        // Fallback chain when the session had no user id: the saved last login name, then
        // uploadLogInfo.tradeID, then "". Each time this fallback is used, it is logged.
        if(TextUtils.isEmpty(outputData.userid)){
            //未成功登录的情况下，使用本地保存的最后一次登录用户
           outputData.userid = TradePrefs.getPreferLoginName(mBrokerKey);
            if (TextUtils.isEmpty(outputData.userid)) {
                String tradeID = uploadLogInfo.tradeID;
                outputData.userid = tradeID == null ? "" : tradeID;
            }
           this.upLoadLog("addCommParams", tag, "获取userid = empty 使用本地tradeAccount="+outputData.userid);//上传错误
        }
        // Password and ae are read through TradeUserSession.getOrCreate, keyed by the broker and
        // the user id just resolved. A caller-supplied userid therefore selects which session
        // supplies them.
        if (TextUtils.isEmpty(outputData.pwd)) {
			outputData.pwd = TradeUserSession.getOrCreate(mBrokerKey, outputData.userid).getPassword();
		}
        if (TextUtils.isEmpty(outputData.ae)) {
        	outputData.ae = TradeUserSession.getOrCreate(mBrokerKey, outputData.userid).getUserName();
		}
		// msgnum is always overwritten, even when the caller set one. With api "cash_response" and
		// a counter of 7 it becomes "cash_response_Android_7", and the counter moves to 8.
		outputData.msgnum = tag + "_" + setMsgNum();

		// Login requests stop here, so their session and mts stay as the caller left them.
		if(outputData instanceof LoginRequestParams){ return;}
        	
		if (TextUtils.isEmpty(outputData.session)) {
			outputData.session = TradeUserSession.getOrCreate(mBrokerKey, outputData.userid).getUserInfo().session;
		}
        // mts is the send time in epoch milliseconds, refreshed on every call, including retries
        // that reuse the same params object.
        outputData.mts = String.valueOf(System.currentTimeMillis());
    }
	
    /**
     * 鉴权
     */
    @Override
	public AuthResponse auth(AuthRequestParams req) {
		// Every typed API method follows this shape. When sendXML returns the expected type, it is
		// the parsed reply. Otherwise it is a plain BaseResponse from a local failure (not
		// connected, timeout or missing entry) or a differently typed reply, and only result and
		// errMsg are copied into a new instance of the expected type. An exception is logged and
		// null is returned. This request carries no internet_session.
		try {
			BaseResponse res = sendXML("auth_response",req, DataReceiveConfig.AUTH_RECEIVE_DATA_OVER);
			if(res instanceof AuthResponse){
				return (AuthResponse)res;
			}
			AuthResponse tmp = new AuthResponse();
			tmp.result = res.result;
			tmp.errMsg = res.errMsg;
			return tmp;
		} catch (Exception e) {
			upLoadLog("auth_response", "永丰金请求授权",e);//上传错误
		}
		return null;
    }
    
    /**
     * 取消授权
     */
    @Override
	public CancelAuthResponse cancelAuth(CancelAuthRequestParams req) {
    	// The reply is parsed into CancelAuthResponse by receiveResponse and released through
    	// CANCEL_AUTH_RECEIVE_DATA_OVER; anything else is narrowed to result and errMsg. No
    	// internet_session is stamped.
    	try {
    		BaseResponse res = sendXML("cancel_auth_response",req, DataReceiveConfig.CANCEL_AUTH_RECEIVE_DATA_OVER);
    		if(res instanceof CancelAuthResponse){
    			return (CancelAuthResponse)res;
			}
			CancelAuthResponse tmp = new CancelAuthResponse();
			tmp.result = res.result;
			tmp.errMsg = res.errMsg;
			return tmp;
		} catch (Exception e) {
			 upLoadLog("cancel_auth_response", "永丰金取消授权",e);//上传错误
		}
		return null;
    }
    
    /**
     * 修改用户信息
     */
    @Override
    public BaseResponse changeUserInfo(ChangeUserinfoRequestParams req) {
    	// Stamps the broker's internet session and returns sendXML's result unconverted, because
    	// receiveResponse parses change_userinfo_response as a plain BaseResponse. An exception
    	// gives null.
    	try {
            req.extra.internet_session = TradeUserSession.getByBroker(mBrokerKey).getInternetSession();
    		return sendXML("change_userinfo_response",req, DataReceiveConfig.CHANGE_USERINFO_RESPONSE);
		} catch (Exception e) {
			 upLoadLog("change_userinfo_response", "修改用户信息",e);//上传错误
		}
		return null;
    }
    
    /**
     * 修改语言
     */
    @Override
	public BaseResponse changeLoginLanguage(UserconfRequestParams req) {
    	// The internet session is stamped before sending. The reply is parsed as a plain
    	// BaseResponse and returned as is.
    	try {
            req.extra.internet_session = TradeUserSession.getByBroker(mBrokerKey).getInternetSession();
    		return sendXML("userconf_response",req, DataReceiveConfig.USERCONF_RECEIVE_DATA_OVER);
		} catch (Exception e) {
			 upLoadLog("userconf_response", "android-6","修改语言设置"+e.getMessage());//上传错误
			 // Unlike most methods here, an exception yields a new BaseResponse rather than null,
			 // after logging only the exception message.
			 return new BaseResponse();
		}
    }
    
    
    /**
     * 绑定设备
     */
    @Override
	public Bind2faResponse bind2faDevice(Bind2faRequestParams req) {
    	// Stamps the internet session. receiveResponse turns bind_response into Bind2faResponse; a
    	// local failure is narrowed to result and errMsg in a new Bind2faResponse.
    	try {
            req.extra.internet_session = TradeUserSession.getByBroker(mBrokerKey).getInternetSession();
    		BaseResponse res = sendXML("bind_response",req,DataReceiveConfig.BIND_2FA_RECEIVE_DATA_OVER);
    		if(res instanceof Bind2faResponse){
    			return (Bind2faResponse)res;
			}
			Bind2faResponse tmp = new Bind2faResponse();
			tmp.errMsg = res.errMsg;
			tmp.result = res.result;
			return tmp;
		} catch (Exception e) {
			 upLoadLog("bind_response", "绑定设备",e);//上传错误
		}
		return null;
    }
    
    /**
     * 获取最大可买数量
     */
    @Override
	public MaxBuyResponse buyMax(MaxBuyRequestParams req) {
    	// Stamps the internet session and waits on MAX_BUY_OR_SELL_RECEIVE_DATA_OVER, which only
    	// max_buy_response releases; sellMax waits on its own MAX_SELL flag.
    	try {
            req.extra.internet_session = TradeUserSession.getByBroker(mBrokerKey).getInternetSession();
    		BaseResponse res = sendXML("max_buy_response",req, DataReceiveConfig.MAX_BUY_OR_SELL_RECEIVE_DATA_OVER);
    		if(res instanceof MaxBuyResponse){
    			return (MaxBuyResponse)res;
			}
			MaxBuyResponse tmp = new MaxBuyResponse();
			// errMsg of a non-typed result is prefixed with its source. A local message "X"
			// becomes "buyMax,X", and a null errMsg becomes "buyMax,null" through string
			// concatenation.
			tmp.errMsg = "buyMax,"+res.errMsg;
			tmp.result = res.result;
			return tmp;
		} catch (Exception e) {
			 upLoadLog("max_buy_response", "最大可买",e);//上传错误
		}
		return null;
    }
    
    /**
     * 查询客户准入等级（基金风险等级）
     * @param req
     * @return
     */
    @Override
	public ClientInfoResponse clientInfo(ClientInfoRequestParams req) {
    	// Stamps the internet session. client_info_response is parsed into ClientInfoResponse;
    	// other results are narrowed to result and errMsg.
    	try {
            req.extra.internet_session = TradeUserSession.getByBroker(mBrokerKey).getInternetSession();
    		BaseResponse res = sendXML("client_info_response",req, DataReceiveConfig.CLIENT_INFO_RECEIVE_DATA_OVER);
    		if(res instanceof ClientInfoResponse){
    			return (ClientInfoResponse)res;
			}
			ClientInfoResponse tmp = new ClientInfoResponse();
			tmp.result = res.result;
			tmp.errMsg = res.errMsg;
			return tmp;
		} catch (Exception e) {
			 upLoadLog("client_info_response", "基金风险等级",e);//上传错误
		}
		return null;
    }

    /**
     * 集成出入金H5请求
     * @param req
     * @return
     */
    @Override
	public CashInOutForH5Response cashInOutForH5(CashInOutForH5RequestParams req){
        // No internet_session is stamped here, so the request carries only what the caller and
        // addCommParams set. h5_response is parsed into CashInOutForH5Response.
        try {
            BaseResponse res =  sendXML("h5_response",req, DataReceiveConfig.H5_RECEIVE_DATA_OVER);
            if (res instanceof CashInOutForH5Response) {
                return (CashInOutForH5Response)res;
            }
            CashInOutForH5Response tmp = new CashInOutForH5Response();
			tmp.result = res.result;
			tmp.errMsg = res.errMsg;
			return tmp;
        } catch (Exception e) {
			upLoadLog("h5_response", "集成出入金H5",e);
        }
        return null;
    }

    @Override
	public CheckSessionResponse checkSession(CheckSessionRequestParams req) {
		// The internet session is looked up with req.userid exactly as the caller passed it.
		// addCommParams fills an empty userid only later, inside sendXML, so the two lookups can
		// use different ids.
		try {
            req.extra.internet_session = TradeUserSession.getOrCreate(mBrokerKey, req.userid).getInternetSession();
    		BaseResponse res =  sendXML("check_session_response",req, DataReceiveConfig.CHECKSESSION_RECEIVE_DATA_OVER);
    		if(res instanceof CheckSessionResponse){
    			return (CheckSessionResponse)res;
			}
			CheckSessionResponse tmp = new CheckSessionResponse();
			tmp.errMsg = res.errMsg;
			tmp.result = res.result;
    		return tmp;
		} catch (Exception e) {
			 // Only the exception message is logged; null is returned.
			 upLoadLog("check_session_response", "session校验",e.getMessage());
		}
		return null;

	}
	
	
    /**
     * eDDA直接入金申请
     * @param req
     * @return
     */
    @Override
	public DDIApplyResponse ddiApply(DDIApplyRequestParams req) {
    	// Stamps the internet session. DDI_apply_response is matched by receiveResponse
    	// case-sensitively and parsed into DDIApplyResponse.
    	try {
            req.extra.internet_session = TradeUserSession.getByBroker(mBrokerKey).getInternetSession();
			BaseResponse res =  sendXML("DDI_apply_response",req, DataReceiveConfig.DDI_APPLY_RECEIVE_DATA_OVER);
			if (res instanceof DDIApplyResponse) {
				return (DDIApplyResponse)res;
			}
			DDIApplyResponse tmp = new DDIApplyResponse();
			tmp.result = res.result;
			tmp.errMsg = res.errMsg;
			return tmp;
		} catch (Exception e) {
            upLoadLog("DDI_apply_response", "edda直接入金",e);
		}
		return null;

	}

	@Override
	public BankTransferResponse bankTransfer(BankTransferRequestParams bta) {
        // Stamps the internet session. bank_transfer_response is matched case-sensitively and
        // parsed into BankTransferResponse. An exception returns null from inside the catch.
        try {
            bta.extra.internet_session = TradeUserSession.getByBroker(mBrokerKey).getInternetSession();
			BaseResponse response = sendXML("bank_transfer_response", bta, DataReceiveConfig.BST_BANK_TRANSFER_RECEIVE_DATA_OVER);
			if (response instanceof BankTransferResponse) {
				return (BankTransferResponse) response;
			}
			BankTransferResponse bankTransferResponse = new BankTransferResponse();
			bankTransferResponse.result = response.result;
			bankTransferResponse.errMsg = response.errMsg;
			return bankTransferResponse;
		} catch (Exception e) {
			upLoadLog("bank_transfer_response", "银证转账", e);
            return null;
		}
	}

    /**
     * 一键撤单
     * @param hsrp
     * @return
     */
	@Override
	public TradeOrderResult cancelAllOrder(CancelAllOrderRequestParams hsrp) {
        // Two session values are stamped: trade_session receives the session's trade account id,
        // and internet_session receives the internet session. The reply is parsed into
        // TradeOrderResult, the same type placeOrder, modifyOrder and cancelOrder use.
        try {
            hsrp.extra.trade_session = TradeUserSession.getByBroker(mBrokerKey).getTradeAccountId();
            hsrp.extra.internet_session= TradeUserSession.getByBroker(mBrokerKey).getInternetSession();
			BaseResponse response = sendXML("cancel_all_order_response", hsrp, DataReceiveConfig.MODPASS_CANCEL_ALL_ORDER__RECEIVE_DATA_OVER);
			if (response instanceof TradeOrderResult) {
				return (TradeOrderResult) response;
			} else {
				TradeOrderResult tmp = new TradeOrderResult();
				tmp.result = response.result;
				tmp.errMsg = response.errMsg;
				return tmp;
			}
		} catch (Exception e) {
			upLoadLog("cancel_all_order_response", "一键撤单",e);
		}
        return null;
	}

    @Override
	public TradeOrderResult cancelOrder(CancelOrderRequestParams cancelOrderRequestParam) {
        // Only internet_session is stamped. cancel_order_response is parsed into TradeOrderResult
        // and released through MODPASS_CANCEL_ORDER__RECEIVE_DATA_OVER, separate from the
        // cancel-all flag.
        try {
            cancelOrderRequestParam.extra.internet_session = TradeUserSession.getByBroker(mBrokerKey).getInternetSession();
			BaseResponse response = sendXML("cancel_order_response", cancelOrderRequestParam, DataReceiveConfig.MODPASS_CANCEL_ORDER__RECEIVE_DATA_OVER);
			if (response instanceof TradeOrderResult) {
				return (TradeOrderResult) response;
			} else {
				TradeOrderResult tmp = new TradeOrderResult();
				tmp.result = response.result;
				tmp.errMsg = response.errMsg;
				return tmp;
			}
		} catch (Exception e) {
			upLoadLog("cancel_order_response", "取消订单",e);
		}
        return null;
	}

    // 解析扩展查询结果, 并把各行的类型和日期存入会话
    public final QueryExResponse parseQueryExResponse(Element documentElement, String unitTradeResultMsg) {
        // Called by receiveResponse for query_ex_response with the DOM root built from the
        // received bytes and the reply text, which the mock dispatcher may have replaced.
        // getElementsByTagName searches the whole tree, so result and type are each taken from the
        // first matching element, and only from a direct text child.
        QueryExResponse queryExResponse = new QueryExResponse();
        String resultNodeValue = null;
        String typeNodeValue = null;
        // Both lookups run before result is checked, so type is read even from failed replies,
        // although it is only used on success.
        NodeList resultNodes = documentElement.getElementsByTagName("result");
        NodeList typeNodes = documentElement.getElementsByTagName("type");
        /// 判断结果
		if (resultNodes != null && resultNodes.getLength() > 0) {
            Node node = resultNodes.item(0).getFirstChild();
            if (node != null && node.getNodeType() == Node.TEXT_NODE) {
                resultNodeValue = node.getNodeValue();
            }
        }

        if (typeNodes != null && typeNodes.getLength() > 0) {
            Node node = typeNodes.item(0).getFirstChild();
            if (node != null && node.getNodeType() == Node.TEXT_NODE) {
                typeNodeValue = node.getNodeValue();
            }
        }
        
		// On result "1", the full XML is mapped into QueryExResponse only for the four listed
		// types. Any other type keeps the empty instance created above, which still gets result
		// set below. The session's query types and dates are then rebuilt from the rows either
		// way.
		if ("1".equals(resultNodeValue)) {

		    // The transfer-schedule type name is built from BrokerAccountSession's market code,
		    // upper-cased, so it changes with the active market.
		    if (TextUtils.equals(typeNodeValue, BrokerAccountSession.getMarketCode().toUpperCase() + "_transfer_schedule_query")) {
		        queryExResponse = XmlHelper.fromXml(unitTradeResultMsg, QueryExResponse.class);
            }
		    
		    if (TextUtils.equals(typeNodeValue, "corp_act_list")) {
		        queryExResponse = XmlHelper.fromXml(unitTradeResultMsg, QueryExResponse.class);
		    }
		    
		    if (TextUtils.equals(typeNodeValue, "corp_priority_offer")) {
		        queryExResponse = XmlHelper.fromXml(unitTradeResultMsg, QueryExResponse.class);
		    }
		    if (TextUtils.equals(typeNodeValue, "corp_priority_offer_fee")) {
		        queryExResponse = XmlHelper.fromXml(unitTradeResultMsg, QueryExResponse.class);
		    }
		    
		    
		    /** 保存在本地 */
		    TradeUserSession.getByBroker(mBrokerKey).getQueryTypes().clear();
		    // Both session lists are emptied first, so each successful reply replaces their
		    // contents instead of adding to the previous ones.
		    TradeUserSession.getByBroker(mBrokerKey).getQueryDates().clear();
		    NodeList rowNodes = documentElement.getElementsByTagName("row");
		    // Each row lists its values as numbered attributes: type_count "2" means type1 and
		    // type2 are read. Types are added only for rows whose market_code equals
		    // MarketCodes.PRIMARY, and they are not de-duplicated.
		    for (int i = 0; i < rowNodes.getLength(); i++) {
		        Element row = (Element) rowNodes.item(i);
		        String marketCode = row.getAttribute("market_code");
		        String typeCount = row.getAttribute("type_count");
		        if (NumberUtil.getInt(typeCount, 0, 10) > 0) {
		            // The count is parsed again for the loop bound, using the same
		            // NumberUtil.getInt arguments as the guard.
		            for (int j = 1; j <= NumberUtil.getInt(typeCount, 0, 10); j++) {
		                if (TextUtils.equals(marketCode, MarketCodes.PRIMARY)) {
		                    TradeUserSession.getByBroker(mBrokerKey).getQueryTypes().add(row.getAttribute("type" + j));
		                }
		            }
		        }
		        String dateCount = row.getAttribute("date_count");
		        if (NumberUtil.getInt(dateCount, 0, 10) > 0) {
		            // Dates come from every row, whatever its market, and a date already in the
		            // list is skipped, so each date appears once.
		            for (int j = 1; j <= NumberUtil.getInt(dateCount, 0, 10); j++) {
		                if (!TradeUserSession.getByBroker(mBrokerKey).getQueryDates().contains(row.getAttribute("date" + j))) {
		                    TradeUserSession.getByBroker(mBrokerKey).getQueryDates().add(row.getAttribute("date" + j));
		                }
		            }
		        }
		    }
		    // errMsg is cleared on success, including any value fromXml mapped into it.
		    queryExResponse.errMsg = null;
			
        } else {
            // On failure errMsg becomes the first err_msg element's text when it has one.
            // Otherwise it is the raw result value: result "0" with no err_msg gives errMsg "0",
            // and no result element at all gives null.
            if (documentElement.getElementsByTagName("err_msg") != null && documentElement.getElementsByTagName("err_msg").getLength() > 0
                    && documentElement.getElementsByTagName("err_msg").item(0).getFirstChild() != null && documentElement.getElementsByTagName("err_msg").item(0).getFirstChild().getNodeType() == Node.TEXT_NODE) {
                queryExResponse.errMsg = documentElement.getElementsByTagName("err_msg").item(0).getFirstChild().getNodeValue();
			} else {
				queryExResponse.errMsg = resultNodeValue;
            }
        }
		// result is assigned last, so it overrides whatever fromXml mapped and reflects the DOM's
		// first result element.
		queryExResponse.result = resultNodeValue;
		return queryExResponse;
	}
	
	
	@Override
	public void closeSocket() {
		// The field is read once into a local, so the null check and the close act on the same
		// object. The field itself is not cleared.
		CmsSocketClient socket_conn = this.socket_conn;
		if(null != socket_conn) {
			socket_conn.closeAll2();
		}
		// With challengeSuccess false, isConnect reports false outside offline mock mode, so
		// sendXML answers local_error_6 until a new handshake completes.
		heartBeatCnt = 0;	// 重置心跳计数
		challengeSuccess = false;
	}







    /**
     * Asks the mock dispatcher whether it handles a push notify of this name and returns its
     * answer.
     */
    public boolean dispatchMockPushNotify(String notifyName) {
        return getMockDispatcher().handlePushNotify(notifyName);
    }

    /**
     * Called by receiveResponse with the root tag, msgnum and raw XML of each frame. A non-empty
     * return replaces the text that is parsed from then on.
     */
    public String dispatchMockResponse(String apiName, String cliCode, String errMsg) {
        return getMockDispatcher().handleResponse(apiName, cliCode, errMsg);
    }

    /**
     * Called by sendXML in offline mock mode after addCommParams. Its return value is the whole
     * result of that call and stands in for sending, waiting and reporting.
     */
    public BaseResponse dispatchServerOfflineMockResponse(String apiName, BaseRequestParams baseRequestParams, DataReceiveConfig.Data_IsReceiveOver isReceiveOver) {
        return getMockDispatcher().handleServerOfflineResponse(apiName, baseRequestParams, isReceiveOver);
    }

    /**
     * 接口实现部分
     */
    @Override
    public DDIQueryResponse ddiQuery(DDIQueryRequestParams request) {
        // Stamps the internet session and holds sendXML's result as BaseModule. DDI_query_response
        // is parsed into DDIQueryResponse. An exception returns null from the catch.
        try {
            request.extra.internet_session = TradeUserSession.getByBroker(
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
        // No internet session is stamped. delete_register_response is parsed into
        // DeleteRegisterResponse, and local failures are narrowed to result and errMsg.
        try {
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
        // Stamps the internet session. eDDA_apply_response is matched case-sensitively, so a reply
        // tag that differs only in case is not handled by the built-in branches.
        try {
            request.extra.internet_session = TradeUserSession.getByBroker(mBrokerKey)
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
        // Stamps the internet session and waits on EDDA_QUERY_RECEIVE_DATA_OVER.
        // eDDA_query_response is parsed into EddaQueryResponse; other results are narrowed.
        try {
            request.extra.internet_session = TradeUserSession.getByBroker(mBrokerKey)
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
        // Stamps the internet session. The reply tag is order_reference_response, parsed into
        // TradeFeeInfo and released through ORDER_COMMISSON_RECEIVE_DATA_OVER.
        try {
            request.extra.internet_session = TradeUserSession.getByBroker(mBrokerKey)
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
        // Stamps the internet session. FPS_apply_response is parsed into FPSApplyResponse; an
        // exception returns null.
        try {
            request.extra.internet_session = TradeUserSession.getByBroker(mBrokerKey)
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
        // Stamps the internet session and waits on FPS_QUERY_RECEIVE_DATA_OVER, which only a
        // matching FPS_query_response releases.
        try {
            request.extra.internet_session = TradeUserSession.getByBroker(mBrokerKey)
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
        // Stamps the internet session. query_ae_subaccount_response is parsed into
        // TradeAccountInfo. A local failure's errMsg is prefixed "Account,", so "X" becomes
        // "Account,X".
        try {
            request.extra.internet_session = TradeUserSession.getByBroker(mBrokerKey)
                    .getInternetSession();
            BaseModule response = this.sendXML("query_ae_subaccount_response", request,
                    DataReceiveConfig.ACCOUNT_LIST_RECEIVE_DATA_OVER);
            if (response instanceof TradeAccountInfo) {
                return (TradeAccountInfo) response;
            } else {
                TradeAccountInfo acctInfo = new TradeAccountInfo();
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
        // Stamps the internet session. A valid currency_response is also cached in the session by
        // receiveResponse, and its XML is saved to preferences. A local failure's errMsg is
        // prefixed "CurrencyInfo,".
        try {
            request.extra.internet_session = TradeUserSession.getByBroker(mBrokerKey)
                    .getInternetSession();
            BaseModule response = this.sendXML("currency_response",
                    request, DataReceiveConfig.MULTI_CASH_RECEIVE_DATA_OVER);
            if (response instanceof AccountCurrencyInfo) {
                return (AccountCurrencyInfo) response;
            } else {
                AccountCurrencyInfo accountCurrencyInfo = new AccountCurrencyInfo();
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
        // receiveResponse's own branch parses add_bank_acc_id_response as a plain BaseResponse.
        // Unless a subclass's handleResponse or the mock dispatcher supplies a CashOutResponse,
        // the copy branch builds one from result and errMsg.
        try {
            request.extra.internet_session = TradeUserSession.getByBroker(mBrokerKey)
                    .getInternetSession();
            BaseModule response = this.sendXML("add_bank_acc_id_response",
                    request, DataReceiveConfig.ADD_BANK_ACC_RECEIVE_DATA_OVER);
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
        // The reply is parsed as a plain BaseResponse. sendXML already returns a BaseResponse, so
        // the cast always holds and no narrowing branch is needed.
        try {
            request.extra.internet_session = TradeUserSession.getByBroker(mBrokerKey)
                    .getInternetSession();
            BaseModule response = this.sendXML("cash_inout_cancel_response",
                    request, DataReceiveConfig.CASHIO_CANCEL_RECEIVE_DATA_OVER);
            return (BaseResponse) response;
        } catch (Exception e) {
            upLoadLog("cash_inout_cancel_response", "撤销存取款指示",
                    e);
            return null;
        }
    }

    @Override
    public CashInResponse execCashIn(CashInRequestParams request) {
        // Stamps the internet session. cash_in_response is parsed into CashInResponse and released
        // through DEPOSIT_RECEIVE_DATA_OVER.
        try {
            request.extra.internet_session = TradeUserSession.getByBroker(mBrokerKey)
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
        // Stamps the internet session. cash_out_response is parsed into CashOutResponse and
        // released through DRAWINGS_RECEIVE_DATA_OVER.
        try {
            request.extra.internet_session = TradeUserSession.getByBroker(mBrokerKey)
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
        // Before this returns, the cash_response branch of receiveResponse has cached a valid
        // balance in the session and written the raw XML to preferences.
        try {
            request.extra.internet_session = TradeUserSession.getByBroker(mBrokerKey)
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
        // ae is set here from the session user name in place of an internet session. addCommParams
        // then keeps it, because it defaults ae only when it is empty.
        try {
            request.ae = TradeUserSession.getByBroker(mBrokerKey)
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
        // Opens a fresh connection and reruns the challenge before sending. A failed reconnect
        // returns its result and errMsg without sending the request.
        try {
            GetAuthListResponse getAuthListResponse = new GetAuthListResponse();
            BaseModule response = reConnectSocket("getAuthList");// 重连
            // 连接成功
            if (TextUtils.equals(response.result, "1")) {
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
            // Stamps the internet session. generate_token_response is parsed into
            // GenerateTokenResponse; other results are narrowed to result and errMsg.
            request.extra.internet_session = TradeUserSession.getByBroker(mBrokerKey)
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
        // Stamps the internet session. query_devicelist_response is parsed into BindDeviceListInfo
        // and released through QUERY_DEVICE_LIST_RECEIVE_DATA_OVER.
        try {
            request.extra.internet_session = TradeUserSession.getByBroker(mBrokerKey)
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
        // No internet session is stamped. extend_apply_response is parsed into
        // ExtendApplyResponse; an exception returns null.
        try {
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

    public void execChallengeWaitData(DataReceiveConfig.Data_IsReceiveOver isReceiveOver, String acc) {
        // Blocks the caller in 10 ms sleeps until the flag turns true or
        // receiveChallengeDataTimeout passes. It returns silently either way, so the caller must
        // re-check the flag. An interrupt ends the wait early and is only logged.
        try {
            long lBegintime = System.currentTimeMillis();
            long waitTime = 0;
            AppLogger.tag(TAG).debug("execChallengeWaitData() 开始等待:" + acc);
            // Two bounds apply, the summed sleep time and the wall-clock time, whichever runs out
            // first. With 10000 the loop sleeps at most 1000 times, and less if sleeps overrun.
            while (!isReceiveOver.isReceiveOver && receiveChallengeDataTimeout > waitTime) {
                Thread.sleep(10);
                waitTime += 10;
                long lNowTime = System.currentTimeMillis();
                if ((lNowTime - lBegintime) > receiveChallengeDataTimeout) {
                    AppLogger.tag(TAG).error("execChallengeWaitData() 响应超时:" + acc);
                    break;
                }
            }
        } catch (InterruptedException e) {
            AppLogger.tag(TAG).error("execChallengeWaitData  :", e.getMessage());
        }
    }

    public void execWaitData(DataReceiveConfig.Data_IsReceiveOver isReceiveOver, String acc) {
        // Same polling as execChallengeWaitData, bounded by receiveDataTimeout. sendXML runs it
        // for every connected request and then checks the flag itself.
        try {
            long lBegintime = System.currentTimeMillis();
            long waitTime = 0;
            AppLogger.tag(TAG).debug("execWaitData() 开始等待:" + acc);
            // waitTime is advanced before each sleep. With 10000, the count bound ends the loop
            // right after the 1000th sleep, unless the wall-clock check stops it sooner.
            while (!isReceiveOver.isReceiveOver && receiveDataTimeout > waitTime) {
                waitTime += 10;
                Thread.sleep(10);
                long lNowTime = System.currentTimeMillis();
                if ((lNowTime - lBegintime) > receiveDataTimeout) {
                    AppLogger.tag(TAG).error("execWaitData() 响应超时:" + acc);
                    break;
                }
            }
        } catch (InterruptedException e) {
            AppLogger.tag(TAG).error("execWaiteData  :", e.getMessage());
        }
    }




    /**
     * synchronized, so two threads cannot build two dispatchers. receiveResponse, sendXML,
     * isConnect and the mock forwarders all reach it from different threads.
     */
    public synchronized MockResponseDispatcher getMockDispatcher() {
        if (null == mMockDispatcher) mMockDispatcher = new MockResponseDispatcher(this);
        return mMockDispatcher;
    }

    @Override
    public RegisterResponse getRegister(RegisterRequestParams params) {
        // No internet session is stamped. register_response is parsed into RegisterResponse; a
        // local failure is narrowed to result and errMsg.
        try {
            BaseModule info = sendXML("register_response", params,
                DataReceiveConfig.REGISTER_RECEIVE_DATA_OVER);
            if (info instanceof RegisterResponse) {
                return (RegisterResponse) info;
            }
            RegisterResponse resp = new RegisterResponse();
            resp.result = info.result;
            resp.errMsg = info.errMsg;
            return resp;
        } catch (Exception e) {
            upLoadLog("register_response", "示例券商2FA注册", e);
            return null;
        }
    }

    @Override
    public QueryRegisterResponse getQueryRegister(QueryRegisterRequestParams params) {

        // No internet session is stamped. query_register_response is parsed into
        // QueryRegisterResponse and released through its own flag.
        try {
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

        // Before this returns, receiveResponse has padded each row's stock code and cached the
        // rows in the session. An exception falls through to the final return null.
        try {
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
        return null;
    }

    @Override
    public ExchangeRateInfos getRate(ExRateRequestParams params) {

        // Stamps the internet session. A valid query_dd_response stores its exrate rows in the
        // session and the XML in preferences. A local failure's errMsg is prefixed "Rate,".
        try {
            params.extra.internet_session =
                    TradeUserSession.getByBroker(mBrokerKey).getInternetSession();

            BaseModule info = sendXML("query_dd_response", params,
                DataReceiveConfig.EXCHANGE_RATE_RECEIVE_DATA_OVER);
            if (info instanceof ExchangeRateInfos) {
                return (ExchangeRateInfos) info;
            }
            ExchangeRateInfos resp = new ExchangeRateInfos();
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

        // Sends query_ex_response on the same flag as queryEx. The reply goes through
        // parseQueryExResponse, which also rebuilds the session's query types and dates. Only this
        // variant prefixes a local errMsg with "PriceType,".
        try {
            params.extra.internet_session =
                    TradeUserSession.getByBroker(mBrokerKey).getInternetSession();

            BaseModule info = sendXML("query_ex_response", params,
                DataReceiveConfig.GET_PRICE_TYPE_RECEIV_DATA_OVER);
            if (info instanceof QueryExResponse) {
                return (QueryExResponse) info;
            }
            QueryExResponse resp = new QueryExResponse();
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

        // Stamps the internet session. receiveResponse pads each row's stock code with its market
        // code before filing the HistoryOrderInfo.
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

        // Stamps the internet session. A reply with result "1" also empties and refills the
        // current session's order cache in receiveResponse, which the order and trade notifies
        // later update.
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

        // Stamps the internet session. today_trade_response is filed as TodayTradeDetailInfo
        // without any caching or code padding.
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

        // Stamps the internet session. Rows of history_trade_response get padded stock codes in
        // receiveResponse before they reach the caller.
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
            // No internet session is stamped. activate_order_response is parsed into
            // ActivateOrderResponse and released through ACTIVATE_ORDER_RECEIVE_DATA_OVER.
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

        // Stamps the internet session. ipolist_response is parsed into EIPONewOpenApplySotckInfo
        // and released through EIPO_LIST_RECEIVE_DATA_OVER.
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

        // Stamps the internet session before the broker's EIPO config is checked.
        try {
            params.extra.internet_session =
                    TradeUserSession.getByBroker(mBrokerKey).getInternetSession();
            // is_new_ipo_query is set to "1" only when the broker's EIPO config enables it;
            // otherwise whatever the caller put there is sent.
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
            // extra can be null for this request type, so it is created before the internet
            // session is written into it.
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

        // Stamps the internet session. ipolist_detail_response is parsed into
        // EIPONewStockDetailInfo; other results are narrowed.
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

        // Shares EIPO_ORDER_RECEIVE_DATA_OVER with ipoAdd and getIpoCancel. A reply to any of them
        // releases the flag only when its msgnum equals the reqMsgNum last written to that shared
        // object.
        try {
            params.extra.internet_session =
                    TradeUserSession.getByBroker(mBrokerKey).getInternetSession();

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

        // Stamps the internet session and waits on the shared EIPO order flag. ipo_cancel_response
        // is parsed into EIPOCancelResponse.
        try {
            params.extra.internet_session =
                    TradeUserSession.getByBroker(mBrokerKey).getInternetSession();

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

        // No internet session is stamped. Its reply branch in receiveResponse releases the flag
        // unconditionally, not only on a msgnum match.
        try {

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

        // Stamps the internet session. A local failure's errMsg is prefixed "ModifyAccDetail,". An
        // exception falls through to the final null.
        try {
            params.extra.internet_session =
                TradeUserSession.getByBroker(mBrokerKey).getInternetSession();

            BaseModule info = sendXML("modify_acc_detail_response", params,
                DataReceiveConfig.HKIDR_SIGN_RECEIVE_DATA_OVER);
            if (info instanceof ModifyAccDetailResponse) {
                return (ModifyAccDetailResponse) info;
            }

            ModifyAccDetailResponse response = new ModifyAccDetailResponse();
            response.errMsg = "ModifyAccDetail," + info.errMsg;
            response.result = info.result;
            return response;
        } catch (Exception e) {
            // 错误数据上报
            upLoadLog("modify_acc_detail_response", "签署协议", e);
        }
        return null;
    }

    @Override
    public QueryAccDetailResponse getQueryAccDetail(QueryAccRequestParams params) {

        // Stamps the internet session. A local failure's errMsg is prefixed "QueryAccDetail,";
        // modify_acc_detail_response and query_acc_detail_response use separate flags.
        try {
            params.extra.internet_session =
                TradeUserSession.getByBroker(mBrokerKey).getInternetSession();

            BaseModule info = sendXML("query_acc_detail_response", params,
                DataReceiveConfig.HKIDR_QUERY_RECEIVE_DATA_OVER);
            if (info instanceof QueryAccDetailResponse) {
                return (QueryAccDetailResponse) info;
            }

            QueryAccDetailResponse response = new QueryAccDetailResponse();
            response.errMsg = "QueryAccDetail," + info.errMsg;
            response.result = info.result;
            return response;
        } catch (Exception e) {
            // 错误数据上报
            upLoadLog("query_acc_detail_response", "查询签署状态", e);
        }
        return null;
    }

    @Override
    public BaseResponse getOtpTicketEnquiry(OtpTicketEnquiryRequestParams params) {

        // Stamps the internet session and returns sendXML's result unchanged, since
        // otpTicket_Enquiry_response is parsed as a plain BaseResponse.
        try {
            params.extra.internet_session =
                    TradeUserSession.getByBroker(mBrokerKey).getInternetSession();

            return sendXML("otpTicket_Enquiry_response", params,
                DataReceiveConfig.BST_OTP_TICKET_ENQUIRY_RECEIVE_DATA_OVER);
        } catch (Exception e) {
            // 错误数据上报
            upLoadLog("otpTicket_Enquiry_response", "银证转账获取验证码", e);
            return null;
        }
    }

    /**
     * Gives the msgNumMap key for a msgnum. The value returned is msgNumId itself, so sendXML,
     * addResponeMap and removeMsgResponse all key entries by the full msgnum, such as
     * "place_order_response_Android_3".
     */
    public String getMsgNumTag(String msgNumId) {

        if (!TextUtils.isEmpty(msgNumId) && msgNumId.contains("Android")) {
            String[] splitKeyStr = msgNumId.split("_");
            String prefix = splitKeyStr[0];
            String suffix = splitKeyStr[1];
        }
        return msgNumId;
    }



    @Override
    public EIPOApplyResponse ipoAdd(IPOApplyRequestParams params) {
        // Stamps the internet session and waits on the EIPO order flag shared with getIpoUpdate
        // and getIpoCancel. ipo_apply_response is parsed into EIPOApplyResponse.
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
        // Stamps the internet session. ipo_apply_check_response is parsed into
        // IpoApplyCheckResponse; an exception falls through to null.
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
     * When true, isConnect, reConnectSocket, reConnectSession, sendXML and sendPingSocket
     * short-circuit without touching the socket.
     */
    public boolean isServerOfflineMockEnabled() {
        return getMockDispatcher().isOfflineMockEnabled();
    }

    @Override
    public boolean isConnect() {
        // Outside mock mode, a connection counts only when a socket object exists, reports itself
        // connected and has passed the challenge. If any one is missing, sendXML answers
        // local_error_6 without sending.
        if (isServerOfflineMockEnabled()) {
            return true;
        }
        if (socket_conn == null || !socket_conn.isSocketConnected() || !challengeSuccess) {
            return false;
        } else {
            return true;
        }
    }


    // Assign the broker name to this socket api to operate with the appropriate broker
    @Override
    public TradeUserInfo login(String brokerName, LoginRequestParams loginRequestParams) {
        // Per-connection state is reset and this api is bound to brokerName first, because
        // reConnectSocket and addCommParams look up sessions by mBrokerKey.
        heartBeatCnt = 0;
        mBrokerKey = brokerName;
        // Stored so that upLoadLog and addCommParams have an account id before the session knows
        // the user.
        uploadLogInfo.tradeID = loginRequestParams.userid;
        TradeUserInfo loginInfoResult = new TradeUserInfo();
        try {
            // Every login opens a new socket and redoes the challenge. A failure returns the
            // reconnect's result code and message without sending the login request.
            BaseModule loginInfoBase = reConnectSocket("login");
            if (!TextUtils.equals(loginInfoBase.result, "1")) {
                loginInfoResult.result = loginInfoBase.result;
                loginInfoResult.errMsg = loginInfoBase.errMsg;
                upLoadLog("Login-reConnectSocket", loginInfoResult.result + "", loginInfoResult.errMsg + "");
                return loginInfoResult;
            }
            // addCommParams inside sendXML overwrites this msgnum with the "login_response_" form
            // and takes the next counter value. For example, this line sets "Android_4" and the
            // request goes out as "login_response_Android_5".
            loginRequestParams.msgnum = setMsgNum();
            // 后续是业务信息
            loginRequestParams.language = LanguageUtils.getLanguage().toUpperCase();
            loginRequestParams.encoding = "UTF8";
            loginRequestParams.terminal_type = "ANDROID";
            // A caller-supplied client_version wins; otherwise the app's API version name is used.
            loginRequestParams.client_version = TextUtils.isEmpty(loginRequestParams.client_version) ? AppHelper.getApiVersionName(BaseApplication.baseContext)
                    : loginRequestParams.client_version;
            loginRequestParams.extra.new_version = "1";
            loginRequestParams.extra.os_version = DeviceUtils.getOsVersion();
            // This is sent as "international" when BaseConfig.isIxneLia8() is true and as "normal"
            // otherwise.
            loginRequestParams.extra.app_version = (BaseConfig.isIxneLia8()) ? "international" : "normal";
            // A stored internet_expiry_time for this user, when present, is copied into the
            // request.
            TradeUserInfo storedUserInfo = TradeUserSession.getOrCreate(mBrokerKey, loginRequestParams.userid).getUserInfo();
            if (storedUserInfo != null && !TextUtils.isEmpty(storedUserInfo.internet_expiry_time)) {
                loginRequestParams.extra.internet_expiry_time = storedUserInfo.internet_expiry_time;
            }

            // LOGIN_RECEIVE_DATA_OVER also carried the challenge reply during reConnectSocket. It
            // is cleared here, and sendXML clears it again and sets the new reqMsgNum.
            DataReceiveConfig.LOGIN_RECEIVE_DATA_OVER.isReceiveOver = false;
            BaseModule base = sendXML("login_response", loginRequestParams, DataReceiveConfig.LOGIN_RECEIVE_DATA_OVER);
            // A typed reply replaces the prepared object wholesale; otherwise only result and
            // errMsg are copied into it.
            if (base instanceof TradeUserInfo) {
                loginInfoResult = (TradeUserInfo) base;
            } else {
                loginInfoResult.result = base.result;
                loginInfoResult.errMsg = base.errMsg;
            }
            if (base != null) {
                upLoadLog("login", loginInfoResult.result, loginInfoResult.errMsg);
            }
        } catch (TradeConnectException e) {
            // A connection exception maps to local_error_5 with its text from ErrorMessageManager.
            // Any other exception is only logged, and the prepared TradeUserInfo is returned, so
            // this method does not return null.
            loginInfoResult.result = "local_error_5";
            loginInfoResult.errMsg = ErrorMessageManager.getInstance().getMessage(loginInfoResult.result);
            upLoadLog("LoginConnectionException", loginInfoResult.result, e.getMessage());
        } catch (Exception e) {
            upLoadLog("LoginException", "login", e.getMessage());
        }
        return loginInfoResult;
    }

    @Override
    public LoginTradeResponse loginTrade(LoginTradeRequestParams params) {
        // Stamps the internet session. Only a typed reply is logged here; a local failure is
        // narrowed without logging, and sendXML has already logged any non-"1" result.
        try {
            params.extra.internet_session = TradeUserSession.getByBroker(mBrokerKey).getInternetSession();
            BaseModule base = sendXML("login_trade_response", params, DataReceiveConfig.LOGGIN_TRADE_RECEIVE_DATA_OVER);
            if (base instanceof LoginTradeResponse) {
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
        // Login state is marked false before any network work, so it stays false even if the send
        // fails.
        heartBeatCnt = 0;
        TradeUserSession.getByBroker(mBrokerKey).updateLoginState(false, "退出登录");
        try {
            params.extra.internet_session = TradeUserSession.getByBroker(mBrokerKey).getInternetSession();
            // The logout request is sent only when the app-wide session says logged in and the
            // socket is connected. sendXML then waits a fixed 800 ms instead of waiting for the
            // reply.
            if (BrokerAccountSession.getInstance().loggedIn) {// 收到登出进来的需要判断是否登陆
                if (isConnect()) {
                    sendXML("logout_response", params, DataReceiveConfig.LOGOUT_RECEIVE_DATA_OVER);
                } else {
                    // Returning here skips closing the socket, but the finally block still runs,
                    // so user info, loggedIn, msgnum and msgNumMap are reset on every path.
                    return;
                }
            }
            // Reached when already logged out, or after the logout request went out.
            if (socket_conn != null) {
                socket_conn.closeAll2();
            }
        } catch (Exception e) {
            upLoadLog("logout_response", "登出:", e);
        } finally {
            TradeUserSession.getByBroker(mBrokerKey).setUserInfo(new TradeUserInfo());
            BrokerAccountSession.getInstance().loggedIn = false;
            // The counter restarts at 0, so clearing the map at the same time means a reused
            // msgnum cannot pick up an entry left from before logout.
            msgnum = 0;
            msgNumMap.clear();
        }
    }

    @Override
    public ModifyEddaLimitResponse modifyEddaLimit(ModifyEddaLimitRequestParams params) {
        // Stamps the internet session. modify_eDDA_limit_response is matched case-sensitively and
        // parsed into ModifyEddaLimitResponse.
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
        // Stamps the internet session. modify_order_response is parsed into TradeOrderResult and
        // released through MODIFY_ORDER_RECEIVE_DATA_OVER.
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
        // Stamps the internet session. change_password_response is parsed into ChangePwdResponse;
        // an exception falls through to null.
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
        // Stamps the internet session. otpTicket_Verification_response is parsed into
        // OtpTicketVerificationResponse, and local failures are narrowed.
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
        // No internet session is stamped. password_check_response is parsed into
        // PasswordCheckResponse and released through its own flag.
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
        // Stamps the internet session. place_order_response is parsed into TradeOrderResult. When
        // the result is not "1", sendXML has already logged it and passed it to handleResultCode.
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
        // Stamps the internet session. place_order_check_response is parsed into
        // PlaceOrderCheckResponse and released through PLACE_ORDER_CHECK_RECEIVE_DATA_OVER.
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

    @Override
    public BaseResponse placeOrderEx(PlaceOrderExRequestParams params) {
        // Stamps the internet session and returns sendXML's result as is, since
        // place_order_ex_response is parsed as a plain BaseResponse.
        try {
            params.extra.internet_session = TradeUserSession.getByBroker(mBrokerKey).getInternetSession();
            return sendXML("place_order_ex_response", params, DataReceiveConfig.PLACE_ORDER_EX_RECEIVE_DATA_OVER);
        } catch (Exception e) {
            upLoadLog("place_order_ex_response", "通用下单", e);
        }
        return null;
    }

    @Override
    public PreResetPwdResponse preResetPwd(PreResetPwdRequestParams preResetPwdRequestParams) {
        // An exception returns this prepared response rather than null. The request goes out on a
        // fresh connection and carries no internet session.
        PreResetPwdResponse response = new PreResetPwdResponse();
        try {
            // A failed reconnect returns its own result and errMsg, and the request is not sent.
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
                response.errMsg = "preResetPwd," + result.errMsg;
                response.result = result.result;
                return response;
            }
        } catch (Exception e) {
            upLoadLog("pre_reset_pwd_response", "校验身份ID:", e);
        }
        return response;
    }

    @Override
    public TradeSavingGetBankInfo queryBankList(QueryBankAccountRequestParams params) {
        // Stamps the internet session. query_bank_account_response is parsed into
        // TradeSavingGetBankInfo; other results are narrowed.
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
            // Stamps the internet session. The reply tag is bbc_check_response, parsed into
            // CheckBullBearWarrantOrderAlreadyResp.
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
            // Waits on QUERY_HIS_TRANSFER_RECEIVE_DATA_OVER, which the cashio_response branch
            // releases; queryHisTransfer waits on a different flag.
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
        // Stamps the internet session and returns the plain BaseResponse that
        // currency_exchange_response is parsed into.
        try {
            currencyExchangeRequestParams.extra.internet_session = TradeUserSession.getByBroker(mBrokerKey).getInternetSession();
            return sendXML("currency_exchange_response", currencyExchangeRequestParams, DataReceiveConfig.CcyExchange_RECEIVE_DATA_OVER);
        } catch (Exception e) {
            upLoadLog("currency_exchange_response", "币种兑换", e);
        }
        return null;
    }



    @Override
    public QueryComplianceInfoResponse queryComplianceInfo(QueryComplianceInfoRequestParams params) {
        // No internet session is stamped. query_compliance_info_response is matched
        // case-insensitively and parsed into QueryComplianceInfoResponse.
        try {
            BaseModule baseModule = sendXML("query_compliance_info_response", params, DataReceiveConfig.QUERY_COMPLIANCE_INFO_RECEIVE_DATA_OVER);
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
        // Stamps the internet session. query_eDDA_status_response is matched case-sensitively and
        // parsed into QueryEddaStatusResponse.
        try {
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
        // Same request, tag and flag as getPriceType, so the reply also refreshes the session's
        // query types and dates, but a local errMsg is passed through without a prefix.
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
        // Stamps the internet session and returns the plain BaseResponse parsed from
        // fund_exchange_response.
        try {
            params.extra.internet_session = TradeUserSession.getByBroker(mBrokerKey).getInternetSession();
            return sendXML("fund_exchange_response", params, DataReceiveConfig.FundExchange_RECEIVE_DATA_OVER);
        } catch (Exception e) {
            upLoadLog("fund_exchange_response", "资金调拨", e);
            return null;
        }
    }


    @Override
    public QueryHisTransferResponse queryHisTransfer(QueryHisTransferParams params) {
        // Stamps the internet session and waits on BST_QUERY_HIS_TRANSFER_RECEIVE_DATA_OVER.
        // query_his_transfer_response is parsed into QueryHisTransferResponse.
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
        // Stamps the internet session. idcard_expiry_response is parsed into IdcardExpiryResponse;
        // an exception returns null.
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
        // Stamps the internet session and waits on IPO_INTTIER_INFO_RESPONSE_OVER. The reply is
        // parsed into IPOInttierInfoResp.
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
        // No internet session is stamped. query_jry_user_status_response is parsed into
        // QueryJryUserStatusResponse.
        try {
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
        // Stamps the internet session. query_product_master_response is parsed into
        // QueryProductMasterResponse and released through OverseaStock_RECEIVE_DATA_OVER.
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
        // Stamps the internet session. receiveResponse pads each settlement row's stock code with
        // its market code before filing.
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
        // Stamps the internet session. stockio_response rows get padded stock codes before the
        // TradeStockMove is filed.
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
        // No internet session is stamped. query_stockinfo_response is parsed into
        // QueryStockInfoResponse.
        try {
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
        // Stamps the internet session. A local failure's errMsg is prefixed "QUERY_TRADE_DATE,".
        try {
            params.extra.internet_session = TradeUserSession.getByBroker(mBrokerKey).getInternetSession();
            BaseModule baseModule = sendXML("query_trade_date_response", params, DataReceiveConfig.QUERY_TRADE_DATE_RECEIVE_DATA_OVER);
            if (baseModule instanceof QueryTradeDateResponse) {
                return (QueryTradeDateResponse) baseModule;
            } else {
                QueryTradeDateResponse respTemp = new QueryTradeDateResponse();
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
        // Stamps the internet session. query_userinfo_response is parsed into
        // QueryUserInfoResponse and released through its own flag.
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
        // In offline mock mode, success is reported with the broker key and nothing is sent.
        if (isServerOfflineMockEnabled()) {
            ReconnectResp respTemp = new ReconnectResp();
            respTemp.result = "1";
            respTemp.brokerKey = mBrokerKey;
            return respTemp;
        }
        AppLogger.tag(TAG).i(source + "-开始Session重连:" + this.toString());
        ReconnectResp respTemp = new ReconnectResp();
        try {
            // A session reconnect always rebuilds the socket and reruns the challenge first; a
            // failure there returns its result and errMsg.
            BaseModule baseModule = reConnectSocket(source + "-reConnectSession");
            if (!TextUtils.equals(baseModule.result, "1")) {
                respTemp.result = baseModule.result;
                respTemp.errMsg = baseModule.errMsg;
                return respTemp;
            }
            params.msgnum = setMsgNum();
            params.language = LanguageUtils.getLanguage().toUpperCase();
            params.terminal_type = "ANDROID";
            params.extra.app_version = BaseConfig.isIxneLia8() ? "international" : "normal";
            // An internet session set by the caller is kept; only an empty one is filled from the
            // session of params.userid.
            if (TextUtils.isEmpty(params.extra.internet_session)) {
                params.extra.internet_session = TradeUserSession.getOrCreate(mBrokerKey, params.userid).getInternetSession();
            }
            TradeUserInfo userInfo = TradeUserSession.getOrCreate(mBrokerKey, params.userid).getUserInfo();
            if (userInfo != null && !TextUtils.isEmpty(userInfo.internet_expiry_time)) {
                params.extra.internet_expiry_time = userInfo.internet_expiry_time;
            }
            // client_version is always replaced with the app's API version name, and org is the
            // upper-cased broker key when one is set.
            params.extra.client_version = AppHelper.getApiVersionName(BaseApplication.baseContext);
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
            // Only result "1" marks the session as logged in, passing the calling source along.
            if ("1".equals(respTemp.result)) {
                TradeUserSession.getOrCreate(mBrokerKey, params.userid).updateLoginState(true, source + "_reConnectSession");
            }
            return respTemp;
        } catch (Exception e) {
            // Any exception becomes local_error_5 with its mapped message, so this method does not
            // return null.
            respTemp.result = "local_error_5";
            respTemp.errMsg = ErrorCodeMapper.getInstance().getErrorMessage(respTemp.result);
            upLoadLog("reconnect_response", respTemp.result, e.getMessage());
            return respTemp;
        }
    }

    @Override
    public BaseResponse reConnectSocket(String s) {
        // In offline mock mode, success is reported at once, and no socket is opened or closed.
        if (isServerOfflineMockEnabled()) {
            ReconnectResp respTemp = new ReconnectResp();
            respTemp.result = "1";
            respTemp.brokerKey = mBrokerKey;
            return respTemp;
        }
        AppLogger.tag(TAG).i(s + "-开始建立socket连接," + toString());
        // Cleared before the old socket is touched, so isConnect reports false for the whole
        // reconnect and after a failed one.
        challengeSuccess = false;
        ReconnectResp respTemp = new ReconnectResp();
        try {
            // The previous connection is closed and dropped first. If the new one fails to
            // connect, socket_conn stays null.
            if (socket_conn != null) {
                AppLogger.tag(TAG).i("CMSP_SEND replace,source=" + s + ",conn=" + System.identityHashCode(socket_conn));
                socket_conn.closeAll2();
                socket_conn = null;
            }
            // The client is built with the broker's server key and this api object. The connected
            // check right after it decides whether the reconnect can continue.
            CmsSocketClient socketConn = new CmsSocketClient(1, BrokerAccountSession.getByBroker(mBrokerKey).getServerKey(), this);
            if (!socketConn.isSocketConnected()) {
                respTemp.result = "local_error_1";
                respTemp.errMsg = ErrorCodeMapper.getInstance().getErrorMessage("local_error_1");
                upLoadLog("reconnect_response", respTemp.result, "!socket_conn_trade.isConnected()");
                return respTemp;
            }
            socket_conn = socketConn;
            // The subclass builds the first handshake frame.
            byte[] challenge_info = challenge_info();     //socket连接成功之后，发送Challenge挑战信息
            // This is the flag receiveResponse sets when a 31301 or 31305 frame arrives and is
            // stored in reChallengeInfo.
            DataReceiveConfig.LOGIN_RECEIVE_DATA_OVER.isReceiveOver = false;
            AppLogger.tag(TAG).d("socket连接成功,send挑战信息_31300||31304");
            socket_conn.send(challenge_info);
            execChallengeWaitData(DataReceiveConfig.LOGIN_RECEIVE_DATA_OVER, "connectSocket_send31300||31304");
            // No challenge reply within receiveChallengeDataTimeout gives local_error_9, and the
            // new socket stays in socket_conn.
            if (!DataReceiveConfig.LOGIN_RECEIVE_DATA_OVER.isReceiveOver) {
                respTemp.result = "local_error_9";
                respTemp.errMsg = ErrorCodeMapper.getInstance().getErrorMessage("local_error_9");
                upLoadLog("reconnect_response", respTemp.result, "challengeInfo_31300||31304" + respTemp.errMsg);
                return respTemp;
            }
            // Cleared again so the flag does not still read true when login later waits on it.
            DataReceiveConfig.LOGIN_RECEIVE_DATA_OVER.isReceiveOver = false;

            // The stored reply goes to the subclass for the next handshake step. Nothing here
            // waits for an answer, and "1" is returned once this call completes without throwing.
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
        // Stamps the internet session. verifycode_response is parsed into VerifycodeResponse and
        // released through VERIFY_CODE_RECEIVE_DATA_OVER.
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


    /**
     * 解析服务器返回的报文，按响应类型转换成对应的 BaseResponse 存入 map 或发送通知
     */
    @Override
    public synchronized void receiveResponse(byte[] data) {

        // synchronized, so frames are handled one at a time. A frame is 2 protocol bytes followed
        // by a body. Handshake frames are stored raw, 31303 and 31307 bodies are decrypted, and
        // other bodies are read after a 4-byte header. The result is UTF-8 XML whose root tag
        // picks a branch.
        String responseContent = "";
        String responseResult = null;
        Document document = null;
        Element root = null;
        byte[] content = null;
        // 数据有效时，处理结束后标记接收完成（异常已记录的情况除外）
        boolean receiveOver = false;
        try {
            // Frames under 2 bytes are dropped before receiveOver is set, so ISRECEIVEDATAOVER is
            // left unchanged.
            if (data == null || data.length < 2) {
                AppLogger.tag(TAG).error("收到的（cms+） data == null || data.length < 2");
                return;
            }
            // From here, a frame that is handled without exception ends with ISRECEIVEDATAOVER
            // true, even when its root tag matches no branch.
            receiveOver = true;
            int protocol = NumberUtil.byteArrayToInt(data, 0, 2);
            // Any real frame resets the heartbeat counter, so sendPingSocket's count measures
            // pings since the last incoming data.
            if (!getMockDispatcher().isMockEnabled()) {
                String source = "socket:" + mBrokerKey;
                AppLogger.tag(TAG).verbose("收到Protocal：" + protocol + ",响应正常,来源:" + source);
                setHeartBeatCnt(0);
            }

            // 10012 is the type sendPingSocket writes. Both types return without parsing and with
            // receiveOver cleared, so they leave ISRECEIVEDATAOVER alone.
            if (protocol == 10012 || protocol == 10013) {
                receiveOver = false;
                return;
            }

            // content is the frame minus its 2 protocol bytes, so a 106-byte frame gives 104
            // bytes.
            content = new byte[data.length - 2];
            System.arraycopy(data, 2, content, 0, data.length - 2);

            // 原始报文直接保存
            if (protocol == 31301 || protocol == 31305) {

                // The whole frame, protocol bytes included, is kept for sendChangeInfo, and the
                // flag reConnectSocket waits on is released.
                reChallengeInfo = data;
                DataReceiveConfig.LOGIN_RECEIVE_DATA_OVER.isReceiveOver = true;
                ISRECEIVEDATAOVER = true;
                return;
            }

            byte[] results = null;
            byte[] zipedBytes = null;

            // 加密报文先解密
            if (protocol == 31303) {
                // Both decryptors use serviceDesKey. A null result from either falls through to
                // the plain-body path below.
                results = ChallengeDecryptor.decrypt(serviceDesKey, content);
            } else if (protocol == 31307) {
                results = AesCipher.decryptPadded(serviceDesKey, content);
            }

            // Plain bodies skip a 4-byte header: data.length - 6 equals content.length - 4, so a
            // 106-byte frame yields 100 payload bytes. Decrypted bodies skip their first 10 bytes,
            // so 60 decrypted bytes yield 50.
            if (results == null) {
                // 跳过报文前4个字节的头部
                zipedBytes = new byte[data.length - 6];
                System.arraycopy(content, 4, zipedBytes, 0, zipedBytes.length);
            } else {
                zipedBytes = new byte[results.length - 10];
                System.arraycopy(results, 10, zipedBytes, 0, zipedBytes.length);
            }

            byte[] responseContentBytes = zipedBytes;

            // The string copy serves logging, mocking and fromXml; the DOM below is parsed from
            // the same bytes.
            responseContent = new String(responseContentBytes, StandardCharsets.UTF_8);
            // 解析xml返回，禁止加载外部实体
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            try {
                // A new factory and builder are made for every frame, with these features
                // requested on each.
                factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
                factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            } catch (ParserConfigurationException ignored) {
                // 解析器不支持这些特性时沿用默认设置
            }
            DocumentBuilder builder = factory.newDocumentBuilder();
            InputStream inputStream = new ByteArrayInputStream(responseContentBytes);
            document = builder.parse(inputStream);
            root = document.getDocumentElement();
            // The root tag names the response type, and its msgnum attribute is the key the
            // waiting sendXML call removes.
            responseResult = root.getTagName();
            String msgnum = root.getAttribute("msgnum");
            AppLogger.tag(TAG).debug("收到的（cms+）responseContent：" + "当前编码 = " + LanguageUtils.getCurrentLanguage() + "; " + responseContent);

            //使用过滤器拦截服务器返回包，如有自定义的返回包使用自定义返回包数据
            String mockContent = dispatchMockResponse(responseResult, msgnum, responseContent);
            // The mock text replaces only responseContent; root, responseResult and msgnum still
            // come from the received bytes.
            if (!TextUtils.isEmpty(mockContent)) {
                responseContent = mockContent;
            }

            //根据不同逻辑把返回包解析成BaseResponse, 存入map
            if (handleResponse(root, responseContent)) {
                // 已由子类处理
            } else if ("login_response".equalsIgnoreCase(responseResult)) {
                // The subclass's handleResponse runs first and, by returning true, skips every
                // branch below. Built-in tags are matched case-insensitively up to
                // modify_acc_detail_response, and exactly from kickoff on, except
                // query_compliance_info_response.
                BaseResponse dataBase = XmlHelper.fromXml(responseContent, TradeUserInfo.class);
                addResponeMap(msgnum, dataBase, DataReceiveConfig.LOGIN_RECEIVE_DATA_OVER);

            } else if ("login_trade_response".equalsIgnoreCase(responseResult)) {
                BaseResponse dataBase = XmlHelper.fromXml(responseContent, LoginTradeResponse.class);
                addResponeMap(msgnum, dataBase, DataReceiveConfig.LOGGIN_TRADE_RECEIVE_DATA_OVER);

            } else if ("logout_response".equalsIgnoreCase(responseResult)) {

                BaseResponse dataBase = XmlHelper.fromXml(responseContent, LogoutResponse.class);
                addResponeMap(msgnum, dataBase, DataReceiveConfig.LOGOUT_RECEIVE_DATA_OVER);

            } else if ("reset_pwd_response".equalsIgnoreCase(responseResult)) {

                BaseResponse dataBase = XmlHelper.fromXml(responseContent, ResetPwdResponse.class);
                addResponeMap(msgnum, dataBase, DataReceiveConfig.RESET_PWD_RECEIVE_DATA_OVER);

            } else if ("pre_reset_pwd_response".equalsIgnoreCase(responseResult)) {

                BaseResponse dataBase = XmlHelper.fromXml(responseContent, PreResetPwdResponse.class);
                addResponeMap(msgnum, dataBase, DataReceiveConfig.PRE_RESET_PWD_RECEIVE_DATA_OVER);

            } else if ("query_devicelist_response".equalsIgnoreCase(responseResult)) {

                BaseResponse dataBase = XmlHelper.fromXml(responseContent, BindDeviceListInfo.class);
                addResponeMap(msgnum, dataBase, DataReceiveConfig.QUERY_DEVICE_LIST_RECEIVE_DATA_OVER);
            } else if ("userconf_response".equalsIgnoreCase(responseResult)) {

                // Parsed as plain BaseResponse, like set_ip_restriction, cash_inout_cancel,
                // add_bank_acc_id, currency and fund exchange, set_session_time, otp enquiry,
                // unlock, place_order_ex and change_userinfo replies.
                BaseResponse dataBase = XmlHelper.fromXml(responseContent, BaseResponse.class);
                addResponeMap(msgnum, dataBase, DataReceiveConfig.USERCONF_RECEIVE_DATA_OVER);
            } else if ("set_ip_restriction_response".equalsIgnoreCase(responseResult)) {

                BaseResponse dataBase = XmlHelper.fromXml(responseContent, BaseResponse.class);
                addResponeMap(msgnum, dataBase, DataReceiveConfig.SET_IP_RESTRICTION_RECEIVE_DATA_OVER);
            } else if ("verifycode_response".equalsIgnoreCase(responseResult)) {
                VerifycodeResponse response = XmlHelper.fromXml(responseContent, VerifycodeResponse.class);
                addResponeMap(msgnum, response, DataReceiveConfig.VERIFY_CODE_RECEIVE_DATA_OVER);

            } else if ("unbind_response".equalsIgnoreCase(responseResult)) {

                UnbindResponse response = XmlHelper.fromXml(responseContent, UnbindResponse.class);
                addResponeMap(msgnum, response, DataReceiveConfig.UNBIND_2FA_RECEIVE_DATA_OVER);

            } else if ("bind_response".equalsIgnoreCase(responseResult)) {

                Bind2faResponse response = XmlHelper.fromXml(responseContent, Bind2faResponse.class);
                addResponeMap(msgnum, response, DataReceiveConfig.BIND_2FA_RECEIVE_DATA_OVER);

            } else if ("cash_response".equalsIgnoreCase(responseResult)) {

                // The balance is cached in the session only when isNotNull passes, while the raw
                // XML is written to preferences after filing in every case.
                AccountCash accountCash = XmlHelper.fromXml(responseContent, AccountCash.class);
                if (AccountCash.isNotNull(accountCash)) {
                    // 缓存现金现金余额
                    TradeUserSession.getByBroker(mBrokerKey).setAccountCash(accountCash);
                }
                addResponeMap(msgnum, accountCash, DataReceiveConfig.CASH_RECEIVE_DATA_OVER);

                TradePrefs.setLastCashResponse(responseContent);

            } else if ("currency_response".equalsIgnoreCase(responseResult)) {

                // Same handling as cash_response for the multi-currency reply: cached when
                // isNotNull passes, with the XML saved in every case.
                AccountCurrencyInfo currencyInfo = XmlHelper.fromXml(responseContent, AccountCurrencyInfo.class);
                if (AccountCurrencyInfo.isNotNull(currencyInfo)) {
                    // 缓存现金 现金余额
                    TradeUserSession.getByBroker(mBrokerKey).setCurrencyInfo(currencyInfo);
                }
                addResponeMap(msgnum, currencyInfo, DataReceiveConfig.MULTI_CASH_RECEIVE_DATA_OVER);

                TradePrefs.setLastCurrencyResponse(responseContent);

            } else if ("query_dd_response".equalsIgnoreCase(responseResult)) {

                // Valid rate replies store their exrate rows in the session through setOrderList,
                // and the XML is saved in every case.
                ExchangeRateInfos exchangeRateInfos = XmlHelper.fromXml(responseContent, ExchangeRateInfos.class);
                if (ExchangeRateInfos.isNotNull(exchangeRateInfos)) {
                    // 缓存汇率信息
                    TradeUserSession.getByBroker(mBrokerKey).setOrderList(exchangeRateInfos.exrate.row);
                }
                addResponeMap(msgnum, exchangeRateInfos, DataReceiveConfig.EXCHANGE_RATE_RECEIVE_DATA_OVER);

                // 汇率缓存XML
                TradePrefs.setLastRateResponse(responseContent);

            } else if ("holding_stock_response".equalsIgnoreCase(responseResult)) {

                // With rows present, stock codes are padded by market and the whole reply is
                // cached in the session. With no rows but result "1", only the XML is saved to
                // preferences.
                TradeHoldStockInfo holdStockInfo = XmlHelper.fromXml(responseContent, TradeHoldStockInfo.class);

                if (holdStockInfo != null) {
                    if (holdStockInfo.records != null && holdStockInfo.records.row != null
                            && holdStockInfo.records.row.size() > 0) {

                        for (TradeHoldStockInfo.Records.RowItem item : holdStockInfo.records.row) {
                            item.stock_code = StockCodeUtils.padStockCode(item.stock_code, item.market_code);

                        }
                        TradeUserSession.getByBroker(mBrokerKey).setHoldStockInfo(holdStockInfo);
                    } else if (TextUtils.equals(holdStockInfo.result, "1")) {
                        // 缓存持仓股票查询XML
                        TradePrefs.setLastHoldingStockResponse(responseContent);
                    }
                }
                addResponeMap(msgnum, holdStockInfo, DataReceiveConfig.HOLDING_STOCK_RECEIVE_DATA_OVER);

            } else if ("extend_apply_response".equalsIgnoreCase(responseResult)) {

                ExtendApplyResponse response = XmlHelper.fromXml(responseContent, ExtendApplyResponse.class);
                addResponeMap(msgnum, response, DataReceiveConfig.EXTEND_APPLY_RECEIVE_DATA_OVER);

            } else if ("query_cacc_credit_response".equalsIgnoreCase(responseResult)) {

                ExtendCaccResponse response = XmlHelper.fromXml(responseContent, ExtendCaccResponse.class);
                addResponeMap(msgnum, response, DataReceiveConfig.EXTEND_CACC_RECEIVE_DATA_OVER);

            } else if ("query_ae_subaccount_response".equalsIgnoreCase(responseResult)) {

                TradeAccountInfo response = XmlHelper.fromXml(responseContent, TradeAccountInfo.class);
                addResponeMap(msgnum, response, DataReceiveConfig.ACCOUNT_LIST_RECEIVE_DATA_OVER);
            } else if ("max_buy_response".equalsIgnoreCase(responseResult)) {

                MaxBuyResponse response = XmlHelper.fromXml(responseContent, MaxBuyResponse.class);
                addResponeMap(msgnum, response, DataReceiveConfig.MAX_BUY_OR_SELL_RECEIVE_DATA_OVER);

            } else if ("max_sell_response".equalsIgnoreCase(responseResult)) {

                MaxSellResponse response = XmlHelper.fromXml(responseContent, MaxSellResponse.class);
                addResponeMap(msgnum, response, DataReceiveConfig.MAX_SELL_RECEIVE_DATA_OVER);

            } else if ("query_trade_date_response".equalsIgnoreCase(responseResult)) {

                QueryTradeDateResponse response = XmlHelper.fromXml(responseContent, QueryTradeDateResponse.class);
                addResponeMap(msgnum, response, DataReceiveConfig.QUERY_TRADE_DATE_RECEIVE_DATA_OVER);

            } else if ("password_check_response".equalsIgnoreCase(responseResult)) {

                PasswordCheckResponse response = XmlHelper.fromXml(responseContent, PasswordCheckResponse.class);
                addResponeMap(msgnum, response, DataReceiveConfig.PASSWORD_CHECK_RECEIVE_DATA_OVER);

            } else if ("place_order_check_response".equalsIgnoreCase(responseResult)) {

                PlaceOrderCheckResponse response = XmlHelper.fromXml(responseContent, PlaceOrderCheckResponse.class);
                addResponeMap(msgnum, response, DataReceiveConfig.PLACE_ORDER_CHECK_RECEIVE_DATA_OVER);

            } else if ("place_order_response".equalsIgnoreCase(responseResult)) {

                // Place, modify, cancel and cancel-all replies all become TradeOrderResult, each
                // released through its own flag.
                BaseResponse dataBase = XmlHelper.fromXml(responseContent, TradeOrderResult.class);
                addResponeMap(msgnum, dataBase, DataReceiveConfig.PLACE_ORDER_RECEIVE_DATA_OVER);

            } else if ("modify_order_response".equalsIgnoreCase(responseResult)) {

                BaseResponse dataBase = XmlHelper.fromXml(responseContent, TradeOrderResult.class);
                addResponeMap(msgnum, dataBase, DataReceiveConfig.MODIFY_ORDER_RECEIVE_DATA_OVER);

            } else if ("cancel_order_response".equalsIgnoreCase(responseResult)) {

                BaseResponse dataBase = XmlHelper.fromXml(responseContent, TradeOrderResult.class);
                addResponeMap(msgnum, dataBase, DataReceiveConfig.MODPASS_CANCEL_ORDER__RECEIVE_DATA_OVER);

            } else if ("cancel_all_order_response".equalsIgnoreCase(responseResult)) {

                BaseResponse dataBase = XmlHelper.fromXml(responseContent, TradeOrderResult.class);
                addResponeMap(msgnum, dataBase, DataReceiveConfig.MODPASS_CANCEL_ALL_ORDER__RECEIVE_DATA_OVER);
            } else if ("activate_order_response".equalsIgnoreCase(responseResult)) {

                BaseResponse dataBase = XmlHelper.fromXml(responseContent, ActivateOrderResponse.class);
                addResponeMap(msgnum, dataBase, DataReceiveConfig.ACTIVATE_ORDER_RECEIVE_DATA_OVER);

            } else if ("register_response".equalsIgnoreCase(responseResult)) {

                RegisterResponse response = XmlHelper.fromXml(responseContent, RegisterResponse.class);
                addResponeMap(msgnum, response, DataReceiveConfig.REGISTER_RECEIVE_DATA_OVER);

            } else if ("query_register_response".equalsIgnoreCase(responseResult)) {

                QueryRegisterResponse response = XmlHelper.fromXml(responseContent, QueryRegisterResponse.class);
                addResponeMap(msgnum, response, DataReceiveConfig.QUERY_REGISTER_RECEIVE_DATA_OVER);

            } else if ("auth_response".equalsIgnoreCase(responseResult)) {

                AuthResponse response = XmlHelper.fromXml(responseContent, AuthResponse.class);
                addResponeMap(msgnum, response, DataReceiveConfig.AUTH_RECEIVE_DATA_OVER);
            } else if ("get_auth_list_response".equalsIgnoreCase(responseResult)) {

                GetAuthListResponse response = XmlHelper.fromXml(responseContent, GetAuthListResponse.class);
                addResponeMap(msgnum, response, DataReceiveConfig.GET_AUTH_LIST_RECEIVE_DATA_OVER);
            } else if ("send_auth_response".equalsIgnoreCase(responseResult)) {

                SendAuthResponse response = XmlHelper.fromXml(responseContent, SendAuthResponse.class);
                addResponeMap(msgnum, response, DataReceiveConfig.SEND_AUTH_RECEIVE_DATA_OVER);
            } else if ("cancel_auth_response".equalsIgnoreCase(responseResult)) {

                CancelAuthResponse response = XmlHelper.fromXml(responseContent, CancelAuthResponse.class);
                addResponeMap(msgnum, response, DataReceiveConfig.CANCEL_AUTH_RECEIVE_DATA_OVER);
            } else if ("delete_register_response".equalsIgnoreCase(responseResult)) {

                DeleteRegisterResponse response = XmlHelper.fromXml(responseContent, DeleteRegisterResponse.class);

                addResponeMap(msgnum, response, DataReceiveConfig.DELETE_REGISTER_RECEIVE_DATA_OVER);

            } else if ("auth_result_notify".equalsIgnoreCase(responseResult)) {

                AuthResultNotify response = XmlHelper.fromXml(responseContent, AuthResultNotify.class);

                // A push with no request behind it, so nothing is filed. The event is posted
                // sticky, so a subscriber that registers later still receives the latest one.
                AuthResultEvent result = new AuthResultEvent(response.result, response.errMsg);
                EventBus.getDefault().postSticky(result);

                upLoadLog(responseResult, result.result, result.message);

            } else if ("today_order_response".equalsIgnoreCase(responseResult)) {

                TodayOrderInfoResp todayOrderInfoResp = XmlHelper.fromXml(responseContent, TodayOrderInfoResp.class);
                // The cache is emptied only on result "1", so a failed reply leaves the previous
                // orders in place. This uses TradeUserSession.getCurrent rather than the session
                // for mBrokerKey, as the notify branches do.
                if (todayOrderInfoResp != null && TextUtils.equals(todayOrderInfoResp.result, "1")) {
                    TradeUserSession.getCurrent().getOrderInfos().clear();
                }
                // 将返回的订单信息保存到缓存
                if (TodayOrderInfoResp.isNotNull(todayOrderInfoResp)) {
                    for (int i = 0; i < todayOrderInfoResp.records.row.size(); i++) {
                        OrderInfoResp orderInfoResp = todayOrderInfoResp.records.row.get(i);

                        orderInfoResp.stock_code = StockCodeUtils.padStockCode(orderInfoResp.stock_code, orderInfoResp.market_code);

                        // Rows without order_id get the key
                        // brokerKey_stockCode_originStatus_index. For broker "abc", padded code
                        // "01234", status "2" and row 3, the key is "abc_01234_2_3".
                        String orderID = orderInfoResp.order_id;
                        if (TextUtils.isEmpty(orderID)) {
                            orderID = mBrokerKey + "_" + orderInfoResp.stock_code + "_"
                                    + orderInfoResp.origin_status + "_" + i;
                        }
                        TradeUserSession.getCurrent().putOrderInfo(orderID, orderInfoResp);
                    }
                }
                addResponeMap(msgnum, todayOrderInfoResp, DataReceiveConfig.ORDER_LIST_RECEIVE_DATA_OVER);

            } else if ("today_trade_response".equalsIgnoreCase(responseResult)) {

                TodayTradeDetailInfo tripItemInfo = XmlHelper.fromXml(responseContent, TodayTradeDetailInfo.class);
                addResponeMap(msgnum, tripItemInfo, DataReceiveConfig.TODAY_TRADE_DETAIL_RECEIVE_DATA_OVER);

            } else if ("history_order_response".equalsIgnoreCase(responseResult)) {

                // History orders are only padded, not cached, unlike today's orders.
                HistoryOrderInfo historyOrderInfo = XmlHelper.fromXml(responseContent, HistoryOrderInfo.class);
                if (HistoryOrderInfo.isNotNull(historyOrderInfo)) {
                    for (OrderInfoResp orderInfoResp : historyOrderInfo.records.row) {

                        orderInfoResp.stock_code = StockCodeUtils.padStockCode(orderInfoResp.stock_code, orderInfoResp.market_code);

                    }
                }
                addResponeMap(msgnum, historyOrderInfo, DataReceiveConfig.ORDER_HISTORY_RECEIVE_DATA_OVER);

            } else if ("change_password_response".equalsIgnoreCase(responseResult)) {

                ChangePwdResponse response = XmlHelper.fromXml(responseContent, ChangePwdResponse.class);
                addResponeMap(msgnum, response, DataReceiveConfig.MODIFY_PWD_RECEIVE_DATA_OVER);

            } else if ("h5_response".equalsIgnoreCase(responseResult)) {

                CashInOutForH5Response response = XmlHelper.fromXml(responseContent, CashInOutForH5Response.class);

                addResponeMap(msgnum, response, DataReceiveConfig.H5_RECEIVE_DATA_OVER);

            } else if ("order_reference_response".equalsIgnoreCase(responseResult)) {

                TradeFeeInfo feeInfo = XmlHelper.fromXml(responseContent, TradeFeeInfo.class);
                addResponeMap(msgnum, feeInfo, DataReceiveConfig.ORDER_COMMISSON_RECEIVE_DATA_OVER);

            } else if ("stockio_response".equalsIgnoreCase(responseResult)) {

                // Stock movement rows are padded by market code before filing; nothing is cached.
                TradeStockMove stockMove = XmlHelper.fromXml(responseContent, TradeStockMove.class);

                if (TradeStockMove.isNotNull(stockMove)) {
                    for (TradeStockMove.Records.RowItem item : stockMove.records.row) {
                         item.stock_code = StockCodeUtils.padStockCode(item.stock_code, item.market_code);

                    }
                }
                addResponeMap(msgnum, stockMove, DataReceiveConfig.HISTORY_STOCK_MOVEMENT_RECEIVE_DATA_OVER);

            } else if ("ipolist_response".equalsIgnoreCase(responseResult)) {

                EIPONewOpenApplySotckInfo dataBase = XmlHelper.fromXml(responseContent,
                        EIPONewOpenApplySotckInfo.class);
                addResponeMap(msgnum, dataBase, DataReceiveConfig.EIPO_LIST_RECEIVE_DATA_OVER);

            } else if ("ipo_query_response".equalsIgnoreCase(responseResult)) {

                EIPOMyApplyListInfo dataBase = XmlHelper.fromXml(responseContent, EIPOMyApplyListInfo.class);
                addResponeMap(msgnum, dataBase, DataReceiveConfig.MY_SUBSCRIBE_RECEIVE_DATA_OVER);

            } else if ("ipo_query_detail_response".equalsIgnoreCase(responseResult)) {

                IPOQueryDetailResponse response = XmlHelper.fromXml(responseContent,
                        IPOQueryDetailResponse.class);
                addResponeMap(msgnum, response, DataReceiveConfig.IPO_QUERY_DETAIL_RECEIVE_DATA_OVER);

            } else if ("ipolist_detail_response".equalsIgnoreCase(responseResult)) {

                EIPONewStockDetailInfo dataBase = XmlHelper.fromXml(responseContent, EIPONewStockDetailInfo.class);
                addResponeMap(msgnum, dataBase, DataReceiveConfig.EIPO_DETAIL_RECEIVE_DATA_OVER);

            } else if ("ipo_apply_response".equalsIgnoreCase(responseResult)) {

                EIPOApplyResponse response = XmlHelper.fromXml(responseContent, EIPOApplyResponse.class);
                addResponeMap(msgnum, response, DataReceiveConfig.EIPO_ORDER_RECEIVE_DATA_OVER);

            } else if ("ipo_update_response".equalsIgnoreCase(responseResult)) {

                EIPOUpdateResponse response = XmlHelper.fromXml(responseContent, EIPOUpdateResponse.class);
                addResponeMap(msgnum, response, DataReceiveConfig.EIPO_ORDER_RECEIVE_DATA_OVER);

            } else if ("ipo_cancel_response".equalsIgnoreCase(responseResult)) {

                EIPOCancelResponse response = XmlHelper.fromXml(responseContent, EIPOCancelResponse.class);
                addResponeMap(msgnum, response, DataReceiveConfig.EIPO_ORDER_RECEIVE_DATA_OVER);

            } else if ("ipo_interest_query_response".equalsIgnoreCase(responseResult)) {

                EipoInterestQueryResponse response = XmlHelper.fromXml(responseContent,
                        EipoInterestQueryResponse.class);
                addResponeMap(msgnum, response, DataReceiveConfig.EIPO_INTEREST_QUERY_RECEIVE_DATA_OVER);
                // Set again after filing, so any ipo_interest_query_response releases the waiter
                // even when its msgnum differs from reqMsgNum.
                DataReceiveConfig.EIPO_INTEREST_QUERY_RECEIVE_DATA_OVER.isReceiveOver = true;

            } else if ("cash_in_response".equalsIgnoreCase(responseResult)) {

                CashInResponse cashInRespone = XmlHelper.fromXml(responseContent, CashInResponse.class);
                addResponeMap(msgnum, cashInRespone, DataReceiveConfig.DEPOSIT_RECEIVE_DATA_OVER);

            } else if ("cash_out_response".equalsIgnoreCase(responseResult)) {

                CashOutResponse cashOutResponse = XmlHelper.fromXml(responseContent, CashOutResponse.class);
                addResponeMap(msgnum, cashOutResponse, DataReceiveConfig.DRAWINGS_RECEIVE_DATA_OVER);

            } else if ("cashio_response".equalsIgnoreCase(responseResult)) {

                CashIORecordInfo record = XmlHelper.fromXml(responseContent, CashIORecordInfo.class);
                addResponeMap(msgnum, record, DataReceiveConfig.QUERY_HIS_TRANSFER_RECEIVE_DATA_OVER);

            } else if ("cash_inout_cancel_response".equalsIgnoreCase(responseResult)) {
                BaseResponse response = XmlHelper.fromXml(responseContent, BaseResponse.class);
                addResponeMap(msgnum, response, DataReceiveConfig.CASHIO_CANCEL_RECEIVE_DATA_OVER);

            } else if ("add_bank_acc_id_response".equalsIgnoreCase(responseResult)) {
                BaseResponse response = XmlHelper.fromXml(responseContent, BaseResponse.class);
                addResponeMap(msgnum, response, DataReceiveConfig.ADD_BANK_ACC_RECEIVE_DATA_OVER);

            } else if ("generate_token_response".equalsIgnoreCase(responseResult)) {

                GenerateTokenResponse response = XmlHelper.fromXml(responseContent, GenerateTokenResponse.class);
                addResponeMap(msgnum, response, DataReceiveConfig.GENERATE_TOKEN_RECEIVE_DATA_OVER);

            } else if ("query_bank_account_response".equalsIgnoreCase(responseResult)) {

                BaseResponse dataBase = XmlHelper.fromXml(responseContent,
                        TradeSavingGetBankInfo.class);
                addResponeMap(msgnum, dataBase, DataReceiveConfig.BANK_LIST_RECEIVE_DATA_OVER);
            } else if ("history_trade_response".equalsIgnoreCase(responseResult)) {

                HistoryTradeDetailInfo detailInfo = XmlHelper.fromXml(responseContent,
                        HistoryTradeDetailInfo.class);
                if (HistoryTradeDetailInfo.isNotNull(detailInfo)) {
                    for (OrderInfoResp orderInfoResp : detailInfo.records.row) {

                        orderInfoResp.stock_code = StockCodeUtils.padStockCode(orderInfoResp.stock_code, orderInfoResp.market_code);

                    }
                }
                addResponeMap(msgnum, detailInfo, DataReceiveConfig.HISTORY_TRADE_DETAIL_RECEIVE_DATA_OVER);

            } else if ("query_product_master_response".equalsIgnoreCase(responseResult)) {

                QueryProductMasterResponse response = XmlHelper.fromXml(responseContent,
                        QueryProductMasterResponse.class);
                addResponeMap(msgnum, response, DataReceiveConfig.OverseaStock_RECEIVE_DATA_OVER);

            } else if ("currency_exchange_response".equalsIgnoreCase(responseResult)) {

                BaseResponse response = XmlHelper.fromXml(responseContent, BaseResponse.class);
                addResponeMap(msgnum, response, DataReceiveConfig.CcyExchange_RECEIVE_DATA_OVER);

            } else if ("fund_exchange_response".equalsIgnoreCase(responseResult)) {

                BaseResponse response = XmlHelper.fromXml(responseContent, BaseResponse.class);
                addResponeMap(msgnum, response, DataReceiveConfig.FundExchange_RECEIVE_DATA_OVER);

            } else if ("query_ex_response".equalsIgnoreCase(responseResult)) {

                // Goes through parseQueryExResponse, which reads the DOM already built for this
                // frame and also rewrites the session's query types and dates.
                QueryExResponse response = parseQueryExResponse(root, responseContent);
                addResponeMap(msgnum, response, DataReceiveConfig.GET_PRICE_TYPE_RECEIV_DATA_OVER);

            } else if ("query_acc_detail_response".equalsIgnoreCase(responseResult)) {

                QueryAccDetailResponse response = XmlHelper.fromXml(responseContent,
                        QueryAccDetailResponse.class);
                addResponeMap(msgnum, response, DataReceiveConfig.HKIDR_QUERY_RECEIVE_DATA_OVER);
            } else if ("modify_acc_detail_response".equalsIgnoreCase(responseResult)) {

                ModifyAccDetailResponse response = XmlHelper.fromXml(responseContent,
                        ModifyAccDetailResponse.class);
                addResponeMap(msgnum, response, DataReceiveConfig.HKIDR_SIGN_RECEIVE_DATA_OVER);

            } else if ("kickoff".equals(responseResult)) {
                // 被踢下线时
                TradekickOffNotify result = XmlHelper.fromXml(responseContent, TradekickOffNotify.class);
                // A push message that is never filed. Codes TSCI_110_00003 and TSCI_110_00016
                // route to the order page, TSCI_010_00007 to the account page with the
                // btrade_login_timeout string, and TSCI_110_00002 to the hold page with its own
                // string. Any other code is passed on as the route value together with the body's
                // errMsg.
                TradeRouteParams params = null;
                String errMsg = result.errMsg;
                String sendType = result.result;

                if ("TSCI_110_00003".equals(sendType) || "TSCI_110_00016".equals(result.result)) {

                    // The message comes from the BrokerAccountSession singleton rather than from the
                    // kickoff body.
                    errMsg = BrokerAccountSession.getInstance().errorMessage;
                    sendType = TradeRouteParams.PAGE_CODE_ORDER;

                } else if (TextUtils.equals("TSCI_010_00007", result.result)) {
                    //登录超时
                    sendType = TradeRouteParams.ACCOUNT_PAGE_CODE;
                    errMsg = ResourceUtils.getString2(R.string.btrade_login_timeout);
                } else if (TextUtils.equals("TSCI_110_00002", result.result)) {
                    sendType = TradeRouteParams.PAGE_CODE_HOLD;
                    errMsg = ResourceUtils.getString2(R.string.btrade_lianjieduankai_chongxindenglu);
                }

                // 发送被踢下线事件
                params = new TradeRouteParams(mBrokerKey, sendType, errMsg);
                // Posted sticky, so a page that subscribes after the kick still receives it.
                EventBus.getDefault().postSticky(params);

                upLoadLog(responseResult, result.result, result.errMsg);

            } else if ("check_session_response".equals(responseResult)) {

                CheckSessionResponse response = XmlHelper.fromXml(responseContent, CheckSessionResponse.class);
                addResponeMap(msgnum, response, DataReceiveConfig.CHECKSESSION_RECEIVE_DATA_OVER);

            } else if ("set_session_time_response".equals(responseResult)) {

                BaseResponse dataBase = XmlHelper.fromXml(responseContent, BaseResponse.class);
                addResponeMap(msgnum, dataBase, DataReceiveConfig.SET_SESSION_TIME_RECEIVE_DATA_OVER);

            } else if ("reconnect_response".equals(responseResult)) {
                ReconnectResp response = XmlHelper.fromXml(responseContent, ReconnectResp.class);
                addResponeMap(msgnum, response, DataReceiveConfig.RECONNECT_RECEIVE_DATA_OVER);

            } else if ("today_order_notify".equals(responseResult)) {

                TodayOrderNotify todayOrderNotify = XmlHelper.fromXml(responseContent, TodayOrderNotify.class);
                // When the order is in the cached map, its status and filled quantity and price
                // are updated in place and stored back. The notify itself is posted afterwards,
                // with brokerKey set when it passed the check.
                if (TodayOrderNotify.isNotNull(todayOrderNotify)) {
                    todayOrderNotify.brokerKey = mBrokerKey;
                    // 更新缓存订单信息
                    OrderInfoResp orderInfoResp = (OrderInfoResp) TradeUserSession.getCurrent().getOrderInfos()
                            .get(todayOrderNotify.order_id);
                    if (orderInfoResp != null) {
                        orderInfoResp.order_status = todayOrderNotify.order_status;
                        orderInfoResp.filled_qty = todayOrderNotify.filled_qty;
                        orderInfoResp.filled_price = todayOrderNotify.filled_price;
                        TradeUserSession.getCurrent().putOrderInfo(todayOrderNotify.order_id, orderInfoResp);
                    }
                }
                // 推送订单通知
                EventBus.getDefault().post(todayOrderNotify);

            } else if ("today_trade_notify".equals(responseResult)) {

                TodayTradeNotify tripNotify = XmlHelper.fromXml(responseContent, TodayTradeNotify.class);
                // A valid trade push is copied into an OrderTradedMsgInfo carrying this broker
                // key, with deal fields mapped onto filled fields. The cached order, if present,
                // gets status, quantity, price and time.
                if (TodayTradeNotify.isNotNull(tripNotify)) {
                    // 更新缓存订单信息
                    OrderTradedMsgInfo tradeMsg = new OrderTradedMsgInfo();
                    tradeMsg.brokerKey = mBrokerKey;
                    tradeMsg.marketCode = tripNotify.market_code;
                    tradeMsg.user_id = tripNotify.user_id;
                    tradeMsg.orderID = tripNotify.order_id;
                    tradeMsg.order_status = tripNotify.order_status;
                    tradeMsg.stockCode = tripNotify.stock_code;
                    tradeMsg.filled_time = tripNotify.deal_time;
                    tradeMsg.order_qty = tripNotify.order_qty;
                    tradeMsg.order_side = tripNotify.order_side;
                    tradeMsg.filled_qty = tripNotify.deal_qty;
                    tradeMsg.filled_price = tripNotify.deal_price;
                    tradeMsg.curr_filled_price = tripNotify.curr_deal_price;
                    tradeMsg.curr_filled_qty = tripNotify.curr_deal_qty;
                    OrderInfoResp orderInfoResp = (OrderInfoResp) TradeUserSession.getCurrent().getOrderInfos()
                            .get(tripNotify.order_id);
                    if (orderInfoResp != null) {
                        orderInfoResp.order_status = tripNotify.order_status;
                        orderInfoResp.filled_qty = tripNotify.deal_qty;
                        orderInfoResp.filled_price = tripNotify.deal_price;
                        orderInfoResp.filled_time = tripNotify.deal_time;
                        TradeUserSession.getCurrent().putOrderInfo(tripNotify.order_id, orderInfoResp);
                    }

                    EventBus.getDefault().post(tradeMsg);

                    com.evdevan.comm.trade.bean.OrderTradedMsgInfo globalMessage = new com.evdevan.comm.trade.bean.OrderTradedMsgInfo();

                    // Two events follow each valid trade push: the copied local message, then a
                    // shared-module OrderTradedMsgInfo with no fields set here.
                    EventBus.getDefault().post(globalMessage);
                }
            } else if ("bank_transfer_response".equals(responseResult)) {
                BankTransferResponse response = XmlHelper.fromXml(responseContent, BankTransferResponse.class);
                addResponeMap(msgnum, response, DataReceiveConfig.BST_BANK_TRANSFER_RECEIVE_DATA_OVER);
            } else if ("otpTicket_Enquiry_response".equals(responseResult)) {
                BaseResponse response = XmlHelper.fromXml(responseContent, BaseResponse.class);
                addResponeMap(msgnum, response, DataReceiveConfig.BST_OTP_TICKET_ENQUIRY_RECEIVE_DATA_OVER);
            } else if ("unlock_response".equals(responseResult)) {
                BaseResponse response = XmlHelper.fromXml(responseContent, BaseResponse.class);
                addResponeMap(msgnum, response, DataReceiveConfig.UNLOCK_RECEIVE_DATA_OVER);
            } else if ("query_his_transfer_response".equals(responseResult)) {
                QueryHisTransferResponse record = XmlHelper.fromXml(responseContent, QueryHisTransferResponse.class);
                addResponeMap(msgnum, record, DataReceiveConfig.BST_QUERY_HIS_TRANSFER_RECEIVE_DATA_OVER);
            } else if ("query_settlement_response".equals(responseResult)) {

                // Settlement rows are padded by market code before filing when records and rows
                // exist.
                QuerySettlementResponse querySettlementResponse = XmlHelper.fromXml(responseContent,
                        QuerySettlementResponse.class);
                if (querySettlementResponse != null && querySettlementResponse.records != null) {
                    if (querySettlementResponse.records.row != null && querySettlementResponse.records.row.size() > 0) {
                        for (QuerySettlementResponse.Records.RowItem item : querySettlementResponse.records.row) {
                            item.stock_code = StockCodeUtils.padStockCode(item.stock_code, item.market_code);

                        }
                    }
                }
                addResponeMap(msgnum, querySettlementResponse, DataReceiveConfig.QUERY_SETTLEMENT_RECEIVE_DATA_OVER);

            } else if ("place_order_ex_response".equals(responseResult)) {
                BaseResponse response = XmlHelper.fromXml(responseContent, BaseResponse.class);
                addResponeMap(msgnum, response, DataReceiveConfig.PLACE_ORDER_EX_RECEIVE_DATA_OVER);
            } else if ("eDDA_query_response".equals(responseResult)) {

                EddaQueryResponse response = XmlHelper.fromXml(responseContent, EddaQueryResponse.class);
                addResponeMap(msgnum, response, DataReceiveConfig.EDDA_QUERY_RECEIVE_DATA_OVER);
            } else if ("DDI_apply_response".equals(responseResult)) {

                DDIApplyResponse response = XmlHelper.fromXml(responseContent, DDIApplyResponse.class);
                addResponeMap(msgnum, response, DataReceiveConfig.DDI_APPLY_RECEIVE_DATA_OVER);

            } else if ("DDI_query_response".equals(responseResult)) {

                DDIQueryResponse response = XmlHelper.fromXml(responseContent, DDIQueryResponse.class);
                addResponeMap(msgnum, response, DataReceiveConfig.DDI_QUERY_RECEIVE_DATA_OVER);

            } else if ("eDDA_apply_response".equals(responseResult)) {

                EddaApplyResponse response = XmlHelper.fromXml(responseContent, EddaApplyResponse.class);
                addResponeMap(msgnum, response, DataReceiveConfig.EDDA_APPLY_RECEIVE_DATA_OVER);
            } else if ("query_userinfo_response".equals(responseResult)) {
                QueryUserInfoResponse response = XmlHelper.fromXml(responseContent, QueryUserInfoResponse.class);
                addResponeMap(msgnum, response, DataReceiveConfig.QUERY_USERINFO_RECEIVE_DATA_OVER);
            } else if ("query_compliance_info_response".equalsIgnoreCase(responseResult)) {
                QueryComplianceInfoResponse response = XmlHelper.fromXml(responseContent, QueryComplianceInfoResponse.class);
                addResponeMap(msgnum, response, DataReceiveConfig.QUERY_COMPLIANCE_INFO_RECEIVE_DATA_OVER);
            } else if ("query_jry_user_status_response".equals(responseResult)) {

                QueryJryUserStatusResponse response = XmlHelper.fromXml(responseContent, QueryJryUserStatusResponse.class);
                addResponeMap(msgnum, response, DataReceiveConfig.QUERY_JRY_USER_STATUS_RECEIVE_DATA_OVER);
            } else if ("otpTicket_Verification_response".equals(responseResult)) {

                OtpTicketVerificationResponse response = XmlHelper.fromXml(responseContent, OtpTicketVerificationResponse.class);
                addResponeMap(msgnum, response, DataReceiveConfig.OTPTICKET_VERIFICATION_RECEIVE_DATA_OVER);
            } else if ("idcard_expiry_response".equals(responseResult)) {
                IdcardExpiryResponse response = XmlHelper.fromXml(responseContent, IdcardExpiryResponse.class);
                addResponeMap(msgnum, response, DataReceiveConfig.IDCARD_EXPIRY_RECEIVE_DATA_OVER);
            } else if ("query_eDDA_status_response".equals(responseResult)) {
                QueryEddaStatusResponse response = XmlHelper.fromXml(responseContent, QueryEddaStatusResponse.class);
                addResponeMap(msgnum, response, DataReceiveConfig.QUERY_EDDA_STATUS_RECEIVE_DATA_OVER);
            } else if ("modify_eDDA_limit_response".equals(responseResult)) {
                ModifyEddaLimitResponse response = XmlHelper.fromXml(responseContent, ModifyEddaLimitResponse.class);
                addResponeMap(msgnum, response, DataReceiveConfig.MODIFY_EDDA_LIMIT_RECEIVE_DATA_OVER);
            } else if ("FPS_apply_response".equals(responseResult)) {
                FPSApplyResponse response = XmlHelper.fromXml(responseContent, FPSApplyResponse.class);
                addResponeMap(msgnum, response, DataReceiveConfig.FPS_APPLY_RECEIVE_DATA_OVER);
            } else if ("FPS_query_response".equals(responseResult)) {
                FPSQueryResponse response = XmlHelper.fromXml(responseContent, FPSQueryResponse.class);
                addResponeMap(msgnum, response, DataReceiveConfig.FPS_QUERY_RECEIVE_DATA_OVER);
            } else if ("ipo_apply_check_response".equals(responseResult)) {
                IpoApplyCheckResponse response = XmlHelper.fromXml(responseContent, IpoApplyCheckResponse.class);
                addResponeMap(msgnum, response, DataReceiveConfig.IPO_APPLY_CHECK_RECEIVE_DATA_OVER);
            } else if ("bbc_check_response".equals(responseResult)) {
                CheckBullBearWarrantOrderAlreadyResp response = XmlHelper.fromXml(responseContent, CheckBullBearWarrantOrderAlreadyResp.class);
                addResponeMap(msgnum, response, DataReceiveConfig.BBC_CHECK_RECEIVE_DATA_OVER);
            } else if ("client_info_response".equals(responseResult)) {
                ClientInfoResponse response = XmlHelper.fromXml(responseContent, ClientInfoResponse.class);
                addResponeMap(msgnum, response, DataReceiveConfig.CLIENT_INFO_RECEIVE_DATA_OVER);
            } else if ("ipo_inttier_info_response".equals(responseResult)) {
                IPOInttierInfoResp response = XmlHelper.fromXml(responseContent, IPOInttierInfoResp.class);
                addResponeMap(msgnum, response, DataReceiveConfig.IPO_INTTIER_INFO_RESPONSE_OVER);
            } else if ("risk_evaluation_response".equals(responseResult)) {
                RiskEvaluationResponse response = XmlHelper.fromXml(responseContent, RiskEvaluationResponse.class);
                addResponeMap(msgnum, response, DataReceiveConfig.RISK_EVALUATION_RECEIVE_DATA_OVER);
            } else if ("change_userinfo_response".equals(responseResult)) {
                BaseResponse response = XmlHelper.fromXml(responseContent, BaseResponse.class);
                addResponeMap(msgnum, response, DataReceiveConfig.CHANGE_USERINFO_RESPONSE);
            } else if ("query_stockinfo_response".equals(responseResult)) {
                QueryStockInfoResponse response = XmlHelper.fromXml(responseContent, QueryStockInfoResponse.class);
                addResponeMap(msgnum, response, DataReceiveConfig.QUERY_STOCKINFO_RESPONSE);
            }

        } catch (Exception e) {

            // A failure anywhere in parsing or dispatch is logged and clears receiveOver. A reply
            // that failed before addResponeMap leaves its sender to time out with local_error_9.
            upLoadLog("receiveResponse", "receiveResponse Exception: ", e);
            receiveOver = false;

        } finally {
            // Reached on every path after the length check; only heartbeat types and exceptions
            // leave receiveOver false.
            if (receiveOver) {

                ISRECEIVEDATAOVER = true;

            }

        }

    }




    /**
     * Post-increment: with msgnum 4 it returns "Android_4" and leaves 5. addCommParams prefixes
     * the API tag to this value.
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
        // Removes and returns the filed reply for a msgnum, using the same key form as sendXML;
        // null when nothing is filed.
        return msgNumMap.remove(getMsgNumTag(msgnum));
    }

    public void upLoadLog(String api, String result, Exception e) {
        // Only the exception's message is logged; its type and stack are dropped.
        upLoadLog(api, result, e.getMessage());
    }

    public void upLoadLog(String api, String errCode, String errMsg) {

        // Log entries are prefixed with the ip:port of this broker's server when it is known.
        TradeServerInfo serverInfo = BrokerAccountSession.getByBroker(mBrokerKey).getServerInfo();
        // The server prefix is added only when server info exists; otherwise errMsg is logged
        // bare.
        String serverInfoTxt = "";
        if (serverInfo != null) {
            String serverIp = serverInfo.ip;
            int serverPort = serverInfo.port;
            serverInfoTxt = "站点:" + serverIp + ":" + serverPort + ",";
        }

        // tradeID is filled from the session user name only while empty; once login sets it, later
        // calls keep it.
        if (TextUtils.isEmpty(uploadLogInfo.tradeID)) {
            uploadLogInfo.tradeID = TradeUserSession.getByBroker(mBrokerKey).getUserName();
        }
        uploadLogInfo.apiName = api;
        uploadLogInfo.errorResult = errCode;
        // 站点信息组装.
        uploadLogInfo.errorMsg = serverInfoTxt + errMsg;
        // The same object goes to the logger each time, holding this call's apiName, errorResult
        // and errorMsg.
        AppLogger.tag(TAG).logInfo(uploadLogInfo);
    }

    @Override
    public TradeUserInfo verifyTokenCode(LoginRequestParams params) {
        // Sends a LoginRequestParams as login_response on the login flag, so addCommParams treats
        // it as a login and leaves session and mts unset; the internet session travels in extra.
        // client_version is always the app's API version. An exception returns an empty
        // TradeUserInfo, not null.
        TradeUserInfo tradeUserInfo = new TradeUserInfo();
        try {
            params.client_version = AppHelper.getApiVersionName(BaseApplication.baseContext);
            params.extra.internet_session = TradeUserSession.getByBroker(mBrokerKey)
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

    @Override
    public UnbindResponse unBindTokenCode(UnbindRequestParams params) {
        // Stamps the internet session. unbind_response is parsed into UnbindResponse; an exception
        // returns null from the catch.
        try {
            params.extra.internet_session = TradeUserSession.getByBroker(mBrokerKey)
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

    @Override
    public SendAuthResponse sendAuth(SendAuthRequestParams params) {

        // No internet session is stamped. send_auth_response is parsed into SendAuthResponse; an
        // exception falls through to null.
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

    @Override
    public RiskEvaluationResponse riskEvaluation(
            RiskEvaluationRequestParams params) {
        // Stamps the internet session. risk_evaluation_response is parsed into
        // RiskEvaluationResponse and released through RISK_EVALUATION_RECEIVE_DATA_OVER.
        try {
            params.extra.internet_session = TradeUserSession.getByBroker(mBrokerKey)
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

    @Override
    public BaseResponse setIpRestriction(
            SetIpRestrictionRequestParams params) {
        // No internet session is stamped, and the plain BaseResponse is returned as is. An
        // exception logs only its message and gives null.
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

    @Override
    public MaxSellResponse sellMax(MaxSellRequestParams params) {
        // No internet session is stamped. A local failure's errMsg is prefixed "sellMax,", and the
        // call waits on MAX_SELL_RECEIVE_DATA_OVER.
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

    @Override
    public BaseResponse setSessionTime(SetSessionTimeRequestParams params) {
        // Stamps the internet session and returns the plain BaseResponse parsed from
        // set_session_time_response.
        try {
            params.extra.internet_session = TradeUserSession.getByBroker(mBrokerKey)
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
        // No internet session is stamped. unlock_response is parsed as a plain BaseResponse and
        // returned unchanged.
        try {
            return sendXML("unlock_response", params,
                    DataReceiveConfig.UNLOCK_RECEIVE_DATA_OVER);
        } catch (Exception e) {
            upLoadLog("unlock_response", "账户解锁", e);
        }
        return null;
    }

    @Override
    public ResetPwdResponse resetPwd(ResetPwdRequestParams params) {
        // Like preResetPwd, this reconnects first and returns the prepared response on exception.
        // Unlike it, the internet session is stamped after the reconnect, and a local errMsg is
        // prefixed "resetPwd,".
        ResetPwdResponse resetPwdResponse = new ResetPwdResponse();
        try {
            BaseModule base = reConnectSocket("resetPwd");
            if (!TextUtils.equals(base.result, "1")) {
                resetPwdResponse.result = base.result;
                resetPwdResponse.errMsg = base.errMsg;
                return resetPwdResponse;
            }
            params.extra.internet_session = TradeUserSession.getByBroker(mBrokerKey)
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
        // Returns the field's array itself, so a caller that changes it changes the key used for
        // later frames.
        return serviceDesKey;
    }

    @Override
    public void sendPingSocket(int cCnt) {
        // Does nothing in offline mock mode, or when heartbeats are disabled in the app-wide
        // session.
        if (!isServerOfflineMockEnabled()) {
	        if (!BrokerAccountSession.getInstance().heartbeatEnabled) {
		        AppLogger.tag(TAG).warn("心跳检测未开启,不发送心跳");
		        return;
	        }
	        // Frame layout: a 4-byte length field holding 10, a 2-byte type 10012 and a 4-byte
	        // cCnt. 4 + 2 + 4 = 10 bytes, matching the length field.
	        byte[] headBytes = NumberUtil.intToByteArray(10, 4);
	        byte[] typeBytes = NumberUtil.intToByteArray(10012, 2);
	        byte[] cntBytes = NumberUtil.intToByteArray(cCnt, 4);
	        byte[] content = new byte[6 + 4];
	        NumberUtil.arrayCopy(headBytes, content, 0);
	        NumberUtil.arrayCopy(typeBytes, content, 4);
	        NumberUtil.arrayCopy(cntBytes, content, 6);
	        // Only a ping that is actually sent increments heartBeatCnt. receiveResponse zeroes it
	        // on any incoming frame, so a growing count means pings without replies.
	        if (isConnect()) {
		        socket_conn.send(content);
		        heartBeatCnt++;
		        AppLogger.tag(TAG).verbose("正在发送心跳--" + heartBeatCnt);
	        }
        }
    }

    @Override
    public void setHeartBeatCnt(int cnt) {
        heartBeatCnt = cnt;
    }

    public BaseResponse sendXML(String api, BaseRequestParams params,
                                DataReceiveConfig.Data_IsReceiveOver data_ReceiveOver) throws Exception {
        // Offline mock: common fields are filled first, then the dispatcher's response is
        // returned, and none of the connected-path steps below run (no wait, no logging, no
        // report).
        if (isServerOfflineMockEnabled()) {
            addCommParams(api, params);
            return dispatchServerOfflineMockResponse(api,
                    params, data_ReceiveOver);
        }

        BaseResponse baseResponse = new BaseResponse();
        // Not connected: returns local_error_6 at once, with no msgnum assigned, nothing sent and
        // no wait.
        if (!isConnect()) {
            baseResponse.brokerKey = mBrokerKey;
            baseResponse.result = "local_error_6";
            baseResponse.errMsg =
                    ResourceUtils.getString2(R.string.btrade_error_code_11);
            String errMsg = "检测到socket未连接,挑战状态 = " + challengeSuccess;
            upLoadLog(api, baseResponse.result, errMsg);
            return baseResponse;
        }
        // Order matters: addCommParams assigns msgnum before the XML is built, and the flag gets
        // its reqMsgNum before the frame is sent, so even a fast reply matches the waiter.
        addCommParams(api, params);
        String xml = XmlHelper.toXml(params);
        // The subclass turns the XML into a wire frame using serviceDesKey.
        byte[] data = commonMakePackage(this.serviceDesKey, xml);
        addResponeMap(params.msgnum, baseResponse, null);
        // Resetting here, rather than before addCommParams, keeps a stale true from an earlier
        // request on the same flag from ending this wait.
        data_ReceiveOver.isReceiveOver = false;
        data_ReceiveOver.reqMsgNum = params.msgnum;

        if ("reconnect_response".equals(api)) {
            AppLogger.tag(TAG).info(
                    "CMSP_SEND reconnect_enqueue,request=" + params.msgnum
                            + ",conn=" + System.identityHashCode(socket_conn)
                            + ",packet=" + System.identityHashCode(data)
                            + ",bytes=" + (data == null ? -1 : data.length)
                            + ",challenge=" + challengeSuccess);
        }
        // Only the redacted XML is logged, after the send.
        socket_conn.send(data);
        AppLogger.tag(TAG).debug(SensitiveDataRedactor.safeRedact(xml));


        // Logout does not wait for its reply. After a fixed 800 ms sleep the flag is forced true,
        // so execWaitData returns at once. A reply that arrived in that time is still in the map;
        // otherwise the lookup below gives local_error_11.
        if (TextUtils.equals(api, "logout_response")) {
            Thread.sleep(800L);
            data_ReceiveOver.isReceiveOver = true;
        }
        this.execWaitData(data_ReceiveOver, params.msgnum);
        // Timeout: a local_error_9 response is filed under this msgnum, which also releases the
        // flag, so the removal below finds it.
        if (!data_ReceiveOver.isReceiveOver) {
            baseResponse.result = "local_error_9";
            baseResponse.errMsg = ErrorCodeMapper.getInstance().mapCode(baseResponse.result);
            addResponeMap(params.msgnum, baseResponse, data_ReceiveOver);
        }

        // The entry is removed, so each reply is handed out once. A null means the flag was
        // released with no entry under this key, and local_error_11 is returned.
        baseResponse = msgNumMap.remove(getMsgNumTag(params.msgnum));
        if (baseResponse == null) {
            AppLogger.tag(TAG).error(
                    "baseResponse == null, msgNumMap " + "没有找到对应的Key,"
                            + params.msgnum);
            BaseResponse baseResponse2 = new BaseResponse();
            baseResponse2.result = "local_error_11";
            baseResponse = baseResponse2;
        }
        baseResponse.brokerKey = mBrokerKey;
        // The mock dispatcher sees every connected-path response before its result is checked.
        getMockDispatcher().dispatch(api, baseResponse);
        // Non-"1" results get a message mapped from the code when errMsg is empty. They are logged
        // under the msgnum and then passed to the subclass's handleResultCode.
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
        // Reported last with the request XML; TradeApiReport ignores result "1" itself.
        TradeApiReport(params.msgnum, baseResponse, xml);
        return baseResponse;
    }

    /**
     * Builds the first handshake frame, which reConnectSocket sends right after connecting.
     */
    @Override
    public abstract byte[] challenge_info();

    /**
     * Turns request XML into a wire frame with the given key; sendXML passes serviceDesKey.
     */
    @Override
    public abstract byte[] commonMakePackage(byte[] key, String content);

    /**
     * Hook run before the built-in branches of receiveResponse. Returning true marks the reply as
     * handled, and an exception thrown here is logged there and leaves ISRECEIVEDATAOVER unset.
     */
    public abstract boolean handleResponse(Element element, String content) throws Exception;

    /**
     * Called by sendXML for every connected-path response whose result is not "1", after that
     * result has been logged.
     */
    public abstract void handleResultCode(BaseResponse response);

    /**
     * Gets the stored challenge reply. reConnectSocket reports success once this returns without
     * throwing.
     */
    @Override
    public abstract void sendChangeInfo(byte[] data);

}
