package unnamed;

/**
 * Written (stood nowhere): posted by the order page's max-buy presenter (TradeMaxBuyPresenter) with
 * each new maximum (unrounded); no subscriber in the first commit.
 */
public class MaxBuyUpdateEvent {

    public final String maxBuy;

    public MaxBuyUpdateEvent(String maxBuy) {
        this.maxBuy = maxBuy;
    }
}
