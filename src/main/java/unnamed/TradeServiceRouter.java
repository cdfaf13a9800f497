/*
 * Forwards trade-account requests to per-account TradeSocketApi services that live in one static
 * map keyed by the upper-cased account id. init must register a service for an account before any
 * routed call can reach it. Until then each lookup yields null, and each routing method returns a
 * fallback (null, an empty array, 0 or false, or does nothing) instead of calling anything. All
 * lookups go through getTradeDataService, which substitutes the key from BrokerAccountSession when
 * given null or an empty string, so methods that pass "" always act on the current account. Every
 * instance from getInstance reads the same static map, and each method forwards its arguments and
 * hands back the service's result as it is.
 */
package unnamed;

import android.text.TextUtils;

import com.fennoto.module.dataservice.socket.request.ActivateOrderRequestParams;
import com.fennoto.module.dataservice.socket.request.AddBankAccIDRequestParams;
import com.fennoto.module.dataservice.socket.request.AuthRequestParams;
import com.fennoto.module.dataservice.socket.request.BankTransferRequestParams;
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
import com.fennoto.module.dataservice.socket.response.MaxBuyResponse;
import com.fennoto.module.dataservice.socket.response.MaxSellResponse;
import com.fennoto.module.dataservice.socket.response.ModifyAccDetailResponse;
import com.fennoto.module.dataservice.socket.response.ModifyEddaLimitResponse;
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
import com.fennoto.module.dataservice.socket.response.RegisterResponse;
import com.fennoto.module.dataservice.socket.response.ResetPwdResponse;
import com.fennoto.module.dataservice.socket.response.RiskEvaluationResponse;
import com.fennoto.module.dataservice.socket.response.SendAuthResponse;
import com.fennoto.module.dataservice.socket.response.TodayOrderInfoResp;
import com.fennoto.module.dataservice.socket.response.TodayTradeDetailInfo;
import com.fennoto.module.dataservice.socket.response.TradeAccountInfo;
import com.fennoto.module.dataservice.socket.response.TradeFeeInfo;
import com.fennoto.module.dataservice.socket.response.TradeHoldStockInfo;
import com.fennoto.module.dataservice.socket.response.TradeOrderResult;
import com.fennoto.module.dataservice.socket.response.TradeSavingGetBankInfo;
import com.fennoto.module.dataservice.socket.response.TradeStockMove;
import com.fennoto.module.dataservice.socket.response.TradeUserInfo;
import com.fennoto.module.dataservice.socket.response.UnbindResponse;
import com.fennoto.module.dataservice.socket.response.VerifycodeResponse;

import java.util.HashMap;

/**
 * 交易服务数据支持路由（交易账户使用）
 */
public class TradeServiceRouter {
	/**
	 * Lazily created shared router. It has no instance fields, so all routing state lives in the
	 * static map below and every caller of getInstance works on the same registry.
	 */
	private static TradeServiceRouter instance = null;
	/**
	 * Registry shared by the static and instance methods. init stores keys upper-cased and
	 * getTradeDataService looks them up upper-cased, so registering "ab01" and later asking for
	 * "Ab01" finds the same service. A second init under the same key replaces the earlier
	 * service. This class adds no locking around the HashMap.
	 */
	private static HashMap<String, TradeSocketApi> dataServiceHashMap = new HashMap<>();

	/**
	 * Callers obtain the router here and then call the routing methods on it. The routing methods
	 * themselves read only static data.
	 */
	public static TradeServiceRouter getInstance() {
		// The null check and the creation both run under the class lock, so two threads making the
		// first call together still end up with a single router. Every later call also takes the
		// lock before returning the same object.
		synchronized (TradeServiceRouter.class) {
			if (null == instance) {
				instance = new TradeServiceRouter();
			}
		}
		return instance;
	}

	/**
	 * 获取交易数据服务
	 *
	 * @param accountKey 账户key，为空时使用当前账户
	 */
	public static TradeSocketApi getTradeDataService(String accountKey) {
		// TextUtils.isEmpty is true for both null and "", so either value selects the account that
		// BrokerAccountSession.getCurrentKey() reports. The many routing methods that pass a
		// literal "" depend on this substitution to reach any service at all.
		if (TextUtils.isEmpty(accountKey)) {
			accountKey = BrokerAccountSession.getCurrentKey();
		}

		// Upper-casing must match init, which stores keys upper-cased; without it a mixed-case key
		// such as "Ab01" would miss an entry saved as "AB01". If the substituted current key were
		// null, this call would throw NullPointerException instead of returning null.
		String accountId = accountKey.toUpperCase();
		// get returns null when nothing was registered under the key, or when null was registered;
		// every caller checks for null before touching the service.
		return dataServiceHashMap.get(accountId);
	}

	/**
	 *
	 * 作用：按交易账户保存数据服务<br>
	 * 参数：
	 *      tradeAccountId :交易账户，按大写保存<br>
	 *      dataService :数据服务<br>
	 *
	 * 返回：无
	 */
	public static void init(String tradeAccountId, TradeSocketApi dataService) {
		// Normalising to upper case is what lets getTradeDataService find the entry whatever
		// casing later callers use. A null tradeAccountId throws NullPointerException here, before
		// the map is changed.
		tradeAccountId = tradeAccountId.toUpperCase();
		// put overwrites any service already stored under the same upper-cased key. A null
		// dataService is stored as given, and lookups then treat that account like one that was
		// never registered.
		dataServiceHashMap.put(tradeAccountId, dataService);
	}

	/**
	 *
	 * 作用：认证请求<br>
	 *
	 * 参数：
	 * params: 提交参数<br>
	 *
	 * 返回：
	 * AuthResponse对象
	 */
	public AuthResponse auth(String aeSN, AuthRequestParams params) {
		// aeSN is resolved like accountKey elsewhere: null or empty selects the current account,
		// and otherwise it is matched case-insensitively. A null result means either no registered
		// service or a null reply from the service.
		AuthResponse response = null;
		TradeSocketApi dataService = getTradeDataService(aeSN);
		if (null != dataService) {
			response = dataService.auth(params);
		}
		return response;
	}

	/**
	 * 作用：银证转账
	 *<br>
	 * 参数：
	 * params  提交参数<br>
	 * <br>
	 * 返回：
	 * BankTransferResponse对象
	 */
	public BankTransferResponse bankTransfer(BankTransferRequestParams params) {
		// The account is fixed to the current one because "" is passed to the lookup, so a
		// transfer cannot be aimed at another registered account through this method.
		BankTransferResponse response = null;
		TradeSocketApi dataService = getTradeDataService("");
		if (null != dataService) {
			response = dataService.bankTransfer(params);
		}
		return response;
	}

	/**
	 *
	 * 作用：绑定双重认证设备<br>
	 *
	 * 参数:params  提交参数
	 * <br>
	 *
	 * 返回：
	 * Bind2faResponse对象
	 */
	public Bind2faResponse bind2faDevice(String accountKey, Bind2faRequestParams params) {
		// The response stays null unless a service is registered for accountKey (or for the
		// current account when accountKey is null or empty).
		Bind2faResponse response = null;
		TradeSocketApi dataService = getTradeDataService(accountKey);
		if (null != dataService) {
			response = dataService.bind2faDevice(params);
		}
		return response;
	}

	/**
	 *
	 * 作用：查询用户最大可买数量<br>
	 *
	 * 参数:params  提交参数
	 * <br>
	 *
	 * 返回：
	 * MaxBuyResponse对象
	 */
	public MaxBuyResponse buyMax(String accountKey, MaxBuyRequestParams params) {
		// The request object goes to the service as given. Callers must treat a null
		// MaxBuyResponse as "no service for this account" as well as any null the service returns.
		MaxBuyResponse response = null;
		TradeSocketApi dataService = getTradeDataService(accountKey);
		if (null != dataService) {
			response = dataService.buyMax(params);
		}
		return response;
	}

	/**
	 *
	 * 作用：撤销所有订单<br>
	 *
	 * 参数:params  提交参数
	 * <br>
	 *
	 * 返回：
	 * TradeOrderResult对象
	 */
	public TradeOrderResult cancelAllOrder(String accountKey, CancelAllOrderRequestParams params) {
		// This returns the same result type as cancelOrder, modifyOrder and placeOrder, so callers
		// can only tell the operation apart by which method they invoked.
		TradeOrderResult response = null;
		TradeSocketApi dataService = getTradeDataService(accountKey);
		if (null != dataService) {
			response = dataService.cancelAllOrder(params);
		}
		return response;
	}

	/**
	 *
	 * 作用：发送取消认证请求<br>
	 *
	 * 参数:params  提交参数
	 * <br>
	 *
	 * 返回：
	 * CancelAuthResponse对象
	 */
	public CancelAuthResponse cancelAuth(String accountKey, CancelAuthRequestParams params) {
		// The lookup runs before the service is touched, so with no registered service no
		// cancel-authentication request is sent at all.
		CancelAuthResponse response = null;
		TradeSocketApi dataService = getTradeDataService(accountKey);
		if (null != dataService) {
			response = dataService.cancelAuth(params);
		}
		return response;
	}

	/**
	 * 作用：订单撤销<br>
	 * 参数：
	 * CancelOrderRequestParams
	 * <br>
	 * 返回：TradeOrderResult对象
	 */
	public TradeOrderResult cancelOrder(String accountKey, CancelOrderRequestParams params) {
		// Only the service registered for accountKey receives the cancel. An order on another
		// account will not be seen unless that account's key is passed.
		TradeOrderResult response = null;
		TradeSocketApi dataService = getTradeDataService(accountKey);
		if (null != dataService) {
			response = dataService.cancelOrder(params);
		}
		return response;
	}

	/**
	 * H5存取款<br>
	 * params  请求参数
	 * <br>
	 * 返回：CashInOutForH5Response对象<br>
	 */
	public CashInOutForH5Response cashInOutForH5(CashInOutForH5RequestParams params) {
		// Always routes to the current account via the "" lookup. No per-account variant exists in
		// this router.
		CashInOutForH5Response response = null;
		TradeSocketApi dataService = getTradeDataService("");
		if (null != dataService) {
			response = dataService.cashInOutForH5(params);
		}
		return response;
	}

	/**
	 *
	 * 作用：获取challenge信息<br>
	 *
	 * 参数:accountKey  账户key
	 * <br>
	 *
	 * 返回：
	 * byte[]，无服务时为空数组
	 */
	public byte[] challenge_info(String accountKey) {
		// The lookup happens before the fallback array is built; the order makes no difference to
		// the result.
		TradeSocketApi dataService = getTradeDataService(accountKey);
		// The fallback is a fresh zero-length array rather than null, so with no service callers
		// can read length safely. Whatever the service returns, including null, replaces it
		// unchanged.
		byte[] response = new byte[]{};
		if (null != dataService) {
			response = dataService.challenge_info();
		}
		return response;
	}

	/**
	 * 作用：修改登录语言<br>
	 * 参数：
	 * UserconfRequestParams
	 * <br>
	 * 返回：
	 * BaseResponse对象<br>
	 */
	public BaseResponse changeLoginLanguage(String accountKey, UserconfRequestParams params) {
		// BaseResponse is the generic result type here, so the caller must inspect it for
		// language-specific fields, if any.
		TradeSocketApi dataService = getTradeDataService(accountKey);
		BaseResponse response = null;
		if (null != dataService) {
			response = dataService.changeLoginLanguage(params);
		}
		return response;
	}

	/**
	 * 修改用户信息
	 * @param params
	 * @return BaseResponse对象
	 */
	public BaseResponse changeUserInfo(ChangeUserinfoRequestParams params) {
		// Unlike changeLoginLanguage, this takes no account key and always changes data through
		// the current account's service.
		TradeSocketApi dataService = getTradeDataService("");
		BaseResponse response = null;
		if (null != dataService) {
			response = dataService.changeUserInfo(params);
		}
		return response;
	}

	/**
	 * 作用：检查session是否存活<br>
	 * 参数：
	 * CheckSessionRequestParams
	 * <br>
	 * 返回：
	 * CheckSessionResponse对象<br>
	 */
	public CheckSessionResponse checkSession(String accountKey, CheckSessionRequestParams params) {
		// A null result covers the no-service case as well as whatever the service returns. A
		// caller checking liveness should treat null as "no usable session" rather than as
		// success.
		TradeSocketApi dataService = getTradeDataService(accountKey);
		CheckSessionResponse checkSessionResponse = null;
		if (null != dataService) {
			checkSessionResponse = dataService.checkSession(params);
		}
		return checkSessionResponse;
	}

	/**
	 *
	 * 作用：终端上送客户端信息<br>
	 *
	 * 参数:params  提交参数
	 * <br>
	 *
	 * 返回：
	 * ClientInfoResponse对象
	 */
	public ClientInfoResponse clientInfo(ClientInfoRequestParams params) {
		// Client details are always sent through the current account's service, whichever account
		// they describe.
		ClientInfoResponse response = null;
		TradeSocketApi dataService = getTradeDataService("");
		if (null != dataService) {
			response = dataService.clientInfo(params);
		}
		return response;
	}

	/**
	 *
	 * 作用：关闭socket连接<br>
	 *
	 * 参数:accountKey  账户key
	 * <br>
	 *
	 * 返回：
	 * void
	 */
	public void closeSocket(String accountKey) {
		// With no registered service this is a silent no-op. This method does not remove the map
		// entry, so later lookups for the same key still return the same service object.
		TradeSocketApi dataService = getTradeDataService(accountKey);
		if (null != dataService) {
			dataService.closeSocket();
		}
	}

	/**
	 * 作用：生成交易账户请求包<br>
	 * 参数：
	 * request
	 * reqCode
	 * <br>
	 * 返回：
	 * byte[]数组对象，无服务时为空数组<br>
	 */
	public byte[] commonMakePackage(String accountKey, byte[] request, String reqCode) {
		// Both request and reqCode are forwarded in the same order to the service. The returned
		// bytes come only from the account's service.
		TradeSocketApi dataService = getTradeDataService(accountKey);
		// The empty-array fallback matches challenge_info and serviceDesKey. A zero-length result
		// therefore can mean "no service" and should not be sent as a package.
		byte[] response = new byte[]{};
		if (null != dataService) {
			response = dataService.commonMakePackage(request, reqCode);
		}
		return response;
	}

	/**
	 * 作用：DDI申请<br>
	 * 参数：
	 * params
	 * <br>
	 * 返回：
	 * DDIApplyResponse对象
	 */
	public DDIApplyResponse ddiApply(DDIApplyRequestParams params) {
		// Current-account only. The null fallback means the application was not submitted through
		// any service.
		DDIApplyResponse response = null;
		TradeSocketApi dataService = getTradeDataService("");
		if (null != dataService) {
			response = dataService.ddiApply(params);
		}
		return response;
	}

	/**
	 * 作用：查询DDI申请状态<br>
	 * 参数：
	 * params
	 * <br>
	 * 返回：
	 * DDIQueryResponse对象
	 */
	public DDIQueryResponse ddiQuery(DDIQueryRequestParams params) {
		// Pairs with ddiApply. Both resolve through "", so a status query reaches the same service
		// that took the application only while the current account is unchanged.
		DDIQueryResponse response = null;
		TradeSocketApi dataService = getTradeDataService("");
		if (null != dataService) {
			response = dataService.ddiQuery(params);
		}
		return response;
	}

	/**
	 *
	 * 作用：删除注册交易账户<br>
	 *
	 * 参数:params  提交参数
	 * <br>
	 *
	 * 返回：
	 * DeleteRegisterResponse对象
	 */
	public DeleteRegisterResponse deleteRegister(String accountKey, DeleteRegisterRequestParams params) {
		// Unlike most account-management calls here, deletion can target any registered account
		// through accountKey.
		DeleteRegisterResponse response = null;
		TradeSocketApi dataService = getTradeDataService(accountKey);
		if (null != dataService) {
			response = dataService.deleteRegister(params);
		}
		return response;
	}

	/**
	 * 作用：EDDA申请<br>
	 * 参数：
	 * params
	 * <br>
	 * 返回：
	 * EddaApplyResponse对象
	 */
	public EddaApplyResponse eddaApply(EddaApplyRequestParams params) {
		// Current-account only, like the other direct-debit methods (eddaQuery, queryEddaStatus,
		// modifyEddaLimit).
		EddaApplyResponse response = null;
		TradeSocketApi dataService = getTradeDataService("");
		if (null != dataService) {
			response = dataService.eddaApply(params);
		}
		return response;
	}

	/**
	 * 作用：查询EDDA申请状态<br>
	 * 参数：
	 * params
	 * <br>
	 * 返回：
	 * EddaQueryResponse对象
	 */
	public EddaQueryResponse eddaQuery(EddaQueryRequestParams params) {
		// Resolved through "", so switching the current account between eddaApply and this query
		// sends the query to a different service.
		EddaQueryResponse response = null;
		TradeSocketApi dataService = getTradeDataService("");
		if (null != dataService) {
			response = dataService.eddaQuery(params);
		}
		return response;
	}

	/**
	 * 作用：存取款账户添加<br>
	 * 参数：
	 * AddBankAccIDRequestParams
	 * <br>
	 * 返回：
	 * BaseResponse对象
	 */
	public BaseResponse execAddBankAccID(AddBankAccIDRequestParams params) {
		// The bank account is added through the current account's service. A null BaseResponse
		// means nothing was sent.
		BaseResponse response = null;
		TradeSocketApi dataService = getTradeDataService("");
		if (null != dataService) {
			response = dataService.execAddBankAccID(params);
		}
		return response;
	}

	/**
	 * 作用：存取款取消<br>
	 * 参数：
	 * CashInOutCancelRequestParams
	 * <br>
	 * 返回：
	 * BaseResponse对象
	 */
	public BaseResponse execCashIOCancel(CashInOutCancelRequestParams params) {
		// Cancellation goes to the current account's service. It reaches the service that handled
		// the deposit or withdrawal only if the current account has not changed since.
		BaseResponse response = null;
		TradeSocketApi dataService = getTradeDataService("");
		if (null != dataService) {
			response = dataService.execCashIOCancel(params);
		}
		return response;
	}

	/**
	 * 作用：存现请求<br>
	 * 参数：
	 * cashInRequestParams
	 * <br>
	 * 返回：
	 * CashInResponse对象
	 */
	public CashInResponse execCashIn(CashInRequestParams params) {
		// Deposits always go through the current account. No account key parameter exists to
		// choose another.
		CashInResponse response = null;
		TradeSocketApi dataService = getTradeDataService("");
		if (null != dataService) {
			response = dataService.execCashIn(params);
		}
		return response;
	}

	/**
	 * 作用：提现请求<br>
	 * 参数：
	 * cashOutRequestParams
	 * <br>
	 * 返回：
	 * CashOutResponse对象
	 */
	public CashOutResponse execCashOut(CashOutRequestParams params) {
		// Withdrawals follow the same current-account routing as execCashIn, so the pair stays on
		// one service for a given current account.
		CashOutResponse response = null;
		TradeSocketApi dataService = getTradeDataService("");
		if (null != dataService) {
			response = dataService.execCashOut(params);
		}
		return response;
	}

	/**
	 * 作用：FPS申请<br>
	 * 参数：
	 * params
	 * <br>
	 * 返回：
	 * FPSApplyResponse对象
	 */
	public FPSApplyResponse fpsApply(FPSApplyRequestParams params) {
		// Current-account only. The result is null when no service is registered for that key.
		FPSApplyResponse response = null;
		TradeSocketApi dataService = getTradeDataService("");
		if (null != dataService) {
			response = dataService.fpsApply(params);
		}
		return response;
	}

	/**
	 * 作用：查询FPS申请状态<br>
	 * 参数：
	 * params
	 * <br>
	 * 返回：
	 * FPSQueryResponse对象
	 */
	public FPSQueryResponse fpsQuery(FPSQueryRequestParams params) {
		// Status queries resolve through "" like fpsApply, so both reach the same service only
		// while the current account is unchanged.
		FPSQueryResponse response = null;
		TradeSocketApi dataService = getTradeDataService("");
		if (null != dataService) {
			response = dataService.fpsQuery(params);
		}
		return response;
	}

	/**
	 * 作用：获取交易帐户<br>
	 * 参数：
	 * QueryAeSubAccountRequestParams
	 * <br>
	 * 返回：
	 * TradeAccountInfo对象
	 */
	public TradeAccountInfo getAccountList(String accountKey, QueryAeSubAccountRequestParams params) {
		// The account list is fetched through the service chosen by accountKey, which may itself
		// be the current account when accountKey is null or empty.
		TradeAccountInfo response = null;
		TradeSocketApi dataService = getTradeDataService(accountKey);
		if (null != dataService) {
			response = dataService.getAccountList(params);
		}
		return response;
	}

	/**
	 * 作用：认证列表<br>
	 * 参数：
	 * GetAuthListRequestParams
	 * <br>
	 * 返回：
	 * GetAuthListResponse对象
	 */
	public GetAuthListResponse getAuthList(String accountKey, GetAuthListRequestParams params) {
		// A null GetAuthListResponse means no service was found, not an empty list.
		GetAuthListResponse response = null;
		TradeSocketApi dataService = getTradeDataService(accountKey);
		if (null != dataService) {
			response = dataService.getAuthList(params);
		}
		return response;
	}

	/**
	 * 作用：货币信息<br>
	 * 参数：
	 * CurrencyRequestParams
	 * <br>
	 * 返回：
	 * AccountCurrencyInfo对象
	 */
	public AccountCurrencyInfo getCurrencyInfo(String accountKey, CurrencyRequestParams params) {
		// Currency data comes from the service registered for accountKey. No caching happens at
		// this level.
		AccountCurrencyInfo response = null;
		TradeSocketApi dataService = getTradeDataService(accountKey);
		if (null != dataService) {
			response = dataService.getCurrencyInfo(params);
		}
		return response;
	}

	/**
	 * 双重认证查询绑定设备<br>
	 * 参数：params  提交参数
	 * <br>
	 * 返回：
	 * BindDeviceListInfo对象
	 */
	public BindDeviceListInfo getDeviceList(String accountKey, QueryDeviceListParams params) {
		// The device list is per account key, unlike getGenerateToken, which always uses the
		// current account.
		BindDeviceListInfo response = null;
		TradeSocketApi dataService = getTradeDataService(accountKey);
		if (null != dataService) {
			response = dataService.getDeviceList(params);
		}
		return response;
	}

	/**
	 *
	 * 作用：用于发起扩展协议申请<br>
	 *
	 * 参数:params  提交参数
	 * <br>
	 *
	 * 返回：
	 * ExtendApplyResponse对象
	 */
	public ExtendApplyResponse getExtendApply(String accountKey, ExtendApplyRequestParams params) {
		// accountKey picks the service that receives the extension application. A missing service
		// yields null.
		ExtendApplyResponse response = null;
		TradeSocketApi dataService = getTradeDataService(accountKey);
		if (null != dataService) {
			response = dataService.getExtendApply(params);
		}
		return response;
	}

	/**
	 *
	 * 作用：扩展协议申请撤销请求<br>
	 *
	 * 参数:params  提交参数
	 * <br>
	 *
	 * 返回：
	 * ExtendCaccResponse对象
	 */
	public ExtendCaccResponse getExtendCacc(String accountKey, ExtendCaccRequestParams params) {
		// Withdrawal of an extension application goes to the service selected by accountKey. Pass
		// the same key used in getExtendApply to reach the same service.
		ExtendCaccResponse response = null;
		TradeSocketApi dataService = getTradeDataService(accountKey);
		if (null != dataService) {
			response = dataService.getExtendCacc(params);
		}
		return response;
	}

	/**
	 *
	 * 作用：订单费用查询<br>
	 *
	 * 参数:params  提交参数
	 * <br>
	 *
	 * 返回：
	 * TradeFeeInfo对象
	 */
	public TradeFeeInfo getFee(OrderReferenceRequestParams params) {
		// Fee enquiries are fixed to the current account even though order placement itself takes
		// an account key.
		TradeFeeInfo response = null;
		TradeSocketApi dataService = getTradeDataService("");
		if (null != dataService) {
			response = dataService.getFee(params);
		}
		return response;
	}

	/**
	 * 作用：查询资金账户信息<br>
	 * 参数：params  提交参数
	 * <br>
	 * 返回：
	 * AccountCash对象
	 */
	public AccountCash getFundsInfo(String accountKey, CashRequestParams params) {
		// The funds snapshot comes from whichever service accountKey resolves to. A null result
		// means no data, not zero balances.
		AccountCash response = null;
		TradeSocketApi dataService = getTradeDataService(accountKey);
		if (null != dataService) {
			response = dataService.getFundsInfo(params);
		}
		return response;
	}

	/**
	 *
	 * 作用：双重认证生成token<br>
	 *
	 * 参数:params  提交参数
	 * <br>
	 *
	 * 返回：
	 * GenerateTokenResponse对象
	 */
	public GenerateTokenResponse getGenerateToken(GenerateTokenParams params) {
		// Current-account only. A null result means no token was produced.
		GenerateTokenResponse response = null;
		TradeSocketApi dataService = getTradeDataService("");
		if (null != dataService) {
			response = dataService.getGenerateToken(params);
		}
		return response;
	}

	/**
	 * 作用：获取心跳包发送个数<br>
	 * 参数：accountKey
	 * <br>
	 * 返回：
	 * HeartbeatCnt
	 * int对象，无服务时为0
	 */
	public int getHeartBeatCnt(String accountKey) {
		// The count is read from the service on each call; this router keeps no counter of its
		// own.
		TradeSocketApi dataService = getTradeDataService(accountKey);
		// The fallback is 0, which cannot be told apart from a service that reports a count of 0.
		int response = 0;
		if (null != dataService) {
			response = dataService.getHeartBeatCnt();
		}
		return response;
	}

	/**
	 * 获取交易账户持仓信息<br>
	 * params  提交参数
	 * <br>
	 * 返回：
	 * TradeHoldStockInfo 对象
	 */
	public TradeHoldStockInfo getHoldingStockInfo(String accountKey, HoldingStockRequestParams params) {
		// Holdings are per account key. With an unregistered key the caller receives null rather
		// than an empty holding list.
		TradeHoldStockInfo response = null;
		TradeSocketApi dataService = getTradeDataService(accountKey);
		if (null != dataService) {
			response = dataService.getHoldingStockInfo(params);
		}
		return response;
	}

	/**
	 *
	 * 作用：IPO取消<br>
	 *
	 * 参数:params  提交参数
	 * <br>
	 *
	 * 返回：
	 * EIPOCancelResponse对象
	 */
	public EIPOCancelResponse getIpoCancel(IPOCancelRequestParams params) {
		// IPO cancellation always uses the current account's service, like every IPO method in
		// this router.
		EIPOCancelResponse response = null;
		TradeSocketApi dataService = getTradeDataService("");
		if (null != dataService) {
			response = dataService.getIpoCancel(params);
		}
		return response;
	}

	/**
	 *
	 * 作用：IPO新股详情<br>
	 *
	 * 参数:params  提交参数
	 * <br>
	 *
	 * 返回：
	 * EIPONewStockDetailInfo对象
	 */
	public EIPONewStockDetailInfo getIpoDetail(IPODetailRequestParams params) {
		// Current-account lookup, forwarded to the service unchanged.
		EIPONewStockDetailInfo response = null;
		TradeSocketApi dataService = getTradeDataService("");
		if (null != dataService) {
			response = dataService.getIpoDetail(params);
		}
		return response;
	}

	/**
	 *
	 * 作用：查询IPO利息<br>
	 *
	 * 参数:params  提交参数
	 * <br>
	 *
	 * 返回：
	 * EipoInterestQueryResponse对象
	 */
	public EipoInterestQueryResponse getIpoInterestQuery(IPOInterestQueryRequestParams params) {
		// Routed through "", so interest figures reflect the service of whichever account is
		// current at call time.
		EipoInterestQueryResponse response = null;
		TradeSocketApi dataService = getTradeDataService("");
		if (null != dataService) {
			response = dataService.getIpoInterestQuery(params);
		}
		return response;
	}

	/**
	 *
	 * 作用：IPO新股列表<br>
	 *
	 * 参数:params  提交参数
	 * <br>
	 *
	 * 返回：
	 * EIPONewOpenApplySotckInfo对象
	 */
	public EIPONewOpenApplySotckInfo getIpoList(IPOListRequestParams params) {
		// The list comes from the current account's service. A null result means no service, not
		// an empty list.
		EIPONewOpenApplySotckInfo response = null;
		TradeSocketApi dataService = getTradeDataService("");
		if (null != dataService) {
			response = dataService.getIpoList(params);
		}
		return response;
	}

	/**
	 *
	 * 作用：IPO修改<br>
	 *
	 * 参数:params  提交参数
	 * <br>
	 *
	 * 返回：
	 * EIPOUpdateResponse对象
	 */
	public EIPOUpdateResponse getIpoUpdate(IPOEditRequestParams params) {
		// Edits go to the current account's service. They reach the same service as the original
		// ipoAdd only if the current account has not changed.
		EIPOUpdateResponse response = null;
		TradeSocketApi dataService = getTradeDataService("");
		if (null != dataService) {
			response = dataService.getIpoUpdate(params);
		}
		return response;
	}

	/**
	 *
	 * 作用：交易账户修改详情<br>
	 *
	 * 参数:params  提交参数
	 * <br>
	 *
	 * 返回：
	 * ModifyAccDetailResponse对象
	 */
	public ModifyAccDetailResponse getModifyAccDetail(String accountKey, ModifyAccRequestParams params) {
		// Account-modification details are per account key. An empty key falls back to the current
		// account.
		ModifyAccDetailResponse response = null;
		TradeSocketApi dataService = getTradeDataService(accountKey);
		if (null != dataService) {
			response = dataService.getModifyAccDetail(params);
		}
		return response;
	}

	/**
	 *
	 * 作用：已申请的IPO详情<br>
	 *
	 * 参数:params  提交参数
	 * <br>
	 *
	 * 返回：
	 * IPOQueryDetailResponse对象
	 */
	public IPOQueryDetailResponse getMyIpoDetail(IPOQueryDetailRequestParams params) {
		// Detail of an existing application, routed through the current account like getMyIpoList.
		IPOQueryDetailResponse response = null;
		TradeSocketApi dataService = getTradeDataService("");
		if (null != dataService) {
			response = dataService.getMyIpoDetail(params);
		}
		return response;
	}

	/**
	 *
	 * 作用：已申请的IPO列表<br>
	 *
	 * 参数:params  提交参数
	 * <br>
	 *
	 * 返回：
	 * EIPOMyApplyListInfo对象
	 */
	public EIPOMyApplyListInfo getMyIpoList(IPOQueryRequestParams params) {
		// The application list is read through the current account's service. A null result means
		// nothing could be queried.
		EIPOMyApplyListInfo response = null;
		TradeSocketApi dataService = getTradeDataService("");
		if (null != dataService) {
			response = dataService.getMyIpoList(params);
		}
		return response;
	}

	/**
	 *
	 * 作用：激活订单<br>
	 *
	 * 参数:params  提交参数
	 * <br>
	 *
	 * 返回：
	 * ActivateOrderResponse对象
	 */
	public ActivateOrderResponse getOrderActivate(String accountKey, ActivateOrderRequestParams params) {
		// Activation targets the service for accountKey. Activate an order through the same
		// account that placed it, or the service receiving the call may not know the order.
		ActivateOrderResponse response = null;
		TradeSocketApi dataService = getTradeDataService(accountKey);
		if (null != dataService) {
			response = dataService.getOrderActivate(params);
		}
		return response;
	}

	/**
	 *
	 * 作用：历史订单<br>
	 *
	 * 参数:params  提交参数
	 * <br>
	 *
	 * 返回：
	 * HistoryOrderInfo对象
	 */
	public HistoryOrderInfo getOrderHistory(String accountKey, HistoryOrderRequestParams params) {
		// History is fetched per account key. A null HistoryOrderInfo means no service, not an
		// empty history.
		HistoryOrderInfo response = null;
		TradeSocketApi dataService = getTradeDataService(accountKey);
		if (null != dataService) {
			response = dataService.getOrderHistory(params);
		}
		return response;
	}

	/**
	 *
	 * 作用：OTP Ticket查询<br>
	 *
	 * 参数:params  提交参数
	 * <br>
	 *
	 * 返回：
	 * BaseResponse对象
	 */
	public BaseResponse getOtpTicketEnquiry(OtpTicketEnquiryRequestParams params) {
		// Current-account only. The enquiry result is a generic BaseResponse.
		BaseResponse response = null;
		TradeSocketApi dataService = getTradeDataService("");
		if (null != dataService) {
			response = dataService.getOtpTicketEnquiry(params);
		}
		return response;
	}

	/**
	 * 获取价格类型<br>
	 * 参数：
	 * QueryExRequestParams
	 * <br>
	 * 返回：
	 * QueryExResponse对象
	 */
	public QueryExResponse getPriceType(String accountKey, QueryExRequestParams params) {
		// Sends QueryExRequestParams to the service's getPriceType for a chosen account, while
		// queryEx sends the same parameter type to the service's queryEx and is fixed to the
		// current account; both return QueryExResponse.
		QueryExResponse response = null;
		TradeSocketApi dataService = getTradeDataService(accountKey);
		if (null != dataService) {
			response = dataService.getPriceType(params);
		}
		return response;
	}

	/**
	 *
	 * 作用：查询交易账户信息<br>
	 *
	 * 参数:params  提交参数
	 * <br>
	 *
	 * 返回：
	 * QueryAccDetailResponse对象
	 */
	public QueryAccDetailResponse getQueryAccDetail(String accountKey, QueryAccRequestParams params) {
		// Account details are per account key. A null result can also come from the service
		// itself.
		QueryAccDetailResponse response = null;
		TradeSocketApi dataService = getTradeDataService(accountKey);
		if (null != dataService) {
			response = dataService.getQueryAccDetail(params);
		}
		return response;
	}

	/**
	 *
	 * 作用：查询注册信息<br>
	 *
	 * 参数:params  提交参数
	 * <br>
	 *
	 * 返回：
	 * QueryRegisterResponse对象
	 */
	public QueryRegisterResponse getQueryRegister(String accountKey, QueryRegisterRequestParams params) {
		// Registration data is read from the service for accountKey, the same routing used by
		// getRegister and deleteRegister.
		QueryRegisterResponse response = null;
		TradeSocketApi dataService = getTradeDataService(accountKey);
		if (null != dataService) {
			response = dataService.getQueryRegister(params);
		}
		return response;
	}

	/**
	 * 查询汇率<br>
	 * 参数：
	 * ExRateRequestParams
	 * <br>
	 * 返回：
	 * ExchangeRateInfos 对象
	 */
	public ExchangeRateInfos getRate(String accountKey, ExRateRequestParams params) {
		// Exchange rates are fetched through the service for accountKey. An empty key uses the
		// current account.
		ExchangeRateInfos response = null;
		TradeSocketApi dataService = getTradeDataService(accountKey);
		if (null != dataService) {
			response = dataService.getRate(params);
		}
		return response;
	}

	/**
	 * 作用：注册<br>
	 * 参数：
	 * RegisterRequestParams
	 * <br>
	 * 返回：
	 * RegisterResponse对象
	 */
	public RegisterResponse getRegister(String accountKey, RegisterRequestParams params) {
		// Registration is sent to the service for accountKey, so the service must already be
		// registered through init before this call can do anything.
		RegisterResponse response = null;
		TradeSocketApi dataService = getTradeDataService(accountKey);
		if (null != dataService) {
			response = dataService.getRegister(params);
		}
		return response;
	}

	/**
	 *
	 * 作用：当日订单列表<br>
	 *
	 * 参数:params  提交参数
	 * <br>
	 *
	 * 返回：
	 * TodayOrderInfoResp对象
	 */
	public TodayOrderInfoResp getTodayOrderList(String accountKey, TodayOrderRequestParams params) {
		// Today's orders are per account key, while getTradeList for today's trades always uses
		// the current account.
		TodayOrderInfoResp response = null;
		TradeSocketApi dataService = getTradeDataService(accountKey);
		if (null != dataService) {
			response = dataService.getTodayOrderList(params);
		}
		return response;
	}

	/**
	 *
	 * 作用：历史成交<br>
	 *
	 * 参数:params  提交参数
	 * <br>
	 *
	 * 返回：
	 * HistoryTradeDetailInfo对象
	 */
	public HistoryTradeDetailInfo getTradeHistory(String accountKey, HistoryTradeRequestParams params) {
		// Trade history is per account key. A null result means no service was found or the
		// service returned null.
		HistoryTradeDetailInfo response = null;
		TradeSocketApi dataService = getTradeDataService(accountKey);
		if (null != dataService) {
			response = dataService.getTradeHistory(params);
		}
		return response;
	}

	/**
	 *
	 * 作用：当日成交<br>
	 *
	 * 参数:params  提交参数
	 * <br>
	 *
	 * 返回：
	 * TodayTradeDetailInfo对象
	 */
	public TodayTradeDetailInfo getTradeList(TodayTradeRequestParams params) {
		// Fixed to the current account via "", unlike getTradeHistory and getTodayOrderList, which
		// accept an account key.
		TodayTradeDetailInfo response = null;
		TradeSocketApi dataService = getTradeDataService("");
		if (null != dataService) {
			response = dataService.getTradeList(params);
		}
		return response;
	}

	/**
	 * IPO 新股认购<br>
	 * 参数：IPOApplyRequestParams
	 * <br>
	 * 返回：
	 * EIPOApplyResponse对象
	 */
	public EIPOApplyResponse ipoAdd(IPOApplyRequestParams params) {
		// Subscriptions always go through the current account's service. Call ipoApplyCheck first
		// through the same current account if a pre-check is wanted.
		EIPOApplyResponse response = null;
		TradeSocketApi dataService = getTradeDataService("");
		if (null != dataService) {
			response = dataService.ipoAdd(params);
		}
		return response;
	}

	/**
	 *
	 * 作用：新股认购前检查<br>
	 *
	 * 参数:params  提交参数
	 * <br>
	 *
	 * 返回：
	 * IpoApplyCheckResponse对象
	 */
	public IpoApplyCheckResponse ipoApplyCheck(IpoApplyCheckRequestParams params) {
		// Pre-check for subscription, routed like ipoAdd through the current account so both reach
		// the same service while it stays current.
		IpoApplyCheckResponse response = null;
		TradeSocketApi dataService = getTradeDataService("");
		if (null != dataService) {
			response = dataService.ipoApplyCheck(params);
		}
		return response;
	}

	/**
	 * 返回socket连接状态<br>
	 * 参数：
	 * accountID<br>
	 * 返回：
	 * boolean对象，无服务时为false
	 */
	public boolean isConnect(String accountID) {
		// accountID goes through the same null-or-empty substitution and case-insensitive lookup
		// as the account keys used elsewhere.
		TradeSocketApi dataService = getTradeDataService(accountID);
		if (null != dataService) {
			return dataService.isConnect();
		}
		// An unregistered account reports false, the same as a registered service that is
		// disconnected.
		return false;
	}

	/**
	 * 登录<br>
	 * 参数：
	 * accountKey 账户key，同时传给数据服务
	 * params 请求参数
	 * <br>
	 * 返回：
	 * TradeUserInfo对象
	 */
	public TradeUserInfo login(String accountKey, LoginRequestParams params) {
		// The lookup uses the normalised key, but accountKey itself is passed to the service
		// unchanged: for example, "" picks the current account's service yet the service still
		// receives "", and "ab01" reaches the "AB01" entry with "ab01" as its argument.
		TradeUserInfo response = null;
		TradeSocketApi dataService = getTradeDataService(accountKey);
		if (null != dataService) {
			response = dataService.login(accountKey, params);
		}
		return response;
	}

	/**
	 * 交易登录<br>
	 * 参数：
	 * loginTradeRequestParams 请求参数
	 * <br>
	 * 返回：
	 * LoginTradeResponse对象
	 */
	public LoginTradeResponse loginTrade(String accountKey, LoginTradeRequestParams loginTradeRequestParams) {
		// Unlike login, only the parameters are forwarded; the account key serves solely to choose
		// the service.
		LoginTradeResponse response = null;
		TradeSocketApi dataService = getTradeDataService(accountKey);
		if (null != dataService) {
			response = dataService.loginTrade(loginTradeRequestParams);
		}
		return response;
	}

	/**
	 *
	 * 作用：退出<br>
	 *
	 * 参数:params  提交参数
	 * <br>
	 *
	 * 返回：
	 * void
	 */
	public void logout(String accountKey, LogoutRequestParams params) {
		// With no service this is a silent no-op. The map entry is left in place, so later lookups
		// for this key still find the service.
		TradeSocketApi dataService = getTradeDataService(accountKey);
		if (null != dataService) {
			dataService.logout(params);
		}
	}

	/**
	 * 作用：修改登录密码<br>
	 * 参数：
	 * ChangePwdRequestParams
	 * <br>
	 * 返回：
	 * ChangePwdResponse对象
	 */
	public ChangePwdResponse modPass(ChangePwdRequestParams params) {
		// Password changes always go through the current account's service. resetPwd and
		// preResetPwd, by contrast, take an account key.
		ChangePwdResponse response = null;
		TradeSocketApi dataService = getTradeDataService("");
		if (null != dataService) {
			response = dataService.modPass(params);
		}
		return response;
	}

	/**
	 *
	 * 作用：EDDA修改上限<br>
	 *
	 * 参数:params  提交参数
	 * <br>
	 *
	 * 返回：
	 * ModifyEddaLimitResponse对象
	 */
	public ModifyEddaLimitResponse modifyEddaLimit(ModifyEddaLimitRequestParams params) {
		// Current-account only, like the rest of the direct-debit methods.
		ModifyEddaLimitResponse response = null;
		TradeSocketApi dataService = getTradeDataService("");
		if (null != dataService) {
			response = dataService.modifyEddaLimit(params);
		}
		return response;
	}

	/**
	 *
	 * 作用：订单修改<br>
	 *
	 * 参数:params  提交参数
	 * <br>
	 *
	 * 返回：
	 * TradeOrderResult对象
	 */
	public TradeOrderResult modifyOrder(String accountKey, ModifyOrderRequestParams params) {
		// The modification goes to the service for accountKey. A null result means nothing was
		// sent.
		TradeOrderResult response = null;
		TradeSocketApi dataService = getTradeDataService(accountKey);
		if (null != dataService) {
			response = dataService.modifyOrder(params);
		}
		return response;
	}

	/**
	 *
	 * 作用：OTP Ticket验证<br>
	 *
	 * 参数:params  提交参数
	 * <br>
	 *
	 * 返回：
	 * OtpTicketVerificationResponse对象
	 */
	public OtpTicketVerificationResponse otpTicketVerification(OtpTicketVerificationRequestParams params) {
		// Current-account only. Pairs with getOtpTicketEnquiry, which resolves the same way.
		OtpTicketVerificationResponse response = null;
		TradeSocketApi dataService = getTradeDataService("");
		if (null != dataService) {
			response = dataService.otpTicketVerification(params);
		}
		return response;
	}

	/**
	 * 密码检查<br>
	 * params  提交参数
	 * <br>
	 * 返回：
	 * PasswordCheckResponse 对象
	 */
	public PasswordCheckResponse passwordCheck(String accountKey, PasswordCheckRequestParams params) {
		// The check runs against the service for accountKey. A null response means no service
		// answered.
		PasswordCheckResponse response = null;
		TradeSocketApi dataService = getTradeDataService(accountKey);
		if (null != dataService) {
			response = dataService.passwordCheck(params);
		}
		return response;
	}

	/**
	 *
	 * 作用：下单API<br>
	 *
	 * 参数:params  提交参数
	 * <br>
	 *
	 * 返回：
	 * TradeOrderResult对象
	 */
	public TradeOrderResult placeOrder(String accountKey, PlaceOrderRequestParams params) {
		// Orders go only to the service registered for accountKey. A null result means no order
		// was submitted through this router.
		TradeOrderResult response = null;
		TradeSocketApi dataService = getTradeDataService(accountKey);
		if (null != dataService) {
			response = dataService.placeOrder(params);
		}
		return response;
	}

	/**
	 *
	 * 作用：订单预检API<br>
	 *
	 * 参数:params  提交参数
	 * <br>
	 *
	 * 返回：
	 * PlaceOrderCheckResponse对象
	 */
	public PlaceOrderCheckResponse placeOrderCheck(String accountKey, PlaceOrderCheckRequestParams params) {
		// The pre-check is routed by the same accountKey rule as placeOrder. Passing the same key
		// to both makes them reach the same service.
		PlaceOrderCheckResponse response = null;
		TradeSocketApi dataService = getTradeDataService(accountKey);
		if (null != dataService) {
			response = dataService.placeOrderCheck(params);
		}
		return response;
	}

	/**
	 *
	 * 作用：下单API<br>
	 *
	 * 参数:params  提交参数
	 * <br>
	 *
	 * 返回：
	 * BaseResponse对象
	 */
	public BaseResponse placeOrderEx(PlaceOrderExRequestParams params) {
		// Despite placing orders, this variant is fixed to the current account and returns a
		// generic BaseResponse rather than TradeOrderResult.
		BaseResponse response = null;
		TradeSocketApi dataService = getTradeDataService("");
		if (null != dataService) {
			response = dataService.placeOrderEx(params);
		}
		return response;
	}

	/**
	 * 作用：重置密码前的预请求<br>
	 * 参数：
	 * PreResetPwdRequestParams
	 * <br>
	 * 返回：
	 * PreResetPwdResponse对象
	 */
	public PreResetPwdResponse preResetPwd(String accountKey, PreResetPwdRequestParams params) {
		// First step of the reset routed by accountKey. resetPwd with the same key reaches the
		// same service.
		PreResetPwdResponse response = null;
		TradeSocketApi dataService = getTradeDataService(accountKey);
		if (null != dataService) {
			response = dataService.preResetPwd(params);
		}
		return response;
	}

	/**
	 *
	 * 作用：查询银行列表<br>
	 *
	 * 参数:params  提交参数
	 * <br>
	 *
	 * 返回：
	 * TradeSavingGetBankInfo对象
	 */
	public TradeSavingGetBankInfo queryBankList(QueryBankAccountRequestParams params) {
		// The bank list is always read through the current account's service.
		TradeSavingGetBankInfo response = null;
		TradeSocketApi dataService = getTradeDataService("");
		if (null != dataService) {
			response = dataService.queryBankList(params);
		}
		return response;
	}

	/**
	 *
	 * 作用：查询牛熊證委托是否已存在<br>
	 *
	 * 参数:params  提交参数
	 * <br>
	 *
	 * 返回：
	 * CheckBullBearWarrantOrderAlreadyResp对象
	 */
	public CheckBullBearWarrantOrderAlreadyResp queryBullBearWarrantOrderAlready(CheckBullBearWarrantOrderAlreadyParams params) {
		// Current-account only. A null response means the existence check did not reach any
		// service.
		CheckBullBearWarrantOrderAlreadyResp response = null;
		TradeSocketApi dataService = getTradeDataService("");
		if (null != dataService) {
			response = dataService.queryBullBearWarrantOrderAlready(params);
		}
		return response;
	}

	/**
	 * 作用：查询存取款记录<br>
	 * 参数：
	 * CashIORequestParams
	 * <br>
	 * 返回：
	 * CashIORecordInfo对象
	 */
	public CashIORecordInfo queryCashIORecord(CashIORequestParams params) {
		// Deposit and withdrawal records come from the current account's service only.
		CashIORecordInfo response = null;
		TradeSocketApi dataService = getTradeDataService("");
		if (null != dataService) {
			response = dataService.queryCashIORecord(params);
		}
		return response;
	}

	/**
	 *
	 * 作用：查询币种转换<br>
	 *
	 * 参数:params  提交参数
	 * <br>
	 *
	 * 返回：
	 * BaseResponse对象
	 */
	public BaseResponse queryCcyExchange(CurrencyExchangeRequestParams params) {
		// Current-account only. The result is a generic BaseResponse.
		BaseResponse response = null;
		TradeSocketApi dataService = getTradeDataService("");
		if (null != dataService) {
			response = dataService.queryCcyExchange(params);
		}
		return response;
	}

	/**
	 *
	 * 作用：查询合规信息<br>
	 *
	 * 参数:params  提交参数
	 *
	 * <br>
	 *
	 * 返回：
	 * QueryComplianceInfoResponse对象
	 */
	public QueryComplianceInfoResponse queryComplianceInfo(QueryComplianceInfoRequestParams params) {
		// Compliance data is read through the current account's service.
		QueryComplianceInfoResponse response = null;
		TradeSocketApi dataService = getTradeDataService("");
		if (null != dataService) {
			response = dataService.queryComplianceInfo(params);
		}
		return response;
	}

	/**
	 *
	 * 作用：查询EDDA授权状态<br>
	 *
	 * 参数:params  提交参数
	 * <br>
	 *
	 * 返回：
	 * QueryEddaStatusResponse对象
	 */
	public QueryEddaStatusResponse queryEddaStatus(QueryEddaStatusRequestParams params) {
		// Authorisation status is queried through the current account, the same routing as
		// eddaApply and eddaQuery.
		QueryEddaStatusResponse response = null;
		TradeSocketApi dataService = getTradeDataService("");
		if (null != dataService) {
			response = dataService.queryEddaStatus(params);
		}
		return response;
	}

	/**
	 * 作用：发送QueryEx查询<br>
	 * 参数：
	 * QueryExRequestParams
	 * <br>
	 * 返回：
	 * QueryExResponse对象
	 */
	public QueryExResponse queryEx(QueryExRequestParams params) {
		// Current-account version of getPriceType's lookup. It uses the service's queryEx method
		// rather than getPriceType.
		QueryExResponse response = null;
		TradeSocketApi dataService = getTradeDataService("");
		if (null != dataService) {
			response = dataService.queryEx(params);
		}
		return response;
	}

	/**
	 * 作用：查询资金转换<br>
	 * 参数：
	 * params
	 * <br>
	 * 返回：
	 * BaseResponse对象
	 */
	public BaseResponse queryFundExchange(FundExchangeRequestParams params) {
		// Current-account only. The result is a generic BaseResponse.
		BaseResponse response = null;
		TradeSocketApi dataService = getTradeDataService("");
		if (null != dataService) {
			response = dataService.queryFundExchange(params);
		}
		return response;
	}

	/**
	 *
	 * 作用：查询历史货币转换记录<br>
	 *
	 * 参数:params  提交参数
	 * <br>
	 *
	 * 返回：
	 * QueryHisTransferResponse对象
	 */
	public QueryHisTransferResponse queryHisTransfer(QueryHisTransferParams params) {
		// Transfer history comes from the current account's service. A null result means no
		// service, not an empty history.
		QueryHisTransferResponse response = null;
		TradeSocketApi dataService = getTradeDataService("");
		if (null != dataService) {
			response = dataService.queryHisTransfer(params);
		}
		return response;
	}

	/**
	 *
	 * 作用：查询身份证过期时间<br>
	 *
	 * 参数:params  提交参数
	 * <br>
	 *
	 * 返回：
	 * IdcardExpiryResponse对象
	 */
	public IdcardExpiryResponse queryIdCardExpiry(IdcardExpiryRequestParams params) {
		// Current-account only, forwarded as given.
		IdcardExpiryResponse response = null;
		TradeSocketApi dataService = getTradeDataService("");
		if (null != dataService) {
			response = dataService.queryIdCardExpiry(params);
		}
		return response;
	}

	/**
	 *
	 * 作用：查询IPO Inttier信息<br>
	 *
	 * 参数:params  提交参数
	 * <br>
	 *
	 * 返回：
	 * IPOInttierInfoResp对象
	 */
	public IPOInttierInfoResp queryIpoInttierInfo(IPOInttierInfoRequestParams params) {
		// Routed through the current account, like every other IPO query in this router.
		IPOInttierInfoResp response = null;
		TradeSocketApi dataService = getTradeDataService("");
		if (null != dataService) {
			response = dataService.queryIpoInttierInfo(params);
		}
		return response;
	}

	/**
	 *
	 * 作用：查询Jry用户状态<br>
	 *
	 * 参数:params  提交参数
	 * <br>
	 *
	 * 返回：
	 * QueryJryUserStatusResponse对象
	 */
	public QueryJryUserStatusResponse queryJryUserStatus(QueryJryUserStatusRequestParams params) {
		// Current-account only. A null result means no service answered.
		QueryJryUserStatusResponse response = null;
		TradeSocketApi dataService = getTradeDataService("");
		if (null != dataService) {
			response = dataService.queryJryUserStatus(params);
		}
		return response;
	}

	/**
	 *
	 * 作用：向服务器端查询产品总档<br>
	 *
	 * 参数:params  提交参数
	 *
	 * <br>
	 *
	 * 返回：
	 * QueryProductMasterResponse对象
	 */
	public QueryProductMasterResponse queryProductMaster(QueryProductMasterRequestParams params) {
		// The product master is requested through the current account's service, regardless of
		// which account later uses the data.
		QueryProductMasterResponse response = null;
		TradeSocketApi dataService = getTradeDataService("");
		if (null != dataService) {
			response = dataService.queryProductMaster(params);
		}
		return response;
	}

	/**
	 *
	 * 作用：查询结算信息<br>
	 *
	 * 参数:params  提交参数
	 *
	 * <br>
	 *
	 * 返回：
	 * QuerySettlementResponse对象
	 */
	public QuerySettlementResponse querySettlement(QuerySettlementRequestParams params) {
		// Settlement data comes only from the current account's service.
		QuerySettlementResponse response = null;
		TradeSocketApi dataService = getTradeDataService("");
		if (null != dataService) {
			response = dataService.querySettlement(params);
		}
		return response;
	}

	/**
	 * 作用：查询证券存取记录<br>
	 * 参数：
	 * params
	 * <br>
	 * 返回：
	 * TradeStockMove对象
	 */
	public TradeStockMove queryStockIORecord(StockIORequestParams params) {
		// Stock movement records are read through the current account, mirroring queryCashIORecord
		// for cash.
		TradeStockMove response = null;
		TradeSocketApi dataService = getTradeDataService("");
		if (null != dataService) {
			response = dataService.queryStockIORecord(params);
		}
		return response;
	}

	/**
	 *
	 * 作用：查询股票信息<br>
	 *
	 * 参数:params  提交参数
	 * <br>
	 *
	 * 返回：
	 * QueryStockInfoResponse对象
	 */
	public QueryStockInfoResponse queryStockInfo(QueryStockInfoParams params) {
		// Current-account only. The result is passed through unchanged.
		QueryStockInfoResponse response = null;
		TradeSocketApi dataService = getTradeDataService("");
		if (null != dataService) {
			response = dataService.queryStockInfo(params);
		}
		return response;
	}

	/**
	 *
	 * 作用：查询交易日历<br>
	 *
	 * 参数:params  提交参数
	 * <br>
	 *
	 * 返回：
	 * QueryTradeDateResponse对象
	 */
	public QueryTradeDateResponse queryTradeDate(String accountKey, QueryTradeDateRequestParams params) {
		// Unlike most query methods, the trade calendar can be fetched through a chosen account's
		// service via accountKey.
		QueryTradeDateResponse response = null;
		TradeSocketApi dataService = getTradeDataService(accountKey);
		if (null != dataService) {
			response = dataService.queryTradeDate(params);
		}
		return response;
	}

	/**
	 *
	 * 作用：查询用户信息<br>
	 *
	 * 参数:params  提交参数
	 * <br>
	 *
	 * 返回：
	 * QueryUserInfoResponse对象
	 */
	public QueryUserInfoResponse queryUserInfo(QueryUserInfoRequestParams params) {
		// User information is always read through the current account's service.
		QueryUserInfoResponse response = null;
		TradeSocketApi dataService = getTradeDataService("");
		if (null != dataService) {
			response = dataService.queryUserInfo(params);
		}
		return response;
	}

	/**
	 * 重新连接session<br>
	 * 参数：
	 * sessionId:会话编号<br>
	 * params
	 * <br>
	 * 返回：
	 * BaseResponse对象
	 */
	public BaseResponse reConnectSession(String aeSN, String sessionId, ReConnectRequestParams params) {
		// aeSN only chooses the service. sessionId and params are forwarded in that order to the
		// service.
		TradeSocketApi dataService = getTradeDataService(aeSN);
		BaseResponse response = null;
		if (null != dataService) {
			response = dataService.reConnectSession(sessionId, params);
		}
		return response;
	}

	/**
	 * 重新连接socket<br>
	 * 参数：
	 * sessionId
	 * <br>
	 * 返回：
	 * BaseResponse对象
	 */
	public BaseResponse reConnectSocket(String aeSN, String sessionId) {
		// Only sessionId is forwarded. With no registered service nothing reconnects and null is
		// returned.
		TradeSocketApi dataService = getTradeDataService(aeSN);
		BaseResponse response = null;
		if (null != dataService) {
			response = dataService.reConnectSocket(sessionId);
		}
		return response;
	}

	/**
	 *
	 * 作用：重新发送验证码<br>
	 *
	 * 参数:params  提交参数
	 * <br>
	 *
	 * 返回：
	 * VerifycodeResponse对象
	 */
	public VerifycodeResponse reSendOtpCode(String accountKey, VerifyCodeRequestParams params) {
		// Resending goes to the service for accountKey, so use the same key as the request that
		// first triggered the code.
		VerifycodeResponse response = null;
		TradeSocketApi dataService = getTradeDataService(accountKey);
		if (null != dataService) {
			response = dataService.reSendOtpCode(params);
		}
		return response;
	}

	/**
	 * 作用：收到消息回调<br>
	 * 参数：
	 * response 收到的数据
	 * <br>
	 * 返回：
	 * void
	 */
	public void receiveResponse(byte[] response) {
		// Incoming bytes are always handed to the current account's service, whichever account's
		// socket delivered them. Bytes arriving while no service is registered for the current key
		// are dropped silently.
		TradeSocketApi dataService = getTradeDataService("");
		if (null != dataService) {
			dataService.receiveResponse(response);
		}
	}

	/**
	 * 作用：重置登录密码<br>
	 * 参数：
	 * ResetPwdRequestParams
	 * <br>
	 * 返回：
	 * ResetPwdResponse对象
	 */
	public ResetPwdResponse resetPwd(String accountKey, ResetPwdRequestParams params) {
		// Completes the reset begun by preResetPwd. Both resolve accountKey the same way and reach
		// the same service.
		ResetPwdResponse response = null;
		TradeSocketApi dataService = getTradeDataService(accountKey);
		if (null != dataService) {
			response = dataService.resetPwd(params);
		}
		return response;
	}

	/**
	 *
	 * 作用：风险评估<br>
	 *
	 * 参数:params  提交参数
	 * <br>
	 *
	 * 返回：
	 * RiskEvaluationResponse对象
	 */
	public RiskEvaluationResponse riskEvaluation(RiskEvaluationRequestParams params) {
		// Current-account only. A null result means no evaluation was submitted.
		RiskEvaluationResponse response = null;
		TradeSocketApi dataService = getTradeDataService("");
		if (null != dataService) {
			response = dataService.riskEvaluation(params);
		}
		return response;
	}

	/**
	 *
	 * 作用：查询用户最大可卖<br>
	 *
	 * 参数:params  提交参数
	 * <br>
	 *
	 * 返回：
	 * MaxSellResponse对象
	 */
	public MaxSellResponse sellMax(String accountKey, MaxSellRequestParams params) {
		// Counterpart of buyMax with the same per-account routing and null fallback.
		MaxSellResponse response = null;
		TradeSocketApi dataService = getTradeDataService(accountKey);
		if (null != dataService) {
			response = dataService.sellMax(params);
		}
		return response;
	}

	/**
	 * 作用：发送认证请求<br>
	 * 参数：
	 * params 请求参数
	 * <br>
	 * 返回：
	 * SendAuthResponse对象
	 */
	public SendAuthResponse sendAuth(String aeSN, SendAuthRequestParams params) {
		// Same aeSN resolution as auth. A null response means the request was not sent.
		TradeSocketApi dataService = getTradeDataService(aeSN);
		SendAuthResponse response = null;
		if (null != dataService) {
			response = dataService.sendAuth(params);
		}
		return response;
	}

	/**
	 * 作用：发送变更信息<br>
	 * 参数：
	 * serviceAareModcomp
	 * <br>
	 * 返回：
	 * void
	 */
	public void sendChangeInfo(String aeSN, byte[] serviceAareModcomp) {
		// The byte array is forwarded as given to the service for aeSN. With no service this is a
		// no-op.
		TradeSocketApi dataService = getTradeDataService(aeSN);
		if (null != dataService) {
			dataService.sendChangeInfo(serviceAareModcomp);
		}
	}

	/**
	 * 作用：socket心跳发送<br>
	 * 参数：
	 * accountID, accountPort
	 * <br>
	 * 返回：
	 * void
	 */
	public void sendPingSocket(String accountID, int accountPort) {
		// accountID chooses the service and accountPort is forwarded to it. With no service no
		// ping is sent and nothing reports that.
		TradeSocketApi dataService = getTradeDataService(accountID);
		if (null != dataService) {
			dataService.sendPingSocket(accountPort);
		}
	}

	/**
	 * 作用: 获取服务DES密钥<br>
	 * 参数：
	 * accountID
	 * <br>
	 * 返回：
	 * byte[]，无服务时为空数组
	 */
	public byte[] serviceDesKey(String accountID) {
		// The service's key bytes are returned as given.
		TradeSocketApi dataService = getTradeDataService(accountID);
		// The fallback is a zero-length array, so an unregistered account yields no key material
		// rather than null.
		byte[] bytes = new byte[]{};
		if (null != dataService) {
			bytes = dataService.serviceDesKey();
		}
		return bytes;
	}

	/**
	 * 作用：设置心跳包发送个数<br>
	 * 参数：accountKey,HeartbeatCnt
	 * <br>
	 * 返回：
	 * 无
	 */
	public void setHeartBeatCnt(String accountKey, int accountHeartbeatCnt) {
		// Pairs with getHeartBeatCnt. Both resolve keys differing only in case to the same
		// service. With no service the value is discarded.
		TradeSocketApi dataService = getTradeDataService(accountKey);
		if (null != dataService) {
			dataService.setHeartBeatCnt(accountHeartbeatCnt);
		}
	}

	/**
	 *
	 * 作用：设置IP限制<br>
	 *
	 * 参数:params  提交参数
	 * <br>
	 *
	 * 返回：
	 * BaseResponse对象
	 */
	public BaseResponse setIpRestriction(String accountKey, SetIpRestrictionRequestParams params) {
		// The restriction is applied through the service for accountKey. A null result means no
		// service received it.
		BaseResponse response = null;
		TradeSocketApi dataService = getTradeDataService(accountKey);
		if (null != dataService) {
			response = dataService.setIpRestriction(params);
		}
		return response;
	}

	/**
	 *
	 * 作用：修改 session 有效时间<br>
	 *
	 * 参数:params  提交参数
	 * <br>
	 *
	 * 返回：
	 * BaseResponse对象
	 */
	public BaseResponse setSessionTime(String accountKey, SetSessionTimeRequestParams params) {
		// Session lifetime is changed on the service for accountKey only. Other registered
		// accounts keep their own sessions.
		BaseResponse response = null;
		TradeSocketApi dataService = getTradeDataService(accountKey);
		if (null != dataService) {
			response = dataService.setSessionTime(params);
		}
		return response;
	}

	/**
	 * 解除token绑定<br>
	 * 参数：
	 * params 请求参数
	 * <br>
	 * 返回：
	 * UnbindResponse对象
	 */
	public UnbindResponse unBindTokenCode(String accountKey, UnbindRequestParams params) {
		// Unbinding is per account key. Pass the key whose token should be released.
		UnbindResponse response = null;
		TradeSocketApi dataService = getTradeDataService(accountKey);
		if (null != dataService) {
			response = dataService.unBindTokenCode(params);
		}
		return response;
	}

	/**
	 * 作用：解除锁定<br>
	 * 参数：
	 * UnLockRequestParams
	 * <br>
	 * 返回：
	 * BaseResponse对象
	 */
	public BaseResponse unLock(UnLockRequestParams params) {
		// Current-account only, unlike the password and session settings that take an account key.
		BaseResponse response = null;
		TradeSocketApi dataService = getTradeDataService("");
		if (null != dataService) {
			response = dataService.unLock(params);
		}
		return response;
	}

	/**
	 * 确认token身份<br>
	 * 参数：
	 * params 请求参数
	 * <br>
	 * 返回：
	 * TradeUserInfo对象
	 */
	public TradeUserInfo verifyTokenCode(String accountKey, LoginRequestParams params) {
		// Takes the same LoginRequestParams as login but, unlike login, does not pass accountKey
		// on to the service; the key only selects which service verifies the token.
		TradeUserInfo response = null;
		TradeSocketApi dataService = getTradeDataService(accountKey);
		if (null != dataService) {
			response = dataService.verifyTokenCode(params);
		}
		return response;
	}

}
