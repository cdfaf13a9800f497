/*
 * Collects protocol constants: integer message type codes for the transport and string names that
 * label each response or notification. Every member is public static final and the class holds no
 * instance state. Values are lowercase snake case ending in _response except where noted here, and
 * the string text, not the constant name, is what names a message.
 */
package unnamed;

public abstract class ResponseTypes {

    /**
     * Unlike the response names, this value has no _response suffix.
     */
    public static final String KICKOFF = "kickoff";

    // mdp type
    public static final int _MDPTYPE_PINGREQUEST = 10012;
    /**
     * Follows the ping request code by one.
     */
    public static final int _MDPTYPE_PINGREPOSE = 10013;

    /**
     * Four consecutive codes cover the challenge steps and the encrypted package; the block
     * starting at 31304 repeats the same four steps in the same order.
     */
    public static final int _MDPTYPE_CMS_CLIENT_CHALLENGE_SERVER = 31300;
    public static final int _MDPTYPE_CMS_SERVER_CHALLENGE_CLIENT = 31301;
    public static final int _MDPTYPE_CMS_CHALLENGEPASS = 31302;
    public static final int _MDPTYPE_CMS_ENCRYPTPKG = 31303;

    public static final int _MDPTYPE_CMS_CLIENT_CHALLENGE_SERVER_NEW = 31304;
    public static final int _MDPTYPE_CMS_SERVER_CHALLENGE_CLIENT_NEW = 31305;
    public static final int _MDPTYPE_CMS_CHALLENGEPASS_NEW = 31306;
    public static final int _MDPTYPE_CMS_ENCRYPTPKG_NEW = 31307;

    /**
     * A single code shared by common requests, set apart from the handshake blocks.
     */
    public static final int _MDPTYPE_CMS_COMMONREQUESTNUM = 51000;   //公共请求

    /**
     * A platform label fixed to Android.
     */
    public final static String systemType = "Android";

    // login response
    public static final String AUTH_RESPONSE = "auth_response";
    public static final String VERIFYCODE_RESPONSE = "verifycode_response";
    public static final String REGISTER_RESPONSE = "register_response";
    public static final String QUERY_REGISTER_RESPONSE = "query_register_response";
    public static final String LOGIN_RESPONSE = "login_response";
    public static final String LOGIN_Trade_RESPONSE = "login_trade_response";
    public static final String CHECKSESSION_RESPONSE = "check_session_response";
    public static final String LOGOUT_RESPONSE = "logout_response";
    public static final String SEND_AUTH_RESPONSE = "send_auth_response";
    public static final String CANCEL_AUTH_RESPONSE = "cancel_auth_response";
    public static final String GET_AUTH_LIST_RESPONSE = "get_auth_list_response";

    /**
     * Trading responses for holdings, order limits, placing, changing and cancelling orders, and
     * today's and past orders and trades.
     */
    public static final String HOLDING_STOCK_RESPONSE = "holding_stock_response";
    public static final String MAX_BUY_RESPONSE = "max_buy_response";
    public static final String MAX_SELL_RESPONSE = "max_sell_response";
    public static final String PLACE_ORDER_RESPONSE = "place_order_response";
    public static final String PLACE_ORDER_EX_RESPONSE = "place_order_ex_response";
    public static final String MODIFY_ORDER_RESPONSE = "modify_order_response";
    public static final String CANCEL_ORDER_RESPONSE = "cancel_order_response";
    public static final String TODAY_ORDER_RESPONSE = "today_order_response";
    public static final String TODAY_TRADE_RESPONSE = "today_trade_response";
    public static final String HISTORY_ORDER_RESPONSE = "history_order_response";
    public static final String HISTORY_TRADE_RESPONSE = "history_trade_response";
    public static final String UNLOCK_RESPONSE = "unlock_response";


    //* notification *//
    public static final String TODAY_ORDER_NOTIFY = "today_order_notify";
    public static final String TODAY_TRADE_NOTIFY = "today_trade_notify";

    /**
     * Query responses for user info, ex, dd and stock info, plus user settings changes.
     */
    public static final String H5_RESPONSE = "h5_response";
    public static final String QUERY_USERINFO_RESPONSE = "query_userinfo_response";
    public static final String QUERY_EX_RESPONSE = "query_ex_response";
    public static final String QUERY_DD_RESPONSE = "query_dd_response";

    public static final String CHANGE_USERINFO_RESPONSE = "change_userinfo_response";
    public static final String QUERY_STOCKINFO_RESPONSE = "query_stockinfo_response";
    public static final String USERCONF_RESPONSE = "userconf_response";

    /**
     * Cash, currency and password operations, transfers in and out, and device binding and IP
     * restriction settings.
     */
    public static final String CASH_RESPONSE = "cash_response";
    public static final String CURRENCY_RESPONSE = "currency_response";
    public static final String CHANGE_PASSWORD_RESPONSE = "change_password_response";
    public static final String PRE_RESET_PWD_RESPONSE = "pre_reset_pwd_response";
    public static final String RESET_PWD_RESPONSE = "reset_pwd_response";
    public static final String STOCKIO_RESPONSE = "stockio_response";
    public static final String CASHIO_RESPONSE = "cashio_response";
    public static final String PASSWORD_CHECK_RESPONSE = "password_check_response";
    public static final String SET_IP_RESTRICTION_RESPONSE = "set_ip_restriction_response";
    public static final String BIND_RESPONSE = "bind_response";
    public static final String UNBIND_RESPONSE = "unbind_response";
    public static final String QUERY_DEVICELIST_RESPONSE = "query_devicelist_response";

    public static final String SET_SESSION_TIME_RESPONSE = "set_session_time_response";
    public static final String RECONNECT_RESPONSE = "reconnect_response";
    public static final String QUERY_COMPLIANCE_INFO_RESPONSE = "query_compliance_info_response";
    public static final String RISK_EVALUATION_RESPONSE = "risk_evaluation_response";
    public static final String QUERY_AE_SUBACCOUNT_RESPONSE = "query_ae_subaccount_response";      // AE账户查询
    public static final String HISTORY_CASH_MOVEMENT_RESPONSE = "history_cash_movement_response";   // 历史存入提现查询
    public static final String TODAY_CASH_MOVEMENT_RESPONSE = "today_cash_movement_response";       // 今日存入提现查询
    public static final String IDCARD_EXPIRY_RESPONSE = "idcard_expiry_response";                   // 设置身份证到期时间
    /**
     * The constant name says extend, but its value is query_cacc_credit_response.
     */
    public static final String EXTEND_CACC_RESPONSE = "query_cacc_credit_response";                 // 信用额度查询

    /**
     * Order activation and bulk cancel, account details, settlement, bank transfers and cash
     * movements.
     */
    public static final String ACTIVATE_ORDER_RESPONSE = "activate_order_response";
    public static final String CANCEL_ALL_ORDER_RESPONSE = "cancel_all_order_response";             // 撤销所有挂单
    public static final String DELETE_REGISTER_RESPONSE = "delete_register_response";               // 删除注册信息
    public static final String MODIFY_ACC_DETAIL_RESPONSE = "modify_acc_detail_response";           // 修改客户账户详情
    public static final String QUERY_ACC_DETAIL_RESPONSE = "query_acc_detail_response";             // 查询客户账户详情
    public static final String QUERY_SETTLEMENT_RESPONSE = "query_settlement_response";             // 查询结算日志
    public static final String BANK_TRANSFER_RESPONSE = "bank_transfer_response";
    public static final String CLIENT_INFO_RESPONSE = "client_info_response";
    public static final String PLACE_ORDER_CHECK_RESPONSE = "place_order_check_response";
    public static final String BBC_CHECK_RESPONSE = "bbc_check_response";
    /**
     * The value adds an _id that the constant name lacks.
     */
    public static final String ADD_BANK_ACC_RESPONSE = "add_bank_acc_id_response";
    public static final String QUERY_BANK_ACCOUNT_RESPONSE = "query_bank_account_response";
    public static final String ORDER_REFERENCE_RESPONSE = "order_reference_response";
    public static final String CASH_IN_RESPONSE = "cash_in_response";
    public static final String CASH_OUT_RESPONSE = "cash_out_response";
    /**
     * The value reads cash_inout_cancel_response, not cashio.
     */
    public static final String CASHIO_CANCEL_RESPONSE = "cash_inout_cancel_response";
    /**
     * This name omits the _RESPONSE suffix, though its value still ends in _response.
     */
    public static final String QUERY_TRADE_DATE = "query_trade_date_response";                  // 查询交易日期
    public static final String QUERY_JRY_USER_STATUS_RESPONSE = "query_jry_user_status_response";  // 查询用户状态
    public static final String GENERATE_TOKEN_RESPONSE = "generate_token_response";               // 获取token

    // edda
    public static final String EDDA_APPLY_RESPONSE = "eDDA_apply_response";
    public static final String EDDA_QUERY_RESPONSE = "eDDA_query_response";
    public static final String MODIFY_EDDA_LIMIT_RESPONSE = "modify_eDDA_limit_response";
    public static final String QUERY_EDDA_STATUS_RESPONSE = "query_eDDA_status_response";
    public static final String DDI_APPLY_RESPONSE = "DDI_apply_response";
    public static final String DDI_QUERY_RESPONSE = "DDI_query_response";


    /**
     * Mixed-case constant names; the values stay lowercase except the two OTP ticket names, which
     * keep the capitals in otpTicket.
     */
    public static final String FundExchange_RESPONSE = "fund_exchange_response";
    public static final String CcyExchange_RESPONSE = "currency_exchange_response";
    public static final String OTPTICKET_VERIFICATION_RESPONSE = "otpTicket_Verification_response";
    public static final String OTP_TICKET_ENQUIRY_RESPONSE = "otpTicket_Enquiry_response";

    public static final String QUERY_PRODUCT_MASTER_RESPONSE = "query_product_master_response";     // 产品交易主档

    public static final String IPOLIST_DETAIL_RESPONSE = "ipolist_detail_response";     // IPO详情
    // FPS
    public static final String FPS_APPLY_RESPONSE = "FPS_apply_response";  // FPS申请
    public static final String FPS_QUERY_RESPONSE = "FPS_query_response";

    // ipo
    public static final String IPO_QUERY_RESPONSE = "ipo_query_response";
    public static final String IPO_QUERY_DETAIL_RESPONSE = "ipo_query_detail_response";
    public static final String IPO_APPLY_RESPONSE = "ipo_apply_response";
    public static final String IPO_APPLY_CHECK_RESPONSE = "ipo_apply_check_response";
    public static final String IPO_UPDATE_RESPONSE = "ipo_update_response";
    public static final String IPO_CANCEL_RESPONSE = "ipo_cancel_response";
    public static final String IPO_INTEREST_QUERY_RESPONSE = "ipo_interest_query_response";
    public static final String IPO_INTTIER_INFO_RESPONSE = "ipo_inttier_info_response";
    //extendapply
    public static final String EXTEND_APPLY_RESPONSE = "extend_apply_response";

    /**
     * The IPO list and IPO detail names sit outside the ipo_ block and use the ipolist_ prefix
     * instead.
     */
    public static final String IPOLIST_RESPONSE = "ipolist_response";     // IPO 列表

    public static final String QUERY_HIS_TRANSFER_RESPONSE = "query_his_transfer_response";   // 历史转账查询

}
