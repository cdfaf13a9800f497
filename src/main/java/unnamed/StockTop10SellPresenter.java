/*
 * Presenter holding a StockTop10SellView reference; start does nothing, so nothing is loaded or
 * pushed to the view here.
 */
package unnamed;

import com.velverio.market.module.base.mvp.BasePresenter;
import com.ixnelia.quotes.stock.view.StockTop10SellView;

public class StockTop10SellPresenter implements BasePresenter {
    public StockTop10SellView view;

    public StockTop10SellPresenter(StockTop10SellView view) {
        this.view = view;
    }

    @Override
    public void start() {

    }
}
