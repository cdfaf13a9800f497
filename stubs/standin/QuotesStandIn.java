package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * The quotes (market) part of the HTTP stand-in (MarketStandInServer calls it first): the
 * industry research reports it holds, served a page at a time by type, and found by title; the
 * industry blocks of a market (ranked by change, with each block's leading stock), a block's
 * stocks, and a market's head page (its trading states).
 */
final class QuotesStandIn {

    static final String REPORT_INFO = "/jybapp/industryResearch/getReportInfo";
    static final String SELECT_REPORT = "/jybapp/industryResearch/selectReportByName";

    /** Report list types as the app asks for them (0: the three lists at once). */
    private static final int NEWEST = 1, DEPTH = 2, BRIEFING = 3;

    /** id, list type, briefType (0 short, 2 depth, 3 briefing, 4 white paper), title. */
    private static final String[][] REPORTS = {
            {"r1", "1", "0", "Semiconductor equipment: orders turn up"},
            {"r2", "1", "3", "Consumer electronics weekly"},
            {"r3", "1", "4", "New energy vehicles: battery supply chain"},
            {"r4", "1", "0", "Hong Kong banks: margins after the rate cut"},
            {"r5", "1", "3", "Internet platforms: advertising recovery"},
            {"r6", "2", "2", "Biotech in depth: the licensing wave"},
            {"r7", "2", "2", "Cloud computing in depth: capacity and prices"},
            {"r8", "3", "3", "Property developers briefing"},
            {"r9", "3", "3", "Shipping briefing: freight rates"},
    };

    private QuotesStandIn() {
    }

    /**
     * Industry blocks per market: block code, name, then its stocks as code, name, price, change %.
     * A block's change is the mean of its stocks' changes; its leading stock is the one that rose most.
     * A market holds at least five, as a real one does: the hot blocks' grid (IndustryGridChartFragment's
     * chart) lays out no fewer.
     */
    private static final Object[][] BLOCKS = {
            {"mkt_hs", "BK0475", "Banks", new String[][]{{"B600036", "China Merchants Bank", "35.20", "1.25"}, {"B601398", "ICBC", "5.10", "0.60"}, {"A000001", "Ping An Bank", "11.02", "-0.45"}}},
            {"mkt_hs", "BK0438", "Liquor", new String[][]{{"B600519", "Kweichow Moutai", "1688.00", "2.10"}, {"A000858", "Wuliangye", "150.30", "3.05"}}},
            {"mkt_hs", "BK1036", "Semiconductors", new String[][]{{"B688981", "SMIC", "48.60", "-1.80"}, {"B603501", "Will Semiconductor", "98.10", "-2.40"}}},
            {"mkt_hs", "BK0478", "Non-ferrous metals", new String[][]{{"B601899", "Zijin Mining", "15.40", "0.90"}, {"B600547", "Shandong Gold", "24.30", "-0.20"}}},
            {"mkt_hs", "BK0481", "Automobiles", new String[][]{{"A002594", "BYD", "250.00", "0.70"}}},
            {"mkt_hk", "HK1001", "Hong Kong banks", new String[][]{{"E00005", "HSBC Holdings", "65.30", "0.80"}, {"E02388", "BOC Hong Kong", "23.10", "-0.30"}}},
            {"mkt_hk", "HK1002", "Internet", new String[][]{{"E00700", "Tencent", "380.20", "1.60"}, {"E09988", "Alibaba", "80.50", "2.20"}}},
            // the US page's industries (MarketListPageViewModel)
            {"mkt_us", "US2001", "Software", new String[][]{{"NMSFT", "Microsoft", "410.00", "1.20"}, {"NORCL", "Oracle", "120.10", "0.40"}}},
            {"mkt_us", "US2002", "Automobiles", new String[][]{{"NTSLA", "Tesla Inc", "242.50", "-3.00"}, {"NF", "Ford Motor", "12.10", "0.30"}}},
            {"mkt_us", "US2003", "Consumer electronics", new String[][]{{"NAAPL", "Apple Inc", "192.30", "1.21"}}},
    };

    static final java.util.regex.Pattern MARKET_PATH = java.util.regex.Pattern.compile("/jybapp/price/(mkt_[a-z]+)(/index|/industry|/industry/rank)");

    /** The answer to a quotes request, or null when the path is not one of them. */
    static String handle(String path, String query, String body) {
        if (path.startsWith("/report/")) return reportPdf(path);
        if (path.startsWith(DISCUSS)) return discuss(path.substring(DISCUSS.length()), body);
        if (path.startsWith("/northSouthTrack/")) return northSouth(path, query == null ? "" : query, body);
        if (BLOCKS_RANK.equals(path)) return blocksRank(query == null ? "" : query);
        if (BLOCK_ITEM_RANK.equals(path)) return blockItemRank(query == null ? "" : query);
        if (EARNING_HINT.equals(path)) return earningHint(query == null ? "" : query);
        if (INTERNATIONAL.equals(path)) return blockQuotes(query == null ? "" : query);
        if (OTHER_RANK.equals(path)) return otherRank(body);
        if (CONTRACT_LIST.equals(path)) return contractList(body);
        if (STOCK_INFO_MULTI.equals(path)) return stockInfoMulti(body);
        java.util.regex.Matcher m = MARKET_PATH.matcher(path);
        if (m.matches()) {
            return market(m.group(1), m.group(2), query == null ? "" : query);
        }
        if (REPORT_INFO.equals(path)) {
            JsonObject req = JsonParser.parseString(body).getAsJsonObject();
            int type = req.get("type").getAsInt();
            int page = req.get("page").getAsInt();
            int num = req.get("num").getAsInt();
            JsonObject data = new JsonObject();
            data.add("newReport", page(type == 0 || type == NEWEST ? NEWEST : -1, page, num));
            data.add("depthReport", page(type == 0 || type == DEPTH ? DEPTH : -1, page, num));
            data.add("briefReport", page(type == 0 || type == BRIEFING ? BRIEFING : -1, page, num));
            return ok(data);
        }
        if (SELECT_REPORT.equals(path)) {
            JsonObject req = JsonParser.parseString(body).getAsJsonObject();
            String name = req.get("name").getAsString().toLowerCase();
            int page = req.get("page").getAsInt();
            int num = req.get("num").getAsInt();
            JsonArray found = new JsonArray();
            int skip = (page - 1) * num;
            for (String[] r : REPORTS) {
                if (!r[3].toLowerCase().contains(name)) continue;
                if (skip-- > 0) continue;
                if (found.size() == num) break;
                JsonObject item = new JsonObject();
                item.addProperty("title", r[3]);
                item.addProperty("pdfUrl", pdfUrl(r[0]));
                item.addProperty("leadleoStockCode", "");
                found.add(item);
            }
            return ok(found);
        }
        return null;
    }

    // ---- quotes-market: a block's quote list (StockInternationaleActivity) ----
    static final String INTERNATIONAL = "/jybapp/price/international";

    /** GET /jybapp/price/international?code=: the held block's stocks (name, code, price xj, change % zdf); none for another code. */
    private static String blockQuotes(String query) {
        String code = "";
        for (String kv : query.split("&")) {
            if (kv.startsWith("code=")) code = java.net.URLDecoder.decode(kv.substring(5), java.nio.charset.StandardCharsets.UTF_8);
        }
        JsonArray rows = new JsonArray();
        for (Object[] b : BLOCKS) {
            if (!code.equals(b[1])) continue;
            for (String[] st : (String[][]) b[3]) {
                JsonObject row = new JsonObject();
                row.addProperty("code", st[0]);
                row.addProperty("name", st[1]);
                row.addProperty("xj", st[2]);
                row.addProperty("zdf", st[3]);
                rows.add(row);
            }
        }
        return ok(rows);
    }

    /** GET /jybapp/price/{market}/index, /industry/rank (blocks) and /industry (a block's stocks). */
    private static String market(String market, String what, String query) {
        java.util.Map<String, String> q = new java.util.HashMap<>();
        for (String kv : query.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) q.put(kv.substring(0, i), java.net.URLDecoder.decode(kv.substring(i + 1), java.nio.charset.StandardCharsets.UTF_8));
        }
        if ("/index".equals(what)) {
            JsonObject states = new JsonObject();
            states.addProperty("A", "T");
            states.addProperty("desc", "Trading");
            JsonObject data = new JsonObject();
            data.add("mkt_sta", states);
            if ("mkt_other".equals(market)) {
                data.add("sections", otherSections());
            }
            return ok(data);
        }
        // asc 1: rising order, otherwise falling (the app's default, 0, lists the top risers first)
        boolean asc = "1".equals(q.get("asc"));
        int start = parse(q.get("start"), 0);
        java.util.List<JsonObject> rows = new java.util.ArrayList<>();
        for (Object[] b : BLOCKS) {
            if (!market.equals(b[0])) continue;
            String[][] stocks = (String[][]) b[3];
            if ("/industry".equals(what)) {
                if (!b[1].equals(q.get("code"))) continue;
                for (String[] st : stocks) {
                    JsonObject row = new JsonObject();
                    row.addProperty("code", st[0]);
                    row.addProperty("name", st[1]);
                    row.addProperty("type", "1");
                    row.addProperty("xj", Double.parseDouble(st[2]));
                    row.addProperty("zdf", Double.parseDouble(st[3]));
                    rows.add(row);
                }
                continue;
            }
            double sum = 0;
            String[] lead = stocks[0];
            for (String[] st : stocks) {
                sum += Double.parseDouble(st[3]);
                if (Double.parseDouble(st[3]) > Double.parseDouble(lead[3])) lead = st;
            }
            JsonObject row = new JsonObject();
            row.addProperty("code", (String) b[1]);
            row.addProperty("name", (String) b[2]);
            row.addProperty("zdf", Math.round(sum / stocks.length * 100) / 100.0);
            row.addProperty("ld_code", lead[0]);
            row.addProperty("ld_name", lead[1]);
            row.addProperty("ld_xj", Double.parseDouble(lead[2]));
            row.addProperty("ld_zdf", Double.parseDouble(lead[3]));
            rows.add(row);
        }
        rows.sort((a, b) -> Double.compare(a.get("zdf").getAsDouble(), b.get("zdf").getAsDouble()) * (asc ? 1 : -1));
        int top = parse(q.get("top"), 20);
        // /industry pages by page number (start), /industry/rank by row offset
        int from = "/industry".equals(what) ? start * 20 : start;
        int to = "/industry".equals(what) ? from + 20 : from + top;
        JsonArray list = new JsonArray();
        for (int i = from; i < Math.min(to, rows.size()); i++) list.add(rows.get(i));
        JsonObject data = new JsonObject();
        data.addProperty("total", rows.size());
        data.add("list", list);
        return ok(data);
    }

    private static int parse(String s, int dflt) {
        try {
            return Integer.parseInt(s);
        } catch (RuntimeException e) {
            return dflt;
        }
    }

    /** Page `page` (from 1) of `num` reports of the list type; empty for -1. */
    private static JsonArray page(int listType, int page, int num) {
        JsonArray list = new JsonArray();
        int skip = (page - 1) * num;
        for (String[] r : REPORTS) {
            if (Integer.parseInt(r[1]) != listType) continue;
            if (skip-- > 0) continue;
            if (list.size() == num) break;
            JsonObject item = new JsonObject();
            item.addProperty("id", r[0]);
            item.addProperty("briefType", r[2]);
            item.addProperty("title", r[3]);
            item.addProperty("subTitle", "");
            item.addProperty("image", "");
            item.addProperty("isMonopoly", "0");
            item.addProperty("leadleoStockCode", "");
            item.addProperty("price", "0");
            item.addProperty("pdfUrl", pdfUrl(r[0]));
            list.add(item);
        }
        return list;
    }

    /** /report/<id>.pdf: the held report as a one-page PDF that carries its title (null if none). */
    private static String reportPdf(String path) {
        for (String[] r : REPORTS) {
            if (path.equals("/report/" + r[0] + ".pdf")) return onePagePdf(r[3]);
        }
        return null;
    }

    /** A one-page PDF showing the given line (the held reports, the broker's statements). */
    static String onePagePdf(String line) {
        String text = "BT /F1 18 Tf 40 760 Td (" + line + ") Tj ET";
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format(java.util.Locale.US, "%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int start = pdf.length();
        return pdf.append(xref).append("trailer\n<< /Size ").append(objects.length + 1)
                .append(" /Root 1 0 R >>\nstartxref\n").append(start).append("\n%%EOF\n").toString();
    }

    private static String pdfUrl(String id) {
        return "http://127.0.0.1:" + MarketStandInServer.PORT + "/report/" + id + ".pdf";
    }

    // ---- north/south-bound industry fund flows (IndustryFundFlowActivity, IndustryListActivity) ----

    /**
     * Stock-connect industries per northSouthType (1 southbound into Hong Kong, 5 northbound through
     * Shanghai, 6 through Shenzhen): industry code, name, index code, then its stocks as code, name,
     * today's net buying (in currency units) and change %. An industry's net inflow is the sum of its
     * stocks', its change the mean of theirs, its leading stock the one that rose most.
     */
    private static final Object[][] CONNECT_INDUSTRIES = {
            {1, "HKI01", "Internet", "HKI01.IDX", new String[][]{{"E00700", "Tencent", "1850000000", "1.60"}, {"E09988", "Alibaba", "620000000", "2.20"}}},
            {1, "HKI02", "Banks", "HKI02.IDX", new String[][]{{"E00005", "HSBC Holdings", "930000000", "0.80"}, {"E02388", "BOC Hong Kong", "-120000000", "-0.30"}}},
            {1, "HKI03", "Insurance", "HKI03.IDX", new String[][]{{"E01299", "AIA", "410000000", "1.10"}, {"E02318", "Ping An", "-260000000", "-0.90"}}},
            {1, "HKI04", "Telecoms", "HKI04.IDX", new String[][]{{"E00941", "China Mobile", "760000000", "0.50"}}},
            {1, "HKI05", "Oil and gas", "HKI05.IDX", new String[][]{{"E00883", "CNOOC", "540000000", "1.90"}, {"E00857", "PetroChina", "180000000", "0.70"}}},
            {1, "HKI06", "Property", "HKI06.IDX", new String[][]{{"E01109", "China Resources Land", "-430000000", "-2.10"}, {"E00016", "Sun Hung Kai", "-90000000", "-0.60"}}},
            {1, "HKI07", "Autos", "HKI07.IDX", new String[][]{{"E01211", "BYD Company", "-380000000", "-1.70"}, {"E02015", "Li Auto", "-150000000", "-2.60"}}},
            {1, "HKI08", "Consumer", "HKI08.IDX", new String[][]{{"E09633", "Nongfu Spring", "-210000000", "-1.20"}}},
            {1, "HKI09", "Healthcare", "HKI09.IDX", new String[][]{{"E02269", "WuXi Biologics", "-640000000", "-3.40"}}},
            {1, "HKI10", "Semiconductors", "HKI10.IDX", new String[][]{{"E00981", "SMIC", "290000000", "2.80"}}},
            {1, "HKI11", "Utilities", "HKI11.IDX", new String[][]{{"E00002", "CLP Holdings", "60000000", "0.20"}}},
            {1, "HKI12", "Gaming", "HKI12.IDX", new String[][]{{"E00027", "Galaxy Entertainment", "-330000000", "-1.50"}}},
            {5, "SHI01", "Liquor", "SHI01.IDX", new String[][]{{"B600519", "Kweichow Moutai", "820000000", "2.10"}}},
            {5, "SHI02", "Banks", "SHI02.IDX", new String[][]{{"B600036", "China Merchants Bank", "-150000000", "-0.40"}}},
            {6, "SZI01", "Batteries", "SZI01.IDX", new String[][]{{"A300750", "CATL", "640000000", "1.80"}}},
            {6, "SZI02", "Liquor", "SZI02.IDX", new String[][]{{"A000858", "Wuliangye", "-90000000", "-0.70"}}},
    };

    /**
     * The stocks in Stock Connect and their channels (GET northSouth/GetNorthSouthStockList, days): 1 southbound
     * (HK Connect), 2 southbound through Shanghai, 3 through Shenzhen, 4-6 northbound (A-shares).
     */
    static final Object[][] CONNECT_STOCK_CHANNELS = {
            {"E00700", new int[] {1, 2, 3}},
            {"E00005", new int[] {1, 2}},
            {"B600519", new int[] {4}},
    };

    private static String connectStockChannels() {
        JsonArray rows = new JsonArray();
        for (Object[] c : CONNECT_STOCK_CHANNELS) {
            JsonObject row = new JsonObject();
            row.addProperty("code", (String) c[0]);
            JsonArray types = new JsonArray();
            for (int t : (int[]) c[1]) types.add(t);
            row.add("types", types);
            rows.add(row);
        }
        return ok(rows);
    }

    /**
     * A stock's holdings through one Stock Connect channel, newest day first (POST
     * northSouth/stockAnalysisShareholding: itemcode, days = the channel 1-3 or 4 northbound, pageIndex, pageSize):
     * code, channel, the shares held at the day's end, their change, the day's net buying (HKD/CNY), the close and its
     * change (%), the holders' average cost; the stake is of the issued shares (CONNECT_ISSUED).
     */
    static final Object[][] CONNECT_STOCK_DAYS = {
            {"E00700", 1, "2026-12-14", 690.0e6, 1.2e6, 505.7e6, "421.40", "1.25", "398.20"},
            {"E00700", 1, "2026-12-11", 688.8e6, -0.8e6, -333.0e6, "416.20", "-0.62", "398.10"},
            {"E00700", 1, "2026-12-10", 689.6e6, 2.1e6, 879.5e6, "418.80", "0.43", "398.05"},
            {"E00700", 2, "2026-12-14", 410.0e6, 0.7e6, 295.0e6, "421.40", "1.25", "401.30"},
            {"E00700", 2, "2026-12-11", 409.3e6, -0.3e6, -124.9e6, "416.20", "-0.62", "401.20"},
            {"E00700", 3, "2026-12-14", 280.0e6, 0.5e6, 210.7e6, "421.40", "1.25", "395.60"},
            {"E00700", 3, "2026-12-11", 279.5e6, -0.5e6, -208.1e6, "416.20", "-0.62", "395.50"},
            {"B600519", 4, "2026-12-14", 80.2e6, 0.2e6, 330.0e6, "1650.00", "0.80", "1580.00"},
            {"B600519", 4, "2026-12-11", 80.0e6, -0.1e6, -163.5e6, "1636.90", "-0.35", "1579.50"},
    };

    private static final java.util.Map<String, Double> CONNECT_ISSUED = java.util.Map.of("E00700", 9.2e9, "B600519", 1.256e9);

    private static String connectStockDays(JsonObject req) {
        String code = req.has("itemcode") ? req.get("itemcode").getAsString() : "";
        int type = req.has("days") ? req.get("days").getAsInt() : 1;
        JsonArray rows = new JsonArray();
        for (Object[] h : CONNECT_STOCK_DAYS) {
            if (!h[0].equals(code) || (Integer) h[1] != type) continue;
            double shares = (Double) h[3];
            JsonObject row = new JsonObject();
            row.addProperty("code", code);
            row.addProperty("date", (String) h[2]);
            row.addProperty("holdPercent", String.format(java.util.Locale.US, "%.3f", shares * 100 / CONNECT_ISSUED.getOrDefault(code, 1e9)));
            row.addProperty("holdValue", String.format(java.util.Locale.US, "%.0f", shares * Double.parseDouble((String) h[6])));
            row.addProperty("shares", String.format(java.util.Locale.US, "%.0f", (Double) h[4]));
            row.addProperty("netIn", String.format(java.util.Locale.US, "%.0f", (Double) h[5]));
            row.addProperty("closePrice", (String) h[6]);
            row.addProperty("priceChangePercent", (String) h[7]);
            row.addProperty("costPrice", (String) h[8]);
            rows.add(row);
        }
        JsonObject data = new JsonObject();
        data.addProperty("updateTime", rows.size() == 0 ? "" : rows.get(0).getAsJsonObject().get("date").getAsString());
        data.add("analysisVos", rows);
        return ok(data);
    }

    /** The stand-in's trading day: history goes back from here. */
    private static final java.time.LocalDate TRADE_DAY = java.time.LocalDate.of(2026, 12, 14);

    private static String northSouth(String path, String query, String body) {
        java.util.Map<String, String> q = params(query);
        if (path.endsWith("/northSouth/GetNorthSouthStockList")) return connectStockChannels();
        if (path.endsWith("/northSouth/stockAnalysisShareholding")) return connectStockDays(JsonParser.parseString(body).getAsJsonObject());
        if (path.endsWith("/northSouth/GetNorthSouthPool")) return pool(JsonParser.parseString(body).getAsJsonObject());
        if (path.endsWith("/northSouth/GetNorthSouthPoolPotential")) {
            return potential(q.get("northSouthType"), parse(q.get("asc"), 0));
        }
        if (path.endsWith("/northSouth/GetNorthSouthPoolPotentialNew")) return potential(null, 0);
        if (path.endsWith("/northSouth/GetPoolPotentialDetail")) return potentialDetail(q.get("stockCode"));
        if (path.endsWith("/northSouth/GetNorthSouthPosition")) {
            return positions(parse(q.get("northSouthType"), 1), q.get("tradeDate"));
        }
        if (path.endsWith("/northSouth/GetNorthSouthPositionDetail")) return positionDetail(JsonParser.parseString(body).getAsJsonObject());
        if (path.endsWith("/northSouth/GetNorthSouthTradeDayList")) return tradeDays(parse(q.get("count"), 20));
        if (path.endsWith("/northSouth/GetNorthSouthTradeRankV2")) {
            return tradeRank(parse(q.get("northSouthType"), 1), q.get("tradeDate"));
        }
        if (path.endsWith("/northSouth/GetNorthSouthChangeRank")) return changeRank(JsonParser.parseString(body).getAsJsonObject());
        if (path.endsWith("/northSouth/GetNorthSouthStockCount")) return stockCount();
        if (path.endsWith("/northSouth/GetDiscover")) return discover(parse(q.get("northSouthType"), 1));
        if (path.endsWith("/northSouth/GetNorthSouthHoldChange")) return holdChange(JsonParser.parseString(body).getAsJsonObject());
        if (path.endsWith("/northSouth/GetNorthSouthCapitalDetail")) return capitalDetail(JsonParser.parseString(body).getAsJsonObject());
        if (path.endsWith("/northSouth/GetNorthSouthDiscover")) return discoverFlows(JsonParser.parseString(body).getAsJsonObject());
        if (path.endsWith("/northSouth/GetNorthSouthHold")) {
            return hold(parse(q.get("northSouthType"), 1), q.get("tradeDate"), parse(q.get("sort"), 1), parse(q.get("asc"), 0),
                    parse(q.get("pageNo"), 1), parse(q.get("pageSize"), 20));
        }
        if (path.endsWith("/getNorthSouthIndustryToday")) {
            return ok(industries(parse(q.get("northSouthType"), 1), 1));
        }
        if (path.endsWith("/getNorthSouthIndustry")) {
            return ok(industries(parse(q.get("northSouthType"), 1), Math.max(1, parse(q.get("span"), 1))));
        }
        if (path.endsWith("/GetNorthSouthIndustryStock")) {
            Object[] industry = industry(parse(q.get("northSouthType"), 1), q.get("industryCode"));
            java.util.List<String[]> stocks = new java.util.ArrayList<>();
            if (industry != null) java.util.Collections.addAll(stocks, (String[][]) industry[4]);
            // sort: 1 net inflow, 2 change; asc: 1 ascending, else descending; start: page from 0
            int column = parse(q.get("sort"), 1) == 2 ? 3 : 2;
            java.util.Comparator<String[]> by = java.util.Comparator.comparingDouble(r -> Double.parseDouble(r[column]));
            stocks.sort(parse(q.get("asc"), 0) == 1 ? by : by.reversed());
            int count = parse(q.get("count"), 20), from = parse(q.get("start"), 0) * count;
            JsonArray list = new JsonArray();
            for (int i = from; i < Math.min(stocks.size(), from + count); i++) {
                String[] r = stocks.get(i);
                JsonObject item = new JsonObject();
                item.addProperty("code", r[0]);
                item.addProperty("name", r[1]);
                item.addProperty("netinflow", r[2]);
                item.addProperty("chgper", r[3]);
                list.add(item);
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            return ok(data);
        }
        if (path.endsWith("/GetNorthSouthIndustryTrendMinute")) {
            // today's accumulated net inflow of the industry whose index is blockIndexCode, a point a
            // minute from the open, rising evenly to the day's total over the first hour
            Object[] industry = byIndex(parse(q.get("northSouthType"), 1), q.get("blockIndexCode"));
            JsonArray points = new JsonArray();
            if (industry != null) {
                double total = netInflow(industry, 1);
                int minutes = Math.min(60, Math.max(0, parse(q.get("count"), 60)));
                for (int i = 0; i < minutes; i++) {
                    int minute = 930 + i, hhmm = minute % 100 >= 60 ? minute + 40 : minute;
                    JsonObject p = new JsonObject();
                    p.addProperty("minute", String.valueOf(hhmm));
                    p.addProperty("closePrice", String.valueOf(Math.round(total * (i + 1) / minutes)));
                    points.add(p);
                }
            }
            JsonObject data = new JsonObject();
            data.add("trendMinuteVo2s", points);
            return ok(data);
        }
        if (path.endsWith("/northSouth/GetNorthSouthIndustryTrend")) {
            // the app sends the industry code as tradeDate, the days as count
            JsonObject req = JsonParser.parseString(body).getAsJsonObject();
            Object[] industry = industry(req.get("northSouthType").getAsInt(), req.get("tradeDate").getAsString());
            JsonArray days = new JsonArray();
            if (industry != null) {
                int count = req.get("count").getAsInt();
                for (int d = 0; d < count; d++) {
                    JsonObject day = new JsonObject();
                    day.addProperty("tradeDate", TRADE_DAY.minusDays(d).toString());
                    day.addProperty("closePrice", String.valueOf(Math.round(netInflow(industry, d + 1) - netInflow(industry, d))));
                    day.addProperty("price", String.valueOf(20000 + 10 * (d % 7)));
                    days.add(day);
                }
            }
            JsonObject data = new JsonObject();
            data.add("industryTrendLVos", days);
            return ok(data);
        }
        return null;
    }

    /** The industries of the connect with their flow over the last `span` days. */
    private static JsonObject industries(int type, int span) {
        JsonArray rows = new JsonArray();
        for (Object[] industry : CONNECT_INDUSTRIES) {
            if ((Integer) industry[0] != type) continue;
            String[][] stocks = (String[][]) industry[4];
            double change = 0;
            String[] lead = stocks[0];
            for (String[] s : stocks) {
                change += Double.parseDouble(s[3]);
                if (Double.parseDouble(s[3]) > Double.parseDouble(lead[3])) lead = s;
            }
            JsonObject row = new JsonObject();
            row.addProperty("industryCode", (String) industry[1]);
            row.addProperty("industryName", (String) industry[2]);
            row.addProperty("blockIndexCode", (String) industry[3]);
            row.addProperty("leadStockName", lead[1]);
            row.addProperty("netInFlowInto", String.valueOf(Math.round(netInflow(industry, span))));
            row.addProperty("priceChangePercentFlowInto", String.format(java.util.Locale.US, "%.2f", change / stocks.length));
            rows.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("northSouthIndustryVos", rows);
        return data;
    }

    /** The industry's net inflow over the last `days` days: today's, and each day before a tenth less. */
    private static double netInflow(Object[] industry, int days) {
        double today = 0;
        for (String[] s : (String[][]) industry[4]) today += Double.parseDouble(s[2]);
        double sum = 0;
        for (int d = 0; d < days; d++) sum += today * Math.pow(0.9, d);
        return sum;
    }

    private static Object[] industry(int type, String code) {
        for (Object[] industry : CONNECT_INDUSTRIES) {
            if ((Integer) industry[0] == type && industry[1].equals(code)) return industry;
        }
        return null;
    }

    private static Object[] byIndex(int type, String indexCode) {
        for (Object[] industry : CONNECT_INDUSTRIES) {
            if ((Integer) industry[0] == type && industry[3].equals(indexCode)) return industry;
        }
        return null;
    }

    private static java.util.Map<String, String> params(String query) {
        java.util.Map<String, String> q = new java.util.HashMap<>();
        for (String kv : query.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) q.put(kv.substring(0, i), java.net.URLDecoder.decode(kv.substring(i + 1), java.nio.charset.StandardCharsets.UTF_8));
        }
        return q;
    }

    private static String ok(com.google.gson.JsonElement data) {
        JsonObject frame = new JsonObject();
        frame.addProperty("result", 1);
        frame.addProperty("msg", "");
        frame.add("data", data);
        return frame.toString();
    }

    // ---- quotes-market: call-in/call-out pools (GetNorthSouthPool) ----
    /** Connect pools: northSouthType, code, name, industry, date in, date out ("" while in), change % since in. */
    private static final String[][] POOL = {
            {"4", "E00700", "Tencent", "Internet", "2014-11-17", "", "35.20"},
            {"4", "E03690", "Meituan", "Internet", "2018-12-10", "", "-12.40"},
            {"4", "E00941", "China Mobile", "Telecom", "2014-11-17", "", "18.60"},
            {"4", "E02382", "Sunny Optical", "Electronics", "2015-03-09", "2025-09-08", "-4.10"},
            {"5", "E09988", "Alibaba", "Internet", "2020-06-15", "", "8.75"},
            {"5", "E01810", "Xiaomi", "Electronics", "2019-03-11", "", "52.30"},
            {"5", "E09618", "JD.com", "Internet", "2020-09-07", "2025-03-10", "-6.25"},
            {"1", "B600519", "Kweichow Moutai", "Liquor", "2014-11-17", "", "210.00"},
            {"1", "B600036", "China Merchants Bank", "Banks", "2014-11-17", "", "45.50"},
            {"1", "B601318", "Ping An", "Insurance", "2014-11-17", "2024-12-09", "-3.30"},
            {"2", "A300750", "CATL", "Batteries", "2018-06-11", "", "98.10"},
            {"2", "A000858", "Wuliangye", "Liquor", "2016-12-05", "", "12.80"},
            {"2", "A002594", "BYD", "Autos", "2016-12-05", "2025-06-09", "7.90"},
    };

    /**
     * POST GetNorthSouthPool: the app sends the connect as northSouthType, the period as enterPoolDay
     * (0 now, 1 all, 2 past), the sort column as type (1 date in, 2 date out, 3 change), the order
     * as sortTime (1 ascending, else descending), the page (from 1) as sort and the page size.
     */
    private static String pool(JsonObject req) {
        String leg = req.get("northSouthType").getAsString();
        int period = req.get("enterPoolDay").getAsInt(), column = req.get("type").getAsInt();
        java.util.List<String[]> rows = new java.util.ArrayList<>();
        for (String[] r : POOL) {
            boolean in = r[5].isEmpty();
            if (r[0].equals(leg) && (period == 1 || (period == 0) == in)) rows.add(r);
        }
        java.util.Comparator<String[]> by = column == 3
                ? java.util.Comparator.comparingDouble(r -> Double.parseDouble(r[6]))
                : java.util.Comparator.comparing(r -> r[column == 2 ? 5 : 4]);
        rows.sort(req.get("sortTime").getAsInt() == 1 ? by : by.reversed());
        int size = Math.max(1, req.get("pageSize").getAsInt()), from = (Math.max(1, req.get("sort").getAsInt()) - 1) * size;
        JsonArray list = new JsonArray();
        for (int i = from; i < Math.min(rows.size(), from + size); i++) {
            String[] r = rows.get(i);
            JsonObject item = new JsonObject();
            item.addProperty("stockCode", r[1]);
            item.addProperty("stockName", r[2]);
            item.addProperty("conceptName", r[3]);
            item.addProperty("poolInDate", r[4]);
            item.addProperty("poolOutDate", r[5]);
            item.addProperty("poolType", r[5].isEmpty() ? "1" : "0");
            item.addProperty("priceChangePercent", r[6]);
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.addProperty("updateDate", TRADE_DAY.toString());
        data.addProperty("notice", "Pool changes take effect on the next trading day");
        data.add("northSouthPoolVo3s", list);
        return ok(data);
    }

    /**
     * Stocks that may be called in or out: leg (the southbound list the app asks for without one is
     * "HK"; northbound legs 1 Shanghai, 2 Shenzhen), code, name, direction (southbound 3 in, 4 out;
     * northbound 1 in, 2 out), date it takes effect, trading days left, reason.
     */
    private static final String[][] POTENTIAL = {
            {"HK", "E01024", "Kuaishou", "3", "2026-12-21", "5", "Joins the Hang Seng Composite"},
            {"HK", "E06618", "JD Health", "4", "2026-12-21", "5", "Leaves the Hang Seng Composite"},
            {"HK", "E02057", "ZTO Express", "3", "2027-01-04", "14", "Dual primary listing"},
            {"1", "B688981", "SMIC", "1", "2026-12-21", "4", "Joins the SSE 180"},
            {"1", "B600000", "Pudong Development Bank", "2", "2026-12-28", "9", "Leaves the SSE 380"},
            {"2", "A300059", "East Money", "1", "2026-12-21", "4", "Joins the SZSE Component"},
    };

    /**
     * GET GetNorthSouthPoolPotential (northSouthType, asc) or ...PotentialNew (the southbound list):
     * the leg's potential stocks by days left, ascending when asc is 1.
     */
    private static String potential(String leg, int asc) {
        String want = leg == null ? "HK" : leg;
        java.util.List<String[]> rows = new java.util.ArrayList<>();
        for (String[] r : POTENTIAL) if (r[0].equals(want)) rows.add(r);
        java.util.Comparator<String[]> byDays = java.util.Comparator.comparingInt(r -> Integer.parseInt(r[5]));
        rows.sort(asc == 1 ? byDays : byDays.reversed());
        JsonArray list = new JsonArray();
        for (String[] r : rows) {
            JsonObject item = new JsonObject();
            item.addProperty("code", r[1]);
            item.addProperty("name", r[2]);
            item.addProperty("direction", r[3]);
            item.addProperty("effectDate", r[4]);
            item.addProperty("leftDays", r[5]);
            item.addProperty("reason", r[6]);
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.addProperty("updateDate", TRADE_DAY.toString());
        data.addProperty("notice", "Changes follow the index reviews; the exchanges' lists are final");
        data.add("northSouthPoolPotentialVo3s", list);
        return ok(data);
    }

    /** GET GetPoolPotentialDetail: the stock's adjustment (code without its market letter) as lines. */
    private static String potentialDetail(String code) {
        JsonArray lines = new JsonArray();
        for (String[] r : POTENTIAL) {
            if (r[1].substring(1).equals(code)) {
                lines.add(r[2] + ": " + r[6]);
                lines.add("Takes effect " + r[4] + " (" + r[5] + " trading days)");
            }
        }
        return ok(lines);
    }
    // ---- end quotes-market call-in/call-out ----

    // ---- quotes-market: connect holdings by position (GetNorthSouthPosition...) ----
    /** Connect holdings: leg (1 southbound, 4 northbound), position (1 core, 2 main, 3 observe), code, name, value held, day it entered the position. */
    private static final String[][] HOLDINGS = {
            {"1", "1", "E00700", "Tencent", "180000000000", "2016-03-01"},
            {"1", "1", "E00941", "China Mobile", "90000000000", "2017-06-12"},
            {"1", "1", "E00005", "HSBC Holdings", "70000000000", "2018-01-08"},
            {"1", "1", "E03690", "Meituan", "60000000000", "2019-05-20"},
            {"1", "1", "E00939", "CCB", "50000000000", "2016-09-05"},
            {"1", "1", "E01810", "Xiaomi", "40000000000", "2020-02-03"},
            {"1", "2", "E09988", "Alibaba", "30000000000", "2021-04-06"},
            {"1", "2", "E01024", "Kuaishou", "12000000000", "2022-07-04"},
            {"1", "3", "E06618", "JD Health", "3000000000", "2026-12-14"},
            {"4", "1", "B600519", "Kweichow Moutai", "150000000000", "2015-01-05"},
            {"4", "1", "A300750", "CATL", "80000000000", "2019-03-04"},
            {"4", "2", "B600036", "China Merchants Bank", "40000000000", "2020-08-03"},
            {"4", "3", "A002594", "BYD", "10000000000", "2025-11-03"},
    };

    private static final String[] POSITION_NAMES = {"Core", "Main", "Observe"};

    /** The leg's holdings on a trade day (yyyyMMdd, "" the stand-in's day): those that had entered by then. */
    private static java.util.List<String[]> holdings(int leg, String tradeDate) {
        java.time.LocalDate day = tradeDate == null || tradeDate.isEmpty() ? TRADE_DAY
                : java.time.LocalDate.parse(tradeDate, java.time.format.DateTimeFormatter.BASIC_ISO_DATE);
        java.util.List<String[]> rows = new java.util.ArrayList<>();
        for (String[] h : HOLDINGS) {
            if (h[0].equals(String.valueOf(leg)) && !java.time.LocalDate.parse(h[5]).isAfter(day)) rows.add(h);
        }
        return rows;
    }

    private static double sum(java.util.List<String[]> rows, String position) {
        double total = 0;
        for (String[] h : rows) if (position == null || h[1].equals(position)) total += Double.parseDouble(h[4]);
        return total;
    }

    /** GET GetNorthSouthPosition (northSouthType, tradeDate): each position's share of the leg's value, its value and stock count. */
    private static String positions(int leg, String tradeDate) {
        java.util.List<String[]> rows = holdings(leg, tradeDate);
        double total = sum(rows, null);
        JsonArray list = new JsonArray();
        for (int p = 1; p <= 3; p++) {
            double value = sum(rows, String.valueOf(p));
            int count = 0;
            for (String[] h : rows) if (h[1].equals(String.valueOf(p))) count++;
            JsonObject item = new JsonObject();
            item.addProperty("position", POSITION_NAMES[p - 1]);
            item.addProperty("percent", total == 0 ? 0 : Math.round(value * 10000 / total) / 100.0);
            item.addProperty("value", String.valueOf((long) value));
            item.addProperty("number", String.valueOf(count));
            list.add(item);
        }
        java.time.LocalDate day = tradeDate == null || tradeDate.isEmpty() ? TRADE_DAY
                : java.time.LocalDate.parse(tradeDate, java.time.format.DateTimeFormatter.BASIC_ISO_DATE);
        JsonObject data = new JsonObject();
        data.addProperty("tradeDate", day.format(java.time.format.DateTimeFormatter.BASIC_ISO_DATE));
        data.addProperty("updateDate", day.format(java.time.format.DateTimeFormatter.ofPattern("yyyy/MM/dd")) + " 16:30");
        data.add("northSouthPositionVo3s", list);
        return ok(data);
    }

    /**
     * POST GetNorthSouthPositionDetail: a page of one position's stocks. The app's request names its
     * values otherwise (MarketNorthSouthPositionDetailRequest): northSouthType the leg, tradeDate the
     * day, start the position, count the sort column (1 value, 2 the day it entered), asc (1
     * ascending), sort the page (from 1), version the page size.
     */
    private static String positionDetail(JsonObject req) {
        java.util.List<String[]> all = holdings(req.get("northSouthType").getAsInt(), req.get("tradeDate").getAsString());
        String position = String.valueOf(req.get("start").getAsInt());
        double legTotal = sum(all, null), positionTotal = sum(all, position);
        java.util.List<String[]> rows = new java.util.ArrayList<>();
        for (String[] h : all) if (h[1].equals(position)) rows.add(h);
        java.util.Comparator<String[]> by = req.get("count").getAsInt() == 2
                ? java.util.Comparator.comparing(h -> h[5])
                : java.util.Comparator.comparingDouble(h -> Double.parseDouble(h[4]));
        rows.sort(req.get("asc").getAsInt() == 1 ? by : by.reversed());
        int size = Math.max(1, req.get("version").getAsInt()), from = (Math.max(1, req.get("sort").getAsInt()) - 1) * size;
        JsonArray list = new JsonArray();
        for (int i = from; i < Math.min(rows.size(), from + size); i++) {
            String[] h = rows.get(i);
            double value = Double.parseDouble(h[4]);
            JsonObject item = new JsonObject();
            item.addProperty("stockCode", h[2]);
            item.addProperty("stockName", h[3]);
            item.addProperty("positionPercent", String.valueOf(Math.round(value * 10000 / positionTotal) / 100.0));
            item.addProperty("holdPercent", String.valueOf(Math.round(value * 10000 / legTotal) / 100.0));
            item.addProperty("holdValue", h[4]);
            item.addProperty("postionDate", h[5]);
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("northSouthPositionDetailVo3s", list);
        return ok(data);
    }

    /** GET GetNorthSouthTradeDayList: the last count trading days (weekdays) back from the stand-in's day, yyyyMMdd, newest first. */
    private static String tradeDays(int count) {
        JsonArray days = new JsonArray();
        for (java.time.LocalDate d = TRADE_DAY; days.size() < count; d = d.minusDays(1)) {
            if (d.getDayOfWeek().getValue() <= 5) days.add(d.format(java.time.format.DateTimeFormatter.BASIC_ISO_DATE));
        }
        return ok(days);
    }
    // ---- end quotes-market connect holdings ----

    // ---- quotes-market: connect shareholding changes (GetNorthSouthHoldChange) ----
    /**
     * Connect shareholdings as a percent of each stock's shares: channel (2 southbound through
     * Shanghai, 3 through Shenzhen, 5 northbound to Shanghai, 6 to Shenzhen), code, name, percent
     * held on the stand-in's day, and its change per trading day (the same each day back).
     */
    private static final String[][] HOLD_SHARES = {
            {"2", "E00700", "Tencent", "8.512", "0.021"},
            {"2", "E00941", "China Mobile", "6.240", "-0.013"},
            {"2", "E00005", "HSBC Holdings", "9.870", "0.045"},
            {"3", "E03690", "Meituan", "12.300", "-0.032"},
            {"3", "E01810", "Xiaomi", "10.050", "0.008"},
            {"5", "B600519", "Kweichow Moutai", "6.810", "-0.011"},
            {"5", "B600036", "China Merchants Bank", "4.420", "0.017"},
            {"6", "A300750", "CATL", "5.960", "0.026"},
            {"6", "A002594", "BYD", "3.150", "-0.019"},
    };

    /**
     * POST GetNorthSouthHoldChange: a page of the connect's holdings with their change over the
     * last sgtType trading days. northSouthType is the connect (1 all southbound, 2/3 through
     * Shanghai/Shenzhen; 4 all northbound, 5/6 to Shanghai/Shenzhen); StockShareType the sort
     * column (1 the change, otherwise the holding now); asc 1 ascending, else descending.
     */
    private static String holdChange(JsonObject req) {
        int type = parse(req.get("northSouthType").getAsString(), 1);
        int days = Math.max(1, req.get("sgtType").getAsInt());
        java.util.List<double[]> values = new java.util.ArrayList<>();
        java.util.List<String[]> rows = new java.util.ArrayList<>();
        for (String[] h : HOLD_SHARES) {
            int channel = Integer.parseInt(h[0]);
            boolean in = type == 1 ? channel <= 3 : type == 4 ? channel >= 5 : channel == type;
            if (!in) continue;
            double now = Double.parseDouble(h[3]), change = Double.parseDouble(h[4]) * days;
            rows.add(h);
            values.add(new double[]{Math.round((now - change) * 1000) / 1000.0, now, Math.round(change * 1000) / 1000.0});
        }
        int column = req.get("StockShareType").getAsInt() == 1 ? 2 : 1;
        java.util.List<Integer> order = new java.util.ArrayList<>();
        for (int i = 0; i < rows.size(); i++) order.add(i);
        java.util.Comparator<Integer> by = java.util.Comparator.comparingDouble(i -> values.get(i)[column]);
        order.sort(req.get("asc").getAsInt() == 1 ? by : by.reversed());
        int size = Math.max(1, req.get("pageSize").getAsInt()), from = (Math.max(1, req.get("pageNo").getAsInt()) - 1) * size;
        JsonArray list = new JsonArray();
        for (int k = from; k < Math.min(order.size(), from + size); k++) {
            int i = order.get(k);
            JsonObject item = new JsonObject();
            item.addProperty("code", rows.get(i)[1]);
            item.addProperty("name", rows.get(i)[2]);
            item.addProperty("holdPercentD", values.get(i)[0]);
            item.addProperty("holdPercent", values.get(i)[1]);
            item.addProperty("holdPercentChangeD", values.get(i)[2]);
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.addProperty("updateDate", TRADE_DAY.format(java.time.format.DateTimeFormatter.ofPattern("yyyy/MM/dd")));
        data.add("holdChangeVo3s", list);
        return ok(data);
    }
    // ---- end quotes-market shareholding changes ----

    // ---- quotes-market: connect change ranking (GetNorthSouthChangeRank) ----
    /**
     * The stand-in day's trading of the connect's stocks (codes as HOLD_SHARES): code, the previous
     * close, the close, the connect's buy turnover, its sell turnover.
     */
    private static final String[][] CONNECT_DAY = {
            {"E00700", "374.20", "380.20", "2650000000", "1400000000"},
            {"E00941", "72.70", "72.35", "820000000", "1130000000"},
            {"E00005", "64.78", "65.30", "1240000000", "700000000"},
            {"E03690", "120.22", "118.60", "910000000", "1130000000"},
            {"E01810", "41.10", "42.05", "1560000000", "1150000000"},
            {"B600519", "1653.30", "1688.00", "1020000000", "1400000000"},
            {"B600036", "35.40", "35.12", "450000000", "380000000"},
            {"A300750", "250.10", "254.60", "980000000", "720000000"},
            {"A002594", "268.40", "265.30", "610000000", "840000000"},
    };

    /**
     * POST GetNorthSouthChangeRank: the connect's stocks ranked. northSouthType the connect (as
     * GetNorthSouthHoldChange); sort the column (1 the connect's turnover, buy plus sell; 2 the day's
     * change in percent); type 1 ascending, else descending. The callers fill version with the
     * first row wanted and start with the page's size, and the stand-in reads them that way.
     */
    private static String changeRank(JsonObject req) {
        int type = parse(req.get("northSouthType").getAsString(), 1);
        java.util.List<String[]> rows = new java.util.ArrayList<>();
        java.util.List<double[]> values = new java.util.ArrayList<>();
        for (String[] h : HOLD_SHARES) {
            int channel = Integer.parseInt(h[0]);
            boolean in = type == 1 ? channel <= 3 : type == 4 ? channel >= 5 : channel == type;
            if (!in) continue;
            for (String[] d : CONNECT_DAY) {
                if (!d[0].equals(h[1])) continue;
                double prev = Double.parseDouble(d[1]);
                double change = Math.round((Double.parseDouble(d[2]) - prev) * 10000 / prev) / 100.0;
                rows.add(h);
                values.add(new double[]{Double.parseDouble(d[3]) + Double.parseDouble(d[4]), change});
            }
        }
        int column = req.get("sort").getAsInt() == 1 ? 0 : 1;
        java.util.List<Integer> order = new java.util.ArrayList<>();
        for (int i = 0; i < rows.size(); i++) order.add(i);
        java.util.Comparator<Integer> by = java.util.Comparator.comparingDouble(i -> values.get(i)[column]);
        order.sort(req.get("type").getAsInt() == 1 ? by : by.reversed());
        int from = Math.max(0, req.get("version").getAsInt()), size = Math.max(1, req.get("start").getAsInt());
        JsonArray list = new JsonArray();
        for (int k = from; k < Math.min(order.size(), from + size); k++) {
            int i = order.get(k);
            JsonObject item = new JsonObject();
            item.addProperty("code", rows.get(i)[1]);
            item.addProperty("name", rows.get(i)[2]);
            item.addProperty("tradeValue", String.valueOf((long) values.get(i)[0]));
            item.addProperty("holdPercent", rows.get(i)[3]);
            item.addProperty("priceChangePercent", String.valueOf(values.get(i)[1]));
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.addProperty("total", String.valueOf(rows.size()));
        data.add("southChangeRanksVo", list);
        return ok(data);
    }

    /**
     * GET GetNorthSouthTradeRankV2 (northSouthType the connect, as GetNorthSouthHoldChange; tradeDate
     * yyyyMMdd): the connect's ten most traded stocks of the day (bought plus sold, largest first)
     * with the net inflow and the day's change. The stand-in holds the trading of its own day only;
     * another day has no rows.
     */
    private static String tradeRank(int type, String tradeDate) {
        java.util.List<String[]> rows = new java.util.ArrayList<>();
        java.util.List<double[]> values = new java.util.ArrayList<>();
        boolean held = TRADE_DAY.format(java.time.format.DateTimeFormatter.BASIC_ISO_DATE).equals(tradeDate);
        for (String[] h : HOLD_SHARES) {
            int channel = Integer.parseInt(h[0]);
            boolean in = type == 1 ? channel <= 3 : type == 4 ? channel >= 5 : channel == type;
            if (!in || !held) continue;
            for (String[] d : CONNECT_DAY) {
                if (!d[0].equals(h[1])) continue;
                double prev = Double.parseDouble(d[1]), buy = Double.parseDouble(d[3]), sell = Double.parseDouble(d[4]);
                rows.add(h);
                values.add(new double[]{buy, sell, Math.round((Double.parseDouble(d[2]) - prev) * 10000 / prev) / 100.0});
            }
        }
        java.util.List<Integer> order = new java.util.ArrayList<>();
        for (int i = 0; i < rows.size(); i++) order.add(i);
        order.sort(java.util.Comparator.comparingDouble((Integer i) -> values.get(i)[0] + values.get(i)[1]).reversed());
        JsonArray list = new JsonArray();
        for (int k = 0; k < Math.min(10, order.size()); k++) {
            int i = order.get(k);
            double[] v = values.get(i);
            JsonObject item = new JsonObject();
            item.addProperty("code", rows.get(i)[1]);
            item.addProperty("name", rows.get(i)[2]);
            item.addProperty("cashIn", String.valueOf((long) v[0]));
            item.addProperty("cashOut", String.valueOf((long) v[1]));
            item.addProperty("netIn", String.valueOf((long) (v[0] - v[1])));
            item.addProperty("tradeValue", String.valueOf((long) (v[0] + v[1])));
            item.addProperty("changePercent", String.valueOf(v[2]));
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.addProperty("updateDate", TRADE_DAY.format(java.time.format.DateTimeFormatter.ofPattern("yyyy/MM/dd")));
        data.add("southTradeRankVos", list);
        return ok(data);
    }
    // ---- end quotes-market connect change ranking ----

    // ---- quotes-market: the connect lists' flows (GetNorthSouthStockCount, GetDiscover; and for
    // MarketRdsStandInServer: the links' quotas, net buying, its history and minute line) ----
    /**
     * The connect's flow codes on the market socket and their channel (as HOLD_SHARES): the links'
     * net buying (ESHSBN/ESZSBN southbound, ESHNBN/ESZNBN northbound) and quotas (BHKDQB/AHKSQB,
     * ESHDQB/ESZDQB). The kline's codes 1-4 are northbound buying/inflow, southbound buying/inflow.
     */
    private static final String[][] CONNECT_CODES = {
            {"ESHSBN", "2"}, {"ESZSBN", "3"}, {"BHKDQB", "2"}, {"AHKSQB", "3"},
            {"ESHNBN", "5"}, {"ESZNBN", "6"}, {"ESHDQB", "5"}, {"ESZDQB", "6"},
    };

    /** The channels of a connect code (a link's code, or the kline's 1-4); none for other codes. */
    static int[] connectChannels(String code) {
        for (String[] c : CONNECT_CODES) {
            if (c[0].equals(code)) return new int[]{Integer.parseInt(c[1])};
        }
        switch (code) {
            case "1": case "2": return new int[]{5, 6};
            case "3": case "4": return new int[]{2, 3};
            default: return new int[0];
        }
    }

    /** Whether the code is a link's quota (its used part is the net inflow). */
    static boolean connectQuota(String code) {
        return code.endsWith("QB");
    }

    /** A link's daily quota in millions: 42,000 southbound, 52,000 northbound. */
    static double connectQuota(int channel) {
        return channel <= 3 ? 42000 : 52000;
    }

    /**
     * A channel's net buying in millions daysBack trading days before the stand-in's day: bought
     * minus sold over CONNECT_DAY's stocks of the channel; history decays by 0.9 a day back (as
     * the industries' flows).
     */
    static double connectNetBuy(int channel, int daysBack) {
        double sum = 0;
        for (String[] h : HOLD_SHARES) {
            if (Integer.parseInt(h[0]) != channel) continue;
            for (String[] d : CONNECT_DAY) {
                if (d[0].equals(h[1])) sum += Double.parseDouble(d[3]) - Double.parseDouble(d[4]);
            }
        }
        return sum / 1e6 * Math.pow(0.9, daysBack);
    }

    /** The trading day daysBack trading days before the stand-in's day, yyyyMMdd. */
    static String connectDay(int daysBack) {
        java.time.LocalDate d = TRADE_DAY;
        for (int n = 0; n < daysBack || d.getDayOfWeek().getValue() > 5; ) {
            d = d.minusDays(1);
            if (d.getDayOfWeek().getValue() <= 5) n++;
        }
        return d.format(java.time.format.DateTimeFormatter.BASIC_ISO_DATE);
    }

    /** GetNorthSouthStockCount: the stocks each connect direction takes in now (POOL, not yet out). */
    private static String stockCount() {
        JsonArray counts = new JsonArray();
        for (String type : new String[]{"1", "2", "4", "5"}) {
            int num = 0;
            for (String[] p : POOL) {
                if (p[0].equals(type) && p[5].isEmpty()) num++;
            }
            JsonObject item = new JsonObject();
            item.addProperty("northSouthType", type);
            item.addProperty("num", num);
            counts.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("southStockCounts", counts);
        return ok(data);
    }

    /** GetDiscover (northSouthType 1 the HK connect): the note names the day's most bought stock. */
    private static String discover(int type) {
        String best = null;
        double bestNet = 0;
        for (String[] h : HOLD_SHARES) {
            int channel = Integer.parseInt(h[0]);
            if (type == 1 ? channel > 3 : channel <= 3) continue;
            for (String[] d : CONNECT_DAY) {
                double net = Double.parseDouble(d[3]) - Double.parseDouble(d[4]);
                if (d[0].equals(h[1]) && (best == null || net > bestNet)) {
                    best = h[2];
                    bestNet = net;
                }
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("notice", best == null ? "" : String.format(java.util.Locale.US,
                "%s was the connect's most bought stock: net %.2f million", best, bestNet / 1e6));
        return ok(data);
    }
    // ---- end quotes-market connect lists' flows ----

    // ---- quotes-market: connect fund flows per stock (GetNorthSouthCapitalDetail) ----
    /**
     * The connect's daily trading in each stock: channel (as HOLD_SHARES), code, name, net inflow
     * per trading day, the stock's turnover per trading day, net shares bought per trading day.
     */
    private static final String[][] CAPITAL_FLOWS = {
            {"2", "E00700", "Tencent", "1250000000", "9800000000", "3200000"},
            {"2", "E00941", "China Mobile", "-310000000", "2100000000", "-4000000"},
            {"2", "E00005", "HSBC Holdings", "540000000", "3300000000", "8100000"},
            {"3", "E03690", "Meituan", "-220000000", "4500000000", "-1500000"},
            {"3", "E01810", "Xiaomi", "410000000", "6200000000", "21000000"},
            {"5", "B600519", "Kweichow Moutai", "-380000000", "5100000000", "-220000"},
            {"6", "A300750", "CATL", "260000000", "3900000000", "1100000"},
    };

    /**
     * POST GetNorthSouthCapitalDetail: a page of the connect's stocks with their flows over the last
     * sgtType trading days. northSouthType the connect (as GetNorthSouthHoldChange); StockShareType
     * the sort column (1 net inflow, 2 its share of the turnover, 3 net shares); asc 1 ascending.
     */
    private static String capitalDetail(JsonObject req) {
        int type = parse(req.get("northSouthType").getAsString(), 1);
        int days = Math.max(1, req.get("sgtType").getAsInt());
        java.util.List<String[]> rows = new java.util.ArrayList<>();
        java.util.List<double[]> values = new java.util.ArrayList<>();
        for (String[] f : CAPITAL_FLOWS) {
            int channel = Integer.parseInt(f[0]);
            boolean in = type == 1 ? channel <= 3 : type == 4 ? channel >= 5 : channel == type;
            if (!in) continue;
            double netIn = Double.parseDouble(f[3]) * days, turnover = Double.parseDouble(f[4]) * days;
            rows.add(f);
            values.add(new double[]{netIn, Math.round(netIn * 10000 / turnover) / 100.0, Double.parseDouble(f[5]) * days});
        }
        int column = Math.min(3, Math.max(1, req.get("StockShareType").getAsInt())) - 1;
        java.util.List<Integer> order = new java.util.ArrayList<>();
        for (int i = 0; i < rows.size(); i++) order.add(i);
        java.util.Comparator<Integer> by = java.util.Comparator.comparingDouble(i -> values.get(i)[column]);
        order.sort(req.get("asc").getAsInt() == 1 ? by : by.reversed());
        int size = Math.max(1, req.get("pageSize").getAsInt()), from = (Math.max(1, req.get("pageNo").getAsInt()) - 1) * size;
        JsonArray list = new JsonArray();
        for (int k = from; k < Math.min(order.size(), from + size); k++) {
            int i = order.get(k);
            JsonObject item = new JsonObject();
            item.addProperty("code", rows.get(i)[1]);
            item.addProperty("name", rows.get(i)[2]);
            item.addProperty("netInD", String.valueOf((long) values.get(i)[0]));
            item.addProperty("netInPercentD", String.valueOf(values.get(i)[1]));
            item.addProperty("sharesD", String.valueOf((long) values.get(i)[2]));
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.addProperty("updateDate", TRADE_DAY.format(java.time.format.DateTimeFormatter.ofPattern("yyyy/MM/dd")));
        data.add("northSouthCapitalDetailVos", list);
        return ok(data);
    }

    /**
     * POST GetNorthSouthDiscover (the discovery page, MarketFaXianFlowFragment; the request's fields
     * carry what the page passes in their order): northSouthType the day (yyyyMMdd, "" the stand-in's),
     * isDelay 1 inflow / 0 outflow, sortId the connect (as StockConnectType: 1 southbound, 2/3 its
     * links, 5/6 the northbound links), asc the span in days, start the sort column (1 the flow days,
     * 2 the amount, by size either way), count 1 ascending, version the page (from 1), type the page
     * size. CAPITAL_FLOWS' stocks whose money flowed that way, their daily flow going back 0.9 a day (as the links' net
     * buying): the days, the sum over the span and the net shares' share of CONNECT_HOLDINGS' holding.
     */
    private static String discoverFlows(JsonObject req) {
        int type = req.get("sortId").getAsInt(), span = Math.max(1, req.get("asc").getAsInt());
        boolean inflow = req.get("isDelay").getAsInt() == 1;
        java.util.List<JsonObject> items = new java.util.ArrayList<>();
        for (String[] f : CAPITAL_FLOWS) {
            int channel = Integer.parseInt(f[0]);
            boolean in = type == 1 ? channel <= 3 : type == 4 ? channel >= 5 : channel == type;
            if (!in || (Double.parseDouble(f[3]) > 0) != inflow) continue;
            double weight = 0;
            for (int d = 0; d < span; d++) weight += Math.pow(0.9, d);
            double held = 0;
            for (String[] h : CONNECT_HOLDINGS) {
                if (h[1].equals(f[1])) held = Double.parseDouble(h[3]);
            }
            JsonObject item = new JsonObject();
            item.addProperty("code", f[1]);
            item.addProperty("name", f[2]);
            item.addProperty("inOutTimesD", span);
            item.addProperty("cashInOutD", Math.round(Double.parseDouble(f[3]) * weight));
            item.addProperty("inOutHoldPercentD", held == 0 ? 0 : Math.round(Double.parseDouble(f[5]) * weight * 10000 / held) / 100.0);
            items.add(item);
        }
        String column = req.get("start").getAsInt() == 1 ? "inOutTimesD" : "cashInOutD";
        java.util.Comparator<JsonObject> by = java.util.Comparator.comparingDouble(o -> Math.abs(o.get(column).getAsDouble()));
        items.sort(req.get("count").getAsInt() == 1 ? by : by.reversed());
        int size = Math.max(1, req.get("type").getAsInt()), from = (Math.max(1, req.get("version").getAsInt()) - 1) * size;
        JsonArray list = new JsonArray();
        for (int k = from; k < Math.min(items.size(), from + size); k++) list.add(items.get(k));
        String day = req.get("northSouthType").getAsString();
        JsonObject data = new JsonObject();
        data.addProperty("updateDate", (day.isEmpty() ? TRADE_DAY : java.time.LocalDate.parse(day, java.time.format.DateTimeFormatter.BASIC_ISO_DATE))
                .format(java.time.format.DateTimeFormatter.ofPattern("yyyy/MM/dd")) + " 16:00");
        data.add("capitalDetailVoList", list);
        return ok(data);
    }
    // ---- end quotes-market connect fund flows ----

    // ---- quotes-market: connect holdings on a trade day (GetNorthSouthHold) ----
    /**
     * The connect's holdings on the stand-in's day: channel (as HOLD_SHARES), code, name, shares
     * held, their share of the stock's shares in percent, the day's close, the connect's cost price,
     * the day's change in percent.
     */
    private static final String[][] CONNECT_HOLDINGS = {
            {"2", "E00700", "Tencent", "780000000", "8.51", "380.20", "352.10", "1.60"},
            {"2", "E00941", "China Mobile", "1280000000", "6.24", "72.35", "65.80", "-0.45"},
            {"2", "E00005", "HSBC Holdings", "1850000000", "9.87", "65.30", "58.40", "0.80"},
            {"3", "E03690", "Meituan", "760000000", "12.30", "118.60", "131.20", "-1.35"},
            {"5", "B600519", "Kweichow Moutai", "86000000", "6.81", "1688.00", "1520.40", "2.10"},
    };

    /**
     * GET GetNorthSouthHold (northSouthType as GetNorthSouthHoldChange; tradeDate yyyyMMdd, ""
     * the stand-in's day; sort 1 the value held, 2 the share of the stock; asc 1 ascending; pageNo,
     * pageSize): each trading day back the connect held 0.2 % fewer shares, valued at the close.
     */
    private static String hold(int type, String tradeDate, int sort, int asc, int pageNo, int pageSize) {
        java.time.LocalDate day = tradeDate == null || tradeDate.isEmpty() ? TRADE_DAY
                : java.time.LocalDate.parse(tradeDate, java.time.format.DateTimeFormatter.BASIC_ISO_DATE);
        int back = 0;
        for (java.time.LocalDate d = day; d.isBefore(TRADE_DAY); d = d.plusDays(1)) {
            if (d.getDayOfWeek().getValue() <= 5) back++;
        }
        double factor = 1 - 0.002 * back;
        java.util.List<String[]> rows = new java.util.ArrayList<>();
        java.util.List<double[]> values = new java.util.ArrayList<>();
        for (String[] h : CONNECT_HOLDINGS) {
            int channel = Integer.parseInt(h[0]);
            boolean in = type == 1 ? channel <= 3 : type == 4 ? channel >= 5 : channel == type;
            if (!in) continue;
            rows.add(h);
            values.add(new double[]{Math.round(Double.parseDouble(h[3]) * factor * Double.parseDouble(h[5])),
                    Math.round(Double.parseDouble(h[4]) * factor * 100) / 100.0});
        }
        int column = sort == 2 ? 1 : 0;
        java.util.List<Integer> order = new java.util.ArrayList<>();
        for (int i = 0; i < rows.size(); i++) order.add(i);
        java.util.Comparator<Integer> by = java.util.Comparator.comparingDouble(i -> values.get(i)[column]);
        order.sort(asc == 1 ? by : by.reversed());
        int size = Math.max(1, pageSize), from = (Math.max(1, pageNo) - 1) * size;
        JsonArray list = new JsonArray();
        for (int k = from; k < Math.min(order.size(), from + size); k++) {
            int i = order.get(k);
            String[] h = rows.get(i);
            JsonObject item = new JsonObject();
            item.addProperty("code", h[1]);
            item.addProperty("name", h[2]);
            item.addProperty("holdValue", String.valueOf((long) values.get(i)[0]));
            item.addProperty("holdPercent", String.valueOf(values.get(i)[1]));
            item.addProperty("closePrice", h[5]);
            item.addProperty("costPrice", h[6]);
            item.addProperty("priceChangePercent", h[7]);
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.addProperty("updateDate", day.format(java.time.format.DateTimeFormatter.ofPattern("yyyy/MM/dd")));
        data.add("northSouthHoldVo3s", list);
        return ok(data);
    }
    // ---- end quotes-market connect holdings on a trade day ----

    // ---- quotes-market: featured (type 1) and concept (type 2) sectors (blocks_rank) ----

    static final String BLOCKS_RANK = "/jybapp/price/blocks_rank";

    /** market, sector type, code, name, then its stocks as code, name, price, change %. */
    private static final Object[][] SECTORS = {
            {"mkt_hk", "1", "TS001", "Red chips", new String[][]{{"E00941", "China Mobile", "72.30", "1.10"}, {"E00883", "CNOOC", "18.20", "2.40"}}},
            {"mkt_hk", "1", "TS002", "Hang Seng Tech", new String[][]{{"E00700", "Tencent", "380.20", "1.60"}, {"E03690", "Meituan", "120.40", "3.20"}}},
            {"mkt_hk", "1", "TS003", "Casinos", new String[][]{{"E00027", "Galaxy Entertainment", "35.10", "-1.40"}, {"E01928", "Sands China", "19.80", "-0.60"}}},
            {"mkt_hk", "1", "TS004", "Dividend stocks", new String[][]{{"E00005", "HSBC Holdings", "65.30", "0.80"}}},
            {"mkt_hk", "2", "GN001", "Artificial intelligence", new String[][]{{"E09888", "Baidu", "88.10", "4.10"}, {"E00020", "SenseTime", "1.45", "6.20"}}},
            {"mkt_hk", "2", "GN002", "Electric vehicles", new String[][]{{"E01211", "BYD Company", "260.00", "-0.90"}, {"E02015", "Li Auto", "110.30", "-2.10"}}},
            {"mkt_hk", "2", "GN003", "Gold", new String[][]{{"E02899", "Zijin Mining", "15.60", "0.50"}}},
            // the US page's concept blocks (HotPlateUsHolder: market mkt_us_concept, type 2)
            {"mkt_us_concept", "2", "USGN001", "Cloud computing", new String[][]{{"NMSFT", "Microsoft", "410.00", "1.20"}, {"NAMZN", "Amazon", "180.50", "2.30"}}},
            {"mkt_us_concept", "2", "USGN002", "Chinese EV makers", new String[][]{{"NNIO", "NIO", "5.60", "1.80"}, {"NXPEV", "XPeng", "9.20", "-0.80"}}},
            {"mkt_us_concept", "2", "USGN003", "Semiconductors", new String[][]{{"NNVDA", "NVIDIA", "120.00", "3.50"}}},
    };

    /**
     * The market's sectors of the type, ranked by their change (the mean of their stocks'; asc 1
     * rising, else falling), count rows from start; each row [code, name, change, leading stock's
     * code, name, price, change] with the leading stock the one that rose most.
     */
    private static String blocksRank(String query) {
        java.util.Map<String, String> q = new java.util.HashMap<>();
        for (String kv : query.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) q.put(kv.substring(0, i), java.net.URLDecoder.decode(kv.substring(i + 1), java.nio.charset.StandardCharsets.UTF_8));
        }
        java.util.List<String[]> rows = new java.util.ArrayList<>();
        for (Object[] b : SECTORS) {
            if (!b[0].equals(q.get("market")) || !b[1].equals(q.get("type"))) continue;
            String[][] stocks = (String[][]) b[4];
            double sum = 0;
            String[] lead = stocks[0];
            for (String[] st : stocks) {
                sum += Double.parseDouble(st[3]);
                if (Double.parseDouble(st[3]) > Double.parseDouble(lead[3])) lead = st;
            }
            rows.add(new String[]{(String) b[2], (String) b[3], String.format(java.util.Locale.ROOT, "%.2f", sum / stocks.length), lead[0], lead[1], lead[2], lead[3]});
        }
        java.util.Comparator<String[]> byChange = java.util.Comparator.comparingDouble(r -> Double.parseDouble(r[2]));
        rows.sort("1".equals(q.get("asc")) ? byChange : byChange.reversed());
        int start = parse(q.get("start"), 0);
        int count = parse(q.get("count"), rows.size());
        JsonArray list = new JsonArray();
        for (int i = start; i < rows.size() && i < start + count; i++) {
            JsonArray row = new JsonArray();
            for (String v : rows.get(i)) row.add(v);
            list.add(row);
        }
        JsonObject data = new JsonObject();
        data.addProperty("total", rows.size());
        data.add("list", list);
        return ok(data);
    }

    static final String BLOCK_ITEM_RANK = "/jybapp/price/blockItem_rank";

    /**
     * A featured or concept sector's stocks (blockcode; MarketBlockGaiNianListActivity) sorted by
     * sortid (6 price, 16 change %, else code; asc 1 lowest first, else highest first), page start of
     * count rows; each row [code, name, price, change %]. Null (404) for a block no sector holds.
     */
    private static String blockItemRank(String query) {
        java.util.Map<String, String> q = new java.util.HashMap<>();
        for (String kv : query.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) q.put(kv.substring(0, i), java.net.URLDecoder.decode(kv.substring(i + 1), java.nio.charset.StandardCharsets.UTF_8));
        }
        String[][] held = null;
        for (Object[] b : SECTORS) {
            if (b[2].equals(q.get("blockcode"))) held = (String[][]) b[4];
        }
        if (held == null) return null;
        int column = "6".equals(q.get("sortid")) ? 2 : "16".equals(q.get("sortid")) ? 3 : 0;
        java.util.Comparator<String[]> by = column == 0 ? java.util.Comparator.comparing(r -> r[0])
                : java.util.Comparator.comparingDouble(r -> Double.parseDouble(r[column]));
        java.util.List<String[]> rows = new java.util.ArrayList<>(java.util.Arrays.asList(held));
        rows.sort("1".equals(q.get("asc")) ? by : by.reversed());
        int count = parse(q.get("count"), rows.size());
        JsonArray list = new JsonArray();
        for (int i = parse(q.get("start"), 0) * count; i < rows.size() && list.size() < count; i++) {
            JsonArray row = new JsonArray();
            for (String v : rows.get(i)) row.add(v);
            list.add(row);
        }
        JsonObject data = new JsonObject();
        data.addProperty("total", rows.size());
        data.add("list", list);
        return ok(data);
    }

    // ---- quotes-market: a ranking of the "other" market page (MarketOtherRankActivity) ----

    static final String OTHER_RANK = "/jybapp/price/mkt_other/rank";

    /** The stocks each "other" ranking holds: code, name, price, change (%). */
    private static final String[][] OTHER_STOCKS = {
            {"E00700", "Tencent", "380.20", "1.60"}, {"E00005", "HSBC Holdings", "65.30", "0.80"},
            {"E02388", "BOC Hong Kong", "23.10", "-0.30"}, {"E09988", "Alibaba", "80.50", "2.20"},
    };

    /**
     * The section's (body: code, asc, start, top) stocks ranked by change, asc 1 lowest first, else
     * highest first; top rows from start, and how many there are.
     */
    private static String otherRank(String body) {
        JsonObject req = JsonParser.parseString(body).getAsJsonObject();
        boolean asc = req.has("asc") && req.get("asc").getAsInt() == 1;
        int start = req.has("start") ? req.get("start").getAsInt() : 0;
        int top = req.has("top") ? req.get("top").getAsInt() : OTHER_STOCKS.length;
        java.util.List<String[]> rows = new java.util.ArrayList<>(java.util.Arrays.asList(OTHER_STOCKS));
        java.util.Comparator<String[]> byChange = java.util.Comparator.comparingDouble(r -> Double.parseDouble(r[3]));
        rows.sort(asc ? byChange : byChange.reversed());
        JsonArray list = new JsonArray();
        for (int i = start; i < rows.size() && i < start + top; i++) {
            JsonObject row = new JsonObject();
            row.addProperty("code", rows.get(i)[0]);
            row.addProperty("name", rows.get(i)[1]);
            row.addProperty("xj", rows.get(i)[2]);
            row.addProperty("zdf", rows.get(i)[3]);
            list.add(row);
        }
        JsonObject data = new JsonObject();
        data.addProperty("total", rows.size());
        data.add("list", list);
        return ok(data);
    }

    /**
     * quotes-market: the "other" page's sections (MarketListOtherFragment): type (the screen an
     * entry opens: HKEX the futures of its block, lk_CBBC the bull/bear page, else a ranking), name,
     * and entries (name, code, block, asc).
     */
    private static JsonArray otherSections() {
        Object[][] sections = {
                {"HKEX", "HKEX futures", new String[][]{{"HSI futures", "", "HSI"}, {"HHI futures", "", "HHI"}}},
                {"lk_CBBC", "Warrants and CBBCs", new String[][]{{"Bull/bear certificates", "", ""}}},
                {"hk", "Rankings", new String[][]{{"Top movers", "16", ""}}},
        };
        JsonArray list = new JsonArray();
        for (Object[] s : sections) {
            JsonObject section = new JsonObject();
            section.addProperty("type", (String) s[0]);
            section.addProperty("name", (String) s[1]);
            JsonArray entries = new JsonArray();
            for (String[] e : (String[][]) s[2]) {
                JsonObject entry = new JsonObject();
                entry.addProperty("name", e[0]);
                entry.addProperty("code", e[1]);
                entry.addProperty("block", e[2]);
                entry.addProperty("asc", 0);
                entries.add(entry);
            }
            section.add("list", entries);
            list.add(section);
        }
        return list;
    }

    // ---- quotes-market: futures contracts (HKEXFuturesActivity) ----

    static final String CONTRACT_LIST = "/jybapp/FutureService/GetContractList";
    static final String STOCK_INFO_MULTI = "/jybapp/tradeservice/querystockinfomulti";

    /** The futures held: commodity, name, code, last price, previous close. */
    private static final String[][] FUTURES = {
            {"HSI", "HSI Dec 26", "HSIZ6", "20150", "20000"},
            {"HSI", "HSI Jan 27", "HSIF7", "19900", "20100"},
            {"HSI", "HSI Mar 27", "HSIH7", "20500", "20000"},
            {"HHI", "HHI Dec 26", "HHIZ6", "7100", "7000"},
    };

    /** A page (pos, count) of the body's exchange's contracts of its commodity: rows [name, code]. */
    private static String contractList(String body) {
        JsonObject req = JsonParser.parseString(body).getAsJsonObject();
        String commodity = req.has("commodity") ? req.get("commodity").getAsString() : "";
        boolean hkex = req.has("exchange") && "HKEX".equals(req.get("exchange").getAsString());
        int pos = req.has("pos") ? req.get("pos").getAsInt() : 0;
        int count = req.has("count") ? req.get("count").getAsInt() : 20;
        JsonArray rows = new JsonArray();
        int n = 0;
        for (String[] f : FUTURES) {
            if (!hkex || !f[0].equals(commodity)) continue;
            if (n >= pos && n < pos + count) {
                JsonArray row = new JsonArray();
                row.add(f[1]);
                row.add(f[2]);
                rows.add(row);
            }
            n++;
        }
        JsonObject data = new JsonObject();
        data.add("contractlist", rows);
        return ok(data);
    }

    /** The quotes of the body's codes that are held (market "F" for a future), in the order asked. */
    private static String stockInfoMulti(String body) {
        JsonObject req = JsonParser.parseString(body).getAsJsonObject();
        JsonArray rows = new JsonArray();
        if (req.has("codes")) {
            for (com.google.gson.JsonElement code : req.getAsJsonArray("codes")) {
                for (String[] f : FUTURES) {
                    if (!f[2].equals(code.getAsString())) continue;
                    JsonObject row = new JsonObject();
                    row.addProperty("market", "F");
                    row.addProperty("code", f[2]);
                    row.addProperty("name", f[1]);
                    row.addProperty("itemType", "F");
                    row.addProperty("price", f[3]);
                    row.addProperty("close", f[4]);
                    rows.add(row);
                }
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("result", 1);
        answer.addProperty("msg", "");
        answer.add("dataArr", rows);
        return answer.toString();
    }

    // ---- quotes-market: the Hong Kong page's earnings calendar (earningForecastHint) ----

    static final String EARNING_HINT = "/jybapp/f10/earningForecastHint";

    /** market type (1 Hong Kong, 2 US), code, name: companies that report in the coming days. */
    private static final String[][] REPORTING = {
            {"1", "E00700", "Tencent Holdings"}, {"1", "E00005", "HSBC Holdings"}, {"1", "E03690", "Meituan"},
            {"2", "NAAPL", "Apple Inc"}, {"2", "NTSLA", "Tesla Inc"},
    };

    /** The companies of the asked market type that report soon, and how many they are. */
    private static String earningHint(String query) {
        String type = "1";
        for (String kv : query.split("&")) {
            if (kv.startsWith("marketType=")) type = kv.substring("marketType=".length());
        }
        JsonArray list = new JsonArray();
        for (String[] r : REPORTING) {
            if (!r[0].equals(type)) continue;
            JsonObject item = new JsonObject();
            item.addProperty("stockCode", r[1]);
            item.addProperty("stockName", r[2]);
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.addProperty("updateNum", list.size());
        return ok(data);
    }

    // ---- quotes-market: stock comments (StockDiscussService) ----
    static final String DISCUSS = "/jybapp/StockDiscussService/";
    /** The comments held: id, stock code ("" for one on no stock), writer's uid, text, replied-to comment id. */
    static final java.util.List<String[]> COMMENTS = new java.util.concurrent.CopyOnWriteArrayList<>();

    /**
     * PostComment adds the body's text as a comment on its code; ReplyComment adds a reply to an
     * held comment (mid2). An empty text, or a reply to a comment not held, is refused. Also: the
     * comment list, the up/down votes (one per user) and the likes of a comment.
     */
    private static String discuss(String what, String body) {
        JsonObject req = JsonParser.parseString(body).getAsJsonObject();
        String text = req.has("dstr") ? req.get("dstr").getAsString().trim() : "";
        String code = req.has("code") ? req.get("code").getAsString() : "";
        String uid = req.has("userId") ? req.get("userId").getAsString() : "";
        String replyTo = "";
        if ("QueryCommentList".equals(what)) return commentList(code, req.has("mid") ? req.get("mid").getAsString() : "");
        if ("QueryBullishBearish".equals(what)) return votes(code);
        if ("Bullish".equals(what) || "Bearish".equals(what) || "CancelBullishBearish".equals(what)) {
            java.util.Map<String, Integer> byUser = VOTES.computeIfAbsent(code, k -> new java.util.concurrent.ConcurrentHashMap<>());
            if ("CancelBullishBearish".equals(what)) byUser.remove(uid);
            else byUser.put(uid, "Bullish".equals(what) ? 1 : -1);
            return votes(code);
        }
        if ("Praise".equals(what) || "UnPraise".equals(what)) {
            String mid = req.has("mid") ? req.get("mid").getAsString() : "";
            java.util.Set<String> users = LIKES.computeIfAbsent(mid, k -> java.util.concurrent.ConcurrentHashMap.newKeySet());
            if ("Praise".equals(what)) users.add(uid);
            else users.remove(uid);
            JsonObject data = new JsonObject();
            data.addProperty("likes", users.size());
            return ok(data);
        }
        if ("ReplyComment".equals(what)) {
            replyTo = req.has("mid2") ? req.get("mid2").getAsString() : "";
            boolean held = false;
            for (String[] c : COMMENTS) held |= c[0].equals(replyTo);
            if (!held) return "{\"result\":0,\"msg\":\"no such comment\"}";
        } else if (!"PostComment".equals(what)) {
            return null;
        }
        if (text.isEmpty()) return "{\"result\":0,\"msg\":\"empty comment\"}";
        String id = "c" + (COMMENTS.size() + 1);
        COMMENTS.add(new String[]{id, code, uid, text, replyTo,
                java.time.LocalDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))});
        JsonObject data = new JsonObject();
        data.addProperty("mid", id);
        return ok(data);
    }

    /** Votes per stock code: the voter's uid, 1 up or -1 down. */
    static final java.util.Map<String, java.util.Map<String, Integer>> VOTES = new java.util.concurrent.ConcurrentHashMap<>();
    /** Who liked each comment (by its id). */
    static final java.util.Map<String, java.util.Set<String>> LIKES = new java.util.concurrent.ConcurrentHashMap<>();

    /** QueryBullishBearish (and the answer to a vote): the stock's up and down votes. */
    private static String votes(String code) {
        int up = 0, down = 0;
        for (int v : VOTES.getOrDefault(code, java.util.Collections.emptyMap()).values()) {
            if (v > 0) up++;
            else down++;
        }
        JsonObject data = new JsonObject();
        data.addProperty("code", code);
        data.addProperty("bullish", up);
        data.addProperty("bearish", down);
        return ok(data);
    }

    /**
     * QueryCommentList: the stock's comments newest first, 20 a page; mid "" gives the first page,
     * else the page after that comment. A reply names the comment it answers and its writer.
     */
    private static String commentList(String code, String after) {
        java.util.List<String[]> mine = new java.util.ArrayList<>();
        for (String[] c : COMMENTS) if (c[1].equals(code)) mine.add(0, c);
        int from = 0;
        for (int i = 0; i < mine.size() && !after.isEmpty(); i++) {
            if (mine.get(i)[0].equals(after)) from = i + 1;
        }
        JsonArray list = new JsonArray();
        for (int i = from; i < Math.min(mine.size(), from + 20); i++) {
            String[] c = mine.get(i);
            JsonObject item = new JsonObject();
            item.addProperty("mid", c[0]);
            item.addProperty("uid", c[2]);
            item.addProperty("unm", "User " + c[2]);
            item.addProperty("dstr", c[3]);
            item.addProperty("time", c.length > 5 ? c[5] : "");
            item.addProperty("mid2", c[4]);
            for (String[] r : COMMENTS) {
                if (!c[4].isEmpty() && r[0].equals(c[4])) {
                    item.addProperty("uid2", r[2]);
                    item.addProperty("unm2", "User " + r[2]);
                }
            }
            item.addProperty("likes", LIKES.getOrDefault(c[0], java.util.Collections.emptySet()).size());
            item.addProperty("hotspots", 0);
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.addProperty("total", mine.size());
        data.add("list", list);
        return ok(data);
    }
}
