package unnamed;

import android.text.TextUtils;

import com.fennoto.module.dataservice.socket.response.EIPOMyApplyListInfo;
import com.fennoto.module.dataservice.socket.response.EIPONewOpenApplySotckInfo;

import java.util.HashMap;
import java.util.List;

/**
 * What the e-IPO pages last fetched: the offers open for subscription, the new-stock home data by
 * "E"-prefixed code and the offers' quotes by padded code. The user's applications themselves
 * are the current trade session's trade list.
 */
public class EipoDataCache {

    /** The open offers of the last ipolist answer; null after a pushed refresh, until the next one. */
    public static List<EIPONewOpenApplySotckInfo.Records.RowItem> openApplyRows;

    public static HashMap newStockHomeMap = new HashMap();

    public static HashMap quotationMap = new HashMap();

    /** The open offer of a stock code (codes compared without leading zeros), or null. */
    public static EIPONewOpenApplySotckInfo.Records.RowItem findOpenApply(String stockCode) {
        List<EIPONewOpenApplySotckInfo.Records.RowItem> rows = openApplyRows;
        if (rows == null || TextUtils.isEmpty(stockCode)) {
            return null;
        }
        for (EIPONewOpenApplySotckInfo.Records.RowItem row : rows) {
            if (TextUtils.equals(stripZeros(row.stock_code), stripZeros(stockCode))) {
                return row;
            }
        }
        return null;
    }

    /** The user's application for a stock code (codes compared without leading zeros), or null. */
    public static EIPOMyApplyListInfo.Records.RowItem findMyApplyByCode(String stockCode) {
        return findMyApply(stockCode, null);
    }

    /** The user's application for a stock code under that stock name, or null. */
    public static EIPOMyApplyListInfo.Records.RowItem findMyApplyByCodeAndName(String stockCode, String stockName) {
        return findMyApply(stockCode, stockName == null ? "" : stockName);
    }

    private static EIPOMyApplyListInfo.Records.RowItem findMyApply(String stockCode, String stockName) {
        TradeUserSession session = TradeUserSession.getCurrent();
        List list = session == null ? null : session.getTradeList();
        if (list == null || TextUtils.isEmpty(stockCode)) {
            return null;
        }
        for (Object o : list) {
            if (!(o instanceof EIPOMyApplyListInfo.Records.RowItem)) {
                continue;
            }
            EIPOMyApplyListInfo.Records.RowItem row = (EIPOMyApplyListInfo.Records.RowItem) o;
            if (TextUtils.equals(stripZeros(row.stock_code), stripZeros(stockCode))
                    && (stockName == null || TextUtils.equals(row.stock_name, stockName))) {
                return row;
            }
        }
        return null;
    }

    private static String stripZeros(String code) {
        return code == null ? "" : code.trim().replaceFirst("^0+(?=.)", "");
    }
}
