package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in (home-watchlist part) for the cloud server's institution-number requests, answered
 * from the institutions and posts held here and from what each user follows and likes:
 * GetOrgRecommendList / GetPopularReport (a page of the posts; the report tab's popular list),
 * GetOrgAttentionList (the followed institutions' posts, or every institution to pick from for a
 * user who follows none), GetMyFocusList, SetFollowStatus, GetInformationStreamAttentionState,
 * GetDynamicOperation (likes of the posts) and RetweetLikeRecord (a like); from the brokers'
 * trades and holdings held here: BrokerTransaction and GetBrokerHoldRank (sorted as asked) and
 * GetDynamicBar (the broker whose holding changed most).
 */
public class InstitutionStandIn {

    /** brokerId -> code, full name. */
    private final Map<String, String[]> institutions = new ConcurrentHashMap<>();
    /** newId, brokerId, title, abstract, report ("1" research report) in the order held. */
    private final List<String[]> posts = new ArrayList<>();
    private final Map<String, Set<String>> follows = new ConcurrentHashMap<>();
    private final Map<String, Set<String>> likes = new ConcurrentHashMap<>();
    /** brokerCode, brokerName, buy total, sell total. */
    private final List<Object[]> trades = new ArrayList<>();
    /** participantId, brokerName, value held, value change. */
    private final List<Object[]> holdings = new ArrayList<>();

    public void holdBrokerTrade(String brokerCode, String brokerName, double buyTotal, double sellTotal) {
        synchronized (trades) {
            trades.add(new Object[]{brokerCode, brokerName, buyTotal, sellTotal});
        }
    }

    public void holdBrokerHolding(String participantId, String brokerName, double valueTotal, double valueChange) {
        synchronized (holdings) {
            holdings.add(new Object[]{participantId, brokerName, valueTotal, valueChange});
        }
    }

    public void holdInstitution(String brokerId, String code, String nameFull) {
        institutions.put(brokerId, new String[]{code, nameFull});
    }

    public void holdPost(String newId, String brokerId, String title, String summary, boolean report) {
        synchronized (posts) {
            posts.add(new String[]{newId, brokerId, title, summary, report ? "1" : "0"});
        }
    }

    /** The brokerIds that the user follows. */
    public Set<String> follows(String uid) {
        return new LinkedHashSet<>(follows.getOrDefault(uid, Set.of()));
    }

    /** The answer to the request, or null when it is not one of these. */
    String handle(String path, String rawQuery, String body) {
        switch (path) {
            case "/yellowpages/broker/GetOrgRecommendList":
                return page(posts(null, false), rawQuery, null);
            case "/yellowpages/broker/GetPopularReport": {
                List<String[]> reports = posts(null, true);
                return page(reports, rawQuery, reports);
            }
            case "/yellowpages/broker/GetOrgAttentionList":
                return attentionList(rawQuery);
            case "/enterprise/Enterprise/GetMyFocusList": {
                JsonArray broker = new JsonArray();
                for (String id : follows(query(rawQuery, "uid"))) {
                    JsonObject row = new JsonObject();
                    row.addProperty("brokerId", id);
                    row.addProperty("companyName", institutions.getOrDefault(id, new String[]{"", ""})[1]);
                    row.addProperty("focus", 1);
                    broker.add(row);
                }
                JsonObject data = new JsonObject();
                data.add("broker", broker);
                return answer(data);
            }
            case "/eiio/broker/SetFollowStatus": {
                JsonObject req = JsonParser.parseString(body).getAsJsonObject();
                String uid = req.get("uid").getAsString();
                int action = req.get("action").getAsInt();
                Set<String> set = follows.computeIfAbsent(uid, k -> ConcurrentHashMap.newKeySet());
                for (JsonElement id : req.getAsJsonArray("brokerId")) {
                    if (action > 0) set.add(id.getAsString());
                    else set.remove(id.getAsString());
                }
                JsonObject answer = new JsonObject();
                answer.addProperty("result", 1);
                answer.addProperty("msg", "");
                answer.addProperty("data", set.size());
                return answer.toString();
            }
            case "/enterprise/Enterprise/GetInformationStreamAttentionState": {
                JsonArray data = new JsonArray();
                for (JsonElement e : JsonParser.parseString(body).getAsJsonArray()) {
                    JsonObject item = e.getAsJsonObject();
                    String uid = item.has("uid") ? item.get("uid").getAsString() : "";
                    String id = item.get("id").getAsString();
                    JsonObject row = item.deepCopy();
                    row.addProperty("focus", follows(uid).contains(id) ? 1 : 0);
                    data.add(row);
                }
                return answer(data);
            }
            case "/enterprise/Enterprise/GetDynamicOperation": {
                JsonObject req = JsonParser.parseString(body).getAsJsonObject();
                String uid = req.has("uid") ? req.get("uid").getAsString() : "";
                JsonArray records = new JsonArray();
                for (JsonElement id : req.getAsJsonArray("newIds")) {
                    Set<String> liked = likes.getOrDefault(id.getAsString(), Set.of());
                    JsonObject row = new JsonObject();
                    row.addProperty("newId", id.getAsString());
                    row.addProperty("likeTotal", liked.size());
                    row.addProperty("commentTotal", 0);
                    row.addProperty("whetherToLike", liked.contains(uid) ? "1" : "0");
                    row.add("reviewRecordVOS", new JsonArray());
                    records.add(row);
                }
                JsonObject data = new JsonObject();
                data.add("recordVOS", records);
                return answer(data);
            }
            case "/enterprise/Enterprise/RetweetLikeRecord": {
                String newId = query(rawQuery, "newId");
                String uid = query(rawQuery, "uid");
                Set<String> liked = likes.computeIfAbsent(newId == null ? "" : newId, k -> ConcurrentHashMap.newKeySet());
                if (!liked.remove(uid)) liked.add(uid);
                return answer(new JsonObject());
            }
            case "/yellowpages/broker/BrokerTransaction":
                return brokerTransaction(JsonParser.parseString(body).getAsJsonObject());
            case "/yellowpages/broker/GetBrokerHoldRank":
                return brokerHoldRank(JsonParser.parseString(body).getAsJsonObject());
            case "/yellowpages/broker/GetDynamicBar":
                return dynamicBar();
            default:
                return null;
        }
    }

    /** {"sortField" 1 net buy, else turnover; "sortType" 2 descending, else ascending}. */
    private String brokerTransaction(JsonObject req) {
        boolean byNet = !req.has("sortField") || req.get("sortField").getAsInt() == 1;
        boolean descending = !req.has("sortType") || req.get("sortType").getAsInt() == 2;
        List<double[]> values = new ArrayList<>();
        List<Object[]> rows;
        synchronized (trades) {
            rows = new ArrayList<>(trades);
        }
        rows.sort((a, b) -> {
            double x = byNet ? (double) a[2] - (double) a[3] : (double) a[2] + (double) a[3];
            double y = byNet ? (double) b[2] - (double) b[3] : (double) b[2] + (double) b[3];
            return descending ? Double.compare(y, x) : Double.compare(x, y);
        });
        JsonArray list = new JsonArray();
        for (Object[] t : rows) {
            double buy = (double) t[2], sell = (double) t[3];
            JsonObject row = new JsonObject();
            row.addProperty("brokerCode", (String) t[0]);
            row.addProperty("brokerName", (String) t[1]);
            row.addProperty("buyTotalValue", String.valueOf(buy));
            row.addProperty("sellTotalValue", String.valueOf(sell));
            row.addProperty("netBuySellValue", String.valueOf(buy - sell));
            row.addProperty("turnOver", String.valueOf(buy + sell));
            row.addProperty("netBuySellPercent", buy + sell == 0 ? "0" : String.format(java.util.Locale.US, "%.2f", (buy - sell) * 100 / (buy + sell)));
            list.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("brokerTransactionRtVOS", list);
        data.addProperty("tradeDate", "2026-12-14");
        return answer(data);
    }

    /** {"sortField" 1 value held, else value change; "sortType" 2 descending, else ascending}; ranks from 1. */
    private String brokerHoldRank(JsonObject req) {
        boolean byTotal = !req.has("sortField") || req.get("sortField").getAsInt() == 1;
        boolean descending = !req.has("sortType") || req.get("sortType").getAsInt() == 2;
        List<Object[]> rows;
        synchronized (holdings) {
            rows = new ArrayList<>(holdings);
        }
        rows.sort((a, b) -> {
            double x = (double) a[byTotal ? 2 : 3], y = (double) b[byTotal ? 2 : 3];
            return descending ? Double.compare(y, x) : Double.compare(x, y);
        });
        JsonArray list = new JsonArray();
        int rank = 0;
        for (Object[] h : rows) {
            JsonObject row = new JsonObject();
            row.addProperty("participantId", (String) h[0]);
            row.addProperty("brokerName", (String) h[1]);
            row.addProperty("rank", ++rank);
            row.addProperty("valueTotal", String.valueOf(h[2]));
            row.addProperty("valueChange", String.valueOf(h[3]));
            row.addProperty("holdDate", "2026-12-14");
            list.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("brokerHoldRankRtVOS", list);
        data.addProperty("brokerTotal", String.valueOf(rows.size()));
        data.addProperty("holdDate", "2026-12-14");
        return answer(data);
    }

    /** The broker whose holding changed most (none while no holdings are held). */
    private String dynamicBar() {
        JsonObject data = new JsonObject();
        Object[] most = null;
        synchronized (holdings) {
            for (Object[] h : holdings) {
                if (most == null || Math.abs((double) h[3]) > Math.abs((double) most[3])) most = h;
            }
        }
        if (most != null) {
            JsonObject change = new JsonObject();
            change.addProperty("organizationName", (String) most[1]);
            change.addProperty("changeType", (double) most[3] >= 0 ? " raised its holdings" : " cut its holdings");
            change.addProperty("changeContent", String.valueOf(most[3]));
            change.addProperty("tradeDate", "2026-12-14");
            change.addProperty("type", 0);
            data.add("brokerDataChangeRtVO", change);
        }
        return answer(data);
    }

    /** The user's followed institutions' posts, else (following none) every institution to pick. */
    private String attentionList(String rawQuery) {
        Set<String> followed = follows(query(rawQuery, "uid"));
        if (!followed.isEmpty()) {
            return page(posts(followed, false), rawQuery, null);
        }
        JsonArray attention = new JsonArray();
        for (Map.Entry<String, String[]> e : institutions.entrySet()) {
            JsonObject row = new JsonObject();
            row.addProperty("brokerId", Integer.parseInt(e.getKey()));
            row.addProperty("code", e.getValue()[0]);
            row.addProperty("isAuthentication", 1);
            row.addProperty("logo", "");
            row.addProperty("nameFull", e.getValue()[1]);
            attention.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("attentionVOS", attention);
        data.add("orgRecommendRespVO", new JsonArray());
        return answer(data);
    }

    private List<String[]> posts(Set<String> ofBrokers, boolean reportsOnly) {
        List<String[]> list = new ArrayList<>();
        synchronized (posts) {
            for (String[] p : posts) {
                if ((ofBrokers == null || ofBrokers.contains(p[1])) && (!reportsOnly || p[4].equals("1"))) list.add(p);
            }
        }
        return list;
    }

    /** The page (pageNum, pageSize) of the posts as orgRecommendRespVO rows; popular: the first three. */
    private String page(List<String[]> list, String rawQuery, List<String[]> popular) {
        int pageNum = Integer.parseInt(orDefault(query(rawQuery, "pageNum"), "1"));
        int pageSize = Integer.parseInt(orDefault(query(rawQuery, "pageSize"), "10"));
        JsonArray rows = new JsonArray();
        for (int i = (pageNum - 1) * pageSize; i >= 0 && i < Math.min(pageNum * pageSize, list.size()); i++) {
            rows.add(row(list.get(i)));
        }
        JsonObject data = new JsonObject();
        data.add("orgRecommendRespVO", rows);
        JsonArray popularRows = new JsonArray();
        if (popular != null) {
            for (int i = 0; i < Math.min(3, popular.size()); i++) popularRows.add(row(popular.get(i)));
        }
        data.add("popularVOS", popularRows);
        data.addProperty("tatol", list.size());
        return answer(data);
    }

    private JsonObject row(String[] p) {
        String[] inst = institutions.getOrDefault(p[1], new String[]{"", ""});
        JsonObject row = new JsonObject();
        row.addProperty("newId", p[0]);
        row.addProperty("brokerId", p[1]);
        row.addProperty("code", inst[0]);
        row.addProperty("nameFull", inst[1]);
        row.addProperty("title", p[2]);
        row.addProperty("abstracts", p[3]);
        row.addProperty("content", p[3]);
        row.addProperty("type", p[4].equals("1") ? 2 : 1);
        row.addProperty("createTime", "2026-12-15 08:00:00");
        return row;
    }

    private static String answer(JsonElement data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("result", 1);
        answer.addProperty("msg", "");
        answer.add("data", data);
        return answer.toString();
    }

    private static String orDefault(String value, String def) {
        return value == null || value.isEmpty() ? def : value;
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
}
