/*
 * Carries a stock code and name plus either an extra string or a BaseModule, with type and tag set
 * afterwards. The static fields hold order-type codes, such as buy "1" and sell "2", and page
 * codes; being non-final, they can be reassigned.
 */
package unnamed;

import com.fennoto.module.tradecomm.bean.BaseModule;

public class TradeRouteParams {
    public static String ACCOUNT_PAGE_CODE = "TSCI_010_00007";
    public static String TYPE_BUY = "1";
    public static String TYPE_SELL = "2";
    public static String TYPE_CANCEL = "4";
    public static String TYPE_MODIFY = "5";
    public static String TYPE_ALL = "6";
    public static String TYPE_FUND = "7";

    public static String PAGE_CODE_ORDER = "TSCI_110_00003";
    public static String PAGE_CODE_HOLD = "TSCI_110_00002";

    public String type;
    public String tag;

    public String code;
    public String name;
    public BaseModule module;
    public String extra;

    /**
     * Each constructor fills only one of extra or module; the other stays null.
     */
    public TradeRouteParams(String stockCode, String stockName, String extra) {
        this.code = stockCode;
        this.name = stockName;
        this.extra = extra;
    }

    public TradeRouteParams(String stockCode, String stockName, BaseModule module) {
        this.code = stockCode;
        this.name = stockName;
        this.module = module;
    }
}
