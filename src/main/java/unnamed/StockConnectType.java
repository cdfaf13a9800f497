/*
 * Names the Stock Connect channels with their numeric codes, which skip 4; allTypes returns a new
 * array of all five in declaration order.
 */
package unnamed;

public enum StockConnectType {
    /**
     * 港股通(全部)
     */
    GGT_ALL(1),
    /**
     * 港股通(沪)
     */
    GGT_SH(2),
    /**
     * 港股通(深)
     */
    GGT_SZ(3),
    /**
     * 沪股通(沪)
     */
    ZHT_SH(5),
    /**
     * 深股通(深)
     */
    ZHT_SZ(6);


    public int code;

    private StockConnectType(int code) {
        this.code = code;
    }

    public static StockConnectType[] allTypes() {
        return new StockConnectType[]{
                GGT_ALL,
                GGT_SH,
                GGT_SZ,
                ZHT_SH,
                ZHT_SZ,
        };
    }
}
