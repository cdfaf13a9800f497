package unnamed;

import android.content.Context;

import java.util.List;

/**
 * Market list screen contract on top of LoadingToast: messages, stock lists and list dismissal.
 */
public interface MarketListView extends LoadingToast {
    void showMessage(String title,String message);

    void showStocks(List stocks);
    void showStockList(Context context,List list,int id);
    void dismissList();
}
