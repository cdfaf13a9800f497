package standin;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.LinkedHashMap;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;
import java.io.ByteArrayOutputStream;
import java.util.Comparator;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * Stand-in for the app's market (RDS) socket server, which can't be had here. It listens on this
 * machine only (the app's setting comm_local_rds_server points at 127.0.0.1:9000), one thread per
 * connection, and speaks the frames that MarketSocketConn reads: a 4-byte big-endian length that
 * counts itself, then the packet, whose first 2 bytes are its type. It answers the log-in request
 * 11082 with 11083, status 0 (logged in), accepting the account it is sent and recording it, and
 * the heartbeat 10012 with 10013. The quote requests (19100, a JSON body, masked and/or zlib-compressed
 * as its format byte says) are answered with 19101 from the stocks it holds (pkgtypes MultiItemPrice,
 * ItemsPrice, ItemsPriceInfo, ItemRP, ItemDynamic, ItemStatic, IndexData, Rank, ItemTimeSharing, ItemTimeSharingBrief,
 * ItemMinuteKLine, ItemKLine, MarketDynamicData, ItemSnapshotBA, ItemTimeSharingHistory, ItemHisStreetGoods,
 * StatBrokerEntryOrders, ItemFundFlow, GoodWeakDeal, GoodWeakHistory, DarkItemList, MarketStaticData; see the quote
 * block below), and the
 * A/H list request 19035 with 19036 from the A/H pairs it holds (ahRank), the market pages' index request 18013 with
 * 18014 from the indexes it holds (marketIndexes), the teletext client's snapshot and
 * trades requests (15006, 15010/15069; see the teletext block), the quote tab's ten-level request 15078 (as
 * 15079) and a subscription 11001 to a stock's channel 8 with its ten-level push 11041 (tenDangPush); it keeps
 * each connection's subscriptions to a stock's channels 1 and 8 and pushes the stock's report 11011 (and on 8 its
 * ten levels again) shortly after the subscription, once a second after that as a live feed does (feed), and
 * whenever a held order or trade of the stock changes (subscription, pushQuote); to its full-tick channels 13, 200 and 201 it pushes 11106 (the broker queue's sides,
 * the new trade, the new order) when a held order or trade changes (pushFullTick), and on 200 to the connections of
 * accounts with the full-tick right (holdFullTickAccount) the stock's book (fullTickBook) shortly after the
 * subscription and whenever a held order changes, and to an index's channel 6
 * (the snap indexes) its report when it is held again (hold). The speed test of a server list (DetectionSpeedSocketConn)
 * gets 19001 echoed and its 19002 (the time it measured) answered with 19003: 2 bytes, then its connections, that
 * time and its score, 100 less one a connection. Other requests are recorded and left unanswered.
 */
public final class MarketRdsStandInServer {

    public static final int PORT = 9000;

    private static final int T_SPEED_TEST = 19001;
    private static final int T_SPEED_TIME = 19002;
    private static final int T_SPEED_RESULT = 19003;
    private static final int T_REQ_LOGIN = 11082;
    private static final int T_RES_LOGIN = 11083;
    private static final int T_REQ_HEARTBEAT = 10012;
    private static final int T_RES_HEARTBEAT = 10013;
    /** In the log-in packet: the account, 64 bytes padded with zeros. */
    private static final int ACCOUNT_OFFSET = 38;
    private static final int ACCOUNT_LENGTH = 64;

    private final ServerSocket serverSocket;
    private final List<String> accounts = Collections.synchronizedList(new ArrayList<>());
    private final List<Integer> requestTypes = Collections.synchronizedList(new ArrayList<>());
    private final List<Socket> connections = Collections.synchronizedList(new ArrayList<>());

    private MarketRdsStandInServer(ServerSocket serverSocket) {
        this.serverSocket = serverSocket;
    }

    public static MarketRdsStandInServer start() throws IOException {
        ServerSocket socket = new ServerSocket();
        socket.setReuseAddress(true);
        socket.bind(new java.net.InetSocketAddress(InetAddress.getLoopbackAddress(), PORT));
        MarketRdsStandInServer server = new MarketRdsStandInServer(socket);
        server.pusher.scheduleWithFixedDelay(server::feed, 2 * PUSH_DELAY_MS, PUSH_DELAY_MS, java.util.concurrent.TimeUnit.MILLISECONDS);
        Thread accept = new Thread(server::acceptLoop, "rds-stand-in");
        accept.setDaemon(true);
        accept.start();
        return server;
    }

    public void stop() {
        pusher.shutdownNow();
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

    /** The accounts that logged in here, in order. */
    public List<String> loggedInAccounts() {
        synchronized (accounts) {
            return new ArrayList<>(accounts);
        }
    }

    /** The packet type of each request, in order. */
    public List<Integer> requestTypes() {
        synchronized (requestTypes) {
            return new ArrayList<>(requestTypes);
        }
    }

    private void acceptLoop() {
        while (!serverSocket.isClosed()) {
            try {
                Socket socket = serverSocket.accept();
                connections.add(socket);
                Thread t = new Thread(() -> serve(socket), "rds-stand-in-conn");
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
            OutputStream out = framed(s.getOutputStream()); // stock-detail: the pushes write to it too
            while (true) {
                int length = in.readInt();
                if (length < 6) {
                    return;
                }
                byte[] packet = new byte[length - 4];
                in.readFully(packet);
                int type = ((packet[0] & 0xff) << 8) | (packet[1] & 0xff);
                requestTypes.add(type);
                if (type == T_SPEED_TEST) {
                    out.write(frame(ByteBuffer.allocate(2).putShort((short) T_SPEED_TEST).array()));
                } else if (type == T_SPEED_TIME) {
                    int measured = ByteBuffer.wrap(packet, 2, 4).getInt();
                    out.write(frame(ByteBuffer.allocate(16).putShort((short) T_SPEED_RESULT).putShort((short) 0)
                            .putInt(connections.size()).putInt(measured).putInt(Math.max(1, 100 - connections.size())).array()));
                } else if (type == T_REQ_LOGIN) {
                    String account = account(packet);
                    accounts.add(account);
                    connectionAccounts.put(socket, account); // stock-detail: whose full-tick right the connection has
                    // type, 4 bytes not read by the app, then the status: 0 = logged in
                    out.write(frame(ByteBuffer.allocate(10).putShort((short) T_RES_LOGIN).putInt(0).putInt(0).array()));
                } else if (type == T_REQ_QUOTE) {
                    byte[] reply = quote(packet);
                    if (reply != null) {
                        out.write(frame(reply));
                    }
                } else if (type == WarrantCbbcStandIn.T_REQ) { // quotes-market: the warrant/CBBC lists
                    out.write(frame(WarrantCbbcStandIn.reply(packet)));
                } else if (type == T_REQ_SORT2) { // quotes-market: the market pages' index panel
                    out.write(frame(marketIndexes(packet)));
                } else if (type == T_REQ_AH) {
                    out.write(frame(ahRank(packet)));
                } else if (type == T_REQ_YIDONG) {
                    byte[] reply = yiDong(packet);
                    if (reply != null) {
                        out.write(frame(reply));
                    }
                } else if (type == T_REQ_TELETEXT_PRICE || type == T_REQ_TELETEXT_TRADES || type == T_REQ_TELETEXT_TRADES_10) {
                    out.write(frame(teletext(type, packet)));
                } else if (type == T_REQ_TEN_DANG) {
                    // stock-detail: the quote tab's ten-level quote (RequestStockTenDangProtocol: the code at
                    // 10..20 of the packet), answered as the teletext client's ten-level snapshot, 15079
                    String code = new String(packet, 10, 11, StandardCharsets.UTF_8).trim().replace("\0", "");
                    out.write(frame(snapshot(code, true)));
                } else if (type == T_REQ_SUBSCRIBE) {
                    byte[] push = tenDangPush(packet);
                    if (push != null) {
                        out.write(frame(push));
                    }
                    subscription(socket, out, packet); // stock-detail: the report pushes
                } else if (type == T_REQ_HEARTBEAT) {
                    // the heartbeat's rid goes back as it came
                    ByteBuffer reply = ByteBuffer.allocate(6).putShort((short) T_RES_HEARTBEAT);
                    reply.put(packet, 2, Math.min(4, packet.length - 2));
                    out.write(frame(reply.array()));
                }
                out.flush();
            }
        } catch (IOException e) {
            // the app closed the connection
        } finally {
            connections.remove(socket);
            subscribers.remove(socket);
            connectionAccounts.remove(socket);
        }
    }

    // ---- quotes-market: the market pages' index panel (market sort 18013 -> 18014) ----

    private static final int T_REQ_SORT2 = 18013;
    private static final int T_RES_SORT2 = 18014;
    /**
     * The indexes of each market's panel by the sort number its page asks (MarketListHKFragment1 0, MarketListHSFragment1
     * 7, MarketListPageViewModel 14), as StockSocketManager.responseIndexData tells the markets apart by the first code.
     */
    private static final Map<Integer, List<String>> PANEL_INDEXES = Map.of(
            0, java.util.Arrays.asList("EHSI", "EHSCEI", "EHSTEC"),
            7, java.util.Arrays.asList("B1A0001", "A399001", "A399006", "A159901", "A159915", "B510050"),
            14, java.util.Arrays.asList("NDIA", "NQQQ", "NSPY"));

    /**
     * The 18014 reply to a market sort request (after its length: 2 type, 4 sort number, 1 order, 2 start, 2 count, 2
     * code count, codes): the held indexes of the asked market's panel, as MarketSocketUtils.responseMarket3 reads
     * them: the count at 9, 4 columns at 82, from 92 rows of the code (9 bytes), previous close, last, turnover
     * (floats) and the name (32 bytes).
     */
    private byte[] marketIndexes(byte[] packet) {
        ByteBuffer in = ByteBuffer.wrap(packet);
        int sortId = packet.length >= 6 ? in.getInt(2) : -1;
        int count = packet.length >= 11 ? in.getShort(9) : 0;
        List<Stock> rows = new ArrayList<>();
        for (String code : PANEL_INDEXES.getOrDefault(sortId, Collections.emptyList())) {
            Stock s = stocks.get(code);
            if (s != null && rows.size() < count) rows.add(s);
        }
        ByteBuffer out = ByteBuffer.allocate(92 + rows.size() * (9 + 12 + 32));
        out.putShort(0, (short) T_RES_SORT2).putShort(9, (short) rows.size()).putShort(82, (short) 4);
        out.position(92);
        for (Stock s : rows) {
            out.put(fixed(s.code.getBytes(StandardCharsets.UTF_8), 9));
            out.putFloat((float) s.prevClose).putFloat((float) s.last).putFloat((float) s.amount());
            out.put(fixed(s.name.getBytes(StandardCharsets.UTF_8), 32));
        }
        return out.array();
    }

    // ---- quotes-market: the A/H list (19035 -> 19036) ----

    private static final int T_REQ_AH = 19035;
    private static final int T_RES_AH = 19036;

    /** One company listed in Hong Kong (H) and in the mainland (A): its two codes and prices. */
    public static final class AhPair {
        final String name, hCode, aCode;
        final double hPrevClose, hLast, aPrevClose, aLast;

        public AhPair(String name, String hCode, String aCode, double hPrevClose, double hLast, double aPrevClose, double aLast) {
            this.name = name;
            this.hCode = hCode;
            this.aCode = aCode;
            this.hPrevClose = hPrevClose;
            this.hLast = hLast;
            this.aPrevClose = aPrevClose;
            this.aLast = aLast;
        }

        /** Premium of the A share over the H share in percent, the A price taken in HKD. */
        double premium(double cnyHkd) {
            return (aLast * cnyHkd / hLast - 1) * 100;
        }
    }

    private final List<AhPair> ahPairs = Collections.synchronizedList(new ArrayList<>());

    {
        holdAh(new AhPair("China Construction Bank", "E00939", "B601939", 5.60, 5.70, 7.20, 7.26));
        holdAh(new AhPair("Ping An Insurance", "E02318", "B601318", 40.0, 41.2, 45.0, 45.5));
        holdAh(new AhPair("China Merchants Bank", "E03968", "B600036", 32.0, 32.5, 35.0, 35.2));
    }

    /** quotes-market: holds one more A/H pair for the A/H list. */
    public void holdAh(AhPair pair) {
        ahPairs.add(pair);
    }

    /**
     * The A/H list as MarketSocketService.queryAHStock2 asks for it (after the type: 2 language,
     * 4 columns, 1 order (1: the highest premium first), 2 first row, 2 rows) and
     * responseAHMarket reads it: type, language, size, order, first row, rows, total, then per row
     * the name (30 bytes, in the language's charset), H and A codes (9 bytes each) and nine
     * floats: H previous close and last, two unused, A previous close and last, two unused, the
     * premium.
     */
    private byte[] ahRank(byte[] packet) {
        ByteBuffer req = ByteBuffer.wrap(packet);
        int lang = req.getShort(2) & 0xffff;
        boolean highestFirst = (packet[8] & 0xff) == 1;
        int start = req.getShort(9) & 0xffff;
        int count = req.getShort(11) & 0xffff;
        double cnyHkd = hkdRates.getOrDefault("CNY", 1.0);
        List<AhPair> rows;
        synchronized (ahPairs) {
            rows = new ArrayList<>(ahPairs);
        }
        Comparator<AhPair> order = Comparator.comparingDouble(p -> p.premium(cnyHkd));
        rows.sort(highestFirst ? order.reversed() : order);
        List<AhPair> page = rows.subList(Math.min(start, rows.size()), Math.min(start + count, rows.size()));
        java.nio.charset.Charset charset = lang == 3 ? java.nio.charset.Charset.forName("Big5")
                : lang == 2 ? java.nio.charset.Charset.forName("GBK") : StandardCharsets.UTF_8;
        int size = 17 + page.size() * 84;
        ByteBuffer out = ByteBuffer.allocate(size);
        out.putShort((short) T_RES_AH).putShort((short) lang).putInt(size).put((byte) (highestFirst ? 1 : 0))
                .putShort((short) start).putShort((short) page.size()).putInt(rows.size());
        for (AhPair p : page) {
            out.put(fixed(p.name.getBytes(charset), 30)).put(fixed(p.hCode.getBytes(StandardCharsets.UTF_8), 9))
                    .put(fixed(p.aCode.getBytes(StandardCharsets.UTF_8), 9));
            out.putFloat((float) p.hPrevClose).putFloat((float) p.hLast).putFloat(0).putFloat(0)
                    .putFloat((float) p.aPrevClose).putFloat((float) p.aLast).putFloat(0).putFloat(0)
                    .putFloat((float) p.premium(cnyHkd));
        }
        return out.array();
    }

    private static byte[] fixed(byte[] src, int length) {
        return java.util.Arrays.copyOf(src, length);
    }

    private static String account(byte[] packet) {
        int end = ACCOUNT_OFFSET;
        int limit = Math.min(packet.length, ACCOUNT_OFFSET + ACCOUNT_LENGTH);
        while (end < limit && packet[end] != 0) {
            end++;
        }
        return new String(packet, ACCOUNT_OFFSET, end - ACCOUNT_OFFSET, StandardCharsets.UTF_8);
    }

    private static byte[] frame(byte[] packet) {
        return ByteBuffer.allocate(4 + packet.length).putInt(4 + packet.length).put(packet).array();
    }

    // ---------------------------------------------------------------------------------------------
    // Quotes (19100 -> 19101). Frame after the length: 2 type, 1 version, 1 format (bit 0 masked,
    // bit 1 zlib-compressed), 4 check value (echoed: the app matches some replies by it), then the
    // JSON of a BaseRDSRequestBean: {"stockCode","verify","stext":"RDS.do?pkgtype=..&code=..",...}.
    // The reply is {"pkgtype","verify","stext":{...}} in the form the app's response classes read,
    // with every number computed from the held stocks.
    // ---------------------------------------------------------------------------------------------

    private static final int T_REQ_QUOTE = 19100;
    private static final int T_RES_QUOTE = 19101;
    private static final byte[] MASK = {0x4a, 0x59, 0x42, 0x52, 0x44, 0x53};

    /** A stock the stand-in holds: its day so far. Prices in the stock's currency. */
    public static final class Stock {
        public final String code;
        public final String name;
        public final String currency;
        public final int lot;
        public final double prevClose;
        public final double open;
        public final double high;
        public final double low;
        public final double last;
        public final long volume;
        /** Its security type as a Rank asks for it (parentcode): A a stock, C a GEM stock, N a CBBC, W a warrant, I an index, ... */
        public final String type;

        /** A stock of type A. */
        public Stock(String code, String name, String currency, int lot, double prevClose, double open, double high,
                     double low, double last, long volume) {
            this(code, name, currency, lot, prevClose, open, high, low, last, volume, "A");
        }

        public Stock(String code, String name, String currency, int lot, double prevClose, double open, double high,
                     double low, double last, long volume, String type) {
            this.code = code;
            this.name = name;
            this.currency = currency;
            this.lot = lot;
            this.prevClose = prevClose;
            this.open = open;
            this.high = high;
            this.low = low;
            this.last = last;
            this.volume = volume;
            this.type = type;
        }

        public double change() {
            return last - prevClose;
        }

        /** Change in percent of the previous close. */
        public double changePercent() {
            return prevClose == 0 ? 0 : change() * 100 / prevClose;
        }

        /** Turnover: the volume at the day's mean of open, high, low and last. */
        public double amount() {
            return volume * (open + high + low + last) / 4;
        }

        /** Range of the day in percent of the previous close. */
        public double amplitude() {
            return prevClose == 0 ? 0 : (high - low) * 100 / prevClose;
        }

        char market() {
            return code.charAt(0);
        }
    }

    private final Map<String, Stock> stocks = Collections.synchronizedMap(new LinkedHashMap<>());
    /** stock-detail (the quote tab's price header): a stock's volatility-control (VCM) cooling-off, its ItemRP's qt.VCM. */
    private final Map<String, JsonObject> vcms = Collections.synchronizedMap(new LinkedHashMap<>());

    /**
     * stock-detail: holds a VCM cooling-off for the stock (reference price, band, start and end in seconds of the day),
     * sent in its quote reply (ItemRP) from now on.
     */
    public void holdVcm(String code, String price, String lower, String upper, int start, int end) {
        JsonObject vcm = new JsonObject();
        vcm.addProperty("price", price);
        vcm.addProperty("lower", lower);
        vcm.addProperty("upper", upper);
        vcm.addProperty("start", start);
        vcm.addProperty("end", end);
        vcm.addProperty("flag", "1");
        vcms.put(code, vcm);
    }
    private final List<String> quoteRequests = Collections.synchronizedList(new ArrayList<>());

    {
        hold(new Stock("E00700", "Tencent Holdings", "HKD", 100, 380.0, 382.0, 389.6, 378.2, 388.0, 18_500_000L));
        hold(new Stock("E00005", "HSBC Holdings", "HKD", 400, 64.5, 64.4, 64.9, 63.6, 63.8, 21_000_000L));
        hold(new Stock("E02800", "Tracker Fund", "HKD", 500, 18.2, 18.22, 18.48, 18.2, 18.42, 95_000_000L));
        hold(new Stock("EHSI", "Hang Seng Index", "HKD", 1, 17500.0, 17520.0, 17680.0, 17460.0, 17640.0, 0L, "I"));
        hold(new Stock("NAAPL", "Apple Inc", "USD", 1, 190.0, 190.5, 193.2, 189.4, 192.3, 52_000_000L));
        hold(new Stock("NTSLA", "Tesla Inc", "USD", 1, 250.0, 248.0, 251.0, 240.5, 242.5, 98_000_000L));
        hold(new Stock("B600519", "Kweichow Moutai", "CNY", 100, 1700.0, 1702.0, 1725.0, 1698.0, 1718.0, 2_400_000L));
        hold(new Stock("A000001", "Ping An Bank", "CNY", 100, 10.5, 10.48, 10.52, 10.3, 10.34, 80_000_000L));
    }

    /** quotes-more: product (1 BTC, 2 ETH) -> the brokers trading its HK spot ETFs, [name, turnover, volume]. */
    private final Map<Integer, List<Object[]>> cryptoEtfBrokers = new java.util.concurrent.ConcurrentHashMap<>();
    /** quotes-more: the brokers' ranking's date (yyyyMMdd) and time (HHmmss). */
    private volatile String[] cryptoEtfBrokersTime = {"", ""};

    /**
     * quotes-more: holds the brokers' trades in the HK spot crypto ETFs of a product (1 BTC, 2 ETH) as of a
     * date (yyyyMMdd) and time (HHmmss), each broker [name, turnover (double), volume (long)]; the
     * RankCustomStatBrokerTrade ranking (CryptoEtfStandIn.brokerRank) ranks them.
     */
    public void holdCryptoEtfBrokers(int product, String date, String time, Object[]... brokers) {
        cryptoEtfBrokers.computeIfAbsent(product, p -> Collections.synchronizedList(new ArrayList<>()))
                .addAll(java.util.Arrays.asList(brokers));
        cryptoEtfBrokersTime = new String[]{date, time};
    }

    /** quotes: index code -> its constituents' codes (Rank with parentcode ranks them). */
    private final Map<String, List<String>> indexMembers = new java.util.concurrent.ConcurrentHashMap<>();

    /** quotes: holds (or replaces) the constituents of an index (e.g. MCA, the FTSE China A50). */
    public void holdIndex(String indexCode, List<String> memberCodes) {
        indexMembers.put(indexCode, new ArrayList<>(memberCodes));
    }

    /** Holds (or replaces) a stock; its quotes are computed from it from now on. */
    public void hold(Stock stock) {
        stocks.put(stock.code, stock);
        if (pusher != null) { // stock-detail: a held index's report to its snap-index subscribers (channel 6)
            pusher.execute(() -> subscribers.values().forEach(subscriber -> push(subscriber, stock.code, 6)));
        }
    }

    /**
     * stock-detail: a stock's snap indexes (MarketStaticData: link.indexstocklist by market, E HK, A
     * A-shares, N US), the held indexes (holdIndex) that have it among their members, as [code, name, name].
     */
    private JsonObject snapIndexes(String code) {
        JsonArray rows = new JsonArray();
        for (Map.Entry<String, List<String>> index : indexMembers.entrySet()) {
            Stock s = stocks.get(index.getKey());
            if (s != null && index.getValue().contains(code)) {
                JsonArray row = new JsonArray();
                row.add(s.code);
                row.add(s.name);
                row.add(s.name);
                rows.add(row);
            }
        }
        JsonObject list = new JsonObject();
        list.add(code.startsWith("E") ? "E" : code.startsWith("N") ? "N" : "A", rows);
        JsonObject link = new JsonObject();
        link.add("indexstocklist", list);
        JsonObject data = new JsonObject();
        data.add("link", link);
        return result(data);
    }

    public Stock stock(String code) {
        return stocks.get(code);
    }

    /**
     * stock-detail: the K-line of a held stock as the quote socket gives it (ItemKLine for day,
     * week and month, ItemMinuteKLine for "minute"/"min"), for the HTTP K-line path.
     */
    public JsonObject kline(String code, String type) {
        Map<String, String> args = new LinkedHashMap<>();
        args.put("code", code);
        args.put("type", type);
        boolean minute = "minute".equals(type) || "min".equals(type);
        return answer(minute ? "ItemMinuteKLine" : "ItemKLine", args);
    }

    /** The pkgtype of each quote request, in order. */
    public List<String> quoteRequests() {
        synchronized (quoteRequests) {
            return new ArrayList<>(quoteRequests);
        }
    }

    private byte[] quote(byte[] packet) {
        if (packet.length <= 8) {
            return null;
        }
        int format = packet[3] & 0xff;
        byte[] body = java.util.Arrays.copyOfRange(packet, 8, packet.length);
        try {
            if ((format & 2) != 0) {
                body = inflate(body);
            }
        } catch (DataFormatException e) {
            return null;
        }
        if ((format & 1) != 0) {
            body = mask(body);
        }
        JsonObject request = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
        Map<String, String> args = queryArgs(request.has("stext") ? request.get("stext").getAsString() : "");
        String pkgtype = args.getOrDefault("pkgtype", "");
        quoteRequests.add(pkgtype);
        JsonObject stext = answer(pkgtype, args);
        if (stext == null) {
            return null;
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("pkgtype", pkgtype);
        reply.addProperty("verify", request.has("verify") && !request.get("verify").isJsonNull()
                ? request.get("verify").getAsString() : "");
        reply.add("stext", stext);
        if ("ItemDynamic".equals(pkgtype)) {
            reply.add("hotRankUrls", hotSeats(args.getOrDefault("code", "")));
        }
        byte[] json = reply.toString().getBytes(StandardCharsets.UTF_8);
        if ((format & 1) != 0) {
            json = mask(json);
        }
        ByteBuffer out = ByteBuffer.allocate(8 + json.length).putShort((short) T_RES_QUOTE).put(packet[2])
                .put((byte) (format & 1));
        out.put(packet, 4, 4);
        return out.put(json).array();
    }

    /** The stext of the reply to one pkgtype, or null when the stand-in doesn't serve it. */
    private JsonObject answer(String pkgtype, Map<String, String> args) {
        String code = args.getOrDefault("code", "");
        switch (pkgtype) {
            case "MultiItemPrice": {
                JsonArray list = new JsonArray();
                for (Stock s : held(args.containsKey("codes") ? args.get("codes") : code)) {
                    JsonObject row = new JsonObject();
                    row.addProperty("code", s.code);
                    row.addProperty("price", s.last);
                    list.add(row);
                }
                JsonObject data = new JsonObject();
                data.add("list", list);
                return result(data);
            }
            case "ItemsPrice": {
                JsonArray dataArr = new JsonArray();
                for (Stock s : held(code)) {
                    JsonObject row = new JsonObject();
                    row.addProperty("market", String.valueOf(s.market()));
                    // the code without its market letter: callers key the rows by market + code
                    row.addProperty("code", s.code.substring(1));
                    row.addProperty("name", s.name);
                    row.addProperty("price", num(s.last));
                    row.addProperty("close", num(s.prevClose));
                    row.addProperty("lotSize", String.valueOf(s.lot));
                    row.addProperty("currencyCode", s.currency);
                    row.addProperty("itemType", "");
                    row.addProperty("buy1", num(s.last));
                    row.addProperty("sell1", num(s.last));
                    row.addProperty("halt", "0");
                    dataArr.add(row);
                }
                JsonObject stext = new JsonObject();
                stext.add("dataArr", dataArr);
                return stext;
            }
            case "ItemsPriceInfo": {
                // The stocks asked for (comma-separated), in the order asked; figures the stand-in
                // doesn't hold (turnover rate, market values, ratios) are left out.
                JsonArray list = new JsonArray();
                for (String c : code.split(",")) { // quotes-market: the connect links' net buying (zd) and quotas (zs, xj the balance)
                    int[] channels = QuotesStandIn.connectChannels(c.trim());
                    if (channels.length == 0) continue;
                    double net = QuotesStandIn.connectNetBuy(channels[0], 0);
                    JsonObject row = new JsonObject();
                    row.addProperty("code", c.trim());
                    if (QuotesStandIn.connectQuota(c.trim())) {
                        double quota = QuotesStandIn.connectQuota(channels[0]);
                        row.addProperty("zs", num(quota));
                        row.addProperty("xj", num(quota - net));
                    } else {
                        row.addProperty("zd", num(net));
                    }
                    list.add(row);
                }
                for (Stock s : held(code)) {
                    JsonObject row = named(s);
                    row.addProperty("type", "");
                    row.addProperty("xj", num(s.last));
                    row.addProperty("zs", num(s.prevClose));
                    row.addProperty("zd", num(s.change()));
                    row.addProperty("zdf", num(s.changePercent()));
                    row.addProperty("ze", num(s.amount()));
                    row.addProperty("zl", String.valueOf(s.volume));
                    row.addProperty("jk", num(s.open));
                    row.addProperty("hi", num(s.high));
                    row.addProperty("lo", num(s.low));
                    row.addProperty("zf", num(s.amplitude()));
                    row.addProperty("lot", String.valueOf(s.lot));
                    row.addProperty("halt", "0");
                    list.add(row);
                }
                JsonObject data = new JsonObject();
                data.add("list", list);
                return result(data);
            }
            case "ItemRP": {
                Stock s = stocks.get(code);
                if (s == null) {
                    return failure("no such stock");
                }
                JsonObject qt = new JsonObject();
                qt.addProperty("xj", num(s.last));
                qt.addProperty("zd", num(s.change()));
                qt.addProperty("zdf", num(s.changePercent()));
                qt.addProperty("zs", num(s.prevClose));
                qt.addProperty("ze", num(s.amount()));
                if (vcms.containsKey(code)) {
                    qt.add("VCM", vcms.get(code));
                }
                JsonObject data = named(s);
                data.add("qt", qt);
                StockDetailStandIn.addOrderBook(data, code); // stock-detail: the stock's bid/ask levels (the order page's list)
                return result(data);
            }
            case "ItemDynamic": {
                Stock s = stocks.get(code);
                if (s == null) {
                    return failure("no such stock");
                }
                JsonObject comm = new JsonObject();
                comm.addProperty("time", 160000);
                comm.addProperty("date", today());
                comm.addProperty("h52", num(Math.max(s.high, s.prevClose)));
                comm.addProperty("l52", num(Math.min(s.low, s.prevClose)));
                comm.addProperty("zs", s.prevClose);
                JsonObject data = named(s);
                data.add("comm", comm);
                addGreyMarket(data, code); // stock-detail: a grey-market stock's mark (stock.hk.ap)
                return result(data);
            }
            case "ItemStatic": {
                Stock s = stocks.get(code);
                if (s == null) {
                    return failure("no such stock");
                }
                JsonObject comm = new JsonObject();
                comm.addProperty("mssl", s.lot);
                comm.addProperty("jyhb", s.currency);
                JsonObject data = new JsonObject();
                data.addProperty("code", s.code);
                data.addProperty("type", "");
                data.add("comm", comm);
                WarrantCbbcStandIn.addMarks(data, code); // quotes-market: the stock page's warrant tab
                addStaticFlags(data, code); // stock-detail: the stock's listing date and flags
                addStreetGoods(data, code); // stock-detail: an inline warrant's underlying and strikes
                addSpreadType(data, code); // stock-detail: an HK stock's spread table (the full-tick book's price steps)
                return result(data);
            }
            case "IndexData": {
                Stock s = stocks.get(code);
                if (s == null) {
                    return failure("no such stock");
                }
                JsonObject stext = new JsonObject();
                stext.addProperty("_Code", s.code);
                stext.addProperty("_Name", s.name);
                stext.addProperty("Nominal", num(s.last));
                stext.addProperty("Ch", num(s.change()));
                stext.addProperty("ChgPer", num(s.changePercent()) + "%");
                stext.addProperty("PrvClose", num(s.prevClose));
                stext.addProperty("Turnover", num(s.amount()));
                stext.addProperty("Open", num(s.open));
                stext.addProperty("High", num(s.high));
                stext.addProperty("Low", num(s.low));
                return stext;
            }
            case "MarketStaticData": // stock-detail: the quote tab's snap indexes (requestSnapIndexByRDS)
                return snapIndexes(code);
            case "DarkItemList": // stock-detail: the day's grey-market list (DarkMarketConfigManager.requestDarkData)
                return darkItemList();
            case "Rank":
                return rank(args);
            case "IndexConstituentStocks": { // stock-detail: an index's constituents (the quote tab's contribution list)
                Map<String, String> members = new LinkedHashMap<>(args);
                members.put("parentcode", members.remove("code"));
                JsonObject data = new JsonObject();
                data.add("list", indexMembers.containsKey(args.get("code")) ? rank(members).get("list") : new JsonArray());
                JsonObject stext = new JsonObject();
                stext.add("data", data);
                return stext;
            }
            case "RankCustomStatBrokerTrade": // quotes-more: the brokers' ranking in the HK spot crypto ETFs
                return CryptoEtfStandIn.brokerRank(args, new ArrayList<>(cryptoEtfBrokers.getOrDefault(
                        intArg(args, "product", 1), Collections.emptyList())), cryptoEtfBrokersTime[0], cryptoEtfBrokersTime[1]);
            case "RankItemSHZP": // stock-detail: a stock's sweep/dump ranks (StockDetailStandIn)
                return StockDetailStandIn.itemShzp(args);
            case "ItemBrokerStatisticsData": // stock-detail: a stock's buying/selling brokers (StockDetailStandIn)
                return StockDetailStandIn.brokerStatistics(args, stocks::get);
            case "RankMarketSHZP": // quotes-market: the market's sweep/dump ranks (StockDetailStandIn)
                return StockDetailStandIn.marketShzp(args, stocks::get);
            case "ItemHisStreetGoods": // stock-detail: a warrant's street goods (StockDetailStandIn)
                return StockDetailStandIn.streetGoods(args);
            case "SubnewStockRank": // ipo: the listed new stocks (IpoStandIn)
                return IpoStandIn.subnewStockRank(args);
            case "GoodWeakDeal": // quotes-market: the street distribution's day (WarrantCbbcStandIn)
                return result(WarrantCbbcStandIn.goodWeakDeal(code, today()));
            case "GoodWeakHistory": // quotes-market: the street distribution's history (WarrantCbbcStandIn)
                return result(WarrantCbbcStandIn.goodWeakHistory(code, args.getOrDefault("type", "W"), today()));
            case "TopN": // quotes-market: the US ADR ranking (topN)
                return topN(args);
            case "MarketBlockRank": // quotes-market: a block's stocks (ETFBlockRankActivity)
                return marketBlockRank(args);
            case "RadarMarketData": // quotes-market: the move radar's list (MarketYiDongRadarListFragment)
                return radarMarketData(args);
            case "RadarItemData": // stock-detail: one stock's move radar (the stock page's movement tab)
                return radarItemData(args);
            case "HSGTStatHisNet": { // quotes-market: the connect codes' net flows over 5/20/60 days (millions)
                JsonArray list = new JsonArray();
                for (String c : code.split(",")) {
                    int[] channels = QuotesStandIn.connectChannels(c.trim());
                    if (channels.length == 0) continue;
                    JsonObject row = new JsonObject();
                    row.addProperty("code", c.trim());
                    for (int days : new int[]{5, 20, 60}) {
                        double sum = 0;
                        for (int d = 0; d < days; d++) sum += QuotesStandIn.connectNetBuy(channels[0], d);
                        row.addProperty("netd" + days, Math.round(sum * 100) / 100.0);
                    }
                    list.add(row);
                }
                JsonObject data = new JsonObject();
                data.addProperty("date", QuotesStandIn.connectDay(0));
                data.add("list", list);
                return result(data);
            }
            case "ItemCurrentJYE": { // quotes-market: the connect's net buying through the day (10k units)
                // the codes' day total (their channels' sum), reached evenly from the open to the close
                double total = 0;
                for (String c : code.split(",")) {
                    for (int ch : QuotesStandIn.connectChannels(c.trim())) total += QuotesStandIn.connectNetBuy(ch, 0);
                }
                int[] times = {930, 1000, 1030, 1100, 1130, 1200, 1330, 1400, 1430, 1500, 1530, 1600};
                JsonArray list = new JsonArray();
                for (int i = 0; i < times.length; i++) {
                    list.add(numbers(times[i], Math.round(total * 100 * (i + 1) / times.length)));
                }
                JsonArray ts = new JsonArray();
                ts.add(numbers(930, 1200));
                ts.add(numbers(1300, 1600));
                JsonObject data = new JsonObject();
                data.addProperty("date", QuotesStandIn.connectDay(0));
                data.add("ts", ts);
                data.add("list", list);
                return result(data);
            }
            case "StockConnectKLine": { // quotes-market: a connect flow's day/week/month line (10k units), oldest first
                int[] channels = QuotesStandIn.connectChannels(code);
                int span = "4".equals(args.get("type")) ? 5 : "5".equals(args.get("type")) ? 20 : 1;
                JsonArray rows = new JsonArray();
                for (int p = 60 / span - 1; channels.length > 0 && p >= 0; p--) {
                    double sum = 0;
                    for (int d = p * span; d < (p + 1) * span; d++) {
                        for (int ch : channels) sum += QuotesStandIn.connectNetBuy(ch, d);
                    }
                    JsonArray row = new JsonArray();
                    row.add(QuotesStandIn.connectDay(p * span));
                    row.add(String.valueOf(Math.round(sum * 100)));
                    rows.add(row);
                }
                JsonObject stext = new JsonObject();
                stext.addProperty("result", 1);
                stext.addProperty("msg", "");
                stext.add("data", rows);
                return stext;
            }
            case "ItemTimeSharing": {
                Stock s = stocks.get(code);
                if (s == null) {
                    return failure("no such stock");
                }
                return result(timeSharing(s));
            }
            case "ItemTimeSharingBrief": {
                Stock s = stocks.get(code);
                if (s == null) {
                    return failure("no such stock");
                }
                JsonObject data = timeSharing(s);
                data.addProperty("zs", num(s.prevClose));
                return result(data);
            }
            case "ItemMinuteKLine": {
                Stock s = stocks.get(code);
                if (s == null) {
                    return failure("no such stock");
                }
                // One bar between each two points of the minute line: [date, minute, open, high,
                // low, close, volume, amount].
                JsonArray points = timeSharing(s).getAsJsonArray("list");
                JsonArray list = new JsonArray();
                for (int i = 1; i < points.size(); i++) {
                    JsonArray from = points.get(i - 1).getAsJsonArray();
                    JsonArray to = points.get(i).getAsJsonArray();
                    double open = from.get(1).getAsDouble();
                    double close = to.get(1).getAsDouble();
                    list.add(numbers(today(), to.get(0).getAsDouble(), open, Math.max(open, close), Math.min(open, close),
                            close, to.get(3).getAsDouble(), to.get(4).getAsDouble()));
                }
                JsonObject data = new JsonObject();
                data.add("list", list);
                return result(data);
            }
            case "ItemKLine": {
                Stock s = stocks.get(code);
                if (s == null) {
                    return failure("no such stock");
                }
                JsonObject today = new JsonObject();
                today.addProperty("ze", num(s.amount()));
                today.addProperty("zl", String.valueOf(s.volume));
                JsonArray bar = numbers(today(), s.open, s.high, s.low, s.last, s.volume, s.amount());
                JsonArray bars = new JsonArray();
                bars.add(bar);
                JsonObject data = new JsonObject();
                data.add("today", today);
                data.add(klineKey(args.get("type")), bars);
                return result(data);
            }
            case "ItemFundFlow": // stock-detail: a stock's fund flow of the day (the quote tab's capital-flow view)
                return fundFlow(code);
            case "ItemTradeDetail": // quotes-market: a stock's tick-by-tick trades (TradeDetailActivity2)
                return tradeDetail(code, args);
            case "ItemPriceStatisticsData": // quotes-market: a stock's price split (TradeDetailActivityNew)
                return priceStatistics(code);
            case "EntryOrders": // quotes-market: a stock's full-tick orders (TradeDetailActivityNew's order tabs)
                return entryOrders(code, args);
            case "StatBrokerEntryOrders": // teletext: a broker's stocks in the bid/ask queues (BrokerWatchStrengthenActivity)
                return brokerWatch(args);
            case "Brokers": // teletext: a stock's broker queue (the teletext page's broker seats)
                return brokerQueue(code);
            case "ItemTradeTicks": // quotes-market: a stock's full ticks (the trade detail's tick restore)
                return fullTicks(code, args);
            case "MarketDynamicData":
            case "ItemSnapshotBA":
            case "ItemTimeSharingHistory":
                return stockDetail(pkgtype, args);
            default:
                return null;
        }
    }

    // ---------------------------------------------------------------------------------------------
    // stock-detail: the exchange rates of the market (MarketDynamicData), the US pre/after-market
    // snapshot of a held stock (ItemSnapshotBA) and a past day's minutes (ItemTimeSharingHistory).
    // ---------------------------------------------------------------------------------------------

    /** HKD per unit of a currency. */
    private final Map<String, Double> hkdRates = new java.util.concurrent.ConcurrentHashMap<>();

    {
        hkdRates.put("USD", 7.8);
        hkdRates.put("CNY", 1.08);
    }

    /** stock-detail: holds (or replaces) the HKD price of one unit of a currency. */
    public void holdRate(String currency, double hkd) {
        hkdRates.put(currency, hkd);
    }

    private JsonObject stockDetail(String pkgtype, Map<String, String> args) {
        if ("MarketDynamicData".equals(pkgtype)) {
            JsonObject rate = new JsonObject();
            rate.addProperty("usdhkd", hkdRates.get("USD"));
            rate.addProperty("cnyhkd", hkdRates.get("CNY"));
            JsonObject comm = new JsonObject();
            comm.add("exchangerate", rate);
            JsonObject data = new JsonObject();
            data.add("comm", comm);
            return result(data);
        }
        if ("ItemTimeSharingHistory".equals(pkgtype)) {
            // A past day's minutes (the day asked for in stprice): the held stock's day line, with
            // its previous close.
            Stock s = stocks.get(args.getOrDefault("code", ""));
            if (s == null) {
                return failure("no such stock");
            }
            JsonObject line = timeSharing(s);
            JsonObject day = new JsonObject();
            day.add("ts", line.get("ts"));
            day.add("list", line.get("list"));
            day.addProperty("zs", num(s.prevClose));
            JsonObject data = new JsonObject();
            data.addProperty("date", intArg(args, "stprice", today()));
            data.add("2", day);
            return result(data);
        }
        // ItemSnapshotBA: one row per held stock asked for; bid/ask one cent around the last price,
        // their sizes (ml0/ml1) as the fraction of the day's volume that one lot is.
        JsonArray list = new JsonArray();
        for (Stock s : held(args.getOrDefault("code", ""))) {
            double share = Double.parseDouble(num(s.lot / (double) Math.max(1, s.volume)));
            JsonObject row = named(s);
            row.addProperty("date", today());
            row.addProperty("time", 160000);
            row.addProperty("zs", s.prevClose);
            row.addProperty("xj", s.last);
            row.addProperty("mj0", s.last - 0.01);
            row.addProperty("ml0", share);
            row.addProperty("mj1", s.last + 0.01);
            row.addProperty("ml1", share);
            list.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return result(data);
    }

    /** quotes: code -> [total shares, float shares, earnings per share, the past five days' average volume] (holdFigures). */
    private final Map<String, double[]> figures = new java.util.concurrent.ConcurrentHashMap<>();

    /**
     * quotes: holds a stock's total and float shares, its earnings per share and its average daily volume of the
     * past five days, from which its rank rows compute its market cap, turnover rate, P/E and volume ratio.
     */
    public void holdFigures(String code, long totalShares, long floatShares, double eps, long fiveDayVolume) {
        figures.put(code, new double[]{totalShares, floatShares, eps, fiveDayVolume});
    }

    /**
     * Rank: the held stocks of the asked market (market letter in marketcode / code / optitem, or all)
     * and security type (parentcode, where it names no held index), ordered by the asked column
     * (field2, else field, else the column of sortid's code, else zdf), ascending when sortfield is 1,
     * from start for count rows (or up to end); each row's change in percent also as text (zdfString,
     * as the market lists read it), its type, its order ratio (wb) from held orders and, where the run
     * holds the stock's figures (holdFigures), its turnover rate (hs: volume over float shares, in
     * percent), P/E (sy: last over earnings per share), market cap (sz: total shares at the last price)
     * and volume ratio (lb: volume over the past five days' average), else those four empty.
     */
    private JsonObject rank(Map<String, String> args) {
        String marketArg = first(args, "marketcode", "code", "optitem");
        List<Stock> rows = new ArrayList<>();
        // quotes: an index's constituents (parentcode), as many as querystr asks for; else parentcode is a security type
        String security = first(args, "parentcode");
        List<String> members = indexMembers.get(security);
        synchronized (stocks) {
            for (Stock s : stocks.values()) {
                if (members != null ? members.contains(s.code)
                        : (marketArg.isEmpty() || inMarket(s, marketArg)) && (security.isEmpty() || security.equals(s.type))) {
                    rows.add(s);
                }
            }
        }
        // quotes: in the market pages' form (optitem = the market's group), querystr is how many
        // rows they want as well
        if ((members != null || args.containsKey("optitem")) && args.containsKey("querystr")) {
            args.put("count", args.get("querystr"));
        }
        String column = rankColumn(args.get("field2"));
        if (column == null) {
            column = rankColumn(args.get("field"));
        }
        if (column == null) {
            // quotes: the list's header column code in sortid (6 price, 8 turnover, 16 change %, ...)
            column = SORT_ID_COLUMNS.get(args.get("sortid"));
        }
        final String key = column == null ? "zdf" : column;
        Comparator<Stock> order = Comparator.comparingDouble(s -> value(s, key));
        rows.sort("1".equals(args.get("sortfield")) ? order : order.reversed());
        int start = Math.max(0, intArg(args, "start", 0));
        int count = args.containsKey("count") ? intArg(args, "count", rows.size())
                : intArg(args, "end", 0) > start ? intArg(args, "end", 0) - start : rows.size();
        JsonArray list = new JsonArray();
        for (int i = start; i < rows.size() && i < start + count; i++) {
            Stock s = rows.get(i);
            JsonObject row = new JsonObject();
            row.addProperty("code", s.code);
            row.addProperty("name", s.name);
            row.addProperty("type", s.type);
            for (String c : new String[]{"xj", "zdf", "zd", "zl", "ze", "zf"}) {
                row.addProperty(c, "zl".equals(c) ? String.valueOf(s.volume) : num(value(s, c)));
            }
            row.addProperty("zdfString", num(value(s, "zdf")));
            double[] f = figures.get(s.code);
            row.addProperty("hs", f == null || f[1] == 0 ? "" : num(s.volume * 100 / f[1]));
            row.addProperty("sy", f == null || f[2] == 0 ? "" : num(s.last / f[2]));
            row.addProperty("sz", f == null ? "" : num(f[0] * s.last));
            row.addProperty("lb", f == null || f[3] == 0 ? "" : String.format(Locale.ROOT, "%.2f", s.volume / f[3]));
            row.addProperty("wb", orderRatio(s.code));
            row.addProperty("zsl", "");
            list.add(row);
        }
        JsonObject stext = new JsonObject();
        stext.addProperty("result", 1);
        stext.addProperty("msg", "");
        stext.addProperty("total", rows.size());
        stext.add("list", list);
        return stext;
    }

    // ---- quotes-market: RadarMarketData (the move radar's market-wide list) ----

    /**
     * The moves held, oldest first, each a row as MarketYiDongHelper.buildItems hands it to
     * BlockItemData: [code, name, time, type, side, price, volume, turnover, previous close].
     */
    private final List<String[]> radarMoves = Collections.synchronizedList(new ArrayList<>());

    /**
     * quotes: holds one move of a stock at a time of day (HHmmss): its type (RadarType: 1 big buy
     * order, 5 big deal, ...), side (1 sell, 2 buy), price and volume; the turnover is their product.
     */
    public void holdRadarMove(String code, String name, int type, int side, double price, long volume, int time) {
        radarMoves.add(new String[]{code, name, String.valueOf(time), String.valueOf(type), String.valueOf(side),
                num(price), String.valueOf(volume), num(price * volume), "0"});
        radarMoves.sort(Comparator.comparingInt(m -> Integer.parseInt(m[2])));
    }

    /**
     * RadarMarketData (sortid: where the page ends, -1 for the newest; querystr: how many): the
     * moves before that position, oldest first, and where they begin (the next page's end).
     */
    private JsonObject radarMarketData(Map<String, String> args) {
        List<String[]> moves;
        synchronized (radarMoves) {
            moves = new ArrayList<>(radarMoves);
        }
        int end = intArg(args, "sortid", -1);
        if (end < 0 || end > moves.size()) end = moves.size();
        int begin = Math.max(0, end - Math.max(0, intArg(args, "querystr", 100)));
        JsonArray list = new JsonArray();
        for (int i = begin; i < end; i++) {
            JsonArray row = new JsonArray();
            for (String v : moves.get(i)) row.add(v);
            list.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.addProperty("beginpos", begin);
        return result(data);
    }

    /**
     * stock-detail: RadarItemData, one stock's moves (code). The radar list's view model sends where
     * the page ends in "pagesize" (-1 for the newest) and how many in "itemrange" (its parameter
     * order): the stock's held moves before that position, oldest first, and where they begin.
     * Each row is as MarketYiDongHelper.buildItemsForCode reads it: [time, type, side, price, volume].
     */
    private JsonObject radarItemData(Map<String, String> args) {
        String code = args.getOrDefault("code", "");
        List<String[]> moves = new ArrayList<>();
        synchronized (radarMoves) {
            for (String[] m : radarMoves) {
                if (m[0].equals(code)) moves.add(m);
            }
        }
        int end = intArg(args, "pagesize", -1);
        if (end < 0 || end > moves.size()) end = moves.size();
        int begin = Math.max(0, end - Math.max(0, intArg(args, "itemrange", 100)));
        JsonArray list = new JsonArray();
        for (int i = begin; i < end; i++) {
            JsonArray row = new JsonArray();
            for (int c = 2; c <= 6; c++) row.add(moves.get(i)[c]);
            list.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.addProperty("beginpos", begin);
        return result(data);
    }

    // ---- stock-detail: the move radar / seat requests (11107 -> 11108) ----
    // Request frame after the length: 2 type, 1 ext (what is asked: 7 a stock's broker-seat
    // tracking), 1 mask flag, 4 check value, then the JSON. The reply the app reads: 2 type, the
    // check value as 4 bytes from offset 2 (the app finds the caller by it for ext 5, 6, 7; its
    // second byte doubles as the format byte, 0 plain, which holds for check values below 65536),
    // 1 ext, 1 spare, then the JSON.

    private static final int T_REQ_YIDONG = 11107;
    private static final int T_RES_YIDONG = 11108;

    /** stock code -> its held broker-seat moves, oldest first: [broker no, time, optype, side, qty, price]. */
    // ---------------------------------------------------------------------------------------------
    // quotes-market: the trades of a stock (ItemTradeDetail), in the order they were held.
    // ---------------------------------------------------------------------------------------------

    private final Map<String, List<String[]>> trades = new java.util.concurrent.ConcurrentHashMap<>();

    /**
     * quotes-market: holds one trade of a stock: when (HHmmss), the price, the volume, the side
     * (1 bought at the ask, 2 sold at the bid, 0 neither), the trade type (one letter, "" for an
     * automatch trade) and the broker number (0: none). Its position is its place in the stock's
     * trades, from 1.
     */
    public void holdTrade(String code, int time, double price, long volume, int side, String type, int broker) {
        holdTrade(code, time, price, volume, side, type, broker, 0);
    }

    /**
     * quotes-market: the same with the counterparty's broker (0: none): the seller's on a trade bought
     * at the ask, the buyer's on one sold at the bid (the full ticks' sBrokerNoask / sBrokerNobid).
     */
    public void holdTrade(String code, int time, double price, long volume, int side, String type, int broker,
                          int counterBroker) {
        List<String[]> list = trades.computeIfAbsent(code, c -> Collections.synchronizedList(new ArrayList<>()));
        synchronized (list) {
            list.add(new String[]{String.valueOf(time), num(price), String.valueOf(volume), String.valueOf(side), type,
                    String.valueOf(broker), String.valueOf(list.size() + 1), String.valueOf(counterBroker)});
        }
        pushQuote(code); // stock-detail: to the stock's subscribers
        synchronized (list) {
            pushFullTick(code, 200, tick(code, list.get(list.size() - 1)));
        }
    }

    private final List<Map<String, String>> fullTickRequests = Collections.synchronizedList(new ArrayList<>());

    /** stock-detail: the arguments of each ItemTradeTicks request, in order. */
    public List<Map<String, String>> fullTickRequests() {
        synchronized (fullTickRequests) {
            return new ArrayList<>(fullTickRequests);
        }
    }

    /**
     * quotes-market: a page of a stock's full ticks (ItemTradeTicks: goodsidx the position the page
     * ends before, -1 for the newest; count the rows, 20 when not positive) from its held trades,
     * oldest first, as StPushTradeTick objects, with beginpos the position of the page's first.
     * stock-detail: only the trades the trade detail's filter lets through (tickMatches).
     */
    private JsonObject fullTicks(String code, Map<String, String> args) {
        fullTickRequests.add(args);
        List<String[]> list = trades.getOrDefault(code, Collections.emptyList());
        int before = intArg(args, "goodsidx", -1);
        int count = intArg(args, "count", -1);
        if (count <= 0) {
            count = 20;
        }
        JsonArray rows = new JsonArray();
        int begin = 0;
        synchronized (list) {
            int end = before < 0 ? list.size() : Math.min(before, list.size());
            List<JsonObject> page = new ArrayList<>();
            for (int i = end - 1; i >= 0 && page.size() < count; i--) {
                if (tickMatches(list.get(i), args)) {
                    page.add(0, tick(code, list.get(i)));
                    begin = i;
                }
            }
            page.forEach(rows::add);
        }
        JsonObject data = new JsonObject();
        data.addProperty("code", code);
        data.add("list", rows);
        data.addProperty("beginpos", begin);
        return result(data);
    }

    /**
     * stock-detail: whether a held trade passes the filter of TradeDetailFragment.selectTradeTickData
     * (each range "min-max", an empty side no bound; none sent, no filter): fromdate the time
     * (HHmmss), todate the price, fxgrp the volume, wantextra the turnover in ten thousands (as
     * TradeDataFilter reads them); spreadsinfo the dialog's trade type (" 0" bought at the ask,
     * " 1" sold at the bid, " 2" neither); extraparam the chosen brokers ("group-no:no,group-no").
     */
    private static boolean tickMatches(String[] trade, Map<String, String> args) {
        double price = Double.parseDouble(trade[1]);
        long volume = Long.parseLong(trade[2]);
        if (!inRange(Integer.parseInt(trade[0]), args.get("fromdate"), 1)
                || !inRange(price, args.get("todate"), 1)
                || !inRange(volume, args.get("fxgrp"), 1)
                || !inRange(price * volume, args.get("wantextra"), 10000)) {
            return false;
        }
        String type = args.getOrDefault("spreadsinfo", "").trim();
        if (!type.isEmpty() && !type.equals(String.valueOf((Integer.parseInt(trade[3]) + 2) % 3))) {
            return false;
        }
        String brokers = args.getOrDefault("extraparam", "");
        if (brokers.isEmpty()) {
            return true;
        }
        for (String group : brokers.split(",")) {
            for (String no : group.substring(group.indexOf('-') + 1).split(":")) {
                if (no.trim().replaceFirst("^0+(?=.)", "").equals(trade[5])) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Whether value lies in the range "min-max" (times unit), either side empty for no bound. */
    private static boolean inRange(double value, String range, double unit) {
        if (range == null || range.isEmpty()) {
            return true;
        }
        int dash = range.indexOf('-');
        String min = dash < 0 ? range : range.substring(0, dash);
        String max = dash < 0 ? "" : range.substring(dash + 1);
        return (min.isEmpty() || value >= Double.parseDouble(min) * unit)
                && (max.isEmpty() || value <= Double.parseDouble(max) * unit);
    }

    /** One held trade as a full tick (StPushTradeTick), as the full-tick page and push give it. */
    private static JsonObject tick(String code, String[] trade) {
        int side = Integer.parseInt(trade[3]);
        int counter = trade.length > 7 ? Integer.parseInt(trade[7]) : 0;
        JsonObject tick = new JsonObject();
        tick.addProperty("code", code);
        tick.addProperty("time", Integer.parseInt(trade[0]));
        tick.addProperty("fPrice", Double.parseDouble(trade[1]));
        tick.addProperty("nShare", Long.parseLong(trade[2]));
        tick.addProperty("cInOutFlag", side);
        tick.addProperty("cType", trade[4]);
        tick.addProperty("iType", (int) (trade[4].isEmpty() ? ' ' : trade[4].charAt(0)));
        tick.addProperty("sBrokerNo", Integer.parseInt(trade[5]));
        tick.addProperty("nTickID", Integer.parseInt(trade[6]));
        tick.addProperty("sBrokerNoask", side == 1 ? counter : 0);
        tick.addProperty("sBrokerNobid", side == 2 ? counter : 0);
        return tick;
    }


    /**
     * A page of a stock's trades (RequestRDSTradeDetailData: code, pagesize = the position the page
     * ends before, -1 for the newest, itemrange): the 30 trades before that position, oldest first,
     * rows [time, price, volume, side, type, broker, position].
     */
    private JsonObject tradeDetail(String code, Map<String, String> args) {
        List<String[]> list = trades.getOrDefault(code, Collections.emptyList());
        int before;
        try {
            before = Integer.parseInt(args.getOrDefault("pagesize", "-1"));
        } catch (NumberFormatException e) {
            before = -1;
        }
        JsonArray rows = new JsonArray();
        synchronized (list) {
            int end = before < 0 ? list.size() : Math.min(before - 1, list.size());
            for (int i = Math.max(0, end - 30); i < end; i++) {
                JsonArray row = new JsonArray();
                for (int c = 0; c < 7; c++) {
                    row.add(list.get(i)[c]);
                }
                rows.add(row);
            }
        }
        JsonObject data = new JsonObject();
        data.add("list", rows);
        return result(data);
    }

    /**
     * quotes-market: a stock's price split (ItemPriceStatisticsData) from its held trades: one row per
     * price [price, volume bought at the ask, sold at the bid, neither], in the order the prices
     * first traded, and those three totals (info cjlwp, cjlnp, cjlzxp).
     */
    private JsonObject priceStatistics(String code) {
        List<String[]> list = trades.getOrDefault(code, Collections.emptyList());
        Map<String, long[]> byPrice = new java.util.LinkedHashMap<>();
        long[] total = new long[3];
        synchronized (list) {
            for (String[] trade : list) {
                int side = Integer.parseInt(trade[3]);
                int column = side == 1 ? 0 : side == 2 ? 1 : 2;
                long volume = Long.parseLong(trade[2]);
                byPrice.computeIfAbsent(trade[1], p -> new long[3])[column] += volume;
                total[column] += volume;
            }
        }
        JsonArray rows = new JsonArray();
        for (Map.Entry<String, long[]> level : byPrice.entrySet()) {
            JsonArray row = new JsonArray();
            row.add(level.getKey());
            for (long volume : level.getValue()) {
                row.add(String.valueOf(volume));
            }
            rows.add(row);
        }
        JsonObject info = new JsonObject();
        info.addProperty("cjlwp", String.valueOf(total[0]));
        info.addProperty("cjlnp", String.valueOf(total[1]));
        info.addProperty("cjlzxp", String.valueOf(total[2]));
        JsonObject data = new JsonObject();
        data.add("list", rows);
        data.add("info", info);
        return result(data);
    }

    // ---------------------------------------------------------------------------------------------
    // quotes-market: the full-tick orders of a Hong Kong stock (EntryOrders), in the order they came.
    // ---------------------------------------------------------------------------------------------

    private final Map<String, List<JsonObject>> orders = new java.util.concurrent.ConcurrentHashMap<>();

    /**
     * quotes-market: holds one full-tick order of a stock: its kind ("1" added, "2" modified, "3"
     * deleted), id, price, volume (and for a modified one the volume before), side (0 bid, 1 ask),
     * place in the queue (from 0), broker number (0: none) and time (HHmmss).
     */
    public void holdOrder(String code, String type, long orderID, double price, long volume, long volumeBefore,
                          int side, int level, int broker, int time) {
        JsonObject order = new JsonObject();
        order.addProperty("stockCode", code);
        order.addProperty("type", type);
        order.addProperty("orderID", orderID);
        order.addProperty("fPrice", price);
        order.addProperty("nVolume", volume);
        order.addProperty("nVolumePre", volumeBefore);
        order.addProperty("bitBidAskOrder", side);
        order.addProperty("bitBidAskLevel", side);
        order.addProperty("nLevel", level);
        order.addProperty("brokerCode", broker);
        order.addProperty("time", time);
        orders.computeIfAbsent(code, c -> Collections.synchronizedList(new ArrayList<>())).add(order);
        pushQuote(code); // stock-detail: to the stock's subscribers
        pushFullTick(code, 201, order.deepCopy());
        pushFullTick(code, 13, brokerSeats(code, 0));
        pushFullTick(code, 13, brokerSeats(code, 1));
        pusher.execute(() -> subscribers.forEach((socket, subscriber) -> {
            if (subscriber.channels.contains(code + "/200") && fullTick(socket)) {
                fullTickBook(code).forEach(push -> write(subscriber, fullTickPacket(200, push)));
            }
        }));
    }

    /**
     * A page of a stock's full-tick orders (RequestRDSEntryOrders: paneT 101 the modified and deleted
     * ones, else the added ones; mode the position the page ends before, -1 for the newest): the 20
     * before that position, oldest first, with beginpos the position of the page's first (where the
     * next, older page ends), endpos and lastpos the one after its last.
     */
    private JsonObject entryOrders(String code, Map<String, String> args) {
        boolean changes = "101".equals(args.get("paneT"));
        List<JsonObject> kind = new ArrayList<>();
        for (JsonObject order : orders.getOrDefault(code, Collections.emptyList())) {
            String type = order.get("type").getAsString();
            if (changes ? !"1".equals(type) : "1".equals(type)) {
                kind.add(order);
            }
        }
        int before;
        try {
            before = Integer.parseInt(args.getOrDefault("mode", "-1"));
        } catch (NumberFormatException e) {
            before = -1;
        }
        int end = before < 0 ? kind.size() : Math.min(before, kind.size());
        int begin = Math.max(0, end - 20);
        JsonArray list = new JsonArray();
        for (int i = begin; i < end; i++) {
            list.add(kind.get(i));
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.addProperty("beginpos", begin);
        data.addProperty("endpos", end);
        data.addProperty("lastpos", end);
        data.addProperty("lastseqnum", end);
        return result(data);
    }

    /**
     * teletext: the stocks in whose bid/ask queues a broker stands (StatBrokerEntryOrders, paneT the
     * broker's number), from the full-tick orders held (holdOrder): each stock's standing orders
     * (added, then modified or deleted by order id, in the order held) that the broker placed, by
     * side (b bid, s ask) and gear: the order price's level among the standing orders' prices on its
     * side (1 the best bid or ask). A row is [code, name, side, price, volume]; gears are ascending.
     */
    private JsonObject brokerWatch(Map<String, String> args) {
        int broker = intArg(args, "paneT", 0);
        List<java.util.TreeMap<Integer, JsonArray>> sides = new ArrayList<>();
        sides.add(new java.util.TreeMap<>());
        sides.add(new java.util.TreeMap<>());
        List<String> codes = new ArrayList<>(orders.keySet());
        Collections.sort(codes);
        for (String code : codes) {
            Map<Long, JsonObject> standing = new LinkedHashMap<>();
            for (JsonObject order : new ArrayList<>(orders.get(code))) {
                long id = order.get("orderID").getAsLong();
                String type = order.get("type").getAsString();
                if ("1".equals(type)) {
                    standing.put(id, order.deepCopy());
                } else if ("2".equals(type) && standing.containsKey(id)) {
                    standing.get(id).add("fPrice", order.get("fPrice"));
                    standing.get(id).add("nVolume", order.get("nVolume"));
                } else if ("3".equals(type)) {
                    standing.remove(id);
                }
            }
            Stock stock = stocks.get(code);
            for (int side = 0; side < 2; side++) {
                java.util.TreeSet<Double> prices = side == 0 ? new java.util.TreeSet<>(Comparator.reverseOrder()) : new java.util.TreeSet<>();
                for (JsonObject order : standing.values()) {
                    if (order.get("bitBidAskOrder").getAsInt() == side) {
                        prices.add(order.get("fPrice").getAsDouble());
                    }
                }
                List<Double> levels = new ArrayList<>(prices);
                for (JsonObject order : standing.values()) {
                    if (order.get("bitBidAskOrder").getAsInt() != side || order.get("brokerCode").getAsInt() != broker) {
                        continue;
                    }
                    double price = order.get("fPrice").getAsDouble();
                    JsonArray row = new JsonArray();
                    row.add(code);
                    row.add(stock == null ? "" : stock.name);
                    row.add(String.valueOf(side));
                    row.add(num(price));
                    row.add(String.valueOf(order.get("nVolume").getAsLong()));
                    sides.get(side).computeIfAbsent(levels.indexOf(price) + 1, g -> new JsonArray()).add(row);
                }
            }
        }
        JsonObject data = new JsonObject();
        String[] keys = {"b", "s"};
        for (int side = 0; side < 2; side++) {
            JsonArray gears = new JsonArray();
            for (Map.Entry<Integer, JsonArray> gear : sides.get(side).entrySet()) {
                JsonObject g = new JsonObject();
                g.addProperty("gear", gear.getKey());
                g.add("list", gear.getValue());
                gears.add(g);
            }
            data.add(keys[side], gears);
        }
        return result(data);
    }

    // ---------------------------------------------------------------------------------------------
    // teletext: the teletext client's requests over this socket (TeletextSocketClient): a stock's
    // snapshot with its book (15006, answered 15007 with five levels a side, or 15079 with ten when
    // the request type is 6) and its last trades (15010 / 15069, answered 15011 / 15070), and over
    // RDS its broker queue (Brokers). The book and the queue come from the full-tick orders held
    // (holdOrder) that still stand; the trades from the trades held (holdTrade).
    // ---------------------------------------------------------------------------------------------

    private static final int T_REQ_TELETEXT_PRICE = 15006;
    /** stock-detail: a stock's ten-level quote (the quote tab), answered 15079 as the ten-level snapshot. */
    private static final int T_REQ_TEN_DANG = 15078;
    private static final int T_REQ_TELETEXT_TRADES = 15010;
    private static final int T_REQ_TELETEXT_TRADES_10 = 15069;

    // ---- stock-detail: a stock's flags in its static data (ItemStatic's stock section) ----

    private final Map<String, JsonObject> staticFlags = new java.util.concurrent.ConcurrentHashMap<>();

    /**
     * Holds a stock's listing date (yyyyMMdd), its connect flag (1: a Shanghai/Shenzhen connect
     * stock, mark.hgt as the report parser reads it) and, for a US stock, its exchange
     * (us.exchangetype: 1 Nasdaq, 2 NYSE, 3 AMEX, 4 BATS, 5 OTC; null for none).
     */
    public void holdFlags(String code, int listed, int hgt, String exchangeType) {
        JsonObject mark = new JsonObject();
        mark.addProperty("hgt", hgt);
        JsonObject stock = new JsonObject();
        stock.addProperty("ssrq", String.valueOf(listed));
        stock.add("mark", mark);
        if (exchangeType != null) {
            JsonObject us = new JsonObject();
            us.addProperty("exchangetype", exchangeType);
            stock.add("us", us);
        }
        staticFlags.put(code, stock);
    }

    /** stock-detail: stock code -> the spread table of its static data (holdSpreadType). */
    private final Map<String, String> spreadTypes = new java.util.concurrent.ConcurrentHashMap<>();

    /** stock-detail: holds an HK stock's spread table (stock.hk.spreadtype in its static data; "01" the HK exchange's table). */
    public void holdSpreadType(String code, String spreadType) {
        spreadTypes.put(code, spreadType);
    }

    /**
     * An HK stock's spread table in its static data (stock.hk.spreadtype; empty where none is held, as
     * the field always comes for an HK stock), by whose steps the full-tick book's rows stand apart (fullTickBook).
     */
    private void addSpreadType(JsonObject data, String code) {
        String spreadType = spreadTypes.getOrDefault(code, com.evdevan.comm.service.reportService.ReportBase.isHK(code) ? "" : null);
        if (spreadType == null) {
            return;
        }
        JsonObject stock = data.has("stock") ? data.getAsJsonObject("stock") : new JsonObject();
        if (!stock.has("ssrq")) stock.addProperty("ssrq", "0"); // the section's listing date, which the app parses with it ("0": unknown)
        JsonObject hk = stock.has("hk") ? stock.getAsJsonObject("hk") : new JsonObject();
        hk.addProperty("spreadtype", spreadType);
        stock.add("hk", hk);
        data.add("stock", stock);
    }

    private void addStaticFlags(JsonObject data, String code) {
        JsonObject stock = staticFlags.get(code);
        if (stock == null) {
            return;
        }
        // joined with a stock section already given (the warrant/CBBC marks), marks with marks
        JsonObject into = data.has("stock") ? data.getAsJsonObject("stock") : new JsonObject();
        for (Map.Entry<String, com.google.gson.JsonElement> e : stock.deepCopy().entrySet()) {
            if (e.getKey().equals("mark") && into.has("mark")) {
                e.getValue().getAsJsonObject().entrySet().forEach(m -> into.getAsJsonObject("mark").add(m.getKey(), m.getValue()));
            } else {
                into.add(e.getKey(), e.getValue());
            }
        }
        data.add("stock", into);
    }

    // ---- stock-detail: the grey market (DarkItemList, ItemDynamic's stock.hk.ap) ----

    /** The held stocks traded in today's grey market (before their listing), in order. */
    private final List<String> greyMarket = Collections.synchronizedList(new ArrayList<>());

    /** Holds a held stock as one traded in today's grey market (the dark list and its ItemDynamic's stock.hk.ap 1). */
    public void holdGreyMarket(String code) {
        greyMarket.add(code);
    }

    /**
     * The dark list as RDSMarketDrakItemResponse reads it: data.darkflag 1 while a grey market is held, and
     * darkdata.list with [code, name] of each held grey-market stock (the HuiLi grey market's list). No pending-order
     * list (datasource) nor code ranges (darksystemcode) are held.
     */
    private JsonObject darkItemList() {
        JsonArray list = new JsonArray();
        synchronized (greyMarket) {
            for (String code : greyMarket) {
                Stock s = stocks.get(code);
                JsonArray row = new JsonArray();
                row.add(code);
                row.add(s == null ? "" : s.name);
                list.add(row);
            }
        }
        JsonObject darkdata = new JsonObject();
        darkdata.add("list", list);
        JsonObject data = new JsonObject();
        data.addProperty("darkflag", list.size() > 0 ? 1 : 0);
        data.add("darkdata", darkdata);
        return result(data);
    }

    private void addGreyMarket(JsonObject data, String code) {
        if (!greyMarket.contains(code)) {
            return;
        }
        JsonObject stock = data.has("stock") ? data.getAsJsonObject("stock") : new JsonObject();
        JsonObject hk = stock.has("hk") ? stock.getAsJsonObject("hk") : new JsonObject();
        hk.addProperty("ap", 1);
        stock.add("hk", hk);
        data.add("stock", stock);
    }

    // ---- stock-detail: the quote tab's ten-level push (11001 subscription -> 11041) ----

    private static final int T_REQ_SUBSCRIBE = 11001;
    private static final int T_PUSH_TEN_DANG = 11041;

    /**
     * A subscription (RequestStockProtocol: the code at 10..20, 1 subscribe at 21, the channel at 22)
     * to channel 8 of a stock whose orders are held is answered with its ten-level push, 11041
     * (pushBidAskTenAndFiveExt): date at 2, time at 6, code at 10, from 21 the bid prices, bid
     * volumes, ask prices and ask volumes (ten each, floats; a non-A-share's volumes in hundreds,
     * as the app multiplies them by 100), then the bid and ask order counts (ten shorts each).
     */
    private byte[] tenDangPush(byte[] packet) {
        String code = new String(packet, 10, 11, StandardCharsets.UTF_8).trim().replace("\0", "");
        int channel = ((packet[22] & 0xff) << 8) | (packet[23] & 0xff);
        if (packet[21] != 1 || channel != 8) {
            return null;
        }
        return tenDangPush(code);
    }

    /** The ten-level push of a stock whose orders are held (null for another). */
    private byte[] tenDangPush(String code) {
        if (!orders.containsKey(code)) {
            return null;
        }
        ByteBuffer b = ByteBuffer.allocate(21 + 160 + 40);
        b.putShort(0, (short) T_PUSH_TEN_DANG);
        java.time.LocalDateTime now = java.time.LocalDateTime.now();
        b.putInt(2, now.getYear() * 10000 + now.getMonthValue() * 100 + now.getDayOfMonth());
        b.putInt(6, now.getHour() * 10000 + now.getMinute() * 100 + now.getSecond());
        putText(b, 10, code, 11);
        double unit = code.startsWith("A") || code.startsWith("B") ? 1 : 100;
        int at = 21;
        List<List<Map.Entry<Double, List<JsonObject>>>> sides = new ArrayList<>();
        for (int side = 0; side < 2; side++) {
            List<Map.Entry<Double, List<JsonObject>>> levels = new ArrayList<>(levels(code, side).entrySet());
            sides.add(levels);
            for (int i = 0; i < 10; i++, at += 4) {
                b.putFloat(at, i < levels.size() ? levels.get(i).getKey().floatValue() : 0f);
            }
            for (int i = 0; i < 10; i++, at += 4) {
                long volume = 0;
                for (JsonObject order : i < levels.size() ? levels.get(i).getValue() : Collections.<JsonObject>emptyList()) {
                    volume += order.get("nVolume").getAsLong();
                }
                b.putFloat(at, (float) (volume / unit));
            }
        }
        for (int side = 0; side < 2; side++) {
            for (int i = 0; i < 10; i++, at += 2) {
                b.putShort(at, (short) (i < sides.get(side).size() ? sides.get(side).get(i).getValue().size() : 0));
            }
        }
        return b.array();
    }

    // ---- stock-detail: the quote pushes to a stock's subscribers (report 11011, ten levels 11041) ----

    private static final int T_PUSH_SNAPSHOT = 11011;
    /** How long after a subscription its first report push goes out. */
    private static final long PUSH_DELAY_MS = 1000;

    /** A connection's subscriptions ("code/channel") and its stream. */
    private static final class Subscriber {
        final OutputStream out;
        final java.util.Set<String> channels = java.util.concurrent.ConcurrentHashMap.newKeySet();

        Subscriber(OutputStream out) {
            this.out = out;
        }
    }

    private final Map<Socket, Subscriber> subscribers = new java.util.concurrent.ConcurrentHashMap<>();
    private final java.util.concurrent.ScheduledExecutorService pusher =
            java.util.concurrent.Executors.newSingleThreadScheduledExecutor(r -> {
                Thread t = new Thread(r, "rds-stand-in-push");
                t.setDaemon(true);
                return t;
            });

    /** The connection's stream, each frame written whole by one thread at a time (its replies and the pushes). */
    private static OutputStream framed(OutputStream stream) {
        return new java.io.FilterOutputStream(stream) {
            @Override
            public synchronized void write(byte[] b, int off, int len) throws IOException {
                out.write(b, off, len);
            }

            @Override
            public synchronized void flush() throws IOException {
                out.flush();
            }
        };
    }

    /**
     * A subscription (11001) to a stock's report channels, 1 (its snapshot) or 8 (its snapshot with
     * the ten levels), is kept for the connection, and the stock's quote is pushed to it shortly after;
     * an unsubscription (0 at 21) drops it.
     */
    private void subscription(Socket socket, OutputStream out, byte[] packet) {
        String code = new String(packet, 10, 11, StandardCharsets.UTF_8).trim().replace("\0", "");
        int channel = ((packet[22] & 0xff) << 8) | (packet[23] & 0xff);
        if (channel != 1 && channel != 6 && channel != 8 && channel != 13 && channel != 200 && channel != 201) {
            return;
        }
        Subscriber subscriber = subscribers.computeIfAbsent(socket, k -> new Subscriber(out));
        String key = code + "/" + channel;
        if (packet[21] != 1) {
            subscriber.channels.remove(key);
            return;
        }
        subscriber.channels.add(key);
        if (channel == 200 && fullTick(socket)) { // the full-tick book now, its trades when they come
            pusher.schedule(() -> fullTickBook(code).forEach(push -> write(subscriber, fullTickPacket(200, push))),
                    PUSH_DELAY_MS, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
        if (channel == 6 || channel > 8) {
            return; // snap indexes and the full-tick channels: pushed when the held data changes
        }
        pusher.schedule(() -> push(subscriber, code, channel), PUSH_DELAY_MS, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    /** As a live feed does, each connection's subscribed stocks' quotes (channels 1 and 8) go out again once a second. */
    private void feed() {
        subscribers.values().forEach(subscriber -> subscriber.channels.forEach(key -> {
            int slash = key.lastIndexOf('/');
            int channel = Integer.parseInt(key.substring(slash + 1));
            if (channel == 1 || channel == 8) {
                push(subscriber, key.substring(0, slash), channel);
            }
        }));
    }

    /** Pushes a stock's quote to each connection subscribed to it (after a held order or trade of it changed). */
    private void pushQuote(String code) {
        pusher.execute(() -> {
            for (Subscriber subscriber : subscribers.values()) {
                push(subscriber, code, 1);
                push(subscriber, code, 8);
            }
        });
    }

    /** The stock's report (11011), and on channel 8 its ten levels (11041), to one subscribed connection. */
    private void push(Subscriber subscriber, String code, int channel) {
        if (!subscriber.channels.contains(code + "/" + channel)) {
            return;
        }
        try {
            byte[] report = reportPush(code);
            if (report != null) {
                subscriber.out.write(frame(report));
            }
            byte[] levels = channel == 8 ? tenDangPush(code) : null;
            if (levels != null) {
                subscriber.out.write(frame(levels));
            }
            subscriber.out.flush();
        } catch (IOException e) {
            // the app closed the connection
        }
    }

    private static final int T_PUSH_FULL_TICK = 11106;

    /**
     * A full-tick push 11106 (StockSocketFullTickHKParser) to each connection subscribed to the stock's
     * channel: the channel at 2, then from 4 the push as JSON (200 a trade or the book's levels, 201 an
     * order, 13 a broker side).
     */
    private void pushFullTick(String code, int channel, JsonObject push) {
        byte[] packet = fullTickPacket(channel, push);
        pusher.execute(() -> {
            for (Subscriber subscriber : subscribers.values()) {
                if (subscriber.channels.contains(code + "/" + channel)) {
                    write(subscriber, packet);
                }
            }
        });
    }

    /** The accounts with the HK full-tick right (holdFullTickAccount), and each connection's logged-in account. */
    private final java.util.Set<String> fullTickAccounts = java.util.concurrent.ConcurrentHashMap.newKeySet();
    private final Map<Socket, String> connectionAccounts = new java.util.concurrent.ConcurrentHashMap<>();

    /** stock-detail: holds an account as one with the HK full-tick right: its connections get the full-tick book on 200. */
    public void holdFullTickAccount(String account) {
        fullTickAccounts.add(account);
    }

    private boolean fullTick(Socket socket) {
        return fullTickAccounts.contains(connectionAccounts.getOrDefault(socket, ""));
    }

    private static byte[] fullTickPacket(int channel, JsonObject push) {
        byte[] json = push.toString().getBytes(StandardCharsets.UTF_8);
        return ByteBuffer.allocate(4 + json.length).putShort((short) T_PUSH_FULL_TICK)
                .putShort((short) channel).put(json).array();
    }

    private static void write(Subscriber subscriber, byte[] packet) {
        try {
            subscriber.out.write(frame(packet));
            subscriber.out.flush();
        } catch (IOException e) {
            // the app closed the connection
        }
    }

    /**
     * The full-tick book of a stock whose orders are held (none for another), as channel 200 pushes
     * it (BuySellPushBeanInfo): "ALLADD" with each side's best level, from which the app lays out the
     * side's rows a tick of the HK spread table apart (HKFullTickUtils, the table the app uses while
     * no MarketSpreadTable is served), then for each side "MODIFY" from row 0 with every row's volume
     * and order count down to the side's deepest standing order.
     */
    private List<JsonObject> fullTickBook(String code) {
        List<JsonObject> pushes = new ArrayList<>();
        JsonArray best = new JsonArray();
        int[] depth = new int[2];
        for (int side = 0; side < 2; side++) {
            java.util.TreeMap<Double, List<JsonObject>> levels = levels(code, side);
            if (levels.isEmpty()) continue;
            JsonArray rows = new JsonArray();
            for (double price = levels.firstKey(); ; ) {
                long volume = 0;
                int count = 0;
                for (Map.Entry<Double, List<JsonObject>> level : levels.entrySet()) {
                    if (Math.abs(level.getKey() - price) < 1e-6) {
                        for (JsonObject order : level.getValue()) volume += order.get("nVolume").getAsLong();
                        count = level.getValue().size();
                    }
                }
                String key = side == 0 ? "buy" : "sell";
                JsonObject row = new JsonObject();
                row.addProperty("bidAskType", side);
                row.addProperty(key + "Price", price);
                row.addProperty(key + "Vol", volume);
                row.addProperty(key + "Count", count);
                rows.add(row);
                double step = com.evdevan.comm.utils.HKFullTickUtils.getSpreadtype(side, "", price);
                if (side == 0 ? price <= levels.lastKey() + 1e-6 : price >= levels.lastKey() - 1e-6) break;
                price = Math.round((side == 0 ? price - step : price + step) * 10000) / 10000.0;
            }
            best.add(rows.get(0));
            depth[side] = rows.size();
            JsonObject modify = bookPush(code, "MODIFY", side, rows.size());
            modify.add("listLevelElem", rows);
            pushes.add(modify);
        }
        if (best.size() > 0) {
            JsonObject all = bookPush(code, "ALLADD", 0, best.size());
            all.addProperty("buyAllsCount", depth[0]);
            all.addProperty("sellAllCount", depth[1]);
            all.add("listLevelElem", best);
            pushes.add(0, all);
        }
        return pushes;
    }

    private static JsonObject bookPush(String code, String type, int side, int count) {
        JsonObject push = new JsonObject();
        push.addProperty("code", code);
        push.addProperty("Type", type);
        push.addProperty("nLevelBegin", 0);
        push.addProperty("sCount", count);
        push.addProperty("bitBidAsk", side);
        return push;
    }

    /**
     * One side's broker queue push (StPushFullTickHKBroker: 0 bid, 1 ask) from the standing orders:
     * 40 seats, level by level (best first) the brokers in queue order and their volumes, each level
     * followed by its number negated (the seats' level mark, as the Brokers answer's qno), the rest 0.
     */
    private JsonObject brokerSeats(String code, int side) {
        JsonArray numbers = new JsonArray();
        JsonArray volumes = new JsonArray();
        int level = 0;
        for (List<JsonObject> atPrice : levels(code, side).values()) {
            atPrice.sort(Comparator.comparingInt(o -> o.get("nLevel").getAsInt()));
            for (JsonObject order : atPrice) {
                numbers.add(order.get("brokerCode").getAsInt());
                volumes.add(order.get("nVolume").getAsLong());
            }
            numbers.add(-(++level));
            volumes.add(0);
        }
        while (numbers.size() > 40) {
            numbers.remove(40);
            volumes.remove(40);
        }
        while (numbers.size() < 40) {
            numbers.add(0);
            volumes.add(0);
        }
        JsonObject push = new JsonObject();
        push.addProperty("stockCode", code);
        push.addProperty("bitBidAsk", side);
        push.add("sBrokersNo", numbers);
        push.add("nVolumeOrders", volumes);
        return push;
    }

    /**
     * The report push 11011 (pushMarketSnapShot, event 1000100) of a held stock: date at 2, time at 6,
     * code at 10, then its last price, volume and turnover (floats at 21, 25, 29), as its quote gives them.
     */
    private byte[] reportPush(String code) {
        Stock s = stocks.get(code);
        if (s == null) {
            return null;
        }
        ByteBuffer b = ByteBuffer.allocate(33);
        b.putShort(0, (short) T_PUSH_SNAPSHOT);
        java.time.LocalDateTime now = java.time.LocalDateTime.now();
        b.putInt(2, now.getYear() * 10000 + now.getMonthValue() * 100 + now.getDayOfMonth());
        b.putInt(6, now.getHour() * 10000 + now.getMinute() * 100 + now.getSecond());
        putText(b, 10, code, 11);
        b.putFloat(21, (float) s.last).putFloat(25, s.volume).putFloat(29, (float) s.amount());
        return b.array();
    }

    // ---- stock-detail: an HK inline warrant's street-goods data (ItemStatic's streetgoods) ----

    private final Map<String, JsonObject> streetGoods = new java.util.concurrent.ConcurrentHashMap<>();

    /**
     * Holds an HK inline warrant (codes 47000-48999) on its held underlying, with its lower and upper
     * strikes (the limits its underlying's price stays within) and its expiry (yyyyMMdd).
     */
    public void holdInlineWarrant(Stock warrant, String underlying, double lower, double upper, int expiry) {
        hold(warrant);
        JsonObject link = new JsonObject();
        link.addProperty("code", underlying);
        link.addProperty("name", stocks.containsKey(underlying) ? stocks.get(underlying).name : "");
        JsonObject goods = new JsonObject();
        goods.add("link", link);
        goods.addProperty("dqrq", String.valueOf(expiry));
        goods.addProperty("xsj", num(lower));
        goods.addProperty("xsj2", num(upper));
        streetGoods.put(warrant.code, goods);
    }

    private void addStreetGoods(JsonObject data, String code) {
        JsonObject goods = streetGoods.get(code);
        if (goods != null) {
            data.add("streetgoods", goods.deepCopy());
        }
    }

    /** A stock's standing orders: added ones, then modified or deleted by order id, in the order held. */
    private List<JsonObject> standingOrders(String code) {
        Map<Long, JsonObject> standing = new LinkedHashMap<>();
        for (JsonObject order : new ArrayList<>(orders.getOrDefault(code, Collections.emptyList()))) {
            long id = order.get("orderID").getAsLong();
            String type = order.get("type").getAsString();
            if ("1".equals(type)) {
                standing.put(id, order.deepCopy());
            } else if ("2".equals(type) && standing.containsKey(id)) {
                standing.get(id).add("fPrice", order.get("fPrice"));
                standing.get(id).add("nVolume", order.get("nVolume"));
            } else if ("3".equals(type)) {
                standing.remove(id);
            }
        }
        return new ArrayList<>(standing.values());
    }

    /** One side's levels (0 bid, best = highest first; 1 ask, lowest first): price to its standing orders. */
    private java.util.TreeMap<Double, List<JsonObject>> levels(String code, int side) {
        java.util.TreeMap<Double, List<JsonObject>> levels = new java.util.TreeMap<>(
                side == 0 ? Comparator.<Double>reverseOrder() : Comparator.<Double>naturalOrder());
        for (JsonObject order : standingOrders(code)) {
            if (order.get("bitBidAskOrder").getAsInt() == side) {
                levels.computeIfAbsent(order.get("fPrice").getAsDouble(), p -> new ArrayList<>()).add(order);
            }
        }
        return levels;
    }

    private byte[] teletext(int type, byte[] packet) {
        // the 54-byte request: code at 35..45 of the packet (39..49 of the frame), then the request
        // type (or the trades' count) and the language, 2 bytes each
        String code = new String(packet, 35, 11, StandardCharsets.UTF_8).trim().replace("\0", "");
        int reqType = ((packet[46] & 0xff) << 8) | (packet[47] & 0xff);
        return type == T_REQ_TELETEXT_PRICE ? snapshot(code, reqType == 6) : trades(code, type == T_REQ_TELETEXT_TRADES_10, reqType);
    }

    private static void putText(ByteBuffer b, int at, String text, int length) {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        for (int i = 0; i < length; i++) {
            b.put(at + i, i < bytes.length ? bytes[i] : 0);
        }
    }

    /** 15007 (15079 ten levels): result 0 at 35, then from 39 the snapshot as handleStockSnapshot reads it. */
    private byte[] snapshot(String code, boolean ten) {
        int n = ten ? 10 : 5;
        ByteBuffer b = ByteBuffer.allocate(ten ? 352 : 240);
        b.putShort(0, (short) (ten ? 15079 : 15007));
        Stock s = stocks.get(code);
        b.putInt(35, s == null ? 1 : 0);
        if (s == null) {
            return b.array();
        }
        java.time.LocalDateTime now = java.time.LocalDateTime.now();
        b.putInt(39, now.getYear() * 10000 + now.getMonthValue() * 100 + now.getDayOfMonth());
        b.putInt(43, now.getHour() * 10000 + now.getMinute() * 100 + now.getSecond());
        putText(b, 47, code, 11);
        putText(b, 58, s.name, 32);
        b.put(90, (byte) 3);
        b.putFloat(91, (float) s.prevClose).putFloat(95, (float) s.open).putFloat(99, (float) s.high)
                .putFloat(103, (float) s.low).putFloat(107, (float) s.last).putFloat(111, s.volume)
                .putFloat(115, (float) s.amount());
        List<List<Map.Entry<Double, List<JsonObject>>>> sides = new ArrayList<>();
        for (int side = 0; side < 2; side++) {
            sides.add(new ArrayList<>(levels(code, side).entrySet()));
        }
        int at = 119;
        for (int side = 0; side < 2; side++) {
            List<Map.Entry<Double, List<JsonObject>>> levels = sides.get(side);
            for (int i = 0; i < n; i++, at += 4) {
                b.putFloat(at, i < levels.size() ? levels.get(i).getKey().floatValue() : 0f);
            }
            for (int i = 0; i < n; i++, at += 4) {
                long volume = 0;
                if (i < levels.size()) {
                    for (JsonObject order : levels.get(i).getValue()) {
                        volume += order.get("nVolume").getAsLong();
                    }
                }
                b.putFloat(at, volume);
            }
        }
        at += 8; // the inner and outer volumes, left 0
        for (int side = 0; side < 2; side++) {
            List<Map.Entry<Double, List<JsonObject>>> levels = sides.get(side);
            for (int i = 0; i < n; i++, at += 2) {
                b.putShort(at, (short) (i < levels.size() ? levels.get(i).getValue().size() : 0));
            }
        }
        b.putInt(at, trades.getOrDefault(code, Collections.emptyList()).size());
        b.put(at + 4, (byte) 'E');
        if (ten) {
            b.putInt(at + 13, s.lot);
        }
        return b.array();
    }

    /** 15011 (15070 with each trade's broker): the last count trades held (all when count is 0), oldest first, then the previous close. */
    private byte[] trades(String code, boolean withBroker, int count) {
        List<String[]> held;
        List<String[]> list = trades.getOrDefault(code, Collections.emptyList());
        synchronized (list) {
            held = new ArrayList<>(list.subList(count > 0 ? Math.max(0, list.size() - count) : 0, list.size()));
        }
        int record = withBroker ? 20 : 18;
        ByteBuffer b = ByteBuffer.allocate(54 + record * held.size() + 4);
        b.putShort(0, (short) (withBroker ? 15070 : 15011));
        putText(b, 35, code, 11);
        Stock s = stocks.get(code);
        b.putInt(50, s == null ? 1 : 0);
        int at = 54;
        for (String[] t : held) {
            double price = Double.parseDouble(t[1]);
            long volume = Long.parseLong(t[2]);
            b.putInt(at, Integer.parseInt(t[0]));
            b.put(at + 4, (byte) (t[4].isEmpty() ? 0 : t[4].charAt(0)));
            b.putFloat(at + 5, (float) price).putFloat(at + 9, volume).putFloat(at + 13, (float) (price * volume));
            b.put(at + 17, (byte) Integer.parseInt(t[3]));
            at += 18;
            if (withBroker) {
                b.putShort(at, (short) Integer.parseInt(t[5]));
                at += 2;
            }
        }
        b.putFloat(at, s == null ? 0f : (float) s.prevClose);
        return b.array();
    }

    /**
     * The broker queue of a stock (Brokers): per side (b bid, s ask) one gear a price level, best
     * first (qno its level from 1), with the brokers of the orders standing at that price in queue
     * order (nLevel) as [number, name, volume].
     */
    private JsonObject brokerQueue(String code) {
        JsonObject brokers = new JsonObject();
        String[] keys = {"b", "s"};
        for (int side = 0; side < 2; side++) {
            JsonArray gears = new JsonArray();
            int level = 0;
            for (List<JsonObject> atPrice : levels(code, side).values()) {
                level++;
                atPrice.sort(Comparator.comparingInt(o -> o.get("nLevel").getAsInt()));
                JsonArray qlist = new JsonArray();
                for (JsonObject order : atPrice) {
                    JsonArray row = new JsonArray();
                    row.add(String.valueOf(order.get("brokerCode").getAsInt()));
                    row.add("");
                    row.add(String.valueOf(order.get("nVolume").getAsLong()));
                    qlist.add(row);
                }
                JsonObject gear = new JsonObject();
                gear.addProperty("qno", String.valueOf(level));
                gear.add("qlist", qlist);
                gears.add(gear);
            }
            brokers.add(keys[side], gears);
        }
        JsonObject stext = result(new JsonObject());
        stext.add("brokers", brokers);
        return stext;
    }

    private final Map<String, List<String[]>> seatMoves = new java.util.concurrent.ConcurrentHashMap<>();

    /**
     * stock-detail: holds one broker-seat move of a stock: the broker's number, when (yyyy-MM-dd
     * HH:mm:ss), the move type (as the move radar numbers them: 1 big order placed, 5 big deal, ...),
     * the side (1 sell, -1 buy), the quantity and the price.
     */
    public void holdSeatMove(String code, int brokerNo, String time, int optype, int side, long qty, double price) {
        seatMoves.computeIfAbsent(code, c -> Collections.synchronizedList(new ArrayList<>()))
                .add(new String[]{String.valueOf(brokerNo), time, String.valueOf(optype), String.valueOf(side),
                        String.valueOf(qty), num(price)});
    }

    private byte[] yiDong(byte[] packet) {
        int ext = packet[2] & 0xff;
        int verify = ByteBuffer.wrap(packet, 4, 4).getInt();
        byte[] body = java.util.Arrays.copyOfRange(packet, 8, packet.length);
        if ((packet[3] & 0xff) == 1) {
            body = mask(body);
        }
        JsonObject request = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
        JsonObject answer;
        if (ext == 7) {
            answer = seatTracking(request);
        } else if (ext == 6) {
            answer = seatSubscriptions();
        } else if (ext == 4) {
            answer = saveSeatSubscriptions(request, verify);
        } else {
            return null;
        }
        byte[] json = answer.toString().getBytes(StandardCharsets.UTF_8);
        return ByteBuffer.allocate(8 + json.length).putShort((short) T_RES_YIDONG).putInt(verify)
                .put((byte) ext).put((byte) 0).put(json).array();
    }

    /**
     * The seat tracking of a stock (RequestSeatTracking: code, count): its last count held moves,
     * newest first, numbered by their place in the stock's list.
     */
    private JsonObject seatTracking(JsonObject request) {
        String code = request.has("code") ? request.get("code").getAsString() : "";
        int count = request.has("count") ? request.get("count").getAsInt() : 40;
        List<String[]> moves;
        List<String[]> held = seatMoves.getOrDefault(code, new ArrayList<>());
        synchronized (held) {
            moves = new ArrayList<>(held);
        }
        JsonArray list = new JsonArray();
        for (int i = moves.size() - 1; i >= 0 && list.size() < count; i--) {
            String[] m = moves.get(i);
            JsonObject row = new JsonObject();
            row.addProperty("broker_no", m[0]);
            row.addProperty("broker_name", "");
            row.addProperty("id", i + 1);
            row.addProperty("mid", "");
            row.addProperty("mtime", m[1]);
            row.addProperty("optype", Integer.parseInt(m[2]));
            row.addProperty("side", Integer.parseInt(m[3]));
            row.addProperty("qty", m[4]);
            row.addProperty("price", m[5]);
            list.add(row);
        }
        JsonObject data = new JsonObject();
        data.addProperty("code", code);
        data.add("list", list);
        data.addProperty("more", moves.size() > count);
        data.addProperty("userid", "");
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        answer.addProperty("msg", "");
        answer.addProperty("result", 1);
        return answer;
    }

    /** stock code -> the broker numbers the user subscribed to in it, as last uploaded. */
    private final Map<String, List<String>> seatSubscriptions = new java.util.concurrent.ConcurrentHashMap<>();

    /** stock-detail: the broker numbers last uploaded as subscribed in a stock (none: empty). */
    public List<String> heldSeatSubscriptions(String code) {
        return seatSubscriptions.getOrDefault(code, Collections.emptyList());
    }

    /** The subscription download (ext 6): each stock's subscribed brokers, as last uploaded. */
    private JsonObject seatSubscriptions() {
        JsonArray list = new JsonArray();
        for (Map.Entry<String, List<String>> e : seatSubscriptions.entrySet()) {
            JsonObject row = new JsonObject();
            row.addProperty("code", e.getKey());
            JsonArray brokers = new JsonArray();
            e.getValue().forEach(brokers::add);
            row.add("brokers", brokers);
            list.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.addProperty("userid", "");
        return result(data);
    }

    /**
     * The subscription upload (ext 4: a BaseRDSRequestBean whose stext is the JSON
     * {"list":[{"code","brokers":[..]}]}): replaces the held subscriptions; the app finds the caller
     * by data.randomNumber, the request's check value.
     */
    private JsonObject saveSeatSubscriptions(JsonObject request, int verify) {
        JsonObject set = JsonParser.parseString(request.get("stext").getAsString()).getAsJsonObject();
        seatSubscriptions.clear();
        for (com.google.gson.JsonElement item : set.getAsJsonArray("list")) {
            List<String> brokers = new ArrayList<>();
            item.getAsJsonObject().getAsJsonArray("brokers").forEach(b -> brokers.add(b.getAsString()));
            seatSubscriptions.put(item.getAsJsonObject().get("code").getAsString(), brokers);
        }
        JsonObject data = new JsonObject();
        data.addProperty("randomNumber", String.valueOf(verify));
        return result(data);
    }

    /** A stock's hot seats today (ItemDynamic's hotRankUrls): the brokers with held moves in it, the most moves first. */
    private JsonArray hotSeats(String code) {
        Map<String, Integer> counts = new java.util.LinkedHashMap<>();
        List<String[]> held = seatMoves.getOrDefault(code, new ArrayList<>());
        synchronized (held) {
            for (String[] m : held) {
                counts.merge(m[0], 1, Integer::sum);
            }
        }
        JsonArray hot = new JsonArray();
        counts.entrySet().stream().sorted((a, b) -> b.getValue() - a.getValue()).forEach(e -> hot.add(e.getKey()));
        return hot;
    }

    // ---- quotes-market: MarketBlockRank (ETFBlockRankActivity: a block's stocks, sortable) ----

    /** market letter + "|" + block id -> the codes of the block's stocks. */
    private final Map<String, List<String>> blockMembers = new java.util.concurrent.ConcurrentHashMap<>();

    /** quotes: holds (or replaces) the stocks of a block of a market (e.g. "E", "ETF"). */
    public void holdBlock(String market, String block, List<String> memberCodes) {
        blockMembers.put(market + "|" + block, new ArrayList<>(memberCodes));
    }

    /**
     * MarketBlockRank (i market, b block, balk sort field, ran 1 ascending / 0 descending, o first
     * row, asc row count): the held stocks of the block ordered by the field (6 price, 7 volume,
     * 16 change %, 19 amplitude, else by code), as {data: {list, total}}; each row with its order
     * ratio (wb, orderRatio).
     */
    private JsonObject marketBlockRank(Map<String, String> args) {
        List<Stock> rows = new ArrayList<>();
        for (String c : blockMembers.getOrDefault(args.get("i") + "|" + args.get("b"), new ArrayList<>())) {
            Stock s = stocks.get(c);
            if (s != null) rows.add(s);
        }
        String key;
        switch (intArg(args, "balk", 16)) {
            case 6: key = "xj"; break;
            case 7: key = "zl"; break;
            case 16: key = "zdf"; break;
            case 19: key = "zf"; break;
            default: key = null;
        }
        Comparator<Stock> order = key == null ? Comparator.comparing(s -> s.code)
                : Comparator.comparingDouble(s -> value(s, key));
        rows.sort("1".equals(args.get("ran")) ? order : order.reversed());
        int start = Math.max(0, intArg(args, "o", 0));
        int count = intArg(args, "asc", rows.size());
        JsonArray list = new JsonArray();
        for (int i = start; i < rows.size() && i < start + count; i++) {
            Stock s = rows.get(i);
            JsonObject row = named(s);
            for (String c : new String[]{"xj", "zd", "zdf", "zf"}) {
                row.addProperty(c, num(value(s, c)));
            }
            row.addProperty("zl", String.valueOf(s.volume));
            row.addProperty("ze", num(s.amount()));
            row.addProperty("wb", orderRatio(s.code));
            list.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.addProperty("total", rows.size());
        return result(data);
    }

    /**
     * A stock's order ratio in percent (two decimals) from its standing orders (holdOrder) on the ten
     * best levels a side: (bid volume - ask volume) / (bid volume + ask volume); 0 without orders.
     */
    private String orderRatio(String code) {
        long[] volume = new long[2];
        for (int side = 0; side < 2; side++) {
            int level = 0;
            for (List<JsonObject> atPrice : levels(code, side).values()) {
                if (level++ == 10) break;
                for (JsonObject order : atPrice) volume[side] += order.get("nVolume").getAsLong();
            }
        }
        long all = volume[0] + volume[1];
        return String.format(Locale.ROOT, "%.2f", all == 0 ? 0 : (volume[0] - volume[1]) * 100.0 / all);
    }

    // ---- quotes-market: TopN (StockRankActivity's "UsAdr" list, MarketStockNewRankActivity's STAR Market list) ----

    /** The US-listed Chinese companies (ADRs) among the stocks a test may hold. */
    private static final List<String> US_ADRS = java.util.Arrays.asList(
            "NBABA", "NPDD", "NJD", "NBIDU", "NNIO", "NTME", "NBILI", "NLI", "NXPEV", "NNTES");

    /**
     * TopN with code UsAdr: the held ADRs; with starttime K and endtime B (the STAR Market board of
     * Shanghai): the held B688/B689 stocks; by change, biggest first (buyorsell 1: smallest first),
     * `top` rows from `start`, as Rank rows.
     */
    private JsonObject topN(Map<String, String> args) {
        List<Stock> rows = new ArrayList<>();
        if ("UsAdr".equals(args.get("code"))) {
            synchronized (stocks) {
                for (Stock s : stocks.values()) {
                    if (US_ADRS.contains(s.code)) rows.add(s);
                }
            }
        } else if ("K".equals(args.get("starttime")) && "B".equals(args.get("endtime"))) {
            // the STAR Market list (MarketStockNewRankActivity): the held Shanghai stocks coded 688/689
            synchronized (stocks) {
                for (Stock s : stocks.values()) {
                    if (s.code.startsWith("B688") || s.code.startsWith("B689")) rows.add(s);
                }
            }
        }
        Comparator<Stock> order = Comparator.comparingDouble(s -> value(s, "zdf"));
        rows.sort("1".equals(args.get("buyorsell")) ? order : order.reversed());
        int start = Math.max(0, intArg(args, "start", 0));
        int top = intArg(args, "top", rows.size());
        JsonArray list = new JsonArray();
        for (int i = start; i < rows.size() && i < start + top; i++) {
            Stock s = rows.get(i);
            JsonObject row = new JsonObject();
            row.addProperty("code", s.code);
            row.addProperty("name", s.name);
            row.addProperty("type", "");
            for (String c : new String[]{"xj", "zdf", "zd", "zl", "ze"}) {
                row.addProperty(c, "zl".equals(c) ? String.valueOf(s.volume) : num(value(s, c)));
            }
            row.addProperty("zs", num(s.prevClose));
            list.add(row);
        }
        JsonObject stext = new JsonObject();
        stext.addProperty("result", 1);
        stext.addProperty("msg", "");
        stext.addProperty("total", rows.size());
        stext.add("list", list);
        stext.add("cols", topNColumns(args));
        return stext;
    }

    /**
     * The TopN reply's column descriptions, which title the table: name, last price and the change
     * it is ranked by (sort 1; asc as buyorsell asked).
     */
    private static JsonArray topNColumns(Map<String, String> args) {
        JsonArray cols = new JsonArray();
        String[][] named = {{"Name", "name"}, {"Last", "xj"}, {"Price-rise list", "zdf"}};
        for (String[] n : named) {
            JsonObject col = new JsonObject();
            col.addProperty("name", n[0]);
            col.addProperty("code", n[1]);
            col.addProperty("sort", "zdf".equals(n[1]) ? 1 : 0);
            col.addProperty("asc", "1".equals(args.get("buyorsell")) ? 1 : 0);
            cols.add(col);
        }
        return cols;
    }

    /**
     * Minute line of the day: open at 09:30, high at 10:30, low at 14:00, last at 16:00, the volume
     * in equal parts; each row [time, price, average, volume, amount, high, low, 0, date].
     */
    private static JsonObject timeSharing(Stock s) {
        int[] times = {930, 1030, 1400, 1600};
        double[] prices = {s.open, s.high, s.low, s.last};
        long part = s.volume / times.length;
        JsonArray list = new JsonArray();
        double cumAmount = 0;
        long cumVolume = 0;
        double high = Double.NEGATIVE_INFINITY;
        double low = Double.POSITIVE_INFINITY;
        for (int i = 0; i < times.length; i++) {
            double amount = part * prices[i];
            cumAmount += amount;
            cumVolume += part;
            high = Math.max(high, prices[i]);
            low = Math.min(low, prices[i]);
            double avg = cumVolume == 0 ? prices[i] : cumAmount / cumVolume;
            list.add(numbers(times[i], prices[i], avg, part, amount, high, low, 0, today()));
        }
        JsonArray ts = new JsonArray();
        ts.add(numbers(930, 1600));
        JsonObject avgprice = new JsonObject();
        avgprice.addProperty("cje", num(cumAmount));
        avgprice.addProperty("cjl", String.valueOf(cumVolume));
        JsonObject data = new JsonObject();
        data.addProperty("date", String.valueOf(today()));
        data.addProperty("tklastpos", times.length - 1);
        data.add("avgprice", avgprice);
        data.add("ts", ts);
        data.add("list", list);
        return data;
    }

    private List<Stock> held(String codes) {
        List<Stock> out = new ArrayList<>();
        for (String c : codes.split(",")) {
            Stock s = stocks.get(c.trim());
            if (s != null) {
                out.add(s);
            }
        }
        return out;
    }

    private static boolean inMarket(Stock s, String market) {
        switch (market.toLowerCase(Locale.ROOT)) {
            case "hk":
                return s.market() == 'E';
            case "us":
                return s.market() == 'N';
            case "hs":
            case "a":
                return s.market() == 'A' || s.market() == 'B';
            default:
                return market.length() == 1 && s.market() == Character.toUpperCase(market.charAt(0));
        }
    }

    /** The rank lists' column codes (ETFConnectListViewModel's headers): 6 price, 7 volume, 8 turnover, 15 change, 16 change %, 19 amplitude. */
    private static final Map<String, String> SORT_ID_COLUMNS = Map.of("6", "xj", "7", "zl", "8", "ze", "15", "zd", "16", "zdf", "19", "zf");

    private static String rankColumn(String name) {
        if (name == null) {
            return null;
        }
        switch (name) {
            case "xj":
            case "zdf":
            case "zd":
            case "zl":
            case "ze":
            case "zf":
                return name;
            default:
                return null;
        }
    }

    private static double value(Stock s, String column) {
        switch (column) {
            case "xj":
                return s.last;
            case "zd":
                return s.change();
            case "zl":
                return s.volume;
            case "ze":
                return s.amount();
            case "zf":
                return s.amplitude();
            default:
                return s.changePercent();
        }
    }

    private static String klineKey(String type) {
        if ("2".equals(type) || "week".equals(type)) {
            return "week";
        }
        if ("3".equals(type) || "month".equals(type)) {
            return "month";
        }
        return "day";
    }

    private static JsonObject named(Stock s) {
        JsonObject data = new JsonObject();
        data.addProperty("code", s.code);
        data.addProperty("name", s.name);
        return data;
    }

    private static JsonObject result(JsonObject data) {
        JsonObject stext = new JsonObject();
        stext.addProperty("result", 1);
        stext.addProperty("msg", "");
        stext.add("data", data);
        return stext;
    }

    private static JsonObject failure(String msg) {
        JsonObject stext = new JsonObject();
        stext.addProperty("result", 0);
        stext.addProperty("msg", msg);
        return stext;
    }

    private static JsonArray numbers(double... values) {
        JsonArray array = new JsonArray();
        for (double v : values) {
            array.add(Double.parseDouble(num(v)));
        }
        return array;
    }

    private static int today() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        return c.get(java.util.Calendar.YEAR) * 10000 + (c.get(java.util.Calendar.MONTH) + 1) * 100
                + c.get(java.util.Calendar.DAY_OF_MONTH);
    }

    private static String num(double v) {
        return String.format(Locale.ROOT, "%.3f", v).replaceAll("0+$", "").replaceAll("\\.$", "");
    }

    private static String first(Map<String, String> args, String... keys) {
        for (String k : keys) {
            String v = args.get(k);
            if (v != null && !v.isEmpty()) {
                return v;
            }
        }
        return "";
    }

    private static int intArg(Map<String, String> args, String key, int fallback) {
        try {
            return Integer.parseInt(args.get(key));
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    /** The arguments of "RDS.do?pkgtype=X&code=Y&..." (values as sent, not URL-decoded). */
    private static Map<String, String> queryArgs(String stext) {
        Map<String, String> args = new LinkedHashMap<>();
        int q = stext.indexOf('?');
        for (String pair : stext.substring(q + 1).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                args.put(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        return args;
    }

    private static byte[] mask(byte[] data) {
        byte[] out = new byte[data.length];
        for (int i = 0; i < data.length; i++) {
            out[i] = (byte) (data[i] ^ MASK[i % MASK.length]);
        }
        return out;
    }

    private static byte[] inflate(byte[] data) throws DataFormatException {
        Inflater inflater = new Inflater();
        inflater.setInput(data);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        while (!inflater.finished()) {
            int n = inflater.inflate(buf);
            if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                break;
            }
            out.write(buf, 0, n);
        }
        inflater.end();
        return out.toByteArray();
    }
    // ---------------------------------------------------------------------------------------------
    // stock-detail: a stock's fund flow of the day (ItemFundFlow), as held.
    // ---------------------------------------------------------------------------------------------

    private final Map<String, double[][]> fundFlows = new java.util.concurrent.ConcurrentHashMap<>();

    /** stock-detail: holds a stock's inflows and outflows of the day, four each in the server's order (keys "0" to "3"). */
    public void holdFundFlow(String code, double[] in, double[] out) {
        fundFlows.put(code, new double[][]{in, out});
    }

    /** The held flows as {"MF_IN":[{"0":..},{"1":..},..],"MF_OUT":[..]}: the flows straight under stext, as the app reads them. */
    private JsonObject fundFlow(String code) {
        double[][] flows = fundFlows.get(code);
        if (flows == null) {
            return failure("no fund flow held");
        }
        JsonObject stext = new JsonObject();
        String[] keys = {"MF_IN", "MF_OUT"};
        for (int side = 0; side < 2; side++) {
            JsonArray list = new JsonArray();
            for (int i = 0; i < flows[side].length; i++) {
                JsonObject item = new JsonObject();
                item.addProperty(String.valueOf(i), num(flows[side][i]));
                list.add(item);
            }
            stext.add(keys[side], list);
        }
        return stext;
    }
}
