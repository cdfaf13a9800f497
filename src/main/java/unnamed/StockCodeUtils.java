package unnamed;

import android.text.TextUtils;

import com.evdevan.comm.service.reportService.ReportBase;

/**
 * Stock code padding and market normalization utilities.
 */
public abstract class StockCodeUtils {

    /**
     * Pads stock code with leading zeros based on market type.
     *
     * @param stockCode raw stock code
     * @param marketCode market identifier
     * @return padded stock code string
     */
    public static String padStockCode(String stockCode, String marketCode) {
        // Null or empty input returns "". Other input is trimmed, and the trimmed form is
        // returned.
        if (TextUtils.isEmpty(stockCode)) return "";
        String code = stockCode.trim();
        if (code.isEmpty()) return code;
        // A negative or zero count, from six or more characters, leaves the loop branches
        // unpadded.
        int missing = 6 - code.length();

        if (TextUtils.equals(marketCode, BrokerTradeConfig.marketHk)) {
            char first = code.charAt(0);
            // HK codes starting with a digit are zero-padded to five characters. Other HK codes
            // return as trimmed.
            if (first >= '0' && first <= '9') {
                while (code.length() < 5) code = "0".concat(code);
                return code;
            }

        } else if (TextUtils.equals(marketCode, BrokerTradeConfig.marketHgt)) {
            for (int i = 0; i < missing; i++) {
                // For example, "1234" becomes "01234" and then "601234". Once five characters are
                // reached, "6" is prepended instead of "0".
                code = (code.length() == 5) ? "6".concat(code) : "0".concat(code);
            }

        } else if (TextUtils.equals(marketCode, BrokerTradeConfig.marketSgt)) {
            // Zero-pads to six characters, so "1" becomes "000001".
            for (int i = 0; i < missing; i++) code = "0".concat(code);

        } else if (TextUtils.equals(marketCode, BrokerTradeConfig.marketSzb)) {
            for (int i = 0; i < missing; i++) {
                // Same as above with "2" as the sixth-place digit. "12345" becomes "212345".
                code = (code.length() == 5) ? "2".concat(code) : "0".concat(code);
            }

        } else if (TextUtils.equals(marketCode, BrokerTradeConfig.marketShb)) {
            for (int i = 0; i < missing; i++) {
                // Same again with "9" as the sixth-place digit.
                code = (code.length() == 5) ? "9".concat(code) : "0".concat(code);
            }
        }

        return code;
    }

    /**
     * Normalizes stock code by market type.
     *
     * @param stockCode raw stock code
     * @param marketCode market identifier
     * @return normalized stock code
     */
    public static String normalizeStockCode(String stockCode, String marketCode) {
        // Unlike padStockCode, this does not trim.
        if (TextUtils.isEmpty(stockCode)) return "";

        if (TextUtils.equals(marketCode, BrokerTradeConfig.marketHk)) {
            char first = stockCode.charAt(0);
            if (first >= '0' && first <= '9') {
                while (stockCode.length() < 5) stockCode = "0".concat(stockCode);
            }
        } else if (TextUtils.equals(marketCode, BrokerTradeConfig.marketUsa)
                || TextUtils.equals(marketCode, BrokerTradeConfig.marketUsaOption)) {
            // US and US option codes are upper-cased.
            stockCode = stockCode.toUpperCase();
        }

        return stockCode;
    }

    /**
     * Strips a leading market-type character from the stock code, if present.
     *
     * @param stockCode raw code possibly prefixed with a market-type character
     * @return the code without the prefix, or the original if no prefix detected
     */
    public static String stripMarketPrefix(String stockCode) {
        // Null or empty input returns unchanged.
        if (stockCode == null || stockCode.isEmpty()) return stockCode;
        char first = stockCode.charAt(0);
        if (ReportBase.TTK_MARKET_TYPE_SZ == first
                || ReportBase.TTK_MARKET_TYPE_SH == first
                || ReportBase.TTK_MARKET_TYPE_HK == first
                || ReportBase.TTK_MARKET_TYPE_US == first
                || ReportBase.TTK_MARKET_TYPE_SB == first
                || ReportBase.TTK_MARKET_TYPE_GF == first) {
            // Drops only the single leading market-type character.
            return stockCode.substring(1);
        }
        return stockCode;
    }
}
