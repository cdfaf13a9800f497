/*
 * Two default sorts, plus ascending and descending orders by HoldValue and by RCZQ.
 */
package unnamed;

public enum SortMode {

    Default_HoldValue,

    Default_RCZQ,

    /**
     * 持仓金额正序
     */
    HoldValue_ASC,

    /**
     * 持仓金额逆序
     */
    HoldValue_DES,

    RCZQ_ASC,

    RCZQ_DES;

    /**
     * Builds a new array in declaration order on each call.
     */
    public static SortMode[] getAllOrders(){
        return new SortMode[]{Default_HoldValue,Default_RCZQ,HoldValue_ASC,HoldValue_DES,RCZQ_ASC,RCZQ_DES};
    }
}
