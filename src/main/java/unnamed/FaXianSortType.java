package unnamed;

/** The discovery list's local order (MarketFaXianListSortCallBack): by the flow days or the amount, each way. */
public enum FaXianSortType {
    Default_Count,
    Count_ASC,
    Count_DES,
    LiuRuZiJin_ASC,
    LiuRuZiJin_DES
}
