package standin;

import com.evdevan.comm.http.AESOperator;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The stand-in server's "ipo" block: the new-stock (IPO) requests of com.ixnelia.module_newstock,
 * answered from the new stocks a run or a test holds here (MarketStandInServer.holdNewStock) and
 * from the rows held for them (issue, listing figures, SPACs, executives, financials, margin, grades,
 * lapsed applications and past listings: MarketStandInServer's other hold methods); a new server
 * starts with none. Dates are kept as days from today, so the
 * lists stay current on any day: a stock whose subscription ends after today is subscribing, one
 * whose listing day is after today is waiting to list, the others are listed. The home request
 * (F10Service/NewStocksHomeNew, body {"pwd": AES(json)} as NewStockApi.getSecretParam sends it)
 * is answered for the market it names; the listing-application table (F10Service/
 * ApplicationListingList) pages the applications of the market and board asked for, filtered by
 * status label, newest application first; the US applications (F10Service/
 * USApplicationListingList) are paged the same way; a Hong Kong SPAC's investment direction
 * (F10Service/NewStockInvestSpac) comes from the SPACs held here, and a stock's brief (F10Service/
 * NewStockBriefNew, issue information and institutions) and a US stock's executives (F10Service/
 * ManagerInfo) from the stock asked for; a Hong Kong stock's margin-subscription records
 * (F10Service/MarginInfoHistoryNew) are worked out from its margin and the raise asked about;
 * its brokers' margin (F10Service/MarginInfoNew) and its clawback bands (F10Service/CallBackRatioList)
 * from its margin and issue; a SPAC's promoters (F10Service/GetPromoterInfoSpac) come from those held here. The margin-push
 * switches of the brokers (push/GetWechatBrokerSwitchs, push/SetWechatSwitchs) are kept per user.
 */
final class IpoStandIn {

    /** A new stock: market, code, name, board, price range, lot money, days from today. */
    private static final class Stock {
        final String market, code, name, board, floor, ceiling, lotMoney, sponsors, bookrunners;
        final int applyEndDay, resultDay, listDay;
        final double oversubscribed, lastPrice;

        Stock(String market, String code, String name, String board, String floor, String ceiling,
              String lotMoney, String sponsors, String bookrunners, int applyEndDay, int resultDay,
              int listDay, double oversubscribed, double lastPrice) {
            this.market = market;
            this.code = code;
            this.name = name;
            this.board = board;
            this.floor = floor;
            this.ceiling = ceiling;
            this.lotMoney = lotMoney;
            this.sponsors = sponsors;
            this.bookrunners = bookrunners;
            this.applyEndDay = applyEndDay;
            this.resultDay = resultDay;
            this.listDay = listDay;
            this.oversubscribed = oversubscribed;
            this.lastPrice = lastPrice;
        }
    }

    /** The new stocks held here (holdNewStock), for the run or the test that gave them. */
    private static final List<Stock> STOCKS = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** SPAC code -> its company: principal office, share registrar, principal activities (holdSpacCompany). */
    private static final Map<String, String[]> SPAC_COMPANIES = new ConcurrentHashMap<>();

    /**
     * Holds a new stock: market (mkt_hk, mkt_hs, mkt_us), code, name, board, offer price range,
     * lot money, sponsors, bookrunners, the days from today that its subscription ends, its
     * results come out and it lists, its oversubscription and its last price.
     */
    static void holdNewStock(String market, String code, String name, String board, String floor, String ceiling,
                             String lotMoney, String sponsors, String bookrunners, int applyEndDay, int resultDay,
                             int listDay, double oversubscribed, double lastPrice) {
        STOCKS.add(new Stock(market, code, name, board, floor, ceiling, lotMoney, sponsors, bookrunners,
                applyEndDay, resultDay, listDay, oversubscribed, lastPrice));
    }

    /** Holds a SPAC's company block of its brief. */
    static void holdSpacCompany(String code, String principalOffice, String registrars, String principalActivities) {
        SPAC_COMPANIES.put(code, new String[]{principalOffice, registrars, principalActivities});
    }

    /** Drops what was held (a new server starts with nothing). */
    static void clear() {
        STOCKS.clear();
        SPAC_COMPANIES.clear();
        LAPSED.clear();
        SPAC_STAGES.clear();
        SPAC_TERMS.clear();
        SPACS.clear();
        INDUSTRY_NOTES.clear();
        HK_ISSUES.clear();
        MANAGERS.clear();
        US_DETAILS.clear();
        US_FINANCIALS.clear();
        MARGIN.clear();
        PROMOTERS.clear();
        GRADES.clear();
        LISTED_HK.clear();
        FINANCIALS.clear();
        HK_LISTED.clear();
        A_LISTED.clear();
    }

    private IpoStandIn() {
    }

    /** The JSON answer to an ipo request, or null when the path is not one of them. */
    static String handle(String path, String query, String body) {
        if (path.equals("/jybapp/F10Service/GetWinningForecastes")) {
            return winningForecast(queryParam(query, "Symbol"));
        }
        if (path.equals("/jybapp/F10Service/GetStockAnalysisData") && !queryParam(query, "code").isEmpty()) {
            return ofa(queryParam(query, "code"));
        }
        if (path.equals("/aiporecord/stockeSearch/getStocks") || path.equals("/tradingring/recommendStocks")) {
            return search(java.net.URLDecoder.decode(queryParam(query, "queryParam"), java.nio.charset.StandardCharsets.UTF_8));
        }
        if (path.equals("/jybapp/news/stock/StockNews") && !queryParam(query, "stockcode").isEmpty()) {
            return stockNews(queryParam(query, "stockcode"), queryParam(query, "pageindex"), queryParam(query, "pagesize"));
        }
        return handle(path, body);
    }

    /**
     * The new-stock search of the listed-market and details pages (stockeSearch/getStocks, or
     * tradingring/recommendStocks in other brands; the text under queryParam): the stocks held here
     * whose code or name holds the text, any case, each with its stage (flag1: 0 subscribing, 1
     * waiting to list, 2 listed), its result day and whether it trades in the grey market today.
     */
    private static String search(String text) {
        String key = text.trim().toLowerCase(Locale.ROOT);
        JsonArray rows = new JsonArray();
        for (Stock s : STOCKS) {
            if (key.isEmpty() || !(s.code.toLowerCase(Locale.ROOT).contains(key)
                    || s.name.toLowerCase(Locale.ROOT).contains(key))) continue;
            JsonObject o = new JsonObject();
            o.addProperty("stockCode", s.code);
            o.addProperty("name", s.name);
            o.addProperty("flag1", s.applyEndDay >= 0 ? 0 : s.listDay > 0 ? 1 : 2);
            o.addProperty("resultdate", day(s.resultDay));
            o.addProperty("isdarkpools", s.listDay == 1);
            o.addProperty("isEiio", 0);
            rows.add(o);
        }
        return frame(rows);
    }

    private static String queryParam(String query, String name) {
        if (query != null) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0 && pair.substring(0, eq).equals(name)) return pair.substring(eq + 1);
            }
        }
        return "";
    }

    static String handle(String path, String body) {
        switch (path) {
            case "/jybapp/F10Service/NewStocksHomeNew":
                return homePage(plainBody(body));
            case "/jybapp/F10Service/NewStocksHomeSpac":
                return spacHomePage(plainBody(body));
            case "/jybapp/F10Service/SpoHisProjectsList":
                return sponsorRanking(plainBody(body));
            case "/jybapp/F10Service/SpoHisProjectsNew":
                return sponsorProjects(plainBody(body));
            case "/jybapp/F10Service/SponsorProjectOverview":
                return sponsorOverview(plainBody(body));
            case "/jybapp/F10Service/SponsorsListNew":
                return sponsorSearch(plainBody(body));
            case "/jybapp/F10Service/MarginBrokerRank":
                return marginBrokerRank(plainBody(body));
            case "/jybapp/F10Service/MarginCcassDelivery":
                return marginCcassDelivery(plainBody(body));
            case "/jybapp/F10Service/MarginBrokerHistory":
                return marginBrokerHistory(plainBody(body));
            case "/jybapp/F10Service/MarginBrokerSearch":
                return marginBrokerSearch();
            case "/jybapp/F10Service/NewStockSpacListedStocks":
                return spacSection(2, plainBody(body));
            case "/jybapp/F10Service/NewStockSpacAftAnnouncement":
                return spacSection(3, plainBody(body));
            case "/jybapp/F10Service/NewStockSpacAftMerger":
                return spacSection(4, plainBody(body));
            case "/jybapp/F10Service/NewStockSpacAftLiquidation":
                return spacSection(5, plainBody(body));
            case "/jybapp/F10Service/ApplicationListingList":
                return applicationListing(plainBody(body));
            case "/jybapp/F10Service/USApplicationListingList":
                return usApplicationListing(plainBody(body));
            case "/jybapp/F10Service/IssueRatioRankList":
                return issueRatioRank(plainBody(body));
            case "/jybapp/F10Service/IssuanceInfo":
                return issuance(plainBody(body));
            case "/jybapp/F10Service/NewStockBriefSpac":
                return spacBrief(plainBody(body));
            case "/jybapp/F10Service/NewStockIssuingStructureSpac":
                return spacStructure(plainBody(body));
            case "/jybapp/F10Service/IssuanceInfoSpac":
                return spacTerms(plainBody(body));
            case "/jybapp/F10Service/NewStockInvestSpac":
                return spacInvest(plainBody(body));
            case "/jybapp/F10Service/NewStockBriefNew":
                return brief(plainBody(body));
            case "/jybapp/F10Service/ListedStocks":
                return listedStocks(plainBody(body));
            case "/jybapp/F10Service/InvestorProfile":
                return investorProfile(plainBody(body));
            case "/jybapp/F10Service/ManagerResume":
                return managerResume(plainBody(body));
            case "/jybapp/F10Service/USFinancialBrief":
                return usFinancials(plainBody(body));
            case "/jybapp/F10Service/ManagerInfo":
                return managers(plainBody(body));
            case "/jybapp/F10Service/InvestorInfo":
                return investorInfo(plainBody(body));
            case "/jybapp/F10Service/MarginInfoHistoryNew":
                return marginHistory(plainBody(body));
            case "/jybapp/F10Service/MarginInfoNew":
                return marginInfo(plainBody(body));
            case "/jybapp/F10Service/CallBackRatioList":
                return callBackRatios(plainBody(body));
            case "/jybapp/F10Service/GetPromoterInfoSpac":
                return promoters(plainBody(body));
            case "/push/GetWechatBrokerSwitchs":
                return pushSwitches(plainBody(body));
            case "/jybapp/F10Service/AgencyRatingInfo":
                return agencyRatings(plainBody(body));
            case "/jybapp/F10Service/GetDishRoadAnalysisData":
                return dishRoadAnalysis(plainBody(body));
            case "/push/SetWechatSwitchs":
                return setPushSwitches(plainBody(body));
            default:
                return null;
        }
    }

    /** The request's JSON: the "pwd" field decrypted where the body is sent encrypted. */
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

    private static String text(JsonObject json, String name, String fallback) {
        JsonElement e = json.get(name);
        return e == null || e.isJsonNull() ? fallback : e.getAsString();
    }

    private static String day(int offset) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_YEAR, offset);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(c.getTime());
    }

    /**
     * Subscribing (by subscription end), waiting to list (by listing day) and listed (latest
     * listing first) stocks of the market asked for (Hong Kong when none is named).
     */
    private static String homePage(JsonObject req) {
        String market = text(req, "marketType", "");
        if (market.isEmpty()) market = "mkt_hk";
        if (market.equals("mkt_hs")) return aShareHomePage();
        List<Stock> apply = new ArrayList<>(), listing = new ArrayList<>(), listed = new ArrayList<>();
        for (Stock s : STOCKS) {
            if (!s.market.equals(market)) continue;
            if (s.applyEndDay >= 0) apply.add(s);
            else if (s.listDay > 0) listing.add(s);
            else listed.add(s);
        }
        apply.sort(Comparator.comparingInt(s -> s.applyEndDay));
        listing.sort(Comparator.comparingInt(s -> s.listDay));
        listed.sort(Comparator.comparingInt((Stock s) -> s.listDay).reversed());

        JsonArray applyJson = new JsonArray();
        for (Stock s : apply) {
            JsonObject o = base(s);
            o.addProperty("ipopricing", s.floor.equals(s.ceiling) ? s.floor : "");
            o.addProperty("leftdays", String.valueOf(s.applyEndDay));
            o.addProperty("applyenddate", day(s.applyEndDay));
            o.addProperty("minimumcapital", s.lotMoney);
            o.addProperty("subscribedActual", String.valueOf(s.oversubscribed));
            o.addProperty("is_ipo", 1);
            o.addProperty("isEiio", 0);
            o.addProperty("currency", currency(market));
            // the US page's names for the same figures
            o.addProperty("listeddate", day(s.listDay));
            o.addProperty("issueprice", s.floor + "-" + s.ceiling);
            o.addProperty("issuenumber", s.lotMoney);
            applyJson.add(o);
        }
        JsonArray listingJson = new JsonArray();
        for (Stock s : listing) {
            JsonObject o = base(s);
            o.addProperty("ipopricing", s.ceiling);
            o.addProperty("allocationrate", String.valueOf(s.oversubscribed));
            o.addProperty("isdarkpools", s.listDay == 1);
            o.addProperty("issueprice", s.ceiling);
            o.addProperty("issueNum", s.lotMoney);
            o.addProperty("listeddate", day(s.listDay));
            listingJson.add(o);
        }
        JsonArray listedJson = new JsonArray();
        for (Stock s : listed) {
            JsonObject o = base(s);
            double ipo = Double.parseDouble(s.ceiling);
            o.addProperty("ipopricing", s.ceiling);
            o.addProperty("prices", String.valueOf(s.lastPrice));
            o.addProperty("prevclose", s.ceiling);
            o.addProperty("cumulativechg", String.format(Locale.US, "%.2f", (s.lastPrice - ipo) / ipo * 100));
            o.addProperty("issuePrice", s.ceiling);
            o.addProperty("listDate", day(s.listDay));
            o.addProperty("listeddate", day(s.listDay));
            listedJson.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("applystocks", applyJson);
        data.add("listingstocks", listingJson);
        data.add("listedstocks", listedJson);
        data.addProperty("total", String.valueOf(apply.size() + listing.size() + listed.size()));
        return frame(data);
    }

    /**
     * The A-share page: subscribing today (subscription day today), listing today, upcoming
     * (subscription day ahead), waiting to list and listed (latest first); an A share subscribes
     * on one day, at one price.
     */
    private static String aShareHomePage() {
        List<Stock> stocks = new ArrayList<>();
        for (Stock s : STOCKS) {
            if (s.market.equals("mkt_hs")) stocks.add(s);
        }
        stocks.sort(Comparator.comparingInt((Stock s) -> s.listDay).thenComparingInt(s -> s.applyEndDay));
        JsonArray apply = new JsonArray(), listedToday = new JsonArray(), upcoming = new JsonArray(),
                listing = new JsonArray(), listed = new JsonArray();
        for (Stock s : stocks) {
            JsonObject o = base(s);
            double price = Double.parseDouble(s.ceiling);
            o.addProperty("issueprice", s.ceiling);
            o.addProperty("pe", String.format(Locale.US, "%.2f", price / 1.2));
            o.addProperty("purchaselimit", s.lotMoney);
            o.addProperty("purchasedate", day(s.applyEndDay));
            o.addProperty("allocationrate", "0.03");
            if (s.listDay < 0) {
                o.addProperty("lastprice", String.valueOf(s.lastPrice));
                o.addProperty("prevclose", s.ceiling);
                o.addProperty("cumulativechg", String.format(Locale.US, "%.2f%%", (s.lastPrice - price) / price * 100));
                listed.add(o);
            } else if (s.listDay == 0) {
                listedToday.add(o);
            } else if (s.applyEndDay == 0) {
                apply.add(o);
            } else if (s.applyEndDay > 0) {
                upcoming.add(o);
            } else {
                listing.add(o);
            }
        }
        JsonArray latestFirst = new JsonArray();
        for (int i = listed.size() - 1; i >= 0; i--) latestFirst.add(listed.get(i));
        JsonObject data = new JsonObject();
        data.add("applystocks", apply);
        data.add("listedtodaystocks", listedToday);
        data.add("upcomingissuestocks", upcoming);
        data.add("listingstocks", listing);
        data.add("listedstocks", latestFirst);
        return frame(data);
    }

    private static JsonObject base(Stock s) {
        JsonObject o = new JsonObject();
        o.addProperty("code", s.code);
        o.addProperty("name", s.name);
        o.addProperty("resultdate", day(s.resultDay));
        o.addProperty("listdate", day(s.listDay));
        o.addProperty("sponsors", s.sponsors);
        o.addProperty("bookrunners", s.bookrunners);
        // the offer price range (the trade part's e-IPO list reads it for every section)
        JsonObject range = new JsonObject();
        range.addProperty("floor", s.floor);
        range.addProperty("ceiling", s.ceiling);
        o.add("ipoprice", range);
        return o;
    }

    private static String currency(String market) {
        return market.equals("mkt_us") ? "USD" : market.equals("mkt_hs") ? "CNY" : "HKD";
    }

    /**
     * One page (pageIndex from 1) of the listing applications of the market (code) and board
     * (name): every held stock filed its application 30 days before subscription ended; those
     * not yet listed are "正在处理" (in process), the others "通过聆讯" (passed the hearing), as the
     * app's status labels name them; the applications that lapsed ("已失效", LAPSED) follow, oldest
     * last. shortStatus, when given, keeps only that status; the board "全部" is every board.
     */
    private static String applicationListing(JsonObject req) {
        String market = text(req, "code", "mkt_hk");
        String board = text(req, "name", "");
        String status = text(req, "shortStatus", "");
        int pageIndex = Math.max(1, req.has("pageIndex") ? req.get("pageIndex").getAsInt() : 1);
        int pageSize = Math.max(1, req.has("pageSize") ? req.get("pageSize").getAsInt() : 20);
        List<Stock> rows = new ArrayList<>();
        for (Stock s : STOCKS) {
            if (!s.market.equals(market) || (!board.isEmpty() && !board.equals("全部") && !s.board.equals(board))) continue;
            if (!status.isEmpty() && !status.equals(statusOf(s))) continue;
            rows.add(s);
        }
        rows.sort(Comparator.comparingInt((Stock s) -> s.applyEndDay).reversed());
        JsonArray list = new JsonArray();
        for (int i = (pageIndex - 1) * pageSize; i < rows.size() && i < pageIndex * pageSize; i++) {
            Stock s = rows.get(i);
            JsonObject o = new JsonObject();
            o.addProperty("ApplicationId", s.code);
            o.addProperty("InstitutionName", s.name);
            o.addProperty("Status", statusOf(s));
            o.addProperty("StatusEn", s.listDay > 0 ? "Processing" : "Passed hearing");
            o.addProperty("ApplicationDate", day(s.applyEndDay - 30));
            o.addProperty("PassDate", day(s.applyEndDay - 10));
            o.addProperty("Sponsors", s.sponsors);
            o.addProperty("MajorBusiness", s.board);
            o.addProperty("tempCode", s.code);
            list.add(o);
        }
        int total = rows.size();
        for (String[] a : LAPSED) {
            if (!market.equals("mkt_hk") || (!board.isEmpty() && !board.equals("全部") && !a[1].equals(board))) continue;
            if (!status.isEmpty() && !status.equals("已失效")) continue;
            if (total >= (pageIndex - 1) * pageSize && total < pageIndex * pageSize) {
                JsonObject o = new JsonObject();
                o.addProperty("ApplicationId", "L-" + total);
                o.addProperty("InstitutionName", a[0]);
                o.addProperty("Status", "已失效");
                o.addProperty("StatusEn", "Lapsed");
                o.addProperty("ApplicationDate", day(Integer.parseInt(a[3])));
                o.addProperty("Sponsors", a[2]);
                o.addProperty("MajorBusiness", a[4]);
                list.add(o);
            }
            total++;
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.addProperty("total", total);
        return frame(data);
    }

    /**
     * Hong Kong listing applications that lapsed (six months without a hearing): name, board,
     * sponsors, days from today of the application, main business.
     */
    static final List<String[]> LAPSED = new java.util.concurrent.CopyOnWriteArrayList<>();

    /**
     * One page (pageIndex from 1) of the US listing applications, newest application first; the
     * ticker is given once the stock has listed.
     */
    private static String usApplicationListing(JsonObject req) {
        int pageIndex = Math.max(1, req.has("pageIndex") ? req.get("pageIndex").getAsInt() : 1);
        int pageSize = Math.max(1, req.has("pageSize") ? req.get("pageSize").getAsInt() : 20);
        List<Stock> rows = new ArrayList<>();
        for (Stock s : STOCKS) {
            if (s.market.equals("mkt_us")) rows.add(s);
        }
        rows.sort(Comparator.comparingInt((Stock s) -> s.applyEndDay).reversed());
        JsonArray list = new JsonArray();
        for (int i = (pageIndex - 1) * pageSize; i < rows.size() && i < pageIndex * pageSize; i++) {
            Stock s = rows.get(i);
            JsonObject o = new JsonObject();
            o.addProperty("ApplicationId", "US-" + s.code);
            o.addProperty("InstitutionName", s.name);
            o.addProperty("Symbol", s.listDay > 0 ? "" : s.code.substring(1));
            o.addProperty("ApplicationDate", day(s.applyEndDay - 30));
            list.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return frame(data);
    }

    /**
     * Hong Kong SPACs through their life: code, name, lot money, sponsors, promoters, merger target,
     * target valuation (HK$), PIPE part (%), last price, then days from today of subscription end,
     * listing, de-SPAC announcement, merger and liquidation (a blank: not yet or never). Issued at
     * HK$ 10.00.
     */
    static final List<String[]> SPAC_STAGES = new java.util.concurrent.CopyOnWriteArrayList<>();

    /**
     * The SPAC page (F10Service/NewStocksHomeSpac): the SPACs of the market asked for (only Hong Kong
     * has them) by stage on the day asked about, five a section from page (mylist) 0.
     */
    private static String spacHomePage(JsonObject req) {
        boolean hk = text(req, "marketType", "mkt_hk").equals("mkt_hk");
        int page = req.has("mylist") ? Math.max(0, req.get("mylist").getAsInt()) : 0;
        JsonArray apply = new JsonArray(), listing = new JsonArray(), listed = new JsonArray(),
                announced = new JsonArray(), merged = new JsonArray(), liquidated = new JsonArray();
        for (String[] sp : hk ? SPAC_STAGES : java.util.Collections.<String[]>emptyList()) {
            int applyEnd = Integer.parseInt(sp[9]), list = Integer.parseInt(sp[10]);
            JsonObject o = new JsonObject();
            o.addProperty("code", sp[0]);
            o.addProperty("name", sp[1]);
            if (applyEnd >= 0) {
                o.addProperty("minimumcapital", sp[2]);
                o.addProperty("enddate", day(applyEnd));
                o.addProperty("sponsors", sp[3]);
                o.addProperty("promoter", sp[4]);
                apply.add(o);
            } else if (list > 0) {
                o.addProperty("minimumcapital", sp[2]);
                o.addProperty("resultdate", day(list - 1));
                listing.add(o);
            } else if (!sp[13].isEmpty()) {
                o.addProperty("listeddate", day(list));
                o.addProperty("liquidationDate", day(Integer.parseInt(sp[13])));
                liquidated.add(o);
            } else if (!sp[12].isEmpty()) {
                o.addProperty("targetValuation", sp[6]);
                o.addProperty("pipePercent", sp[7]);
                o.addProperty("acquisitionFinishDate", day(Integer.parseInt(sp[12])));
                merged.add(o);
            } else if (!sp[11].isEmpty()) {
                o.addProperty("acquisitionTarget", sp[5]);
                o.addProperty("acquisitionAnnounceDate", day(Integer.parseInt(sp[11])));
                announced.add(o);
            } else {
                double last = Double.parseDouble(sp[8]);
                o.addProperty("prices", sp[8]);
                o.addProperty("prevclose", "10.00");
                o.addProperty("cumulativechg", String.format(Locale.US, "%.2f", (last - 10) / 10 * 100));
                o.addProperty("listeddate", day(list));
                listed.add(o);
            }
        }
        JsonObject data = new JsonObject();
        data.add("applystocks", pageOf(apply, page));
        data.add("listingstocks", pageOf(listing, page));
        data.add("aftlistedstocks", pageOf(listed, page));
        data.add("aftannouncement", pageOf(announced, page));
        data.add("aftmerger", pageOf(merged, page));
        data.add("aftliquidation", pageOf(liquidated, page));
        return frame(data);
    }

    /**
     * The ranking of the Hong Kong parties of a type (F10Service/SpoHisProjectsList; the page sends
     * the type as pageindex, the page number as pagesize, the page size as type, the sort column's
     * name as searchKey and ascending as isSort): per party its listed companies, grey-market
     * risers, first-day fallers and break rate (the part of its listed stocks that fell on the
     * first day), sorted by the column asked for, paged.
     */
    private static String sponsorRanking(JsonObject req) {
        int type = req.has("pageindex") ? req.get("pageindex").getAsInt() : 0;
        int page = Math.max(1, req.has("pagesize") ? req.get("pagesize").getAsInt() : 1);
        int size = Math.max(1, req.has("type") ? req.get("type").getAsInt() : 20);
        String column = text(req, "searchKey", "Companies");
        boolean ascending = req.has("isSort") && req.get("isSort").getAsBoolean();
        Map<String, int[]> byParty = new java.util.LinkedHashMap<>();
        for (Stock s : STOCKS) {
            if (!s.market.equals("mkt_hk")) continue;
            for (String party : (type == 1 || type == 2 ? s.bookrunners : s.sponsors).split(",")) {
                int[] n = byParty.computeIfAbsent(party, k -> new int[3]);
                String[] x = HK_LISTED.get(s.code);
                if (s.listDay > 0 || x == null) continue;
                n[0]++;
                if (Double.parseDouble(x[0]) > 0) n[1]++;
                if (Double.parseDouble(x[1]) < 0) n[2]++;
            }
        }
        List<JsonObject> rows = new ArrayList<>();
        for (Map.Entry<String, int[]> e : byParty.entrySet()) {
            int[] n = e.getValue();
            JsonObject o = new JsonObject();
            o.addProperty("CompanieName", e.getKey());
            o.addProperty("Companies", String.valueOf(n[0]));
            o.addProperty("DarkMarketRiserCompanies", String.valueOf(n[1]));
            o.addProperty("FirstDayFallCompanies", String.valueOf(n[2]));
            // the share of the listed that held their offer price on the first day: the sponsor list shows 1 - BreakRate
            o.addProperty("BreakRate", n[0] == 0 ? "" : String.format(Locale.US, "%.4f", (n[0] - n[2]) / (double) n[0]));
            o.addProperty("modifyTime", day(0) + " 00:00:00");
            rows.add(o);
        }
        String field = column.equals("FirsDayFallCompanies") ? "FirstDayFallCompanies" : column;
        java.util.function.Predicate<JsonObject> blank = o -> o.get(field) == null || o.get(field).getAsString().isEmpty();
        Comparator<JsonObject> by = Comparator.comparingDouble(o -> blank.test(o) ? 0 : Double.parseDouble(o.get(field).getAsString()));
        // a sponsor without a value in the column (no listed stock for a rate) comes after the others
        Comparator<JsonObject> valued = Comparator.comparing(blank::test);
        rows.sort(valued.thenComparing(ascending ? by : by.reversed()));
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * size; i < rows.size() && i < page * size; i++) out.add(rows.get(i));
        JsonObject o = new JsonObject();
        o.addProperty("result", 1);
        o.addProperty("msg", "");
        o.add("data", out);
        return o.toString();
    }

    /**
     * The held new stocks a party worked on: sponsorType 0 (and any other but the bookrunners')
     * as sponsor, 1 and 2 as underwriter/bookrunner, in the market asked for.
     */
    private static List<Stock> projectsOf(String market, String name, int sponsorType) {
        List<Stock> out = new ArrayList<>();
        for (Stock s : STOCKS) {
            String parties = sponsorType == 1 || sponsorType == 2 ? s.bookrunners : s.sponsors;
            if (s.market.equals(market) && Arrays.asList(parties.split(",")).contains(name)) out.add(s);
        }
        return out;
    }

    /**
     * A sponsor's history projects (F10Service/SpoHisProjectsNew; the page sends the market as
     * sponsorId, the party's name as sponsorName and its type as pageindex): each new stock it
     * worked on with its listing date and, once listed, its grey-market, first-day and cumulative
     * changes and last price.
     */
    private static String sponsorProjects(JsonObject req) {
        JsonArray rows = new JsonArray();
        for (Stock s : projectsOf(text(req, "sponsorId", "mkt_hk"), text(req, "sponsorName", ""), req.has("pageindex") ? req.get("pageindex").getAsInt() : 0)) {
            JsonObject o = new JsonObject();
            o.addProperty("code", s.code);
            o.addProperty("name", s.name);
            o.addProperty("islisted", s.listDay <= 0);
            o.addProperty("listeddate", day(s.listDay));
            String[] x = HK_LISTED.get(s.code);
            if (s.listDay <= 0 && x != null) {
                double offer = Double.parseDouble(s.ceiling);
                o.addProperty("graypricechg", x[0]);
                o.addProperty("fistdaychg", x[1]);
                o.addProperty("lastprice", String.valueOf(s.lastPrice));
                o.addProperty("prevclose", String.valueOf(s.lastPrice));
                o.addProperty("cumulativechg", String.format(Locale.US, "%.2f", (s.lastPrice - offer) / offer * 100));
            }
            rows.add(o);
        }
        JsonObject o = new JsonObject();
        o.addProperty("result", 1);
        o.addProperty("msg", "");
        o.add("data", rows);
        return o.toString();
    }

    /**
     * The summary over a sponsor's history projects (F10Service/SponsorProjectOverview; the market
     * as sponsorId, the name as sponsorName, the type as pageIndex): its rank by listed companies
     * among the parties of that type in the market, how many it listed, their average first-day
     * change and how many rose in the grey market.
     */
    private static String sponsorOverview(JsonObject req) {
        String market = text(req, "sponsorId", "mkt_hk"), name = text(req, "sponsorName", "");
        int type = req.has("pageIndex") ? req.get("pageIndex").getAsInt() : 0;
        Map<String, Integer> listedBy = new HashMap<>();
        for (Stock s : STOCKS) {
            String parties = type == 1 || type == 2 ? s.bookrunners : s.sponsors;
            if (!s.market.equals(market)) continue;
            for (String party : parties.split(",")) listedBy.merge(party, s.listDay <= 0 ? 1 : 0, Integer::sum);
        }
        int companies = 0, greyUp = 0;
        double firstDay = 0;
        for (Stock s : projectsOf(market, name, type)) {
            String[] x = HK_LISTED.get(s.code);
            if (s.listDay > 0 || x == null) continue;
            companies++;
            firstDay += Double.parseDouble(x[1]);
            if (Double.parseDouble(x[0]) > 0) greyUp++;
        }
        int rank = 1;
        for (int n : listedBy.values()) if (n > companies) rank++;
        JsonObject data = new JsonObject();
        data.addProperty("nameCn", name);
        data.addProperty("nameEn", name);
        data.addProperty("rank", rank);
        data.addProperty("total", listedBy.size());
        data.addProperty("companies", companies);
        data.addProperty("firsDayRise", companies == 0 ? "--" : String.format(Locale.US, "%.2f%%", firstDay / companies));
        data.addProperty("darkMarketRise", greyUp + "/" + companies);
        data.addProperty("modifyTime", day(0) + " 00:00:00");
        return frame(data);
    }

    /** A SPAC's stage today: 0 subscribing, 1 waiting to list, 2 listed, 3 de-SPAC announced, 4 merged, 5 liquidated. */
    private static int spacStage(String[] sp) {
        if (Integer.parseInt(sp[9]) >= 0) return 0;
        if (Integer.parseInt(sp[10]) > 0) return 1;
        if (!sp[13].isEmpty()) return 5;
        if (!sp[12].isEmpty()) return 4;
        if (!sp[11].isEmpty()) return 3;
        return 2;
    }

    /**
     * A SPAC section's "more" (F10Service/NewStockSpacListedStocks, ...AftAnnouncement,
     * ...AftMerger, ...AftLiquidation; body {pageindex from 1, pagesize}): the held Hong Kong SPACs
     * at that stage today, with the columns of their stage (the listed ones' shares and warrants
     * from their issue terms), paged.
     */
    private static String spacSection(int stage, JsonObject req) {
        int index = Math.max(1, req.has("pageindex") ? req.get("pageindex").getAsInt() : 1);
        int size = Math.max(1, req.has("pagesize") ? req.get("pagesize").getAsInt() : 20);
        JsonArray rows = new JsonArray();
        for (String[] sp : SPAC_STAGES) {
            if (spacStage(sp) != stage) continue;
            JsonObject o = new JsonObject();
            o.addProperty("code", sp[0]);
            o.addProperty("name", sp[1]);
            o.addProperty("listeddate", day(Integer.parseInt(sp[10])) + " 00:00:00");
            o.addProperty("sponsors", sp[3]);
            if (!sp[5].isEmpty()) o.addProperty("acquisitionTarget", sp[5]);
            if (!sp[11].isEmpty()) o.addProperty("acquisitionAnnounceDate", day(Integer.parseInt(sp[11])) + " 00:00:00");
            if (!sp[12].isEmpty()) o.addProperty("acquisitionFinishDate", day(Integer.parseInt(sp[12])) + " 00:00:00");
            if (!sp[13].isEmpty()) o.addProperty("liquidationDate", day(Integer.parseInt(sp[13])) + " 00:00:00");
            if (!sp[6].isEmpty()) o.addProperty("targetValuation", sp[6]);
            if (!sp[7].isEmpty()) o.addProperty("pipePercent", sp[7]);
            if (stage == 2) {
                double last = Double.parseDouble(sp[8]);
                o.addProperty("prices", sp[8]);
                o.addProperty("prevclose", sp[8]);
                o.addProperty("cumulativechg", String.format(Locale.US, "%.2f", (last - 10) / 10 * 100));
            }
            String[] terms = spacTerms(sp[0]);
            if (terms != null) {
                o.addProperty("issueNumber", terms[1]);
                o.addProperty("promoterTotalShares", terms[2]);
                o.addProperty("warrantIssueNumber", terms[3]);
                o.addProperty("promoterTotalWarrants", terms[4]);
                o.addProperty("promoterEarnoutRightLimit", terms[6]);
                o.addProperty("totalSharesAfterIssue", String.format(Locale.US, "%.0f", Double.parseDouble(terms[1]) + Double.parseDouble(terms[2])));
                o.addProperty("warrantExercisePrice", terms[8]);
                o.addProperty("earnoutRightExercisePrice", terms[9]);
            }
            rows.add(o);
        }
        JsonArray page = new JsonArray();
        for (int i = (index - 1) * size; i < rows.size() && i < index * size; i++) page.add(rows.get(i));
        JsonObject o = new JsonObject();
        o.addProperty("result", 1);
        o.addProperty("msg", "");
        o.add("data", page);
        return o.toString();
    }

    private static JsonArray pageOf(JsonArray rows, int page) {
        JsonArray out = new JsonArray();
        for (int i = page * 5; i < rows.size() && i < page * 5 + 5; i++) out.add(rows.get(i));
        return out;
    }

    /**
     * Hong Kong SPACs' issue terms: code, SPAC shares, (the promoters' shares: those PROMOTERS
     * hold), SPAC warrants, promoter warrants, shares per warrant, promoter earn-out right limit
     * (shares), offer price, warrant exercise price, earn-out exercise price, warrants' fair value.
     */
    static final List<String[]> SPAC_TERMS = new java.util.concurrent.CopyOnWriteArrayList<>();

    private static String[] spacTerms(String code) {
        for (String[] t : SPAC_TERMS) {
            if (!t[0].equals(code)) continue;
            String[] terms = t.clone();
            double promoterShares = 0;
            for (String[] p : PROMOTERS) {
                if (!p[0].equals(code)) continue;
                for (int i = 3; i < p.length; i += 3) promoterShares += Double.parseDouble(p[i]);
            }
            terms[2] = String.format(Locale.US, "%.0f", promoterShares);
            return terms;
        }
        return null;
    }

    /**
     * A SPAC's brief (F10Service/NewStockBriefSpac) for the code the request names: its offer and
     * terms (offer dates from its subscription end, de-SPAC deadlines 24 and 36 months after
     * listing), its promoters (as GetPromoterInfoSpac gives them), the company and no executives.
     */
    private static String spacBrief(JsonObject req) {
        String code = text(req, "code", "");
        String[] t = spacTerms(code);
        String[] stage = null;
        for (String[] sp : SPAC_STAGES) {
            if (sp[0].equals(code)) stage = sp;
        }
        if (t == null || stage == null) return frame(new JsonObject());
        JsonObject issue = JsonParser.parseString(spacTerms(req)).getAsJsonObject().getAsJsonObject("data");
        int endDay = Integer.parseInt(stage[9]), listDay = Integer.parseInt(stage[10]);
        issue.addProperty("fullname", stage[1] + " Limited");
        issue.addProperty("listedMode", "SPAC");
        issue.addProperty("sponsors", stage[3]);
        issue.addProperty("bookrunners", stage[3].replace("Capital", "Securities").replace("Partners", "Securities"));
        issue.addProperty("underwritersCn", stage[3].replace("Capital", "Securities").replace("Partners", "Securities"));
        issue.addProperty("startdate", day(endDay - 4) + " 00:00:00");
        issue.addProperty("enddate", day(endDay) + " 00:00:00");
        issue.addProperty("shares", t[1]);
        issue.addProperty("minimumcapital", stage[2]);
        issue.addProperty("minTradeingUnit", "1000000");
        issue.addProperty("sharesForOneWarrant", t[5]);
        double total = Double.parseDouble(t[1]) + Double.parseDouble(t[2]);
        issue.addProperty("totalSharesAfterIssue", String.format(Locale.US, "%.0f", total));
        issue.addProperty("IssueRatio", String.format(Locale.US, "%.2f", Double.parseDouble(t[1]) / total * 100));
        issue.addProperty("announceEndDate", day(listDay + 730) + " 00:00:00");
        issue.addProperty("acquisitionEndDate", day(listDay + 1095) + " 00:00:00");
        for (String[] spac : SPACS) {
            if (!spac[0].equals(code)) continue;
            issue.addProperty("investmentArea", spac[2]);
            issue.addProperty("acquisitionTargetIndustry", spac[3]);
        }
        JsonObject data = JsonParser.parseString(promoters(req)).getAsJsonObject().getAsJsonObject("data");
        data.add("promoter", data.remove("data"));
        data.add("issuanceinfo", issue);
        JsonObject company = new JsonObject();
        String[] held = SPAC_COMPANIES.get(code);
        if (held != null) {
            company.addProperty("principaloffice", held[0]);
            company.addProperty("chairman", stage[4]);
            company.addProperty("registrars", held[1]);
            company.addProperty("substantialshareholders", stage[4]);
            company.addProperty("principalactivities", held[2]);
        }
        data.add("institutioninfo", company);
        data.add("managerinfo", new JsonArray());
        return frame(data);
    }

    /**
     * A SPAC's offer structure (F10Service/NewStockIssuingStructureSpac) for the code and type the
     * request names: type 1 counts the shares that the SPAC's and the promoter's warrants and the
     * promoter's earn-out rights can add, type 0 only the SPAC's and the promoter's shares; each
     * part with its share of that total. An unknown code gets no data.
     */
    private static String spacStructure(JsonObject req) {
        String[] t = spacTerms(text(req, "code", ""));
        int type = req.has("type") ? req.get("type").getAsInt() : 1;
        if (t == null) return frame(new JsonObject());
        double spac = Double.parseDouble(t[1]), promoter = Double.parseDouble(t[2]), perWarrant = Double.parseDouble(t[5]);
        double spacWarrants = Double.parseDouble(t[3]) * perWarrant, promoterWarrants = Double.parseDouble(t[4]) * perWarrant;
        double earnout = Double.parseDouble(t[6]);
        double total = spac + promoter + (type == 1 ? spacWarrants + promoterWarrants + earnout : 0);
        JsonObject d = new JsonObject();
        d.addProperty("spacShares", String.format(Locale.US, "%.0f", spac));
        d.addProperty("spacSharesRatio", String.format(Locale.US, "%.2f", spac / total));
        d.addProperty("promoterTotalShares", String.format(Locale.US, "%.0f", promoter));
        d.addProperty("promoterTotalSharesRatio", String.format(Locale.US, "%.2f", promoter / total));
        if (type == 1) {
            d.addProperty("spacWarrantToShareLimit", String.format(Locale.US, "%.0f", spacWarrants));
            d.addProperty("spacWarrantToShareLimitRatio", String.format(Locale.US, "%.2f", spacWarrants / total));
            d.addProperty("promoterWarrantToShareLimit", String.format(Locale.US, "%.0f", promoterWarrants));
            d.addProperty("promoterWarrantToShareLimitRatio", String.format(Locale.US, "%.2f", promoterWarrants / total));
            d.addProperty("promoterEarnoutRightLimit", String.format(Locale.US, "%.0f", earnout));
            d.addProperty("promoterEarnoutRightLimitRatio", String.format(Locale.US, "%.2f", earnout / total));
        }
        d.addProperty("totalShares", String.format(Locale.US, "%.0f", total));
        JsonObject data = new JsonObject();
        data.add("data", d);
        data.addProperty("type", String.valueOf(type));
        return frame(data);
    }

    /** A SPAC's issue terms (F10Service/IssuanceInfoSpac) for the code the request names. */
    private static String spacTerms(JsonObject req) {
        String code = text(req, "code", "");
        String[] t = spacTerms(code);
        if (t == null) return frame(new JsonObject());
        double spac = Double.parseDouble(t[1]), promoter = Double.parseDouble(t[2]), perWarrant = Double.parseDouble(t[5]);
        JsonObject d = new JsonObject();
        d.addProperty("code", code);
        for (String[] sp : SPAC_STAGES) {
            if (sp[0].equals(code)) d.addProperty("name", sp[1]);
        }
        d.addProperty("ipopricing", t[7]);
        d.addProperty("issueNumber", t[1]);
        d.addProperty("promoterTotalShares", t[2]);
        d.addProperty("warrantIssueNumber", t[3]);
        d.addProperty("promoterTotalWarrants", t[4]);
        d.addProperty("warrantToShareLimit", t[5]);
        d.addProperty("totalWarrantsSpacShareCap", String.format(Locale.US, "%.0f", Double.parseDouble(t[3]) * perWarrant));
        d.addProperty("totalWarrantsPromoterShareCap", String.format(Locale.US, "%.0f", Double.parseDouble(t[4]) * perWarrant));
        d.addProperty("promoterEarnoutRightLimit", t[6]);
        d.addProperty("promoterEarnoutRightLimitIssuePercent", String.format(Locale.US, "%.2f", Double.parseDouble(t[6]) / (spac + promoter)));
        d.addProperty("warrantExercisePrice", t[8]);
        d.addProperty("earnoutRightExercisePrice", t[9]);
        d.addProperty("fairMarketValue", t[10]);
        d.addProperty("raisemoney", String.format(Locale.US, "%.0f", spac * Double.parseDouble(t[7])));
        spacProgress(d, code);
        return frame(d);
    }

    /**
     * stock-detail: a SPAC's progress for the stock page's progress tab, from its stage today
     * (progressStatus 1 listed, 2 de-SPAC announced, 3 merged, 4 liquidated), with its listing,
     * announcement, merger and liquidation days, the de-SPAC deadlines (24 and 36 months after
     * listing), the merger target, its valuation and PIPE part, the sponsors and investment area.
     */
    private static void spacProgress(JsonObject d, String code) {
        for (String[] sp : SPAC_STAGES) {
            if (!sp[0].equals(code) || spacStage(sp) < 2) continue;
            int listDay = Integer.parseInt(sp[10]);
            d.addProperty("progressStatus", spacStage(sp) - 1);
            d.addProperty("sponsors", sp[3]);
            d.addProperty("listedDate", day(listDay) + " 00:00:00");
            d.addProperty("announceEndDate", day(listDay + 730) + " 00:00:00");
            d.addProperty("acquisitionEndDate", day(listDay + 1095) + " 00:00:00");
            if (!sp[5].isEmpty()) d.addProperty("acquisitionTarget", sp[5]);
            if (!sp[6].isEmpty()) d.addProperty("targetValuation", sp[6]);
            if (!sp[7].isEmpty()) d.addProperty("pipePercent", sp[7]);
            if (!sp[11].isEmpty()) d.addProperty("acquisitionAnnounceDate", day(Integer.parseInt(sp[11])) + " 00:00:00");
            if (!sp[12].isEmpty()) d.addProperty("acquisitionFinishDate", day(Integer.parseInt(sp[12])) + " 00:00:00");
            if (!sp[13].isEmpty()) d.addProperty("liquidationDate", day(Integer.parseInt(sp[13])) + " 00:00:00");
        }
        for (String[] spac : SPACS) {
            if (!spac[0].equals(code)) continue;
            d.addProperty("investmentArea", spac[2]);
            d.addProperty("acquisitionTargetIndustry", spac[3]);
        }
    }

    /** Hong Kong SPACs: code, name, investment area, target industry and its leading companies. */
    static final List<String[]> SPACS = new java.util.concurrent.CopyOnWriteArrayList<>();

    /**
     * The target industries' descriptions: industry, its definition, then categories
     * ("name|specification") up to the "--" mark and characteristics ("title|description") after it.
     */
    static final List<String[]> INDUSTRY_NOTES = new java.util.concurrent.CopyOnWriteArrayList<>();

    /**
     * The investment direction (F10Service/NewStockInvestSpac) of the SPAC whose code the request
     * names: its target industry with its definition, categories, characteristics
     * (INDUSTRY_NOTES) and companies; an unknown code gets an empty industry list.
     */
    private static String spacInvest(JsonObject req) {
        String code = text(req, "code", "");
        JsonObject data = new JsonObject();
        JsonArray industries = new JsonArray();
        data.addProperty("code", code);
        for (String[] spac : SPACS) {
            if (!spac[0].equals(code)) continue;
            data.addProperty("name", spac[1]);
            data.addProperty("investmentArea", spac[2]);
            data.addProperty("acquisitionTargetIndustry", spac[3]);
            JsonObject industry = new JsonObject();
            industry.addProperty("industryName", spac[3]);
            JsonArray companies = new JsonArray();
            for (int i = 4; i < spac.length; i++) {
                String[] nameAndBase = spac[i].split("\\|");
                JsonObject company = new JsonObject();
                company.addProperty("companyName", nameAndBase[0]);
                company.addProperty("companyBase", nameAndBase[1]);
                companies.add(company);
            }
            industry.add("industryCompanyList", companies);
            JsonArray categories = new JsonArray(), characteristics = new JsonArray(), definitions = new JsonArray();
            for (String[] note : INDUSTRY_NOTES) {
                if (!note[0].equals(spac[3])) continue;
                definitions.add(note[1]);
                boolean afterMark = false;
                for (int i = 2; i < note.length; i++) {
                    if (note[i].equals("--")) {
                        afterMark = true;
                        continue;
                    }
                    String[] pair = note[i].split("\\|");
                    JsonObject o = new JsonObject();
                    o.addProperty(afterMark ? "title" : "typeName", pair[0]);
                    o.addProperty(afterMark ? "desc" : "typeSpecification", pair[1]);
                    (afterMark ? characteristics : categories).add(o);
                }
            }
            industry.add("industryCategoryList", categories);
            industry.add("industryCharacteristicsList", characteristics);
            industry.add("industryDefinitionList", definitions);
            industries.add(industry);
        }
        data.add("industryDetailList", industries);
        return frame(data);
    }

    /**
     * The brief (F10Service/NewStockBriefNew) of the stock whose code the request names: its issue
     * information and institutions as name/value rows; an unknown code gets no data.
     */
    private static String brief(JsonObject req) {
        String code = text(req, "code", "");
        for (Stock s : STOCKS) {
            if (!s.code.equals(code)) continue;
            if (s.market.equals("mkt_us")) return usBrief(s);
            if (s.market.equals("mkt_hk")) return hkBrief(s);
            JsonArray issue = new JsonArray();
            issue.add(row("Code", s.code));
            issue.add(row("Board", s.board));
            issue.add(row("Issue price", s.floor.equals(s.ceiling) ? s.ceiling : s.floor + "-" + s.ceiling));
            issue.add(row("Subscription lot (" + currency(s.market) + ")", s.lotMoney));
            issue.add(row("Subscription ends", day(s.applyEndDay)));
            issue.add(row("Results", day(s.resultDay)));
            issue.add(row("Listing date", day(s.listDay)));
            JsonArray institutions = new JsonArray();
            institutions.add(row("Sponsor", s.sponsors));
            institutions.add(row("Bookrunner", s.bookrunners));
            JsonObject data = new JsonObject();
            data.addProperty("code", s.code);
            data.addProperty("name", s.name);
            data.add("issuanceinfo", issue);
            data.add("institutioninfo", institutions);
            return frame(data);
        }
        JsonObject o = new JsonObject();
        o.addProperty("result", 1);
        o.addProperty("msg", "");
        return o.toString();
    }

    /**
     * The HK new stocks' issue: code, full name, industry, industry code, shares offered, shares
     * after the offer, business, then each cornerstone investor as name|shares|profile.
     */
    static final List<String[]> HK_ISSUES = new java.util.concurrent.CopyOnWriteArrayList<>();

    /**
     * The brief of a HK new stock (F10Service/NewStockBriefNew): its issue worked out from the
     * held stock and its issue (price range, offer period from five days before subscription
     * ends, lot of shares from the lot money, amounts raised and market values at the range's
     * ends, the cornerstones' part), the cornerstone investors and the company.
     */
    private static String hkBrief(Stock s) {
        String[] issue = null;
        for (String[] i : HK_ISSUES) {
            if (i[0].equals(s.code)) issue = i;
        }
        JsonObject data = new JsonObject();
        if (issue == null) return frame(data);
        double floor = Double.parseDouble(s.floor), ceiling = Double.parseDouble(s.ceiling);
        long offered = Long.parseLong(issue[4]), total = Long.parseLong(issue[5]);
        JsonObject info = new JsonObject();
        info.addProperty("code", s.code);
        info.addProperty("name", s.name);
        info.addProperty("fullname", issue[1]);
        info.addProperty("industry", issue[2]);
        info.addProperty("industrycode", issue[3]);
        JsonObject range = new JsonObject();
        range.addProperty("floor", s.floor);
        range.addProperty("ceiling", s.ceiling);
        info.add("ipoprice", range);
        // the price is set when the range is one price, or when the results are out
        info.addProperty("ipopricing", floor == ceiling || s.resultDay <= 0 ? s.ceiling : "--");
        JsonObject period = new JsonObject();
        period.addProperty("start", day(s.applyEndDay - 5));
        period.addProperty("end", day(s.applyEndDay));
        info.add("ipodate", period);
        info.addProperty("resultdate", day(s.resultDay));
        info.addProperty("listeddate", day(s.listDay));
        info.addProperty("minimumcapital", s.lotMoney);
        info.addProperty("shares", String.valueOf(Math.round(Double.parseDouble(s.lotMoney) / ceiling / 1.010077)));
        info.addProperty("sponsors", s.sponsors);
        info.addProperty("bookrunners", s.bookrunners);
        info.addProperty("leadagent", s.bookrunners);
        info.addProperty("coordinator", s.sponsors);
        info.addProperty("StabilizingManager", s.bookrunners);
        info.addProperty("saleShares", String.valueOf(offered));
        info.addProperty("issuedCapital", String.valueOf(total));
        info.addProperty("issuenumber_units", String.valueOf(offered));
        info.addProperty("issuenumberhk_units", String.valueOf(offered / 10));
        info.addProperty("issuenumberother_units", String.valueOf(offered - offered / 10));
        info.addProperty("raisemoney_total_units", String.valueOf(Math.round(offered * floor)));
        info.addProperty("marketcap_units", String.valueOf(Math.round(total * floor)));
        info.addProperty("h_marketcap_units", String.valueOf(Math.round(total * floor)));
        if (floor != ceiling) {
            info.addProperty("raisemoney_total_ceiling", String.valueOf(Math.round(offered * ceiling)));
            info.addProperty("marketcap_ceiling", String.valueOf(Math.round(total * ceiling)));
            info.addProperty("h_marketcap_ceiling", String.valueOf(Math.round(total * ceiling)));
        }
        if (s.oversubscribed > 0) info.addProperty("subscribed", String.valueOf(s.oversubscribed));
        data.add("issuanceinfo", info);
        JsonArray investors = new JsonArray();
        double cornerstones = 0;
        for (int i = 7; i < issue.length; i++) {
            String[] inv = issue[i].split("\\|");
            double percent = Math.round(Long.parseLong(inv[1]) * 10000.0 / offered) / 100.0;
            cornerstones += percent;
            JsonObject o = new JsonObject();
            o.addProperty("institutionname", inv[0]);
            o.addProperty("shareholding", inv[1]);
            o.addProperty("percentage", String.valueOf(percent));
            o.addProperty("unlockDate", day(s.listDay + 180));
            investors.add(o);
        }
        data.add("investorinfo", investors);
        data.addProperty("TotalShareholdingPercentage", String.valueOf(Math.round(cornerstones * 100) / 100.0));
        JsonObject water = new JsonObject();
        water.addProperty("ipopriceScale", floor == ceiling ? 100 : 0);
        water.addProperty("waterLevelrScale", cornerstones);
        data.add("waterlevelinfo", water);
        JsonObject company = new JsonObject();
        company.addProperty("principalactivities", issue[6]);
        data.add("institutioninfo", company);
        return frame(data);
    }

    /**
     * One page (pageIndex from 1, pageSize rows) of the listed new stocks of the market the request
     * names as its code (mkt_us, mkt_hk, mkt_hs), the latest listing first: offer price (the
     * range's top), latest price and the change since listing. Other codes (sponsors) are not
     * held here.
     */
    private static String listedStocks(JsonObject req) {
        String market = text(req, "code", "");
        if (!market.startsWith("mkt_")) return null;
        int pageIndex = req.has("pageIndex") ? req.get("pageIndex").getAsInt() : 1;
        int pageSize = req.has("pageSize") ? req.get("pageSize").getAsInt() : 20;
        List<Stock> listed = new ArrayList<>();
        for (Stock s : STOCKS) {
            if (s.market.equals(market) && s.listDay <= 0) listed.add(s);
        }
        listed.sort((a, b) -> Integer.compare(b.listDay, a.listDay));
        JsonArray rows = new JsonArray();
        for (int i = (pageIndex - 1) * pageSize; i < Math.min(listed.size(), pageIndex * pageSize); i++) {
            Stock s = listed.get(i);
            double price = Double.parseDouble(s.ceiling);
            JsonObject o = new JsonObject();
            o.addProperty("code", s.code);
            o.addProperty("name", s.name);
            o.addProperty("issueprice", s.ceiling);
            o.addProperty("lastprice", String.valueOf(s.lastPrice));
            o.addProperty("prevclose", s.ceiling);
            o.addProperty("cumulativechg", String.format(Locale.US, "%.2f", (s.lastPrice - price) / price * 100));
            o.addProperty("listeddate", day(s.listDay));
            String[] a = A_LISTED.get(s.code);
            if (a != null) {
                // the A-share listed page's columns: first-day open, offer P/E, allotment rate
                o.addProperty("listdate", day(s.listDay));
                o.addProperty("openingprice", a[0]);
                o.addProperty("pe", a[1]);
                o.addProperty("allocationrate", a[2]);
            }
            rows.add(o);
        }
        JsonObject o = new JsonObject();
        o.addProperty("result", 1);
        o.addProperty("msg", "");
        o.add("data", rows);
        return o.toString();
    }

    /**
     * A HK new stock's full issue data (F10Service/IssuanceInfo) for the code the request names:
     * the brief's issue worked out from the held stock and its issue, with the offer's split (a
     * tenth in Hong Kong), the raise and market value at the range's ends and the public part.
     */
    private static String issuance(JsonObject req) {
        String code = text(req, "code", "");
        for (Stock s : STOCKS) {
            if (s.code.equals(code) && s.market.equals("mkt_us")) return frame(usIssuance(s));
            if (!s.code.equals(code) || !s.market.equals("mkt_hk")) continue;
            JsonObject data = JsonParser.parseString(hkBrief(s)).getAsJsonObject().getAsJsonObject("data");
            if (!data.has("issuanceinfo")) return frame(new JsonObject());
            JsonObject info = data.getAsJsonObject("issuanceinfo");
            long offered = info.get("saleShares").getAsLong(), total = info.get("issuedCapital").getAsLong();
            double floor = Double.parseDouble(s.floor), ceiling = Double.parseDouble(s.ceiling);
            info.addProperty("issuenumber", String.format(Locale.US, "%,d", offered));
            info.addProperty("issuenumberhK", String.format(Locale.US, "%,d", offered / 10));
            info.addProperty("issuenumberother", String.format(Locale.US, "%,d", offered - offered / 10));
            info.addProperty("raisemoney", range(offered * floor, offered * ceiling));
            info.addProperty("marketcap", range(total * floor, total * ceiling));
            info.addProperty("IssueRatio", "10.00");
            if (s.oversubscribed > 0) info.addProperty("codesrate", String.format(Locale.US, "%.2f", Math.min(100, 100 / s.oversubscribed)));
            return frame(info);
        }
        return frame(new JsonObject());
    }

    /**
     * A US new stock's issue report (its IssuanceInfo, NewStockUSAIussueActivity): the offer price
     * (the range, the top once subscription has closed), shares offered and the lot's shares as in
     * its prospectus and list rows, the subscription days (five days up to its end), result and
     * listing days, underwriters (the prospectus') and bookrunners (the list's), comma-separated.
     */
    private static JsonObject usIssuance(Stock s) {
        String[] d = usDetails(s.code);
        JsonObject info = new JsonObject();
        info.addProperty("code", s.code);
        info.addProperty("name", s.name);
        info.addProperty("issueprice", s.applyEndDay < 0 || s.floor.equals(s.ceiling) ? s.ceiling : s.floor + "-" + s.ceiling);
        if (d != null) {
            info.addProperty("issuenumber", String.format(Locale.US, "%,d", Math.round(Double.parseDouble(d[1]) * 1e6)));
            info.addProperty("underwriter", d[6].replace(";", ", "));
        }
        info.addProperty("minNumber", String.valueOf(Math.round(Double.parseDouble(s.lotMoney) / Double.parseDouble(s.ceiling))));
        info.addProperty("startTime", day(s.applyEndDay - 5));
        info.addProperty("endTime", day(s.applyEndDay));
        info.addProperty("resultdate", day(s.resultDay));
        info.addProperty("listeddate", day(s.listDay));
        info.addProperty("leadagent", s.bookrunners);
        return info;
    }

    /** A money range in millions ("410.00M-480.00M"), one amount when both ends are the same. */
    private static String range(double low, double high) {
        String a = String.format(Locale.US, "%.2fM", low / 1e6), b = String.format(Locale.US, "%.2fM", high / 1e6);
        return a.equals(b) ? a : a + "-" + b;
    }

    /**
     * HK listed new stocks: grey-market change (%), first-day change (%), one-lot allotment rate
     * (%), lots for a sure lot, the public offer's part of the offer after clawback (%).
     */
    static final Map<String, String[]> HK_LISTED = new ConcurrentHashMap<>();

    /**
     * The quote server's listed new stocks (RDS SubnewStockRank): filterflag 2 the listed SPACs,
     * else the HK listed new stocks held here; sorted by the column the sort id names (1 latest
     * price, 2 change since listing, 53 listing day, 54 offer price, 55 grey-market change, 56
     * first-day change, 57 oversubscription, 59 allotment rate, 60 lots for a sure lot), market 0
     * biggest first, 1 smallest first; start and count page them.
     */
    static JsonObject subnewStockRank(Map<String, String> args) {
        boolean spac = "2".equals(args.get("filterflag"));
        int sortId = parseInt(args.get("sortid"), 53), start = parseInt(args.get("start"), 0), count = parseInt(args.get("count"), 20);
        boolean ascending = "1".equals(args.get("market"));
        List<JsonObject> rows = new ArrayList<>();
        if (spac) {
            for (String[] sp : SPAC_STAGES) {
                if (sp[8].isEmpty() || Integer.parseInt(sp[10]) > 0) continue;
                JsonObject o = new JsonObject();
                o.addProperty("code", sp[0]);
                o.addProperty("name", sp[1]);
                o.addProperty("fxj", 10.00);
                o.addProperty("xj", Double.parseDouble(sp[8]));
                o.addProperty("zs", sp[8]);
                o.addProperty("ljzdf", String.format(Locale.US, "%.2f", (Double.parseDouble(sp[8]) - 10) * 10));
                o.addProperty("ssrq", Long.parseLong(day(Integer.parseInt(sp[10])).replace("-", "")));
                o.add("hk", new JsonObject());
                rows.add(o);
            }
        } else {
            for (Stock s : STOCKS) {
                String[] x = HK_LISTED.get(s.code);
                if (x == null || s.listDay > 0) continue;
                double offer = Double.parseDouble(s.ceiling);
                JsonObject o = new JsonObject();
                o.addProperty("code", s.code);
                o.addProperty("name", s.name);
                o.addProperty("fxj", offer);
                o.addProperty("xj", s.lastPrice);
                o.addProperty("zs", String.valueOf(s.lastPrice));
                o.addProperty("ljzdf", String.format(Locale.US, "%.2f", (s.lastPrice - offer) / offer * 100));
                o.addProperty("ssrq", Long.parseLong(day(s.listDay).replace("-", "")));
                JsonObject hk = new JsonObject();
                hk.addProperty("apzdf", x[0]);
                hk.addProperty("srzdf", x[1]);
                hk.addProperty("yszql", x[2]);
                hk.addProperty("wzys", x[3]);
                hk.addProperty("rgbs", String.valueOf(s.oversubscribed));
                for (String[] issue : HK_ISSUES) {
                    if (issue[0].equals(s.code)) hk.addProperty("hymc", issue[2]);
                }
                hk.addProperty("ah", 0);
                o.add("hk", hk);
                rows.add(o);
            }
        }
        Comparator<JsonObject> order = Comparator.comparingDouble(o -> sortValue(o, sortId));
        rows.sort(ascending ? order : order.reversed());
        JsonArray list = new JsonArray();
        for (int i = start; i < Math.min(rows.size(), start + count); i++) list.add(rows.get(i));
        JsonObject data = new JsonObject();
        data.add("list", list);
        JsonObject stext = new JsonObject();
        stext.addProperty("result", 1);
        stext.addProperty("msg", "");
        stext.add("data", data);
        return stext;
    }

    private static double sortValue(JsonObject row, int sortId) {
        JsonObject hk = row.has("hk") ? row.getAsJsonObject("hk") : new JsonObject();
        String field;
        switch (sortId) {
            case 1: return row.get("xj").getAsDouble();
            case 2: return row.get("ljzdf").getAsDouble();
            case 54: return row.get("fxj").getAsDouble();
            case 55: field = "apzdf"; break;
            case 56: field = "srzdf"; break;
            case 57: field = "rgbs"; break;
            case 59: field = "yszql"; break;
            case 60: field = "wzys"; break;
            default: return row.get("ssrq").getAsDouble();
        }
        return hk.has(field) ? Double.parseDouble(hk.get(field).getAsString()) : 0;
    }

    private static int parseInt(String text, int fallback) {
        try {
            return Integer.parseInt(text);
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    /**
     * The HK listed new stocks ranked by the public offer's part (F10Service/IssueRatioRankList):
     * those whose name or code holds the search text, sorted by the field the request names
     * (issueRatio, lastprice, graypricechg, fistdaychg, cumulativechg, listeddate) in its order,
     * one page of them with the whole count; the rank is by the public part, biggest first.
     */
    private static String issueRatioRank(JsonObject req) {
        String search = text(req, "stockSearch", "").toUpperCase(Locale.ROOT);
        String sort = text(req, "sort", "issueRatio");
        boolean ascending = "asc".equals(text(req, "order", "desc"));
        int pageIndex = req.has("pageIndex") ? req.get("pageIndex").getAsInt() : 1;
        int pageSize = req.has("pageSize") ? req.get("pageSize").getAsInt() : 20;
        List<JsonObject> rows = new ArrayList<>();
        for (Stock s : STOCKS) {
            String[] x = HK_LISTED.get(s.code);
            if (x == null || s.listDay > 0) continue;
            double offer = Double.parseDouble(s.ceiling);
            JsonObject o = new JsonObject();
            o.addProperty("code", s.code);
            o.addProperty("name", s.name);
            o.addProperty("issueRatio", x[4]);
            o.addProperty("lastprice", String.valueOf(s.lastPrice));
            o.addProperty("prevclose", String.valueOf(s.lastPrice));
            o.addProperty("graypricechg", x[0]);
            o.addProperty("fistdaychg", x[1]);
            o.addProperty("cumulativechg", String.format(Locale.US, "%.2f", (s.lastPrice - offer) / offer * 100));
            o.addProperty("listeddate", day(s.listDay));
            rows.add(o);
        }
        rows.sort(Comparator.comparingDouble((JsonObject o) -> o.get("issueRatio").getAsDouble()).reversed());
        for (int i = 0; i < rows.size(); i++) rows.get(i).addProperty("issueRatioRank", String.valueOf(i + 1));
        rows.removeIf(o -> !search.isEmpty() && !o.get("name").getAsString().toUpperCase(Locale.ROOT).contains(search)
                && !o.get("code").getAsString().contains(search));
        Comparator<JsonObject> order = "listeddate".equals(sort)
                ? Comparator.comparing((JsonObject o) -> o.get("listeddate").getAsString())
                : Comparator.comparingDouble((JsonObject o) -> o.has(sort) ? o.get(sort).getAsDouble() : 0);
        rows.sort(ascending ? order : order.reversed());
        JsonArray list = new JsonArray();
        for (int i = (pageIndex - 1) * pageSize; i < Math.min(rows.size(), pageIndex * pageSize); i++) list.add(rows.get(i));
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.addProperty("count", rows.size());
        return frame(data);
    }

    /** A-share listed new stocks: first-day opening price, offer P/E and allotment rate (%). */
    static final Map<String, String[]> A_LISTED = new ConcurrentHashMap<>();

    /** A cornerstone investor's profile (lid, the investor's name) in a HK stock's brief. */
    private static String investorProfile(JsonObject req) {
        String code = text(req, "code", ""), name = text(req, "lid", "");
        JsonObject data = new JsonObject();
        for (String[] issue : HK_ISSUES) {
            if (!issue[0].equals(code)) continue;
            for (int i = 7; i < issue.length; i++) {
                String[] inv = issue[i].split("\\|");
                if (inv[0].equals(name)) data.addProperty("profile", inv[2]);
            }
        }
        return frame(data);
    }

    /** Executives of the US new stocks: code, then name, post and resume of each. */
    static final List<String[]> MANAGERS = new java.util.concurrent.CopyOnWriteArrayList<>();

    /**
     * The executives (F10Service/ManagerInfo) of the stock whose code the request names: with
     * their resumes (USdata, the US page) and with their ranks, the lid of their resume (data,
     * the executives list).
     */
    private static String managers(JsonObject req) {
        String code = text(req, "code", "");
        JsonArray list = new JsonArray(), ranked = new JsonArray();
        for (String[] m : MANAGERS) {
            if (!m[0].equals(code)) continue;
            for (int i = 1; i + 2 < m.length; i += 3) {
                JsonObject o = new JsonObject();
                o.addProperty("managername", m[i]);
                o.addProperty("post", m[i + 1]);
                JsonObject r = o.deepCopy();
                r.addProperty("rankno", (i - 1) / 3);
                ranked.add(r);
                o.addProperty("Resume", m[i + 2]);
                list.add(o);
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("result", 1);
        o.addProperty("msg", "");
        o.add("USdata", list);
        o.add("data", ranked);
        return o.toString();
    }

    /**
     * The cornerstone investors (F10Service/InvestorInfo) of the HK stock asked for: shares, part
     * of the offer and unlock date as in its brief, and the amount at the top of the price range.
     */
    private static String investorInfo(JsonObject req) {
        String code = text(req, "code", "");
        JsonArray rows = new JsonArray();
        for (Stock s : STOCKS) {
            if (!s.code.equals(code)) continue;
            for (String[] issue : HK_ISSUES) {
                if (!issue[0].equals(code)) continue;
                long offered = Long.parseLong(issue[4]);
                for (int i = 7; i < issue.length; i++) {
                    String[] inv = issue[i].split("\\|");
                    long shares = Long.parseLong(inv[1]);
                    JsonObject o = new JsonObject();
                    o.addProperty("institutionname", inv[0]);
                    o.addProperty("shareholding", inv[1]);
                    o.addProperty("percentage", String.valueOf(Math.round(shares * 10000.0 / offered) / 100.0));
                    o.addProperty("unlockDate", day(s.listDay + 180));
                    o.addProperty("investmentAmount", String.valueOf(Math.round(shares * Double.parseDouble(s.ceiling))));
                    rows.add(o);
                }
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("result", 1);
        o.addProperty("msg", "");
        o.add("data", rows);
        return o.toString();
    }

    // ---- HK new stocks' details page (NewStockDetailsActivity)

    /**
     * The allotment forecast of a Hong Kong stock whose subscription has closed: with the offer
     * oversubscribed N times, an application of ceil(N) lots is sure to get one (MusthitSize);
     * one row per lot count up to it, with its chance of a lot. Before the close there is none.
     */
    private static String winningForecast(String code) {
        JsonArray rows = new JsonArray();
        int sure = 0;
        for (Stock s : STOCKS) {
            if (!s.code.equals(code) || s.oversubscribed <= 0) continue;
            sure = (int) Math.ceil(s.oversubscribed);
            for (int lots = 1; lots <= sure; lots++) {
                JsonObject row = new JsonObject();
                row.addProperty("Lots", lots);
                row.addProperty("Rate", String.format(Locale.US, "%.2f", Math.min(100, lots / s.oversubscribed * 100)));
                rows.add(row);
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("result", 1);
        o.addProperty("msg", "");
        o.addProperty("MusthitSize", sure);
        o.add("data", rows);
        return o.toString();
    }

    /**
     * A new stock's news (the details pages' news tab, F10 /jybapp/news/stock/StockNews): the
     * notices of its offer's steps that have come, newest first (prospectus, close of
     * subscription, allotment results, listing), paged by pageindex/pagesize; null for a stock
     * not held here (another block may answer).
     */
    private static String stockNews(String code, String pageIndex, String pageSize) {
        for (Stock s : STOCKS) {
            if (!s.code.equals(code)) continue;
            String[][] steps = {
                    {String.valueOf(s.listDay), s.name + " begins trading"},
                    {String.valueOf(s.resultDay), s.name + " announces its allotment results"},
                    {String.valueOf(s.applyEndDay), s.name + " closes its public offer"},
                    {String.valueOf(s.applyEndDay - 7), s.name + " publishes its prospectus"}};
            JsonArray all = new JsonArray();
            for (String[] step : steps) {
                int day = Integer.parseInt(step[0]);
                if (day > 0) continue;
                JsonObject o = new JsonObject();
                o.addProperty("nid", s.code + "-" + day);
                o.addProperty("title", step[1]);
                o.addProperty("time", day(day) + " 08:30:00");
                o.addProperty("source", s.sponsors);
                o.addProperty("isTop", 0);
                o.addProperty("liveType", 0);
                o.addProperty("newsType", 0);
                all.add(o);
            }
            int page = pageIndex.isEmpty() ? 1 : Integer.parseInt(pageIndex);
            int size = pageSize.isEmpty() ? 20 : Integer.parseInt(pageSize);
            JsonArray list = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) list.add(all.get(i));
            JsonObject o = new JsonObject();
            o.addProperty("result", 1);
            o.addProperty("msg", "");
            o.add("list", list);
            return o.toString();
        }
        return null;
    }

    // ---- US new stocks' details page (NewStockDetailUSAActivity): brief, executives' resumes, financials

    /**
     * What the US stocks' prospectuses give beyond the lists: code, shares offered (million),
     * over-allotment (million), offering expenses (US$), auditor, P/E, underwriters, principal
     * office, chairman, telephone, website, employees.
     */
    static final List<String[]> US_DETAILS = new java.util.concurrent.CopyOnWriteArrayList<>();

    /** Financial years of the US stocks: code, then year end, revenue, gross profit, net income, total assets,
     * total liabilities, operating, investing and financing cash flow (US$ million) of each year. */
    static final List<String[]> US_FINANCIALS = new java.util.concurrent.CopyOnWriteArrayList<>();

    private static String[] usDetails(String code) {
        for (String[] d : US_DETAILS) {
            if (d[0].equals(code)) return d;
        }
        return null;
    }

    /** A US stock's brief: its issue (from the lists' data and its prospectus), company and executives. */
    private static String usBrief(Stock s) {
        String[] d = usDetails(s.code);
        JsonObject issue = new JsonObject();
        issue.addProperty("code", s.code);
        issue.addProperty("name", s.name);
        issue.addProperty("Exchange", s.board);
        JsonObject range = new JsonObject();
        range.addProperty("floor", s.floor);
        range.addProperty("ceiling", s.ceiling);
        issue.add("ipoprice", range);
        // priced once subscription has closed: the top of the range
        issue.addProperty("ipopricing", s.applyEndDay < 0 ? s.ceiling : "");
        issue.addProperty("listeddate", day(s.listDay));
        issue.addProperty("Underwriter", s.bookrunners);
        if (d != null) {
            double shares = Double.parseDouble(d[1]);
            double price = Double.parseDouble(s.applyEndDay < 0 ? s.ceiling : s.floor);
            issue.addProperty("issuenumber", d[1]);
            issue.addProperty("OverAllotment", d[2]);
            issue.addProperty("Total_Expenses", d[3]);
            issue.addProperty("Auditor", d[4]);
            issue.addProperty("pe", d[5]);
            issue.addProperty("Lead_Underwriter", d[6]);
            // offered shares are a tenth of the company: market cap in US$ million
            issue.addProperty("marketcap", String.format(Locale.US, "%.2f", shares * 10 * price));
        }
        JsonObject company = new JsonObject();
        if (d != null) {
            company.addProperty("principaloffice", d[7]);
            company.addProperty("chairman", d[8]);
            company.addProperty("telephone", d[9]);
            company.addProperty("website", d[10]);
            company.addProperty("Employees", d[11]);
        }
        JsonArray managers = new JsonArray();
        for (String[] m : MANAGERS) {
            if (!m[0].equals(s.code)) continue;
            for (int i = 1; i + 2 < m.length; i += 3) {
                JsonObject o = new JsonObject();
                o.addProperty("managername", m[i]);
                o.addProperty("post", m[i + 1]);
                o.addProperty("rankno", (i - 1) / 3);
                managers.add(o);
            }
        }
        JsonObject data = new JsonObject();
        data.add("issuanceinfo", issue);
        data.add("institutioninfo", company);
        data.add("managerinfo", managers);
        return frame(data);
    }

    /** The resume of the executive (lid, his rank in the brief) of the stock asked for. */
    private static String managerResume(JsonObject req) {
        String code = text(req, "code", "");
        int lid = req.has("lid") ? req.get("lid").getAsInt() : 0;
        JsonObject data = new JsonObject();
        for (String[] m : MANAGERS) {
            if (m[0].equals(code) && 1 + lid * 3 + 2 < m.length) data.addProperty("resume", m[1 + lid * 3 + 2]);
        }
        return frame(data);
    }

    /** A US stock's income statement, balance sheet (equity = assets - liabilities) and cash flow by year. */
    private static String usFinancials(JsonObject req) {
        String code = text(req, "code", "");
        JsonArray income = new JsonArray(), balance = new JsonArray(), cash = new JsonArray();
        for (String[] f : US_FINANCIALS) {
            if (!f[0].equals(code)) continue;
            for (int i = 1; i + 8 < f.length; i += 9) {
                JsonObject in = new JsonObject();
                in.addProperty("YearEnd", f[i]);
                in.addProperty("TotalRevenue", f[i + 1]);
                in.addProperty("GrossProfit", f[i + 2]);
                in.addProperty("NetIncome", f[i + 3]);
                income.add(in);
                JsonObject b = new JsonObject();
                b.addProperty("YearEnd", f[i]);
                b.addProperty("TotalAssets", f[i + 4]);
                b.addProperty("TotalLiabilities", f[i + 5]);
                b.addProperty("TotalEquity", String.format(Locale.US, "%.1f", Double.parseDouble(f[i + 4]) - Double.parseDouble(f[i + 5])));
                balance.add(b);
                JsonObject c = new JsonObject();
                double op = Double.parseDouble(f[i + 6]), inv = Double.parseDouble(f[i + 7]), fin = Double.parseDouble(f[i + 8]);
                c.addProperty("YearEnd", f[i]);
                c.addProperty("NetCashFlowOperating", f[i + 6]);
                c.addProperty("NetCashFlowsInvesting", f[i + 7]);
                c.addProperty("NetCashFlowsFinancing", f[i + 8]);
                c.addProperty("NetCashFlow", String.format(Locale.US, "%.1f", op + inv + fin));
                cash.add(c);
            }
        }
        JsonObject data = new JsonObject();
        data.add("IncomeStatement", income);
        data.add("BalanceSheet", balance);
        data.add("CashFlowStatement", cash);
        return frame(data);
    }

    /** Hong Kong new stocks' margin lent for subscription by the end of it (HK$ 100m). */
    static final List<String[]> MARGIN = new java.util.concurrent.CopyOnWriteArrayList<>();

    /**
     * The margin-subscription records (F10Service/MarginInfoHistoryNew) of the stock asked for, one
     * a day from five days before its subscription ends until today or that end: the margin lent
     * grows evenly to its total, and each record's multiple (rate) is that margin over the raise
     * (marginRate, HK$ 100m) that the request gives.
     */
    private static String marginHistory(JsonObject req) {
        String code = text(req, "code", "");
        float raise = req.has("marginRate") ? req.get("marginRate").getAsFloat() : 0;
        JsonArray records = new JsonArray();
        JsonObject data = new JsonObject();
        for (Stock s : STOCKS) {
            if (!s.code.equals(code)) continue;
            double total = 0;
            for (String[] m : MARGIN) {
                if (m[0].equals(code)) total = Double.parseDouble(m[1]);
            }
            int start = s.applyEndDay - 5, end = Math.min(0, s.applyEndDay);
            for (int d = start; d <= end && total > 0 && raise > 0; d++) {
                double margin = total * (d - start + 1) / (s.applyEndDay - start + 1);
                JsonObject o = new JsonObject();
                o.addProperty("rate", String.format(Locale.US, "%.2f", margin / raise));
                o.addProperty("subscribedActual", String.format(Locale.US, "%.2f", margin / raise));
                // the forecast: the margin so far carried on at its pace to the end of subscription
                double forecast = margin * (s.applyEndDay - start + 1) / (d - start + 1);
                o.addProperty("subscribedForcast", String.format(Locale.US, "%.2f", forecast / raise));
                o.addProperty("latedmargin", margin);
                o.addProperty("createTime", day(d));
                records.add(o);
            }
            data.addProperty("startDate", day(start));
            data.addProperty("endDate", day(end));
        }
        data.add("margininfo", records);
        return frame(data);
    }

    /** The public offer's raise (HK$ 100m) of a held HK stock: a tenth of the shares at the top of the range; 0 if none. */
    private static double publicRaise(Stock s) {
        for (String[] i : HK_ISSUES) {
            if (i[0].equals(s.code)) return Long.parseLong(i[4]) / 10 * Double.parseDouble(s.ceiling) / 1e8;
        }
        return 0;
    }

    /**
     * A Hong Kong new stock's margin (F10Service/MarginInfoNew: code), in HK$ 100m: every held HK
     * bookrunner's margin as MarginCcassDelivery shares it (the stock's own one half), each with
     * its part of the total (rate, %), its margin a day over the subscription so far (growing
     * evenly, as MarginInfoHistoryNew) and the change from the day before; the total, the public
     * offer's raise and the multiple subscribed ("--" while under 1).
     */
    private static String marginInfo(JsonObject req) {
        String code = text(req, "code", "");
        JsonObject data = new JsonObject();
        JsonArray list = new JsonArray();
        for (Stock s : STOCKS) {
            if (!s.code.equals(code) || !s.market.equals("mkt_hk")) continue;
            double total = 0;
            for (String[] m : MARGIN) {
                if (m[0].equals(code)) total = Double.parseDouble(m[1]);
            }
            double raise = publicRaise(s);
            if (total == 0 || raise == 0) break;
            List<String> brokers = brokers();
            int start = s.applyEndDay - 5, end = Math.min(0, s.applyEndDay);
            double sofar = total * (end - start + 1) / (s.applyEndDay - start + 1);
            for (String b : brokers) {
                double part = b.equals(s.bookrunners) ? (brokers.size() > 1 ? 0.5 : 1) : 0.5 / (brokers.size() - 1);
                JsonArray history = new JsonArray();
                double last = 0, before = 0;
                for (int d = start; d <= end; d++) {
                    before = last;
                    last = total * part * (d - start + 1) / (s.applyEndDay - start + 1);
                    JsonObject h = new JsonObject();
                    h.addProperty("LatedMargin", String.format(Locale.US, "%.4f", last));
                    h.addProperty("ModifyTime", day(d));
                    history.add(h);
                }
                JsonObject o = new JsonObject();
                o.addProperty("ratingagency", b);
                o.addProperty("latedmargin", String.format(Locale.US, "%.4f", last));
                o.addProperty("change", String.format(Locale.US, "%.4f", last - before));
                o.addProperty("rate", String.format(Locale.US, "%.2f", part * 100));
                o.add("historyList", history);
                list.add(o);
            }
            data.addProperty("totalmargin", String.format(Locale.US, "%.4f", sofar));
            data.addProperty("raisemoney", String.format(Locale.US, "%.4f", raise));
            data.addProperty("subscribed", sofar / raise < 1 ? "--" : String.format(Locale.US, "%.2f", sofar / raise));
            data.addProperty("modifytime", day(end) + " 16:00:00");
        }
        data.add("margininfo", list);
        return frame(data);
    }

    /**
     * A Hong Kong new stock's clawback (F10Service/CallBackRatioList: code): the public part of the
     * offer at each band of the public offer's oversubscription (under 15 times 10%, 15-50 30%,
     * 50-100 40%, over 100 50%; times is the band's upper end, the last band repeats it), its shares
     * and lots, and the multiple the margin so far gives.
     */
    private static String callBackRatios(JsonObject req) {
        String code = text(req, "code", "");
        JsonObject data = new JsonObject();
        JsonArray list = new JsonArray();
        for (Stock s : STOCKS) {
            if (!s.code.equals(code) || !s.market.equals("mkt_hk")) continue;
            long offered = 0;
            for (String[] i : HK_ISSUES) {
                if (i[0].equals(code)) offered = Long.parseLong(i[4]);
            }
            if (offered == 0) break;
            long lotShares = Math.max(1, Math.round(Double.parseDouble(s.lotMoney) / Double.parseDouble(s.ceiling) / 1.010077));
            String[][] bands = {{"15", "10", "<15x"}, {"50", "30", "15-50x"}, {"100", "40", "50-100x"}, {"100", "50", ">100x"}};
            for (String[] b : bands) {
                long shares = offered * Integer.parseInt(b[1]) / 100;
                JsonObject o = new JsonObject();
                o.addProperty("times", b[0]);
                o.addProperty("ratio", b[1]);
                o.addProperty("share", String.valueOf(shares));
                o.addProperty("lot", String.valueOf(shares / lotShares));
                o.addProperty("xCoordinate", b[2]);
                o.addProperty("yCoordinate", b[1] + "%");
                list.add(o);
            }
            double total = 0;
            for (String[] m : MARGIN) {
                if (m[0].equals(code)) total = Double.parseDouble(m[1]);
            }
            int start = s.applyEndDay - 5, end = Math.min(0, s.applyEndDay);
            double sofar = total * (end - start + 1) / (s.applyEndDay - start + 1);
            data.addProperty("code", code);
            data.addProperty("subscribed", String.format(Locale.US, "%.2f", sofar / publicRaise(s)));
            data.addProperty("modifytime", day(end) + " 16:00:00");
        }
        data.add("list", list);
        return frame(data);
    }

    /**
     * The brokers' IPO margin ranking (F10Service/MarginBrokerRank): per broker (a Hong Kong new
     * stock's bookrunner) the margin it lent (HK$) for the stocks whose subscription ended within
     * the period asked for (dateType 1, 2, 3: the past 1, 3, 5 years) or is still open, the count
     * of those stocks and its part of all that margin (%), most margin first, paged.
     */
    private static String marginBrokerRank(JsonObject req) {
        int years = new int[]{1, 3, 5}[Math.max(1, Math.min(3, req.has("dateType") ? req.get("dateType").getAsInt() : 3)) - 1];
        int page = Math.max(1, req.has("pageIndex") ? req.get("pageIndex").getAsInt() : 1);
        int size = Math.max(1, req.has("pageSize") ? req.get("pageSize").getAsInt() : 20);
        Map<String, double[]> byBroker = new java.util.LinkedHashMap<>();
        double all = 0;
        for (Stock s : STOCKS) {
            if (!s.market.equals("mkt_hk") || s.applyEndDay < -365 * years) continue;
            for (String[] m : MARGIN) {
                if (!m[0].equals(s.code)) continue;
                double[] b = byBroker.computeIfAbsent(s.bookrunners, k -> new double[2]);
                b[0] += Double.parseDouble(m[1]) * 1e8;
                b[1]++;
                all += Double.parseDouble(m[1]) * 1e8;
            }
        }
        List<Map.Entry<String, double[]>> rows = new ArrayList<>(byBroker.entrySet());
        rows.sort((a, b) -> Double.compare(b.getValue()[0], a.getValue()[0]));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < rows.size() && i < page * size; i++) {
            double[] b = rows.get(i).getValue();
            JsonObject o = new JsonObject();
            o.addProperty("name", rows.get(i).getKey());
            o.addProperty("marginMoney", String.format(Locale.US, "%.0f", b[0]));
            o.addProperty("brokers", String.valueOf((int) b[1]));
            o.addProperty("brokerRate", String.format(Locale.US, "%.2f", all == 0 ? 0 : b[0] * 100 / all));
            list.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.addProperty("total", rows.size());
        data.addProperty("updateDate", day(0));
        return frame(data);
    }

    /**
     * A Hong Kong new stock's brokers (F10Service/MarginCcassDelivery: code, type 0 all brokers, 1
     * the margin ones): every held HK bookrunner, the stock's own one lending half its margin and
     * the others sharing the rest; once listed each delivered into CCASS its margin over the
     * stock's oversubscription (HK$), its delivery rate being its part of all that delivery (%).
     */
    private static String marginCcassDelivery(JsonObject req) {
        String code = text(req, "code", "");
        boolean marginOnly = req.has("type") && req.get("type").getAsInt() == 1;
        List<String> brokers = brokers();
        JsonArray list = new JsonArray();
        for (Stock s : STOCKS) {
            if (!s.code.equals(code) || !s.market.equals("mkt_hk")) continue;
            double total = 0;
            for (String[] m : MARGIN) {
                if (m[0].equals(code)) total = Double.parseDouble(m[1]) * 1e8;
            }
            double share = brokers.size() > 1 ? 0.5 / (brokers.size() - 1) : 1;
            double delivered = s.listDay <= 0 ? total / Math.max(1, s.oversubscribed) : 0;
            for (String b : brokers) {
                double margin = total * (b.equals(s.bookrunners) ? (brokers.size() > 1 ? 0.5 : 1) : share);
                if (marginOnly && margin == 0) continue;
                JsonObject o = new JsonObject();
                o.addProperty("name", b);
                o.addProperty("marginMoney", String.format(Locale.US, "%.1f", margin));
                o.addProperty("ccassDelivery", String.format(Locale.US, "%.0f", delivered * (total == 0 ? 0 : margin / total)));
                o.addProperty("ccassDeliveryRate", String.format(Locale.US, "%.2f", delivered == 0 || total == 0 ? 0 : margin * 100 / total));
                list.add(o);
            }
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.addProperty("total", list.size());
        data.addProperty("updateDate", day(0));
        return frame(data);
    }

    /**
     * A broker's margin history (F10Service/MarginBrokerHistory: brokerName, sortType the column,
     * sort "asc"/"desc", pageIndex, pageSize): per held Hong Kong new stock with margin, the margin
     * the broker lent for it and what it delivered into CCASS (as MarginCcassDelivery shares them),
     * its part of the stock's margin (%), the listing day and, once listed, the grey-market and
     * first-day changes; with how many stocks it lent for, their average first-day change and how
     * many of them rose in the grey market.
     */
    private static String marginBrokerHistory(JsonObject req) {
        String broker = text(req, "brokerName", "");
        String sortType = text(req, "sortType", "listedDate");
        boolean ascending = "asc".equals(text(req, "sort", "desc"));
        int page = Math.max(1, req.has("pageIndex") ? req.get("pageIndex").getAsInt() : 1);
        int size = Math.max(1, req.has("pageSize") ? req.get("pageSize").getAsInt() : 50);
        List<String> brokers = brokers();
        List<JsonObject> rows = new ArrayList<>();
        int listed = 0, greyUp = 0;
        double firstDay = 0;
        for (Stock s : STOCKS) {
            if (!s.market.equals("mkt_hk") || !brokers.contains(broker)) continue;
            double total = 0;
            for (String[] m : MARGIN) {
                if (m[0].equals(s.code)) total = Double.parseDouble(m[1]) * 1e8;
            }
            if (total == 0) continue;
            double part = broker.equals(s.bookrunners) ? (brokers.size() > 1 ? 0.5 : 1) : 0.5 / (brokers.size() - 1);
            double delivered = s.listDay <= 0 ? total / Math.max(1, s.oversubscribed) * part : 0;
            JsonObject o = new JsonObject();
            o.addProperty("name", s.name);
            o.addProperty("code", s.code);
            o.addProperty("marginMoney", String.format(Locale.US, "%.0f", total * part));
            o.addProperty("ccassDelivery", String.format(Locale.US, "%.0f", delivered));
            o.addProperty("ccassDeliveryRate", s.listDay <= 0 ? String.format(Locale.US, "%.2f", part * 100) : "");
            o.addProperty("marginRate", String.format(Locale.US, "%.2f", part * 100));
            o.addProperty("listedDate", day(s.listDay) + " 00:00:00");
            String[] x = HK_LISTED.get(s.code);
            if (s.listDay <= 0 && x != null) {
                o.addProperty("grayPriceChg", x[0]);
                o.addProperty("firstDayChg", x[1]);
                listed++;
                firstDay += Double.parseDouble(x[1]);
                if (Double.parseDouble(x[0]) > 0) greyUp++;
            }
            rows.add(o);
        }
        java.util.Comparator<JsonObject> order = java.util.Comparator.comparingDouble(o -> {
            if (!o.has(sortType) || o.get(sortType).getAsString().isEmpty()) return Double.NEGATIVE_INFINITY;
            String v = o.get(sortType).getAsString();
            return sortType.equals("listedDate") ? Double.parseDouble(v.substring(0, 10).replace("-", "")) : Double.parseDouble(v);
        });
        rows.sort(ascending ? order : order.reversed());
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < rows.size() && i < page * size; i++) list.add(rows.get(i));
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.addProperty("total", rows.size());
        data.addProperty("brokers", String.valueOf(rows.size()));
        data.addProperty("firsDayRise", listed == 0 ? "--" : String.format(Locale.US, "%.2f%%", firstDay / listed));
        data.addProperty("darkMarketRise", greyUp + "/" + listed);
        return frame(data);
    }

    /** The margin brokers one can look up (F10Service/MarginBrokerSearch): the held HK bookrunners. */
    private static String marginBrokerSearch() {
        JsonArray list = new JsonArray();
        for (String b : brokers()) {
            JsonObject o = new JsonObject();
            o.addProperty("name", b);
            o.addProperty("startLetterCn", b);
            list.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.addProperty("total", list.size());
        return frame(data);
    }

    /** SPAC promoters: SPAC code, then name, profile and shares held of each. */
    static final List<String[]> PROMOTERS = new java.util.concurrent.CopyOnWriteArrayList<>();

    /**
     * The promoters (F10Service/GetPromoterInfoSpac) of the SPAC whose code the request names: each
     * one's shares, its part of all promoter shares and of the issue (100m shares, a fifth of them
     * the promoters'), and the promoters' total part of the issue.
     */
    private static String promoters(JsonObject req) {
        String code = text(req, "code", "");
        final double issue = 100000000;
        JsonArray list = new JsonArray();
        double promoterShares = 0;
        for (String[] p : PROMOTERS) {
            if (!p[0].equals(code)) continue;
            for (int i = 3; i < p.length; i += 3) promoterShares += Double.parseDouble(p[i]);
            for (int i = 1; i + 2 < p.length; i += 3) {
                double held = Double.parseDouble(p[i + 2]);
                JsonObject o = new JsonObject();
                o.addProperty("promoterNameCn", p[i]);
                o.addProperty("promoterProfileCn", p[i + 1]);
                o.addProperty("holdingShares", p[i + 2]);
                o.addProperty("sharesInPromoterShares", String.format(Locale.US, "%.2f", held / promoterShares * 100));
                o.addProperty("shareholdingRatio", String.format(Locale.US, "%.2f", held / issue * 100));
                list.add(o);
            }
        }
        JsonObject data = new JsonObject();
        data.add("data", list);
        data.addProperty("shareholdingRatioTotal", String.format(Locale.US, "%.2f", promoterShares / issue * 100));
        return frame(data);
    }

    /** Each user's (userId) margin-push switch of each broker, by broker number (type). */
    private static final Map<String, Map<Integer, Integer>> PUSH_SWITCHES = new ConcurrentHashMap<>();

    /** The Hong Kong bookrunners of the stocks held here, in order: the brokers one can follow. */
    private static List<String> brokers() {
        List<String> brokers = new ArrayList<>();
        for (Stock s : STOCKS) {
            if (s.market.equals("mkt_hk") && !brokers.contains(s.bookrunners)) brokers.add(s.bookrunners);
        }
        return brokers;
    }

    /** The user's margin-push switches (push/GetWechatBrokerSwitchs): every broker, on unless set off. */
    private static String pushSwitches(JsonObject req) {
        Map<Integer, Integer> states = PUSH_SWITCHES.getOrDefault(text(req, "userId", ""), new ConcurrentHashMap<>());
        JsonArray list = new JsonArray();
        List<String> brokers = brokers();
        for (int type = 0; type < brokers.size(); type++) {
            JsonObject o = new JsonObject();
            o.addProperty("name", brokers.get(type));
            o.addProperty("type", type);
            o.addProperty("state", states.getOrDefault(type, 1));
            list.add(o);
        }
        JsonObject o = new JsonObject();
        o.addProperty("result", 1);
        o.addProperty("msg", "");
        o.add("data", list);
        return o.toString();
    }

    /** Keeps the switches the user sends (push/SetWechatSwitchs, data[].type/state). */
    private static String setPushSwitches(JsonObject req) {
        Map<Integer, Integer> states = PUSH_SWITCHES.computeIfAbsent(text(req, "userId", ""), k -> new ConcurrentHashMap<>());
        if (req.has("data")) {
            for (JsonElement e : req.getAsJsonArray("data")) {
                JsonObject sw = e.getAsJsonObject();
                states.put(sw.get("type").getAsInt(), sw.get("state").getAsInt());
            }
        }
        return "{\"result\":1,\"msg\":\"\"}";
    }

    /**
     * The parties of one kind for the sponsor search (F10Service/SponsorsListNew: sponserType,
     * and the keyword as sponsorCode): the Hong Kong new stocks' sponsors (0), bookrunners as
     * underwriters, bookrunners and stabilising managers (5, 2, 7) or cornerstone investors (4,
     * 10), those whose name holds the keyword, by name, each with its first letter.
     */
    private static String sponsorSearch(JsonObject req) {
        int type = req.has("sponserType") ? req.get("sponserType").getAsInt() : 0;
        String key = text(req, "sponsorCode", "").toLowerCase(Locale.ROOT);
        java.util.TreeSet<String> names = new java.util.TreeSet<>();
        for (Stock s : STOCKS) {
            if (!s.market.equals("mkt_hk")) continue;
            if (type == 0) names.addAll(Arrays.asList(s.sponsors.split(",")));
            if (type == 2 || type == 5 || type == 7) names.addAll(Arrays.asList(s.bookrunners.split(",")));
        }
        if (type == 4 || type == 10) {
            for (String[] issue : HK_ISSUES) {
                for (int i = 7; i < issue.length; i++) names.add(issue[i].split("\\|")[0]);
            }
        }
        JsonArray list = new JsonArray();
        for (String name : names) {
            if (!name.toLowerCase(Locale.ROOT).contains(key)) continue;
            JsonObject o = new JsonObject();
            o.addProperty("name", name);
            o.addProperty("nameEn", name);
            o.addProperty("namePy", name);
            o.addProperty("startLetterEn", name.substring(0, 1).toUpperCase(Locale.ROOT));
            o.addProperty("startLetterCn", name.substring(0, 1).toUpperCase(Locale.ROOT));
            list.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("sponsorList", list);
        return frame(data);
    }

    private static JsonObject row(String name, String value) {
        JsonObject o = new JsonObject();
        o.addProperty("name", name);
        o.addProperty("value", value);
        return o;
    }

    private static String statusOf(Stock s) {
        return s.listDay > 0 ? "正在处理" : "通过聆讯";
    }

    // ---- The HK details page's grade tab (NewstockGradeFragment).

    /** The agencies' grades of the HK new stocks: code, then each grade as agency|score (out of 10). */
    static final List<String[]> GRADES = new java.util.concurrent.CopyOnWriteArrayList<>();

    /**
     * The agencies' grades of the stock the request names (F10Service/AgencyRatingInfo), each with
     * the address of its report; a stock no agency graded gets an empty list.
     */
    private static String agencyRatings(JsonObject req) {
        String code = text(req, "code", "");
        JsonArray list = new JsonArray();
        for (String[] g : GRADES) {
            if (!g[0].equals(code)) continue;
            for (int i = 1; i < g.length; i++) {
                String[] grade = g[i].split("\\|");
                JsonObject o = new JsonObject();
                o.addProperty("name", grade[0]);
                o.addProperty("score", Double.parseDouble(grade[1]));
                o.addProperty("ratingurl", "http://127.0.0.1:8080/ipo/rating/" + code + "-" + i + ".pdf");
                list.add(o);
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("result", 1);
        o.addProperty("msg", "");
        o.add("data", list);
        return o.toString();
    }

    /**
     * HK new stocks listed in the past year besides the held ones: code, name, industry, sponsor,
     * bookrunner, times subscribed, offer price, grey-market close, first-day close, listing day
     * (days from today).
     */
    static final List<String[]> LISTED_HK = new java.util.concurrent.CopyOnWriteArrayList<>();

    /**
     * The listed new stocks' grey-market and first-day performance (F10Service/
     * GetDishRoadAnalysisData): type 6 all HK new stocks of the past year, type 0 those of the
     * sponsor the request's code names, type 2 those of that bookrunner; oldest first, with the
     * up/down/flat counts and the period's first and last day.
     */
    private static String dishRoadAnalysis(JsonObject req) {
        int type = req.has("type") ? req.get("type").getAsInt() : 6;
        String name = text(req, "code", "");
        List<String[]> rows = new ArrayList<>();
        for (String[] r : LISTED_HK) rows.add(r);
        for (Stock st : STOCKS) {
            if (st.market.equals("mkt_hk") && st.listDay <= 0 && st.lastPrice > 0) {
                String industry = "";
                for (String[] i : HK_ISSUES) if (i[0].equals(st.code)) industry = i[2];
                // the grey market closed halfway between the offer price and the first day's close
                double grey = (Double.parseDouble(st.ceiling) + st.lastPrice) / 2;
                rows.add(new String[]{st.code, st.name, industry, st.sponsors, st.bookrunners,
                        String.valueOf(st.oversubscribed), st.ceiling, String.format(Locale.US, "%.2f", grey),
                        String.valueOf(st.lastPrice), String.valueOf(st.listDay)});
            }
        }
        rows.sort(Comparator.comparingInt(r -> Integer.parseInt(r[9])));
        JsonArray data = new JsonArray();
        int grayUp = 0, grayDown = 0, grayFlat = 0, firstUp = 0, firstDown = 0, firstFlat = 0;
        for (String[] r : rows) {
            if (type == 0 && !r[3].equals(name) || type == 2 && !r[4].equals(name)) continue;
            double offer = Double.parseDouble(r[6]);
            double greyChange = (Double.parseDouble(r[7]) / offer - 1) * 100;
            double firstChange = (Double.parseDouble(r[8]) / offer - 1) * 100;
            int listDay = Integer.parseInt(r[9]);
            JsonObject o = new JsonObject();
            o.addProperty("code", r[0]);
            o.addProperty("name", r[1]);
            o.addProperty("industry", r[2]);
            o.addProperty("subscribed", r[5]);
            o.addProperty("graypricechg", String.format(Locale.US, "%.2f", greyChange));
            o.addProperty("fistdaychg", String.format(Locale.US, "%.2f", firstChange));
            o.addProperty("listeddate", day(listDay));
            o.addProperty("resultDate", day(listDay - 1));
            data.add(o);
            if (greyChange > 0) grayUp++; else if (greyChange < 0) grayDown++; else grayFlat++;
            if (firstChange > 0) firstUp++; else if (firstChange < 0) firstDown++; else firstFlat++;
        }
        JsonObject o = new JsonObject();
        o.addProperty("result", 1);
        o.addProperty("msg", "");
        o.addProperty("startDate", day(-364));
        o.addProperty("endDate", day(0));
        o.addProperty("total", data.size());
        o.addProperty("grayUp", grayUp);
        o.addProperty("grayDown", grayDown);
        o.addProperty("grayImpartial", grayFlat);
        o.addProperty("firstDayUp", firstUp);
        o.addProperty("firstDayDown", firstDown);
        o.addProperty("firstDayImpartial", firstFlat);
        o.add("data", data);
        return o.toString();
    }

    /**
     * The HK new stocks' last three annual reports: code, P/E, then per year ROE %, income (HKD),
     * gross margin %, net margin (a fraction).
     */
    static final List<String[]> FINANCIALS = new java.util.concurrent.CopyOnWriteArrayList<>();

    /**
     * The OFA answer (F10Service/GetStockAnalysisData) of the stock the query names: the stock's
     * last three years (model type 1) and its industry's average over the held HK new stocks of
     * the same industry (model type 3); a stock with no figures gets result 0.
     */
    private static String ofa(String code) {
        String industry = null;
        for (String[] i : HK_ISSUES) if (i[0].equals(code)) industry = i[2];
        String[] own = null;
        for (String[] f : FINANCIALS) if (f[0].equals(code)) own = f;
        JsonObject o = new JsonObject();
        o.addProperty("msg", "");
        if (own == null || industry == null) {
            o.addProperty("result", 0);
            return o.toString();
        }
        int lastYear = Calendar.getInstance().get(Calendar.YEAR) - 1;
        List<String[]> peers = new ArrayList<>();
        for (String[] f : FINANCIALS) {
            for (String[] i : HK_ISSUES) if (i[0].equals(f[0]) && i[2].equals(industry)) peers.add(f);
        }
        JsonObject stock = financials(own, lastYear, "1");
        stock.addProperty("code", code);
        JsonObject average = new JsonObject();
        average.addProperty("code", industry);
        average.addProperty("name", industry);
        average.addProperty("modelType", "3");
        average.addProperty("currency", "HKD");
        JsonArray years = new JsonArray();
        double pe = 0;
        for (String[] p : peers) pe += Double.parseDouble(p[1]) / peers.size();
        for (int y = 0; y < 3; y++) {
            double[] sum = new double[4];
            for (String[] p : peers) {
                String[] v = p[2 + y].split("\\|");
                for (int k = 0; k < 4; k++) sum[k] += Double.parseDouble(v[k]) / peers.size();
            }
            years.add(year(lastYear - 2 + y, sum));
        }
        average.addProperty("PEValue", pe);
        average.add("list", years);
        JsonArray data = new JsonArray();
        data.add(stock);
        data.add(average);
        o.addProperty("result", 1);
        o.add("data", data);
        return o.toString();
    }

    private static JsonObject financials(String[] f, int lastYear, String modelType) {
        JsonObject o = new JsonObject();
        for (String[] i : HK_ISSUES) if (i[0].equals(f[0])) o.addProperty("name", i[1]);
        o.addProperty("modelType", modelType);
        o.addProperty("currency", "HKD");
        o.addProperty("PEValue", Double.parseDouble(f[1]));
        JsonArray years = new JsonArray();
        for (int y = 0; y < 3; y++) {
            String[] v = f[2 + y].split("\\|");
            years.add(year(lastYear - 2 + y, new double[]{Double.parseDouble(v[0]), Double.parseDouble(v[1]),
                    Double.parseDouble(v[2]), Double.parseDouble(v[3])}));
        }
        o.add("list", years);
        return o;
    }

    private static JsonObject year(int year, double[] v) {
        JsonObject o = new JsonObject();
        o.addProperty("year", year);
        o.addProperty("ROEValue", v[0]);
        o.addProperty("incomeValue", v[1]);
        o.addProperty("grossValue", v[2]);
        o.addProperty("netRateValue", v[3]);
        return o;
    }

    private static String frame(JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("result", 1);
        o.addProperty("msg", "");
        o.add("data", data);
        return o.toString();
    }

    /**
     * stock-detail: the Hong Kong new stocks still waiting to list (listing day after today), each
     * [temporary code, name]; they have no formal code until they list.
     */
    /** A held stock's days from today: offer closes, results, listing; null when not held. */
    static int[] days(String code) {
        for (Stock s : STOCKS) {
            if (s.code.equals(code)) return new int[]{s.applyEndDay, s.resultDay, s.listDay};
        }
        return null;
    }

    static List<String[]> hkWaitingToList() {
        List<String[]> out = new ArrayList<>();
        for (Stock s : STOCKS) {
            if ("mkt_hk".equals(s.market) && s.listDay > 0) out.add(new String[]{s.code, s.name});
        }
        return out;
    }
}
