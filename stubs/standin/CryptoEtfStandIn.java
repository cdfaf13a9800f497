package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The crypto ETF pages' part of the HTTP stand-in (quotes-more; MarketStandInServer asks it first).
 * It serves only what a run holds: the spot crypto ETFs of each market (1 HK, 2 US) with their
 * assets and the day's net inflow (holdSpot), the futures ETFs (holdFutures: HK the members of
 * block 013215, US the currency list), the ETFs' closes by day (holdClose), the coins' closes
 * (holdCoinClose), the coins an HK spot ETF held by day (holdCoins) and the figures' trade date and
 * update time (holdUpdate). From them it answers the market's head
 * (/currencyfund/cryptocurrency/currencyHeadInfo: the sums of its spot ETFs), the futures codes
 * (/currencyfund/cryptocurrency/currencyList, /jybapp/price/blockItem_rank for that block), the US
 * spot ETFs' trade days and their ranking by a column for a day (/currencyfund/cryptocurrency/etfDateList,
 * usChangeRank) and each user's subscription to the ETF news (/currencyfund/cryptocurrency/userSubscribeState:
 * type 1 reads it, another type turns it over), and for the stock page's analysis tab an HK spot
 * ETF's fund tracking and cumulative buying and selling (/cryptocurrency/stockfundTracking,
 * /stockfundCumulative) from the coins it held each day, and the spot ETFs' codes
 * (/cryptocurrency/getSpotEtfCodeList, which stocks get that section), and for the spot page's
 * analysis section the market's spot ETFs by turnover or size (/cryptocurrency/usEtfAnalysis,
 * /hkEtfAnalysis), its holdings change section and page (/cryptocurrency/etfPositionChange) and
 * the HK spot ETFs' premium or discount (/cryptocurrency/hkPriceChangeList, hkPriceChangeTrend).
 * The ETFs' live quotes come from the market socket (MarketRdsStandInServer), which also ranks
 * the brokers trading the HK spot ETFs (RDS RankCustomStatBrokerTrade, brokerRank).
 */
public final class CryptoEtfStandIn {

    static final String HEAD_INFO = "/currencyfund/cryptocurrency/currencyHeadInfo";
    static final String CURRENCY_LIST = "/currencyfund/cryptocurrency/currencyList";
    static final String SUBSCRIBE_STATE = "/currencyfund/cryptocurrency/userSubscribeState";
    static final String BLOCK_ITEM_RANK = "/jybapp/price/blockItem_rank";
    static final String SPOT_CODES = "/cryptocurrency/getSpotEtfCodeList";
    /** The HK crypto futures ETFs' block. */
    static final String FUTURES_BLOCK = "013215";

    /** A held spot ETF: market, code, name, coin (1 BTC, 2 ETH), assets, net inflow, turnover, volume, units. */
    private static final class Etf {
        final int market;
        final String code;
        final String name;
        final int coin;
        final double assets, net, turnover, volume, units;

        Etf(int market, String code, String name, int coin, double assets, double net, double turnover, double volume, double units) {
            this.market = market;
            this.code = code;
            this.name = name;
            this.coin = coin;
            this.assets = assets;
            this.net = net;
            this.turnover = turnover;
            this.volume = volume;
            this.units = units;
        }
    }

    private final List<Etf> spot = Collections.synchronizedList(new ArrayList<>());
    /** The futures ETFs: market, code, name. */
    private final List<String[]> futures = Collections.synchronizedList(new ArrayList<>());
    /** code -> day -> {close, volume}. */
    private final Map<String, TreeMap<String, double[]>> closes = new ConcurrentHashMap<>();
    /** coin -> day -> close (USD). */
    private final Map<Integer, TreeMap<String, Double>> coinCloses = new ConcurrentHashMap<>();
    /** code -> day -> {coins held, the coin's price (HKD), the day's turnover}. */
    private final Map<String, TreeMap<String, double[]>> coins = new ConcurrentHashMap<>();
    private volatile String tradeDate = "";
    private volatile String updateTime = "";
    /** The users who subscribed to the crypto ETF news. */
    private final Set<String> subscribed = ConcurrentHashMap.newKeySet();

    /**
     * Holds a spot ETF of a market (1 HK, 2 US) on a coin (1 BTC, 2 ETH): its assets, the day's net
     * inflow, turnover and volume, and its units issued.
     */
    public void holdSpot(int market, String code, String name, int coin, double assets, double netInflow,
                         double turnover, double volume, double units) {
        spot.add(new Etf(market, code, name, coin, assets, netInflow, turnover, volume, units));
    }

    /** Holds a futures ETF of a market (1 HK: a member of block 013215; 2 US: the currency list). */
    public void holdFutures(int market, String code, String name) {
        futures.add(new String[]{String.valueOf(market), code, name});
    }

    /** Holds an ETF's close and volume on a trade day (yyyy-MM-dd). */
    public void holdClose(String code, String day, double close, long volume) {
        closes.computeIfAbsent(code, c -> new TreeMap<>()).put(day, new double[]{close, volume});
    }

    /** Holds a coin's (1 BTC, 2 ETH) close in USD on a day (yyyy-MM-dd). */
    public void holdCoinClose(int coin, String day, double usd) {
        coinCloses.computeIfAbsent(coin, c -> new TreeMap<>()).put(day, usd);
    }

    /** Holds the coins an HK spot ETF held on a day (yyyy-MM-dd), the coin's price (HKD) and the day's turnover. */
    public void holdCoins(String code, String day, double held, double coinPriceHkd, double turnover) {
        coins.computeIfAbsent(code, c -> new TreeMap<>()).put(day, new double[]{held, coinPriceHkd, turnover});
    }

    /** Holds the figures' trade date (yyyy-MM-dd) and update time (yyyy-MM-dd HH:mm:ss). */
    public void holdUpdate(String tradeDate, String updateTime) {
        this.tradeDate = tradeDate;
        this.updateTime = updateTime;
    }

    private List<Etf> spot(int market) {
        List<Etf> etfs = new ArrayList<>();
        synchronized (spot) {
            for (Etf e : spot) {
                if (market == 0 || e.market == market) etfs.add(e);
            }
        }
        return etfs;
    }

    private Etf etf(String code) {
        for (Etf e : spot(0)) {
            if (e.code.equals(code)) return e;
        }
        return null;
    }

    static final String US_ANALYSIS = "/cryptocurrency/usEtfAnalysis";
    static final String HK_ANALYSIS = "/cryptocurrency/hkEtfAnalysis";

    /**
     * The analysis of a market's spot ETFs (POST {"analysisType": 1 turnover, else fund size;
     * "sortField": 3 turnover, 4 volume, 6 shares, 7 size; "sortType": 1 ascending, else
     * descending}): each ETF's turnover and size with their shares (fractions) of the market's, the
     * total of the analysed figure and, beyond the first five, the others' sum and share.
     */
    JsonObject analysis(int market, JsonObject req) {
        int type = req.has("analysisType") ? req.get("analysisType").getAsInt() : 1;
        int field = req.has("sortField") ? req.get("sortField").getAsInt() : 3;
        boolean asc = req.has("sortType") && req.get("sortType").getAsInt() == 1;
        List<Etf> etfs = spot(market);
        double turnover = 0, size = 0;
        for (Etf e : etfs) {
            turnover += e.turnover;
            size += e.assets;
        }
        java.util.Comparator<Etf> by = java.util.Comparator.comparingDouble(
                e -> field == 4 ? e.volume : field == 6 ? e.units : field == 7 ? e.assets : e.turnover);
        etfs.sort(asc ? by : by.reversed());
        JsonArray list = new JsonArray();
        double other = 0;
        for (int i = 0; i < etfs.size(); i++) {
            Etf e = etfs.get(i);
            if (i >= 5) other += type == 1 ? e.turnover : e.assets;
            JsonObject row = new JsonObject();
            row.addProperty("etfcode", e.code);
            row.addProperty("etfName", e.name);
            row.addProperty("turnover", e.turnover);
            row.addProperty("turnoverPercent", e.turnover / turnover);
            row.addProperty("scale", e.assets);
            row.addProperty("scalePercent", e.assets / size);
            row.addProperty("volume", e.volume);
            row.addProperty("totalShares", e.units);
            row.addProperty("netBuySellValue", e.net);
            row.addProperty("updateDate", updateTime);
            list.add(row);
        }
        double total = type == 1 ? turnover : size;
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.addProperty("totalTurnoverOrScale", total);
        data.addProperty("otherTurnoverOrScale", other);
        data.addProperty("otherTurnoverOrScalePercent", other / total);
        data.addProperty("updateDate", updateTime);
        data.addProperty("tradeDate", tradeDate);
        return data;
    }

    static final String ETF_DATES = "/currencyfund/cryptocurrency/etfDateList";
    static final String US_CHANGE_RANK = "/currencyfund/cryptocurrency/usChangeRank";

    /** The held days of the US spot ETFs' closes, oldest first. */
    private List<String> usDays() {
        java.util.TreeSet<String> days = new java.util.TreeSet<>();
        for (Etf e : spot(2)) {
            days.addAll(closes.getOrDefault(e.code, new TreeMap<>()).keySet());
        }
        return new ArrayList<>(days);
    }

    static final String FUND_TRACKING = "/cryptocurrency/stockfundTracking";
    static final String FUND_CUMULATIVE = "/cryptocurrency/stockfundCumulative";

    /** The ETF's held days (holdCoins), oldest first: {coins, coin price, turnover} with its day. */
    private List<Map.Entry<String, double[]>> coinDays(String code) {
        return new ArrayList<>(coins.getOrDefault(code, new TreeMap<>()).entrySet());
    }

    /**
     * The fund tracking of an ETF (POST {"etfCode"}): per day after the first, newest first, the
     * value of its coins at the day's price, the net buying or selling (the coins added or sold
     * that day at that price) and the turnover.
     */
    JsonObject fundTracking(String code) {
        List<Map.Entry<String, double[]>> days = coinDays(code);
        JsonObject data = new JsonObject();
        data.addProperty("etfCode", code);
        data.addProperty("marketType", "1");
        JsonArray list = new JsonArray();
        if (!days.isEmpty()) {
            data.addProperty("updateDate", updateTime);
            for (int d = days.size() - 1; d >= 1; d--) {
                double[] day = days.get(d).getValue();
                JsonObject row = new JsonObject();
                row.addProperty("tradeDate", days.get(d).getKey());
                row.addProperty("value", String.format(Locale.ROOT, "%.0f", day[0] * day[1]));
                row.addProperty("netBuySellValue", String.format(Locale.ROOT, "%.0f", (day[0] - days.get(d - 1).getValue()[0]) * day[1]));
                row.addProperty("turnover", String.format(Locale.ROOT, "%.0f", day[2]));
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
    JsonObject fundCumulative(String code) {
        List<Map.Entry<String, double[]>> days = coinDays(code);
        Etf etf = etf(code);
        JsonObject data = new JsonObject();
        data.addProperty("etfCode", code);
        data.addProperty("marketType", "1");
        data.addProperty("etfType", etf == null ? 0 : etf.coin);
        JsonArray list = new JsonArray();
        int last = days.size() - 1;
        for (int span : new int[]{1, 5, 10, 20, 60}) {
            if (span > last) break;
            double value = 0;
            for (int d = last; d > last - span; d--) {
                value += (days.get(d).getValue()[0] - days.get(d - 1).getValue()[0]) * days.get(d).getValue()[1];
            }
            JsonObject row = new JsonObject();
            row.addProperty("span", String.valueOf(span));
            row.addProperty("buySellValue", String.format(Locale.ROOT, "%.0f", value));
            row.addProperty("buySellNum", String.format(Locale.ROOT, "%.0f", days.get(last).getValue()[0] - days.get(last - span).getValue()[0]));
            list.add(row);
        }
        data.add("list", list);
        return data;
    }

    static final String POSITION_CHANGE = "/cryptocurrency/etfPositionChange";

    /**
     * The market's spot ETFs' holdings change over a span (POST {"marketType"; "currencyType": 0
     * all, 1 the Bitcoin ETFs, 2 the Ether ETFs; "span": days; "sortField": 1 net buying, 2 change
     * of holdings, 3 value (assets); "sortType": 1 ascending, else descending; no sortField: the
     * held order}): each ETF's net buying (the day's net inflow for each day of the span), that as
     * a share of its holdings before (percent) and its assets. The stand-in holds no price change.
     */
    JsonObject positionChange(JsonObject req) {
        int market = req.has("marketType") ? req.get("marketType").getAsInt() : 1;
        int currency = req.has("currencyType") ? req.get("currencyType").getAsInt() : 0;
        int span = req.has("span") ? req.get("span").getAsInt() : 1;
        List<double[]> figures = new ArrayList<>();
        List<Etf> etfs = new ArrayList<>();
        for (Etf e : spot(market)) {
            if (currency != 0 && e.coin != currency) continue;
            double net = e.net * span;
            figures.add(new double[]{net, net / (e.assets - net) * 100, e.assets});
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
            row.addProperty("etfcode", etfs.get(i).code);
            row.addProperty("etfName", etfs.get(i).name);
            row.addProperty("netBuySellValue", String.format(Locale.ROOT, "%.0f", f[0]));
            row.addProperty("changePercent", String.format(Locale.ROOT, "%.2f", f[1]));
            row.addProperty("value", String.format(Locale.ROOT, "%.0f", f[2]));
            row.addProperty("span", String.valueOf(span));
            row.addProperty("updateDate", updateTime);
            list.add(row);
        }
        JsonObject data = new JsonObject();
        data.addProperty("currencyType", currency);
        data.addProperty("marketType", market);
        data.addProperty("updateDate", updateTime);
        data.add("list", list);
        return data;
    }

    /** USD per HKD, the rate the discount line converts the ETFs' prices by. */
    static final double USD_PER_HKD = 0.1281;

    static final String HK_PRICE_CHANGE_LIST = "/cryptocurrency/hkPriceChangeList";
    static final String HK_PRICE_CHANGE_TREND = "/cryptocurrency/hkPriceChangeTrend";

    /** The premium (+) or discount (-) in percent of a price (HKD) over the coins behind a unit. */
    static double premium(double priceHkd, double coins, double units, double coinUsd) {
        double value = coins / units * coinUsd;
        return (priceHkd * USD_PER_HKD - value) / value * 100;
    }

    /** The coins an ETF holds: those of its newest held day (holdCoins), 0 without one. */
    private double coinsHeld(String code) {
        TreeMap<String, double[]> days = coins.get(code);
        return days == null || days.isEmpty() ? 0 : days.lastEntry().getValue()[0];
    }

    private double coinClose(int coin, String day) {
        Double usd = coinCloses.getOrDefault(coin, new TreeMap<>()).get(day);
        return usd == null ? 0 : usd;
    }

    /**
     * The HK spot ETFs of a coin with their premium/discount (POST {"currencyType": 1 BTC, 2 ETH;
     * "tradeDate": yyyy-MM-dd, empty the newest held; "sortField": 1 price, 2 change, 3 premium,
     * 4 NAV, 5 turnover, 6 volume; "sortType": 1 ascending, else descending}): each ETF that has a
     * close that day, with the day's price, change from its close before, premium (changePrice, %)
     * and NAV (HKD a unit) from its coins and the coin's close that day, turnover and volume.
     */
    JsonObject hkPriceChangeList(JsonObject req) {
        int coin = req.has("currencyType") ? req.get("currencyType").getAsInt() : 1;
        String date = req.has("tradeDate") ? req.get("tradeDate").getAsString() : "";
        int field = req.has("sortField") ? req.get("sortField").getAsInt() : 2;
        boolean asc = req.has("sortType") && req.get("sortType").getAsInt() == 1;
        List<double[]> figures = new ArrayList<>();
        List<Etf> etfs = new ArrayList<>();
        List<String> dates = new ArrayList<>();
        for (Etf e : spot(1)) {
            TreeMap<String, double[]> days = closes.get(e.code);
            if (e.coin != coin || days == null || days.isEmpty()) continue;
            String day = date.isEmpty() ? days.lastKey() : date;
            double[] close = days.get(day);
            if (close == null) continue;
            Map.Entry<String, double[]> before = days.lowerEntry(day);
            double price = close[0], prev = before == null ? price : before.getValue()[0];
            double coinUsd = coinClose(coin, day);
            double held = coinsHeld(e.code);
            // price, change (%), premium (%), NAV, turnover, volume
            figures.add(new double[]{price, (price / prev - 1) * 100, premium(price, held, e.units, coinUsd),
                    held / e.units * coinUsd / USD_PER_HKD, price * close[1], close[1]});
            etfs.add(e);
            dates.add(day);
        }
        Integer[] order = new Integer[etfs.size()];
        for (int i = 0; i < order.length; i++) order[i] = i;
        int column = field >= 1 && field <= 6 ? field - 1 : 1;
        java.util.Comparator<Integer> by = java.util.Comparator.comparingDouble(i -> figures.get(i)[column]);
        java.util.Arrays.sort(order, asc ? by : by.reversed());
        JsonArray list = new JsonArray();
        for (int i : order) {
            double[] f = figures.get(i);
            Etf e = etfs.get(i);
            JsonObject row = new JsonObject();
            row.addProperty("etfCode", e.code);
            row.addProperty("etfName", e.name);
            row.addProperty("currencyType", coin);
            row.addProperty("price", Math.round(f[0] * 1000) / 1000.0);
            row.addProperty("chgper", Math.round(f[1] * 100) / 100.0);
            row.addProperty("changePrice", Math.round(f[2] * 100) / 100.0);
            row.addProperty("premiumDiscount", Math.round(f[2] * 100) / 100.0);
            row.addProperty("nav", Math.round(f[3] * 10000) / 10000.0);
            row.addProperty("turnover", Math.round(f[4]));
            row.addProperty("volume", f[5]);
            row.addProperty("etfNum", coinsHeld(e.code));
            row.addProperty("tradeDate", dates.get(i));
            list.add(row);
        }
        JsonObject data = new JsonObject();
        data.addProperty("currencyType", coin);
        data.addProperty("tradeDate", dates.isEmpty() ? date : dates.get(0));
        data.add("list", list);
        return data;
    }

    /**
     * A coin's HK spot ETFs' premium lines (GET currencyType 1 BTC, 2 ETH; type 1 the day's
     * minutes, else by day): per ETF its held days (type 1: the newest only, whose coins held, units
     * and the coin's pair the app combines with the minute prices), each with the day's premium.
     */
    JsonObject hkPriceChangeTrend(int coin, int type) {
        JsonArray data = new JsonArray();
        for (Etf e : spot(1)) {
            TreeMap<String, double[]> held = closes.get(e.code);
            if (e.coin != coin || held == null || held.isEmpty()) continue;
            List<String> days = new ArrayList<>(held.keySet());
            JsonArray rows = new JsonArray();
            for (int d = type == 1 ? days.size() - 1 : 0; d < days.size(); d++) {
                String day = days.get(d);
                JsonObject row = new JsonObject();
                row.addProperty("currencyType", coin);
                row.addProperty("etfCode", e.code);
                row.addProperty("etfName", e.name);
                row.addProperty("etfNum", coinsHeld(e.code));
                row.addProperty("totalShares", e.units);
                row.addProperty("premiumDiscount", Math.round(premium(held.get(day)[0], coinsHeld(e.code), e.units, coinClose(coin, day)) * 100) / 100.0);
                row.addProperty("tradeDate", day);
                row.addProperty("transactionPairCode", coin == 2 ? "ETH/USDT" : "BTC/USDT");
                rows.add(row);
            }
            JsonObject etf = new JsonObject();
            etf.addProperty("etfCode", e.code);
            etf.add("list", rows);
            data.add(etf);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("result", 1);
        answer.addProperty("msg", "");
        answer.add("data", data);
        return answer;
    }

    /** The futures ETFs of a market as [code, name]. */
    private List<String[]> futures(int market) {
        List<String[]> list = new ArrayList<>();
        synchronized (futures) {
            for (String[] f : futures) {
                if (f[0].equals(String.valueOf(market))) list.add(new String[]{f[1], f[2]});
            }
        }
        return list;
    }

    boolean handle(HttpExchange exchange, String path, String body) throws IOException {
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
            double value = 0, net = 0;
            for (Etf e : spot(parse(q.get("marketType"), 1))) {
                value += e.assets;
                net += e.net;
            }
            JsonObject data = new JsonObject();
            data.addProperty("tradeDate", tradeDate);
            data.addProperty("updateDate", updateTime);
            data.addProperty("value", String.format(Locale.ROOT, "%.0f", value));
            data.addProperty("netBuySellValue", String.format(Locale.ROOT, "%.0f", net));
            reply(exchange, data);
            return true;
        }
        if (SPOT_CODES.equals(path)) {
            // The spot ETFs' codes of the market asked (0: every market), the list the app keeps
            // to know which stocks get the analysis tab's fund tracking.
            JsonArray codes = new JsonArray();
            for (Etf e : spot(parse(q.get("marketType"), 0))) codes.add(e.code);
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
            for (String[] f : futures(2)) {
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
            if (parse(q.get("type"), 1) != 1 && !subscribed.remove(uid)) {
                subscribed.add(uid);
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("result", 1);
            answer.addProperty("msg", "");
            answer.addProperty("data", subscribed.contains(uid) ? 1 : 0);
            MarketStandInServer.reply(exchange, 200, answer.toString());
            return true;
        }
        if (ETF_DATES.equals(path)) {
            // the US spot ETFs' trade days, newest first (the oldest only as a previous close)
            List<String> days = usDays();
            JsonArray dates = new JsonArray();
            for (int d = days.size() - 1; d >= 1; d--) dates.add(days.get(d));
            reply(exchange, dates);
            return true;
        }
        if (US_CHANGE_RANK.equals(path)) {
            // POST {"sortField": 1 price, 2 change, 3 turnover, 4 volume; "sortType": 1 ascending,
            // else descending; "tradeDate": yyyy-MM-dd, empty for the newest}: the US spot ETFs
            // with a close that day and one before
            JsonObject req = body.isEmpty() ? new JsonObject() : com.google.gson.JsonParser.parseString(body).getAsJsonObject();
            String date = req.has("tradeDate") ? req.get("tradeDate").getAsString() : "";
            List<String> days = usDays();
            String day = date.isEmpty() && !days.isEmpty() ? days.get(days.size() - 1) : date;
            int field = req.has("sortField") ? req.get("sortField").getAsInt() : 2;
            boolean asc = req.has("sortType") && req.get("sortType").getAsInt() == 1;
            List<double[]> figures = new ArrayList<>();
            List<Etf> etfs = new ArrayList<>();
            for (Etf e : spot(2)) {
                TreeMap<String, double[]> held = closes.getOrDefault(e.code, new TreeMap<>());
                Map.Entry<String, double[]> before = held.lowerEntry(day);
                double[] close = held.get(day);
                if (close == null || before == null) continue;
                // price, change (%), turnover, volume
                figures.add(new double[]{close[0], (close[0] / before.getValue()[0] - 1) * 100, close[0] * close[1], close[1]});
                etfs.add(e);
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
                row.addProperty("eftCode", etfs.get(i).code);
                row.addProperty("eftName", etfs.get(i).name);
                row.addProperty("tradeDate", day);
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
            List<String[]> hk = futures(1);
            int start = parse(q.get("start"), 0);
            int count = parse(q.get("count"), hk.size());
            JsonArray list = new JsonArray();
            for (int i = start; i < hk.size() && i < start + count; i++) {
                JsonArray row = new JsonArray();
                row.add(hk.get(i)[0]);
                row.add(hk.get(i)[1]);
                list.add(row);
            }
            JsonObject data = new JsonObject();
            data.addProperty("total", hk.size());
            data.add("list", list);
            reply(exchange, data);
            return true;
        }
        return false;
    }

    /**
     * The stext of RankCustomStatBrokerTrade from the brokers held for the asked product (1 BTC, 2
     * ETH; rows [name, turnover, volume]) at the ranking's date and time: the brokers with their
     * turnover, its share of all the brokers' turnover (%) and volume, sorted by `org` (1 turnover,
     * 2 share, 3 volume; another value turnover) in the direction `time` (1 ascending, else
     * descending), `encd` rows from row `type`.
     */
    static JsonObject brokerRank(Map<String, String> args, List<Object[]> brokers, String date, String time) {
        double total = 0;
        for (Object[] b : brokers) total += (double) b[1];
        int field = parse(args.get("org"), 1);
        java.util.Comparator<Object[]> by = field == 3
                ? java.util.Comparator.comparingLong(b -> (long) b[2])
                : java.util.Comparator.comparingDouble(b -> (double) b[1]);
        List<Object[]> rows = new ArrayList<>(brokers);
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
        data.addProperty("date", date);
        data.addProperty("time", time);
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
