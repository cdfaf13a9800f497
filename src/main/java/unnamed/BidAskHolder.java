package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennoto.module.dataservice.http.response.StockTenPrice;
import com.fennoto.module.tradeorder.R;
import com.fennoto.module.tradeorder.adapter.CommBidAskPriceAdapter;

/**
 * Written (stood nowhere): the order page's bid/ask panel as the page drives it: the stock it
 * shows, its latest ten levels and the level picked. Its rows are the first commit's
 * CommBidAskPriceAdapter in a list inside the page's bidaskView; a tapped row's price goes to the
 * order price (the adapter's BidAskPriceEvent, "BidAskList").
 */
public class BidAskHolder {
    public Context context;
    public View rootView;
    public String marketCode;
    public String stockCode;
    public StockTenPrice tenPrice;
    public int selectedPosition = -1;
    public RecyclerView listView;
    public CommBidAskPriceAdapter adapter;

    public BidAskHolder(Context context, View rootView) {
        this.context = context;
        this.rootView = rootView;
        ViewGroup box = rootView.findViewById(R.id.bidaskView);
        if (box != null) {
            listView = new RecyclerView(context);
            listView.setLayoutManager(new LinearLayoutManager(context));
            listView.setNestedScrollingEnabled(false);
            box.addView(listView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    public void setMarketCode(String marketCode) {
        this.marketCode = marketCode;
    }

    public void setStockCode(String stockCode) {
        this.stockCode = stockCode;
    }

    /** A new stock: its levels come with the next quote (a new adapter: it reads theme and rights once). */
    public void refresh() {
        tenPrice = null;
        selectedPosition = -1;
        if (listView != null) {
            adapter = new CommBidAskPriceAdapter(context, stockCode, marketCode);
            listView.setAdapter(adapter);
        }
    }

    public void clear() {
        refresh();
    }

    public void updateTenPrice(StockTenPrice tenPrice) {
        this.tenPrice = tenPrice;
        if (adapter != null && tenPrice != null) {
            adapter.setData(tenPrice);
            adapter.notifyDataSetChanged();
        }
    }

    public void selectPosition(int position) {
        this.selectedPosition = position;
        if (adapter != null) {
            adapter.updateSelectPosition(position);
        }
    }
}
