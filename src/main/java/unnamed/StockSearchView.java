package unnamed;

/**
 * Written (stood nowhere): the stock search pop-up as its search presenter sees it.
 * Its members come with the classes that call them.
 */
public interface StockSearchView {
}
