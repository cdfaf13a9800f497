package unnamed;

/**
 * Written (stood nowhere): the condition-order list's filter: all, pending trigger, triggered,
 * expired, cancelled, rejected, buys, sales.
 */
public enum OrderType {
    QUANBU, DaiChuFa, YiChuFa, YiGuoQi, YiCheDan, YiJuJue, BuyOrder, SellOrder
}
