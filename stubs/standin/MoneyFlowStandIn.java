package standin;

import com.evdevan.comm.http.AESOperator;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * The money-flow part of the HTTP stand-in (quotes-market, MoneyFlowActivity2): the stocks' fund
 * flows (/jybapp/price/StockMF) and the industries' (/jybapp/price/industryMF), sorted, ordered and
 * paged as the request asks, from the flows this stand-in holds. MarketStandInServer asks it
 * before its own paths.
 */
final class MoneyFlowStandIn {

    static final String STOCK_MF = "/jybapp/price/StockMF";
    static final String INDUSTRY_MF = "/jybapp/price/industryMF";

    /** Stock flow columns, in the order of STOCKS' numbers, and the sort field that picks each. */
    private static final String[] STOCK_COLUMNS = {"netinflow", "turnover", "retailNetinflow", "mainNetinflow",
            "day3Netinflow", "day5Netinflow", "day20Netinflow", "day3Chgper", "day5Chgper", "day20Chgper"};
    private static final int[] STOCK_FIELDS = {102, 8, 122, 119, 143, 153, 173, 146, 156, 176};

    /** HK stocks (market E): code, name, then the flows (HK$ 10k) and changes (%) of STOCK_COLUMNS. */
    private static final Object[][] STOCKS = {
            {"E00700", "Tencent", 52310.5, 1203400.0, -8120.3, 60430.8, 120500.0, 98000.2, -45000.0, 2.31, 4.80, -1.20},
            {"E09988", "Alibaba", -23100.0, 880200.0, 5400.7, -28500.7, -61000.4, -30500.0, 12000.0, -1.45, 0.62, 3.10},
            {"E03690", "Meituan", 8800.2, 450100.0, -1200.0, 10000.2, 15000.0, 26000.9, 41000.5, 0.88, 2.15, 6.40},
            {"E01810", "Xiaomi", 15400.9, 620300.0, 2200.1, 13200.8, 30100.3, -5000.1, 80100.0, 3.05, -0.75, 9.80},
            {"E00941", "China Mobile", -4100.4, 210500.0, -900.6, -3200.8, -2000.0, 4100.0, 12300.6, -0.30, 0.90, 1.75},
            {"E00005", "HSBC", 6100.0, 330800.0, 1500.3, 4600.3, 9800.1, 14300.0, 22000.0, 1.12, 1.60, 2.90},
            {"E02318", "Ping An", -9800.7, 290400.0, 3100.2, -12900.9, -20400.8, -18000.4, -3300.0, -2.10, -3.35, -0.40},
            {"E01299", "AIA", 3300.3, 250600.0, -400.0, 3700.3, 1200.0, 5600.6, 9900.9, 0.45, 0.70, 1.95},
    };

    /** Industries of market E: code, name, net inflow (HK$ 10k), change (%), inflow ratio (%), leading stock code and name. */
    private static final Object[][] INDUSTRIES = {
            {"BK1001", "Internet", 61200.4, 1.85, 3.2, "E00700", "Tencent"},
            {"BK1002", "Retail", -18400.0, -0.95, -1.6, "E09988", "Alibaba"},
            {"BK1003", "Banks", 9300.9, 0.62, 0.8, "E00005", "HSBC"},
            {"BK1004", "Insurance", -6500.8, -1.20, -0.9, "E01299", "AIA"},
            {"BK1005", "Hardware", 15400.9, 2.74, 4.1, "E01810", "Xiaomi"},
            {"BK1006", "Telecom", -4100.4, -0.30, -0.7, "E00941", "China Mobile"},
    };
    /** Industry sort fields: 102/205 net inflow, 202 change, 206 inflow ratio, 207 leading stock. */
    private static final int[] INDUSTRY_FIELDS = {205, 202, 206, 207};

    private MoneyFlowStandIn() {
    }

    /** The answer for a money-flow path, or null when the path is not one of them. */
    static String handle(String path, String body) {
        if (path.equals(STOCK_MF)) {
            JsonObject req = plainBody(body);
            // RequestStockFm(stockCode, type, oldOrNew, pageSize, nowPage) carries the money-flow
            // page's (market or codes, sort field, order, start row, row count).
            return stocks(text(req, "stockCode"), number(req, "type"), number(req, "oldOrNew"),
                    number(req, "pageSize"), number(req, "nowPage"));
        }
        if (path.equals(INDUSTRY_MF)) {
            JsonObject req = plainBody(body);
            // RequestIndustryFm(stockCode, gsjs, dtzf, sortType, sortOrder) carries (market, sort
            // field, order, start row, row count).
            return industries(text(req, "stockCode"), number(req, "gsjs"), number(req, "dtzf"),
                    number(req, "sortType"), number(req, "sortOrder"));
        }
        return null;
    }

    private static String stocks(String market, int field, int order, int start, int count) {
        List<String> codes = market.contains(",") || market.length() > 1
                ? Arrays.asList(market.split(",")) : null;
        List<Object[]> rows = new ArrayList<>();
        for (Object[] s : STOCKS) {
            boolean inMarket = codes == null ? ((String) s[0]).startsWith(market) : matches(codes, (String) s[0]);
            if (inMarket) rows.add(s);
        }
        int column = 0;
        for (int i = 0; i < STOCK_FIELDS.length; i++) {
            if (STOCK_FIELDS[i] == field) column = i;
        }
        final int c = 2 + column;
        sort(rows, Comparator.comparingDouble(r -> (Double) r[c]), order);
        JsonArray list = new JsonArray();
        for (Object[] s : page(rows, start, count)) {
            JsonObject row = new JsonObject();
            row.addProperty("code", (String) s[0]);
            row.addProperty("name", (String) s[1]);
            for (int i = 0; i < STOCK_COLUMNS.length; i++) {
                row.addProperty(STOCK_COLUMNS[i], format((Double) s[2 + i]));
            }
            list.add(row);
        }
        return answer(list);
    }

    private static String industries(String market, int field, int order, int start, int count) {
        List<Object[]> rows = new ArrayList<>();
        if ("E".equals(market)) rows.addAll(Arrays.asList(INDUSTRIES));
        int column = 0;
        for (int i = 0; i < INDUSTRY_FIELDS.length; i++) {
            if (INDUSTRY_FIELDS[i] == field) column = i;
        }
        final int c = 2 + column;
        Comparator<Object[]> by = column == 3 ? Comparator.comparing(r -> (String) r[6])
                : Comparator.comparingDouble(r -> (Double) r[c]);
        sort(rows, by, order);
        JsonArray list = new JsonArray();
        for (Object[] s : page(rows, start, count)) {
            JsonObject row = new JsonObject();
            row.addProperty("code", (String) s[0]);
            row.addProperty("name", (String) s[1]);
            row.addProperty("netinflow", format((Double) s[2]));
            row.addProperty("chgper", format((Double) s[3]));
            row.addProperty("netinflowRate", format((Double) s[4]));
            row.addProperty("industryLedCode", (String) s[5]);
            row.addProperty("industryLedName", (String) s[6]);
            list.add(row);
        }
        return answer(list);
    }

    /** A watchlist code matches a held code with or without its market letter. */
    private static boolean matches(List<String> codes, String code) {
        for (String c : codes) {
            String t = c.trim();
            if (!t.isEmpty() && (t.equalsIgnoreCase(code) || code.substring(1).equals(t))) return true;
        }
        return false;
    }

    /** Order 0 is largest first, 1 smallest first. */
    private static void sort(List<Object[]> rows, Comparator<Object[]> by, int order) {
        rows.sort(order == 1 ? by : by.reversed());
    }

    private static List<Object[]> page(List<Object[]> rows, int start, int count) {
        int from = Math.max(0, Math.min(start, rows.size()));
        int to = count <= 0 ? rows.size() : Math.min(rows.size(), from + count);
        return rows.subList(from, to);
    }

    private static String answer(JsonArray list) {
        JsonObject data = new JsonObject();
        data.add("list", list);
        JsonObject answer = new JsonObject();
        answer.addProperty("result", 1);
        answer.addProperty("msg", "");
        answer.add("data", data);
        return answer.toString();
    }

    private static String format(double v) {
        return String.format(Locale.US, "%.2f", v);
    }

    private static JsonObject plainBody(String body) {
        JsonObject json = body == null || body.isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
        if (json.has("pwd") && json.size() == 1) {
            try {
                return JsonParser.parseString(AESOperator.getInstance().decrypt(json.get("pwd").getAsString())).getAsJsonObject();
            } catch (Exception e) {
                return new JsonObject();
            }
        }
        return json;
    }

    private static String text(JsonObject json, String name) {
        JsonElement e = json.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static int number(JsonObject json, String name) {
        JsonElement e = json.get(name);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }
}
