package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The stand-in server's "crypto" watchlist block: the user's crypto watchlist
 * (/jybapp/virtualcurrency/getList, addStock, deleteStock, sortStock, setTop), kept here per user
 * (the body's user_id, else the query's uid or session). Adds go to the end of the list, deletes
 * remove the codes sent, sortStock makes the list the sent codes in the sent order, and setTop
 * moves the sent code to the front.
 */
public final class CryptoWatchListStandIn {

    /** user -> the codes of the user's crypto watchlist ("T" + pair), in order. */
    private final Map<String, List<String>> lists = new ConcurrentHashMap<>();
    private final AtomicLong serialNo = new AtomicLong();

    /** Puts the codes into the user's crypto watchlist, as adds would. */
    public void hold(String user, String... codes) {
        List<String> held = lists.computeIfAbsent(user, k -> new ArrayList<>());
        synchronized (held) {
            for (String code : codes) if (!held.contains(code)) held.add(code);
        }
    }

    /** The codes of the user's crypto watchlist, in order. */
    public List<String> codes(String user) {
        List<String> held = lists.getOrDefault(user, new ArrayList<>());
        synchronized (held) {
            return new ArrayList<>(held);
        }
    }

    /** The answer (JSON) to a crypto watchlist request, or null for another path. */
    String handle(String path, String user, String body) {
        if (!path.startsWith("/jybapp/virtualcurrency/")) return null;
        String name = path.substring("/jybapp/virtualcurrency/".length());
        if (!name.equals("getList") && !name.equals("addStock") && !name.equals("deleteStock") && !name.equals("sortStock")
                && !name.equals("setTop")) {
            return null;
        }
        JsonObject req = body.isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
        if (req.has("user_id") && !req.get("user_id").getAsString().isEmpty()) user = req.get("user_id").getAsString();
        if (user == null || user.isEmpty()) return "{\"result\":-1000,\"msg\":\"no session\"}";
        List<String> sent = new ArrayList<>();
        if (req.has("virtualcurrency_list")) {
            for (JsonElement stock : req.getAsJsonArray("virtualcurrency_list")) {
                sent.add(stock.getAsJsonObject().get("code").getAsString());
            }
        }
        List<String> held = lists.computeIfAbsent(user, k -> new ArrayList<>());
        JsonObject data = new JsonObject();
        synchronized (held) {
            switch (name) {
                case "addStock":
                    for (String code : sent) if (!held.contains(code)) held.add(code);
                    break;
                case "deleteStock":
                    held.removeAll(sent);
                    break;
                case "setTop":
                    String top = req.has("code") ? req.get("code").getAsString() : "";
                    if (held.remove(top)) held.add(0, top);
                    break;
                case "sortStock":
                    held.clear();
                    held.addAll(sent);
                    break;
                default:
                    JsonArray list = new JsonArray();
                    for (String code : held) {
                        JsonObject stock = new JsonObject();
                        stock.addProperty("code", code);
                        stock.addProperty("name", code.startsWith("T") ? code.substring(1) : code);
                        stock.addProperty("is_top", "0");
                        stock.addProperty("is_position", "0");
                        stock.addProperty("user_id", user);
                        list.add(stock);
                    }
                    data.add("virtualCurrency_list", list);
                    data.addProperty("user_id", user);
                    break;
            }
            String serial = String.valueOf(serialNo.incrementAndGet());
            if (name.equals("getList")) {
                data.addProperty("serial_no", serial);
            } else {
                JsonArray serials = new JsonArray();
                JsonObject entry = new JsonObject();
                entry.addProperty("group_code", "Crypto");
                entry.addProperty("serial_no", serial);
                serials.add(entry);
                data.add("serial_no", serials);
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("result", 1);
        answer.addProperty("msg", "");
        answer.add("data", data);
        return answer.toString();
    }
}
