package unnamed;

/**
 * An order being placed, as the order pages hand it to the US option checks
 * (BaseUSOptionPresenter). Its members come in with the order pages.
 */
public class PlaceOrderData {
}
