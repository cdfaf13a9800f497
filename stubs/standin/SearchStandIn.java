package standin;

import com.evdevan.comm.http.AESOperator;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The search part of the HTTP stand-in (personal-news-search, the hot lists of SearchHotListActivity):
 * the stocks searched most in a market (POST /rdsHotSearch/rdsStockHeat/stockHotSearchList with
 * exchangeType 1 HK, 2 A-shares, 3 US), most searched first, from the search counts it holds;
 * the news search (/jybapp/news/search_news: the held news items whose title holds the key); the
 * announcement search (/jybapp/news/search_announcement: the held listed companies' announcements
 * whose title or company holds the key, newest first, page by page, each with its PDF and company).
 * The searched stocks and the announcements are those held here (holdSearched, holdAnnouncement).
 * MarketStandInServer asks it before its own paths.
 */
public final class SearchStandIn {

    static final String HOT_SEARCH = "/rdsHotSearch/rdsStockHeat/stockHotSearchList";
    static final String SEARCH_NEWS = "/jybapp/news/search_news";
    static final String SEARCH_ANNOUNCEMENT = "/jybapp/news/search_announcement";

    /** Announcements held here: id, time, company code, company name, title. */
    private final List<String[]> announcements = java.util.Collections.synchronizedList(new ArrayList<>());

    /** Searched stocks held here: code (market letter first), name, times searched. */
    private final List<Object[]> searched = java.util.Collections.synchronizedList(new ArrayList<>());

    /** Holds a stock searched so many times (the hot lists rank from these). */
    public void holdSearched(String code, String name, int times) {
        searched.add(new Object[]{code, name, times});
    }

    /** Holds a listed company's announcement; time as "yyyy-MM-dd HH:mm:ss". */
    public void holdAnnouncement(String id, String time, String code, String company, String title) {
        announcements.add(new String[]{id, time, code, company, title});
    }

    /** The answer for a search path, or null when the path is not one of them. */
    String handle(String path, String rawQuery, String body) {
        if (path.equals(HOT_SEARCH)) {
            JsonElement type = plainBody(body).get("exchangeType");
            return hotSearch(type == null || type.isJsonNull() ? 0 : type.getAsInt());
        }
        if (path.equals(SEARCH_ANNOUNCEMENT)) {
            return searchAnnouncements(query(rawQuery, "key"), query(rawQuery, "page"), query(rawQuery, "num"));
        }
        if (path.equals(SEARCH_NEWS)) {
            return searchNews(query(rawQuery, "key"), query(rawQuery, "lastId"), query(rawQuery, "num"));
        }
        return null;
    }

    /**
     * The news items (NewsAccountStandIn's) whose title holds the key, any case, newest first, num
     * of them after the item lastId names ("0" or none: from the first); lastId of the answer is
     * its last item's.
     */
    private static String searchNews(String key, String lastId, String num) {
        String k = key == null ? "" : key.trim().toLowerCase(Locale.ROOT);
        int count = num == null || num.isEmpty() ? 20 : Integer.parseInt(num);
        List<String[]> found = new ArrayList<>();
        java.util.Set<String> seen = new java.util.HashSet<>();
        for (String[] n : NewsAccountStandIn.NEWS) {
            if (!k.isEmpty() && n[4].toLowerCase(Locale.ROOT).contains(k) && seen.add(n[1])) {
                found.add(n);
            }
        }
        found.sort((a, b) -> b[2].compareTo(a[2]));
        int from = 0;
        for (int i = 0; i < found.size(); i++) {
            if (found.get(i)[1].equals(lastId)) from = i + 1;
        }
        JsonArray list = new JsonArray();
        for (int i = from; i < found.size() && list.size() < count; i++) {
            String[] n = found.get(i);
            JsonObject item = new JsonObject();
            item.addProperty("nid", n[1]);
            item.addProperty("time", n[2]);
            item.addProperty("source", n[3]);
            item.addProperty("title", n[4]);
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.addProperty("lastId", list.size() == 0 ? lastId : list.get(list.size() - 1).getAsJsonObject().get("nid").getAsString());
        JsonObject answer = new JsonObject();
        answer.addProperty("result", 1);
        answer.addProperty("msg", "");
        answer.add("data", data);
        return answer.toString();
    }

    /**
     * The announcements whose title or company name holds the key, any case, newest first; page
     * (from 1) of num of them. Each names its PDF (/announcement/<id>.pdf) and its company as its
     * stock.
     */
    private String searchAnnouncements(String key, String page, String num) {
        String k = key == null ? "" : key.trim().toLowerCase(Locale.ROOT);
        int size = num == null || num.isEmpty() ? 20 : Integer.parseInt(num);
        int from = ((page == null || page.isEmpty() ? 1 : Math.max(1, Integer.parseInt(page))) - 1) * size;
        List<String[]> found = new ArrayList<>();
        for (String[] a : snapshot(announcements)) {
            if (!k.isEmpty() && (a[4].toLowerCase(Locale.ROOT).contains(k) || a[3].toLowerCase(Locale.ROOT).contains(k))) {
                found.add(a);
            }
        }
        found.sort((a, b) -> b[1].compareTo(a[1]));
        JsonArray list = new JsonArray();
        for (int i = from; i < found.size() && list.size() < size; i++) {
            String[] a = found.get(i);
            JsonObject stock = new JsonObject();
            stock.addProperty("code", a[2]);
            stock.addProperty("name", a[3]);
            JsonArray stocks = new JsonArray();
            stocks.add(stock);
            JsonObject item = new JsonObject();
            item.addProperty("nid", a[0]);
            item.addProperty("time", a[1]);
            item.addProperty("title", a[4]);
            item.addProperty("pdf", "http://127.0.0.1:" + MarketStandInServer.PORT + "/announcement/" + a[0] + ".pdf");
            item.add("stocks", stocks);
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        JsonObject answer = new JsonObject();
        answer.addProperty("result", 1);
        answer.addProperty("msg", "");
        answer.add("data", data);
        return answer.toString();
    }

    private static <T> List<T> snapshot(List<T> held) {
        synchronized (held) {
            return new ArrayList<>(held);
        }
    }

    private static String query(String raw, String name) {
        if (raw == null) return null;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).equals(name)) {
                return java.net.URLDecoder.decode(pair.substring(eq + 1), java.nio.charset.StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    /** The market's searched stocks, most searched first; an unknown type gets none. */
    private String hotSearch(int exchangeType) {
        List<Object[]> rows = new ArrayList<>();
        for (Object[] row : snapshot(searched)) {
            if (exchangeType(((String) row[0]).charAt(0)) == exchangeType) {
                rows.add(row);
            }
        }
        rows.sort((a, b) -> Integer.compare((Integer) b[2], (Integer) a[2]));
        JsonArray list = new JsonArray();
        for (Object[] row : rows) {
            JsonObject item = new JsonObject();
            item.addProperty("stockCode", (String) row[0]);
            item.addProperty("stockName", (String) row[1]);
            item.addProperty("count", (Integer) row[2]);
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("stockHotSearchList", list);
        data.addProperty("time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date()));
        JsonObject answer = new JsonObject();
        answer.addProperty("result", 1);
        answer.addProperty("msg", "");
        answer.add("data", data);
        return answer.toString();
    }

    /** E (HK) 1, A and B (Shenzhen, Shanghai) 2, N (US) 3. */
    private static int exchangeType(char market) {
        switch (market) {
            case 'E':
                return 1;
            case 'A':
            case 'B':
                return 2;
            case 'N':
                return 3;
            default:
                return 0;
        }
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
}
