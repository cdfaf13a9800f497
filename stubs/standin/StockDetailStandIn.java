package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * The stock-detail part of the HTTP stand-in: MarketStandInServer asks it before its own paths.
 * It holds the brokers and the stocks each holds (CCASS-style holdings) and answers the broker
 * list (/stockData/getAllBroker), a broker's held stocks one page at a time, sorted as asked
 * (/stockData/getBrokerHoldStockList) and a broker's holding value per day
 * (/stockData/getBrokerHoldChange), a stock's brokers (/stockData/GetBrokerHoldStockProfiling)
 * and its net buying and selling brokers over a span (/stockData/GetBrokerHoldStockChangeRank),
 * a stock's short selling and short positions (/stockselling/stockSellingDaily, /bearPosition),
 * the institutions holding a stock (/stockanalysis/isHKStock, /starAgency, /stockInstitutionList,
 * /stockInstitutionChangeList, us13f /individualstocks/getHoldDateByStockCode),
 * and the ARK funds' trace of the stocks they hold (/arkTracking/ark/GetArkStockList, getArkStockFund,
 * getArkStockTraceNew), the quote tab's reminders of the institutions' moves in a stock (/stockanalysis/stockChangeRemind)
 * and of the brokers' (/northSouthTrack/northSouth/GetStockTrackRemind), the flipper's entries of a stock
 * (/entries/GetStockEntriesInfo), all computed from the held rows.
 */
public final class StockDetailStandIn {

    /** Broker code and name. */
    static final String[][] BROKERS = {
            {"B01234", "Harbour Securities"},
            {"B05678", "Kowloon Brokerage"},
    };

    /**
     * Per broker: stock code, name, shares held, change of shares, value held, change of value,
     * ratio of the issued shares (%), change of the ratio.
     */
    static final Object[][][] HOLDINGS = {
            {{"E00700", "Tencent", 12.0e6, 0.5e6, 4.6e9, 0.19e9, 0.13, 0.005},
                    {"E09988", "Alibaba", 30.0e6, -1.2e6, 2.5e9, -0.10e9, 0.15, -0.006},
                    {"E03690", "Meituan", 8.0e6, 0.0, 1.1e9, 0.0, 0.13, 0.0}},
            {{"E00005", "HSBC", 55.0e6, 2.0e6, 3.6e9, 0.13e9, 0.29, 0.01}},
    };

    /** Per broker: the trading days (yyyy-MM-dd HH:mm:ss) and the value held at each day's close. */
    static final Object[][][] DAILY = {
            {{"2026-12-10 00:00:00", 8.0e9}, {"2026-12-11 00:00:00", 8.1e9}, {"2026-12-14 00:00:00", 8.2e9}},
            {{"2026-12-10 00:00:00", 3.4e9}, {"2026-12-11 00:00:00", 3.5e9}, {"2026-12-14 00:00:00", 3.6e9}},
    };

    private StockDetailStandIn() {
    }

    /** The answer to a stock-detail request (GET ones with their query), or null when the path is not one of them. */
    static String handle(String path, String query, String body) {
        if (path.equals("/tradingring/getStockInfo")) return ahCounterpart(query) != null ? ahCounterpart(query) : stockStatus(query);
        if (path.equals("/us13ftrack/individualstocks/GetBriefInstitutionHold")) return institutionHold(query);
        if (path.equals("/jybapp/F10Service/GetBriefDirectorSenior")) return directors(query);
        if (path.equals("/jybapp/F10Service/GetBriefCompanyIntroduction")) return companyIntroduction(query);
        if (path.equals("/jybapp/F10Service/GetBriefEquityChange")) return equityChanges(query);
        if (path.equals("/jybapp/F10Service/GetBriefSplitMerge")) return splitMerges(query);
        if (path.equals("/jybapp/F10Service/GetBriefDividend")) return dividends(query);
        if (path.equals("/stockanalysis/isHKStock")) return isHKStock(query);
        if (path.equals("/us13ftrack/individualstocks/getHoldDateByStockCode")) return holdDates(query);
        if (path.equals("/arkTracking/ark/GetArkStockList")) return arkStockList();
        if (path.equals("/arkTracking/ark/getArkStockFund")) return arkStockFund(query);
        if (path.equals("/arkTracking/ark/getArkStockTraceNew")) return arkStockTrace(body);
        if (path.startsWith("/equityconcentration/")) return ownership(path.replace("//", "/"), query);
        if (path.equals("/stockanalysis/stockChangeRemind")) return changeReminders(body);
        if (path.equals("/northSouthTrack/northSouth/GetStockTrackRemind")) return trackReminders(query);
        if (path.equals("/entries/GetStockEntriesInfo")) return entries(query);
        return handle(path, body);
    }

    /**
     * The institutions holding a stock (the analysis tab's institution tracking): stock, id, Chinese and English
     * names, type (Chinese, English), shares held, their change, the stake (% of the issued shares), its change,
     * the move (0 unchanged, 1 new, 2 sold out, 3 added, 4 reduced) and the holding date.
     */
    static final Object[][] INSTITUTIONS = {
            {"E00700", "I001", "Harbour Capital", "Harbour Capital", "基金", "Fund", 120.0e6, 5.0e6, 1.25, 0.05, 3, "2026-12-12"},
            {"E00700", "I002", "Kowloon Asset Management", "Kowloon Asset Management", "资产管理", "Asset manager", 80.0e6, -2.0e6, 0.83, -0.02, 4, "2026-12-12"},
            {"E00700", "I003", "Victoria Pension Fund", "Victoria Pension Fund", "退休基金", "Pension fund", 45.0e6, 0.0, 0.47, 0.0, 0, "2026-12-11"},
    };

    /**
     * Ownership concentration (CCASS participants) of the stocks that have it: stock (code without its market
     * letter), trade date, the top 5/10/20 participants' shares, the shares traded, the number of participants,
     * the close and its change (%). The newest day first.
     */
    static final Object[][] OWNERSHIP = {
            {"00700", "2026-12-14", 5.10e9, 6.30e9, 7.20e9, 18.0e6, 742, "421.40", "1.25"},
            {"00700", "2026-12-11", 5.05e9, 6.28e9, 7.19e9, 21.5e6, 738, "416.20", "-0.62"},
            {"00700", "2026-12-10", 5.02e9, 6.25e9, 7.18e9, 16.2e6, 735, "418.80", "0.43"},
            {"00700", "2026-12-09", 4.98e9, 6.21e9, 7.15e9, 19.9e6, 731, "417.00", "-1.10"},
            {"00700", "2026-12-08", 4.95e9, 6.20e9, 7.12e9, 22.4e6, 729, "421.60", "0.86"},
    };

    /** The stock's issued shares, for the participants' stakes. */
    static final double OWNERSHIP_ISSUED = 9.2e9;

    /**
     * The ownership concentration requests (GET equityconcentration/EquityConcentration/...): getAllStockList (the
     * stocks that have it), getStockPublishDate (stockCode: its days), listOfEquityConcentration2 (stockCode,
     * holdingDate, empty for the newest: the days up to it, the chart) and getOcOwnerList (the same: the day and the
     * days 5, 10, 20 and 60 trading days before it, the list; stakes in % of the issued shares, concentration in %
     * of the shares all participants hold).
     */
    private static String ownership(String path, String query) {
        String code = "";
        String date = "";
        for (String pair : query == null ? new String[0] : query.split("&")) {
            if (pair.startsWith("stockCode=")) code = pair.substring(10);
            if (pair.startsWith("holdingDate=")) date = pair.substring(12);
        }
        JsonArray rows = new JsonArray();
        if (path.endsWith("/getAllStockList")) {
            for (Object[] o : OWNERSHIP) {
                if (!rows.contains(new com.google.gson.JsonPrimitive((String) o[0]))) rows.add((String) o[0]);
            }
        }
        List<Object[]> days = new ArrayList<>();
        for (Object[] o : OWNERSHIP) {
            if (o[0].equals(code) && (date.isEmpty() || ((String) o[1]).compareTo(date) <= 0)) days.add(o);
        }
        if (path.endsWith("/getStockPublishDate")) {
            for (Object[] o : days) rows.add((String) o[1]);
        }
        JsonObject data = new JsonObject();
        if (path.endsWith("/listOfEquityConcentration2") || path.endsWith("/getOcOwnerList")) {
            int[] back = path.endsWith("/getOcOwnerList") ? new int[] {0, 5, 10, 20, 60} : null;
            int count = back == null ? days.size() : back.length;
            for (int i = 0; i < count; i++) {
                Object[] o = days.isEmpty() ? null : days.get(Math.min(back == null ? i : back[i], days.size() - 1));
                if (o == null) break;
                double top5 = (Double) o[2], top10 = (Double) o[3], top20 = (Double) o[4];
                JsonObject t = new JsonObject();
                t.addProperty("stockCode", code);
                t.addProperty("tradeDate", (String) o[1]);
                t.addProperty("holdingDate", (String) o[1]);
                t.addProperty("volumeTop5", String.format(Locale.US, "%.0f", top5));
                t.addProperty("volumeTop10", String.format(Locale.US, "%.0f", top10));
                t.addProperty("volumeTop20", String.format(Locale.US, "%.0f", top20));
                t.addProperty("percentTop5", String.format(Locale.US, "%.2f", top5 * 100 / OWNERSHIP_ISSUED));
                t.addProperty("percentTop10", String.format(Locale.US, "%.2f", top10 * 100 / OWNERSHIP_ISSUED));
                t.addProperty("percentTop20", String.format(Locale.US, "%.2f", top20 * 100 / OWNERSHIP_ISSUED));
                t.addProperty("crPercentTop5", String.format(Locale.US, "%.2f", top5 * 100 / (OWNERSHIP_ISSUED * 0.85)));
                t.addProperty("crPercentTop10", String.format(Locale.US, "%.2f", top10 * 100 / (OWNERSHIP_ISSUED * 0.85)));
                t.addProperty("crPercentTop20", String.format(Locale.US, "%.2f", top20 * 100 / (OWNERSHIP_ISSUED * 0.85)));
                t.addProperty("tradeVolume", String.format(Locale.US, "%.0f", (Double) o[5]));
                t.addProperty("participantTotal", String.valueOf(o[6]));
                t.addProperty("closePrice", (String) o[7]);
                t.addProperty("changePercent", (String) o[8]);
                rows.add(t);
            }
            data.add("topList", rows);
            data.addProperty("tradeDate", days.isEmpty() ? "" : (String) days.get(0)[1]);
            return "{\"result\":1,\"msg\":\"\",\"data\":" + data + "}";
        }
        return "{\"result\":1,\"msg\":\"\",\"data\":" + rows + "}";
    }

    /** Whether the stock has institution tracking (GET stockanalysis/isHKStock, stockCode): data 1 when institutions hold it. */
    private static String isHKStock(String query) {
        String code = "";
        for (String pair : query == null ? new String[0] : query.split("&")) {
            if (pair.startsWith("stockCode=")) code = pair.substring(10);
        }
        int held = 0;
        for (Object[] i : INSTITUTIONS) {
            if (i[0].equals(code)) held = 1;
        }
        return "{\"result\":1,\"msg\":\"\",\"data\":" + held + "}";
    }

    /** The star institutions' stakes in the stock (POST stockanalysis/starAgency, stockCode), with their total. */
    private static String starAgency(JsonObject req) {
        String code = req.has("stockCode") ? req.get("stockCode").getAsString() : "";
        JsonArray outs = new JsonArray();
        double total = 0, scale = 0;
        for (Object[] i : INSTITUTIONS) {
            if (!i[0].equals(code)) continue;
            JsonObject o = new JsonObject();
            o.addProperty("id", (String) i[1]);
            o.addProperty("nameCn", (String) i[2]);
            o.addProperty("nameEn", (String) i[3]);
            o.addProperty("percentStock", String.format(Locale.ROOT, "%.2f", (double) i[8]));
            outs.add(o);
            total += (double) i[8];
            scale += (double) i[6];
        }
        JsonObject data = new JsonObject();
        data.addProperty("publishDate", "2026-12-12");
        data.add("starAgencyVoOuts", outs);
        data.addProperty("totalScale", String.format(Locale.ROOT, "%.0f", scale));
        data.addProperty("totalPercent", String.format(Locale.ROOT, "%.2f", total));
        return ok(data);
    }

    /**
     * The institutions holding the stock (POST stockanalysis/stockInstitutionList: stockCode, sortField 0 the
     * shares held / 1 their change, sortType 0 descending / 1 ascending, pageSize).
     */
    private static String institutionList(JsonObject req) {
        String code = req.has("stockCode") ? req.get("stockCode").getAsString() : "";
        // the look-more page (USStockCompanyFollowLookMoreModel) sends the field as sortFiled, and its page as pageNo
        int field = req.has("sortField") ? req.get("sortField").getAsInt() : req.has("sortFiled") ? req.get("sortFiled").getAsInt() : 0;
        boolean asc = req.has("sortType") && req.get("sortType").getAsInt() == 1;
        int size = req.has("pageSize") ? req.get("pageSize").getAsInt() : 10;
        int page = req.has("pageNo") ? Math.max(1, req.get("pageNo").getAsInt()) : 1;
        List<Object[]> rows = new ArrayList<>();
        for (Object[] i : INSTITUTIONS) {
            if (i[0].equals(code)) rows.add(i);
        }
        int col = field == 1 ? 7 : 6;
        rows.sort((a, b) -> asc ? Double.compare((double) a[col], (double) b[col]) : Double.compare((double) b[col], (double) a[col]));
        JsonArray list = new JsonArray();
        for (Object[] i : rows.subList(Math.min((page - 1) * size, rows.size()), Math.min(page * size, rows.size()))) {
            JsonObject o = new JsonObject();
            o.addProperty("id", (String) i[1]);
            o.addProperty("nameCn", (String) i[2]);
            o.addProperty("nameEn", (String) i[3]);
            o.addProperty("institutionTypeChs", (String) i[4]);
            o.addProperty("institutionTypeEn", (String) i[5]);
            o.addProperty("volume", String.format(Locale.ROOT, "%.0f", (double) i[6]));
            o.addProperty("changeVolume", String.format(Locale.ROOT, "%.0f", (double) i[7]));
            o.addProperty("percentStock", String.format(Locale.ROOT, "%.2f", (double) i[8]));
            o.addProperty("changePercentStock", String.format(Locale.ROOT, "%.2f", (double) i[9]));
            o.addProperty("changeType", (int) i[10]);
            o.addProperty("holdDate", (String) i[11]);
            o.addProperty("holdingDate", (String) i[11]);
            list.add(o);
        }
        JsonObject data = new JsonObject();
        data.addProperty("publishDate", "2026-12-12");
        data.add("detailedListOfInstitutionsVoOutList", list);
        return ok(data);
    }

    /**
     * The institutions' filings on the stock (POST stockanalysis/stockInstitutionChangeList: stockCode, changeType
     * the move, empty for all; sortFiled 0 the filing date, 1 the change of shares, 2 the shares held, 3 the change
     * of the stake; sortType 0 descending / 1 ascending; pageNo from 1, pageSize): each institution's latest
     * filing, its holding date as the filing date.
     */
    private static String institutionChanges(JsonObject req) {
        String code = req.has("stockCode") ? req.get("stockCode").getAsString() : "";
        String move = req.has("changeType") ? req.get("changeType").getAsString() : "";
        int field = req.has("sortFiled") ? req.get("sortFiled").getAsInt() : 0;
        boolean asc = req.has("sortType") && req.get("sortType").getAsInt() == 1;
        int size = req.has("pageSize") ? Math.max(1, req.get("pageSize").getAsInt()) : 20;
        int page = req.has("pageNo") ? Math.max(1, req.get("pageNo").getAsInt()) : 1;
        List<Object[]> rows = new ArrayList<>();
        for (Object[] i : INSTITUTIONS) {
            if (i[0].equals(code) && (move.isEmpty() || move.equals(String.valueOf(i[10])))) rows.add(i);
        }
        Comparator<Object[]> order = field == 0 ? Comparator.comparing((Object[] i) -> (String) i[11])
                : Comparator.comparingDouble((Object[] i) -> (double) i[field == 1 ? 7 : field == 2 ? 6 : 9]);
        rows.sort(asc ? order : order.reversed());
        JsonArray list = new JsonArray();
        for (Object[] i : rows.subList(Math.min((page - 1) * size, rows.size()), Math.min(page * size, rows.size()))) {
            JsonObject o = new JsonObject();
            o.addProperty("id", (String) i[1]);
            o.addProperty("nameCn", (String) i[2]);
            o.addProperty("nameEn", (String) i[3]);
            o.addProperty("institutionTypeChs", (String) i[4]);
            o.addProperty("institutionTypeEn", (String) i[5]);
            o.addProperty("volume", String.format(Locale.ROOT, "%.0f", (double) i[6]));
            o.addProperty("volumeChange", String.format(Locale.ROOT, "%.0f", (double) i[7]));
            o.addProperty("percentStock", String.format(Locale.ROOT, "%.2f", (double) i[8]));
            o.addProperty("changePercentStock", String.format(Locale.ROOT, "%.2f", (double) i[9]));
            o.addProperty("changeType", (int) i[10]);
            o.addProperty("holdingDate", (String) i[11]);
            o.addProperty("publishDate", (String) i[11]);
            list.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("detailedListOfInstitutionsVoOutList", list);
        return ok(data);
    }

    /** The holding dates of the institutions' filings on the stock (GET us13f individualstocks/getHoldDateByStockCode, stockCode), newest first. */
    private static String holdDates(String query) {
        String code = "";
        for (String pair : query == null ? new String[0] : query.split("&")) {
            if (pair.startsWith("stockCode=")) code = pair.substring(10);
        }
        java.util.TreeSet<String> dates = new java.util.TreeSet<>(Comparator.reverseOrder());
        for (Object[] i : INSTITUTIONS) {
            if (i[0].equals(code)) dates.add((String) i[11]);
        }
        JsonArray list = new JsonArray();
        dates.forEach(list::add);
        return "{\"result\":1,\"msg\":\"\",\"data\":" + list + "}";
    }

    /**
     * A new stock's step on its way to trading (tradingring/getStockInfo, its stockCode in the
     * query), counted from 1 over offer, offer closes, price set, results, grey market, listing,
     * trading, from the new-stock stand-in's days; no status for a stock it does not hold.
     */
    private static String stockStatus(String query) {
        String code = "";
        for (String pair : query == null ? new String[0] : query.split("&")) {
            if (pair.startsWith("stockCode=")) code = pair.substring(10);
        }
        int[] d = IpoStandIn.days(code);
        JsonObject data = new JsonObject();
        data.addProperty("stockCode", code);
        if (d != null) {
            int now = d[2] < 0 ? 7 : d[2] == 0 ? 6 : d[2] == 1 ? 5 : d[1] <= 0 ? 4 : d[1] == 1 ? 3 : d[0] < 0 ? 2 : 1;
            JsonObject status = new JsonObject();
            status.addProperty("nowIndex", now);
            data.add("stockStatus", status);
        }
        JsonObject out = new JsonObject();
        out.addProperty("result", 1);
        out.add("data", data);
        return out.toString();
    }

    /** An A-share's H-share counterpart: A code to [H code without its market letter, name, invalid (1/0), step]. */
    private static final java.util.Map<String, Object[]> AH_COUNTERPARTS = new java.util.concurrent.ConcurrentHashMap<>();

    /**
     * Holds an A-share's H-share counterpart as getStockInfo gives it (type 2, the A-share's page's
     * A/H icon): its code, name, whether it is no longer valid and its step (nowIndex, as
     * stockStatus counts them).
     */
    public static void holdAhCounterpart(String aCode, String hCode, String hName, boolean invalid, int nowIndex) {
        AH_COUNTERPARTS.put(aCode, new Object[]{hCode, hName, invalid ? 1 : 0, nowIndex});
    }

    /** getStockInfo with type 2 for an A-share whose counterpart is held; else null. */
    private static String ahCounterpart(String query) {
        String code = "";
        boolean ah = false;
        for (String pair : query == null ? new String[0] : query.split("&")) {
            if (pair.startsWith("stockCode=")) code = pair.substring(10);
            if (pair.equals("type=2")) ah = true;
        }
        Object[] held = AH_COUNTERPARTS.get(code);
        if (!ah || held == null) return null;
        JsonObject status = new JsonObject();
        status.addProperty("nowIndex", (Integer) held[3]);
        JsonObject data = new JsonObject();
        data.addProperty("stockCode", (String) held[0]);
        data.addProperty("stockName", (String) held[1]);
        data.addProperty("isInvalid", (Integer) held[2]);
        data.add("stockStatus", status);
        JsonObject out = new JsonObject();
        out.addProperty("result", 1);
        out.add("data", data);
        return out.toString();
    }

    /** The answer to a stock-detail request, or null when the path is not one of them. */
    static String handle(String path, String body) {
        switch (path) {
            case "/stockData/getAllBroker":
                return brokers();
            case "/stockData/getBrokerHoldStockList":
                return holdStocks(JsonParser.parseString(body).getAsJsonObject());
            case "/stockData/getBrokerHoldChange":
                return holdChange(JsonParser.parseString(body).getAsJsonObject());
            case "/stockData/getBrokerHoldStockDetails":
                return holdStockDetails(JsonParser.parseString(body).getAsJsonObject());
            case "/stockanalysis/starAgency":
                return starAgency(JsonParser.parseString(body).getAsJsonObject());
            case "/stockanalysis/stockInstitutionList":
                return institutionList(JsonParser.parseString(body).getAsJsonObject());
            case "/stockanalysis/stockInstitutionChangeList":
                return institutionChanges(JsonParser.parseString(body).getAsJsonObject());
            case "/arkTracking/brokerHold/GetPositionChangeNew":
                return positionChange(JsonParser.parseString(body).getAsJsonObject());
            case "/stockData/GetBrokerHoldStockProfiling":
                return holdProfiling(JsonParser.parseString(body).getAsJsonObject());
            case "/stockData/GetBrokerHoldStockChangeRank":
                return holdChangeRank(JsonParser.parseString(body).getAsJsonObject());
            case "/jybapp/F10Service/HistoryMoneyFlows":
                return historyMoney(JsonParser.parseString(body).getAsJsonObject());
            case "/jybapp/F10Service/ResultDateBeforeNewStockList":
                return waitingToList();
            case "/shareholdertrace/repurchase/stockRepurchaseList":
                return repurchases(JsonParser.parseString(body).getAsJsonObject());
            case "/stockselling/stockSellingDaily":
                return shortSelling(JsonParser.parseString(body).getAsJsonObject(), false);
            case "/stockselling/bearPosition":
                return shortSelling(JsonParser.parseString(body).getAsJsonObject(), true);
            default:
                return null;
        }
    }

    /** The index of the broker (code; null or missing in the request: none), -1 for none. */
    private static int broker(com.google.gson.JsonElement code) {
        if (code == null || code.isJsonNull()) return -1;
        for (int i = 0; i < BROKERS.length; i++) {
            if (BROKERS[i][0].equals(code.getAsString())) return i;
        }
        return -1;
    }

    private static String brokers() {
        JsonArray list = new JsonArray();
        for (String[] b : BROKERS) {
            JsonObject o = new JsonObject();
            o.addProperty("brokerCode", b[0]);
            o.addProperty("name", b[1]);
            list.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("brokerVos", list);
        return ok(data);
    }

    /**
     * The broker's held stocks. The page sends, under the request's field names: date the broker
     * code, isDelay the page (from 1), type the page size, sortId the query type (1 shares,
     * 2 value, 3 ratio), start the sort column (odd: held, even: change, per query type) and
     * count the order (1 ascending).
     */
    private static String holdStocks(JsonObject req) {
        int b = broker(req.get("date"));
        JsonObject data = new JsonObject();
        if (b < 0) {
            data.add("brokerHoldStockListRsVos", new JsonArray());
            return ok(data);
        }
        int page = Math.max(1, req.get("isDelay").getAsInt());
        int size = Math.max(1, req.get("type").getAsInt());
        int sortType = req.get("start").getAsInt();
        boolean asc = req.get("count").getAsInt() == 1;
        // sort types 1..6: held and change of shares, of value, of ratio (HOLDINGS columns 2..7)
        int column = sortType >= 1 && sortType <= 6 ? 1 + sortType : 7;
        List<Object[]> rows = new ArrayList<>(List.of(HOLDINGS[b]));
        Comparator<Object[]> order = Comparator.comparingDouble(r -> (Double) r[column]);
        rows.sort(asc ? order : order.reversed());
        double value = 0;
        double[] max = new double[6];
        for (Object[] r : HOLDINGS[b]) {
            value += (Double) r[4];
            for (int k = 0; k < 6; k++) max[k] = Math.max(max[k], Math.abs((Double) r[2 + k]));
        }
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(rows.size(), page * size); i++) {
            Object[] r = rows.get(i);
            JsonObject o = new JsonObject();
            o.addProperty("code", (String) r[0]);
            o.addProperty("stockName", (String) r[1]);
            o.addProperty("holdNum", (Double) r[2]);
            o.addProperty("changeNum", (Double) r[3]);
            o.addProperty("holdValue", (Double) r[4]);
            o.addProperty("changeValue", (Double) r[5]);
            o.addProperty("holdRatio", (Double) r[6]);
            o.addProperty("changeRatio", (Double) r[7]);
            list.add(o);
        }
        data.addProperty("marketValue", value);
        data.addProperty("num", HOLDINGS[b].length);
        data.addProperty("updateTime", (String) DAILY[b][DAILY[b].length - 1][0]);
        data.addProperty("maxHoldNum", max[0]);
        data.addProperty("maxChangeNum", max[1]);
        data.addProperty("maxHoldValue", max[2]);
        data.addProperty("maxChangeValue", max[3]);
        data.addProperty("maxHoldRatio", max[4]);
        data.addProperty("maxChangeRatio", max[5]);
        data.add("brokerHoldStockListRsVos", list);
        return ok(data);
    }

    /** The broker's (code) value held per day, with the change from the day before (%). */
    private static String holdChange(JsonObject req) {
        int b = broker(req.get("code"));
        JsonObject data = new JsonObject();
        JsonArray list = new JsonArray();
        if (b >= 0) {
            for (int i = 0; i < DAILY[b].length; i++) {
                double v = (Double) DAILY[b][i][1];
                JsonObject o = new JsonObject();
                o.addProperty("tradeDate", (String) DAILY[b][i][0]);
                o.addProperty("holdValue", String.valueOf(v));
                o.addProperty("changeRatio", i == 0 ? "0" : String.valueOf((v / (Double) DAILY[b][i - 1][1] - 1) * 100));
                list.add(o);
            }
            data.addProperty("updateTime", (String) DAILY[b][DAILY[b].length - 1][0]);
        }
        data.add("brokerHoldChangeRsVo", list);
        return ok(data);
    }

    /**
     * The quote tab's reminder bar: the institutions' latest moves in the stock (POST stockCode), one reminder
     * each for the held institutions that moved (new, sold out, added, reduced), the latest filing first.
     */
    private static String changeReminders(String body) {
        String code = JsonParser.parseString(body).getAsJsonObject().get("stockCode").getAsString();
        String[] moves = {"", "opened a position of", "sold out of", "added", "reduced"};
        List<Object[]> rows = new ArrayList<>();
        for (Object[] i : INSTITUTIONS) {
            if (i[0].equals(code) && (int) i[10] != 0) rows.add(i);
        }
        rows.sort(Comparator.comparing((Object[] i) -> (String) i[11]).reversed());
        JsonArray list = new JsonArray();
        for (Object[] i : rows) {
            JsonObject o = new JsonObject();
            o.addProperty("institutionId", (String) i[1]);
            o.addProperty("institutionName", (String) i[3]);
            o.addProperty("title", (String) i[3]);
            o.addProperty("content", String.format(Locale.ROOT, "%s %s %,.0f shares on %s, holding %.2f%%", i[3],
                    moves[(int) i[10]], Math.abs((double) i[7]), i[11], (double) i[8]));
            o.addProperty("startTime", (String) i[11]);
            o.addProperty("subType", "Institution");
            list.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("changeVoList", list);
        return ok(data);
    }

    /**
     * The quote tab's tracking reminders of a stock (GET /northSouthTrack/northSouth/GetStockTrackRemind, code): a
     * "Broker" group with each held broker whose holding of the stock changed (added or reduced, the shares and
     * the stake it now holds); no group when none did.
     */
    private static String trackReminders(String query) {
        String code = "";
        for (String pair : query == null ? new String[0] : query.split("&")) {
            if (pair.startsWith("code=")) code = pair.substring(5);
        }
        JsonArray list = new JsonArray();
        for (int b = 0; b < BROKERS.length; b++) {
            for (Object[] h : HOLDINGS[b]) {
                if (!h[0].equals(code) || (double) h[3] == 0) continue;
                JsonObject o = new JsonObject();
                o.addProperty("trackType", "Broker");
                o.addProperty("trackTtitle", BROKERS[b][1]);
                o.addProperty("trackMessage", String.format(Locale.ROOT, "%s %s %,.0f shares of %s, holding %.2f%%", BROKERS[b][1],
                        (double) h[3] > 0 ? "added" : "reduced", Math.abs((double) h[3]), h[1], (double) h[6]));
                list.add(o);
            }
        }
        JsonArray groups = new JsonArray();
        if (list.size() > 0) {
            JsonObject group = new JsonObject();
            group.addProperty("remindType", "Broker");
            group.add("remindLists", list);
            groups.add(group);
        }
        JsonObject data = new JsonObject();
        data.addProperty("code", code);
        data.add("trackRemind2Vos", groups);
        return ok(data);
    }

    private static String ok(JsonObject data) {
        return "{\"result\":1,\"msg\":\"\",\"data\":" + data + "}";
    }

    /**
     * A broker's holding of a stock on each of its trading days, newest first. The detail page
     * sends the broker under code and the stock under date (the view model's parameter order).
     * The shares held move by the row's change of shares each day, up to today's holding; the
     * close is today's value per share and the ratio follows the shares held.
     */
    private static String holdStockDetails(JsonObject req) {
        int b = broker(req.get("code"));
        String stock = req.get("date").isJsonNull() ? "" : req.get("date").getAsString();
        JsonObject data = new JsonObject();
        JsonArray list = new JsonArray();
        for (Object[] r : b < 0 ? new Object[0][] : HOLDINGS[b]) {
            if (!r[0].equals(stock)) continue;
            double shares = (Double) r[2], change = (Double) r[3], ratio = (Double) r[6];
            String close = String.format(java.util.Locale.ROOT, "%.2f", (Double) r[4] / shares);
            for (int i = DAILY[b].length - 1; i >= 0; i--) {
                double held = shares - change * (DAILY[b].length - 1 - i);
                JsonObject o = new JsonObject();
                o.addProperty("tradeDate", ((String) DAILY[b][i][0]).substring(0, 10));
                o.addProperty("holdstockamount", String.valueOf(held));
                o.addProperty("netChange", String.valueOf(i == 0 ? 0 : change));
                o.addProperty("percentage", ratio * held / shares);
                o.addProperty("closePrice", close);
                list.add(o);
            }
            data.addProperty("updateTime", ((String) DAILY[b][DAILY[b].length - 1][0]).substring(0, 10));
        }
        data.add("brokerHoldStockDetailsRsVos", list);
        return ok(data);
    }

    // ---- the analysis tab's broker holdings (StockTrackView): /stockData/GetBrokerHoldStockProfiling ----

    /**
     * The brokers holding a stock (stockCode), computed from the held rows: each broker's shares,
     * value and ratio with their changes, the brokers' total ratio, each column's largest absolute
     * value and the last day held. The tracking view sends, under the request's field names (its
     * presenter's parameter order): pageNo the shown column (1 shares, 2 value, 3 ratio), pagesize
     * the span in days (the held change is the only one, whatever the span), sortId the sort column
     * (1 shares, 2 their change, 3 value, 4 its change, 5 ratio, 6 its change), asc the order (0
     * largest first, 1 smallest first), fatype the page (from 1) and isDelay the page size.
     */
    private static String holdProfiling(JsonObject req) {
        String code = req.get("stockCode").getAsString();
        int sortId = req.get("sortId").getAsInt();
        boolean smallestFirst = req.get("asc").getAsInt() == 1;
        int page = Math.max(1, req.get("fatype").getAsInt());
        int size = Math.max(1, req.get("isDelay").getAsInt());
        List<Object[]> rows = new ArrayList<>(); // broker index, holding row
        for (int b = 0; b < HOLDINGS.length; b++) {
            for (Object[] r : HOLDINGS[b]) {
                if (r[0].equals(code)) rows.add(new Object[]{b, r});
            }
        }
        int column = new int[]{2, 3, 4, 5, 6, 7}[Math.min(6, Math.max(1, sortId)) - 1];
        Comparator<Object[]> order = Comparator.comparingDouble(o -> (Double) ((Object[]) o[1])[column]);
        rows.sort(smallestFirst ? order : order.reversed());
        double[] max = new double[6];
        double total = 0;
        String day = "";
        JsonArray list = new JsonArray();
        for (int i = 0; i < rows.size(); i++) {
            int b = (Integer) rows.get(i)[0];
            Object[] r = (Object[]) rows.get(i)[1];
            for (int c = 0; c < 6; c++) max[c] = Math.max(max[c], Math.abs((Double) r[c + 2]));
            total += (Double) r[6];
            String last = ((String) DAILY[b][DAILY[b].length - 1][0]).substring(0, 10).replace("-", "");
            if (last.compareTo(day) > 0) day = last;
            if (i < (page - 1) * size || i >= page * size) continue;
            JsonObject o = new JsonObject();
            o.addProperty("brokerCode", BROKERS[b][0]);
            o.addProperty("name", BROKERS[b][1]);
            o.addProperty("quantity", String.valueOf(r[2]));
            o.addProperty("quantityChange", String.valueOf(r[3]));
            o.addProperty("holdValue", String.valueOf(r[4]));
            o.addProperty("changeValue", String.valueOf(r[5]));
            o.addProperty("percentage", String.valueOf(r[6]));
            o.addProperty("percentageChange", String.valueOf(r[7]));
            list.add(o);
        }
        JsonObject data = new JsonObject();
        data.addProperty("code", code);
        data.addProperty("date", day);
        data.addProperty("allPercentage", String.valueOf(total));
        String[] names = {"maxQuantity", "maxQuantityChange", "maxHoldValue", "maxChangeValue", "maxPercentage", "maxPercentageChange"};
        for (int c = 0; c < 6; c++) data.addProperty(names[c], String.valueOf(max[c]));
        data.add("list", list);
        return ok(data);
    }

    /**
     * The brokers that added most to (netBuy) and cut most from (netSell) their holding of a stock
     * (code) over a span of trading days, largest first. The tracking view sends the span (1, 5,
     * 20, 60) under StockShare and how many brokers a side under Isdelay (its call's order). A
     * broker's shares move by its held change each held day (as the broker detail's days do), so
     * the net change is the change times the days the span reaches; the ratio before the span
     * follows the shares held then.
     */
    private static String holdChangeRank(JsonObject req) {
        String code = req.get("code").getAsString();
        int span = Math.max(1, req.get("StockShare").getAsInt());
        int count = Math.max(1, req.get("Isdelay").getAsInt());
        List<JsonObject> buy = new ArrayList<>();
        List<JsonObject> sell = new ArrayList<>();
        String day = "";
        for (int b = 0; b < HOLDINGS.length; b++) {
            for (Object[] r : HOLDINGS[b]) {
                if (!r[0].equals(code)) continue;
                double shares = (Double) r[2], ratio = (Double) r[6];
                double net = (Double) r[3] * Math.min(span, DAILY[b].length - 1);
                String last = ((String) DAILY[b][DAILY[b].length - 1][0]).substring(0, 10).replace("-", "");
                if (last.compareTo(day) > 0) day = last;
                if (net == 0) continue;
                JsonObject o = new JsonObject();
                o.addProperty("brokerCode", BROKERS[b][0]);
                o.addProperty("name", BROKERS[b][1]);
                o.addProperty("netChange", (long) net);
                o.addProperty("percentage", ratio);
                o.addProperty("lastPercentage", ratio * (shares - net) / shares);
                (net > 0 ? buy : sell).add(o);
            }
        }
        Comparator<JsonObject> largest = Comparator.comparingDouble(o -> -Math.abs(o.get("netChange").getAsDouble()));
        buy.sort(largest);
        sell.sort(largest);
        JsonArray netBuy = new JsonArray();
        JsonArray netSell = new JsonArray();
        buy.stream().limit(count).forEach(netBuy::add);
        sell.stream().limit(count).forEach(netSell::add);
        JsonObject list = new JsonObject();
        list.add("netBuy", netBuy);
        list.add("netSell", netSell);
        JsonObject data = new JsonObject();
        data.addProperty("date", day);
        data.add("list", list);
        return ok(data);
    }

    // ---- holding moves (StockCCYDActivity): /arkTracking/brokerHold/GetPositionChangeNew ----

    /**
     * Per stock: the moves of its shares between brokers: publish date, kind (1 transfer, 2
     * deposit, 5 withdrawal), receiving broker (code, name), giving broker (code, name; none for
     * deposits and withdrawals), shares, ratio of the issued shares (%).
     */
    static final Object[][] POSITION_MOVES = {
            {"E00700", "2026-12-14", 1, "B01234", "Harbour Securities", "B05678", "Kowloon Brokerage", 2.0e6, 0.021},
            {"E00700", "2026-12-11", 2, "B05678", "Kowloon Brokerage", "", "", 1.2e6, 0.013},
            {"E00700", "2026-12-10", 5, "B01234", "Harbour Securities", "", "", 0.5e6, 0.005},
            {"E00700", "2022-06-02", 1, "B05678", "Kowloon Brokerage", "B01234", "Harbour Securities", 0.9e6, 0.010},
    };

    /**
     * A stock's (code) holding moves published from startDate to date (yyyy-MM-dd), newest first,
     * with the largest ratio of each kind (transfers' both sides, deposits, withdrawals).
     */
    private static String positionChange(JsonObject req) {
        String code = req.get("code").getAsString();
        String from = req.get("startDate").getAsString();
        String to = req.get("date").getAsString();
        double[] max = new double[4]; // transfer in, deposit, withdrawal, transfer out
        JsonArray list = new JsonArray();
        for (Object[] m : POSITION_MOVES) {
            String day = (String) m[1];
            if (!m[0].equals(code) || day.compareTo(from) < 0 || day.compareTo(to) > 0) continue;
            int kind = (Integer) m[2];
            double qty = (Double) m[7], per = (Double) m[8];
            JsonObject o = new JsonObject();
            o.addProperty("publishDate", day);
            o.addProperty("dataType", kind);
            o.addProperty("toBrokerCode", (String) m[3]);
            o.addProperty("toTraderName", (String) m[4]);
            o.addProperty("dayQty", String.valueOf(qty));
            o.addProperty("dayPer", String.valueOf(per));
            if (kind == 1) {
                o.addProperty("fromBrokerCode", (String) m[5]);
                o.addProperty("fromTraderName", (String) m[6]);
                o.addProperty("fromDayQty", String.valueOf(-qty));
                o.addProperty("fromDayPer", String.valueOf(-per));
                max[3] = Math.max(max[3], per);
            }
            int slot = kind == 2 ? 1 : kind == 5 ? 2 : 0;
            max[slot] = Math.max(max[slot], per);
            list.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.addProperty("maxDayPer", String.valueOf(max[0]));
        data.addProperty("maxInDayPer", String.valueOf(max[1]));
        data.addProperty("maxCarryDayPer", String.valueOf(max[2]));
        data.addProperty("maxFromDayPer", String.valueOf(max[3]));
        return ok(data);
    }

    // ---- the stock page's sweep/dump ranks (MarketViewKTUtils rows): RDS RankItemSHZP ----

    /**
     * Per stock (code) and kind (1 sweep, 2 dump): the brokers' trades: broker code, name, times,
     * shares, average price.
     */
    static final Object[][] SHZP = {
            {"E00700", 1, new Object[][]{{"B01234", "Harbour Securities", 12, 1.5e6, 383.2}, {"B05678", "Kowloon Brokerage", 7, 0.8e6, 382.5}}},
            {"E00700", 2, new Object[][]{{"B05678", "Kowloon Brokerage", 5, 0.6e6, 381.9}}},
            {"E00005", 1, new Object[][]{{"B01234", "Harbour Securities", 9, 2.0e6, 64.2}}},
            {"E00005", 2, new Object[][]{{"B01234", "Harbour Securities", 4, 3.1e6, 63.9}, {"B05678", "Kowloon Brokerage", 3, 1.2e6, 64.0}}},
    };

    /**
     * The stext of RankMarketSHZP: the market's stocks by their brokers' sweep (market 1) or dump
     * (2) trades summed over the brokers above, sorted by sortid (33 trades, 34 shares, 35 amount,
     * 38 average price, 6 price, 16 change; asc 1: smallest first), count rows from start; each
     * row is [code, name, trades, shares, amount, price, change %, -, -, average price], the price
     * and change from the quote stand-in's stock.
     */
    static JsonObject marketShzp(java.util.Map<String, String> args,
                                 java.util.function.Function<String, MarketRdsStandInServer.Stock> quotes) {
        int kind = Integer.parseInt(args.getOrDefault("market", "1"));
        java.util.Map<String, double[]> sums = new java.util.LinkedHashMap<>();
        for (Object[] s : SHZP) {
            if ((Integer) s[1] != kind || quotes.apply((String) s[0]) == null) continue;
            double[] sum = sums.computeIfAbsent((String) s[0], c -> new double[3]);
            for (Object[] r : (Object[][]) s[2]) {
                sum[0] += (Integer) r[2];
                sum[1] += (Double) r[3];
                sum[2] += (Double) r[3] * (Double) r[4];
            }
        }
        List<Object[]> rows = new ArrayList<>();
        for (java.util.Map.Entry<String, double[]> e : sums.entrySet()) {
            MarketRdsStandInServer.Stock q = quotes.apply(e.getKey());
            double[] sum = e.getValue();
            rows.add(new Object[]{q, sum[0], sum[1], sum[2], q.last, q.changePercent(), sum[2] / sum[1]});
        }
        int sortid = Integer.parseInt(args.getOrDefault("sortid", "34"));
        int column = sortid == 33 ? 1 : sortid == 35 ? 3 : sortid == 38 ? 6 : sortid == 6 ? 4 : sortid == 16 ? 5 : 2;
        Comparator<Object[]> order = Comparator.comparingDouble(r -> (Double) r[column]);
        rows.sort("1".equals(args.get("asc")) ? order : order.reversed());
        int start = Integer.parseInt(args.getOrDefault("start", "0"));
        int count = Integer.parseInt(args.getOrDefault("count", String.valueOf(rows.size())));
        JsonArray list = new JsonArray();
        for (int i = start; i < rows.size() && i < start + count; i++) {
            Object[] r = rows.get(i);
            MarketRdsStandInServer.Stock q = (MarketRdsStandInServer.Stock) r[0];
            JsonArray row = new JsonArray();
            row.add(q.code);
            row.add(q.name);
            row.add(String.format(java.util.Locale.ROOT, "%.0f", (Double) r[1]));
            row.add(String.format(java.util.Locale.ROOT, "%.0f", (Double) r[2]));
            row.add(String.format(java.util.Locale.ROOT, "%.0f", (Double) r[3]));
            row.add(String.format(java.util.Locale.ROOT, "%.3f", (Double) r[4]));
            row.add(String.format(java.util.Locale.ROOT, "%.2f", (Double) r[5]));
            row.add("");
            row.add("");
            row.add(String.format(java.util.Locale.ROOT, "%.3f", (Double) r[6]));
            list.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.addProperty("date", 20261214);
        data.addProperty("time", 160000);
        data.addProperty("total", rows.size());
        JsonObject stext = new JsonObject();
        stext.addProperty("result", 1);
        stext.addProperty("msg", "");
        stext.add("data", data);
        return stext;
    }

    /**
     * A stock's buying and selling brokers today (RDS ItemBrokerStatisticsData): the brokers'
     * sweep (buy) and dump (sell) trades held in SHZP as rows [name, shares, trades], with the day
     * and time of the data and the listed brokers' shares as a part of the day's volume (%) when the
     * quote stand-in holds the stock. The tracking view sends its request id under code and the
     * stock under market (its presenter's order).
     */
    static JsonObject brokerStatistics(java.util.Map<String, String> args,
                                       java.util.function.Function<String, MarketRdsStandInServer.Stock> stocks) {
        String code = args.getOrDefault("market", "");
        JsonArray buy = new JsonArray();
        JsonArray sell = new JsonArray();
        double shares = 0;
        for (Object[] s : SHZP) {
            if (!s[0].equals(code)) continue;
            for (Object[] r : (Object[][]) s[2]) {
                JsonArray row = new JsonArray();
                row.add((String) r[1]);
                row.add(String.format(java.util.Locale.ROOT, "%.0f", (Double) r[3]));
                row.add(String.valueOf(r[2]));
                ((Integer) s[1] == 1 ? buy : sell).add(row);
                shares += (Double) r[3];
            }
        }
        MarketRdsStandInServer.Stock stock = stocks.apply(code);
        JsonObject info = new JsonObject();
        info.addProperty("date", "20261214");
        info.addProperty("time", 160000);
        info.addProperty("zql", stock == null || stock.volume == 0 ? "--"
                : String.format(java.util.Locale.ROOT, "%.2f", shares * 100 / stock.volume));
        JsonObject data = new JsonObject();
        data.add("info", info);
        data.add("buy", buy);
        data.add("sell", sell);
        JsonObject stext = new JsonObject();
        stext.addProperty("result", 1);
        stext.addProperty("msg", "");
        stext.add("data", data);
        return stext;
    }

    /**
     * The stext of RankItemSHZP: the brokers' sweep (market 1) or dump (2) trades in the stock
     * (onlyflag), by amount (shares x average price), largest first (asc 1: smallest), count rows
     * from start; each row is [code, name, times, shares, amount, average price].
     */
    static JsonObject itemShzp(java.util.Map<String, String> args) {
        String code = args.getOrDefault("onlyflag", "");
        int kind = Integer.parseInt(args.getOrDefault("market", "1"));
        List<Object[]> rows = new ArrayList<>();
        for (Object[] s : SHZP) {
            if (s[0].equals(code) && (Integer) s[1] == kind) rows.addAll(List.of((Object[][]) s[2]));
        }
        Comparator<Object[]> byAmount = Comparator.comparingDouble(r -> (Double) r[3] * (Double) r[4]);
        rows.sort("1".equals(args.get("asc")) ? byAmount : byAmount.reversed());
        int start = Integer.parseInt(args.getOrDefault("start", "0"));
        int count = Integer.parseInt(args.getOrDefault("count", String.valueOf(rows.size())));
        JsonArray list = new JsonArray();
        for (int i = start; i < rows.size() && i < start + count; i++) {
            Object[] r = rows.get(i);
            JsonArray row = new JsonArray();
            row.add((String) r[0]);
            row.add((String) r[1]);
            row.add(String.valueOf(r[2]));
            row.add(String.format(java.util.Locale.ROOT, "%.0f", (Double) r[3]));
            row.add(String.format(java.util.Locale.ROOT, "%.0f", (Double) r[3] * (Double) r[4]));
            row.add(String.valueOf(r[4]));
            list.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.addProperty("date", 20261214);
        data.addProperty("time", 160000);
        data.addProperty("total", rows.size());
        JsonObject stext = new JsonObject();
        stext.addProperty("result", 1);
        stext.addProperty("msg", "");
        stext.add("data", data);
        return stext;
    }

    // ---- a stock's order book (the order page's bid/ask rows, CommBidAskPriceAdapter): RDS ItemRP's que ----

    /** Per stock: its bid levels and ask levels, best first, each [price, volume, orders]. */
    static final Object[][] BOOKS = {
            {"E00700", new double[][]{{387.8, 12000, 8}, {387.6, 30500, 15}, {387.4, 8200, 4}, {387.2, 41000, 22}, {387.0, 96000, 40}},
                    new double[][]{{388.0, 5400, 3}, {388.2, 22000, 11}, {388.4, 17300, 9}, {388.6, 6100, 2}, {388.8, 53000, 19}}},
    };

    /**
     * ItemRP's que of a stock held in BOOKS (b the bids, s the asks, each level [price, volume,
     * orders]) is added to the reply's data; a stock without a book gets an empty que (no levels).
     */
    static void addOrderBook(JsonObject data, String code) {
        JsonObject que = new JsonObject();
        que.add("b", new JsonArray());
        que.add("s", new JsonArray());
        for (Object[] book : BOOKS) {
            if (!book[0].equals(code)) continue;
            que.add("b", levels((double[][]) book[1]));
            que.add("s", levels((double[][]) book[2]));
        }
        data.add("que", que);
    }

    private static JsonArray levels(double[][] rows) {
        JsonArray list = new JsonArray();
        for (double[] r : rows) {
            JsonArray level = new JsonArray();
            for (double v : r) level.add(v);
            list.add(level);
        }
        return list;
    }

    /**
     * The new stocks not yet listed (ResultDateBeforeNewStockList): the new-stock stand-in's Hong
     * Kong stocks whose listing day is after today, under their temporary code with no code yet.
     */
    private static String waitingToList() {
        JsonArray data = new JsonArray();
        for (String[] s : IpoStandIn.hkWaitingToList()) {
            JsonObject row = new JsonObject();
            row.addProperty("code", "");
            row.addProperty("tmpCode", s[0]);
            row.addProperty("name", s[1]);
            row.addProperty("eName", s[1]);
            data.add(row);
        }
        JsonObject o = new JsonObject();
        o.addProperty("result", 1);
        o.addProperty("msg", "");
        o.add("data", data);
        return o.toString();
    }

    // ---- a warrant's street goods (StockStreetGoodFragment): RDS ItemHisStreetGoods ----

    /**
     * Per warrant: code, shares issued, then per trading day (oldest first) date, shares traded,
     * price, shares bought and their average price, shares sold and their average price, and the
     * shares in the street (held by investors) at the day's close.
     */
    static final Object[][] STREET_GOODS = {
            {"E12345", 100_000_000d, new double[][]{
                    {20261201, 8_000_000, 0.210, 3_000_000, 0.205, 5_000_000, 0.214, 22_000_000},
                    {20261202, 6_500_000, 0.230, 2_500_000, 0.228, 4_000_000, 0.232, 23_500_000},
                    {20261203, 9_200_000, 0.250, 4_200_000, 0.248, 5_000_000, 0.251, 24_300_000},
                    {20261204, 5_100_000, 0.240, 3_100_000, 0.241, 2_000_000, 0.239, 23_300_000},
                    {20261207, 7_700_000, 0.260, 2_700_000, 0.257, 5_000_000, 0.262, 25_600_000},
                    {20261208, 4_400_000, 0.270, 1_400_000, 0.268, 3_000_000, 0.271, 27_200_000},
                    {20261209, 8_800_000, 0.255, 5_800_000, 0.254, 3_000_000, 0.257, 24_400_000},
                    {20261210, 6_000_000, 0.280, 2_000_000, 0.279, 4_000_000, 0.282, 26_400_000}}},
    };

    /**
     * The stext of ItemHisStreetGoods: the last itemrange days of the warrant (code), oldest first,
     * each [date, volume, turnover, price, bought, avg buy, sold, avg sell, issued, street, street
     * ratio %], the turnover and the ratio computed from the held figures.
     */
    static JsonObject streetGoods(java.util.Map<String, String> args) {
        String code = args.getOrDefault("code", "");
        int range = Integer.parseInt(args.getOrDefault("itemrange", "60"));
        JsonArray list = new JsonArray();
        for (Object[] w : STREET_GOODS) {
            if (!w[0].equals(code)) continue;
            double issued = (Double) w[1];
            double[][] days = (double[][]) w[2];
            for (int i = Math.max(0, days.length - range); i < days.length; i++) {
                double[] d = days[i];
                JsonArray row = new JsonArray();
                row.add(String.valueOf((long) d[0]));
                row.add(d[1]);
                row.add(d[1] * d[2]);
                row.add(d[2]);
                row.add(d[3]);
                row.add(d[4]);
                row.add(d[5]);
                row.add(d[6]);
                row.add(issued);
                row.add(d[7]);
                row.add(d[7] / issued * 100);
                list.add(row);
            }
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        JsonObject stext = new JsonObject();
        stext.addProperty("result", list.size() > 0 ? 1 : 0);
        stext.addProperty("msg", "");
        stext.add("data", data);
        return stext;
    }

    // ---- F10 money flow (F10MoneyActivity): /jybapp/F10Service/HistoryMoneyFlows ----

    /** The HK trading day's two sessions, as HHmmss [start, end]. */
    static final int[][] SESSIONS = {{93000, 120000}, {130000, 160000}};

    /**
     * Per stock: code, the net inflow (HK$) of each half hour of today's sessions (09:30 to 12:00,
     * then 13:00 to 16:00), and the net inflow of the last 3, 5 and 20 days.
     */
    static final Object[][] MONEY_FLOWS = {
            {"E00700", new double[]{2.1e7, 1.4e7, -0.6e7, 0.9e7, 0.3e7, -1.1e7, 0.8e7, 1.6e7, -0.4e7, 1.2e7, 0.5e7}, 1.2e8, 0.98e8, -0.45e8},
            {"E09988", new double[]{-1.3e7, -0.8e7, 0.5e7, -0.2e7, 0.4e7, -0.9e7, -0.6e7, 0.3e7, -0.5e7, -0.1e7, 0.2e7}, -0.61e8, -0.30e8, 0.12e8},
    };

    /**
     * A stock's (code) money flow. The page sends the kind in pagesize: 17003 today's trend from
     * the time in date (HHmmss) on, one row [time, net inflow so far] per half hour, at most pageno
     * rows, with the sessions in ts; 17004 the rows [days, net inflow] for today, 3, 5 and 20 days.
     */
    private static String historyMoney(JsonObject req) {
        String code = req.get("code").getAsString();
        int type = Integer.parseInt(req.get("pagesize").getAsString());
        int from = Integer.parseInt(req.get("date").getAsString());
        int max = Integer.parseInt(req.get("pageno").getAsString());
        JsonObject data = new JsonObject();
        JsonArray list = new JsonArray();
        for (Object[] stock : MONEY_FLOWS) {
            if (!stock[0].equals(code)) continue;
            double[] halfHours = (double[]) stock[1];
            double today = 0;
            int slot = 0;
            for (int[] session : SESSIONS) {
                for (int t = session[0]; t < session[1] && slot < halfHours.length; slot++) {
                    today += halfHours[slot];
                    t = t % 10000 == 0 ? t + 3000 : t + 7000; // half an hour on: 9:30 -> 10:00 -> 10:30
                    if (type == 17003 && t >= from && list.size() < max) list.add(row(t, today));
                }
            }
            if (type == 17004) {
                list = new JsonArray();
                list.add(row(0, today));
                list.add(row(3, (Double) stock[2]));
                list.add(row(5, (Double) stock[3]));
                list.add(row(20, (Double) stock[4]));
            }
        }
        data.add("list", list);
        if (type == 17003) {
            JsonArray ts = new JsonArray();
            for (int[] session : SESSIONS) {
                JsonArray pair = new JsonArray();
                pair.add(session[0]);
                pair.add(session[1]);
                ts.add(pair);
            }
            data.add("ts", ts);
        }
        return ok(data);
    }

    private static JsonArray row(double first, double second) {
        JsonArray row = new JsonArray();
        row.add(first);
        row.add(second);
        return row;
    }

    /** Per US stock: code, shares issued, institutions and shares they held at the newest quarter's end, quarters reported. */
    static final Object[][] INSTITUTION_HOLDS = {
            {"NAAPL", 15.0e9, 4000, 9.5e9, 36},
    };

    /**
     * A US stock's institutional holdings per quarter (/us13ftrack/individualstocks/GetBriefInstitutionHold: GET code, pageIndex from 1, pageSize), newest
     * first: from the newest quarter's end (2026-09-30) back, each quarter 10 institutions and 50M
     * shares fewer; the percent is the shares held of the shares issued. An unknown stock has no rows.
     */
    private static String institutionHold(String query) {
        String code = "";
        int page = 1;
        int size = 30;
        for (String pair : query == null ? new String[0] : query.split("&")) {
            if (pair.startsWith("code=")) code = pair.substring(5);
            if (pair.startsWith("pageIndex=")) page = Integer.parseInt(pair.substring(10));
            if (pair.startsWith("pageSize=")) size = Integer.parseInt(pair.substring(9));
        }
        JsonArray list = new JsonArray();
        for (Object[] stock : INSTITUTION_HOLDS) {
            if (!stock[0].equals(code)) continue;
            java.time.LocalDate end = java.time.LocalDate.of(2026, 9, 30);
            for (int i = (page - 1) * size; i < Math.min(page * size, (Integer) stock[4]); i++) {
                double shares = (Double) stock[3] - 0.05e9 * i;
                JsonObject row = new JsonObject();
                row.addProperty("reportDate", end.minusMonths(3L * i).withDayOfMonth(1).plusMonths(1).minusDays(1) + " 00:00:00");
                row.addProperty("orgNum", String.valueOf((Integer) stock[2] - 10 * i));
                row.addProperty("totalShares", String.valueOf(shares));
                row.addProperty("symbol", code);
                row.addProperty("sharesPCT", String.valueOf(shares / (Double) stock[1] * 100));
                list.add(row);
            }
        }
        JsonObject responseData = new JsonObject();
        responseData.add("data", list);
        JsonObject out = new JsonObject();
        out.add("responseData", responseData);
        return out.toString();
    }

    /** Per stock: its directors and senior managers: name, post, sex, age, pay, appointed (HK) or reported (US), résumé. */
    static final String[][][] DIRECTORS = {
            {{"E00700"}, {"Ma Wei", "Chairman", "M", "54", "32.1M", "2004-06-16 00:00:00", "Founder; chairman since listing."},
                    {"Lau Ching", "President", "M", "52", "45.8M", "2006-02-01 00:00:00", "Joined from an investment bank."},
                    {"Chen Yu", "Non-executive director", "F", "61", "", "2015-05-12 00:00:00", ""}},
            {{"NAAPL"}, {"Tim Cole", "CEO", "M", "64", "63.2M", "2026-09-30 00:00:00", "Chief executive since 2011."}},
    };

    /**
     * A stock's directors and senior managers (/jybapp/F10Service/GetBriefDirectorSenior: GET code),
     * in the order held; the date is sent as the appointment day for a Hong Kong stock (E...) and as
     * the report date for a US one. An unknown stock has none.
     */
    private static String directors(String query) {
        String code = "";
        for (String pair : query == null ? new String[0] : query.split("&")) {
            if (pair.startsWith("code=")) code = pair.substring(5);
        }
        JsonArray list = new JsonArray();
        for (String[][] stock : DIRECTORS) {
            if (!stock[0][0].equals(code)) continue;
            for (int i = 1; i < stock.length; i++) {
                String[] p = stock[i];
                JsonObject row = new JsonObject();
                row.addProperty("name", p[0]);
                row.addProperty("post", p[1]);
                row.addProperty("sex", p[2]);
                row.addProperty("age", p[3]);
                row.addProperty("pay", p[4]);
                row.addProperty("symbol", code);
                row.addProperty(code.startsWith("E") ? "startYear" : "reportDate", p[5]);
                row.addProperty("resume", p[6]);
                list.add(row);
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("result", 1);
        out.add("data", list);
        return out.toString();
    }

    /**
     * Per stock: its share capital changes, newest first: cause, issued shares after it, H shares
     * after it, authorised shares (empty: not reported), the day it took effect.
     */
    static final String[][][] EQUITY_CHANGES = {
            {{"E00700"}, {"Share award scheme", "9580000000", "9580000000", "", "2026-11-20 00:00:00"},
                    {"Share buy-back cancelled", "9550000000", "9550000000", "", "2026-08-14 00:00:00"},
                    {"Placing of new shares", "9610000000", "9610000000", "10000000000", "2026-03-02 00:00:00"}},
    };

    /**
     * A stock's share capital changes (/jybapp/F10Service/GetBriefEquityChange: GET code, pageIndex
     * from 1, pageSize), newest first, one page of those held; an unknown stock or a page past the
     * end has none.
     */
    private static String equityChanges(String query) {
        String code = "";
        int page = 1;
        int size = 50;
        for (String pair : query == null ? new String[0] : query.split("&")) {
            if (pair.startsWith("code=")) code = pair.substring(5);
            if (pair.startsWith("pageIndex=")) page = Integer.parseInt(pair.substring(10));
            if (pair.startsWith("pageSize=")) size = Integer.parseInt(pair.substring(9));
        }
        JsonArray list = new JsonArray();
        for (String[][] stock : EQUITY_CHANGES) {
            if (!stock[0][0].equals(code)) continue;
            for (int i = 1 + (page - 1) * size; i < stock.length && i <= page * size; i++) {
                String[] c = stock[i];
                JsonObject row = new JsonObject();
                row.addProperty("CauseofChange", c[0]);
                row.addProperty("issuedCapital", c[1]);
                row.addProperty("issuedcapH", c[2]);
                if (!c[3].isEmpty()) row.addProperty("authorizedCapital", c[3]);
                row.addProperty("symbol", code);
                row.addProperty("dateofChange", c[4]);
                list.add(row);
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("result", 1);
        out.add("data", list);
        return out.toString();
    }

    /** Per stock (code without its market letter, issued shares): its buy-back days, oldest first: day, announced, highest and lowest price, shares. */
    static final Object[][][] REPURCHASES = {
            {{"00700", 9.58e9}, {"2026-12-01", "2026-12-02", 412.4, 405.0, 1.0e6},
                    {"2026-12-08", "2026-12-09", 418.0, 410.2, 1.2e6}},
    };

    /**
     * A stock's share buy-backs (/shareholdertrace/repurchase/stockRepurchaseList: POST stockCode,
     * the code without its market letter), newest first: per day the highest price, the amount
     * (shares at the mean of the day's highest and lowest price), the shares, the day bought and
     * announced, the shares bought back up to that day and their part of the issued shares (%,
     * four places). An unknown stock has none.
     */
    private static String repurchases(JsonObject request) {
        String code = request.has("stockCode") ? request.get("stockCode").getAsString() : "";
        List<JsonObject> rows = new ArrayList<>();
        for (Object[][] stock : REPURCHASES) {
            if (!stock[0][0].equals(code)) continue;
            double bought = 0;
            for (int i = 1; i < stock.length; i++) {
                Object[] day = stock[i];
                double high = (Double) day[2];
                double low = (Double) day[3];
                double shares = (Double) day[4];
                bought += shares;
                JsonObject row = new JsonObject();
                row.addProperty("repurchaseDate", (String) day[0]);
                row.addProperty("announcementDate", (String) day[1]);
                row.addProperty("highestPrice", String.valueOf(high));
                row.addProperty("lowestPrice", String.valueOf(low));
                row.addProperty("repurchaseShares", String.valueOf((long) shares));
                row.addProperty("repurchaseAmount", String.valueOf(Math.round(shares * (high + low) / 2)));
                row.addProperty("cumulativeShares", String.valueOf((long) bought));
                row.addProperty("cumulativeRatio", String.format(java.util.Locale.ROOT, "%.4f", bought / (Double) stock[0][1] * 100));
                rows.add(0, row);
            }
        }
        JsonArray list = new JsonArray();
        rows.forEach(list::add);
        JsonObject data = new JsonObject();
        data.add("stockRepurchaseListRtVOS", list);
        JsonObject out = new JsonObject();
        out.addProperty("result", 1);
        out.add("data", data);
        return out.toString();
    }

    /**
     * Per Hong Kong stock (code, name, issued shares, the time of the last daily figures): its
     * trading days, oldest first: day, close, change (%), shares traded, shares sold short, and the
     * short position reported for the day (0: none reported that day).
     */
    static final Object[][][] SHORT_SELLING = {
            {{"E00700", "Tencent", 9.2e9, "2026-12-14 16:30"},
                    {"2026-12-08", 378.0, -0.5, 14.0e6, 2.8e6, 0.0},
                    {"2026-12-09", 380.0, 0.53, 12.0e6, 1.8e6, 0.0},
                    {"2026-12-10", 381.0, 0.26, 10.0e6, 1.5e6, 0.0},
                    {"2026-12-11", 383.0, 0.52, 16.0e6, 2.4e6, 23.0e6},
                    {"2026-12-14", 385.0, 0.52, 11.0e6, 2.2e6, 0.0}},
    };

    /**
     * A stock's short selling (/stockselling/stockSellingDaily) or its short positions
     * (/stockselling/bearPosition), newest first, one page (pageIndex from 1, pageSize) of the days
     * held: a day's short sold shares, their value at the close and their part of the day's shares
     * traded (%); a reported position, its value at that day's close and its part of the issued
     * shares (%). The update time is the last daily figures' (positions: their day).
     */
    private static String shortSelling(JsonObject request, boolean positions) {
        String code = request.has("stockCode") ? request.get("stockCode").getAsString() : "";
        int page = request.has("pageIndex") ? request.get("pageIndex").getAsInt() : 1;
        int size = request.has("pageSize") ? request.get("pageSize").getAsInt() : 30;
        List<JsonObject> rows = new ArrayList<>();
        String update = "";
        for (Object[][] stock : SHORT_SELLING) {
            if (!stock[0][0].equals(code)) continue;
            update = (String) stock[0][3];
            for (int i = 1; i < stock.length; i++) {
                Object[] day = stock[i];
                double close = (Double) day[1];
                double shares = positions ? (Double) day[5] : (Double) day[4];
                if (shares <= 0) continue;
                double ratio = shares / (positions ? (Double) stock[0][2] : (Double) day[3]) * 100;
                JsonObject row = new JsonObject();
                row.addProperty("stockCode", code);
                row.addProperty("stockName", (String) stock[0][1]);
                row.addProperty(positions ? "tradeDate" : "issuerDate", (String) day[0]);
                row.addProperty(positions ? "shortShares" : "shares", String.valueOf((long) shares));
                row.addProperty(positions ? "shortAmount" : "amount", String.valueOf(Math.round(shares * close)));
                row.addProperty(positions ? "shortRatio" : "amountRatio", Math.round(ratio * 10000) / 10000.0);
                row.addProperty("closePrice", close);
                row.addProperty("changePercent", (Double) day[2]);
                row.addProperty("volume", String.valueOf(((Double) day[3]).longValue()));
                if (positions) update = (String) day[0];
                rows.add(0, row);
            }
        }
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < rows.size() && i < page * size; i++) {
            list.add(rows.get(i));
        }
        JsonObject data = new JsonObject();
        data.add(positions ? "bearPositionRtVOS" : "stockSellingDailyRtVOS", list);
        data.addProperty("total", rows.size());
        data.addProperty("updateDate", update);
        JsonObject out = new JsonObject();
        out.addProperty("result", 1);
        out.add("data", data);
        return out.toString();
    }

    /** Per US stock: its share splits and merges, newest first: method, details (ratio), ex-date. */
    static final String[][][] SPLIT_MERGES = {
            {{"NAAPL"}, {"Split", "4 for 1", "2020-08-31 00:00:00"}, {"Split", "7 for 1", "2014-06-09 00:00:00"},
                    {"Split", "2 for 1", "2005-02-28 00:00:00"}},
    };

    /**
     * A stock's share splits and merges (/jybapp/F10Service/GetBriefSplitMerge: GET code,
     * pageIndex from 1, pageSize), newest first, one page of those held; the ex-date as its day
     * (yyyy-MM-dd). An unknown stock has none.
     */
    private static String splitMerges(String query) {
        String code = "";
        int page = 1;
        int size = 20;
        for (String pair : query == null ? new String[0] : query.split("&")) {
            if (pair.startsWith("code=")) code = pair.substring(5);
            if (pair.startsWith("pageIndex=")) page = Integer.parseInt(pair.substring(10));
            if (pair.startsWith("pageSize=")) size = Integer.parseInt(pair.substring(9));
        }
        JsonArray list = new JsonArray();
        for (String[][] stock : SPLIT_MERGES) {
            if (!stock[0][0].equals(code)) continue;
            for (int i = 1 + (page - 1) * size; i < stock.length && i <= page * size; i++) {
                JsonObject row = new JsonObject();
                row.addProperty("XR_Method", stock[i][0]);
                row.addProperty("Details", stock[i][1]);
                row.addProperty("Ex_date", stock[i][2].substring(0, 10));
                list.add(row);
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("result", 1);
        out.add("data", list);
        return out.toString();
    }

    /**
     * Per stock: its dividends, newest first: announced, details (HK), cash amount, financial year end (yyyyMM),
     * event, ex-date, record date, payment date.
     */
    static final String[][][] DIVIDENDS = {
            {{"E00700"}, {"2026-08-13", "Interim dividend HKD 2.00", "2.00", "202612", "Interim", "2026-08-28", "2026-08-31", "2026-09-12"},
                    {"2026-03-19", "Final dividend HKD 4.50", "4.50", "202512", "Final", "2026-05-15", "2026-05-18", "2026-05-30"},
                    {"2025-03-20", "Final dividend HKD 3.40", "3.40", "202412", "Final", "2025-05-16", "2025-05-19", "2025-05-30"}},
            {{"NAAPL"}, {"2026-10-30", "", "0.26", "", "Cash dividend", "2026-11-10", "2026-11-10", "2026-11-13"},
                    {"2026-07-31", "", "0.26", "", "Cash dividend", "2026-08-11", "2026-08-11", "2026-08-14"}},
    };

    /**
     * A stock's dividends (/jybapp/F10Service/GetBriefDividend: GET code, pageIndex from 1, pageSize), newest first,
     * one page of those held. An unknown stock has none.
     */
    private static String dividends(String query) {
        String code = "";
        int page = 1;
        int size = 20;
        for (String pair : query == null ? new String[0] : query.split("&")) {
            if (pair.startsWith("code=")) code = pair.substring(5);
            if (pair.startsWith("pageIndex=")) page = Integer.parseInt(pair.substring(10));
            if (pair.startsWith("pageSize=")) size = Integer.parseInt(pair.substring(9));
        }
        String[] names = {"DateAnnounced", "Details", "CashAmount", "YearEnd", "Event", "Ex_date", "RecordDate", "PaymentDate"};
        JsonArray list = new JsonArray();
        for (String[][] stock : DIVIDENDS) {
            if (!stock[0][0].equals(code)) continue;
            for (int i = 1 + (page - 1) * size; i < stock.length && i <= page * size; i++) {
                JsonObject row = new JsonObject();
                for (int f = 0; f < names.length; f++) row.addProperty(names[f], stock[i][f]);
                list.add(row);
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("result", 1);
        out.add("data", list);
        return out.toString();
    }

    /** Per stock (its code without the market letter, as the request sends it): its entries, id and name. */
    static final String[][][] ENTRIES = {
            {{"00700"}, {"EN0701", "Cloud gaming"}, {"EN0702", "Mobile payments"}},
    };

    /** A stock's entries (/entries/GetStockEntriesInfo: GET stockCode), as held; an unknown stock has none. */
    private static String entries(String query) {
        String code = "";
        for (String pair : query == null ? new String[0] : query.split("&")) {
            if (pair.startsWith("stockCode=")) code = pair.substring(10);
        }
        JsonArray list = new JsonArray();
        for (String[][] stock : ENTRIES) {
            if (!stock[0][0].equals(code)) continue;
            for (int i = 1; i < stock.length; i++) {
                JsonObject row = new JsonObject();
                row.addProperty("entriesId", stock[i][0]);
                row.addProperty("name", stock[i][1]);
                list.add(row);
            }
        }
        JsonObject data = new JsonObject();
        data.add("stockEntriesInfoVos", list);
        return ok(data);
    }

    /** Per stock: its profile's fields, by name. */
    static final String[][][] COMPANIES = {
            {{"E00700"}, {"shortName", "TENCENT"}, {"institutionName", "Tencent Holdings Ltd."}, {"chairman", "Ma Wei"},
                    {"secretary", "Ho Yee"}, {"listingDate", "2004-06-16 00:00:00"}, {"industryClassification", "Software"},
                    {"auditor", "Auditor A;Auditor B"}, {"registrars", "Registrar Services Ltd."}, {"registrarsTel", "2862 8555"},
                    {"substantialShareholders", "Holder One"}, {"telephone", "3148 5100"}, {"principalOffice", "Wan Chai"},
                    {"webSite", "www.example.com"}, {"principalActivities", "Internet services."}},
            {{"NAAPL"}, {"eName", "Apple Inc."}, {"institutionName", "Apple Inc."}, {"symbol", "AAPL"}, {"exchange", "NASDAQ"},
                    {"CEO", "Tim Cole"}, {"listingDate", "1980-12-12 00:00:00"}, {"employees", "161000"},
                    {"companyDescription", "Designs phones and computers."}},
    };

    /**
     * A company's profile (/jybapp/F10Service/GetBriefCompanyIntroduction: GET code), its fields as
     * held; an unknown stock has an empty one.
     */
    private static String companyIntroduction(String query) {
        String code = "";
        for (String pair : query == null ? new String[0] : query.split("&")) {
            if (pair.startsWith("code=")) code = pair.substring(5);
        }
        JsonObject data = new JsonObject();
        for (String[][] stock : COMPANIES) {
            if (!stock[0][0].equals(code)) continue;
            for (int i = 1; i < stock.length; i++) data.addProperty(stock[i][0], stock[i][1]);
        }
        JsonObject out = new JsonObject();
        out.addProperty("result", 1);
        out.add("data", data);
        return out.toString();
    }

    // ---- the ARK funds' trace of a stock (the stock page's ARK section and its trace pages) ----

    /** The trade days of the held ARK trace, oldest first. */
    static final String[] ARK_DAYS = {"2026-11-30", "2026-12-01", "2026-12-02", "2026-12-03", "2026-12-04", "2026-12-07",
            "2026-12-08", "2026-12-09", "2026-12-10", "2026-12-11", "2026-12-14"};

    /**
     * Per held stock: its code, its close on each ARK day, then per fund: the fund, its value (for the
     * stock's weight in it), the shares held and their average cost on the first day, and on each day
     * the shares the fund traded itself (+ bought, - sold) and the shares its unit creations (+) and
     * redemptions (-) moved.
     */
    static final Object[][] ARK_TRACE = {
            {"E09988", new double[]{82.15, 83.40, 81.95, 84.20, 85.05, 84.30, 86.10, 87.25, 85.90, 88.00, 88.65},
                    new Object[]{"ARKK", 50.7e9, 12.4e6, 76.0,
                            new double[]{0, 60000, 0, -45000, 0, 90000, 0, 0, -30000, 0, 75000},
                            new double[]{0, 0, -24000, 0, 15000, 0, 0, -18000, 0, 12000, 0}},
                    new Object[]{"ARKW", 12.5e9, 3.1e6, 79.5,
                            new double[]{0, 0, 36000, 0, 0, -27000, 0, 21000, 0, 0, 0},
                            new double[]{0, 9000, 0, 0, -6000, 0, 3000, 0, 0, 0, -4500}}},
    };

    private static String arkStockList() {
        JsonArray rows = new JsonArray();
        for (Object[] stock : ARK_TRACE) {
            JsonObject row = new JsonObject();
            row.addProperty("jybcode", (String) stock[0]);
            rows.add(row);
        }
        return "{\"result\":1,\"msg\":\"\",\"data\":" + rows + "}";
    }

    private static Object[] arkStock(String code) {
        for (Object[] stock : ARK_TRACE) {
            if (stock[0].equals(code)) return stock;
        }
        return null;
    }

    /** The funds holding the stock, "COMBINED" (all of them) first; none for a stock they don't hold. */
    private static String arkStockFund(String query) {
        String code = "";
        for (String pair : query == null ? new String[0] : query.split("&")) {
            if (pair.startsWith("code=")) code = pair.substring(5);
        }
        JsonArray rows = new JsonArray();
        Object[] stock = arkStock(code);
        if (stock != null) {
            JsonObject all = new JsonObject();
            all.addProperty("fund", "COMBINED");
            rows.add(all);
            for (int f = 2; f < stock.length; f++) {
                JsonObject row = new JsonObject();
                row.addProperty("fund", (String) ((Object[]) stock[f])[0]);
                rows.add(row);
            }
        }
        return "{\"result\":1,\"msg\":\"\",\"data\":" + rows + "}";
    }

    private static String num(double v) {
        return java.math.BigDecimal.valueOf(v).setScale(4, java.math.RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    /**
     * The trace (POST getArkStockTraceNew, GetArkStockTraceRequest: code, fund ("COMBINED" for all funds
     * summed), pageSize rows, type 1 day / 2 week / 3 month), newest first. A day: the close, the shares
     * held and the stock's weight in the funds' value (%), the funds' average cost (bought shares at the
     * day's close raise it, sales leave it), the funds' own trade (direction and shares), the shares
     * moved by creations/redemptions and the whole change. A week or month: its last day's close,
     * holding, weight and cost, the changes summed, the days bought and sold with their shares and
     * average prices, the direction of the net own trade.
     */
    private static String arkStockTrace(String body) {
        JsonObject req = body == null || body.isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
        String code = req.has("code") ? req.get("code").getAsString() : "";
        String fund = req.has("fund") ? req.get("fund").getAsString() : "COMBINED";
        int size = req.has("pageSize") ? req.get("pageSize").getAsInt() : 60;
        int type = req.has("type") ? req.get("type").getAsInt() : 1;
        Object[] stock = arkStock(code);
        JsonObject data = new JsonObject();
        JsonArray rows = new JsonArray();
        data.addProperty("date", ARK_DAYS[ARK_DAYS.length - 1]);
        if (stock != null) {
            double[] close = (double[]) stock[1];
            int n = ARK_DAYS.length;
            double[] held = new double[n], active = new double[n], passive = new double[n], cost = new double[n];
            double fundValue = 0, costSum = 0, shares0 = 0;
            for (int f = 2; f < stock.length; f++) {
                Object[] fd = (Object[]) stock[f];
                if (!fund.equalsIgnoreCase("COMBINED") && !fund.equals(fd[0])) continue;
                fundValue += (Double) fd[1];
                shares0 += (Double) fd[2];
                costSum += (Double) fd[2] * (Double) fd[3];
                for (int d = 0; d < n; d++) {
                    active[d] += ((double[]) fd[4])[d];
                    passive[d] += ((double[]) fd[5])[d];
                }
            }
            for (int d = 0; d < n; d++) {
                held[d] = (d == 0 ? shares0 : held[d - 1]) + active[d] + passive[d];
                if (d == 0) {
                    cost[d] = shares0 == 0 ? 0 : costSum / shares0;
                } else {
                    double before = held[d - 1];
                    cost[d] = active[d] > 0 && before + active[d] > 0 ? (cost[d - 1] * before + close[d] * active[d]) / (before + active[d]) : cost[d - 1];
                }
            }
            // Group the days: each day alone, or by week (Monday-based) or month.
            List<int[]> groups = new ArrayList<>();
            for (int d = 0; d < n; d++) {
                java.time.LocalDate day = java.time.LocalDate.parse(ARK_DAYS[d]);
                long key = type == 2 ? day.with(java.time.DayOfWeek.MONDAY).toEpochDay() : type == 3 ? day.getYear() * 12L + day.getMonthValue() : d;
                if (groups.isEmpty() || groups.get(groups.size() - 1)[2] != key) groups.add(new int[]{d, d, (int) key});
                else groups.get(groups.size() - 1)[1] = d;
            }
            for (int g = groups.size() - 1; g >= 0 && rows.size() < size; g--) {
                int from = groups.get(g)[0], to = groups.get(g)[1];
                double net = 0, pas = 0, buy = 0, sell = 0, buyAmount = 0, sellAmount = 0;
                int buyDays = 0, sellDays = 0;
                for (int d = from; d <= to; d++) {
                    net += active[d];
                    pas += passive[d];
                    if (active[d] > 0) {
                        buyDays++;
                        buy += active[d];
                        buyAmount += active[d] * close[d];
                    } else if (active[d] < 0) {
                        sellDays++;
                        sell -= active[d];
                        sellAmount -= active[d] * close[d];
                    }
                }
                JsonObject row = new JsonObject();
                row.addProperty("date", ARK_DAYS[to]);
                row.addProperty("tradePrice", num(close[to]));
                row.addProperty("priceCost", String.format(Locale.ROOT, "%.2f", cost[to]));
                row.addProperty("arkShare", num(held[to]));
                row.addProperty("arkPercent", String.format(Locale.ROOT, "%.2f", fundValue == 0 ? 0 : held[to] * close[to] / fundValue * 100));
                row.addProperty("direction", net > 0 ? "buy" : net < 0 ? "sell" : "");
                row.addProperty("tradeShare", num(Math.abs(net)));
                row.addProperty("passiveRedemption", num(pas));
                row.addProperty("tradeTotal", num(net + pas));
                row.addProperty("buyNum", String.valueOf(buyDays));
                row.addProperty("sellNum", String.valueOf(sellDays));
                row.addProperty("buyShare", num(buy));
                row.addProperty("sellShare", num(sell));
                row.addProperty("buyPrice", buy == 0 ? "0" : String.format(Locale.ROOT, "%.2f", buyAmount / buy));
                row.addProperty("sellPrice", sell == 0 ? "0" : String.format(Locale.ROOT, "%.2f", sellAmount / sell));
                rows.add(row);
            }
        }
        data.add("stockTraceDataVos", rows);
        return ok(data);
    }
}
