package unnamed;

/**
 * Written (stood nowhere): the order page (placement and edit) as its presenters see it: what TradePresenterFactory.createOrderPresenter/createModifyOrderPresenter hand to the provider.
 * Its members come with the classes that call them.
 */
public interface OrderTradeView {
}
