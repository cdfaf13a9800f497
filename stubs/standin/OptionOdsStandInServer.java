package standin;

import com.google.gson.Gson;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * Stand-in for the US-option quote server (ODS), which can't be had here. It listens on this
 * machine only, at the app's default ODS address (setting ods_default_host, port 8812), one thread
 * per connection. The app's frames come behind a 12-byte header (length, 0x82, server type 70
 * real-time / 71 delayed, flag); answers go behind a 16-byte header (length, 0x82, the same
 * server type). It answers the heartbeat 10012 with 10013, the log-in 11082 with 11083 result 0,
 * and the JSON requests 19100 ("ods.do?pkgtype=..." queries) with 19101: "ItemFields" and
 * "MarketFields" with the quote fields of the asked option contracts it holds (sorted by the
 * asked field and direction, MarketFields paged by start and count), "ItemTimeSharingBrief" (a
 * contract's day line, every 30 minutes from the previous close to the last price), "MarketStaticData" (the
 * trading session), "MarketDynamicData" / "MarketSyncTime" (the server's US Eastern date and
 * time), "OptionChainList" / "OptionStatData" (a US stock's option chain for one expiry, with
 * its expiries and its calls' and puts' volumes; quotes-more), and for an option's stock page "ItemTimeSharing",
 * "ItemMinuteKLine", "ItemKLine" (the contract's day line, minute bars and its day bar) and "ItemTradeDetail" (its held
 * trades); other package types get result -1. Each answer carries its data both at the top and
 * under stext, the two forms the app reads. Subscriptions (11117) are recorded and kept per connection;
 * a trade the test hands in (trade) is held and the contract's changed quote pushed (11119) to each
 * connection subscribed to it. The expiring-today list (DoomsdayOptionTopN) gives each underlying's price and change
 * as the quote (RDS) stand-in handed to useQuotes holds it.
 */
public final class OptionOdsStandInServer {

    public static final int PORT = 8812;

    private static final int IN_HEADER = 12;
    private static final int OUT_HEADER = 16;

    /** An option contract's quote: OCC-style code "N" + root + yyMMdd + C/P + strike x 10000. */
    private static final class Contract {
        final String code;
        final double last;
        final double prevClose;
        final double high;
        final double low;
        final double volume;

        Contract(String code, double last, double prevClose, double high, double low, double volume) {
            this.code = code;
            this.last = last;
            this.prevClose = prevClose;
            this.high = high;
            this.low = low;
            this.volume = volume;
        }
    }

    private final Map<String, Contract> contracts = Collections.synchronizedMap(new LinkedHashMap<>());
    private final ServerSocket serverSocket;
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    private final List<String> loggedInUsers = Collections.synchronizedList(new ArrayList<>());
    private final List<Socket> connections = Collections.synchronizedList(new ArrayList<>());
    private final Gson gson = new Gson();

    private OptionOdsStandInServer(ServerSocket serverSocket) {
        this.serverSocket = serverSocket;
    }

    public static OptionOdsStandInServer start() throws IOException {
        ServerSocket socket = new ServerSocket();
        socket.setReuseAddress(true);
        socket.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), PORT));
        OptionOdsStandInServer server = new OptionOdsStandInServer(socket);
        Thread accept = new Thread(server::acceptLoop, "ods-stand-in");
        accept.setDaemon(true);
        accept.start();
        return server;
    }

    /** Holds a contract's quote (last, previous close, high, low, volume). */
    public void holdContract(String code, double last, double prevClose, double high, double low, double volume) {
        contracts.put(code, new Contract(code, last, prevClose, high, low, volume));
    }

    /** A contract's open interest (contracts), its change since yesterday and since a week ago, and its implied volatility (%). */
    private final Map<String, double[]> openInterest = Collections.synchronizedMap(new LinkedHashMap<>());

    /** The risk-free rate (%) the static data gives (rfir). */
    private volatile String riskFreeRate = "0.045";

    public void holdRiskFreeRate(String percent) {
        riskFreeRate = percent;
    }

    public void holdOpenInterest(String code, double openInterest, double dayChange, double weekChange, double impliedVolatility) {
        this.openInterest.put(code, new double[] {openInterest, dayChange, weekChange, impliedVolatility});
    }

    public void stop() {
        try {
            serverSocket.close();
        } catch (IOException ignored) {
        }
        synchronized (connections) {
            for (Socket s : connections) {
                try {
                    s.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /** The JSON of each request and subscription received, in order. */
    public List<String> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    /** The user ids that logged in, in order. */
    public List<String> loggedInUsers() {
        synchronized (loggedInUsers) {
            return new ArrayList<>(loggedInUsers);
        }
    }

    private void acceptLoop() {
        while (!serverSocket.isClosed()) {
            try {
                Socket socket = serverSocket.accept();
                connections.add(socket);
                Thread t = new Thread(() -> serve(socket), "ods-stand-in-conn");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket socket) {
        try (Socket s = socket) {
            DataInputStream in = new DataInputStream(s.getInputStream());
            OutputStream out = s.getOutputStream();
            while (true) {
                int length = in.readInt();
                if (length < IN_HEADER + 6) {
                    return;
                }
                byte[] frame = new byte[length];
                ByteBuffer.wrap(frame).putInt(length);
                in.readFully(frame, 4, length - 4);
                int serverType = ((frame[6] & 0xff) << 8) | (frame[7] & 0xff);
                int type = ((frame[IN_HEADER + 4] & 0xff) << 8) | (frame[IN_HEADER + 5] & 0xff);
                byte[] reply = null;
                if (type == 10012) {
                    reply = ByteBuffer.allocate(2).putShort((short) 10013).array();
                } else if (type == 11082) {
                    loggedInUsers.add(text(frame, IN_HEADER + 6, Math.min(64, length - IN_HEADER - 6)));
                    // type, 4 bytes, then the result: 0 = logged in
                    reply = ByteBuffer.allocate(10).putShort((short) 11083).putInt(0).putInt(0).array();
                } else if (type == 19100) {
                    // length 4, type 2, version 1, mask 1, verify 4, then the JSON
                    String json = text(frame, IN_HEADER + 12, length - IN_HEADER - 12);
                    requests.add(json);
                    byte[] body = answer(json).getBytes(StandardCharsets.UTF_8);
                    // type 2, check 4, push type 1, message type 1, mask 1 (0 plain), uid 4, then the JSON
                    reply = ByteBuffer.allocate(13 + body.length).putShort((short) 19101).putInt(0)
                            .put((byte) 0).put((byte) 0).put((byte) 0).putInt(0).put(body).array();
                } else if (type == 11117) {
                    String json = text(frame, IN_HEADER + 17, length - IN_HEADER - 17);
                    subscribe(s, out, serverType, frame[IN_HEADER + 10], json);
                    requests.add(json);
                }
                if (reply != null) {
                    send(out, serverType, reply);
                }
            }
        } catch (IOException e) {
            // the app closed the connection
        } finally {
            connections.remove(socket);
            subscribers.remove(socket);
        }
    }

    private static void send(OutputStream out, int serverType, byte[] reply) throws IOException {
        synchronized (out) {
            out.write(ByteBuffer.allocate(OUT_HEADER + reply.length).putInt(OUT_HEADER + reply.length)
                    .putShort((short) 0x82).putShort((short) serverType).putLong(0).put(reply).array());
            out.flush();
        }
    }

    // ---- stock-detail: pushes to the subscribed connections ----

    /** A connection's subscribed codes, its output and its server type. */
    private static final class Subscriber {
        final OutputStream out;
        final int serverType;
        final java.util.Set<String> codes = Collections.synchronizedSet(new java.util.HashSet<>());

        Subscriber(OutputStream out, int serverType) {
            this.out = out;
            this.serverType = serverType;
        }
    }

    private final Map<Socket, Subscriber> subscribers = new java.util.concurrent.ConcurrentHashMap<>();

    /** 11117: subscribe type 1 adds the codes of stext.subscribe.code, 2 removes them. */
    @SuppressWarnings("unchecked")
    private void subscribe(Socket socket, OutputStream out, int serverType, byte subscribeType, String json) {
        Map<String, Object> stext = (Map<String, Object>) gson.fromJson(json, Map.class).get("stext");
        Object subscribe = stext == null ? null : stext.get("subscribe");
        if (!(subscribe instanceof Map)) return;
        List<String> codes = List.of(String.valueOf(((Map<String, Object>) subscribe).get("code")).split(","));
        Subscriber subscriber = subscribers.computeIfAbsent(socket, k -> new Subscriber(out, serverType));
        if (subscribeType == 1) subscriber.codes.addAll(codes); else codes.forEach(subscriber.codes::remove);
    }

    /**
     * A trade of a held contract (time HHmmss of today in New York, side 1 buy / 2 sell): it is held with the
     * contract's trades, the contract's quote moves to it (last, high/low, volume) and the changed quote
     * fields are pushed (11119, stext.list[0] {code, fields}) to each connection subscribed to the contract.
     */
    public void trade(String code, String time, double price, double volume, int side) {
        Contract c = contracts.get(code);
        if (c == null) return;
        SimpleDateFormat f = new SimpleDateFormat("yyyyMMdd", Locale.ROOT);
        f.setTimeZone(TimeZone.getTimeZone("America/New_York"));
        holdMovement(code + "-" + time, code, f.format(new Date()), time, price, volume, side);
        Contract moved = new Contract(code, price, c.prevClose, Math.max(c.high, price), Math.min(c.low, price), c.volume + volume);
        contracts.put(code, moved);
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("code", code);
        item.put("fields", fields(moved));
        Map<String, Object> push = new LinkedHashMap<>();
        push.put("dtype", "");
        push.put("pkgtype", "push");
        push.put("stext", Map.of("list", List.of(item)));
        byte[] body = gson.toJson(push).getBytes(StandardCharsets.UTF_8);
        // type 2, key type 1 (1 quote push), attr 1 (0 plain), JSON length 4, then the JSON
        byte[] reply = ByteBuffer.allocate(8 + body.length).putShort((short) 11119).put((byte) 1).put((byte) 0)
                .putInt(body.length).put(body).array();
        for (Subscriber subscriber : subscribers.values()) {
            if (!subscriber.codes.contains(code)) continue;
            try {
                send(subscriber.out, subscriber.serverType, reply);
            } catch (IOException ignored) {
                // the connection closed
            }
        }
    }

    private static String text(byte[] bytes, int offset, int length) {
        int end = offset;
        while (end < offset + length && bytes[end] != 0) {
            end++;
        }
        return new String(bytes, offset, end - offset, StandardCharsets.UTF_8);
    }

    /** The query's parameters: "ods.do?pkgtype=X&code=A,B&..." */
    private static Map<String, String> query(String stext) {
        Map<String, String> params = new LinkedHashMap<>();
        if (stext == null) {
            return params;
        }
        int q = stext.indexOf('?');
        for (String kv : stext.substring(q + 1).split("&")) {
            int eq = kv.indexOf('=');
            if (eq > 0) {
                params.put(kv.substring(0, eq), kv.substring(eq + 1));
            }
        }
        return params;
    }

    @SuppressWarnings("unchecked")
    private String answer(String json) {
        Map<String, Object> request = gson.fromJson(json, Map.class);
        Map<String, String> params = query((String) request.get("stext"));
        String pkgtype = params.getOrDefault("pkgtype", "");
        Object data = null;
        switch (pkgtype) {
            case "ItemFields":
                data = rows(params);
                break;
            case "MarketFields": {
                List<Map<String, Object>> rows = rows(params);
                int start = Math.max(0, parseInt(params.get("start"), 0));
                int count = parseInt(params.get("count"), rows.size());
                Map<String, Object> page = new LinkedHashMap<>();
                page.put("list", rows.subList(Math.min(start, rows.size()), Math.min(rows.size(), start + Math.max(0, count))));
                page.put("total", rows.size());
                data = page;
                break;
            }
            case "ItemTimeSharingBrief": {
                // the day's line every 30 minutes from 9:30, moving from the previous close to the last price
                Contract c = contracts.get(params.getOrDefault("code", ""));
                if (c == null) {
                    break;
                }
                List<List<Number>> line = new ArrayList<>();
                for (int i = 0; i <= 13; i++) {
                    int minutes = 9 * 60 + 30 + 30 * i;
                    double price = c.prevClose + (c.last - c.prevClose) * i / 13.0;
                    line.add(List.of(minutes / 60 * 100 + minutes % 60, Math.round(price * 100) / 100.0));
                }
                Map<String, Object> ol = new LinkedHashMap<>();
                ol.put("code", c.code);
                ol.put("zs", c.prevClose);
                ol.put("ts", List.of(List.of(930, 1600)));
                ol.put("list", line);
                data = ol;
                break;
            }
            case "MarketStaticData": {
                Map<String, Object> stat = new LinkedHashMap<>();
                stat.put("marketstatuslist", List.of(Map.of("n", "US option", "s", "TRADING")));
                stat.put("rfir", riskFreeRate);
                stat.put("ts", List.of(List.of(930, 1600)));
                stat.put("usoptionexchangelist", List.of());
                data = stat;
                break;
            }
            case "MarketDynamicData":
            case "MarketSyncTime": {
                SimpleDateFormat f = new SimpleDateFormat("yyyyMMddHHmmss", Locale.ROOT);
                f.setTimeZone(TimeZone.getTimeZone("America/New_York"));
                String edt = f.format(new Date());
                Map<String, Object> time = new LinkedHashMap<>();
                time.put("date", edt.substring(0, 8));
                time.put("time", edt.substring(8));
                time.put("utc", String.valueOf(System.currentTimeMillis() / 1000));
                time.put("edt", edt);
                time.put("marketstatus", "TRADING");
                data = time;
                break;
            }
            default:
                data = optionLines(pkgtype, params);
                if (data == null) data = optionPages(pkgtype, params);
                break;
        }
        Map<String, Object> stext = new LinkedHashMap<>();
        stext.put("result", data == null ? -1 : 1);
        stext.put("msg", data == null ? "not served: " + pkgtype : "");
        stext.put("data", data);
        Map<String, Object> reply = new LinkedHashMap<>(stext);
        reply.put("dtype", String.valueOf(request.getOrDefault("dtype", "")));
        reply.put("pkgtype", pkgtype);
        reply.put("verify", request.get("verify"));
        reply.put("stext", stext);
        return gson.toJson(reply);
    }

    private static int parseInt(String value, int otherwise) {
        try {
            return value == null ? otherwise : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    /** The asked codes' rows (codes it doesn't hold are left out), sorted when a field is named. */
    private List<Map<String, Object>> rows(Map<String, String> params) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (String code : params.getOrDefault("code", "").split(",")) {
            Contract c = contracts.get(code);
            if (c != null) {
                rows.add(fields(c));
            }
        }
        String sortField = params.get("sortfield");
        if (sortField != null && !"null".equals(sortField)) {
            Comparator<Map<String, Object>> bySort = Comparator.comparingDouble(
                    r -> r.get(sortField) instanceof Number ? ((Number) r.get(sortField)).doubleValue() : 0);
            rows.sort("1".equals(params.get("asc")) ? bySort : bySort.reversed());
        }
        return rows;
    }

    /** A contract's quote fields, by the keys the app reads (f1 code ... f314 underlying). */
    private Map<String, Object> fields(Contract c) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("^N?([A-Z]+)(\\d{6})([CP])(\\d+)$").matcher(c.code);
        boolean parsed = m.find();
        String root = parsed ? m.group(1) : c.code;
        double change = c.last - c.prevClose;
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("f1", c.code);
        row.put("f2", parsed ? root + " " + ("C".equals(m.group(3)) ? "CALL" : "PUT") : c.code);
        row.put("f3", "P");
        row.put("f4", c.prevClose);
        row.put("f5", c.prevClose);
        row.put("f6", c.high);
        row.put("f7", c.low);
        row.put("f8", c.last);
        row.put("f9", c.volume);
        row.put("f10", Math.round(c.volume * c.last * 100 * 100) / 100.0);
        row.put("f11", Math.round(change / c.prevClose * 10000) / 100.0);
        row.put("f12", Math.round(change * 100) / 100.0);
        row.put("f20", "TRADING");
        double[] oi = openInterest.get(c.code);
        if (oi != null) {
            row.put("f80", String.valueOf(oi[3])); // implied volatility (%)
            row.put("f81", oi[0]);
        }
        row.put("f302", "093000:" + expiryTime); // the trading hours, open:close (the list's expiry time of day)
        row.put("f305", parsed ? "20" + m.group(2) : "0");
        row.put("f309", parsed ? Long.parseLong(m.group(4)) / 10000.0 : 0);
        row.put("f312", parsed ? ("C".equals(m.group(3)) ? "1" : "2") : ""); // 1 call, 2 put (OptionTypeConstant)
        row.put("f313", "A");
        row.put("f314", "N" + root);
        return row;
    }

    // ---- quotes-more: the US option market page (expiring options, underlyings' ranking, movements) ----

    /** A held unusual trade of a contract: id, date yyyyMMdd, time HHmmss, price, volume, side 1 buy / 2 sell. */
    private final List<String[]> movements = Collections.synchronizedList(new ArrayList<>());

    /** The underlyings' last prices ("N" + root), for the option chain's answer. */
    private final Map<String, Double> underlyingPrices = Collections.synchronizedMap(new LinkedHashMap<>());

    public void holdUnderlyingPrice(String code, double price) {
        underlyingPrices.put(code, price);
    }

    /** The quote (RDS) stand-in whose held stocks give the expiring options' underlyings their price and change. */
    private volatile MarketRdsStandInServer quotes;

    public void useQuotes(MarketRdsStandInServer quotes) {
        this.quotes = quotes;
    }

    /**
     * The time of day (HHmmss, New York) the contracts' trading ends and today's contracts expire (the list's dqsj and the
     * end of each contract's hours, f302): 16:00, the market's close, unless held.
     */
    private volatile String expiryTime = "160000";

    public void holdExpiryTime(String hhmmss) {
        expiryTime = hhmmss;
    }

    public void holdMovement(String id, String contract, String date, String time, double price, double volume, int side) {
        movements.add(new String[] {id, contract, date, time, String.valueOf(price), String.valueOf(volume), String.valueOf(side)});
    }

    private Object optionPages(String pkgtype, Map<String, String> params) {
        Map<String, List<Contract>> byRoot = new LinkedHashMap<>();
        synchronized (contracts) {
            for (Contract c : contracts.values()) {
                java.util.regex.Matcher m = java.util.regex.Pattern.compile("^N?([A-Z]+)(\\d{6})([CP])(\\d+)$").matcher(c.code);
                if (m.find()) byRoot.computeIfAbsent(m.group(1), k -> new ArrayList<>()).add(c);
            }
        }
        int count = parseInt(params.get("count"), 20);
        switch (pkgtype) {
            case "DoomsdayOptionTopN": {
                // the underlyings with contracts expiring today (New York), each with its most traded call and put
                SimpleDateFormat f = new SimpleDateFormat("yyMMdd", Locale.ROOT);
                f.setTimeZone(TimeZone.getTimeZone("America/New_York"));
                String today = f.format(new Date());
                List<Map<String, Object>> list = new ArrayList<>();
                for (Map.Entry<String, List<Contract>> e : byRoot.entrySet()) {
                    Map<String, Object> call = null, put = null;
                    double callVol = -1, putVol = -1;
                    for (Contract c : e.getValue()) {
                        Map<String, Object> row = fields(c);
                        if (!c.code.contains(e.getKey() + today)) continue;
                        boolean isCall = "1".equals(row.get("f312"));
                        if (isCall ? c.volume > callVol : c.volume > putVol) {
                            Map<String, Object> leg = new LinkedHashMap<>();
                            leg.put("showname", row.get("f2"));
                            leg.put("code", c.code);
                            leg.put("cjl", String.valueOf((long) c.volume));
                            leg.put("zdf", String.valueOf(row.get("f11")));
                            leg.put("xqj", String.valueOf(row.get("f309")));
                            if (isCall) { call = leg; callVol = c.volume; } else { put = leg; putVol = c.volume; }
                        }
                    }
                    if (call == null || put == null || list.size() >= count) continue;
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("code", "N" + e.getKey());
                    item.put("name", e.getKey());
                    // the underlying's last price and change in percent as the quote stand-in holds it, empty where it doesn't
                    MarketRdsStandInServer.Stock u = quotes == null ? null : quotes.stock("N" + e.getKey());
                    item.put("xj", u == null ? "" : String.valueOf(u.last));
                    item.put("zdf", u == null ? "" : String.valueOf(Math.round(u.changePercent() * 100) / 100.0));
                    item.put("dqrq", "20" + today);
                    item.put("dqsj", expiryTime);
                    item.put("type", "N");
                    item.put("call", call);
                    item.put("put", put);
                    list.add(item);
                }
                return Map.of("list", list);
            }
            case "Rank": {
                // the contracts by volume (the market page's option ranking), a page from start
                List<Map<String, Object>> list = new ArrayList<>();
                synchronized (contracts) {
                    for (Contract c : contracts.values()) {
                        Map<String, Object> row = fields(c);
                        Map<String, Object> item = new LinkedHashMap<>();
                        item.put("code", c.code);
                        item.put("name", row.get("f2"));
                        item.put("xj", c.last);
                        item.put("zdf", row.get("f11"));
                        item.put("cjl", c.volume);
                        item.put("cje", row.get("f10"));
                        item.put("type", row.get("f3")); // the security type the rank's row opens the page with
                        // open interest and its value (100 shares a contract at the last price), day and week changes
                        double[] oi = openInterest.getOrDefault(c.code, new double[4]);
                        item.put("ccl", oi[0]);
                        item.put("ccsz", Math.round(oi[0] * c.last * 100 * 100) / 100.0);
                        item.put("zjcl", oi[1]);
                        item.put("zjcsz", Math.round(oi[1] * c.last * 100 * 100) / 100.0);
                        item.put("zjclw", oi[2]);
                        item.put("zjcszw", Math.round(oi[2] * c.last * 100 * 100) / 100.0);
                        item.put("yhbdl", String.valueOf(oi[3]));
                        list.add(item);
                    }
                }
                // the field the sort id names (9 volume, 10 turnover, 11 change, 80 implied volatility,
                // 81 open interest, 1003/1004 day change and its value, 1005 open interest value,
                // 1103/1104 week change and its value), largest first unless asc is 1
                String field = Map.of("9", "cjl", "10", "cje", "11", "zdf", "80", "yhbdl", "81", "ccl", "1003", "zjcl",
                        "1004", "zjcsz", "1005", "ccsz", "1103", "zjclw", "1104", "zjcszw").getOrDefault(params.getOrDefault("sortid", "9"), "cjl");
                list.sort(Comparator.comparingDouble(r -> -Double.parseDouble(String.valueOf(r.get(field)))));
                if ("1".equals(params.get("asc"))) java.util.Collections.reverse(list);
                int from = Math.min(list.size(), Math.max(0, parseInt(params.get("start"), 0)));
                return Map.of("list", list.subList(from, Math.min(list.size(), from + count)), "total", list.size(),
                        "dateUpdate", new SimpleDateFormat("yyyyMMdd", Locale.ROOT).format(new Date()), "timeUpdate", 160000);
            }
            case "OptionRank": {
                // the underlyings by their contracts' summed volume, with the put/call volume ratio
                List<Map<String, Object>> list = new ArrayList<>();
                for (Map.Entry<String, List<Contract>> e : byRoot.entrySet()) {
                    double calls = 0, puts = 0;
                    for (Contract c : e.getValue()) {
                        if (c.code.matches(".*\\d{6}C\\d+$")) calls += c.volume; else puts += c.volume;
                    }
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("code", "N" + e.getKey());
                    item.put("name", e.getKey());
                    item.put("cjl", String.valueOf((long) (calls + puts)));
                    item.put("pccjlb", calls == 0 ? "--" : String.format(Locale.ROOT, "%.2f", puts / calls));
                    for (String k : new String[] {"xj", "zdf", "dqrq", "ccl", "zjcl", "zcl", "jcl", "pccclb", "yhbdl"}) item.put(k, "--");
                    list.add(item);
                }
                list.sort(Comparator.comparingDouble(r -> -Double.parseDouble((String) r.get("cjl"))));
                if ("1".equals(params.get("asc"))) java.util.Collections.reverse(list);
                int start = Math.min(list.size(), Math.max(0, parseInt(params.get("start"), 0)));
                return Map.of("dateUpdate", new SimpleDateFormat("yyyyMMdd", Locale.ROOT).format(new Date()), "timeUpdate", "160000",
                        "list", list.subList(start, Math.min(list.size(), start + count)));
            }
            case "OptionTransactionList": {
                // held trades newest first, after the asked id, filtered by side and volume (1: 1000+, 2: 5000+, 3: 10000+)
                // and, when a code is asked (a stock page's option tab), by the underlying
                String after = params.getOrDefault("id", "0");
                String underlying = params.getOrDefault("code", "");
                int side = parseInt(params.get("transtype"), 0);
                int share = parseInt(params.get("shareid"), 0);
                double minVolume = share == 1 ? 1000 : share == 2 ? 5000 : share == 3 ? 10000 : 0;
                List<String[]> held = new ArrayList<>(movements);
                held.sort((a, b) -> (b[2] + b[3]).compareTo(a[2] + a[3]));
                boolean past = "0".equals(after);
                List<Map<String, Object>> list = new ArrayList<>();
                for (String[] m : held) {
                    if (!past) { past = m[0].equals(after); continue; }
                    if (side != 0 && side != Integer.parseInt(m[6])) continue;
                    if (Double.parseDouble(m[5]) < minVolume || list.size() >= count) continue;
                    if (!underlying.isEmpty() && !underlying.equals(m[1].replaceAll("^N?([A-Z]+).*$", "N$1"))) continue;
                    double price = Double.parseDouble(m[4]), volume = Double.parseDouble(m[5]);
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("i", m[0]);
                    row.put("c", m[1]);
                    row.put("n", m[1]);
                    row.put("u", m[1].replaceAll("^N?([A-Z]+).*$", "N$1"));
                    row.put("d", m[2]);
                    row.put("t", m[3]);
                    row.put("p", m[4]);
                    row.put("v", String.valueOf((long) volume));
                    row.put("e", String.valueOf(Math.round(price * volume * 100)));
                    row.put("s", m[6]);
                    row.put("a", m[6]);
                    row.put("j", "--");
                    row.put("y", "--");
                    list.add(row);
                }
                return Map.of("code", params.getOrDefault("code", ""), "list", list);
            }
            case "OptionChainList":
            case "OptionStatData": {
                // quotes-more: a US stock's option chain (one expiry's strikes)
                // and its calls' and puts' volumes; the underlying's code is "N" + the root
                String code = params.getOrDefault("code", "");
                String root = code.startsWith("N") ? code.substring(1) : code;
                List<Contract> chain = byRoot.getOrDefault(root, List.of());
                SimpleDateFormat f = new SimpleDateFormat("yyyyMMddHHmmss", Locale.ROOT);
                f.setTimeZone(TimeZone.getTimeZone("America/New_York"));
                String now = f.format(new Date());
                java.util.TreeSet<Integer> expiries = new java.util.TreeSet<>();
                for (Contract c : chain) {
                    expiries.add(Integer.parseInt(String.valueOf(fields(c).get("f305"))));
                }
                // the asked expiry; 0 asks for the nearest one not past (else the last)
                int asked = parseInt(params.get("expiredate"), 0);
                Integer nearest = expiries.ceiling(Integer.parseInt(now.substring(0, 8)));
                int expiry = asked != 0 ? asked : nearest != null ? nearest : expiries.isEmpty() ? 0 : expiries.last();
                long callVolume = 0, putVolume = 0;
                List<Map<String, Object>> list = new ArrayList<>();
                for (Contract c : chain) {
                    Map<String, Object> row = fields(c);
                    boolean isCall = "1".equals(row.get("f312"));
                    if ("OptionStatData".equals(pkgtype) || String.valueOf(expiry).equals(row.get("f305"))) {
                        if (isCall) callVolume += (long) c.volume; else putVolume += (long) c.volume;
                    }
                    if (!String.valueOf(expiry).equals(row.get("f305"))) continue;
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("code", c.code);
                    item.put("cop", isCall ? 1 : 2);
                    item.put("xqj", String.valueOf(row.get("f309")));
                    item.put("fields", row);
                    list.add(item);
                }
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("code", code);
                data.put("ccjl", callVolume);
                data.put("pcjl", putVolume);
                data.put("dateUpdate", Integer.parseInt(now.substring(0, 8)));
                data.put("timeUpdate", Integer.parseInt(now.substring(8)));
                if ("OptionChainList".equals(pkgtype)) {
                    List<Map<String, Object>> dates = new ArrayList<>();
                    for (int d : expiries) {
                        // "M" for the month's third Friday (the monthly expiry), else "W" (weekly)
                        java.time.LocalDate day = java.time.LocalDate.of(d / 10000, d / 100 % 100, d % 100);
                        boolean monthly = day.getDayOfWeek() == java.time.DayOfWeek.FRIDAY && (day.getDayOfMonth() - 1) / 7 == 2;
                        dates.add(Map.of("d", d, "p", monthly ? "M" : "W", "c", code));
                    }
                    Double price = underlyingPrices.get(code);
                    data.put("expiredate", expiry);
                    data.put("expiredatelist", dates);
                    data.put("list", list);
                    data.put("xj", price == null ? "" : String.valueOf(price));
                    data.put("zd", "");
                    data.put("zdf", "");
                }
                return data;
            }
            default:
                return null;
        }
    }
    // ---- stock-detail: an option's stock page (its quote tab's chart and trade ticks) ----

    /**
     * A held contract's lines as the option's stock page asks for them: "ItemTimeSharing" (the day's
     * minutes every 30 minutes from 9:30, moving from the previous close to the last price, as rows
     * [time, price, average, volume, amount, high, low, 0, date]), "ItemMinuteKLine" (a bar between each
     * two of those points: [date, time, open, high, low, close, volume, amount]), "ItemKLine" (the asked
     * type's bars: today's [date, open, high, low, close, volume, amount], the type echoed) and
     * "ItemTradeDetail" (the contract's held trades, from holdMovement, newest last: count rows before
     * lastpos, -1 from the newest). Null for other package types or a contract it doesn't hold.
     */
    private Object optionLines(String pkgtype, Map<String, String> params) {
        String code = params.getOrDefault("code", "");
        Contract c = contracts.get(code);
        if (c == null || !List.of("ItemTimeSharing", "ItemMinuteKLine", "ItemKLine", "ItemTradeDetail").contains(pkgtype)) {
            return null;
        }
        SimpleDateFormat f = new SimpleDateFormat("yyyyMMdd", Locale.ROOT);
        f.setTimeZone(TimeZone.getTimeZone("America/New_York"));
        int date = Integer.parseInt(f.format(new Date()));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("code", code);
        if ("ItemTradeDetail".equals(pkgtype)) {
            List<Map<String, Object>> held = new ArrayList<>();
            synchronized (movements) {
                for (String[] m : movements) {
                    if (!m[1].equals(code)) continue;
                    Map<String, Object> tick = new LinkedHashMap<>();
                    tick.put("t", Integer.parseInt(m[3]));
                    tick.put("p", m[4]);
                    tick.put("v", (int) Double.parseDouble(m[5]));
                    tick.put("s", Integer.parseInt(m[6]));
                    tick.put("n", held.size() + 1);
                    held.add(tick);
                }
            }
            int before = parseInt(params.get("lastpos"), -1);
            int end = before < 0 ? held.size() : Math.min(held.size(), Math.max(0, before - 1));
            data.put("list", held.subList(Math.max(0, end - parseInt(params.get("count"), 30)), end));
            return data;
        }
        double volume = c.volume / 13;
        List<List<Number>> points = new ArrayList<>();
        double amount = 0;
        double high = c.prevClose;
        double low = c.prevClose;
        for (int i = 0; i <= 13; i++) {
            int minutes = 9 * 60 + 30 + 30 * i;
            double price = Math.round((c.prevClose + (c.last - c.prevClose) * i / 13.0) * 100) / 100.0;
            double v = i == 0 ? 0 : volume;
            amount += v * price * 100;
            high = Math.max(high, price);
            low = Math.min(low, price);
            double average = i == 0 ? price : Math.round(amount / (volume * i * 100) * 100) / 100.0;
            points.add(List.of(minutes / 60 * 100 + minutes % 60, price, average, v, v * price * 100, high, low, 0, date));
        }
        switch (pkgtype) {
            case "ItemTimeSharing":
                data.put("date", String.valueOf(date));
                data.put("zs", String.valueOf(c.prevClose));
                data.put("tklastpos", points.size() - 1);
                data.put("avgprice", Map.of("cje", String.valueOf(amount), "cjl", String.valueOf((long) c.volume)));
                data.put("ts", List.of(List.of(930, 1600)));
                data.put("list", points);
                return data;
            case "ItemMinuteKLine": {
                List<List<Number>> bars = new ArrayList<>();
                for (int i = 1; i < points.size(); i++) {
                    double open = points.get(i - 1).get(1).doubleValue();
                    double close = points.get(i).get(1).doubleValue();
                    bars.add(List.of(date, points.get(i).get(0), open, Math.max(open, close), Math.min(open, close), close,
                            points.get(i).get(3), points.get(i).get(4)));
                }
                data.put("list", bars);
                return data;
            }
            default: // ItemKLine
                data.put("type", parseInt(params.get("type"), 0));
                data.put("date", date);
                data.put("list", List.of(List.of(date, c.prevClose, c.high, c.low, c.last, c.volume,
                        Math.round(c.volume * c.last * 100 * 100) / 100.0)));
                return data;
        }
    }
}
