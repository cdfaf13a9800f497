/*
 * Keeps shared completion flags, one per kind of socket request, together with a registry of every
 * flag so all of them can be reset at once. Each flag registers itself in ALL when it is
 * constructed, and init walks ALL and calls clear on each one, returning it to not-received with
 * no noted msgnum. Because the constants are static and final, every caller in the process sees
 * the same flag object for a given kind of request. The fields are volatile because one thread
 * writes them and another thread reads them.
 */
package com.fennoto.module.dataservice.socket.receive;

/**
 * One wait flag per kind of trade request: sendXML clears it and notes the request's msgnum, the
 * receive thread sets it when the answer with that msgnum arrives.
 */
public class DataReceiveConfig {

    /**
     * Must stay above the constants: static fields initialise in textual order and each constant's
     * constructor adds itself here, so if this list were declared later it would still be null and
     * class loading would fail with a NullPointerException. The copy-on-write list lets init
     * iterate while another thread constructs a flag without a ConcurrentModificationException;
     * nothing ever removes an entry.
     */
    private static final java.util.List<Data_IsReceiveOver> ALL = new java.util.concurrent.CopyOnWriteArrayList<>();

    /**
     * A completion flag paired with the msgnum it waits for; the two fields are written and read
     * from different threads, which is why both are volatile.
     */
    public static class Data_IsReceiveOver {
        public volatile boolean isReceiveOver = false;
        /**
         * Null until a request notes its msgnum, and null again after clear.
         */
        public volatile String reqMsgNum;

        /**
         * Every instance registers itself in ALL when it is built, including any built outside
         * this class, so init resets it and it stays referenced for the life of the process.
         */
        public Data_IsReceiveOver() {
            ALL.add(this);
        }

        /**
         * Returns the flag to its starting state, not received and with no msgnum, the same values
         * the field initialisers give a new flag.
         */
        public void clear() {
            isReceiveOver = false;
            reqMsgNum = null;
        }
    }

    /** Clears every wait flag (a new connection starts with none pending). */
    public static void init() {
        // Iterates over a snapshot of ALL, so a flag added during the loop is not touched by this
        // call, but it already starts cleared from its initialisers.
        for (Data_IsReceiveOver flag : ALL) {
            flag.clear();
        }
    }

    /**
     * Each constant below is a distinct object built during class initialisation, so all 91 are in
     * ALL before any caller can reach one. Because the flags are distinct, different kinds of
     * request can wait at the same time without one answer ending another's wait; two requests of
     * the same kind share one flag, and its single reqMsgNum field holds only the msgnum noted
     * last.
     */
    public static final Data_IsReceiveOver ACCOUNT_LIST_RECEIVE_DATA_OVER = new Data_IsReceiveOver();
    public static final Data_IsReceiveOver ACTIVATE_ORDER_RECEIVE_DATA_OVER = new Data_IsReceiveOver();
    public static final Data_IsReceiveOver ADD_BANK_ACC_RECEIVE_DATA_OVER = new Data_IsReceiveOver();
    public static final Data_IsReceiveOver AUTH_RECEIVE_DATA_OVER = new Data_IsReceiveOver();
    public static final Data_IsReceiveOver BANK_LIST_RECEIVE_DATA_OVER = new Data_IsReceiveOver();
    public static final Data_IsReceiveOver BBC_CHECK_RECEIVE_DATA_OVER = new Data_IsReceiveOver();
    public static final Data_IsReceiveOver BIND_2FA_RECEIVE_DATA_OVER = new Data_IsReceiveOver();
    public static final Data_IsReceiveOver BST_BANK_TRANSFER_RECEIVE_DATA_OVER = new Data_IsReceiveOver();
    public static final Data_IsReceiveOver BST_OTP_TICKET_ENQUIRY_RECEIVE_DATA_OVER = new Data_IsReceiveOver();
    public static final Data_IsReceiveOver BST_QUERY_HIS_TRANSFER_RECEIVE_DATA_OVER = new Data_IsReceiveOver();
    public static final Data_IsReceiveOver CANCEL_AUTH_RECEIVE_DATA_OVER = new Data_IsReceiveOver();
    public static final Data_IsReceiveOver CASHIO_CANCEL_RECEIVE_DATA_OVER = new Data_IsReceiveOver();
    public static final Data_IsReceiveOver CASH_RECEIVE_DATA_OVER = new Data_IsReceiveOver();
    /**
     * Named with a _RESPONSE suffix, but it is built and reset exactly like the _RECEIVE_DATA_OVER
     * flags.
     */
    public static final Data_IsReceiveOver CHANGE_USERINFO_RESPONSE = new Data_IsReceiveOver();
    public static final Data_IsReceiveOver CHECKSESSION_RECEIVE_DATA_OVER = new Data_IsReceiveOver();
    public static final Data_IsReceiveOver CLIENT_INFO_RECEIVE_DATA_OVER = new Data_IsReceiveOver();
    public static final Data_IsReceiveOver CcyExchange_RECEIVE_DATA_OVER = new Data_IsReceiveOver();
    public static final Data_IsReceiveOver DDI_APPLY_RECEIVE_DATA_OVER = new Data_IsReceiveOver();
    /**
     * Kept separate from DDI_APPLY_RECEIVE_DATA_OVER, so an apply answer cannot complete a pending
     * query wait or the reverse.
     */
    public static final Data_IsReceiveOver DDI_QUERY_RECEIVE_DATA_OVER = new Data_IsReceiveOver();
    public static final Data_IsReceiveOver DELETE_REGISTER_RECEIVE_DATA_OVER = new Data_IsReceiveOver();
    public static final Data_IsReceiveOver DEPOSIT_RECEIVE_DATA_OVER = new Data_IsReceiveOver();
    public static final Data_IsReceiveOver DRAWINGS_RECEIVE_DATA_OVER = new Data_IsReceiveOver();
    public static final Data_IsReceiveOver EDDA_APPLY_RECEIVE_DATA_OVER = new Data_IsReceiveOver();
    public static final Data_IsReceiveOver EDDA_QUERY_RECEIVE_DATA_OVER = new Data_IsReceiveOver();
    public static final Data_IsReceiveOver EIPO_DETAIL_RECEIVE_DATA_OVER = new Data_IsReceiveOver();
    public static final Data_IsReceiveOver EIPO_INTEREST_QUERY_RECEIVE_DATA_OVER = new Data_IsReceiveOver();
    public static final Data_IsReceiveOver EIPO_LIST_RECEIVE_DATA_OVER = new Data_IsReceiveOver();
    public static final Data_IsReceiveOver EIPO_ORDER_RECEIVE_DATA_OVER = new Data_IsReceiveOver();
    public static final Data_IsReceiveOver EXCHANGE_RATE_RECEIVE_DATA_OVER = new Data_IsReceiveOver();
    public static final Data_IsReceiveOver EXTEND_APPLY_RECEIVE_DATA_OVER = new Data_IsReceiveOver();
    public static final Data_IsReceiveOver EXTEND_CACC_RECEIVE_DATA_OVER = new Data_IsReceiveOver();
    public static final Data_IsReceiveOver FPS_APPLY_RECEIVE_DATA_OVER = new Data_IsReceiveOver();
    public static final Data_IsReceiveOver FPS_QUERY_RECEIVE_DATA_OVER = new Data_IsReceiveOver();
    public static final Data_IsReceiveOver FundExchange_RECEIVE_DATA_OVER = new Data_IsReceiveOver();
    public static final Data_IsReceiveOver GENERATE_TOKEN_RECEIVE_DATA_OVER = new Data_IsReceiveOver();
    public static final Data_IsReceiveOver GET_AUTH_LIST_RECEIVE_DATA_OVER = new Data_IsReceiveOver();
    public static final Data_IsReceiveOver GET_PRICE_TYPE_RECEIV_DATA_OVER = new Data_IsReceiveOver();
    public static final Data_IsReceiveOver H5_RECEIVE_DATA_OVER = new Data_IsReceiveOver();
    public static final Data_IsReceiveOver HISTORY_STOCK_MOVEMENT_RECEIVE_DATA_OVER = new Data_IsReceiveOver();
    public static final Data_IsReceiveOver HISTORY_TRADE_DETAIL_RECEIVE_DATA_OVER = new Data_IsReceiveOver();
    public static final Data_IsReceiveOver HKIDR_QUERY_RECEIVE_DATA_OVER = new Data_IsReceiveOver();
    public static final Data_IsReceiveOver HKIDR_SIGN_RECEIVE_DATA_OVER = new Data_IsReceiveOver();
    public static final Data_IsReceiveOver HOLDING_STOCK_RECEIVE_DATA_OVER = new Data_IsReceiveOver();
    public static final Data_IsReceiveOver IDCARD_EXPIRY_RECEIVE_DATA_OVER = new Data_IsReceiveOver();
    public static final Data_IsReceiveOver IPO_APPLY_CHECK_RECEIVE_DATA_OVER = new Data_IsReceiveOver();
    /**
     * Ends in _RESPONSE_OVER instead of _RECEIVE_DATA_OVER, yet it is registered and cleared like
     * all the others.
     */
    public static final Data_IsReceiveOver IPO_INTTIER_INFO_RESPONSE_OVER = new Data_IsReceiveOver();
    public static final Data_IsReceiveOver IPO_QUERY_DETAIL_RECEIVE_DATA_OVER = new Data_IsReceiveOver();
    public static final Data_IsReceiveOver LOGGIN_TRADE_RECEIVE_DATA_OVER = new Data_IsReceiveOver();
    public static final Data_IsReceiveOver LOGIN_RECEIVE_DATA_OVER = new Data_IsReceiveOver();
    public static final Data_IsReceiveOver LOGOUT_RECEIVE_DATA_OVER = new Data_IsReceiveOver();
    /**
     * Separate from MAX_SELL_RECEIVE_DATA_OVER below, so waits on these two queries do not end
     * each other.
     */
    public static final Data_IsReceiveOver MAX_BUY_OR_SELL_RECEIVE_DATA_OVER = new Data_IsReceiveOver();
    public static final Data_IsReceiveOver MAX_SELL_RECEIVE_DATA_OVER = new Data_IsReceiveOver();
    public static final Data_IsReceiveOver MODIFY_EDDA_LIMIT_RECEIVE_DATA_OVER = new Data_IsReceiveOver();
    public static final Data_IsReceiveOver MODIFY_ORDER_RECEIVE_DATA_OVER = new Data_IsReceiveOver();
    public static final Data_IsReceiveOver MODIFY_PWD_RECEIVE_DATA_OVER = new Data_IsReceiveOver();
    public static final Data_IsReceiveOver MODPASS_CANCEL_ALL_ORDER__RECEIVE_DATA_OVER = new Data_IsReceiveOver();
    public static final Data_IsReceiveOver MODPASS_CANCEL_ORDER__RECEIVE_DATA_OVER = new Data_IsReceiveOver();
    public static final Data_IsReceiveOver MULTI_CASH_RECEIVE_DATA_OVER = new Data_IsReceiveOver();
    public static final Data_IsReceiveOver MY_SUBSCRIBE_RECEIVE_DATA_OVER = new Data_IsReceiveOver();
    public static final Data_IsReceiveOver ORDER_COMMISSON_RECEIVE_DATA_OVER = new Data_IsReceiveOver();
    public static final Data_IsReceiveOver ORDER_HISTORY_RECEIVE_DATA_OVER = new Data_IsReceiveOver();
    public static final Data_IsReceiveOver ORDER_LIST_RECEIVE_DATA_OVER = new Data_IsReceiveOver();
    public static final Data_IsReceiveOver OTPTICKET_VERIFICATION_RECEIVE_DATA_OVER = new Data_IsReceiveOver();
    public static final Data_IsReceiveOver OverseaStock_RECEIVE_DATA_OVER = new Data_IsReceiveOver();
    public static final Data_IsReceiveOver PASSWORD_CHECK_RECEIVE_DATA_OVER = new Data_IsReceiveOver();
    /**
     * The three place-order flags are independent objects, so a check request, an extended request
     * and a plain place-order request can each be pending at once.
     */
    public static final Data_IsReceiveOver PLACE_ORDER_CHECK_RECEIVE_DATA_OVER = new Data_IsReceiveOver();
    public static final Data_IsReceiveOver PLACE_ORDER_EX_RECEIVE_DATA_OVER = new Data_IsReceiveOver();
    public static final Data_IsReceiveOver PLACE_ORDER_RECEIVE_DATA_OVER = new Data_IsReceiveOver();
    public static final Data_IsReceiveOver PRE_RESET_PWD_RECEIVE_DATA_OVER = new Data_IsReceiveOver();
    public static final Data_IsReceiveOver QUERY_COMPLIANCE_INFO_RECEIVE_DATA_OVER = new Data_IsReceiveOver();
    public static final Data_IsReceiveOver QUERY_DEVICE_LIST_RECEIVE_DATA_OVER = new Data_IsReceiveOver();
    public static final Data_IsReceiveOver QUERY_EDDA_STATUS_RECEIVE_DATA_OVER = new Data_IsReceiveOver();
    public static final Data_IsReceiveOver QUERY_HIS_TRANSFER_RECEIVE_DATA_OVER = new Data_IsReceiveOver();
    public static final Data_IsReceiveOver QUERY_JRY_USER_STATUS_RECEIVE_DATA_OVER = new Data_IsReceiveOver();
    public static final Data_IsReceiveOver QUERY_REGISTER_RECEIVE_DATA_OVER = new Data_IsReceiveOver();
    public static final Data_IsReceiveOver QUERY_SETTLEMENT_RECEIVE_DATA_OVER = new Data_IsReceiveOver();
    /**
     * Another flag with a _RESPONSE suffix; init resets it along with the rest.
     */
    public static final Data_IsReceiveOver QUERY_STOCKINFO_RESPONSE = new Data_IsReceiveOver();
    public static final Data_IsReceiveOver QUERY_TRADE_DATE_RECEIVE_DATA_OVER = new Data_IsReceiveOver();
    public static final Data_IsReceiveOver QUERY_USERINFO_RECEIVE_DATA_OVER = new Data_IsReceiveOver();
    public static final Data_IsReceiveOver RECONNECT_RECEIVE_DATA_OVER = new Data_IsReceiveOver();
    public static final Data_IsReceiveOver REGISTER_RECEIVE_DATA_OVER = new Data_IsReceiveOver();
    public static final Data_IsReceiveOver RESET_PWD_RECEIVE_DATA_OVER = new Data_IsReceiveOver();
    public static final Data_IsReceiveOver RISK_EVALUATION_RECEIVE_DATA_OVER = new Data_IsReceiveOver();
    public static final Data_IsReceiveOver SEND_AUTH_RECEIVE_DATA_OVER = new Data_IsReceiveOver();
    public static final Data_IsReceiveOver SET_IP_RESTRICTION_RECEIVE_DATA_OVER = new Data_IsReceiveOver();
    public static final Data_IsReceiveOver SET_SESSION_TIME_RECEIVE_DATA_OVER = new Data_IsReceiveOver();
    public static final Data_IsReceiveOver TODAY_TRADE_DETAIL_RECEIVE_DATA_OVER = new Data_IsReceiveOver();
    public static final Data_IsReceiveOver UNBIND_2FA_RECEIVE_DATA_OVER = new Data_IsReceiveOver();
    public static final Data_IsReceiveOver UNLOCK_RECEIVE_DATA_OVER = new Data_IsReceiveOver();
    public static final Data_IsReceiveOver USERCONF_RECEIVE_DATA_OVER = new Data_IsReceiveOver();
    /**
     * The last constant; any flag declared in this list joins ALL on its own, so init needs no
     * change when one is added.
     */
    public static final Data_IsReceiveOver VERIFY_CODE_RECEIVE_DATA_OVER = new Data_IsReceiveOver();
}
