package unnamed;

import android.content.Context;
import android.view.View;

import com.fennoto.module.dataservice.http.response.StockTenPrice;

/**
 * Written (stood nowhere): the order page's bid/ask panel as the page drives it: the stock it
 * shows, its latest ten levels and the level picked. The first commit's list adapter
 * (CommBidAskPriceAdapter) stays in pending, so no rows are drawn.
 */
public class BidAskHolder {
    public Context context;
    public View rootView;
    public String marketCode;
    public String stockCode;
    public StockTenPrice tenPrice;
    public int selectedPosition = -1;

    public BidAskHolder(Context context, View rootView) {
        this.context = context;
        this.rootView = rootView;
    }

    public void setMarketCode(String marketCode) {
        this.marketCode = marketCode;
    }

    public void setStockCode(String stockCode) {
        this.stockCode = stockCode;
    }

    /** A new stock: its levels come with the next quote. */
    public void refresh() {
        tenPrice = null;
        selectedPosition = -1;
    }

    public void clear() {
        refresh();
    }

    public void updateTenPrice(StockTenPrice tenPrice) {
        this.tenPrice = tenPrice;
    }

    public void selectPosition(int position) {
        this.selectedPosition = position;
    }
}
