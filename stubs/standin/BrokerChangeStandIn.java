package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

/**
 * The broker position changes of the HTTP stand-in (quotes-market, BrokerChangeActivity): from the
 * brokers' holdings it holds per trade day it computes, for the asked day (tradeDate "yyyy-MM-dd"
 * or "yyyyMMdd", empty: the newest) against the day before, each broker's increases and
 * reductions (GetBrokerHoldChangeList), the stocks whose held total rose (deposits: the broker
 * that added most) or fell (withdrawals), and the shares that went from a reducing broker to an
 * adding one (transfers); GetTradeDateList gives the days that have a day before, newest first.
 * MarketStandInServer asks it before its own paths.
 */
public final class BrokerChangeStandIn {

    private static final String BASE = "/arkTracking/brokerHold/";

    /** date, broker, stock code, stock name, shares held */
    private static final List<Object[]> HOLDINGS = new ArrayList<>();

    static {
        holdHolding("2026-12-10", "HSBC Broking", "00700", "Tencent", 1_000_000L);
        holdHolding("2026-12-10", "Futu Securities", "00700", "Tencent", 400_000L);
        holdHolding("2026-12-10", "HSBC Broking", "09988", "Alibaba", 800_000L);
        holdHolding("2026-12-10", "Citi Securities", "09988", "Alibaba", 300_000L);
        holdHolding("2026-12-11", "HSBC Broking", "00700", "Tencent", 1_200_000L);
        holdHolding("2026-12-11", "Futu Securities", "00700", "Tencent", 300_000L);
        holdHolding("2026-12-11", "HSBC Broking", "09988", "Alibaba", 650_000L);
        holdHolding("2026-12-11", "Citi Securities", "09988", "Alibaba", 300_000L);
    }

    private BrokerChangeStandIn() {
    }

    /** Holds a broker's holding of a stock at the end of a trade day ("yyyy-MM-dd"). */
    public static synchronized void holdHolding(String date, String broker, String code, String name, long shares) {
        HOLDINGS.add(new Object[]{date, broker, code, name, shares});
    }

    /** The answer for a broker-change path, or null when the path is not one of them. */
    static synchronized String handle(String path, String rawQuery) {
        if (!path.startsWith(BASE)) return null;
        String what = path.substring(BASE.length());
        TreeSet<String> dates = new TreeSet<>();
        for (Object[] h : HOLDINGS) dates.add((String) h[0]);
        JsonObject answer = new JsonObject();
        answer.addProperty("result", 1);
        if (what.equals("GetTradeDateList")) {
            JsonArray days = new JsonArray();
            for (String d : dates.descendingSet()) if (dates.lower(d) != null) days.add(d);
            answer.add("data", days);
            return answer.toString();
        }
        boolean transfers = what.equals("GetBrokerTransferList");
        if (!transfers && !what.equals("GetBrokerHoldChangeList") && !what.equals("GetBrokerDepositList")
                && !what.equals("GetBrokerWithdrawList")) return null;
        String asked = query(rawQuery, "tradeDate");
        String day = null;
        for (String d : dates.descendingSet()) {
            if (asked == null || asked.isEmpty() || d.replace("-", "").equals(asked.replace("-", ""))) {
                day = d;
                break;
            }
        }
        String before = day == null ? null : dates.lower(day);
        JsonObject data = new JsonObject();
        answer.add("data", data);
        if (before == null) return answer.toString();
        data.addProperty("tradeDate", day);

        // per stock: its name, each broker's change and the day's held total
        Map<String, String> names = new LinkedHashMap<>();
        Map<String, Map<String, Long>> changes = new LinkedHashMap<>();
        Map<String, Long> totals = new LinkedHashMap<>();
        for (Object[] h : HOLDINGS) {
            boolean today = h[0].equals(day);
            if (!today && !h[0].equals(before)) continue;
            String code = (String) h[2];
            long shares = (Long) h[4];
            names.put(code, (String) h[3]);
            changes.computeIfAbsent(code, c -> new LinkedHashMap<>()).merge((String) h[1], today ? shares : -shares, Long::sum);
            if (today) totals.merge(code, shares, Long::sum);
        }
        JsonArray up = new JsonArray();
        JsonArray down = new JsonArray();
        JsonArray moved = new JsonArray();
        for (Map.Entry<String, Map<String, Long>> stock : changes.entrySet()) {
            String code = stock.getKey();
            long total = Math.max(1, totals.getOrDefault(code, 0L));
            long net = 0;
            String most = null;
            String least = null;
            for (Map.Entry<String, Long> b : stock.getValue().entrySet()) {
                long change = b.getValue();
                net += change;
                if (most == null || change > stock.getValue().get(most)) most = b.getKey();
                if (least == null || change < stock.getValue().get(least)) least = b.getKey();
                if (change != 0 && what.equals("GetBrokerHoldChangeList")) {
                    (change > 0 ? up : down).add(row(code, names.get(code), b.getKey(), change, total));
                }
            }
            if (what.equals("GetBrokerDepositList") && net > 0) up.add(row(code, names.get(code), most, net, total));
            if (what.equals("GetBrokerWithdrawList") && net < 0) up.add(row(code, names.get(code), least, net, total));
            long out = -stock.getValue().get(least);
            long in = stock.getValue().get(most);
            if (transfers && out > 0 && in > 0) {
                JsonObject row = new JsonObject();
                row.addProperty("stockCode", code);
                row.addProperty("stockName", names.get(code));
                row.addProperty("outBrokerName", least);
                row.addProperty("inBrokerName", most);
                row.addProperty("shares", Math.min(out, in));
                row.addProperty("ratio", Math.min(out, in) * 100.0 / total);
                moved.add(row);
            }
        }
        if (transfers) {
            data.add("list", moved);
        } else {
            data.add("holdingConceptStockVos", up);
            data.add("holdingConceptStockVo2s", down);
        }
        return answer.toString();
    }

    private static JsonObject row(String code, String name, String broker, long change, long total) {
        JsonObject row = new JsonObject();
        row.addProperty("stockCode", code);
        row.addProperty("stockName", name);
        row.addProperty("brokerName", broker);
        row.addProperty("changeShares", change);
        row.addProperty("changeRatio", Math.abs(change) * 100.0 / total);
        return row;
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
