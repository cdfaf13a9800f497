package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The crypto ETF pages' part of the HTTP stand-in (quotes-more; QuotesMoreStandIn asks it first).
 * It holds the spot crypto ETFs of each market (1 HK, 2 US) with their assets and the day's net
 * inflow, and the futures ETFs (HK: the members of block 013215; US: the currency list), and
 * answers the market's head (/currencyfund/cryptocurrency/currencyHeadInfo: the sums of its spot
 * ETFs), the futures codes (/currencyfund/cryptocurrency/currencyList, /jybapp/price/blockItem_rank
 * for that block), the US spot ETFs' trade days and their ranking by a column for a day
 * (/currencyfund/cryptocurrency/etfDateList, usChangeRank, from the closes it holds) and each user's subscription to the ETF news
 * (/currencyfund/cryptocurrency/userSubscribeState: type 1 reads it, another type turns it over),
 * and for the stock page's analysis tab an HK spot ETF's fund tracking and cumulative buying and
 * selling (/cryptocurrency/stockfundTracking, /stockfundCumulative) from the coins it held each day,
 * and the spot ETFs' codes (/cryptocurrency/getSpotEtfCodeList, which stocks get that section),
 * and for the spot page's analysis section the market's spot ETFs by turnover or size
 * (/cryptocurrency/usEtfAnalysis, /hkEtfAnalysis), and for its holdings change section and page
 * the ETFs' holdings change over a span (/cryptocurrency/etfPositionChange).
 * The futures ETFs' quotes come from the market socket (MarketRdsStandInServer), which also asks
 * it for the brokers' ranking in the HK spot ETFs (RDS RankCustomStatBrokerTrade, brokerRank).
 */
final class CryptoEtfStandIn {

    static final String HEAD_INFO = "/currencyfund/cryptocurrency/currencyHeadInfo";
    static final String CURRENCY_LIST = "/currencyfund/cryptocurrency/currencyList";
    static final String SUBSCRIBE_STATE = "/currencyfund/cryptocurrency/userSubscribeState";
    static final String BLOCK_ITEM_RANK = "/jybapp/price/blockItem_rank";
    static final String SPOT_CODES = "/cryptocurrency/getSpotEtfCodeList";
    /** The HK crypto futures ETFs' block. */
    static final String FUTURES_BLOCK = "013215";

    static final String TRADE_DATE = "2026-12-15";
    static final String UPDATE_TIME = "2026-12-16 09:30:00";

    /** market type, code, name, assets, the day's net inflow, the day's turnover, volume, shares. */
    static final Object[][] SPOT = {
            {1, "E03042", "ChinaAMC Bitcoin ETF", 1_200_000_000d, 35_000_000d, 40_000_000d, 3_900_000d, 117_000_000d},
            {1, "E03439", "Harvest Bitcoin Spot ETF", 450_000_000d, -5_000_000d, 12_000_000d, 1_100_000d, 41_000_000d},
            {1, "E03046", "ChinaAMC Ether ETF", 300_000_000d, 2_000_000d, 18_000_000d, 2_400_000d, 40_000_000d},
            {2, "NIBIT", "iShares Bitcoin Trust", 52_000_000_000d, 420_000_000d, 2_363_850_000d, 45_000_000d, 990_000_000d},
            {2, "NFBTC", "Fidelity Wise Origin Bitcoin Fund", 20_500_000_000d, -80_000_000d, 593_850_000d, 7_500_000d, 259_000_000d},
            {2, "NETHA", "iShares Ethereum Trust", 9_800_000_000d, 50_000_000d, 484_120_000d, 19_000_000d, 385_000_000d},
            {2, "NARKB", "ARK 21Shares Bitcoin ETF", 4_100_000_000d, 12_000_000d, 150_000_000d, 2_000_000d, 55_000_000d},
            {2, "NBITB", "Bitwise Bitcoin ETF", 3_600_000_000d, 5_000_000d, 120_000_000d, 2_200_000d, 66_000_000d},
            {2, "NETHE", "Grayscale Ethereum Trust", 4_300_000_000d, -30_000_000d, 90_000_000d, 4_000_000d, 170_000_000d},
    };

    static final String US_ANALYSIS = "/cryptocurrency/usEtfAnalysis";
    static final String HK_ANALYSIS = "/cryptocurrency/hkEtfAnalysis";

    /**
     * The analysis of a market's spot ETFs (POST {"analysisType": 1 turnover, else fund size;
     * "sortField": 3 turnover, 4 volume, 6 shares, 7 size; "sortType": 1 ascending, else
     * descending}): each ETF's turnover and size with their shares (fractions) of the market's, the
     * total of the analysed figure and, beyond the first five, the others' sum and share.
     */
    static JsonObject analysis(int market, JsonObject req) {
        int type = req.has("analysisType") ? req.get("analysisType").getAsInt() : 1;
        int field = req.has("sortField") ? req.get("sortField").getAsInt() : 3;
        boolean asc = req.has("sortType") && req.get("sortType").getAsInt() == 1;
        java.util.List<Object[]> etfs = new java.util.ArrayList<>();
        double turnover = 0, size = 0;
        for (Object[] e : SPOT) {
            if ((int) e[0] != market) continue;
            etfs.add(e);
            turnover += (double) e[5];
            size += (double) e[3];
        }
        int column = field == 4 ? 6 : field == 6 ? 7 : field == 7 ? 3 : 5;
        java.util.Comparator<Object[]> by = java.util.Comparator.comparingDouble(e -> (double) e[column]);
        etfs.sort(asc ? by : by.reversed());
        JsonArray list = new JsonArray();
        double other = 0;
        for (int i = 0; i < etfs.size(); i++) {
            Object[] e = etfs.get(i);
            if (i >= 5) other += (double) (type == 1 ? e[5] : e[3]);
            JsonObject row = new JsonObject();
            row.addProperty("etfcode", (String) e[1]);
            row.addProperty("etfName", (String) e[2]);
            row.addProperty("turnover", (double) e[5]);
            row.addProperty("turnoverPercent", (double) e[5] / turnover);
            row.addProperty("scale", (double) e[3]);
            row.addProperty("scalePercent", (double) e[3] / size);
            row.addProperty("volume", (double) e[6]);
            row.addProperty("totalShares", (double) e[7]);
            row.addProperty("netBuySellValue", (double) e[4]);
            row.addProperty("updateDate", UPDATE_TIME);
            list.add(row);
        }
        double total = type == 1 ? turnover : size;
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.addProperty("totalTurnoverOrScale", total);
        data.addProperty("otherTurnoverOrScale", other);
        data.addProperty("otherTurnoverOrScalePercent", other / total);
        data.addProperty("updateDate", UPDATE_TIME);
        data.addProperty("tradeDate", TRADE_DATE);
        return data;
    }

    /** The futures ETFs: HK (the block's members) and US (the currency list), code and name. */
    static final String[][] FUTURES_HK = {{"E03066", "CSOP Bitcoin Futures ETF"}, {"E03068", "CSOP Ether Futures ETF"}};
    static final String[][] FUTURES_US = {{"NBITO", "ProShares Bitcoin Strategy ETF"}, {"NEETH", "ProShares Ether Strategy ETF"}};

    static final String ETF_DATES = "/currencyfund/cryptocurrency/etfDateList";
    static final String US_CHANGE_RANK = "/currencyfund/cryptocurrency/usChangeRank";

    /** The trade days of the US spot ETFs' closes below, oldest first (the oldest only as a previous close). */
    static final String[] US_DAYS = {"2026-12-11", "2026-12-12", "2026-12-15"};

    /** A US spot ETF's code, name, then per day of US_DAYS its close and volume. */
    static final Object[][] US_CLOSES = {
            {"NIBIT", "iShares Bitcoin Trust", new double[]{50.00, 51.00, 52.53}, new long[]{40_000_000L, 42_000_000L, 45_000_000L}},
            {"NFBTC", "Fidelity Wise Origin Bitcoin Fund", new double[]{80.00, 78.40, 79.18}, new long[]{9_000_000L, 8_000_000L, 7_500_000L}},
            {"NETHA", "iShares Ethereum Trust", new double[]{25.00, 26.00, 25.48}, new long[]{20_000_000L, 21_000_000L, 19_000_000L}},
    };

    /** The brokers' trades in the HK spot ETFs of a product (1 BTC, 2 ETH): name, turnover, volume. */
    static final Object[][] BROKERS_BTC = {
            {"HSBC Broking", 96_000_000d, 9_100_000L}, {"Futu Securities", 88_500_000d, 8_300_000L},
            {"Bright Smart Securities", 61_200_000d, 6_050_000L}, {"Interactive Brokers HK", 54_800_000d, 5_400_000L},
            {"Hang Seng Securities", 41_000_000d, 3_900_000L}, {"Tiger Brokers HK", 37_600_000d, 3_720_000L},
            {"BOCI Securities", 30_100_000d, 2_980_000L}, {"Phillip Securities HK", 22_400_000d, 2_150_000L},
            {"Citi Securities HK", 18_900_000d, 1_800_000L}, {"China Merchants Securities HK", 12_300_000d, 1_190_000L},
            {"Valuable Capital", 8_700_000d, 860_000L}, {"Livermore Holdings", 4_100_000d, 400_000L},
    };
    static final Object[][] BROKERS_ETH = {
            {"Futu Securities", 21_000_000d, 2_600_000L}, {"HSBC Broking", 15_500_000d, 2_900_000L},
            {"Tiger Brokers HK", 6_400_000d, 800_000L},
    };

    static final String FUND_TRACKING = "/cryptocurrency/stockfundTracking";
    static final String FUND_CUMULATIVE = "/cryptocurrency/stockfundCumulative";

    /**
     * Per HK spot ETF (code, product: 1 BTC, 2 ETH, the time of the last figures): its trading
     * days, oldest first: day, the coins it holds, the coin's price (HKD), the day's turnover.
     */
    static final Object[][][] HOLDINGS = {
            {{"E03042", 1, "2026-12-15 18:00:00"},
                    {"2026-12-08", 1000.0, 98_000.0, 50_000_000.0},
                    {"2026-12-09", 1010.0, 99_000.0, 45_000_000.0},
                    {"2026-12-10", 1005.0, 97_500.0, 60_000_000.0},
                    {"2026-12-11", 1025.0, 99_500.0, 52_000_000.0},
                    {"2026-12-14", 1040.0, 100_000.0, 48_000_000.0},
                    {"2026-12-15", 1050.0, 101_000.0, 40_000_000.0}},
    };

    /** The ETF's held days, or null when it holds none. */
    private static Object[][] holdings(String code) {
        for (Object[][] etf : HOLDINGS) {
            if (etf[0][0].equals(code)) return etf;
        }
        return null;
    }

    /**
     * The fund tracking of an ETF (POST {"etfCode"}): per day after the first, newest first, the
     * value of its coins at the day's price, the net buying or selling (the coins added or sold
     * that day at that price) and the turnover.
     */
    static JsonObject fundTracking(String code) {
        Object[][] etf = holdings(code);
        JsonObject data = new JsonObject();
        data.addProperty("etfCode", code);
        data.addProperty("marketType", "1");
        JsonArray list = new JsonArray();
        if (etf != null) {
            data.addProperty("updateDate", (String) etf[0][2]);
            for (int d = etf.length - 1; d >= 2; d--) {
                double coins = (double) etf[d][1];
                double price = (double) etf[d][2];
                JsonObject row = new JsonObject();
                row.addProperty("tradeDate", (String) etf[d][0]);
                row.addProperty("value", String.format(Locale.ROOT, "%.0f", coins * price));
                row.addProperty("netBuySellValue", String.format(Locale.ROOT, "%.0f", (coins - (double) etf[d - 1][1]) * price));
                row.addProperty("turnover", String.format(Locale.ROOT, "%.0f", (double) etf[d][3]));
                list.add(row);
            }
        }
        data.add("list", list);
        return data;
    }

    /**
     * The cumulative buying and selling of an ETF (POST {"etfCode"}) over the spans of 1, 5, 10,
     * 20 and 60 days its days reach: the coins added less those sold and the net value of the
     * days' buying and selling; the product (etfType) names the coin.
     */
    static JsonObject fundCumulative(String code) {
        Object[][] etf = holdings(code);
        JsonObject data = new JsonObject();
        data.addProperty("etfCode", code);
        data.addProperty("marketType", "1");
        data.addProperty("etfType", etf == null ? 0 : (int) etf[0][1]);
        JsonArray list = new JsonArray();
        if (etf != null) {
            int last = etf.length - 1;
            for (int span : new int[]{1, 5, 10, 20, 60}) {
                if (span > last - 1) break;
                double value = 0;
                for (int d = last; d > last - span; d--) {
                    value += ((double) etf[d][1] - (double) etf[d - 1][1]) * (double) etf[d][2];
                }
                JsonObject row = new JsonObject();
                row.addProperty("span", String.valueOf(span));
                row.addProperty("buySellValue", String.format(Locale.ROOT, "%.0f", value));
                row.addProperty("buySellNum", String.format(Locale.ROOT, "%.0f", (double) etf[last][1] - (double) etf[last - span][1]));
                list.add(row);
            }
        }
        data.add("list", list);
        return data;
    }

    /** The users who subscribed to the crypto ETF news. */
    static final Set<String> SUBSCRIBED = ConcurrentHashMap.newKeySet();

    private CryptoEtfStandIn() {
    }

    static final String POSITION_CHANGE = "/cryptocurrency/etfPositionChange";

    /**
     * The market's spot ETFs' holdings change over a span (POST {"marketType"; "currencyType": 0
     * all, 1 the Bitcoin ETFs, 2 the Ether ETFs; "span": days; "sortField": 1 net buying, 2 change
     * of holdings, 3 value (assets); "sortType": 1 ascending, else descending; no sortField: the
     * held order}): each ETF's net buying (the day's net inflow for each day of the span), that as
     * a share of its holdings before (percent) and its assets. The stand-in holds no price change.
     */
    static JsonObject positionChange(JsonObject req) {
        int market = req.has("marketType") ? req.get("marketType").getAsInt() : 1;
        int currency = req.has("currencyType") ? req.get("currencyType").getAsInt() : 0;
        int span = req.has("span") ? req.get("span").getAsInt() : 1;
        java.util.List<double[]> figures = new java.util.ArrayList<>();
        java.util.List<Object[]> etfs = new java.util.ArrayList<>();
        for (Object[] e : SPOT) {
            String name = (String) e[2];
            if ((int) e[0] != market || (currency == 1 && !name.contains("Bitcoin")) || (currency == 2 && !name.contains("Ether"))) continue;
            double net = (double) e[4] * span, value = (double) e[3];
            figures.add(new double[]{net, net / (value - net) * 100, value});
            etfs.add(e);
        }
        Integer[] order = new Integer[etfs.size()];
        for (int i = 0; i < order.length; i++) order[i] = i;
        if (req.has("sortField")) {
            int column = Math.max(1, Math.min(3, req.get("sortField").getAsInt())) - 1;
            java.util.Comparator<Integer> by = java.util.Comparator.comparingDouble(i -> figures.get(i)[column]);
            java.util.Arrays.sort(order, req.has("sortType") && req.get("sortType").getAsInt() == 1 ? by : by.reversed());
        }
        JsonArray list = new JsonArray();
        for (int i : order) {
            double[] f = figures.get(i);
            JsonObject row = new JsonObject();
            row.addProperty("etfcode", (String) etfs.get(i)[1]);
            row.addProperty("etfName", (String) etfs.get(i)[2]);
            row.addProperty("netBuySellValue", String.format(Locale.ROOT, "%.0f", f[0]));
            row.addProperty("changePercent", String.format(Locale.ROOT, "%.2f", f[1]));
            row.addProperty("value", String.format(Locale.ROOT, "%.0f", f[2]));
            row.addProperty("span", String.valueOf(span));
            row.addProperty("updateDate", UPDATE_TIME);
            list.add(row);
        }
        JsonObject data = new JsonObject();
        data.addProperty("currencyType", currency);
        data.addProperty("marketType", market);
        data.addProperty("updateDate", UPDATE_TIME);
        data.add("list", list);
        return data;
    }

    /**
     * The HK spot ETFs' quotes, which the market socket (MarketRdsStandInServer) holds: code, name,
     * previous close, open, high, low, last (HKD), volume; then the coin (1 BTC, 2 ETH), the coins
     * held and the units issued.
     */
    static final Object[][] HK_SPOT_QUOTES = {
            {"E03042", "ChinaAMC Bitcoin ETF", 3.00, 3.01, 3.08, 2.99, 3.05, 3_900_000L, 1, 1050d, 117_000_000d},
            {"E03439", "Harvest Bitcoin Spot ETF", 2.97, 2.96, 2.99, 2.92, 2.94, 1_100_000L, 1, 360d, 41_000_000d},
            {"E03046", "ChinaAMC Ether ETF", 1.01, 1.01, 1.04, 1.00, 1.03, 2_400_000L, 2, 2300d, 40_000_000d},
    };

    /** The coins' prices (USD) the crypto gateway (CryptoCdsStandInServer) holds last on its current exchange: BTC/USDT, ETH/USDT. */
    static final double BTC_USD = 43245.0, ETH_USD = 2290.2;
    /** USD per HKD, the rate the discount line converts the ETFs' prices by. */
    static final double USD_PER_HKD = 0.1281;

    /** The HK spot ETFs' closes (HKD) on the days before the newest, oldest first, and the coins' closes (USD) then. */
    static final String[] HK_DAYS = {"2026-12-11", "2026-12-14", "2026-12-15"};
    static final double[][] HK_CLOSES = {{3.10, 3.02, 3.00}, {2.95, 2.99, 2.97}, {1.00, 1.02, 1.01}};
    static final double[][] COIN_CLOSES = {{44000, 43100, 43000}, {2250, 2300, 2270}};

    static final String HK_PRICE_CHANGE_LIST = "/cryptocurrency/hkPriceChangeList";
    static final String HK_PRICE_CHANGE_TREND = "/cryptocurrency/hkPriceChangeTrend";

    /** The premium (+) or discount (-) in percent of a price (HKD) over the coins behind a unit. */
    static double premium(double priceHkd, double coins, double units, double coinUsd) {
        double value = coins / units * coinUsd;
        return (priceHkd * USD_PER_HKD - value) / value * 100;
    }

    /**
     * The HK spot ETFs of a coin with their premium/discount (POST {"currencyType": 1 BTC, 2 ETH;
     * "tradeDate": yyyy-MM-dd, empty the newest; "sortField": 1 price, 2 change, 3 premium, 4 NAV;
     * "sortType": 1 ascending, else descending}): the day's price, change, premium (changePrice, %)
     * and NAV (HKD a unit), the newest day's turnover and volume.
     */
    static JsonObject hkPriceChangeList(JsonObject req) {
        int coin = req.has("currencyType") ? req.get("currencyType").getAsInt() : 1;
        String date = req.has("tradeDate") ? req.get("tradeDate").getAsString() : "";
        int day = java.util.Arrays.asList(HK_DAYS).indexOf(date);
        int field = req.has("sortField") ? req.get("sortField").getAsInt() : 2;
        boolean asc = req.has("sortType") && req.get("sortType").getAsInt() == 1;
        java.util.List<double[]> figures = new java.util.ArrayList<>();
        java.util.List<Object[]> etfs = new java.util.ArrayList<>();
        for (int i = 0; i < HK_SPOT_QUOTES.length; i++) {
            Object[] e = HK_SPOT_QUOTES[i];
            if ((int) e[8] != coin) continue;
            double coinUsd = day >= 0 ? COIN_CLOSES[coin - 1][day] : coin == 2 ? ETH_USD : BTC_USD;
            double price = day >= 0 ? HK_CLOSES[i][day] : (double) e[6];
            double prev = day > 0 ? HK_CLOSES[i][day - 1] : day == 0 ? price : (double) e[2];
            double nav = (double) e[9] / (double) e[10] * coinUsd / USD_PER_HKD;
            // price, change (%), premium (%), NAV, turnover, volume
            figures.add(new double[]{price, (price / prev - 1) * 100, premium(price, (double) e[9], (double) e[10], coinUsd), nav,
                    price * (long) e[7], (long) e[7]});
            etfs.add(e);
        }
        Integer[] order = new Integer[etfs.size()];
        for (int i = 0; i < order.length; i++) order[i] = i;
        int column = field >= 1 && field <= 6 ? field - 1 : 1;
        java.util.Comparator<Integer> by = java.util.Comparator.comparingDouble(i -> figures.get(i)[column]);
        java.util.Arrays.sort(order, asc ? by : by.reversed());
        JsonArray list = new JsonArray();
        for (int i : order) {
            double[] f = figures.get(i);
            Object[] e = etfs.get(i);
            JsonObject row = new JsonObject();
            row.addProperty("etfCode", (String) e[0]);
            row.addProperty("etfName", (String) e[1]);
            row.addProperty("currencyType", coin);
            row.addProperty("price", Math.round(f[0] * 1000) / 1000.0);
            row.addProperty("chgper", Math.round(f[1] * 100) / 100.0);
            row.addProperty("changePrice", Math.round(f[2] * 100) / 100.0);
            row.addProperty("premiumDiscount", Math.round(f[2] * 100) / 100.0);
            row.addProperty("nav", Math.round(f[3] * 10000) / 10000.0);
            row.addProperty("turnover", Math.round(f[4]));
            row.addProperty("volume", f[5]);
            row.addProperty("etfNum", (double) e[9]);
            row.addProperty("tradeDate", day >= 0 ? HK_DAYS[day] : TRADE_DATE);
            list.add(row);
        }
        JsonObject data = new JsonObject();
        data.addProperty("currencyType", coin);
        data.addProperty("tradeDate", day >= 0 ? HK_DAYS[day] : TRADE_DATE);
        data.add("list", list);
        return data;
    }

    /**
     * A coin's HK spot ETFs' premium lines (GET currencyType 1 BTC, 2 ETH; type 1 the day's
     * minutes, else by day): per ETF its days (type 1: the newest only, whose coins held, units and
     * the coin's pair the app combines with the minute prices), each with the day's premium.
     */
    static JsonObject hkPriceChangeTrend(int coin, int type) {
        JsonArray data = new JsonArray();
        for (int i = 0; i < HK_SPOT_QUOTES.length; i++) {
            Object[] e = HK_SPOT_QUOTES[i];
            if ((int) e[8] != coin) continue;
            JsonArray days = new JsonArray();
            for (int d = type == 1 ? HK_DAYS.length - 1 : 0; d < HK_DAYS.length; d++) {
                JsonObject row = new JsonObject();
                row.addProperty("currencyType", coin);
                row.addProperty("etfCode", (String) e[0]);
                row.addProperty("etfName", (String) e[1]);
                row.addProperty("etfNum", (double) e[9]);
                row.addProperty("totalShares", (double) e[10]);
                row.addProperty("premiumDiscount", Math.round(premium(HK_CLOSES[i][d], (double) e[9], (double) e[10], COIN_CLOSES[coin - 1][d]) * 100) / 100.0);
                row.addProperty("tradeDate", HK_DAYS[d]);
                row.addProperty("transactionPairCode", coin == 2 ? "ETH/USDT" : "BTC/USDT");
                days.add(row);
            }
            JsonObject etf = new JsonObject();
            etf.addProperty("etfCode", (String) e[0]);
            etf.add("list", days);
            data.add(etf);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("result", 1);
        answer.addProperty("msg", "");
        answer.add("data", data);
        return answer;
    }

    static boolean handle(HttpExchange exchange, String path, String body) throws IOException {
        Map<String, String> q = query(exchange.getRequestURI().getRawQuery());
        if (HK_PRICE_CHANGE_LIST.equals(path)) {
            reply(exchange, hkPriceChangeList(body.isEmpty() ? new JsonObject() : com.google.gson.JsonParser.parseString(body).getAsJsonObject()));
            return true;
        }
        if (HK_PRICE_CHANGE_TREND.equals(path)) {
            MarketStandInServer.reply(exchange, 200, hkPriceChangeTrend(parse(q.get("currencyType"), 1), parse(q.get("type"), 1)).toString());
            return true;
        }
        if (POSITION_CHANGE.equals(path)) {
            reply(exchange, positionChange(body.isEmpty() ? new JsonObject() : com.google.gson.JsonParser.parseString(body).getAsJsonObject()));
            return true;
        }
        if (HEAD_INFO.equals(path)) {
            int market = parse(q.get("marketType"), 1);
            double value = 0, net = 0;
            for (Object[] e : SPOT) {
                if ((int) e[0] != market) continue;
                value += (double) e[3];
                net += (double) e[4];
            }
            JsonObject data = new JsonObject();
            data.addProperty("tradeDate", TRADE_DATE);
            data.addProperty("updateDate", UPDATE_TIME);
            data.addProperty("value", String.format(Locale.ROOT, "%.0f", value));
            data.addProperty("netBuySellValue", String.format(Locale.ROOT, "%.0f", net));
            reply(exchange, data);
            return true;
        }
        if (SPOT_CODES.equals(path)) {
            // The spot ETFs' codes of the market asked (0: every market), the list the app keeps
            // to know which stocks get the analysis tab's fund tracking.
            int market = parse(q.get("marketType"), 0);
            JsonArray codes = new JsonArray();
            for (Object[] e : SPOT) {
                if (market == 0 || (int) e[0] == market) codes.add((String) e[1]);
            }
            reply(exchange, codes);
            return true;
        }
        if (US_ANALYSIS.equals(path) || HK_ANALYSIS.equals(path)) {
            JsonObject req = body.isEmpty() ? new JsonObject() : com.google.gson.JsonParser.parseString(body).getAsJsonObject();
            reply(exchange, analysis(US_ANALYSIS.equals(path) ? 2 : 1, req));
            return true;
        }
        if (FUND_TRACKING.equals(path) || FUND_CUMULATIVE.equals(path)) {
            JsonObject req = body.isEmpty() ? new JsonObject() : com.google.gson.JsonParser.parseString(body).getAsJsonObject();
            String code = req.has("etfCode") ? req.get("etfCode").getAsString() : "";
            reply(exchange, FUND_TRACKING.equals(path) ? fundTracking(code) : fundCumulative(code));
            return true;
        }
        if (CURRENCY_LIST.equals(path)) {
            JsonArray list = new JsonArray();
            for (String[] f : FUTURES_US) {
                JsonObject row = new JsonObject();
                row.addProperty("etfCode", f[0]);
                row.addProperty("etfName", f[1]);
                list.add(row);
            }
            reply(exchange, list);
            return true;
        }
        if (SUBSCRIBE_STATE.equals(path)) {
            String uid = q.getOrDefault("uid", "");
            if (parse(q.get("type"), 1) != 1 && !SUBSCRIBED.remove(uid)) {
                SUBSCRIBED.add(uid);
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("result", 1);
            answer.addProperty("msg", "");
            answer.addProperty("data", SUBSCRIBED.contains(uid) ? 1 : 0);
            MarketStandInServer.reply(exchange, 200, answer.toString());
            return true;
        }
        if (ETF_DATES.equals(path)) {
            // the US spot ETFs' trade days, newest first
            JsonArray dates = new JsonArray();
            for (int d = US_DAYS.length - 1; d >= 1; d--) dates.add(US_DAYS[d]);
            reply(exchange, dates);
            return true;
        }
        if (US_CHANGE_RANK.equals(path)) {
            // POST {"sortField": 1 price, 2 change, 3 turnover, 4 volume; "sortType": 1 ascending,
            // else descending; "tradeDate": yyyy-MM-dd, empty for the newest}
            JsonObject req = body.isEmpty() ? new JsonObject() : com.google.gson.JsonParser.parseString(body).getAsJsonObject();
            String date = req.has("tradeDate") ? req.get("tradeDate").getAsString() : "";
            int day = date.isEmpty() ? US_DAYS.length - 1 : java.util.Arrays.asList(US_DAYS).indexOf(date);
            int field = req.has("sortField") ? req.get("sortField").getAsInt() : 2;
            boolean asc = req.has("sortType") && req.get("sortType").getAsInt() == 1;
            java.util.List<double[]> figures = new java.util.ArrayList<>();
            java.util.List<Object[]> etfs = new java.util.ArrayList<>();
            if (day >= 1) {
                for (Object[] e : US_CLOSES) {
                    double[] closes = (double[]) e[2];
                    long volume = ((long[]) e[3])[day];
                    // price, change (%), turnover, volume
                    figures.add(new double[]{closes[day], (closes[day] / closes[day - 1] - 1) * 100, closes[day] * volume, volume});
                    etfs.add(e);
                }
            }
            Integer[] order = new Integer[etfs.size()];
            for (int i = 0; i < order.length; i++) order[i] = i;
            int column = field >= 1 && field <= 4 ? field - 1 : 1;
            java.util.Comparator<Integer> by = java.util.Comparator.comparingDouble(i -> figures.get(i)[column]);
            java.util.Arrays.sort(order, asc ? by : by.reversed());
            JsonArray list = new JsonArray();
            for (int i : order) {
                double[] f = figures.get(i);
                JsonObject row = new JsonObject();
                row.addProperty("eftCode", (String) etfs.get(i)[0]);
                row.addProperty("eftName", (String) etfs.get(i)[1]);
                row.addProperty("tradeDate", US_DAYS[day]);
                row.addProperty("prices", String.format(Locale.ROOT, "%.2f", f[0]));
                row.addProperty("chgper", String.format(Locale.ROOT, "%.2f", f[1]));
                row.addProperty("turnover", String.format(Locale.ROOT, "%.0f", f[2]));
                row.addProperty("volume", String.format(Locale.ROOT, "%.0f", f[3]));
                list.add(row);
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            data.addProperty("total", list.size());
            reply(exchange, data);
            return true;
        }
        if (BLOCK_ITEM_RANK.equals(path) && FUTURES_BLOCK.equals(q.get("blockcode"))) {
            int start = parse(q.get("start"), 0);
            int count = parse(q.get("count"), FUTURES_HK.length);
            JsonArray list = new JsonArray();
            for (int i = start; i < FUTURES_HK.length && i < start + count; i++) {
                JsonArray row = new JsonArray();
                row.add(FUTURES_HK[i][0]);
                row.add(FUTURES_HK[i][1]);
                list.add(row);
            }
            JsonObject data = new JsonObject();
            data.addProperty("total", FUTURES_HK.length);
            data.add("list", list);
            reply(exchange, data);
            return true;
        }
        return false;
    }

    /**
     * The stext of RankCustomStatBrokerTrade: the brokers of the spot ETFs of `product` (1 BTC, 2
     * ETH) with their turnover, its share of all the brokers' turnover (%) and volume, sorted by
     * `org` (1 turnover, 2 share, 3 volume; another value turnover) in the direction `time` (1
     * ascending, else descending), `encd` rows from row `type`.
     */
    static JsonObject brokerRank(Map<String, String> args) {
        Object[][] brokers = parse(args.get("product"), 1) == 2 ? BROKERS_ETH : BROKERS_BTC;
        double total = 0;
        for (Object[] b : brokers) total += (double) b[1];
        int field = parse(args.get("org"), 1);
        java.util.Comparator<Object[]> by = field == 3
                ? java.util.Comparator.comparingLong(b -> (long) b[2])
                : java.util.Comparator.comparingDouble(b -> (double) b[1]);
        java.util.List<Object[]> rows = new java.util.ArrayList<>(java.util.Arrays.asList(brokers));
        rows.sort(parse(args.get("time"), 0) == 1 ? by : by.reversed());
        int start = parse(args.get("type"), 0);
        int count = parse(args.get("encd"), rows.size());
        JsonArray list = new JsonArray();
        for (int i = start; i < rows.size() && i < start + count; i++) {
            Object[] b = rows.get(i);
            JsonObject row = new JsonObject();
            row.addProperty("jjsmc", (String) b[0]);
            row.addProperty("cje", String.format(Locale.ROOT, "%.0f", (double) b[1]));
            row.addProperty("cjezb", String.format(Locale.ROOT, "%.2f", (double) b[1] / total * 100));
            row.addProperty("cjl", String.valueOf(b[2]));
            list.add(row);
        }
        JsonObject data = new JsonObject();
        data.addProperty("date", "20261216");
        data.addProperty("time", "93000");
        data.addProperty("total", String.valueOf(rows.size()));
        data.add("list", list);
        JsonObject stext = new JsonObject();
        stext.addProperty("result", 1);
        stext.addProperty("msg", "");
        stext.add("data", data);
        return stext;
    }

    private static void reply(HttpExchange exchange, JsonElement data) throws IOException {
        JsonObject answer = new JsonObject();
        answer.addProperty("result", 1);
        answer.addProperty("msg", "");
        answer.add("data", data);
        MarketStandInServer.reply(exchange, 200, answer.toString());
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String kv : raw.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) q.put(kv.substring(0, i), URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
        return q;
    }

    private static int parse(String s, int otherwise) {
        try {
            return s == null ? otherwise : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }
}
