package standin;

import com.evdevan.comm.http.AESOperator;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The news depth part of the HTTP stand-in (the depth tab, its category pages, the followed and
 * featured columns): a parent's sub-categories (/news/category/getCategorys, by parentId), a
 * category's news with its sub-categories' (/news/category/getCategoryNews, by categoryId), the
 * columns a user follows (/news/category/getUserFollowDetails) and their news
 * (/news/category/getUserFollowNews), the featured columns with the user's follow state
 * (/news/category/getFeaturedTopics) and a follow given or taken back (/news/category/updateFollow,
 * action 1 or 0). Lists are newest first, pageSize of them after the item lastId names ("0": from
 * the first), from the categories and items held here (holdCategory, holdCategoryNews); follows
 * are kept per user id. MarketStandInServer asks it before its own paths.
 */
public final class NewsDepthStandIn {

    static final String CATEGORIES = "/news/category/getCategorys";
    static final String CATEGORY_NEWS = "/news/category/getCategoryNews";
    static final String FOLLOW_DETAILS = "/news/category/getUserFollowDetails";
    static final String FOLLOW_NEWS = "/news/category/getUserFollowNews";
    static final String FEATURED = "/news/category/getFeaturedTopics";
    static final String UPDATE_FOLLOW = "/news/category/updateFollow";

    /** Categories held: id, newsCode, parentId, name, description. */
    private final List<String[]> categories = new CopyOnWriteArrayList<>();
    /** News held: categoryId, newsid, createTime ("yyyy-MM-dd HH:mm:ss"), source, title. */
    private final List<String[]> news = new CopyOnWriteArrayList<>();
    /** User id -> the category ids followed. */
    private final Map<String, Set<String>> follows = new ConcurrentHashMap<>();

    /** Holds a category (a column) under its parent category. */
    public void holdCategory(String id, String newsCode, String parentId, String name, String description) {
        categories.add(new String[]{id, newsCode, parentId, name, description});
    }

    /** Holds a news item of a category; time as "yyyy-MM-dd HH:mm:ss". */
    public void holdCategoryNews(String categoryId, String newsid, String createTime, String source, String title) {
        news.add(new String[]{categoryId, newsid, createTime, source, title});
    }

    /** The answer for a depth path, or null when the path is not one of them. */
    String handle(String path, String rawQuery, String body) {
        String uid = query(rawQuery, "uid");
        int size = number(query(rawQuery, "pageSize"), 20);
        switch (path) {
            case CATEGORIES: {
                JsonArray list = new JsonArray();
                for (String[] c : categories) {
                    if (c[2].equals(query(rawQuery, "parentId"))) list.add(category(c));
                }
                return frame("categoryList", list);
            }
            case CATEGORY_NEWS: {
                String id = query(rawQuery, "categoryId");
                List<String[]> found = new ArrayList<>();
                for (String[] n : news) {
                    String[] c = categoryOf(n[0]);
                    if (n[0].equals(id) || c != null && c[2].equals(id)) found.add(n);
                }
                return frame("newRtsVO", newsPage(found, query(rawQuery, "lastId"), size));
            }
            case FOLLOW_NEWS: {
                Set<String> mine = follows.getOrDefault(uid, Set.of());
                List<String[]> found = new ArrayList<>();
                for (String[] n : news) {
                    if (mine.contains(n[0])) found.add(n);
                }
                return frame("newRtsVO", newsPage(found, query(rawQuery, "lastId"), size));
            }
            case FOLLOW_DETAILS: {
                JsonArray list = new JsonArray();
                for (JsonObject column : columns(query(rawQuery, "lastId"), size, uid, true)) list.add(column);
                return frame("userFollowDetails", list);
            }
            case FEATURED: {
                // The featured columns' page sends the last column shown as lastId.
                JsonObject req = plainBody(body);
                String user = string(req, "userId");
                int count = req.has("pageSize") ? req.get("pageSize").getAsInt() : 20;
                JsonArray list = new JsonArray();
                for (JsonObject column : columns(string(req, "lastId"), count > 0 ? count : 20, user.isEmpty() ? uid : user, false)) {
                    list.add(column);
                }
                return frame("featuredTopicsRtVOS", list);
            }
            case UPDATE_FOLLOW: {
                JsonObject req = plainBody(body);
                String user = string(req, "userId");
                if (user.isEmpty() || "0".equals(user)) user = uid;
                if (user == null || user.isEmpty() || categoryOf(string(req, "category")) == null) {
                    return "{\"result\":0,\"msg\":\"unknown user or column\"}";
                }
                Set<String> mine = follows.computeIfAbsent(user, k -> ConcurrentHashMap.newKeySet());
                if ("1".equals(string(req, "action"))) mine.add(string(req, "category"));
                else mine.remove(string(req, "category"));
                return "{\"result\":1,\"msg\":\"\",\"data\":null}";
            }
            default:
                return null;
        }
    }

    /**
     * The columns (categories with news), each with its newest item's title and time, newest
     * first, after the column lastId names: only those the user follows, or all with the user's
     * follow state and the count of followers.
     */
    private List<JsonObject> columns(String lastId, int size, String uid, boolean followedOnly) {
        Set<String> mine = follows.getOrDefault(uid == null ? "" : uid, Set.of());
        List<String[]> newest = new ArrayList<>();
        for (String[] c : categories) {
            if (followedOnly && !mine.contains(c[0])) continue;
            String[] last = null;
            for (String[] n : news) {
                if (n[0].equals(c[0]) && (last == null || n[2].compareTo(last[2]) > 0)) last = n;
            }
            if (last != null) newest.add(new String[]{c[0], c[3], last[4], last[2], c[4]});
        }
        newest.sort((a, b) -> b[3].compareTo(a[3]));
        int from = 0;
        for (int i = 0; i < newest.size(); i++) {
            if (newest.get(i)[0].equals(lastId)) from = i + 1;
        }
        List<JsonObject> out = new ArrayList<>();
        for (int i = from; i < newest.size() && out.size() < size; i++) {
            String[] c = newest.get(i);
            JsonObject o = new JsonObject();
            o.addProperty("categoryId", c[0]);
            o.addProperty("name", c[1]);
            o.addProperty("title", c[2]);
            o.addProperty("dateTime", c[3]);
            o.addProperty("smallImg", "");
            if (!followedOnly) {
                int followers = 0;
                for (Set<String> s : follows.values()) if (s.contains(c[0])) followers++;
                o.addProperty("time", c[3]);
                o.addProperty("followers", String.valueOf(followers));
                o.addProperty("state", mine.contains(c[0]) ? "1" : "0");
            }
            out.add(o);
        }
        return out;
    }

    /** The items newest first, size of them after the one lastId names ("0" or none: the first). */
    private static JsonArray newsPage(List<String[]> found, String lastId, int size) {
        found.sort((a, b) -> b[2].compareTo(a[2]));
        int from = 0;
        for (int i = 0; i < found.size(); i++) {
            if (found.get(i)[1].equals(lastId)) from = i + 1;
        }
        JsonArray list = new JsonArray();
        java.util.Set<String> seen = new java.util.HashSet<>();
        for (int i = from; i < found.size() && list.size() < size; i++) {
            String[] n = found.get(i);
            if (!seen.add(n[1])) continue;
            JsonObject o = new JsonObject();
            o.addProperty("newsid", n[1]);
            o.addProperty("title", n[4]);
            o.addProperty("source", n[3]);
            o.addProperty("createTime", n[2]);
            o.addProperty("thumb", "");
            o.add("industryVOS", new JsonArray());
            o.add("conceptVOS", new JsonArray());
            list.add(o);
        }
        return list;
    }

    private String[] categoryOf(String id) {
        for (String[] c : categories) {
            if (c[0].equals(id)) return c;
        }
        return null;
    }

    private static JsonObject category(String[] c) {
        JsonObject o = new JsonObject();
        o.addProperty("id", c[0]);
        o.addProperty("newsCode", c[1]);
        o.addProperty("parentId", c[2]);
        o.addProperty("name", c[3]);
        o.addProperty("description", c[4]);
        o.addProperty("smallImg", "");
        return o;
    }

    /** The server's frame: result 1 and data holding the one list under its name. */
    private static String frame(String name, JsonArray list) {
        JsonObject data = new JsonObject();
        data.add(name, list);
        JsonObject answer = new JsonObject();
        answer.addProperty("result", 1);
        answer.addProperty("msg", "");
        answer.add("data", data);
        return answer.toString();
    }

    private static String string(JsonObject json, String name) {
        JsonElement e = json.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static int number(String value, int fallback) {
        try {
            return value == null || value.isEmpty() ? fallback : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static String query(String raw, String name) {
        if (raw == null) return null;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            if (key.equals(name)) return eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
        }
        return null;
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
