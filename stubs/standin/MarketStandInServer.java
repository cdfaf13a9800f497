package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in for the app's market-data HTTP server, which can't be had here. It listens on this
 * machine only (the app's server settings point at 127.0.0.1:8080) and answers in the server's
 * JSON frame {"result", "msg", "data"}: anonymous log-in issues a session that it keeps; a request
 * it doesn't serve gets HTTP 404 with result 0, which the app treats as a failed request. Every
 * request is logged, so a run shows what the app asked for. Watchlist adds
 * (/jybapp/mystock/addStock) go into each user's stock lists, one per group, kept here under the
 * uid (else the session) that the request carries; a logged-in user's cloud token (/token) is
 * issued for the session and uid asked for. The crypto pages' requests are answered in their own
 * block (handleCrypto). Home (handleHome): the menu catalogue and each user's chosen home menus;
 * the recommend page's info flow and hot news, and the ads by type (handleHomeRows). The
 * watchlist's groups, stock lists and deletes are answered from the same held lists
 * (handleWatchList).
 */
public final class MarketStandInServer {

    public static final int PORT = 8080;

    private final HttpServer http;
    private final Map<String, String> anonymousSessions = new ConcurrentHashMap<>();
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    /** Cloud tokens issued -> uid. */
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    /** uid (or session) -> group code -> stock codes, in the order added. */
    private final Map<String, Map<String, List<String>>> myStocks = new ConcurrentHashMap<>();
    private final AtomicLong serialNo = new AtomicLong();
    /** news and account: channels, channel news and log-in (NewsAccountStandIn). */
    private final NewsAccountStandIn newsAccount = new NewsAccountStandIn();
    /** home-watchlist: the institution-number page's institutions, posts, follows and likes. */
    public final InstitutionStandIn institutions = new InstitutionStandIn();
    /** search: the searched stocks of the hot lists and the announcements (SearchStandIn). */
    public final SearchStandIn search = new SearchStandIn();
    /** news: the depth pages' categories, news, followed and featured columns (NewsDepthStandIn). */
    public final NewsDepthStandIn newsDepth = new NewsDepthStandIn();
    /** crypto: the user's crypto watchlist (CryptoWatchListStandIn). */
    public final CryptoWatchListStandIn cryptoWatchList = new CryptoWatchListStandIn();
    /** The stock page's news, profile and US analysis tabs: the rows a run holds (StockTabsStandIn). */
    public final StockTabsStandIn stockTabs = new StockTabsStandIn();

    /** quotes-more: the crypto ETF pages' data (CryptoEtfStandIn), as a run holds it. */
    public final CryptoEtfStandIn cryptoEtfs = new CryptoEtfStandIn();

    private MarketStandInServer(HttpServer http) {
        this.http = http;
        http.createContext("/", this::handle);
    }

    public static MarketStandInServer start() throws IOException {
        MarketStandInServer server = new MarketStandInServer(
                HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), PORT), 0));
        IpoStandIn.clear();
        server.http.start();
        return server;
    }

    public void stop() {
        http.stop(0);
        IpoStandIn.clear();
    }

    /**
     * Holds a new stock for the new-stock pages (IpoStandIn, and the quote servers' listed new
     * stocks): market (mkt_hk, mkt_hs, mkt_us), code, name, board, offer price range, lot money,
     * sponsors, bookrunners, the days from today that its subscription ends, its results come out
     * and it lists, its oversubscription and its last price.
     */
    public void holdNewStock(String market, String code, String name, String board, String floor, String ceiling,
                             String lotMoney, String sponsors, String bookrunners, int applyEndDay, int resultDay,
                             int listDay, double oversubscribed, double lastPrice) {
        IpoStandIn.holdNewStock(market, code, name, board, floor, ceiling, lotMoney, sponsors, bookrunners,
                applyEndDay, resultDay, listDay, oversubscribed, lastPrice);
    }

    /** Holds a SPAC's company (its brief's company block): principal office, share registrar, principal activities. */
    public void holdSpacCompany(String code, String principalOffice, String registrars, String principalActivities) {
        IpoStandIn.holdSpacCompany(code, principalOffice, registrars, principalActivities);
    }

    /**
     * Holds, for the new-stock pages (ipo block), a row of: Hong Kong listing applications that lapsed (six
     * months without a hearing): name, board, sponsors, days from today of the application, main business.
     */
    public void holdLapsedApplication(String... row) {
        IpoStandIn.LAPSED.add(row);
    }

    /**
     * Holds, for the new-stock pages (ipo block), a row of: Hong Kong SPACs through their life: code, name,
     * lot money, sponsors, promoters, merger target, target valuation (HK$), PIPE part (%), last price, then
     * days from today of subscription end, listing, de-SPAC announcement, merger and liquidation (a blank: not
     * yet or never). Issued at HK$ 10.00.
     */
    public void holdSpacStage(String... row) {
        IpoStandIn.SPAC_STAGES.add(row);
    }

    /**
     * Holds, for the new-stock pages (ipo block), a row of: Hong Kong SPACs' issue terms: code, SPAC shares,
     * (the promoters' shares: those PROMOTERS hold), SPAC warrants, promoter warrants, shares per warrant,
     * promoter earn-out right limit (shares), offer price, warrant exercise price, earn-out exercise price,
     * warrants' fair value.
     */
    public void holdSpacTerms(String... row) {
        IpoStandIn.SPAC_TERMS.add(row);
    }

    /**
     * Holds, for the new-stock pages (ipo block), a row of: Hong Kong SPACs: code, name, investment area,
     * target industry and its leading companies.
     */
    public void holdSpac(String... row) {
        IpoStandIn.SPACS.add(row);
    }

    /**
     * Holds, for the new-stock pages (ipo block), a row of: The target industries' descriptions: industry, its
     * definition, then categories ("name|specification") up to the "--" mark and characteristics
     * ("title|description") after it.
     */
    public void holdIndustryNote(String... row) {
        IpoStandIn.INDUSTRY_NOTES.add(row);
    }

    /**
     * Holds, for the new-stock pages (ipo block), a row of: The HK new stocks' issue: code, full name,
     * industry, industry code, shares offered, shares after the offer, business, then each cornerstone
     * investor as name|shares|profile.
     */
    public void holdHkIssue(String... row) {
        IpoStandIn.HK_ISSUES.add(row);
    }

    /**
     * Holds, for the new-stock pages (ipo block), a code's row of: HK listed new stocks: grey-market change
     * (%), first-day change (%), one-lot allotment rate (%), lots for a sure lot, the public offer's part of
     * the offer after clawback (%).
     */
    public void holdHkListed(String code, String... figures) {
        IpoStandIn.HK_LISTED.put(code, figures);
    }

    /**
     * Holds, for the new-stock pages (ipo block), a code's row of: A-share listed new stocks: first-day
     * opening price, offer P/E and allotment rate (%).
     */
    public void holdAListed(String code, String... figures) {
        IpoStandIn.A_LISTED.put(code, figures);
    }

    /**
     * Holds, for the new-stock pages (ipo block), a row of: Executives of the US new stocks: code, then name,
     * post and resume of each.
     */
    public void holdManagers(String... row) {
        IpoStandIn.MANAGERS.add(row);
    }

    /**
     * Holds, for the new-stock pages (ipo block), a row of: What the US stocks' prospectuses give beyond the
     * lists: code, shares offered (million), over-allotment (million), offering expenses (US$), auditor, P/E,
     * underwriters, principal office, chairman, telephone, website, employees.
     */
    public void holdUsDetails(String... row) {
        IpoStandIn.US_DETAILS.add(row);
    }

    /**
     * Holds, for the new-stock pages (ipo block), a row of: Financial years of the US stocks: code, then year
     * end, revenue, gross profit, net income, total assets, total liabilities, operating, investing and
     * financing cash flow (US$ million) of each year.
     */
    public void holdUsFinancials(String... row) {
        IpoStandIn.US_FINANCIALS.add(row);
    }

    /**
     * Holds, for the new-stock pages (ipo block), a row of: Hong Kong new stocks' margin lent for subscription
     * by the end of it (HK$ 100m).
     */
    public void holdMargin(String... row) {
        IpoStandIn.MARGIN.add(row);
    }

    /**
     * Holds, for the new-stock pages (ipo block), a row of: SPAC promoters: SPAC code, then name, profile and
     * shares held of each.
     */
    public void holdPromoters(String... row) {
        IpoStandIn.PROMOTERS.add(row);
    }

    /**
     * Holds, for the new-stock pages (ipo block), a row of: The agencies' grades of the HK new stocks: code,
     * then each grade as agency|score (out of 10).
     */
    public void holdGrades(String... row) {
        IpoStandIn.GRADES.add(row);
    }

    /**
     * Holds, for the new-stock pages (ipo block), a row of: HK new stocks listed in the past year besides the
     * held ones: code, name, industry, sponsor, bookrunner, times subscribed, offer price, grey-market close,
     * first-day close, listing day (days from today).
     */
    public void holdListedHk(String... row) {
        IpoStandIn.LISTED_HK.add(row);
    }

    /**
     * Holds, for the new-stock pages (ipo block), a row of: The HK new stocks' last three annual reports:
     * code, P/E, then per year ROE %, income (HKD), gross margin %, net margin (a fraction).
     */
    public void holdFinancials(String... row) {
        IpoStandIn.FINANCIALS.add(row);
    }

    /** Holds a stock that the stock search (/jybapp/price/search) finds by its code or name: type 1 index, 2 stock. */
    public void holdSearchStock(String code, String name, String type) {
        newsAccount.holdSearchStock(code, name, type);
    }

    /** The uid that a log-in here gave the session, or null (news and account block). */
    public String loggedInUser(String session) {
        return newsAccount.userOfSession(session);
    }

    /** The picture code last shown for the phone number, or null (news and account block). */
    public String captchaFor(String mobile) {
        return newsAccount.captchaFor(mobile);
    }

    /** The SMS code last sent to the phone number, or null (news and account block). */
    public String smsCodeFor(String mobile) {
        return newsAccount.smsCodeFor(mobile);
    }

    /** The push types the user has switched off in the message settings (news and account block). */
    public List<Integer> pushOff(String uid) {
        return newsAccount.pushOff(uid);
    }

    /** The uid of the account registered here under the user name, or null (news and account block). */
    public String registeredUid(String userName) {
        String[] account = newsAccount.registeredAccount(userName);
        return account == null ? null : account[2];
    }

    /** Method and path of each request, in order. */
    public List<String> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    /** Whether the session was issued by an anonymous log-in here. */
    public boolean isAnonymousSession(String session) {
        return session != null && anonymousSessions.containsKey(session);
    }

    /** The stock codes the user (uid, else session) keeps in the group. */
    public List<String> myStocks(String user, String groupCode) {
        Map<String, List<String>> groups = myStocks.get(user);
        if (groups == null) return new ArrayList<>();
        synchronized (groups) {
            return new ArrayList<>(groups.getOrDefault(groupCode, Collections.emptyList()));
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        requests.add(exchange.getRequestMethod() + " " + path);
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        // quotes: the market part's requests (QuotesStandIn)
        if (cryptoEtfs.handle(exchange, path, body)) return; // quotes-more: the crypto ETF pages (CryptoEtfStandIn)
        if (QuotesMoreStandIn.handle(exchange, path, body)) return; // quotes-more: ARK funds (QuotesMoreStandIn)
        String stockTab = stockTabs.handle(path, exchange.getRequestURI().getRawQuery(), body); // the stock page's tabs (StockTabsStandIn)
        if (stockTab != null) {
            reply(exchange, 200, stockTab);
            return;
        }
        String stockDetail = StockDetailStandIn.handle(path, exchange.getRequestURI().getRawQuery(), body); // stock-detail: broker holdings (StockDetailStandIn)
        if (stockDetail != null) {
            reply(exchange, 200, stockDetail);
            return;
        }
        String warrants = WarrantCbbcStandIn.handle(path, body); // quotes-market: the CBBC distribution (WarrantCbbcStandIn)
        if (warrants != null) {
            reply(exchange, 200, warrants);
            return;
        }
        if (handleArk(exchange, path)) return; // quotes-more: ARK positions (handleArk)
        if (handleArkMain(exchange, path, body)) return; // quotes-more: the ARK main tab (handleArkMain)
        if (handleArkScale(exchange, path, body)) return; // ARK scale tab (handleArkScale)
        if (handleArkSubscriptions(exchange, path)) return; // quotes-more: ARK subscriptions
        if (US13FStandIn.handle(exchange, path, body)) return; // quotes-more: 13F, institutions, US options (US13FStandIn)
        String moneyFlow = MoneyFlowStandIn.handle(path, body); // quotes-market: fund flows (MoneyFlowStandIn)
        if (moneyFlow != null) {
            reply(exchange, 200, moneyFlow);
            return;
        }
        String search = this.search.handle(path, exchange.getRequestURI().getRawQuery(), body); // search: the hot lists, news search (SearchStandIn)
        if (search != null) {
            reply(exchange, 200, search);
            return;
        }
        String depth = newsDepth.handle(path, exchange.getRequestURI().getRawQuery(), body); // news: the depth pages (NewsDepthStandIn)
        if (depth != null) {
            reply(exchange, 200, depth);
            return;
        }
        String brokerChange = BrokerChangeStandIn.handle(path, exchange.getRequestURI().getRawQuery()); // quotes-market: broker position changes (BrokerChangeStandIn)
        if (brokerChange != null) {
            reply(exchange, 200, brokerChange);
            return;
        }
        String quotes = QuotesStandIn.handle(path, exchange.getRequestURI().getRawQuery(), body);
        if (quotes != null) {
            reply(exchange, 200, quotes);
            return;
        }
        if (path.equals("/jybapp/other/servers")) {
            reply(exchange, 200, servers().toString());
            return;
        }
        if (path.equals("/token")) {
            // A logged-in user's requests carry a cloud token (JWT); the app fetches one for its
            // session and uid when it has none.
            String session = query(exchange, "sessionId");
            String uid = query(exchange, "uid");
            if (session == null || session.isEmpty() || uid == null || uid.isEmpty()) {
                reply(exchange, 200, "{\"result\":0,\"msg\":\"no session\"}");
            } else {
                String token = "jwt-" + uid + "-" + UUID.randomUUID().toString().replace("-", "");
                tokens.put(token, uid);
                reply(exchange, 200, "{\"result\":1,\"msg\":\"\",\"data\":\"" + token + "\"}");
            }
            return;
        }
        // home-watchlist: the institution-number page (InstitutionStandIn)
        String institution = institutions.handle(path, exchange.getRequestURI().getRawQuery(), body);
        if (institution != null) {
            reply(exchange, 200, institution);
            return;
        }
        if (handleBase(exchange, path, body) || handleHome(exchange, path, body)
                || handleStockSelection(exchange, path, body) || handleStockDetail(exchange, path, body)) {
            return;
        }
        // ipo: the new-stock requests (IpoStandIn)
        String ipo = IpoStandIn.handle(path, exchange.getRequestURI().getRawQuery(), body);
        if (ipo != null) {
            reply(exchange, 200, ipo);
            return;
        }
        if (path.equals("/jybapp/mystock/addStock")) {
            reply(exchange, 200, addStock(exchange, body));
            return;
        }
        if (handleWatchList(exchange, path, body)) {
            return;
        }
        if (handleCrypto(exchange, path)) {
            return;
        }
        // crypto: the crypto watchlist (CryptoWatchListStandIn)
        String uid = query(exchange, "uid");
        String cryptoWatch = cryptoWatchList.handle(path, uid == null || uid.isEmpty() ? query(exchange, "session") : uid, body);
        if (cryptoWatch != null) {
            reply(exchange, 200, cryptoWatch);
            return;
        }
        // news and account: channels, channel news and log-in (NewsAccountStandIn)
        if (newsAccount.handlePage(exchange, path)) return;
        if (newsAccount.handleAvatars(exchange, path)) return; // personal: the app's own avatars
        if (newsAccount.handleCaptcha(exchange, path)) return;
        if (path.equals(NewsAccountStandIn.CHANNEL_NEWS) && NewsAccountStandIn.WATCHLIST.equals(query(exchange, "cid"))) {
            // personal-news-search: the watchlist channel's news, by the stocks held for the user (uid, else session)
            String user = query(exchange, "uid");
            if (user == null || user.isEmpty()) user = query(exchange, "session");
            Map<String, List<String>> groups = user == null ? null : myStocks.get(user);
            List<String> codes = new ArrayList<>();
            if (groups != null) {
                synchronized (groups) {
                    codes = allMyStocks(groups);
                }
            }
            reply(exchange, 200, NewsAccountStandIn.watchlistNews(codes, exchange.getRequestURI().getRawQuery()));
            return;
        }
        String newsAccountAnswer = newsAccount.handle(path, exchange.getRequestURI().getRawQuery(), body);
        if (newsAccountAnswer != null) {
            reply(exchange, 200, newsAccountAnswer);
            return;
        }
        if (handleTrade(exchange, path)) return; // trade: the broker's details (handleTrade)
        if (handleCssBanks(exchange, path)) return; // trade: the CSS bank lists for tying a card (handleCssBanks)
        if (handleCssEstatement(exchange, path, body)) return; // trade: the CSS statements' PDF (handleCssEstatement)
        if (handleAipoBook(exchange, path, body)) return; // shell: the AIPO book (handleAipoBook)
        if (path.equals("/jybapp/user/anonymous")) {
            String session = UUID.randomUUID().toString().replace("-", "");
            anonymousSessions.put(session, exchange.getRemoteAddress().getAddress().getHostAddress());
            reply(exchange, 200, "{\"result\":1,\"msg\":\"\",\"data\":{\"uid\":\"\",\"session\":\"" + session + "\"}}");
        } else {
            reply(exchange, 404, "{\"result\":0,\"msg\":\"not served by the stand-in: " + path + "\"}");
        }
    }

    /**
     * Adds the request's stocks (stock_list[].stock_code) to each group of group_list, or to the
     * default group GS0001 when it is empty, leaving out codes the group has; answers with a new
     * serial number for each group it changed.
     */
    private String addStock(HttpExchange exchange, String body) {
        String user = query(exchange, "uid");
        if (user == null || user.isEmpty()) user = query(exchange, "session");
        if (user == null || user.isEmpty()) {
            return "{\"result\":-1000,\"msg\":\"no session\"}";
        }
        JsonObject req = JsonParser.parseString(body).getAsJsonObject();
        List<String> groupCodes = new ArrayList<>();
        if (req.has("group_list")) {
            for (JsonElement group : req.getAsJsonArray("group_list")) groupCodes.add(group.getAsString());
        }
        if (groupCodes.isEmpty()) groupCodes.add("GS0001");
        Map<String, List<String>> groups = myStocks.computeIfAbsent(user, k -> new LinkedHashMap<>());
        StringBuilder serials = new StringBuilder();
        synchronized (groups) {
            for (String groupCode : groupCodes) {
                List<String> codes = groups.computeIfAbsent(groupCode, k -> new ArrayList<>());
                for (JsonElement stock : req.getAsJsonArray("stock_list")) {
                    String code = stock.getAsJsonObject().get("stock_code").getAsString();
                    if (!codes.contains(code)) codes.add(code);
                }
                if (serials.length() > 0) serials.append(',');
                serials.append("{\"group_code\":\"").append(groupCode)
                        .append("\",\"serial_no\":\"").append(serialNo.incrementAndGet()).append("\"}");
            }
        }
        return "{\"result\":1,\"msg\":\"\",\"data\":{\"serial_no\":[" + serials + "]}}";
    }

    // ---- trade: the trade module's HTTP requests --------------------------------------------

    /** Brokers' details held here, by org code (lower case): the answer's data object. */
    private final Map<String, JsonObject> brokerDetails = new ConcurrentHashMap<>();

    public void holdBrokerDetail(String orgCode, String shortName, String email, String ceref, String area, String tel) {
        JsonObject data = new JsonObject();
        data.addProperty("brokerShortName", shortName);
        data.addProperty("brokerPicOss", "http://127.0.0.1:8080/broker/" + orgCode.toLowerCase() + ".png");
        data.addProperty("ceref", ceref);
        JsonArray emails = new JsonArray();
        emails.add(email);
        data.add("linkEmailList", emails);
        JsonArray tels = new JsonArray();
        JsonObject phone = new JsonObject();
        phone.addProperty("area", area);
        phone.addProperty("tel", tel);
        tels.add(phone);
        data.add("telAreaList", tels);
        brokerDetails.put(orgCode.toLowerCase(), data);
    }

    /**
     * /jybapp/broker/detail ?orgCode=: the details held for the broker (result 1), result 0 when
     * none are held.
     */
    /** The broker's trade servers held here, by list ("css", "css/uat"): {name, ip, port, type}. */
    private final Map<String, List<String[]>> tradeServers = new ConcurrentHashMap<>();

    public void holdTradeServer(String list, String name, String ip, int port, String type) {
        tradeServers.computeIfAbsent(list, k -> Collections.synchronizedList(new ArrayList<>()))
                .add(new String[]{name, ip, String.valueOf(port), type});
    }

    /**
     * The banks a CSS account can tie a card of: {bank id, English name, SWIFT code, Chinese name,
     * the currencies it takes}.
     */
    private final List<String[]> cssBanks = Collections.synchronizedList(new ArrayList<>(List.of(
            new String[]{"003", "STANDARD CHARTERED BANK (HONG KONG)", "SCBLHKHH", "\u6e23\u6253\u94f6\u884c", "HKD USD"},
            new String[]{"004", "HSBC", "HSBCHKHH", "\u6c47\u4e30\u94f6\u884c", "HKD USD CNY"},
            new String[]{"012", "BANK OF CHINA (HONG KONG)", "BKCHHKHH", "\u4e2d\u56fd\u94f6\u884c(\u9999\u6e2f)", "HKD USD CNY"},
            new String[]{"024", "HANG SENG BANK", "HASEHKHH", "\u6052\u751f\u94f6\u884c", "HKD"},
            new String[]{"MSB", "MERCHANTS BANK", "CMBCCNBS", "\u62db\u5546\u94f6\u884c", "CNY"})));

    /**
     * /css/banks/hkd.csv and other.csv (the tie-a-card page's bank lists, GBK as the app reads them):
     * a header row, then one row per bank held that takes HKD (id, English name, SWIFT code, Chinese
     * name) or another currency (id, English name, Chinese name).
     */
    private boolean handleCssBanks(HttpExchange exchange, String path) throws IOException {
        boolean hkd = path.equals("/css/banks/hkd.csv");
        if (!hkd && !path.equals("/css/banks/other.csv")) {
            return false;
        }
        StringBuilder csv = new StringBuilder(hkd ? "bank_id,bank_name_en,swift_code,bank_name_cn\n" : "bank_id,bank_name_en,bank_name_cn\n");
        synchronized (cssBanks) {
            for (String[] bank : cssBanks) {
                boolean takesHkd = (" " + bank[4] + " ").contains(" HKD ");
                if (hkd ? takesHkd : !bank[4].equals("HKD")) {
                    csv.append(bank[0]).append(',').append(bank[1]).append(',')
                            .append(hkd ? bank[2] + "," : "").append(bank[3]).append('\n');
                }
            }
        }
        byte[] body = csv.toString().getBytes(java.nio.charset.Charset.forName("GBK"));
        exchange.getResponseHeaders().set("Content-Type", "text/csv;charset=GBK");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
        return true;
    }

    /**
     * The broker's e-statement address in its TradeMode.ini (the CSS session helper,
     * EstatementUrlParser, reads a section named like "Estatement" for its UrlDownload).
     */
    private static void appendEstatementSection(StringBuilder ini) {
        ini.append("[Estatement]\n").append("UrlDownload=\"http://127.0.0.1:").append(PORT).append("/css/estatement\"\n");
    }

    /** The statements asked for (estmt_file_content): {statement_date, statement_type}. */
    private final List<String[]> estatementRequests = Collections.synchronizedList(new ArrayList<>());

    public List<String[]> estatementRequests() {
        return new ArrayList<>(estatementRequests);
    }

    /**
     * POST /css/estatement: the CSS statement of the asked date and type (estmt_file_content, as
     * CSS_TradeDataServiceCMSP.billReport posts it) as a one-page PDF that carries its type and date,
     * Base64 after a data prefix (the download page decodes what follows the comma); result -1
     * without a date or type.
     */
    private boolean handleCssEstatement(HttpExchange exchange, String path, String body) throws IOException {
        if (!path.equals("/css/estatement")) {
            return false;
        }
        java.util.regex.Matcher date = java.util.regex.Pattern.compile("<statement_date>([^<]*)</statement_date>").matcher(body == null ? "" : body);
        java.util.regex.Matcher type = java.util.regex.Pattern.compile("<statement_type>([^<]*)</statement_type>").matcher(body == null ? "" : body);
        if (!date.find() || !type.find() || date.group(1).isEmpty() || type.group(1).isEmpty()) {
            reply(exchange, 200, "<estmt_file_content_response><result>-1</result></estmt_file_content_response>");
            return true;
        }
        estatementRequests.add(new String[]{date.group(1), type.group(1)});
        String pdf = QuotesStandIn.onePagePdf("Statement " + type.group(1) + " " + date.group(1));
        String content = "data:application/pdf;base64,"
                + java.util.Base64.getEncoder().encodeToString(pdf.getBytes(java.nio.charset.StandardCharsets.ISO_8859_1));
        reply(exchange, 200, "<estmt_file_content_response><result>1</result><content>" + content + "</content></estmt_file_content_response>");
        return true;
    }

    private boolean handleTrade(HttpExchange exchange, String path) throws IOException {
        if (path.equals("/css/servers") || path.equals("/css/uat/servers")) {
            // The broker's TradeMode.ini: one [cms_server_N] section per server held for the list.
            List<String[]> held = tradeServers.getOrDefault(path.substring(1, path.lastIndexOf('/')), Collections.emptyList());
            if (held.isEmpty()) {
                reply(exchange, 404, "");
                return true;
            }
            StringBuilder ini = new StringBuilder();
            for (int i = 0; i < held.size(); i++) {
                String[] server = held.get(i);
                ini.append("[cms_server_").append(i + 1).append("]\n")
                        .append("ServerName=\"").append(server[0]).append("\"\n")
                        .append("ServerIP=\"").append(server[1]).append("\"\n")
                        .append("ServerPort=\"").append(server[2]).append("\"\n")
                        .append("ServerType=\"").append(server[3]).append("\"\n");
            }
            appendEstatementSection(ini);
            reply(exchange, 200, ini.toString());
            return true;
        }
        if (!path.equals("/jybapp/broker/detail")) return false;
        String org = query(exchange, "orgCode");
        JsonObject data = org == null ? null : brokerDetails.get(org.toLowerCase());
        JsonObject answer = new JsonObject();
        answer.addProperty("result", data == null ? 0 : 1);
        answer.addProperty("msg", data == null ? "no such broker: " + org : "");
        if (data != null) answer.add("data", data);
        reply(exchange, 200, answer.toString());
        return true;
    }

    // ---- base: common library's requests ----------------------------------------------------

    /** Quote disclaimers held here, by type ("0": the quote disclaimer). */
    private final Map<String, String> disclaimers = new ConcurrentHashMap<>();

    /** quotes-more: the app's config (GetJybConfig) gives US option support (QuotesMoreStandIn). */
    public void holdUSOptionSupport(boolean supported) {
        QuotesMoreStandIn.holdUSOptionSupport(supported);
    }

    /** quotes-more: an option news item (the option page's news, /jybapp/news/getnews). */
    public void holdOptionNews(String nid, String title, String source, String time) {
        QuotesMoreStandIn.holdOptionNews(nid, title, source, time);
    }

    public void holdDisclaimer(String type, String text) {
        disclaimers.put(type, text);
    }

    /** Broker notices held here, by org ("org_<broker>_mob"), in the order given. */
    private final Map<String, List<JsonObject>> notices = new ConcurrentHashMap<>();

    public void holdNotice(String org, String id, String title, String content, String time) {
        JsonObject notice = new JsonObject();
        notice.addProperty("id", id);
        notice.addProperty("title", title);
        notice.addProperty("content", content);
        notice.addProperty("time", time);
        notices.computeIfAbsent(org, k -> Collections.synchronizedList(new ArrayList<>())).add(notice);
    }

    /** Newest app release held here, by broker key: {version, download url, note}. */
    private final Map<String, String[]> releases = new ConcurrentHashMap<>();

    public void holdRelease(String brokerKey, String version, String url, String tip) {
        releases.put(brokerKey, new String[]{version, url, tip});
    }

    /** The app's feature switches held here (UiEntrySwitch), code -> flag; none unless set. */
    private final Map<String, Integer> switches = new ConcurrentHashMap<>();

    public void holdSwitch(String code, int flag) {
        switches.put(code, flag);
    }

    /**
     * UiEntrySwitch: the held switches as [{code, flag}] (an empty list when none is held).
     * brokerNotifications ?org=: the org's notices, newest first.
     * GetUserProContent {"type", ...}: the disclaimer of that type; result 0 when none is held.
     * Config/cv {"data": the app's AES-encrypted {"key": broker, "version": os}}: the newest
     * release held for the broker, {"ver", "url", "tip"} encrypted the same way (the app's own
     * AESOperator does both); result 0 when none is held.
     */
    private boolean handleBase(HttpExchange exchange, String path, String body) throws IOException {
        if (path.equals("/News/Notice/brokerNotifications")) {
            // The notices held for the org asked for (org_<broker>_mob), newest first.
            List<JsonObject> held = notices.getOrDefault(String.valueOf(query(exchange, "org")), Collections.emptyList());
            com.google.gson.JsonArray data = new com.google.gson.JsonArray();
            synchronized (held) {
                for (int i = held.size() - 1; i >= 0; i--) {
                    data.add(held.get(i));
                }
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("result", 1);
            answer.addProperty("msg", "");
            answer.add("data", data);
            reply(exchange, 200, answer.toString());
            return true;
        }
        if (path.equals("/jybapp/other/UiEntrySwitch")) {
            com.google.gson.JsonArray data = new com.google.gson.JsonArray();
            switches.forEach((code, flag) -> {
                JsonObject entry = new JsonObject();
                entry.addProperty("code", code);
                entry.addProperty("flag", flag);
                data.add(entry);
            });
            JsonObject answer = new JsonObject();
            answer.addProperty("result", 1);
            answer.addProperty("msg", "");
            answer.add("data", data);
            reply(exchange, 200, answer.toString());
            return true;
        }
        if (path.equals("/jybapp/Config/cv")) {
            try {
                com.evdevan.comm.http.AESOperator aes = com.evdevan.comm.http.AESOperator.getInstance();
                String plain = aes.decrypt(JsonParser.parseString(body).getAsJsonObject().get("data").getAsString());
                String[] release = releases.get(JsonParser.parseString(plain).getAsJsonObject().get("key").getAsString());
                if (release == null) {
                    reply(exchange, 200, "{\"result\":0,\"msg\":\"no release\"}");
                    return true;
                }
                JsonObject cv = new JsonObject();
                cv.addProperty("ver", release[0]);
                cv.addProperty("url", release[1]);
                cv.addProperty("tip", release[2]);
                JsonObject answer = new JsonObject();
                answer.addProperty("result", 1);
                answer.addProperty("msg", "");
                answer.addProperty("data", aes.encrypt(cv.toString()));
                reply(exchange, 200, answer.toString());
            } catch (Exception e) {
                reply(exchange, 400, "{\"result\":0,\"msg\":\"bad request\"}");
            }
            return true;
        }
        if (!path.equals("/jybapp/price/GetUserProContent")) {
            return false;
        }
        JsonObject req = JsonParser.parseString(body).getAsJsonObject();
        String text = req.has("type") && !req.get("type").isJsonNull() ? disclaimers.get(req.get("type").getAsString()) : null;
        if (text == null) {
            reply(exchange, 200, "{\"result\":0,\"msg\":\"no such disclaimer\"}");
            return true;
        }
        JsonObject data = new JsonObject();
        data.addProperty("info", text);
        JsonObject answer = new JsonObject();
        answer.addProperty("result", 1);
        answer.addProperty("msg", "");
        answer.add("data", data);
        reply(exchange, 200, answer.toString());
        return true;
    }

    // ---- home ----

    /** The home menu catalogue: IconNo, name, type, IsTop (1: one of the four top menus), Sorting, group. */
    private static final String[][] HOME_MENUS = {
            {"1001", "Quotes", "Quotes", "1", "1", "Markets"},
            {"1002", "New stocks", "NewStock", "1", "2", "Markets"},
            {"1003", "Watchlist", "MyStock", "1", "3", "Markets"},
            {"1004", "News", "News", "1", "4", "News"},
            {"2001", "Rankings", "Us52WeekLowest", "0", "1", "Markets"},
            {"2002", "Fund flows", "FundsFlow", "0", "2", "Markets"},
            {"2003", "IPO calendar", "IpoCalendar", "0", "3", "Markets"},
            {"2004", "Live", "Live", "0", "4", "News"},
            {"2005", "Trade", "Trade", "0", "5", "Trade"},
            {"2006", "Open account", "OpenAccount", "0", "6", "Trade"},
            {"2007", "Institutions", "InstitutionNumber", "0", "7", "News"},
    };
    /** The menus a user has on the home page until they choose others. */
    private static final List<String> HOME_DEFAULT_MENUS =
            List.of("1001", "1002", "1003", "1004", "2001", "2002", "2005");
    /** uid (or session) -> IconNo of the menus the user keeps on the home page. */
    private final Map<String, List<String>> homeMenus = new ConcurrentHashMap<>();

    /** Sets the home menus the user keeps (what the menu editing saves). */
    public void setHomeMenus(String user, List<String> iconNos) {
        homeMenus.put(user, new ArrayList<>(iconNos));
    }

    /**
     * The home page's menus: the whole catalogue (getHomeIconTradeAppList, /jybapp/Config/HomeIconList)
     * or the user's own (getCustomIconsApp, /jybapp/Config/GetCustomIcons: the user's, else the
     * defaults), each with isDefault set for the default ones.
     */
    /**
     * The home page's held rows. Info flow (HomeDynamicSummaryNew): infoType (5/6 news, 0/1
     * enterprise posts, 3/4/7 broker posts, 2/8 live), title, summary, author name, time, news id.
     */
    private final List<String[]> homeInfoFlow = Collections.synchronizedList(new ArrayList<>(List.of(
            new String[]{"6", "HKEX opens a new trading link", "Northbound orders can be placed from next month.", "HKEX", "2026-12-14 09:30:00", "90001"},
            new String[]{"6", "Tech stocks lead the Hang Seng higher", "The index closed up 1.8 percent.", "Market desk", "2026-12-14 16:10:00", "90002"},
            new String[]{"5", "Tencent buys back shares again", "The group bought back 1.2 million shares.", "Company news", "2026-12-14 18:00:00", "90003"},
            new String[]{"3", "Morning call: watch the banks", "Three banks report this week.", "Broker desk", "2026-12-14 08:30:00", "90004"})));
    /** Hot news (/jybapp/match/news/recommands): news id, title, time, source. */
    private final List<String[]> homeHotNews = Collections.synchronizedList(new ArrayList<>(List.of(
            new String[]{"80001", "Fed holds rates steady", "2026-12-14 08:00:00", "Wire"},
            new String[]{"80002", "Oil climbs on supply worries", "2026-12-14 09:00:00", "Wire"})));
    /** Ads by type (QueryAdvertisementList): 24 headlines and 25 news of the home notices; title, url. */
    private final Map<Integer, List<String[]>> homeAds = new ConcurrentHashMap<>(Map.of(
            24, List.<String[]>of(new String[]{"Market closes early on Christmas Eve", "https://example.invalid/notice/1"}),
            25, List.<String[]>of(new String[]{"New IPO subscriptions open today", "https://example.invalid/notice/2"})));

    /** Holds an info-flow row at the top of the home page's recommend list. */
    public void holdHomeInfoFlow(int infoType, String title, String summary, String author, String time, String nid) {
        homeInfoFlow.add(0, new String[]{String.valueOf(infoType), title, summary, author, time, nid});
    }

    /** Holds the ads (title, url pairs) the home page gets for an ad type. */
    public void holdHomeAds(int type, String[]... ads) {
        homeAds.put(type, List.of(ads));
    }

    /**
     * HomeDynamicSummaryNew {"page","num"}: that page of the held info flow; recommands: the held
     * hot news; QueryAdvertisementList {"type"}: the ads held for the type (none for the others).
     */
    private boolean handleHomeRows(HttpExchange exchange, String path, String body) throws IOException {
        if (!path.equals("/jybapp/news/HomeDynamicSummaryNew") && !path.equals("/jybapp/match/news/recommands")
                && !path.equals("/jybapp/ConfigService/QueryAdvertisementList")) return false;
        JsonObject request = body == null || body.isBlank() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
        if (path.equals("/jybapp/news/HomeDynamicSummaryNew")) {
            int page = request.has("page") ? request.get("page").getAsInt() : 1;
            int num = request.has("num") ? request.get("num").getAsInt() : 10;
            JsonArray list = new JsonArray();
            synchronized (homeInfoFlow) {
                for (int i = (page - 1) * num; i < Math.min(page * num, homeInfoFlow.size()); i++) {
                    String[] r = homeInfoFlow.get(i);
                    JsonObject row = new JsonObject();
                    row.addProperty("infoType", Integer.parseInt(r[0]));
                    row.addProperty("title", r[1]);
                    row.addProperty("summary", r[2]);
                    row.addProperty("name", r[3]);
                    row.addProperty("time", r[4]);
                    row.addProperty("nid", r[5]);
                    row.addProperty("newsId", r[5]);
                    list.add(row);
                }
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            JsonObject answer = new JsonObject();
            answer.addProperty("result", 1);
            answer.addProperty("msg", "");
            answer.add("data", data);
            reply(exchange, 200, answer.toString());
            return true;
        }
        if (path.equals("/jybapp/match/news/recommands")) {
            JsonArray news = new JsonArray();
            synchronized (homeHotNews) {
                for (String[] r : homeHotNews) {
                    JsonObject row = new JsonObject();
                    row.addProperty("nid", r[0]);
                    row.addProperty("title", r[1]);
                    row.addProperty("time", r[2]);
                    row.addProperty("from", r[3]);
                    news.add(row);
                }
            }
            JsonObject data = new JsonObject();
            data.add("news", news);
            JsonObject answer = new JsonObject();
            answer.addProperty("result", 1);
            answer.add("data", data);
            reply(exchange, 200, answer.toString());
            return true;
        }
        if (path.equals("/jybapp/ConfigService/QueryAdvertisementList")) {
            int type = request.has("type") ? request.get("type").getAsInt() : 0;
            JsonArray data = new JsonArray();
            for (String[] ad : homeAds.getOrDefault(type, List.of())) {
                JsonObject row = new JsonObject();
                row.addProperty("title", ad[0]);
                row.addProperty("url", ad[1]);
                row.addProperty("resourcetype", "H5");
                row.addProperty("resourceurl", "");
                data.add(row);
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("result", 1);
            answer.addProperty("msg", "");
            answer.add("data", data);
            reply(exchange, 200, answer.toString());
            return true;
        }
        return false;
    }

    private boolean handleHome(HttpExchange exchange, String path, String body) throws IOException {
        if (handleHomeRows(exchange, path, body)) return true;
        if (handleHomeMenuSave(exchange, path, body)) return true;
        boolean all = path.equals("/News/Notice/ConfigApp/getHomeIconTradeAppList")
                || path.equals("/jybapp/Config/HomeIconList");
        boolean custom = path.equals("/News/Notice/ConfigApp/getCustomIconsApp")
                || path.equals("/jybapp/Config/GetCustomIcons");
        if (!all && !custom) return false;
        List<String> chosen = HOME_DEFAULT_MENUS;
        if (custom) {
            String user = query(exchange, "uid");
            if (user == null || user.isEmpty()) user = query(exchange, "session");
            if (user != null && homeMenus.containsKey(user)) chosen = homeMenus.get(user);
        }
        StringBuilder list = new StringBuilder();
        List<String[]> menus = new ArrayList<>();
        if (custom) {
            // the user's menus in the user's order
            for (String no : chosen) {
                for (String[] m : HOME_MENUS) if (m[0].equals(no)) menus.add(m);
            }
        } else {
            menus.addAll(List.of(HOME_MENUS));
        }
        for (String[] m : menus) {
            if (list.length() > 0) list.append(',');
            list.append("{\"IconNo\":\"").append(m[0]).append("\",\"IconName\":\"").append(m[1])
                    // the same name under the new-stock page's keys for its languages (ipo)
                    .append("\",\"ChsName\":\"").append(m[1]).append("\",\"ChtName\":\"").append(m[1])
                    .append("\",\"EName\":\"").append(m[1])
                    .append("\",\"ResourceType\":\"").append(m[2]).append("\",\"RedirectLink\":\"\"")
                    .append(",\"IsTop\":").append(m[3]).append(",\"Sorting\":").append(m[4])
                    .append(",\"groupName\":\"").append(m[5]).append("\",\"isDefault\":")
                    .append(HOME_DEFAULT_MENUS.contains(m[0])).append('}');
        }
        reply(exchange, 200, "{\"result\":1,\"msg\":\"\",\"data\":{\"list\":[" + list + "]}}");
        return true;
    }

    /**
     * The menu editing's save (updateCustIconAppList, /jybapp/Config/UpdateCustIconList): the user's
     * (uid, else session) menus become the sent IconNos ("iconCodes" or "iconList", comma-separated)
     * in that order, after the catalogue's top menus, which the user can't move.
     */
    private boolean handleHomeMenuSave(HttpExchange exchange, String path, String body) throws IOException {
        if (!path.equals("/News/Notice/ConfigApp/updateCustIconAppList") && !path.equals("/jybapp/Config/UpdateCustIconList")) {
            return false;
        }
        String user = query(exchange, "uid");
        if (user == null || user.isEmpty()) user = query(exchange, "session");
        JsonObject req = JsonParser.parseString(body).getAsJsonObject();
        String codes = req.has("iconCodes") ? req.get("iconCodes").getAsString()
                : req.has("iconList") ? req.get("iconList").getAsString() : "";
        if (user == null || user.isEmpty() || codes.isEmpty()) {
            reply(exchange, 200, "{\"result\":0,\"msg\":\"no user or no menus\"}");
            return true;
        }
        List<String> chosen = new ArrayList<>();
        for (String[] m : HOME_MENUS) if (m[3].equals("1")) chosen.add(m[0]);
        for (String no : codes.split(",")) if (!chosen.contains(no.trim())) chosen.add(no.trim());
        setHomeMenus(user, chosen);
        reply(exchange, 200, "{\"result\":1,\"msg\":\"\"}");
        return true;
    }

    /** The home menus the user keeps (IconNo, in order), or null while the user keeps the defaults. */
    public List<String> homeMenus(String user) {
        return homeMenus.get(user);
    }

    // ---- shell: stock selection (subject server) ----------------------------------------------

    /** Stock labels held here: serial number -> name, description and stocks (code, name, last price, change %). */
    private final Map<String, Object[]> labels = new ConcurrentHashMap<>();
    private static final int LABEL_PAGE_SIZE = 20;

    /** Holds a stock label (GetStockLabel answers from it); each stock is {code, name, last price, change in percent}. */
    public void holdLabel(String serialno, String name, String desc, String[]... stocks) {
        labels.put(serialno, new Object[]{name, desc, stocks});
    }

    /** Subjects held here: serial number -> the subject as the server sends it. */
    private final Map<String, JsonObject> subjects = Collections.synchronizedMap(new LinkedHashMap<>());

    /** uid -> the held subjects the user collected (serial number -> time collected), in the order collected. */
    private final Map<String, Map<String, String>> favoredSubjects = new ConcurrentHashMap<>();

    /** Holds a held subject as collected by the user (GetMySubjects lists it). */
    public void holdFavoredSubject(String uid, String serialno) {
        Map<String, String> mine = favoredSubjects.computeIfAbsent(uid, k -> Collections.synchronizedMap(new LinkedHashMap<>()));
        mine.remove(serialno);
        mine.put(serialno, new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US).format(new java.util.Date()));
    }

    /**
     * Holds a subject of a type ("recommend", "classic", ...); each stock is {code, name, last
     * price, change in percent}.
     */
    public void holdSubject(String serialno, String type, String name, String desc, String[]... stocks) {
        JsonObject subject = new JsonObject();
        subject.addProperty("serialno", serialno);
        subject.addProperty("name", name);
        subject.addProperty("desc", desc);
        subject.addProperty("stockcount", stocks.length);
        // fields the stand-in has no value for come as the server sends them when empty
        for (String empty : new String[]{"title", "ptime", "video", "cover"}) {
            subject.addProperty(empty, "");
        }
        subject.addProperty("type", type);
        com.google.gson.JsonArray rows = new com.google.gson.JsonArray();
        for (String[] stock : stocks) {
            JsonObject row = new JsonObject();
            row.addProperty("code", stock[0]);
            row.addProperty("name", stock[1]);
            row.addProperty("xj", Double.parseDouble(stock[2]));
            row.addProperty("zdf", Double.parseDouble(stock[3]));
            rows.add(row);
        }
        subject.add("stocks", rows);
        subjects.put(serialno, subject);
    }

    /**
     * GetStockLabel {"serialno","pageindex"}: the label's name, description and the stocks of that
     * page (20 a page, from 1); an unknown label gets result 0.
     * GetStockSubjects: the held subjects of the types asked for, paged.
     * GetStockSubject {"serialno"}: the subject held under it (result -200103, "deleted", when
     * none); QueryCommentList {"serialno", ...}: a held subject's comments (none are held).
     */
    private boolean handleStockSelection(HttpExchange exchange, String path, String body) throws IOException {
        if (path.equals("/jybapp/SubjectService/FavorSubject") || path.equals("/jybapp/SubjectService/UnFavorSubject")) {
            // {"serialno"}: the user (uid) collects a held subject, or drops it from the collection.
            JsonObject req = JsonParser.parseString(body).getAsJsonObject();
            String serialno = req.has("serialno") && !req.get("serialno").isJsonNull() ? req.get("serialno").getAsString() : "";
            String uid = query(exchange, "uid");
            if (uid == null || uid.isEmpty() || !subjects.containsKey(serialno)) {
                reply(exchange, 200, "{\"result\":0,\"msg\":\"no such subject or user\"}");
                return true;
            }
            if (path.endsWith("/FavorSubject")) holdFavoredSubject(uid, serialno);
            else favoredSubjects.getOrDefault(uid, new LinkedHashMap<>()).remove(serialno);
            reply(exchange, 200, "{\"result\":1,\"msg\":\"\"}");
            return true;
        }
        if (path.equals("/jybapp/SubjectService/GetMySubjects")) {
            // the subjects the user (uid) collected, the last collected first, each with its time
            List<Map.Entry<String, String>> mine = new ArrayList<>(favoredSubjects.getOrDefault(query(exchange, "uid"), new LinkedHashMap<>()).entrySet());
            Collections.reverse(mine);
            com.google.gson.JsonArray data = new com.google.gson.JsonArray();
            for (Map.Entry<String, String> e : mine) {
                JsonObject subject = subjects.get(e.getKey());
                if (subject == null) continue;
                subject = subject.deepCopy();
                subject.addProperty("favor", 1);
                subject.addProperty("favortime", e.getValue());
                data.add(subject);
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("result", 1);
            answer.addProperty("msg", "");
            answer.addProperty("pagecount", 1);
            answer.add("data", data);
            reply(exchange, 200, answer.toString());
            return true;
        }
        if (path.equals("/jybapp/SubjectService/GetStockSubjects")) {
            // {"type": "a|b", "pageindex" (from 1), "pagesize"}: the held subjects of those types,
            // in the order held, that page of them.
            JsonObject req = JsonParser.parseString(body).getAsJsonObject();
            List<String> types = java.util.Arrays.asList(
                    (req.has("type") && !req.get("type").isJsonNull() ? req.get("type").getAsString() : "").split("\\|"));
            List<JsonObject> matching = new ArrayList<>();
            for (JsonObject subject : subjects.values()) {
                if (types.contains(subject.get("type").getAsString())) matching.add(subject);
            }
            int size = req.has("pagesize") && req.get("pagesize").getAsInt() > 0 ? req.get("pagesize").getAsInt() : matching.size();
            int page = Math.max(1, req.has("pageindex") ? req.get("pageindex").getAsInt() : 1);
            com.google.gson.JsonArray data = new com.google.gson.JsonArray();
            for (int i = (page - 1) * size; i < matching.size() && i < page * size; i++) data.add(matching.get(i));
            JsonObject answer = new JsonObject();
            answer.addProperty("result", 1);
            answer.addProperty("msg", "");
            answer.addProperty("pagecount", size == 0 ? 0 : (matching.size() + size - 1) / size);
            answer.add("data", data);
            reply(exchange, 200, answer.toString());
            return true;
        }
        if (path.equals("/jybapp/SubjectService/GetStockSubject") || path.equals("/jybapp/SubjectService/QueryCommentList")) {
            JsonObject req = JsonParser.parseString(body).getAsJsonObject();
            JsonObject subject = req.has("serialno") && !req.get("serialno").isJsonNull()
                    ? subjects.get(req.get("serialno").getAsString()) : null;
            JsonObject answer = new JsonObject();
            answer.addProperty("result", subject == null ? -200103 : 1);
            answer.addProperty("msg", subject == null ? "no such subject" : "");
            if (subject != null && path.endsWith("GetStockSubject")) {
                answer.add("data", subject);
            } else if (subject != null) {
                answer.addProperty("total", "0");
                answer.add("data", new com.google.gson.JsonArray());
            }
            reply(exchange, 200, answer.toString());
            return true;
        }
        if (!path.equals("/jybapp/StockService/GetStockLabel")) {
            return false;
        }
        JsonObject req = JsonParser.parseString(body).getAsJsonObject();
        Object[] label = req.has("serialno") && !req.get("serialno").isJsonNull()
                ? labels.get(req.get("serialno").getAsString()) : null;
        if (label == null) {
            reply(exchange, 200, "{\"result\":0,\"msg\":\"no such label\"}");
            return true;
        }
        int page = Math.max(1, req.has("pageindex") ? req.get("pageindex").getAsInt() : 1);
        String[][] held = (String[][]) label[2];
        com.google.gson.JsonArray stocks = new com.google.gson.JsonArray();
        for (int i = (page - 1) * LABEL_PAGE_SIZE; i < held.length && i < page * LABEL_PAGE_SIZE; i++) {
            JsonObject stock = new JsonObject();
            stock.addProperty("code", held[i][0]);
            stock.addProperty("name", held[i][1]);
            stock.addProperty("xj", Double.parseDouble(held[i][2]));
            stock.addProperty("zdf", Double.parseDouble(held[i][3]));
            stocks.add(stock);
        }
        JsonObject data = new JsonObject();
        data.addProperty("name", (String) label[0]);
        data.addProperty("desc", (String) label[1]);
        data.add("stocks", stocks);
        JsonObject answer = new JsonObject();
        answer.addProperty("result", 1);
        answer.addProperty("msg", "");
        answer.add("data", data);
        reply(exchange, 200, answer.toString());
        return true;
    }

    // ---- crypto (part "crypto") ----

    /**
     * Brief facts of the coins this stand-in knows: code, circulating and maximum supply, issue
     * date and price, and a one-line description; the rank is the row's place.
     */
    private static final String[][] CRYPTO_COINS = {
            {"BTC", "19600000", "21000000", "2009-01-03 00:00:00", "0", "The first decentralised digital currency."},
            {"ETH", "120200000", "", "2015-07-30 00:00:00", "0.31", "The currency of the Ethereum smart-contract platform."},
            {"SOL", "440000000", "", "2020-03-16 00:00:00", "0.22", "The currency of the Solana network."},
    };

    /**
     * The crypto pages' requests. /jybapp/virtualcurrency/BriefintroDuctionField answers one row
     * per coin with the fields of field_list (coin_code, circulating_supply, max_supply,
     * icon_oss_url; the icon a path on this server). Returns whether it answered.
     */
    private boolean handleCrypto(HttpExchange exchange, String path) throws IOException {
        if (path.equals("/jybapp/virtualcurrency/getbriefintroduction")) {
            return cryptoBrief(exchange, query(exchange, "coin_code"));
        }
        if (!path.equals("/jybapp/virtualcurrency/BriefintroDuctionField")) {
            return false;
        }
        String fieldList = query(exchange, "field_list");
        List<String> fields = fieldList == null || fieldList.isEmpty()
                ? List.of("coin_code") : List.of(fieldList.split(","));
        JsonArray rows = new JsonArray();
        for (String[] coin : CRYPTO_COINS) {
            JsonObject row = new JsonObject();
            for (String field : fields) {
                switch (field) {
                    case "coin_code": row.addProperty(field, coin[0]); break;
                    case "circulating_supply": row.addProperty(field, coin[1]); break;
                    case "max_supply": row.addProperty(field, coin[2]); break;
                    case "icon_oss_url": row.addProperty(field, "http://127.0.0.1:" + PORT + "/crypto/icon/" + coin[0].toLowerCase() + ".png"); break;
                    default: break;
                }
            }
            rows.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("rows", rows);
        JsonObject answer = new JsonObject();
        answer.addProperty("result", 1);
        answer.addProperty("msg", "");
        answer.add("data", data);
        reply(exchange, 200, answer.toString());
        return true;
    }

    /**
     * /jybapp/virtualcurrency/getbriefintroduction?coin_code=: the coin's brief (rank, supplies,
     * issue date and price, description); data null for a coin it doesn't know.
     */
    private boolean cryptoBrief(HttpExchange exchange, String coinCode) throws IOException {
        JsonObject answer = new JsonObject();
        answer.addProperty("result", 1);
        answer.addProperty("msg", "");
        for (int i = 0; i < CRYPTO_COINS.length; i++) {
            String[] coin = CRYPTO_COINS[i];
            if (coin[0].equals(coinCode)) {
                JsonObject data = new JsonObject();
                data.addProperty("coin_code", coin[0]);
                data.addProperty("coin_rank", String.valueOf(i + 1));
                data.addProperty("circulating_supply", coin[1]);
                data.addProperty("max_supply", coin[2]);
                data.addProperty("issue_date", coin[3]);
                data.addProperty("issue_price", coin[4]);
                data.addProperty("brief_en", coin[5]);
                data.addProperty("brief_chs", coin[5]);
                data.addProperty("brief_cht", coin[5]);
                answer.add("data", data);
            }
        }
        reply(exchange, 200, answer.toString());
        return true;
    }

    private static int parseIntOr(String value, int fallback) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    // ---- watchlist (home-watchlist part): groups, stock lists, delete ------------------------------

    /** The default groups every user has: code, name (the app shows its own names for these). */
    private static final String[][] DEFAULT_GROUPS = {
        {"GS0001", "All"}, {"GS0002", "HK"}, {"GS0003", "US"}, {"GS0004", "A-shares"}, {"GS0005", "Positions"}};

    /** user/group code -> the name of the user's own group, where it was named (addGroup, updateGroup). */
    private final Map<String, String> groupNames = new ConcurrentHashMap<>();
    /** user/group code/stock code of each stock pinned to the top of its group (setTop). */
    private final java.util.Set<String> pinned = ConcurrentHashMap.newKeySet();

    /** The name of the user's own group (its code where it was never named). */
    public String groupName(String user, String groupCode) {
        return groupNames.getOrDefault(user + "/" + groupCode, groupCode);
    }

    /** The codes of the user's own groups (not the default ones), in the order made. */
    public List<String> ownGroups(String user) {
        Map<String, List<String>> groups = myStocks.getOrDefault(user, Collections.emptyMap());
        List<String> codes = new ArrayList<>();
        synchronized (groups) {
            for (String code : groups.keySet()) if (!code.startsWith("GS")) codes.add(code);
        }
        return codes;
    }

    /** Puts the codes into the user's (uid, else session) group, as an add there would. */
    public void holdMyStocks(String user, String groupCode, String... codes) {
        Map<String, List<String>> groups = myStocks.computeIfAbsent(user, k -> new LinkedHashMap<>());
        synchronized (groups) {
            List<String> held = groups.computeIfAbsent(groupCode, k -> new ArrayList<>());
            for (String code : codes) if (!held.contains(code)) held.add(code);
        }
    }

    /** The requesting user: the uid of the query, else the body's user_id, else the session. */
    private static String watchListUser(HttpExchange exchange, JsonObject req) {
        String user = query(exchange, "uid");
        if ((user == null || user.isEmpty()) && req.has("user_id")) user = req.get("user_id").getAsString();
        if (user == null || user.isEmpty()) user = query(exchange, "session");
        return user;
    }

    /** All the user's codes: the default group's first, then the other groups' in group order. */
    private List<String> allMyStocks(Map<String, List<String>> groups) {
        List<String> all = new ArrayList<>(groups.getOrDefault("GS0001", Collections.emptyList()));
        for (List<String> codes : groups.values()) {
            for (String code : codes) if (!all.contains(code)) all.add(code);
        }
        return all;
    }

    /**
     * The watchlist's requests, answered from the lists held per user (myStocks): getGroups (the
     * default groups and the user's own, with their stock counts), getStockList (an empty group
     * code: all the user's stocks; else that group's) and deleteStock (from the named group, or
     * from every group for delete_all or an empty code) and sortStock (the group's list, an empty code
     * the default group's, becomes the sent list, in its order), each answering a new serial number;
     * deleteGroup drops the user's groups sent, getStockGroup names the user's own groups holding the
     * stock, resetStockGroup takes the stock out of the groups of delete_group_list and puts it into
     * those of add_group_list. setTop pins the stock in the group and puts it first (is_top 1),
     * unpins it (0), or, with no is_top, moves it to the first place after the pinned ones;
     * getStockList marks the pinned with is_top 1. addGroup makes a group of the sent name (its code
     * answered), updateGroup gives the group the sent name.
     */
    private boolean handleWatchList(HttpExchange exchange, String path, String body) throws IOException {
        if (!path.equals("/jybapp/mystock/getGroups") && !path.equals("/jybapp/mystock/getStockList")
                && !path.equals("/jybapp/mystock/deleteStock") && !path.equals("/jybapp/mystock/sortStock")
                && !path.equals("/jybapp/mystock/deleteGroup") && !path.equals("/jybapp/mystock/getStockGroup")
                && !path.equals("/jybapp/mystock/resetStockGroup") && !path.equals("/jybapp/mystock/setTop")
                && !path.equals("/jybapp/mystock/addGroup") && !path.equals("/jybapp/mystock/updateGroup")) {
            return false;
        }
        JsonObject req = body.isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
        String user = watchListUser(exchange, req);
        if (user == null || user.isEmpty()) {
            reply(exchange, 200, "{\"result\":-1000,\"msg\":\"no session\"}");
            return true;
        }
        Map<String, List<String>> groups = myStocks.computeIfAbsent(user, k -> new LinkedHashMap<>());
        JsonObject data = new JsonObject();
        data.addProperty("user_id", user);
        data.addProperty("serial_no", String.valueOf(serialNo.incrementAndGet()));
        synchronized (groups) {
            List<String> all = allMyStocks(groups);
            if (path.endsWith("/getGroups")) {
                JsonArray list = new JsonArray();
                int id = 0;
                for (String[] g : DEFAULT_GROUPS) {
                    list.add(watchListGroup(g[0], g[1], ++id, 0, g[0].equals("GS0001") ? all.size() : 0));
                }
                for (Map.Entry<String, List<String>> g : groups.entrySet()) {
                    if (!g.getKey().startsWith("GS")) {
                        String name = groupNames.getOrDefault(user + "/" + g.getKey(), g.getKey());
                        list.add(watchListGroup(g.getKey(), name, ++id, 1, g.getValue().size()));
                    }
                }
                data.add("group_list", list);
            } else if (path.endsWith("/getStockList")) {
                String groupCode = req.has("group_code") ? req.get("group_code").getAsString() : "";
                List<String> codes = groupCode.isEmpty() ? all : groups.getOrDefault(groupCode, Collections.emptyList());
                JsonArray list = new JsonArray();
                for (String code : codes) {
                    JsonObject stock = new JsonObject();
                    stock.addProperty("stock_code", code);
                    stock.addProperty("code_name", "");
                    // a US option contract (N + root + yyMMdd + C/P + strike) is type 1
                    stock.addProperty("stock_type", code.matches("N[A-Z]+\\d{6}[CP]\\d+") ? "1" : "0");
                    boolean top = pinned.contains(user + "/" + (groupCode.isEmpty() ? "GS0001" : groupCode) + "/" + code);
                    stock.addProperty("is_top", top ? "1" : "0");
                    stock.addProperty("is_position", "0");
                    stock.addProperty("remark", "");
                    stock.addProperty("option_expiration", "");
                    stock.addProperty("user_id", user);
                    list.add(stock);
                }
                data.addProperty("group_code", groupCode);
                data.add("stock_list", list);
            } else if (path.endsWith("/deleteGroup")) {
                for (JsonElement group : req.getAsJsonArray("group_list")) {
                    String code = group.getAsJsonObject().get("group_code").getAsString();
                    if (!code.startsWith("GS")) groups.remove(code);
                }
            } else if (path.endsWith("/getStockGroup")) {
                String code = req.get("stock_code").getAsString();
                JsonArray list = new JsonArray();
                for (Map.Entry<String, List<String>> g : groups.entrySet()) {
                    if (!g.getKey().startsWith("GS") && g.getValue().contains(code)) list.add(g.getKey());
                }
                data = new JsonObject();
                data.add("group_list", list);
            } else if (path.endsWith("/resetStockGroup")) {
                String code = req.get("stock_code").getAsString();
                JsonArray serials = new JsonArray();
                for (String kind : new String[]{"delete_group_list", "add_group_list"}) {
                    for (JsonElement group : req.getAsJsonArray(kind)) {
                        List<String> codes = groups.computeIfAbsent(group.getAsString(), k -> new ArrayList<>());
                        codes.remove(code);
                        if (kind.startsWith("add")) codes.add(code);
                        JsonObject serial = new JsonObject();
                        serial.addProperty("group_code", group.getAsString());
                        serial.addProperty("serial_no", String.valueOf(serialNo.incrementAndGet()));
                        serials.add(serial);
                    }
                }
                data = new JsonObject();
                data.add("serial_no", serials);
            } else if (path.endsWith("/setTop")) {
                String code = req.get("stock_code").getAsString();
                String groupCode = req.has("group_code") ? req.get("group_code").getAsString() : "";
                if (groupCode.isEmpty()) groupCode = "GS0001";
                List<String> codes = groups.computeIfAbsent(groupCode, k -> new ArrayList<>());
                String key = user + "/" + groupCode + "/";
                if (req.has("is_top") && !req.get("is_top").isJsonNull()) {
                    if (req.get("is_top").getAsInt() == 1) pinned.add(key + code); else pinned.remove(key + code);
                }
                if (codes.remove(code)) {
                    int firstFree = 0;
                    while (firstFree < codes.size() && pinned.contains(key + codes.get(firstFree))) firstFree++;
                    codes.add(pinned.contains(key + code) ? 0 : firstFree, code);
                }
                data = new JsonObject();
                JsonArray serials = new JsonArray();
                JsonObject serial = new JsonObject();
                serial.addProperty("group_code", groupCode);
                serial.addProperty("serial_no", String.valueOf(serialNo.incrementAndGet()));
                serials.add(serial);
                data.add("serial_no", serials);
            } else if (path.endsWith("/addGroup") || path.endsWith("/updateGroup")) {
                String code = path.endsWith("/addGroup") ? "U" + serialNo.incrementAndGet() : req.get("group_code").getAsString();
                groups.computeIfAbsent(code, k -> new ArrayList<>());
                groupNames.put(user + "/" + code, req.get("group_name").getAsString());
                data.addProperty("group_code", code);
            } else if (path.endsWith("/sortStock")) {
                List<String> sorted = new ArrayList<>();
                for (JsonElement stock : req.getAsJsonArray("stock_list")) {
                    sorted.add(stock.getAsJsonObject().get("stock_code").getAsString());
                }
                String groupCode = req.get("group_code").getAsString();
                groups.put(groupCode.isEmpty() ? "GS0001" : groupCode, sorted);
            } else {
                String groupCode = req.has("group_code") && !req.get("group_code").isJsonNull()
                        ? req.get("group_code").getAsString() : "";
                boolean everywhere = groupCode.isEmpty() || (req.has("delete_all") && req.get("delete_all").getAsInt() == 1);
                List<String> deleted = new ArrayList<>();
                if (req.has("stock_list")) {
                    for (JsonElement stock : req.getAsJsonArray("stock_list")) {
                        deleted.add(stock.getAsJsonObject().get("stock_code").getAsString());
                    }
                }
                JsonArray serials = new JsonArray();
                for (Map.Entry<String, List<String>> g : groups.entrySet()) {
                    if ((everywhere || g.getKey().equals(groupCode)) && g.getValue().removeAll(deleted)) {
                        JsonObject serial = new JsonObject();
                        serial.addProperty("group_code", g.getKey());
                        serial.addProperty("serial_no", String.valueOf(serialNo.incrementAndGet()));
                        serials.add(serial);
                    }
                }
                data = new JsonObject();
                data.add("serial_no", serials);
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("result", 1);
        answer.addProperty("msg", "");
        answer.add("data", data);
        reply(exchange, 200, answer.toString());
        return true;
    }

    private static JsonObject watchListGroup(String code, String name, int id, int isSelf, int total) {
        JsonObject group = new JsonObject();
        group.addProperty("group_code", code);
        group.addProperty("group_id", id);
        group.addProperty("group_name", name);
        group.addProperty("is_self", isSelf);
        group.addProperty("stock_total", total);
        return group;
    }

    // ---- shell: the AIPO (new-stock) book that the e-IPO module adds subscriptions to -----------
    /** jybId -> the user's AIPO book account ids. */
    private final Map<String, List<Integer>> aipoAccounts = new ConcurrentHashMap<>();
    /** account id -> the purchase records added to it (the request's JSON objects). */
    private final Map<Integer, List<JsonObject>> aipoPurchases = new ConcurrentHashMap<>();

    /** Holds an AIPO book account for the user (jybId). */
    public void holdAipoAccount(String jybId, int accountId) {
        aipoAccounts.computeIfAbsent(jybId, k -> Collections.synchronizedList(new ArrayList<>())).add(accountId);
    }

    /** The stock codes of the purchase records added to the account, in order. */
    public List<String> aipoPurchases(int accountId) {
        List<String> codes = new ArrayList<>();
        for (JsonObject record : aipoPurchases.getOrDefault(accountId, Collections.emptyList())) {
            codes.add(record.get("stockCode").getAsString());
        }
        return codes;
    }

    private boolean handleAipoBook(HttpExchange exchange, String path, String body) throws IOException {
        if (path.equals("/aiporecord/account/getAccountTwo")) {
            // The accounts held for the jybId asked for.
            JsonArray data = new JsonArray();
            for (Integer id : aipoAccounts.getOrDefault(String.valueOf(query(exchange, "jybId")), Collections.emptyList())) {
                JsonObject account = new JsonObject();
                account.addProperty("id", id);
                data.add(account);
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("result", 1);
            answer.addProperty("msg", "");
            answer.add("data", data);
            reply(exchange, 200, answer.toString());
            return true;
        }
        if (path.equals("/aiporecord/account/addPurchaseRecord")) {
            // Each record goes to its accountId; a record for an account not held here is refused.
            JsonArray records = JsonParser.parseString(body).getAsJsonArray();
            int added = 0;
            for (JsonElement element : records) {
                JsonObject record = element.getAsJsonObject();
                int accountId = record.get("accountId").getAsInt();
                boolean held = aipoAccounts.values().stream().anyMatch(ids -> ids.contains(accountId));
                if (held) {
                    aipoPurchases.computeIfAbsent(accountId, k -> Collections.synchronizedList(new ArrayList<>())).add(record);
                    added++;
                }
            }
            reply(exchange, 200, added == records.size()
                    ? "{\"result\":1,\"msg\":\"\",\"data\":\"" + added + "\"}"
                    : "{\"result\":0,\"msg\":\"no such account\"}");
            return true;
        }
        return false;
    }

    private static String query(HttpExchange exchange, String name) {
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw == null) return null;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).equals(name)) {
                return URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    /**
     * The app's server configuration (ConfigLogic.configServer, read by IConfigServer_Parser): every
     * HTTP service at this server, the socket lists (RDS real, delayed and full-tick, US-delay, CDS,
     * ODS) at the socket stand-ins on this machine, as "ip" host:port with a name; its region type (country) is
     * "other", the app's type for sites outside the mainland, which these are.
     */
    private static JsonObject servers() {
        String http = "http://127.0.0.1:" + PORT;
        JsonObject data = new JsonObject();
        data.addProperty("clientIp", "127.0.0.1");
        data.addProperty("country", "other");
        data.addProperty("rds_server", "127.0.0.1:" + MarketRdsStandInServer.PORT);
        for (String key : new String[]{"news_server", "main_server", "f10_server", "pay_server", "price_server",
                "cloud_api_server", "statistics", "SSL_Service", "Push_Service", "Member_Service", "Cloud_Service",
                "h5_server", "cloudh5_server", "final_cloudh5_server", "jyq_server", "tradingring_server"}) {
            data.addProperty(key, http);
        }
        String[][] lists = {{"rdstcp_server", "" + MarketRdsStandInServer.PORT}, {"rdstcp_delay_server", "" + MarketRdsStandInServer.PORT},
                {"rdstcp_full_tick_server", "" + MarketRdsStandInServer.PORT}, {"rdsdelay_usdelay_server", "" + MarketRdsStandInServer.PORT},
                {"rdstcp_usdelay_server", "" + MarketRdsStandInServer.PORT}, {"cds_server", "" + CryptoCdsStandInServer.PORT},
                {"odstcp_server", "" + OptionOdsStandInServer.PORT}, {"odsdelay_server", "" + OptionOdsStandInServer.PORT}};
        for (String[] l : lists) {
            JsonArray list = new JsonArray();
            JsonObject site = new JsonObject();
            site.addProperty("ip", "127.0.0.1:" + l[1]);
            site.addProperty("name", "Local");
            list.add(site);
            data.add(l[0], list);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("result", 1);
        answer.addProperty("msg", "");
        answer.add("data", data);
        return answer;
    }

    static void reply(HttpExchange exchange, int status, String json) throws IOException {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    // ---- stock-detail: the single-stock page's requests -----------------------------------------

    /** stock-detail: the quote socket stand-in whose stocks the K-line path answers from. */
    private volatile MarketRdsStandInServer quotes;

    public void useQuotes(MarketRdsStandInServer quotes) {
        this.quotes = quotes;
    }

    /**
     * /jybapp/price/stock/kline ?code=&type=: the K-line of the stock held by the quote socket
     * stand-in given to useQuotes, bars under data.<day|week|month> (data.list for minutes); result 0 when none.
     */
    // stock-detail: a stock's news (/jybapp/news/stock/StockNews), held per stock code, newest first.
    private final Map<String, List<JsonObject>> stockNews = new ConcurrentHashMap<>();

    /** Holds one news item of a stock (code with its market prefix, e.g. "E09988"). */
    public void holdStockNews(String code, String nid, String title, String time, String source) {
        JsonObject item = new JsonObject();
        item.addProperty("nid", nid);
        item.addProperty("title", title);
        item.addProperty("time", time);
        item.addProperty("source", source);
        item.addProperty("isTop", 0);
        stockNews.computeIfAbsent(code, c -> Collections.synchronizedList(new ArrayList<>())).add(0, item);
    }

    /**
     * stock-detail: the quote tab's reminder bar asks for the stock's front-page news title
     * (GET /jybapp/news/toubaotop_news, stockcode): the newest of the stock's held news (holdStockNews), an empty
     * list when it holds none.
     */
    private boolean topNews(HttpExchange exchange) throws IOException {
        List<JsonObject> held = stockNews.getOrDefault(String.valueOf(query(exchange, "stockcode")), List.of());
        JsonArray list = new JsonArray();
        synchronized (held) {
            if (!held.isEmpty()) list.add(held.get(0).deepCopy());
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        reply(exchange, 200, "{\"result\":1,\"msg\":\"\",\"data\":" + data + "}");
        return true;
    }

    /** A stock's F10 groups, by "gd" (shareholders), "cw" (finance) or "jj" (profile), then by code. */
    private final Map<String, Map<String, JsonArray>> f10Groups = new ConcurrentHashMap<>();

    /**
     * Adds a row to the stock's F10 summary (kind "gd", "cw" or "jj") in the group (made with the date
     * the first time): fields are name/value pairs, e.g. "key", "zgb", "value", "1000000", or for
     * the float shareholders ("lt10") "gd", holder, "zb", share, "bd", change.
     */
    public void holdF10Row(String kind, String code, String groupId, String date, String... fields) {
        JsonArray groups = f10Groups.computeIfAbsent(kind, k -> new ConcurrentHashMap<>())
                .computeIfAbsent(code, c -> new JsonArray());
        synchronized (groups) {
            JsonObject group = null;
            for (JsonElement g : groups) {
                if (g.getAsJsonObject().get("groupId").getAsString().equals(groupId)) group = g.getAsJsonObject();
            }
            if (group == null) {
                group = new JsonObject();
                group.addProperty("groupId", groupId);
                group.addProperty("groupTitle", groupId);
                group.addProperty("date", date);
                group.add("eles", new JsonArray());
                groups.add(group);
            }
            JsonObject row = new JsonObject();
            for (int i = 0; i + 1 < fields.length; i += 2) row.addProperty(fields[i], fields[i + 1]);
            group.getAsJsonArray("eles").add(row);
        }
    }

    /** Finance detail tables, by code and table (period): rows of a name and its values by report. */
    private final Map<String, JsonArray> financeDetails = new ConcurrentHashMap<>();

    /** Adds a row (its name, then its values, newest report first) to the stock's detail table. */
    public void holdFinanceDetailRow(String code, int period, String name, String... values) {
        JsonObject row = new JsonObject();
        row.addProperty("name1", name);
        JsonArray cells = new JsonArray();
        for (String value : values) cells.add(value);
        row.add("name2", cells);
        JsonArray rows = financeDetails.computeIfAbsent(code + "|" + period, k -> new JsonArray());
        synchronized (rows) {
            rows.add(row);
        }
    }

    /** A stock's holding changes (the profile tab's box), newest first, by code. */
    private final Map<String, JsonArray> holdingChanges = new ConcurrentHashMap<>();

    public void holdHoldingChange(String code, String holder, String kind, String amount, String date) {
        JsonObject row = new JsonObject();
        row.addProperty("name", holder);
        row.addProperty("classification", kind);
        row.addProperty("amount", amount);
        row.addProperty("date", date);
        JsonArray rows = holdingChanges.computeIfAbsent(code, k -> new JsonArray());
        synchronized (rows) {
            rows.add(row);
        }
    }

    /** A stock's board meetings on results (the finance tab's results notices), newest first, by code. */
    private final Map<String, JsonArray> boardMeetings = new ConcurrentHashMap<>();

    public void holdBoardMeeting(String code, String period, String purpose, String date) {
        JsonObject row = new JsonObject();
        row.addProperty("Period", period);
        row.addProperty("Purpose", purpose);
        row.addProperty("BMDate", date);
        JsonArray rows = boardMeetings.computeIfAbsent(code, k -> new JsonArray());
        synchronized (rows) {
            rows.add(row);
        }
    }

    /** Finance statements by code and statement (detail type): report dates (newest first), each date's kind, currency and rows. */
    private final Map<String, FinanceStatement> financeStatements = new ConcurrentHashMap<>();

    private static final class FinanceStatement {
        String currency;
        String[] dates;
        int[] kinds;
        final List<String> names = new ArrayList<>();
        final List<double[]> values = new ArrayList<>();
    }

    /**
     * A stock's statement (detail type 1 ratios, 2 income, 3 balance sheet, 4 cash flow): its
     * report dates, newest first, and each report's kind (5 annual, 2 interim), in the currency given.
     */
    public void holdFinanceStatement(String code, int detailType, String currency, String[] dates, int[] kinds) {
        FinanceStatement st = financeStatements.computeIfAbsent(code + "|" + detailType, k -> new FinanceStatement());
        synchronized (st) {
            st.currency = currency;
            st.dates = dates;
            st.kinds = kinds;
        }
    }

    /** A row of the statement: its name and its value in each report, in the order of the dates held. */
    public void holdFinanceStatementRow(String code, int detailType, String name, double... values) {
        FinanceStatement st = financeStatements.computeIfAbsent(code + "|" + detailType, k -> new FinanceStatement());
        synchronized (st) {
            st.names.add(name);
            st.values.add(values);
        }
    }

    /**
     * The statement's table for the report kind asked (-1 all, 5 annual, 1 or 2 interim): the
     * currency row, the report dates row, then each item's values (name2) and their change in %
     * against the report of the same kind a year before (name3, "--" when there is none).
     */
    private String financeStatementTable(String code, int detailType, int reportType) {
        FinanceStatement st = financeStatements.get(code + "|" + detailType);
        JsonArray rows = new JsonArray();
        if (st == null || st.dates == null) {
            return "{\"result\":1,\"msg\":\"\",\"data\":" + rows + "}";
        }
        synchronized (st) {
            List<Integer> cols = new ArrayList<>();
            for (int i = 0; i < st.dates.length; i++) {
                boolean interim = st.kinds[i] != 5;
                if (reportType == -1 || (reportType == 5 && !interim) || ((reportType == 1 || reportType == 2) && interim)) {
                    cols.add(i);
                }
            }
            JsonObject currency = new JsonObject();
            currency.addProperty("name1", "Currency");
            JsonArray cur = new JsonArray();
            cur.add(st.currency);
            currency.add("name2", cur);
            rows.add(currency);
            JsonObject dates = new JsonObject();
            dates.addProperty("name1", "Report date");
            JsonArray d = new JsonArray();
            for (int c : cols) d.add(st.dates[c]);
            dates.add("name2", d);
            rows.add(dates);
            for (int r = 0; r < st.names.size(); r++) {
                double[] v = st.values.get(r);
                JsonObject row = new JsonObject();
                row.addProperty("name1", st.names.get(r));
                JsonArray values = new JsonArray();
                JsonArray changes = new JsonArray();
                for (int c : cols) {
                    values.add(String.format(java.util.Locale.ROOT, "%.2f", v[c]));
                    int before = -1;
                    for (int k = c + 1; k < st.dates.length && before < 0; k++) {
                        if (st.kinds[k] == st.kinds[c] && st.dates[k].substring(4).equals(st.dates[c].substring(4))) before = k;
                    }
                    changes.add(before < 0 || v[before] == 0 ? "--"
                            : String.format(java.util.Locale.ROOT, "%.2f", (v[c] - v[before]) / Math.abs(v[before]) * 100));
                }
                row.add("name2", values);
                row.add("name3", changes);
                rows.add(row);
            }
        }
        return "{\"result\":1,\"msg\":\"\",\"data\":" + rows + "}";
    }

    /**
     * The finance tab's statement summary (GetFinanceDetailNew type 1): the tab numbers the
     * statements 0 income, 1 cash flow, 2 balance sheet, 3 ratios, held here under the detail
     * page's numbers 2, 4, 3, 1. One object per report of the kind asked (newest first): its date,
     * currency, bank flag "0", and each held row by its name (the summary's field names) with its
     * change against the report of the same kind a year before (name + "ChangePercent", "--" when none).
     */
    private String financeSummary(String code, int financeType, int reportType) {
        int[] detailOf = {2, 4, 3, 1};
        JsonArray reports = new JsonArray();
        FinanceStatement st = financeType >= 0 && financeType < 4 ? financeStatements.get(code + "|" + detailOf[financeType]) : null;
        if (st != null && st.dates != null) {
            synchronized (st) {
                for (int c = 0; c < st.dates.length; c++) {
                    boolean interim = st.kinds[c] != 5;
                    if (!(reportType == -1 || (reportType == 5 && !interim) || ((reportType == 1 || reportType == 2) && interim))) continue;
                    JsonObject report = new JsonObject();
                    report.addProperty("YearEnd", st.dates[c]);
                    report.addProperty("ReportCurrencyName", st.currency);
                    report.addProperty("IsBank", "0");
                    for (int r = 0; r < st.names.size(); r++) {
                        double[] v = st.values.get(r);
                        int before = -1;
                        for (int k = c + 1; k < st.dates.length && before < 0; k++) {
                            if (st.kinds[k] == st.kinds[c] && st.dates[k].substring(4).equals(st.dates[c].substring(4))) before = k;
                        }
                        report.addProperty(st.names.get(r), String.format(java.util.Locale.ROOT, "%.2f", v[c]));
                        report.addProperty(st.names.get(r) + "ChangePercent", before < 0 || v[before] == 0 ? "--"
                                : String.format(java.util.Locale.ROOT, "%.2f", (v[c] - v[before]) / Math.abs(v[before]) * 100));
                    }
                    reports.add(report);
                }
            }
        }
        return "{\"result\":1,\"msg\":\"\",\"data\":" + reports + "}";
    }

    /** Revenue breakdowns by code: "cp" (by business) or "dq" (by region), each period's rows (name, revenue, share %). */
    private final Map<String, Map<String, JsonArray>> revenueComponents = new ConcurrentHashMap<>();

    /** A row of the stock's revenue breakdown (kind "cp" by business, "dq" by region) for the reporting period. */
    public void holdRevenueComponent(String code, String kind, String period, String name, double revenue, double share, String currency) {
        JsonArray periods = revenueComponents.computeIfAbsent(code, k -> new ConcurrentHashMap<>()).computeIfAbsent(kind, k -> new JsonArray());
        synchronized (periods) {
            JsonObject at = null;
            for (int i = 0; i < periods.size(); i++) {
                if (periods.get(i).getAsJsonObject().get("ReportingPeriod").getAsString().equals(period)) at = periods.get(i).getAsJsonObject();
            }
            if (at == null) {
                at = new JsonObject();
                at.addProperty("ReportingPeriod", period);
                at.add("list", new JsonArray());
                periods.add(at);
            }
            JsonObject row = new JsonObject();
            row.addProperty("Name", name);
            row.addProperty("Revenue", String.format(java.util.Locale.ROOT, "%.2f", revenue));
            row.addProperty("Proportion", String.format(java.util.Locale.ROOT, "%.2f", share));
            row.addProperty("CurrencyType", currency);
            at.getAsJsonArray("list").add(row);
        }
    }

    /** Results forecasts by code: each a reporting period with its revenue and net profit limits. */
    private final Map<String, JsonArray> earningTrends = new ConcurrentHashMap<>();

    /** A results forecast of the stock: its period and currency, revenue and net profit floor/ceiling with their changes in %. */
    public void holdEarningTrend(String code, String period, String currency, double revenueFloor, double revenueCeiling,
                                 double revenueFloorPercent, double revenueCeilingPercent, double netFloor, double netCeiling,
                                 double netFloorPercent, double netCeilingPercent) {
        JsonObject item = new JsonObject();
        item.addProperty("stockCode", code);
        item.addProperty("reportingPeriod", period);
        item.addProperty("currency", currency);
        item.addProperty("revenueFloor", revenueFloor);
        item.addProperty("revenueCeiling", revenueCeiling);
        item.addProperty("revenueFloorPercent", revenueFloorPercent);
        item.addProperty("revenueCeilingPercent", revenueCeilingPercent);
        item.addProperty("netFloor", netFloor);
        item.addProperty("netCeiling", netCeiling);
        item.addProperty("netFloorPercent", netFloorPercent);
        item.addProperty("netCeilingPercent", netCeilingPercent);
        JsonArray held = earningTrends.computeIfAbsent(code, k -> new JsonArray());
        synchronized (held) {
            held.add(item);
        }
    }

    /** US earnings-per-share forecasts by code, one per fiscal quarter in the order held (newest first). */
    private final Map<String, JsonArray> epsForecasts = new ConcurrentHashMap<>();

    /** A fiscal quarter's EPS forecast and reported EPS (null when not held: its flag is then 0). */
    public void holdEpsForecast(String code, String quarter, Double forecast, Double eps, String currency) {
        JsonObject item = new JsonObject();
        item.addProperty("fiscalQuarterEnding", quarter);
        item.addProperty("epsForecast", forecast == null ? 0 : forecast);
        item.addProperty("isEpsForecast", forecast == null ? 0 : 1);
        item.addProperty("eps", eps == null ? 0 : eps);
        item.addProperty("isEPS", eps == null ? 0 : 1);
        item.addProperty("ReportCurrency", currency);
        JsonArray held = epsForecasts.computeIfAbsent(code, k -> new JsonArray());
        synchronized (held) {
            held.add(item);
        }
    }

    private boolean handleStockDetail(HttpExchange exchange, String path, String body) throws IOException {
        // holding changes {code, posright, size}: page posright (from 1) of size of the changes held
        // for the code (the profile tab asks for page 1, SHChangeActivity pages on)
        if (path.equals("/jybapp/price/stock/gettransactiondetails")) {
            JsonObject req = JsonParser.parseString(body).getAsJsonObject();
            JsonArray held = holdingChanges.getOrDefault(req.get("code").getAsString(), new JsonArray());
            int size = parseIntOr(req.get("size").getAsString(), 10);
            int from = Math.max(0, parseIntOr(req.get("posright").getAsString(), 1) - 1) * size;
            JsonArray list = new JsonArray();
            synchronized (held) {
                for (int i = from; i < Math.min(from + size, held.size()); i++) list.add(held.get(i));
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            reply(exchange, 200, "{\"result\":1,\"msg\":\"\",\"data\":" + data + "}");
            return true;
        }
        // results notices ?code=&pageIndex=&pageSize=: page pageIndex (from 1) of the meetings held for the code
        if (path.equals("/jybapp/F10Service/GetFinanceBoardMeetingNotifications")) {
            JsonArray held = boardMeetings.getOrDefault(String.valueOf(query(exchange, "code")), new JsonArray());
            int size = Math.max(1, parseIntOr(query(exchange, "pageSize"), 20));
            int from = (Math.max(1, parseIntOr(query(exchange, "pageIndex"), 1)) - 1) * size;
            JsonArray list = new JsonArray();
            synchronized (held) {
                for (int i = from; i < Math.min(from + size, held.size()); i++) list.add(held.get(i));
            }
            reply(exchange, 200, "{\"result\":1,\"msg\":\"\",\"data\":" + list + "}");
            return true;
        }
        // statements table {code, pageIndex, type, pageSize, period, content}: the page sends the
        // statement (detail type) under pageIndex and the report kind under pageSize (the view
        // model's parameter order)
        if (path.equals("/jybapp/F10Service/GetFinanceDetailNew")) {
            JsonObject req = JsonParser.parseString(body).getAsJsonObject();
            if (req.has("type") && req.get("type").getAsInt() == 1) { // the finance tab's summary
                reply(exchange, 200, financeSummary(req.get("code").getAsString(), req.get("pageIndex").getAsInt(), req.get("pageSize").getAsInt()));
                return true;
            }
            reply(exchange, 200, financeStatementTable(req.get("code").getAsString(), req.get("pageIndex").getAsInt(), req.get("pageSize").getAsInt()));
            return true;
        }
        // revenue breakdown ?code=: the business ("cp") and region ("dq") periods held for the code
        if (path.equals("/jybapp/F10Service/GetFinanceRevenueComponent")) {
            Map<String, JsonArray> held = revenueComponents.getOrDefault(String.valueOf(query(exchange, "code")), Collections.emptyMap());
            JsonObject data = new JsonObject();
            for (String kind : new String[]{"cp", "dq"}) {
                JsonArray periods = held.getOrDefault(kind, new JsonArray());
                synchronized (periods) {
                    data.add(kind, periods.deepCopy());
                }
            }
            reply(exchange, 200, "{\"result\":1,\"msg\":\"\",\"data\":" + data + "}");
            return true;
        }
        // EPS forecasts ?code=&pageIndex=&pageSize=: page pageIndex (from 1) of the quarters held for the code
        if (path.equals("/jybapp/F10Service/GetFinanceEPSForecast")) {
            JsonArray held = epsForecasts.getOrDefault(String.valueOf(query(exchange, "code")), new JsonArray());
            int size = Math.max(1, parseIntOr(query(exchange, "pageSize"), 30));
            int from = (Math.max(1, parseIntOr(query(exchange, "pageIndex"), 1)) - 1) * size;
            JsonArray list = new JsonArray();
            synchronized (held) {
                for (int i = from; i < Math.min(from + size, held.size()); i++) list.add(held.get(i));
            }
            reply(exchange, 200, "{\"result\":1,\"msg\":\"\",\"data\":" + list + "}");
            return true;
        }
        // results forecasts {stockCode}: the forecasts held for the stock
        if (path.equals("/jybapp/f10/stockEarningTrend")) {
            JsonObject req = JsonParser.parseString(body).getAsJsonObject();
            JsonArray held = earningTrends.getOrDefault(req.has("stockCode") ? req.get("stockCode").getAsString() : "", new JsonArray());
            JsonObject data = new JsonObject();
            synchronized (held) {
                data.add("list", held.deepCopy());
            }
            reply(exchange, 200, "{\"result\":1,\"msg\":\"\",\"data\":" + data + "}");
            return true;
        }
        // finance detail {code, period, content}: the table held for the code and period
        if (path.equals("/jybapp/F10Service/FinanceDetail")) {
            JsonObject req = JsonParser.parseString(body).getAsJsonObject();
            JsonArray held = financeDetails.getOrDefault(req.get("code").getAsString() + "|" + req.get("period").getAsInt(), new JsonArray());
            JsonArray rows;
            synchronized (held) {
                rows = held.deepCopy();
            }
            reply(exchange, 200, "{\"result\":1,\"msg\":\"\",\"data\":" + rows + "}");
            return true;
        }
        // F10 summaries ?code=: the groups held for the stock, none for another code
        if (path.equals("/jybapp/f10/gd/brief") || path.equals("/jybapp/f10/cw/brief") || path.equals("/jybapp/f10/jj/content")) {
            Map<String, JsonArray> byCode = f10Groups.getOrDefault(path.substring(12, 14), Collections.emptyMap());
            JsonArray groups = byCode.getOrDefault(String.valueOf(query(exchange, "code")), new JsonArray());
            JsonObject data = new JsonObject();
            synchronized (groups) {
                data.add("groups", groups.deepCopy());
            }
            data.addProperty("rc", "CNY");
            reply(exchange, 200, "{\"result\":1,\"msg\":\"\",\"data\":" + data + "}");
            return true;
        }
        if (path.equals("/jybapp/news/toubaotop_news")) return topNews(exchange);
        // a stock with no held news here is left to the new-stock stand-in (IpoStandIn)
        if (path.equals("/jybapp/news/stock/StockNews") && stockNews.containsKey(String.valueOf(query(exchange, "stockcode")))) {
            List<JsonObject> held = stockNews.get(String.valueOf(query(exchange, "stockcode")));
            int pageSize = Math.max(1, parseIntOr(query(exchange, "pagesize"), 20));
            int from = (Math.max(1, parseIntOr(query(exchange, "pageindex"), 1)) - 1) * pageSize;
            JsonArray list = new JsonArray();
            for (int i = from; i < Math.min(held.size(), from + pageSize); i++) {
                list.add(held.get(i));
            }
            JsonObject page = new JsonObject();
            page.add("list", list);
            reply(exchange, 200, page.toString());
            return true;
        }
        if (!path.equals("/jybapp/price/stock/kline")) {
            return false;
        }
        String code = query(exchange, "code");
        String type = query(exchange, "type");
        JsonObject stext = quotes == null || code == null ? null : quotes.kline(code, type);
        if (stext == null || stext.get("result").getAsInt() != 1) {
            reply(exchange, 200, "{\"result\":0,\"msg\":\"no such stock\"}");
            return true;
        }
        reply(exchange, 200, stext.toString());
        return true;
    }

    // ---- quotes-more: the ARK positions (ARKStockHoldFenJieActivity) ----------------------------

    /**
     * quotes-more: the ARK funds' combined holdings by trade day ("yyyy-MM-dd", newest first):
     * code, name, ticker, market value (US$), the fund holding it and its shares. A stock's position follows its weight in that
     * day's holdings: 5% or more core ("1"), 2% or more main ("2"), else observe ("3").
     */
    private static final Object[][][] ARK_HOLDINGS = {
            {{"2026-12-14"}, {"NTSLA", "Tesla", "TSLA", 1.62e9, "ARKK", 4.2e6}, {"NCOIN", "Coinbase", "COIN", 1.15e9, "ARKK", 3.9e6},
                    {"NROKU", "Roku", "ROKU", 0.82e9, "ARKK", 9.6e6}, {"NPLTR", "Palantir", "PLTR", 0.61e9, "ARKW", 4.8e6},
                    {"NCRSP", "CRISPR Therapeutics", "CRSP", 0.44e9, "ARKG", 8.1e6}, {"NSHOP", "Shopify", "SHOP", 0.41e9, "ARKF", 3.5e6},
                    {"NPATH", "UiPath", "PATH", 0.33e9, "ARKW", 25.4e6}, {"NDKNG", "DraftKings", "DKNG", 0.30e9, "ARKF", 7.9e6},
                    {"NTWLO", "Twilio", "TWLO", 0.21e9, "ARKW", 1.9e6}, {"NBEAM", "Beam Therapeutics", "BEAM", 0.14e9, "ARKG", 5.6e6},
                    {"NTXG", "10x Genomics", "TXG", 0.09e9, "ARKG", 6.2e6}, {"NPACB", "Pacific Biosciences", "PACB", 0.06e9, "ARKG", 30.0e6}},
            {{"2026-12-11"}, {"NTSLA", "Tesla", "TSLA", 1.55e9, "ARKK", 4.1e6}, {"NCOIN", "Coinbase", "COIN", 1.20e9, "ARKK", 4.0e6},
                    {"NROKU", "Roku", "ROKU", 0.79e9, "ARKK", 9.5e6}, {"NPLTR", "Palantir", "PLTR", 0.58e9, "ARKW", 4.7e6},
                    {"NCRSP", "CRISPR Therapeutics", "CRSP", 0.47e9, "ARKG", 8.4e6}, {"NSHOP", "Shopify", "SHOP", 0.36e9, "ARKF", 3.2e6},
                    {"NPATH", "UiPath", "PATH", 0.35e9, "ARKW", 26.0e6}, {"NTWLO", "Twilio", "TWLO", 0.20e9, "ARKW", 1.8e6},
                    {"NBEAM", "Beam Therapeutics", "BEAM", 0.15e9, "ARKG", 5.9e6}, {"NTXG", "10x Genomics", "TXG", 0.10e9, "ARKG", 6.5e6},
                    {"NZM", "Zoom Video", "ZM", 0.12e9, "ARKW", 1.7e6}},
    };

    /** quotes-more: each user's ARK subscriptions (user id -> stock code -> subscribe date "yyyy-MM-dd"). */
    private final Map<String, Map<String, String>> arkSubscriptions = new ConcurrentHashMap<>();

    /** Subscribes [userId] to the ARK funds' trades in [code] (the app's code, "NTSLA") since [date]. */
    public void holdArkSubscription(String userId, String code, String date) {
        arkSubscriptions.computeIfAbsent(userId, k -> new ConcurrentHashMap<>()).put(code, date);
    }

    /** A stock's row in the newest day's holdings ([day index][row]), or null when not held. */
    private static Object[] arkHolding(int day, String code) {
        for (int i = 1; i < ARK_HOLDINGS[day].length; i++) {
            if (ARK_HOLDINGS[day][i][0].equals(code)) return ARK_HOLDINGS[day][i];
        }
        return null;
    }

    /**
     * The user's ARK subscriptions with the funds' last move in each stock (newest day against the
     * day before: shares bought or sold, the newest value and its share of the holdings), the same
     * by stock code alone (/getUserSubscribe), and subscribing (event 0) or cancelling (event 1)
     * one (data 1 once done); false for other paths.
     */
    private boolean handleArkSubscriptions(HttpExchange exchange, String path) throws IOException {
        if (path.equals("/member/subscribe/userSubscribe")) {
            String user = String.valueOf(query(exchange, "userId"));
            String code = query(exchange, "stockCode");
            if (code == null || code.isEmpty()) {
                reply(exchange, 200, "{\"result\":0,\"msg\":\"no stock\",\"data\":0}");
                return true;
            }
            if ("1".equals(query(exchange, "event"))) {
                arkSubscriptions.getOrDefault(user, new ConcurrentHashMap<>()).remove(code);
            } else {
                holdArkSubscription(user, code, (String) ARK_HOLDINGS[0][0][0]);
            }
            reply(exchange, 200, "{\"result\":1,\"msg\":\"\",\"data\":1}");
            return true;
        }
        if (path.equals("/member/subscribe/getUserSubscribe")) {
            // the user's subscriptions by stock code (the ARK section looks for its stock among them)
            JsonArray codes = new JsonArray();
            for (String code : arkSubscriptions.getOrDefault(String.valueOf(query(exchange, "userId")), Collections.emptyMap()).keySet()) {
                JsonObject row = new JsonObject();
                row.addProperty("stockCode", code);
                codes.add(row);
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("result", 1);
            answer.add("data", codes);
            reply(exchange, 200, answer.toString());
            return true;
        }
        if (!path.equals("/member/subscribe/getUserSubscribeList")) return false;
        String user = String.valueOf(query(exchange, "userId"));
        double total = 0;
        for (int i = 1; i < ARK_HOLDINGS[0].length; i++) total += (Double) ARK_HOLDINGS[0][i][3];
        JsonArray rows = new JsonArray();
        for (Map.Entry<String, String> sub : arkSubscriptions.getOrDefault(user, Collections.emptyMap()).entrySet()) {
            Object[] now = arkHolding(0, sub.getKey());
            Object[] before = arkHolding(1, sub.getKey());
            Object[] known = now != null ? now : before;
            JsonObject row = new JsonObject();
            row.addProperty("jybStockCode", sub.getKey());
            row.addProperty("subscribeDate", sub.getValue());
            row.addProperty("isSubscribe", true);
            if (known != null) {
                double shares = now == null ? 0 : (Double) now[5];
                double change = shares - (before == null ? 0 : (Double) before[5]);
                double value = now == null ? 0 : (Double) now[3];
                row.addProperty("stockCode", (String) known[2]);
                row.addProperty("stockName", (String) known[1]);
                row.addProperty("stockNameEn", (String) known[1]);
                row.addProperty("value", String.format(java.util.Locale.ROOT, "%.0f", value));
                row.addProperty("proportion", String.format(java.util.Locale.ROOT, "%.2f", value / total * 100));
                row.addProperty("direction", change > 0 ? "buy" : change < 0 ? "sell" : "");
                row.addProperty("shares", String.format(java.util.Locale.ROOT, "%.0f", Math.abs(change)));
            }
            rows.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("arkUserSubscribeVos", rows);
        data.addProperty("uid", user);
        data.addProperty("updateDate", (String) ARK_HOLDINGS[0][0][0]);
        JsonObject answer = new JsonObject();
        answer.addProperty("result", 1);
        answer.add("data", data);
        reply(exchange, 200, answer.toString());
        return true;
    }

    private static String arkPositionOf(double weightPercent) {
        return weightPercent >= 5 ? "1" : weightPercent >= 2 ? "2" : "3";
    }

    /** Answers the ARK trade days, a position's holdings on a day and the day's breakdowns by position and by fund; false for other paths. */
    private boolean handleArk(HttpExchange exchange, String path) throws IOException {
        if (path.equals("/arkTracking/ark/getArkTradeDay")) {
            JsonArray days = new JsonArray();
            for (Object[][] day : ARK_HOLDINGS) days.add((String) day[0][0]);
            JsonObject data = new JsonObject();
            data.add("arkTradeDays", days);
            JsonObject answer = new JsonObject();
            answer.addProperty("result", 1);
            answer.add("data", data);
            reply(exchange, 200, answer.toString());
            return true;
        }
        boolean byPosition = path.equals("/arkTracking/ark/getArkResolvePositionList");
        boolean byFund = path.equals("/arkTracking/ark/getArkResolveFunList");
        if (!path.equals("/arkTracking/ark/GetArkPosition") && !byPosition && !byFund) return false;
        // date "yyyyMMdd" (empty: the newest day), position "1".."3"
        String date = query(exchange, "date");
        String position = query(exchange, "position");
        Object[][] day = null;
        for (Object[][] d : ARK_HOLDINGS) {
            if (date == null || date.isEmpty() || ((String) d[0][0]).replace("-", "").equals(date)) {
                day = d;
                break;
            }
        }
        if (day == null) {
            reply(exchange, 200, "{\"result\":0,\"msg\":\"no holdings on " + date + "\"}");
            return true;
        }
        if (byFund) {
            // the funds' shares of the day's holdings: value, percent and shares held, biggest first
            double dayTotal = 0;
            Map<String, double[]> funds = new java.util.LinkedHashMap<>();
            for (int i = 1; i < day.length; i++) {
                dayTotal += (Double) day[i][3];
                double[] f = funds.computeIfAbsent((String) day[i][4], k -> new double[2]);
                f[0] += (Double) day[i][3];
                f[1] += (Double) day[i][5];
            }
            List<Map.Entry<String, double[]>> sorted = new ArrayList<>(funds.entrySet());
            sorted.sort((x, y) -> Double.compare(y.getValue()[0], x.getValue()[0]));
            JsonArray fundRows = new JsonArray();
            for (Map.Entry<String, double[]> f : sorted) {
                JsonObject row = new JsonObject();
                row.addProperty("fundName", f.getKey());
                row.addProperty("fundValue", String.format(java.util.Locale.ROOT, "%.0f", f.getValue()[0]));
                row.addProperty("fundValuePercent", Math.round(f.getValue()[0] / dayTotal * 10000) / 100f);
                row.addProperty("volume", (long) f.getValue()[1]);
                fundRows.add(row);
            }
            JsonObject data = new JsonObject();
            data.add("arkResolveFundListVos", fundRows);
            data.addProperty("fundValueTotal", String.format(java.util.Locale.ROOT, "%.0f", dayTotal));
            data.add("holdingsCbmnVos", new JsonArray());
            data.addProperty("position", "");
            data.addProperty("positionValueTotal", String.format(java.util.Locale.ROOT, "%.0f", dayTotal));
            data.addProperty("tradeDate", ((String) day[0][0]).replace("-", ""));
            data.addProperty("updateDate", ((String) ARK_HOLDINGS[0][0][0]).replace("-", ""));
            JsonObject answer = new JsonObject();
            answer.addProperty("result", 1);
            answer.add("data", data);
            reply(exchange, 200, answer.toString());
            return true;
        }
        double total = 0;
        for (int i = 1; i < day.length; i++) total += (Double) day[i][3];
        String[] positions = {"1", "2", "3"};
        double[] positionValues = new double[3];
        int[] positionCounts = new int[3];
        for (int i = 1; i < day.length; i++) {
            int p = Integer.parseInt(arkPositionOf((Double) day[i][3] / total * 100)) - 1;
            positionValues[p] += (Double) day[i][3];
            positionCounts[p]++;
        }
        int asked = java.util.Arrays.asList(positions).indexOf(position);
        JsonArray stocks = new JsonArray();
        for (int i = 1; i < day.length; i++) {
            double value = (Double) day[i][3];
            if (asked < 0 || !arkPositionOf(value / total * 100).equals(position)) continue;
            JsonObject row = new JsonObject();
            row.addProperty("code", (String) day[i][0]);
            row.addProperty("name", (String) day[i][1]);
            row.addProperty("ticker", (String) day[i][2]);
            row.addProperty("value", String.format(java.util.Locale.ROOT, "%.0f", value));
            row.addProperty("percentArk", String.format(java.util.Locale.ROOT, "%.2f", value / total * 100));
            row.addProperty("percentPosition", String.format(java.util.Locale.ROOT, "%.2f", value / positionValues[asked] * 100));
            stocks.add(row);
        }
        JsonArray summaries = new JsonArray();
        for (int p = 0; p < 3; p++) {
            JsonObject row = new JsonObject();
            row.addProperty("position", positions[p]);
            row.addProperty("count", String.valueOf(positionCounts[p]));
            row.addProperty("value", String.format(java.util.Locale.ROOT, "%.0f", positionValues[p]));
            row.addProperty("percent", String.format(java.util.Locale.ROOT, "%.2f", positionValues[p] / total * 100));
            summaries.add(row);
        }
        String tradeDate = ((String) day[0][0]).replace("-", "");
        JsonObject data = new JsonObject();
        data.add("holdingsCbmnVos", stocks);
        data.addProperty("position", position == null ? "" : position);
        data.add("positionSummaryVos", summaries);
        // the breakdown by position centres on the day's total, a position's page on the position's value
        data.addProperty("positionValueTotal", String.format(java.util.Locale.ROOT, "%.0f", byPosition ? total : asked < 0 ? 0 : positionValues[asked]));
        data.addProperty("tradeDate", tradeDate);
        data.addProperty("updateDate", ((String) ARK_HOLDINGS[0][0][0]).replace("-", ""));
        data.add("arkResolveFundListVos", new JsonArray());
        data.addProperty("fundValueTotal", String.format(java.util.Locale.ROOT, "%.0f", total));
        JsonObject answer = new JsonObject();
        answer.addProperty("result", 1);
        answer.add("data", data);
        reply(exchange, 200, answer.toString());
        return true;
    }

    // ---- quotes-more: the ARK main tab (ARKMainFragment) ---------------------------------------

    /**
     * The ARK main tab's requests, from ARK_HOLDINGS: the funds (/GetArkFundList: each fund holding
     * a stock on the newest day), the home page (/getArkHomePage: the newest day, its holdings'
     * value and stock count), and per period of 1, 5, 10, 20 and 60 trade days the holding changes
     * (/getArkHoldingChange) and the trades (/GetArkTradeSummary) of a fund ("fund", COMBINED for
     * all): each stock held on the newest day or the period's first day (the oldest day held when
     * the period reaches further back), its value and shares then and now; and the new positions
     * (/GetArkBuildingList) and sold-out stocks (/GetArkCleaningList) of the newest day against
     * the day before; false for other paths.
     */
    private boolean handleArkMain(HttpExchange exchange, String path, String requestBody) throws IOException {
        Object[][] now = ARK_HOLDINGS[0];
        JsonObject answer = new JsonObject();
        answer.addProperty("result", 1);
        answer.addProperty("msg", "");
        if (path.equals("/arkTracking/ark/GetArkFundList")) {
            java.util.Set<String> funds = new java.util.LinkedHashSet<>();
            for (int i = 1; i < now.length; i++) funds.add((String) now[i][4]);
            JsonArray rows = new JsonArray();
            for (String fund : funds) {
                JsonObject row = new JsonObject();
                row.addProperty("ticker", fund);
                rows.add(row);
            }
            answer.add("data", rows);
        } else if (path.equals("/arkTracking/ark/getArkHomePage")) {
            double total = 0;
            for (int i = 1; i < now.length; i++) total += (Double) now[i][3];
            JsonObject data = new JsonObject();
            data.addProperty("date", (String) now[0][0]);
            data.addProperty("updateDate", now[0][0] + " 00:00:00");
            data.addProperty("value", String.format(java.util.Locale.ROOT, "%.0f", total));
            data.addProperty("shares", String.valueOf(now.length - 1));
            answer.add("data", data);
        } else if (path.equals("/arkTracking/ark/GetArkBuildingList") || path.equals("/arkTracking/ark/GetArkCleaningList")) {
            // the stocks held on the newest day and not the day before (built), or the other way
            // round (cleared), of a fund ("code", empty for all); value, shares and price of the
            // day they were held
            boolean built = path.endsWith("GetArkBuildingList");
            String fund = query(exchange, "code");
            Object[][] held = built ? now : ARK_HOLDINGS[1];
            Object[][] other = built ? ARK_HOLDINGS[1] : now;
            JsonArray rows = new JsonArray();
            for (int i = 1; i < held.length; i++) {
                Object[] r = held[i];
                if (arkRow(other, (String) r[0]) != null || !(fund == null || fund.isEmpty() || fund.equals(r[4]))) continue;
                JsonObject row = new JsonObject();
                row.addProperty("code", (String) r[0]);
                row.addProperty("name", (String) r[1]);
                row.addProperty("date", (String) (built ? now : ARK_HOLDINGS[1])[0][0]);
                row.addProperty("value", String.format(java.util.Locale.ROOT, "%.0f", (Double) r[3]));
                row.addProperty("volume", String.format(java.util.Locale.ROOT, "%.0f", (Double) r[5]));
                row.addProperty("price", String.format(java.util.Locale.ROOT, "%.2f", (Double) r[3] / (Double) r[5]));
                rows.add(row);
            }
            JsonObject data = new JsonObject();
            data.add("buildpostnVos", rows);
            answer.add("data", data);
        } else if (path.equals("/arkTracking/ark/getArkHoldingChange") || path.equals("/arkTracking/ark/GetArkTradeSummary")) {
            boolean trades = path.endsWith("GetArkTradeSummary");
            String fund = query(exchange, "fund");
            boolean all = fund == null || fund.isEmpty() || "COMBINED".equals(fund);
            JsonArray periods = new JsonArray();
            for (int span : new int[] {1, 5, 10, 20, 60}) {
                Object[][] then = ARK_HOLDINGS[Math.min(span, ARK_HOLDINGS.length - 1)];
                java.util.Set<String> codes = new java.util.LinkedHashSet<>();
                for (Object[][] d : new Object[][][] {now, then}) {
                    for (int i = 1; i < d.length; i++) if (all || fund.equals(d[i][4])) codes.add((String) d[i][0]);
                }
                JsonArray changes = new JsonArray();
                JsonArray buys = new JsonArray();
                JsonArray sells = new JsonArray();
                for (String code : codes) {
                    Object[] a = arkRow(now, code);
                    Object[] b = arkRow(then, code);
                    Object[] known = a != null ? a : b;
                    double sharesNow = a == null ? 0 : (Double) a[5];
                    double sharesThen = b == null ? 0 : (Double) b[5];
                    double priceNow = a == null ? 0 : (Double) a[3] / sharesNow;
                    double priceThen = b == null ? 0 : (Double) b[3] / sharesThen;
                    String priceChange = a != null && b != null
                            ? String.format(java.util.Locale.ROOT, "%.2f", (priceNow - priceThen) / priceThen * 100) : "";
                    JsonObject row = new JsonObject();
                    row.addProperty("code", code);
                    row.addProperty("name", (String) known[1]);
                    if (trades) {
                        if (sharesNow == sharesThen) continue;
                        double traded = Math.abs(sharesNow - sharesThen) * (a != null ? priceNow : priceThen);
                        row.addProperty("value", String.format(java.util.Locale.ROOT, "%.0f", traded));
                        row.addProperty("times", "1");
                        row.addProperty("priceChangePercent", priceChange);
                        (sharesNow > sharesThen ? buys : sells).add(row);
                    } else {
                        double valueNow = a == null ? 0 : (Double) a[3];
                        double valueThen = b == null ? 0 : (Double) b[3];
                        row.addProperty("valueChange", String.format(java.util.Locale.ROOT, "%.0f", valueNow - valueThen));
                        row.addProperty("percentChange", b == null ? "" : String.format(java.util.Locale.ROOT, "%.2f", (sharesNow - sharesThen) / sharesThen * 100));
                        row.addProperty("shareChange", b == null ? "build" : a == null ? "clear"
                                : sharesNow > sharesThen ? "add" : sharesNow < sharesThen ? "reduce" : "");
                        row.addProperty("priceChange", priceChange);
                        changes.add(row);
                    }
                }
                JsonObject period = new JsonObject();
                period.addProperty("daySpan", String.valueOf(span));
                if (trades) {
                    period.add("buys", buys);
                    period.add("sells", sells);
                } else {
                    period.add("holdChanges", changes);
                }
                periods.add(period);
            }
            JsonObject data = new JsonObject();
            data.addProperty("tradeDate", (String) now[0][0]);
            data.add(trades ? "arkTradeSummaryVoList" : "arkHoldingChangeVos", periods);
            answer.add("data", data);
        } else if (path.equals("/arkTracking/ark/GetArkTradeList")) {
            // the daily trades: a trade day's ("date" yyyyMMdd, empty for the newest) trades against
            // the day before, per fund: each stock whose shares changed, "buy" or "sell", the shares
            // and their value at the day's price, and its share of the fund's holdings that day
            String date = query(exchange, "date");
            int dayIndex = 0;
            for (int d = 0; date != null && !date.isEmpty() && d < ARK_HOLDINGS.length; d++) {
                if (((String) ARK_HOLDINGS[d][0][0]).replace("-", "").equals(date)) dayIndex = d;
            }
            Object[][] day = ARK_HOLDINGS[dayIndex];
            Object[][] before = dayIndex + 1 < ARK_HOLDINGS.length ? ARK_HOLDINGS[dayIndex + 1] : null;
            java.util.Map<String, JsonArray> byFund = new java.util.LinkedHashMap<>();
            java.util.Set<String> codes = new java.util.LinkedHashSet<>();
            for (Object[][] d : before == null ? new Object[][][] {} : new Object[][][] {day, before}) {
                for (int i = 1; i < d.length; i++) codes.add((String) d[i][0]);
            }
            for (String code : codes) {
                Object[] a = arkRow(day, code);
                Object[] b = arkRow(before, code);
                double sharesNow = a == null ? 0 : (Double) a[5];
                double sharesThen = b == null ? 0 : (Double) b[5];
                if (sharesNow == sharesThen) continue;
                Object[] known = a != null ? a : b;
                String fund = (String) known[4];
                double price = (Double) known[3] / (Double) known[5];
                double fundTotal = 0;
                for (int i = 1; i < day.length; i++) if (fund.equals(day[i][4])) fundTotal += (Double) day[i][3];
                JsonObject row = new JsonObject();
                row.addProperty("code", code);
                row.addProperty("name", (String) known[1]);
                row.addProperty("ticker", (String) known[2]);
                row.addProperty("direction", sharesNow > sharesThen ? "buy" : "sell");
                row.addProperty("share", String.format(java.util.Locale.ROOT, "%.0f", Math.abs(sharesNow - sharesThen)));
                row.addProperty("value", String.format(java.util.Locale.ROOT, "%.0f", Math.abs(sharesNow - sharesThen) * price));
                row.addProperty("percent", String.format(java.util.Locale.ROOT, "%.2f", a == null || fundTotal == 0 ? 0 : (Double) a[3] / fundTotal * 100));
                byFund.computeIfAbsent(fund, k -> new JsonArray()).add(row);
            }
            JsonArray funds = new JsonArray();
            for (Map.Entry<String, JsonArray> e : byFund.entrySet()) {
                JsonObject f = new JsonObject();
                f.addProperty("fund", e.getKey());
                f.add("tradeDetailsVoList", e.getValue());
                funds.add(f);
            }
            JsonObject data = new JsonObject();
            data.addProperty("tradeDate", ((String) day[0][0]).replace("-", ""));
            data.add("tradeDetailsVosList", funds);
            answer.add("data", data);
        } else if (path.equals("/arkTracking/ark/getArkTradeSummarySecondary")) {
            // the trade statistics (POST daySpan, fund (empty for all)): each stock a fund traded over
            // daySpan trade days (the oldest day held when it reaches further back): direction 0
            // bought, 1 sold, the shares and their value at the newer price, the trading days (one
            // change between the two days held) and the price change; the page sorts them
            JsonObject body = com.google.gson.JsonParser.parseString(requestBody == null || requestBody.isEmpty() ? "{}" : requestBody).getAsJsonObject();
            int span = body.has("daySpan") ? body.get("daySpan").getAsInt() : 5;
            String fund = body.has("fund") ? body.get("fund").getAsString() : "";
            boolean all = fund.isEmpty() || "COMBINED".equals(fund);
            Object[][] then = ARK_HOLDINGS[Math.min(span, ARK_HOLDINGS.length - 1)];
            java.util.Set<String> codes = new java.util.LinkedHashSet<>();
            for (Object[][] d : new Object[][][] {now, then}) {
                for (int i = 1; i < d.length; i++) if (all || fund.equals(d[i][4])) codes.add((String) d[i][0]);
            }
            JsonArray rows = new JsonArray();
            for (String code : codes) {
                Object[] a = arkRow(now, code);
                Object[] b = arkRow(then, code);
                double sharesNow = a == null ? 0 : (Double) a[5];
                double sharesThen = b == null ? 0 : (Double) b[5];
                if (sharesNow == sharesThen) continue;
                Object[] known = a != null ? a : b;
                double priceNow = a == null ? 0 : (Double) a[3] / sharesNow;
                double priceThen = b == null ? 0 : (Double) b[3] / sharesThen;
                JsonObject row = new JsonObject();
                row.addProperty("code", code);
                row.addProperty("name", (String) known[1]);
                row.addProperty("nameEn", (String) known[1]);
                row.addProperty("ticker", (String) known[2]);
                row.addProperty("direction", sharesNow > sharesThen ? 0 : 1);
                row.addProperty("shares", String.format(java.util.Locale.ROOT, "%.0f", Math.abs(sharesNow - sharesThen)));
                row.addProperty("value", String.format(java.util.Locale.ROOT, "%.0f", Math.abs(sharesNow - sharesThen) * (a != null ? priceNow : priceThen)));
                row.addProperty("times", "1");
                row.addProperty("priceChange", a == null || b == null ? "" : String.format(java.util.Locale.ROOT, "%.2f", (priceNow - priceThen) / priceThen * 100));
                rows.add(row);
            }
            JsonObject data = new JsonObject();
            data.addProperty("daySpan", String.valueOf(span));
            data.addProperty("tradeDate", ((String) now[0][0]).replace("-", ""));
            data.add("buySellDataVos", rows);
            answer.add("data", data);
        } else if (path.equals("/arkTracking/ark/getArkHoldingChangeSecondary")) {
            // the holding changes' details page (POST daySpan, fund (empty for all), sort (0 falling,
            // 1 rising), sortField (0 the amount traded, 1 the value held, 2 the shares' change in
            // percent, 3 the shares held, 4 the price change), pageNum, pageSize): each stock a fund
            // held then or now, over daySpan trade days (the oldest day held when it reaches further
            // back), with the amount traded (price: the shares changed at the newer price, signed),
            // its value and weight now, the kind of change and the shares' change in percent, the
            // shares changed and held, and the price change
            JsonObject body = com.google.gson.JsonParser.parseString(requestBody == null || requestBody.isEmpty() ? "{}" : requestBody).getAsJsonObject();
            int span = body.has("daySpan") ? body.get("daySpan").getAsInt() : 5;
            String fund = body.has("fund") ? body.get("fund").getAsString() : "";
            boolean all = fund.isEmpty() || "COMBINED".equals(fund);
            int sortField = body.has("sortField") ? body.get("sortField").getAsInt() : 0;
            boolean rising = body.has("sort") && body.get("sort").getAsInt() == 1;
            int pageNum = body.has("pageNum") ? body.get("pageNum").getAsInt() : 1;
            int pageSize = body.has("pageSize") ? body.get("pageSize").getAsInt() : 60;
            Object[][] then = ARK_HOLDINGS[Math.min(span, ARK_HOLDINGS.length - 1)];
            double totalNow = 0;
            java.util.Set<String> codes = new java.util.LinkedHashSet<>();
            for (Object[][] d : new Object[][][] {now, then}) {
                for (int i = 1; i < d.length; i++) {
                    if (!all && !fund.equals(d[i][4])) continue;
                    codes.add((String) d[i][0]);
                    if (d == now) totalNow += (Double) d[i][3];
                }
            }
            java.util.List<double[]> keys = new java.util.ArrayList<>();
            java.util.List<JsonObject> found = new java.util.ArrayList<>();
            for (String code : codes) {
                Object[] a = arkRow(now, code);
                Object[] b = arkRow(then, code);
                double sharesNow = a == null ? 0 : (Double) a[5];
                double sharesThen = b == null ? 0 : (Double) b[5];
                double priceNow = a == null ? 0 : (Double) a[3] / sharesNow;
                double priceThen = b == null ? 0 : (Double) b[3] / sharesThen;
                double traded = (sharesNow - sharesThen) * (a != null ? priceNow : priceThen);
                double valueNow = a == null ? 0 : (Double) a[3];
                double shareChange = b == null || a == null ? 0 : (sharesNow - sharesThen) / sharesThen * 100;
                double priceChange = a == null || b == null ? 0 : (priceNow - priceThen) / priceThen * 100;
                JsonObject row = new JsonObject();
                row.addProperty("code", code);
                row.addProperty("name", (String) (a != null ? a : b)[1]);
                row.addProperty("nameEn", (String) (a != null ? a : b)[1]);
                row.addProperty("ticker", (String) (a != null ? a : b)[2]);
                row.addProperty("price", String.format(java.util.Locale.ROOT, "%.0f", traded));
                row.addProperty("value", String.format(java.util.Locale.ROOT, "%.0f", valueNow));
                row.addProperty("percent", String.format(java.util.Locale.ROOT, "%.2f", valueNow / totalNow * 100));
                row.addProperty("shareChange", b == null ? "BUILD" : a == null ? "CLEAR"
                        : sharesNow > sharesThen ? "ADD" : sharesNow < sharesThen ? "REDUCE" : "HOLD");
                row.addProperty("valueChange", b == null || a == null ? "" : String.format(java.util.Locale.ROOT, "%.2f%%", shareChange));
                row.addProperty("changeQty", String.format(java.util.Locale.ROOT, "%.0f", sharesNow - sharesThen));
                row.addProperty("shares", String.format(java.util.Locale.ROOT, "%.0f", sharesNow));
                row.addProperty("priceChange", a == null || b == null ? "" : String.format(java.util.Locale.ROOT, "%.2f", priceChange));
                found.add(row);
                keys.add(new double[] {traded, valueNow, shareChange, sharesNow, priceChange});
            }
            Integer[] order = new Integer[found.size()];
            for (int i = 0; i < order.length; i++) order[i] = i;
            int field = sortField >= 0 && sortField <= 4 ? sortField : 0;
            java.util.Arrays.sort(order, (x, y) -> rising ? Double.compare(keys.get(x)[field], keys.get(y)[field])
                    : Double.compare(keys.get(y)[field], keys.get(x)[field]));
            JsonArray rows = new JsonArray();
            for (int i = (pageNum - 1) * pageSize; i < Math.min(order.length, pageNum * pageSize); i++) rows.add(found.get(order[i]));
            JsonObject data = new JsonObject();
            data.addProperty("daySpan", String.valueOf(span));
            data.addProperty("tradeDate", ((String) now[0][0]).replace("-", ""));
            data.add("arkHoldingChangeVos", rows);
            answer.add("data", data);
        } else if (path.equals("/arkTracking/ark/getArkHoldNewList") || path.equals("/arkTracking/ark/GetArkHoldList")) {
            // the holdings page: the newest day's stocks of a fund ("code", COMBINED or empty for
            // all) with value = the shares held (the page multiplies them by the polled price),
            // holdSz = their value, priceMarket = the day's price, close = the price of the day
            // before; or (GetArkHoldList, "date" yyyyMMdd) that day's stocks with value = their
            // value and priceMarket = the day's price; the change against the day before and each
            // stock's weight in the fund's holdings that day
            boolean latest = path.endsWith("getArkHoldNewList");
            String fund = query(exchange, "code");
            boolean all = fund == null || fund.isEmpty() || "COMBINED".equals(fund);
            int dayIndex = latest ? 0 : -1;
            String date = query(exchange, "date");
            for (int d = 0; !latest && d < ARK_HOLDINGS.length; d++) {
                if (((String) ARK_HOLDINGS[d][0][0]).replace("-", "").equals(date)) dayIndex = d;
            }
            JsonArray rows = new JsonArray();
            if (dayIndex >= 0) {
                Object[][] day = ARK_HOLDINGS[dayIndex];
                Object[][] before = dayIndex + 1 < ARK_HOLDINGS.length ? ARK_HOLDINGS[dayIndex + 1] : null;
                double total = 0;
                for (int i = 1; i < day.length; i++) if (all || fund.equals(day[i][4])) total += (Double) day[i][3];
                for (int i = 1; i < day.length; i++) {
                    Object[] r = day[i];
                    if (!all && !fund.equals(r[4])) continue;
                    double price = (Double) r[3] / (Double) r[5];
                    Object[] b = before == null ? null : arkRow(before, (String) r[0]);
                    double close = b == null ? price : (Double) b[3] / (Double) b[5];
                    JsonObject row = new JsonObject();
                    row.addProperty("code", (String) r[0]);
                    row.addProperty("name", (String) r[1]);
                    row.addProperty("value", String.format(java.util.Locale.ROOT, "%.0f", latest ? (Double) r[5] : (Double) r[3]));
                    if (latest) row.addProperty("holdSz", String.format(java.util.Locale.ROOT, "%.0f", (Double) r[3]));
                    row.addProperty("priceMarket", String.format(java.util.Locale.ROOT, "%.2f", price));
                    row.addProperty("close", String.format(java.util.Locale.ROOT, "%.2f", close));
                    row.addProperty("priceMarketChange", String.format(java.util.Locale.ROOT, "%.2f", (price - close) / close * 100));
                    row.addProperty("percent", String.format(java.util.Locale.ROOT, "%.2f", (Double) r[3] / total * 100));
                    rows.add(row);
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("updateDate", ((String) ARK_HOLDINGS[Math.max(dayIndex, 0)][0][0]).replace("-", ""));
            data.add("holdingsCbmn2Vos", rows);
            answer.add("data", data);
        } else if (path.equals("/arkTracking/ark/GetArkHoldingList")) {
            // the changes tab: over "daySpan" trade days (the oldest day held when it reaches
            // further back), each stock a fund ("code", COMBINED for all) held then or now: its
            // weight in the fund's holdings then and now and the change in points, the kind of
            // change with the shares' change in percent, the shares changed and the price change
            String fund = query(exchange, "code");
            boolean all = fund == null || fund.isEmpty() || "COMBINED".equals(fund);
            String spanText = query(exchange, "daySpan");
            int span = spanText == null || spanText.isEmpty() ? 1 : Integer.parseInt(spanText);
            Object[][] then = ARK_HOLDINGS[Math.min(span, ARK_HOLDINGS.length - 1)];
            double totalNow = 0;
            double totalThen = 0;
            java.util.Set<String> codes = new java.util.LinkedHashSet<>();
            for (Object[][] d : new Object[][][] {now, then}) {
                for (int i = 1; i < d.length; i++) {
                    if (!all && !fund.equals(d[i][4])) continue;
                    codes.add((String) d[i][0]);
                    if (d == now) totalNow += (Double) d[i][3]; else totalThen += (Double) d[i][3];
                }
            }
            JsonArray rows = new JsonArray();
            for (String code : codes) {
                Object[] a = arkRow(now, code);
                Object[] b = arkRow(then, code);
                double weightNow = a == null ? 0 : (Double) a[3] / totalNow * 100;
                double weightThen = b == null ? 0 : (Double) b[3] / totalThen * 100;
                double sharesNow = a == null ? 0 : (Double) a[5];
                double sharesThen = b == null ? 0 : (Double) b[5];
                JsonObject row = new JsonObject();
                row.addProperty("code", code);
                row.addProperty("name", (String) (a != null ? a : b)[1]);
                row.addProperty("percent", String.format(java.util.Locale.ROOT, "%.2f", weightNow));
                row.addProperty("lastPercent", String.format(java.util.Locale.ROOT, "%.2f", weightThen));
                row.addProperty("percentChange", String.format(java.util.Locale.ROOT, "%.2f", weightNow - weightThen));
                row.addProperty("shareChange", b == null ? "build" : a == null ? "clear"
                        : sharesNow > sharesThen ? "add" : sharesNow < sharesThen ? "reduce" : "hold");
                row.addProperty("valueChange", b == null || a == null ? ""
                        : String.format(java.util.Locale.ROOT, "%.2f", (sharesNow - sharesThen) / sharesThen * 100));
                row.addProperty("changeQty", String.format(java.util.Locale.ROOT, "%.0f", sharesNow - sharesThen));
                row.addProperty("priceChangePercentTotal", a == null || b == null ? ""
                        : String.format(java.util.Locale.ROOT, "%.2f", ((Double) a[3] / sharesNow - (Double) b[3] / sharesThen) / ((Double) b[3] / sharesThen) * 100));
                rows.add(row);
            }
            JsonObject data = new JsonObject();
            data.addProperty("updateDate", ((String) now[0][0]).replace("-", ""));
            data.add("daySpan", rows);
            answer.add("data", data);
        } else {
            return false;
        }
        reply(exchange, 200, answer.toString());
        return true;
    }

    /**
     * The ARK page's scale tab (POST /arkTracking/ark/getArkValueCashInOutNew, body as
     * GetArkStockTraceRequest: fund (empty for all), pageNum the cursor (-1 the first page),
     * pageSize rows, type the period: 1 day, 2 week, 3 month). Per period, newest first, from the
     * holdings of the fund (or all): value = the holdings' value on the period's newest day, price =
     * that value over the shares held (their average price), cashInOut = the money put in (+) or
     * taken out (-) by the shares bought or sold over the day before, at that day's prices (the
     * oldest day held has no day before: 0), summed over the period's days; false for other paths.
     */
    private boolean handleArkScale(HttpExchange exchange, String path, String requestBody) throws IOException {
        if (!path.equals("/arkTracking/ark/getArkValueCashInOutNew")) return false;
        JsonObject body = com.google.gson.JsonParser.parseString(requestBody == null || requestBody.isEmpty() ? "{}" : requestBody).getAsJsonObject();
        String fund = body.has("fund") ? body.get("fund").getAsString() : "";
        int cursor = body.has("pageNum") ? body.get("pageNum").getAsInt() : -1;
        int size = body.has("pageSize") ? body.get("pageSize").getAsInt() : 60;
        int type = body.has("type") ? body.get("type").getAsInt() : 1;
        boolean all = fund.isEmpty() || "COMBINED".equals(fund);
        JsonArray rows = new JsonArray();
        String period = null;
        JsonObject row = null;
        for (int d = 0; d < ARK_HOLDINGS.length; d++) {
            Object[][] day = ARK_HOLDINGS[d];
            double value = 0, shares = 0, flow = 0;
            for (int i = 1; i < day.length; i++) {
                if (!all && !fund.equals(day[i][4])) continue;
                value += (Double) day[i][3];
                shares += (Double) day[i][5];
            }
            if (d + 1 < ARK_HOLDINGS.length) {
                Object[][] before = ARK_HOLDINGS[d + 1];
                for (int i = 1; i < day.length; i++) {
                    if (!all && !fund.equals(day[i][4])) continue;
                    Object[] old = arkRow(before, (String) day[i][0]);
                    double oldShares = old == null ? 0 : (Double) old[5];
                    flow += ((Double) day[i][5] - oldShares) * (Double) day[i][3] / (Double) day[i][5];
                }
                for (int i = 1; i < before.length; i++) {
                    if (!all && !fund.equals(before[i][4])) continue;
                    if (arkRow(day, (String) before[i][0]) == null) flow -= (Double) before[i][3];
                }
            }
            java.time.LocalDate date = java.time.LocalDate.parse((String) day[0][0]);
            String key = type == 2 ? date.with(java.time.DayOfWeek.MONDAY).toString()
                    : type == 3 ? date.toString().substring(0, 7) : date.toString();
            if (!key.equals(period)) {
                period = key;
                row = new JsonObject();
                row.addProperty("tradeDate", date.toString());
                row.addProperty("value", String.format(java.util.Locale.ROOT, "%.0f", value));
                row.addProperty("price", shares == 0 ? "" : String.format(java.util.Locale.ROOT, "%.2f", value / shares));
                row.addProperty("cashInOut", "0");
                rows.add(row);
            }
            row.addProperty("cashInOut", String.format(java.util.Locale.ROOT, "%.0f",
                    Double.parseDouble(row.get("cashInOut").getAsString()) + flow));
        }
        int from = cursor < 0 ? 0 : cursor;
        JsonArray page = new JsonArray();
        for (int i = from; i < Math.min(rows.size(), from + size); i++) page.add(rows.get(i));
        JsonObject data = new JsonObject();
        data.add("valueCashInOutDataVos", page);
        JsonObject answer = new JsonObject();
        answer.addProperty("result", 1);
        answer.addProperty("msg", "");
        answer.add("data", data);
        reply(exchange, 200, answer.toString());
        return true;
    }

    /** A stock's row in one day's holdings, or null when not held that day. */
    private static Object[] arkRow(Object[][] day, String code) {
        for (int i = 1; i < day.length; i++) {
            if (day[i][0].equals(code)) return day[i];
        }
        return null;
    }
}
