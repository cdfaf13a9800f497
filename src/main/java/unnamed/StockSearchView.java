package unnamed;

import com.fennoto.module.tradecomm.bean.local.StockSearchItem;

import java.util.ArrayList;

/**
 * Written (stood nowhere): the stock search pop-up as its search presenter sees it
 * (the members StockSearchPresenter calls), as the trade pages' pop-up StockSearchPopup has them.
 */
public interface StockSearchView {

    void showEmptyView(boolean show);

    void showContentView(boolean show);

    void showToastString(String msg);

    void showLoadingDialog();

    void showLoadingDialog(String msg);

    void dismissLoadingDialog();

    /** The order page takes the chosen stock directly. */
    void onStockSelected(StockSearchItem item);

    /** The results of a search for key (the history when key is ""). */
    void showSearchResults(String key, ArrayList<StockSearchItem> items);
}
