/*
 * Binds a tag's news items to list rows: each row shows an item's title, time and source, and at
 * most one stock with its change percent. The news list and the price map are each replaced whole
 * through setNewsList and setStockMap, and each setter redraws the list. getView reads both on
 * every bind, so prices that arrive after the news show up on the redraw that setStockMap
 * triggers.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.service.newsService.NewsInList;
import com.evdevan.comm.service.newsService.impl.StocksBean;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.JDate;
import com.ixnelia.module_newsandlive.R;

import java.util.HashMap;
import java.util.Vector;

/**
 * Rows of a tag's news list: title (grey once read), time, source, and the first stock of the
 * item with its change percent from the latest prices (stockMap, keyed by code).
 */
public class NewsTagListAdapter extends BaseAdapter {

    private final Context context;
    private Vector newsList;
    /**
     * Starts empty so rows can bind before any prices arrive; every lookup then misses and the
     * percent stays hidden.
     */
    private HashMap stockMap = new HashMap();

    public NewsTagListAdapter(Context context, Vector newsList) {
        this.context = context;
        this.newsList = newsList;
    }

    public void setNewsList(Vector newsList) {
        this.newsList = newsList;
        notifyDataSetChanged();
    }

    public void setStockMap(HashMap stockMap) {
        this.stockMap = stockMap;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as no rows, so the adapter can be built before the news is loaded.
        return newsList == null ? 0 : newsList.size();
    }

    @Override
    public Object getItem(int position) {
        return newsList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so the same id names another item once the list is replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows are reused as they are; every view below is set again, visibility
        // included, so nothing of the previous item stays.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.news_tag_list_item, parent, false);
        }
        NewsInList item = (NewsInList) newsList.get(position);
        TextView titleView = convertView.findViewById(R.id.news_title);
        titleView.setText(item.m_title);
        // Read items get the fixed grey of the current skin; unread ones get the skin's base text
        // colour through ChangeSkinUtils.
        if (item.isReaded) {
            titleView.setTextColor(context.getResources().getColor(BaseConfig.IS_NIGHT_SKIN ? R.color.night_base_gray_color : R.color.jyb_base_color_999));
        } else {
            ChangeSkinUtils.getInstance().setBase333Color(titleView, BaseConfig.IS_NIGHT_SKIN);
        }
        ((TextView) convertView.findViewById(R.id.tv_news_time)).setText(JDate.setTime(item.m_time));
        ((TextView) convertView.findViewById(R.id.tv_news_from)).setText(item.m_source);
        TextView stockName = convertView.findViewById(R.id.stock_name1);
        TextView stockZdf = convertView.findViewById(R.id.stock_name_number_zdf);
        // Only the item's first stock is shown; with no stocks both stock views are hidden.
        if (item.stocks == null || item.stocks.isEmpty()) {
            stockName.setVisibility(View.GONE);
            stockZdf.setVisibility(View.GONE);
        } else {
            StocksBean stock = item.stocks.get(0);
            stockName.setVisibility(View.VISIBLE);
            stockName.setText(stock.name);
            // The price is looked up by the stock's code; a missing entry or an empty zdf hides
            // the percent, otherwise zdf gets a percent sign, so "1.25" shows as "1.25%".
            StocksBean price = (StocksBean) stockMap.get(stock.code);
            if (price != null && !TextUtils.isEmpty(price.zdf)) {
                stockZdf.setVisibility(View.VISIBLE);
                stockZdf.setText(price.zdf + "%");
            } else {
                stockZdf.setVisibility(View.GONE);
            }
        }
        return convertView;
    }
}
