package standin;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * Stand-in answers for the market socket's warrant / CBBC / inline-warrant list request (18023,
 * answered with 18024; MarketRdsStandInServer hands the request here). The request frame (after
 * its length) is the one WarrantCBBCRequesetBean builds: 2 type, 4 session, 4 reserved,
 * 11 underlying, 1 kind (W/N/T), 1 direction (0 all, 1 call/bull, 2 put/bear), 1 status,
 * 1 expiry, 1 moneyness, 1 ascending, 1 language digit, 16 issuer, 4 sort id, nine float ranges
 * (min, max), 8 reserved, 4 query type (666 warrants, 999 CBBCs, 888 inline warrants). The reply
 * repeats the first 128 bytes with the type 18024, then the query type, the count and the records
 * as StockSocketParser.parserWarrantNewCBBC reads them. The lists are computed from the warrants
 * held here for the Hang Seng Index (EHSI) and Tencent (E00700): those of the underlying and kind,
 * of the direction and issuer asked, within the premium, strike and effective gearing ranges,
 * by turnover, highest first. It also answers the CBBC outstanding distribution
 * (/stockData/GetCBBCOutstandingProfiling, body {code, span}): the CBBCs held for the underlying,
 * bulls and bears, summed by call price band of the interval asked (span; "0" means the first of
 * the intervals offered, 100, 200 and 500 points), with the totals outstanding and the close; and, for the
 * market server's quote requests, the street distribution of an underlying (goodWeakDeal, goodWeakHistory) and the
 * static data's warrant/CBBC marks that give its stock page the warrant tab (addMarks).
 */
public final class WarrantCbbcStandIn {

    public static final int T_REQ = 18023;
    public static final int T_RES = 18024;

    /** One warrant, CBBC or inline warrant held here. */
    public static final class Item {
        final String underlying, code, name, issuer, kind;
        final int callPut; // 1 call / bull, 2 put / bear
        final float nominal, chgPer, shares, turnover, premium, effGear, delta, implVol, strike, callPrice, gearing, street;
        final int expiry;

        Item(String underlying, String kind, String code, String name, String issuer, int callPut, float nominal, float chgPer,
             float shares, float turnover, float premium, float effGear, float delta, float implVol, float strike,
             float callPrice, float gearing, float street, int expiry) {
            this.underlying = underlying; this.kind = kind; this.code = code; this.name = name; this.issuer = issuer;
            this.callPut = callPut; this.nominal = nominal; this.chgPer = chgPer; this.shares = shares; this.turnover = turnover;
            this.premium = premium; this.effGear = effGear; this.delta = delta; this.implVol = implVol; this.strike = strike;
            this.callPrice = callPrice; this.gearing = gearing; this.street = street; this.expiry = expiry;
        }

        float chg() {
            return nominal - nominal / (1 + chgPer / 100f);
        }
    }

    public static final List<Item> ITEMS = Arrays.asList(
            // warrants (W) on the index
            new Item("EHSI", "W", "E26001", "HSI CALL A", "HS", 1, 0.215f, 4.88f, 52_000_000f, 11_180_000f, 6.1f, 9.8f, 0.42f, 21.5f, 20_000f, 0, 0, 12.5f, 20270330),
            new Item("EHSI", "W", "E26002", "HSI PUT B", "BI", 2, 0.133f, -3.62f, 31_000_000f, 4_120_000f, 7.4f, 8.1f, -0.37f, 23.0f, 18_000f, 0, 0, 8.4f, 20270227),
            new Item("EHSI", "W", "E26003", "HSI CALL C", "SG", 1, 0.088f, 1.15f, 80_000_000f, 7_040_000f, 9.3f, 12.2f, 0.31f, 22.1f, 21_000f, 0, 0, 20.7f, 20270629),
            new Item("EHSI", "W", "E26004", "HSI PUT D", "HS", 2, 0.301f, -5.05f, 12_000_000f, 3_610_000f, 5.2f, 6.6f, -0.48f, 24.3f, 19_400f, 0, 0, 4.1f, 20270929),
            // warrants on Tencent
            new Item("E00700", "W", "E27001", "TENCENT CALL E", "JP", 1, 0.176f, 2.33f, 40_000_000f, 7_040_000f, 8.8f, 7.5f, 0.51f, 30.2f, 520f, 0, 0, 15.3f, 20270528),
            new Item("E00700", "W", "E27002", "TENCENT PUT F", "UB", 2, 0.094f, -1.05f, 22_000_000f, 2_068_000f, 10.2f, 6.0f, -0.35f, 31.8f, 450f, 0, 0, 6.2f, 20270426),
            // CBBCs (N) on the index
            new Item("EHSI", "N", "E55001", "HSI BULL G", "SG", 1, 0.420f, 6.33f, 60_000_000f, 25_200_000f, 1.2f, 0, 0, 0, 19_000f, 19_100f, 14.1f, 31.0f, 20271230),
            new Item("EHSI", "N", "E55002", "HSI BEAR H", "BI", 2, 0.265f, -4.68f, 45_000_000f, 11_925_000f, 1.6f, 0, 0, 0, 21_200f, 21_100f, 17.9f, 22.4f, 20271127),
            new Item("EHSI", "N", "E55003", "HSI BULL I", "HS", 1, 0.118f, 9.26f, 70_000_000f, 8_260_000f, 0.9f, 0, 0, 0, 19_800f, 19_850f, 35.6f, 40.2f, 20270830),
            // inline warrants (T) on the index
            new Item("EHSI", "T", "E47001", "HSI INLINE J", "SG", 0, 0.620f, 0.81f, 9_000_000f, 5_580_000f, 0, 0, 0, 18.4f, 19_500f, 0, 1.6f, 3.3f, 20270330)
    );

    private WarrantCbbcStandIn() {
    }

    /** The 18024 reply (without its length) to an 18023 request packet (without its length). */
    public static byte[] reply(byte[] packet) {
        ByteBuffer in = ByteBuffer.wrap(packet);
        String underlying = string(packet, 10, 11);
        String kind = string(packet, 21, 1);
        int callPut = packet[22];
        String issuer = string(packet, 28, 16);
        float[] ranges = new float[18];
        for (int i = 0; i < 18; i++) {
            ranges[i] = in.getFloat(48 + i * 4);
        }
        int dseq = in.getInt(128);
        List<Item> items = new ArrayList<>();
        for (Item item : ITEMS) {
            if (item.underlying.equals(underlying) && item.kind.equals(kind)
                    && (callPut == 0 || item.callPut == callPut)
                    && (issuer.isEmpty() || item.issuer.equals(issuer))
                    && within(item.premium, ranges, 0) && within(item.strike, ranges, 4)
                    && within(item.effGear, ranges, 8)) {
                items.add(item);
            }
        }
        items.sort(Comparator.comparingDouble((Item i) -> i.turnover).reversed());
        boolean cbbc = dseq == 999;
        int recordLength = cbbc ? 139 : 127;
        ByteBuffer out = ByteBuffer.allocate(136 + items.size() * recordLength);
        out.put(packet, 0, 128);
        out.putShort(0, (short) T_RES);
        out.position(128);
        out.putInt(dseq).putInt(items.size());
        for (Item item : items) {
            putString(out, item.code, 11);
            putString(out, item.name, 32);
            putString(out, item.issuer, 16);
            out.putInt(item.callPut);
            out.putFloat(item.nominal).putFloat(item.chg()).putFloat(item.chgPer).putFloat(item.shares).putFloat(item.turnover);
            if (cbbc) {
                float distance = (item.callPrice - item.strike) / item.strike * 100f;
                // call price, its distance (%), the difference, the value per share, the street ratio, gearing,
                // strike, premium, break-even, conversion ratio, street %
                out.putFloat(item.callPrice).putFloat(distance).putFloat(item.callPrice - item.strike).putFloat(item.nominal)
                        .putFloat(item.street).putFloat(item.gearing).putFloat(item.strike).putFloat(item.premium)
                        .putFloat(item.strike + item.nominal * 10).putFloat(10f).putFloat(item.street);
            } else {
                // premium, effective gearing, delta, implied volatility, strike, break-even, conversion ratio, street %
                out.putFloat(item.premium).putFloat(item.effGear).putFloat(item.delta).putFloat(item.implVol)
                        .putFloat(item.strike).putFloat(item.strike + item.nominal * 10).putFloat(10f).putFloat(item.street);
            }
            out.putInt(item.expiry).putInt(20250102).putFloat(Math.abs(item.chgPer) + 1f);
        }
        return out.array();
    }

    static final String[] INTERVALS = {"100", "200", "500"};
    static final java.util.Map<String, String> CLOSES = java.util.Map.of("EHSI", "20000", "E00700", "500");

    /** The answer to /stockData/GetCBBCOutstandingProfiling, or null for another path. */
    static String handle(String path, String body) {
        if (!"/stockData/GetCBBCOutstandingProfiling".equals(path)) {
            return null;
        }
        com.google.gson.JsonObject req = com.google.gson.JsonParser.parseString(body).getAsJsonObject();
        String code = req.get("code").getAsString();
        String span = req.has("span") ? req.get("span").getAsString() : "0";
        String interval = "0".equals(span) || span.isEmpty() ? INTERVALS[0] : span;
        double step = Double.parseDouble(interval);
        java.util.TreeMap<Double, double[]> bulls = new java.util.TreeMap<>();
        java.util.TreeMap<Double, double[]> bears = new java.util.TreeMap<>();
        double bullTotal = 0, bearTotal = 0;
        for (Item item : ITEMS) {
            if (!item.underlying.equals(code) || !item.kind.equals("N")) continue;
            double lower = Math.floor(item.callPrice / step) * step;
            double outstanding = item.shares / 1_000_000d; // millions
            java.util.TreeMap<Double, double[]> side = item.callPut == 1 ? bulls : bears;
            double[] band = side.computeIfAbsent(lower, k -> new double[2]);
            band[0] += outstanding;
            band[1] += 1;
            if (item.callPut == 1) bullTotal += outstanding; else bearTotal += outstanding;
        }
        com.google.gson.JsonObject data = new com.google.gson.JsonObject();
        com.google.gson.JsonObject out = new com.google.gson.JsonObject();
        out.addProperty("result", 1);
        if (!CLOSES.containsKey(code)) {
            out.add("data", data);
            return out.toString();
        }
        data.addProperty("date", "20250102");
        data.addProperty("closePrice", CLOSES.get(code));
        data.addProperty("totalBullOutstanding", String.valueOf(bullTotal));
        data.addProperty("totalBearOutstanding", String.valueOf(bearTotal));
        com.google.gson.JsonArray intervals = new com.google.gson.JsonArray();
        for (String i : INTERVALS) intervals.add(i);
        data.add("intervals", intervals);
        com.google.gson.JsonObject one = new com.google.gson.JsonObject();
        one.addProperty("interval", interval);
        one.add("bull", bands(bulls, step));
        one.add("bear", bands(bears, step));
        com.google.gson.JsonArray list = new com.google.gson.JsonArray();
        list.add(one);
        data.add("data", list);
        out.add("data", data);
        return out.toString();
    }

    private static com.google.gson.JsonArray bands(java.util.TreeMap<Double, double[]> side, double step) {
        com.google.gson.JsonArray array = new com.google.gson.JsonArray();
        for (java.util.Map.Entry<Double, double[]> e : side.entrySet()) {
            com.google.gson.JsonObject band = new com.google.gson.JsonObject();
            band.addProperty("lower", String.valueOf(e.getKey()));
            band.addProperty("upper", String.valueOf(e.getKey() + step));
            band.addProperty("outstandingQuantity", String.valueOf(e.getValue()[0]));
            band.addProperty("ifPaper", String.valueOf((int) e.getValue()[1]));
            band.addProperty("ifPaperChange", "0");
            array.add(band);
        }
        return array;
    }

    // ---- the street distribution (the stock page's warrant tab, WarrantSpaceBindingFragment) ----

    /**
     * The RDS static data's marks of an underlying (stock.mark: yspwl "1" when warrants on it are held here, yspnx
     * when CBBCs are), which give its stock page the warrant tab; nothing is added for an underlying without either.
     * The listing date (ssrq) the app parses with them is not known here: "0", which the chart takes as unknown.
     */
    static void addMarks(com.google.gson.JsonObject data, String code) {
        boolean warrants = false, cbbcs = false;
        for (Item item : ITEMS) {
            warrants |= item.underlying.equals(code) && item.kind.equals("W");
            cbbcs |= item.underlying.equals(code) && item.kind.equals("N");
        }
        if (!warrants && !cbbcs) return;
        com.google.gson.JsonObject mark = new com.google.gson.JsonObject();
        mark.addProperty("yspwl", warrants ? "1" : "");
        mark.addProperty("yspnx", cbbcs ? "1" : "");
        com.google.gson.JsonObject stock = new com.google.gson.JsonObject();
        stock.addProperty("ssrq", "0");
        stock.add("mark", mark);
        data.add("stock", stock);
    }

    /** The turnover of the underlying's items of a kind (W, N) and direction (1 call/bull, 2 put/bear; 0 both). */
    private static double turnover(String code, String kind, int callPut) {
        double sum = 0;
        for (Item item : ITEMS) {
            if (item.underlying.equals(code) && item.kind.equals(kind) && (callPut == 0 || item.callPut == callPut)) {
                sum += item.turnover;
            }
        }
        return sum;
    }

    /**
     * The day's street turnover of an underlying (GoodWeakDeal, the reply RDSSocketParser reads under 199145): its
     * warrants' and CBBCs' turnover, list rows [index, turnover] with 1 calls, 2 puts, 3 bulls, 4 bears, and cje their
     * total, as of the close of today.
     */
    static com.google.gson.JsonObject goodWeakDeal(String code, int today) {
        com.google.gson.JsonArray list = new com.google.gson.JsonArray();
        double total = 0;
        String[] kinds = {"W", "W", "N", "N"};
        for (int index = 1; index <= 4; index++) {
            double amount = turnover(code, kinds[index - 1], index % 2 == 1 ? 1 : 2);
            total += amount;
            com.google.gson.JsonArray row = new com.google.gson.JsonArray();
            row.add(index);
            row.add(String.valueOf(amount));
            list.add(row);
        }
        com.google.gson.JsonObject data = new com.google.gson.JsonObject();
        data.addProperty("code", code);
        data.addProperty("date", today);
        data.addProperty("time", 160000);
        data.addProperty("cje", String.valueOf(total));
        data.add("list", list);
        return data;
    }

    /**
     * The street turnover of an underlying's warrants (type W) or CBBCs (N) by day (GoodWeakHistory, read under
     * 199146): rows [date, highest turnover of one of them, their total turnover, the calls'/bulls' share, the
     * puts'/bears' share (percent)]. Only today's turnover is held here, so any period lists today alone.
     */
    static com.google.gson.JsonObject goodWeakHistory(String code, String kind, int today) {
        double highest = 0;
        for (Item item : ITEMS) {
            if (item.underlying.equals(code) && item.kind.equals(kind)) highest = Math.max(highest, item.turnover);
        }
        double total = turnover(code, kind, 0);
        com.google.gson.JsonArray row = new com.google.gson.JsonArray();
        row.add(today);
        row.add(String.valueOf(highest));
        row.add(String.valueOf(total));
        row.add(String.valueOf(total == 0 ? 0 : turnover(code, kind, 1) * 100 / total));
        row.add(String.valueOf(total == 0 ? 0 : turnover(code, kind, 2) * 100 / total));
        com.google.gson.JsonArray list = new com.google.gson.JsonArray();
        list.add(row);
        com.google.gson.JsonObject data = new com.google.gson.JsonObject();
        data.addProperty("code", code);
        data.add("list", list);
        return data;
    }

    private static boolean within(float value, float[] ranges, int index) {
        return value >= ranges[index * 2] && value <= ranges[index * 2 + 1];
    }

    private static String string(byte[] b, int start, int len) {
        int end = start;
        while (end < start + len && b[end] != 0) {
            end++;
        }
        return new String(b, start, end - start, StandardCharsets.UTF_8);
    }

    private static void putString(ByteBuffer out, String s, int len) {
        byte[] bytes = Arrays.copyOf(s.getBytes(StandardCharsets.UTF_8), len);
        out.put(bytes);
    }
}
