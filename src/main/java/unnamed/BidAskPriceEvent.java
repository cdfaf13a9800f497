package unnamed;

/**
 * Written (stood nowhere): a bid/ask level picked on the order page: its price and quantity go to
 * the price and quantity inputs.
 */
public class BidAskPriceEvent {
    public String price;
    public String qty;

    public BidAskPriceEvent(String price, String qty) {
        this.price = price;
        this.qty = qty;
    }
}
