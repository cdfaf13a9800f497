package com.ixnelia.quotes.quotes.bean;

import com.velverio.market.module.markets.teletext.utils.TeletextUtil;

/**
 * The warrant / CBBC / inline-warrant list request of the market socket (18023, answered with
 * 18024, which StockSocketParser.parserWarrantNewCBBC reads). Stands in no first-commit file; its
 * fields are those the pages and the select dialog set. The frame (a guess, laid out so that the
 * reply's header, which repeats it, has its language at 27 and its query type dseq at 128, where
 * the parser reads them): 4 length, 2 type, 4 session, 4 reserved, 11 underlying code,
 * 1 warrant type (W/N/T), 1 direction, 1 status, 1 expiry, 1 in/out of the money, 1 ascending,
 * 1 language digit, 16 issuer, 4 sort id, nine float ranges (min, max: premium, moneyness,
 * call price, rejected call price, strike, gearing, implied volatility, delta, effective gearing),
 * 8 reserved, 4 dseq (666 warrants, 999 CBBCs, 888 inline warrants).
 */
public class WarrantCBBCRequesetBean {
    public static final int LENGTH = 136;

    public short type;
    public String itemCode = "";
    public String szIssue = "";
    public String cWarrantType = "";
    public int flagCallPut;
    public int flagStatus;
    public int nTimeRelay;
    public int nMoneyness;
    public int sortID;
    public int ascID;
    public int lang;
    public int dseq;
    /** The nine ranges, min then max each; -1000000 / 1000000 mean no bound. */
    public float[] ranges = {-1000000f, 1000000f, -1000000f, 1000000f, -1000000f, 1000000f, -1000000f, 1000000f,
            -1000000f, 1000000f, -1000000f, 1000000f, -1000000f, 1000000f, -1000000f, 1000000f, -1000000f, 1000000f};

    public WarrantCBBCRequesetBean setType(short type) { this.type = type; return this; }
    public WarrantCBBCRequesetBean setItemCode(String itemCode) { this.itemCode = itemCode; return this; }
    public WarrantCBBCRequesetBean setSzIssue(String szIssue) { this.szIssue = szIssue; return this; }
    public WarrantCBBCRequesetBean setcWarrantType(String cWarrantType) { this.cWarrantType = cWarrantType; return this; }
    public WarrantCBBCRequesetBean setFlagCallPut(int flagCallPut) { this.flagCallPut = flagCallPut; return this; }
    public WarrantCBBCRequesetBean setFlagStatus(int flagStatus) { this.flagStatus = flagStatus; return this; }
    public WarrantCBBCRequesetBean setnTimeRelay(int nTimeRelay) { this.nTimeRelay = nTimeRelay; return this; }
    public WarrantCBBCRequesetBean setnMoneyness(int nMoneyness) { this.nMoneyness = nMoneyness; return this; }
    public WarrantCBBCRequesetBean setSortID(int sortID) { this.sortID = sortID; return this; }
    public WarrantCBBCRequesetBean setAscID(int ascID) { this.ascID = ascID; return this; }
    public WarrantCBBCRequesetBean setLang(int lang) { this.lang = lang; return this; }
    public WarrantCBBCRequesetBean setDseq(int dseq) { this.dseq = dseq; return this; }

    private WarrantCBBCRequesetBean range(int index, float min, float max) {
        ranges[index * 2] = min;
        ranges[index * 2 + 1] = max;
        return this;
    }

    public WarrantCBBCRequesetBean setFYjValue(float min, float max) { return range(0, min, max); }
    public WarrantCBBCRequesetBean setFMoneyValue(float min, float max) { return range(1, min, max); }
    public WarrantCBBCRequesetBean setFShjValue(float min, float max) { return range(2, min, max); }
    public WarrantCBBCRequesetBean setFJShjValue(float min, float max) { return range(3, min, max); }
    public WarrantCBBCRequesetBean setFXsjValue(float min, float max) { return range(4, min, max); }
    public WarrantCBBCRequesetBean setFGGblValue(float min, float max) { return range(5, min, max); }
    public WarrantCBBCRequesetBean setFYsbfValue(float min, float max) { return range(6, min, max); }
    public WarrantCBBCRequesetBean setFDcValue(float min, float max) { return range(7, min, max); }
    public WarrantCBBCRequesetBean setFSjGGValue(float min, float max) { return range(8, min, max); }

    /** The whole frame to send (length prefix included). */
    public byte[] getAllByteData() {
        byte[] b = new byte[LENGTH];
        TeletextUtil.arrayCopy(TeletextUtil.intToByteArray(LENGTH, 4), b, 0);
        TeletextUtil.arrayCopy(TeletextUtil.intToByteArray(type & 0xffff, 2), b, 4);
        TeletextUtil.arrayCopy(com.evdevan.comm.rds.TeletextGlobal.sessionId, b, 6);
        TeletextUtil.arrayCopy(TeletextUtil.fillBytesByZero(bytes(itemCode), 11), b, 14);
        TeletextUtil.arrayCopy(TeletextUtil.fillBytesByZero(bytes(cWarrantType), 1), b, 25);
        b[26] = (byte) flagCallPut;
        b[27] = (byte) flagStatus;
        b[28] = (byte) nTimeRelay;
        b[29] = (byte) nMoneyness;
        b[30] = (byte) ascID;
        b[31] = (byte) ('0' + lang);
        TeletextUtil.arrayCopy(TeletextUtil.fillBytesByZero(bytes(szIssue), 16), b, 32);
        TeletextUtil.arrayCopy(TeletextUtil.intToByteArray(sortID, 4), b, 48);
        for (int i = 0; i < ranges.length; i++) {
            TeletextUtil.arrayCopy(TeletextUtil.intToByteArray(Float.floatToIntBits(ranges[i]) & 0xffffffffL, 4), b, 52 + i * 4);
        }
        TeletextUtil.arrayCopy(TeletextUtil.intToByteArray(dseq, 4), b, 132);
        return b;
    }

    private static byte[] bytes(String s) {
        return s == null ? new byte[0] : s.getBytes(java.nio.charset.StandardCharsets.UTF_8);
    }
}
