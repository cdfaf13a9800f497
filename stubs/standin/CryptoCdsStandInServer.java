package standin;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the crypto quote gateway (CDS), which can't be had here. It listens on this machine
 * only, at the app's default CDS address (setting cds_default_host, port 7760), one thread per
 * connection. Frames both ways: a 16-byte server header (4-byte total length, the 2-byte server
 * type at offset 6: 50 OSL, 51 Binance, 52 HashKey), then the packet. It answers the heartbeat
 * 10012 with 10013, the log-in 11082 with 11083 status 0, and the JSON requests 19100 with 19101:
 * "symbols" with the pair table of the exchange the header names, "getfields" with the asked
 * fields of the asked codes, computed from the quotes this stand-in holds (a few pairs, and those a run
 * holds with holdPair; prices keep the decimals of the pair's last price, and a tick is one unit of
 * the last of them), and the k-line requests
 * "hiskline" (day, 3-day, week, month bars) and "minkline" (bars of 1s to 12h) with the asked
 * number of bars up to the asked date or time, computed from the pair's quote (see handleKLine).
 * A subscription 11117 is answered with the pair's push 11119, sent again once a second while it
 * stands. Everything received is recorded.
 */
public final class CryptoCdsStandInServer {

    public static final int PORT = 7760;

    private static final int HEADER = 16;
    private static final int T_HEARTBEAT = 10012;
    private static final int T_LOGIN = 11082;
    private static final int T_REQUEST = 19100;
    private static final int T_SUBSCRIBE = 11117;
    private static final int T_PUSH = 11119;

    /** A pair the exchange lists: traded and settlement currency, and its quote. */
    private static final class Pair {
        final String traded;
        final String settlement;
        final double last;
        final double prevClose;
        final double open;
        final double high;
        final double low;
        final double volume;
        /** The decimals of the last price as held (at least one), and its tick: one unit of the last of them. */
        final int decimals;
        final double tick;

        Pair(String traded, String settlement, double last, double prevClose, double open, double high, double low, double volume) {
            this.traded = traded;
            this.settlement = settlement;
            this.last = last;
            this.prevClose = prevClose;
            this.open = open;
            this.high = high;
            this.low = low;
            this.volume = volume;
            this.decimals = Math.max(1, java.math.BigDecimal.valueOf(last).stripTrailingZeros().scale());
            this.tick = java.math.BigDecimal.ONE.movePointLeft(decimals).doubleValue();
        }

        /** A price at the pair's decimals. */
        double round(double price) {
            return java.math.BigDecimal.valueOf(price).setScale(decimals, java.math.RoundingMode.HALF_UP).doubleValue();
        }

        String name() {
            return traded + settlement;
        }
    }

    private static final Map<Integer, List<Pair>> PAIRS = new LinkedHashMap<>();

    static {
        PAIRS.put(52, List.of(
                new Pair("BTC", "USD", 43250.5, 42100.0, 42150.0, 43500.0, 41980.0, 1520.25),
                new Pair("ETH", "USD", 2288.4, 2310.0, 2309.0, 2335.0, 2260.0, 18840.5),
                new Pair("BTC", "USDT", 43240.1, 42090.0, 42120.0, 43480.0, 41950.0, 980.75)));
        PAIRS.put(51, List.of(
                new Pair("BTC", "USDT", 43245.0, 42095.0, 42100.0, 43490.0, 41960.0, 25030.0),
                new Pair("ETH", "USDT", 2290.2, 2305.5, 2306.0, 2330.0, 2255.0, 301200.0),
                new Pair("SOL", "USDT", 71.35, 66.8, 66.9, 72.4, 66.1, 5203400.0)));
        PAIRS.put(50, List.of(
                new Pair("BTC", "USD", 43255.0, 42110.0, 42160.0, 43510.0, 41990.0, 410.5),
                new Pair("ETH", "USD", 2289.0, 2308.0, 2307.5, 2333.0, 2258.0, 5120.0)));
    }

    /** The thread that sends the connections' feeds. */
    private static final java.util.concurrent.ScheduledExecutorService FEED =
            java.util.concurrent.Executors.newSingleThreadScheduledExecutor(r -> {
                Thread t = new Thread(r, "cds-stand-in-feed");
                t.setDaemon(true);
                return t;
            });

    /** Each exchange's pairs: the ones above and those a run holds (holdPair). */
    private final Map<Integer, List<Pair>> pairs = new java.util.concurrent.ConcurrentHashMap<>();
    private final ServerSocket serverSocket;
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    private final List<String> loggedInUsers = Collections.synchronizedList(new ArrayList<>());
    private final List<Socket> connections = Collections.synchronizedList(new ArrayList<>());

    private CryptoCdsStandInServer(ServerSocket serverSocket) {
        this.serverSocket = serverSocket;
        PAIRS.forEach((type, list) -> pairs.put(type, new java.util.concurrent.CopyOnWriteArrayList<>(list)));
    }

    /**
     * Holds a pair's quote on an exchange (server type 50, 51 or 52), in place of a listed pair of
     * the same currencies; its prices keep the decimals of the last price given.
     */
    public void holdPair(int serverType, String traded, String settlement, double last, double prevClose,
            double open, double high, double low, double volume) {
        List<Pair> list = pairs.computeIfAbsent(serverType, k -> new java.util.concurrent.CopyOnWriteArrayList<>());
        list.removeIf(p -> p.traded.equals(traded) && p.settlement.equals(settlement));
        list.add(new Pair(traded, settlement, last, prevClose, open, high, low, volume));
    }

    public static CryptoCdsStandInServer start() throws IOException {
        ServerSocket socket = new ServerSocket();
        socket.setReuseAddress(true);
        socket.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), PORT));
        CryptoCdsStandInServer server = new CryptoCdsStandInServer(socket);
        Thread accept = new Thread(server::acceptLoop, "cds-stand-in");
        accept.setDaemon(true);
        accept.start();
        return server;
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

    /** The JSON of each 19100 request received, in order. */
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
                Thread t = new Thread(() -> serve(socket), "cds-stand-in-conn");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    /**
     * Serves one connection. As a live feed does, it pushes each pair the connection is subscribed to once a second
     * after its first push, until the subscription is taken back (subscribe 2) or the connection ends.
     */
    private void serve(Socket socket) {
        Map<String, Object[]> subscriptions = new java.util.concurrent.ConcurrentHashMap<>();
        java.util.concurrent.ScheduledFuture<?> feed = null;
        try (Socket s = socket) {
            DataInputStream in = new DataInputStream(s.getInputStream());
            OutputStream out = s.getOutputStream();
            feed = FEED.scheduleWithFixedDelay(() -> subscriptions.values().forEach(sub -> {
                byte[] push = pushReply((Integer) sub[0], (String) sub[1]);
                try {
                    if (push != null) write(out, (Integer) sub[0], push);
                } catch (IOException e) {
                    // the app closed the connection
                }
            }), 1, 1, java.util.concurrent.TimeUnit.SECONDS);
            while (true) {
                int length = in.readInt();
                if (length < HEADER + 6) {
                    return;
                }
                byte[] frame = new byte[length];
                ByteBuffer.wrap(frame).putInt(length);
                in.readFully(frame, 4, length - 4);
                int serverType = ((frame[6] & 0xff) << 8) | (frame[7] & 0xff);
                // the packet behind the header: 4-byte length, 2-byte type
                int type = ((frame[HEADER + 4] & 0xff) << 8) | (frame[HEADER + 5] & 0xff);
                byte[] reply = null;
                if (type == T_HEARTBEAT) {
                    reply = ByteBuffer.allocate(2).putShort((short) 10013).array();
                } else if (type == T_LOGIN) {
                    loggedInUsers.add(text(frame, HEADER + 6, Math.min(64, length - HEADER - 6)));
                    // type, 4 bytes, then the result: 0 = logged in
                    reply = ByteBuffer.allocate(10).putShort((short) 11083).putInt(0).putInt(0).array();
                } else if (type == T_REQUEST) {
                    // length 4, type 2, index 1, flag 1, verify 4, then the JSON
                    String json = text(frame, HEADER + 12, length - HEADER - 12);
                    requests.add(json);
                    String answer = answer(serverType, json);
                    if (answer != null) {
                        byte[] body = answer.getBytes(StandardCharsets.UTF_8);
                        // type 2, version 1, format 1 (0 plain), check 4, then the JSON
                        reply = ByteBuffer.allocate(8 + body.length).putShort((short) 19101).put((byte) 1).put((byte) 0)
                                .putInt(0).put(body).array();
                    }
                }
                if (type == T_SUBSCRIBE) {
                    // length 4, type 2, check 4, subscribe 1 (1 on, 2 off), msgtype 1, mask 1, uid 4, then the JSON
                    String json = text(frame, HEADER + 17, length - HEADER - 17);
                    requests.add(json);
                    String code = subscribedCode(json);
                    if (frame[HEADER + 10] == 1) {
                        reply = pushReply(serverType, json);
                        if (code != null) {
                            subscriptions.put(code, new Object[] {serverType, json});
                        }
                    } else if (code != null) {
                        subscriptions.remove(code);
                    }
                }
                if (reply != null) {
                    write(out, serverType, reply);
                }
            }
        } catch (IOException e) {
            // the app closed the connection
        } finally {
            if (feed != null) feed.cancel(false);
            connections.remove(socket);
        }
    }

    /** One frame to the connection, written whole (the connection's replies and its feed share the stream). */
    private static void write(OutputStream out, int serverType, byte[] reply) throws IOException {
        synchronized (out) {
            out.write(ByteBuffer.allocate(HEADER + reply.length).putInt(HEADER + reply.length)
                    .putShort((short) 0).putShort((short) serverType).putLong(0).put(reply).array());
            out.flush();
        }
    }

    /** The push (T_PUSH) of a subscription's pair, or null for a pair the exchange doesn't list. */
    private byte[] pushReply(int serverType, String json) {
        String push = handlePush(serverType, json);
        if (push == null) {
            return null;
        }
        byte[] body = push.getBytes(StandardCharsets.UTF_8);
        // type 2, 4 bytes, 1, 1, mask 1 (0 plain), 4 bytes, then the JSON
        return ByteBuffer.allocate(13 + body.length).putShort((short) T_PUSH).putInt(0)
                .put((byte) 0).put((byte) 0).put((byte) 0).putInt(0).put(body).array();
    }

    /** The codes a subscription names ({"stext":{"subscribe":{"code"}}}), or null. */
    private static String subscribedCode(String json) {
        try {
            return JsonParser.parseString(json).getAsJsonObject().getAsJsonObject("stext").getAsJsonObject("subscribe")
                    .get("code").getAsString();
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String text(byte[] bytes, int offset, int length) {
        int end = offset;
        while (end < offset + length && bytes[end] != 0) {
            end++;
        }
        return new String(bytes, offset, end - offset, StandardCharsets.UTF_8);
    }

    private String answer(int serverType, String json) {
        JsonObject request = JsonParser.parseString(json).getAsJsonObject();
        JsonObject stext = request.getAsJsonObject("stext");
        if (stext == null) {
            return null;
        }
        List<Pair> pairs = this.pairs.getOrDefault(serverType, List.of());
        Map<String, Object> replyText = new LinkedHashMap<>();
        replyText.put("result", 1);
        replyText.put("msg", "");
        if (stext.has("symbols")) {
            replyText.put("data", symbols(serverType, pairs));
        } else if (stext.has("getfields")) {
            JsonObject getfields = stext.getAsJsonObject("getfields");
            String[] codes = getfields.get("code").getAsString().split(",");
            String[] fields = getfields.get("fields").getAsString().split(",");
            List<Map<String, Object>> list = new ArrayList<>();
            for (String code : codes) {
                for (Pair p : pairs) {
                    if (code.equals("T" + p.name())) {
                        list.add(fields(p, code, fields));
                    }
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("list", list);
            data.put("total", list.size());
            replyText.put("data", data);
        } else if (stext.has("hiskline") || stext.has("minkline")) {
            Object data = handleKLine(pairs, stext);
            if (data == null) {
                return null;
            }
            replyText.put("data", data);
        } else {
            return null;
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("pkgtype", 19101);
        reply.put("verify", request.has("verify") ? request.get("verify").getAsString() : "");
        reply.put("stext", replyText);
        return new Gson().toJson(reply);
    }

    // --- crypto part: k-line requests ---

    /**
     * The bars of a "hiskline" request (code, type day/3day/week/month, lastdate yyyyMMdd or empty
     * for today, count) or a "minkline" request (code, interval 1s/Nm/Nh, time in seconds or 0 for
     * now, count): count bars, oldest first, the last one at the asked date or time, each
     * [date or time, open, high, low, close, volume, amount]. The newest bar closes at the pair's
     * last price; the others wave around it within the pair's day range, and the volume is the
     * day's volume spread over the bars. null when the pair is unknown.
     */
    private static Object handleKLine(List<Pair> pairs, JsonObject stext) {
        boolean day = stext.has("hiskline");
        JsonObject q = stext.getAsJsonObject(day ? "hiskline" : "minkline");
        String code = q.get("code").getAsString();
        Pair pair = null;
        for (Pair p : pairs) {
            if (code.equals("T" + p.name())) {
                pair = p;
            }
        }
        if (pair == null) {
            return null;
        }
        int count = Math.max(1, Math.min(1000, Integer.parseInt(q.get("count").getAsString())));
        List<List<String>> rows = new ArrayList<>();
        Map<String, Object> data = new LinkedHashMap<>();
        long nowSec = System.currentTimeMillis() / 1000;
        if (day) {
            String type = q.get("type").getAsString();
            String lastDate = q.get("lastdate").getAsString();
            java.time.LocalDate end = lastDate.isEmpty() ? java.time.LocalDate.now(java.time.ZoneOffset.UTC)
                    : java.time.LocalDate.parse(lastDate, java.time.format.DateTimeFormatter.BASIC_ISO_DATE);
            int stepDays = type.equals("3day") ? 3 : type.equals("week") ? 7 : 1;
            java.time.LocalDate newest = java.time.LocalDate.now(java.time.ZoneOffset.UTC);
            for (int k = count - 1; k >= 0; k--) {
                java.time.LocalDate d = type.equals("month") ? end.minusMonths(k) : end.minusDays((long) k * stepDays);
                long index = type.equals("month") ? d.getYear() * 12L + d.getMonthValue() : d.toEpochDay() / stepDays;
                long newestIndex = type.equals("month") ? newest.getYear() * 12L + newest.getMonthValue() : newest.toEpochDay() / stepDays;
                rows.add(bar(pair, d.format(java.time.format.DateTimeFormatter.BASIC_ISO_DATE), index, newestIndex,
                        type.equals("month") ? 30 : stepDays, 1));
            }
            data.put(type.equals("3day") ? "list" : type, rows);
        } else {
            String interval = q.get("interval").getAsString();
            int n = Integer.parseInt(interval.substring(0, interval.length() - 1));
            char unit = interval.charAt(interval.length() - 1);
            long period = unit == 's' ? n : unit == 'h' ? n * 3600L : n * 60L;
            long time = Long.parseLong(q.get("time").getAsString());
            // quotes-more: a time in milliseconds (the crypto ETF discount line asks so) is answered in milliseconds
            boolean millis = time > 100_000_000_000L;
            if (millis) time /= 1000;
            long end = (time == 0 ? nowSec : time) / period * period;
            for (int k = count - 1; k >= 0; k--) {
                long t = end - k * period;
                rows.add(bar(pair, String.valueOf(millis ? t * 1000 : t), t / period, nowSec / period, 1, period / 86400.0));
            }
            data.put("list", rows);
            data.put("utcmarket", String.valueOf(nowSec));
            data.put("tradetickid", pair.name() + "-" + nowSec);
        }
        return data;
    }

    /**
     * The first push of a subscription {"stext":{"subscribe":{"code","fields","trades","books"}}}
     * for one pair: its order book (when books is asked: a full book of 20 levels a side, bids
     * a tick apart below the last price and asks above it, quantities from the day's volume), its
     * latest trades (when trades is asked) and its quote fields (when fields names any). null
     * when the pair is unknown.
     */
    private String handlePush(int serverType, String json) {
        JsonObject sub = JsonParser.parseString(json).getAsJsonObject().getAsJsonObject("stext").getAsJsonObject("subscribe");
        String code = sub.get("code").getAsString().split(",")[0];
        Pair pair = null;
        for (Pair p : pairs.getOrDefault(serverType, List.of())) {
            if (code.equals("T" + p.name())) {
                pair = p;
            }
        }
        if (pair == null) {
            return null;
        }
        double tick = pair.tick;
        Map<String, Object> data = new LinkedHashMap<>();
        if (sub.has("books")) {
            List<Map<String, Object>> books = new ArrayList<>();
            for (int level = 1; level <= 20; level++) {
                for (int side = 1; side <= 2; side++) {
                    Map<String, Object> book = new LinkedHashMap<>();
                    double price = pair.round(pair.last + (side == 1 ? -level : level) * tick);
                    if (price <= 0) continue; // no bids at or under zero
                    book.put("l", level);
                    book.put("p", price);
                    book.put("u", 0);
                    book.put("v", Math.round(pair.volume / 500 * (1 + level % 5) * 10000) / 10000.0);
                    book.put("s", side);
                    books.add(book);
                }
            }
            data.put("books", books);
            data.put("booksfull", 1);
            data.put("bookslevelmax", 20);
        }
        if (sub.has("trades")) {
            List<Map<String, Object>> trades = new ArrayList<>();
            long now = System.currentTimeMillis() / 1000;
            for (int i = 0; i < 5; i++) {
                Map<String, Object> trade = new LinkedHashMap<>();
                trade.put("i", (int) (now % 100000) * 10 + i);
                trade.put("p", pair.round(pair.last + (i % 2 == 0 ? 0 : -tick)));
                trade.put("s", i % 2 + 1);
                trade.put("t", (int) (now - 5 + i));
                trade.put("v", Math.round(pair.volume / 1000 * (i + 1) * 10000) / 10000.0);
                trades.add(trade);
            }
            data.put("trades", trades);
        }
        Map<String, Object> stext = new LinkedHashMap<>();
        stext.put("code", code);
        stext.put("list", List.of(data));
        Map<String, Object> push = new LinkedHashMap<>();
        push.put("dtype", "push");
        push.put("stext", stext);
        return new Gson().toJson(push);
    }

    /** One bar of a pair at bar index, the bar at newestIndex closing at the last price. */
    private static List<String> bar(Pair p, String when, long index, long newestIndex, int days, double dayShare) {
        double amp = (p.high - p.low) / p.last / 2;
        double close = wave(p, index, newestIndex, amp);
        double open = index == newestIndex ? p.open : wave(p, index - 1, newestIndex, amp);
        double spread = p.last * amp / 8;
        double high = Math.max(open, close) + spread * Math.abs(Math.sin(index * 1.3));
        double low = Math.min(open, close) - spread * Math.abs(Math.cos(index * 1.7));
        double volume = p.volume * days * dayShare * (1 + 0.5 * Math.abs(Math.sin(index * 0.9)));
        double scale = Math.pow(10, p.decimals);
        return List.of(when, round(open, scale), round(high, scale), round(low, scale), round(close, scale),
                round(volume, 10000), round(volume * close, 100));
    }

    private static double wave(Pair p, long index, long newestIndex, double amp) {
        return p.last * (1 + amp * (Math.sin(index * 0.37) - Math.sin(newestIndex * 0.37)));
    }

    private static String round(double value, double scale) {
        return String.valueOf(Math.round(value * scale) / scale);
    }

    /** The pair table of one exchange, keyed by pair name, as the app stores it. */
    private static Map<String, Object> symbols(int serverType, List<Pair> pairs) {
        Map<String, Object> currencies = new LinkedHashMap<>();
        Map<String, Object> currencyPairs = new LinkedHashMap<>();
        List<String> names = new ArrayList<>();
        for (Pair p : pairs) {
            currencies.put(p.traded, Map.of("assetIcon", p.traded.toLowerCase() + ".png"));
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("tradedCcy", p.traded);
            bean.put("settlementCcy", p.settlement);
            bean.put("tickSize", java.math.BigDecimal.ONE.movePointLeft(p.decimals).toPlainString());
            bean.put("stepSize", "0.0001");
            bean.put("priceDecimals", String.valueOf(p.decimals));
            bean.put("quantityDecimals", "4");
            bean.put("displayPriceDecimals", String.valueOf(p.decimals));
            bean.put("chartEnabled", "true");
            currencyPairs.put(p.name(), bean);
            names.add(p.name());
        }
        String market = serverType == 50 ? "osl" : serverType == 51 ? "biance" : "hashkey";
        Map<String, Object> currencyStatic = new LinkedHashMap<>();
        currencyStatic.put("currencies", currencies);
        currencyStatic.put("currencyPairs", currencyPairs);
        currencyStatic.put("market", Map.of(market, names));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("domainimages", "http://127.0.0.1:8080/crypto/icon/");
        data.put("key", "symbols-" + serverType + "-" + pairs.size());
        data.put("symbols", Map.of("currencyStatic", currencyStatic));
        return data;
    }

    /** The asked fields (f1..f13, see the app's CryptoFields) of one pair; every row carries its code (f1). */
    private static Map<String, Object> fields(Pair p, String code, String[] fields) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("f1", code);
        double change = p.last - p.prevClose;
        for (String f : fields) {
            switch (f) {
                case "f1": row.put(f, code); break;
                case "f2": row.put(f, p.traded + "/" + p.settlement); break;
                case "f3": row.put(f, "crypto"); break;
                case "f4": row.put(f, p.prevClose); break;
                case "f5": row.put(f, p.open); break;
                case "f6": row.put(f, p.high); break;
                case "f7": row.put(f, p.low); break;
                case "f8": row.put(f, p.last); break;
                case "f9": row.put(f, p.volume); break;
                case "f10": row.put(f, Math.round(p.volume * p.last * 100) / 100.0); break;
                case "f11": row.put(f, Math.round(change / p.prevClose * 10000) / 100.0); break;
                case "f12": row.put(f, p.round(change)); break;
                case "f13": row.put(f, System.currentTimeMillis()); break;
                default: break;
            }
        }
        return row;
    }
}
