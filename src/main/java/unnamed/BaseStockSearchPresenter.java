package unnamed;

/**
 * Written (stood nowhere): the base of the stock search pop-up's presenter (StockSearchPresenter).
 * Its members come with the classes that call them.
 */
public abstract class BaseStockSearchPresenter extends ResponseHandler {
}
