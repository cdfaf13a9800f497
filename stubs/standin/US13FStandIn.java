/*
 * Serves JSON for a set of 13F and HK shareholder request paths: handle tries each path group in
 * turn and returns false when none matches, so the caller can pass the request on. Every answer is
 * built from the institution rows in QuotesMoreStandIn.HOLDINGS. Each row holds an id, a name, a
 * market letter (N or E), a report date and stock rows with their value now and at the report
 * before. Prices come from PRICES or HK_PRICES, industries from INDUSTRIES, and opened or closed
 * positions from OPENED_CLOSED. Replies always carry result 1 with an empty msg.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The quotes-more part's 13F, institution and US option requests (MarketStandInServer asks it
 * after QuotesMoreStandIn): answered from the institutions' holdings that QuotesMoreStandIn holds.
 */
final class US13FStandIn {

    static final String SEARCH_US = "/us13ftrack/us13f/searchInstitutionName";
    static final String SEARCH_HK = "/shareholder/institutionSearch";
    static final String MY_SUBSCRIBE_US = "/us13ftrack/us13f/mySubscribe2";
    static final String MY_SUBSCRIBE_HK = "/shareholder/mySubscribe";

    private US13FStandIn() {
    }

    /** Answers one of these requests (body: the request's body, read by the caller); false when the path is not one of them. */
    static boolean handle(HttpExchange exchange, String path, String body) throws IOException {
        if (SEARCH_US.equals(path) || SEARCH_HK.equals(path)) {
            JsonObject data = new JsonObject();
            data.add("institutionVos", institutions(SEARCH_HK.equals(path) ? "E" : "N"));
            MarketStandInServer.reply(exchange, 200, answer(data).toString());
            return true;
        }
        if (MY_SUBSCRIBE_US.equals(path) || MY_SUBSCRIBE_HK.equals(path)) {
            // POST {"uid", "sort": 1 ascending else descending, "sortField": 0 as subscribed, 1 value,
            // 2 stocks, 3 value change, 4 its percent, "pageNo", "pageSize"}
            JsonObject req = body.isEmpty() ? new JsonObject() : com.google.gson.JsonParser.parseString(body).getAsJsonObject();
            String uid = req.has("uid") ? req.get("uid").getAsString() : "";
            int field = req.has("sortField") ? req.get("sortField").getAsInt() : 0;
            boolean asc = req.has("sort") && req.get("sort").getAsInt() == 1;
            int pageNo = req.has("pageNo") ? req.get("pageNo").getAsInt() : 1;
            int pageSize = req.has("pageSize") ? req.get("pageSize").getAsInt() : 20;
            JsonObject data = subscriptions(uid, MY_SUBSCRIBE_HK.equals(path) ? "E" : "N", field, asc, pageNo, pageSize);
            MarketStandInServer.reply(exchange, 200, answer(data).toString());
            return true;
        }
        if (handleMain(exchange, path)) return true;
        if (handleHoldChangeDetails(exchange, path, body)) return true;
        if (handleBuildClean(exchange, path, body)) return true;
        if (handleBrief(exchange, path, body)) return true;
        if (handleAnalysis(exchange, path, body)) return true;
        if (handleHolding(exchange, path, body)) return true;
        if (handleChanging(exchange, path, body)) return true;
        if (handleBrokerHold(exchange, path, body)) return true;
        if (handleHkTrack(exchange, path, body)) return true;
        return false;
    }

    static final String HK_SUMMARY = "/shareholder/institutionSummary";
    static final String HK_CHANGE_CHART = "/shareholder/institutionHoldingChangeChart";
    static final String HK_HOLDING = "/shareholder/institutionHolding";
    static final String HK_INDUSTRY_LIST = "/shareholder/institutionIndustryList";
    static final String HK_MONTHS = "/shareholder/institutionPublishMonthList";

    /** The HK stocks' prices (HK$) at the institutions' last report and a month before it. */
    static final java.util.Map<String, double[]> HK_PRICES = java.util.Map.of("00700", new double[]{420.0, 400.0},
            "09988", new double[]{85.0, 90.0}, "03690", new double[]{130.0, 125.0});

    /**
     * An HK institution's shareholder page (all POST {"institutionId", ...}), from its holdings in
     * QuotesMoreStandIn.HOLDINGS: the head's figures of its last monthly disclosure against the one
     * before (month yyyyMM, revised on the report date, value, stocks held, the value's change and
     * its percent, the stocks added to, reduced, new and cleared, with OPENED_CLOSED's); the colour-block chart's changes
     * under "3M" (the stand-in holds no older disclosures, so 6M..12M have none); the months with
     * a disclosure, newest first (yyyyMM); its industries (name, code); its holdings ("publishMonth"
     * yyyyMM, empty or the last: the last; the month before: that one; "industryCode" empty for
     * all; "stockType" 0 all; "sortFiled" 0 value, 1 shares, 6 the month's price change; "sortType"
     * 1 rising else falling; paged): value and share, shares (value at the month's price), the
     * kind of change against the month before with the value's change in percent, the price and
     * its change over the month and since the report (from HK_PRICES).
     */
    private static boolean handleHkTrack(HttpExchange exchange, String path, String body) throws IOException {
        if (!HK_SUMMARY.equals(path) && !HK_CHANGE_CHART.equals(path) && !HK_HOLDING.equals(path)
                && !HK_INDUSTRY_LIST.equals(path) && !HK_MONTHS.equals(path)) return false;
        JsonObject req = body.isEmpty() ? new JsonObject() : com.google.gson.JsonParser.parseString(body).getAsJsonObject();
        String id = req.has("institutionId") ? req.get("institutionId").getAsString() : "";
        Object[] inst = null;
        for (Object[] i : QuotesMoreStandIn.HOLDINGS) if (String.valueOf(i[0]).equals(id) && "E".equals(i[2])) inst = i;
        JsonObject data = new JsonObject();
        if (inst == null) {
            MarketStandInServer.reply(exchange, 200, answer(data).toString());
            return true;
        }
        Object[][] stocks = (Object[][]) inst[4];
        java.time.LocalDate last = java.time.LocalDate.parse((String) inst[3]);
        String month = last.toString().substring(0, 7).replace("-", "");
        String monthBefore = last.minusMonths(1).toString().substring(0, 7).replace("-", "");
        java.util.Locale r = java.util.Locale.ROOT;
        if (HK_SUMMARY.equals(path)) {
            double now = 0, before = 0;
            int count = 0, added = 0, reduced = 0, built = 0, cleared = 0;
            for (Object[] stock : stocks) {
                double n = (Double) stock[2], b = (Double) stock[3];
                now += n;
                before += b;
                if (n > 0) count++;
                if (b == 0 && n > 0) built++;
                else if (n == 0 && b > 0) cleared++;
                else if (n > b) added++;
                else if (n < b) reduced++;
            }
            for (Object[] stock : OPENED_CLOSED) {
                if (inst[0].equals(stock[0]) && (Double) stock[4] == 0) built++;
                else if (inst[0].equals(stock[0])) cleared++;
            }
            JsonObject o = new JsonObject();
            o.addProperty("publishMonth", month);
            o.addProperty("modifyTime", last.toString());
            o.addProperty("value", String.format(r, "%.0f", now));
            o.addProperty("numberTotal", String.valueOf(count));
            o.addProperty("valueChange", String.format(r, "%.0f", now - before));
            o.addProperty("valueChangePercent", before == 0 ? "0" : String.format(r, "%.4f", (now - before) / before * 100));
            o.addProperty("increaseQty", String.valueOf(added));
            o.addProperty("reduceQty", String.valueOf(reduced));
            o.addProperty("buildQty", String.valueOf(built));
            o.addProperty("clearQty", String.valueOf(cleared));
            data.add("starHomePageVoOut", o);
        } else if (HK_CHANGE_CHART.equals(path)) {
            JsonArray spans = new JsonArray();
            for (String span : new String[]{"3M", "6M", "9M", "12M"}) {
                JsonArray changes = new JsonArray();
                for (Object[] stock : "3M".equals(span) ? stocks : new Object[0][]) {
                    double n = (Double) stock[2], b = (Double) stock[3];
                    if (n == b) continue;
                    JsonObject c = new JsonObject();
                    c.addProperty("code", "E" + stock[0]);
                    c.addProperty("name", (String) stock[1]);
                    c.addProperty("valueChange", String.format(r, "%.0f", n - b));
                    c.addProperty("percentChange", b == 0 ? "100" : String.format(r, "%.4f", (n - b) / b * 100));
                    c.addProperty("shareChange", b == 0 ? "1" : n == 0 ? "2" : n > b ? "3" : "4");
                    c.addProperty("priceChange", "");
                    c.addProperty("putOrCall", "");
                    changes.add(c);
                }
                JsonObject q = new JsonObject();
                q.addProperty("daySpan", span);
                q.add("holdChanges", changes);
                spans.add(q);
            }
            data.addProperty("tradeDate", last.toString());
            data.add("arkHoldingChangeVos", spans);
        } else if (HK_MONTHS.equals(path)) {
            JsonArray months = new JsonArray();
            months.add(month);
            months.add(monthBefore);
            data.add("dateList", months);
        } else if (HK_INDUSTRY_LIST.equals(path)) {
            java.util.Map<String, String> names = new java.util.TreeMap<>();
            for (Object[] stock : stocks) {
                String[] industry = INDUSTRIES.getOrDefault((String) stock[0], new String[]{"0", "Other"});
                names.put(industry[1], industry[0]);
            }
            JsonArray list = new JsonArray();
            for (java.util.Map.Entry<String, String> e : names.entrySet()) {
                JsonObject o = new JsonObject();
                o.addProperty("name", e.getKey());
                o.addProperty("industryCode", e.getValue());
                list.add(o);
            }
            data.add("industryList", list);
        } else {
            String asked = req.has("publishMonth") ? req.get("publishMonth").getAsString() : "";
            int report = asked.isEmpty() || asked.equals(month) ? 0 : asked.equals(monthBefore) ? 1 : -1;
            String industryCode = req.has("industryCode") ? req.get("industryCode").getAsString() : "";
            int field = req.has("sortFiled") ? req.get("sortFiled").getAsInt() : 0;
            boolean asc = req.has("sortType") && req.get("sortType").getAsInt() == 1;
            int pageNo = req.has("pageNo") ? req.get("pageNo").getAsInt() : 1;
            int pageSize = req.has("pageSize") ? req.get("pageSize").getAsInt() : 20;
            List<JsonObject> rows = new ArrayList<>();
            List<double[]> keys = new ArrayList<>();
            double total = 0;
            for (Object[] stock : stocks) total += report < 0 ? 0 : (Double) stock[2 + report];
            for (Object[] stock : report < 0 ? new Object[0][] : stocks) {
                double n = (Double) stock[2 + report], b = report == 0 ? (Double) stock[3] : 0;
                String[] industry = INDUSTRIES.getOrDefault((String) stock[0], new String[]{"0", "Other"});
                if (n <= 0 || !industryCode.isEmpty() && !industryCode.equals(industry[0])) continue;
                double[] prices = HK_PRICES.getOrDefault((String) stock[0], new double[]{100.0, 100.0});
                double price = prices[report], priceNow = prices[0];
                double monthChange = report == 0 ? (prices[0] - prices[1]) / prices[1] * 100 : 0;
                JsonObject o = new JsonObject();
                o.addProperty("stockCode", "E" + stock[0]);
                o.addProperty("stockId", (String) stock[0]);
                o.addProperty("stockName", (String) stock[1]);
                o.addProperty("nameCn", (String) stock[1]);
                o.addProperty("value", String.format(r, "%.0f", n));
                o.addProperty("percentInstitute", String.format(r, "%.2f", n / total * 100));
                o.addProperty("volume", String.format(r, "%.0f", n / price));
                o.addProperty("changeType", report == 1 || n == b ? "" : b == 0 ? "1" : n > b ? "3" : "4");
                o.addProperty("changePercentD60", report == 1 || b == 0 ? "" : String.format(r, "%.2f", (n - b) / b * 100));
                o.addProperty("closePrice", String.format(r, "%.2f", priceNow));
                o.addProperty("priceChangePercent", String.format(r, "%.2f", monthChange));
                o.addProperty("upsAndDownsSoFar", String.format(r, "%.2f", (priceNow - price) / price * 100));
                o.addProperty("industryName", industry[1]);
                o.addProperty("industryNameEn", industry[1]);
                o.addProperty("holdingDate", (report == 0 ? last : last.minusMonths(1)).toString());
                rows.add(o);
                keys.add(new double[]{n, n / price, monthChange});
            }
            int key = field == 1 ? 1 : field == 6 ? 2 : 0;
            Integer[] order = new Integer[rows.size()];
            for (int i = 0; i < order.length; i++) order[i] = i;
            java.util.Arrays.sort(order, (x, y) -> asc ? Double.compare(keys.get(x)[key], keys.get(y)[key])
                    : Double.compare(keys.get(y)[key], keys.get(x)[key]));
            JsonArray page = new JsonArray();
            for (int i = (pageNo - 1) * pageSize; i < Math.min(order.length, pageNo * pageSize); i++) page.add(rows.get(order[i]));
            data.add("list", page);
        }
        MarketStandInServer.reply(exchange, 200, answer(data).toString());
        return true;
    }

    static final String HOLDERS_US = "/us13ftrack/us13f/institutionListByStockCode";
    static final String HOLDERS_HK = "/shareholder/shareholderListByStockCode";
    static final String HOLD_HISTORY_US = "/us13ftrack/us13f/institutionalHoldingHistory";
    static final String HOLD_HISTORY_HK = "/shareholder/institutionalHoldingHistory";
    static final String EXIST_HK = "/shareholder/existHkInstitution";

    /** The stocks' float (shares), for the part of it an institution holds. */
    static final java.util.Map<String, Double> FLOAT = java.util.Map.of("AAPL", 15.0e9, "MSFT", 7.4e9,
            "NVDA", 24.4e9, "AMZN", 10.4e9, "GOOGL", 5.8e9, "TSLA", 3.2e9, "00700", 9.2e9, "09988", 19.0e9,
            "03690", 5.6e9);

    /**
     * The broker holding page (a stock's holders and one holder's reports): the institutions holding
     * the stock (POST {"stockCode"} with its market letter, N US or E HK), whether an HK institution
     * has a page (GET ?institutionId=: 1 when it is an HK holder), and one institution's holding of
     * the stock per report, newest first (US GET ?institutionId=&stockCode=, HK POST the same in JSON):
     * the last report and the one a quarter before. The stock is taken to have risen 10% over the
     * quarter (US: the last price from PRICES, else 100), so the shares are each report's value at its
     * price; the cost is the average price paid, the earlier report's price for the shares then held
     * and the last price for any added; HK rows carry the report's month.
     */
    private static boolean handleBrokerHold(HttpExchange exchange, String path, String body) throws IOException {
        boolean holders = HOLDERS_US.equals(path) || HOLDERS_HK.equals(path);
        boolean history = HOLD_HISTORY_US.equals(path) || HOLD_HISTORY_HK.equals(path);
        if (!holders && !history && !EXIST_HK.equals(path)) return false;
        java.util.Map<String, String> args = new java.util.HashMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        for (String kv : query == null ? new String[0] : query.split("&")) {
            int eq = kv.indexOf('=');
            if (eq > 0) args.put(kv.substring(0, eq), java.net.URLDecoder.decode(kv.substring(eq + 1), java.nio.charset.StandardCharsets.UTF_8));
        }
        if (!body.isEmpty()) {
            for (java.util.Map.Entry<String, com.google.gson.JsonElement> e : com.google.gson.JsonParser.parseString(body).getAsJsonObject().entrySet()) {
                args.put(e.getKey(), e.getValue().getAsString());
            }
        }
        String stockCode = args.getOrDefault("stockCode", "");
        String id = args.getOrDefault("institutionId", "");
        JsonObject answer = new JsonObject();
        answer.addProperty("result", 1);
        answer.addProperty("msg", "");
        if (EXIST_HK.equals(path)) {
            int exists = 0;
            for (Object[] inst : QuotesMoreStandIn.HOLDINGS) if (String.valueOf(inst[0]).equals(id) && "E".equals(inst[2])) exists = 1;
            answer.addProperty("data", exists);
            MarketStandInServer.reply(exchange, 200, answer.toString());
            return true;
        }
        String market = path.startsWith("/shareholder") ? "E" : "N";
        JsonArray list = new JsonArray();
        for (Object[] inst : QuotesMoreStandIn.HOLDINGS) {
            if (!market.equals(inst[2]) || history && !String.valueOf(inst[0]).equals(id)) continue;
            for (Object[] stock : (Object[][]) inst[4]) {
                if (!stockCode.equals(market + stock[0])) continue;
                if (holders) {
                    JsonObject o = new JsonObject();
                    o.addProperty("institutionId", String.valueOf(inst[0]));
                    o.addProperty("nameCn", (String) inst[1]);
                    o.addProperty("nameEn", (String) inst[1]);
                    list.add(o);
                    continue;
                }
                double price = QuotesMoreStandIn.PRICES.getOrDefault((String) stock[0], 100.0), before = price / 1.1;
                double shares = (Double) stock[2] / price, sharesBefore = (Double) stock[3] / before;
                double cost = shares == 0 ? 0 : (Math.min(shares, sharesBefore) * before + Math.max(0, shares - sharesBefore) * price) / shares;
                double floatShares = FLOAT.getOrDefault((String) stock[0], 1e9);
                java.time.LocalDate last = java.time.LocalDate.parse((String) inst[3]);
                Object[][] reports = {{last, price, shares, cost, shares - sharesBefore}, {last.minusMonths(3), before, sharesBefore, before, 0.0}};
                for (Object[] r : reports) {
                    double p = (Double) r[1], n = (Double) r[2], change = (Double) r[4];
                    JsonObject o = new JsonObject();
                    if ("E".equals(market)) {
                        o.addProperty("publishMonth", r[0].toString().substring(0, 7));
                        o.addProperty("volume", String.format(java.util.Locale.ROOT, "%.0f", n));
                    } else {
                        o.addProperty("holdDate", r[0].toString());
                        o.addProperty("number", String.format(java.util.Locale.ROOT, "%.0f", n));
                        o.addProperty("costPrice", String.format(java.util.Locale.ROOT, "%.2f", (Double) r[3]));
                    }
                    o.addProperty("holdPrice", String.format(java.util.Locale.ROOT, "%.2f", p));
                    o.addProperty("changeVolume", String.format(java.util.Locale.ROOT, "%.0f", change));
                    o.addProperty("changeValue", String.format(java.util.Locale.ROOT, "%.0f", change * p));
                    o.addProperty("percentStock", String.format(java.util.Locale.ROOT, "%.4f", n / floatShares * 100));
                    list.add(o);
                }
            }
        }
        JsonObject data = new JsonObject();
        data.add(holders ? "institutionVos" : "institutionalHoldingHistoryVoOutList", list);
        answer.add("data", data);
        MarketStandInServer.reply(exchange, 200, answer.toString());
        return true;
    }

    static final String HOME_US = "/us13ftrack/us13f/getStarHomePageInfo";
    static final String CHANGES_US = "/us13ftrack/us13f/positionChanges";

    /**
     * The 13F page's main tab (GET ?institutionId=): the head's figures of the institution's last
     * report against the one before (value, stocks held, the value's change and its percent, the
     * stocks added to, reduced, new and cleared), and the colour-block chart's holding changes per
     * quarter tab: the last report's changes under "1Q"; the stand-in holds no older reports, so
     * the other three quarters have none.
     */
    private static boolean handleMain(HttpExchange exchange, String path) throws IOException {
        boolean home = HOME_US.equals(path);
        if (!home && !CHANGES_US.equals(path)) return false;
        String id = "";
        String query = exchange.getRequestURI().getQuery();
        for (String kv : query == null ? new String[0] : query.split("&")) {
            if (kv.startsWith("institutionId=")) id = kv.substring("institutionId=".length());
        }
        Object[] inst = null;
        for (Object[] i : QuotesMoreStandIn.HOLDINGS) if (String.valueOf(i[0]).equals(id)) inst = i;
        JsonObject data = new JsonObject();
        if (inst != null) {
            Object[][] stocks = (Object[][]) inst[4];
            if (home) {
                double last = 0, previous = 0;
                int count = 0, added = 0, reduced = 0, built = 0, cleared = 0;
                for (Object[] stock : stocks) {
                    double now = (Double) stock[2], before = (Double) stock[3];
                    last += now;
                    previous += before;
                    if (now > 0) count++;
                    if (before == 0 && now > 0) built++;
                    else if (now == 0 && before > 0) cleared++;
                    else if (now > before) added++;
                    else if (now < before) reduced++;
                }
                JsonObject o = new JsonObject();
                o.addProperty("holdDate", (String) inst[3]);
                o.addProperty("publishDate", (String) inst[3]);
                o.addProperty("value", String.format(java.util.Locale.ROOT, "%.0f", last));
                o.addProperty("numberTotal", String.valueOf(count));
                o.addProperty("valueChange", String.format(java.util.Locale.ROOT, "%.0f", last - previous));
                o.addProperty("valueChangePercent", previous == 0 ? "0" : String.format(java.util.Locale.ROOT, "%.4f", (last - previous) / previous * 100));
                o.addProperty("increaseQty", String.valueOf(added));
                o.addProperty("reduceQty", String.valueOf(reduced));
                o.addProperty("buildQty", String.valueOf(built));
                o.addProperty("clearQty", String.valueOf(cleared));
                data.add("starHomePageVoOut", o);
            } else {
                JsonArray quarters = new JsonArray();
                for (int quarter = 1; quarter <= 4; quarter++) {
                    JsonArray changes = new JsonArray();
                    for (Object[] stock : quarter == 1 ? stocks : new Object[0][]) {
                        double now = (Double) stock[2], before = (Double) stock[3];
                        if (now == before) continue;
                        JsonObject c = new JsonObject();
                        c.addProperty("code", (String) stock[0]);
                        c.addProperty("name", (String) stock[1]);
                        c.addProperty("valueChange", String.format(java.util.Locale.ROOT, "%.0f", now - before));
                        c.addProperty("percentChange", before == 0 ? "100" : String.format(java.util.Locale.ROOT, "%.4f", (now - before) / before * 100));
                        // 1 new, 2 cleared, 3 added to, 4 reduced
                        c.addProperty("shareChange", before == 0 ? "1" : now == 0 ? "2" : now > before ? "3" : "4");
                        c.addProperty("priceChange", "");
                        c.addProperty("putOrCall", "");
                        changes.add(c);
                    }
                    JsonObject q = new JsonObject();
                    q.addProperty("daySpan", quarter + "Q");
                    q.add("holdChanges", changes);
                    quarters.add(q);
                }
                data.addProperty("tradeDate", (String) inst[3]);
                data.add("arkHoldingChangeVos", quarters);
            }
        }
        MarketStandInServer.reply(exchange, 200, answer(data).toString());
        return true;
    }

    static final String CHANGE_DETAILS_US = "/us13ftrack/us13f/detailOfPositionChanges";

    /**
     * The 13F head's "More": an institution's holding changes (POST {"holdingQuarter": 1..4,
     * "institutionId", "pageNo", "pageSize", "sort": 1 rising else falling, "sortField": 0 value
     * traded, 1 value held, 2 shares changed, 3 shares held}): each stock of its last report against
     * the one before under quarter 1 (the stand-in holds no older reports, so 2..4 have none): the
     * value traded, the kind of change (1 new, 2 sold out, 3 added, 4 reduced, empty unchanged) with
     * the value's change in percent, value and share of the report, shares changed and held (from
     * the stocks' prices), the report's month.
     */
    private static boolean handleHoldChangeDetails(HttpExchange exchange, String path, String body) throws IOException {
        if (!CHANGE_DETAILS_US.equals(path)) return false;
        JsonObject req = body.isEmpty() ? new JsonObject() : com.google.gson.JsonParser.parseString(body).getAsJsonObject();
        String id = req.has("institutionId") ? req.get("institutionId").getAsString() : "";
        int quarter = req.has("holdingQuarter") ? req.get("holdingQuarter").getAsInt() : 1;
        int field = req.has("sortField") ? req.get("sortField").getAsInt() : 0;
        boolean asc = req.has("sort") && req.get("sort").getAsInt() == 1;
        int pageNo = req.has("pageNo") ? req.get("pageNo").getAsInt() : 1;
        int pageSize = req.has("pageSize") ? req.get("pageSize").getAsInt() : 20;
        Object[] inst = null;
        for (Object[] i : QuotesMoreStandIn.HOLDINGS) if (String.valueOf(i[0]).equals(id)) inst = i;
        java.util.List<JsonObject> rows = new java.util.ArrayList<>();
        java.util.List<double[]> keys = new java.util.ArrayList<>();
        if (inst != null && quarter == 1) {
            Object[][] stocks = (Object[][]) inst[4];
            double total = 0;
            for (Object[] stock : stocks) total += (Double) stock[2];
            for (Object[] stock : stocks) {
                double now = (Double) stock[2], before = (Double) stock[3];
                Double price = QuotesMoreStandIn.PRICES.get((String) stock[0]);
                double shares = price == null ? 0 : now / price;
                double sharesChanged = price == null ? 0 : (now - before) / price;
                JsonObject r = new JsonObject();
                r.addProperty("stockCode", (String) stock[0]);
                r.addProperty("stockName", (String) stock[1]);
                r.addProperty("changeValue", String.format(java.util.Locale.ROOT, "%.0f", now - before));
                r.addProperty("changePercentSingleStock", before == 0 || now == 0 ? "" : String.format(java.util.Locale.ROOT, "%.2f", (now - before) / before * 100));
                r.addProperty("value", String.format(java.util.Locale.ROOT, "%.0f", now));
                r.addProperty("percentInstitute", total == 0 ? "0" : String.format(java.util.Locale.ROOT, "%.2f", now / total * 100));
                r.addProperty("changeVolume", String.format(java.util.Locale.ROOT, "%.0f", sharesChanged));
                r.addProperty("volume", String.format(java.util.Locale.ROOT, "%.0f", shares));
                r.addProperty("holdPrice", "");
                r.addProperty("changeType", now == before ? "" : before == 0 ? "1" : now == 0 ? "2" : now > before ? "3" : "4");
                r.addProperty("publishMonth", ((String) inst[3]).substring(0, 7).replace("-", ""));
                r.addProperty("putOrCall", "");
                r.addProperty("type", 0);
                rows.add(r);
                keys.add(new double[] {now - before, now, sharesChanged, shares});
            }
        }
        Integer[] order = new Integer[rows.size()];
        for (int i = 0; i < order.length; i++) order[i] = i;
        int key = field >= 0 && field <= 3 ? field : 0;
        java.util.Arrays.sort(order, (x, y) -> asc ? Double.compare(keys.get(x)[key], keys.get(y)[key])
                : Double.compare(keys.get(y)[key], keys.get(x)[key]));
        JsonArray page = new JsonArray();
        for (int i = (pageNo - 1) * pageSize; i < Math.min(order.length, pageNo * pageSize); i++) page.add(rows.get(order[i]));
        JsonObject data = new JsonObject();
        data.add("detailOfPositionChangesVoOuts", page);
        MarketStandInServer.reply(exchange, 200, answer(data).toString());
        return true;
    }

    static final String BUILD_CLEAN_US = "/us13ftrack/us13f/getBuildingClearing";
    static final String BUILD_CLEAN_HK = "/shareholder/institutionBuildClean";

    /**
     * The stocks an institution's last report opened or closed (QuotesMoreStandIn.HOLDINGS holds the
     * ones it held in both): institution id, code, name, value now and before, price (US$; HK$ for
     * an HK institution's).
     */
    static final Object[][] OPENED_CLOSED = {
            {1002, "META", "Meta Platforms", 120.0e6, 0.0, 600.0},
            {1002, "NFLX", "Netflix", 0.0, 64.5e6, 430.0},
            {2001, "01810", "Xiaomi", 30.0e6, 0.0, 45.0},
            {2001, "09618", "JD.com", 0.0, 22.0e6, 140.0},
    };

    /**
     * An institution's 13F new positions / sold-out positions (POST {"institutionId", "pageNo",
     * "pageSize", "holdDate" yyyy-MM-dd (HK "publishMonth" yyyyMM), "changeType": 1 new, 2 sold
     * out}): the stocks its last report opened (1) or closed (2), when the date is its report's (or
     * empty): code (market + code), name, report date, the value bought or sold and its shares,
     * largest value first, one page of them.
     */
    private static boolean handleBuildClean(HttpExchange exchange, String path, String body) throws IOException {
        boolean hk = BUILD_CLEAN_HK.equals(path);
        if (!hk && !BUILD_CLEAN_US.equals(path)) return false;
        JsonObject req = body.isEmpty() ? new JsonObject() : com.google.gson.JsonParser.parseString(body).getAsJsonObject();
        String id = req.has("institutionId") ? req.get("institutionId").getAsString() : "";
        int changeType = req.has("changeType") ? req.get("changeType").getAsInt() : 1;
        String date = hk ? (req.has("publishMonth") ? req.get("publishMonth").getAsString() : "")
                : (req.has("holdDate") ? req.get("holdDate").getAsString() : "");
        int pageNo = req.has("pageNo") ? req.get("pageNo").getAsInt() : 1;
        int pageSize = req.has("pageSize") ? req.get("pageSize").getAsInt() : 20;
        List<JsonObject> rows = new ArrayList<>();
        for (Object[] inst : QuotesMoreStandIn.HOLDINGS) {
            String published = (String) inst[3];
            String reportDate = hk ? published.substring(0, 7).replace("-", "") : published;
            if (!String.valueOf(inst[0]).equals(id) || hk != "E".equals(inst[2]) || !(date.isEmpty() || date.equals(reportDate))) continue;
            for (Object[] stock : OPENED_CLOSED) {
                if (!inst[0].equals(stock[0])) continue;
                double now = (Double) stock[3], before = (Double) stock[4];
                if (changeType == 1 ? !(before == 0 && now > 0) : !(now == 0 && before > 0)) continue;
                double value = changeType == 1 ? now : before;
                JsonObject r = new JsonObject();
                r.addProperty("stockCode", inst[2] + (String) stock[1]);
                r.addProperty("stockName", (String) stock[2]);
                r.addProperty("nameCn", (String) stock[2]);
                r.addProperty("holdDate", published);
                r.addProperty("value", String.format(java.util.Locale.ROOT, "%.0f", value));
                r.addProperty("volume", String.format(java.util.Locale.ROOT, "%.0f", value / (Double) stock[5]));
                r.addProperty("costPrice", "");
                r.addProperty("putOrCall", "");
                rows.add(r);
            }
        }
        rows.sort(Comparator.comparing((JsonObject r) -> Double.parseDouble(r.get("value").getAsString())).reversed());
        JsonArray page = new JsonArray();
        for (int i = (pageNo - 1) * pageSize; i < Math.min(rows.size(), pageNo * pageSize); i++) page.add(rows.get(i));
        JsonObject data = new JsonObject();
        data.add("list", page);
        MarketStandInServer.reply(exchange, 200, answer(data).toString());
        return true;
    }

    static final String BRIEF_US = "/us13ftrack/us13f/overview";
    static final String BRIEF_HK = "/shareholder/institutionOverview";
    static final String SCALE_US = "/us13ftrack/us13f/scale";
    static final String SCALE_HK = "/shareholder/institutionScale";

    /**
     * The 13F page's brief tab: the institution's profile (US GET ?id=, HK POST {"institutionId"}) and
     * its holdings' scale by report, newest first (POST {"id"/"institutionId", "pageNo", "pageSize"}):
     * the last report and the one a quarter before, each with its value, the stocks held and the
     * average price of the shares held (US: shares from the stocks' prices).
     */
    private static boolean handleBrief(HttpExchange exchange, String path, String body) throws IOException {
        boolean overview = BRIEF_US.equals(path) || BRIEF_HK.equals(path);
        if (!overview && !SCALE_US.equals(path) && !SCALE_HK.equals(path)) return false;
        JsonObject req = body.isEmpty() ? new JsonObject() : com.google.gson.JsonParser.parseString(body).getAsJsonObject();
        String id = req.has("institutionId") ? req.get("institutionId").getAsString() : req.has("id") ? req.get("id").getAsString() : "";
        String query = exchange.getRequestURI().getQuery();
        for (String kv : query == null ? new String[0] : query.split("&")) {
            if (kv.startsWith("id=")) id = kv.substring(3);
        }
        Object[] inst = null;
        for (Object[] i : QuotesMoreStandIn.HOLDINGS) if (String.valueOf(i[0]).equals(id)) inst = i;
        JsonObject data = new JsonObject();
        if (inst == null) {
            // an institution not held: no profile, no reports
        } else if (overview) {
            Object[][] stocks = (Object[][]) inst[4];
            JsonObject o = new JsonObject();
            o.addProperty("id", id);
            o.addProperty("nameEn", (String) inst[1]);
            o.addProperty("nameCn", "");
            o.addProperty("institutionTypeEn", "N".equals(inst[2]) ? "13F filer" : "Substantial shareholder");
            o.addProperty("institutionIntroEn", inst[1] + " reported " + stocks.length + " stocks on " + inst[3] + ".");
            data.add("overviewVoResp", o);
        } else {
            boolean hk = "E".equals(inst[2]);
            int pageNo = req.has("pageNo") ? req.get("pageNo").getAsInt() : 1;
            int pageSize = req.has("pageSize") ? req.get("pageSize").getAsInt() : 30;
            java.time.LocalDate last = java.time.LocalDate.parse((String) inst[3]);
            JsonArray rows = new JsonArray();
            for (int report = 0; report < 2; report++) {
                if (report < (pageNo - 1) * pageSize || report >= pageNo * pageSize) continue;
                java.time.LocalDate date = last.minusMonths(3L * report);
                double value = 0, shares = 0;
                int count = 0;
                for (Object[] stock : (Object[][]) inst[4]) {
                    double v = (Double) stock[2 + report];
                    if (v <= 0) continue;
                    value += v;
                    count++;
                    Double price = QuotesMoreStandIn.PRICES.get((String) stock[0]);
                    if (price != null) shares += v / price;
                }
                JsonObject row = new JsonObject();
                row.addProperty("holdDate", date.toString());
                row.addProperty("publishDate", date.toString());
                row.addProperty("publishMonth", date.toString().substring(0, 4) + date.toString().substring(5, 7));
                row.addProperty("value", String.format(java.util.Locale.ROOT, "%.0f", value));
                row.addProperty("numberTotal", count);
                row.addProperty("netPrice", hk || shares == 0 ? "" : String.format(java.util.Locale.ROOT, "%.2f", value / shares));
                rows.add(row);
            }
            data.add("scaleVoOut", rows);
        }
        MarketStandInServer.reply(exchange, 200, answer(data).toString());
        return true;
    }

    static final String INDUSTRY_US = "/us13ftrack/us13f/industryBreakdownList";
    static final String INDUSTRY_HK = "/shareholder/institutionIndustrySummary";
    static final String POSITION_US = "/us13ftrack/us13f/positionBreakdownList";
    static final String POSITION_HK = "/shareholder/institutionPositionSummary";
    static final String STOCKS_US = "/us13ftrack/us13f/shareOfIndividualStocks";
    static final String STOCKS_HK = "/shareholder/institutionPostitionDetail";

    /** The industry of each stock the institutions hold: code, name. */
    static final java.util.Map<String, String[]> INDUSTRIES = java.util.Map.of(
            "AAPL", new String[]{"45202", "Technology Hardware"}, "MSFT", new String[]{"45103", "Software"},
            "NVDA", new String[]{"45301", "Semiconductors"}, "AMZN", new String[]{"25502", "Retailing"},
            "GOOGL", new String[]{"50203", "Interactive Media"}, "TSLA", new String[]{"25102", "Automobiles"},
            "00700", new String[]{"50203", "Interactive Media"}, "09988", new String[]{"25502", "Retailing"},
            "03690", new String[]{"25301", "Consumer Services"});

    /** A stock's position in its institution's holdings by its share of them: 30% or more core (1), 15% or more main (2), else observe (3). */
    static int positionOf(double percent) {
        return percent >= 30 ? 1 : percent >= 15 ? 2 : 3;
    }

    /**
     * An institution's analysis tab and its holdings by position, for one report (US "holdDate"
     * yyyy-MM-dd, HK "publishMonth" yyyyMM: the last report, or the one a quarter before; another
     * date has no holdings): the holdings by industry (paged on the US server), by position
     * ("positionType"/"type" 0 all, else one) and a position's stocks (the HK list sorted by value,
     * "sortType" 1 ascending, and paged).
     */
    private static boolean handleAnalysis(HttpExchange exchange, String path, String body) throws IOException {
        boolean industry = INDUSTRY_US.equals(path) || INDUSTRY_HK.equals(path);
        boolean position = POSITION_US.equals(path) || POSITION_HK.equals(path);
        boolean stocks = STOCKS_US.equals(path) || STOCKS_HK.equals(path);
        if (!industry && !position && !stocks) return false;
        boolean hk = path.startsWith("/shareholder");
        JsonObject req = body.isEmpty() ? new JsonObject() : com.google.gson.JsonParser.parseString(body).getAsJsonObject();
        String id = req.has("institutionId") ? req.get("institutionId").getAsString() : "";
        String date = hk ? (req.has("publishMonth") ? req.get("publishMonth").getAsString() : "")
                : (req.has("holdDate") ? req.get("holdDate").getAsString() : "");
        int type = req.has(hk ? "type" : "positionType") ? req.get(hk ? "type" : "positionType").getAsInt() : 0;
        int pageNo = req.has("pageNo") ? req.get("pageNo").getAsInt() : 1;
        int pageSize = req.has("pageSize") ? req.get("pageSize").getAsInt() : 20;
        // the held stocks of the report: code, name, value
        List<Object[]> held = new ArrayList<>();
        double total = 0;
        for (Object[] inst : QuotesMoreStandIn.HOLDINGS) {
            if (!String.valueOf(inst[0]).equals(id)) continue;
            java.time.LocalDate last = java.time.LocalDate.parse((String) inst[3]);
            for (int report = 0; report < 2; report++) {
                String d = last.minusMonths(3L * report).toString();
                if (!(hk ? d.substring(0, 4) + d.substring(5, 7) : d).equals(date) && !(date.isEmpty() && report == 0)) continue;
                for (Object[] stock : (Object[][]) inst[4]) {
                    double v = (Double) stock[2 + report];
                    if (v <= 0) continue;
                    held.add(new Object[]{stock[0], stock[1], v});
                    total += v;
                }
            }
        }
        held.sort(Comparator.comparingDouble((Object[] o) -> (Double) o[2]).reversed());
        JsonObject data = new JsonObject();
        if (industry) {
            java.util.Map<String, double[]> byIndustry = new java.util.LinkedHashMap<>();
            java.util.Map<String, String> codes = new java.util.HashMap<>();
            for (Object[] stock : held) {
                String[] ind = INDUSTRIES.getOrDefault((String) stock[0], new String[]{"", "Other"});
                byIndustry.computeIfAbsent(ind[1], k -> new double[1])[0] += (Double) stock[2];
                codes.put(ind[1], ind[0]);
            }
            List<java.util.Map.Entry<String, double[]>> rows = new ArrayList<>(byIndustry.entrySet());
            rows.sort(Comparator.comparingDouble((java.util.Map.Entry<String, double[]> e) -> e.getValue()[0]).reversed());
            JsonArray list = new JsonArray();
            int from = hk ? 0 : Math.max(0, (pageNo - 1) * pageSize);
            int to = hk ? rows.size() : Math.min(rows.size(), from + pageSize);
            for (int i = from; i < to; i++) {
                JsonObject o = new JsonObject();
                o.addProperty("industryCode", codes.get(rows.get(i).getKey()));
                o.addProperty("industryName", rows.get(i).getKey());
                o.addProperty("industryNameEn", rows.get(i).getKey());
                o.addProperty("value", String.format(java.util.Locale.ROOT, "%.0f", rows.get(i).getValue()[0]));
                o.addProperty("percent", Math.round(rows.get(i).getValue()[0] / total * 10000) / 100.0);
                list.add(o);
            }
            data.add(hk ? "outVoList" : "industryBreakdownListVoOutList", list);
        } else if (position) {
            JsonArray list = new JsonArray();
            for (int p = 1; p <= 3; p++) {
                if (type != 0 && type != p) continue;
                double value = 0;
                int count = 0;
                for (Object[] stock : held) {
                    if (positionOf((Double) stock[2] / total * 100) != p) continue;
                    value += (Double) stock[2];
                    count++;
                }
                if (count == 0) continue;
                JsonObject o = new JsonObject();
                o.addProperty(hk ? "type" : "positionType", p);
                o.addProperty("percent", Math.round(value / total * 10000) / 100.0);
                o.addProperty("value", String.format(java.util.Locale.ROOT, "%.0f", value));
                o.addProperty(hk ? "stockTotal" : "number", String.valueOf(count));
                o.addProperty(hk ? "publishMonth" : "modifyTime", date);
                list.add(o);
            }
            data.addProperty("totalScale", String.format(java.util.Locale.ROOT, "%.0f", total));
            data.add("positionBreakdownListVoOutList", list);
        } else {
            List<Object[]> rows = new ArrayList<>();
            double positionTotal = 0;
            for (Object[] stock : held) {
                if (type != 0 && positionOf((Double) stock[2] / total * 100) != type) continue;
                rows.add(stock);
                positionTotal += (Double) stock[2];
            }
            if (hk && req.has("sortType") && req.get("sortType").getAsInt() == 1) java.util.Collections.reverse(rows);
            JsonArray list = new JsonArray();
            int from = hk ? Math.max(0, (pageNo - 1) * pageSize) : 0;
            int to = hk ? Math.min(rows.size(), from + pageSize) : rows.size();
            for (int i = from; i < to; i++) {
                Object[] stock = rows.get(i);
                double v = (Double) stock[2];
                JsonObject o = new JsonObject();
                o.addProperty("stockCode", (String) stock[0]);
                o.addProperty("nameCn", (String) stock[1]);
                o.addProperty("stockName", (String) stock[1]);
                o.addProperty("positionPercent", String.format(java.util.Locale.ROOT, "%.2f", v / positionTotal * 100));
                o.addProperty("changePercentInstitute", String.format(java.util.Locale.ROOT, "%.2f", v / total * 100));
                o.addProperty("changeValue", String.format(java.util.Locale.ROOT, "%.0f", v));
                o.addProperty("putOrCall", "");
                list.add(o);
            }
            data.add("shareOfIndividualStocksVoOutList", list);
        }
        MarketStandInServer.reply(exchange, 200, answer(data).toString());
        return true;
    }

    static final String HOLDING_US = "/us13ftrack/us13f/getHolding";
    static final String INDUSTRY_LIST_US = "/us13ftrack/us13f/getIndustryList";

    /**
     * An institution's 13F holdings tab: the industries of its stocks (GET ?institutionId=), and its
     * holdings (POST {"institutionId", "holdDate" yyyy-MM-dd (empty: the last report), "industryName"
     * (empty: all), "stockType" 0 all, 1 stocks, 2 options (it holds none), "sortType" 0 value,
     * 1 shares, "sort" 1 rising else falling, "pageNo", "pageSize"}): each stock held in the report
     * (the last, or the one a quarter before) with its value and share of the report, shares (from
     * the stock's price), the kind of change against the report before (1 new, 3 added, 4 reduced,
     * empty unchanged) with the value's change in percent, its industry; holdPrice is its price.
     */
    private static boolean handleHolding(HttpExchange exchange, String path, String body) throws IOException {
        boolean industries = INDUSTRY_LIST_US.equals(path);
        if (!industries && !HOLDING_US.equals(path)) return false;
        String id = "";
        if (industries) {
            String query = exchange.getRequestURI().getQuery();
            for (String kv : query == null ? new String[0] : query.split("&")) {
                if (kv.startsWith("institutionId=")) id = kv.substring("institutionId=".length());
            }
        }
        JsonObject req = body.isEmpty() ? new JsonObject() : com.google.gson.JsonParser.parseString(body).getAsJsonObject();
        if (!industries) id = req.has("institutionId") ? req.get("institutionId").getAsString() : "";
        String date = req.has("holdDate") ? req.get("holdDate").getAsString() : "";
        String industry = req.has("industryName") ? req.get("industryName").getAsString() : "";
        int stockType = req.has("stockType") ? req.get("stockType").getAsInt() : 0;
        int field = req.has("sortType") ? req.get("sortType").getAsInt() : 0;
        boolean asc = req.has("sort") && req.get("sort").getAsInt() == 1;
        int pageNo = req.has("pageNo") ? req.get("pageNo").getAsInt() : 1;
        int pageSize = req.has("pageSize") ? req.get("pageSize").getAsInt() : 20;
        List<JsonObject> rows = new ArrayList<>();
        List<double[]> keys = new ArrayList<>();
        java.util.Set<String> names = new java.util.TreeSet<>();
        for (Object[] inst : QuotesMoreStandIn.HOLDINGS) {
            if (!String.valueOf(inst[0]).equals(id) || !"N".equals(inst[2])) continue;
            String last = (String) inst[3];
            int report = date.isEmpty() || date.equals(last) ? 0
                    : date.equals(java.time.LocalDate.parse(last).minusMonths(3).toString()) ? 1 : -1;
            if (report < 0) continue;
            double total = 0;
            for (Object[] stock : (Object[][]) inst[4]) total += (Double) stock[2 + report];
            for (Object[] stock : (Object[][]) inst[4]) {
                double now = (Double) stock[2 + report];
                double before = report == 0 ? (Double) stock[3] : 0;
                if (now <= 0) continue;
                String industryName = INDUSTRIES.getOrDefault((String) stock[0], new String[]{"", "Other"})[1];
                names.add(industryName);
                if (!industry.isEmpty() && !industry.equals(industryName) || stockType == 2) continue;
                Double price = QuotesMoreStandIn.PRICES.get((String) stock[0]);
                double shares = price == null ? 0 : now / price;
                JsonObject r = new JsonObject();
                r.addProperty("stockCode", inst[2] + (String) stock[0]);
                r.addProperty("stockName", (String) stock[1]);
                r.addProperty("nameCn", (String) stock[1]);
                r.addProperty("value", String.format(java.util.Locale.ROOT, "%.0f", now));
                r.addProperty("percentInstitute", String.format(java.util.Locale.ROOT, "%.2f", now / total * 100));
                r.addProperty("costPrice", "");
                r.addProperty("volume", String.format(java.util.Locale.ROOT, "%.0f", shares));
                r.addProperty("changeType", report == 1 || now == before ? "" : before == 0 ? "1" : now > before ? "3" : "4");
                r.addProperty("changePercentSingleStock", report == 1 || before == 0 ? "" : String.format(java.util.Locale.ROOT, "%.2f", (now - before) / before * 100));
                r.addProperty("holdPrice", price == null ? "" : String.valueOf(price));
                r.addProperty("zdf", "");
                r.addProperty("upsAndDownsSoFar", "");
                r.addProperty("industryName", industryName);
                r.addProperty("putOrCall", "");
                r.addProperty("type", 0);
                rows.add(r);
                keys.add(new double[]{now, shares});
            }
        }
        JsonObject data = new JsonObject();
        if (industries) {
            JsonArray list = new JsonArray();
            for (String name : names) {
                JsonObject o = new JsonObject();
                o.addProperty("name", name);
                list.add(o);
            }
            data.add("industryList", list);
        } else {
            Integer[] order = new Integer[rows.size()];
            for (int i = 0; i < order.length; i++) order[i] = i;
            int key = field == 1 ? 1 : 0;
            java.util.Arrays.sort(order, (x, y) -> asc ? Double.compare(keys.get(x)[key], keys.get(y)[key])
                    : Double.compare(keys.get(y)[key], keys.get(x)[key]));
            JsonArray page = new JsonArray();
            for (int i = (pageNo - 1) * pageSize; i < Math.min(order.length, pageNo * pageSize); i++) page.add(rows.get(order[i]));
            data.add("list", page);
        }
        MarketStandInServer.reply(exchange, 200, answer(data).toString());
        return true;
    }

    static final String CHANGING_US = "/us13ftrack/us13f/getChanging";
    static final String CHANGING_HK = "/shareholder/institutionHoldingChange";

    /**
     * An institution's 13F changes tab (POST {"institutionId", "holdingQuarter" 1..4, "sortType" 0
     * the change of the stock's share of the holdings, 1 shares changed, "sort" 1 rising else
     * falling, "pageNo", "pageSize"}): the stocks of its last report against the one before under
     * quarter 1 (the stand-in holds no older reports, so 2..4 have none): the share before and now
     * and its change (percentage points; the largest rise and fall in changingVoOut2), the kind of
     * change (1 new, 2 sold out, 3 added, 4 reduced, empty unchanged) with the value's change in
     * percent, shares changed (from the stocks' prices); modifyTime is the report's date. The HK
     * institutions' (POST the same without "holdingQuarter") against their disclosure a month before.
     */
    private static boolean handleChanging(HttpExchange exchange, String path, String body) throws IOException {
        boolean hk = CHANGING_HK.equals(path);
        if (!hk && !CHANGING_US.equals(path)) return false;
        JsonObject req = body.isEmpty() ? new JsonObject() : com.google.gson.JsonParser.parseString(body).getAsJsonObject();
        String id = req.has("institutionId") ? req.get("institutionId").getAsString() : "";
        int quarter = req.has("holdingQuarter") ? req.get("holdingQuarter").getAsInt() : 1;
        int field = req.has("sortType") && req.get("sortType").getAsInt() == 1 ? 1 : 0;
        boolean asc = req.has("sort") && req.get("sort").getAsInt() == 1;
        int pageNo = req.has("pageNo") ? req.get("pageNo").getAsInt() : 1;
        int pageSize = req.has("pageSize") ? req.get("pageSize").getAsInt() : 20;
        List<JsonObject> rows = new ArrayList<>();
        List<double[]> keys = new ArrayList<>();
        double max = 0, min = 0;
        JsonObject data = new JsonObject();
        for (Object[] inst : QuotesMoreStandIn.HOLDINGS) {
            if (!String.valueOf(inst[0]).equals(id) || !(hk ? "E" : "N").equals(inst[2])) continue;
            data.addProperty("modifyTime", (String) inst[3]);
            if (quarter != 1) continue;
            double total = 0, totalBefore = 0;
            for (Object[] stock : (Object[][]) inst[4]) {
                total += (Double) stock[2];
                totalBefore += (Double) stock[3];
            }
            for (Object[] stock : (Object[][]) inst[4]) {
                double now = (Double) stock[2], before = (Double) stock[3];
                double share = now / total * 100, shareBefore = before / totalBefore * 100;
                double change = share - shareBefore;
                max = Math.max(max, change);
                min = Math.min(min, change);
                Double price = hk ? (HK_PRICES.containsKey((String) stock[0]) ? HK_PRICES.get((String) stock[0])[0] : null)
                        : QuotesMoreStandIn.PRICES.get((String) stock[0]);
                double sharesChanged = price == null ? 0 : (now - before) / price;
                JsonObject r = new JsonObject();
                r.addProperty("stockCode", inst[2] + (String) stock[0]);
                r.addProperty("stockName", (String) stock[1]);
                r.addProperty("nameCn", (String) stock[1]);
                r.addProperty("changeType", now == before ? "" : before == 0 ? "1" : now == 0 ? "2" : now > before ? "3" : "4");
                r.addProperty("changePercentSingleStock", before == 0 || now == 0 ? "" : String.format(java.util.Locale.ROOT, "%.2f", (now - before) / before * 100));
                r.addProperty("changeVolume", String.format(java.util.Locale.ROOT, "%.0f", sharesChanged));
                r.addProperty("changePercentInstitute", String.format(java.util.Locale.ROOT, "%.2f", change));
                r.addProperty("percentInstitute", String.format(java.util.Locale.ROOT, "%.2f", share));
                r.addProperty("prevPercentInstitute", String.format(java.util.Locale.ROOT, "%.2f", shareBefore));
                r.addProperty("upsAndDownsSoFar", "");
                r.addProperty("putOrCall", "");
                r.addProperty("publishMonth", ((String) inst[3]).substring(0, 7).replace("-", ""));
                r.addProperty("type", 0);
                rows.add(r);
                keys.add(new double[]{change, sharesChanged});
            }
        }
        Integer[] order = new Integer[rows.size()];
        for (int i = 0; i < order.length; i++) order[i] = i;
        java.util.Arrays.sort(order, (x, y) -> asc ? Double.compare(keys.get(x)[field], keys.get(y)[field])
                : Double.compare(keys.get(y)[field], keys.get(x)[field]));
        JsonArray page = new JsonArray();
        for (int i = (pageNo - 1) * pageSize; i < Math.min(order.length, pageNo * pageSize); i++) page.add(rows.get(order[i]));
        JsonObject bounds = new JsonObject();
        bounds.addProperty("maxChangePercentInstitute", String.format(java.util.Locale.ROOT, "%.2f", max));
        bounds.addProperty("minChangePercentInstitute", String.format(java.util.Locale.ROOT, "%.2f", min));
        data.add("changingVoOut2", bounds);
        data.add("list", page);
        MarketStandInServer.reply(exchange, 200, answer(data).toString());
        return true;
    }

    /** The user's subscribed institutions of the market, one page of them, with their holdings' value and its change. */
    private static JsonObject subscriptions(String uid, String market, int field, boolean asc, int pageNo, int pageSize) {
        List<JsonObject> rows = new ArrayList<>();
        for (Object[] inst : QuotesMoreStandIn.HOLDINGS) {
            if (!market.equals(inst[2]) || !QuotesMoreStandIn.SUBSCRIPTIONS.contains(uid + "/" + market + "/" + inst[0])) continue;
            double now = 0, before = 0;
            for (Object[] stock : (Object[][]) inst[4]) {
                now += (Double) stock[2];
                before += (Double) stock[3];
            }
            String published = (String) inst[3];
            JsonObject o = new JsonObject();
            o.addProperty("institutionId", String.valueOf(inst[0]));
            o.addProperty("nameCn", (String) inst[1]);
            o.addProperty("nameEn", (String) inst[1]);
            o.addProperty("numberTotal", ((Object[][]) inst[4]).length);
            o.addProperty("value", String.format(java.util.Locale.ROOT, "%.2f", now));
            o.addProperty("valueChange", String.format(java.util.Locale.ROOT, "%.2f", now - before));
            o.addProperty("valueChangePercent", String.format(java.util.Locale.ROOT, "%.2f", (now - before) / before * 100));
            o.addProperty("holdDate", published + " 00:00:00");
            o.addProperty("modifyTime", published + " 08:00:00");
            o.addProperty("publishDate", published);
            o.addProperty("publishMonth", published.substring(0, 4) + published.substring(5, 7));
            o.addProperty("isSubscribe", true);
            rows.add(o);
        }
        String[] keys = {null, "value", "numberTotal", "valueChange", "valueChangePercent"};
        if (field >= 1 && field < keys.length) {
            String key = keys[field];
            Comparator<JsonObject> order = Comparator.comparingDouble(o -> o.get(key).getAsDouble());
            rows.sort(asc ? order : order.reversed());
        }
        JsonArray list = new JsonArray();
        int from = Math.max(0, (pageNo - 1) * pageSize);
        for (int i = from; i < Math.min(rows.size(), from + pageSize); i++) list.add(rows.get(i));
        JsonObject data = new JsonObject();
        data.addProperty("total", rows.size());
        data.add("outVoList", list);
        return data;
    }

    /** The market's institutions (US N, HK E) by English name, as the search page lists them. */
    private static JsonArray institutions(String market) {
        List<Object[]> rows = new ArrayList<>();
        for (Object[] inst : QuotesMoreStandIn.HOLDINGS) {
            if (market.equals(inst[2])) rows.add(inst);
        }
        rows.sort(Comparator.comparing(inst -> (String) inst[1]));
        JsonArray list = new JsonArray();
        for (Object[] inst : rows) {
            JsonObject o = new JsonObject();
            o.addProperty("institutionId", String.valueOf(inst[0]));
            o.addProperty("institutionCode", String.valueOf(inst[0]));
            o.addProperty("nameCn", (String) inst[1]);
            o.addProperty("nameCnTraditional", (String) inst[1]);
            o.addProperty("nameEn", (String) inst[1]);
            o.addProperty("pinYinName", (String) inst[1]);
            list.add(o);
        }
        return list;
    }

    private static JsonObject answer(JsonObject data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("result", 1);
        answer.addProperty("msg", "");
        answer.add("data", data);
        return answer;
    }
}
