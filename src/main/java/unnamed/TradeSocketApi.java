/*
 * Declares the contract for a socket-based trading client. Each account, order, cash, IPO,
 * security and session operation takes one parameter object from the request package and returns a
 * typed object from the response package, so the caller gets the reply as the return value and no
 * callbacks are used. Connection handling sits beside these calls: login, reconnection, isConnect
 * and closeSocket, plus a heartbeat counter with a getter and setter. A few raw byte-array hooks
 * build packages, accept inbound data and send data, apart from the typed calls. Many operations
 * return the shared BaseResponse type, so callers of those see only what BaseResponse carries.
 */
package unnamed;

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

/**
 * Every operation named for accounts, orders, cash, IPOs or security takes one request object. The
 * exceptions are the connection and byte-level members: challenge_info, closeSocket,
 * commonMakePackage, getHeartBeatCnt, isConnect, login, reConnectSession, reConnectSocket,
 * receiveResponse, sendChangeInfo, sendPingSocket, serviceDesKey and setHeartBeatCnt.
 */
public interface TradeSocketApi {
    /**
     * auth, sendAuth, cancelAuth and getAuthList each have their own request and response types,
     * so they are four separate operations rather than variants of one call.
     */
    AuthResponse auth(AuthRequestParams param);

    /**
     * bankTransfer has its own response type, while execAddBankAccID returns only BaseResponse and
     * queryBankList returns TradeSavingGetBankInfo, so bank-related results come in three
     * different shapes.
     */
    BankTransferResponse bankTransfer(BankTransferRequestParams param);

    /**
     * Works alongside unBindTokenCode and getDeviceList. Each takes a distinct request type, so
     * binding, unbinding and listing devices cannot share a parameter object.
     */
    Bind2faResponse bind2faDevice(Bind2faRequestParams param);

    /**
     * Buy-side counterpart of sellMax. The two use separate request and response types, so a
     * MaxBuyRequestParams cannot be passed to the sell query.
     */
    MaxBuyResponse buyMax(MaxBuyRequestParams param);

    /**
     * cancelAllOrder, cancelOrder, modifyOrder and placeOrder all return TradeOrderResult, so code
     * inspecting an order outcome can handle the four alike; placeOrderEx instead returns only
     * BaseResponse.
     */
    TradeOrderResult cancelAllOrder(CancelAllOrderRequestParams param);

    CancelAuthResponse cancelAuth(CancelAuthRequestParams param);

    TradeOrderResult cancelOrder(CancelOrderRequestParams param);

    /**
     * Kept separate from execCashIn and execCashOut: it takes CashInOutForH5RequestParams and
     * returns CashInOutForH5Response rather than the cash-in or cash-out response types.
     */
    CashInOutForH5Response cashInOutForH5(CashInOutForH5RequestParams param);

    /**
     * Takes no argument and returns raw bytes instead of a typed response; serviceDesKey is the
     * only other no-argument method returning a byte array.
     */
    byte[] challenge_info();

    /**
     * Uses UserconfRequestParams as its request type, and like changeUserInfo it yields only a
     * BaseResponse, so the caller gets no call-specific result fields.
     */
    BaseResponse changeLoginLanguage(UserconfRequestParams param);

    BaseResponse changeUserInfo(ChangeUserinfoRequestParams param);

    /**
     * Returns CheckSessionResponse from a CheckSessionRequestParams, unlike setSessionTime, which
     * also concerns the session but returns only BaseResponse.
     */
    CheckSessionResponse checkSession(CheckSessionRequestParams param);

    ClientInfoResponse clientInfo(ClientInfoRequestParams param);

    /**
     * Returns nothing, so a caller learns the connection state afterwards only through isConnect.
     */
    void closeSocket();

    /**
     * Takes already-encoded bytes plus a String tag and returns a byte array. It is the only
     * method that packages arbitrary data rather than a typed request object.
     */
    byte[] commonMakePackage(byte[] data, String tag);

    /**
     * ddiApply/ddiQuery, eddaApply/eddaQuery and fpsApply/fpsQuery form three apply-and-query
     * pairs, each with distinct request and response types for both halves.
     */
    DDIApplyResponse ddiApply(DDIApplyRequestParams param);

    DDIQueryResponse ddiQuery(DDIQueryRequestParams param);

    /**
     * Together with getRegister and getQueryRegister, this makes three register operations, each
     * with its own request and response pair.
     */
    DeleteRegisterResponse deleteRegister(DeleteRegisterRequestParams param);

    EddaApplyResponse eddaApply(EddaApplyRequestParams param);

    EddaQueryResponse eddaQuery(EddaQueryRequestParams param);

    /**
     * Returns only BaseResponse, so whether the account was added must be read from BaseResponse
     * fields alone.
     */
    BaseResponse execAddBankAccID(AddBankAccIDRequestParams param);

    /**
     * Cancels via CashInOutCancelRequestParams and returns only BaseResponse, while execCashIn and
     * execCashOut return their own response types.
     */
    BaseResponse execCashIOCancel(CashInOutCancelRequestParams param);

    /**
     * Cash-in and cash-out are separate methods with separate request types; queryCashIORecord is
     * the matching history query.
     */
    CashInResponse execCashIn(CashInRequestParams param);

    CashOutResponse execCashOut(CashOutRequestParams param);

    FPSApplyResponse fpsApply(FPSApplyRequestParams param);

    FPSQueryResponse fpsQuery(FPSQueryRequestParams param);

    /**
     * Takes QueryAeSubAccountRequestParams and returns TradeAccountInfo.
     */
    TradeAccountInfo getAccountList(QueryAeSubAccountRequestParams param);

    GetAuthListResponse getAuthList(GetAuthListRequestParams param);

    /**
     * Returns AccountCurrencyInfo for a CurrencyRequestParams, which is a different type from the
     * CurrencyExchangeRequestParams used by queryCcyExchange.
     */
    AccountCurrencyInfo getCurrencyInfo(CurrencyRequestParams param);

    BindDeviceListInfo getDeviceList(QueryDeviceListParams param);

    ExtendApplyResponse getExtendApply(ExtendApplyRequestParams param);

    ExtendCaccResponse getExtendCacc(ExtendCaccRequestParams param);

    /**
     * The only method taking OrderReferenceRequestParams; the fee result comes back as
     * TradeFeeInfo.
     */
    TradeFeeInfo getFee(OrderReferenceRequestParams param);

    /**
     * Takes CashRequestParams and returns AccountCash; this is the one method whose request and
     * response carry the Cash name together.
     */
    AccountCash getFundsInfo(CashRequestParams param);

    GenerateTokenResponse getGenerateToken(GenerateTokenParams param);

    /**
     * Reads the int written through setHeartBeatCnt; the interface exposes only the value, and the
     * implementation decides when it changes.
     */
    int getHeartBeatCnt();

    /**
     * Returns TradeHoldStockInfo for a HoldingStockRequestParams.
     */
    TradeHoldStockInfo getHoldingStockInfo(HoldingStockRequestParams param);

    /**
     * Part of the IPO group: getIpoList, getIpoDetail, ipoApplyCheck, ipoAdd, getIpoUpdate,
     * getIpoCancel, getMyIpoList and getMyIpoDetail each use their own request type.
     */
    EIPOCancelResponse getIpoCancel(IPOCancelRequestParams param);

    EIPONewStockDetailInfo getIpoDetail(IPODetailRequestParams param);

    EipoInterestQueryResponse getIpoInterestQuery(IPOInterestQueryRequestParams param);

    /**
     * Returns EIPONewOpenApplySotckInfo; the type name is used exactly as declared in the response
     * package.
     */
    EIPONewOpenApplySotckInfo getIpoList(IPOListRequestParams param);

    EIPOUpdateResponse getIpoUpdate(IPOEditRequestParams param);

    ModifyAccDetailResponse getModifyAccDetail(ModifyAccRequestParams param);

    /**
     * Per-user IPO detail, paired with getMyIpoList. It differs from getIpoDetail, which takes
     * IPODetailRequestParams and returns EIPONewStockDetailInfo.
     */
    IPOQueryDetailResponse getMyIpoDetail(IPOQueryDetailRequestParams param);

    EIPOMyApplyListInfo getMyIpoList(IPOQueryRequestParams param);

    /**
     * Returns ActivateOrderResponse rather than TradeOrderResult, unlike the place, modify and
     * cancel order calls.
     */
    ActivateOrderResponse getOrderActivate(ActivateOrderRequestParams param);

    /**
     * getOrderHistory and getTodayOrderList are separate calls with different request and response
     * types, and so are getTradeHistory and getTradeList.
     */
    HistoryOrderInfo getOrderHistory(HistoryOrderRequestParams param);

    /**
     * Returns only BaseResponse, while otpTicketVerification returns a dedicated
     * OtpTicketVerificationResponse.
     */
    BaseResponse getOtpTicketEnquiry(OtpTicketEnquiryRequestParams param);

    /**
     * Takes the same QueryExRequestParams and returns the same QueryExResponse as queryEx, so the
     * two methods share one signature shape.
     */
    QueryExResponse getPriceType(QueryExRequestParams param);

    QueryAccDetailResponse getQueryAccDetail(QueryAccRequestParams param);

    QueryRegisterResponse getQueryRegister(QueryRegisterRequestParams param);

    /**
     * Takes ExRateRequestParams and returns ExchangeRateInfos. queryCcyExchange and
     * queryFundExchange take other request types and return only BaseResponse.
     */
    ExchangeRateInfos getRate(ExRateRequestParams param);

    RegisterResponse getRegister(RegisterRequestParams param);

    TodayOrderInfoResp getTodayOrderList(TodayOrderRequestParams param);

    HistoryTradeDetailInfo getTradeHistory(HistoryTradeRequestParams param);

    TodayTradeDetailInfo getTradeList(TodayTradeRequestParams param);

    /**
     * Submits an IPO application; ipoApplyCheck takes IpoApplyCheckRequestParams, a separate type,
     * so a check call cannot reuse an IPOApplyRequestParams.
     */
    EIPOApplyResponse ipoAdd(IPOApplyRequestParams param);

    IpoApplyCheckResponse ipoApplyCheck(IpoApplyCheckRequestParams param);

    /**
     * The only connection-state query here; it takes no argument and returns a boolean.
     */
    boolean isConnect();

    /**
     * login, reConnectSession and reConnectSocket are the only methods taking a host string; every
     * other call names no host.
     */
    TradeUserInfo login(String host, LoginRequestParams param);

    /**
     * Separate from login: it takes LoginTradeRequestParams and returns LoginTradeResponse rather
     * than TradeUserInfo.
     */
    LoginTradeResponse loginTrade(LoginTradeRequestParams param);

    /**
     * Returns nothing, so the caller receives no reply object from a logout.
     */
    void logout(LogoutRequestParams param);

    /**
     * Changes the password via ChangePwdRequestParams. preResetPwd and resetPwd form a separate
     * pair with their own request and response types.
     */
    ChangePwdResponse modPass(ChangePwdRequestParams param);

    ModifyEddaLimitResponse modifyEddaLimit(ModifyEddaLimitRequestParams param);

    TradeOrderResult modifyOrder(ModifyOrderRequestParams param);

    OtpTicketVerificationResponse otpTicketVerification(OtpTicketVerificationRequestParams param);

    /**
     * Returns PasswordCheckResponse, a type separate from those of modPass and resetPwd.
     */
    PasswordCheckResponse passwordCheck(PasswordCheckRequestParams param);

    TradeOrderResult placeOrder(PlaceOrderRequestParams param);

    /**
     * Takes PlaceOrderCheckRequestParams, not PlaceOrderRequestParams, so its input differs from
     * placeOrder's, and it returns PlaceOrderCheckResponse instead of TradeOrderResult.
     */
    PlaceOrderCheckResponse placeOrderCheck(PlaceOrderCheckRequestParams param);

    /**
     * Takes PlaceOrderExRequestParams and returns only BaseResponse, not the TradeOrderResult of
     * placeOrder.
     */
    BaseResponse placeOrderEx(PlaceOrderExRequestParams param);

    PreResetPwdResponse preResetPwd(PreResetPwdRequestParams param);

    TradeSavingGetBankInfo queryBankList(QueryBankAccountRequestParams param);

    /**
     * Takes CheckBullBearWarrantOrderAlreadyParams and returns
     * CheckBullBearWarrantOrderAlreadyResp; both names are used as declared.
     */
    CheckBullBearWarrantOrderAlreadyResp queryBullBearWarrantOrderAlready(CheckBullBearWarrantOrderAlreadyParams param);

    /**
     * Cash movement records come back as CashIORecordInfo, while queryStockIORecord returns
     * TradeStockMove for stock movements.
     */
    CashIORecordInfo queryCashIORecord(CashIORequestParams param);

    BaseResponse queryCcyExchange(CurrencyExchangeRequestParams param);

    QueryComplianceInfoResponse queryComplianceInfo(QueryComplianceInfoRequestParams param);

    QueryEddaStatusResponse queryEddaStatus(QueryEddaStatusRequestParams param);

    QueryExResponse queryEx(QueryExRequestParams param);

    BaseResponse queryFundExchange(FundExchangeRequestParams param);

    /**
     * Returns QueryHisTransferResponse for a QueryHisTransferParams.
     */
    QueryHisTransferResponse queryHisTransfer(QueryHisTransferParams param);

    IdcardExpiryResponse queryIdCardExpiry(IdcardExpiryRequestParams param);

    IPOInttierInfoResp queryIpoInttierInfo(IPOInttierInfoRequestParams param);

    /**
     * Takes QueryJryUserStatusRequestParams and returns QueryJryUserStatusResponse.
     */
    QueryJryUserStatusResponse queryJryUserStatus(QueryJryUserStatusRequestParams param);

    QueryProductMasterResponse queryProductMaster(QueryProductMasterRequestParams param);

    QuerySettlementResponse querySettlement(QuerySettlementRequestParams param);

    TradeStockMove queryStockIORecord(StockIORequestParams param);

    QueryStockInfoResponse queryStockInfo(QueryStockInfoParams param);

    QueryTradeDateResponse queryTradeDate(QueryTradeDateRequestParams param);

    QueryUserInfoResponse queryUserInfo(QueryUserInfoRequestParams param);

    /**
     * Takes a host plus ReConnectRequestParams, whereas reConnectSocket takes only the host. Both
     * return only BaseResponse.
     */
    BaseResponse reConnectSession(String host, ReConnectRequestParams param);

    BaseResponse reConnectSocket(String host);

    /**
     * Takes VerifyCodeRequestParams and returns VerifycodeResponse; note the differing
     * capitalisation of the two type names.
     */
    VerifycodeResponse reSendOtpCode(VerifyCodeRequestParams param);

    /**
     * Accepts raw bytes and returns nothing, so nothing decoded from them flows back through this
     * method to its caller.
     */
    void receiveResponse(byte[] data);

    ResetPwdResponse resetPwd(ResetPwdRequestParams param);

    RiskEvaluationResponse riskEvaluation(RiskEvaluationRequestParams param);

    MaxSellResponse sellMax(MaxSellRequestParams param);

    SendAuthResponse sendAuth(SendAuthRequestParams param);

    /**
     * Takes raw bytes and returns nothing, like receiveResponse; it has no tag argument, unlike
     * commonMakePackage.
     */
    void sendChangeInfo(byte[] data);

    /**
     * Takes an int named time and returns nothing, so a ping yields no reply value; the heartbeat
     * counter accessors are the only related state exposed.
     */
    void sendPingSocket(int time);

    /**
     * A no-argument method that returns a byte array, like challenge_info.
     */
    byte[] serviceDesKey();

    /**
     * Writes the int later returned by getHeartBeatCnt.
     */
    void setHeartBeatCnt(int heartBeatCnt);

    /**
     * setIpRestriction and setSessionTime both return only BaseResponse.
     */
    BaseResponse setIpRestriction(SetIpRestrictionRequestParams param);

    BaseResponse setSessionTime(SetSessionTimeRequestParams param);

    /**
     * Returns UnbindResponse for an UnbindRequestParams.
     */
    UnbindResponse unBindTokenCode(UnbindRequestParams param);

    /**
     * Takes UnLockRequestParams and returns only BaseResponse.
     */
    BaseResponse unLock(UnLockRequestParams param);

    /**
     * Takes the same LoginRequestParams and returns the same TradeUserInfo as login, but without a
     * host argument.
     */
    TradeUserInfo verifyTokenCode(LoginRequestParams param);
}
