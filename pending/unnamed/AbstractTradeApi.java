package unnamed;

import android.text.TextUtils;
import com.evdevan.comm.utils.NumberUtil;
import com.fennoto.module.dataservice.R;
import com.fennoto.module.dataservice.socket.receive.DataReceiveConfig;
import com.fennoto.module.dataservice.socket.request.AuthRequestParams;
import com.fennoto.module.dataservice.socket.request.BankTransferRequestParams;
import com.fennoto.module.dataservice.socket.request.BaseRequestParams;
import com.fennoto.module.dataservice.socket.request.Bind2faRequestParams;
import com.fennoto.module.dataservice.socket.request.CancelAllOrderRequestParams;
import com.fennoto.module.dataservice.socket.request.CancelAuthRequestParams;
import com.fennoto.module.dataservice.socket.request.CancelOrderRequestParams;
import com.fennoto.module.dataservice.socket.request.CashInOutForH5RequestParams;
import com.fennoto.module.dataservice.socket.request.ChangeUserinfoRequestParams;
import com.fennoto.module.dataservice.socket.request.CheckSessionRequestParams;
import com.fennoto.module.dataservice.socket.request.ClientInfoRequestParams;
import com.fennoto.module.dataservice.socket.request.DDIApplyRequestParams;
import com.fennoto.module.dataservice.socket.request.LoginRequestParams;
import com.fennoto.module.dataservice.socket.request.MaxBuyRequestParams;
import com.fennoto.module.dataservice.socket.request.UserconfRequestParams;
import com.fennoto.module.dataservice.socket.response.AuthResponse;
import com.fennoto.module.dataservice.socket.response.BankTransferResponse;
import com.fennoto.module.dataservice.socket.response.BaseResponse;
import com.fennoto.module.dataservice.socket.response.Bind2faResponse;
import com.fennoto.module.dataservice.socket.response.CancelAuthResponse;
import com.fennoto.module.dataservice.socket.response.CashInOutForH5Response;
import com.fennoto.module.dataservice.socket.response.CheckSessionResponse;
import com.fennoto.module.dataservice.socket.response.ClientInfoResponse;
import com.fennoto.module.dataservice.socket.response.DDIApplyResponse;
import com.fennoto.module.dataservice.socket.response.MaxBuyResponse;
import com.fennoto.module.dataservice.socket.response.QueryExResponse;
import com.fennoto.module.dataservice.socket.response.TradeOrderResult;
import com.fennoto.module.tradecomm.bean.market.TradeServerInfo;
import com.fennoto.module.tradecomm.report.TradeApiExceptionReporter;
import com.fennoto.module.tradecomm.xlog.server.TradeLogInfo;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public abstract class AbstractTradeApi implements TradeApi {

	public static String TAG = "cmsp";
	
	public   String RSA_N = ResourceUtils.getString2(R.string.comm_rsa_client_key);
	
	public   String RSA_E = "010001";
	
	public   byte[] DES_keyBytes = { 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00 };
	

	public   int receiveDataTimeout = 10000; // 默认10s
	public   int receiveChallengeDataTimeout = 10000;
	
	public   CmsSocketClient socket_conn;
	
	
	protected MsgNumResponseMap msgNumMap = new MsgNumResponseMap();
	protected MockDispatcher mMockDispatcher;
	public   byte[] reChallengeInfo;
	protected   int msgnum = 0;	
	
	public   byte[] serviceDesKey = null;

	
	public boolean ISRECEIVEDATAOVER = false;    // 收取数据完成标识
	public boolean challengeSuccess = false;	// 存储挑战成功标识
	
	private int heartBeatCnt;
	public String mBrokerKey;
    public TradeLogInfo uploadLogInfo = new TradeLogInfo();
 
	
	public void TradeApiReport(String tradeApiName, BaseResponse resModule, String alteredInputValue) {
		// Only failed calls are reported. A null response, or one whose result is "1", returns
		// without reporting.
		if (resModule == null || TextUtils.equals(resModule.result, "1")) {
			return;
		}
		// The raw server result is preferred when present; otherwise the parsed result is used.
		String message = !TextUtils.isEmpty(resModule.orginResult)
				? resModule.orginResult
				: resModule.result;
		// The altered input is passed through the redactor before it goes into the report. Keep
		// this step ahead of any other use of the value.
		String safeAlteredInputValue = SensitiveDataRedactor.safeRedact(alteredInputValue);
		TradeApiExceptionReporter.report(new TradeApiExceptionReporter.ReportData(
				tradeApiName,
				message,
				resModule.errMsg,
				getServerAddress(),
				getLoginAccount(),
				TradePrefs.getDeviceInfo(),
				safeAlteredInputValue,
				mBrokerKey));
	}

    public final String getLoginAccount() {
		String userId = TradeUserSession.get(this.mBrokerKey).getUserName();
        // Before a login completes the session has no user name, so the last saved trade account
        // for this broker is used.
        return TextUtils.isEmpty(userId) ? TradePrefs.getLastTradeAccount(this.mBrokerKey) : userId;
    }

    public final String getServerAddress() {
		TradeServerInfo value = AccountSession2.of(this.mBrokerKey).getServerInfo();
        if (value == null) {
            return "";
        }
        String name = !TextUtils.isEmpty(value.name) ? value.name : "";
        String endpoint = value.ip + ":" + value.port;
        return TextUtils.isEmpty(name) ? endpoint : name + " · " + endpoint;
    }
	
	//公共处理类中提供增加返回结果方法
	public void addResponeMap(String msgnumKey,BaseResponse response,DataReceiveConfig.Data_IsReceiveOver receiveData){
		// Without receive config nothing is stored, not even the response.
		if(receiveData != null){
			response.msgnum = msgnumKey;
			String tag = getMsgNumTag(msgnumKey);
			msgNumMap.put(tag, response);
			// The wait ends only when this response answers the pending request's msgnum.
			// Responses for other messages are stored but do not end it.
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
		// Only empty fields are filled, so values set by the caller win. The exceptions are msgnum
		// and mts, which are always overwritten.
		if(TextUtils.isEmpty(outputData.language)){
			outputData.language = LanguageUtils.getLanguage().toUpperCase();
		}
        
		if (TextUtils.isEmpty(outputData.userid)) {
			if (TradeTypeUtils.isUserNameLogin(mBrokerKey)) {
				outputData.userid = TradeUserSession.get(mBrokerKey).getUserName();
			}else{
				outputData.userid = TradeUserSession.get(mBrokerKey).getCurrentUserName();
			}
		}

        // Userid fallback order: session user, then the last saved trade account, then the log's
        // tradeID, then "". Each fallback is logged.
        if(TextUtils.isEmpty(outputData.userid)){
            //未成功登录的情况下，使用本地保存的最后一次登录用户
           outputData.userid = TradePrefs.getLastTradeAccount(mBrokerKey);
            if (TextUtils.isEmpty(outputData.userid)) {
                String tradeID = uploadLogInfo.tradeID;
                outputData.userid = tradeID == null ? "" : tradeID;
            }
           this.upLoadLog("addCommParams", tag, "获取userid = empty 使用本地tradeAccount="+outputData.userid);//上传错误
        }
        // Password and ae are looked up by the resolved userid, so these steps must run after the
        // userid steps above.
        if (TextUtils.isEmpty(outputData.pwd)) {
			outputData.pwd = TradeUserSession.getOrCreate(mBrokerKey, outputData.userid).getPassword();
		}
        if (TextUtils.isEmpty(outputData.ae)) {
        	outputData.ae = TradeUserSession.getOrCreate(mBrokerKey, outputData.userid).getUserName();
		}
		// Always regenerated as tag + "_" + the next number, e.g. tag "auth" with 7 gives
		// "auth_7". Responses are matched to requests by this value.
		outputData.msgnum = tag + "_" + setMsgNum();

		// Login requests leave here, so they carry no session and no mts.
		if(outputData instanceof LoginRequestParams){ return;}
        	
		if (TextUtils.isEmpty(outputData.session)) {
			outputData.session = TradeUserSession.getOrCreate(mBrokerKey, outputData.userid).getUserInfo().session;
		}
        outputData.mts = String.valueOf(System.currentTimeMillis());
    }
	
    /**
     * 鉴权
     */
    @Override
	public AuthResponse auth(AuthRequestParams req) {
		try {
			BaseResponse res = sendXML("auth_response",req, DataReceiveConfig.AUTH_RECEIVE_DATA_OVER);
			// If the reply is not the expected subtype, its result and errMsg are copied into a
			// new AuthResponse. A null reply throws inside the try, and the method returns null.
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
    	try {
            // The internet session is taken from the current broker session on every call. Any
            // value the caller set is replaced.
            req.extra.internet_session = TradeUserSession.get(mBrokerKey).getInternetSession();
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
    	try {
            req.extra.internet_session = TradeUserSession.get(mBrokerKey).getInternetSession();
    		return sendXML("userconf_response",req, DataReceiveConfig.USERCONF_RECEIVE_DATA_OVER);
		} catch (Exception e) {
			 // Unlike the sibling calls, this one returns an empty BaseResponse on failure instead
			 // of null.
			 upLoadLog("userconf_response", "android-6","修改语言设置"+e.getMessage());//上传错误
			 return new BaseResponse();
		}
    }
    
    
    /**
     * 绑定设备
     */
    @Override
	public Bind2faResponse bind2faDevice(Bind2faRequestParams req) {
    	try {
            req.extra.internet_session = TradeUserSession.get(mBrokerKey).getInternetSession();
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
    	try {
            req.extra.internet_session = TradeUserSession.get(mBrokerKey).getInternetSession();
    		BaseResponse res = sendXML("max_buy_response",req, DataReceiveConfig.MAX_BUY_OR_SELL_RECEIVE_DATA_OVER);
    		if(res instanceof MaxBuyResponse){
    			return (MaxBuyResponse)res;
			}
			MaxBuyResponse tmp = new MaxBuyResponse();
			// The errMsg is prefixed with "buyMax," so the source of the error is visible to the
			// caller.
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
    	try {
            req.extra.internet_session = TradeUserSession.get(mBrokerKey).getInternetSession();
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
		try {
            // The session is looked up or created for the request's own userid rather than the
            // current broker user.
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
    	try {
            req.extra.internet_session = TradeUserSession.get(mBrokerKey).getInternetSession();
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
        try {
            bta.extra.internet_session = TradeUserSession.get(mBrokerKey).getInternetSession();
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
        try {
            // trade_session is filled with the trade account id, not with a session token.
            hsrp.extra.trade_session = TradeUserSession.get(mBrokerKey).getTradeAccountId();
            hsrp.extra.internet_session= TradeUserSession.get(mBrokerKey).getInternetSession();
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
        try {
            cancelOrderRequestParam.extra.internet_session = TradeUserSession.get(mBrokerKey).getInternetSession();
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
        QueryExResponse queryExResponse = new QueryExResponse();
        String resultNodeValue = null;
        String typeNodeValue = null;
        // Only the first result and type elements count, and only when their first child is a text
        // node. Otherwise the values stay null.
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
        
		// Only result "1" counts as success. Any other value, including a missing result, goes to
		// the error branch.
		if ("1".equals(resultNodeValue)) {

		    // The body is deserialized only for these four types. Any other type returns the empty
		    // instance created above, with rows still saved below.
		    if (TextUtils.equals(typeNodeValue, AccountSession2.getMarketCode().toUpperCase() + "_transfer_schedule_query")) {
		        queryExResponse = (QueryExResponse) XmlHelper.fromXml(unitTradeResultMsg, QueryExResponse.class);
            }
		    
		    if (TextUtils.equals(typeNodeValue, "corp_act_list")) {
		        queryExResponse = (QueryExResponse) XmlHelper.fromXml(unitTradeResultMsg, QueryExResponse.class);
		    }
		    
		    if (TextUtils.equals(typeNodeValue, "corp_priority_offer")) {
		        queryExResponse = (QueryExResponse) XmlHelper.fromXml(unitTradeResultMsg, QueryExResponse.class);
		    }
		    if (TextUtils.equals(typeNodeValue, "corp_priority_offer_fee")) {
		        queryExResponse = (QueryExResponse) XmlHelper.fromXml(unitTradeResultMsg, QueryExResponse.class);
		    }
		    
		    
		    /** 保存在本地 */
		    TradeUserSession.get(mBrokerKey).getQueryTypes().clear();
		    TradeUserSession.get(mBrokerKey).getQueryDates().clear();
		    NodeList rowNodes = documentElement.getElementsByTagName("row");
		    for (int i = 0; i < rowNodes.getLength(); i++) {
		        Element row = (Element) rowNodes.item(i);
		        String marketCode = row.getAttribute("market_code");
		        String typeCount = row.getAttribute("type_count");
		        // Counts that parse to zero or less add nothing. A count of n reads attributes
		        // type1..typen, e.g. type_count "2" reads type1 and type2.
		        if (NumberUtil.getInt(typeCount, 0, 10) > 0) {
		            for (int j = 1; j <= NumberUtil.getInt(typeCount, 0, 10); j++) {
		                // Types are kept only for rows of the primary market and are not
		                // de-duplicated.
		                if (TextUtils.equals(marketCode, MarketCodes.PRIMARY)) {
		                    TradeUserSession.get(mBrokerKey).getQueryTypes().add(row.getAttribute("type" + j));
		                }
		            }
		        }
		        String dateCount = row.getAttribute("date_count");
		        if (NumberUtil.getInt(dateCount, 0, 10) > 0) {
		            for (int j = 1; j <= NumberUtil.getInt(dateCount, 0, 10); j++) {
		                // Dates from all rows are merged, and each date is kept once.
		                if (!TradeUserSession.get(mBrokerKey).getQueryDates().contains(row.getAttribute("date" + j))) {
		                    TradeUserSession.get(mBrokerKey).getQueryDates().add(row.getAttribute("date" + j));
		                }
		            }
		        }
		    }
		    // A successful reply always has a null errMsg, even if the deserialized body carried
		    // one.
		    queryExResponse.errMsg = null;
			
        } else {
            // On failure, the errMsg comes from the first err_msg text. Without it, the result
            // value is used, which may be null when no result element exists.
            if (documentElement.getElementsByTagName("err_msg") != null && documentElement.getElementsByTagName("err_msg").getLength() > 0
                    && documentElement.getElementsByTagName("err_msg").item(0).getFirstChild() != null && documentElement.getElementsByTagName("err_msg").item(0).getFirstChild().getNodeType() == Node.TEXT_NODE) {
                queryExResponse.errMsg = documentElement.getElementsByTagName("err_msg").item(0).getFirstChild().getNodeValue();
			} else {
				queryExResponse.errMsg = resultNodeValue;
            }
        }
		// The result is set on every path, so callers check it rather than the errMsg.
		queryExResponse.result = resultNodeValue;
		return queryExResponse;
	}
	
	
	@Override
	public void closeSocket() {
		// The field is read once into a local, so a concurrent reassignment cannot change the
		// instance between the null check and the close.
		CmsSocketClient socket_conn = this.socket_conn;
		if(null != socket_conn) {
			socket_conn.closeAll2();
		}
		heartBeatCnt = 0;	// 重置心跳计数
		// Clearing the flag forces a new challenge before the next exchange on a fresh connection.
		challengeSuccess = false;
	}
}
