package unnamed;

/**
 * Written (stood nowhere): asks the order page for the latest offer price (it runs its
 * presenter's execOfferStockPrice); nothing in the first commit posts it.
 */
public class OfferStockPriceEvent {
}
