package standin;

import com.google.gson.JsonArray;
import com.sun.net.httpserver.HttpExchange;
import com.google.gson.JsonObject;

import java.io.IOException;

/**
 * The quotes-more part of the HTTP stand-in (ARK funds, institutions, 13F): MarketStandInServer
 * asks it before its own paths. It holds the ARK funds' closes and answers the fund list's
 * closing-price changes (/arkTracking/ark/getUpsAndDowns) computed from them, and the institutions'
 * holdings, from which it answers the 13F news flash and the HK/US star institution lists.
 */
final class QuotesMoreStandIn {

    static final String UPS_AND_DOWNS = "/arkTracking/ark/getUpsAndDowns";

    /** The day spans of the answer's changes, in the order of the CLOSES columns after the first. */
    private static final String[] SPANS = {"closingPriceOne", "closingPriceFive", "closingPriceTen",
            "closingPriceTwenty", "closingPriceSixty"};

    /** jybcode (market N + code), then its close today and 1, 5, 10, 20 and 60 trading days ago. */
    private static final Object[][] CLOSES = {
            {"NARKK", 48.20, 47.50, 46.10, 49.00, 45.30, 41.80},
            {"NARKW", 71.40, 71.90, 69.80, 68.20, 66.00, 60.10},
            {"NARKG", 27.65, 27.10, 28.40, 29.90, 30.20, 31.50},
    };

    private QuotesMoreStandIn() {
    }

    static final String KUAIXUN = "/us13ftrack/us13f/newsFlashHome";
    static final String NEWS_FLASH_LIST = "/us13ftrack/us13f/newsFlashList";
    static final String STAR_LIST_US = "/us13ftrack/us13f/starList";
    static final String STAR_LIST_HK = "/shareholder/starList";
    static final String HOLD_DATES_US = "/us13ftrack/us13f/getHoldDateList";
    static final String HOLD_DATES_HK = "/shareholder/holdDateList";

    /**
     * Institutions' holdings: id, name, market (N US, E HK), publish date, then per stock
     * code, name, and value (US$) in the last and the previous report.
     */
    static final Object[][] HOLDINGS = {
            {1001, "Harbor Ridge Capital", "N", "2026-11-14", new Object[][]{
                    {"AAPL", "Apple", 820.5e6, 790.0e6}, {"MSFT", "Microsoft", 640.0e6, 655.2e6},
                    {"NVDA", "NVIDIA", 410.3e6, 300.1e6}}},
            {1002, "Northgate Partners", "N", "2026-11-13", new Object[][]{
                    {"AMZN", "Amazon", 300.0e6, 300.0e6}, {"GOOGL", "Alphabet", 220.4e6, 180.9e6},
                    {"TSLA", "Tesla", 95.2e6, 130.6e6}}},
            {2001, "Victoria Harbour Fund", "E", "2026-11-30", new Object[][]{
                    {"00700", "Tencent", 150.0e6, 120.0e6}, {"09988", "Alibaba", 88.0e6, 92.5e6},
                    {"03690", "Meituan", 40.1e6, 35.0e6}}},
    };

    static final String AGENCY_DETAILS_US = "/us13ftrack/us13f/agencyDetails";
    static final String AGENCY_DETAILS_HK = "/shareholder/agencyDetails";

    static final String RANK_STOCK = "/us13ftrack/organization/getStockRanking";
    static final String RANK_OPTION = "/us13ftrack/organization/getOptionRanking";

    /** The US stocks' prices (US$), to turn the held values into shares. */
    static final java.util.Map<String, Double> PRICES = java.util.Map.of("AAPL", 230.0, "MSFT", 420.0,
            "NVDA", 140.0, "AMZN", 200.0, "GOOGL", 170.0, "TSLA", 250.0);

    static final String SUBSCRIBED_US = "/us13ftrack/us13f/exsitUserSubscribe";
    static final String SUBSCRIBED_HK = "/shareholder/exsitUserSubscribe";
    static final String SUBSCRIBE_US = "/us13ftrack/us13f/subscribe";
    static final String SUBSCRIBE_HK = "/shareholder/subscribe";

    /** The users' subscribed institutions, as "uid/market/institutionId". */
    static final java.util.Set<String> SUBSCRIPTIONS = java.util.concurrent.ConcurrentHashMap.newKeySet();

    /** Answers a quotes-more request (body: the request's body, read by the caller); false when the path is not one of them. */
    /** quotes-more (US options): whether the app's config gives US option support (GetJybConfig). */
    private static volatile boolean usOptionSupport;

    public static void holdUSOptionSupport(boolean supported) {
        usOptionSupport = supported;
    }

    /** quotes-more (US options): the option news (nid, title, source, time), newest first as held. */
    private static final java.util.List<String[]> OPTION_NEWS = java.util.Collections.synchronizedList(new java.util.ArrayList<>());

    public static void holdOptionNews(String nid, String title, String source, String time) {
        OPTION_NEWS.add(0, new String[] {nid, title, source, time});
    }

    static boolean handle(HttpExchange exchange, String path, String body) throws IOException {
        if ("/jybapp/news/getnews".equals(path)) {
            JsonArray list = new JsonArray();
            synchronized (OPTION_NEWS) {
                for (String[] n : OPTION_NEWS) {
                    JsonObject item = new JsonObject();
                    item.addProperty("nid", n[0]);
                    item.addProperty("title", n[1]);
                    item.addProperty("source", n[2]);
                    item.addProperty("time", n[3]);
                    item.addProperty("img", "");
                    list.add(item);
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("page", 1);
            data.addProperty("total_num", list.size());
            data.add("list", list);
            JsonObject answer = new JsonObject();
            answer.addProperty("result", 1);
            answer.addProperty("msg", "");
            answer.add("data", data);
            MarketStandInServer.reply(exchange, 200, answer.toString());
            return true;
        }
        if ("/jybapp/ConfigService/GetJybConfig".equals(path)) {
            JsonObject data = new JsonObject();
            data.addProperty("SupportUSOption", usOptionSupport ? "1" : "0");
            JsonObject answer = new JsonObject();
            answer.addProperty("result", 1);
            answer.addProperty("msg", "");
            answer.add("data", data);
            MarketStandInServer.reply(exchange, 200, answer.toString());
            return true;
        }
        if (SUBSCRIBED_US.equals(path) || SUBSCRIBED_HK.equals(path) || SUBSCRIBE_US.equals(path) || SUBSCRIBE_HK.equals(path)) {
            // POST {"institutionId", "uid"[, "type": 1 subscribe, 2 cancel]}: data 1 subscribed / done,
            // 2 not subscribed / nothing to cancel
            JsonObject req = body.isEmpty() ? new JsonObject() : com.google.gson.JsonParser.parseString(body).getAsJsonObject();
            String key = jsonString(req, "uid") + (path.startsWith("/shareholder") ? "/E/" : "/N/") + jsonString(req, "institutionId");
            int data;
            if (SUBSCRIBED_US.equals(path) || SUBSCRIBED_HK.equals(path)) {
                data = SUBSCRIPTIONS.contains(key) ? 1 : 2;
            } else if (req.has("type") && req.get("type").getAsInt() == 1) {
                SUBSCRIPTIONS.add(key);
                data = 1;
            } else {
                data = SUBSCRIPTIONS.remove(key) ? 1 : 2;
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("result", 1);
            answer.addProperty("msg", "");
            answer.addProperty("data", data);
            MarketStandInServer.reply(exchange, 200, answer.toString());
            return true;
        }
        if (RANK_STOCK.equals(path) || RANK_OPTION.equals(path)) {
            // POST {"sortField": column, "sortType": 1 ascending, else descending}
            JsonObject req = body.isEmpty() ? new JsonObject() : com.google.gson.JsonParser.parseString(body).getAsJsonObject();
            int field = req.has("sortField") ? req.get("sortField").getAsInt() : 1;
            boolean asc = req.has("sortType") && req.get("sortType").getAsInt() == 1;
            JsonObject data = new JsonObject();
            // The institutions hold no options: the option ranking is empty.
            data.add("list", RANK_STOCK.equals(path) ? stockRanking(field, asc) : new JsonArray());
            JsonObject answer = new JsonObject();
            answer.addProperty("result", 1);
            answer.addProperty("msg", "");
            answer.add("data", data);
            MarketStandInServer.reply(exchange, 200, answer.toString());
            return true;
        }
        if (AGENCY_DETAILS_US.equals(path) || AGENCY_DETAILS_HK.equals(path)) {
            // POST {"pageNo", "pageSize", US "holdDate" (yyyy-MM-dd) / HK "publishMonth" (yyyyMM), ...}
            JsonObject req = body.isEmpty() ? new JsonObject() : com.google.gson.JsonParser.parseString(body).getAsJsonObject();
            boolean hk = AGENCY_DETAILS_HK.equals(path);
            String date = jsonString(req, hk ? "publishMonth" : "holdDate");
            int pageNo = req.has("pageNo") ? req.get("pageNo").getAsInt() : 1;
            int pageSize = req.has("pageSize") ? req.get("pageSize").getAsInt() : 10;
            // the column (1 value, 2 stocks, 3 date) and direction: US one "type" (2 * column - 1
            // descending, 2 * column ascending, 0 default), HK "sortFiled" with "sortType" 1 ascending
            int column, type = req.has("type") ? req.get("type").getAsInt() : 0;
            boolean asc;
            if (hk) {
                column = req.has("sortFiled") ? req.get("sortFiled").getAsInt() : 1;
                asc = req.has("sortType") && req.get("sortType").getAsInt() == 1;
            } else {
                column = type <= 0 ? 1 : (type + 1) / 2;
                asc = type > 0 && type % 2 == 0;
            }
            MarketStandInServer.reply(exchange, 200, answer(agencyDetails(hk ? "E" : "N", date, pageNo, pageSize, column, asc)).toString());
            return true;
        }
        if (HOLD_DATES_US.equals(path) || HOLD_DATES_HK.equals(path)) {
            // US: GET ?institutionId=; HK: POST {"institutionId": ...}
            boolean hk = HOLD_DATES_HK.equals(path);
            String id = "";
            if (hk) {
                    com.google.gson.JsonElement v = body.isEmpty() ? null : com.google.gson.JsonParser.parseString(body).getAsJsonObject().get("institutionId");
                id = v == null || v.isJsonNull() ? "" : v.getAsString();
            } else {
                String query = exchange.getRequestURI().getQuery();
                for (String kv : query == null ? new String[0] : query.split("&")) {
                    if (kv.startsWith("institutionId=")) id = kv.substring("institutionId=".length());
                }
            }
            JsonObject data = new JsonObject();
            data.add("holdDateList", holdDates(hk ? "E" : "N", id));
            JsonObject answer = new JsonObject();
            answer.addProperty("result", 1);
            answer.addProperty("msg", "");
            answer.add("data", data);
            MarketStandInServer.reply(exchange, 200, answer.toString());
            return true;
        }
        if (NEWS_FLASH_LIST.equals(path)) {
            // GET ?pageNo=&pageSize=&isFamous= (every institution held here is a star one): newest first
            int pageNo = 1, pageSize = 20;
            String query = exchange.getRequestURI().getQuery();
            for (String kv : query == null ? new String[0] : query.split("&")) {
                if (kv.startsWith("pageNo=")) pageNo = Integer.parseInt(kv.substring(7));
                if (kv.startsWith("pageSize=")) pageSize = Integer.parseInt(kv.substring(9));
            }
            java.util.List<com.google.gson.JsonElement> all = new java.util.ArrayList<>();
            newsFlash().getAsJsonArray("list").forEach(all::add);
            all.sort((a, b) -> b.getAsJsonObject().get("publishDate").getAsString()
                    .compareTo(a.getAsJsonObject().get("publishDate").getAsString()));
            JsonArray page = new JsonArray();
            int from = Math.max(0, (pageNo - 1) * pageSize);
            for (int i = from; i < Math.min(all.size(), from + pageSize); i++) page.add(all.get(i));
            JsonObject data = new JsonObject();
            data.add("list", page);
            MarketStandInServer.reply(exchange, 200, answer(data).toString());
            return true;
        }
        if (KUAIXUN.equals(path) || STAR_LIST_US.equals(path) || STAR_LIST_HK.equals(path)) {
            JsonObject data = KUAIXUN.equals(path) ? newsFlash() : starList(STAR_LIST_HK.equals(path) ? "E" : "N");
            JsonObject answer = new JsonObject();
            answer.addProperty("result", 1);
            answer.addProperty("msg", "");
            answer.add("data", data);
            MarketStandInServer.reply(exchange, 200, answer.toString());
            return true;
        }
        if (UPS_AND_DOWNS.equals(path)) {
            JsonArray data = new JsonArray();
            for (Object[] fund : CLOSES) {
                double today = (Double) fund[1];
                JsonObject row = new JsonObject();
                row.addProperty("jybcode", (String) fund[0]);
                row.addProperty("ticker", ((String) fund[0]).substring(1));
                row.addProperty("closingPrice", String.format(java.util.Locale.ROOT, "%.2f", today));
                for (int i = 0; i < SPANS.length; i++) {
                    double before = (Double) fund[2 + i];
                    row.addProperty(SPANS[i], String.format(java.util.Locale.ROOT, "%.2f", (today - before) / before * 100));
                }
                data.add(row);
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("result", 1);
            answer.addProperty("msg", "");
            answer.add("data", data);
            MarketStandInServer.reply(exchange, 200, answer.toString());
            return true;
        }
        return false;
    }

    /**
     * The US stocks the institutions hold, summed over them: value, institutions, shares, share of
     * all held value, change in shares and its value since the previous report; sorted by the
     * requested column (1 value, 2 institutions, 3 shares, 4 ratio, 5 change, 6 trade amount).
     */
    private static JsonArray stockRanking(int field, boolean asc) {
        java.util.Map<String, double[]> sums = new java.util.LinkedHashMap<>();
        java.util.Map<String, String> names = new java.util.HashMap<>();
        double total = 0;
        String newest = "";
        for (Object[] inst : HOLDINGS) {
            if (!"N".equals(inst[2])) continue;
            if (((String) inst[3]).compareTo(newest) > 0) newest = (String) inst[3];
            for (Object[] stock : (Object[][]) inst[4]) {
                double now = (Double) stock[2], before = (Double) stock[3];
                double[] sum = sums.computeIfAbsent((String) stock[0], k -> new double[3]);
                sum[0] += now;
                sum[1] += 1;
                sum[2] += before;
                names.put((String) stock[0], (String) stock[1]);
                total += now;
            }
        }
        java.util.List<JsonObject> rows = new java.util.ArrayList<>();
        for (java.util.Map.Entry<String, double[]> e : sums.entrySet()) {
            double price = PRICES.get(e.getKey()), value = e.getValue()[0];
            double before = e.getValue()[2];
            JsonObject o = new JsonObject();
            o.addProperty("stockCode", e.getKey());
            o.addProperty("stockName", names.get(e.getKey()));
            o.addProperty("value", value);
            o.addProperty("institutionNumber", e.getValue()[1]);
            o.addProperty("numberOfShares", Math.round(value / price));
            o.addProperty("percent", value / total * 100);
            o.addProperty("changeNumber", Math.round((value - before) / price));
            o.addProperty("transactionAmount", Math.abs(value - before));
            o.addProperty("putOrCall", "");
            o.addProperty("modifyTime", newest + " 08:00:00");
            o.addProperty("quarterTime", "2026-09-30");
            rows.add(o);
        }
        String[] keys = {"value", "value", "institutionNumber", "numberOfShares", "percent", "changeNumber", "transactionAmount"};
        String key = field >= 1 && field < keys.length ? keys[field] : "value";
        rows.sort((a, b) -> asc ? Double.compare(a.get(key).getAsDouble(), b.get(key).getAsDouble())
                : Double.compare(b.get(key).getAsDouble(), a.get(key).getAsDouble()));
        JsonArray list = new JsonArray();
        rows.forEach(list::add);
        return list;
    }

    /** One news-flash entry per US holding: its value and its change from the previous report. */
    private static JsonObject newsFlash() {
        JsonArray list = new JsonArray();
        for (Object[] inst : HOLDINGS) {
            if (!"N".equals(inst[2])) continue;
            String date = (String) inst[3];
            for (Object[] stock : (Object[][]) inst[4]) {
                double now = (Double) stock[2], before = (Double) stock[3];
                JsonObject row = new JsonObject();
                row.addProperty("institutionId", (Integer) inst[0]);
                row.addProperty("institutionName", (String) inst[1]);
                row.addProperty("holdYear", Integer.parseInt(date.substring(0, 4)));
                row.addProperty("holdQuarter", (Integer.parseInt(date.substring(5, 7)) - 1) / 3);
                row.addProperty("publishDate", date);
                row.addProperty("value", String.format(java.util.Locale.ROOT, "%.2f", now));
                row.addProperty("valueChange", String.format(java.util.Locale.ROOT, "%.2f", now - before));
                row.addProperty("valueChangePercent", String.format(java.util.Locale.ROOT, "%.2f", (now - before) / before * 100));
                list.add(row);
            }
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return data;
    }

    /** The market's institutions: rises and falls counted, largest holding as core, increases as added. */
    private static JsonObject starList(String market) {
        JsonArray list = new JsonArray();
        for (Object[] inst : HOLDINGS) {
            if (!market.equals(inst[2])) continue;
            Object[][] stocks = (Object[][]) inst[4];
            double total = 0;
            Object[] core = null;
            int rise = 0, fall = 0;
            JsonArray increased = new JsonArray();
            for (Object[] stock : stocks) {
                double now = (Double) stock[2], before = (Double) stock[3];
                total += now;
                if (core == null || now > (Double) core[2]) core = stock;
                if (now > before) {
                    rise++;
                    increased.add(stock(stock, (now - before) / before * 100));
                } else if (now < before) {
                    fall++;
                }
            }
            JsonArray cores = new JsonArray();
            cores.add(stock(core, (Double) core[2] / total * 100));
            JsonObject row = new JsonObject();
            row.addProperty("id", String.valueOf(inst[0]));
            row.addProperty("nameCn", (String) inst[1]);
            row.addProperty("nameEN", (String) inst[1]);
            row.addProperty("numberRise", rise);
            row.addProperty("numberFall", fall);
            row.addProperty("holdDate", (String) inst[3]);
            row.addProperty("corePositionPercent", String.format(java.util.Locale.ROOT, "%.2f", (Double) core[2] / total * 100));
            row.add("stockPositionVosList", cores);
            row.add("increaseStockList", increased);
            list.add(row);
        }
        JsonObject data = new JsonObject();
        data.addProperty("totalHome", String.valueOf(list.size()));
        data.add("starListVoOutList", list);
        return data;
    }

    /** The report dates of the market's institutions (of one when id is given), newest first: HK yyyyMM, US yyyy-MM-dd. */
    private static JsonArray holdDates(String market, String id) {
        java.util.TreeSet<String> dates = new java.util.TreeSet<>(java.util.Collections.reverseOrder());
        for (Object[] inst : HOLDINGS) {
            // An institution asked by id in either market (an HK one's new/sold-out tabs ask the US list).
            if (id.isEmpty() ? !market.equals(inst[2]) : !id.equals(String.valueOf(inst[0]))) continue;
            String date = (String) inst[3];
            dates.add("E".equals(market) ? date.substring(0, 4) + date.substring(5, 7) : date);
        }
        JsonArray list = new JsonArray();
        for (String d : dates) list.add(d);
        return list;
    }

    /**
     * The market's institutions reporting on the date (all when it is empty; HK dates are yyyyMM),
     * largest holding value first, one page of them: value, its change, the number of stocks held.
     */
    private static JsonObject agencyDetails(String market, String date, int pageNo, int pageSize, int column, boolean asc) {
        java.util.List<JsonObject> rows = new java.util.ArrayList<>();
        for (Object[] inst : HOLDINGS) {
            String published = (String) inst[3];
            String month = published.substring(0, 4) + published.substring(5, 7);
            if (!market.equals(inst[2]) || !(date.isEmpty() || date.equals("E".equals(market) ? month : published))) continue;
            double now = 0, before = 0;
            for (Object[] stock : (Object[][]) inst[4]) {
                now += (Double) stock[2];
                before += (Double) stock[3];
            }
            JsonObject o = new JsonObject();
            o.addProperty("institutionId", String.valueOf(inst[0]));
            o.addProperty("institutionName", (String) inst[1]);
            o.addProperty("institutionNameEn", (String) inst[1]);
            o.addProperty("numberTotal", ((Object[][]) inst[4]).length);
            o.addProperty("holdDate", published);
            o.addProperty("publishDate", published);
            o.addProperty("publishMonth", month);
            o.addProperty("value", String.format(java.util.Locale.ROOT, "%.2f", now));
            o.addProperty("valueChange", String.format(java.util.Locale.ROOT, "%.2f", now - before));
            rows.add(o);
        }
        String key = column == 2 ? "numberTotal" : column == 3 ? "holdDate" : column == 4 ? "valueChange" : column == 5 ? "publishDate" : "value";
        java.util.Comparator<JsonObject> order = column == 3 || column == 5
                ? java.util.Comparator.comparing(o -> o.get(key).getAsString())
                : java.util.Comparator.comparingDouble(o -> o.get(key).getAsDouble());
        rows.sort(asc ? order : order.reversed());
        JsonArray list = new JsonArray();
        int from = Math.max(0, (pageNo - 1) * pageSize);
        for (int i = from; i < Math.min(rows.size(), from + pageSize); i++) list.add(rows.get(i));
        JsonObject data = new JsonObject();
        data.addProperty("total", rows.size());
        data.addProperty("modifyTime", rows.isEmpty() ? "" : rows.get(0).get("publishDate").getAsString() + " 08:00:00");
        data.add("agencyDetailsVoOutList", list);
        return data;
    }

    private static String jsonString(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static JsonObject answer(JsonObject data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("result", 1);
        answer.addProperty("msg", "");
        answer.add("data", data);
        return answer;
    }

    private static JsonObject stock(Object[] stock, double percent) {
        JsonObject o = new JsonObject();
        o.addProperty("stockCode", (String) stock[0]);
        o.addProperty("stockName", (String) stock[1]);
        o.addProperty("stockNameCn", (String) stock[1]);
        o.addProperty("stockNameEn", (String) stock[1]);
        o.addProperty("percent", percent);
        return o;
    }
}
