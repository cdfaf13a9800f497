package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The news and account part of the HTTP stand-in (MarketStandInServer asks it before answering
 * 404). News: the user's channels (/jybapp/news/user/get_my_channels_v2), the channels that can be
 * added (/jybapp/news/my_hot_channels, all but those the request lists) and a channel's news a
 * page at a time (/jybapp/news/channel_news, by cid, page and num or else sumlen; the focus channel
 * JRGZ has every channel's items, and its hot ones come from /jybapp/news/hotrecommend_news, the
 * most commented first, with the two hottest as the banner), and a tag's news
 * (/jybapp/news/tag_news, by tid, the same way), from the channels, items and labels held here.
 * Account: log-in with user name and password (/jybapp/user/login; by phone number,
 * /jybapp/user/login/mobile, the number is the user name) against the
 * accounts held here; a right password gets the account's uid and a new session, a wrong one or
 * an unknown user is refused; the picture check before an SMS code (/jybapp/user/captcha, a PNG of
 * the code held for the number), SMS codes sent and checked (/jybapp/user/sendcode) and a password
 * reset for a checked number (/jybapp/user/resetpassword), a number's code checked
 * (/jybapp/user/verifymobile) and an account registered for a checked number
 * (/jybapp/user/register); the countries and regions with their dialling codes
 * (/jybapp/Config/NationCodeList). News detail: the item's web page (/News/Detail.html?id=) and its
 * comments (/jybapp/NewsService/QueryCommentList, by newsId and rows) from the comments held here,
 * to which a logged-in user's comments and replies are added (PostComment, ReplyComment) and
 * whose likes a logged-in user gives or takes back (Praise, UnPraise with a commentId). Also log-in
 * by SMS code (/jybapp/login/mobilelogin), a logged-in user's new password
 * (/jybapp/user-settings/password) and log-out (/jybapp/user/logout). Search (handleSearch): the
 * held stocks whose code or name holds the typed key (/jybapp/price/search) and the channels and
 * tags whose title holds it (/jybapp/news/search_channel). The watchlist channel (WDZX, among every user's channels):
 * the items about the stocks of the user's watchlist (watchlistNews; each item names its stocks). Collected news: a logged-in user's
 * collected items (/jybapp/user/favoritenews), added and dropped by /jybapp/news/collect.
 */
final class NewsAccountStandIn {

    static final String MY_CHANNELS = "/jybapp/news/user/get_my_channels_v2";
    static final String CHANNEL_NEWS = "/jybapp/news/channel_news";
    static final String MORE_CHANNELS = "/jybapp/news/my_hot_channels";
    static final String TAG_NEWS = "/jybapp/news/tag_news";
    static final String HOT_NEWS = "/jybapp/news/hotrecommend_news";
    /** The focus channel: the items of every channel. */
    static final String FOCUS = "JRGZ";
    static final String LOGIN = "/jybapp/user/login";
    static final String LOGIN_MOBILE = "/jybapp/user/login/mobile";
    static final String LOGIN_CODE = "/jybapp/login/mobilelogin";
    /** A broker's own account (user name and password, as the log-in's). */
    static final String BROKER_ALONE_LOGIN = "/jybapp/user/brokeralonelogin";
    static final String CHANGE_PASSWORD = "/jybapp/user-settings/password";
    static final String LOGOUT = "/jybapp/user/logout";
    static final String NATION_CODES = "/jybapp/Config/NationCodeList";
    static final String CAPTCHA = "/jybapp/user/captcha";
    static final String SEND_CODE = "/jybapp/user/sendcode";
    static final String RESET_PASSWORD = "/jybapp/user/resetpassword";
    static final String VERIFY_MOBILE = "/jybapp/user/verifymobile";
    static final String REGISTER = "/jybapp/user/register";
    static final String RESET_PASSWORD_MOBILE = "/jybapp/user/resetpassword/mobile";
    static final String BIND_MOBILE = "/jybapp/user/bindmobile";
    static final String CHANGE_MOBILE = "/jybapp/user/changemobile";
    static final String DETAIL_PAGE = "/News/Detail.html";
    static final String COMMENTS = "/jybapp/NewsService/QueryCommentList";
    static final String POST_COMMENT = "/jybapp/NewsService/PostComment";
    static final String REPLY_COMMENT = "/jybapp/NewsService/ReplyComment";
    static final String PRAISE = "/jybapp/NewsService/Praise";
    static final String UN_PRAISE = "/jybapp/NewsService/UnPraise";

    /** cid, title; the first MY_CHANNELS are every user's channels, the others can be added. */
    private static final String[][] CHANNELS = {
            {"YW", "Headlines"},
            {"GG", "Hong Kong stocks"},
            {"MG", "US stocks"},
            {"JRGZ", "Today's focus"},
            {"WDZX", "Watchlist"},
            {"AG", "A shares"},
            {"ETF", "ETFs"},
            {"BTC", "Crypto"},
    };
    private static final int MY_CHANNELS_COUNT = 5;

    /** cid, nid, time, source, title. */
    static final String[][] NEWS = {
            {"YW", "yw1", "2026-12-14 09:30:00", "Market desk", "Hang Seng opens higher as tech rebounds"},
            {"YW", "yw2", "2026-12-14 09:10:00", "Market desk", "Central bank keeps the policy rate unchanged"},
            {"YW", "yw3", "2026-12-14 08:45:00", "Economy", "Retail sales rise for a third month"},
            {"YW", "yw4", "2026-12-13 17:20:00", "Economy", "Export orders steady in November"},
            {"GG", "gg1", "2026-12-14 10:05:00", "HK desk", "Tencent buys back shares for the tenth day"},
            {"GG", "gg2", "2026-12-14 09:50:00", "HK desk", "Two new listings draw heavy retail demand"},
            {"GG", "gg3", "2026-12-13 16:40:00", "HK desk", "Banks lead the close on dividend hopes"},
            {"MG", "mg1", "2026-12-14 05:15:00", "US desk", "Nasdaq closes at a record on chip gains"},
            {"MG", "mg2", "2026-12-14 04:30:00", "US desk", "Treasury yields slip after the jobs report"},
            {"ETF", "etf1", "2026-12-14 06:20:00", "Fund desk", "ARK funds add Tesla and trim Zoom"},
    };

    /** The watchlist channel: the items about the stocks in the user's watchlist (watchlistNews). */
    static final String WATCHLIST = "WDZX";

    /** nid, stock code (market letter and code, as the watchlist and the price replies key it), name: the stocks an item is about. */
    private static final String[][] NEWS_STOCKS = {
            {"gg1", "E00700", "Tencent Holdings"},
            {"gg3", "E00005", "HSBC Holdings"},
            {"mg1", "NAAPL", "Apple Inc"},
            {"etf1", "NTSLA", "Tesla Inc"},
    };

    /** nid, tag id, tag name: the labels of the items (their channelList; a tag's news). */
    private static final String[][] NEWS_TAGS = {
            {"yw1", "tech", "Tech"},
            {"gg1", "tech", "Tech"},
            {"gg1", "buyback", "Buybacks"},
            {"mg1", "tech", "Tech"},
            {"yw2", "rates", "Rates"},
            {"mg2", "rates", "Rates"},
            {"etf1", "ARK", "ARK"},
            {"mg1", "ARK", "ARK"},
    };

    /** nid, mid, uid, user name, text, time, likes, hot ("1"); a reply also the name replied to. */
    private static final String[][] NEWS_COMMENTS = {
            {"yw1", "c1", "10001", "demo", "Tech names lead the open again.", "2026-12-14 09:40:00", "3", "1"},
            {"yw1", "c2", "10002", "Ann", "Watching whether it holds into the close.", "2026-12-14 09:35:00", "1", "0"},
            {"gg1", "c3", "10002", "Ann", "Ten days of buybacks in a row.", "2026-12-14 10:15:00", "0", "0"},
            {"yw3", "c4", "10002", "Ann", "Spending holds up better than I thought.", "2026-12-14 09:05:00", "0", "0", "demo"},
    };

    /** Dialling code, English, simplified and traditional Chinese name, pinyin, short name. */
    private static final String[][] NATIONS = {
            {"61", "Australia", "澳大利亚", "澳大利亞", "aodaliya", "AU"},
            {"44", "United Kingdom", "英国", "英國", "yingguo", "GB"},
            {"81", "Japan", "日本", "日本", "riben", "JP"},
            {"60", "Malaysia", "马来西亚", "馬來西亞", "malaixiya", "MY"},
            {"1", "United States", "美国", "美國", "meiguo", "US"},
            {"852", "Hong Kong", "中国香港", "中國香港", "zhongguoxianggang", "HK"},
            {"65", "Singapore", "新加坡", "新加坡", "xinjiapo", "SG"},
    };

    /** user name -> password, uid, bound (verified) phone. */
    private static final String[][] ACCOUNTS = {
            {"demo", "demo123", "10001", "13911112222"},
            {"13800000000", "pass8888", "10002", "13800000000"},
    };

    /** Phone number -> the picture code last shown for it. */
    private final Map<String, String> captchas = new ConcurrentHashMap<>();
    /** Phone number -> the SMS code last sent to it. */
    private final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    /** Phone numbers whose SMS code has been checked (a password may then be reset). */
    private final java.util.Set<String> checkedMobiles = ConcurrentHashMap.newKeySet();
    /** Accounts registered here: user name -> password, uid, bound phone. */
    private final Map<String, String[]> registered = new ConcurrentHashMap<>();
    /** User name -> password set here (over the one held in ACCOUNTS). */
    private final Map<String, String> passwords = new ConcurrentHashMap<>();

    /** uid -> the phone number bound here (over the one held in ACCOUNTS; "" when taken away). */
    private final Map<String, String> boundPhones = new ConcurrentHashMap<>();

    /** Sessions issued by log-in -> uid. */
    private final Map<String, String> sessions = new ConcurrentHashMap<>();

    /** Comment id (mid) -> the uids that like it (on top of the likes it came with). */
    private final Map<String, java.util.Set<String>> likers = new ConcurrentHashMap<>();

    /** The comments held: the ones above and those posted here. */
    private final java.util.List<String[]> newsComments = new java.util.concurrent.CopyOnWriteArrayList<>(NEWS_COMMENTS);

    /** The answer to a news or account request, or null when the path is not one of these. */
    String handle(String path, String rawQuery, String body) {
        switch (path) {
            case MY_CHANNELS:
                return myChannels();
            case CHANNEL_NEWS:
                // The app's lists send the page size as sumlen and num as 0; num counts when given.
                int num = number(query(rawQuery, "num"), 0);
                return channelNews(query(rawQuery, "cid"), number(query(rawQuery, "page"), 1), num > 0 ? num : number(query(rawQuery, "sumlen"), 20));
            case MORE_CHANNELS:
                return moreChannels(body);
            case HOT_NEWS: {
                int size = number(query(rawQuery, "num"), 0);
                return hotNews(number(query(rawQuery, "page"), 1), size > 0 ? size : 20);
            }
            case TAG_NEWS: {
                int size = number(query(rawQuery, "num"), 0);
                return tagNews(query(rawQuery, "tid"), number(query(rawQuery, "page"), 1), size > 0 ? size : number(query(rawQuery, "sumlen"), 20));
            }
            case LOGIN:
            case LOGIN_MOBILE:
            case BROKER_ALONE_LOGIN:
                return login(body);
            case LOGIN_CODE:
                return loginWithCode(body);
            case LOGOUT:
                // a session that a log-in gave ends; others are refused
                return sessions.remove(String.valueOf(query(rawQuery, "session"))) != null
                        ? "{\"result\":1,\"msg\":\"logged out\"}" : "{\"result\":-1,\"msg\":\"not logged in\"}";
            case CHANGE_PASSWORD:
                return changePassword(userOfSession(query(rawQuery, "session")), body);
            case NATION_CODES:
                return nationCodes();
            case SEND_CODE:
                return sendCode(body);
            case RESET_PASSWORD:
            case RESET_PASSWORD_MOBILE:
                return resetPassword(body);
            case VERIFY_MOBILE:
                return verifyMobile(body);
            case BIND_MOBILE:
            case CHANGE_MOBILE:
                return bindMobile(userOfSession(query(rawQuery, "session")), body);
            case REGISTER:
            case REGISTER_MOBILE:
                return register(body);
            case CHECK_NAME:
            case CHECK_NAME_MOBILE:
                return checkName(body);
            case COMMENTS:
                return comments(body, userOfSession(query(rawQuery, "session")));
            case PRAISE:
            case UN_PRAISE:
                return likeComment(PRAISE.equals(path), userOfSession(query(rawQuery, "session")), body);
            case POST_COMMENT:
            case REPLY_COMMENT:
                return postComment(path, query(rawQuery, "session"), body);
            case COLLECT:
                return collect(userOfSession(query(rawQuery, "session")), body);
            case GET_PUSH_SETTING:
            case SAVE_PUSH_SETTING:
                return pushSetting(SAVE_PUSH_SETTING.equals(path), userOfSession(query(rawQuery, "session")), body);
            default: {
                String personal = handlePersonal(path, rawQuery, body);
                if (personal == null) personal = handleLive(path, rawQuery, body);
                if (personal == null) personal = handlePush(path, rawQuery, body);
                return personal != null ? personal : handleSearch(path, rawQuery);
            }
        }
    }

    // ---- personal-news: the push list (PersonalPushListActivity), handlePush ----
    static final String PUSH_MESSAGES = "/jybapp/PushSendLog/GetPushMessageList";
    static final String CLEAR_PUSH = "/jybapp/PushSendLog/ClearPushInfo";

    /** Push messages held for every user: type, push id, sent at, title, text, tp, extras' detail. */
    private static final String[][] PUSH_LIST = {
        {"1", "p101", "2026-12-15 09:30:12", "", "Tencent rose above 420.00", "pts", "{\"code\":\"00700\"}"},
        {"1", "p102", "2026-12-15 09:30:48", "", "HSBC fell below 98.00", "pts", "{\"code\":\"00005\"}"},
        {"1", "p103", "2026-12-15 10:05:03", "", "Meituan rose 5% today", "pts", "{\"code\":\"03690\"}"},
        {"19", "p201", "2026-12-14 18:00:00", "Maintenance", "The service pauses on Sunday 02:00-04:00", "SystemNotice", "{}"},
        {"5", "p301", "2026-12-15 11:02:00", "Market desk", "Ann:Thanks, that helped.", "reply", "{\"sub_type\":\"2\",\"replyId\":\"c4\",\"id\":\"yw3\"}"},
    };

    /** uid -> the push types it has cleared. */
    private final Map<String, java.util.Set<String>> pushCleared = new ConcurrentHashMap<>();

    /**
     * The push list's requests: a type's messages (GetPushMessageList: a JSON body with clientId and
     * typeId; the page index comes under queryType and the page size under readable, as the list
     * sends them), newest first without those the client has cleared; and clearing (ClearPushInfo:
     * the price alerts, "pts", of the user in the other field: the list sends its clear kind as the
     * clientId and the user as the cleardType). Null for other paths.
     */
    String handlePush(String path, String rawQuery, String body) {
        if (!PUSH_MESSAGES.equals(path) && !CLEAR_PUSH.equals(path)) return null;
        JsonObject req = JsonParser.parseString(body.isEmpty() ? "{}" : body).getAsJsonObject();
        String uid = userOfSession(query(rawQuery, "session"));
        if (uid == null) return "{\"result\":-1,\"msg\":\"not logged in\"}";
        if (CLEAR_PUSH.equals(path)) {
            String kind = "pts".equals(string(req, "clientId")) ? "pts" : string(req, "cleardType");
            pushCleared.computeIfAbsent(uid, k -> java.util.concurrent.ConcurrentHashMap.newKeySet()).add(kind);
            return "{\"result\":1,\"msg\":\"\"}";
        }
        String type = String.valueOf(req.has("typeId") ? req.get("typeId").getAsInt() : 0);
        int page = Math.max(1, req.has("queryType") ? req.get("queryType").getAsInt() : 1);
        int size = req.has("readable") && req.get("readable").getAsInt() > 0 ? req.get("readable").getAsInt() : 20;
        java.util.Set<String> cleared = pushCleared.getOrDefault(uid, java.util.Set.of());
        java.util.List<String[]> held = new java.util.ArrayList<>();
        for (String[] m : PUSH_LIST) {
            if (m[0].equals(type) && !cleared.contains(m[5])) held.add(m);
        }
        held.sort((a, b) -> b[2].compareTo(a[2]));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(held.size(), page * size); i++) {
            String[] m = held.get(i);
            JsonObject extras = JsonParser.parseString(m[6]).getAsJsonObject();
            extras.addProperty("tp", m[5]);
            extras.addProperty("pushid", m[1]);
            JsonObject item = new JsonObject();
            item.addProperty("Title", m[3]);
            item.addProperty("Alert", m[4]);
            item.addProperty("Createdate", m[2]);
            item.add("Extras", extras);
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return ok(data);
    }
    // ---- end push list ----

    // ---- personal-news: the news live page (NewsLiveFragment), handleLive ----

    static final String LIVE_PREVIEWS = "/videoColumn/smallGoose/GetLiveVideoPreviewList";
    static final String LIVE_STATUS = "/videoColumn/smallGoose/GetProgramStatus";
    static final String LIVE_RESERVE = "/videoColumn/smallGoose/ReserveLiveVideo";
    static final String LIVE_PLAYBACKS = "/videoColumn/smallGoose/GetLiveVideoPlayBackList";
    static final String LIVE_VIDEOS = "/videoColumn/smallGoose/GetVideoList";

    /** The coming broadcasts: id, title, start, end, duration, kind, bookings by others. */
    private static final String[][] LIVE_NOTICES = {
            {"301", "HK IPO weekly: what to subscribe", "2026/12/18 20:00:00", "2026/12/18 21:00:00", "01:00:00", "IPO", "12"},
            {"302", "US earnings season preview", "2026/12/19 09:30:00", "2026/12/19 10:30:00", "01:00:00", "US stocks", "5"},
    };

    /** The videos held: id, title, start, views, sort (their order, the list's paging cursor), end. */
    private static final String[][] LIVE_VIDEO_LIST = {
            {"401", "Tech rebound: what changed this week", "2026/12/12 20:00:00", "1520", "1", "2026/12/12 21:00:00"},
            {"402", "Reading a prospectus in ten minutes", "2026/12/10 20:00:00", "980", "2", "2026/12/10 20:30:00"},
            {"403", "Dividend stocks for a rate cut", "2026/12/08 20:00:00", "2210", "3", "2026/12/08 21:00:00"},
    };

    /** uid -> the broadcasts the user booked. */
    private final Map<String, java.util.Set<String>> liveBookings = new ConcurrentHashMap<>();

    /**
     * The live page's requests: the coming broadcasts (GetLiveVideoPreviewList), their booking
     * state for the session's user and the number of bookings (GetProgramStatus, the ids in the
     * body's codes), a booking made or taken back by a logged-in user (ReserveLiveVideo, action 1
     * or -1, liveId), the replays (GetLiveVideoPlayBackList, the first pageSize videos) and the
     * videos a page at a time after the sort value given (GetVideoList). Null for other paths.
     */
    String handleLive(String path, String rawQuery, String body) {
        String uid = userOfSession(query(rawQuery, "session"));
        java.util.Set<String> booked = uid == null ? java.util.Set.of() : liveBookings.getOrDefault(uid, java.util.Set.of());
        JsonArray list = new JsonArray();
        switch (path) {
            case LIVE_PREVIEWS:
                for (String[] n : LIVE_NOTICES) {
                    JsonObject item = new JsonObject();
                    item.addProperty("id", n[0]);
                    item.addProperty("title", n[1]);
                    item.addProperty("description", n[1]);
                    item.addProperty("startTime", n[2]);
                    item.addProperty("endTime", n[3]);
                    item.addProperty("duration", n[4]);
                    item.addProperty("durationName", n[5]);
                    item.addProperty("imageUrl", "");
                    item.addProperty("videoUrl", "");
                    list.add(item);
                }
                break;
            case LIVE_STATUS: {
                JsonObject req = JsonParser.parseString(body.isEmpty() ? "{}" : body).getAsJsonObject();
                JsonArray codes = req.has("codes") ? req.getAsJsonArray("codes") : new JsonArray();
                for (String[] n : LIVE_NOTICES) {
                    if (!codes.toString().contains("\"" + n[0] + "\"")) continue;
                    int others = number(n[6], 0);
                    for (java.util.Set<String> ids : liveBookings.values()) others += ids.contains(n[0]) ? 1 : 0;
                    JsonObject item = new JsonObject();
                    item.addProperty("id", number(n[0], 0));
                    item.addProperty("reserved", booked.contains(n[0]) ? 1 : 0);
                    item.addProperty("totalReserved", others);
                    list.add(item);
                }
                break;
            }
            case LIVE_RESERVE: {
                String id = query(rawQuery, "liveId");
                boolean held = false;
                for (String[] n : LIVE_NOTICES) held |= n[0].equals(id);
                if (uid == null) return "{\"result\":-1,\"msg\":\"please log in\"}";
                if (!held) return "{\"result\":-1,\"msg\":\"no such broadcast\"}";
                java.util.Set<String> mine = liveBookings.computeIfAbsent(uid, k -> ConcurrentHashMap.newKeySet());
                if ("-1".equals(query(rawQuery, "action"))) mine.remove(id); else mine.add(id);
                return "{\"result\":1,\"msg\":\"\"}";
            }
            case LIVE_PLAYBACKS:
            case LIVE_VIDEOS: {
                int size = number(query(rawQuery, "pageSize"), 20);
                int after = LIVE_VIDEOS.equals(path) ? number(query(rawQuery, "sort"), 0) : 0;
                for (String[] v : LIVE_VIDEO_LIST) {
                    if (number(v[4], 0) <= after || list.size() >= size) continue;
                    JsonObject item = new JsonObject();
                    item.addProperty("id", v[0]);
                    item.addProperty("title", v[1]);
                    item.addProperty("description", v[1]);
                    item.addProperty("startTime", v[2]);
                    item.addProperty("endTime", v[5]);
                    item.addProperty("totleViews", v[3]);
                    item.addProperty("sort", number(v[4], 0));
                    item.addProperty("imageUrl", "");
                    item.addProperty("videoUrl", "");
                    list.add(item);
                }
                break;
            }
            default:
                return null;
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return ok(data);
    }

    // ---- personal-news-search: account cancellation, personal data (handlePersonal) ----

    static final String GET_PROFILE = "/jybapp/user/GetPersonalProfile";
    static final String UPLOAD_AVATAR = "/jybapp/user-settings/up-userhead";
    static final String UPDATE_PROFILE = "/jybapp/user/AddOrUpdatePersonalProfile";

    /** uid -> the user's personal introduction. */
    private final Map<String, String> introductions = new ConcurrentHashMap<>(Map.of("10001", "Long-term investor in Hong Kong tech"));

    /** uid -> the size (bytes) of the avatar upload last received. */
    private final Map<String, Integer> avatars = new ConcurrentHashMap<>();

    /**
     * The session user's introduction (GetPersonalProfile: data, "" when none is held) and the
     * avatar upload (up-userhead: a multipart body holding the profile_picture file, whose size is
     * kept for the user); AddOrUpdatePersonalProfile: the body's content becomes the user's
     * introduction (a body for another user than the session's is refused); a request without a
     * logged-in session is refused.
     */
    private String profile(String path, String uid, String body) {
        JsonObject answer = new JsonObject();
        if (uid == null) {
            answer.addProperty("result", -1);
            answer.addProperty("msg", "please log in");
        } else if (GET_PROFILE.equals(path)) {
            answer.addProperty("result", 1);
            answer.addProperty("data", introductions.getOrDefault(uid, ""));
        } else if (UPDATE_PROFILE.equals(path)) {
            JsonObject req = JsonParser.parseString(body.isEmpty() ? "{}" : body).getAsJsonObject();
            if (!uid.equals(string(req, "userId"))) {
                answer.addProperty("result", -1);
                answer.addProperty("msg", "please log in");
            } else {
                introductions.put(uid, string(req, "content"));
                answer.addProperty("result", 1);
                answer.addProperty("msg", "introduction saved");
            }
        } else if (!body.contains("name=\"profile_picture\"")) {
            answer.addProperty("result", -1);
            answer.addProperty("msg", "no picture");
        } else {
            avatars.put(uid, body.length());
            answer.addProperty("result", 1);
            answer.addProperty("msg", "avatar saved");
        }
        return answer.toString();
    }

    static final String PROMOTIONS = "/jybapp/user/active";

    /** The promotions held (pt title, cd time), newest first. */
    private static final String[][] PROMOTION_LIST = {
            {"New-year quote upgrade: Level 2 for one month", "2026-12-14 10:00:00"},
            {"Invite a friend, both get HK real-time quotes", "2026-12-10 09:00:00"},
            {"Zero commission on US stocks for new accounts", "2026-12-01 09:00:00"},
            {"IPO season: margin rate from 1.8%", "2026-11-20 09:00:00"},
            {"Learn options: free live course", "2026-11-12 19:30:00"},
            {"Autumn watchlist challenge", "2026-10-28 09:00:00"},
            {"Crypto market data now in the app", "2026-10-15 09:00:00"},
    };

    /**
     * The promotions (/jybapp/user/active, a JSON body with page from 1 and num per page): the
     * page's items newest first, with the number held in all (count).
     */
    private static String promotions(String body) {
        JsonObject req = JsonParser.parseString(body.isEmpty() ? "{}" : body).getAsJsonObject();
        int page = number(string(req, "page"), 1);
        int num = number(string(req, "num"), 10);
        JsonArray list = new JsonArray();
        for (int i = Math.max(page - 1, 0) * num; num > 0 && i < PROMOTION_LIST.length && i < page * num; i++) {
            JsonObject item = new JsonObject();
            item.addProperty("pt", PROMOTION_LIST[i][0]);
            item.addProperty("cd", PROMOTION_LIST[i][1]);
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.addProperty("count", PROMOTION_LIST.length);
        return ok(data);
    }

    static final String CANCEL_ACCOUNT_APPLY = "/jybapp/user/CancelAccountApply";

    /** uid -> the reasons its standing cancellation application gave. */
    private final Map<String, String> cancellations = new ConcurrentHashMap<>();

    /**
     * The account-cancellation application of the session's user (/jybapp/user/CancelAccountApply,
     * a JSON body with userId, captcha: "1" to apply and "0" to withdraw, and phone: the reasons):
     * an application needs a reason and is held for the user; a withdrawal drops the one held; a
     * body for another user than the session's is refused. Null for other paths.
     */
    String handlePersonal(String path, String rawQuery, String body) {
        if (GET_PROFILE.equals(path) || UPLOAD_AVATAR.equals(path) || UPDATE_PROFILE.equals(path)) return profile(path, userOfSession(query(rawQuery, "session")), body);
        if (PROMOTIONS.equals(path)) return promotions(body);
        if (RENEW_SERVICE.equals(path)) {
            // a service package is only renewed once paid, and nothing is paid here: -4, the result
            // on which the app's renewal callers offer the purchase page
            return userOfSession(query(rawQuery, "session")) == null ? "{\"result\":-1,\"msg\":\"please log in\"}"
                    : "{\"result\":-4,\"msg\":\"The service has not been paid for\"}";
        }
        if (path.startsWith(PRICE_ALERTS)) return priceAlerts(path.substring(PRICE_ALERTS.length()), userOfSession(query(rawQuery, "session")), body);
        if (MY_POINTS.equals(path) || DELETE_MY_POINT.equals(path)) return myPoints(DELETE_MY_POINT.equals(path), userOfSession(query(rawQuery, "session")), body);
        if (REPLIES.equals(path) || DELETE_REPLY.equals(path)) return replies(DELETE_REPLY.equals(path), userOfSession(query(rawQuery, "session")), body);
        if (MY_COMMENTS.equals(path)) return myComments(query(rawQuery, "userId"));
        if (MY_DISCUSSIONS.equals(path)) return myDiscussions(userOfSession(query(rawQuery, "session")), body);
        if (!CANCEL_ACCOUNT_APPLY.equals(path)) return null;
        String uid = userOfSession(query(rawQuery, "session"));
        JsonObject req = JsonParser.parseString(body.isEmpty() ? "{}" : body).getAsJsonObject();
        JsonObject answer = new JsonObject();
        if (uid == null || !uid.equals(string(req, "userId"))) {
            answer.addProperty("result", -1);
            answer.addProperty("msg", "please log in");
        } else if ("0".equals(string(req, "captcha"))) {
            boolean held = cancellations.remove(uid) != null;
            answer.addProperty("result", held ? 1 : -1);
            answer.addProperty("msg", held ? "cancellation of " + uid + " withdrawn" : "no cancellation to withdraw");
        } else if (string(req, "phone").isEmpty()) {
            answer.addProperty("result", -1);
            answer.addProperty("msg", "give a reason");
        } else {
            cancellations.put(uid, string(req, "phone"));
            answer.addProperty("result", 1);
            answer.addProperty("msg", "cancellation of " + uid + " applied: " + string(req, "phone"));
        }
        return answer.toString();
    }

    /**
     * The news detail page (the web page NewsDetailActivity loads, {@code /News/Detail.html?id=nid}):
     * the item's title, source, time and text as HTML; false (404) for an id not held here.
     */
    boolean handlePage(HttpExchange exchange, String path) throws IOException {
        if (!DETAIL_PAGE.equals(path)) return false;
        String id = query(exchange.getRequestURI().getRawQuery(), "id");
        for (String[] n : NEWS) {
            if (n[1].equals(id)) {
                String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"description\" content=\""
                        + escape(n[3]) + "\"><title>" + escape(n[4]) + "</title></head><body><h1>" + escape(n[4])
                        + "</h1><p>" + escape(n[3]) + " " + escape(n[2]) + "</p><p>" + escape(n[4]) + ".</p></body></html>";
                byte[] bytes = html.getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "text/html;charset=utf-8");
                exchange.sendResponseHeaders(200, bytes.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(bytes);
                }
                return true;
            }
        }
        return false;
    }

    /**
     * The app's own avatars (personal-news-search), by series: the key the member service answers
     * it under, its name, and the number of pictures it holds.
     */
    private static final Object[][] AVATAR_SERIES = {
            {"defaultAvatar", "Default", 5}, {"halfBodySeries", "Half body", 5}, {"versatileSeries", "Versatile", 3},
            {"dailySeries", "Daily life", 4}, {"aiBabySeries", "AI baby", 2}, {"flatSystem", "Flat", 0},
    };

    static final String AVATAR_PICTURES = "/avatar/";

    /**
     * The member service's avatar series (a POST to its address itself, "/": data holds each
     * series' name and its pictures' addresses on this server) and the pictures
     * ({@code /avatar/<series>/<n>.png}: a 96-pixel PNG in the series' and picture's own colour);
     * false for other paths and for a picture not held.
     */
    boolean handleAvatars(HttpExchange exchange, String path) throws IOException {
        if ("/".equals(path) && "POST".equals(exchange.getRequestMethod())) {
            String base = "http://" + exchange.getRequestHeaders().getFirst("Host") + AVATAR_PICTURES;
            JsonObject data = new JsonObject();
            for (Object[] series : AVATAR_SERIES) {
                JsonArray urls = new JsonArray();
                for (int i = 1; i <= (int) series[2]; i++) urls.add(base + series[0] + "/" + i + ".png");
                JsonObject item = new JsonObject();
                item.addProperty("name", (String) series[1]);
                item.add("urls", urls);
                data.add((String) series[0], item);
            }
            byte[] bytes = ok(data).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
            return true;
        }
        if (!path.startsWith(AVATAR_PICTURES) || !path.endsWith(".png")) return false;
        String[] parts = path.substring(AVATAR_PICTURES.length(), path.length() - 4).split("/");
        for (int s = 0; parts.length == 2 && s < AVATAR_SERIES.length; s++) {
            int n = number(parts[1], 0);
            if (AVATAR_SERIES[s][0].equals(parts[0]) && n >= 1 && n <= (int) AVATAR_SERIES[s][2]) {
                java.awt.image.BufferedImage picture = new java.awt.image.BufferedImage(96, 96, java.awt.image.BufferedImage.TYPE_INT_RGB);
                int colour = java.awt.Color.HSBtoRGB(s / (float) AVATAR_SERIES.length, 0.3f + 0.1f * n, 0.9f);
                for (int y = 0; y < 96; y++) for (int x = 0; x < 96; x++) picture.setRGB(x, y, colour);
                java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
                javax.imageio.ImageIO.write(picture, "png", png);
                exchange.getResponseHeaders().set("Content-Type", "image/png");
                exchange.sendResponseHeaders(200, png.size());
                try (OutputStream out = exchange.getResponseBody()) {
                    png.writeTo(out);
                }
                return true;
            }
        }
        return false;
    }

    /** The uid a log-in here gave the session, or null. */
    String userOfSession(String session) {
        return session == null ? null : sessions.get(session);
    }

    private static String myChannels() {
        JsonArray channels = new JsonArray();
        for (int i = 0; i < MY_CHANNELS_COUNT; i++) {
            String[] c = CHANNELS[i];
            JsonObject channel = new JsonObject();
            channel.addProperty("cid", c[0]);
            channel.addProperty("title", c[1]);
            channel.addProperty("type", 0);
            channels.add(channel);
        }
        JsonObject data = new JsonObject();
        data.add("channels", channels);
        return ok(data);
    }

    /** The channels held here that are not in the request's channelId list (comma-separated). */
    private static String moreChannels(String body) {
        JsonObject req = JsonParser.parseString(body.isEmpty() ? "{}" : body).getAsJsonObject();
        String filter = req.has("channelId") && !req.get("channelId").isJsonNull() ? req.get("channelId").getAsString() : "";
        java.util.List<String> taken = java.util.Arrays.asList(filter.split(","));
        JsonArray list = new JsonArray();
        for (String[] c : CHANNELS) {
            if (!taken.contains(c[0])) {
                JsonObject channel = new JsonObject();
                channel.addProperty("cid", c[0]);
                channel.addProperty("title", c[1]);
                channel.addProperty("img", "");
                channel.addProperty("type", 0);
                channel.addProperty("keywords", "");
                list.add(channel);
            }
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return ok(data);
    }

    /** The channel's items, newest first, page (from 1) of num items; lastId is the page's last. */
    private static String channelNews(String cid, int page, int num) {
        JsonArray all = new JsonArray();
        java.util.List<String[]> items = new java.util.ArrayList<>();
        for (String[] n : NEWS) {
            if (n[0].equals(cid) || FOCUS.equals(cid)) {
                items.add(n);
            }
        }
        if (FOCUS.equals(cid)) items.sort((a, b) -> b[2].compareTo(a[2]));
        for (String[] n : items) {
            all.add(newsItem(n));
        }
        JsonObject data = page(all, page, num);
        data.addProperty("cid", cid);
        return ok(data);
    }

    /**
     * The focus channel's hot items: every item, the most commented first (then the newest), a
     * page at a time; the first page also names the two hottest as the banner.
     */
    private String hotNews(int page, int num) {
        java.util.List<String[]> items = new java.util.ArrayList<>(java.util.Arrays.asList(NEWS));
        java.util.Map<String, Integer> counts = new java.util.HashMap<>();
        for (String[] c : newsComments) counts.merge(c[0], 1, Integer::sum);
        items.sort((a, b) -> {
            int byComments = counts.getOrDefault(b[1], 0) - counts.getOrDefault(a[1], 0);
            return byComments != 0 ? byComments : b[2].compareTo(a[2]);
        });
        JsonArray all = new JsonArray();
        for (String[] n : items) all.add(newsItem(n));
        JsonObject paged = page(all, page, num);
        JsonArray banner = new JsonArray();
        for (int i = 0; page == 1 && i < 2 && i < all.size(); i++) banner.add(all.get(i));
        JsonObject hot = new JsonObject();
        hot.add("bannerlist", banner);
        hot.add("newslist", paged.get("news"));
        JsonArray list = new JsonArray();
        list.add(hot);
        JsonObject data = new JsonObject();
        data.addProperty("lastId", paged.get("lastId").getAsString());
        data.addProperty("page", page);
        data.addProperty("total_num", all.size());
        data.add("list", list);
        return ok(data);
    }

    /**
     * The watchlist channel's page: the held items about any of the codes (the user's watchlist,
     * which MarketStandInServer holds), newest first, a page at a time as channelNews gives them
     * (page, num or else sumlen). Its tab 0 is news; no notices (tab 1) or reports (tab 2) are held.
     */
    static String watchlistNews(java.util.List<String> codes, String rawQuery) {
        int num = number(query(rawQuery, "num"), 0);
        java.util.List<String[]> items = new java.util.ArrayList<>();
        for (String[] n : NEWS) {
            for (String[] s : NEWS_STOCKS) {
                if (s[0].equals(n[1]) && codes.contains(s[1]) && !items.contains(n)) items.add(n);
            }
        }
        if (number(query(rawQuery, "tab"), 0) != 0) items.clear();
        items.sort((a, b) -> b[2].compareTo(a[2]));
        JsonArray all = new JsonArray();
        for (String[] n : items) all.add(newsItem(n));
        JsonObject data = page(all, number(query(rawQuery, "page"), 1), num > 0 ? num : number(query(rawQuery, "sumlen"), 20));
        data.addProperty("cid", WATCHLIST);
        return ok(data);
    }

    /** The items labelled tid, newest first, a page at a time as channelNews gives them. */
    private static String tagNews(String tid, int page, int num) {
        java.util.List<String[]> tagged = new java.util.ArrayList<>();
        for (String[] n : NEWS) {
            for (String[] t : NEWS_TAGS) {
                if (t[0].equals(n[1]) && t[1].equals(tid)) tagged.add(n);
            }
        }
        tagged.sort((a, b) -> b[2].compareTo(a[2]));
        JsonArray all = new JsonArray();
        for (String[] n : tagged) {
            all.add(newsItem(n));
        }
        JsonObject data = page(all, page, num);
        data.addProperty("tid", tid);
        return ok(data);
    }

    /** One item as the lists read it, with its labels as its channelList. */
    private static JsonObject newsItem(String[] n) {
        JsonObject item = new JsonObject();
        item.addProperty("nid", n[1]);
        item.addProperty("cid", n[0]);
        item.addProperty("time", n[2]);
        item.addProperty("source", n[3]);
        item.addProperty("title", n[4]);
        item.addProperty("summary", n[4] + ".");
        JsonArray tags = new JsonArray();
        for (String[] t : NEWS_TAGS) {
            if (t[0].equals(n[1])) {
                JsonObject tag = new JsonObject();
                tag.addProperty("cid", t[1]);
                tag.addProperty("name", t[2]);
                tags.add(tag);
            }
        }
        item.add("channelList", tags);
        JsonArray stocks = new JsonArray();
        for (String[] s : NEWS_STOCKS) {
            if (s[0].equals(n[1])) {
                JsonObject stock = new JsonObject();
                stock.addProperty("code", s[1]);
                stock.addProperty("name", s[2]);
                stock.addProperty("market", s[1].substring(0, 1));
                stocks.add(stock);
            }
        }
        item.add("stocks", stocks);
        return item;
    }

    /** Page (from 1) of num of the items, with the total and the id of the page's last item. */
    private static JsonObject page(JsonArray all, int page, int num) {
        JsonArray news = new JsonArray();
        int from = Math.max(0, (page - 1) * Math.max(1, num));
        for (int i = from; i < all.size() && news.size() < Math.max(1, num); i++) {
            news.add(all.get(i));
        }
        JsonObject data = new JsonObject();
        data.addProperty("totalNum", all.size());
        data.addProperty("lastId", news.size() == 0 ? "" : news.get(news.size() - 1).getAsJsonObject().get("nid").getAsString());
        data.add("news", news);
        return data;
    }

    /** The comments held for the body's newsId, newest first, at most rows of them; total counts all. */
    private String comments(String body, String uid) {
        JsonObject req = JsonParser.parseString(body.isEmpty() ? "{}" : body).getAsJsonObject();
        String newsId = req.has("newsId") && !req.get("newsId").isJsonNull() ? req.get("newsId").getAsString() : "";
        int rows = req.has("rows") ? req.get("rows").getAsInt() : 20;
        java.util.List<String[]> found = new java.util.ArrayList<>();
        for (String[] c : newsComments) {
            if (c[0].equals(newsId)) found.add(c);
        }
        found.sort((a, b) -> b[5].compareTo(a[5]));
        JsonArray list = new JsonArray();
        for (String[] c : found.subList(0, Math.min(found.size(), Math.max(0, rows)))) {
            JsonObject comment = new JsonObject();
            comment.addProperty("mid", c[1]);
            comment.addProperty("uid", c[2]);
            comment.addProperty("unm", c[3]);
            comment.addProperty("unm2", c.length > 8 ? c[8] : "");
            comment.addProperty("dstr", c[4]);
            comment.addProperty("time", c[5]);
            java.util.Set<String> liked = likers.getOrDefault(c[1], java.util.Collections.emptySet());
            comment.addProperty("likes", String.valueOf(Integer.parseInt(c[6]) + liked.size()));
            comment.addProperty("islike", uid != null && liked.contains(uid));
            comment.addProperty("hotspots", c[7]);
            list.add(comment);
        }
        JsonObject data = new JsonObject();
        data.addProperty("total", String.valueOf(found.size()));
        data.add("list", list);
        return ok(data);
    }

    /**
     * A logged-in user's comment on a news item (PostComment: nid, cstr) or reply to one of its
     * comments (ReplyComment: code, dstr, unm2), kept with the item's comments; a session that no
     * log-in here gave is refused.
     */
    private String postComment(String path, String session, String body) {
        String uid = userOfSession(session);
        if (uid == null) {
            return "{\"result\":-1,\"msg\":\"please log in\"}";
        }
        String name = uid;
        for (String[] account : ACCOUNTS) {
            if (account[2].equals(uid)) name = account[0];
        }
        JsonObject req = JsonParser.parseString(body.isEmpty() ? "{}" : body).getAsJsonObject();
        boolean reply = REPLY_COMMENT.equals(path);
        String nid = string(req, reply ? "code" : "nid");
        String text = string(req, reply ? "dstr" : "cstr");
        if (nid.isEmpty() || text.isEmpty()) {
            return "{\"result\":-2,\"msg\":\"no news or no text\"}";
        }
        String mid = "c" + (newsComments.size() + 1);
        String time = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
        newsComments.add(new String[]{nid, mid, uid, name, text, time, "0", "0", reply ? string(req, "unm2") : ""});
        JsonObject data = new JsonObject();
        data.addProperty("cid", mid);
        data.addProperty("time", time);
        return ok(data);
    }

    /**
     * A logged-in user likes (Praise) or stops liking (UnPraise) a comment (body: commentId); null
     * (404) for a body without a commentId (the news item's own praise is not served).
     */
    private String likeComment(boolean like, String uid, String body) {
        JsonObject req = JsonParser.parseString(body.isEmpty() ? "{}" : body).getAsJsonObject();
        String mid = string(req, "commentId");
        if (mid.isEmpty()) return null;
        if (uid == null) return "{\"result\":-1,\"msg\":\"please log in\"}";
        java.util.Set<String> liked = likers.computeIfAbsent(mid, k -> ConcurrentHashMap.newKeySet());
        if (like) liked.add(uid); else liked.remove(uid);
        JsonObject data = new JsonObject();
        data.addProperty("commentId", mid);
        data.addProperty("islike", like);
        return ok(data);
    }

    private static String string(JsonObject json, String name) {
        return json.has(name) && !json.get(name).isJsonNull() ? json.get(name).getAsString() : "";
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private String login(String body) {
        JsonObject req = JsonParser.parseString(body.isEmpty() ? "{}" : body).getAsJsonObject();
        String userName = req.has("userName") ? req.get("userName").getAsString() : "";
        String password = req.has("passowrd") ? req.get("passowrd").getAsString() : "";
        java.util.List<String[]> accounts = new java.util.ArrayList<>(java.util.Arrays.asList(ACCOUNTS));
        accounts.addAll(registered.values());
        for (String[] account : accounts) {
            if (account[0].equals(userName)) {
                if (!passwords.getOrDefault(account[0], account[1]).equals(password)) {
                    return "{\"result\":-1,\"msg\":\"wrong password\"}";
                }
                String session = UUID.randomUUID().toString().replace("-", "");
                sessions.put(session, account[2]);
                JsonObject data = new JsonObject();
                data.addProperty("uid", account[2]);
                JsonObject passport = new JsonObject();
                passport.addProperty("un", account[0]);
                passport.addProperty("ph", account[3]);
                passport.addProperty("ph_verified", 1);
                passport.addProperty("has_pass", 1);
                data.add("passport", passport);
                data.addProperty("session", session);
                return ok(data);
            }
        }
        return "{\"result\":-2,\"msg\":\"no such account\"}";
    }

    /**
     * Log-in by SMS code (/jybapp/login/mobilelogin: mobile, code, countryCode): the code must be
     * the one last sent to the number (-1 otherwise); the account bound to the number is logged in
     * as by password; a number no account has gets result 0 and counts as checked, so that an
     * account may be registered for it.
     */
    private String loginWithCode(String body) {
        JsonObject req = JsonParser.parseString(body.isEmpty() ? "{}" : body).getAsJsonObject();
        String mobile = string(req, "mobile");
        String code = string(req, "code");
        if (code == null || code.isEmpty() || !code.equals(smsCodes.get(mobile))) {
            return "{\"result\":-1,\"msg\":\"wrong verification code\"}";
        }
        smsCodes.remove(mobile);
        java.util.List<String[]> accounts = new java.util.ArrayList<>(java.util.Arrays.asList(ACCOUNTS));
        accounts.addAll(registered.values());
        for (String[] account : accounts) {
            if (account[3].equals(mobile)) {
                String session = UUID.randomUUID().toString().replace("-", "");
                sessions.put(session, account[2]);
                JsonObject data = new JsonObject();
                data.addProperty("uid", account[2]);
                data.addProperty("session", session);
                JsonObject passport = new JsonObject();
                passport.addProperty("un", account[0]);
                passport.addProperty("ph", account[3]);
                passport.addProperty("ph_verified", 1);
                passport.addProperty("has_pass", 1);
                data.add("passport", passport);
                JsonObject profile = new JsonObject();
                profile.addProperty("unn", account[0]);
                data.add("profile", profile);
                return ok(data);
            }
        }
        checkedMobiles.add(mobile);
        return "{\"result\":0,\"msg\":\"no account with this phone number\"}";
    }

    /**
     * A logged-in user's new password (/jybapp/user-settings/password: old, new): the old one must
     * be the account's password; refused for a session no log-in gave.
     */
    private String changePassword(String uid, String body) {
        if (uid == null) {
            return "{\"result\":-1,\"msg\":\"please log in\"}";
        }
        JsonObject req = JsonParser.parseString(body.isEmpty() ? "{}" : body).getAsJsonObject();
        java.util.List<String[]> accounts = new java.util.ArrayList<>(java.util.Arrays.asList(ACCOUNTS));
        accounts.addAll(registered.values());
        for (String[] account : accounts) {
            if (account[2].equals(uid)) {
                if (!passwords.getOrDefault(account[0], account[1]).equals(string(req, "old"))) {
                    return "{\"result\":-1,\"msg\":\"wrong password\"}";
                }
                passwords.put(account[0], string(req, "new"));
                return "{\"result\":1,\"msg\":\"password changed\"}";
            }
        }
        return "{\"result\":-2,\"msg\":\"no such account\"}";
    }

    String captchaFor(String mobile) {
        return captchas.get(mobile);
    }

    String smsCodeFor(String mobile) {
        return smsCodes.get(mobile);
    }

    /**
     * The picture check (/jybapp/user/captcha?mobile=): a new 4-digit code for the number, drawn
     * as a PNG of seven-segment digits; false (404) for other paths.
     */
    boolean handleCaptcha(HttpExchange exchange, String path) throws IOException {
        if (!CAPTCHA.equals(path)) return false;
        String mobile = query(exchange.getRequestURI().getRawQuery(), "mobile");
        String code = String.valueOf(1000 + new java.util.Random().nextInt(9000));
        captchas.put(mobile == null ? "" : mobile, code);
        // segments a..g of each digit
        String[] segments = {"abcdef", "bc", "abged", "abgcd", "fgbc", "afgcd", "afgedc", "abc", "abcdefg", "abcdfg"};
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(120, 48, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = image.createGraphics();
        g.setColor(java.awt.Color.WHITE);
        g.fillRect(0, 0, 120, 48);
        g.setColor(java.awt.Color.DARK_GRAY);
        for (int i = 0; i < 4; i++) {
            int x = 8 + i * 28, y = 6;
            for (char s : segments[code.charAt(i) - '0'].toCharArray()) {
                switch (s) {
                    case 'a': g.fillRect(x, y, 18, 3); break;
                    case 'b': g.fillRect(x + 15, y, 3, 18); break;
                    case 'c': g.fillRect(x + 15, y + 18, 3, 18); break;
                    case 'd': g.fillRect(x, y + 33, 18, 3); break;
                    case 'e': g.fillRect(x, y + 18, 3, 18); break;
                    case 'f': g.fillRect(x, y, 3, 18); break;
                    default: g.fillRect(x, y + 17, 18, 3); break;
                }
            }
        }
        g.dispose();
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "png", png);
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        exchange.sendResponseHeaders(200, png.size());
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(png.toByteArray());
        }
        return true;
    }

    /**
     * SMS codes (/jybapp/user/sendcode): with a picture code, the one last shown for the number
     * must be given (-490 otherwise) and a new 6-digit code is "sent" to it; with a vcode, it must
     * be the code last sent to the number (-1 otherwise), and the number counts as checked.
     */
    private String sendCode(String body) {
        JsonObject req = JsonParser.parseString(body.isEmpty() ? "{}" : body).getAsJsonObject();
        String mobile = req.has("mobile") ? req.get("mobile").getAsString() : "";
        String vcode = req.has("vcode") ? req.get("vcode").getAsString() : "";
        if (!vcode.isEmpty()) {
            if (!vcode.equals(smsCodes.get(mobile))) {
                return "{\"result\":-1,\"msg\":\"wrong verification code\"}";
            }
            checkedMobiles.add(mobile);
            return ok(new JsonObject());
        }
        String captcha = req.has("captcha") ? req.get("captcha").getAsString() : "";
        String shown = captchas.remove(mobile);
        if (shown == null || !shown.equals(captcha)) {
            return "{\"result\":-490,\"msg\":\"wrong picture code\"}";
        }
        // a code for binding the number: refused while another account has it (-491)
        if ("bind".equals(string(req, "action2")) && ownerOfPhone(mobile) != null) {
            return "{\"result\":-491,\"msg\":\"the phone number is bound to another account\"}";
        }
        smsCodes.put(mobile, String.valueOf(100000 + new java.util.Random().nextInt(900000)));
        return ok(new JsonObject());
    }

    /**
     * A new password (/jybapp/user/resetpassword[/mobile]) for the account bound to phoneNumber,
     * once that number's SMS code has been checked; refused otherwise.
     */
    private String resetPassword(String body) {
        JsonObject req = JsonParser.parseString(body.isEmpty() ? "{}" : body).getAsJsonObject();
        String mobile = req.has("phoneNumber") ? req.get("phoneNumber").getAsString() : "";
        String password = req.has("newPassword") ? req.get("newPassword").getAsString() : "";
        if (!checkedMobiles.remove(mobile)) {
            return "{\"result\":-1,\"msg\":\"the phone number is not verified\"}";
        }
        for (String[] account : ACCOUNTS) {
            if (account[3].equals(mobile)) {
                passwords.put(account[0], password);
                return ok(new JsonObject());
            }
        }
        return "{\"result\":-2,\"msg\":\"no account with this phone number\"}";
    }

    /**
     * A phone number's SMS code checked (/jybapp/user/verifymobile, mobileNumber and verifyCode):
     * the code last sent to the number, which then counts as checked; refused otherwise.
     */
    private String verifyMobile(String body) {
        JsonObject req = JsonParser.parseString(body.isEmpty() ? "{}" : body).getAsJsonObject();
        String mobile = req.has("mobileNumber") ? req.get("mobileNumber").getAsString() : "";
        String code = req.has("verifyCode") ? req.get("verifyCode").getAsString() : "";
        if ("sendCode".equals(string(req, "action"))) {
            // a new code to the number (binding a number another account has, once confirmed)
            smsCodes.put(mobile, String.valueOf(100000 + new java.util.Random().nextInt(900000)));
            return ok(new JsonObject());
        }
        if (code.isEmpty() || !code.equals(smsCodes.get(mobile))) {
            return "{\"result\":-1,\"msg\":\"wrong verification code\"}";
        }
        checkedMobiles.add(mobile);
        return ok(new JsonObject());
    }

    /**
     * A new account (/jybapp/user/register, userName and password) named after a checked phone
     * number, bound to it; refused for a number not checked or a name already taken.
     */
    private String register(String body) {
        JsonObject req = JsonParser.parseString(body.isEmpty() ? "{}" : body).getAsJsonObject();
        String userName = req.has("userName") ? req.get("userName").getAsString() : "";
        String password = req.has("password") ? req.get("password").getAsString() : "";
        for (String[] account : ACCOUNTS) {
            if (account[0].equals(userName) || account[3].equals(userName)) {
                return "{\"result\":-3,\"msg\":\"the account already exists\"}";
            }
        }
        if (registered.containsKey(userName)) {
            return "{\"result\":-3,\"msg\":\"the account already exists\"}";
        }
        if (!checkedMobiles.remove(userName)) {
            return "{\"result\":-1,\"msg\":\"the phone number is not verified\"}";
        }
        registered.put(userName, new String[]{userName, password, String.valueOf(20001 + registered.size()), userName});
        return "{\"result\":1,\"msg\":\"registered\"}";
    }

    /**
     * A phone number bound to the logged-in account (/jybapp/user/bindmobile, changemobile:
     * newMobile, verify_code, outuid): the code must be the one last sent to the number (-1); a
     * number another account has is refused (-491) unless outuid names it (the user confirmed
     * taking it over, the other account then has none).
     */
    private String bindMobile(String uid, String body) {
        if (uid == null) {
            return "{\"result\":-1,\"msg\":\"not logged in\"}";
        }
        JsonObject req = JsonParser.parseString(body.isEmpty() ? "{}" : body).getAsJsonObject();
        String mobile = String.valueOf(string(req, "newMobile"));
        String code = string(req, "verify_code");
        if (code == null || code.isEmpty() || !code.equals(smsCodes.get(mobile))) {
            return "{\"result\":-1,\"msg\":\"wrong verification code\"}";
        }
        String owner = ownerOfPhone(mobile);
        if (owner != null && !owner.equals(uid)) {
            if (!mobile.equals(string(req, "outuid"))) {
                return "{\"result\":-491,\"msg\":\"the phone number is bound to another account\"}";
            }
            boundPhones.put(owner, "");
        }
        smsCodes.remove(mobile);
        boundPhones.put(uid, mobile);
        return "{\"result\":1,\"msg\":\"the phone number is bound\"}";
    }

    /** The uid of the account that has the phone number, null when none has it. */
    private String ownerOfPhone(String mobile) {
        java.util.List<String[]> accounts = new java.util.ArrayList<>(java.util.Arrays.asList(ACCOUNTS));
        accounts.addAll(registered.values());
        for (String[] account : accounts) {
            if (mobile.equals(boundPhone(account[2], account[3]))) {
                return account[2];
            }
        }
        return null;
    }

    /** The account's phone number: the one bound here, else the one it came with. */
    String boundPhone(String uid, String held) {
        return boundPhones.getOrDefault(uid, held);
    }

    /** The countries and regions held here with their dialling codes (the nation code list). */
    private static String nationCodes() {
        JsonArray list = new JsonArray();
        for (String[] n : NATIONS) {
            JsonObject row = new JsonObject();
            row.addProperty("nationCode", n[0]);
            row.addProperty("nameEn", n[1]);
            row.addProperty("nameCn", n[2]);
            row.addProperty("nameTc", n[3]);
            row.addProperty("pinyin", n[4]);
            row.addProperty("nameShort", n[5]);
            list.add(row);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("result", 1);
        answer.addProperty("msg", "");
        answer.add("data", list);
        return answer.toString();
    }

    private static String ok(JsonObject data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("result", 1);
        answer.addProperty("msg", "");
        answer.add("data", data);
        return answer.toString();
    }

    private static int number(String value, int fallback) {
        try {
            return value == null ? fallback : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static String query(String raw, String name) {
        if (raw == null) return null;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).equals(name)) {
                return URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    // ---- search: stocks and news channels (MainSearchActivity) ----
    static final String SEARCH_STOCKS = "/jybapp/price/search";
    static final String SEARCH_CHANNELS = "/jybapp/news/search_channel";

    /** The stocks the search knows (holdSearchStock): code (market prefix), name, type (1 index, 2 stock). */
    private final java.util.List<String[]> searchStockList = new java.util.concurrent.CopyOnWriteArrayList<>();

    /** Holds a stock that the stock search finds by its code or name. */
    void holdSearchStock(String code, String name, String type) {
        searchStockList.add(new String[]{code, name, type});
    }

    /** The stock or channel search, or null when the path is neither. */
    private String handleSearch(String path, String rawQuery) {
        if (FAVORITE_NEWS.equals(path)) {
            return favoriteNews(userOfSession(query(rawQuery, "session")));
        }
        if (SEARCH_STOCKS.equals(path)) {
            return searchStocks(query(rawQuery, "key"), query(rawQuery, "market"), number(query(rawQuery, "size"), 30));
        }
        if (SEARCH_CHANNELS.equals(path)) {
            return searchChannels(query(rawQuery, "key"), number(query(rawQuery, "size"), 0));
        }
        return null;
    }

    /**
     * The held stocks whose code (without its market letter) or name holds the key (letters in
     * any case), at most size of them; a market of one letter keeps only that market's codes.
     */
    private String searchStocks(String key, String market, int size) {
        String k = key == null ? "" : key.trim().toLowerCase(java.util.Locale.ROOT);
        boolean oneMarket = market != null && market.length() == 1;
        JsonArray list = new JsonArray();
        for (String[] st : searchStockList) {
            if (k.isEmpty() || list.size() >= size) break;
            if (oneMarket && !st[0].startsWith(market)) continue;
            if (st[0].substring(1).toLowerCase(java.util.Locale.ROOT).contains(k) || st[1].toLowerCase(java.util.Locale.ROOT).contains(k)) {
                JsonObject item = new JsonObject();
                item.addProperty("code", st[0]);
                item.addProperty("name", st[1]);
                item.addProperty("type", st[2]);
                item.addProperty("tmp", "0");
                list.add(item);
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("key", key);
        data.add("list", list);
        return ok(data);
    }

    /**
     * The channels (type 1, with the labels of their items as tags) and the tags (type 2) whose
     * title holds the key, any case; size caps the list when above 0.
     */
    private static String searchChannels(String key, int size) {
        String k = key == null ? "" : key.trim().toLowerCase(java.util.Locale.ROOT);
        JsonArray channels = new JsonArray();
        if (!k.isEmpty()) {
            for (String[] c : CHANNELS) {
                if (!c[1].toLowerCase(java.util.Locale.ROOT).contains(k)) continue;
                JsonArray tags = new JsonArray();
                for (String[] n : NEWS) {
                    for (String[] t : NEWS_TAGS) {
                        if (n[0].equals(c[0]) && t[0].equals(n[1]) && !tags.contains(new com.google.gson.JsonPrimitive(t[2]))) {
                            tags.add(t[2]);
                        }
                    }
                }
                channels.add(channel(c[0], c[1], 1, tags));
            }
            java.util.Set<String> seen = new java.util.HashSet<>();
            for (String[] t : NEWS_TAGS) {
                if (t[2].toLowerCase(java.util.Locale.ROOT).contains(k) && seen.add(t[1])) {
                    channels.add(channel(t[1], t[2], 2, new JsonArray()));
                }
            }
        }
        while (size > 0 && channels.size() > size) channels.remove(channels.size() - 1);
        JsonObject data = new JsonObject();
        data.add("channels", channels);
        return ok(data);
    }

    private static JsonObject channel(String cid, String title, int type, JsonArray tags) {
        JsonObject channel = new JsonObject();
        channel.addProperty("cid", cid);
        channel.addProperty("title", title);
        channel.addProperty("type", type);
        channel.add("tags", tags);
        return channel;
    }
    // ---- end search ----

    // ---- personal centre: my opinions (MyPointActivity) ----
    /** "My comments" (MyCommentViewModel): the user's news comments by userId, on the cloud API server. */
    static final String MY_COMMENTS = "/News/Comment/myCommentList";
    /** "My comments", stock tab: the session user's discussions, num after mid, newest first. */
    static final String MY_DISCUSSIONS = "/jybapp/StockDiscussService/QueryMyDiscussList";

    /** mid, uid, user name, code, what it is on, its kind ("stock" or "subject"), time, text. */
    private static final String[][] DISCUSSIONS = {
            {"d1", "10001", "demo", "E00700", "Tencent Holdings", "stock", "2026-12-14 10:20:00", "Buybacks keep a floor under the price."},
            {"d2", "10001", "demo", "E09988", "Alibaba", "stock", "2026-12-13 15:05:00", "Cloud margins are the number to watch."},
            {"d3", "10001", "demo", "AI", "AI theme", "subject", "2026-12-14 11:00:00", "The theme runs ahead of earnings."},
            {"d4", "10002", "Ann", "E00700", "Tencent Holdings", "stock", "2026-12-14 09:00:00", "Holding through the results."},
    };

    /** The user's news comments with the item each is on (result 1, data: the list). */
    private String myComments(String userId) {
        JsonArray list = new JsonArray();
        for (String[] c : newsComments) {
            if (!c[2].equals(userId)) continue;
            JsonObject item = new JsonObject();
            item.addProperty("auditDate", c[5]);
            item.addProperty("content", c[4]);
            String title = "";
            for (String[] n : NEWS) {
                if (n[1].equals(c[0])) title = n[4];
            }
            item.addProperty("messageTitle", title);
            item.addProperty("newId", c[0]);
            item.addProperty("pictureUrl", "");
            list.add(item);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("result", 1);
        answer.add("data", list);
        return answer.toString();
    }

    /** The session user's discussions, newest first, num of them after mid; more 1 while others follow. */
    private String myDiscussions(String uid, String body) {
        if (uid == null) return "{\"result\":-1,\"msg\":\"please log in\"}";
        JsonObject req = JsonParser.parseString(body.isEmpty() ? "{}" : body).getAsJsonObject();
        java.util.List<String[]> mine = new java.util.ArrayList<>();
        for (String[] d : DISCUSSIONS) {
            if (d[1].equals(uid)) mine.add(d);
        }
        mine.sort((a, b) -> b[6].compareTo(a[6]));
        String mid = string(req, "mid");
        int from = 0;
        for (int i = 0; i < mine.size() && !mid.isEmpty(); i++) {
            if (mine.get(i)[0].equals(mid)) from = i + 1;
        }
        int to = Math.min(mine.size(), from + Math.max(number(string(req, "num"), 20), 0));
        JsonArray list = new JsonArray();
        for (String[] d : mine.subList(Math.min(from, to), to)) {
            JsonObject item = new JsonObject();
            item.addProperty("mid", d[0]);
            item.addProperty("uid", d[1]);
            item.addProperty("unm", d[2]);
            item.addProperty("code", d[3]);
            item.addProperty("sub_name", d[4]);
            item.addProperty("sub_type", d[5]);
            item.addProperty("time", d[6]);
            item.addProperty("dstr", d[7]);
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.addProperty("more", to < mine.size() ? 1 : 0);
        data.addProperty("total_num", mine.size());
        JsonObject answer = new JsonObject();
        answer.addProperty("result", 1);
        answer.add("data", data);
        return answer.toString();
    }

    static final String MY_POINTS = "/jybapp/user/mypoint";
    /** Renewal of a service package (the quotes applications): answered unpaid. */
    static final String RENEW_SERVICE = "/jybapp/userservice/renew";
    static final String DELETE_MY_POINT = "/jybapp/user/deletemypoint";

    /**
     * The logged-in user's comments on news items, newest first (/jybapp/user/mypoint: num of them
     * after the one whose mid is given, more 1 while others follow; each with the item's title as
     * sub_name, sub_type "2" and the item's nid as code), or the deletion of one of them
     * (/jybapp/user/deletemypoint: mid; a comment that is not the user's is refused).
     */
    private String myPoints(boolean delete, String uid, String body) {
        if (uid == null) return "{\"result\":-1,\"msg\":\"please log in\"}";
        JsonObject req = JsonParser.parseString(body.isEmpty() ? "{}" : body).getAsJsonObject();
        String mid = string(req, "mid");
        if (delete) {
            for (String[] c : newsComments) {
                if (c[1].equals(mid) && c[2].equals(uid)) {
                    newsComments.remove(c);
                    return "{\"result\":1,\"msg\":\"\"}";
                }
            }
            return "{\"result\":-1,\"msg\":\"no such comment of yours\"}";
        }
        java.util.List<String[]> mine = new java.util.ArrayList<>();
        for (String[] c : newsComments) {
            if (c[2].equals(uid)) mine.add(c);
        }
        mine.sort((a, b) -> b[5].compareTo(a[5]));
        int from = 0;
        for (int i = 0; i < mine.size() && !mid.isEmpty(); i++) {
            if (mine.get(i)[1].equals(mid)) from = i + 1;
        }
        int num = number(string(req, "num"), 20);
        int to = Math.min(mine.size(), from + Math.max(num, 0));
        JsonArray list = new JsonArray();
        for (String[] c : mine.subList(Math.min(from, to), to)) {
            JsonObject item = new JsonObject();
            item.addProperty("mid", c[1]);
            item.addProperty("uid", c[2]);
            item.addProperty("unm", c[3]);
            item.addProperty("time", c[5]);
            item.addProperty("dstr", c[4]);
            item.addProperty("dtype", "text");
            String title = "";
            for (String[] n : NEWS) {
                if (n[1].equals(c[0])) title = n[4];
            }
            item.addProperty("sub_name", title);
            item.addProperty("sub_type", "2");
            item.addProperty("code", c[0]);
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.addProperty("more", to < mine.size() ? 1 : 0);
        return ok(data);
    }
    // ---- end my opinions ----

    static final String REPLIES = "/jybapp/user/replylist";
    static final String DELETE_REPLY = "/jybapp/user/deletereply";

    /**
     * Replies to the logged-in user, newest first (/jybapp/user/replylist: the comments that name
     * the user as the one replied to, num of them after the one whose mid is given, more 1 while
     * others follow; each with the replier as uid/unm and the news item as sub_name, sub_type "2"
     * and code), or the removal of one of them from the user's list (/jybapp/user/deletereply:
     * mid; a reply to someone else is refused).
     */
    private String replies(boolean delete, String uid, String body) {
        if (uid == null) return "{\"result\":-1,\"msg\":\"please log in\"}";
        String name = uid;
        for (String[] account : ACCOUNTS) {
            if (account[2].equals(uid)) name = account[0];
        }
        JsonObject req = JsonParser.parseString(body.isEmpty() ? "{}" : body).getAsJsonObject();
        String mid = string(req, "mid");
        java.util.List<String[]> mine = new java.util.ArrayList<>();
        for (String[] c : newsComments) {
            if (c.length > 8 && c[8].equals(name) && !repliesRemoved.contains(c[1])) mine.add(c);
        }
        if (delete) {
            for (String[] c : mine) {
                if (c[1].equals(mid)) {
                    repliesRemoved.add(mid);
                    return "{\"result\":1,\"msg\":\"\"}";
                }
            }
            return "{\"result\":-1,\"msg\":\"no such reply to you\"}";
        }
        mine.sort((a, b) -> b[5].compareTo(a[5]));
        int from = 0;
        for (int i = 0; i < mine.size() && !mid.isEmpty(); i++) {
            if (mine.get(i)[1].equals(mid)) from = i + 1;
        }
        int to = Math.min(mine.size(), from + Math.max(number(string(req, "num"), 20), 0));
        JsonArray list = new JsonArray();
        for (String[] c : mine.subList(Math.min(from, to), to)) {
            JsonObject item = new JsonObject();
            item.addProperty("mid", c[1]);
            item.addProperty("uid", c[2]);
            item.addProperty("unm", c[3]);
            item.addProperty("time", c[5]);
            item.addProperty("dstr", c[4]);
            item.addProperty("dtype", "text");
            String title = "";
            for (String[] n : NEWS) {
                if (n[1].equals(c[0])) title = n[4];
            }
            item.addProperty("sub_name", title);
            item.addProperty("sub_type", "2");
            item.addProperty("code", c[0]);
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.addProperty("more", to < mine.size() ? 1 : 0);
        return ok(data);
    }

    /** The mids of replies their addressee removed from the reply list (the comments stay). */
    private final java.util.Set<String> repliesRemoved = ConcurrentHashMap.newKeySet();

    // ---- personal centre: price alerts (StockPriceAlertActivity, PersonSetPriceAlertActivity) ----
    static final String PRICE_ALERTS = "/jybapp/tips/";

    /** uid -> (stock code -> the alert: highPrice, lowPrice, zdf, notice), in the order set. */
    private final Map<String, Map<String, JsonObject>> priceAlerts = new ConcurrentHashMap<>();

    /**
     * The logged-in user's price alerts: list (the codes held, data.items), query (one code's
     * alert, zeros when none is held), set (alarmInfo: an alert with no price, no change and no
     * notice is dropped) and delete (the codes in listCode); refused without a log-in.
     */
    private String priceAlerts(String action, String uid, String body) {
        if (uid == null) return "{\"result\":-1,\"msg\":\"please log in\"}";
        Map<String, JsonObject> mine = priceAlerts.computeIfAbsent(uid, k -> java.util.Collections.synchronizedMap(new java.util.LinkedHashMap<>()));
        JsonObject req = JsonParser.parseString(body.isEmpty() ? "{}" : body).getAsJsonObject();
        JsonObject data = new JsonObject();
        switch (action) {
            case "list": {
                JsonArray items = new JsonArray();
                synchronized (mine) {
                    mine.keySet().forEach(items::add);
                }
                data.add("items", items);
                return ok(data);
            }
            case "query": {
                String code = string(req, "itemcode");
                JsonObject alert = mine.get(code);
                data.addProperty("itemcode", code);
                for (String key : new String[]{"highPrice", "lowPrice", "zdf", "notice"}) {
                    data.add(key, alert == null ? new com.google.gson.JsonPrimitive(0) : alert.get(key));
                }
                return ok(data);
            }
            case "set": {
                JsonObject info = req.has("alarmInfo") ? req.getAsJsonObject("alarmInfo") : new JsonObject();
                String code = string(info, "m_itemcode");
                if (code.isEmpty()) return "{\"result\":-1,\"msg\":\"no stock given\"}";
                JsonObject alert = new JsonObject();
                alert.addProperty("highPrice", info.has("m_highPrice") ? info.get("m_highPrice").getAsDouble() : 0);
                alert.addProperty("lowPrice", info.has("m_lowPrice") ? info.get("m_lowPrice").getAsDouble() : 0);
                alert.addProperty("zdf", info.has("m_zdf") ? info.get("m_zdf").getAsDouble() : 0);
                alert.addProperty("notice", info.has("m_notice") ? info.get("m_notice").getAsInt() : 0);
                boolean any = alert.get("highPrice").getAsDouble() != 0 || alert.get("lowPrice").getAsDouble() != 0
                        || alert.get("zdf").getAsDouble() != 0 || alert.get("notice").getAsInt() != 0;
                if (any) mine.put(code, alert);
                else mine.remove(code);
                return "{\"result\":1,\"msg\":\"\"}";
            }
            case "delete": {
                JsonArray codes = req.has("listCode") ? req.getAsJsonArray("listCode") : new JsonArray();
                if (codes.size() == 0) return "{\"result\":-1,\"msg\":\"no stock given\"}";
                codes.forEach(c -> mine.remove(c.getAsString()));
                return "{\"result\":1,\"msg\":\"\"}";
            }
            default:
                return null;
        }
    }
    // ---- end price alerts ----

    // ---- personal centre: collected news (NewsCollectionActivity, the news page's collect) ----
    static final String FAVORITE_NEWS = "/jybapp/user/favoritenews";
    static final String COLLECT = "/jybapp/news/collect";

    /** uid -> the nids the user has collected, newest first (demo starts with two). */
    private final Map<String, java.util.List<String>> collected = new ConcurrentHashMap<>(Map.of(
            "10001", new java.util.concurrent.CopyOnWriteArrayList<>(java.util.List.of("gg2", "yw3"))));

    /** The logged-in user's collected news with the items' titles, sources and times; refused without a log-in. */
    private String favoriteNews(String uid) {
        if (uid == null) return "{\"result\":-1,\"msg\":\"not logged in\"}";
        JsonArray list = new JsonArray();
        for (String nid : collected.getOrDefault(uid, java.util.List.of())) {
            for (String[] n : NEWS) {
                if (n[1].equals(nid)) {
                    JsonObject item = new JsonObject();
                    item.addProperty("nid", n[1]);
                    item.addProperty("title", n[4]);
                    item.addProperty("source", n[3]);
                    item.addProperty("time", n[2]);
                    list.add(item);
                }
            }
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return ok(data);
    }

    /** Collects (action 0) or drops (action 1) the body's news item for the logged-in user. */
    private String collect(String uid, String body) {
        if (uid == null) return "{\"result\":-1,\"msg\":\"not logged in\"}";
        JsonObject req = JsonParser.parseString(body.isEmpty() ? "{}" : body).getAsJsonObject();
        String nid = req.has("news") ? req.get("news").getAsString() : "";
        java.util.List<String> mine = collected.computeIfAbsent(uid, k -> new java.util.concurrent.CopyOnWriteArrayList<>());
        mine.remove(nid);
        if (req.has("action") && req.get("action").getAsInt() == 0) mine.add(0, nid);
        return "{\"result\":1,\"msg\":\"\"}";
    }
    // ---- end collected news ----

    // ---- personal centre: push settings (MsgSettingActivity) ----
    static final String GET_PUSH_SETTING = "/jybapp/PushService/GetPushSetting";
    static final String SAVE_PUSH_SETTING = "/jybapp/PushService/SavePushSetting";

    /** uid -> the push types the user has switched off (none at first: every push on). */
    private final Map<String, java.util.List<Integer>> pushOff = new ConcurrentHashMap<>();

    /** The logged-in user's switched-off push types, or (save) the body's psList kept as them; refused without a log-in. */
    private String pushSetting(boolean save, String uid, String body) {
        if (uid == null) return "{\"result\":-1,\"msg\":\"not logged in\"}";
        if (save) {
            JsonObject req = JsonParser.parseString(body.isEmpty() ? "{}" : body).getAsJsonObject();
            java.util.List<Integer> off = new java.util.ArrayList<>();
            if (req.has("psList")) req.getAsJsonArray("psList").forEach(e -> off.add(e.getAsInt()));
            pushOff.put(uid, off);
            return "{\"result\":1,\"msg\":\"\"}";
        }
        JsonArray data = new JsonArray();
        pushOff.getOrDefault(uid, java.util.List.of()).forEach(data::add);
        JsonObject answer = new JsonObject();
        answer.addProperty("result", 1);
        answer.addProperty("msg", "");
        answer.add("data", data);
        return answer.toString();
    }

    /** The push types the user has switched off (a test reads what the page saved). */
    public java.util.List<Integer> pushOff(String uid) {
        return pushOff.getOrDefault(uid, java.util.List.of());
    }
    // ---- end push settings ----

    // ---- personal centre: phone registration (NewPhoneRegistActivity) ----
    static final String REGISTER_MOBILE = "/jybapp/user/register/mobile";
    static final String CHECK_NAME = "/jybapp/user/checkname";
    static final String CHECK_NAME_MOBILE = "/jybapp/user/checkname/mobile";

    /** result 0 when the body's userName (a phone number) belongs to no account held or registered here, else -1. */
    private String checkName(String body) {
        JsonObject req = JsonParser.parseString(body.isEmpty() ? "{}" : body).getAsJsonObject();
        String userName = string(req, "userName");
        boolean taken = registered.containsKey(userName) || ownerOfPhone(userName) != null;
        for (String[] account : ACCOUNTS) {
            taken |= account[0].equals(userName) || account[3].equals(userName);
        }
        return taken ? "{\"result\":-1,\"msg\":\"already registered\"}" : "{\"result\":0,\"msg\":\"\"}";
    }

    /** The accounts registered here (user name, password, uid, phone), for a test to read. */
    String[] registeredAccount(String userName) {
        return registered.get(userName);
    }
    // ---- end phone registration ----
}
