package unnamed;

/**
 * Written (stood nowhere): an order list's row as the order presenters hand it to bindItem.
 * Its members come with the classes that use them (OrderListPresenter, still pending).
 */
public class OrderAdapterItem {
}
