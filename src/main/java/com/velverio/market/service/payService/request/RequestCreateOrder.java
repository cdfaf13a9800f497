package com.velverio.market.service.payService.request;

import java.util.ArrayList;

/** Body of a new order: the user, the terminal, the order number and the priced goods. */
public class RequestCreateOrder {
    public int user_id;
    public int terminal;
    public String order_no;
    public ArrayList<PricesBean> prices;

    public RequestCreateOrder(int user_id, int terminal, String order_no, ArrayList<PricesBean> prices) {
        this.user_id = user_id;
        this.terminal = terminal;
        this.order_no = order_no;
        this.prices = prices;
    }

    /** One good of the order. */
    public static class PricesBean {
    }
}
