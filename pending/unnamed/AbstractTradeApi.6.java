package unnamed;

import android.text.TextUtils;
import com.evdevan.comm.utils.NumberUtil;
import com.fennoto.module.dataservice.R;
import com.fennoto.module.dataservice.socket.receive.DataReceiveConfig;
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
import com.fennoto.module.tradecomm.bean.local.OrderTradedMsgInfo;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.greenrobot.eventbus.EventBus;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Base class of the trade APIs. It turns each received frame into a response object keyed by
 * msgnum, or into an event, and lets subclasses take over any tag through handleResponse.
 */
public abstract class AbstractTradeApi implements TradeApi {
    public static String TAG = "cmsp";
    public String mBrokerKey;
    /**
     * Holds the complete frame of protocols 31301 and 31305, its two protocol bytes included.
     */
    public byte[] reChallengeInfo;
    /**
     * Key passed to both decryptors, for protocols 31303 and 31307; it starts out null.
     */
    public byte[] serviceDesKey = null;
    /**
     * 判断数据是否接受完成
     */
    public boolean ISRECEIVEDATAOVER = false;

    /**
     * 解析服务器返回的报文，按响应类型转换成对应的 BaseResponse 存入 map 或发送通知
     */
    @Override
    public synchronized void receiveResponse(byte[] data) {

        // The method is synchronized on this instance, so frames for one instance are handled one
        // at a time and the writes to reChallengeInfo and ISRECEIVEDATAOVER do not interleave.
        String responseContent = "";
        String responseResult = null;
        Document document = null;
        Element root = null;
        byte[] content = null;
        // 数据有效时，处理结束后标记接收完成（异常已记录的情况除外）
        boolean receiveOver = false;
        try {
            // Null or shorter than 2 bytes returns before receiveOver is set, so the finally block
            // leaves ISRECEIVEDATAOVER unchanged.
            if (data == null || data.length < 2) {
                AppLogger.tag(TAG).error("收到的（cms+） data == null || data.length < 2");
                return;
            }
            receiveOver = true;
            // The first two bytes carry the protocol number, which picks the decryption and body
            // layout below.
            int protocol = NumberUtil.byteArrayToInt(data, 0, 2);
            // While mocking is off, the heartbeat count is reset to 0 for every frame that reaches
            // here, including the two protocols skipped next.
            if (!getMockDispatcher().isMockEnabled()) {
                String source = "socket:" + mBrokerKey;
                AppLogger.tag(TAG).verbose("收到Protocal：" + protocol + ",响应正常,来源:" + source);
                setHeartBeatCnt(0);
            }

            // These two protocols are neither parsed nor recorded. receiveOver is cleared so the
            // finally block does not set ISRECEIVEDATAOVER, although the heartbeat count above was
            // already reset for them when mocking is off.
            if (protocol == 10012 || protocol == 10013) {
                receiveOver = false;
                return;
            }

            // content drops the 2 protocol bytes, so a 100-byte frame gives 98 bytes.
            content = new byte[data.length - 2];
            System.arraycopy(data, 2, content, 0, data.length - 2);

            // 原始报文直接保存
            if (protocol == 31301 || protocol == 31305) {

                // For these two protocols the whole frame, protocol bytes included, is kept rather
                // than the stripped content, and no XML is parsed. Both the login flag and
                // ISRECEIVEDATAOVER are set before returning; receiveOver is still true, so the
                // finally block sets the latter again.
                reChallengeInfo = data;
                DataReceiveConfig.LOGIN_RECEIVE_DATA_OVER.isReceiveOver = true;
                ISRECEIVEDATAOVER = true;
                return;
            }

            byte[] results = null;
            byte[] zipedBytes = null;

            // 加密报文先解密
            if (protocol == 31303) {
                // serviceDesKey is read when the frame arrives, so it must be set before either
                // encrypted protocol is received.
                results = ChallengeDecryptor.decrypt(serviceDesKey, content);
            } else if (protocol == 31307) {
                results = AesCipher.decryptPadded(serviceDesKey, content);
            }

            // Only protocols 31303 and 31307 produce results. Every other protocol, and a
            // decryptor that returns null, takes the plain path.
            if (results == null) {
                // 跳过报文前4个字节的头部
                zipedBytes = new byte[data.length - 6];
                System.arraycopy(content, 4, zipedBytes, 0, zipedBytes.length);
            } else {
                // Decrypted layout skips the first 10 bytes of the plaintext. A 58-byte plaintext
                // yields 48 bytes of XML; a plaintext shorter than 10 bytes throws and ends in the
                // catch block.
                zipedBytes = new byte[results.length - 10];
                System.arraycopy(results, 10, zipedBytes, 0, zipedBytes.length);
            }

            // The bytes are parsed as they are; nothing is decompressed between here and the
            // parser.
            byte[] responseContentBytes = zipedBytes;

            // The UTF-8 string is what logging, the mock dispatcher, handleResponse and XmlHelper
            // receive. The DOM parser reads the raw bytes instead and takes its encoding from the
            // XML declaration, so a body declared in another encoding can read differently in the
            // two.
            responseContent = new String(responseContentBytes, StandardCharsets.UTF_8);
            // 解析xml返回，禁止加载外部实体
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            try {
                // Both features share one try, so if the first throws, the second is never
                // attempted.
                factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
                factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            } catch (ParserConfigurationException ignored) {
                // 解析器不支持这些特性时沿用默认设置
            }
            DocumentBuilder builder = factory.newDocumentBuilder();
            InputStream inputStream = new ByteArrayInputStream(responseContentBytes);
            document = builder.parse(inputStream);
            root = document.getDocumentElement();
            // The root tag name alone selects the branch below, and msgnum from the root is the
            // key passed to addResponeMap.
            responseResult = root.getTagName();
            String msgnum = root.getAttribute("msgnum");
            AppLogger.tag(TAG).debug("收到的（cms+）responseContent：" + "当前编码 = " + LanguageUtils.getCurrentLanguage() + "; " + responseContent);

            //使用过滤器拦截服务器返回包，如有自定义的返回包使用自定义返回包数据
            String mockContent = dispatchMockResponse(responseResult, msgnum, responseContent);
            // A mock body only replaces responseContent. The root, responseResult and msgnum were
            // already read from the real packet, so a mock cannot change which branch runs or the
            // key passed to addResponeMap. The DOM root given to handleResponse and
            // parseQueryExResponse also still reflects the real packet.
            if (!TextUtils.isEmpty(mockContent)) {
                responseContent = mockContent;
            }

            //根据不同逻辑把返回包解析成BaseResponse, 存入map
            if (handleResponse(root, responseContent)) {
                // 已由子类处理
            } else if ("login_response".equalsIgnoreCase(responseResult)) {
                // Reached only when handleResponse returns false, so a subclass that claims a tag
                // takes precedence over every branch in this chain.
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

                AccountCash accountCash = XmlHelper.fromXml(responseContent, AccountCash.class);
                // Only the session cache depends on isNotNull; the map entry and the saved XML
                // below are written in every case.
                if (AccountCash.isNotNull(accountCash)) {
                    // 缓存现金现金余额
                    TradeUserSession.getByBroker(mBrokerKey).setAccountCash(accountCash);
                }
                addResponeMap(msgnum, accountCash, DataReceiveConfig.CASH_RECEIVE_DATA_OVER);

                TradePrefs.setLastCashResponse(responseContent);

            } else if ("currency_response".equalsIgnoreCase(responseResult)) {

                AccountCurrencyInfo currencyInfo = XmlHelper.fromXml(responseContent, AccountCurrencyInfo.class);
                if (AccountCurrencyInfo.isNotNull(currencyInfo)) {
                    // 缓存现金 现金余额
                    TradeUserSession.getByBroker(mBrokerKey).setCurrencyInfo(currencyInfo);
                }
                addResponeMap(msgnum, currencyInfo, DataReceiveConfig.MULTI_CASH_RECEIVE_DATA_OVER);

                TradePrefs.setLastCurrencyResponse(responseContent);

            } else if ("query_dd_response".equalsIgnoreCase(responseResult)) {

                ExchangeRateInfos exchangeRateInfos = XmlHelper.fromXml(responseContent, ExchangeRateInfos.class);
                // As with cash, only the session cache depends on isNotNull; the map entry and the
                // saved XML are written in every case.
                if (ExchangeRateInfos.isNotNull(exchangeRateInfos)) {
                    // 缓存汇率信息
                    TradeUserSession.getByBroker(mBrokerKey).setOrderList(exchangeRateInfos.exrate.row);
                }
                addResponeMap(msgnum, exchangeRateInfos, DataReceiveConfig.EXCHANGE_RATE_RECEIVE_DATA_OVER);

                // 汇率缓存XML
                TradePrefs.setLastRateResponse(responseContent);

            } else if ("holding_stock_response".equalsIgnoreCase(responseResult)) {

                TradeHoldStockInfo holdStockInfo = XmlHelper.fromXml(responseContent, TradeHoldStockInfo.class);

                // Codes are padded in place before caching, so the session cache and the map entry
                // hold the same padded objects. The session is updated only when rows exist, and
                // the XML is saved only when there are no rows and result is "1", so the saved XML
                // is always a response without rows.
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

                // The event is posted sticky and never stored in the response map, so nothing is
                // keyed by msgnum for this tag; only ISRECEIVEDATAOVER is set in the finally
                // block.
                AuthResultEvent result = new AuthResultEvent(response.result, response.errMsg);
                EventBus.getDefault().postSticky(result);

                upLoadLog(responseResult, result.result, result.message);

            } else if ("today_order_response".equalsIgnoreCase(responseResult)) {

                TodayOrderInfoResp todayOrderInfoResp = XmlHelper.fromXml(responseContent, TodayOrderInfoResp.class);
                // The cached order list is cleared only for a result of "1", before it is
                // refilled; any other result merges new rows into the orders already cached.
                // Orders go into the current session's cache, while cash, currency and holdings
                // above use the session looked up by mBrokerKey.
                if (todayOrderInfoResp != null && TextUtils.equals(todayOrderInfoResp.result, "1")) {
                    TradeUserSession.getCurrent().getOrderInfos().clear();
                }
                // 将返回的订单信息保存到缓存
                if (TodayOrderInfoResp.isNotNull(todayOrderInfoResp)) {
                    for (int i = 0; i < todayOrderInfoResp.records.row.size(); i++) {
                        OrderInfoResp orderInfoResp = todayOrderInfoResp.records.row.get(i);

                        // Codes are padded before any key is built, so a built key uses the padded
                        // code.
                        orderInfoResp.stock_code = StockCodeUtils.padStockCode(orderInfoResp.stock_code, orderInfoResp.market_code);

                        String orderID = orderInfoResp.order_id;
                        if (TextUtils.isEmpty(orderID)) {
                            // Rows without an order id get a built key. With broker key "B", stock
                            // code "00700", origin_status "2" at index 3, the key is
                            // "B_00700_2_3". The index keeps keys distinct within one response,
                            // but a later response can build the same key and replace the entry.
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
                // The apply, update and cancel responses all complete on
                // EIPO_ORDER_RECEIVE_DATA_OVER; only msgnum and the response type tell them apart.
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
                // The flag is also set directly here, so it is true after this branch whatever
                // addResponeMap does with it.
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

                // This tag is built from the DOM root by parseQueryExResponse rather than by
                // XmlHelper from the text.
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
                // From kickoff on, most tags are matched with equals rather than equalsIgnoreCase,
                // so their case must match exactly. query_compliance_info_response is the one
                // later tag still matched without regard to case.
                TradeRouteParams params = null;
                String errMsg = result.errMsg;
                String sendType = result.result;

                // sendType still equals result.result here, so both tests compare the same code. A
                // code that matches none of these branches keeps the server's errMsg and uses the
                // raw result code as the page code.
                if ("TSCI_110_00003".equals(sendType) || "TSCI_110_00016".equals(result.result)) {

                    // The message comes from the AccountSession2 singleton rather than from the
                    // kickoff body.
                    errMsg = AccountSession2.getInstance().errorMessage;
                    sendType = TradeRouteParams.PAGE_CODE_ORDER;

                } else if (TextUtils.equals("TSCI_010_00007", result.result)) {
                    //登录超时
                    sendType = TradeRouteParams.ACCOUNT_PAGE_CODE;
                    // These two codes route with a message from resources instead of the server
                    // text.
                    errMsg = ResourceUtils.getString2(R.string.btrade_login_timeout);
                } else if (TextUtils.equals("TSCI_110_00002", result.result)) {
                    sendType = TradeRouteParams.PAGE_CODE_HOLD;
                    errMsg = ResourceUtils.getString2(R.string.btrade_lianjieduankai_chongxindenglu);
                }

                // 发送被踢下线事件
                params = new TradeRouteParams(mBrokerKey, sendType, errMsg);
                // Posted sticky, so a subscriber that registers after the kickoff still receives
                // the latest one. Kickoff notifications never go into the response map.
                EventBus.getDefault().postSticky(params);

                // The log carries the server's original errMsg, not the message substituted above.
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

                // The notify is posted below whether or not isNotNull passes; only brokerKey and
                // the cache update depend on it.
                TodayOrderNotify todayOrderNotify = XmlHelper.fromXml(responseContent, TodayOrderNotify.class);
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

                // Deal fields map onto filled fields: deal_qty, deal_price and deal_time become
                // filled_qty, filled_price and filled_time, and curr_deal_price and curr_deal_qty
                // become curr_filled_price and curr_filled_qty. Nothing is posted when isNotNull
                // fails.
                TodayTradeNotify tripNotify = XmlHelper.fromXml(responseContent, TodayTradeNotify.class);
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

                    // Posted after the cache update, so a subscriber that reads the cached order
                    // sees the new status and fill values.
                    EventBus.getDefault().post(tradeMsg);

                    // This second event has none of its fields set here and is posted after the
                    // detailed one, so its subscribers learn only that a trade notify arrived.
                    com.evdevan.comm.trade.bean.OrderTradedMsgInfo globalMessage = new com.evdevan.comm.trade.bean.OrderTradedMsgInfo();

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

                QuerySettlementResponse querySettlementResponse = XmlHelper.fromXml(responseContent,
                        QuerySettlementResponse.class);
                // Settlement codes are padded only when records and rows exist; the map entry is
                // added in every case.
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

            // Any failure, from a bad length through XML parsing to a branch handler, is logged
            // and clears receiveOver, so this frame does not set ISRECEIVEDATAOVER. Work done
            // before the failure, such as session cache updates or saved XML, stays in place.
            upLoadLog("receiveResponse", "receiveResponse Exception: ", e);
            receiveOver = false;

        } finally {
            // Every frame that passed the length check and is not one of the skipped protocols
            // sets ISRECEIVEDATAOVER here. That includes a tag that matched no branch and so
            // stored nothing. Only the early returns that clear or never set receiveOver, and the
            // exception path, leave the flag as it was.
            if (receiveOver) {

                ISRECEIVEDATAOVER = true;

            }

        }

    }
}
