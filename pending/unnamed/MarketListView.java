package unnamed;

import android.content.Context;

import java.util.List;

/**
 * Market list screen contract on top of LoadingView: messages, stock lists and list dismissal.
 */
public interface MarketListView extends LoadingView{
    void showMessage(String title,String message);

    void showStocks(List stocks);
    void showStockList(Context context,List list,int id);
    void dismissList();
}
