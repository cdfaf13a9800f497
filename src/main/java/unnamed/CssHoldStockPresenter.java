package unnamed;

/**
 * The CSS broker's holdings presenter (CSS_AssetsAllPresentProvider makes it): the common
 * holdings rules of HoldStockPresenter, which the CSS module keeps as they are.
 */
public class CssHoldStockPresenter extends HoldStockPresenter {

    public CssHoldStockPresenter(String source, String pageTag, StockHoldListView stockHoldListView) {
        super(source, pageTag, stockHoldListView);
    }
}
